/*
 * Stand-in for the app's API server: userAccount/* (wallet, bank card, pay password, withdraw),
 * integralAccount/*, luckDraw/* (integral draw, sign-in) and userTask/list.
 */
package standin.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves the wallet, bank card, pay password, integral, lucky draw, sign-in and task paths from
 * the in-memory Store. Balances, cards, integral and prize records change only in memory, and no
 * bank or payment service is contacted.
 */
class WalletApi extends Module {

    WalletApi(Store db) {
        super(db);
    }

    @Override
    void register(ApiServer s) {
        s.route("userAccount/bankInfo", r -> {
            String cardNo = cardNo(r);
            JSONObject bank = bank(cardNo);
            return o("cardNo", cardNo, "bankName", bank.getString("bankName"), "cardType", bank.getString("cardType"), "icon", bank.getString("icon"));
        });
        s.route("userAccount/zjBinCardSend", r -> {
            r.me();
            bank(cardNo(r));
            r.need("username", "请输入持卡人姓名");
            r.need("idCard", "请输入身份证号");
            // The reserved-phone code comes from Store.newCode, which prints and returns it; no
            // SMS goes to the bank's phone. The holder's name and ID number must be present but
            // are not checked against any bank.
            return db.newCode(r.need("telephone", "请输入银行预留手机号"));
        });
        s.route("userAccount/bindCard", r -> {
            JSONObject me = r.me();
            String cardNo = cardNo(r);
            JSONObject bank = bank(cardNo);
            String phone = r.need("telephone", "请输入银行预留手机号");
            code(r, phone);
            db.list("bankCards").remove(card(me));
            db.list("bankCards").add(o("id", db.newId(), "userId", me.getString("uid"), "cardNo", cardNo, "bankName", bank.getString("bankName"),
                    "icon", bank.getString("icon"), "name", r.need("username", "请输入持卡人姓名"), "idCard", r.need("idCard", "请输入身份证号"), "phone", phone));
            return "";
        });
        s.route("userAccount/removeCard", r -> {
            JSONObject card = card(r.me());
            if (card == null || (r.str("bankCardNo") != null && !r.str("bankCardNo").equals(card.getString("cardNo")))) {
                throw fail("未绑定该银行卡");
            }
            db.list("bankCards").remove(card);
            return "";
        });
        s.route("userAccount/list", r -> {
            JSONObject me = r.me();
            List<JSONObject> details = new ArrayList<>();
            for (JSONObject w : newestFirst(db.list("walletLog"))) {
                if (me.getString("uid").equals(w.getString("userId"))) {
                    details.add(o("id", w.getString("id"), "name", w.getString("name"), "money", money(w.getDoubleValue("money")),
                            "isAddAmount", w.getIntValue("isAddAmount"), "type", w.getString("type"), "handleTime", w.getString("time")));
                }
            }
            JSONObject page = page(r, details, "details", "pageNumber");
            page.put("totalMoney", money(me.getDoubleValue("balance")));
            page.put("showWithdrwaButton", me.getDoubleValue("balance") > 0);
            page.put("withdrwaDesc", "最低提现金额" + db.one("withdraw").getString("minAmount") + "元");
            return page;
        });
        s.route("userAccount/accountDetail", r -> {
            JSONObject me = r.me();
            JSONObject w = db.byId("walletLog", r.need("id", "明细不存在"));
            if (w == null || !me.getString("uid").equals(w.getString("userId"))) {
                throw fail("明细不存在");
            }
            return o("amount", money(w.getDoubleValue("money")), "time", w.getString("time"), "status", w.getString("status"),
                    "bankCardNo", w.getString("bankCardNo"), "bankName", w.getString("bankName"), "ordersNo", w.getString("ordersNo"),
                    "ordersTime", w.getString("time"), "shareTime", w.getString("time"), "userName", me.getString("name"), "userImg", me.getString("avatar"));
        });
        s.route("userAccount/withdrawPage", r -> {
            JSONObject me = r.me();
            JSONObject card = card(me);
            JSONObject info = o("amount", money(me.getDoubleValue("balance")), "minAmount", db.one("withdraw").getString("minAmount"),
                    "bankCardNo", "", "telephone", me.getString("phone"));
            if (card != null) {
                info.putAll(o("bankCardId", card.getString("id"), "bankCardNo", card.getString("cardNo"), "bankName", card.getString("bankName"),
                        "bankIcon", card.getString("icon"), "username", card.getString("name"), "idCard", card.getString("idCard"), "telephone", card.getString("phone")));
            }
            return info;
        });
        s.route("userAccount/withdraw", r -> {
            JSONObject me = r.me();
            JSONObject card = card(me);
            if (card == null || !card.getString("id").equals(r.str("bankCardId"))) {
                throw fail("请先绑定银行卡");
            }
            double amount = r.dbl("amount", 0);
            if (amount < db.one("withdraw").getDoubleValue("minAmount")) {
                throw fail("提现金额不能低于" + db.one("withdraw").getString("minAmount") + "元");
            }
            if (amount > me.getDoubleValue("balance")) {
                throw fail("余额不足");
            }
            // The amount leaves the balance at once, and the log entry is marked 审核中. No route in
            // this class pays the amount out or changes that status afterwards.
            addBalance(me, -amount, "提现", 1, "").putAll(o("status", "审核中", "bankCardNo", card.getString("cardNo"), "bankName", card.getString("bankName")));
            return "";
        });
        s.route("userAccount/isSetPayPsw", r -> o("isSetPayPsw", r.me().getString("payPassword") != null));
        s.route("userAccount/checkPayPsw", r -> {
            checkPayPassword(r.me(), r.str("psw"));
            return "";
        });
        s.route("userAccount/modifyPayPsw", r -> {
            JSONObject me = r.me();
            if (me.getString("payPassword") != null) {
                checkPayPassword(me, r.str("oldPsw"));
            }
            String psw = r.need("newPsw", "请输入新支付密码");
            if (!psw.matches("\\d{6}")) {
                throw fail("支付密码为6位数字");
            }
            if (!psw.equals(r.str("newPswRe"))) {
                throw fail("两次输入的支付密码不一致");
            }
            me.put("payPassword", psw);
            return "";
        });
        s.route("integralAccount/detailList", r -> {
            JSONObject me = r.me();
            Map<String, List<JSONObject>> byDay = new LinkedHashMap<>();
            int income = 0, expend = 0;
            for (JSONObject log : newestFirst(db.list("integralLog"))) {
                if (me.getString("uid").equals(log.getString("userId"))) {
                    int amount = log.getIntValue("amount");
                    income += Math.max(0, amount);
                    expend -= Math.min(0, amount);
                    byDay.computeIfAbsent(log.getString("time").substring(0, 10), k -> new ArrayList<>())
                            .add(o("amount", String.valueOf(amount), "remark", log.getString("remark")));
                }
            }
            List<JSONObject> days = new ArrayList<>();
            byDay.forEach((day, items) -> days.add(o("createTime", day, "items", items)));
            JSONObject page = page(r, days, "details", "pageNumber");
            page.putAll(o("totalAmount", me.getString("integral"), "sumIncome", String.valueOf(income), "sumExpend", String.valueOf(expend), "maxProportion", "0.1"));
            return page;
        });
        s.route("integralAccount/exchangeCoupon", r -> {
            JSONObject me = r.me();
            JSONObject coupon = need("coupons", r.str("couponId"), "红包");
            int cost = coupon.getIntValue("integral");
            if (cost <= 0) {
                throw fail("该红包不能用积分兑换");
            }
            if (me.getIntValue("integral") < cost) {
                throw fail("积分不足");
            }
            addIntegral(me, -cost, "兑换" + coupon.getString("name"));
            giveCoupon(me, coupon);
            return "";
        });
        s.route("luckDraw/integralDrawList", r -> {
            JSONObject me = r.me();
            return o("prizes", prizes("prizes"), "remainIntegral", me.getString("integral"), "remainTimes", String.valueOf(remainTimes(me)),
                    "maxIntegralTime", db.one("drawRule").getString("integral"));
        });
        s.route("luckDraw/integralLottery", r -> {
            JSONObject me = r.me();
            int cost = db.one("drawRule").getIntValue("integral");
            if (remainTimes(me) <= 0) {
                throw fail("今日抽奖次数已用完");
            }
            if (me.getIntValue("integral") < cost) {
                throw fail("积分不足");
            }
            addIntegral(me, -cost, "积分抽奖");
            JSONObject prize = draw(me, "积分抽奖", "prizes");
            return o("isDrawn", !"4".equals(prize.getString("prizeType")), "prizeId", prize.getString("prizeId"),
                    "seq", db.list("prizes").indexOf(prize) + 1, "remainIntegral", me.getString("integral"), "remainTimes", String.valueOf(remainTimes(me)));
        });
        s.route("luckDraw/recordList", r -> {
            JSONObject me = r.me();
            List<JSONObject> records = new ArrayList<>();
            for (JSONObject rec : newestFirst(db.list("prizeRecords"))) {
                if (me.getString("uid").equals(rec.getString("userId")) && !rec.getBooleanValue("blank")) {
                    records.add(rec);
                }
            }
            return page(r, records, "recordList", "pageNumber");
        });
        s.route("luckDraw/toSign", r -> signInfo(r.me(), null));
        s.route("luckDraw/sign", r -> {
            JSONObject me = r.me();
            List<String> dates = ids(me, "signDates");
            if (dates.contains(Store.today())) {
                throw fail("今天已经签到过了");
            }
            dates.add(Store.today());
            me.put("signDates", dates);
            addIntegral(me, db.one("drawRule").getIntValue("signIntegral"), "签到");
            return signInfo(me, draw(me, "签到抽奖", "signPrizes"));
        });
        s.route("luckDraw/signRemind", r -> {
            r.me().put("signRemind", r.bool("signRemind"));
            return "";
        });
        s.route("userTask/list", r -> {
            JSONObject me = r.me();
            List<JSONObject> tasks = new ArrayList<>();
            int finished = 0, todayTotal = 0, todayGot = 0;
            for (JSONObject t : db.list("userTasks")) {
                int done = Math.min(t.getIntValue("amount"), doneToday(me.getString("uid"), t.getString("action")));
                finished += done >= t.getIntValue("amount") ? 1 : 0;
                todayTotal += t.getIntValue("integral") * t.getIntValue("amount");
                todayGot += t.getIntValue("integral") * done;
                JSONObject task = new JSONObject(true);
                task.putAll(t);
                task.putAll(o("taskName", t.getString("name"), "schedule", done, "taskStatus", done >= t.getIntValue("amount") ? 1 : 0,
                        "status", done >= t.getIntValue("amount") ? "1" : "0"));
                tasks.add(task);
            }
            return o("result", o("userName", me.getString("name"), "sex", me.getIntValue("sex"), "avatar", me.getString("avatar"),
                    "user_level", level(me).getString("name"), "integralTotal", String.valueOf(todayTotal), "integration_total", me.getString("integral"),
                    "integralAmount", String.valueOf(todayGot), "awardAmount", db.one("invite").getString("award"), "continuousDays", String.valueOf(streak(me)),
                    "finishNum", String.valueOf(finished), "taskNum", String.valueOf(tasks.size()), "taskList", tasks));
        });
    }

