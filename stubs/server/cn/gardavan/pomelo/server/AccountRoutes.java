// Stand-in backend for tests; start: StandInServer.start() (by hand: its main)
package cn.gardavan.pomelo.server;

import static cn.gardavan.pomelo.server.Store.obj;
import static cn.gardavan.pomelo.server.Store.ok;
import static cn.gardavan.pomelo.server.Store.today;

import cn.gardavan.pomelo.server.StandInServer.Fail;
import cn.gardavan.pomelo.server.Store.User;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

/** Sign-up, sign-in, password, phone, profile edits, points, level, card, start-up data, version. */
final class AccountRoutes {
    static void register(StandInServer s) {
        Store st = s.store;
        s.on("GET /validate/sendRegisterCode", r -> {
            String phone = Store.phone(r.p("phone"));
            if (st.byPhone(phone) != null) throw new Fail(409, "phone taken");
            st.sendCode(phone);
            return ok();
        });
        s.on("GET /validate/sendValidateCode", r -> {
            st.sendCode(Store.phone(r.p("phone")));
            return ok();
        });
        s.on("POST /validate/registerByCode", r -> {
            String phone = Store.phone(r.p("phone")), password = r.need("password");
            if (st.byPhone(phone) != null) throw new Fail(409, "phone taken");
            User inviter = inviter(st, r.p("inviteCode"));
            st.useCode(phone, r.p("code"));
            User u = st.newUser(r.p("nickname"));
            u.phone = phone;
            u.password = password;
            if (inviter != null) st.points(inviter, "invite");
            return st.loginBean(u);
        });
        s.on("POST /validate/loginByPassword", r -> {
            User u = st.byPhone(r.p("phone"));
            if (u == null || u.password == null || !u.password.equals(r.p("password"))) {
                throw new Fail(401, "wrong phone or password");
            }
            return st.loginBean(u);
        });
        s.on("GET /validate/loginByPlatform", r -> {
            User u = byPlatform(st, r.need("platform"), r.need("thirdKey"));
            if (u == null) return obj("ok", 0);
            return st.loginBean(u).fluentPut("ok", 1);
        });
        s.on("GET /validate/registerByThird", r -> {
            if (byPlatform(st, r.need("platform"), r.need("thirdKey")) != null) throw new Fail(409, "already registered");
            User inviter = inviter(st, r.p("inviteCode"));
            User u = st.newUser(r.p("nickname"));
            u.platformKey = r.p("platform") + ":" + r.p("thirdKey");
            if (r.has("headPhoto")) u.headPhoto = r.p("headPhoto");
            if (r.has("city")) u.location = obj("province", "", "city", r.p("city"));
            if (inviter != null) st.points(inviter, "invite");
            return st.loginBean(u);
        });
        s.on("POST /validate/changePassByCode", r -> {
            String phone = Store.phone(r.p("phone")), password = r.need("password");
            User u = st.byPhone(phone);
            if (u == null) throw new Fail(404, "unknown phone");
            st.useCode(phone, r.p("code"));
            u.password = password;
            return st.loginBean(u);
        });
        s.on("GET /validate/signOut", r -> {
            r.me();
            st.tokens.remove(r.raw.getHeader("Authorization").substring(7).trim());
            return ok();
        });
        s.on("POST /me/bindPhone", r -> {
            User me = r.me();
            String phone = Store.phone(r.p("phone"));
            if (st.byPhone(phone) != null && st.byPhone(phone) != me) throw new Fail(409, "phone taken");
            st.useCode(phone, r.p("code"));
            me.phone = phone;
            if (me.awarded.add("bindPhone")) st.points(me, "bindPhone");
            return ok();
        });
        s.on("POST /me/editUserInfo", r -> {
            User me = r.me();
            if (r.has("gender")) me.gender = range(r.num("gender", -1), 1, 2);
            if (r.has("emotionState")) me.emotionState = range(r.num("emotionState", -1), 1, 5);
            if (r.has("location")) me.location = JSON.parseObject(r.p("location"));
            if (r.has("homeTown")) me.homeTown = JSON.parseObject(r.p("homeTown"));
            if (r.has("nickname")) me.nickname = r.p("nickname").trim();
            if (r.has("headPhoto")) me.headPhoto = r.p("headPhoto");
            if (r.has("birthday")) me.birthday = r.p("birthday");
            if (r.has("intro")) me.intro = r.p("intro");
            if (r.has("job")) me.job = r.p("job");
            if (r.has("school")) me.school = r.p("school");
            return ok();
        });
        s.on("POST /me/updateLocation", r -> {
            User me = r.me();
            me.location = r.has("location") ? JSON.parseObject(r.p("location"))
                    : obj("province", r.has("province") ? r.p("province") : "", "city", r.need("city"));
            return ok();
        });
        s.on("GET /me/init", r -> {
            User me = r.meOrNull();
            JSONArray black = new JSONArray();
            if (me != null) for (String id : me.blacklist) black.add(st.userJson(st.users.get(id), me));
            return obj("banner", st.data.get("banner"), "advertisement", st.data.get("advertisement"), "blacklist", black);
        });
        s.on("GET /version", r -> st.data.get("version"));
        // The update's package at the path /version names: a placeholder, no build of the app is served.
        String apk = st.data.getJSONObject("version").getString("path");
        s.on("GET " + apk.substring(apk.indexOf('/', 7)), r -> "package " + st.data.getJSONObject("version").getString("version"));
        s.on("GET /me/sign", r -> {
            User me = r.me();
            if (today().equals(me.lastSign)) throw new Fail(409, "already signed today");
            me.signNum = st.signNum(me) % 7 + 1;
            me.lastSign = today();
            st.points(me, "sign");
            return ok();
        });
        s.on("GET /me/integral", r -> {
            User me = r.me();
            return obj("integral", me.integral, "signNum", st.signNum(me), "integralOfToday", st.todayPoints(me),
                    "isSignToday", today().equals(me.lastSign), "phone", me.phone == null ? "" : me.phone,
                    "shareApp", today().equals(me.sharedApp), "shareExam", today().equals(me.sharedExam),
                    "fansLevel", st.fansNum(me) >= st.data.getJSONObject("points").getIntValue("fansLevel"));
        });
        s.on("GET /me/level", r -> {
            User me = r.me();
            JSONArray levels = st.data.getJSONArray("levels");
            int level = st.level(me), left = levels.getIntValue(level - 1);
            return obj("level", level, "left", left, "right", level < levels.size() ? levels.getIntValue(level) : left + 1,
                    "totalIntegral", me.integral);
        });
        s.on("GET /me/myCard", r -> {
            User me = r.me();
            return obj("user", st.userJson(me, me), "info", "http://www.invite-app.example/?code=" + me.publicCode);
        });
        s.on("GET /me/shareApp", r -> {
            User me = r.me();
            if (!today().equals(me.sharedApp)) st.points(me, "shareApp");
            me.sharedApp = today();
            return ok();
        });
    }

    private static User byPlatform(Store st, String platform, String key) {
        for (User u : st.users.values()) if ((platform + ":" + key).equals(u.platformKey)) return u;
        return null;
    }

    /** The user an invite code names (they earn points), null without a code; an unknown code is refused. */
    private static User inviter(Store st, String code) {
        if (code == null || code.trim().isEmpty()) return null;
        for (User o : st.users.values()) if (code.trim().equalsIgnoreCase(o.publicCode)) return o;
        throw new Fail(400, "unknown invite code");
    }

    private static int range(int v, int min, int max) {
        if (v < min || v > max) throw new Fail(400, "value out of range");
        return v;
    }
}
