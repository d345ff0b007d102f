// Stand-in backend for tests; start: StandInServer.start() (by hand: its main)
package cn.gardavan.pomelo.server;

import static cn.gardavan.pomelo.server.Store.obj;
import static cn.gardavan.pomelo.server.Store.ok;

import cn.gardavan.pomelo.server.StandInServer.Fail;
import cn.gardavan.pomelo.server.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** Tests ("exam") from data.json: lists, details, results computed from the answers, retake, share. */
final class ExamRoutes {
    static void register(StandInServer s) {
        Store st = s.store;
        s.on("GET /exam/examListByKind", r -> {
            User me = r.meOrNull();
            int kind = r.num("kind", 0);
            if (kind < 1 || kind > 4) throw new Fail(400, "bad kind");
            List<JSONObject> list = new ArrayList<>();
            for (Object e : st.data.getJSONArray("exams")) {
                if (((JSONObject) e).getIntValue("kind") == kind) list.add((JSONObject) e);
            }
            JSONArray out = new JSONArray();
            for (JSONObject e : Store.page(list, r.num("page", 1), 10)) {
                Object[] done = me == null ? null : me.exams.get(e.getString("_id"));
                JSONObject j = obj("isTest", done != null, "questions", e.getJSONArray("questions").size(),
                        "result", done == null ? null : done[1]);
                for (String k : new String[]{"_id", "title", "intro", "note", "cover", "kind", "level"}) j.put(k, e.get(k));
                out.add(j);
            }
            return out;
        });
        s.on("GET /exam/countOfCompleted", r -> obj("count", r.me().exams.size()));
        StandInServer.Handler detail = r -> {
            JSONObject e = exam(st, r.p("id"));
            Object[] done = r.me().exams.get(e.getString("_id"));
            return obj("isTest", done != null, "data", obj("questions", e.get("questions")),
                    "result", done == null ? null : done[1]);
        };
        s.on("GET /exam/getDetailById", detail);
        s.on("GET /exam/getDetailOfInterest", detail);
        s.on("GET /exam/getResult", r -> {
            User me = r.me();
            JSONObject e = exam(st, r.p("id"));
            List<String> chosen = r.all("labels");
            int score = r.num("score", Integer.MIN_VALUE);
            if (score == Integer.MIN_VALUE) { // no score: the i-th label is the answer chosen for the i-th question
                score = 0;
                JSONArray questions = e.getJSONArray("questions");
                for (int i = 0; i < Math.min(questions.size(), chosen.size()); i++) {
                    for (Object o : questions.getJSONObject(i).getJSONArray("answers")) {
                        JSONObject a = (JSONObject) o;
                        if (chosen.get(i).equals(a.getString("label"))) score += a.getIntValue("point");
                    }
                }
            }
            JSONArray rules = e.getJSONArray("results");
            if (rules == null) return finish(st, me, e, e.getString("title"), "", labels(e, chosen));
            for (Object o : rules) {
                JSONObject rule = (JSONObject) o;
                if (score >= rule.getIntValue("min") && score <= rule.getIntValue("max")) {
                    return finish(st, me, e, rule.getString("title"), rule.getString("text"),
                            labels(e, rule.getJSONArray("labels").toJavaList(String.class)));
                }
            }
            throw new Fail(400, "no result for score " + score);
        });
        s.on("GET /exam/getResultOfInterest", r -> {
            JSONObject e = exam(st, r.has("examId") ? r.p("examId") : r.p("exam"));
            return finish(st, r.me(), e, e.getString("title"), "", labels(e, r.all("labels"))).get("labels");
        });
        s.on("GET /exam/again", r -> {
            r.me().exams.remove(exam(st, r.p("id")).getString("_id"));
            return ok();
        });
        s.on("GET /exam/share", r -> {
            User me = r.me();
            if (!Store.today().equals(me.sharedExam)) st.points(me, "shareExam");
            me.sharedExam = Store.today();
            return ok();
        });
    }

    /** The exam with this id (or title), else 404. */
    static JSONObject exam(Store st, String id) {
        return Store.found(st.data.getJSONArray("exams").stream().map(o -> (JSONObject) o).filter(e ->
                e.getString("_id").equals(id) || e.getString("title").equals(id)).findFirst().orElse(null), "exam " + id);
    }

    /** The exam's label entries named in the list, in the exam's order. */
    private static JSONArray labels(JSONObject exam, List<String> names) {
        JSONArray out = new JSONArray();
        for (Object o : exam.getJSONArray("labels")) if (names.contains(((JSONObject) o).getString("label"))) out.add(o);
        return out;
    }

    /** Keeps the user's ExamResult (its labels go on the profile); the first time earns points. */
    private static JSONObject finish(Store st, User me, JSONObject exam, String title, String text, JSONArray labels) {
        JSONObject result = obj("title", title, "text", text, "labels", labels);
        me.exams.put(exam.getString("_id"), new Object[]{exam.getString("title"), result, labels});
        if (me.awarded.add("exam:" + exam.getString("_id"))) st.points(me, "exam");
        return result;
    }
}
