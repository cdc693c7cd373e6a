/*
 * Stand-in for the backend's shared requests that CommonServiceCodes makes (part of the stand-in
 * server, see StubServer): saving a member's mobile number with a verification code sent to it
 * (2047, mobileverify.php), checking that code (2048, mobileverifypin.php), the tracking requests
 * (registration, login and payment steps, payment leads, reopened partial registrations), and the
 * live-chat page of a member. It answers from the members of Backend and keeps the codes it sent,
 * the verified numbers and the tracking records in memory.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Backend.Member;

public final class CommonRoutes {

    /** A verification code sent by SMS to a number. */
    public static final class Sms {
        public final String matriId;
        public final String countryCode;
        public final String mobile;
        public final String pin;

        Sms(String matriId, String countryCode, String mobile, String pin) {
            this.matriId = matriId;
            this.countryCode = countryCode;
            this.mobile = mobile;
            this.pin = pin;
        }
    }

    /** A tracking request as it came: its path and fields. */
    public static final class Track {
        public final String path;
        public final Map<String, String> fields;

        Track(String path, Map<String, String> fields) {
            this.path = path;
            this.fields = fields;
        }
    }

    private final Backend backend;
    private final String url;
    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final Map<String, Sms> pending = new ConcurrentHashMap<>();
    /** Every verification SMS sent, oldest first. */
    public final List<Sms> smsOutbox = new CopyOnWriteArrayList<>();
    /** The verified number of each member ("+code number"), by member id. */
    public final Map<String, String> verifiedMobiles = new ConcurrentHashMap<>();
    /** Every tracking request received, oldest first. */
    public final List<Track> tracks = new CopyOnWriteArrayList<>();

    /** Registers the routes of these requests on server. */
    public static CommonRoutes install(StubServer server, Backend backend) {
        CommonRoutes routes = new CommonRoutes(backend, server.url());
        server.route("/api/mobileverify.php", exchange -> routes.reply(exchange, routes.sendCode(form(exchange))));
        server.route("/api/mobileverifypin.php", exchange -> routes.reply(exchange, routes.checkCode(form(exchange))));
        server.route("/api/livechat.php", exchange -> routes.reply(exchange, routes.liveChat(form(exchange))));
        for (String path : new String[]{"regtrack.php", "logintrack.php", "paymentsteptrack.php", "paymentlead.php", "prcase.php"}) {
            server.route("/api/" + path, exchange -> routes.reply(exchange, routes.track(path, form(exchange))));
        }
        return routes;
    }

    private CommonRoutes(Backend backend, String url) {
        this.backend = backend;
        this.url = url;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return StubServer.form(StubServer.body(exchange));
    }

    private void reply(HttpExchange exchange, JsonObject reply) throws IOException {
        StubServer.respond(exchange, 200, "application/json", gson.toJson(reply));
    }

    private static JsonObject answer(String code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("RESPONSECODE", code);
        reply.addProperty("ERRORDESC", message);
        return reply;
    }

    /** The member of a request, when its MatriId and EncryptId agree; null otherwise. */
    private Member caller(Map<String, String> f) {
        Member member = backend.member(f.get("MatriId"));
        if (member == null || !Backend.encryptId(member.matriId).equals(f.get("EncryptId"))) {
            return null;
        }
        return member;
    }

    private JsonObject sendCode(Map<String, String> f) {
        Member member = caller(f);
        if (member == null) {
            return answer("616", "Invalid Matri ID");
        }
        JsonObject mobile;
        try {
            mobile = JsonParser.parseString(f.getOrDefault("MobileInfo", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            return answer("634", "Mobile number is missing");
        }
        String countryCode = mobile.has("PriMobileCountryCode") ? mobile.get("PriMobileCountryCode").getAsString().replaceFirst("^\\+", "") : "";
        String number = mobile.has("PriMobileNo") ? mobile.get("PriMobileNo").getAsString() : "";
        if (!countryCode.matches("\\d{1,4}") || !number.matches("\\d{6,15}")) {
            return answer("634", "Enter a valid mobile number");
        }
        if (heldByAnother(member, countryCode, number)) {
            return answer("714", "This mobile number is registered with another profile. Please enter another number.");
        }
        sendCode(member, countryCode, number);
        return answer("200", "");
    }

    /** Sends member a new verification code by SMS to countryCode / number (the one checkCode then takes). */
    void sendCode(Member member, String countryCode, String number) {
        Sms sms = new Sms(member.matriId, countryCode, number, String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000)));
        pending.put(member.matriId, sms);
        smsOutbox.add(sms);
    }

    private JsonObject checkCode(Map<String, String> f) {
        Member member = caller(f);
        if (member == null) {
            return answer("616", "Invalid Matri ID");
        }
        Sms sms = pending.get(member.matriId);
        if (sms == null || !sms.pin.equals(f.get("Pin"))) {
            return answer("628", "The PIN you entered is incorrect");
        }
        pending.remove(member.matriId);
        if (heldByAnother(member, sms.countryCode, sms.mobile)) { // taken by another member since the code was sent
            return answer("714", "This mobile number is registered with another profile. Please enter another number.");
        }
        verifiedMobiles.put(member.matriId, "+" + sms.countryCode + " " + sms.mobile);
        member.countryCode = sms.countryCode; // the verified number becomes the member's
        member.mobile = sms.mobile;
        member.phoneVerified = true;
        // As the PIN screen reads it: "Success", and the member's new state under COOKIEINFO.
        JsonObject reply = answer("200", "Success");
        JsonObject cookie = new JsonObject();
        cookie.addProperty("PHONE_VERIFIED", "1");
        cookie.addProperty("RESPONSECODE", "200");
        reply.add("COOKIEINFO", cookie);
        return reply;
    }

    /** Whether a member other than member holds the number countryCode / number. */
    private boolean heldByAnother(Member member, String countryCode, String number) {
        return backend.members().stream().anyMatch(other -> other != member && number.equals(other.mobile) && countryCode.equals(other.countryCode));
    }

    private JsonObject liveChat(Map<String, String> f) {
        tracks.add(new Track("livechat.php", f));
        Member member = caller(f);
        if (member == null) {
            return answer("616", "Invalid Matri ID");
        }
        JsonObject reply = answer("200", "");
        reply.addProperty("CHATURL", url + "/livechat/?MatriId=" + member.matriId + "&Source=" + f.getOrDefault("Source", ""));
        return reply;
    }

    private JsonObject track(String path, Map<String, String> f) {
        tracks.add(new Track(path, f));
        return answer("200", "");
    }
}
