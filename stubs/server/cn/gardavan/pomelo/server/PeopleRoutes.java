// Stand-in backend for tests; start: StandInServer.start() (by hand: its main)
package cn.gardavan.pomelo.server;

import static cn.gardavan.pomelo.server.Store.obj;
import static cn.gardavan.pomelo.server.Store.ok;

import cn.gardavan.pomelo.server.StandInServer.Fail;
import cn.gardavan.pomelo.server.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.*;
import java.util.function.Function;
import java.util.stream.*;

/** Profiles and visits, follow/fans, labels, matching, wishes and search. */
final class PeopleRoutes {
    static void register(StandInServer s) {
        Store st = s.store;
        s.on("GET /me/getUserInfo", r -> {
            User me = r.me(), u = r.has("userId") ? st.user(r.p("userId")) : me;
            visit(u, me);
            JSONArray visitors = new JSONArray();
            for (Map.Entry<String, Object[]> v : latest(u.visitors.entrySet().stream())) visitors.add(visitor(st, v));
            return st.userJson(u, me).fluentPut("visitors", visitors);
        });
        s.on("GET /me/matchUserInfo", r -> {
            User me = r.me(), u = st.user(r.p("userId"));
            visit(u, me);
            return st.userJson(u, me);
        });
        s.on("GET /me/addAttention", r -> {
            User me = r.me(), u = st.user(r.p("key"));
            if (u == me) throw new Fail(400, "cannot follow yourself");
            if (Store.blocked(u, me)) throw new Fail(403, "blocked");
            // a repeated follow succeeds and changes nothing
            if (!me.following.add(u.id)) return ok();
            // the fans task (fansLevel fans) earns its points once
            int fansLevel = st.data.getJSONObject("points").getIntValue("fansLevel");
            if (st.fansNum(u) >= fansLevel && u.awarded.add("fans")) st.points(u, "fans");
            JSONObject info = obj("nickname", me.nickname, "headPhoto", me.headPhoto, "userId", me.id,
                    "time", System.currentTimeMillis());
            String notifier = st.data.getJSONObject("notifier").getString("_id");
            s.chat.deliver(u.id, notifier, 0, "关注了你", "100", info.toJSONString());
            return ok();
        });
        s.on("GET /me/removeAttention", r -> {
            if (!r.me().following.remove(st.user(r.p("key")).id)) throw new Fail(409, "not followed");
            return ok();
        });
        people(s, "GET /me/attentionList", u -> latest(u.following.stream().map(st.users::get)));
        people(s, "GET /me/fansList", u -> latest(st.users.values().stream().filter(o -> o.following.contains(u.id))));
        people(s, "GET /me/visitors", u -> latest(u.visitors.keySet().stream().map(st.users::get)));
        s.on("GET /me/visitorList", r -> {
            User me = r.me();
            JSONArray data = new JSONArray();
            for (Map.Entry<String, Object[]> v : Store.page(latest(me.visitors.entrySet().stream()), r.num("page", 1), 20)) {
                data.add(visitor(st, v));
            }
            return obj("visitorsNum", me.visitors.size(), "data", data);
        });
        s.on("GET /me/labels", r -> st.userLabels(r.me(), r.me(), true));
        s.on("GET /me/labelsOfFriend", r -> st.userLabels(st.user(r.p("userId")), r.me(), true));
        s.on("GET /me/hideLabel", r -> {
            User me = r.me();
            me.hidden.add(ownLabel(st, me, r.p("labelId")));
            return ok();
        });
        s.on("GET /me/showLabel", r -> {
            User me = r.me();
            me.hidden.remove(ownLabel(st, me, r.p("labelId")));
            return ok();
        });
        s.on("GET /me/matchedFriends", r -> {
            User me = r.me();
            List<User> list = others(st, me);
            list.sort(Comparator.comparingDouble((User u) -> -st.match(u, me)));
            return users(st, Store.page(list, 1, 10), me);
        });
        s.on("GET /me/unloginFriends", r -> {
            User me = r.meOrNull();
            List<User> list = others(st, me);
            Collections.reverse(list);
            return users(st, Store.page(list, 1, 10), me);
        });
        s.on("GET /me/wish", r -> {
            User me = r.me();
            int gender = r.num("gender", 0), sameCity = r.num("sameCity", 0);
            int start = r.num("start", 0), end = r.num("end", 200);
            boolean ages = r.has("start") || r.has("end");
            String city = me.location == null ? null : me.location.getString("city");
            List<User> list = new ArrayList<>();
            for (User u : others(st, me)) {
                boolean same = city != null && !city.isEmpty() && u.location != null
                        && city.equals(u.location.getString("city"));
                int age = age(u.birthday);
                if ((gender == 0 || u.gender == gender) && (sameCity == 0 || same == (sameCity == 1))
                        && (!ages || age >= start && age <= end)) list.add(u);
            }
            list.sort(Comparator.comparingDouble((User u) -> -st.match(u, me)));
            return users(st, list, me);
        });
        s.on("GET /me/search", r -> {
            User me = r.me();
            String key = r.need("key").trim();
            List<User> list = new ArrayList<>();
            for (User u : st.users.values()) {
                if (u != me && (u.nickname.contains(key) || u.id.equals(key) || key.equals(u.phone))) list.add(u);
            }
            return users(st, list, me);
        });
    }

    /** A page of the people around the user named by userId (default: the caller), as the caller sees them. */
    private static void people(StandInServer s, String path, Function<User, List<User>> of) {
        s.on(path, r -> {
            User me = r.me(), u = r.has("userId") ? s.store.user(r.p("userId")) : me;
            return users(s.store, Store.page(of.apply(u), r.num("page", 1), 20), me);
        });
    }

    static <T> List<T> latest(Stream<T> items) {
        List<T> list = items.collect(Collectors.toList());
        Collections.reverse(list);
        return list;
    }

    /** Records that guest looked at host's profile. */
    static void visit(User host, User guest) {
        if (host == guest || guest.official) return;
        Object[] v = host.visitors.remove(guest.id);
        host.visitors.put(guest.id, new Object[]{v == null ? 1 : (int) v[0] + 1, Store.now()});
    }

    static JSONObject visitor(Store st, Map.Entry<String, Object[]> v) {
        return obj("times", v.getValue()[0], "created", v.getValue()[1], "user", st.mini(st.users.get(v.getKey())));
    }

    static JSONArray users(Store st, List<User> list, User viewer) {
        JSONArray out = new JSONArray();
        for (User u : list) out.add(st.userJson(u, viewer));
        return out;
    }

    /** The people one may meet: not official, not oneself, not blocked either way. */
    static List<User> others(Store st, User me) {
        List<User> list = new ArrayList<>();
        for (User u : st.users.values()) if (!u.official && u != me && (me == null || !Store.blocked(u, me))) list.add(u);
        return list;
    }

    private static String ownLabel(Store st, User me, String labelId) {
        for (Object o : st.userLabels(me, me, false)) if (((JSONObject) o).getString("_id").equals(labelId)) return labelId;
        throw new Fail(404, "unknown label " + labelId);
    }

    /** Age in years from a yyyy-MM-dd birthday, -1 if unknown. */
    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday.substring(0, 10)), Store.today()).getYears();
        } catch (Exception e) {
            return -1;
        }
    }
}
