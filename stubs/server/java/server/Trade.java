// Backend stand-in: trade centre (goods = game roles for sale), selling, recycling and ransoming accounts, transfers.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class Trade {
    /** Goods states: checking, on sale, taken down, sold. */
    static final int CHECKING = 0, ON_SALE = 1, SOLD = 3;
    private static final String[] STATE_DESC = {"审核中", "出售中", "已下架", "已出售", "审核未通过"};

    private Trade() {
    }

    static void register(Server s) {
        Map<Integer, Server.Cmd> m = s.cmds;
        m.put(10401, c -> { // goods on sale; sort 1 value, 2 time, 3 price; order 1 desc, 2 asc; keyword
            String k = c.s("keyword").trim();
            List<JsonObject> list = Call.filter(s.all("goods"), g -> g.get("state").getAsInt() == ON_SALE
                    && (k.isEmpty() || g.get("goodstitle").getAsString().contains(k) || appname(s, g).contains(k)));
            String key = c.i("sort", 2) == 1 ? "value" : c.i("sort", 2) == 3 ? "goodsprice" : "applytime";
            Comparator<JsonObject> by = Comparator.comparingDouble(g -> g.get(key).getAsDouble());
            list.sort(c.i("order", 1) == 2 ? by : by.reversed());
            return c.page(goods(c, list));
        });
        m.put(10405, c -> c.page(goods(c, Call.filter(s.all("goods"), g -> g.get("state").getAsInt() == ON_SALE
                && g.get("appid").getAsString().equals(c.s("toappid"))))));
        m.put(10402, c -> goods(c, List.of(goodsById(c, "id"))).get(0));
        m.put(10404, c -> { // my bought and sold goods
            String uid = c.uid();
            JsonObject o = new JsonObject();
            o.add("buylist", byDay(goods(c, Call.filter(s.all("goods"), g -> g.has("buyerid") && g.get("buyerid").getAsString().equals(uid)))));
            o.add("selllist", byDay(goods(c, Mine.mine(s, "goods", uid))));
            return o;
        });
        m.put(10518, c -> { // my accounts that can be sold (not recycled, not already checking or on sale), by game
            String uid = c.uid();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject game : Games.games(s, x -> true)) {
                JsonArray alts = new JsonArray();
                for (JsonObject a : Call.filter(s.all("alts"), a -> a.get("userid").getAsString().equals(uid) && a.get("appid").equals(game.get("appid"))
                        && a.get("status").getAsInt() == 0 && Call.filter(s.all("goods"), g -> g.get("altid").equals(a.get("altid")) && g.get("state").getAsInt() <= ON_SALE).isEmpty())) {
                    alts.add(sellRole(c, a));
                }
                if (alts.size() > 0) {
                    JsonObject o = new JsonObject();
                    o.add("appid", game.get("appid"));
                    o.addProperty("altcount", alts.size());
                    o.add("alt", alts);
                    out.add(o);
                }
            }
            return c.page(out);
        });
        m.put(10403, c -> { // apply to sell a role of one of my accounts
            JsonObject u = c.user();
            JsonObject alt = myAlt(c, c.s("altid"));
            String title = c.need("goodstitle", "商品标题");
            double price = Double.parseDouble(c.need("goodsprice", "出售价格"));
            if (price <= 0) {
                throw new Server.Fail("出售价格错误");
            }
            c.checkSms(u.get("phone").getAsString());
            if (!Call.filter(s.all("goods"), g -> g.get("altid").getAsString().equals(alt.get("altid").getAsString())
                    && g.get("state").getAsInt() <= ON_SALE).isEmpty()) {
                throw new Server.Fail("该小号已在出售中");
            }
            JsonObject g = new JsonObject();
            g.addProperty("id", String.valueOf(s.nextId("goods", "id")));
            g.add("userid", u.get("userid"));
            g.add("appid", alt.get("appid"));
            g.add("altid", alt.get("altid"));
            g.add("altnickname", alt.get("altname"));
            g.addProperty("goodstitle", title);
            g.addProperty("goodsdesc", c.s("remark"));
            g.addProperty("goodsprice", price(price));
            g.add("value", alt.get("money"));
            g.addProperty("servername", c.s("servername"));
            g.addProperty("rolename", c.s("rolename"));
            g.addProperty("secretinfo", c.s("secretinfo"));
            g.addProperty("reason", c.s("reason"));
            g.add("photolist", c.s("photolist").isEmpty() ? new JsonArray() : com.google.gson.JsonParser.parseString(c.s("photolist")));
            g.addProperty("applytime", Server.now());
            g.addProperty("state", CHECKING);
            s.all("goods").add(g);
            c.message = "提交成功，请等待审核";
            return null;
        });
        m.put(10406, c -> { // take my goods off the shelf
            JsonObject g = myGoods(c);
            if (g.get("state").getAsInt() != ON_SALE) {
                throw new Server.Fail("商品不在出售中");
            }
            g.addProperty("state", 2);
            c.message = "已下架";
            return goods(c, List.of(g)).get(0);
        });
        m.put(10407, c -> { // change my goods' price
            JsonObject g = myGoods(c);
            double price;
            try {
                price = Double.parseDouble(c.need("goodsprice", "价格"));
            } catch (NumberFormatException e) {
                throw new Server.Fail("价格格式错误");
            }
            if (price < 6) {
                throw new Server.Fail("价格不能低于6元");
            }
            g.addProperty("goodsprice", price(price));
            c.message = "改价成功";
            return goods(c, List.of(g)).get(0);
        });
        m.put(10413, c -> c.page(Call.filter(roles(myAlt(c, c.s("altid"))), r -> true)));
        // ---- favourite goods ----
        m.put(10408, c -> { // type 1 favour, 2 unfavour
            String uid = c.uid();
            String id = goodsById(c, "id").get("id").getAsString();
            s.all("goodsfavorites").asList().removeIf(f -> f.getAsJsonObject().get("userid").getAsString().equals(uid)
                    && f.getAsJsonObject().get("goodsid").getAsString().equals(id));
            if (c.i("type", 1) == 1) {
                JsonObject f = new JsonObject();
                f.addProperty("userid", uid);
                f.addProperty("goodsid", id);
                f.addProperty("remark", "");
                s.all("goodsfavorites").add(f);
            }
            c.message = c.i("type", 1) == 1 ? "收藏成功" : "已取消收藏";
            return null;
        });
        m.put(10410, c -> { // remark on a favourite
            JsonObject f = Games.claim(s, "goodsfavorites", "goodsid", c.uid(), c.s("id"));
            if (f == null) {
                throw new Server.Fail("请先收藏该商品");
            }
            f.addProperty("remark", c.s("remark"));
            c.message = "备注成功";
            return null;
        });
        Server.Cmd favourites = c -> {
            String k = c.s("keyword").trim();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject f : Mine.mine(s, "goodsfavorites", c.uid())) {
                JsonObject g = s.find("goods", "id", f.get("goodsid").getAsString());
                if (k.isEmpty() || g.get("goodstitle").getAsString().contains(k) || appname(s, g).contains(k)
                        || f.get("remark").getAsString().contains(k)) {
                    list.add(g);
                }
            }
            return c.page(goods(c, list));
        };
        m.put(10409, favourites);
        m.put(10412, c -> c.i("type", 1) == 1 ? m.get(10401).run(c) : favourites.run(c)); // type 1 the market, else my favourites
        // ---- recycle and ransom ----
        m.put(10414, c -> c.page(altsByGame(c, 0)));
        m.put(10417, c -> c.page(altsByGame(c, 1)));
        m.put(10415, c -> { // an account's recycle offer
            JsonObject alt = myAlt(c, c.s("altid"));
            JsonObject g = s.find("games", "appid", alt.get("appid").getAsString());
            JsonObject o = new JsonObject();
            for (String key : new String[]{"appid", "appname", "icon"}) {
                o.add(key, g.get(key));
            }
            o.add("altid", alt.get("altid"));
            o.add("altname", alt.get("altname"));
            o.add("money", alt.get("money"));
            o.addProperty("coin", recycleCoin(alt));
            o.add("role", roles(alt));
            return o;
        });
        m.put(10416, c -> { // recycle an account for coins
            JsonObject u = c.user();
            JsonObject alt = myAlt(c, c.s("altid"));
            if (alt.get("status").getAsInt() != 0) {
                throw new Server.Fail("该小号已回收");
            }
            c.checkSms(u.get("phone").getAsString());
            alt.addProperty("status", 1);
            u.addProperty("coin", u.get("coin").getAsDouble() + recycleCoin(alt));
            Mine.journal(s, u, String.valueOf(recycleCoin(alt)), "小号回收");
            c.message = "回收成功";
            JsonObject o = new JsonObject();
            o.addProperty("state", 1);
            return o;
        });
        // ---- transfer ----
        m.put(10120, c -> { // games that take transfers, by keyword
            String k = c.s("keyword").trim().toLowerCase();
            return c.page(Games.apps(c, Games.games(s, g -> Games.flag(g, "transfer")
                    && g.get("appname").getAsString().toLowerCase().contains(k))));
        });
        m.put(10121, c -> { // 0 = the user may apply for a transfer into this game
            JsonObject o = new JsonObject();
            o.addProperty("state", Games.flag(c.game(), "transfer") ? 0 : 1);
            return o;
        });
        m.put(10123, c -> { // what a transfer into this game needs: rules, my accounts elsewhere, my roles here
            JsonObject g = c.game();
            String uid = c.uid();
            JsonObject o = new JsonObject();
            o.add("rule", Call.array(Games.ofGame(s, "activities", g.get("appid").getAsString())));
            JsonArray out = new JsonArray();
            for (JsonObject other : Games.games(s, x -> x != g)) {
                List<JsonObject> alts = Call.filter(s.all("alts"), a -> a.get("userid").getAsString().equals(uid)
                        && a.get("appid").equals(other.get("appid")) && a.get("status").getAsInt() == 0);
                if (!alts.isEmpty()) {
                    out.add(transferApp(other, alts));
                }
            }
            o.add("zc_list", out);
            o.add("zr_list", transferApp(g, Call.filter(s.all("alts"), a -> a.get("userid").getAsString().equals(uid)
                    && a.get("appid").equals(g.get("appid")))));
            return o;
        });
        m.put(10124, c -> { // submit a transfer
            String uid = c.uid();
            JsonObject from = myAlt(c, c.s("zc_altid"));
            JsonObject to = s.find("games", "appid", c.s("zr_appid"));
            if (to == null) {
                throw new Server.Fail("请选择转入的游戏");
            }
            String role = c.need("zr_roleid", "转入角色");
            JsonObject picked = null; // the role of that id among my accounts in the game it goes to
            for (JsonObject a : Call.filter(s.all("alts"), a -> a.get("userid").getAsString().equals(uid) && a.get("appid").equals(to.get("appid")))) {
                for (JsonObject r : Call.filter(roles(a), r -> r.get("role").getAsString().equals(role)
                        && r.get("serverid").getAsString().equals(c.s("zr_serverid")))) {
                    picked = r;
                }
            }
            if (picked == null) {
                throw new Server.Fail("请选择转入角色");
            }
            JsonObject t = Mine.record(c, "transfers");
            t.add("appid", to.get("appid"));
            t.add("appname", to.get("appname"));
            t.add("icon", to.get("icon"));
            t.add("altname", from.get("altname"));
            t.add("servername", picked.get("servername"));
            t.add("rolename", picked.get("rolename"));
            t.addProperty("remark", c.s("zr_roleid_remark"));
            t.addProperty("ruleid", c.s("ruleid"));
            t.addProperty("state", "0");
            t.addProperty("describe", "审核中");
            c.message = "提交成功";
            JsonObject o = new JsonObject();
            o.addProperty("state", 1);
            return o;
        });
        m.put(10125, c -> c.page(Mine.mine(s, "transfers", c.uid())));
        m.put(10508, c -> { // my accounts in a game, to pick one to sell
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : Call.filter(s.all("alts"), a -> a.get("userid").getAsString().equals(c.uid())
                    && a.get("appid").getAsString().equals(c.s("toappid")))) {
                out.add(sellRole(c, a));
            }
            return c.page(out);
        });
    }

    /** A paid purchase: the goods is sold and its account goes to the buyer. */
    static void sold(Server s, JsonObject order) {
        JsonObject g = s.find("goods", "id", order.get("goodsid").getAsString());
        if (g != null) {
            g.addProperty("state", SOLD);
            g.add("buyerid", order.get("userid"));
            g.addProperty("finishedtime", Server.now());
            JsonObject alt = s.find("alts", "altid", g.get("altid").getAsString());
            if (alt != null) {
                alt.add("userid", order.get("userid"));
            }
        }
    }

    /** A paid ransom: the recycled account is the user's again. */
    static void ransomed(Server s, JsonObject order) {
        JsonObject alt = s.find("alts", "altid", order.get("goodsid").getAsString());
        if (alt != null) {
            alt.addProperty("status", 0);
        }
    }

    static String appname(Server s, JsonObject goods) {
        JsonObject g = s.find("games", "appid", goods.get("appid").getAsString());
        return g == null ? "" : g.get("appname").getAsString();
    }

    /** A whole price as an int (GoodsInfo reads goodsprice as int), else as entered. */
    static Number price(double price) {
        return price == Math.rint(price) ? (Number) (int) price : (Number) price;
    }

    static JsonObject sellRole(Call c, JsonObject alt) {
        JsonObject o = new JsonObject();
        o.add("altid", alt.get("altid"));
        o.add("appid", alt.get("appid"));
        o.add("nickname", alt.get("altname"));
        o.add("app", Games.app(c, c.server.find("games", "appid", alt.get("appid").getAsString())));
        return o;
    }

    static JsonObject goodsById(Call c, String key) {
        JsonObject g = c.server.find("goods", "id", c.s(key));
        if (g == null) {
            throw new Server.Fail("商品不存在");
        }
        return g;
    }

    static List<JsonObject> goods(Call c, List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : list) {
            JsonObject v = g.deepCopy();
            v.remove("secretinfo");
            v.addProperty("applytime", Server.time(g.get("applytime").getAsLong())); // shown as sent
            v.addProperty("checktime", g.has("checktime") ? Server.time(g.get("checktime").getAsLong()) : "");
            JsonObject alt = c.server.find("alts", "altid", g.get("altid").getAsString());
            v.addProperty("createday", alt == null ? 0 : (Server.now() - alt.get("createtime").getAsLong()) / 86400);
            v.addProperty("pay_money", Math.round(g.get("value").getAsDouble() * 100)); // what the account was charged, in fen
            JsonObject game = c.server.find("games", "appid", g.get("appid").getAsString());
            v.add("app", Games.app(c, game));
            v.add("appname", game.get("appname"));
            v.addProperty("statedesc", STATE_DESC[g.get("state").getAsInt()]);
            JsonObject u = c.userOrNull();
            v.addProperty("isselfstate", u != null && u.get("userid").equals(g.get("userid")) ? 1 : 0);
            JsonObject favourite = u == null ? null : Games.claim(c.server, "goodsfavorites", "goodsid", u.get("userid").getAsString(), g.get("id").getAsString());
            v.addProperty("favoritestate", favourite == null ? 0 : 1);
            v.addProperty("remark", favourite == null ? "" : favourite.get("remark").getAsString());
            v.add("sharedata", game.get("sharedata"));
            out.add(v);
        }
        return out;
    }

    /** The app reads each trade history list as {day: [goods of that day]}. */
    static JsonObject byDay(List<JsonObject> list) {
        JsonObject o = new JsonObject();
        for (JsonObject g : list) {
            String day = g.get("applytime").getAsString().substring(0, 10);
            if (!o.has(day)) {
                o.add(day, new JsonArray());
            }
            o.getAsJsonArray(day).add(g);
        }
        return o;
    }

    static JsonObject myGoods(Call c) {
        JsonObject g = goodsById(c, "id");
        if (!g.get("userid").getAsString().equals(c.uid())) {
            throw new Server.Fail("只能操作自己的商品");
        }
        return g;
    }

    static JsonObject myAlt(Call c, String altid) {
        String uid = c.uid();
        JsonObject alt = c.server.find("alts", "altid", altid);
        if (alt == null || !alt.get("userid").getAsString().equals(uid)) {
            throw new Server.Fail("小号不存在");
        }
        return alt;
    }

    static JsonArray roles(JsonObject alt) {
        return alt.getAsJsonArray("roles");
    }

    static int recycleCoin(JsonObject alt) {
        return (int) (alt.get("money").getAsDouble() * 0.05 * 10);
    }

    /** My accounts of one status (0 recyclable, 1 recycled = ransomable), grouped by game. */
    static List<JsonObject> altsByGame(Call c, int status) {
        String uid = c.uid();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : c.server.all("games").asList().stream().map(e -> e.getAsJsonObject()).toList()) {
            JsonArray alts = new JsonArray();
            for (JsonObject a : Call.filter(c.server.all("alts"), a -> a.get("userid").getAsString().equals(uid)
                    && a.get("appid").equals(g.get("appid")) && a.get("status").getAsInt() == status)) {
                JsonObject v = a.deepCopy();
                v.remove("roles");
                v.addProperty("status", 0); // each listed one may still be recycled or bought back: the app acts on status 0 only
                alts.add(v);
            }
            if (alts.size() > 0) {
                JsonObject o = new JsonObject();
                for (String key : new String[]{"appid", "appname", "icon"}) {
                    o.add(key, g.get(key));
                }
                o.add("alt", alts);
                out.add(o);
            }
        }
        return out;
    }

    static JsonObject transferApp(JsonObject game, List<JsonObject> alts) {
        JsonObject o = new JsonObject();
        o.add("appid", game.get("appid"));
        o.add("appname", game.get("appname"));
        JsonArray list = new JsonArray();
        JsonArray allRoles = new JsonArray();
        for (JsonObject a : alts) {
            JsonObject v = new JsonObject();
            v.add("altid", a.get("altid"));
            v.add("nickname", a.get("altname"));
            v.add("money", a.get("money"));
            v.add("role", roles(a));
            list.add(v);
            allRoles.addAll(roles(a));
        }
        o.add("alt", list);
        o.add("role", allRoles);
        return o;
    }
}
