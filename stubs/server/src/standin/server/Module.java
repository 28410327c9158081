/*
 * Stand-in for the app's API server: base of the module classes. Each module registers its
 * paths; the helpers here build the shapes that several modules answer (goods cards, user
 * levels, product types, paging).
 */
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

abstract class Module {

    final Store db;

    Module(Store db) {
        this.db = db;
    }

    abstract void register(ApiServer server);

    /** A JSON object from key, value pairs. */
    static JSONObject o(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }

    static ApiServer.ApiError fail(String description) {
        return new ApiServer.ApiError(1, description);
    }

    /** The item with this id, or code 1 "<what>不存在". */
    JSONObject need(String collection, String id, String what) {
        JSONObject item = db.byId(collection, id);
        if (item == null) {
            throw fail(what + "不存在");
        }
        return item;
    }

    /** The caller's order under r's param, matched on key; code 1 "订单不存在" for another user's. */
    JSONObject order(ApiServer.Req r, String param, String key) {
        JSONObject me = r.me();
        JSONObject order = db.find("orders", key, r.need(param, "订单不存在"));
        if (order == null || !me.getString("uid").equals(order.getString("userId"))) {
            throw fail("订单不存在");
        }
        return order;
    }

    /** Checks r's verifyCode against the last code sent to the phone. */
    void code(ApiServer.Req r, String phone) {
        if (!db.checkCode(phone, r.need("verifyCode", "请输入验证码"))) {
            throw fail("验证码错误");
        }
    }

    /** A red envelope goes to the user's envelopes and counts as received. */
    void giveCoupon(JSONObject user, JSONObject coupon) {
        db.list("userCoupons").add(o("id", db.newId(), "couponId", coupon.getString("id"), "userId", user.getString("uid"),
                "receiveTime", Store.now(), "isUsed", false));
        coupon.put("receiveNum", coupon.getIntValue("receiveNum") + 1);
    }

    /** The string list held under key ([] when absent). */
    static List<String> ids(JSONObject o, String key) {
        JSONArray a = o == null ? null : o.getJSONArray(key);
        List<String> out = new ArrayList<>();
        if (a != null) {
            for (Object v : a) {
                out.add(String.valueOf(v));
            }
        }
        return out;
    }

