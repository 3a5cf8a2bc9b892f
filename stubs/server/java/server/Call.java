// One command of a request to the backend stand-in: its own keys, then the common params.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Call {
    final Server server;
    final int cmd;
    final JsonObject args;
    final Map<String, String> top;
    final Map<String, byte[]> files;
    String message = "操作成功";
    /** The user that an earlier command of the same request signed in (a login batch), and the one this one signs in. */
    String batchUserId, signedIn;

    Call(Server server, JsonObject args, Map<String, String> top, Map<String, byte[]> files) {
        this.server = server;
        this.args = args;
        this.top = top;
        this.files = files;
        this.cmd = args.get("cmd").getAsInt();
    }

    /** A value of the command, else of the common params, else "". */
    String s(String key) {
        JsonElement v = args.get(key);
        if (v != null && !v.isJsonNull()) {
            return v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }
        String t = top.get(key);
        return t == null ? "" : t;
    }

    int i(String key, int def) {
        try {
            return Integer.parseInt(s(key).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** A value that the app sends encrypted (password, smscode, token). */
    String secret(String key) {
        String v = s(key);
        return v.isEmpty() ? v : Wire.decrypt(v);
    }

    String need(String key, String what) {
        String v = s(key);
        if (v.trim().isEmpty()) {
            throw new Server.Fail("请输入" + what);
        }
        return v.trim();
    }

    /** The signed-in user named by the token, or null. */
    JsonObject userOrNull() {
        String token = s("token");
        String id = batchUserId != null ? batchUserId : server.tokens.get(token);
        if (id == null) {
            id = server.tokens.get(Wire.decrypt(token));
        }
        return id == null ? null : server.find("users", "userid", id);
    }

    /** The signed-in user; no token is a failure, an unknown or expired one the token error. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null && batchUserId == null && s("token").isEmpty()) {
            throw new Server.Fail("请先登录");
        }
        if (u == null) {
            throw new Server.Fail(Server.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return u;
    }

    String uid() {
        return user().get("userid").getAsString();
    }

    JsonObject game() {
        JsonObject g = server.find("games", "appid", s("toappid"));
        if (g == null) {
            throw new Server.Fail("游戏不存在");
        }
        return g;
    }

    /** Checks and uses up the SMS code last sent to the phone. */
    void checkSms(String phone) {
        checkSms(phone, secret("smscode"));
    }

    void checkSms(String phone, String code) {
        if (phone.isEmpty()) {
            throw new Server.Fail("请先绑定手机号");
        }
        if (code.isEmpty()) {
            throw new Server.Fail("请输入验证码");
        }
        if (!code.equals(server.smsCodes.get(phone))) {
            throw new Server.Fail("验证码错误");
        }
        server.smsCodes.remove(phone);
    }

    static List<JsonObject> filter(JsonArray items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            if (keep.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** One page of items as CommonListInfo {hasnext, page, pagesize, total, realsize, lastid, list}. */
    JsonObject page(List<JsonObject> items) {
        int page = Math.max(1, i("page", 1));
        int size = Math.max(1, i("pagesize", 10));
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        JsonArray list = new JsonArray();
        for (JsonObject o : items.subList(from, to)) {
            list.add(o);
        }
        JsonObject info = new JsonObject();
        info.addProperty("hasnext", to < items.size() ? 1 : 0);
        info.addProperty("page", page);
        info.addProperty("pagesize", size);
        info.addProperty("total", items.size());
        info.addProperty("realsize", list.size());
        info.addProperty("ext", "");
        JsonObject last = to > from ? items.get(to - 1) : null;
        info.addProperty("lastid", last == null ? "0" : last.has("id") ? last.get("id").getAsString() : String.valueOf(to));
        info.add("list", list);
        return info;
    }

    static JsonArray array(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