    private static String cardNo(ApiServer.Req r) {
        String cardNo = r.need("bankCardNo", "请输入银行卡号").replace(" ", "");
        if (!cardNo.matches("\\d{16,19}")) {
            throw fail("银行卡号格式不正确");
        }
        return cardNo;
    }

    private JSONObject bank(String cardNo) {
        // The bank and card type come from the prefix table in the data file's banks list, and the
        // first prefix that matches wins. No card-issuer lookup is made.
        for (JSONObject b : db.list("banks")) {
            if (cardNo.startsWith(b.getString("prefix"))) {
                return b;
            }
        }
        throw fail("暂不支持该银行的银行卡");
    }

    private JSONObject card(JSONObject user) {
        return db.find("bankCards", "userId", user.getString("uid"));
    }

    static void checkPayPassword(JSONObject user, String psw) {
        if (user.getString("payPassword") == null) {
            throw fail("请先设置支付密码");
        }
        if (!user.getString("payPassword").equals(psw)) {
            throw fail("支付密码错误");
        }
    }

    /** The prizes of a wheel: "prizes" (the integral shop's eight slots) or "signPrizes" (sign-in's six). */
    private List<JSONObject> prizes(String wheel) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : db.list(wheel)) {
            out.add(o("prizeId", p.getString("prizeId"), "prizeName", p.getString("prizeName"), "prizeImg", p.getString("prizeImg"),
                    "prizeType", p.getString("prizeType"), "value", p.getString("value"), "integral", db.one("drawRule").getString("integral")));
        }
        return out;
    }

    private int remainTimes(JSONObject user) {
        int used = 0;
        for (JSONObject rec : db.list("prizeRecords")) {
            used += user.getString("uid").equals(rec.getString("userId")) && "积分抽奖".equals(rec.getString("luckDrawName"))
                    && rec.getString("createTime").startsWith(Store.today()) ? 1 : 0;
        }
        return Math.max(0, db.one("drawRule").getIntValue("maxTimes") - used);
    }

    /** Picks a prize by weight, hands it to the user and records it. */
    private JSONObject draw(JSONObject user, String drawName, String wheel) {
        int total = 0;
        for (JSONObject p : db.list(wheel)) {
            total += p.getIntValue("weight");
        }
        int pick = (int) (Math.random() * total);
        JSONObject prize = db.list(wheel).get(0);
        for (JSONObject p : db.list(wheel)) {
            prize = p;
            if ((pick -= p.getIntValue("weight")) < 0) {
                break;
            }
        }
        String couponId = "";
        if ("1".equals(prize.getString("prizeType"))) {
            addIntegral(user, prize.getIntValue("value"), drawName + "奖励");
        } else if ("2".equals(prize.getString("prizeType"))) {
            giveCoupon(user, need("coupons", prize.getString("value"), "红包"));
            couponId = prize.getString("value");
        }
        db.list("prizeRecords").add(o("id", db.newId(), "userId", user.getString("uid"), "luckDrawName", drawName, "name", prize.getString("prizeName"),
                "image", prize.getString("prizeImg"), "value", prize.getString("value"), "couponId", couponId, "createTime", Store.now(),
                "maxIntegralTime", db.one("drawRule").getString("integral"), "blank", "4".equals(prize.getString("prizeType"))));
        return prize;
    }

    /** Days signed in a row, ending today or yesterday. */
    private int streak(JSONObject user) {
        List<String> dates = ids(user, "signDates");
        long day = System.currentTimeMillis();
        if (!dates.contains(Store.today())) {
            day -= 86400000L;
        }
        int n = 0;
        while (dates.contains(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(day - n * 86400000L)))) {
            n++;
        }
        return n;
    }

    private JSONObject signInfo(JSONObject user, JSONObject prize) {
        int streak = streak(user);
        List<String> days = new ArrayList<>();
        for (int i = 1; i <= 7; i++) {
            days.add(i + "天");
        }
        List<String> roll = new ArrayList<>();
        for (JSONObject rec : newestFirst(db.list("prizeRecords"))) {
            JSONObject u = db.user(rec.getString("userId"));
            if (roll.size() < 5 && u != null && !rec.getBooleanValue("blank")) {
                roll.add(u.getString("name") + " 抽中了 " + rec.getString("name"));
            }
        }
        return o("isSign", ids(user, "signDates").contains(Store.today()), "location", streak == 0 ? -1 : (streak - 1) % 7,
                "day", "已连续签到" + streak + "天", "days", days, "totalIntegral", user.getString("integral"),
                "signRemind", user.getBooleanValue("signRemind"), "prizes", prizes("signPrizes"), "rollList", roll, "upImg", "img/sign_up.png",
                "signDesc1", "每日签到送" + db.one("drawRule").getString("signIntegral") + "积分", "signDesc2", "签到后可抽奖一次",
                "prizeId", prize == null ? "" : prize.getString("prizeId"));
    }

    /** How often the user did a task's action today. */
    private int doneToday(String uid, String action) {
        String today = Store.today();
        switch (action) {
            case "TASK_TYPE_DAILY_LOGIN":
                return today.equals(db.user(uid).getString("lastLogin")) ? 1 : 0;
            case "TASK_TYPE_DAIRY_PUBLISH":
                return countToday("diaries", "createTime", uid, null);
            case "TASK_TYPE_ARTICLE_PUBLISH":
                return countToday("notes", "createTime", uid, null);
            case "TASK_TYPE_DAIRY_COMMENT":
                return countToday("replies", "time", uid, 2);
            case "TASK_TYPE_ARTICLE_COMMENT":
                return countToday("replies", "time", uid, 1);
            case "TASK_TYPE_SHARE":
                return countToday("shares", "time", uid, null);
            case "TASK_TYPE_USER_ATTENTION":
                int n = 0;
                for (JSONObject m : db.list("marks")) {
                    n += "followUser".equals(m.getString("kind")) && uid.equals(m.getString("userId")) && m.getString("time").startsWith(today) ? 1 : 0;
                }
                return n;
            default:
                return 0;
        }
    }

    private int countToday(String collection, String timeKey, String uid, Integer type) {
        int n = 0;
        for (JSONObject item : db.list(collection)) {
            n += uid.equals(item.getString("userId")) && String.valueOf(item.getString(timeKey)).startsWith(Store.today())
                    && (type == null || type == item.getIntValue("type")) ? 1 : 0;
        }
        return n;
    }
}
