/*
 * Stand-in for the app's API server: doctor/*, hospital/*, user/doctorMainPage and
 * user/doctorConsultCount (doctor lists, rankings, search, homepage, browse history, share info;
 * hospital lists with distances, homepage, position, brands and goods). A doctor's id is also
 * the uid of the doctor's user.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

class DoctorHospitalApi extends Module {

    DoctorHospitalApi(Store db) {
        super(db);
    }

    @Override
    void register(ApiServer s) {
        s.route("doctor/selectDoctor", r -> doctorPage(r, d -> offers(d, r.str("productId")), sortBy(r), r.str("productId")));
        s.route("doctor/dailyDoctorSelect", r -> doctorPage(r, d -> true, sortBy(r), null));
        s.route("doctor/searchDoctor", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject d : db.list("doctors")) {
                if (offers(d, r.str("productId"))) {
                    out.add(card(d.getString("id"), r, r.str("productId")));
                }
            }
            return o("doctorList", out, "totalCount", out.size(), "lastPageNumber", 1);
        });
        s.route("doctor/doctorList", r -> doctorPage(r, d -> r.str("hospitalId") == null || r.str("hospitalId").equals(d.getString("hospitalId")), null, null));
        s.route("doctor/browseDoctorList", r -> {
            if (r.num("mark", 0) != 1) {
                return doctorPage(r, d -> r.str("hospitalId") == null || r.str("hospitalId").equals(d.getString("hospitalId")), null, null);
            }
            List<JSONObject> out = new ArrayList<>();
            for (String id : db.marked("viewDoctor", r.me().getString("uid"))) {
                out.add(card(id, r, null));
            }
            return page(r, out, "doctorList", "pageNumber");
        });
        s.route("doctor/delDoctorView", r -> {
            if (!db.removeMark("viewDoctor", r.me().getString("uid"), r.need("doctorId", "浏览记录不存在"))) {
                throw fail("浏览记录不存在");
            }
            return "";
        });
        s.route("doctor/doctorsAreGoodAt", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : allTypes()) {
                if (t.getIntValue("level") == 2) {
                    out.add(o("id", t.getString("id"), "name", t.getString("name"), "appointmentNum", String.valueOf(orders(null, t.getString("id"), false))));
                }
            }
            return o("goodsAtProjects", out);
        });
        s.route("doctor/doctorRanking", r -> {
            String city = r.str("city"), area = r.str("area"), word = r.str("keywords");
            int sort = r.num("orderBy", 1);
            // the app's sort names: 1 智能排序, 2 评分排序 (score), 3 预约数排序 (appointments)
            Comparator<JSONObject> by = sort == 3 ? Comparator.comparingInt(c -> Integer.parseInt(c.getString("reserved")))
                    : Comparator.comparingDouble(c -> Double.parseDouble(c.getString("compositeScore")));
            return doctorPage(r, d -> {
                JSONObject u = db.user(d.getString("id"));
                JSONObject h = db.byId("hospitals", d.getString("hospitalId"));
                boolean typeOk = r.str("productTypeId") == null;
                for (String t : ids(d, "goodsAt")) {
                    typeOk |= typeMatches(t, r.str("productTypeId"));
                }
                return typeOk && (city == null || city.contains("全") || h.getString("city").contains(city.replace("市", "")))
                        && (area == null || area.contains("全") || area.equals(h.getString("area")))
                        && (word == null || u.getString("name").contains(word) || h.getString("name").contains(word));
            }, "asc".equals(r.str("orderType")) ? by : by.reversed(), null);
        });
        s.route("doctor/doctorSharing", r -> {
            JSONObject d = doctorOrFail(r.str("doctorId"));
            return o("title", d.getString("name") + " " + d.getString("jobTitle"), "content", d.getString("introduce"),
                    "img", d.getString("avatar"), "url", "img/doctor_" + d.getString("id") + ".html");
        });
        s.route("user/doctorMainPage", r -> {
            JSONObject d = doctorOrFail(r.str("doctorUserId"));
            String id = d.getString("id");
            JSONObject viewer = r.user();
            if (viewer != null) {
                db.addMark("viewDoctor", viewer.getString("uid"), id);
            }
            int evaluations = 0;
            for (JSONObject order : db.list("orders")) {
                evaluations += order.getBooleanValue("isEvaluate") && id.equals(order.getJSONArray("items").getJSONObject(0).getString("doctorId")) ? 1 : 0;
            }
            List<JSONObject> goodsAt = named(ids(d, "goodsAt"), "productTypes");
            return o("uid", id, "name", d.getString("name"), "nickName", d.getString("nickName"), "avatar", d.getString("avatar"),
                    "sex", d.getIntValue("sex") == 1, "birtday", d.getString("birthday"), "nation", d.getString("nation"), "phone", d.getString("phone"),
                    "city", d.getString("city"), "introduce", d.getString("introduce"), "bussinessAge", d.getString("jobAge"),
                    "certName", d.getString("certName"), "certImage", d.getString("certImage"), "certAuditStatus", 1,
                    "consultRange", d.getString("consultRange"), "effectScore", d.getString("effectScore"), "professionalScore", d.getString("professionalScore"),
                    "serviceScore", d.getString("serviceScore"), "evaluateStarNum", d.getString("compositeScore"), "evaluateNum", String.valueOf(evaluations),
                    "appointmentNum", String.valueOf(orders(id, null, false)), "caseNum", String.valueOf(orders(id, null, true)),
                    "goodsAtJob", goodsAt, "goodsAtJobForChoose", goodsAt, "isAttention", viewer != null && db.has("followUser", viewer.getString("uid"), id));
        });
        s.route("user/doctorConsultCount", r -> String.valueOf(db.count("consult", doctorOrFail(r.str("doctorUserId")).getString("id"))));
        s.route("hospital/hospitalList", r -> {
            List<JSONObject> out = new ArrayList<>();
            String productId = r.str("productId");
            JSONObject product = db.byId("goods", productId);
            for (JSONObject h : db.list("hospitals")) {
                boolean offers = productId == null || (product != null && h.getString("id").equals(product.getString("hospitalId")));
                if (offers) {
                    out.add(hospitalCard(h, r));
                }
            }
            out.sort(Comparator.comparingDouble(c -> c.getDoubleValue("distance")));
            return page(r, out, "hospitalList", "pageNumber");
        });
        s.route("hospital/hospitalPosition", r -> hospitalCard(need("hospitals", r.str("hospitalId"), "医院"), r));
        s.route("hospital/homePage", r -> {
            JSONObject h = need("hospitals", r.str("hospitalId"), "医院");
            Set<String> firstTypes = new LinkedHashSet<>();
            int reviews = 0, reservations = 0;
            for (JSONObject g : hospitalGoods(h.getString("id"))) {
                for (JSONObject first : db.list("productTypes")) {
                    if (typeMatches(g.getString("typeId"), first.getString("id"))) {
                        firstTypes.add(first.getString("id"));
                    }
                }
                for (JSONObject e : db.list("evaluations")) {
                    reviews += g.getString("id").equals(e.getString("goodsId")) ? 1 : 0;
                }
            }
            for (JSONObject order : db.list("orders")) {
                reservations += h.getString("id").equals(order.getJSONArray("items").getJSONObject(0).getString("hospitalId")) && order.getIntValue("status") >= 2 ? 1 : 0;
            }
            List<JSONObject> types = named(new ArrayList<>(firstTypes), "productTypes");
            for (JSONObject t : types) {
                t.put("firstId", t.getString("id")); // the app reads a hospital's type as KeyValue.firstId
            }
            List<JSONObject> images = new ArrayList<>();
            for (String img : ids(h, "images")) {
                images.add(o("image", img, "imageUrl", img));
            }
            return o("name", h.getString("name"), "headImage", h.getString("image"), "hospitalImages", images, "introduction", h.getString("introduction"),
                    "detailAddress", h.getString("address"), "telephone", h.getString("telephone"), "isCertify", h.getBooleanValue("isCertify"),
                    "businessTime", h.getString("startTime") + "-" + h.getString("endTime"), "effect", h.getString("effect"), "major", h.getString("major"),
                    "service", h.getString("service"), "environment", h.getString("environment"), "compositeScore", score(h),
                    "advisoryNum", h.getString("advisoryNum"), "caseNum", h.getString("caseNum"), "reviewNum", String.valueOf(reviews),
                    "reservationNum", String.valueOf(reservations), "hospitalServices", named(ids(h, "serviceIds"), "services"),
                    "productTypes", types);
        });
        s.route("hospital/brandList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject b : db.list("brands")) {
                if (r.str("hospitalId") == null || r.str("hospitalId").equals(b.getString("hospitalId"))) {
                    out.add(b);
                }
            }
            return o("brands", out);
        });
        s.route("hospital/hospitalProducts", r -> {
            JSONObject h = need("hospitals", r.str("hospitalId"), "医院");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject g : hospitalGoods(h.getString("id"))) {
                if (typeMatches(g.getString("typeId"), r.str("productFirstTypeId"))) {
                    List<String> doctors = ids(g, "doctorIds");
                    out.add(o("id", g.getString("id"), "name", g.getString("name"), "image", g.getString("image"),
                            "salePrice", money(g.getDoubleValue("salePrice")), "oldPrice", money(g.getDoubleValue("oldPrice")), "retentionNum", g.getString("sold"),
                            "doctorName", doctors.isEmpty() ? "" : db.user(doctors.get(0)).getString("name")));
                }
            }
            JSONObject page = page(r, out, "products", "pageNumber");
            return o("productInfos", page, "totalCount", out.size(), "maxPageNumber", page.get("maxPageNumber"));
        });
    }

    private JSONObject doctorOrFail(String id) {
        JSONObject d = doctor(id);
        if (d == null) {
            throw fail("医生不存在");
        }
        return d;
    }

    private boolean offers(JSONObject doctor, String goodsId) {
        JSONObject g = goodsId == null ? null : db.byId("goods", goodsId);
        return goodsId == null || (g != null && ids(g, "doctorIds").contains(doctor.getString("id")));
    }

    private List<JSONObject> hospitalGoods(String hospitalId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject g : db.list("goods")) {
            if (hospitalId.equals(g.getString("hospitalId"))) {
                out.add(g);
            }
        }
        return out;
    }

    /** Orders (paid, or done when done is true) with this doctor or of goods of this type. */
    private int orders(String doctorId, String typeId, boolean done) {
        int n = 0;
        for (JSONObject order : db.list("orders")) {
            JSONObject item = order.getJSONArray("items").getJSONObject(0);
            JSONObject g = db.byId("goods", item.getString("goodsId"));
            n += order.getIntValue("status") >= (done ? 5 : 2) && (doctorId == null || doctorId.equals(item.getString("doctorId")))
                    && (typeId == null || typeId.equals(g.getString("typeId"))) ? 1 : 0;
        }
        return n;
    }

    /** Sort of the doctor pickers: appointment, score or service charge, 1 ascending, 2 descending. */
    private static Comparator<JSONObject> sortBy(ApiServer.Req r) {
        String key = r.str("appointment") != null ? "appointment" : r.str("score") != null ? "score" : r.str("serviceCharge") != null ? "serviceCharge" : null;
        if (key == null) {
            return null;
        }
        String field = "appointment".equals(key) ? "reserved" : "score".equals(key) ? "compositeScore" : "serviceFee";
        Comparator<JSONObject> by = Comparator.comparingDouble(c -> Double.parseDouble(c.getString(field)));
        return r.num(key, 2) == 1 ? by : by.reversed();
    }

    private JSONObject doctorPage(ApiServer.Req r, Predicate<JSONObject> filter, Comparator<JSONObject> sort, String goodsId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : db.list("doctors")) {
            if (filter.test(d)) {
                out.add(card(d.getString("id"), r, goodsId));
            }
        }
        if (sort != null) {
            out.sort(sort);
        }
        return page(r, out, "doctorList", "pageNumber");
    }

    /** A doctor as the DoctorInfo bean reads it. */
    private JSONObject card(String id, ApiServer.Req r, String goodsId) {
        JSONObject d = doctor(id);
        JSONObject h = db.byId("hospitals", d.getString("hospitalId"));
        List<JSONObject> goodsAt = new ArrayList<>();
        for (String t : ids(d, "goodsAt")) {
            goodsAt.add(o("id", t, "name", typeName(t), "appointmentNum", String.valueOf(orders(id, t, false))));
        }
        List<JSONObject> appoint = new ArrayList<>();
        for (JSONObject g : db.list("goods")) {
            if (ids(g, "doctorIds").contains(id)) {
                appoint.add(goodsCard(g));
            }
        }
        JSONObject g = goodsId == null ? null : db.byId("goods", goodsId);
        double km = distance(h, r);
        return o("id", id, "name", d.getString("name"), "avatar", d.getString("avatar"), "jobTitle", d.getString("jobTitle"), "jobAge", d.getString("jobAge"),
                "introduction", d.getString("introduce"), "hospitalAlias", h.getString("alias"), "hospitalDistance", km < 0 ? "" : String.format("%.1f", km),
                "compositeScore", d.getString("compositeScore"), "serviceFee", d.getString("serviceFee"), "reserved", String.valueOf(orders(id, null, false)),
                "casesNumber", String.valueOf(orders(id, null, true)), "productName", g != null ? g.getString("name") : goodsAt.isEmpty() ? "" : goodsAt.get(0).getString("name"),
                "goodsAtProjects", goodsAt, "appointGoods", appoint, "appointGoodsCount", String.valueOf(appoint.size()));
    }

    private String score(JSONObject h) {
        return String.format("%.1f", average(h));
    }

    /** A hospital as HospitalListBean and HospitalMap read it, with the distance to lat/lon. */
    private JSONObject hospitalCard(JSONObject h, ApiServer.Req r) {
        List<JSONObject> tags = new ArrayList<>();
        for (Object t : h.getJSONArray("tags")) {
            JSONObject tag = (JSONObject) t;
            tags.add(o("tagId", tag.getIntValue("tagId"), "tagName", tag.getString("tagName"), "tagNum", "1"));
        }
        double km = distance(h, r);
        return o("id", h.getString("id"), "orgName", h.getString("name"), "alias", h.getString("alias"), "addressDetail", h.getString("address"),
                "compositeScore", score(h), "startTime", h.getString("startTime"), "endTime", h.getString("endTime"),
                "lat", h.getDoubleValue("lat"), "lng", h.getDoubleValue("lng"), "distance", km < 0 ? 0 : Math.round(km * 10) / 10.0, "tagList", tags);
    }

    /** Kilometres from the request's lat/lon to the hospital, or -1 without a position. */
    private static double distance(JSONObject h, ApiServer.Req r) {
        double lat = r.dbl("lat", 0), lon = r.dbl("lon", 0);
        if (lat == 0 && lon == 0) {
            return -1;
        }
        double dLat = Math.toRadians(h.getDoubleValue("lat") - lat), dLon = Math.toRadians(h.getDoubleValue("lng") - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(h.getDoubleValue("lat"))) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
