// Stand-in backend for tests; start: StandInServer.start() (by hand: its main)
package cn.gardavan.pomelo.server;

import cn.gardavan.pomelo.server.StandInServer.Fail;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

/** The backend's in-memory state, the content read from data.json, and the JSON shapes the app parses. */
public class Store {
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final SecureRandom RANDOM = new SecureRandom();

    public final JSONObject data = load();
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>(), codes = new HashMap<>();
    final Map<String, Vote> votes = new LinkedHashMap<>();
    final Map<String, List<Comment>> weeklyComments = new HashMap<>();
    final Map<String, List<JSONObject>> offline = new HashMap<>();
    final Map<String, byte[]> files = new java.util.concurrent.ConcurrentHashMap<>();
    public final List<JSONObject> reports = new ArrayList<>(), feedbacks = new ArrayList<>();
    private long seq;

    public static class User {
        String id, created, phone, password, nickname, platformKey, publicCode;
        String birthday = "", headPhoto = "", job = "", school = "", intro = "";
        int gender, emotionState = 1, integral, signNum, todayPoints;
        JSONObject location, homeTown;
        boolean official;
        LocalDate lastSign, pointsDay, sharedApp, sharedExam;
        final Set<String> following = new LinkedHashSet<>(), blacklist = new LinkedHashSet<>();
        final Set<String> hidden = new HashSet<>(), awarded = new HashSet<>();
        final Set<Integer> noticesSeen = new HashSet<>();
        /** visitor id -> {times, created}; the latest visit last. */
        final LinkedHashMap<String, Object[]> visitors = new LinkedHashMap<>();
        /** exam id -> {exam title, ExamResult, labels}. */
        final LinkedHashMap<String, Object[]> exams = new LinkedHashMap<>();
    }

    static class Vote {
        String id, created, title, content, userId;
        final List<String[]> options = new ArrayList<>(); // {id, content}
        final LinkedHashMap<String, String[]> answers = new LinkedHashMap<>(); // user id -> {voteUser id, option id}
        final List<Comment> comments = new ArrayList<>();
        final Set<String> likes = new LinkedHashSet<>(), dislikes = new LinkedHashSet<>();
    }

    static class Comment {
        String id, content, userId, created;
    }

    Store() {
        reset();
    }

