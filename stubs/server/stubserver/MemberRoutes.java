/*
 * Stand-in for the backend's member-to-member requests (the app's own server can't be had here):
 * a member's profile (6), report abuse (20030 reasons, 20031 report), a member's phone number
 * (300, with the viewer's quota), the app rating (20115), the communication history with one member
 * (18) and the messages sent from it (25 new, 309 reply), a request for a protected phone number or
 * horoscope (2025) and the decline of a received interest or message (307 / 310). Each answer is
 * worked out from the request and what the Backend holds (members, paid status, shortlists, photos);
 * the reports, phone numbers, quotas, ratings, requests and declines are kept here.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class MemberRoutes {

    /** Phone numbers a paid member may view in the package, before the quota runs out. */
    public static final int PHONE_QUOTA = 3;
    /** Answers 6 and 300 for the member's own profile and numbers (set by StubServer). */
    ProfileRoutes own;

    /** Why a member can be reported, by id. */
    static final Map<String, String> REASONS = new LinkedHashMap<>();

    static {
        REASONS.put("1", "Fake profile");
        REASONS.put("2", "Abusive or offensive behaviour");
        REASONS.put("3", "Asking for money");
        REASONS.put("4", "Already married");
        REASONS.put("5", "Others");
    }

    /** A report against a member. */
    public static final class Report {
        public final String from;
        public final String against;
        public final String reason;
        public final String comments;

        Report(String from, String against, String reason, String comments) {
            this.from = from;
            this.against = against;
            this.reason = reason;
            this.comments = comments;
        }
    }

    private final Backend backend;
    private final ChatServer chat;
    private final Gson gson = new Gson();
    public final List<Report> reports = new ArrayList<>();
    private final Map<String, String[]> phones = new LinkedHashMap<>();
    private final Map<String, Set<String>> phonesViewed = new LinkedHashMap<>();
    public final Map<String, JsonObject> ratings = new LinkedHashMap<>();
    /** The chat state between two members ("1" accepted, "3" declined), by "from>to". */
    private final Map<String, String> chatStates = new LinkedHashMap<>();
    /** The text of the app's chat request (its chatRequestMessage). */
    static final String CHAT_REQUEST = "Sent you a chat request.";
    /** Astro matches a paid member may generate in the package. */
    public static final int ASTRO_MATCHES = 2;
    /** The options of an astro report: each input's values by key. */
    static final Map<String, String[]> ASTRO_INPUTS = new LinkedHashMap<>();

    static {
        ASTRO_INPUTS.put("REPORTTYPE", new String[]{"1", "Brief", "2", "Detailed"});
        ASTRO_INPUTS.put("CHECKKUJADOSHA", new String[]{"1", "Yes", "0", "No"});
        ASTRO_INPUTS.put("PAPASAMYA", new String[]{"1", "Yes", "0", "No"});
        ASTRO_INPUTS.put("DASASANDHI", new String[]{"1", "Yes", "0", "No"});
        ASTRO_INPUTS.put("CHARTFORMAT", new String[]{"1", "South Indian", "2", "North Indian"});
        ASTRO_INPUTS.put("METHOD", new String[]{"1", "Traditional", "2", "KP"});
        ASTRO_INPUTS.put("LANGUAGE", new String[]{"1", "English", "2", "Hindi"});
    }

    /** The astro inputs a member may leave unchosen. */
    static final List<String> ADVANCED = java.util.Arrays.asList("CHECKKUJADOSHA", "PAPASAMYA", "DASASANDHI");

    /** The astro reports generated, by member. */
    public final Map<String, List<String>> astroReports = new LinkedHashMap<>();
    /** The text of each message, by communication id. */
    private final Map<String, String> texts = new LinkedHashMap<>();
    /** The reply a message got, by the id of the message answered. */
    private final Map<String, String> replies = new LinkedHashMap<>();

    MemberRoutes(Backend backend, ChatServer chat) {
        this.backend = backend;
        this.chat = chat;
    }

    private String url = "";

    void register(StubServer stub) {
        url = stub.url();
        stub.route("/api/viewprofile.php", exchange -> handle(exchange, this::viewProfile));
        stub.route("/api/reportabuse.php", exchange -> handle(exchange, this::reportAbuse));
        stub.route("/api/phonedetails.php", exchange -> handle(exchange, this::phoneDetails));
        stub.route("/api/rateus.php", exchange -> handle(exchange, this::rateUs));
        stub.route("/api/communication.php", exchange -> handle(exchange, this::history));
        stub.route("/api/chatinterest.php", exchange -> handle(exchange, this::chatInterest));
        stub.route("/api/mychats.php", exchange -> handle(exchange, this::myChats));
        stub.route("/api/astrodetails.php", exchange -> handle(exchange, this::astroDetails));
        stub.route("/api/astrogenerate.php", exchange -> handle(exchange, this::astroGenerate));
        stub.route("/api/interestreply.php", exchange -> handle(exchange, this::message));
        stub.route("/api/messagereply.php", exchange -> handle(exchange, this::message));
        stub.route("/api/shortlist.php", exchange -> handle(exchange, this::shortlist));
        stub.route("/api/sendinterest.php", exchange -> handle(exchange, this::sendInterest));
        stub.route("/api/sendmessage.php", exchange -> handle(exchange, this::interestStatus));
        stub.route("/api/photorequest.php", exchange -> handle(exchange, this::protectedRequest));
        stub.route("/api/service307.php", exchange -> handle(exchange, f -> decline(f, "INTEREST")));
        stub.route("/api/service310.php", exchange -> handle(exchange, f -> decline(f, "MESSAGE")));
    }

    /** Records that member has paid for a membership (paid) or not. */
    public synchronized void setPaid(Backend.Member member, boolean paid) {
        member.paid = paid ? "1" : "0";
    }

    /** Gives member a mobile number (and, when not null, a parent's number). */
    public synchronized void setPhone(String matriId, String mobile, String parentMobile) {
        phones.put(backend.member(matriId).matriId, new String[] {mobile, parentMobile});
    }

    /** The numbers matriId has viewed so far. */
    public synchronized Set<String> phonesViewed(String matriId) {
        return phonesViewed.computeIfAbsent(backend.member(matriId).matriId, k -> new LinkedHashSet<>());
    }

    private interface Answer {
        JsonObject answer(Map<String, String> fields);
    }

    private void handle(HttpExchange exchange, Answer answer) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StubServer.respond(exchange, 405, "text/plain", "POST only");
            return;
        }
        Map<String, String> fields = StubServer.form(StubServer.body(exchange));
        JsonObject reply;
        synchronized (backend) {
            reply = answer.answer(fields);
        }
        if (reply == null) {
            StubServer.respond(exchange, 404, "text/plain", "no such request: " + exchange.getRequestURI().getPath());
            return;
        }
        StubServer.respond(exchange, 200, "application/json", gson.toJson(reply));
    }

    /** The member of a request, when its MatriId and EncryptId agree; null otherwise. */
    private Backend.Member caller(Map<String, String> f) {
        Backend.Member member = backend.member(f.get("MatriId"));
        if (member == null || !Backend.encryptId(member.matriId).equals(f.get("EncryptId"))) {
            return null;
        }
        return member;
    }

    // ---- 6: a member's profile ----

    private JsonObject viewProfile(Map<String, String> f) {
        Backend.Member viewer = caller(f);
        if (viewer == null) {
            return error("626", "Not logged in");
        }
        Backend.Member member = backend.member(f.get("OppositeMatriId"));
        if (member == null) {
            return error("404", "This profile does not exist");
        }
        if (member == viewer && own != null) {
            return own.ownProfile(member);
        }
        JsonObject basic = new JsonObject();
        basic.add("NAME", entry("Name", member.name));
        basic.add("MATRIID", entry("Matri ID", member.matriId));
        basic.add("GENDER", entry("Gender", "1".equals(member.gender) ? "Male" : "Female"));
        JsonObject status = new JsonObject();
        status.addProperty("PAID_STATUS", member.paid);
        status.addProperty("SHORTLISTED_STATUS", viewer.shortlist.contains(member.matriId) ? "1" : "0");
        status.addProperty("PHOTO_SET_STATUS", member.photos.isEmpty() ? "0" : "1");
        status.addProperty("PHONE_VERIFIED", phones.containsKey(member.matriId) ? "1" : "0");
        status.addProperty("ONLINESTATUS", chat.isOnline(member.matriId) ? "Online now" : "Offline");
        JsonObject info = new JsonObject();
        info.add("STATUS", status);
        info.add("BASICDETAILS", basic);
        JsonObject photos = new JsonObject();
        photos.addProperty("TOTALCOUNT", String.valueOf(member.photos.size()));
        photos.addProperty("PHOTOPATH", String.join("^", member.photos));
        JsonObject reply = ok();
        reply.add("MEMBERINFO", info);
        reply.add("MEMBERPHOTOINFO", photos);
        return reply;
    }

    private static JsonObject entry(String label, String value) {
        JsonObject e = new JsonObject();
        e.addProperty("1", label);
        e.addProperty("2", value);
        return e;
    }

    // ---- 20030 / 20031: report abuse ----

    private JsonObject reportAbuse(Map<String, String> f) {
        Backend.Member reporter = caller(f);
        if (reporter == null) {
            return error("626", "Not logged in");
        }
        if ("20030".equals(f.get("RequestCode"))) {
            JsonObject reply = ok();
            reply.add("CATEGORY", gson.toJsonTree(REASONS));
            reply.addProperty("EMAILADDRESS", "report@portal.example");
            reply.addProperty("PHONENUMBER", "+10000000000");
            return reply;
        }
        Backend.Member against = backend.member(f.get("OppositeMatriId"));
        String reason = f.getOrDefault("ReasonId", "");
        String comments = f.getOrDefault("Comments", "").trim();
        if (against == null) {
            return error("632", "Enter the Matri ID of the member you are reporting");
        }
        if (against == reporter) {
            return error("633", "You cannot report your own profile");
        }
        if (!REASONS.containsKey(reason)) {
            return error("634", "Choose a reason for the report");
        }
        if (comments.isEmpty() && "5".equals(reason)) {
            return error("635", "Describe what happened");
        }
        reports.add(new Report(reporter.matriId, against.matriId, reason, comments));
        return ok();
    }

    // ---- 300: a member's phone number ----

    private JsonObject phoneDetails(Map<String, String> f) {
        Backend.Member viewer = caller(f);
        if (viewer == null) {
            return error("626", "Not logged in");
        }
        Backend.Member member = backend.member(f.get("OppositeMatriId"));
        if (member == viewer && own != null) {
            return own.ownPhone(member);
        }
        if (member == null || !phones.containsKey(member.matriId)) {
            return error("664", "This member has not added a phone number");
        }
        if (!"1".equals(viewer.paid)) {
            return error("663", "Upgrade your membership to view phone numbers");
        }
        Set<String> viewed = phonesViewed(viewer.matriId);
        if (!viewed.contains(member.matriId) && viewed.size() >= PHONE_QUOTA) {
            return error("929", "You have viewed all the phone numbers of your package");
        }
        viewed.add(member.matriId);
        String[] numbers = phones.get(member.matriId);
        JsonObject detail = new JsonObject();
        detail.addProperty("CONTACTNUM", numbers[0]);
        detail.addProperty("PARENTCONTACTNUM", numbers[1] == null ? "" : numbers[1]);
        detail.addProperty("PHNUMBERSVIEWED", String.valueOf(viewed.size()));
        detail.addProperty("PHNUMBERSLEFT", String.valueOf(PHONE_QUOTA - viewed.size()));
        JsonObject reply = ok();
        reply.addProperty("OPPMEMERNAME", member.name);
        reply.add("PHONEDETAIL", detail);
        return reply;
    }

    // ---- 20115: rate the app ----

    private JsonObject rateUs(Map<String, String> f) {
        Backend.Member member = caller(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        int stars;
        try {
            stars = Integer.parseInt(f.getOrDefault("Rating", ""));
        } catch (NumberFormatException e) {
            stars = 0;
        }
        if (stars < 1 || stars > 5) {
            return error("636", "Choose from one to five stars");
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("Rating", stars);
        rating.addProperty("Feedback", f.getOrDefault("Feedback", ""));
        ratings.put(member.matriId, rating);
        return ok();
    }

    // ---- 18: the communication history with one member; 25 / 309: a message from it ----

    /** Sends member's message to other (as the reply screen does); returns the message's id. */
    public String sendMessage(Backend.Member member, Backend.Member other, String text) {
        synchronized (backend) {
            Backend.Communication c = new Backend.Communication(String.valueOf(backend.communications.size() + 1),
                    member.matriId, other.matriId, "MESSAGE");
            backend.communications.add(c);
            texts.put(c.id, text);
            return c.id;
        }
    }

    /** The text of the last message from `from` to `to`, or null. */
    public String lastMessage(String from, String to) {
        synchronized (backend) {
            String text = null;
            for (Backend.Communication c : backend.communications) {
                if (c.from.equals(backend.member(from).matriId) && c.to.equals(backend.member(to).matriId) && texts.containsKey(c.id)) {
                    text = texts.get(c.id);
                }
            }
            return text;
        }
    }

    private JsonObject history(Map<String, String> f) {
        if (!f.containsKey("OppositeMatriId")) {
            return null;
        }
        Backend.Member member = caller(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        Backend.Member other = backend.member(f.get("OppositeMatriId"));
        if (other == null) {
            return error("404", "This profile does not exist");
        }
        com.google.gson.JsonArray datas = new com.google.gson.JsonArray();
        for (int i = backend.communications.size() - 1; i >= 0; i--) {
            Backend.Communication c = backend.communications.get(i);
            boolean sent = c.from.equals(member.matriId) && c.to.equals(other.matriId);
            boolean received = c.from.equals(other.matriId) && c.to.equals(member.matriId);
            if (!sent && !received) {
                continue;
            }
            boolean interest = c.type.equals("INTEREST");
            JsonObject d = new JsonObject();
            d.addProperty("MSGID", c.id);
            d.addProperty("MSGTYPE", received ? "1" : "2");
            d.addProperty("TYPE", interest ? "Interest" : "Message");
            d.addProperty("PRIORITY", received ? "3" : "1");
            d.addProperty("TITLE", (interest ? "INTEREST " : "MESSAGE ") + (received ? "RECEIVED" : "SENT"));
            d.addProperty("TITLECONTENT", interest ? (received ? other.name + " likes your profile" : "You sent an interest") : "");
            d.addProperty("MESSAGE", texts.getOrDefault(c.id, ""));
            d.addProperty("DATE", "2026-12-14 10:00:0" + Math.min(9, i));
            d.addProperty("STATUS", c.status);
            d.addProperty("REPLIEDMESSAGE", replies.containsKey(c.id) ? replies.get(c.id) + "<br>" : "");
            datas.add(d);
        }
        JsonObject reply = ok();
        reply.add("DATAS", datas);
        return reply;
    }

    private JsonObject message(Map<String, String> f) {
        Backend.Member member = caller(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        Backend.Member other = backend.member(f.get("OppositeMatriId"));
        String text = f.getOrDefault("Message", "").trim();
        if (other == null) {
            return error("404", "This profile does not exist");
        }
        if (text.isEmpty()) {
            return error("640", "Type your message");
        }
        if (!"1".equals(member.paid)) {
            return error("641", "Upgrade your membership to send personalised messages");
        }
        String id = sendMessage(member, other, text);
        String answered = f.getOrDefault("MessageId", "0");
        if (!"0".equals(answered)) {
            replies.put(answered, text);
            for (Backend.Communication c : backend.communications) {
                if (c.id.equals(answered)) {
                    c.status = "1";
                }
            }
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("MSGIDS", id);
        JsonObject reply = ok();
        reply.add("INTERESTSTATS", stats);
        return reply;
    }

    // ---- 2036: the chat request between the member and a receiver (0 ask, 1 accept, 3 decline) ----

    private JsonObject chatInterest(Map<String, String> f) {
        Backend.Member member = caller(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        Backend.Member receiver = backend.member(f.get("ReceiverId"));
        if (receiver == null) {
            return error("404", "This profile does not exist");
        }
        String pair = receiver.matriId + ">" + member.matriId;
        String status = f.getOrDefault("Status", "0");
        if ("1".equals(status)) {
            chatStates.put(pair, "1");
        } else if ("3".equals(status)) {
            chatStates.put(pair, "3");
        }
        String state = chatStates.containsKey(pair) ? chatStates.get(pair)
                : chatStates.getOrDefault(member.matriId + ">" + receiver.matriId, "");
        // "0": the two have not chatted yet, so the app sends its chat request;
        // "5": the receiver's chat request waits for the member's answer
        List<ChatServer.Line> lines = chat.conversation(member.matriId, receiver.matriId);
        if (state.isEmpty() && lines.isEmpty()) {
            state = "0";
        } else if (state.isEmpty() && CHAT_REQUEST.equals(lines.get(0).message) && lines.stream().allMatch(l -> l.from.equals(receiver.matriId))) {
            state = "5";
        }
        JsonObject reply = ok();
        reply.addProperty("STATUS", state);
        reply.addProperty("RECEIVER", receiver.matriId);
        // when the request was sent and answered (seconds), as the app shows them
        reply.addProperty("DATE_SENT", lines.isEmpty() ? "" : lines.get(0).sent);
        reply.addProperty("DATE_REPLIED", lines.size() < 2 ? "" : lines.get(1).sent);
        return reply;
    }

    // ---- 2035: the members the caller has chatted with, most recent first, with the last line ----

    private JsonObject myChats(Map<String, String> f) {
        Backend.Member member = caller(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        JsonArray list = new JsonArray();
        for (String contact : chat.contacts(member.matriId)) {
            List<ChatServer.Line> lines = chat.conversation(member.matriId, contact);
            ChatServer.Line last = lines.get(lines.size() - 1);
            int unread = 0;
            for (ChatServer.Line line : lines) {
                unread += line.to.equals(member.matriId) && !line.read ? 1 : 0;
            }
            Backend.Member other = backend.member(contact);
            JsonObject row = new JsonObject();
            row.addProperty("MATRIID", other.matriId);
            row.addProperty("NAME", other.name);
            row.addProperty("PHOTO", other.photos.isEmpty() ? "" : other.photos.get(0));
            row.addProperty("MESSAGE", last.message);
            row.addProperty("DATE", last.sent);
            row.addProperty("UNREADCOUNT", String.valueOf(unread));
            row.addProperty("ONLINESTATUS", chat.isOnline(other.matriId) ? "1" : "0");
            list.add(row);
        }
        JsonObject reply = ok();
        reply.addProperty("TOTALCOUNT", String.valueOf(list.size()));
        reply.add("CHATLIST", list);
        return reply;
    }

    // ---- 20018: astro match options and the matches left; 20019: generate a report ----

    private int astroLeft(Backend.Member member) {
        return "1".equals(member.paid) ? ASTRO_MATCHES - astroReports.getOrDefault(member.matriId, new ArrayList<>()).size() : 0;
    }

    private JsonObject astroDetails(Map<String, String> f) {
        Backend.Member member = caller(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        JsonObject inputs = new JsonObject();
        for (Map.Entry<String, String[]> input : ASTRO_INPUTS.entrySet()) {
            JsonObject values = new JsonObject();
            for (int i = 0; i < input.getValue().length; i += 2) {
                values.addProperty(input.getValue()[i], input.getValue()[i + 1]);
            }
            JsonObject field = new JsonObject();
            field.addProperty("LABEL", input.getKey());
            field.addProperty("DISPLAYTYPE", input.getValue().length > 4 ? "list" : "radio");
            field.add("VALUE", values);
            inputs.add(input.getKey(), field);
        }
        JsonObject reply = ok();
        reply.addProperty("COUNT", String.valueOf(astroLeft(member)));
        reply.add("INPUTS", inputs);
        return reply;
    }

    private JsonObject astroGenerate(Map<String, String> f) {
        Backend.Member member = caller(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        Backend.Member other = backend.member(f.get("OppositeMatriId"));
        if (other == null) {
            return error("404", "This profile does not exist");
        }
        String[] order = {"CHARTFORMAT", "REPORTTYPE", "METHOD", "LANGUAGE", "CHECKKUJADOSHA", "PAPASAMYA", "DASASANDHI"};
        StringBuilder query = new StringBuilder(url + "/astro/report?id=" + member.matriId + "&with=" + other.matriId);
        for (String input : order) {
            String value = f.getOrDefault(input, "");
            boolean known = false;
            String[] values = ASTRO_INPUTS.get(input);
            for (int i = 0; i < values.length; i += 2) {
                known |= values[i].equals(value);
            }
            // the advanced options (kuja dosha, papasamya, dasa sandhi) go empty while their panel is closed
            if (!known && !(value.isEmpty() && ADVANCED.contains(input))) {
                return error("651", "Choose the " + input.toLowerCase(java.util.Locale.ROOT));
            }
            query.append('&').append(input).append('=').append(value);
        }
        if (astroLeft(member) <= 0) {
            return error("652", "You have no astro matches left; buy an astro pack");
        }
        astroReports.computeIfAbsent(member.matriId, k -> new ArrayList<>()).add(other.matriId);
        JsonObject reply = ok();
        reply.addProperty("ASTROURL1", query.toString());
        return reply;
    }

    // ---- 12 (set 30): shortlist; 13 (set 302): send an interest; 14 (set 304): withdraw it ----

    /**
     * Shortlists OppositeMatriId for the caller, or takes the member off the shortlist when already
     * on it (the undo of the shortlist dialog sends the same request). An unpaid member may keep
     * SHORTLIST_LIMIT_UNPAID members (660 beyond).
     */
    private JsonObject shortlist(Map<String, String> f) {
        Backend.Member member = caller(f);
        Backend.Member other = backend.member(f.get("OppositeMatriId"));
        if (member == null || other == null) {
            return error("626", "Unknown member");
        }
        if (member.shortlist.remove(other.matriId)) {
            return ok();
        }
        if (!"1".equals(member.paid) && member.shortlist.size() >= Backend.SHORTLIST_LIMIT_UNPAID) {
            return error("660", "Upgrade to shortlist more than " + Backend.SHORTLIST_LIMIT_UNPAID + " members");
        }
        member.shortlist.add(other.matriId);
        return ok();
    }

    /**
     * An interest from the caller to OppositeMatriId: 637 when sent before, 634 to the same gender,
     * 628 for an unpaid member past INTEREST_LIMIT_UNPAID (with the upgrade offer, EIPROMO), 923
     * when the other member had sent one to the caller (mutual), else 200; both carry the new
     * interest's id (INTERESTSTATS.MSGIDS).
     */
    private JsonObject sendInterest(Map<String, String> f) {
        Backend.Member member = caller(f);
        Backend.Member other = backend.member(f.get("OppositeMatriId"));
        if (member == null || other == null) {
            return error("626", "Unknown member");
        }
        if (member.gender.equals(other.gender)) {
            return error("634", "You can only contact members of the opposite gender");
        }
        boolean mutual = false;
        int sent = 0;
        for (Backend.Communication c : backend.communications) {
            if (!c.type.equals("INTEREST")) {
                continue;
            }
            if (c.from.equals(member.matriId) && c.to.equals(other.matriId)) {
                return error("637", "You have already sent an interest to this member");
            }
            mutual |= c.from.equals(other.matriId) && c.to.equals(member.matriId);
            sent += c.from.equals(member.matriId) ? 1 : 0;
        }
        if (!"1".equals(member.paid) && sent >= Backend.INTEREST_LIMIT_UNPAID) {
            JsonObject reply = error("628", "You have sent " + sent + " interests, the limit of a free membership");
            JsonObject promo = new JsonObject();
            promo.addProperty("SHOWPROMO", "1");
            promo.addProperty("TITLE", "Upgrade to send more interests");
            promo.addProperty("BUTTONNAME", "Upgrade Now");
            promo.addProperty("PAYMENTREDIRECTION", "1");
            promo.addProperty("IMAGEURL", "");
            promo.addProperty("GALABEL", "EI_Limit");
            reply.add("EIPROMO", promo);
            return reply;
        }
        Backend.Communication c = new Backend.Communication(String.valueOf(backend.communications.size() + 1),
                member.matriId, other.matriId, "INTEREST");
        backend.communications.add(c);
        JsonObject reply = mutual ? error("923", "You have both expressed interest") : ok();
        JsonObject stats = new JsonObject();
        stats.addProperty("MSGIDS", c.id);
        reply.add("INTERESTSTATS", stats);
        return reply;
    }

    /**
     * Status "2" on the caller's interest MessageIds to OppositeMatriId withdraws it (the undo of
     * the sent-interest dialog); 628 when there is no such interest.
     */
    private JsonObject interestStatus(Map<String, String> f) {
        Backend.Member member = caller(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        for (Backend.Communication c : backend.communications) {
            if (c.id.equals(f.get("MessageIds")) && c.from.equals(member.matriId) && c.to.equals(f.get("OppositeMatriId"))) {
                if ("2".equals(f.get("Status"))) {
                    backend.communications.remove(c);
                } else {
                    c.status = f.get("Status");
                }
                return ok();
            }
        }
        return error("628", "No such interest");
    }

    // ---- 2025 (answered as 20089 / 20090): ask a member for a protected phone number (4) or horoscope (6) ----

    /** What each member asked another for, by "from>to": 4 the phone number, 6 the horoscope. */
    public final Map<String, Set<String>> requests = new LinkedHashMap<>();

    private JsonObject protectedRequest(Map<String, String> f) {
        Backend.Member member = backend.member(f.get("Param1"));
        Backend.Member other = backend.member(f.get("Param2"));
        String kind = f.getOrDefault("Param4", "");
        if (member == null || other == null) {
            return error("626", "Unknown member");
        }
        if (!"4".equals(kind) && !"6".equals(kind)) {
            return error("708", "Unknown request");
        }
        if (!requests.computeIfAbsent(member.matriId + ">" + other.matriId, k -> new LinkedHashSet<>()).add(kind)) {
            return error("709", "You have already sent this request");
        }
        return ok();
    }

    // ---- 307 / 310: decline a received interest (307) or message (310), with the reason chosen ----

    /** The reason each declined interest or message was declined for ("8" none given), by its id. */
    public final Map<String, String> declined = new LinkedHashMap<>();

    private JsonObject decline(Map<String, String> f, String type) {
        Backend.Member member = backend.member(f.get("Param1"));
        Backend.Member other = backend.member(f.get("Param2"));
        for (Backend.Communication c : backend.communications) {
            if (member != null && other != null && c.id.equals(f.get("Param3")) && c.type.equals(type)
                    && c.from.equals(other.matriId) && c.to.equals(member.matriId)) {
                c.status = "3";
                declined.put(c.id, f.getOrDefault("Param5", "8"));
                return ok();
            }
        }
        return error("708", "Nothing from this member to decline");
    }

    /** The interests the member with matriId has sent, by the id of the member they went to. */
    public synchronized List<String> interestsSent(String matriId) {
        List<String> to = new ArrayList<>();
        synchronized (backend) {
            for (Backend.Communication c : backend.communications) {
                if (c.type.equals("INTEREST") && c.from.equals(matriId)) {
                    to.add(c.to);
                }
            }
        }
        return to;
    }

    /** The members matriId has shortlisted. */
    public List<String> shortlisted(String matriId) {
        synchronized (backend) {
            return new ArrayList<>(backend.member(matriId).shortlist);
        }
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("RESPONSECODE", "200");
        reply.addProperty("ERRORDESC", "");
        return reply;
    }

    private static JsonObject error(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("RESPONSECODE", code);
        reply.addProperty("ERRORDESC", message);
        return reply;
    }
}
