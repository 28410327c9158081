/*
 * Shows a pull-to-refresh list of videos for one tag, whose id and title arrive as intent extras.
 * Every load goes through loadVideoPage. It sends a VideoListTask, and its callback either
 * replaces or extends videoList depending on the refresh type, hands the list to videoAdapter and
 * ends the list's loading state. The same videoList backs the adapter and is indexed by the
 * callbacks in VideoItemListener. Those callbacks open details, the player, another tag screen or
 * a user homepage, or send a praise request. While the activity lives it is registered on
 * EventBus, so a "pull_black" message can reload page one.
 */
package com.seldenia.jameic.view.diary;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.seldenia.jameic.MyApplication;
import com.seldenia.jameic.R;
import com.seldenia.jameic.bean.VideoBean;
import com.seldenia.jameic.bean.VideoListBean;
import com.seldenia.jameic.eventbus.EventMessage;
import com.seldenia.jameic.http.AbstractHttpResponseHandler;
import com.seldenia.jameic.http.task.VideoListTask;
import com.seldenia.jameic.util.ActivityUtil;
import com.seldenia.jameic.util.HttpUtil;
import com.seldenia.jameic.view.CustomerManagement.CustomerHomepageActivity;
import com.seldenia.jameic.view.CustomerManagement.MineHomepageActivity;
import com.seldenia.jameic.view.adapter.VideoAdapter;
import com.seldenia.jameic.view.base.BaseActivity;
import com.seldenia.jameic.widget.XListRefreshType;
import com.seldenia.jameic.widget.XListView;
import com.seldenia.jameic.widget.actionbar.CommonActionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class TagVideoActivity extends BaseActivity {

    @Bind(R.id.m_action_bar)
    CommonActionBar mActionBar;

    @Bind(R.id.readdiary_lv)
    XListView readdiaryLv;

    /**
     * Holds the last page response received; onLoadMore reads nextPageNumber from it, so a load
     * must have completed before load-more is used.
     */
    VideoBean videoBean;

    VideoAdapter videoAdapter;

    /**
     * Single list shared by the adapter and the item callbacks; positions passed to
     * VideoItemListener index into it.
     */
    List<VideoListBean> videoList = new ArrayList<>();

    private void initActionBar() {
        // The title comes from the "title" extra, which onLable also fills when it opens a nested
        // tag screen.
        mActionBar.setActionBarTitle(getIntent().getStringExtra("title"));
        mActionBar.setLeftImgBtn(R.drawable.ic_back, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Requests page pageNumber for the tag in the "id" extra, with 10 as the last task argument;
     * refreshType decides whether the result replaces or extends the list and which indicator is
     * stopped.
     */
    private void loadVideoPage(int pageNumber, final XListRefreshType refreshType) {
        VideoListTask videoListTask = new VideoListTask(this,getIntent().getStringExtra("id"),pageNumber,10);
        videoListTask.setCallBack(true, new AbstractHttpResponseHandler() {
            // Not an override: onSuccess casts the response to VideoBean and forwards it here.
            public void handleVideoBean(VideoBean t) {
                videoBean = t;
                // Dropping the old items first makes a pull refresh replace the list, while
                // load-more appends after the existing items.
                if (refreshType == XListRefreshType.ON_PULL_REFRESH) {
                    videoList.clear();
                }
                if (t.result != null) {
                    // Load-more stays enabled only while pages remain: thisPageNumber 2 with
                    // lastPageNumber 5 enables it, and 5 of 5 disables it.
                    if (videoBean.thisPageNumber == videoBean.lastPageNumber) {
                        readdiaryLv.setPullLoadEnable(false);
                    } else {
                        readdiaryLv.setPullLoadEnable(true);
                    }
                    videoList.addAll(t.result);
                    // The whole accumulated list is passed, not only the new page.
                    videoAdapter.setList(videoList);
                }

            }

            @Override
            public void onFailure(int msgCode, String msg) {
                // A failure only shows the message; the list keeps its current items.
                showToastMsg(msg);
            }

            @Override
            public void onFinish() {
                // Stops the indicator that matches how this request was started, after the base
                // handler's finish step.
                super.onFinish();
                if (XListRefreshType.ON_PULL_REFRESH == refreshType) {
                    readdiaryLv.onRefreshComplete();
                } else {
                    readdiaryLv.onLoadMoreComplete();
                }
            }

            @Override
            public void onSuccess(Object o) {
                handleVideoBean((VideoBean) o);
            }
        });
        videoListTask.send();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_readdiary);
        ButterKnife.bind(this);
        // The adapter is created and attached before the first loadVideoPage, so the response
        // handler has an adapter to fill.
        videoAdapter = new VideoAdapter(this);
        readdiaryLv.setAdapter(videoAdapter);
        videoAdapter.setCustomerDiaryOnItemClickLiener(new VideoItemListener());
        readdiaryLv.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts from page 1.
                loadVideoPage(1, XListRefreshType.ON_PULL_REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Continues from the next page number given in the last response.
                loadVideoPage(videoBean.nextPageNumber, XListRefreshType.ON_LOAD_MORE);
            }
        });

        //点击item事件
        readdiaryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 得到id
                String id1 = videoAdapter.getList().get(position).id;
                Bundle bundle = new Bundle();
                bundle.putString("id", id1);
                bundle.putBoolean("type_isnote", true);
                ActivityUtil.next(TagVideoActivity.this, DocumentDetailsActivity.class, bundle, -1);
            }
        });
        // The first load is treated as a pull refresh, so it starts from an empty list and ends
        // the refresh indicator.
        loadVideoPage(1, XListRefreshType.ON_PULL_REFRESH);
        initActionBar();
        // Pairs with the unregister in onDestroy, so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread. A "pull_black" event reloads page 1 unless the
     * adapter's remove flag is set. Either way the flag is reset, so one setting of it suppresses
     * one reload.
     */
    public void onEventMainThread(EventMessage msg) {
        if (msg.getType().equals("pull_black")) {
            if (videoAdapter.isIsRemove() == false) loadVideoPage(1, XListRefreshType.ON_PULL_REFRESH);
            videoAdapter.setIsRemove(false);

        }
    }

    /**
     * 日志监听
     */
    private class VideoItemListener implements VideoAdapter.CustomerDiaryOnItemClickLiener {

        @Override
        public void onItem(int position) {
            // Opens document details for the item; "type_isnote" is added only when the item's
            // type is 1, so other types open without it.
            Bundle bundle = new Bundle();
            bundle.putString("id", videoList.get(position).id);
            if (videoList.get(position).type == 1) {
                bundle.putBoolean("type_isnote", true);
            }
            ActivityUtil.next(TagVideoActivity.this, DocumentDetailsActivity.class, bundle, -1);
        }

        @Override
        public void onComment(int position) {
            // Goes to the same details screen as onItem, with the same extras.
            Bundle bundle = new Bundle();
            bundle.putString("id", videoList.get(position).id);
            if (videoList.get(position).type == 1) {
                bundle.putBoolean("type_isnote", true);
            }
            ActivityUtil.next(TagVideoActivity.this, DocumentDetailsActivity.class, bundle, -1);
        }

        @Override
        public void onFabulous(int position) {
            // Type 1 items are praised with kind 1 and all others with kind 2; the handler reads
            // the item position back from msg.arg1.
            if (videoList.get(position).type == 1) {
                HttpUtil.httpRequestPraise(TagVideoActivity.this, videoList.get(position).id, 1, position, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        int position = msg.arg1;
                        // praise_num is a string, so it is parsed, incremented and written back:
                        // "7" becomes "8". It must hold a decimal integer for Integer.valueOf to
                        // parse it.
                        videoList.get(position).praise_num = String.valueOf(Integer.valueOf(videoList.get(position).praise_num) + 1);
                        // Passing the list again lets the adapter show the new count.
                        videoAdapter.setList(videoList);
                    }
                });
            }else {
                HttpUtil.httpRequestPraise(TagVideoActivity.this, videoList.get(position).id, 2, position, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        int position = msg.arg1;
                        videoList.get(position).praise_num = String.valueOf(Integer.valueOf(videoList.get(position).praise_num) + 1);
                        videoAdapter.setList(videoList);
                    }
                });
            }

        }

        @Override
        public void onVideo(String url, String imgUrl) {
            Bundle bundle = new Bundle();
            // Hands the clip and cover image URLs to the player under "url" and "image".
            bundle.putString("url", url);
            bundle.putString("image", imgUrl);
            ActivityUtil.next(TagVideoActivity.this, VideoPlayActivity.class, bundle, -1);
        }

        @Override
        public void onLable(int position, String tagName, String tagId) {
            Bundle bundle = new Bundle();
            bundle.putString("id", tagId);
            bundle.putString("title", tagName);
            // Opens another instance of this activity for the tapped tag and fills the "id" and
            // "title" extras that this screen reads.
            ActivityUtil.next(TagVideoActivity.this, TagVideoActivity.class, bundle, -1);
        }

        @Override
        public void onHeadImage(int position) {
            Bundle bundle = new Bundle();
            // Tapping one's own avatar opens the personal homepage without extras; any other
            // author opens the customer homepage with that user's id.
            if (videoList.get(position).userId.equals(MyApplication.getInstance().getCurrentUser().getUid())) {
                ActivityUtil.next(TagVideoActivity.this, MineHomepageActivity.class);
            } else {
                bundle.putString("id", videoList.get(position).userId);
                ActivityUtil.next(TagVideoActivity.this, CustomerHomepageActivity.class, bundle, -1);
            }
        }

    }
}
