/*
 * Stand-in for the app's API server: shopcart/*, order/*, payment/* and ordersEvaluation/*
 * (cart, buy now, confirm, save, lists, detail, cancel, balance payment, tail money, refund,
 * QR code, case, evaluation). Order status: 0 unpaid, 1 cancelled, 2 deposit paid, 3 appointed,
 * 4 tail money due, 5 done; refundStatus: 0 applied, 1 refunded, 2 refused, 3 refunding.
 * Prepay answers of payment/* never mark an order paid; only order/payment (balance: the deposit, or
 * the tail money when it is due) does.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class OrderApi extends Module {

    private static final String[] STATUS = {"待付款", "已取消", "待预约", "待消费", "待付尾款", "已完成"};

    OrderApi(Store db) {
        super(db);
        for (JSONObject order : db.list("orders")) {
            for (Object item : order.getJSONArray("items")) {
                snapshot((JSONObject) item);
            }
            order.putIfAbsent("payTotal", order.getIntValue("status") >= 2 ? deposit(order) : 0);
        }
    }

    @Override
    void register(ApiServer s) {
        s.route("shopcart/addShopCart", r -> {
            JSONObject me = r.me();
            JSONObject g = orderable(r.str("goodsId"));
            JSONObject cart = mainCart(me);
            String doctorId = doctorFor(g, r.str("doctorId"));
            for (JSONObject d : details(cart)) {
                if (g.getString("id").equals(d.getString("goodsId")) && String.valueOf(doctorId).equals(String.valueOf(d.getString("doctorId")))) {
                    d.put("num", d.getIntValue("num") + 1);
                    return "";
                }
            }
            details(cart).add(o("id", db.newId(), "goodsId", g.getString("id"), "doctorId", doctorId, "hospitalId", g.getString("hospitalId"), "num", 1, "selected", true));
            return "";
        });
        s.route("shopcart/list", r -> cartGroup(mainCart(r.me())));
        s.route("shopcart/selectShopCart", r -> {
            JSONObject cart = mainCart(r.me());
            for (String id : split(r.need("shopCartDetailIds", "请选择项目"))) {
                detail(cart, id).put("selected", r.bool("selected"));
            }
            return cartGroup(cart);
        });
        s.route("shopcart/editShopCart", r -> {
            JSONObject cart = cart(r);
            JSONObject d = detail(cart, r.str("shopCartDetailId"));
            int num = r.num("num", d.getIntValue("num"));
            if (num < 1) {
                throw fail("数量不能小于1");
            }
            if (num > db.byId("goods", d.getString("goodsId")).getIntValue("stock")) {
                throw fail("库存不足");
            }
            d.put("num", num);
            if (r.str("doctorId") != null) {
                d.put("doctorId", doctorFor(db.byId("goods", d.getString("goodsId")), r.str("doctorId")));
            }
            return cartGroup(cart);
        });
        s.route("shopcart/deleteShopCart", r -> {
            JSONObject cart = cart(r);
            for (String id : split(r.need("shopCartDetailId", "请选择要删除的项目"))) {
                details(cart).remove(detail(cart, id));
            }
            return cartGroup(cart);
        });
        s.route("order/buyNowCreateShopCart", r -> {
            JSONObject me = r.me();
            JSONObject g = orderable(r.str("goodsId"));
            boolean integral = r.bool("isFullIntegral");
            if (integral && me.getIntValue("integral") < g.getIntValue("integralAmount")) {
                throw fail("积分不足");
            }
            JSONObject cart = o("id", db.newId(), "userId", me.getString("uid"), "buyNow", true, "isFullIntegral", integral, "details", new JSONArray());
            details(cart).add(o("id", db.newId(), "goodsId", g.getString("id"), "doctorId", doctorFor(g, r.str("doctorId")),
                    "hospitalId", g.getString("hospitalId"), "num", 1, "selected", true));
            db.list("carts").add(cart);
            return cartGroup(cart);
        });
        s.route("order/checkOrder", r -> {
            JSONObject me = r.me();
            JSONObject cart = cart(r);
            List<JSONObject> items = items(cart, r, false);
            JSONObject order = o("items", items);
            JSONObject confirm = o("shopCartId", cart.getString("id"), "phone", r.str("phone") == null ? me.getString("phone") : r.str("phone"),
                    "list", hospitals(items(order)), "payTotal", money(deposit(order)), "total", money(tail(order)),
                    "totalRetainage", money(retainage(order)), "totalDoctorFare", money(doctorFare(order)),
                    "isInsurance", String.valueOf(premium(order) > 0), "selectDoctors", r.str("selectDoctors"), "hospitalInfos", r.str("hospitalInfos"));
            confirm.putAll(integralInfo(me, tail(order)));
            return confirm;
        });
        s.route("order/saveOrder", r -> {
            JSONObject me = r.me();
            JSONObject cart = cart(r);
            List<JSONObject> items = items(cart, r, true);
            String phone = r.str("phone") == null ? me.getString("phone") : r.str("phone");
            if (!phone.matches("1\\d{10}")) {
                throw fail("请输入正确的联系电话");
            }
            JSONObject order = o("ordersId", db.newId(), "userId", me.getString("uid"), "phone", phone, "createTime", Store.now(), "items", items);
            order.put("ordersNo", "JM" + order.getString("ordersId"));
            if (r.bool("isFullIntegral") || cart.getBooleanValue("isFullIntegral")) {
                if (r.str("address") == null || r.str("addressName") == null) {
                    throw fail("请填写收货地址");
                }
                int cost = 0;
                for (JSONObject i : items) {
                    cost += db.byId("goods", i.getString("goodsId")).getIntValue("integralAmount") * i.getIntValue("num");
                }
                if (me.getIntValue("integral") < cost) {
                    throw fail("积分不足");
                }
                addIntegral(me, -cost, "积分兑换商品");
                // address already holds the region and the detail (AddressAddActivity joins them)
                order.putAll(o("status", 5, "isFullIntegral", true, "integral", cost, "payTotal", 0, "payTime", Store.now(), "payType", "积分兑换",
                        "address", r.str("address"), "addressName", r.str("addressName")));
                sell(order);
            } else {
                if (r.str("payTotal") != null && Math.abs(r.dbl("payTotal", 0) - deposit(order)) > 0.01) {
                    throw fail("订单金额已变化，请重新确认订单");
                }
                order.putAll(o("status", 0, "payTotal", 0));
            }
            db.list("orders").add(order);
            for (JSONObject i : items) {
                details(cart).remove(detail(cart, i.getString("detailId")));
            }
            return result(order, me, order.getIntValue("status") == 0 ? deposit(order) : 0);
        });
        s.route("order/orderList", r -> orderPage(r, r.num("status", 0)));
        s.route("order/selectOrderList", r -> orderPage(r, 6));
        s.route("order/orderDetail", r -> {
            JSONObject order = order(r, "ordersNo", "ordersNo");
            JSONObject u = db.user(order.getString("userId"));
            JSONObject first = order.getJSONArray("items").getJSONObject(0);
            return o("ordersInfo", ordersInfo(order), "list", hospitals(items(order)), "userInfo", o("headImg", u.getString("avatar"), "nikename", u.getString("name")),
                    "insurancePolicyInfo", first.get("insurance"));
        });
        s.route("order/orderCancel", r -> {
            JSONObject order = order(r, "ordersNo", "ordersNo");
            if (order.getIntValue("status") != 0) {
                throw fail("该订单不能取消");
            }
            order.put("status", 1);
            return "";
        });
        s.route("order/paymentPage", r -> {
            JSONObject me = r.me();
            JSONObject order = payable(order(r, "ordersNo", "ordersNo"));
            return o("ordersNo", order.getString("ordersNo"), "payTotal", money(due(order)), "paymentList", new Object[]{
                    o("id", "1", "code", "P000", "name", "余额支付", "image", "img/pay_balance.png", "amount", money(me.getDoubleValue("balance"))),
                    o("id", "2", "code", "P001", "name", "微信支付", "image", "img/pay_wechat.png", "amount", ""),
                    o("id", "3", "code", "P002", "name", "支付宝支付", "image", "img/pay_alipay.png", "amount", "")});
        });
        s.route("order/payment", r -> {
            JSONObject me = r.me();
            JSONObject order = payable(order(r, "ordersNo", "ordersNo"));
            WalletApi.checkPayPassword(me, r.str("password"));
            Map<String, Double> pay = deduct(me, order, due(order), r.bool("useIntegral"), r.str("redId"));
            if (me.getDoubleValue("balance") < pay.get("pay")) {
                throw fail("余额不足");
            }
            if (order.getIntValue("status") == 4) {
                charge(me, order, pay, r.str("redId"), "支付尾款");
                tailPaid(order, pay);
                return "";
            }
            charge(me, order, pay, r.str("redId"), "订单支付");
            order.putAll(o("status", 2, "payTime", Store.now(), "payType", "余额支付", "payTotal", pay.get("pay"),
                    "redDeduction", pay.get("red"), "integralDeduction", pay.get("integral")));
            sell(order);
            return "";
        });
        s.route("payment/aliPrepay", r -> {
            JSONObject order = prepayOrder(r);
            double total = prepayTotal(r, order);
            String biz = JSON.toJSONString(o("out_trade_no", order.getString("ordersNo"), "total_amount", money(total), "subject", "订单" + order.getString("ordersNo")));
            // The sign here is only the hex of the Java hash of biz_content, and app_id is a fixed
            // value. A real Alipay app-pay order string is signed with the merchant's RSA key and
            // also carries fields such as sign_type and timestamp, so Alipay would not verify this
            // string.
            return o("result", "app_id=standin&method=alipay.trade.app.pay&charset=utf-8&biz_content=" + biz + "&sign=" + Integer.toHexString(biz.hashCode()));
        });
        s.route("payment/wechatPrepay", r -> {
            JSONObject order = prepayOrder(r);
            double total = prepayTotal(r, order);
            String prepayId = "wx" + order.getString("ordersNo") + Long.toHexString(System.currentTimeMillis());
            String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            // appid and partnerid are fixed values, the prepayid is built here from the order
            // number and the clock, and noncestr and sign are hex Java hash codes. With WeChat
            // Pay, the prepay id comes back from its unified-order call, and the sign is an MD5 or
            // HMAC-SHA256 digest over the sorted fields using the merchant key.
            return o("appid", "standin", "partnerid", "standin", "prepayid", prepayId, "noncestr", Integer.toHexString(prepayId.hashCode()),
                    "timestamp", timestamp, "packageValue", "Sign=WXPay", "total", money(total),
                    "sign", Integer.toHexString((prepayId + timestamp + money(total)).hashCode()), "result", prepayId);
        });
        s.route("order/checkPayRetainage", r -> {
            JSONObject me = r.me();
            JSONObject order = tailDue(order(r, "ordersId", "ordersId"));
            Map<String, Double> pay = deduct(me, order, tail(order), r.bool("useIntegral"), r.str("redId"));
            JSONObject confirm = o("ordersNo", order.getString("ordersNo"), "phone", order.getString("phone"), "list", hospitals(items(order)),
                    "totalRetainage", money(retainage(order)), "totalDoctorFare", money(doctorFare(order)), "total", money(pay.get("pay")),
                    "payTotal", money(pay.get("pay")), "redDeduction", money(pay.get("red")), "integralDeduction", money(pay.get("integral")),
                    "useRed", pay.get("red") > 0);
            confirm.putAll(integralInfo(me, tail(order)));
            return confirm;
        });
        s.route("order/confirmPayRetainage", r -> {
            JSONObject me = r.me();
            JSONObject order = tailDue(order(r, "ordersId", "ordersId"));
            Map<String, Double> pay = deduct(me, order, tail(order), r.bool("useIntegral"), r.str("redId"));
            if (r.str("total") != null && Math.abs(r.dbl("total", 0) - pay.get("pay")) > 0.01) {
                throw fail("支付金额已变化，请重新确认");
            }
            if (me.getDoubleValue("balance") < pay.get("pay")) {
                throw fail("余额不足");
            }
            charge(me, order, pay, r.str("redId"), "支付尾款");
            tailPaid(order, pay);
            return result(order, me, pay.get("pay"));
        });
        s.route("order/refundSave", r -> {
            JSONObject order = order(r, "ordersNo", "ordersNo");
            int status = order.getIntValue("status");
            if ((status != 2 && status != 3) || refunding(order)) {
                throw fail("该订单不能申请退款");
            }
            double amount = r.dbl("refundAmt", order.getDoubleValue("payTotal"));
            if (amount <= 0 || amount > order.getDoubleValue("payTotal") + 0.001) {
                throw fail("退款金额不能超过实付金额");
            }
            order.putAll(o("refundStatus", 0, "refundAmt", amount, "remark", r.need("remark", "请填写退款原因"), "refundTime", Store.now()));
            return "退款申请已提交";
        });
        s.route("order/refundCancel", r -> {
            JSONObject order = order(r, "ordersNo", "ordersNo");
            if (!order.containsKey("refundStatus") || order.getIntValue("refundStatus") != 0) {
                throw fail("该退款申请不能取消");
            }
            for (String key : new String[]{"refundStatus", "refundAmt", "remark", "refundTime"}) {
                order.remove(key);
            }
            return "";
        });
        s.route("order/genOrderQr", r -> {
            JSONObject order = order(r, "ordersNo", "ordersNo");
            if ((order.getIntValue("status") != 2 && order.getIntValue("status") != 3) || refunding(order)) {
                throw fail("该订单当前不能消费");
            }
            // effective: the seconds the code stays valid (to the year's end); OrderQrCodeActivity counts them down
            return o("ordersNo", order.getString("ordersNo"), "qrCode", "JMORDER:" + order.getString("ordersNo"),
                    "effective", String.valueOf(java.time.Duration.between(java.time.LocalDateTime.now(),
                            java.time.LocalDate.now().withDayOfYear(1).plusYears(1).atStartOfDay()).getSeconds()), "ordersGoods", items(order));
        });
        s.route("order/myBeautifulCase", r -> {
            JSONObject order = order(r, "ordersNo", "ordersNo");
            JSONObject c = order.getJSONObject("case");
            if (c == null) {
                throw fail("该订单暂无案例");
            }
            JSONObject item = order.getJSONArray("items").getJSONObject(0);
            JSONObject g = db.byId("goods", item.getString("goodsId"));
            JSONObject h = hospitalOf(g);
            JSONObject u = db.user(order.getString("userId"));
            return o("userName", u.getString("name"), "userImg", u.getString("avatar"), "goodsId", g.getString("id"), "goodsName", g.getString("name"),
                    "goodsImg", g.getString("image"), "salePrice", money(g.getDoubleValue("salePrice")), "oldPrice", money(g.getDoubleValue("oldPrice")),
                    "retentionNum", g.getString("sold"), "operationItem", typeName(g.getString("typeId")), "productGoods", g.getString("name"),
                    "hospital", h.getString("name"), "address", h.getString("address"), "num", item.getString("num"),
                    "content", c.getString("content"), "imgUrls", c.getString("imgUrls"), "createName", c.getString("createName"),
                    "createTime", c.getString("createTime"), "confirmTime", order.getString("appointTime"), "operationTime", order.getString("operationTime"));
        });
        s.route("ordersEvaluation/orderEvaluate", r -> {
            JSONObject order = order(r, "ordersId", "ordersId");
            JSONObject item = order.getJSONArray("items").getJSONObject(0);
            JSONObject d = doctor(item.getString("doctorId"));
            JSONObject h = db.byId("hospitals", item.getString("hospitalId"));
            return o("name", d == null ? "" : d.getString("name"), "avatar", d == null ? "" : d.getString("avatar"), "jobTitle", d == null ? "" : d.getString("jobTitle"),
                    "orgName", h.getString("name"), "alias", h.getString("alias"), "orgIcon", h.getString("image"));
        });
        s.route("ordersEvaluation/evaluation", r -> {
            JSONObject me = r.me();
            JSONObject order = order(r, "ordersId", "ordersId");
            if (order.getIntValue("status") != 5 || order.getBooleanValue("isFullIntegral")) {
                throw fail("订单完成后才能评价");
            }
            if (order.getBooleanValue("isEvaluate")) {
                throw fail("该订单已评价");
            }
            String goodsId = r.str("productId") == null ? order.getJSONArray("items").getJSONObject(0).getString("goodsId") : r.str("productId");
            need("goods", goodsId, "商品");
            db.list("evaluations").add(o("id", db.newId(), "goodsId", goodsId, "userId", me.getString("uid"), "ordersId", order.getString("ordersId"),
                    "effect", r.dbl("effect", 5), "major", r.dbl("major", 5), "service", r.dbl("service", 5), "environment", r.dbl("environment", 5),
                    "content", r.need("content", "请输入评价内容"), "time", Store.now(), "tagIds", new JSONArray()));
            order.put("isEvaluate", true);
            return "";
        });
        s.route("ordersEvaluation/orderEvaluateList", r -> {
            String goodsId = need("goods", r.str("goodsId"), "商品").getString("id");
            String tagId = r.str("tagId");
            List<JSONObject> rows = new ArrayList<>();
            Map<String, Integer> tagNum = new LinkedHashMap<>();
            double[] sum = new double[4];
            int n = 0;
            for (JSONObject e : newestFirst(db.list("evaluations"))) {
                if (!goodsId.equals(e.getString("goodsId"))) {
                    continue;
                }
                n++;
                String[] keys = {"effect", "major", "service", "environment"};
                for (int k = 0; k < 4; k++) {
                    sum[k] += e.getDoubleValue(keys[k]);
                }
                for (String t : ids(e, "tagIds")) {
                    tagNum.merge(t, 1, Integer::sum);
                }
                if (tagId == null || "-1".equals(tagId) || ids(e, "tagIds").contains(tagId)) {
                    JSONObject u = db.user(e.getString("userId"));
                    rows.add(o("id", e.getString("id"), "userName", u.getString("name"), "userImg", u.getString("avatar"),
                            "evaluateInfo", e.getString("content"), "evaluateTime", e.getString("time"), "effect", e.getString("effect"),
                            "maior", e.getString("major"), "service", e.getString("service"), "environment", e.getString("environment"),
                            "comprehensive", String.format("%.1f", average(e)),
                            "praiseNum", String.valueOf(db.count("praise4", e.getString("id"))), "replyNum", "0", "browseNum", e.getString("views")));
                }
            }
            List<JSONObject> tags = new ArrayList<>();
            for (JSONObject t : db.list("evaluationTags")) {
                tags.add(o("tagId", t.getString("tagId"), "tagName", t.getString("tagName"), "tagNum", String.valueOf(tagNum.getOrDefault(t.getString("tagId"), 0))));
            }
            JSONObject page = page(r, rows, "evaluateList", "pageNumber");
            double d = Math.max(1, n);
            page.putAll(o("tagList", tags, "effect", String.format("%.1f", sum[0] / d), "major", String.format("%.1f", sum[1] / d),
                    "service", String.format("%.1f", sum[2] / d), "environment", String.format("%.1f", sum[3] / d),
                    "compositeScore", String.format("%.1f", (sum[0] + sum[1] + sum[2] + sum[3]) / 4 / d)));
            return page;
        });
    }

    // ---- carts

    private JSONObject mainCart(JSONObject user) {
        for (JSONObject cart : db.list("carts")) {
            if (user.getString("uid").equals(cart.getString("userId")) && !cart.getBooleanValue("buyNow")) {
                return cart;
            }
        }
        JSONObject cart = o("id", db.newId(), "userId", user.getString("uid"), "buyNow", false, "details", new JSONArray());
        db.list("carts").add(cart);
        return cart;
    }

    /** The user's cart named by shopCartId (their main cart when none is named). */
    private JSONObject cart(ApiServer.Req r) {
        JSONObject me = r.me();
        if (r.str("shopCartId") == null) {
            return mainCart(me);
        }
        JSONObject cart = db.byId("carts", r.str("shopCartId"));
        if (cart == null || !me.getString("uid").equals(cart.getString("userId"))) {
            throw fail("购物车不存在");
        }
        return cart;
    }

    @SuppressWarnings("unchecked")
    private static List<JSONObject> details(JSONObject cart) {
        return (List<JSONObject>) (List<?>) cart.getJSONArray("details");
    }

    private static JSONObject detail(JSONObject cart, String id) {
        for (JSONObject d : details(cart)) {
            if (d.getString("id").equals(id)) {
                return d;
            }
        }
        throw fail("购物车中没有该项目");
    }

    private JSONObject orderable(String goodsId) {
        JSONObject g = need("goods", goodsId, "商品");
        if (g.getIntValue("productType") == 2) {
            throw fail("该项目暂不支持预约");
        }
        if (g.getIntValue("stock") <= 0) {
            throw fail("该项目已售罄");
        }
        return g;
    }

    /** The chosen doctor when the goods offers them, else the goods' first doctor (or none). */
    private String doctorFor(JSONObject g, String doctorId) {
        List<String> doctors = ids(g, "doctorIds");
        if (doctorId != null && !doctors.contains(doctorId)) {
            throw fail("该医生不提供此项目");
        }
        return doctorId != null ? doctorId : doctors.isEmpty() ? null : doctors.get(0);
    }

    /** Fills an order line's prices from its goods and doctor at the time it is made. */
    private JSONObject snapshot(JSONObject item) {
        JSONObject g = db.byId("goods", item.getString("goodsId"));
        JSONObject d = doctor(item.getString("doctorId"));
        item.putIfAbsent("price", g.getDoubleValue("salePrice"));
        item.putIfAbsent("reservations", g.getDoubleValue("reservations"));
        item.putIfAbsent("doctorFare", d == null ? 0 : d.getDoubleValue("serviceFee"));
        item.putIfAbsent("hospitalId", g.getString("hospitalId"));
        return item;
    }

    private JSONObject cartGroup(JSONObject cart) {
        Map<String, JSONObject> byHospital = new LinkedHashMap<>();
        double total = 0;
        int selected = 0;
        for (JSONObject d : details(cart)) {
            JSONObject g = db.byId("goods", d.getString("goodsId"));
            JSONObject doc = doctor(d.getString("doctorId"));
            JSONObject h = db.byId("hospitals", d.getString("hospitalId"));
            double line = g.getDoubleValue("salePrice") * d.getIntValue("num");
            if (d.getBooleanValue("selected")) {
                total += line;
                selected += d.getIntValue("num");
            }
            List<JSONObject> coupons = new ArrayList<>();
            for (JSONObject c : db.list("coupons")) {
                if (appliesTo(c, g)) {
                    coupons.add(o("couponId", c.getString("id"), "show", c.getString("name")));
                }
            }
            byHospital.computeIfAbsent(h.getString("id"), k -> o("hospitalId", k, "hospitalName", h.getString("name"), "goods", new JSONArray()))
                    .getJSONArray("goods").add(o("shopCartDetailId", d.getString("id"), "goodsId", g.getString("id"), "goodsName", g.getString("name"),
                    "imgUrl", g.getString("image"), "price", money(g.getDoubleValue("salePrice")), "num", d.getString("num"), "total", money(line),
                    "reservations", money(g.getDoubleValue("reservations")), "stock", g.getString("stock"), "selected", d.getBooleanValue("selected"),
                    "doctorId", d.getString("doctorId"), "doctorName", doc == null ? "" : doc.getString("name"),
                    "doctorHeadImg", doc == null ? "" : doc.getString("avatar"), "doctorFare", doc == null ? "0" : doc.getString("serviceFee"),
                    "coupon", coupons));
        }
        return o("shopCartId", cart.getString("id"), "list", new ArrayList<>(byHospital.values()), "total", money(total), "selectedNum", String.valueOf(selected));
    }

    /** Order lines of the selected cart details, with the doctor, hospital and insurance choices. */
    private List<JSONObject> items(JSONObject cart, ApiServer.Req r, boolean saving) {
        JSONObject doctors = json(r.str("selectDoctors"));
        JSONObject insurances = json(r.str("insuranceInfo"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject d : details(cart)) {
            if (!d.getBooleanValue("selected")) {
                continue;
            }
            JSONObject g = orderable(d.getString("goodsId"));
            if (d.getIntValue("num") > g.getIntValue("stock")) {
                throw fail(g.getString("name") + "库存不足");
            }
            JSONObject item = o("detailId", d.getString("id"), "goodsId", g.getString("id"), "num", d.getIntValue("num"),
                    "doctorId", doctors.containsKey(d.getString("id")) ? doctorFor(g, doctors.getString(d.getString("id"))) : d.getString("doctorId"),
                    "hospitalId", g.getString("hospitalId"));
            JSONObject insurance = insurances.getJSONObject(d.getString("id"));
            if (insurance != null && insurance.getBooleanValue("isInsurance") && g.getBooleanValue("isInsurance")) {
                // checkOrder takes the switch alone (the app then asks for the insured person); saving needs the person
                if (saving && (insurance.getString("name") == null || insurance.getString("cardNum") == null)) {
                    throw fail("请填写保单被保人信息");
                }
                item.put("insurance", insurance);
                item.put("premium", g.getDoubleValue("premium"));
            }
            items.add(snapshot(item));
        }
        if (items.isEmpty()) {
            throw fail("请选择要预约的项目");
        }
        return items;
    }

    private static JSONObject json(String text) {
        try {
            return text == null ? new JSONObject() : JSON.parseObject(text);
        } catch (RuntimeException e) {
            throw fail("参数格式错误");
        }
    }

    // ---- order amounts

    private static double sum(JSONObject order, String key, boolean perUnit) {
        double total = 0;
        for (Object o : order.getJSONArray("items")) {
            JSONObject i = (JSONObject) o;
            total += i.getDoubleValue(key) * (perUnit ? i.getIntValue("num") : 1);
        }
        return total;
    }

    private static double premium(JSONObject order) {
        return sum(order, "premium", false);
    }

    /** What is paid online first: deposits plus insurance. */
    private static double deposit(JSONObject order) {
        return sum(order, "reservations", true) + premium(order);
    }

    private static double retainage(JSONObject order) {
        return sum(order, "price", true) - sum(order, "reservations", true);
    }

    private static double doctorFare(JSONObject order) {
        return sum(order, "doctorFare", false);
    }

    /** What is left after the deposit: the rest of the price plus the doctors' fees. */
    private static double tail(JSONObject order) {
        return retainage(order) + doctorFare(order);
    }

    private static JSONObject integralInfo(JSONObject user, double due) {
        double most = Math.min(user.getIntValue("integral") / 100.0, Math.floor(due * 0.1));
        return o("avaIntegral", user.getString("integral"), "avaIntegralDe", money(most), "totalIntegral", user.getString("integral"),
                "integral", String.valueOf((int) (most * 100)), "isDisableIntegral", most <= 0);
    }

    /** Red envelope and integral (100 = 1 yuan, at most 10%) taken off an amount due. */
    private Map<String, Double> deduct(JSONObject user, JSONObject order, double due, boolean useIntegral, String redId) {
        double red = 0;
        if (redId != null) {
            JSONObject uc = null;
            for (JSONObject c : usableCoupons(user.getString("uid"), order)) {
                uc = c.getString("id").equals(redId) ? c : uc;
            }
            if (uc == null) {
                throw fail("该红包不可用");
            }
            red = Math.min(due, db.byId("coupons", uc.getString("couponId")).getDoubleValue("amount"));
        }
        double integral = useIntegral ? Math.min(user.getIntValue("integral") / 100.0, Math.floor((due - red) * 0.1)) : 0;
        Map<String, Double> pay = new LinkedHashMap<>();
        pay.put("red", red);
        pay.put("integral", integral);
        pay.put("pay", Math.max(0, due - red - integral));
        return pay;
    }

    private void charge(JSONObject user, JSONObject order, Map<String, Double> pay, String redId, String what) {
        addBalance(user, -pay.get("pay"), what, 3, order.getString("ordersNo"));
        if (pay.get("integral") > 0) {
            addIntegral(user, -(int) Math.round(pay.get("integral") * 100), what + "抵扣");
        }
        if (pay.get("red") > 0) {
            JSONObject uc = db.byId("userCoupons", redId);
            uc.put("isUsed", true);
            uc.put("usedTime", Store.now());
        }
    }

    /** Stock goes down and the sold count up once an order is paid. */
    private void sell(JSONObject order) {
        for (Object o : order.getJSONArray("items")) {
            JSONObject i = (JSONObject) o;
            JSONObject g = db.byId("goods", i.getString("goodsId"));
            g.put("stock", g.getIntValue("stock") - i.getIntValue("num"));
            g.put("sold", g.getIntValue("sold") + i.getIntValue("num"));
        }
    }

    // ---- orders

    private static JSONObject unpaid(JSONObject order) {
        if (order.getIntValue("status") != 0) {
            throw fail(order.getIntValue("status") == 1 ? "订单已取消" : "订单已支付");
        }
        return order;
    }

    /** Orders the pay screen takes: unpaid (the deposit is due) or with the tail money due. */
    private static JSONObject payable(JSONObject order) {
        return order.getIntValue("status") == 4 ? order : unpaid(order);
    }

    private static double due(JSONObject order) {
        return order.getIntValue("status") == 4 ? tail(order) : deposit(order);
    }

    private static void tailPaid(JSONObject order, Map<String, Double> pay) {
        order.putAll(o("status", 5, "tailPaid", true, "tailPayTime", Store.now(), "payTotal", order.getDoubleValue("payTotal") + pay.get("pay"),
                "redDeduction", order.getDoubleValue("redDeduction") + pay.get("red"),
                "integralDeduction", order.getDoubleValue("integralDeduction") + pay.get("integral")));
    }

    private static JSONObject tailDue(JSONObject order) {
        if (order.getIntValue("status") != 4) {
            throw fail("该订单当前无需支付尾款");
        }
        return order;
    }

    private JSONObject prepayOrder(ApiServer.Req r) {
        JSONObject order = order(r, "orderNo", "ordersNo");
        if (order.getIntValue("status") != 0 && order.getIntValue("status") != 4) {
            throw fail("订单状态已变化，请刷新");
        }
        return order;
    }

    private double prepayTotal(ApiServer.Req r, JSONObject order) {
        return deduct(r.me(), order, due(order), r.bool("useIntegral"), r.str("redId")).get("pay");
    }

    private static boolean refunding(JSONObject order) {
        return order.containsKey("refundStatus") && order.getIntValue("refundStatus") != 2;
    }

    /** OrderResult: the amount still to pay (or just paid) and the balance left. */
    private static JSONObject result(JSONObject order, JSONObject user, double payTotal) {
        return o("ordersId", order.getString("ordersId"), "ordersNo", order.getString("ordersNo"), "payTotal", money(payTotal),
                "balance", money(user.getDoubleValue("balance")), "payTime", Store.now());
    }

    /** Status filters of the order tabs: 0 all, 1 unpaid, 2 to use, 3 to evaluate, 6 to write a diary, 8 refunds. */
    private JSONObject orderPage(ApiServer.Req r, int filter) {
        String uid = r.me().getString("uid");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject order : newestFirst(db.list("orders"))) {
            int status = order.getIntValue("status");
            boolean done = status == 5 && !order.getBooleanValue("isFullIntegral");
            boolean keep = filter == 8 ? order.containsKey("refundStatus")
                    : status != 1 && !refunding(order) && (filter == 0 || (filter == 1 && status == 0) || (filter == 2 && (status == 2 || status == 3))
                    || (filter == 3 && done && !order.getBooleanValue("isEvaluate")) || (filter == 6 && done && !order.getBooleanValue("isDiary")));
            if (uid.equals(order.getString("userId")) && keep) {
                rows.add(listItem(order));
            }
        }
        return page(r, rows, "list", "pageNumber");
    }

    /** The order lines as OrderGoods, joined with goods, doctor and hospital. */
    private List<JSONObject> items(JSONObject order) {
        List<JSONObject> out = new ArrayList<>();
        for (Object o : order.getJSONArray("items")) {
            JSONObject i = (JSONObject) o;
            JSONObject g = db.byId("goods", i.getString("goodsId"));
            JSONObject d = doctor(i.getString("doctorId"));
            JSONObject h = db.byId("hospitals", i.getString("hospitalId"));
            double reservations = i.getDoubleValue("reservations");
            out.add(o("shopCartDetailId", i.getString("detailId"), "goodsId", g.getString("id"), "goodsName", g.getString("name"), "imgUrl", g.getString("image"),
                    "goodsNum", i.getString("num"), "price", money(i.getDoubleValue("price")), "reservations", money(reservations),
                    "totalReservations", money(reservations * i.getIntValue("num")),
                    "retainage", money((i.getDoubleValue("price") - reservations) * i.getIntValue("num")), "doctorFare", money(i.getDoubleValue("doctorFare")),
                    "productTypeId", g.getString("typeId"), "integral", g.getString("integralAmount"),
                    "doctorId", i.getString("doctorId"), "doctorName", d == null ? "" : d.getString("name"), "doctorNickname", d == null ? "" : d.getString("nickName"),
                    "doctorHeadImg", d == null ? "" : d.getString("avatar"), "hospitalId", h.getString("id"), "hospitalName", h.getString("name"),
                    "hospitalAddress", h.getString("address"), "hospitalTelephone", h.getString("telephone"),
                    "supportInsurance", g.getBooleanValue("isInsurance"), "isInsurance", i.containsKey("insurance"), "insurances", i.get("insurance"),
                    "premium", money(g.getDoubleValue("premium")), "maxIndemnity", g.getBooleanValue("isInsurance") ? "100000" : "0"));
        }
        return out;
    }

    private List<JSONObject> hospitals(List<JSONObject> items) {
        Map<String, JSONObject> byHospital = new LinkedHashMap<>();
        for (JSONObject g : items) {
            JSONObject h = db.byId("hospitals", g.getString("hospitalId"));
            JSONObject group = byHospital.computeIfAbsent(h.getString("id"), k -> o("hospitalId", k, "hospitalName", h.getString("name"),
                    "isSelf", "1".equals(h.getString("orgType")), "goods", new JSONArray()));
            group.getJSONArray("goods").add(g);
            group.put("goodsList", group.get("goods"));
        }
        return new ArrayList<>(byHospital.values());
    }

    private JSONObject listItem(JSONObject order) {
        int status = order.getIntValue("status");
        JSONObject h = db.byId("hospitals", order.getJSONArray("items").getJSONObject(0).getString("hospitalId"));
        JSONObject u = db.user(order.getString("userId"));
        return o("ordersId", order.getString("ordersId"), "ordersNo", order.getString("ordersNo"), "status", String.valueOf(status),
                "statusDes", STATUS[status], "goods", items(order), "hospital_id", h.getString("id"), "hospitalName", h.getString("name"),
                "hospitalAddress", h.getString("address"), "isSelf", "1".equals(h.getString("orgType")), "appoint_time", order.getString("appointTime"),
                "payTotal", money(order.getDoubleValue("payTotal")), "needPayTotal", money(status == 0 ? deposit(order) : status == 4 ? tail(order) : 0),
                "reservations", money(deposit(order)), "retainage", money(tail(order)), "integral", order.getString("integral"),
                "isFullIntegral", order.getBooleanValue("isFullIntegral"), "isCase", order.containsKey("case"),
                "isDiary", order.getBooleanValue("isDiary"), "isEvaluate", order.getBooleanValue("isEvaluate"),
                "showCancel", status == 0, "showRefund", (status == 2 || status == 3) && !refunding(order),
                "refundStatus", order.getString("refundStatus"), "refundAmt", order.containsKey("refundAmt") ? money(order.getDoubleValue("refundAmt")) : null,
                "refundDes", refundDes(order), "payRetainageTime", order.getString("tailPayTime"),
                "userInfo", o("headImg", u.getString("avatar"), "nikename", u.getString("name")));
    }

    private static String refundDes(JSONObject order) {
        return !order.containsKey("refundStatus") ? null : new String[]{"退款审核中", "退款成功", "退款已拒绝", "退款中"}[order.getIntValue("refundStatus")];
    }

    private JSONObject ordersInfo(JSONObject order) {
        int status = order.getIntValue("status");
        return o("ordersId", order.getString("ordersId"), "ordersNo", order.getString("ordersNo"), "status", String.valueOf(status), "statusDes", STATUS[status],
                "phone", order.getString("phone"), "dealTime", order.getString("createTime"), "payType", order.getString("payType"),
                "pay_reservations_time", order.getString("payTime"), "pay_retainage_time", order.getString("tailPayTime"),
                "confirm_appoint_time", order.getString("appointTime"), "hospital_confirm_time", order.getString("appointTime"),
                "operation_time", order.getString("operationTime"), "exam_time", order.getString("operationTime"), "appointConfirmPerson", "医院客服",
                "total", money(tail(order)), "totalMoney", money(sum(order, "price", true) + doctorFare(order) + premium(order)),
                "prePayTotal", money(deposit(order)), "reservations", money(sum(order, "reservations", true)), "retainage", money(retainage(order)),
                "doctorFare", money(doctorFare(order)), "premium", money(premium(order)), "payTotal", money(order.getDoubleValue("payTotal")),
                "redDeduction", money(order.getDoubleValue("redDeduction")), "integralDeduction", money(order.getDoubleValue("integralDeduction")),
                "refundStatus", order.getString("refundStatus"), "refundDes", refundDes(order),
                "refundAmt", order.containsKey("refundAmt") ? money(order.getDoubleValue("refundAmt")) : null,
                "walletRefundAmt", order.getIntValue("refundStatus") == 1 ? money(order.getDoubleValue("refundAmt")) : "0.00", "otherRefundAmt", "0.00",
                "refund_success_time", order.getString("refundSuccessTime"), "remark", order.getString("remark"),
                "address", order.getString("address"), "addressName", order.getString("addressName"),
                "isCase", order.containsKey("case"), "isDiary", order.getBooleanValue("isDiary"), "isEvaluate", order.getBooleanValue("isEvaluate"),
                "isFullIntegral", order.getBooleanValue("isFullIntegral"), "showCancel", status == 0,
                "showRefund", (status == 2 || status == 3) && !refunding(order));
    }
}