    private static JSONObject load() {
        try (InputStream in = Store.class.getResourceAsStream("/data.json")) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException("stand-in data.json not found", e);
        }
    }

    void reset() {
        for (Map<?, ?> m : List.of(users, tokens, codes, votes, weeklyComments, offline, files)) m.clear();
        reports.clear();
        feedbacks.clear();
        seq = 0;
        for (String key : new String[]{"official", "notifier"}) {
            JSONObject o = data.getJSONObject(key);
            User u = newUser(o.getString("nickname"));
            users.remove(u.id);
            u.id = o.getString("_id");
            u.headPhoto = o.getString("headPhoto");
            u.official = true;
            users.put(u.id, u);
        }
    }

    /** An ordered JSON object from key, value pairs. */
    static JSONObject obj(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    static JSONObject ok() {
        return obj("ok", 1);
    }

    String id() {
        return String.format("58%022x", ++seq);
    }

    static String now() {
        return ISO.format(Instant.now());
    }

    static LocalDate today() {
        return LocalDate.now(ZoneOffset.UTC);
    }

    User newUser(String nickname) {
        User u = new User();
        u.id = id();
        u.created = now();
        u.nickname = nickname == null || nickname.trim().isEmpty() ? "用户" + u.id.substring(18) : nickname.trim();
        u.publicCode = Long.toString(100000 + seq * 7919, 36).toUpperCase();
        users.put(u.id, u);
        return u;
    }

    /** The value, else 404. */
    static <T> T found(T value, String what) {
        if (value == null) throw new Fail(404, "unknown " + what);
        return value;
    }

    User user(String id) {
        return found(users.get(id), "user " + id);
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (phone != null && phone.equals(u.phone)) return u;
        return null;
    }

    static String phone(String phone) {
        if (phone == null || !phone.trim().matches("1\\d{10}")) throw new Fail(400, "bad phone");
        return phone.trim();
    }

    void sendCode(String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("[stand-in] SMS code for " + phone + ": " + code);
    }

    /** Checks and uses up the code last sent to this phone. */
    void useCode(String phone, String code) {
        if (code == null || !code.trim().equals(codes.get(phone))) throw new Fail(400, "wrong code");
        codes.remove(phone);
    }

    /** A fresh token for u, with the fields the login screens read. */
    JSONObject loginBean(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        JSONObject j = userJson(u, u);
        j.put("token", token);
        return j;
    }

    void points(User u, String task) {
        if (!today().equals(u.pointsDay)) {
            u.pointsDay = today();
            u.todayPoints = 0;
        }
        int n = data.getJSONObject("points").getIntValue(task);
        u.integral += n;
        u.todayPoints += n;
    }

    int todayPoints(User u) {
        return today().equals(u.pointsDay) ? u.todayPoints : 0;
    }

    /** The sign-in streak: 1..7, 0 once a day was missed. */
    int signNum(User u) {
        return u.lastSign != null && !u.lastSign.isBefore(today().minusDays(1)) ? u.signNum : 0;
    }

    int level(User u) {
        JSONArray levels = data.getJSONArray("levels");
        int level = 1;
        for (int i = 1; i < levels.size(); i++) if (u.integral >= levels.getIntValue(i)) level = i + 1;
        return level;
    }

    int fansNum(User u) {
        int n = 0;
        for (User o : users.values()) if (o.following.contains(u.id)) n++;
        return n;
    }

    /** Either one has blacklisted the other. */
    static boolean blocked(User a, User b) {
        return a.blacklist.contains(b.id) || b.blacklist.contains(a.id);
    }

    /** The few fields nested lists need. */
    JSONObject mini(User u) {
        return obj("_id", u.id, "publicKey", u.id, "nickname", u.nickname, "headPhoto", u.headPhoto, "gender", u.gender,
                "isOfficial", u.official, "age", Math.max(0, PeopleRoutes.age(u.birthday)), "level", level(u));
    }

    /** A UserBean as viewer sees it (viewer is null for guests). */
    JSONObject userJson(User u, User viewer) {
        int filled = (u.gender != 0 ? 1 : 0) + (u.emotionState != 0 ? 1 : 0);
        for (Object f : new Object[]{u.nickname, u.headPhoto, u.birthday, u.job, u.school, u.intro, u.location,
                u.homeTown}) if (f != null && !f.toString().isEmpty()) filled++;
        JSONObject j = mini(u);
        j.putAll(obj("publicCode", u.publicCode, "created", u.created, "birthday", u.birthday, "location", u.location,
                "homeTown", u.homeTown, "job", u.job, "school", u.school, "intro", u.intro, "emotionState", u.emotionState,
                "infoPercent", filled * 10, "isSignToday", today().equals(u.lastSign), "concernNum", u.following.size(),
                "fansNum", fansNum(u), "integral", u.integral, "labels", userLabels(u, viewer, false)));
        if (viewer == u) j.put("phone", u.phone);
        if (viewer != null && viewer != u) {
            j.putAll(obj("isAttention", viewer.following.contains(u.id), "isDefriend", blocked(u, viewer),
                    "matchValue", match(u, viewer)));
        }
        return j;
    }

    /** The labels of the user's finished exams: UserLabel[] if grouped, else Label[]; hidden ones only for the owner. */
    JSONArray userLabels(User u, User viewer, boolean grouped) {
        Set<String> viewerLabels = labelTexts(viewer);
        JSONArray out = new JSONArray();
        for (Object[] done : u.exams.values()) {
            JSONArray labels = new JSONArray();
            for (Object o : (JSONArray) done[2]) {
                JSONObject l = ((JSONObject) o).clone();
                boolean hide = u.hidden.contains(l.getString("_id"));
                if (hide && viewer != u) continue;
                l.put("hide", hide);
                l.put("isSame", viewer != u && viewerLabels.contains(l.getString("label")));
                labels.add(l);
            }
            if (!grouped) {
                out.addAll(labels);
            } else if (!labels.isEmpty()) {
                out.add(obj("exam", done[0], "labels", labels));
            }
        }
        return out;
    }

    Set<String> labelTexts(User u) {
        Set<String> out = new HashSet<>();
        if (u != null) for (Object o : userLabels(u, null, false)) out.add(((JSONObject) o).getString("label"));
        return out;
    }

    /** 0..1: shared visible labels over all of both (0.8), plus the same city (0.2). */
    double match(User a, User b) {
        Set<String> la = labelTexts(a), lb = labelTexts(b), union = new HashSet<>(la);
        union.addAll(lb);
        la.retainAll(lb);
        double v = union.isEmpty() ? 0 : 0.8 * la.size() / union.size();
        String ca = a.location == null ? null : a.location.getString("city");
        if (ca != null && !ca.isEmpty() && b.location != null && ca.equals(b.location.getString("city"))) v += 0.2;
        return Math.round(v * 100) / 100.0;
    }

    JSONObject commentJson(Comment c) {
        return obj("_id", c.id, "commentContent", c.content, "commentUser", mini(users.get(c.userId)), "created", c.created);
    }

    Comment comment(String content, User u) {
        Comment c = new Comment();
        c.id = id();
        c.content = content;
        c.userId = u.id;
        c.created = now();
        return c;
    }

    Vote vote(String id) {
        return found(votes.get(id), "vote " + id);
    }

    boolean picked(Vote v) {
        return v.likes.size() >= data.getIntValue("pickLikes") && v.likes.size() > v.dislikes.size();
    }

    /** Today's topic: the most active vote created today, or null. */
    Vote todayTopic() {
        Vote best = null;
        for (Vote v : votes.values()) {
            int n = v.answers.size() + v.comments.size() + v.likes.size();
            if (v.created.startsWith(today().toString())
                    && (best == null || n > best.answers.size() + best.comments.size() + best.likes.size())) best = v;
        }
        return best;
    }

    JSONObject voteJson(Vote v, User viewer) {
        JSONArray options = new JSONArray(), voteUsers = new JSONArray(), comments = new JSONArray();
        for (String[] o : v.options) {
            JSONArray ids = new JSONArray();
            for (Map.Entry<String, String[]> a : v.answers.entrySet()) if (a.getValue()[1].equals(o[0])) ids.add(a.getKey());
            options.add(obj("_id", o[0], "optionContent", o[1], "users", ids));
        }
        for (Map.Entry<String, String[]> a : v.answers.entrySet()) {
            voteUsers.add(obj("_id", a.getValue()[0], "optionId", a.getValue()[1], "user", mini(users.get(a.getKey()))));
        }
        for (Comment c : v.comments) comments.add(commentJson(c));
        boolean in = viewer != null;
        return obj("_id", v.id, "title", v.title, "content", v.content, "created", v.created,
                "user", userJson(users.get(v.userId), viewer), "option", options, "voteUsers", voteUsers,
                "comments", comments, "favoriteUsers", minis(v.likes), "dislikeUsers", minis(v.dislikes),
                "isAnswer", in && v.answers.containsKey(viewer.id), "isPicked", picked(v),
                "isLiked", in && v.likes.contains(viewer.id), "isDisliked", in && v.dislikes.contains(viewer.id),
                "isTodayTopic", v == todayTopic());
    }

    JSONArray minis(Iterable<String> ids) {
        JSONArray out = new JSONArray();
        for (String id : ids) out.add(mini(users.get(id)));
        return out;
    }

    /** A page (1-based) of a list. */
    static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }
}
