// Backend stand-in: home feed, search, classes, game detail, comments, gifts and coupons.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Serves the store's catalogue commands from the server's JSON collections. Game rows are selected
 * with games or ofGame, reshaped per request by app, comments, gifts or coupons, and mostly cut
 * into pages by Call.page, while a few commands return whole arrays or raw stored values. Per-user
 * state lives in separate rows keyed by userid and appid, or by a gift or coupon id: mark and
 * marked keep favourites, reservations and unlocks, and claim finds a user's gift or coupon row.
 * Commands that change state call c.uid(), c.user() or c.game() first, so they fail before
 * touching anything; read-only ones use userOrNull and show the anonymous state instead. Stored
 * rows are deep-copied before keys are removed or reformatted, so shaping a reply leaves the store
 * as it was.
 */
final class Games {
    private Games() {
    }

    static void register(Server s) {
        Map<Integer, Server.Cmd> m = s.cmds;
        // ---- home ----
        m.put(10001, c -> s.all("banners"));
        m.put(10039, c -> s.all("welfarebanners"));
        // With type 1 only classes whose home flag is 1 are sent, and a class without the key is
        // left out rather than failing. Any other type returns the stored array itself.
        m.put(10003, c -> c.i("type", 0) == 1
                ? Call.array(Call.filter(s.all("classes"), k -> k.has("home") && k.get("home").getAsInt() == 1))
                : s.all("classes"));
        m.put(10016, c -> s.all("entrances"));
        // These return the stored values unchanged, whatever shape they have.
        m.put(10707, c -> s.db.get("newuseractivity"));
        m.put(10008, c -> s.db.get("welfarepop"));
        m.put(10037, c -> s.db.get("specialgame"));
        m.put(10038, c -> s.db.get("copyright"));
        m.put(10040, c -> s.db.get("welfareentrance"));
        m.put(10021, c -> s.all("homewelfare"));
        m.put(10025, c -> { // the reservable game most users reserved
            // A non-zero warmupstate marks a game not yet released, the only kind that can be
            // reserved (see 10102).
            List<JsonObject> list = games(s, g -> g.get("warmupstate").getAsInt() != 0);
            // Games are sorted by reservation count, highest first. List.sort is stable, so on a
            // tie, e.g. counts 3, 5, 5, the first of the two fives in catalogue order wins. Each
            // comparison rescans the reservations array.
            list.sort(Comparator.comparingInt((JsonObject g) -> reservations(s, g)).reversed());
            if (list.isEmpty()) {
                // No reservable game leaves the reply data empty.
                return null;
            }
            JsonObject g = list.get(0);
            JsonObject o = new JsonObject();
            for (String key : new String[]{"appname", "icon", "classname", "secondclassname"}) {
                o.add(key, g.get(key));
            }
            // The image path is built from the appid, e.g. appid 12 gives
            // {base}img/subscribe12.png.
            o.addProperty("imgurl", "{base}img/subscribe" + g.get("appid").getAsString() + ".png");
            o.addProperty("num", reservations(s, g));
            o.addProperty("time", Server.time("MM月dd日", g.get("opentime").getAsLong()));
            JsonObject jump = new JsonObject();
            jump.addProperty("actid", 1);
            jump.add("dataid", g.get("appid"));
            o.add("actobj", jump);
            return o;
        });
        m.put(10026, c -> s.all("hotkeywords"));
        m.put(10024, c -> { // home modules, each with its games
            JsonArray out = new JsonArray();
            for (JsonElement e : s.all("modules")) {
                // The copy is needed because appids is removed next; working on the stored module
                // would drop its list for every later request.
                JsonObject mod = e.getAsJsonObject().deepCopy();
                JsonArray list = new JsonArray();
                // Games keep the order of the module's appids list.
                for (JsonElement id : mod.remove("appids").getAsJsonArray()) {
                    list.add(app(c, s.find("games", "appid", id.getAsString())));
                }
                mod.add("appList", list);
                out.add(mod);
            }
            return out;
        });
        // ---- lists and search ----
        m.put(10004, c -> c.page(apps(c, matching(s, c.s("keyword")))));
        // 10004, 10028 and 10029 run the same search. An empty or blank keyword gives an empty
        // page, not the full catalogue.
        m.put(10028, c -> c.page(apps(c, matching(s, c.s("keyword")))));
        m.put(10029, c -> c.page(apps(c, matching(s, c.s("keyword")))));
        // This and 10027 return plain arrays with no paging; 10107 is the paged form of 10027.
        m.put(10005, c -> Call.array(apps(c, games(s, g -> flag(g, "recommend")))));
        m.put(10027, c -> Call.array(apps(c, hot(games(s, g -> true)))));
        m.put(10107, c -> c.page(apps(c, hot(games(s, g -> true)))));
        m.put(10032, c -> c.page(apps(c, games(s, g -> flag(g, "lowdiscount")))));
        // Any sort value other than 1 or 2, including none, keeps catalogue order.
        m.put(10103, c -> { // games of a class; sort 1 hot, 2 newest
            // classid is compared as text, so a sent 3 matches a stored 3 whether the store holds
            // a number or a string.
            List<JsonObject> list = games(s, g -> g.get("classid").getAsString().equals(c.s("classid")));
            if (c.i("sort", 0) == 1) {
                list = hot(list);
            } else if (c.i("sort", 0) == 2) {
                // Descending opentime puts the latest opening first.
                list.sort(Comparator.comparingLong((JsonObject g) -> g.get("opentime").getAsLong()).reversed());
            }
            return c.page(apps(c, list));
        });
        m.put(10018, c -> { // time-limited discounts, with the seconds left until they end
            JsonObject page = c.page(apps(c, games(s, g -> g.get("discount").getAsDouble() < 10)));
            // The count is clamped at zero, so a passed end time gives 0 instead of a negative
            // number: end 1000 with now 1600 gives 0.
            page.addProperty("endtime", Math.max(0, s.db.get("discountendtime").getAsLong() - Server.now()));
            return page;
        });
        Server.Cmd byOpenDay = c -> { // reservable games by opening day
            // A LinkedHashMap keeps the days in the order they are first met in the catalogue, not
            // in date order. The key holds no year, so the same month and day of two years share
            // one group.
            Map<String, JsonArray> days = new LinkedHashMap<>();
            for (JsonObject g : games(s, g -> g.get("warmupstate").getAsInt() != 0)) {
                String day = Server.time("MM月dd日", g.get("opentime").getAsLong());
                days.computeIfAbsent(day, d -> new JsonArray()).add(app(c, g));
            }
            return days;
        };
        m.put(10015, c -> { // reservable games grouped today, tomorrow and after by opening time
            // The three keys are created up front, so each is present in the reply, possibly
            // empty, in the order today, tomorrow, after.
            Map<String, JsonArray> groups = new LinkedHashMap<>();
            for (String group : new String[]{"today", "tomorrow", "after"}) {
                groups.put(group, new JsonArray());
            }
            java.time.LocalDate today = java.time.LocalDate.now();
            for (JsonObject g : games(s, g -> g.get("warmupstate").getAsInt() != 0)) {
                // opentime is read as epoch seconds and placed on a date in the server's default
                // time zone.
                java.time.LocalDate day = java.time.Instant.ofEpochSecond(g.get("opentime").getAsLong())
                        .atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                // A day later than tomorrow goes to after, tomorrow goes to tomorrow, and today or
                // any past day goes to today. With today the 5th, openings on the 7th, 6th and 3rd
                // land in after, tomorrow and today.
                groups.get(day.isAfter(today.plusDays(1)) ? "after" : day.isAfter(today) ? "tomorrow" : "today").add(app(c, g));
            }
            return groups;
        });
        // 10031 returns the day-keyed map from byOpenDay, not the three fixed groups.
        m.put(10031, byOpenDay);
        // ---- game detail ----
        m.put(10101, c -> detail(c, c.game()));
        m.put(10118, c -> { // related games: same class
            JsonObject g = c.game();
            // o != g compares references, so only the game itself is excluded. classid is compared
            // as stored JSON values, so a number 3 and a string "3" do not match here, unlike in
            // 10103.
            return Call.array(apps(c, games(s, o -> o != g && o.get("classid").equals(g.get("classid")))));
        });
        m.put(10106, c -> { // favourite: type 1 add, 2 remove
            String uid = c.uid();
            String appid = c.game().get("appid").getAsString();
            // Type 1 or a missing type adds; any other number removes.
            boolean add = c.i("type", 1) == 1;
            // mark always deletes existing rows first, so adding twice leaves one row and removing
            // an absent one changes nothing.
            mark(s, "favorites", uid, appid, add);
            c.message = add ? "收藏成功" : "已取消收藏";
            return null;
        });
        m.put(10102, c -> { // reserve (type 1) or cancel (type 2)
            String uid = c.uid();
            JsonObject g = c.game();
            // Released games (warmupstate 0) cannot be reserved or unreserved.
            if (g.get("warmupstate").getAsInt() == 0) {
                throw new Server.Fail("该游戏已上线，无需预约");
            }
            boolean add = c.i("type", 1) == 1;
            // Refuses when the request would change nothing: adding an existing reservation or
            // removing a missing one.
            if (add == marked(s, "reservations", uid, g.get("appid").getAsString())) {
                throw new Server.Fail(add ? "您已预约过该游戏" : "您尚未预约该游戏");
            }
            mark(s, "reservations", uid, g.get("appid").getAsString(), add);
            c.message = add ? "预约成功" : "已取消预约";
            return null;
        });
        m.put(10111, c -> { // unlock the game's discount
            String uid = c.uid();
            JsonObject g = c.game();
            // The game must carry canunlockdiscount set to 1; a game without the key cannot be
            // unlocked.
            if (!flag(g, "canunlockdiscount")) {
                throw new Server.Fail("该游戏没有可解锁的折扣");
            }
            // Unlocks only go one way: none of these handlers removes an unlock row.
            if (marked(s, "unlocks", uid, g.get("appid").getAsString())) {
                throw new Server.Fail("折扣已解锁");
            }
            mark(s, "unlocks", uid, g.get("appid").getAsString(), true);
            c.message = "解锁成功";
            return null;
        });
        m.put(10113, c -> c.page(ofGame(s, "toprebates", c)));
        // 10114 and 10105 give the same paged activity list; 10122 gives it whole.
        m.put(10114, c -> c.page(ofGame(s, "activities", c)));
        m.put(10105, c -> c.page(ofGame(s, "activities", c)));
        m.put(10122, c -> Call.array(ofGame(s, "activities", c)));
        // Servers are formatted after selection, then paged.
        m.put(10108, c -> c.page(servers(ofGame(s, "servers", c))));
        m.put(10109, c -> c.page(ofGame(s, "notices", c)));
        m.put(10012, c -> { // wish for a game the store lacks
            String name = c.need("gamename", "游戏名称");
            // The wish is stored through Mine.record; only the game name is set here.
            Mine.record(c, "gamewishes").addProperty("gamename", name);
            c.message = "提交成功";
            return null;
        });
        // ---- comments ----
        m.put(10201, c -> { // comments of a game; sort 1 hot, else newest
            // Fails on an unknown toappid before anything is listed.
            String appid = c.game().get("appid").getAsString();
            // Only top-level comments, those with an empty tocommentid, are listed; replies come
            // from 10206.
            List<JsonObject> list = Call.filter(s.all("comments"),
                    k -> k.get("appid").getAsString().equals(appid) && k.get("tocommentid").getAsString().isEmpty());
            // A missing sort counts as 1, most praised first; any other value sorts newest first.
            list.sort(c.i("sort", 1) == 1
                    ? Comparator.comparingInt((JsonObject k) -> k.get("praisenum").getAsInt()).reversed()
                    : Comparator.comparingLong((JsonObject k) -> k.get("createtime").getAsLong()).reversed());
            return c.page(comments(c, list));
        });
        m.put(10202, c -> { // write a comment or a reply
            String uid = c.uid();
            String content = c.need("content", "评论内容");
            String to = c.s("tocommentid");
            String appid = c.s("toappid");
            // A reply takes its game from the parent comment and ignores toappid, so it needs no
            // game check; a top-level comment needs a valid toappid.
            if (!to.isEmpty()) {
                // The parent may itself be a reply, so replies can nest.
                JsonObject parent = s.find("comments", "id", to);
                if (parent == null) {
                    throw new Server.Fail("评论不存在");
                }
                appid = parent.get("appid").getAsString();
            } else {
                appid = c.game().get("appid").getAsString();
            }
            JsonObject k = new JsonObject();
            // Ids are stored as strings because lookups by id compare strings.
            k.addProperty("id", String.valueOf(s.nextId("comments", "id")));
            k.addProperty("appid", appid);
            k.addProperty("userid", uid);
            k.addProperty("content", content);
            k.add("imagelist", new JsonArray());
            k.addProperty("isgreat", 0);
            // The time is stored raw; comments() formats it for the reply.
            k.addProperty("createtime", Server.now());
            k.addProperty("praisenum", 0);
            // An empty tocommentid marks a top-level comment.
            k.addProperty("tocommentid", to);
            s.all("comments").add(k);
            c.message = "评论成功";
            return null;
        });
        m.put(10205, c -> { // my comments
            String uid = c.uid();
            // Lists both the user's top-level comments and replies, in stored order.
            return c.page(comments(c, Call.filter(s.all("comments"), k -> k.get("userid").getAsString().equals(uid))));
        });
        m.put(10206, c -> { // a comment with its replies
            JsonObject k = s.find("comments", "id", c.s("id"));
            if (k == null) {
                throw new Server.Fail("评论不存在");
            }
            // Replies are the comments whose tocommentid equals the requested id. They are paged,
            // and the parent itself, shaped the same way, goes beside the page under comment.
            JsonObject page = c.page(comments(c, Call.filter(s.all("comments"), r -> r.get("tocommentid").getAsString().equals(c.s("id")))));
            page.add("comment", comments(c, List.of(k)).get(0));
            return page;
        });
        // ---- gifts ----
        m.put(10301, c -> { // gifts of a game
            // Type 0 or a missing type keeps every gift type.
            int type = c.i("type", 0);
            // There is no game lookup here, so an unknown appid simply lists nothing.
            List<JsonObject> list = Call.filter(s.all("gifts"), x -> x.get("appid").getAsString().equals(c.s("toappid"))
                    && (type == 0 || x.get("type").getAsInt() == type));
            return c.page(gifts(c, list));
        });
        m.put(10302, c -> { // claim a gift code
            String uid = c.uid();
            JsonObject gift = s.find("gifts", "id", c.s("id"));
            if (gift == null) {
                throw new Server.Fail("礼包不存在");
            }
            // This is checked before stock, so a user who already claimed sees that message even
            // when none are left.
            if (claim(s, "usergifts", "giftid", uid, c.s("id")) != null) {
                throw new Server.Fail("您已领取过该礼包");
            }
            if (gift.get("remain").getAsInt() <= 0) {
                throw new Server.Fail("礼包已领完");
            }
            gift.addProperty("remain", gift.get("remain").getAsInt() - 1);
            JsonObject mine = new JsonObject();
            mine.addProperty("userid", uid);
            mine.addProperty("giftid", c.s("id"));
            // The code is GC followed by the first ten upper-case hex digits of a random long.
            mine.addProperty("giftcode", "GC" + Long.toHexString(s.random.nextLong()).toUpperCase().substring(0, 10));
            mine.addProperty("time", Server.now());
            s.all("usergifts").add(mine);
            c.message = "领取成功";
            // Replies with the gift shaped by gifts(). That now finds the new claim, so the reply
            // shows state 2 and the code.
            return gifts(c, List.of(gift)).get(0);
        });
        m.put(10303, c -> { // my gifts (type 1 all, else of that gift type)
            String uid = c.uid();
            // Here type 1 is the default and means every gift type, unlike 10301, where 0 means
            // every type.
            int type = c.i("type", 1);
            List<JsonObject> list = new ArrayList<>();
            // Results follow claim order in usergifts.
            for (JsonObject mine : Call.filter(s.all("usergifts"), x -> x.get("userid").getAsString().equals(uid))) {
                JsonObject gift = s.find("gifts", "id", mine.get("giftid").getAsString());
                if (type == 1 || gift.get("type").getAsInt() == type) {
                    list.add(gift);
                }
            }
            return c.page(gifts(c, list));
        });
        // ---- coupons ----
        m.put(10701, c -> c.page(coupons(c, Call.filter(s.all("coupons"), x -> x.get("appid").getAsString().equals(c.s("toappid"))))));
        m.put(10704, c -> { // a game's coupons: novice, month card, game
            String appid = c.game().get("appid").getAsString();
            JsonObject o = new JsonObject();
            // The novice and month coupons are the first of their kind in the store and are not
            // tied to this game; a kind with none is sent as JSON null.
            for (String kind : new String[]{"novice", "month"}) {
                List<JsonObject> one = Call.filter(s.all("coupons"), x -> x.get("kind").getAsString().equals(kind));
                o.add(kind + "coupon", one.isEmpty() ? null : coupons(c, one).get(0));
            }
            // Game coupons are those of kind game that carry this game's appid.
            o.add("gamecoupon", Call.array(coupons(c, Call.filter(s.all("coupons"),
                    x -> x.get("kind").getAsString().equals("game") && x.get("appid").getAsString().equals(appid)))));
            return o;
        });
        // 10702 and 10705 claim free of charge; only 10706 costs coins.
        m.put(10702, c -> takeCoupon(c, false));
        m.put(10705, c -> takeCoupon(c, false));
        m.put(10706, c -> takeCoupon(c, true));
        m.put(10703, c -> { // my coupons: type 1 unused, 2 used, 3 expired
            String uid = c.uid();
            List<JsonObject> list = new ArrayList<>();
            // takeCoupon stores each claim with state 1 and none of these handlers changes it, so
            // type 1 lists every claim.
            for (JsonObject mine : Call.filter(s.all("usercoupons"), x -> x.get("userid").getAsString().equals(uid)
                    && x.get("state").getAsInt() == c.i("type", 1))) {
                // The reply lists the coupon records themselves, in claim order.
                list.add(s.find("coupons", "id", mine.get("couponid").getAsString()));
            }
            return c.page(coupons(c, list));
        });
        m.put(10714, c -> { // redeem code: adds coins
            JsonObject u = c.user();
            // The code arrives in the number parameter.
            JsonObject code = s.find("redeemcodes", "code", c.need("number", "兑换码"));
            if (code == null) {
                throw new Server.Fail("兑换码无效");
            }
            if (code.get("used").getAsInt() == 1) {
                throw new Server.Fail("兑换码已被使用");
            }
            // The code is marked used before the coins are added.
            code.addProperty("used", 1);
            // Coins are held as doubles: 12.5 plus 10 gives 22.5.
            u.addProperty("coin", u.get("coin").getAsDouble() + code.get("coin").getAsDouble());
            // The journal gets the amount as stored text.
            Mine.journal(s, u, code.get("coin").getAsString(), "兑换码");
            c.message = "兑换成功，获得" + code.get("coin").getAsString() + "金币";
            return null;
        });
    }

