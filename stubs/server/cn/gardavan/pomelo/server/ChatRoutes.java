// Stand-in backend for tests; start: StandInServer.start() (by hand: its main)
package cn.gardavan.pomelo.server;

import static cn.gardavan.pomelo.server.Store.obj;
import static cn.gardavan.pomelo.server.Store.ok;

import cn.gardavan.pomelo.proto.Chat;
import cn.gardavan.pomelo.server.StandInServer.Fail;
import cn.gardavan.pomelo.server.Store.User;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.protobuf.InvalidProtocolBufferException;

import java.util.*;

import okhttp3.*;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.ByteString;

/**
 * Chat: the protobuf WebSocket (relay between users, topic "0"; follow notices "100"; official notices "300"),
 * offline messages, user info for the chat screen, blacklist, reports, feedback and uploads.
 */
final class ChatRoutes {
    private final Store st;
    /** user id -> the socket that user registered on. Guarded by the store's lock. */
    private final Map<String, WebSocket> sockets = new HashMap<>();

    ChatRoutes(StandInServer s) {
        st = s.store;
        s.on("GET /chat/getUserInfo", r -> st.userJson(st.user(r.p("userId")), r.me()));
        s.on("POST /chat/expose", r -> {
            User me = r.me();
            int type = r.num("type", 0);
            User defendant = st.user(r.p("defendant"));
            if (type < 1 || type > 5 || defendant == me) throw new Fail(400, "bad report");
            if (type == 5) r.need("note");
            st.reports.add(obj("from", me.id, "defendant", defendant.id, "type", type, "note", r.p("note"),
                    "evidences", urls(r.all("evidences")), "created", Store.now()));
            if ("true".equals(r.p("isDefriend"))) me.blacklist.add(defendant.id);
            return ok();
        });
        s.on("POST /me/feedback", r -> {
            User me = r.me();
            int type = r.num("type", 0);
            List<String> images = urls(r.all("images"));
            String content = r.p("content") == null ? "" : r.p("content").trim();
            if (type < 1 || type > 3 || content.isEmpty() && images.isEmpty()) throw new Fail(400, "bad feedback");
            st.feedbacks.add(obj("from", me.id, "type", type, "content", content, "images", images,
                    "created", Store.now()));
            return ok();
        });
        s.on("GET /chat/addBlacklist", r -> {
            User me = r.me();
            User u = st.user(r.p("userId"));
            if (u == me) throw new Fail(400, "cannot block yourself");
            me.blacklist.add(u.id);
            return ok();
        });
        s.on("GET /chat/removeBlacklist", r -> {
            if (!r.me().blacklist.remove(r.p("userId"))) throw new Fail(404, "not blocked");
            return ok();
        });
        s.on("GET /chat/getOfflineMessage", r -> {
            User me = r.me();
            JSONArray out = new JSONArray();
            for (String text : pendingNotices(me)) out.add(offline(me.id, official(), 0, text, "300", ""));
            for (JSONObject m : st.offline.getOrDefault(me.id, new ArrayList<>())) {
                m.put("received", true);
                out.add(m);
            }
            st.offline.remove(me.id);
            return out;
        });
        StandInServer.Handler upload = r -> {
            r.me();
            byte[] bytes = r.files.get("image");
            if (bytes == null || bytes.length == 0) throw new Fail(400, "no image part");
            boolean png = bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' && bytes[3] == 'G';
            String name = st.id() + (png ? ".png" : ".jpg");
            st.files.put(name, bytes);
            return obj("url", StandInServer.BASE + "/files/" + name);
        };
        s.on("PUT /file/put", upload);
        s.on("PUT /file/put/chat", upload);
    }

    /** Sends to the user's socket, or keeps it for /chat/getOfflineMessage. Call with the store locked. */
    void deliver(String to, String from, int type, String text, String topic, String info) {
        WebSocket ws = sockets.get(to);
        if (ws != null && ws.send(frame(from, type, text, topic, info))) return;
        st.offline.computeIfAbsent(to, k -> new ArrayList<>()).add(offline(to, from, type, text, topic, info));
    }

    boolean online(String userId) {
        synchronized (st) {
            return sockets.containsKey(userId);
        }
    }

    void closeAll() {
        synchronized (st) {
            for (WebSocket ws : sockets.values()) ws.close(1001, "server reset");
            sockets.clear();
        }
    }

    /** The chat socket: the Access-Token header names its user; a first frame with only `from` registers it. */
    MockResponse upgrade(RecordedRequest rr) {
        String token = rr.getHeader("Access-Token"), from = rr.getHeader("from");
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            private String me;

            @Override
            public void onOpen(WebSocket ws, Response response) {
                synchronized (st) {
                    String owner = token == null ? null : st.tokens.get(token);
                    if (owner == null || from != null && !from.isEmpty() && !owner.equals(from)) {
                        ws.close(1008, "bad token");
                    } else {
                        me = owner;
                    }
                }
            }

            @Override
            public void onMessage(WebSocket ws, ByteString bytes) {
                Chat.SendMessageRequest q;
                try {
                    q = Chat.SendMessageRequest.parseFrom(bytes.toByteArray());
                } catch (InvalidProtocolBufferException e) { // not a chat frame
                    return;
                }
                synchronized (st) {
                    if (me == null || !me.equals(q.getFrom())) return;
                    if (q.getTo().isEmpty()) {
                        sockets.put(me, ws);
                        System.out.println("[stand-in] chat: " + me + " connected");
                        for (String text : pendingNotices(st.users.get(me))) ws.send(frame(official(), 0, text, "300", ""));
                        return;
                    }
                    User to = st.users.get(q.getTo());
                    if (to == null || Store.blocked(st.users.get(me), to)) return;
                    deliver(to.id, me, q.getTypeValue(), q.getText(), "0", "");
                }
            }

            @Override
            public void onClosing(WebSocket ws, int code, String reason) {
                ws.close(1000, null);
                drop(ws);
            }

            @Override
            public void onClosed(WebSocket ws, int code, String reason) {
                drop(ws);
            }

            @Override
            public void onFailure(WebSocket ws, Throwable t, Response response) {
                drop(ws);
            }
        });
    }

    private void drop(WebSocket ws) {
        synchronized (st) {
            sockets.values().remove(ws);
        }
    }

    /** The official notices this user has not had yet (now marked as had). */
    private List<String> pendingNotices(User u) {
        List<String> out = new ArrayList<>();
        JSONArray notices = st.data.getJSONArray("notices");
        for (int i = 0; i < notices.size(); i++) if (u.noticesSeen.add(i)) out.add(notices.getString(i));
        return out;
    }

    private String official() {
        return st.data.getJSONObject("official").getString("_id");
    }

    private static ByteString frame(String from, int type, String text, String topic, String info) {
        return ByteString.of(Chat.SendMessageResponse.newBuilder().setFrom(from).setTypeValue(type)
                .setText(text == null ? "" : text).setTopic(topic).setInfo(info).build().toByteArray());
    }

    private static JSONObject offline(String to, String from, int type, String text, String topic, String info) {
        return obj("to", to, "from", from, "type", type, "text", text, "info", info, "topic", topic,
                "created", Store.now(), "received", false);
    }

    /** Uploaded URLs without the empty slots the screens leave. */
    private static List<String> urls(List<String> values) {
        List<String> out = new ArrayList<>();
        for (String v : values) if (v != null && !v.isEmpty()) out.add(v);
        return out;
    }
}
