/*
 * Stand-in for the app's chat server, which can't be had here: a socket.io server (netty-socketio,
 * which speaks the protocol of the app's socket.io-client 2.x) on a free loopback port. It takes the
 * events the app emits (login, sendmsg, typing, delivered, readMsg, showmsg, banneduser,
 * updateuserstatus), keeps each pair's conversation in memory and relays every frame to the member
 * it is for, as `chatrecive` frames (a line also goes back to its sender, whose screen shows it from
 * this echo; the line its receiver gets says whether its writer is online, `memonlinestatus`, which
 * the app's chat needs to open the input after an accept). Members, tokens and paid status come from
 * the Backend.
 */
package stubserver;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class ChatServer {

    /** One chat line between two members. */
    public static final class Line {
        public final String from;
        public final String to;
        public final String message;
        public final String sent;
        public final String msgTime;
        boolean delivered;
        boolean read;

        Line(String from, String to, String message, String sent, String msgTime) {
            this.from = from;
            this.to = to;
            this.message = message;
            this.sent = sent;
            this.msgTime = msgTime;
        }
    }

    private final Backend backend;
    private SocketIOServer server;
    private int port;
    private final Map<String, Set<SocketIOClient>> online = new LinkedHashMap<>();
    private final List<Line> lines = new ArrayList<>();
    private final Set<String> blocked = new HashSet<>();
    private long clock = System.currentTimeMillis() / 1000;

    ChatServer(Backend backend) {
        this.backend = backend;
    }

    void start() throws IOException {
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        server = new SocketIOServer(config);
        server.addConnectListener(client -> {
            String matriId = key(client.getHandshakeData().getSingleUrlParam("MatriId"));
            Backend.Member member = backend.member(matriId);
            String token = client.getHandshakeData().getSingleUrlParam("Token");
            if (member == null || member.token == null || !member.token.equals(token)) {
                client.disconnect();
                return;
            }
            client.set("matriId", member.matriId);
            synchronized (this) {
                online.computeIfAbsent(member.matriId, k -> new HashSet<>()).add(client);
            }
        });
        server.addDisconnectListener(client -> {
            synchronized (this) {
                Set<SocketIOClient> clients = online.get(client.<String>get("matriId"));
                if (clients != null) {
                    clients.remove(client);
                }
            }
        });
        on("login", (client, frame) -> {
        });
        on("receivemsg", (client, frame) -> {
        });
        on("updateuserstatus", (client, frame) -> {
        });
        on("sendmsg", this::send);
        on("typing", (client, frame) -> {
            JsonObject out = new JsonObject();
            out.addProperty("header", "typing");
            out.addProperty("id", me(client));
            out.addProperty("rid", key(str(frame, "rid")));
            out.addProperty("typing", "1".equals(str(frame, "hideshow")) ? "1" : "0");
            deliver(key(str(frame, "rid")), out);
        });
        on("delivered", (client, frame) -> acknowledge(client, frame, "delivered"));
        on("readMsg", (client, frame) -> acknowledge(client, frame, "readMsg"));
        on("showmsg", this::history);
        on("banneduser", (client, frame) -> {
            String pair = me(client) + ">" + key(str(frame, "matriid"));
            if ("block".equals(str(frame, "bantype"))) {
                blocked.add(pair);
            } else {
                blocked.remove(pair);
            }
        });
        server.start();
    }

    void stop() {
        if (server != null) {
            server.stop();
        }
    }

    /** The URL the app's socket connects to, e.g. http://127.0.0.1:40124 */
    public String url() {
        return "http://127.0.0.1:" + port;
    }

    /** The lines between a and b, oldest first. */
    public synchronized List<Line> conversation(String a, String b) {
        List<Line> found = new ArrayList<>();
        for (Line line : lines) {
            if (line.from.equals(key(a)) && line.to.equals(key(b)) || line.from.equals(key(b)) && line.to.equals(key(a))) {
                found.add(line);
            }
        }
        return found;
    }

    /** The members matriId has exchanged lines with, most recent first. */
    public synchronized List<String> contacts(String matriId) {
        List<String> found = new ArrayList<>();
        for (int i = lines.size() - 1; i >= 0; i--) {
            Line line = lines.get(i);
            String other = line.from.equals(key(matriId)) ? line.to : line.to.equals(key(matriId)) ? line.from : null;
            if (other != null && !found.contains(other)) {
                found.add(other);
            }
        }
        return found;
    }

    /** Whether matriId has a socket connected now. */
    public synchronized boolean isOnline(String matriId) {
        Set<SocketIOClient> clients = online.get(key(matriId));
        return clients != null && !clients.isEmpty();
    }

    /** Adds a line as the server would on a sendmsg from `from`, and relays it. */
    public synchronized Line post(String from, String to, String message) {
        Line line = new Line(key(from), key(to), message, String.valueOf(clock), String.valueOf(++clock));
        lines.add(line);
        deliver(line.to, toReceiver(line));
        deliver(line.from, frame(line));
        return line;
    }

    private interface Handler {
        void handle(SocketIOClient client, JsonObject frame);
    }

    private void on(String event, Handler handler) {
        server.addEventListener(event, Object.class, (client, data, ack) -> {
            if (client.get("matriId") == null) {
                return;
            }
            JsonObject frame = JsonParser.parseString(String.valueOf(data)).getAsJsonObject();
            synchronized (this) {
                handler.handle(client, frame);
            }
        });
    }

    private void send(SocketIOClient client, JsonObject frame) {
        String from = me(client);
        String to = key(str(frame, "rid"));
        String message = str(frame, "message");
        if (backend.member(to) == null || message.trim().isEmpty() || blocked.contains(to + ">" + from)) {
            return;
        }
        Line line = new Line(from, to, message, str(frame, "senttime"), String.valueOf(++clock));
        lines.add(line);
        deliver(to, toReceiver(line));
        deliver(from, frame(line));
    }

    private JsonObject frame(Line line) {
        JsonObject out = new JsonObject();
        out.addProperty("header", "send");
        out.addProperty("id", line.from);
        out.addProperty("rid", line.to);
        out.addProperty("message", line.message);
        out.addProperty("senttime", line.sent);
        out.addProperty("msgtime", line.msgTime);
        // paid status as the server knows it, not as the sender claims
        out.addProperty("idat", backend.member(line.from).paid);
        out.addProperty("ridat", backend.member(line.to).paid);
        return out;
    }

    /** The line as its receiver gets it, with whether its writer is online (the app's chat reads memonlinestatus). */
    private JsonObject toReceiver(Line line) {
        JsonObject out = frame(line);
        out.addProperty("memonlinestatus", isOnline(line.from) ? "1" : "0");
        return out;
    }

    private void acknowledge(SocketIOClient client, JsonObject frame, String header) {
        String reader = me(client);
        String writer = key(str(frame, "rid"));
        for (Line line : lines) {
            if (line.from.equals(writer) && line.to.equals(reader)) {
                line.delivered = true;
                line.read |= header.equals("readMsg");
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("header", header);
        out.addProperty("id", reader);
        out.addProperty("rid", writer);
        out.addProperty("msgtime", str(frame, "msgtime"));
        deliver(writer, out);
    }

    private void history(SocketIOClient client, JsonObject frame) {
        String me = me(client);
        String other = key(str(frame, "rid"));
        JsonArray messages = new JsonArray();
        for (Line line : conversation(me, other)) {
            JsonObject m = new JsonObject();
            m.addProperty("self", line.from.equals(me) ? "1" : "0");
            m.addProperty("message", line.message);
            m.addProperty("sent", line.sent);
            m.addProperty("id", line.from + "_" + line.msgTime);
            m.addProperty("DateRead", line.read ? line.msgTime : "");
            m.addProperty("DateDelivered", line.delivered ? line.msgTime : "");
            messages.add(m);
        }
        JsonObject received = new JsonObject();
        received.add("messages", messages);
        JsonObject out = new JsonObject();
        out.addProperty("id", me);
        out.addProperty("chatboxid", other);
        out.addProperty("OnlineStatus", isOnline(other) ? "1" : "0");
        out.add("receivemsg", received);
        client.sendEvent("chatrecive", out.toString());
    }

    private void deliver(String matriId, JsonObject frame) {
        Set<SocketIOClient> clients = online.get(matriId);
        if (clients != null) {
            for (SocketIOClient c : clients) {
                c.sendEvent("chatrecive", frame.toString());
            }
        }
    }

    private static String me(SocketIOClient client) {
        return client.get("matriId");
    }

    private static String str(JsonObject frame, String name) {
        return frame.has(name) && !frame.get(name).isJsonNull() ? frame.get(name).getAsString() : "";
    }

    private static String key(String matriId) {
        return matriId == null ? "" : matriId.toUpperCase(Locale.ROOT);
    }
}