    // ---- helpers ----

    static boolean flag(JsonObject o, String key) {
        // A missing key counts as off; only the value 1 counts as on.
        return o.has(key) && o.get(key).getAsInt() == 1;
    }

    static List<JsonObject> games(Server s, Predicate<JsonObject> keep) {
        return Call.filter(s.all("games"), keep);
    }

    static int reservations(Server s, JsonObject g) {
        // Counts the rows of every user. Rows are compared by stored appid values, so a number and
        // a string of the same id do not match.
        return Call.filter(s.all("reservations"), r -> r.get("appid").equals(g.get("appid"))).size();
    }

    static List<JsonObject> hot(List<JsonObject> games) {
        // Sorting a copy leaves the caller's list order unchanged, and the stable sort keeps
        // catalogue order among equal hot values.
        List<JsonObject> list = new ArrayList<>(games);
        list.sort(Comparator.comparingInt((JsonObject g) -> g.get("hot").getAsInt()).reversed());
        return list;
    }

    /** Games whose name, class or tags contain the keyword; an empty keyword finds nothing. */
    static List<JsonObject> matching(Server s, String keyword) {
        // Only the app name is lower-cased before matching. Class names and tags are searched as
        // stored, so the keyword rpg finds a game named RPG Land but not one only tagged RPG.
        String k = keyword.trim().toLowerCase();
        // taglist is searched as its JSON text, brackets and quotes included, so a keyword made of
        // those characters can match any game with tags.
        return games(s, g -> !k.isEmpty() && (g.get("appname").getAsString().toLowerCase().contains(k)
                || g.get("classname").getAsString().contains(k) || g.get("taglist").toString().contains(k)));
    }

