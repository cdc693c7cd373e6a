/*
 * Stand-in for the backend's sign-in requests (part of the stand-in server, see StubServer): the
 * login (request 1: password, or a one-time code sent to the mobile; 51 the same from a mailer link,
 * 52 from a push with the member's salt for the password), the list of profiles under one member (20137), the one-time code by SMS (20148), the forgotten password (20147) and the new
 * password after an OTP login (20146). It answers from the members of Backend (their password,
 * email and mobile number) and keeps the codes it sent and the reset links it mailed in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.Backend.Member;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SigninRoutes {

    /**
     * Reply codes: success, and the refusals the app shows through ERRORDESC. An unknown ID and a
     * wrong password are both refused as 616 (as Backend's own login did), with their own texts; a
     * blocked or suspended member's mailer sign-in (51) as 617.
     */
    public static final String OK = "200";
    public static final String UNKNOWN_ID = "616";
    public static final String WRONG_PASSWORD = "616";
    public static final String WRONG_OTP = "628";
    public static final String BAD_REQUEST = "634";
    public static final String RESTRICTED = "617";

    /** A one-time code sent by SMS. */
    public static final class Sms {
        public final String countryCode;
        public final String mobile;
        public final String text;
        public final String otp;

        Sms(String countryCode, String mobile, String otp) {
            this.countryCode = countryCode;
            this.mobile = mobile;
            this.otp = otp;
            this.text = otp + " is your OTP to log in. Do not share it with anyone.";
        }
    }

    private final Backend backend;
    /** The server, for the members' saved profiles (its ProfileRoutes, installed after these routes). */
    private final StubServer server;
    /** The server's address (the members' web home) and its country codes (the app's code: "+ISD"). */
    private final String url;
    private final Map<String, String> countryCodes;
    private final Map<String, String> pendingOtps = new ConcurrentHashMap<>();
    /** Every SMS sent, oldest first. */
    public final List<Sms> smsOutbox = new CopyOnWriteArrayList<>();
    /** The addresses a reset link was mailed to, oldest first. */
    public final List<String> resetMails = new CopyOnWriteArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** Registers the routes of these requests on server. */
    public static SigninRoutes install(StubServer server, Backend backend) {
        SigninRoutes routes = new SigninRoutes(server, backend, server.url(), server.registration.countryCodes);
        server.route("/api/login.php", exchange -> routes.reply(exchange, routes.login(form(exchange))));
        server.route("/api/bmloginlist.php", exchange -> routes.reply(exchange, routes.profileList(form(exchange))));
        server.route("/api/service20146.php", exchange -> routes.reply(exchange, routes.setPassword(form(exchange))));
        server.route("/api/service20147.php", exchange -> routes.reply(exchange, routes.forgotPassword(form(exchange))));
        server.route("/api/service20148.php", exchange -> routes.reply(exchange, routes.sendOtp(form(exchange))));
        return routes;
    }

    private SigninRoutes(StubServer server, Backend backend, String url, Map<String, String> countryCodes) {
        this.server = server;
        this.backend = backend;
        this.url = url;
        this.countryCodes = countryCodes;
    }

    private Member account(String matriId) {
        return matriId == null ? null : backend.member(matriId.trim());
    }

    /** The last code sent to the mobile, or null. */
    public String lastOtp(String countryCode, String mobile) {
        for (int i = smsOutbox.size() - 1; i >= 0; i--) {
            Sms sms = smsOutbox.get(i);
            if (sms.countryCode.equals(countryCode) && sms.mobile.equals(mobile)) {
                return sms.otp;
            }
        }
        return null;
    }

    // Request 1 (51 from a mailer link): Id + Password (IdType MATRIID, EMAIL or PHONE_NUMBER), or
    // MobileNo + CountryCode + Otp; 52 (from a push): Id + the member's salt as Password.
    JsonObject login(Map<String, String> f) {
        String otp = f.getOrDefault("Otp", "").trim();
        if (!otp.isEmpty()) {
            String key = otpKey(f.get("CountryCode"), f.get("MobileNo"));
            String expected = pendingOtps.get(key);
            if (expected == null || !expected.equals(otp)) {
                return error(WRONG_OTP, "The OTP you entered is wrong. Please check and try again.");
            }
            pendingOtps.remove(key);
            List<Member> owners = byMobile(f.get("CountryCode"), f.get("MobileNo"));
            if (owners.isEmpty()) {
                return error(UNKNOWN_ID, "This mobile number is not registered with us.");
            }
            return loginReply(owners);
        }
        String id = f.getOrDefault("Id", "").trim();
        String password = f.getOrDefault("Password", "");
        if (id.isEmpty() || password.isEmpty()) {
            return error(BAD_REQUEST, "Please enter your ID and password.");
        }
        List<Member> candidates = find(id, f.get("IdType"));
        if (candidates.isEmpty()) {
            return error(UNKNOWN_ID, "This ID is not registered with us. Please check your ID.");
        }
        List<Member> matching = new ArrayList<>();
        boolean bySalt = "52".equals(f.get("RequestCode"));
        for (Member account : candidates) {
            if (bySalt ? encryptId(account.matriId).equals(password) : account.password.equals(password)) {
                matching.add(account);
            }
        }
        if (matching.isEmpty()) {
            return error(WRONG_PASSWORD, "Invalid Matri ID / E-mail or Password");
        }
        // A mailer link (51) does not sign in a blocked or suspended member.
        if ("51".equals(f.get("RequestCode")) && !matching.get(0).status.equals("ACTIVE")) {
            return error(RESTRICTED, "Your profile is " + matching.get(0).status.toLowerCase(Locale.ROOT) + ". Please contact customer care.");
        }
        return loginReply(matching);
    }

    // Request 20137: MatriId and its EncryptId: the profiles that share the member's mobile number or email.
    JsonObject profileList(Map<String, String> f) {
        Member member = account(f.get("MatriId"));
        if (member == null) {
            return error(UNKNOWN_ID, "This ID is not registered with us.");
        }
        if (!encryptId(member.matriId).equals(f.get("EncryptId"))) {
            return error(BAD_REQUEST, "The link is not valid.");
        }
        JsonArray results = new JsonArray();
        for (Member account : linked(member)) {
            JsonObject row = new JsonObject();
            row.addProperty("NAME", account.name);
            row.addProperty("MATRIID", account.matriId);
            row.addProperty("PASSWORD", account.password);
            row.addProperty("TITLE", account.domainName);
            results.add(row);
        }
        JsonObject reply = ok();
        reply.add("RESULTS", results);
        return reply;
    }

    // Request 20146: Param1 matri ID, Param2 password, Param3 the password again.
    JsonObject setPassword(Map<String, String> f) {
        Member account = account(f.get("Param1"));
        String password = f.getOrDefault("Param2", "");
        if (account == null) {
            return error(UNKNOWN_ID, "This ID is not registered with us.");
        }
        if (password.length() < 6 || password.length() > 12) {
            return error(BAD_REQUEST, "The password must have 6 to 12 characters.");
        }
        if (!password.equals(f.getOrDefault("Param3", ""))) {
            return error(BAD_REQUEST, "The passwords do not match.");
        }
        account.password = password;
        JsonObject reply = ok();
        reply.addProperty("ERRORDESC", "");
        return reply;
    }

    // Request 20147: Param1 matri ID, email or mobile number.
    JsonObject forgotPassword(Map<String, String> f) {
        String id = f.getOrDefault("Param1", "").trim();
        List<Member> found = id.isEmpty() ? new ArrayList<>() : find(id, null);
        if (found.isEmpty()) {
            return error(UNKNOWN_ID, "We could not find a profile with these details.");
        }
        Member account = found.get(0);
        resetMails.add(account.email);
        JsonObject reply = ok();
        reply.addProperty("MESSAGE", "A link to reset your password has been sent to " + mask(account.email) + ".");
        return reply;
    }

    // Request 20148: Param1 country code, Param2 mobile number.
    JsonObject sendOtp(Map<String, String> f) {
        String countryCode = isd(f.getOrDefault("Param1", ""));
        String mobile = f.getOrDefault("Param2", "").trim();
        if (byMobile(countryCode, mobile).isEmpty()) {
            return error(UNKNOWN_ID, "This mobile number is not registered with us.");
        }
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        pendingOtps.put(otpKey(countryCode, mobile), otp);
        smsOutbox.add(new Sms(countryCode, mobile, otp));
        JsonObject reply = ok();
        reply.addProperty("MESSAGE", "OTP sent to +" + countryCode + " " + mobile);
        return reply;
    }

    private JsonObject loginReply(List<Member> owners) {
        JsonObject reply = ok();
        JsonArray details = new JsonArray();
        for (Member account : owners) {
            JsonObject detail = new JsonObject();
            detail.addProperty("MATRIID", account.matriId);
            detail.addProperty("PASSWORD", account.password);
            detail.addProperty("COMMUNITYID", account.communityId);
            detail.addProperty("DOMAINNAME", account.domainName);
            detail.addProperty("SALT", encryptId(account.matriId));
            details.add(detail);
        }
        JsonObject accountDetails = new JsonObject();
        accountDetails.add("ACCOUNTDETAIL", details);
        reply.add("ACCOUNTDETAILS", accountDetails);
        if (owners.size() > 1) {
            reply.addProperty("ACCOUNTTYPE", "Multiple");
            reply.addProperty("LOGINCOUNT", String.valueOf(owners.size()));
            return reply;
        }
        Member account = owners.get(0);
        reply.addProperty("ACCOUNTTYPE", "Single");
        reply.addProperty("MATRIID", account.matriId);
        reply.addProperty("COMMUNITYID", account.communityId);
        reply.addProperty("DOMAINNAME", account.domainName);
        // Published unless blocked (3) or suspended (4).
        reply.addProperty("PUBLISH", account.status.equals("BLOCKED") ? "3" : account.status.equals("SUSPENDED") ? "4" : "1");
        reply.addProperty("SESPAID_STAUS", account.paid);
        reply.addProperty("SESGENDER", account.gender);
        reply.addProperty("COUNTRYCODE", country(account.countryCode));
        reply.addProperty("PHONEVERIFIED", account.phoneVerified ? "1" : "0");
        account.token = UUID.randomUUID().toString();
        backend.signedIn = account;
        reply.addProperty("TOKENID", account.token);
        JsonObject cookie = new JsonObject();
        cookie.addProperty("NAME", account.name);
        cookie.addProperty("GENDER", account.gender);
        cookie.addProperty("PAIDSTATUS", account.paid);
        cookie.addProperty("PHOTOSTATUS", account.photos.isEmpty() ? "0" : "1");
        cookie.addProperty("AGE", account.age);
        cookie.addProperty("MEMBERHEIGHT", account.height);
        cookie.addProperty("EDUCATIONCATEGORY", account.education);
        cookie.addProperty("RESIDING_CITY", account.city);
        cookie.addProperty("RESIDING_STATE", account.state);
        cookie.addProperty("COUNTRY", account.country);
        cookie.addProperty("INTERMEDIATEPAGE", intermediatePage(account));
        reply.add("COOKIEINFO", cookie);
        reply.addProperty("CHATBOTAPIURL", url + "/chatbot/?MatriId=" + account.matriId);
        JsonObject webView = new JsonObject();
        webView.addProperty("WEBVIEWURL", url + "/");
        webView.addProperty("SESSIONID", account.token);
        reply.add("WEBVIEW", webView);
        return reply;
    }

    /** The first profile prompt whose detail the member's saved profile (2068) still lacks, then the photo; "" when none. */
    private String intermediatePage(Member account) {
        JsonObject saved = server.profile.savedProfile(account.matriId);
        String[][] prompts = {{"pieducation", "Education_Detail"}, {"pioccupation", "Occupation_Detail"},
                {"pifather", "Father_Occupation"}, {"pimother", "Mother_Occupation"}};
        for (String[] prompt : prompts) {
            if (saved == null || !saved.has(prompt[1]) || saved.get(prompt[1]).getAsString().isEmpty()) {
                return prompt[0];
            }
        }
        return account.photos.isEmpty() ? "piphoto" : "";
    }

    private List<Member> find(String id, String idType) {
        List<Member> found = new ArrayList<>();
        String type = idType == null ? "" : idType;
        for (Member account : backend.members()) {
            boolean byId = account.matriId.equalsIgnoreCase(id);
            boolean byEmail = account.email != null && account.email.equalsIgnoreCase(id);
            boolean byMobile = account.mobile != null && account.mobile.equals(id);
            if (type.equals("EMAIL") ? byEmail : type.equals("PHONE_NUMBER") ? byMobile
                    : type.equals("MATRIID") ? byId : (byId || byEmail || byMobile)) {
                found.add(account);
            }
        }
        found.sort((a, b) -> a.matriId.compareTo(b.matriId));
        return found;
    }

    /** The app's country code of a mobile's country code (98 for 91), "" for one the server doesn't list. */
    private String country(String isd) {
        for (Map.Entry<String, String> code : countryCodes.entrySet()) {
            if (code.getValue().equals("+" + isd)) {
                return code.getKey();
            }
        }
        return "";
    }

    private List<Member> byMobile(String countryCode, String mobile) {
        List<Member> found = new ArrayList<>();
        for (Member account : backend.members()) {
            if (account.mobile != null && account.mobile.equals(mobile == null ? "" : mobile.trim())
                    && account.countryCode.equals(isd(countryCode))) {
                found.add(account);
            }
        }
        found.sort((a, b) -> a.matriId.compareTo(b.matriId));
        return found;
    }

    private List<Member> linked(Member member) {
        List<Member> found = new ArrayList<>();
        found.add(member);
        for (Member account : backend.members()) {
            if (account != member && ((account.mobile != null && account.mobile.equals(member.mobile))
                    || (account.email != null && account.email.equalsIgnoreCase(member.email)))) {
                found.add(account);
            }
        }
        return found;
    }

    /** The digest the app sends with a member id (MD5 of the upper-case id, in hex). */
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

    private static String otpKey(String countryCode, String mobile) {
        return isd(countryCode) + "-" + (mobile == null ? "" : mobile.trim());
    }

    /** A mobile's country code as the app sends it ("+971" from the picker, or "971"), without the "+". */
    private static String isd(String countryCode) {
        return countryCode == null ? "" : countryCode.trim().replaceFirst("^\\+", "");
    }

    private static String mask(String email) {
        int at = email == null ? -1 : email.indexOf('@');
        if (at < 1) {
            return "your email ID";
        }
        return email.charAt(0) + "***" + email.substring(at);
    }

    private static JsonObject ok() {
        JsonObject reply = new JsonObject();
        reply.addProperty("RESPONSECODE", OK);
        return reply;
    }

    private static JsonObject error(String code, String description) {
        JsonObject reply = new JsonObject();
        reply.addProperty("RESPONSECODE", code);
        reply.addProperty("ERRORDESC", description);
        return reply;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        return StubServer.form(StubServer.body(exchange));
    }

    private void reply(HttpExchange exchange, JsonObject body) throws IOException {
        StubServer.respond(exchange, 200, "application/json", body.toString());
    }
}
