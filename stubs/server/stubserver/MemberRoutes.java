/*
 * Stand-in for the backend's member-to-member requests (the app's own server can't be had here):
 * a member's profile (6), report abuse (20030 reasons, 20031 report), a member's phone number
 * (300, with the viewer's quota) and the app rating (20115). Each answer is worked out from the
 * request and what the Backend holds (members, paid status, shortlists, photos); the reports,
 * phone numbers, quotas and ratings are kept here.
 */
package stubserver;

import com.google.gson.Gson;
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

    MemberRoutes(Backend backend, ChatServer chat) {
        this.backend = backend;
        this.chat = chat;
    }

    void register(StubServer stub) {
        stub.route("/api/viewprofile.php", exchange -> handle(exchange, this::viewProfile));
        stub.route("/api/reportabuse.php", exchange -> handle(exchange, this::reportAbuse));
        stub.route("/api/phonedetails.php", exchange -> handle(exchange, this::phoneDetails));
        stub.route("/api/rateus.php", exchange -> handle(exchange, this::rateUs));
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
        synchronized (this) {
            reply = answer.answer(fields);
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