    /** A game as AppInfo: its public keys, with the user's reservation state. */
    static JsonObject app(Call c, JsonObject g) {
        JsonObject a = g.deepCopy();
        // These keys stay off list entries; detail() puts photolist, savemoney, cantradetxt and
        // sharedata back from the stored game.
        for (String internal : new String[]{"hot", "recommend", "lowdiscount", "photolist", "savemoney", "cantradetxt", "sharedata"}) {
            a.remove(internal);
        }
        if (g.get("warmupstate").getAsInt() != 0) {
            JsonObject u = c.userOrNull();
            // Every unreleased game goes out with state 4, whatever state is stored.
            a.addProperty("state", 4); // not out yet: the app offers a reservation, warmupstate 1 = reserved by me
            // The stored catalogue value is overwritten in the reply, and anonymous requests
            // always get 0.
            a.addProperty("warmupstate", u != null && marked(c.server, "reservations", u.get("userid").getAsString(),
                    g.get("appid").getAsString()) ? 1 : 0);
        }
        return a;
    }

    static List<JsonObject> apps(Call c, List<JsonObject> games) {
        List<JsonObject> out = new ArrayList<>();
        games.forEach(g -> out.add(app(c, g)));
        return out;
    }

    static JsonObject detail(Call c, JsonObject g) {
        Server s = c.server;
        String appid = g.get("appid").getAsString();
        JsonObject u = c.userOrNull();
        JsonObject d = new JsonObject();
        d.add("app", app(c, g));
        // This is the same related list as 10118.
        d.add("relatelist", Call.array(apps(c, games(s, o -> o != g && o.get("classid").equals(g.get("classid"))))));
        d.add("sharedata", g.get("sharedata"));
        List<JsonObject> activities = ofGame(s, "activities", appid);
        d.add("activitylist", Call.array(activities));
        // The counts cover every gift and coupon row of the game, whether any are left or not.
        int gifts = ofGame(s, "gifts", appid).size();
        int coupons = ofGame(s, "coupons", appid).size();
        d.addProperty("giftnum", gifts);
        d.addProperty("giftnumdesc", gifts + "个礼包");
        d.addProperty("couponnum", coupons);
        d.addProperty("couponnumdesc", coupons + "张代金券");
        d.addProperty("activitynum", activities.size());
        d.addProperty("activitynumdesc", activities.size() + "个活动");
        // commentnum counts replies as well as top-level comments.
        d.addProperty("commentnum", ofGame(s, "comments", appid).size());
        // Only goods in the Trade.ON_SALE state count.
        d.addProperty("goodsnum", Call.filter(s.all("goods"), x -> x.get("appid").getAsString().equals(appid) && x.get("state").getAsInt() == Trade.ON_SALE).size());
        // Anonymous requests always get isfavorite 0.
        d.addProperty("isfavorite", u != null && marked(s, "favorites", u.get("userid").getAsString(), appid) ? 1 : 0);
        d.add("photolist", g.get("photolist"));
        d.add("savemoney", g.get("savemoney"));
        d.add("cantradetxt", g.get("cantradetxt"));
        return d;
    }

