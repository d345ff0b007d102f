// Stand-in backend for tests; start: StandInServer.start() (by hand: its main)
package cn.gardavan.pomelo.server;

import static cn.gardavan.pomelo.server.Store.obj;

import cn.gardavan.pomelo.server.StandInServer.Fail;
import cn.gardavan.pomelo.server.Store.Comment;
import cn.gardavan.pomelo.server.Store.User;
import cn.gardavan.pomelo.server.Store.Vote;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.*;
import java.util.function.ToIntFunction;

/** Votes ("attitude"): lists, voting, likes, comments, today's topic, the weekly report. */
final class VoteRoutes {
    static void register(StandInServer s) {
        Store st = s.store;
        s.on("GET /attitude/voteList", r -> {
            User viewer = r.has("userId") ? st.user(r.p("userId")) : null;
            List<Vote> list = new ArrayList<>(st.votes.values());
            Collections.reverse(list);
            int status = r.num("status", 0);
            if (status == 1) { // featured: liked ones, the most liked first
                list.removeIf(v -> !st.picked(v));
                list.sort(Comparator.comparingInt((Vote v) -> -v.likes.size()));
            } else if (status == 3) { // answered by this user
                list.removeIf(v -> viewer == null || !v.answers.containsKey(viewer.id));
            } else if (status != 2) { // 2: latest
                throw new Fail(400, "bad status");
            }
            JSONArray out = new JSONArray();
            for (Vote v : Store.page(list, r.num("page", 1), 10)) out.add(st.voteJson(v, viewer));
            return out;
        });
        s.on("GET /attitude/commentList", r -> {
            JSONArray out = new JSONArray();
            for (Comment c : st.vote(r.p("voteId")).comments) out.add(st.commentJson(c));
            return out;
        });
        s.on("POST /attitude/commentVote", r -> {
            User me = r.me();
            Vote v = st.vote(r.p("voteId"));
            Comment c = st.comment(r.need("content"), me);
            v.comments.add(c);
            return st.commentJson(c);
        });
        for (String path : new String[]{"POST /attitude/upVote", "POST /attitude/downVote"}) {
            boolean up = path.contains("/up");
            s.on(path, r -> {
                User me = r.me();
                Vote v = st.vote(r.p("voteId"));
                if ((up ? v.dislikes : v.likes).contains(me.id)) throw new Fail(409, "the other attitude is given");
                (up ? v.likes : v.dislikes).add(me.id);
                return st.voteJson(v, me);
            });
        }
        s.on("POST /attitude/vote", r -> {
            User me = r.me();
            Vote v = st.vote(r.p("voteId"));
            String option = r.p("optionId");
            if (v.options.stream().noneMatch(o -> o[0].equals(option))) throw new Fail(404, "unknown option");
            if (v.answers.containsKey(me.id)) throw new Fail(409, "already voted");
            v.answers.put(me.id, new String[]{st.id(), option});
            return st.voteJson(v, me);
        });
        s.on("POST /attitude/addVote", r -> {
            User me = r.me();
            Vote v = new Vote();
            v.title = r.need("title").trim();
            v.content = r.has("content") ? r.p("content") : "";
            for (String o : r.all("option")) {
                String text = JSONObject.parseObject(o).getString("optionContent");
                if (text == null || text.trim().isEmpty()) throw new Fail(400, "empty option");
                v.options.add(new String[]{st.id(), text.trim()});
            }
            if (v.options.size() < 2 || v.options.size() > 4) throw new Fail(400, "2 to 4 options");
            v.id = st.id();
            v.created = Store.now();
            v.userId = me.id;
            st.votes.put(v.id, v);
            return st.voteJson(v, me);
        });
        s.on("GET /attitude/topicVote", r -> {
            Vote v = st.todayTopic();
            return v == null ? null : st.voteJson(v, r.has("userId") ? st.users.get(r.p("userId")) : null);
        });
        s.on("GET /weekly/weeklyAttitude", r -> {
            LocalDate monday = Store.today().with(DayOfWeek.MONDAY);
            List<Vote> week = new ArrayList<>();
            for (Vote v : st.votes.values()) if (v.created.compareTo(monday.toString()) >= 0) week.add(v);
            JSONArray comments = new JSONArray();
            for (Comment c : st.weeklyComments.getOrDefault(weekId(), new ArrayList<>())) comments.add(st.commentJson(c));
            return obj("_id", weekId(), "created", monday + "T00:00:00.000Z", "updated", Store.now(),
                    "startTime", monday + "T00:00:00.000Z", "endTime", monday.plusDays(7) + "T00:00:00.000Z",
                    "guideWords", st.data.getString("guideWords"), "comments", comments,
                    "largestParticipants", largest(st, week, v -> v.answers.size(), "人参与投票"),
                    "largestComments", largest(st, week, v -> v.comments.size(), "条评论"),
                    "largestFavorites", largest(st, week, v -> v.likes.size(), "人点赞"));
        });
        s.on("POST /weekly/commentWeekly", r -> {
            User me = r.me();
            if (!weekId().equals(r.p("weeklyId"))) throw new Fail(404, "unknown weekly " + r.p("weeklyId"));
            Comment c = st.comment(r.need("content"), me);
            st.weeklyComments.computeIfAbsent(weekId(), k -> new ArrayList<>()).add(c);
            return st.commentJson(c);
        });
    }

    static String weekId() {
        return "weekly-" + Store.today().with(DayOfWeek.MONDAY);
    }

    /** Summarize {summarize, vote} of the week's vote with the highest count, or null without votes. */
    private static JSONObject largest(Store st, List<Vote> week, ToIntFunction<Vote> count, String unit) {
        Vote best = week.stream().max(Comparator.comparingInt(count)).orElse(null);
        if (best == null) return null;
        return obj("summarize", "共" + count.applyAsInt(best) + unit, "vote", st.voteJson(best, null));
    }
}