    /** Splits "a,b" or "a#b" into its non-empty parts. */
    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) {
            for (String part : s.split("[,#;]")) {
                if (!part.trim().isEmpty()) {
                    out.add(part.trim());
                }
            }
        }
        return out;
    }

    /** The mean of an evaluation's (or a hospital's) four scores. */
    static double average(JSONObject scores) {
        return (scores.getDoubleValue("effect") + scores.getDoubleValue("major") + scores.getDoubleValue("service") + scores.getDoubleValue("environment")) / 4;
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static boolean contains(String text, String word) {
        return word == null || (text != null && text.contains(word));
    }

    /**
     * One page of a list, with the page fields the beans use (thisPageNumber, pageNumber,
     * nextPageNumber, lastPageNumber, maxPageNumber, totalCount, pageSize); pages start at 1.
     */
    static JSONObject page(ApiServer.Req r, List<?> all, String listKey, String pageParam) {
        int size = Math.max(1, r.num("pageSize", 10));
        int page = Math.max(1, r.num(pageParam, 1));
        int last = Math.max(1, (all.size() + size - 1) / size);
        int from = Math.min(all.size(), (page - 1) * size);
        return o(listKey, new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))),
                "thisPageNumber", page, "pageNumber", page, "nextPageNumber", page + 1,
                "lastPageNumber", last, "maxPageNumber", last, "totalCount", all.size(), "pageSize", size);
    }

    static <T> List<T> newestFirst(List<T> items) {
        List<T> copy = new ArrayList<>(items);
        Collections.reverse(copy);
        return copy;
    }

    // ---- product types (first-level types with children; some second-level ones have the
    // third-level projects that the diary's project picker offers)

    List<JSONObject> allTypes() {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject first : db.list("productTypes")) {
            out.add(first);
            for (Object child : first.getJSONArray("children")) {
                out.add((JSONObject) child);
                JSONArray projects = ((JSONObject) child).getJSONArray("children");
                for (Object project : projects == null ? new JSONArray() : projects) {
                    out.add((JSONObject) project);
                }
            }
        }
        return out;
    }

    JSONObject type(String id) {
        for (JSONObject t : allTypes()) {
            if (t.getString("id").equals(id)) {
                return t;
            }
        }
        return null;
    }

    String typeName(String id) {
        JSONObject t = type(id);
        return t == null ? "" : t.getString("name");
    }

    /** True when the filter is empty, the type itself, or a type above it (first or second level). */
    boolean typeMatches(String typeId, String filter) {
        if (filter == null || "-1".equals(filter) || filter.equals(typeId)) {
            return true;
        }
        JSONObject parent = type(filter);
        JSONArray children = parent == null ? null : parent.getJSONArray("children");
        for (Object child : children == null ? new JSONArray() : children) {
            if (typeMatches(typeId, ((JSONObject) child).getString("id"))) {
                return true;
            }
        }
        return false;
    }

    /** {id, name} pairs of a list of ids in a collection (KeyValue, LabelBean). */
    List<JSONObject> named(List<String> ids, String collection) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : ids) {
            JSONObject item = "productTypes".equals(collection) ? type(id) : db.byId(collection, id);
            if (item != null) {
                out.add(o("id", id, "name", item.getString("name"), "icon", item.getString("image")));
            }
        }
        return out;
    }

    // ---- users

    /** The level the user's experience reaches. */
    JSONObject level(JSONObject user) {
        JSONObject reached = db.list("levels").get(0);
        for (JSONObject l : db.list("levels")) {
            if (user.getIntValue("exp") >= l.getIntValue("needExperience")) {
                reached = l;
            }
        }
        return reached;
    }

    JSONObject userOrFail(String uid) {
        JSONObject u = db.user(uid);
        if (u == null) {
            throw fail("用户不存在");
        }
        return u;
    }

    /** Adds (or with a negative amount takes) integral and records it in the integral detail. */
    void addIntegral(JSONObject user, int amount, String remark) {
        user.put("integral", user.getIntValue("integral") + amount);
        db.list("integralLog").add(o("userId", user.getString("uid"), "amount", amount, "remark", remark, "time", Store.now()));
    }

    /** Adds (or takes) balance and returns its wallet detail record; type as WalletDetail reads it. */
    JSONObject addBalance(JSONObject user, double amount, String name, int type, String ordersNo) {
        user.put("balance", user.getDoubleValue("balance") + amount);
        JSONObject log = o("id", db.newId(), "userId", user.getString("uid"), "name", name, "money", Math.abs(amount),
                "isAddAmount", amount >= 0 ? 1 : 0, "type", String.valueOf(type), "time", Store.now(), "ordersNo", ordersNo);
        db.list("walletLog").add(log);
        return log;
    }

    // ---- goods, hospitals, doctors

    JSONObject hospitalOf(JSONObject goods) {
        return db.byId("hospitals", goods.getString("hospitalId"));
    }

    /** A goods item as the Goods bean reads it. */
    JSONObject goodsCard(JSONObject g) {
        int sold = g.getIntValue("sold");
        int stock = g.getIntValue("stock");
        return o("productId", g.getString("id"), "productName", g.getString("name"), "productImage", g.getString("image"),
                "salePrice", money(g.getDoubleValue("salePrice")), "oldPrice", money(g.getDoubleValue("oldPrice")),
                "retentionNum", String.valueOf(sold), "integralAmount", g.getString("integralAmount"),
                "exchangeRate", String.valueOf(sold + stock == 0 ? 100 : sold * 100 / (sold + stock)),
                "instalmentCount", "12", "instalmentAmount", money(g.getDoubleValue("salePrice") / 12),
                "isInsurance", g.getBooleanValue("isInsurance"));
    }

    /** Doctor record joined with its user (same id): name, avatar, introduce, city. */
    JSONObject doctor(String id) {
        JSONObject d = db.byId("doctors", id);
        if (d == null) {
            return null;
        }
        JSONObject u = db.user(id);
        JSONObject joined = new JSONObject(true);
        joined.putAll(u);
        joined.putAll(d);
        return joined;
    }

    // ---- red envelopes

    /** True when the coupon can be used on this goods item (all goods, a type, or listed goods). */
    boolean appliesTo(JSONObject coupon, JSONObject goods) {
        switch (coupon.getIntValue("useProductType")) {
            case 0:
                return true;
            case 1:
                return typeMatches(goods.getString("typeId"), coupon.getString("productTypeId"));
            default:
                return ids(coupon, "productIds").contains(goods.getString("id"));
        }
    }

    /** The user's unused, unexpired red envelopes that fit an order (goods and threshold). */
    List<JSONObject> usableCoupons(String uid, JSONObject order) {
        double total = 0;
        List<JSONObject> goods = new ArrayList<>();
        for (Object item : order.getJSONArray("items")) {
            JSONObject i = (JSONObject) item;
            total += i.getDoubleValue("price") * i.getIntValue("num");
            goods.add(db.byId("goods", i.getString("goodsId")));
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject uc : db.list("userCoupons")) {
            JSONObject c = db.byId("coupons", uc.getString("couponId"));
            if (c == null || !uid.equals(uc.getString("userId")) || uc.getBooleanValue("isUsed")
                    || Store.today().compareTo(c.getString("useEndTime")) > 0 || c.getDoubleValue("ruleAmount") > total) {
                continue;
            }
            for (JSONObject g : goods) {
                if (g != null && appliesTo(c, g)) {
                    out.add(uc);
                    break;
                }
            }
        }
        return out;
    }
}
