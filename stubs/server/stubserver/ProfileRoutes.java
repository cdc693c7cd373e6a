/*
 * Stand-in for the backend's own-profile requests (part of the app's backend, which can't be had
 * here): the member's photos (list 21, upload 24, set primary 27, delete 26, reorder), trust-badge and
 * profile-picture uploads (20123 / 20142), the e-mail change (2050 load, 2049 change), the profile save (2068; a secondary
 * number that is another member's mobile is refused, 714), the own profile and numbers as the edit screens load them
 * (6 and 300, through ownProfile and ownPhone) and the horoscope (2043 / 2037),
 * worked out on the members Backend holds.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ProfileRoutes {

    /** Most photos a member may hold. */
    public static final int MAX_PHOTOS = 10;
    /** A photo file below this many bytes is too small (718), above MAX_PHOTO_BYTES too large (719). */
    public static final int MIN_PHOTO_BYTES = 1024;
    public static final int MAX_PHOTO_BYTES = 5 * 1024 * 1024;

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");

    private final Backend backend;
    /** Where the photos' files would be served from: this server. */
    private String photoHost = "";
    private final Gson gson = new Gson();
    /** Saved profile sections (2068) and strict filters, per member. */
    private final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    /** Trust-badge documents received, per member. */
    private final Map<String, List<String>> trustDocuments = new LinkedHashMap<>();
    /** The registration part, which takes page 4's save (request 20053) sent to the profile service. */
    private Registration registration;
    /** Horoscopes generated, per member. */
    private final Map<String, JsonObject> horoscopes = new LinkedHashMap<>();
    /** The bytes of each uploaded photo, by its name on the member's list. */
    private final Map<String, byte[]> photoFiles = new LinkedHashMap<>();

    private ProfileRoutes(Backend backend) {
        this.backend = backend;
    }

    public static ProfileRoutes install(StubServer stub, Backend backend) {
        ProfileRoutes routes = new ProfileRoutes(backend);
        routes.registration = stub.registration;
        stub.registration.strictFilters = routes::saveStrictFilters;
        routes.photoHost = stub.url();
        stub.route("/api/photos.php", routes::photoList);
        stub.route("/api/addphoto.php", routes::addPhotos);
        stub.route("/api/setmainphoto.php", routes::photoAction);
        stub.route("/api/deletephoto.php", routes::photoAction);
        stub.route("/api/addtrustbadge.php", routes::trustBadge);
        stub.route("/api/addprofilepicture.php", routes::addPhotos);
        stub.route("/api/emailchange.php", routes::email);
        stub.route("/api/editprofile.php", routes::saveProfile);
        stub.route("/api/horoscope.php", routes::horoscope);
        stub.route("/api/service2037.php", routes::horoscope);
        stub.route("/api/trustbadges.php", routes::trustBadgeList);
        stub.route("/photos/", routes::photoFile);
        return routes;
    }

    // ---- what tests read (as a member would read their SMS or see their profile) ----

    /** The names of matriId's photos, the primary one first. */
    public synchronized List<String> photos(String matriId) {
        return new ArrayList<>(backend.member(matriId).photos);
    }

    /** Puts a photo named name on matriId's list, as an earlier upload would have. */
    public synchronized void seedPhoto(String matriId, String name) {
        Backend.Member member = backend.member(matriId);
        member.photos.add(member.matriId + "_" + (member.photos.size() + 1) + "_" + name);
    }

    /** What matriId last saved of their profile (2068) or strict filters (517), or null. */
    public synchronized JsonObject savedProfile(String matriId) {
        return profiles.get(matriId.toUpperCase(Locale.ROOT));
    }

    public synchronized List<String> trustDocuments(String matriId) {
        return trustDocuments.getOrDefault(matriId.toUpperCase(Locale.ROOT), new ArrayList<>());
    }

    // ---- photos ----

    /**
     * Upload (multipart PhotoFile / photo parts) or, without file parts, a reorder: four ~-joined
     * name lists (Param1 medium, Param2 normal, Param3 all, Param4 small); Param3 names every photo
     * in its new order. The reorder carries no member id: it is the member signed in.
     */
    private void addPhotos(HttpExchange exchange) throws IOException {
        Request request = Request.read(exchange);
        if ("Yes".equals(request.fields.get("ProofPhoto"))) { // a registration's ID proof (IdVerification), not a profile photo
            respond(exchange, registration.proofPhoto(request));
            return;
        }
        JsonObject reply;
        synchronized (this) {
            Backend.Member member = request.files.isEmpty() ? currentMember(request.fields) : caller(request.fields);
            if (member == null) {
                reply = error("626", "Not logged in");
            } else if (request.files.isEmpty()) {
                reply = reorder(member, request.fields);
            } else {
                reply = addPhotos(member, request.files);
            }
        }
        respond(exchange, reply);
    }

    private JsonObject addPhotos(Backend.Member member, List<FilePart> files) {
        if (member.photos.size() + files.size() > MAX_PHOTOS) {
            return error("721", "You can add at most " + MAX_PHOTOS + " photos");
        }
        for (FilePart file : files) {
            String name = file.fileName.toLowerCase(Locale.ROOT);
            if (!(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                return error("720", "Unsupported file type: " + file.fileName);
            }
            if (file.size < MIN_PHOTO_BYTES) {
                return error("718", "Photo too small");
            }
            if (file.size > MAX_PHOTO_BYTES) {
                return error("719", "Photo too large");
            }
        }
        for (FilePart file : files) {
            String photo = member.matriId + "_" + (member.photos.size() + 1) + "_" + file.fileName;
            member.photos.add(photo);
            photoFiles.put(photo, file.data);
        }
        JsonObject reply = ok();
        reply.addProperty("TOTALCOUNT", String.valueOf(member.photos.size()));
        return reply;
    }

    private JsonObject reorder(Backend.Member member, Map<String, String> f) {
        String all = f.get("Param3");
        if (all == null) {
            return error("718", "No photo received");
        }
        List<String> order = new ArrayList<>();
        for (String name : all.split("~")) {
            String photo = find(member, name.trim());
            if (photo == null || order.contains(photo)) {
                return error("708", "Unknown photo " + name);
            }
            order.add(photo);
        }
        if (order.size() != member.photos.size()) {
            return error("708", "The order must name every photo");
        }
        member.photos.clear();
        member.photos.addAll(order);
        return ok();
    }

    private static String find(Backend.Member member, String name) {
        for (String photo : member.photos) {
            if (photo.equals(name) || name.endsWith("/" + photo)) {
                return photo;
            }
        }
        return null;
    }

    /**
     * 21: the photos of OppositeMatriId, as the asking member (MatriId) may see them: the sizes'
     * name lists (THUMBBIG, THUMBMEDIUM, THUMBSMALL, NORMAL: comma-joined, in order) under the
     * folder PHOTOPATH; the member's own list also has no photo waiting for validation.
     */
    private void photoList(HttpExchange exchange) throws IOException {
        Map<String, String> f = StubServer.form(StubServer.body(exchange));
        JsonObject reply;
        synchronized (this) {
            Backend.Member member = caller(f);
            Backend.Member other = backend.member(f.getOrDefault("OppositeMatriId", f.get("MatriId")));
            if (member == null || other == null) {
                reply = error("626", "Unknown member");
            } else {
                reply = ok();
                reply.addProperty("TOTALCOUNT", String.valueOf(other.photos.size()));
                String names = String.join(",", other.photos);
                reply.addProperty("PHOTOPATH", other.photos.isEmpty() ? "" : photoHost + "/photos/" + other.matriId);
                reply.addProperty("THUMBBIG", names);
                reply.addProperty("THUMBMEDIUM", names);
                reply.addProperty("THUMBSMALL", names);
                reply.addProperty("NORMAL", names);
                if (other == member) {
                    JsonObject pending = new JsonObject();
                    pending.addProperty("PHOTOPATH_450", "");
                    pending.addProperty("CROP450", "");
                    reply.add("UNDERVALIDATION", pending);
                }
            }
        }
        respond(exchange, reply);
    }

    /** GET /photos/<matriId>/<name>: an uploaded photo's bytes, as PHOTOPATH and the name lists give it; 404 without them. */
    private void photoFile(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        byte[] data = null;
        synchronized (this) {
            Backend.Member member = path.length == 4 ? backend.member(path[2]) : null;
            if (member != null && member.photos.contains(path[3])) {
                data = photoFiles.get(path[3]);
            }
        }
        if (data == null) {
            StubServer.respond(exchange, 404, "text/plain", "No such photo");
            return;
        }
        String name = path[3].toLowerCase(Locale.ROOT);
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".png") ? "image/png" : "image/jpeg");
        exchange.sendResponseHeaders(200, data.length);
        try (java.io.OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    /** 27: make the photo at 1-based slot Param2 the primary (it changes places with the first); 26: delete it. */
    private void photoAction(HttpExchange exchange) throws IOException {
        Map<String, String> f = StubServer.form(StubServer.body(exchange));
        JsonObject reply;
        synchronized (this) {
            Backend.Member member = backend.member(f.getOrDefault("MatriId", f.get("Param1")));
            int slot;
            try {
                slot = Integer.parseInt(f.getOrDefault("Param2", "0"));
            } catch (NumberFormatException e) {
                slot = 0;
            }
            if (member == null) {
                reply = error("626", "Not logged in");
            } else if (slot < 1 || slot > member.photos.size()) {
                reply = error("708", "No photo in slot " + slot);
            } else if ("27".equals(f.get("RequestCode"))) {
                java.util.Collections.swap(member.photos, 0, slot - 1);
                reply = ok();
            } else if ("26".equals(f.get("RequestCode"))) {
                member.photos.remove(slot - 1);
                reply = ok();
            } else {
                reply = error("708", "Unknown photo request");
            }
        }
        respond(exchange, reply);
    }

    /**
     * 20123: a trust-badge document (one "photo" part, with BadgeType, Type and Side); kept as
     * "BadgeType:Type:Side:file name"; answers the member's badges (as 20120).
     */
    private void trustBadge(HttpExchange exchange) throws IOException {
        Request request = Request.read(exchange);
        JsonObject reply;
        synchronized (this) {
            Backend.Member member = caller(request.fields);
            if (member == null) {
                reply = error("626", "Not logged in");
            } else if (request.files.isEmpty() || request.files.get(0).size == 0) {
                reply = error("718", "No document received");
            } else {
                List<String> docs = trustDocuments.computeIfAbsent(member.matriId, k -> new ArrayList<>());
                String type = request.fields.getOrDefault("BadgeType", request.fields.getOrDefault("Type", "Identity"));
                docs.add(type + ":" + request.fields.getOrDefault("Type", "") + ":" + request.fields.getOrDefault("Side", "")
                        + ":" + request.files.get(0).fileName);
                reply = trustBadges(member);
            }
        }
        respond(exchange, reply);
    }

    // ---- e-mail ----

    /** 2050: the member's current e-mail; 2049: change it (Password, OldEmail, NewEmail). */
    private void email(HttpExchange exchange) throws IOException {
        Map<String, String> f = StubServer.form(StubServer.body(exchange));
        JsonObject reply;
        synchronized (this) {
            Backend.Member member = currentMember();
            if (member == null) {
                reply = error("626", "Not logged in");
            } else if ("2050".equals(f.get("RequestCode"))) {
                reply = ok();
                JsonObject detail = new JsonObject();
                detail.addProperty("EMAIL", member.email == null ? "" : member.email);
                reply.add("USERDET", detail);
            } else {
                reply = changeEmail(member, f);
            }
        }
        respond(exchange, reply);
    }

    private JsonObject changeEmail(Backend.Member member, Map<String, String> f) {
        String password = f.getOrDefault("Password", "");
        String oldEmail = f.getOrDefault("OldEmail", "");
        String newEmail = f.getOrDefault("NewEmail", "").trim();
        if (!member.password.equals(password)) {
            return error("616", "The password is wrong");
        }
        if (member.email != null && !member.email.equalsIgnoreCase(oldEmail)) {
            return error("708", "The current e-mail does not match");
        }
        if (!EMAIL.matcher(newEmail).matches()) {
            return error("708", "Enter a valid e-mail");
        }
        for (Backend.Member other : backend.members()) {
            if (other != member && newEmail.equalsIgnoreCase(other.email)) {
                return error("628", "This e-mail is already registered");
            }
        }
        member.email = newEmail.toLowerCase(Locale.ROOT);
        JsonObject reply = ok();
        reply.addProperty("MESSAGE", "Your e-mail has been changed to " + member.email);
        return reply;
    }

    // ---- profile save, horoscope ----

    /**
     * 2068 (and the strict filters): each positional value that is a JSON object is a section
     * {field: value}; the sections are merged into what the member saved before.
     */
    private void saveProfile(HttpExchange exchange) throws IOException {
        Map<String, String> f = StubServer.form(StubServer.body(exchange));
        if ("20053".equals(f.get("RequestCode"))) { // registration page 4 (horoscope) saves through the same service
            respond(exchange, registration.horoscopeDetails(f));
            return;
        }
        JsonObject reply;
        synchronized (this) {
            Backend.Member member = currentMember(f);
            if (member == null) {
                reply = error("626", "Not logged in");
            } else {
                reply = saveSections(member, f);
            }
        }
        respond(exchange, reply);
    }

    /** The strict filters (517, request 20093: Param1 {"strictflag": {filter: value}}), kept with the profile of the member signed in. */
    synchronized JsonObject saveStrictFilters(Map<String, String> f) {
        Backend.Member member = currentMember(f);
        return member == null ? error("626", "Not logged in") : saveSections(member, f);
    }

    /** Merges the JSON sections of f into member's saved profile; the reply names the sections. */
    synchronized JsonObject saveSections(Backend.Member member, Map<String, String> f) {
        JsonObject saved = profiles.computeIfAbsent(member.matriId, k -> new JsonObject());
        // A field the request has already given (its first section) is not cleared by the empty
        // copy a later section carries.
        JsonObject given = new JsonObject();
        int sections = 0;
        for (Map.Entry<String, String> e : f.entrySet()) {
            if (!e.getKey().startsWith("Param") || !e.getValue().trim().startsWith("{")) {
                continue;
            }
            JsonObject section = JsonParser.parseString(e.getValue()).getAsJsonObject();
            if (takenByAnother(member, section)) {
                JsonObject rejected = error("714", "This mobile number belongs to another member");
                JsonObject reply = ok();
                reply.add("MEMBERFAMILYINFO", rejected);
                return reply;
            }
            for (String key : section.keySet()) {
                if (!given.has(key)) {
                    given.add(key, section.get(key));
                    saved.add(key, section.get(key));
                }
            }
            sections++;
        }
        JsonObject status = sections == 0 ? error("708", "Nothing to save") : ok();
        JsonObject reply = ok();
        reply.add("MEMBERINFO", status);
        reply.add("MEMBERFAMILYINFO", status);
        reply.add("MEMBERADDITIONALINFO", status);
        if (sections == 0) {
            reply.addProperty("RESPONSECODE", "708");
        }
        return reply;
    }

    /** Whether section gives member a secondary number that is another member's mobile. */
    private boolean takenByAnother(Backend.Member member, JsonObject section) {
        String number = section.has("SecondaryEncryptMobileNo") ? section.get("SecondaryEncryptMobileNo").getAsString().trim() : "";
        for (Backend.Member m : backend.members()) {
            if (m != member && !number.isEmpty() && number.equals(m.mobile)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 6 for the member's own profile (the edit-profile screen): every section it lists, as rows
     * {"1": label, "2": value}, with what the member saved (2068) in its rows, and their photos.
     */
    public synchronized JsonObject ownProfile(Backend.Member member) {
        JsonObject saved = profiles.getOrDefault(member.matriId, new JsonObject());
        JsonObject basicInformation = new JsonObject();
        basicInformation.add("ABOUT_ME", row("About me", savedText(saved, "About_Me")));
        JsonObject basicDetails = new JsonObject();
        basicDetails.add("NAME", row("Name", member.name));
        basicDetails.add("AGE", row("Age", savedText(saved, "Age")));
        basicDetails.add("GENDER", row("Gender", "1".equals(member.gender) ? "Male" : "Female"));
        JsonObject professional = new JsonObject();
        professional.add("EDUCATION_DETAIL", row("Education in detail", savedText(saved, "Education_Detail")));
        professional.add("OCCUPATION_DETAIL", row("Occupation in detail", savedText(saved, "Occupation_Detail")));
        JsonObject contact = new JsonObject();
        contact.add("MOBILE", row("Mobile", "+" + member.countryCode + " " + (member.mobile == null ? "" : member.mobile)));
        contact.add("SECONDARY_MOBILE", row("Secondary mobile", savedText(saved, "SecondaryEncryptMobileNo")));
        JsonObject info = new JsonObject();
        info.add("BASICINFORMATION", basicInformation);
        info.add("BASICDETAILS", basicDetails);
        info.add("PROFESSIONALINFO", professional);
        info.add("RESIDENCE", new JsonObject());
        info.add("RELIGIOUSINFO", new JsonObject());
        info.add("HABITS", new JsonObject());
        info.add("CONTACTDETAILS", contact);
        JsonObject family = new JsonObject();
        family.add("FATHER_OCCUPATION", row("Father's occupation", savedText(saved, "Father_Occupation")));
        family.add("MOTHER_OCCUPATION", row("Mother's occupation", savedText(saved, "Mother_Occupation")));
        JsonObject photos = new JsonObject();
        photos.addProperty("TOTALCOUNT", String.valueOf(member.photos.size()));
        photos.addProperty("PHOTOPATH", "");
        photos.addProperty("THUMBBIG", String.join(",", member.photos));
        JsonObject reply = ok();
        reply.add("MEMBERINFO", info);
        reply.add("MEMBERFAMILYINFO", family);
        reply.add("MEMBERLIFESTYLEINFO", new JsonObject());
        reply.add("MEMBERPHOTOINFO", photos);
        return reply;
    }

    /**
     * 300 for the member's own numbers (the edit-mobile screen): the mobile as "code-number" and
     * the secondary number and its code as last saved (2068).
     */
    public synchronized JsonObject ownPhone(Backend.Member member) {
        JsonObject saved = profiles.getOrDefault(member.matriId, new JsonObject());
        JsonObject detail = new JsonObject();
        detail.addProperty("CONTACTNUM", member.countryCode + "-" + (member.mobile == null ? "" : member.mobile));
        detail.addProperty("PARENTCONTACTNUM", savedText(saved, "SecondaryEncryptMobileNo"));
        detail.addProperty("PARENTCOUNTRYCODE", savedText(saved, "SecondaryMobileCountryCode"));
        JsonObject reply = ok();
        reply.add("PHONEDETAIL", detail);
        return reply;
    }

    private static JsonObject row(String label, String value) {
        JsonObject row = new JsonObject();
        row.addProperty("1", label);
        row.addProperty("2", value);
        return row;
    }

    private static String savedText(JsonObject saved, String key) {
        return saved.has(key) ? saved.get(key).getAsString() : "";
    }

    /**
     * 2037 (Param1 MatriId): the chart styles, languages and time corrections a horoscope can be
     * made in, as VALUE.CHART {LISTING: the chart style names, LANGUAGE, TIMECORRECTION}; 2043: generates the
     * horoscope from the birth details (Param3 date yyyy-mm-dd, Param4 time, Param5 place, Param6
     * chart style name, Param7 language, Param8 time correction) and keeps it.
     */
    private void horoscope(HttpExchange exchange) throws IOException {
        Map<String, String> f = StubServer.form(StubServer.body(exchange));
        JsonObject reply;
        synchronized (this) {
            Backend.Member member = currentMember(f);
            if (member == null) {
                reply = error("626", "Not logged in");
            } else if ("2037".equals(f.get("RequestCode")) || !f.containsKey("Param3")) { // the horoscope menu asks 2043 with no birth details for the lists
                reply = ok();
                JsonObject chart = new JsonObject();
                JsonArray listing = new JsonArray();
                for (String style : CHART_STYLES) {
                    listing.add(style);
                }
                chart.add("LISTING", listing);
                chart.add("LANGUAGE", values(LANGUAGES));
                chart.add("TIMECORRECTION", values(TIME_CORRECTIONS));
                JsonObject value = new JsonObject();
                value.add("CHART", chart);
                reply.add("VALUE", value);
            } else {
                reply = generate(member, f);
            }
        }
        respond(exchange, reply);
    }

    private static final String[] CHART_STYLES = {"South Indian", "North Indian", "Kerala"};
    private static final String[] LANGUAGES = {"1", "English", "2", "Hindi", "3", "Tamil"};
    private static final String[] TIME_CORRECTIONS = {"0", "No correction", "1", "Daylight saving (+1 h)"};

    private JsonObject generate(Backend.Member member, Map<String, String> f) {
        String date = f.getOrDefault("Param3", "").trim();
        String time = f.getOrDefault("Param4", "").trim();
        String place = f.getOrDefault("Param5", "").replace("~", "").trim();
        String chart = f.getOrDefault("Param6", "");
        String language = f.getOrDefault("Param7", "");
        if (!date.matches("\\d{4}-\\d{2}-\\d{2}") || !time.matches("\\d{1,2}:\\d{2}( ?[AaPp][Mm])?")) {
            return error("708", "Enter the date and time of birth");
        }
        if (place.isEmpty()) {
            return error("708", "Enter the place of birth");
        }
        if (!Arrays.asList(CHART_STYLES).contains(chart) || label(LANGUAGES, language) == null) {
            return error("708", "Choose a chart style and a language");
        }
        JsonObject horoscope = new JsonObject();
        horoscope.addProperty("DATE", date);
        horoscope.addProperty("TIME", time);
        horoscope.addProperty("PLACE", f.get("Param5"));
        horoscope.addProperty("CHART", chart);
        horoscope.addProperty("LANGUAGE", label(LANGUAGES, language));
        horoscope.addProperty("TIMECORRECTION", f.getOrDefault("Param8", "0"));
        String url = "/horoscope/" + member.matriId + "-" + date + "-" + Arrays.asList(CHART_STYLES).indexOf(chart) + ".html";
        horoscope.addProperty("HOROSCOPEURL", url);
        horoscopes.put(member.matriId, horoscope);
        JsonObject reply = ok();
        reply.addProperty("HOROSCOPEURL", url);
        return reply;
    }

    /** The horoscope matriId generated last, or null. */
    public synchronized JsonObject horoscope(String matriId) {
        return horoscopes.get(matriId.toUpperCase(Locale.ROOT));
    }

    private static String label(String[] pairs, String key) {
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i].equals(key)) {
                return pairs[i + 1];
            }
        }
        return null;
    }

    private static JsonObject values(String[] pairs) {
        JsonObject values = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            values.addProperty(pairs[i], pairs[i + 1]);
        }
        return values;
    }

    // ---- helpers ----

    /** The member of a request, when its MatriId and EncryptId agree. */
    private Backend.Member caller(Map<String, String> f) {
        Backend.Member member = backend.member(f.get("MatriId"));
        if (member == null || !Backend.encryptId(member.matriId).equals(f.get("EncryptId"))) {
            return null;
        }
        return member;
    }

    /** The member named by the request, or (for requests that carry no id) the one signed in last. */
    private Backend.Member currentMember(Map<String, String> f) {
        Backend.Member member = caller(f);
        if (member == null && f.containsKey("Param1") && !f.containsKey("MatriId")) {
            member = backend.member(f.get("Param1"));
        }
        return member != null || f.containsKey("MatriId") ? member : currentMember();
    }

    /** The member signed in most recently; requests 2049/2050 carry no id. */
    private Backend.Member currentMember() {
        return backend.signedIn;
    }

    private void respond(HttpExchange exchange, JsonObject reply) throws IOException {
        StubServer.respond(exchange, 200, "application/json", gson.toJson(reply));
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

    /** A file part of a multipart request: its field name, file name, size in bytes and the bytes. */
    static final class FilePart {
        final String field;
        final String fileName;
        final int size;
        final byte[] data;

        FilePart(String field, String fileName, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.size = data.length;
            this.data = data;
        }
    }

    /** A POST's text fields and file parts (multipart or form-encoded). */
    static final class Request {
        final Map<String, String> fields = new LinkedHashMap<>();
        final List<FilePart> files = new ArrayList<>();

        static Request read(HttpExchange exchange) throws IOException {
            Request request = new Request();
            byte[] bytes;
            try (InputStream in = exchange.getRequestBody()) {
                bytes = in.readAllBytes();
            }
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            int b = contentType.indexOf("boundary=");
            if (!contentType.startsWith("multipart/") || b < 0) {
                request.fields.putAll(StubServer.form(new String(bytes, StandardCharsets.UTF_8)));
                return request;
            }
            // ISO-8859-1 keeps one char per byte, so part lengths are the files' sizes.
            String body = new String(bytes, StandardCharsets.ISO_8859_1);
            String boundary = "--" + contentType.substring(b + 9).replace("\"", "");
            for (String part : body.split(Pattern.quote(boundary))) {
                int headerEnd = part.indexOf("\r\n\r\n");
                if (headerEnd < 0) {
                    continue;
                }
                String headers = part.substring(0, headerEnd);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (!name.find()) {
                    continue;
                }
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
                String value = part.substring(headerEnd + 4);
                if (value.endsWith("\r\n")) {
                    value = value.substring(0, value.length() - 2);
                }
                if (file.find()) {
                    request.files.add(new FilePart(name.group(1), file.group(1), value.getBytes(StandardCharsets.ISO_8859_1)));
                } else {
                    String text = new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                    request.fields.put(URLDecoder.decode(name.group(1), StandardCharsets.UTF_8), text);
                }
            }
            return request;
        }
    }

    // ---- trust badges ----

    /** 20120: the member's four trust badges and their level. */
    private void trustBadgeList(HttpExchange exchange) throws IOException {
        Map<String, String> f = StubServer.form(StubServer.body(exchange));
        JsonObject reply;
        synchronized (this) {
            Backend.Member member = caller(f);
            reply = member == null ? error("626", "Not logged in") : trustBadges(member);
        }
        respond(exchange, reply);
    }

    /**
     * The badges as the documents received so far leave them: contact verified with a mobile
     * number; identity "0" with the review note once a document came (none: the document picker);
     * education / occupation "1" once their document came; the profile badge "1" once the gesture
     * selfie came, which needs the location for members in India (LOCATION "98": none needed).
     */
    private JsonObject trustBadges(Backend.Member member) {
        List<String> docs = trustDocuments.getOrDefault(member.matriId, new ArrayList<>());
        String identityType = "";
        boolean education = false;
        boolean occupation = false;
        boolean gesture = false;
        for (String doc : docs) {
            String[] parts = doc.split(":", -1);
            if (parts[0].equalsIgnoreCase("Identity")) {
                identityType = parts[1];
            } else if (parts[0].equalsIgnoreCase("Professional")) {
                education |= parts[1].equals("1");
                occupation |= parts[1].equals("2");
            } else if (parts[0].equalsIgnoreCase("Profile")) {
                gesture = true;
            }
        }
        JsonObject contact = new JsonObject();
        boolean mobile = member.mobile != null && !member.mobile.isEmpty();
        contact.addProperty("CONTACTVERIFIED", mobile ? "1" : "0");
        contact.addProperty("CONTACTSTATUS", mobile ? "Mobile number verified" : "");
        JsonObject identity = new JsonObject();
        identity.addProperty("IDENTITYTITLE", "Verify your identity");
        identity.addProperty("IDENTITYSUBTITLE", "Upload a government ID");
        identity.addProperty("IDENTITYSTATUS", "0");
        identity.addProperty("IDENTITYSUBSTATUS", identityType.isEmpty() ? "" : "Your ID is under verification");
        identity.addProperty("IDENTITYCATEGORY", identityType);
        identity.addProperty("IDENTITYFRONTSIDE", identityType.isEmpty() ? "0" : "1");
        identity.addProperty("IDENTITYBACKSIDE", "0");
        JsonObject professional = new JsonObject();
        professional.addProperty("PROFESSTITLE", "Verify your education and occupation");
        professional.addProperty("PROFESSSUBTITLE", "Upload a degree or an employment document");
        professional.addProperty("PROFESSSTATUS", education || occupation ? "Document received" : "");
        professional.addProperty("PROFESSEDUCATIONSHOW", "1");
        professional.addProperty("PROFESSSALARYSHOW", "0");
        professional.addProperty("PROFESSSHOWSUBTITLE", "");
        professional.addProperty("PROFESSSHOWSTATUS", "");
        professional.addProperty("EDUCATIONSTATUS", education ? "1" : "0");
        professional.addProperty("OCCUPATIONSTATUS", occupation ? "1" : "0");
        JsonObject profile = new JsonObject();
        profile.addProperty("VIEWPROFILE", "0");
        profile.addProperty("PROFILETITLE", "Verify your profile");
        profile.addProperty("PROFILESUBTITLE", "Take a selfie with the gesture shown");
        profile.addProperty("PROFILESTATUS", gesture ? "Selfie received" : "");
        profile.addProperty("PROFILESUBSTATUS", "");
        profile.addProperty("ERRORMSG", "");
        profile.addProperty("PROFILEVERIFIED", gesture ? "1" : "0");
        profile.addProperty("PROFILETYPE", "2");
        profile.addProperty("LOCATION", "91".equals(member.countryCode) ? "1" : "98");
        JsonObject badges = new JsonObject();
        badges.add("CONTACT", contact);
        badges.add("IDENTITY", identity);
        badges.add("PROFESSIONAL", professional);
        badges.add("PROFILE", profile);
        JsonObject reply = ok();
        reply.add("BADGES", badges);
        int level = (mobile ? 1 : 0) + (education || occupation ? 1 : 0) + (gesture ? 1 : 0);
        reply.addProperty("LEVELS", String.valueOf(level));
        reply.addProperty("GESTUREIMGURL", "");
        return reply;
    }
}
