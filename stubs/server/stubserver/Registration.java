/*
 * Stand-in for the registration part of the app's backend: the lookups (request paths of codes 500
 * and 2076, the list named by the first value Param1), the first-page submit (517), which creates a
 * member that can then log in, and the later registration steps. The lists are the ones this server
 * holds; each answer is worked out from the request.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class Registration {

    private final Backend backend;
    /** The server this part is registered on (its CommonRoutes sends the first PIN). */
    private StubServer stub;
    private final Gson gson = new Gson();
    private int nextId = 100;

    /** Communities by id; the app's own is 165. */
    final Map<String, String> communities = new LinkedHashMap<>();
    /** Religions, and castes per religion, sub-castes per caste ("9997" is "Others" in each). */
    final Map<String, String> religions = new LinkedHashMap<>();
    final Map<String, Map<String, String>> castes = new LinkedHashMap<>();
    final Map<String, Map<String, String>> subCastes = new LinkedHashMap<>();
    final Map<String, String> motherTongues = new LinkedHashMap<>();
    final Map<String, String> countryCodes = new LinkedHashMap<>();
    /** Education and occupation, each grouped under headers; annual income bands. */
    final Map<String, Map<String, String>> educations = new LinkedHashMap<>();
    final Map<String, Map<String, String>> occupations = new LinkedHashMap<>();
    final Map<String, String> incomes = new LinkedHashMap<>();
    /** Registrations by matriId: the submitted form (JSON) as the server keeps it. */
    final Map<String, JsonObject> registrations = new LinkedHashMap<>();
    /** Countries grouped under headers; states by country; cities by state. */
    final Map<String, Map<String, String>> countries = new LinkedHashMap<>();
    final Map<String, Map<String, String>> states = new LinkedHashMap<>();
    final Map<String, Map<String, String>> cities = new LinkedHashMap<>();
    /** Dosham categories; a choice of several is sent as the sum of their keys. */
    final Map<String, String> doshams = new LinkedHashMap<>(map("1", "Chevvai dosham", "2", "Rahu dosham", "4", "Kethu dosham", "8", "Kalathra dosham"));
    /** Stars and raasis (page 4's first two pickers; one reply carries both) and gothrams. */
    final Map<String, String> stars = new LinkedHashMap<>(map("1", "Ashwini", "2", "Bharani", "3", "Krithigai"));
    final Map<String, String> raasis = new LinkedHashMap<>(map("1", "Mesham", "2", "Rishabam", "3", "Mithunam"));
    final Map<String, String> gothrams = new LinkedHashMap<>(map("1", "Kashyap", "2", "Bharadwaj", "3", "Vashisht"));
    /** Number of children (request 2139, "0" asks no more) and whether they live with the member (list 38). */
    final Map<String, String> childrenCounts = new LinkedHashMap<>(map("0", "None", "1", "1", "2", "2", "3", "3 and above"));
    final Map<String, String> childrenLiving = new LinkedHashMap<>(map("1", "Living with me", "2", "Not living with me"));
    /** Resident status of a member who is not a citizen of the country they live in (list 10). */
    final Map<String, String> residentStatuses = new LinkedHashMap<>(map("1", "Permanent Resident", "2", "Work Permit", "3", "Student Visa", "4", "Temporary Visa"));
    /** Communities whose new members are asked for an ID proof after page 4 (PROOFENABLE). */
    final Set<String> proofCommunities = new LinkedHashSet<>(Set.of("165"));
    /** ID proofs sent at registration (24 with ProofPhoto=Yes), by member: "proof type:file name"; not profile photos. */
    final Map<String, List<String>> proofPhotos = new LinkedHashMap<>();
    /** Mobile numbers that the fraud check turns away, with the message it gives. */
    final Map<String, String> blockedMobiles = new LinkedHashMap<>();

    public Registration(Backend backend) {
        this.backend = backend;
        communities.put("165", "Rajput");
        religions.put("1", "Hindu");
        religions.put("2", "Sikh");
        castes.put("1", map("101", "Rajput", "102", "Chauhan Rajput", "9997", "Others"));
        castes.put("2", map("201", "Rajput Sikh", "9997", "Others"));
        subCastes.put("101", map("1001", "Rathore", "1002", "Sisodia", "9997", "Others"));
        subCastes.put("102", map("1011", "Chauhan", "9997", "Others"));
        subCastes.put("201", map("2001", "Jat Rajput", "9997", "Others"));
        motherTongues.put("17", "Hindi");
        motherTongues.put("33", "Rajasthani");
        motherTongues.put("31", "Punjabi");
        countryCodes.put("98", "+91");
        countryCodes.put("222", "+971");
        educations.put("Bachelors In Engineering / Computers", map("1", "B.E.", "2", "B.Tech.", "3", "BCA"));
        educations.put("Masters In Arts / Science / Commerce", map("21", "M.A.", "22", "M.Sc.", "23", "M.Com."));
        occupations.put("Administration", map("101", "Manager", "102", "Supervisor"));
        occupations.put("Engineering", map("111", "Software Professional", "112", "Civil Engineer"));
        incomes.put("1", "Upto INR 1 Lakh");
        incomes.put("2", "INR 1 Lakh to 5 Lakh");
        incomes.put("3", "INR 5 Lakh to 10 Lakh");
        countries.put("Frequently chosen", map("98", "India", "222", "United Arab Emirates"));
        countries.put("All countries", map("40", "Canada", "195", "United States of America"));
        states.put("98", map("21", "Rajasthan", "22", "Punjab", "23", "Gujarat"));
        states.put("222", map("51", "Abu Dhabi", "52", "Dubai", "53", "Sharjah"));
        states.put("40", map("61", "Ontario", "62", "British Columbia"));
        states.put("195", map("71", "California", "72", "New Jersey", "73", "Texas"));
        cities.put("21", map("301", "Jaipur", "302", "Udaipur", "303", "Jodhpur"));
        cities.put("22", map("311", "Amritsar", "312", "Ludhiana"));
        cities.put("23", map("321", "Ahmedabad", "322", "Surat", "323", "Vadodara"));
        cities.put("51", map("331", "Abu Dhabi", "332", "Al Ain"));
        cities.put("52", map("341", "Dubai", "342", "Hatta"));
        cities.put("53", map("351", "Sharjah", "352", "Khor Fakkan"));
        cities.put("61", map("361", "Toronto", "362", "Ottawa", "363", "Mississauga"));
        cities.put("62", map("371", "Vancouver", "372", "Surrey", "373", "Victoria"));
        cities.put("71", map("381", "Los Angeles", "382", "San Francisco", "383", "San Jose"));
        cities.put("72", map("391", "Newark", "392", "Jersey City", "393", "Edison"));
        cities.put("73", map("401", "Houston", "402", "Dallas", "403", "Austin"));
        blockedMobiles.put("9000000000", "This mobile number was reported for misuse. Please call customer care.");
    }

    public void register(StubServer stub) {
        this.stub = stub;
        stub.route("/api/domainvalues.php", this::lookup);
        stub.route("/api/domainlist.php", this::lookup);
        stub.route("/api/register.php", this::submit);
        // the registration host (REG_SERVER_URL) serves the same requests under /login/
        stub.route("/login/register.php", this::submit);
        stub.route("/api/proofdetails.php", this::proofReason);
        stub.route("/login/domainvalues.php", this::lookup);
        stub.route("/login/domainlist.php", this::lookup);
        stub.route("/api/service2038.php", this::places);
    }

    private static Map<String, String> map(String... pairs) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            m.put(pairs[i], pairs[i + 1]);
        }
        return m;
    }

    private Map<String, String> fields(HttpExchange exchange) throws IOException {
        return StubServer.form(StubServer.body(exchange));
    }

    private void reply(HttpExchange exchange, JsonObject body) throws IOException {
        StubServer.respond(exchange, 200, "application/json", gson.toJson(body));
    }

    static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("RESPONSECODE", "200");
        o.addProperty("ERRORDESC", "");
        return o;
    }

    static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("RESPONSECODE", code);
        o.addProperty("ERRORDESC", message);
        return o;
    }

    private static JsonObject values(Map<String, String> values) {
        JsonObject o = new JsonObject();
        values.forEach(o::addProperty);
        return o;
    }

    /** {"VALUE": values}. */
    private static JsonObject valueOf(JsonObject values) {
        JsonObject o = new JsonObject();
        o.add("VALUE", values);
        return o;
    }

    /** A registration feature: shown (1), mandatory, display type 1 (picker) with its values. */
    private static JsonObject feature(String label, String dbField, String displayType, JsonObject values) {
        JsonObject o = new JsonObject();
        o.addProperty("FEATURE", "1");
        o.addProperty("MANDATORY", "1");
        o.addProperty("DISPLAYTYPE", displayType);
        o.addProperty("LABEL", label);
        o.addProperty("DBFIELD", dbField);
        o.add("VALUE", values);
        return o;
    }

    /** values grouped under one header (the grouped lists' shape). */
    private static JsonObject grouped(String header, Map<String, String> values) {
        JsonObject o = new JsonObject();
        o.add(header, values(values));
        return o;
    }

    private static JsonObject groups(Map<String, Map<String, String>> groups) {
        JsonObject o = new JsonObject();
        groups.forEach((header, values) -> o.add(header, values(values)));
        return o;
    }

    // ---- lookups ----

    private void lookup(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        String code = f.getOrDefault("RequestCode", "");
        if (code.equals("2098") || code.equals("2094") || code.equals("2096") || code.equals("2139")) { // lists named by the request code (no list parameter)
            JsonObject domain = new JsonObject();
            if (code.equals("2139")) { // page 2's number of children
                domain.add("NUMBEROFCHILDRENLIST", valueOf(values(childrenCounts)));
            } else if (code.equals("2098")) { // the dosham categories (keys are bit values)
                domain.add("DHOSAMCATEGORY", valueOf(values(doshams)));
            } else if (code.equals("2094")) { // stars and raasis: one reply serves both pickers
                JsonObject features = new JsonObject();
                features.add("STAR", valueOf(values(stars)));
                features.add("RAASI", valueOf(values(raasis)));
                domain.add("DOMAINFEATURES", features);
            } else { // gothrams
                domain.add("PARTNERGOTHRAM", valueOf(values(gothrams)));
            }
            JsonObject reply = ok();
            reply.add("DOMAINVARS", domain);
            reply(exchange, reply);
            return;
        }
        String list = f.getOrDefault("Param1", "");
        String key = f.getOrDefault("Param2", "");
        String community = f.getOrDefault("Param3", key);
        JsonObject domain = new JsonObject();
        switch (list) {
            case "11": // the communities
                domain.add("COMMUNITY", valueOf(values(communities)));
                break;
            case "35": { // the registration features of community Param2
                if (!communities.containsKey(key)) {
                    reply(exchange, error("628", "Unknown community"));
                    return;
                }
                JsonObject features = new JsonObject();
                features.add("RELIGION", feature("Religion", "Religion", "1", values(religions)));
                features.add("CASTE", feature("Caste", "CasteId", "1", new JsonObject()));
                features.add("SUBCASTE", feature("Sub caste", "SubcasteId", "1", new JsonObject()));
                features.add("MOTHERTONGUE", feature("Mother tongue", "Mother_TongueId", "1", values(motherTongues)));
                features.add("GOTHRAM", feature("Gothram", "GothramId", "1", new JsonObject())); // picked on page 4 from the gothram list (2096)
                JsonObject age = feature("Age", "Age", "1", values(map("FSTARTAGE", "18", "FENDAGE", "70", "MSTARTAGE", "21", "MENDAGE", "70")));
                features.add("AGE", age);
                features.add("PREFILLISDCODE", valueOf(values(map("98", countryCodes.get("98")))));
                features.add("PREFILLCOUNTRY", valueOf(values(map("98", "India"))));
                domain.add("DOMAINFEATURES", features);
                break;
            }
            case "30": { // castes of religion Param2
                Map<String, String> of = castes.get(key);
                if (of == null) {
                    reply(exchange, error("628", "No castes for this religion"));
                    return;
                }
                domain.add("CASTEMAPPING", feature("Caste", "CasteId", "1", grouped("Caste", of)));
                break;
            }
            case "32": { // sub-castes of caste Param2
                Map<String, String> of = subCastes.get(key);
                if (of == null) {
                    reply(exchange, error("628", "No sub castes for this caste"));
                    return;
                }
                domain.add("SUBCASTEMAPPING", feature("Sub caste", "SubcasteId", "1", grouped("Sub caste", of)));
                break;
            }
            case "40": // education, grouped
                domain.add("EDUCATIONWITHMAPPING", valueOf(groups(educations)));
                break;
            case "41": // occupation, grouped
                domain.add("OCCUPATIONWITHMAPPING", valueOf(groups(occupations)));
                break;
            case "303":
                domain.add("INCOMETEXT", valueOf(values(incomes)));
                break;
            case "14":
                domain.add("RELIGION", valueOf(grouped("Religion", religions)));
                break;
            case "13":
                domain.add("MOTHERTONGUE", valueOf(grouped("Mother tongue", motherTongues)));
                break;
            case "19": {
                Map<String, String> all = new LinkedHashMap<>();
                castes.values().forEach(all::putAll);
                domain.add("CASTE", valueOf(grouped("Caste", all)));
                break;
            }
            case "20": {
                Map<String, String> all = new LinkedHashMap<>();
                subCastes.values().forEach(all::putAll);
                domain.add("SUBCASTE", valueOf(grouped("Sub caste", all)));
                break;
            }
            case "3": { // mobile country codes ("Name (+ISD)") under the countries' headers; the app adds India itself
                Map<String, Map<String, String>> codes = new LinkedHashMap<>();
                countries.forEach((header, of) -> of.forEach((country, name) -> {
                    if (countryCodes.containsKey(country) && !country.equals("98")) {
                        codes.computeIfAbsent(header, h -> new LinkedHashMap<>()).put(country, name + " (" + countryCodes.get(country) + ")");
                    }
                }));
                domain.add("COUNTRYCODE", valueOf(groups(codes)));
                break;
            }
            case "2": // countries, grouped
                domain.add("COUNTRY", valueOf(groups(countries)));
                break;
            case "16": { // states of country Param3
                Map<String, String> of = states.get(f.getOrDefault("Param3", ""));
                if (of == null) {
                    reply(exchange, error("628", "No states for this country"));
                    return;
                }
                domain.add("RESIDINGSTATE", valueOf(values(of)));
                break;
            }
            case "27": { // cities of state Param4, under the state's name
                String state = f.getOrDefault("Param4", "");
                Map<String, String> of = cities.get(state);
                Map<String, String> statesOf = states.getOrDefault(f.getOrDefault("Param3", ""), Map.of());
                if (of == null || !statesOf.containsKey(state)) {
                    reply(exchange, error("628", "No cities for this state"));
                    return;
                }
                domain.add("RESIDINGCITY", valueOf(grouped(statesOf.get(state), of)));
                break;
            }
            case "10": // page 2: the resident status of a member living outside their citizenship
                domain.add("RESIDENTSTATUS", valueOf(values(residentStatuses)));
                break;
            case "38": // page 2: whether the children live with the member
                domain.add("CHILDRENLIVINGSTATUS", valueOf(values(childrenLiving)));
                break;
            case "39": { // page 2 features of community Param2: willing to marry other castes (optional here)
                if (!communities.containsKey(key)) {
                    reply(exchange, error("628", "Unknown community"));
                    return;
                }
                JsonObject willing = feature("Willing to marry from other castes", "Caste_Nobar", "1", values(map("1", "No", "2", "Yes")));
                willing.addProperty("MANDATORY", "0");
                domain.add("WILLINGTOMARRY", willing);
                break;
            }
            default:
                reply(exchange, error("628", "Unknown list " + list));
                return;
        }
        JsonObject reply = ok();
        reply.add("DOMAINVARS", domain);
        reply(exchange, reply);
    }

    // ---- the first-page submit (517) ----

    /** The strict partner filters (request 20093), which come to this path: saved by the profile part. */
    java.util.function.Function<Map<String, String>, JsonObject> strictFilters;

    private void submit(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        if (strictFilters != null && "20093".equals(f.get("RequestCode"))) {
            reply(exchange, strictFilters.apply(f));
            return;
        }
        JsonObject form;
        try {
            form = JsonParser.parseString(f.getOrDefault("Param1", "")).getAsJsonObject();
        } catch (RuntimeException e) {
            reply(exchange, error("637", "Registration details missing"));
            return;
        }
        String memberId = text(form, "MemberId");
        if (!memberId.isEmpty()) {
            reply(exchange, update(memberId, form));
            return;
        }
        String name = text(form, "Name");
        String email = text(form, "Email").toLowerCase(Locale.ROOT);
        String password = text(form, "Password");
        String mobile = text(form, "Contact_Mobile");
        String gender = text(form, "Gender");
        if (name.isEmpty() || email.isEmpty() || password.length() < 6 || mobile.isEmpty()
                || !(gender.equals("1") || gender.equals("2"))) {
            JsonObject missing = error("637", "Please fill in all the mandatory fields");
            JsonObject info = new JsonObject();
            info.addProperty("FRAUDALERT", "");
            missing.add("MEMBERPARTLYCASEONEINFO", info);
            reply(exchange, missing);
            return;
        }
        JsonObject reply;
        synchronized (this) {
            String fraud = blockedMobiles.get(mobile);
            if (fraud != null) {
                reply = error("663", "Registration not allowed");
                JsonObject info = new JsonObject();
                info.addProperty("FRAUDALERT", fraud);
                reply.add("MEMBERPARTLYCASEONEINFO", info);
            } else if (registeredWith(email, mobile)) {
                reply = error("634", "This e-mail ID or mobile number is already registered");
                JsonObject info = new JsonObject();
                info.addProperty("FRAUDALERT", "");
                reply.add("MEMBERPARTLYCASEONEINFO", info);
            } else {
                form.addProperty("Email", email);
                Backend.Member member = backend.member(register(form, f.getOrDefault("Param2", "165")));
                member.email = email;
                member.countryCode = text(form, "Country_Code").replaceFirst("^\\+", "");
                member.mobile = mobile;
                stub.common.sendCode(member, member.countryCode, mobile); // the first PIN, which the OTP screen asks for
                reply = ok();
                reply.addProperty("MEMBERID", member.matriId);
                JsonObject info = new JsonObject();
                info.addProperty("MATRIID", member.matriId);
                info.addProperty("FRAUDALERT", "");
                reply.add("MEMBERPARTLYCASEONEINFO", info);
            }
        }
        reply(exchange, reply);
    }

    /** Keeps a first-page form (Name, Gender, Password ...) as a new member of community; returns the member's id. */
    public synchronized String register(JsonObject form, String community) {
        String matriId = "RJP" + (nextId++);
        registrations.put(matriId, form);
        Backend.Member member = backend.registerMember(matriId, text(form, "Password"), text(form, "Name"), text(form, "Gender"), community);
        member.phoneVerified = false;
        details(member, form);
        return matriId;
    }

    /**
     * The member's details that the sign-in carries, as the labels of this server's lists, from the
     * registration's fields so far: the age from page 1's date of birth (against today), the residence
     * from page 2 (typed state and city as sent), the education from page 3. No page sends a height.
     */
    private void details(Backend.Member member, JsonObject form) {
        if (form.has("DOBYear")) {
            member.age = String.valueOf(Period.between(LocalDate.of(Integer.parseInt(text(form, "DOBYear")),
                    Integer.parseInt(text(form, "DOBMonth")), Integer.parseInt(text(form, "DOBDay"))), LocalDate.now()).getYears());
        }
        member.country = label(countries, text(form, "Country"));
        member.state = states.getOrDefault(text(form, "Country"), Map.of()).getOrDefault(text(form, "Residing_State"), text(form, "Residing_Area"));
        member.city = cities.getOrDefault(text(form, "Residing_State"), Map.of()).getOrDefault(text(form, "ResidingCityId"), text(form, "Residing_City"));
        member.education = label(educations, text(form, "Education"));
    }

    /** The label of key in grouped lists; "" when none. */
    private static String label(Map<String, Map<String, String>> groups, String key) {
        return groups.values().stream().filter(of -> of.containsKey(key)).map(of -> of.get(key)).findFirst().orElse("");
    }

    /** The registration of matriId as the server holds it (every page's fields); null when none. */
    public synchronized JsonObject registration(String matriId) {
        return registrations.get(matriId);
    }

    /** A later page's fields (page 2 on) added to the registration of memberId. */
    private synchronized JsonObject update(String memberId, JsonObject page) {
        JsonObject form = registrations.get(memberId);
        if (form == null) {
            return error("626", "Unknown member");
        }
        for (String key : page.keySet()) {
            if (!key.equals("MemberId") && !key.equals("CommunityId")) {
                form.add(key, page.get(key));
            }
        }
        details(backend.member(memberId), form);
        JsonObject reply = ok();
        reply.addProperty("MEMBERID", memberId);
        return reply;
    }

    /** Proof types a new member may send (page 4's reply hands them to the ID proof screen). */
    final Map<String, String> proofTypes = new LinkedHashMap<>(map("1", "Aadhaar", "2", "Passport", "3", "Driving licence"));

    /**
     * Page 4's horoscope submit (2068, request 20053): Param1 the member, Param2 the horoscope
     * (star, raasi, gothram, dosham ...) and Param3 the birth time and place, both JSON; added to
     * the member's registration. The reply says whether the member's community asks for an ID proof
     * (PROOFENABLE) beside the proof list for the ID proof screen.
     */
    public synchronized JsonObject horoscopeDetails(Map<String, String> f) {
        JsonObject form = registrations.get(f.getOrDefault("Param1", ""));
        JsonObject result;
        if (form == null) {
            result = error("626", "Unknown member");
        } else {
            try {
                JsonObject horoscope = JsonParser.parseString(f.getOrDefault("Param2", "")).getAsJsonObject();
                JsonObject birth = JsonParser.parseString(f.getOrDefault("Param3", "")).getAsJsonObject();
                horoscope.keySet().forEach(k -> form.add(k, horoscope.get(k)));
                birth.keySet().forEach(k -> form.add(k, birth.get(k)));
                result = ok();
            } catch (RuntimeException e) {
                result = error("637", "Horoscope details missing");
            }
        }
        JsonObject reply = new JsonObject();
        reply.add("UPDATEHORODETAILS", result);
        JsonObject info = new JsonObject();
        Backend.Member member = backend.member(f.get("Param1"));
        info.addProperty("PROOFENABLE", member != null && proofCommunities.contains(member.communityId) ? "1" : "0");
        info.add("PROOFLIST", values(proofTypes));
        reply.add("MEMBERINFO", info);
        return reply;
    }

    /**
     * The places of birth of the horoscope menu (2038): Param3 the list, "1" countries, "2" the
     * states of country Param4, "3" the cities of state Param5 (of that country), as VALUE.COUNTRY /
     * STATE / CITY.
     */
    private void places(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        String country = f.getOrDefault("Param4", "");
        String state = f.getOrDefault("Param5", "");
        JsonObject value = new JsonObject();
        switch (f.getOrDefault("Param3", "")) {
            case "1": {
                Map<String, String> all = new LinkedHashMap<>();
                countries.values().forEach(all::putAll);
                value.add("COUNTRY", values(all));
                break;
            }
            case "2":
                if (!states.containsKey(country)) {
                    reply(exchange, error("628", "No states for this country"));
                    return;
                }
                value.add("STATE", values(states.get(country)));
                break;
            case "3":
                if (!cities.containsKey(state) || !states.getOrDefault(country, Map.of()).containsKey(state)) {
                    reply(exchange, error("628", "No cities for this state"));
                    return;
                }
                value.add("CITY", values(cities.get(state)));
                break;
            default:
                reply(exchange, error("628", "Unknown list"));
                return;
        }
        JsonObject reply = ok();
        reply.add("VALUE", value);
        reply(exchange, reply);
    }

    /**
     * An ID proof photo of the registration (24 with ProofPhoto=Yes: MatriId, EncryptId, ProofCategory
     * one of the proof types, the PhotoFile part), kept apart from the member's profile photos.
     */
    synchronized JsonObject proofPhoto(ProfileRoutes.Request request) {
        Map<String, String> f = request.fields;
        Backend.Member member = backend.member(f.get("MatriId"));
        if (member == null || !Backend.encryptId(member.matriId).equals(f.get("EncryptId"))) {
            return error("626", "Unknown member");
        }
        String type = proofTypes.get(f.getOrDefault("ProofCategory", ""));
        if (type == null) {
            return error("637", "Please choose the proof type");
        }
        if (request.files.isEmpty() || request.files.get(0).size < ProfileRoutes.MIN_PHOTO_BYTES) {
            return error("718", "Photo too small");
        }
        proofPhotos.computeIfAbsent(member.matriId, k -> new ArrayList<>()).add(type + ":" + request.files.get(0).fileName);
        return ok();
    }

    /** The ID proofs matriId sent at registration ("proof type:file name"). */
    public synchronized List<String> proofPhotos(String matriId) {
        return new ArrayList<>(proofPhotos.getOrDefault(matriId, List.of()));
    }

    /**
     * The ID proof screen's written reason (20061): Param1 the member, Param2 why no proof can be
     * sent; kept on the member's registration as ProofReason.
     */
    private void proofReason(HttpExchange exchange) throws IOException {
        Map<String, String> f = fields(exchange);
        String reason = f.getOrDefault("Param2", "").trim();
        JsonObject reply;
        synchronized (this) {
            JsonObject form = registrations.get(f.getOrDefault("Param1", ""));
            if (form == null) {
                reply = error("626", "Unknown member");
            } else if (reason.isEmpty()) {
                reply = error("637", "Please enter the reason");
            } else {
                form.addProperty("ProofReason", reason);
                reply = ok();
            }
        }
        reply(exchange, reply);
    }

    /** Whether a member holds the e-mail or the mobile number now (a verified number change is the member's). */
    private boolean registeredWith(String email, String mobile) {
        for (Backend.Member member : backend.members()) {
            if (email.equalsIgnoreCase(member.email) || mobile.equals(member.mobile)) {
                return true;
            }
        }
        return false;
    }

    static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString().trim() : "";
    }
}
