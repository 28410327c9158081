/*
 * Stand-in for ShareSDK: a share/login platform (Wechat, QQ, ...). No third-party client exists
 * here: each action is recorded in ShareSDK.getRecords and answered on the main thread with
 * onComplete, the account being ShareSDK's stand-in user. An authorise and a user-info request
 * made together (as a login does) get one answer, the user info, since that includes the
 * authorisation.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public abstract class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 2;
    public static final int ACTION_SHARE = 3;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;
    /** The login action waiting for its answer, 0 when none. */
    private int pendingAction;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    /**
     * The setting is ignored in this stub, whereas ShareSDK uses it to choose between authorising
     * through the platform's client and through a web page.
     */
    public void SSOSetting(boolean ssoSetting) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * removeCookie is ignored in this stub, whereas in ShareSDK true also clears the cookies of a
     * web login.
     */
    public void removeAccount(boolean removeCookie) {
        db.fill(null, null, null);
    }

    public void authorize() {
        ShareSDK.record(name + " authorize");
        requestLogin(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        ShareSDK.record(name + " showUser");
        requestLogin(ACTION_USER_INFOR);
    }

    public void share(final ShareParams params) {
        ShareSDK.record(name + " share " + params.getTitle());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    private void requestLogin(int action) {
        boolean answerQueued = pendingAction != 0;
        pendingAction = Math.max(pendingAction, action);
        if (answerQueued) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                int answered = pendingAction;
                pendingAction = 0;
                String[] user = ShareSDK.standInUser(name);
                db.fill(user[0], user[1], user[2]);
                HashMap<String, Object> result = new HashMap<>();
                if (answered == ACTION_USER_INFOR) {
                    result.put("id", user[0]);
                    result.put("nickname", user[1]);
                    result.put("icon", user[2]);
                }
                if (listener != null) {
                    listener.onComplete(Platform.this, answered, result);
                }
            }
        });
    }

    /** What a share sends, by field ("title", "text", "url", ...). */
    public static class ShareParams {
        private final HashMap<String, String> fields = new HashMap<>();

        public void setTitle(String title) {
            fields.put("title", title);
        }

        public String getTitle() {
            return fields.get("title");
        }

        public void setTitleUrl(String titleUrl) {
            fields.put("titleUrl", titleUrl);
        }

        public void setText(String text) {
            fields.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            fields.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            fields.put("imagePath", imagePath);
        }

        public void setUrl(String url) {
            fields.put("url", url);
        }

        public void setComment(String comment) {
            fields.put("comment", comment);
        }

        public void setSite(String site) {
            fields.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            fields.put("siteUrl", siteUrl);
        }
    }
}
