// Backend stand-in: account and config commands (log in, register, SMS codes, profile, 802/10010/...).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.Map;

/**
 * Fills the server's command table with account and configuration handlers. Each handler is a
 * lambda that reads its parameters through Call, reads or edits user records in the server's JSON
 * store, and either returns the reply data or throws Server.Fail with a message. Every sign-in
 * path ends in login, which maps a fresh token to the user id and marks the Call as signed in;
 * view shapes the reply without the password. The SMS-guarded commands need 105 to have stored a
 * code for the phone first, because checkSms compares against that stored code and then deletes
 * it, so each code works once.
 */
final class Account {
    private Account() {
    }

    /**
     * Handlers are keyed by cmd number, and putting a number twice keeps only the last handler.
     * 109 and 111 share one lambda by being put with the same object.
     */
    static void register(Server s) {
        Map<Integer, Server.Cmd> m = s.cmds;
        m.put(102, c -> { // log in by user name (or phone) and password
            // byName lets the same field carry either a user name or a bound phone.
            JsonObject u = byName(s, c.need("username", "账号"));
            if (u == null) {
                throw new Server.Fail("账号不存在");
            }
            String password = u.get("password").getAsString();
            // An empty stored password never matches, so accounts created by 127 or 130 with no
            // password cannot use this login until 108 sets one.
            if (password.isEmpty() || !password.equals(c.secret("password"))) {
                throw new Server.Fail("密码错误");
            }
            return login(c, u);
        });
        m.put(103, c -> { // log in by a saved token
            JsonObject u = c.userOrNull();
            // The && binds tighter than ||. The command fails when the token names no user, or
            // when a username is sent and differs from the token's user; an empty username skips
            // the name check.
            if (u == null || !c.s("username").isEmpty() && !c.s("username").equals(u.get("username").getAsString())) {
                throw new Server.Fail(Server.TOKEN_INVALID, "登录已失效，请重新登录");
            }
            return login(c, u);
        });
        m.put(104, c -> { // register an account and log in
            String name = c.need("username", "账号");
            String password = c.secret("password");
            if (password.isEmpty()) {
                throw new Server.Fail("请输入密码");
            }
            // byName checks both username and phone, so a name equal to another user's bound phone
            // is refused too.
            if (byName(s, name) != null) {
                throw new Server.Fail("该账号已被注册");
            }
            return login(c, newUser(s, name, password, "", 0));
        });
        m.put(101, c -> { // register by phone and SMS code, then log in
            String phone = c.need("phone", "手机号");
            // checkSms deletes the code before the duplicate-phone check, so a refused
            // registration needs a new code.
            c.checkSms(phone);
            if (s.find("users", "phone", phone) != null) {
                throw new Server.Fail("该手机号已注册，请直接登录");
            }
            // The phone doubles as user name and nickname. Type 1 marks phone-created accounts,
            // against 0 from 104.
            return login(c, newUser(s, phone, c.secret("password"), phone, 1));
        });
        m.put(127, c -> { // log in by phone and SMS code; an unknown phone is registered
            String phone = c.need("phone", "手机号");
            c.checkSms(phone);
            JsonObject u = s.find("users", "phone", phone);
            // An unknown phone gets a new account with an empty password, so a matching code
            // always ends in a signed-in user.
            return login(c, u != null ? u : newUser(s, phone, "", phone, 1));
        });
        m.put(130, c -> { // one-click login: the carrier's token names this device's phone
            if (c.s("oneclickToken").isEmpty()) {
                throw new Server.Fail("一键登录失败，请使用其他方式登录");
            }
            // The phone is read from the store's oneclickphone entry, not from the token, so any
            // non-empty token signs in the user bound to that one phone.
            String phone = s.db.get("oneclickphone").getAsString();
            JsonObject u = s.find("users", "phone", phone);
            return login(c, u != null ? u : newUser(s, phone, "", phone, 1));
        });
        m.put(131, c -> { // log in by a launch ticket
            JsonElement id = s.db.getAsJsonObject("tickets").get(c.s("ticket"));
            // tickets maps a ticket string to a user id. An unknown ticket and a user since
            // removed both end in the same failure.
            JsonObject u = id == null ? null : s.find("users", "userid", id.getAsString());
            if (u == null) {
                throw new Server.Fail("登录凭证无效");
            }
            return login(c, u);
        });
        m.put(105, c -> { // send an SMS code (AccountApi.sendVerifyCode): type 1 login, 2 reset, 3 old phone, 4 new phone
            String phone = c.need("phone", "手机号");
            // Accepts exactly 11 digits starting with 1, e.g. 13700000007; spaces or a country
            // prefix are refused.
            if (!phone.matches("1\\d{10}")) {
                throw new Server.Fail("手机号格式错误");
            }
            JsonObject owner = s.find("users", "phone", phone);
            // A missing or non-numeric type counts as 1, which has no owner check.
            int type = c.i("type", 1);
            if (type == 2 && owner == null) {
                throw new Server.Fail("该手机号未绑定账号");
            }
            // Type 3 needs a signed-in user, because c.user() throws without one.
            if (type == 3 && !phone.equals(c.user().get("phone").getAsString())) {
                throw new Server.Fail("与绑定的手机号不一致");
            }
            if (type == 4 && owner != null) {
                throw new Server.Fail("该手机号已被绑定");
            }
            // %06d zero-pads, so a draw of 4217 becomes 004217 and every code has six digits.
            String code = String.format("%06d", s.random.nextInt(1000000));
            // A newer code for the same phone replaces the older one, so only the last code sent
            // is accepted.
            s.smsCodes.put(phone, code);
            // The code is only printed to the console; nothing else delivers it.
            System.out.println("[sms] phone=" + phone + " code=" + code);
            c.message = "验证码已发送";
            return null;
        });
        m.put(107, c -> { // change the password with the old one
            JsonObject u = c.user();
            // Both sides are plain text, because secret() decrypts the sent value.
            if (!u.get("password").getAsString().equals(c.secret("password"))) {
                throw new Server.Fail("原密码错误");
            }
            String password = c.secret("newpassword");
            if (password.isEmpty()) {
                throw new Server.Fail("请输入新密码");
            }
            u.addProperty("password", password);
            c.message = "密码修改成功";
            // The reply carries the token the request came with; no new token is issued.
            return view(u, c.secret("token"));
        });
        m.put(108, c -> { // reset the password by SMS code
            String phone = c.need("phone", "手机号");
            c.checkSms(phone);
            JsonObject u = s.find("users", "phone", phone);
            if (u == null) {
                throw new Server.Fail("该手机号未绑定账号");
            }
            // The new password is not checked, so an empty one is stored as is, and 102 then
            // refuses every login for this account.
            u.addProperty("password", c.secret("password"));
            c.message = "密码重置成功";
            return view(u, "");
        });
        Server.Cmd bindPhone = c -> { // 109 change / 111 bind the phone
            JsonObject u = c.user();
            String phone = c.need("phone", "手机号");
            String code = c.secret("smscode");
            if (c.cmd == 109) { // ReBindPhoneActivity sends the old phone's code, then the new phone's, as one
                // 109 expects the two codes joined, the old phone's first: 123456654321 splits
                // into 123456 for the old phone and 654321 for the new one. With an odd length,
                // such as 11 characters, the first part gets 5 and the second 6.
                c.checkSms(u.get("phone").getAsString(), code.substring(0, code.length() / 2));
                code = code.substring(code.length() / 2);
            }
            c.checkSms(phone, code);
            JsonObject owner = s.find("users", "phone", phone);
            // owner != u compares references, so re-binding the phone the user already has passes.
            if (owner != null && owner != u) {
                throw new Server.Fail("该手机号已被绑定");
            }
            u.addProperty("phone", phone);
            c.message = "绑定成功";
            return view(u, c.secret("token"));
        };
        m.put(109, bindPhone);
        m.put(111, bindPhone);
        m.put(112, c -> { // real-name state
            JsonObject u = c.user();
            JsonObject o = new JsonObject();
            // isreg is 0 until 113 succeeds, then 1.
            o.addProperty("state", u.get("isreg").getAsInt());
            o.add("name", u.get("name"));
            o.add("idcard", u.get("idcard"));
            return o;
        });
        m.put(113, c -> { // real-name verification
            JsonObject u = c.user();
            String name = c.need("name", "姓名");
            String idcard = c.need("idcard", "身份证号");
            // Requires 17 digits followed by a digit or an X in either case; only the format is
            // checked, with no checksum.
            if (!idcard.matches("\\d{17}[\\dXx]")) {
                throw new Server.Fail("身份证号码格式错误");
            }
            u.addProperty("isreg", 1);
            u.addProperty("name", name);
            // Upper-casing stores a trailing x as X.
            u.addProperty("idcard", idcard.toUpperCase());
            JsonObject o = new JsonObject();
            o.addProperty("state", 1);
            o.addProperty("tip", "实名认证成功");
            return o;
        });
        m.put(115, c -> { // nickname
            c.user().addProperty("nickname", c.need("nickname", "昵称"));
            c.message = "修改成功";
            return null;
        });
        m.put(116, c -> { // avatar upload as form fields fileext + filestream (Base64)
            JsonObject u = c.user();
            String stream = c.s("filestream");
            if (stream.isEmpty()) {
                throw new Server.Fail("上传失败");
            }
            byte[] bytes;
            try {
                // The MIME decoder skips line breaks inside the Base64. When the text is not
                // Base64 at all, its characters are taken as raw bytes, one byte per char under
                // ISO-8859-1.
                bytes = Base64.getMimeDecoder().decode(stream);
            } catch (IllegalArgumentException e) {
                bytes = stream.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
            }
            // The stored head URL is whatever saveUpload returns for the bytes and the sent
            // extension.
            u.addProperty("headurl", s.saveUpload(bytes, c.s("fileext")));
            JsonObject o = new JsonObject();
            o.add("headurl", u.get("headurl"));
            return o;
        });
        m.put(10014, c -> { // image upload: multipart part "file"
            byte[] file = c.files.get("file");
            if (file == null || file.length == 0) {
                throw new Server.Fail("上传失败");
            }
            JsonObject o = new JsonObject();
            // Uploads here are always saved with the jpg extension, whatever the file is.
            o.addProperty("imgurl", s.saveUpload(file, "jpg"));
            return o;
        });
        m.put(128, c -> { // cancel the account
            JsonObject u = c.user();
            // Only the user record and its tokens go. Comments, orders and other rows keep the old
            // userid, and comment lists then show such authors as a deleted user.
            s.all("users").remove(u);
            // Every token mapped to this user is dropped, so other signed-in devices fail their
            // next user() check with TOKEN_INVALID.
            s.tokens.values().removeIf(id -> id.equals(u.get("userid").getAsString()));
            c.message = "账号已注销";
            return null;
        });
        m.put(10515, c -> { // find the account by bound phone (type 1) or by a recharge order (type 2)
            JsonObject u;
            // Any numeric type other than 1 takes the order path, which needs orderid.
            if (c.i("type", 1) == 1) {
                u = s.find("users", "phone", c.need("phone", "手机号"));
                if (u == null) {
                    throw new Server.Fail("该手机号未绑定账号");
                }
            } else {
                JsonObject order = s.find("orders", "orderid", c.need("orderid", "订单号"));
                u = order == null ? null : s.find("users", "userid", order.get("userid").getAsString());
                if (u == null) {
                    throw new Server.Fail("未找到该订单");
                }
            }
            JsonObject o = new JsonObject();
            o.add("username", u.get("username"));
            return o;
        });
        m.put(208, c -> { // rebate info of the signed-in user
            JsonObject u = c.userOrNull();
            // Without a signed-in user the id is empty, so only rebate rows with an empty userid
            // would match.
            String id = u == null ? "" : u.get("userid").getAsString();
            JsonObject o = new JsonObject();
            JsonArray list = Call.array(Call.filter(s.all("rebates"), r -> r.get("userid").getAsString().equals(id)));
            o.add("list", list);
            o.addProperty("isrebate", list.size() > 0 ? 1 : 0);
            o.addProperty("isvip", u == null ? 0 : u.get("vip").getAsInt());
            return o;
        });
        m.put(802, c -> s.db.get("serverconfig"));
        m.put(10010, c -> s.db.get("remoteconfig"));
        m.put(10009, c -> s.db.get("splash"));
        m.put(1001, c -> { // update info; null = already the latest version
            JsonObject update = s.db.getAsJsonObject("update");
            // The update is sent only when its versioncode is strictly higher: stored 12 against a
            // sent 11 gives the update, 12 against 12 gives JSON null. A missing appversioncode
            // counts as 0.
            return update.get("versioncode").getAsInt() > c.i("appversioncode", 0) ? update : JsonNull.INSTANCE;
        });
        // optype is parsed as a number for the all-FAQs test but compared as text afterwards.
        // Sending 02 therefore lists only FAQs whose optype is stored as 02, not those stored as
        // 2.
        m.put(806, c -> c.page(Call.filter(s.all("faqs"), f -> c.i("optype", 0) == 0 // 0 (ServiceFaqActivity): every FAQ
                || f.get("optype").getAsString().equals(c.s("optype")))));
    }

