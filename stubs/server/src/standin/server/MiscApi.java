/*
 * Stand-in for the app's API server: baseinfo/* (base data, areas, version), page/* (floor
 * pages from the data file) and message/* (message centre, lists, read, delete, push device).
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class MiscApi extends Module {

    MiscApi(Store db) {
        super(db);
    }

    @Override
    void register(ApiServer s) {
        s.route("baseinfo/basedata", r -> {
            List<JSONObject> provinces = new ArrayList<>();
            for (JSONObject p : db.list("provinces")) {
                List<JSONObject> cities = new ArrayList<>();
                for (Object c : p.getJSONArray("city")) {
                    cities.add(o("code", ((JSONObject) c).getString("code"), "name", ((JSONObject) c).getString("name"),
                            "pinyin", ((JSONObject) c).getString("pinyin")));
                }
                provinces.add(o("code", p.getString("code"), "name", p.getString("name"), "city", cities));
            }
            JSONObject base = new JSONObject(true);
            base.putAll(db.one("baseData"));
            base.put("provinceAndCity", provinces);
            base.put("skey", "");
            return base;
        });
        s.route("baseinfo/area", r -> {
            String code = r.need("cityId", "请选择城市");
            for (JSONObject p : db.list("provinces")) {
                for (Object c : p.getJSONArray("city")) {
                    if (code.equals(((JSONObject) c).getString("code"))) {
                        return o("areaList", ((JSONObject) c).getJSONArray("areas"));
                    }
                }
            }
            throw fail("城市不存在");
        });
        s.route("baseinfo/check_version", r -> db.one("appVersion"));
        for (String name : new String[]{"homePage", "jmgPage", "groupBuyPage", "preview"}) {
            s.route("page/" + name, r -> db.one("pages").getJSONObject(name));
        }
        s.route("page/otherPage", r -> {
            String id = r.need("id", "页面不存在");
            for (Object page : db.one("pages").getJSONArray("other")) {
                if (id.equals(((JSONObject) page).getString("pageId"))) {
                    return page;
                }
            }
            throw fail("页面不存在");
        });
        s.route("message/regPushDevice", r -> {
            String device = r.need("pushDevice", "设备号为空");
            db.list("pushDevices").removeIf(d -> device.equals(d.getString("pushDevice")));
            db.list("pushDevices").add(o("pushDevice", device, "pushAccount", r.str("pushAccount"), "userId", r.uid(), "time", Store.now()));
            return "";
        });
        s.route("message/messageCenter", r -> {
            String uid = r.uid();
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject type : db.list("messageTypes")) {
                List<JSONObject> messages = messages(uid, type.getString("id"));
                int unread = 0;
                for (JSONObject m : messages) {
                    unread += db.has("readMessage", uid, m.getString("id")) ? 0 : 1;
                }
                JSONObject last = messages.isEmpty() ? null : messages.get(0);
                out.add(o("id", type.getString("id"), "name", type.getString("name"), "icon", type.getString("icon"), "num", String.valueOf(unread),
                        "content", last == null ? "暂无消息" : last.getString("content"), "op_time", last == null ? Store.now() : last.getString("date")));
            }
            return o("result", out);
        });
        s.route("message/messageList", r -> {
            JSONObject type = need("messageTypes", r.str("messageTypeId"), "消息类型");
            String typeId = type.getString("id");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject m : messages(r.uid(), typeId)) {
                out.add(o("id", m.getString("id"), "title", m.getString("title"), "content", m.getString("content"), "img", m.getString("img"),
                        "date", m.getString("date"), "read", db.has("readMessage", r.uid(), m.getString("id")),
                        "custom", o("messageId", m.getString("id"), "messageTypeId", typeId, "messageTypeCode", type.getString("code"),
                                "type", m.getString("type"), "value", m.getString("value"))));
            }
            return page(r, out, "result", "pageNo");
        });
        s.route("message/messageRead", r -> {
            String uid = r.me().getString("uid");
            String id = r.need("id", "消息不存在");
            boolean found = false;
            for (JSONObject m : messages(uid, null)) {
                if (id.equals(m.getString("id")) || id.equals(m.getString("typeId"))) {
                    db.addMark("readMessage", uid, m.getString("id"));
                    found = true;
                }
            }
            if (!found && db.byId("messageTypes", id) == null) {
                throw fail("消息不存在");
            }
            return "";
        });
        s.route("message/delMessage", r -> {
            String uid = r.me().getString("uid");
            String id = r.need("id", "消息不存在");
            for (JSONObject m : messages(uid, null)) {
                if (id.equals(m.getString("id"))) {
                    db.addMark("deletedMessage", uid, id);
                    return "";
                }
            }
            throw fail("消息不存在");
        });
    }

    /** Messages for everyone or for this user, not deleted by them, newest first. */
    private List<JSONObject> messages(String uid, String typeId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : db.list("messages")) {
            String to = m.getString("userId");
            if ((to == null || to.isEmpty() || to.equals(uid)) && (typeId == null || typeId.equals(m.getString("typeId")))
                    && !db.has("deletedMessage", uid, m.getString("id"))) {
                out.add(m);
            }
        }
        out.sort((a, b) -> b.getString("date").compareTo(a.getString("date")));
        return out;
    }
}
