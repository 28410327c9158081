/*
 * Stand-in for the app's API server: diary/*, post/*, userReply/* and userPraise/save (diary
 * books and their diaries, notes, videos, classes, tags, comments, praise, favourites, browse
 * history, reports and black lists). Diary and note content is the JSON array of
 * {text, pictrue, video, width, height} blocks that the app writes and reads.
 */
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class DiaryApi extends Module {

    DiaryApi(Store db) {
        super(db);
    }

    @Override
    void register(ApiServer s) {
        s.route("diary/beautifulDiaryList", r -> {
            String diaryType = r.str("diaryType");
            String city = r.str("city");
            return diaryPage(r, d -> {
                JSONObject book = book(d);
                JSONObject h = db.byId("hospitals", book.getString("hospitalId"));
                return typeOk(book, r.str("product_type_id"))
                        && (r.str("product_id") == null || r.str("product_id").equals(book.getString("productId")))
                        && (r.str("doctorId") == null || r.str("doctorId").equals(book.getString("doctorId")))
                        && (r.str("product_type_diary_tag_id") == null || ids(d, "tagIds").contains(r.str("product_type_diary_tag_id")))
                        && (diaryType == null || "2".equals(diaryType) || ("1".equals(diaryType) ? book.getBooleanValue("refined") : ids(d, "tagIds").contains(diaryType)))
                        && (city == null || city.contains("全") || (h != null && (h.getString("city").contains(city) || city.contains(h.getString("city").replace("市", "")))));
            });
        });
        s.route("diary/diaryListByTag", r -> diaryPage(r, d -> ids(d, "tagIds").contains(r.need("tagId", "话题不存在"))));
        s.route("diary/userDiaryDetailList", r -> diaryPage(r, d -> d.getString("userId").equals(r.need("userId", "用户不存在"))));
        s.route("diary/viewList", r -> markedPage(r, "viewDiary", "diaries", "diaryDetail"));
        s.route("diary/favList", r -> markedPage(r, "favDiary", "diaries", "diaryDetail"));
        s.route("post/viewList", r -> markedPage(r, "viewNote", "notes", "result"));
        s.route("post/favList", r -> markedPage(r, "favNote", "notes", "result"));
        s.route("post/delView", r -> {
            String uid = r.me().getString("uid");
            String id = r.need("id", "浏览记录不存在");
            if (!db.removeMark("viewDiary", uid, id) && !db.removeMark("viewNote", uid, id)) {
                throw fail("浏览记录不存在");
            }
            return "";
        });
        s.route("diary/fav", r -> {
            JSONObject item = article(r.str("id"));
            db.addMark(isNote(item) ? "favNote" : "favDiary", r.me().getString("uid"), item.getString("id"));
            return "收藏成功";
        });
        s.route("diary/delFav", r -> {
            JSONObject item = article(r.str("id"));
            if (!db.removeMark(isNote(item) ? "favNote" : "favDiary", r.me().getString("uid"), item.getString("id"))) {
                throw fail("尚未收藏");
            }
            return "取消收藏成功";
        });
        s.route("diary/refinedlList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject book : db.list("diaryBooks")) {
                if (!book.getBooleanValue("refined")) {
                    continue;
                }
                JSONObject latest = null;
                for (JSONObject d : db.list("diaries")) {
                    latest = book.getString("id").equals(d.getString("diaryId")) && visible(d, r.uid()) ? d : latest;
                }
                if (latest != null) {
                    JSONObject card = diaryCard(latest);
                    card.putAll(o("essence_addre", 1, "content", latest.getString("contentTxt"), "praise_num", count("praise2", latest),
                            "views_num", latest.getIntValue("views"), "reply_num", replies(latest.getString("id")).size()));
                    out.add(card);
                }
            }
            return o("result", out);
        });
        s.route("diary/postListByTag", r -> notePage(r, n -> ids(n, "tagIds").contains(r.need("tagId", "话题不存在"))));
        s.route("post/postList", r -> notePage(r, n -> (r.str("userId") == null || r.str("userId").equals(n.getString("userId")))
                && (r.str("doctorId") == null || r.str("doctorId").equals(n.getString("userId")))));
        s.route("diary/videoList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject item : newestFirst(articles())) {
                if (item.getBooleanValue("isVideo") && visible(item, r.uid()) && (r.str("tagId") == null || ids(item, "tagIds").contains(r.str("tagId")))) {
                    JSONObject card = isNote(item) ? noteCard(item) : diaryCard(item);
                    card.put("type", isNote(item) ? 1 : 2);
                    card.put("postName", isNote(item) ? item.getString("postName") : typeNames(ids(book(item), "typeIds")) + "日记");
                    out.add(card);
                }
            }
            JSONObject page = page(r, out, "result", "pageNumber");
            page.put("channel", 2);
            return page;
        });
        s.route("diary/diaryTagList", r -> {
            List<String> bookTypes = r.str("diaryId") == null ? null : ids(need("diaryBooks", r.str("diaryId"), "日记本"), "typeIds");
            List<JSONObject> tags = new ArrayList<>();
            for (JSONObject t : db.list("tags")) {
                boolean ofBook = bookTypes == null;
                for (String type : bookTypes == null ? new ArrayList<String>() : bookTypes) {
                    ofBook |= typeMatches(type, t.getString("typeId")) || typeMatches(t.getString("typeId"), type);
                }
                if (ofBook && contains(t.getString("name"), r.str("tagName"))) {
                    tags.add(o("id", t.getString("id"), "name", t.getString("name")));
                }
            }
            return o("diaryTag", tags);
        });
        s.route("diary/show", r -> {
            JSONObject book = need("diaryBooks", r.str("id"), "日记本");
            JSONObject author = db.user(book.getString("userId"));
            JSONObject g = db.byId("goods", book.getString("productId"));
            JSONObject d = doctor(book.getString("doctorId"));
            JSONObject eval = null;
            for (JSONObject e : db.list("evaluations")) {
                eval = g != null && g.getString("id").equals(e.getString("goodsId")) && author.getString("uid").equals(e.getString("userId")) ? e : eval;
            }
            JSONObject h = db.byId("hospitals", book.getString("hospitalId"));
            return o("diary", o("createTimeString", book.getString("createTime"), "diaryDetailNum", String.valueOf(bookDiaries(book).size()),
                            "img1", book.getString("img1"), "img2", book.getString("img2"), "img3", book.getString("img3"), "imgNum", "3"),
                    "diaryProductType", named(ids(book, "typeIds"), "productTypes"),
                    "ordersEvaluation", o("compositeScore", eval == null ? "5.0" : String.format("%.1f", average(eval)), "content", eval == null ? "" : eval.getString("content")),
                    "product", g == null ? null : o("id", g.getString("id"), "productName", g.getString("name"), "imgUrl", g.getString("image"),
                            "salePrice", money(g.getDoubleValue("salePrice")), "oldPrice", money(g.getDoubleValue("oldPrice")), "retentionNum", g.getString("sold"),
                            "hospitalName", h == null ? "" : h.getString("name"), "doctorShow", d == null ? "" : d.getString("name")),
                    "user", o("userId", author.getString("uid"), "userName", author.getString("name"), "userImg", author.getString("avatar"),
                            "userLev", level(author).getString("name"), "userLevelUrl", level(author).getString("icon"),
                            "isAttention", db.has("followUser", r.uid(), author.getString("uid"))));
        });
        s.route("diary/showList", r -> {
            JSONObject book = need("diaryBooks", r.str("id"), "日记本");
            List<JSONObject> diaries = bookDiaries(book);
            List<JSONObject> out = new ArrayList<>();
            for (int i = 0; i < diaries.size(); i++) {
                JSONObject d = diaries.get(i);
                if (!r.bool("isShowVideo") || d.getBooleanValue("isVideo")) {
                    out.add(o("id", d.getString("id"), "content", d.getString("content"), "contentTxt", d.getString("contentTxt"),
                            "createTimeString", d.getString("createTime"), "dateNum", d.getString("dateNum"), "diaryNum", String.valueOf(i + 1),
                            "praiseNum", String.valueOf(count("praise2", d)), "replyNum", String.valueOf(replies(d.getString("id")).size()),
                            "viewsNum", d.getString("views"), "product_type", typeNames(ids(book, "typeIds"))));
                }
            }
            return o("diaryDetail", "asc".equals(r.str("orderType")) ? out : newestFirst(out));
        });
        s.route("diary/showDetail", r -> {
            JSONObject item = article(r.str("id"));
            JSONObject viewer = r.user();
            item.put("views", item.getIntValue("views") + 1);
            String id = item.getString("id");
            if (viewer != null) {
                db.addMark(isNote(item) ? "viewNote" : "viewDiary", viewer.getString("uid"), id);
            }
            String uid = viewer == null ? "" : viewer.getString("uid");
            JSONObject author = db.user(item.getString("userId"));
            JSONObject book = isNote(item) ? null : book(item);
            JSONObject d = book == null ? null : doctor(book.getString("doctorId"));
            JSONObject h = book == null ? null : db.byId("hospitals", book.getString("hospitalId"));
            JSONObject g = book == null ? null : db.byId("goods", book.getString("productId"));
            List<String> types = book == null ? ids(item, "typeIds") : ids(book, "typeIds");
            String typeId = types.isEmpty() ? "" : types.get(0);
            int similar = 0;
            for (JSONObject other : db.list("diaries")) {
                similar += ids(book(other), "typeIds").contains(typeId) ? 1 : 0;
            }
            return o("diary", o("id", id, "type", isNote(item) ? "1" : "2", "postName", isNote(item) ? item.getString("postName") : "术后第" + item.getString("dateNum") + "天",
                            "content", item.getString("content"), "createTime", item.getString("createTime"), "viewsNum", item.getString("views"),
                            "praiseNum", String.valueOf(count(isNote(item) ? "praise1" : "praise2", item)), "replyNum", String.valueOf(replies(id).size()),
                            "isFav", db.has(isNote(item) ? "favNote" : "favDiary", uid, id),
                            "diaryDetailNum", String.valueOf(book == null ? notesOf(author.getString("uid")) : bookDiaries(book).size()),
                            "doctorId", d == null ? "" : d.getString("id"), "doctorName", d == null ? "" : d.getString("name"),
                            "hospitalId", h == null ? "" : h.getString("id"), "hospitalName", h == null ? "" : h.getString("name")),
                    "user", o("userId", author.getString("uid"), "userName", author.getString("name"), "userImg", author.getString("avatar"),
                            "sex", author.getIntValue("sex"), "age", author.getString("age"), "province", author.getString("province"), "city", author.getString("city"),
                            "userLev", level(author).getString("name"), "isAttention", db.has("followUser", uid, author.getString("uid"))),
                    "diaryProduct", o("id", typeId, "name", typeName(typeId), "count", String.valueOf(similar)),
                    "diaryProductType", named(ids(item, "tagIds"), "tags"),
                    "productType", g == null ? null : o("id", g.getString("id"), "productName", g.getString("name"), "imgUrl", g.getString("image"),
                            "salePrice", money(g.getDoubleValue("salePrice")), "oldPrice", money(g.getDoubleValue("oldPrice")), "retentionNum", g.getString("sold"),
                            "hospitalName", h.getString("name"), "doctorShow", d == null ? "" : d.getString("name"), "productTypeId", g.getString("typeId")),
                    "ordersEvaluation", evaluation(g, author));
        });
        s.route("diary/list", r -> {
            String uid = r.me().getString("uid");
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject book : newestFirst(db.list("diaryBooks"))) {
                if (uid.equals(book.getString("userId"))) {
                    out.add(o("id", book.getString("id"), "createTimeString", book.getString("createTime"), "surgeryTimeString", book.getString("surgeryTime"),
                            "productTypeIds", String.join(",", ids(book, "typeIds")), "productType", typeNames(ids(book, "typeIds")),
                            "img1", book.getString("img1"), "img2", book.getString("img2"), "img3", book.getString("img3"), "diaryNum", bookDiaries(book).size()));
                }
            }
            return page(r, out, "result", "pageNumber");
        });
        s.route("diary/diaryCreate", r -> {
            JSONObject me = r.me();
            List<String> types = split(r.str("product_type_diary_tag_id"));
            if (types.isEmpty()) {
                throw fail("请选择项目");
            }
            for (String t : types) {
                if (type(t) == null) {
                    throw fail("项目不存在");
                }
            }
            String surgery = r.need("surgery_time", "请选择手术时间");
            String img1 = r.need("img1", "请上传术前照片");
            JSONObject book = o("id", db.newId(), "userId", me.getString("uid"), "typeIds", types, "surgeryTime", surgery, "createTime", Store.now(),
                    "img1", img1, "img2", r.str("img2"), "img3", r.str("img3"), "refined", false,
                    "doctorId", r.str("doctorId") == null ? null : need("doctors", r.str("doctorId"), "医生").getString("id"),
                    "hospitalId", r.str("hospitalId") == null ? null : need("hospitals", r.str("hospitalId"), "医院").getString("id"));
            if (r.str("ordersId") != null) {
                JSONObject order = db.find("orders", "ordersId", r.str("ordersId"));
                if (order == null || !me.getString("uid").equals(order.getString("userId")) || order.getIntValue("status") != 5) {
                    throw fail("订单不存在");
                }
                JSONObject item = order.getJSONArray("items").getJSONObject(0);
                order.put("isDiary", true);
                book.putAll(o("ordersId", order.getString("ordersId"), "productId", item.getString("goodsId"), "doctorId", item.getString("doctorId"),
                        "hospitalId", item.getString("hospitalId")));
            }
            db.list("diaryBooks").add(book);
            return book.getString("id");
        });
        s.route("diary/diaryDetailCreate", r -> {
            JSONObject me = r.me();
            JSONObject book = need("diaryBooks", r.str("diaryId"), "日记本");
            if (!me.getString("uid").equals(book.getString("userId"))) {
                throw fail("日记本不存在");
            }
            JSONObject diary = article(me, r.need("content", "请输入日记内容"), r.str("productId"), r.bool("isVideo"));
            diary.putAll(o("diaryId", book.getString("id"), "dateNum", r.str("dateNum") == null ? "1" : r.str("dateNum"),
                    "coverImg", r.str("coverImg")));
            db.list("diaries").add(diary);
            return diary.getString("id");
        });
        s.route("post/postCreate", r -> {
            JSONObject me = r.me();
            String title = r.need("postName", "请输入标题");
            JSONObject note = article(me, r.need("content", "请输入帖子内容"), r.str("productId"), r.bool("isVideo"));
            List<String> types = new ArrayList<>();
            for (String t : ids(note, "tagIds")) {
                types.add(db.byId("tags", t).getString("typeId"));
            }
            List<String> images = new ArrayList<>();
            for (Object block : JSON.parseArray(note.getString("content"))) {
                String picture = ((JSONObject) block).getString("pictrue");
                if (picture != null && !picture.isEmpty()) {
                    images.add(picture);
                }
            }
            note.putAll(o("postName", title, "typeIds", types, "imgArray", images));
            db.list("notes").add(note);
            return note.getString("id");
        });
        s.route("post/smallClassList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject c : newestFirst(db.list("classes"))) {
                out.add(o("id", c.getString("id"), "name", c.getString("name"), "content", c.getString("content"), "content_txt", c.getString("content"),
                        "cover_img", c.getString("cover"), "cover_img2", c.getString("cover"), "cover_img3", c.getString("cover"), "detailUrl", c.getString("detailUrl"),
                        "type", 3, "is_show", true, "is_video", c.getBooleanValue("isVideo"), "essence_addre", 0, "create_time", c.getString("createTime"),
                        "views_num", c.getString("views"), "reply_num", String.valueOf(replies(c.getString("id")).size()),
                        "praise_num", String.valueOf(count("praise5", c)), "tab", named(ids(c, "tagIds"), "tags")));
            }
            return page(r, out, "smallClass", "pageNumber");
        });
        s.route("post/reportArticleTypeList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (JSONObject t : db.list("reportTypes")) {
                out.add(o("type", t.getString("type"), "name", t.getString("name"), "selectType", 0));
            }
            return o("list", out);
        });
        s.route("post/reportArticle", r -> {
            JSONObject me = r.me();
            String reason = r.need("type", "请选择举报类型");
            for (String type : split(reason)) {
                if (db.find("reportTypes", "type", type) == null) {
                    throw fail("请选择举报类型");
                }
            }
            if ("3".equals(r.str("articleType"))) {
                userOrFail(r.need("reportUserId", "用户不存在"));
            } else {
                article(r.str("detailId"));
            }
            db.list("reports").add(o("userId", me.getString("uid"), "type", reason, "articleType", r.str("articleType"),
                    "detailId", r.str("detailId"), "reportUserId", r.str("reportUserId"), "content", r.str("content"), "time", Store.now()));
            return "举报成功";
        });
        s.route("post/black", r -> {
            String uid = r.me().getString("uid");
            boolean user = r.num("articleType", 0) == 3;
            String target = user ? userOrFail(r.need("reportUserId", "用户不存在")).getString("uid") : article(r.str("detailId")).getString("id");
            if (user && target.equals(uid)) {
                throw fail("不能拉黑自己");
            }
            if (r.bool("flag")) {
                db.addMark(user ? "blackUser" : "blackArticle", uid, target);
            } else {
                db.removeMark(user ? "blackUser" : "blackArticle", uid, target);
            }
            return "";
        });
        s.route("post/blackList", r -> {
            List<JSONObject> out = new ArrayList<>();
            for (String id : db.marked("blackUser", r.me().getString("uid"))) {
                JSONObject u = db.user(id);
                out.add(o("userId", id, "userName", u.getString("name"), "userAvatar", u.getString("avatar"), "sex", String.valueOf(u.getIntValue("sex")),
                        "vipLevel", level(u).getString("icon"), "introduce", u.getString("introduce")));
            }
            return page(r, out, "list", "pageNo");
        });
        s.route("userReply/userReplyList", r -> {
            String id = r.need("id", "内容不存在");
            String viewer = r.uid();
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject reply : r.num("type", 2) == 3 ? children(id) : replies(id)) {
                JSONObject row = replyCard(reply, viewer);
                List<JSONObject> sub = new ArrayList<>();
                for (JSONObject child : children(reply.getString("id"))) {
                    sub.add(replyCard(child, viewer));
                }
                row.put("userReplyList", sub);
                row.put("reply_num", String.valueOf(sub.size()));
                rows.add(row);
            }
            return page(r, rows, "replyList", "pageNumber");
        });
        s.route("userReply/save", r -> {
            JSONObject me = r.me();
            String id = r.need("id", "内容不存在");
            int type = r.num("type", 2);
            String content = r.need("content", "请输入评论内容");
            JSONObject reply = o("id", db.newId(), "type", type, "userId", me.getString("uid"), "content", content, "time", Store.now(),
                    "toUserId", r.str("userId"), "targetId", id, "parentId", "");
            if (type == 3) {
                JSONObject parent = need("replies", id, "评论");
                reply.putAll(o("parentId", parent.getString("id"), "targetId", parent.getString("targetId")));
            } else if (type == 5) {
                need("classes", id, "课程");
            } else if (type == 4) {
                need("evaluations", id, "评价");
            } else {
                article(id);
            }
            db.list("replies").add(reply);
            return reply.getString("id");
        });
        s.route("userPraise/save", r -> {
            String uid = r.me().getString("uid");
            int type = r.num("type", 2);
            String id = r.need("id", "内容不存在");
            String collection = type == 3 ? "replies" : type == 4 ? "evaluations" : type == 5 ? "classes" : type == 1 ? "notes" : "diaries";
            need(collection, id, "内容");
            if (db.has("praise" + type, uid, id)) {
                throw fail("您已经赞过了");
            }
            db.addMark("praise" + type, uid, id);
            return "";
        });
    }

    // ---- lookups

    private List<JSONObject> articles() {
        List<JSONObject> all = new ArrayList<>(db.list("diaries"));
        all.addAll(db.list("notes"));
        all.sort((a, b) -> a.getString("createTime").compareTo(b.getString("createTime")));
        return all;
    }

    /** A diary (detail) or a note by id, or code 1. */
    private JSONObject article(String id) {
        JSONObject item = db.byId("diaries", id);
        if (item == null) {
            item = db.byId("notes", id);
        }
        if (item == null) {
            throw fail("内容不存在或已删除");
        }
        return item;
    }

    private boolean isNote(JSONObject item) {
        return db.list("notes").contains(item);
    }

    private JSONObject book(JSONObject diary) {
        JSONObject book = db.byId("diaryBooks", diary.getString("diaryId"));
        return book == null ? new JSONObject() : book;
    }

    private List<JSONObject> bookDiaries(JSONObject book) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject d : db.list("diaries")) {
            if (book.getString("id").equals(d.getString("diaryId"))) {
                out.add(d);
            }
        }
        return out;
    }

    private int notesOf(String uid) {
        int n = 0;
        for (JSONObject note : db.list("notes")) {
            n += uid.equals(note.getString("userId")) ? 1 : 0;
        }
        return n;
    }

    private boolean typeOk(JSONObject book, String filter) {
        for (String t : ids(book, "typeIds")) {
            if (typeMatches(t, filter)) {
                return true;
            }
        }
        return filter == null || "-1".equals(filter);
    }

    private String typeNames(List<String> typeIds) {
        List<String> names = new ArrayList<>();
        for (String id : typeIds) {
            names.add(typeName(id));
        }
        return String.join("、", names);
    }

    /** Hidden from the viewer when they black-listed the item or its author. */
    private boolean visible(JSONObject item, String viewer) {
        return !db.has("blackArticle", viewer, item.getString("id")) && !db.has("blackUser", viewer, item.getString("userId"));
    }

    private int count(String kind, JSONObject item) {
        return db.count(kind, item.getString("id"));
    }

    /** Top-level comments on a diary, note or class. */
    private List<JSONObject> replies(String targetId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject reply : db.list("replies")) {
            if (targetId.equals(reply.getString("targetId")) && (reply.getString("parentId") == null || reply.getString("parentId").isEmpty())) {
                out.add(reply);
            }
        }
        return newestFirst(out);
    }

    private List<JSONObject> children(String replyId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject reply : db.list("replies")) {
            if (replyId.equals(reply.getString("parentId"))) {
                out.add(reply);
            }
        }
        return out;
    }

    private JSONObject replyCard(JSONObject reply, String viewer) {
        JSONObject u = db.user(reply.getString("userId"));
        JSONObject to = reply.getString("toUserId") == null ? null : db.user(reply.getString("toUserId"));
        return o("id", reply.getString("id"), "userId", u.getString("uid"), "userName", u.getString("name"), "userImg", u.getString("avatar"),
                "content", reply.getString("content"), "reply_time", reply.getString("time"), "type", reply.getIntValue("type"),
                "praise_num", String.valueOf(db.count("praise3", reply.getString("id"))), "reply_num", "0",
                "toUserName", to == null ? "" : to.getString("name"), "isPassCert", db.byId("doctors", u.getString("uid")) != null ? 1 : 0);
    }

    private JSONObject evaluation(JSONObject goods, JSONObject author) {
        for (JSONObject e : db.list("evaluations")) {
            if (goods != null && goods.getString("id").equals(e.getString("goodsId")) && author.getString("uid").equals(e.getString("userId"))) {
                double avg = average(e);
                return o("compositeScore", avg, "effect", e.getDoubleValue("effect"), "major", e.getDoubleValue("major"),
                        "service", e.getDoubleValue("service"), "environment", e.getDoubleValue("environment"), "content", e.getString("content"));
            }
        }
        return o("compositeScore", 0, "effect", 0, "major", 0, "service", 0, "environment", 0, "content", "");
    }

    // ---- cards and pages

    /** A diary as the Diary bean reads it. */
    private JSONObject diaryCard(JSONObject d) {
        JSONObject book = book(d);
        JSONObject author = db.user(d.getString("userId"));
        JSONObject doc = doctor(book.getString("doctorId"));
        JSONObject g = db.byId("goods", book.getString("productId"));
        return o("id", d.getString("id"), "diary_id", book.getString("id"), "userId", author.getString("uid"), "userName", author.getString("name"),
                "userImg", author.getString("avatar"), "userLev", level(author).getString("name"), "userLevelUrl", level(author).getString("icon"),
                "doctorId", doc == null ? "" : doc.getString("id"), "doctorName", doc == null ? "" : doc.getString("name"),
                "doctorImg", doc == null ? "" : doc.getString("avatar"), "doctorLev", doc == null ? "" : doc.getString("jobTitle"),
                "content", d.getString("content"), "contentTxt", d.getString("contentTxt"), "beforeImg", book.getString("img1"),
                "newImg", d.getString("coverImg"), "createTime", d.getString("createTime"), "dateTime", "术后第" + d.getString("dateNum") + "天",
                "praise_num", String.valueOf(count("praise2", d)), "reply_num", String.valueOf(replies(d.getString("id")).size()),
                "views_num", d.getString("views"), "total_money", g == null ? "" : money(g.getDoubleValue("salePrice")),
                "tab", named(ids(d, "tagIds"), "tags"));
    }

    /** A note as the Note bean reads it. */
    private JSONObject noteCard(JSONObject n) {
        JSONObject author = db.user(n.getString("userId"));
        return o("id", n.getString("id"), "userId", author.getString("uid"), "userName", author.getString("name"), "userImg", author.getString("avatar"),
                "userLev", level(author).getString("name"), "userLevelUrl", level(author).getString("icon"), "postName", n.getString("postName"),
                "content", n.getString("content"), "contentTxt", n.getString("contentTxt"), "imgArray", n.getJSONArray("imgArray"),
                "createTime", n.getString("createTime"), "praise_num", String.valueOf(count("praise1", n)),
                "reply_num", String.valueOf(replies(n.getString("id")).size()), "views_num", n.getString("views"), "tab", named(ids(n, "tagIds"), "tags"));
    }

    /** A page of diaries (newest first) with the second-level types that have diaries. */
    private JSONObject diaryPage(ApiServer.Req r, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        List<String> typeIds = new ArrayList<>();
        for (JSONObject d : newestFirst(db.list("diaries"))) {
            for (String t : ids(book(d), "typeIds")) {
                if (!typeIds.contains(t)) {
                    typeIds.add(t);
                }
            }
            if (visible(d, r.uid()) && filter.test(d)) {
                out.add(diaryCard(d));
            }
        }
        List<JSONObject> types = new ArrayList<>();
        for (String t : typeIds) {
            types.add(o("twoId", t, "twoName", typeName(t)));
        }
        JSONObject page = page(r, out, "diaryDetail", "pageNumber");
        page.put("productType", types);
        return page;
    }

    private JSONObject notePage(ApiServer.Req r, Predicate<JSONObject> filter) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : newestFirst(db.list("notes"))) {
            if (visible(n, r.uid()) && filter.test(n)) {
                out.add(noteCard(n));
            }
        }
        return page(r, out, "result", "pageNumber");
    }

    /** Diaries or notes the user marked (viewed, favourite), newest mark first. */
    private JSONObject markedPage(ApiServer.Req r, String kind, String collection, String listKey) {
        List<JSONObject> out = new ArrayList<>();
        for (String id : db.marked(kind, r.me().getString("uid"))) {
            JSONObject item = db.byId(collection, id);
            if (item != null) {
                out.add("notes".equals(collection) ? noteCard(item) : diaryCard(item));
            }
        }
        return page(r, out, listKey, "pageNumber");
    }

    /** A new diary or note of the user: content blocks, their plain text and tags. */
    private JSONObject article(JSONObject me, String content, String tagIds, boolean video) {
        JSONArray blocks;
        try {
            blocks = JSON.parseArray(content);
        } catch (RuntimeException e) {
            throw fail("内容格式错误");
        }
        StringBuilder text = new StringBuilder();
        for (Object block : blocks) {
            String t = ((JSONObject) block).getString("text");
            text.append(t == null ? "" : t);
        }
        List<String> tags = split(tagIds);
        for (String t : tags) {
            need("tags", t, "标签");
        }
        return o("id", db.newId(), "userId", me.getString("uid"), "content", content, "contentTxt", text.toString(), "tagIds", tags,
                "isVideo", video, "createTime", Store.now(), "views", 0);
    }
}