    static JsonObject byName(Server s, String name) {
        // Username wins over phone when a name could match both, e.g. when one user's name equals
        // another user's phone.
        JsonObject u = s.find("users", "username", name);
        return u != null ? u : s.find("users", "phone", name);
    }

    static JsonObject newUser(Server s, String name, String password, String phone, int type) {
        JsonObject u = new JsonObject();
        // The new id comes from nextId over the existing userids and is stored as a string,
        // because every lookup compares strings.
        u.addProperty("userid", String.valueOf(s.nextId("users", "userid")));
        u.addProperty("username", name);
        u.addProperty("password", password);
        u.addProperty("nickname", name);
        u.addProperty("phone", phone);
        // {base} is kept literally in the stored URL.
        u.addProperty("headurl", "{base}img/head.png");
        u.addProperty("coin", 0);
        u.addProperty("isreg", 0);
        u.addProperty("name", "");
        u.addProperty("idcard", "");
        u.addProperty("type", type);
        u.addProperty("vip", 0);
        u.addProperty("isappreg", 1);
        // The record is added before returning, so login and later lookups see it.
        s.all("users").add(u);
        return u;
    }

    /** Signs the user in with a new token; later commands of the same request act as this user. */
    static JsonObject login(Call c, JsonObject u) {
        String token = c.server.newToken();
        String id = u.get("userid").getAsString();
        // Among these handlers, only 128 removes tokens; every login adds one.
        c.server.tokens.put(token, id);
        c.signedIn = id;
        c.message = "登录成功";
        return view(u, token);
    }

    /** UserInfo as the app reads it: the user without the password. */
    static JsonObject view(JsonObject u, String token) {
        // The copy keeps the password on the stored record when it is removed from the reply.
        JsonObject v = u.deepCopy();
        v.remove("password");
        v.addProperty("token", token);
        return v;
    }
}