    static List<JsonObject> ofGame(Server s, String collection, Call c) {
        // Goes through c.game(), so an unknown toappid fails instead of giving an empty list.
        return ofGame(s, collection, c.game().get("appid").getAsString());
    }

    static List<JsonObject> ofGame(Server s, String collection, String appid) {
        // Every row of the collection needs an appid, which is compared as text.
        return Call.filter(s.all(collection), x -> x.get("appid").getAsString().equals(appid));
    }

    /** A user-to-game relation (favourites, reservations, unlocks, playing). */
    static boolean marked(Server s, String collection, String uid, String appid) {
        // Both ids are compared as text, so a stored number and a stored string of the same value
        // both match.
        return !Call.filter(s.all(collection), x -> x.get("userid").getAsString().equals(uid)
                && x.get("appid").getAsString().equals(appid)).isEmpty();
    }

    static void mark(Server s, String collection, String uid, String appid, boolean on) {
        // asList() is Gson's live view of the array, so removeIf deletes straight from the stored
        // collection.
        s.all(collection).asList().removeIf(x -> x.getAsJsonObject().get("userid").getAsString().equals(uid)
                && x.getAsJsonObject().get("appid").getAsString().equals(appid));
        // With on false the call only removes.
        if (on) {
            JsonObject o = new JsonObject();
            o.addProperty("userid", uid);
            o.addProperty("appid", appid);
            o.addProperty("time", Server.now());
            s.all(collection).add(o);
        }
    }

