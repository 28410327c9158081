/*
 * Stand-in for the app's API server: the in-memory store. Loads stubs/server/data.json (or the
 * file named by the system property standin.server.data) once and keeps every collection as a
 * mutable list of JSON objects; sessions, verification codes and the user's marks (follows,
 * favourites, praises, views, black lists) live here too. Nothing is written back to disk.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class Store {

    private final JSONObject root;
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private long lastId = 100000;

    private Store(JSONObject root) {
        this.root = root;
    }

    static Store load() throws IOException {
        String named = System.getProperty("standin.server.data");
        File file = null;
        for (String candidate : new String[]{named, "stubs/server/data.json", "data.json", "../stubs/server/data.json"}) {
            if (candidate != null && new File(candidate).isFile()) {
                file = new File(candidate);
                break;
            }
        }
        if (file == null) {
            throw new IOException("data.json of the stand-in API server not found (set -Dstandin.server.data)");
        }
        return new Store(JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)));
    }

    /** A named collection; created empty on first use. */
    public List<JSONObject> list(String name) {
        JSONArray array = root.getJSONArray(name);
        if (array == null) {
            array = new JSONArray();
            root.put(name, array);
        }
        @SuppressWarnings("unchecked")
        List<JSONObject> items = (List<JSONObject>) (List<?>) array;
        return items;
    }

    /** A single named object of the data file (baseData, appVersion, pages, ...). */
    public JSONObject one(String name) {
        JSONObject o = root.getJSONObject(name);
        return o == null ? new JSONObject() : o;
    }

    /** The item of a collection whose key holds the value, or null. */
    public JSONObject find(String collection, String key, Object value) {
        if (value == null) {
            return null;
        }
        for (JSONObject o : list(collection)) {
            if (value.toString().equals(o.getString(key))) {
                return o;
            }
        }
        return null;
    }

    public JSONObject byId(String collection, String id) {
        return find(collection, "id", id);
    }

    public JSONObject user(String uid) {
        return find("users", "uid", uid);
    }

    /** A fresh id, unique across all collections. */
    public String newId() {
        return String.valueOf(++lastId);
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    // ---- sessions and verification codes

    public String login(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, user.getString("uid"));
        return token;
    }

    public void logout(String token) {
        sessions.remove(token);
    }

    /** Drops every session of a user (password or phone changed). */
    public void logoutAll(String uid) {
        sessions.values().removeIf(uid::equals);
    }

    public JSONObject userByToken(String token) {
        String uid = sessions.get(token);
        return uid == null ? null : user(uid);
    }

    /** Makes a six-digit code for the phone, logs it and returns it. */
    public String newCode(String phone) {
        String code = String.valueOf(100000 + (int) (Math.random() * 900000));
        codes.put(phone, code);
        System.out.println("[stand-in API] verification code for " + phone + ": " + code);
        return code;
    }

    /** The last code made for the phone and not used yet (the text of the SMS), or null. */
    public String code(String phone) {
        return codes.get(phone);
    }

    /** True when the code is the last one made for the phone; a matching code is used up. */
    public boolean checkCode(String phone, String code) {
        if (phone == null || code == null || !code.equals(codes.get(phone))) {
            return false;
        }
        codes.remove(phone);
        return true;
    }

    // ---- marks: follow, favourite, praise, view, black list (kind, userId, targetId, time)

    public boolean has(String kind, String uid, String target) {
        return mark(kind, uid, target) != null;
    }

    private JSONObject mark(String kind, String uid, String target) {
        for (JSONObject m : list("marks")) {
            if (kind.equals(m.getString("kind")) && uid.equals(m.getString("userId")) && String.valueOf(target).equals(m.getString("targetId"))) {
                return m;
            }
        }
        return null;
    }

    /** Adds the mark, or refreshes its time when it is already there (views move to the top). */
    public void addMark(String kind, String uid, String target) {
        JSONObject m = mark(kind, uid, target);
        if (m == null) {
            m = new JSONObject();
            m.put("kind", kind);
            m.put("userId", uid);
            m.put("targetId", target);
            list("marks").add(m);
        }
        m.put("time", now());
        m.put("seq", newId());
    }

    public boolean removeMark(String kind, String uid, String target) {
        return list("marks").remove(mark(kind, uid, target));
    }

    /** Flips the mark and tells whether it is now set. */
    public boolean toggleMark(String kind, String uid, String target) {
        if (removeMark(kind, uid, target)) {
            return false;
        }
        addMark(kind, uid, target);
        return true;
    }

    /** Targets the user marked with this kind, newest first. */
    public List<String> marked(String kind, String uid) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject m : list("marks")) {
            if (kind.equals(m.getString("kind")) && uid.equals(m.getString("userId"))) {
                found.add(m);
            }
        }
        found.sort((a, b) -> Long.compare(b.getLongValue("seq"), a.getLongValue("seq")));
        List<String> ids = new ArrayList<>();
        for (JSONObject m : found) {
            ids.add(m.getString("targetId"));
        }
        return ids;
    }

    /** Users who marked this target with this kind (e.g. the fans of a user). */
    public List<String> markedBy(String kind, String target) {
        List<String> ids = new ArrayList<>();
        for (JSONObject m : list("marks")) {
            if (kind.equals(m.getString("kind")) && String.valueOf(target).equals(m.getString("targetId"))) {
                ids.add(m.getString("userId"));
            }
        }
        return ids;
    }

    public int count(String kind, String target) {
        return markedBy(kind, target).size();
    }
}
