/*
 * Stand-in for the app's API server: product/*, campaign/*, coupon/* and insuranceFee/* paths
 * (goods lists with filters and sorting, detail, favourites, browse history, types, hot words,
 * red envelopes to receive, own red envelopes, integral coupons).
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

class GoodsApi extends Module {

    GoodsApi(Store db) {
        super(db);
    }

    @Override
    void register(ApiServer s) {
        s.route("product/productList", r -> goodsList(r, null));
        s.route("campaign/campaignproductList", r -> goodsList(r, r.str("campaignId") == null ? "*" : r.str("campaignId")));
        s.route("product/recommends", r -> {
            JSONObject u = r.user();
            List<String> likes = u == null ? new ArrayList<>() : ids(u, "hoppyIds");
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject g : db.list("goods")) {
                if (g.getBooleanValue("isRecommend")) {
                    goods.add(g);
                }
            }
            goods.sort(Comparator.comparing(g -> likes.contains(g.getString("typeId")) ? 0 : 1));
            return goodsPage(r, goods);
        });
        s.route("product/retentionProducts", r -> {
            List<JSONObject> goods = new ArrayList<>();
            for (JSONObject g : db.list("goods")) {
                if (r.str("doctorId") == null || ids(g, "doctorIds").contains(r.str("doctorId"))) {
                    goods.add(g);
                }
            }
            return goodsPage(r, goods);
        });
        s.route("product/follows", r -> goodsPage(r, marked(r, "favGoods")));
        s.route("product/browseHistory", r -> goodsPage(r, marked(r, "viewGoods")));
        s.route("product/delBrowseHistory", r -> {
            String uid = r.me().getString("uid");
            if (r.str("productId") == null) {
                for (String id : db.marked("viewGoods", uid)) {
                    db.removeMark("viewGoods", uid, id);
                }
            } else if (!db.removeMark("viewGoods", uid, r.str("productId"))) {
                throw fail("浏览记录不存在");
            }
            return "";
        });
        s.route("product/productFav", r -> {
            JSONObject g = need("goods", r.str("productId"), "商品");
            return db.toggleMark("favGoods", r.me().getString("uid"), g.getString("id")) ? "收藏成功" : "取消收藏成功";
        });
        s.route("product/productDetail", r -> detail(r));
        s.route("product/productTypeList", r -> o("productTypes", db.list("productTypes")));
        s.route("product/hotSearchList", r -> page(r, db.list("hotSearches"), "hotSearchs", "pageNumber"));
        s.route("product/verifyProduct", r -> {
            String code = r.need("code", "请扫描商品验真码");
            JSONObject g = db.byId("goods", code.replaceAll("^JM-?", ""));
            if (g == null) {
                throw fail("未查询到该商品，请谨慎购买");
            }
            return o("code", "img/verify_" + g.getString("id") + ".png");
        });
        s.route("campaign/campaignTimeInfo", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (String id : split(r.need("ids", "活动不存在"))) {
                JSONObject c = need("campaigns", id, "活动");
                int sold = 0;
                for (JSONObject g : db.list("goods")) {
                    sold += id.equals(g.getString("campaignId")) ? g.getIntValue("sold") : 0;
                }
                long left = Math.max(0, parseTime(c.getString("endTime")) - System.currentTimeMillis()) / 1000;
                out.add(o("id", id, "name", c.getString("name"), "soldNum", String.valueOf(sold),
                        "remainingTime", left == 0 ? "已结束" : String.format("剩余%d天%02d:%02d:%02d", left / 86400, left / 3600 % 24, left / 60 % 60, left % 60)));
            }
            return o("result", out);
        });
        s.route("coupon/canReceiveCouponList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : db.list("coupons")) {
                boolean typeOk = r.str("productTypeId") == null || c.getIntValue("useProductType") == 0
                        || (c.getIntValue("useProductType") == 1 && typeMatches(r.str("productTypeId"), c.getString("productTypeId")));
                if (typeOk && contains(c.getString("name"), r.str("keywords"))) {
                    out.add(receivable(c, r.uid()));
                }
            }
            return page(r, out, "result", "pageNo");
        });
        s.route("coupon/productCanReceiveCouponList", r -> {
            JSONObject g = need("goods", r.str("productId"), "商品");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : db.list("coupons")) {
                if (appliesTo(c, g)) {
                    out.add(receivable(c, r.uid()));
                }
            }
            return page(r, out, "result", "pageNo");
        });
        s.route("coupon/receiveCoupon", r -> {
            JSONObject me = r.me();
            JSONObject c = need("coupons", r.str("couponId"), "红包");
            if (c.getIntValue("receiveNum") >= c.getIntValue("num")) {
                throw fail("红包已被领完");
            }
            if (received(c, me.getString("uid")) >= c.getIntValue("toplimit")) {
                throw fail("您已领取过该红包");
            }
            giveCoupon(me, c);
            return "领取成功";
        });
        s.route("coupon/couponList", r -> {
            String uid = r.me().getString("uid");
            int status = r.num("status", 1);
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject uc : newestFirst(db.list("userCoupons"))) {
                JSONObject c = db.byId("coupons", uc.getString("couponId"));
                if (!uid.equals(uc.getString("userId")) || c == null) {
                    continue;
                }
                boolean expired = Store.today().compareTo(c.getString("useEndTime")) > 0;
                int state = uc.getBooleanValue("isUsed") ? 2 : expired ? 3 : 1;
                if (state == status) {
                    out.add(o("id", uc.getString("id"), "name", c.getString("name"), "amount", money(c.getDoubleValue("amount")),
                            "ruleAmount", money(c.getDoubleValue("ruleAmount")), "ruleContent", c.getString("ruleContent"),
                            "useBeginTime", c.getString("useBeginTime"), "useEndTime", c.getString("useEndTime"),
                            "useTimeDetail", c.getString("useBeginTime") + " 至 " + c.getString("useEndTime"),
                            "isUsed", uc.getBooleanValue("isUsed"), "receiveTime", uc.getString("receiveTime"), "usedTime", uc.getString("usedTime"),
                            "useProductType", c.getIntValue("useProductType"), "useProductRemark", c.getString("useProductRemark")));
                }
            }
            return page(r, out, "result", "pageNo");
        });
        s.route("coupon/canIntegralExchangeCouponList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : db.list("coupons")) {
                if (c.getIntValue("integral") > 0) {
                    out.add(o("id", c.getString("id"), "name", c.getString("name"), "image", c.getString("image"),
                            "amount", money(c.getDoubleValue("amount")), "integral", c.getString("integral")));
                }
            }
            return page(r, out, "result", "pageNo");
        });
        s.route("coupon/orderAvailableCoupon", r -> {
            String uid = r.me().getString("uid");
            JSONObject order = order(r, "orderId", "ordersId");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject uc : usableCoupons(uid, order)) {
                JSONObject c = db.byId("coupons", uc.getString("couponId"));
                out.add(o("id", uc.getString("id"), "name", c.getString("name"), "amount", c.getDoubleValue("amount"),
                        "ruleAmount", c.getDoubleValue("ruleAmount"), "useTimeDetail", c.getString("useBeginTime") + " 至 " + c.getString("useEndTime")));
            }
            return o("num", String.valueOf(out.size()), "result", out);
        });
        s.route("insuranceFee/detailShow", r -> db.one("insurance"));
    }

    private JSONObject goodsPage(ApiServer.Req r, List<JSONObject> goods) {
        List<JSONObject> cards = new ArrayList<>();
        for (JSONObject g : goods) {
            cards.add(goodsCard(g));
        }
        JSONObject page = page(r, cards, "products", "pageNumber");
        page.put("result", page.get("products"));
        return page;
    }

    private List<JSONObject> marked(ApiServer.Req r, String kind) {
        List<JSONObject> goods = new ArrayList<>();
        for (String id : db.marked(kind, r.me().getString("uid"))) {
            JSONObject g = db.byId("goods", id);
            if (g != null) {
                goods.add(g);
            }
        }
        return goods;
    }

    /** Goods lists: type, keyword, price, case, service, brand and flag filters; four sort keys. */
    private JSONObject goodsList(ApiServer.Req r, String campaignId) {
        List<JSONObject> matched = new ArrayList<>();
        Set<String> brandIds = new LinkedHashSet<>();
        Set<String> serviceIds = new LinkedHashSet<>();
        String keyword = r.str("keyword");
        List<String> services = split(r.str("serviceOptions"));
        List<String> brands = split(r.str("brandOptions"));
        for (JSONObject g : db.list("goods")) {
            boolean base = typeMatches(g.getString("typeId"), r.str("productTypeId"))
                    && (keyword == null || g.getString("name").contains(keyword) || typeName(g.getString("typeId")).contains(keyword))
                    && (campaignId == null || ("*".equals(campaignId) ? g.getString("campaignId") != null : campaignId.equals(g.getString("campaignId"))))
                    && r.bool("isFullIntegral") == g.getBooleanValue("isFullIntegral");
            if (!base) {
                continue;
            }
            brandIds.add(g.getString("brandId"));
            serviceIds.addAll(ids(g, "serviceIds"));
            double price = g.getDoubleValue("salePrice");
            if (price >= r.dbl("lowPrice", 0) && price <= r.dbl("highPrice", Double.MAX_VALUE)
                    && (!r.bool("isCase") || g.getBooleanValue("isCase")) && ids(g, "serviceIds").containsAll(services)
                    && (brands.isEmpty() || brands.contains(g.getString("brandId")))
                    && (!r.bool("isRecommend") || g.getBooleanValue("isRecommend")) && (!r.bool("isGoodProduct") || g.getBooleanValue("isGoodProduct"))
                    && (!r.bool("isHot") || g.getBooleanValue("isHot"))) {
                matched.add(g);
            }
        }
        int sort = r.num("sortWords", 1);
        Comparator<JSONObject> by = sort == 2 ? Comparator.comparingDouble(g -> g.getDoubleValue("sold"))
                : sort == 3 ? Comparator.comparingDouble(this::score)
                : sort == 4 ? Comparator.comparingDouble(g -> g.getDoubleValue("salePrice"))
                : Comparator.comparing(g -> g.getBooleanValue("isRecommend") ? 0 : 1);
        if (sort != 1) {
            by = "asc".equals(String.valueOf(r.str("orderBy"))) ? by : by.reversed();
        }
        matched.sort(by);
        JSONObject page = goodsPage(r, matched);
        page.put("filterConditions", o("brands", named(new ArrayList<>(brandIds), "brands"), "services", named(new ArrayList<>(serviceIds), "services")));
        return page;
    }

    /** Average of the goods' evaluations (0 without any). */
    private double score(JSONObject g) {
        double sum = 0;
        int n = 0;
        for (JSONObject e : db.list("evaluations")) {
            if (g.getString("id").equals(e.getString("goodsId"))) {
                sum += average(e);
                n++;
            }
        }
        return n == 0 ? 0 : sum / n;
    }

    private JSONObject detail(ApiServer.Req r) {
        JSONObject g = need("goods", r.str("productId"), "商品");
        JSONObject u = r.user();
        if (u != null) {
            db.addMark("viewGoods", u.getString("uid"), g.getString("id"));
        }
        List<String> doctorIds = ids(g, "doctorIds");
        String doctorId = r.str("doctorId") != null && doctorIds.contains(r.str("doctorId")) ? r.str("doctorId")
                : doctorIds.isEmpty() ? null : doctorIds.get(0);
        JSONObject d = doctor(doctorId);
        JSONObject h = hospitalOf(g);
        List<JSONObject> images = new ArrayList<>();
        for (String img : ids(g, "images")) {
            images.add(o("image", img, "imageUrl", img));
        }
        List<JSONObject> coupons = new ArrayList<>();
        for (JSONObject c : db.list("coupons")) {
            if (appliesTo(c, g)) {
                coupons.add(o("id", c.getString("id"), "name", c.getString("name")));
            }
        }
        JSONObject card = goodsCard(g);
        return o("productId", g.getString("id"), "name", g.getString("name"), "mainPicture", g.getString("image"), "productsImages", images,
                "salePrice", card.get("salePrice"), "oldPrice", card.get("oldPrice"), "retentionNum", card.get("retentionNum"),
                "paymentMoney", money(g.getDoubleValue("reservations")), "productType", g.getIntValue("productType"),
                "integralAmount", g.getString("integralAmount"), "exchangeRate", card.get("exchangeRate"),
                "isEnough", u != null && u.getIntValue("integral") >= g.getIntValue("integralAmount"),
                "isFav", u != null && db.has("favGoods", u.getString("uid"), g.getString("id")), "cityName", h.getString("city"),
                "coupons", coupons, "services", named(ids(g, "serviceIds"), "services"),
                "doctorId", doctorId, "doctorName", d == null ? null : d.getString("name"), "doctorImage", d == null ? null : d.getString("avatar"),
                "serviceFee", d == null ? "0" : d.getString("serviceFee"),
                "hospital", o("id", h.getString("id"), "name", h.getString("name"), "address", h.getString("address"), "image", h.getString("image"),
                        "telephone", h.getString("telephone"), "certificationName", h.getString("certificationName"), "orgType", h.getString("orgType")));
    }

    private int received(JSONObject coupon, String uid) {
        int n = 0;
        for (JSONObject uc : db.list("userCoupons")) {
            n += uid.equals(uc.getString("userId")) && coupon.getString("id").equals(uc.getString("couponId")) ? 1 : 0;
        }
        return n;
    }

    /** A coupon as ReceiveRedListBean reads it, with whether this user can still receive it. */
    private JSONObject receivable(JSONObject c, String uid) {
        int taken = received(c, uid);
        return o("id", c.getString("id"), "name", c.getString("name"), "amount", c.getDoubleValue("amount"), "ruleAmount", c.getDoubleValue("ruleAmount"),
                "num", c.getDoubleValue("num"), "receiveNum", c.getDoubleValue("receiveNum"), "toplimit", c.getIntValue("toplimit"), "usedNum", taken,
                "useProductType", c.getIntValue("useProductType"), "useBeginTime", c.getString("useBeginTime"), "useEndTime", c.getString("useEndTime"),
                "releaseBeginTime", c.getString("releaseBeginTime"), "releaseEndTime", c.getString("releaseEndTime"),
                "canReceive", c.getIntValue("receiveNum") < c.getIntValue("num") && taken < c.getIntValue("toplimit"));
    }

    private static long parseTime(String time) {
        try {
            return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }
}