    static JsonObject claim(Server s, String collection, String key, String uid, String id) {
        List<JsonObject> l = Call.filter(s.all(collection), x -> x.get("userid").getAsString().equals(uid)
                && x.get(key).getAsString().equals(id));
        // Returns the first matching row, or null when there is none.
        return l.isEmpty() ? null : l.get(0);
    }

    /** Servers with their opening time as the list shows it (opentime) and in seconds for reminders (opentimestamp). */
    static List<JsonObject> servers(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : list) {
            JsonObject v = k.deepCopy();
            // opentime is replaced by display text, while opentimestamp keeps the stored number
            // taken from the original row.
            v.addProperty("opentime", Server.time("MM-dd HH:mm", k.get("opentime").getAsLong()));
            v.add("opentimestamp", k.get("opentime"));
            out.add(v);
        }
        return out;
    }

    static List<JsonObject> comments(Call c, List<JsonObject> list) {
        Server s = c.server;
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : list) {
            JsonObject v = k.deepCopy();
            // An author removed by account cancellation (128) is shown with a placeholder nickname
            // and an empty head.
            JsonObject author = s.find("users", "userid", k.get("userid").getAsString());
            JsonObject info = new JsonObject();
            info.add("userid", k.get("userid"));
            info.addProperty("nickname", author == null ? "已注销用户" : author.get("nickname").getAsString());
            info.addProperty("headurl", author == null ? "" : author.get("headurl").getAsString());
            v.add("userinfo", info);
            // Always 0: no praise state is looked up.
            v.addProperty("ispraise", 0);
            v.addProperty("createtime", Server.time(k.get("createtime").getAsLong())); // shown as sent
            JsonObject g = s.find("games", "appid", k.get("appid").getAsString());
            // A comment whose game is gone gets a null app.
            v.add("app", g == null ? null : app(c, g));
            out.add(v);
        }
        return out;
    }

    static List<JsonObject> gifts(Call c, List<JsonObject> list) {
        JsonObject u = c.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject gift : list) {
            JsonObject v = gift.deepCopy();
            // Anonymous requests never see a code.
            JsonObject mine = u == null ? null : claim(c.server, "usergifts", "giftid", u.get("userid").getAsString(), gift.get("id").getAsString());
            v.addProperty("giftcode", mine == null ? "" : mine.get("giftcode").getAsString());
            // as GiftAdapter reads it: 1 open, 2 claimed (code shown), 3 none left
            v.addProperty("state", mine != null ? 2 : gift.get("remain").getAsInt() <= 0 ? 3 : 1);
            out.add(v);
        }
        return out;
    }

    static List<JsonObject> coupons(Call c, List<JsonObject> list) {
        JsonObject u = c.userOrNull();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject coupon : list) {
            JsonObject v = coupon.deepCopy();
            JsonObject mine = u == null ? null : claim(c.server, "usercoupons", "couponid", u.get("userid").getAsString(), coupon.get("id").getAsString());
            // 0 means this user has not claimed it.
            v.addProperty("state", mine == null ? 0 : 2); // 2 claimed, as CouponListAdapter and GameCouponActivity read it
            // The record is also sent under the names that Coupon2Info reads: time from endtime
            // and describe from desc1.
            v.addProperty("time", coupon.get("endtime").getAsString()); // Coupon2Info's names (novice, month card)
            v.addProperty("describe", coupon.get("desc1").getAsString());
            v.addProperty("statedesc", mine == null ? "领取" : "已领取");
            // For example, leftnum 5 gives 剩余5张.
            v.addProperty("leftdesc", "剩余" + coupon.get("leftnum").getAsInt() + "张");
            out.add(v);
        }
        return out;
    }

    /** Claims a coupon; an exchange (10706) pays its price in coins. */
    static Object takeCoupon(Call c, boolean exchange) {
        Server s = c.server;
        // Fails first when nobody is signed in.
        JsonObject u = c.user();
        String uid = u.get("userid").getAsString();
        JsonObject coupon = s.find("coupons", "id", c.s("id"));
        if (coupon == null) {
            throw new Server.Fail("代金券不存在");
        }
        if (claim(s, "usercoupons", "couponid", uid, c.s("id")) != null) {
            throw new Server.Fail("您已领取过该代金券");
        }
        // The checks run in order: existence, already claimed, stock, then coins. Nothing changes
        // until all pass, so a refusal leaves coins and stock as they were.
        if (coupon.get("leftnum").getAsInt() <= 0) {
            throw new Server.Fail("代金券已领完");
        }
        if (exchange) {
            double price = coupon.get("coin").getAsDouble();
            // Needs coins at least equal to the price: 30 coins buy a 30-coin coupon, and 29.5 do
            // not.
            if (u.get("coin").getAsDouble() < price) {
                throw new Server.Fail("金币不足");
            }
            u.addProperty("coin", u.get("coin").getAsDouble() - price);
            // The journal amount is the price text with a minus sign, e.g. -30.
            Mine.journal(s, u, "-" + coupon.get("coin").getAsString(), "兑换代金券");
        }
        // Stock drops by one per claim, free or paid.
        coupon.addProperty("leftnum", coupon.get("leftnum").getAsInt() - 1);
        JsonObject mine = new JsonObject();
        mine.addProperty("userid", uid);
        mine.addProperty("couponid", c.s("id"));
        // State 1 is the unused state that type 1 of 10703 lists.
        mine.addProperty("state", 1);
        mine.addProperty("time", Server.now());
        s.all("usercoupons").add(mine);
        c.message = exchange ? "兑换成功" : "领取成功";
        return null;
    }
}
