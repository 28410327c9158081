/*
 * Stand-in for the app's API server: user/* paths (codes, register, login, passwords, phone,
 * profiles, follows, fans, level, interests, settings).
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves the user paths from the in-memory Store. Accounts, sessions, verification codes,
 * passwords and profile edits made here last only while this process runs, and none of them is
 * saved to a database.
 */
class UserApi extends Module {

    UserApi(Store db) {
        super(db);
    }

    @Override
    void register(ApiServer s) {
        s.route("user/code", r -> {
            String phone = phone(r, "phone");
            String use = r.str("use");
            JSONObject user = db.find("users", "phone", phone);
            if ("REGISTER".equals(use) && user != null) {
                throw fail("该手机号已注册");
            }
            if ("PASSWORD".equals(use) && user == null) {
                throw fail("该手机号未注册");
            }
            if ("PHONE".equals(use) && user != null) {
                throw fail("该手机号已被使用");
            }
            // No SMS is sent here: Store.newCode prints the six-digit code to standard output, and
            // this handler returns it.
            return db.newCode(phone);
        });
        s.route("user/register", r -> {
            String phone = phone(r, "phone");
            String password = r.need("password", "请输入密码");
            if (password.length() < 6) {
                throw fail("密码至少6位");
            }
            if (db.find("users", "phone", phone) != null) {
                throw fail("该手机号已注册");
            }
            code(r, phone);
            newUser(phone, password, r.num("clientType", 1) == 2 ? 2 : 3, null, null);
            return "";
        });
        s.route("user/login", r -> {
            String phone = phone(r, "phone");
            JSONObject user = db.find("users", "phone", phone);
            if (r.str("verifyCode") != null) {
                code(r, phone);
                // a login code registers an unknown phone, as the login screen says
                user = user != null ? user : newUser(phone, "", r.num("clientType", 1) == 2 ? 2 : 3, null, null);
            } else if (user == null) {
                throw fail("该手机号未注册");
            } else if (!r.need("password", "请输入密码").equals(user.getString("password"))) {
                throw fail("密码错误");
            }
            return loginResult(user);
        });
        s.route("user/logout", r -> {
            db.logout(r.token);
            return "";
        });
        s.route("user/thirdLogin", r -> {
            String openId = r.need("openId", "授权失败");
            // A third-party account is matched only by loginType and openId, joined with a colon,
            // as the client sends them. The login provider is never asked to confirm the openId.
            JSONObject user = db.find("users", "openId", r.num("loginType", 1) + ":" + openId);
            return user == null ? o("isBindPhone", 0) : loginResult(user);
        });
        s.route("user/thirdLoginBindPhone", r -> {
            String phone = phone(r, "phone");
            String openId = r.need("openId", "授权失败");
            code(r, phone);
            JSONObject user = db.find("users", "phone", phone);
            if (user == null) {
                user = newUser(phone, "", 3, r.str("nickName"), r.str("avatar"));
            }
            user.put("openId", r.num("loginType", 1) + ":" + openId);
            return "";
        });
        s.route("user/resetPassword", r -> {
            String phone = phone(r, "phone");
            JSONObject user = db.find("users", "phone", phone);
            if (user == null) {
                throw fail("该手机号未注册");
            }
            String password = r.need("password", "请输入新密码");
            code(r, phone);
            user.put(r.num("type", 1) == 2 ? "payPassword" : "password", password);
            return "";
        });
        s.route("user/updatePassword", r -> {
            JSONObject me = r.me();
            String key = r.num("type", 1) == 2 ? "payPassword" : "password";
            if (!r.need("oldPassword", "请输入原密码").equals(me.getString(key))) {
                throw fail("原密码错误");
            }
            String password = r.need("newPassword", "请输入新密码");
            if (!password.equals(r.str("repassword"))) {
                throw fail("两次输入的密码不一致");
            }
            me.put(key, password);
            return "";
        });
        s.route("user/verifyOldPhonePassword", r -> {
            if (!r.need("password", "请输入密码").equals(r.me().getString("password"))) {
                throw fail("密码错误");
            }
            return "";
        });
        s.route("user/updatePhone", r -> {
            JSONObject me = r.me();
            String phone = phone(r, "newPhone");
            if (db.find("users", "phone", phone) != null) {
                throw fail("该手机号已被使用");
            }
            code(r, phone);
            me.put("phone", phone);
            db.logoutAll(me.getString("uid"));
            return "";
        });
        s.route("user/personalMy", r -> mine(r.me(), r.me(), r.token));
        s.route("user/myPage", r -> mine(r.me(), r.me(), r.token));
        s.route("user/otherUserMainPage", r -> mine(userOrFail(r.need("otherUserId", "用户不存在")), r.user(), null));
        s.route("user/myInformation", r -> {
            JSONObject u = r.str("queryUserId") == null ? r.me() : userOrFail(r.str("queryUserId"));
            return o("userId", u.getString("uid"), "nickName", u.getString("name"), "avatar", u.getString("avatar"),
                    "sex", u.getIntValue("sex") == 1, "age", u.getIntValue("age"), "region", u.getString("region"),
                    "introduce", u.getString("introduce"), "vipLevel", level(u).getString("icon"),
                    "doneProjectLists", projects(ids(u, "doneProjectIds")), "wantedProject", projects(ids(u, "wantedProjectIds")));
        });
        s.route("user/myInformationEdit", r -> {
            JSONObject me = r.me();
            String name = r.need("nickName", "请输入昵称");
            me.put("name", name);
            for (String key : new String[]{"avatar", "region", "province", "city", "introduce"}) {
                if (r.str(key) != null) {
                    me.put(key, r.str(key));
                }
            }
            me.put("sex", r.num("sex", me.getIntValue("sex")));
            me.put("age", r.num("age", me.getIntValue("age")));
            me.put("doneProjectIds", split(r.str("doneProjectId")));
            me.put("wantedProjectIds", split(r.str("wantedProjectId")));
            return "";
        });
        s.route("user/myFans", r -> {
            JSONObject u = userOrFail(r.need("userId", "用户不存在"));
            return page(r, cards(db.markedBy("followUser", u.getString("uid")), r.uid()), "fansList", "pageNumber");
        });
        s.route("user/myAttenions", r -> {
            JSONObject u = userOrFail(r.need("userId", "用户不存在"));
            return page(r, cards(db.marked("followUser", u.getString("uid")), r.uid()), "attentionList", "pageNumber");
        });
        s.route("user/favUser", r -> {
            JSONObject me = r.me();
            JSONObject other = userOrFail(r.need("favUserId", "用户不存在"));
            if (other == me) {
                throw fail("不能关注自己");
            }
            return db.toggleMark("followUser", me.getString("uid"), other.getString("uid")) ? "关注成功" : "取消关注成功";
        });
        s.route("user/userLevel", r -> {
            JSONObject me = r.me();
            JSONObject mine = level(me);
            List<JSONObject> levels = db.list("levels");
            int at = levels.indexOf(mine);
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject l : levels) {
                // needExperience: what the user still lacks to reach the level, empty once reached
                int lacking = l.getIntValue("needExperience") - me.getIntValue("exp");
                list.add(o("levelName", l.getString("name"), "needExperience", lacking > 0 ? String.valueOf(lacking) : "", "explain", l.getString("explain"),
                        "levelIco", l.getString("icon"), "levelImg", l.getString("img"), "isPresentGrade", l == mine ? 1 : 0,
                        "privilegeList", l.getJSONArray("privileges")));
            }
            JSONObject front = levels.get(Math.max(0, at - 1));
            JSONObject after = levels.get(Math.min(levels.size() - 1, at + 1));
            return o("uid", me.getIntValue("uid"), "name", me.getString("name"), "avatar", me.getString("avatar"), "sex", me.getIntValue("sex"),
                    "userLevel", mine.getString("icon"), "userLevelName", mine.getString("name"), "userLevelCode", mine.getString("code"),
                    "experienceTotal", me.getString("exp"), "levelList", list, "privilegeList", mine.getJSONArray("privileges"),
                    "explain", mine.getString("explain"), "FrontLevel", front.getString("icon"), "FrontLevelCode", front.getString("code"),
                    "FrontLevelName", front.getString("name"), "afterLeveL", after.getString("icon"), "afterLeveLCode", after.getString("code"),
                    "afterLeveLName", after.getString("name"));
        });
        s.route("user/hoppyLists", r -> {
            JSONObject u = r.user();
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject t : allTypes()) {
                if (t.getIntValue("level") == 2) {
                    list.add(o("twoId", t.getString("id"), "twoName", t.getString("name"), "twoImage", t.getString("image"), "twoSeq", t.getString("seq")));
                }
            }
            return o("hoppyLists", list, "isChoosenHoppy", u != null && !ids(u, "hoppyIds").isEmpty() ? 1 : 0);
        });
        s.route("user/hoppyListsSaved", r -> {
            List<String> chosen = split(r.need("hoppyIds", "请选择感兴趣的项目"));
            for (String id : chosen) {
                if (type(id) == null) {
                    throw fail("项目不存在");
                }
            }
            r.me().put("hoppyIds", chosen);
            return "";
        });
        s.route("user/timNoticeOpen", r -> {
            r.me().put("timNoticeOpen", r.num("status", 0) == 1);
            return "";
        });
        s.route("user/timCustServiceInfo", r -> {
            JSONObject me = r.me();
            String doctorId = r.str("doctorId");
            if (doctorId == null && r.str("userId") != null) {
                // a private message to a user (CustomerHomepageActivity): that user's IM account
                JSONObject u = userOrFail(r.str("userId"));
                return o("custSvc", u.getString("uid"), "nick", u.getString("name"));
            }
            if (doctorId == null) {
                String service = db.one("baseData").getString("jmCustService");
                return o("custSvc", service, "nick", "客服");
            }
            JSONObject d = doctor(doctorId);
            if (d == null) {
                throw fail("医生不存在");
            }
            db.addMark("consult", me.getString("uid"), doctorId);
            return o("custSvc", d.getString("uid"), "nick", d.getString("name"));
        });
        s.route("user/shareCallBack", r -> {
            JSONObject u = r.user();
            if (u != null) {
                db.list("shares").add(o("userId", u.getString("uid"), "type", r.str("type"), "time", Store.now()));
            }
            return "";
        });
    }

    /** Phone parameter that must hold 11 digits. */
    private static String phone(ApiServer.Req r, String name) {
        String phone = r.need(name, "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw fail("请输入正确的手机号");
        }
        return phone;
    }

    private JSONObject newUser(String phone, String password, int userType, String name, String avatar) {
        JSONObject u = o("uid", db.newId(), "phone", phone, "password", password, "name", name == null ? "用户" + phone.substring(7) : name,
                "avatar", avatar == null ? "" : avatar, "sex", 0, "age", 0, "introduce", "", "userType", userType,
                "balance", 0, "integral", 0, "exp", 0, "timNoticeOpen", true);
        db.list("users").add(u);
        return u;
    }

    /** The User bean of a fresh session. */
    private JSONObject loginResult(JSONObject u) {
        // Sessions are random UUID tokens that Store keeps in a map until logout or logoutAll. The
        // timSig below reuses this same token rather than a signature issued for the IM service,
        // and timSigTime is the fixed value 604800.
        String token = db.login(u);
        if (!Store.today().equals(u.getString("lastLogin"))) {
            // the daily login task's integral and experience, once a day
            JSONObject task = db.find("userTasks", "action", "TASK_TYPE_DAILY_LOGIN");
            addIntegral(u, task.getIntValue("integral"), task.getString("name"));
            u.put("exp", u.getIntValue("exp") + task.getIntValue("experience"));
        }
        u.put("lastLogin", Store.today());
        return o("uid", u.getString("uid"), "token", token, "name", u.getString("name"), "phone", u.getString("phone"),
                "avatar", u.getString("avatar"), "sex", u.getIntValue("sex") == 1, "userType", u.getIntValue("userType"),
                "balance", u.getDoubleValue("balance"), "isBindPhone", 1, "isGuide", ids(u, "hoppyIds").isEmpty() ? 0 : 1, "isPick", 0,
                "address", u.getString("region"), "timIdentifier", u.getString("uid"), "timNick", u.getString("name"),
                "timAvatar", u.getString("avatar"), "timSig", token, "timSigTime", "604800",
                "userTimNoticeOpen", u.getBooleanValue("timNoticeOpen"));
    }

    /** The MineBean of a user, seen by the viewer (null when nobody is logged in). */
    private JSONObject mine(JSONObject u, JSONObject viewer, String token) {
        String uid = u.getString("uid");
        String viewerId = viewer == null ? "" : viewer.getString("uid");
        int noPay = 0, noUse = 0, noDiary = 0, noEvaluate = 0, refund = 0;
        for (JSONObject order : db.list("orders")) {
            if (!uid.equals(order.getString("userId"))) {
                continue;
            }
            int status = order.getIntValue("status");
            noPay += status == 0 ? 1 : 0;
            noUse += status == 2 || status == 3 ? 1 : 0;
            noDiary += status == 5 && !order.getBooleanValue("isDiary") && !order.getBooleanValue("isFullIntegral") ? 1 : 0;
            noEvaluate += status == 5 && !order.getBooleanValue("isEvaluate") && !order.getBooleanValue("isFullIntegral") ? 1 : 0;
            refund += order.containsKey("refundStatus") ? 1 : 0;
        }
        int cartNum = 0;
        for (JSONObject cart : db.list("carts")) {
            if (uid.equals(cart.getString("userId")) && !cart.getBooleanValue("buyNow")) {
                cartNum += cart.getJSONArray("details").size();
            }
        }
        int redPackages = 0;
        for (JSONObject c : db.list("userCoupons")) {
            redPackages += uid.equals(c.getString("userId")) && !c.getBooleanValue("isUsed") ? 1 : 0;
        }
        int diaries = 0, notes = 0;
        for (JSONObject d : db.list("diaries")) {
            diaries += uid.equals(d.getString("userId")) ? 1 : 0;
        }
        for (JSONObject n : db.list("notes")) {
            notes += uid.equals(n.getString("userId")) ? 1 : 0;
        }
        JSONObject level = level(u);
        return o("token", token, "uid", uid, "timIdentifier", uid, "timSig", token, "timSigTime", "604800", "timAvatar", u.getString("avatar"),
                "timNick", u.getString("name"), "timNoticeOpen", u.getBooleanValue("timNoticeOpen"), "userExp", u.getIntValue("exp"),
                "isBlack", db.has("blackUser", viewerId, uid), "avatar", u.getString("avatar"), "name", u.getString("name"),
                "sex", u.getIntValue("sex") == 1, "introduce", u.getString("introduce"), "address", u.getString("region"),
                "phone", u.getString("phone"), "attentionNum", db.marked("followUser", uid).size(), "fansNum", db.count("followUser", uid),
                "diaryNum", diaries, "articlNum", notes, "isAttention", db.has("followUser", viewerId, uid) ? 1 : 0,
                "userLevel", level.getString("icon"), "userLevelName", level.getString("name"), "redPackage", String.valueOf(redPackages),
                "balance", money(u.getDoubleValue("balance")), "userType", u.getIntValue("userType"), "orderNoPayNum", noPay,
                "orderNoUseNum", noUse, "orderNoDiaryNum", noDiary, "orderNoEvaluateNum", noEvaluate, "orderRefundNum", refund,
                "shopCartNum", cartNum, "favNum", db.marked("favGoods", uid).size() + db.marked("favDiary", uid).size() + db.marked("favNote", uid).size(),
                "viewNum", db.marked("viewGoods", uid).size() + db.marked("viewDoctor", uid).size() + db.marked("viewDiary", uid).size() + db.marked("viewNote", uid).size(),
                "userintegral", u.getIntValue("integral"));
    }

    private List<JSONObject> projects(List<String> typeIds) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : typeIds) {
            out.add(o("projectId", id, "projectName", typeName(id)));
        }
        return out;
    }

    /** CustomerListBean rows of users, with the viewer's follow state. */
    private List<JSONObject> cards(List<String> uids, String viewerId) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : uids) {
            JSONObject u = db.user(id);
            if (u != null) {
                out.add(o("fansUserId", id, "userName", u.getString("name"), "userAvatar", u.getString("avatar"),
                        "introduce", u.getString("introduce"), "userType", u.getIntValue("userType"),
                        "doctorCertFlag", db.byId("doctors", id) != null ? 1 : 0, "vipLevel", level(u).getString("icon"),
                        "isAttention", db.has("followUser", viewerId, id) ? 1 : 0));
            }
        }
        return out;
    }
}
