/*
 * Stand-in for the app's backend: the form POSTs of the member API (paths under /api/ and /login/,
 * named as com.brinora.utils.UrlGenerator names them) and the GraphQL endpoint (/), answering from
 * members, profiles, photos, interests, messages and payments held in memory. Nothing is canned:
 * each answer is worked out from the request and what the server holds.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public final class Backend {

    /** A registered member and what the server keeps about them. */
    public static final class Member {
        public final String matriId;
        String password;
        /** Contact details the sign-in requests look members up by (set by registration or a test). */
        public String email;
        public String countryCode = "91";
        public String mobile;
        public final String name;
        public final String gender;
        final String communityId;
        final String domainName;
        public String paid = "0";
        String token;
        String refreshToken;
        String sessionId;
        /** ACTIVE, or BLOCKED / SUSPENDED: such an account is refused at sign-in. */
        public String status = "ACTIVE";
        /** Whether the mobile number is verified; a new registration's is not until its PIN is checked (2048). */
        public boolean phoneVerified = true;
        /** The member's details that the sign-in carries (age, height, education, residence), set by registration or a test. */
        public String age = "", height = "", education = "", city = "", state = "", country = "";
        final List<String> photos = new ArrayList<>();
        final List<String> shortlist = new ArrayList<>();

        Member(String matriId, String password, String name, String gender, String communityId, String domainName) {
            this.matriId = matriId;
            this.password = password;
            this.name = name;
            this.gender = gender;
            this.communityId = communityId;
            this.domainName = domainName;
        }
    }

    /** An interest or message from one member to another. */
    static final class Communication {
        final String id;
        final String from;
        final String to;
        final String type;
        String status = "0";

        Communication(String id, String from, String to, String type) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.type = type;
        }
    }

    private final Map<String, Member> members = new LinkedHashMap<>();
    /** Members an unpaid member may shortlist, and interests an unpaid member may send. */
    public static final int SHORTLIST_LIMIT_UNPAID = 3;
    public static final int INTEREST_LIMIT_UNPAID = 3;
    final List<Communication> communications = new ArrayList<>();
    private final List<JsonObject> payments = new ArrayList<>();
    /** The error reports the app sent (ReportError), newest last. */
    public final List<JsonObject> errorReports = new ArrayList<>();
    /** What GetRegistrationFlow answers as registrationFlag: true sends the app to the web registration. */
    public boolean webRegistration;
    /** The member who signed in last: the one a request that names no member is from. */
    volatile Member signedIn;
    private final Gson gson = new Gson();
    private String url;

    /** Registers the backend's paths on stub. */
    public void register(StubServer stub) {
        stub.route("/api/", this::form);
        stub.route("/login/", this::form);
        stub.route("/", this::graphql);
        stub.route("/static_arrays/", this::pushMapping);
        url = stub.url();
    }

    /** Signs member in as a password sign-in does; returns its access and refresh tokens. */
    public synchronized String[] signIn(Member member) {
        member.token = UUID.randomUUID().toString();
        member.refreshToken = UUID.randomUUID().toString();
        signedIn = member;
        return new String[] {member.token, member.refreshToken};
    }

    /** Adds a member (as a registration would); returns it. */
    public synchronized Member registerMember(String matriId, String password, String name, String gender, String communityId) {
        Member member = new Member(matriId.toUpperCase(Locale.ROOT), password, name, gender, communityId, "portal.example");
        members.put(member.matriId, member);
        return member;
    }

    /** Every member, in the order they registered. */
    public synchronized List<Member> members() {
        return new ArrayList<>(members.values());
    }

    public synchronized Member member(String matriId) {
        return matriId == null ? null : members.get(matriId.toUpperCase(Locale.ROOT));
    }

    // ---- form POSTs ----

    private void form(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StubServer.respond(exchange, 405, "text/plain", "POST only");
            return;
        }
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> fields = contentType.startsWith("multipart/")
                ? multipartFields(StubServer.body(exchange), contentType)
                : StubServer.form(StubServer.body(exchange));
        JsonObject reply;
        synchronized (this) {
            reply = answer(name, fields);
        }
        if (reply == null) {
            StubServer.respond(exchange, 404, "text/plain", "no such request: " + path);
            return;
        }
        StubServer.respond(exchange, 200, "application/json", gson.toJson(reply));
    }

    private JsonObject answer(String name, Map<String, String> f) {
        switch (name) {
            case "login.php":
                return login(f);
            case "profileinfo.php":
                return profileInfo(f);
            case "matches.php":
            case "premiummatches.php":
            case "dailymatches.php":
            case "viewedmatches.php":
            case "mutualmatches.php":
                return matches(f);
            case "shortlist.php":
                return shortlist(f, true);
            case "shortlistdelete.php":
                return shortlist(f, false);
            case "sendinterest.php":
            case "sendmessage.php":
                return communicate(f, name.equals("sendinterest.php") ? "INTEREST" : "MESSAGE");
            case "photos.php":
                return photos(f);
            case "addphoto.php":
                return addPhoto(f);
            case "doorsteppayment.php":
                return payment(f);
            default:
                return null;
        }
    }

    private JsonObject login(Map<String, String> f) {
        Member member = member(f.get("Id"));
        if (member == null || !member.password.equals(f.get("Password"))) {
            return error("616", "Invalid Matri ID / E-mail or Password");
        }
        member.token = UUID.randomUUID().toString();
        JsonObject reply = ok();
        reply.addProperty("MATRIID", member.matriId);
        reply.addProperty("COMMUNITYID", member.communityId);
        reply.addProperty("SESGENDER", member.gender);
        reply.addProperty("SESPAID_STAUS", member.paid);
        reply.addProperty("DOMAINNAME", member.domainName);
        reply.addProperty("TOKENID", member.token);
        JsonObject cookie = new JsonObject();
        cookie.addProperty("NAME", member.name);
        cookie.addProperty("GENDER", member.gender);
        cookie.addProperty("PAIDSTATUS", member.paid);
        cookie.addProperty("PHOTOSTATUS", member.photos.isEmpty() ? "0" : "1");
        reply.add("COOKIEINFO", cookie);
        JsonObject detail = new JsonObject();
        detail.addProperty("MATRIID", member.matriId);
        detail.addProperty("COMMUNITYID", member.communityId);
        detail.addProperty("DOMAINNAME", member.domainName);
        detail.addProperty("SALT", encryptId(member.matriId));
        JsonArray details = new JsonArray();
        details.add(detail);
        JsonObject accounts = new JsonObject();
        accounts.add("ACCOUNTDETAIL", details);
        reply.add("ACCOUNTDETAILS", accounts);
        return reply;
    }

    /** The member of a request, when its MatriId and EncryptId agree; null otherwise. */
    private Member caller(Map<String, String> f) {
        Member member = member(f.get("MatriId"));
        if (member == null || !encryptId(member.matriId).equals(f.get("EncryptId"))) {
            return null;
        }
        return member;
    }

    private JsonObject profileInfo(Map<String, String> f) {
        Member member = caller(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        JsonObject reply = ok();
        JsonObject cookie = new JsonObject();
        cookie.addProperty("MATRIID", member.matriId);
        cookie.addProperty("PHOTOCOUNT", String.valueOf(member.photos.size()));
        cookie.addProperty("INTACCEPTSENT", String.valueOf(count(member.matriId, null, "1")));
        cookie.addProperty("MESSAGEUNREADREC", String.valueOf(count(null, member.matriId, "0")));
        reply.add("COOKIEINFO", cookie);
        JsonObject completeness = new JsonObject();
        completeness.addProperty("PHOTO", member.photos.isEmpty() ? "0" : "1");
        reply.add("PROFILECOMPLETENESS", completeness);
        reply.addProperty("DASHBOARDMACTHESCOUNT", String.valueOf(opposite(member).size()));
        return reply;
    }

    private JsonObject matches(Map<String, String> f) {
        Member member = f.containsKey("MatriId") ? caller(f) : signedIn; // the home's lists name no member
        if (member == null) {
            return error("626", "Not logged in");
        }
        List<Member> found = opposite(member);
        JsonArray profiles = new JsonArray();
        for (Member m : found) {
            JsonObject p = new JsonObject();
            p.addProperty("MATRIID", m.matriId);
            p.addProperty("NAME", m.name);
            p.addProperty("GENDER", m.gender);
            p.addProperty("PROFILESHORTLISTED", member.shortlist.contains(m.matriId) ? "1" : "0");
            p.addProperty("PHOTOAVAILABLE", m.photos.isEmpty() ? "0" : "1");
            profiles.add(p);
        }
        JsonObject reply = ok();
        reply.addProperty("TOTALRESULTS", String.valueOf(found.size()));
        JsonObject res = new JsonObject();
        res.add("PROFILE", profiles);
        reply.add("SEARCHRES", res);
        return reply;
    }

    private JsonObject shortlist(Map<String, String> f, boolean add) {
        Member member = caller(f);
        Member other = member(f.get("OppositeMatriId"));
        if (member == null || other == null) {
            return error("626", "Unknown member");
        }
        if (add && !"1".equals(member.paid) && !member.shortlist.contains(other.matriId)
                && member.shortlist.size() >= SHORTLIST_LIMIT_UNPAID) {
            return error("660", "Upgrade to shortlist more than " + SHORTLIST_LIMIT_UNPAID + " members");
        }
        member.shortlist.remove(other.matriId);
        if (add) {
            member.shortlist.add(other.matriId);
        }
        return ok();
    }

    private JsonObject communicate(Map<String, String> f, String type) {
        Member member = caller(f);
        Member other = member(f.get("OppositeMatriId"));
        if (member == null || other == null) {
            return error("626", "Unknown member");
        }
        if (member.gender.equals(other.gender)) {
            return error("634", "You can only contact members of the opposite gender");
        }
        for (Communication c : communications) {
            if (c.from.equals(member.matriId) && c.to.equals(other.matriId) && c.type.equals(type) && type.equals("INTEREST")) {
                return error("637", "You have already sent an interest to this member");
            }
        }
        if (type.equals("INTEREST") && !"1".equals(member.paid)) {
            int sent = 0;
            for (Communication earlier : communications) {
                sent += earlier.from.equals(member.matriId) && earlier.type.equals("INTEREST") ? 1 : 0;
            }
            if (sent >= INTEREST_LIMIT_UNPAID) {
                // the limit of a free membership: the app offers the upgrade (EIPROMO)
                JsonObject reply = error("923", "You have sent " + sent + " interests, the limit of a free membership");
                JsonObject promo = new JsonObject();
                promo.addProperty("SHOWPROMO", "1");
                promo.addProperty("TITLE", "Upgrade to send more interests");
                promo.addProperty("BUTTONNAME", "Upgrade Now");
                promo.addProperty("PAYMENTREDIRECTION", "1");
                reply.add("EIPROMO", promo);
                return reply;
            }
        }
        Communication c = new Communication(String.valueOf(communications.size() + 1), member.matriId, other.matriId, type);
        communications.add(c);
        JsonObject reply = ok();
        JsonObject stats = new JsonObject();
        stats.addProperty("MSGIDS", c.id);
        reply.add("INTERESTSTATS", stats);
        return reply;
    }

    private JsonObject photos(Map<String, String> f) {
        Member member = caller(f);
        Member other = member(f.containsKey("OppositeMatriId") ? f.get("OppositeMatriId") : f.get("MatriId"));
        if (member == null || other == null) {
            return error("626", "Unknown member");
        }
        JsonObject reply = ok();
        reply.addProperty("TOTALCOUNT", String.valueOf(other.photos.size()));
        reply.addProperty("PHOTOPATH", String.join("^", other.photos));
        return reply;
    }

    private JsonObject addPhoto(Map<String, String> f) {
        Member member = caller(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        if (!f.containsKey("PhotoFile")) {
            return error("718", "No photo received");
        }
        member.photos.add(member.matriId + "_" + (member.photos.size() + 1) + ".jpg");
        return ok();
    }

    private JsonObject payment(Map<String, String> f) {
        Member member = caller(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        JsonObject order = new JsonObject();
        order.addProperty("MATRIID", member.matriId);
        order.addProperty("STATUS", "PENDING");
        payments.add(order);
        return ok();
    }

    private List<Member> opposite(Member member) {
        List<Member> found = new ArrayList<>();
        for (Member m : members.values()) {
            if (!m.gender.equals(member.gender) && m.communityId.equals(member.communityId)) {
                found.add(m);
            }
        }
        return found;
    }

    private int count(String from, String to, String status) {
        int n = 0;
        for (Communication c : communications) {
            if ((from == null || c.from.equals(from)) && (to == null || c.to.equals(to)) && c.status.equals(status)) {
                n++;
            }
        }
        return n;
    }

    // ---- GraphQL ----

    private void graphql(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            StubServer.respond(exchange, 405, "text/plain", "POST only");
            return;
        }
        JsonObject request = JsonParser.parseString(StubServer.body(exchange)).getAsJsonObject();
        String operation = request.has("operationName") ? request.get("operationName").getAsString() : "";
        JsonObject variables = request.has("variables") && request.get("variables").isJsonObject()
                ? request.getAsJsonObject("variables") : new JsonObject();
        JsonObject reply = new JsonObject();
        String bearer = exchange.getRequestHeaders().getFirst("bearer");
        synchronized (this) {
            switch (operation) {
                case "GetSessionId":
                    reply.add("data", getSessionId(variables));
                    break;
                case "LoginWithPassword":
                    loginWithPassword(variables, reply);
                    break;
                case "GetUserInfo":
                    getUserInfo(variables, bearer, reply);
                    break;
                case "RefreshAccessToken":
                    refreshAccessToken(variables, reply);
                    break;
                case "ReportError":
                    errorReports.add(variables);
                    reply.add("data", gson.toJsonTree(Map.of("reportError", true)));
                    break;
                case "GetRegistrationFlow":
                    reply.add("data", gson.toJsonTree(Map.of("config", Map.of("webViewUrl", url + "/registration/", "registrationFlag", webRegistration))));
                    break;
                default:
                    reply.add("errors", errors("Unknown operation " + operation, "UNKNOWN_OPERATION"));
            }
        }
        StubServer.respond(exchange, 200, "application/json", gson.toJson(reply));
    }

    private JsonObject getSessionId(JsonObject variables) {
        JsonObject input = variables.getAsJsonObject("reqId");
        JsonObject session = new JsonObject();
        session.addProperty("sessionId", "S" + input.get("appType").getAsInt() + "-" + UUID.randomUUID());
        JsonObject data = new JsonObject();
        data.add("session", session);
        return data;
    }

    private void loginWithPassword(JsonObject variables, JsonObject reply) {
        JsonObject credential = variables.getAsJsonObject("credential");
        JsonElement userId = credential.get("userId");
        String id = userId.isJsonObject() ? userId.getAsJsonObject().get("value").getAsString() : userId.getAsString();
        Member member = member(id);
        if (member == null || !member.password.equals(credential.get("password").getAsString())) {
            reply.add("errors", errors("Invalid login", "INVALID_USER"));
            return;
        }
        if (refused(member, reply)) {
            return;
        }
        signIn(member);
        JsonObject token = new JsonObject();
        token.addProperty("accessToken", member.token);
        token.addProperty("expiresIn", 3600);
        token.addProperty("refreshToken", member.refreshToken);
        token.addProperty("refreshExpiresIn", 86400);
        token.addProperty("tokenType", "Bearer");
        JsonObject login = new JsonObject();
        login.addProperty("userId", member.matriId);
        login.add("tokenInfo", token);
        JsonArray users = new JsonArray();
        users.add(userInfo(member));
        login.add("userInfo", users);
        JsonObject data = new JsonObject();
        data.add("loginWithPassword", login);
        reply.add("data", data);
    }

    private void getUserInfo(JsonObject variables, String bearer, JsonObject reply) {
        String encId = variables.has("encId") ? variables.get("encId").getAsString() : "";
        for (Member m : members.values()) {
            if (encryptId(m.matriId).equals(encId)) {
                if (m.token == null || !m.token.equals(bearer)) {
                    reply.add("errors", errors("Access token not valid", "AT_INVALID"));
                    return;
                }
                if (refused(m, reply)) {
                    return;
                }
                JsonArray users = new JsonArray();
                users.add(userInfo(m));
                JsonObject data = new JsonObject();
                data.add("getUserInfo", users);
                reply.add("data", data);
                return;
            }
        }
        reply.add("errors", errors("Unknown member", "NOT_FOUND"));
    }

    /** Refuses a blocked or suspended account with the error code the app knows it by. */
    private static boolean refused(Member member, JsonObject reply) {
        if (member.status.equals("ACTIVE")) {
            return false;
        }
        reply.add("errors", errors("Account " + member.status.toLowerCase(Locale.ROOT), member.status + "_USER"));
        return true;
    }

    private void refreshAccessToken(JsonObject variables, JsonObject reply) {
        Member member = member(variables.get("matriId").getAsString());
        if (member == null || member.refreshToken == null || !member.refreshToken.equals(variables.get("token").getAsString())) {
            reply.add("errors", errors("Refresh token not valid", "RT_INVALID"));
            return;
        }
        signIn(member);
        JsonObject token = new JsonObject();
        token.addProperty("token", member.token);
        token.addProperty("refreshToken", member.refreshToken);
        token.addProperty("expiresIn", 3600);
        token.addProperty("profileId", encryptId(member.matriId));
        JsonObject data = new JsonObject();
        data.add("data", token);
        reply.add("data", data);
    }

    /** The push-notification mapping file: per source, the app's message types and mailer/SMS ids. */
    private void pushMapping(HttpExchange exchange) throws IOException {
        Map<String, Object> notification = Map.of("1", List.of(Map.of("MappingValue", 11, "NotificationName", "interest")),
                "2", List.of(Map.of("MappingValue", 12, "NotificationName", "message")));
        Map<String, Object> mailer = Map.of("matches", List.of(Map.of("MappingValue", 21, "utm_content", "matches")));
        Map<String, Object> sms = Map.of("5", List.of(Map.of("MappingValue", 31)), "7", List.of(Map.of("MappingValue", 37)),
                "8", List.of(Map.of("MappingValue", 38)));
        StubServer.respond(exchange, 200, "application/json", gson.toJson(Map.of("NOTIFICATION", notification, "MAILER", mailer, "SMS", sms)));
    }

    private JsonObject userInfo(Member m) {
        JsonObject helpLine = new JsonObject();
        helpLine.addProperty("payment", "1800-000-0001");
        helpLine.addProperty("whatsApp", "1800-000-0002");
        JsonObject detail = new JsonObject();
        detail.addProperty("catalogVersion", "1");
        detail.add("featureFlags", new JsonArray());
        detail.add("helpLineNumber", helpLine);
        detail.add("intermediatePage", new JsonArray());
        detail.addProperty("ipCountry", "IN");
        detail.addProperty("isPhoneVerified", true);
        detail.addProperty("profileStatus", m.status);
        detail.addProperty("webviewURL", url + "/");
        detail.addProperty("gender", "1".equals(m.gender) ? "MALE" : "FEMALE");
        detail.addProperty("isPaid", "1".equals(m.paid));
        detail.addProperty("communityId", Integer.parseInt(m.communityId));
        detail.addProperty("domainName", m.domainName);
        detail.addProperty("sessionId", m.sessionId);
        JsonObject user = new JsonObject();
        user.addProperty("matriId", m.matriId);
        user.addProperty("name", m.name);
        user.addProperty("userId", m.matriId);
        user.addProperty("tokenId", m.token);
        user.addProperty("encId", encryptId(m.matriId));
        user.add("userDetail", detail);
        return user;
    }

    private static JsonArray errors(String message, String code) {
        JsonObject extensions = new JsonObject();
        extensions.addProperty("code", code);
        JsonObject error = new JsonObject();
        error.addProperty("message", message);
        error.add("extensions", extensions);
        JsonArray errors = new JsonArray();
        errors.add(error);
        return errors;
    }

    // ---- helpers ----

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

    /** The EncryptId the app sends with a member id: the MD5 of the upper-case id, in hex. */
    public static String encryptId(String matriId) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(matriId.trim().toUpperCase(Locale.ROOT).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The text fields of a multipart body, and the names of its file parts (value: file name). */
    private static Map<String, String> multipartFields(String body, String contentType) {
        Map<String, String> fields = new LinkedHashMap<>();
        int b = contentType.indexOf("boundary=");
        if (b < 0) {
            return fields;
        }
        String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            String value = part.substring(headerEnd + 4);
            if (value.endsWith("\r\n")) {
                value = value.substring(0, value.length() - 2);
            }
            fields.put(name.group(1), file.find() ? file.group(1) : value);
        }
        return fields;
    }
}
