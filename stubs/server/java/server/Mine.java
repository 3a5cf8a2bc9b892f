// Backend stand-in: mine tab, my games, messages, wallet, feedback, welfare/rebates, orders and payment state.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class Mine {
    private Mine() {
    }

    static void register(Server s) {
        Map<Integer, Server.Cmd> m = s.cmds;
        m.put(10501, c -> { // mine tab; a guest (no token) gets the service lists and no user
            JsonObject u = c.s("token").isEmpty() ? c.userOrNull() : c.user();
            String uid = u == null ? "" : u.get("userid").getAsString();
            JsonObject o = new JsonObject();
            o.add("userinfo", u == null ? null : Account.view(u, c.secret("token")));
            o.add("myservicelist", s.all("myservices"));
            o.add("otherservicelist", s.all("otherservices"));
            o.addProperty("couponnum", mine(s, "usercoupons", uid).stream().filter(x -> x.get("state").getAsInt() == 1).count());
            o.addProperty("giftnum", mine(s, "usergifts", uid).size());
            o.addProperty("warmnum", mine(s, "reservations", uid).size());
            o.addProperty("favoritenum", mine(s, "favorites", uid).size());
            o.addProperty("ismonthcard", u == null ? 0 : u.get("vip").getAsInt());
            o.add("monthactobj", s.db.get("monthactobj"));
            return o;
        });
        m.put(10502, c -> c.page(myGames(c, "playing")));
        m.put(10503, c -> c.page(myGames(c, "reservations")));
        m.put(10504, c -> c.page(myGames(c, "favorites")));
        m.put(10516, c -> { // type 1 playing, 2 reserved, 3 favourite, 4 my comments
            switch (c.i("type", 1)) {
                case 4:
                    return s.cmds.get(10205).run(c);
                case 3:
                    return c.page(myGames(c, "favorites"));
                case 2:
                    return c.page(myGames(c, "reservations"));
                default:
                    return c.page(myGames(c, "playing"));
            }
        });
        m.put(10517, c -> c.page(Games.apps(c, notPlaying(c)))); // guess you like
        m.put(10507, c -> { // a fresh pick of games the user does not play
            List<JsonObject> list = new ArrayList<>(notPlaying(c));
            Collections.shuffle(list, s.random);
            return c.page(Games.apps(c, list.subList(0, Math.min(c.i("limit", 6), list.size()))));
        });
        m.put(10506, c -> { // replies to my comments
            String uid = c.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject reply : Games.comments(c, Call.filter(s.all("comments"), k -> {
                JsonObject parent = s.find("comments", "id", k.get("tocommentid").getAsString());
                return parent != null && parent.get("userid").getAsString().equals(uid);
            }))) {
                JsonObject msg = reply.deepCopy();
                msg.addProperty("type", 1);
                msg.add("tocontent", s.find("comments", "id", reply.get("tocommentid").getAsString()).get("content"));
                out.add(msg);
            }
            return c.page(out);
        });
        m.put(10509, c -> c.page(Call.filter(s.all("coinlog"), x -> x.get("userid").getAsString().equals(c.uid())
                && x.get("type").getAsString().contains(c.s("keyword")))));
        m.put(10510, c -> c.page(mine(s, "bindcoins", c.uid())));
        m.put(10511, c -> c.page(mine(s, "consumes", c.uid())));
        m.put(501, c -> { // messages of a kind, for everyone or this user
            JsonObject u = c.userOrNull();
            String uid = u == null ? "" : u.get("userid").getAsString();
            List<JsonObject> list = Call.filter(s.all("messages"), x -> x.get("optype").getAsString().equals(c.s("optype"))
                    && (x.get("userid").getAsString().isEmpty() || x.get("userid").getAsString().equals(uid)));
            list.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
            return c.page(list);
        });
        m.put(502, c -> { // newest message since stime: state 1 when there is one
            JsonObject newest = null;
            for (JsonObject x : Call.filter(s.all("messages"), x -> x.get("userid").getAsString().isEmpty())) {
                if (newest == null || x.get("time").getAsLong() > newest.get("time").getAsLong()) {
                    newest = x;
                }
            }
            JsonObject o = newest == null ? new JsonObject() : newest.deepCopy();
            o.addProperty("state", newest != null && newest.get("time").getAsLong() > c.i("stime", 0) ? 1 : 0);
            return o;
        });
        m.put(10011, c -> { // feedback
            String content = c.need("content", "反馈内容");
            JsonObject f = record(c, "feedbacks");
            f.addProperty("content", content);
            f.addProperty("contact", c.s("contact"));
            f.addProperty("imageurl", c.s("imageurl"));
            c.message = "感谢您的反馈";
            return null;
        });
        m.put(10019, c -> { // report a cheaper discount elsewhere
            c.game();
            JsonObject f = record(c, "discountreports");
            for (String key : new String[]{"toappid", "discount_platform", "first_charge", "second_charge", "contact", "photolist", "url"}) {
                f.addProperty(key, c.s(key));
            }
            c.message = "提交成功，我们会尽快核实";
            return null;
        });
        // ---- welfare and rebates ----
        m.put(10601, c -> c.page(Games.ofGame(s, "welfares", c.s("toappid"))));
        m.put(10604, c -> { // a welfare with its game
            JsonObject w = welfare(c).deepCopy();
            w.add("app", Games.app(c, s.find("games", "appid", w.get("appid").getAsString())));
            return w;
        });
        m.put(10605, c -> c.page(Call.filter(s.all("roles"), x -> x.get("userid").getAsString().equals(c.uid())
                && x.get("appid").getAsString().equals(c.s("toappid")))));
        m.put(10606, c -> { // the user's recharge days in the welfare's game: state -1 not applied for, else the application's
            String appid = welfare(c).get("appid").getAsString();
            String uid = c.uid();
            List<JsonObject> days = new ArrayList<>();
            for (JsonObject x : Call.filter(s.all("recharges"), x -> x.get("userid").getAsString().equals(uid)
                    && x.get("appid").getAsString().equals(appid))) {
                JsonObject d = x.deepCopy();
                List<JsonObject> applied = Call.filter(s.all("rebaterecords"), r -> r.get("userid").getAsString().equals(uid)
                        && r.has("configid") && r.get("configid").getAsString().equals(c.s("configid"))
                        && r.get("rechargeymd").equals(x.get("insertymd")));
                d.addProperty("state", applied.isEmpty() ? -1 : applied.get(0).get("state").getAsInt());
                d.addProperty("stateval", applied.isEmpty() ? "未申请" : applied.get(0).get("statedesc").getAsString());
                days.add(d);
            }
            return c.page(days);
        });
        m.put(10607, c -> { // dates a multi-day welfare can be applied for
            String appid = welfare(c).get("appid").getAsString();
            JsonArray out = new JsonArray();
            for (JsonObject r : Call.filter(s.all("recharges"), x -> x.get("userid").getAsString().equals(c.uid())
                    && x.get("appid").getAsString().equals(appid))) {
                JsonObject d = new JsonObject();
                d.add("title", r.get("insertymd"));
                d.add("start_time", r.get("insertymd"));
                out.add(d);
            }
            return out;
        });
        m.put(10602, c -> { // apply for a welfare (or, with checkFanli=1, check what a date's recharge matches)
            JsonObject w = welfare(c);
            String uid = c.uid();
            String date = c.need("date", "日期");
            List<JsonObject> paid = Call.filter(s.all("recharges"), x -> x.get("userid").getAsString().equals(uid)
                    && x.get("appid").getAsString().equals(w.get("appid").getAsString()) && x.get("insertymd").getAsString().equals(date));
            int money = paid.stream().mapToInt(x -> x.get("money").getAsInt()).sum();
            if (c.s("checkFanli").equals("1")) {
                JsonObject o = new JsonObject();
                o.addProperty("money", money);
                o.addProperty("match_money", money >= w.get("minmoney").getAsInt() ? w.get("rebate").getAsString() : "0");
                o.addProperty("match_content", money >= w.get("minmoney").getAsInt() ? w.get("fanliname").getAsString() : "未达到申请条件");
                o.add("match", o.get("match_content"));
                return o;
            }
            if (money < w.get("minmoney").getAsInt()) {
                throw new Server.Fail("当日充值未达到申请条件");
            }
            if (!Call.filter(s.all("rebaterecords"), x -> x.get("userid").getAsString().equals(uid)
                    && x.get("configid").getAsString().equals(c.s("configid")) && x.get("rechargeymd").getAsString().equals(date)).isEmpty()) {
                throw new Server.Fail("该日期已申请过");
            }
            JsonObject r = record(c, "rebaterecords");
            r.addProperty("configid", c.s("configid"));
            r.add("appid", w.get("appid"));
            r.addProperty("money", money);
            r.addProperty("rechargeymd", date);
            r.addProperty("servername", c.s("servername"));
            r.addProperty("role", c.s("role"));
            r.addProperty("rolename", c.s("rolename"));
            r.addProperty("remark", c.s("remark"));
            r.addProperty("type", 1);
            r.addProperty("state", 0);
            r.addProperty("statedesc", "审核中");
            r.addProperty("innerremark", "");
            r.addProperty("inserttime", day(Server.now()));
            c.message = "申请已提交";
            return null;
        });
        m.put(10609, c -> { // my rebates that can be applied for
            JsonObject page = c.page(withApp(c, mine(s, "rebates", c.uid())));
            JsonArray tips = new JsonArray();
            tips.add(s.db.get("rebatetips"));
            page.add("tips", tips);
            return page;
        });
        m.put(10608, c -> { // apply for a rebate of one day's recharge
            JsonObject g = c.game();
            String uid = c.uid();
            String day = c.need("rechargeymd", "充值日期");
            if (!Call.filter(s.all("rebaterecords"), x -> x.get("userid").getAsString().equals(uid)
                    && x.get("appid").equals(g.get("appid")) && x.get("rechargeymd").getAsString().equals(day)).isEmpty()) {
                throw new Server.Fail("该日期已申请过");
            }
            JsonObject r = record(c, "rebaterecords");
            r.add("appid", g.get("appid"));
            r.addProperty("money", 0);
            r.addProperty("rechargeymd", day);
            for (String key : new String[]{"servername", "role", "rolename", "remark"}) {
                r.addProperty(key, c.s(key));
            }
            r.addProperty("type", 2);
            r.addProperty("state", 0);
            r.addProperty("statedesc", "审核中");
            r.addProperty("innerremark", "");
            r.addProperty("inserttime", day(Server.now()));
            c.message = "申请已提交";
            return null;
        });
        m.put(10603, c -> { // my rebate applications
            JsonObject page = c.page(withApp(c, mine(s, "rebaterecords", c.uid())));
            page.add("tips", s.db.get("rebatetips"));
            return page;
        });
        // ---- orders and payment ----
        m.put(205, c -> { // create an order; it stays unpaid until the test hook marks it paid
            JsonObject u = c.user();
            int money = c.i("money", 0);
            if (money <= 0) {
                throw new Server.Fail("金额错误");
            }
            JsonObject o = new JsonObject();
            o.addProperty("orderid", "O" + (System.currentTimeMillis() % 100000000) + s.all("orders").size());
            o.add("userid", u.get("userid"));
            o.addProperty("producttype", c.i("producttype", 2));
            o.addProperty("paytype", c.i("paytype", 32));
            o.addProperty("money", money);
            o.addProperty("goodsid", c.s("goodsid"));
            o.addProperty("state", 0);
            o.addProperty("time", Server.now());
            s.all("orders").add(o);
            JsonObject info = new JsonObject();
            info.add("orderid", o.get("orderid"));
            info.addProperty("channelorderid", "C" + o.get("orderid").getAsString());
            info.addProperty("paytype", o.get("paytype").getAsInt() == 33 ? 13 : 12); // the channel through Ipaynow: 12 Alipay, 13 WeChat
            info.add("paydata", new JsonObject());
            return info;
        });
        m.put(206, c -> { // payment state of an order, with the user when a paid recharge changed the coins
            JsonObject o = s.find("orders", "orderid", c.need("orderid", "订单号"));
            if (o == null) {
                throw new Server.Fail("订单不存在");
            }
            JsonObject r = new JsonObject();
            r.add("state", o.get("state"));
            r.add("money", o.get("money"));
            r.addProperty("timestring", o.has("paytime") ? day(o.get("paytime").getAsLong()) : "");
            JsonObject u = s.find("users", "userid", o.get("userid").getAsString());
            if (o.get("state").getAsInt() == 1 && o.get("producttype").getAsInt() == 2 && u != null) {
                r.add("userinfo", Account.view(u, c.secret("token")));
            }
            return r;
        });
        m.put(207, c -> { // paid orders
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : mine(s, "orders", c.uid())) {
                if (o.get("state").getAsInt() == 1) {
                    JsonObject r = new JsonObject();
                    r.add("orderid", o.get("orderid"));
                    r.addProperty("money", o.get("money").getAsInt() / 100);
                    r.addProperty("paytypedesc", o.get("paytype").getAsInt() == 33 ? "微信" : "支付宝");
                    r.addProperty("targetdesc", o.get("producttype").getAsInt() == 2 ? "金币充值" : "购买商品");
                    r.addProperty("tip", "支付成功");
                    r.add("time", o.get("paytime"));
                    r.addProperty("timestring", day(o.get("paytime").getAsLong()));
                    out.add(r);
                }
            }
            return c.page(out);
        });
        m.put(850, c -> {
            Server.log("report event " + c.s("event_type") + " order=" + c.s("orderid") + " money=" + c.s("money"));
            return null;
        });
        m.put(851, c -> { // paid orders the app has not reported yet: none, the stand-in pays nothing
            JsonObject o = new JsonObject();
            o.add("reportList", new JsonArray());
            JsonObject config = new JsonObject();
            config.addProperty("boxReportHBState", 0);
            config.addProperty("boxReportHBInterval", 60);
            o.add("config", config);
            return o;
        });
    }

    /** What a paid order does: coins for a recharge, the goods for a purchase, the account for a ransom. */
    static void onPaid(Server s, JsonObject order) {
        JsonObject u = s.find("users", "userid", order.get("userid").getAsString());
        int type = order.get("producttype").getAsInt();
        if (type == 2 && u != null) {
            double coins = order.get("money").getAsInt() / 100.0;
            u.addProperty("coin", u.get("coin").getAsDouble() + coins);
            journal(s, u, String.valueOf(coins), "充值");
        } else if (type == 4) {
            Trade.sold(s, order);
        } else if (type == 11) {
            Trade.ransomed(s, order);
        }
    }

    static void journal(Server s, JsonObject u, String coin, String type) {
        JsonObject j = new JsonObject();
        j.add("userid", u.get("userid"));
        j.addProperty("coin", coin);
        j.addProperty("datetime", day(Server.now()));
        j.addProperty("type", type);
        s.all("coinlog").add(j);
    }

    static List<JsonObject> mine(Server s, String collection, String uid) {
        return Call.filter(s.all(collection), x -> x.get("userid").getAsString().equals(uid));
    }

    static List<JsonObject> myGames(Call c, String relation) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : mine(c.server, relation, c.uid())) {
            out.add(Games.app(c, c.server.find("games", "appid", r.get("appid").getAsString())));
        }
        return out;
    }

    static List<JsonObject> notPlaying(Call c) {
        String uid = c.uid();
        return Games.hot(Games.games(c.server, g -> !Games.marked(c.server, "playing", uid, g.get("appid").getAsString())));
    }

    static List<JsonObject> withApp(Call c, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : list) {
            JsonObject v = x.deepCopy();
            v.add("app", Games.app(c, c.server.find("games", "appid", x.get("appid").getAsString())));
            out.add(v);
        }
        return out;
    }

    static JsonObject welfare(Call c) {
        JsonObject w = c.server.find("welfares", "id", c.s("configid"));
        if (w == null) {
            throw new Server.Fail("活动不存在");
        }
        return w;
    }

    /** A new record of the signed-in user in a collection. */
    static JsonObject record(Call c, String collection) {
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(c.server.nextId(collection, "id")));
        r.addProperty("userid", c.uid());
        r.addProperty("time", Server.now());
        c.server.all(collection).add(r);
        return r;
    }

    static String day(long seconds) {
        return Server.time("yyyy-MM-dd", seconds);
    }
}
