/*
 * Stand-in for the backend's information pages: the explore list (request 20134) and the explore
 * pages it points to, the wedding services of a city (20108) and their pages, the branch offices
 * near a place (2030), and the web pages the app shows (terms, privacy policy, safety tips, contact
 * page, the help centre's chatbot). The lists are worked out from the request (the member, the city,
 * the distance to each office); the pages are built for the member and the app type that ask for them.
 */
package stubserver;

import com.brinora.utils.UrlGenerator;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class InfoPages {

    /** How far (km) from the member an office may be and still count as near. */
    public static final double NEAR_KM = 50;

    /** A page of the explore list; unpaidOnly pages are offered only to members who have not paid. */
    private static final class ExplorePage {
        final String id;
        final String title;
        final String icon;
        final String name;
        final boolean unpaidOnly;
        final String event;

        ExplorePage(String id, String title, String icon, String name, boolean unpaidOnly, String event) {
            this.id = id;
            this.title = title;
            this.icon = icon;
            this.name = name;
            this.unpaidOnly = unpaidOnly;
            this.event = event;
        }
    }

    /** A branch office. */
    public static final class Office {
        final String country;
        final String state;
        final String city;
        final String locality;
        final double latitude;
        final double longitude;
        final String address;
        final String email;
        final String[][] phones;

        Office(String country, String state, String city, String locality, double latitude, double longitude,
               String address, String email, String[]... phones) {
            this.country = country;
            this.state = state;
            this.city = city;
            this.locality = locality;
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
            this.email = email;
            this.phones = phones;
        }
    }

    private final Backend backend;
    private final Gson gson = new Gson();
    private final List<ExplorePage> explore = new ArrayList<>();
    private final Map<String, List<String>> weddingServices = new LinkedHashMap<>();
    private final List<String> nationwideServices = new ArrayList<>();
    private final List<Office> offices = new ArrayList<>();
    private final Map<String, String> helplines = new LinkedHashMap<>();
    private String url;

    public InfoPages(Backend backend) {
        this.backend = backend;
        explore.add(new ExplorePage("1", "Help centre", "help", "helpcentre", false, "chat_us"));
        explore.add(new ExplorePage("2", "Find a branch", "branch", "branches", false, "branch_locator"));
        explore.add(new ExplorePage("3", "Safety tips", "safety", "safety", false, "Common_WebView"));
        explore.add(new ExplorePage("4", "Go premium", "premium", "premium", true, "GO_PREMIUM"));
        weddingServices.put("chennai", List.of("Mandaps", "Photography", "Catering", "Bazaar"));
        weddingServices.put("bengaluru", List.of("Mandaps", "Photography", "Bazaar"));
        weddingServices.put("mumbai", List.of("Photography", "Bazaar"));
        nationwideServices.add("Bazaar");
        offices.add(new Office("India", "Tamil Nadu", "Chennai", "Anna Nagar", 13.0850, 80.2101,
                "12, 2nd Avenue, Anna Nagar", "annanagar@portal.example", new String[]{"04426161234", "Office"}, new String[]{"9840012345", "Mobile"}));
        offices.add(new Office("India", "Tamil Nadu", "Chennai", "T Nagar", 13.0418, 80.2341,
                "45, Usman Road, T Nagar", "tnagar@portal.example", new String[]{"04428154321", "Office"}));
        offices.add(new Office("India", "Karnataka", "Bengaluru", "Jayanagar", 12.9250, 77.5938,
                "8, 11th Main, Jayanagar 4th Block", "jayanagar@portal.example", new String[]{"08026634567", "Office"}));
        offices.add(new Office("India", "Maharashtra", "Mumbai", "Andheri", 19.1197, 72.8468,
                "3, Link Road, Andheri West", "andheri@portal.example", new String[]{"02226731234", "Office"}));
        helplines.put("India", "18003001234");
        helplines.put("United Arab Emirates", "80001234");
        helplines.put("United States", "18887654321");
    }

    public void register(StubServer stub) {
        url = stub.url();
        stub.route("/api/" + UrlGenerator.getRetrofitRequestUrlForPost(20134), e -> form(e, this::exploreList));
        stub.route("/api/" + UrlGenerator.getRetrofitRequestUrlForPost(20108), e -> form(e, this::weddingList));
        stub.route("/api/" + UrlGenerator.getRetrofitRequestUrlForPost(2030), e -> form(e, this::branches));
        stub.route("/explore/", this::explorePage);
        stub.route("/wedding/", this::weddingPage);
        stub.route("/mobile/registration/", this::policyPage);
        stub.route("/payment/mobile/", this::policyPage);
        stub.route("/safety/", this::policyPage);
        stub.route("/app_contact.html", this::contactPage);
        stub.route("/chatbot/", this::chatbotPage);
    }

    private interface FormAnswer {
        JsonObject answer(Map<String, String> fields);
    }

    private void form(HttpExchange exchange, FormAnswer answer) throws IOException {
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

    /** A form field by its name, or by its place (Param1, Param2 ...) when sent unnamed. */
    private static String field(Map<String, String> f, String name, int place) {
        String value = f.get(name);
        return value != null ? value : f.getOrDefault("Param" + place, "");
    }

    // ---- explore (20134) ----

    private JsonObject exploreList(Map<String, String> f) {
        Backend.Member member = backend.member(field(f, "MatriId", 1));
        if (member == null) {
            return error("626", "Not logged in");
        }
        JsonArray pages = new JsonArray();
        for (ExplorePage page : explore) {
            if (page.unpaidOnly && "1".equals(member.paid)) {
                continue;
            }
            JsonObject p = new JsonObject();
            p.addProperty("ID", page.id);
            p.addProperty("TITLE", page.title);
            p.addProperty("ICON", url + "/explore/icons/" + page.icon + ".png");
            p.addProperty("URL", url + "/explore/" + page.name + ".php");
            p.addProperty("WEBVIEW", "1");
            pages.add(p);
        }
        JsonObject results = new JsonObject();
        results.add("EXPLORE", pages);
        JsonObject reply = ok();
        reply.add("RESULTS", results);
        return reply;
    }

    /** An explore page, for the member named in MEMBERID; its buttons call the app's onExploreCommon bridge. */
    private void explorePage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".php", "");
        Map<String, String> q = StubServer.form(exchange.getRequestURI().getRawQuery());
        ExplorePage page = null;
        for (ExplorePage p : explore) {
            if (p.name.equals(name)) {
                page = p;
            }
        }
        Backend.Member member = backend.member(q.get("MEMBERID"));
        if (page == null || member == null) {
            StubServer.respond(exchange, page == null ? 404 : 403, "text/html", html("Page unavailable", "<p>Please sign in again.</p>"));
            return;
        }
        JsonObject event = new JsonObject();
        event.addProperty("event_name", page.event);
        if (page.event.equals("Common_WebView")) {
            event.addProperty("weburl", url + "/safety/?from=android&apptype=" + q.getOrDefault("AppType", ""));
            event.addProperty("title", page.title);
        }
        String body = "<p>Hello " + escape(member.name) + " (" + member.matriId + ")</p>"
                + "<button onclick='onExploreCommon.onResponse(" + quote(gson.toJson(event)) + ")'>" + escape(page.title) + "</button>";
        if (q.containsKey("LATVAL")) {
            body += "<p>Near " + escape(q.get("LATVAL")) + ", " + escape(q.get("LONGVAL")) + "</p>";
        }
        StubServer.respond(exchange, 200, "text/html", html(page.title, body));
    }

    // ---- wedding services (20108) ----

    private JsonObject weddingList(Map<String, String> f) {
        Backend.Member member = backend.member(field(f, "MatriId", 1));
        if (member == null) {
            return error("626", "Not logged in");
        }
        String city = field(f, "City", 2).trim();
        List<String> names = weddingServices.getOrDefault(city.toLowerCase(Locale.ROOT), nationwideServices);
        JsonArray services = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            String service = names.get(i);
            JsonObject s = new JsonObject();
            s.addProperty("ID", String.valueOf(i + 1));
            s.addProperty("NAME", service);
            s.addProperty("IMAGE672X240", url + "/wedding/images/" + service.toLowerCase(Locale.ROOT) + "_672x240.jpg");
            s.addProperty("URL", url + "/wedding/" + service.toLowerCase(Locale.ROOT) + ".php?city="
                    + java.net.URLEncoder.encode(city, java.nio.charset.StandardCharsets.UTF_8) + "&MatriId=" + member.matriId);
            services.add(s);
        }
        JsonObject reply = ok();
        reply.add("SERVICES", services);
        return reply;
    }

    private void weddingPage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String service = path.substring(path.lastIndexOf('/') + 1).replace(".php", "");
        for (List<String> names : weddingServices.values()) {
            for (String name : names) {
                service = name.equalsIgnoreCase(service) ? name : service;
            }
        }
        Map<String, String> q = StubServer.form(exchange.getRequestURI().getRawQuery());
        String city = q.getOrDefault("city", "");
        boolean offered = false;
        for (String s : weddingServices.getOrDefault(city.toLowerCase(Locale.ROOT), nationwideServices)) {
            offered |= s.equals(service);
        }
        if (!offered) {
            JsonObject error = new JsonObject();
            error.addProperty("Error", "1");
            error.addProperty("Reason", service + " is not offered in " + city);
            StubServer.respond(exchange, 200, "text/html", html("Wedding services",
                    "<script>SurveyResponse.dpResponse(" + quote(gson.toJson(error)) + ")</script>"));
            return;
        }
        StubServer.respond(exchange, 200, "text/html", html(service, "<p>" + escape(service) + " in " + escape(city) + "</p>"));
    }

    // ---- branches (2030) ----

    private JsonObject branches(Map<String, String> f) {
        double latitude = number(field(f, "Latitude", 1));
        double longitude = number(field(f, "Longitude", 2));
        List<Office> near = new ArrayList<>();
        if (latitude != 0.0 || longitude != 0.0) {
            for (Office o : offices) {
                if (distanceKm(latitude, longitude, o.latitude, o.longitude) <= NEAR_KM) {
                    near.add(o);
                }
            }
        }
        if (near.isEmpty()) {
            JsonArray countries = new JsonArray();
            for (Map.Entry<String, String> h : helplines.entrySet()) {
                JsonObject c = new JsonObject();
                c.addProperty("COUNTRY", h.getKey());
                c.addProperty("PHONE", h.getValue());
                countries.add(c);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("RESPONSECODE", "1");
            reply.add("COUNTRYLIST", countries);
            return reply;
        }
        near.sort(Comparator.comparingDouble(o -> distanceKm(latitude, longitude, o.latitude, o.longitude)));
        JsonArray list = new JsonArray();
        for (Office o : near) {
            JsonObject b = new JsonObject();
            b.addProperty("COUNTRY", o.country);
            b.addProperty("STATE", o.state);
            b.addProperty("CITY", o.city);
            b.addProperty("LOCALITY", o.locality);
            b.addProperty("LATITUDE", String.valueOf(o.latitude));
            b.addProperty("LONGITUDE", String.valueOf(o.longitude));
            b.addProperty("ADDRESS", o.address);
            b.addProperty("CONTACTEMAIL", o.email);
            JsonArray phones = new JsonArray();
            for (String[] p : o.phones) {
                JsonObject phone = new JsonObject();
                phone.addProperty("PHONE", p[0]);
                phone.addProperty("TAG", p[1]);
                phones.add(phone);
            }
            b.add("CONTACTNO", phones);
            list.add(b);
        }
        JsonObject det = new JsonObject();
        det.add("OFFICEID", list);
        JsonObject reply = new JsonObject();
        reply.addProperty("RESPONSECODE", "1");
        reply.add("OFFICEDET", det);
        return reply;
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- web pages ----

    /** Terms, privacy policy, Paytm terms, payment intermediate and safety pages, for the app type asked. */
    private void policyPage(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = StubServer.form(exchange.getRequestURI().getRawQuery());
        String title;
        if (path.endsWith("/terms.php")) {
            title = "Terms and Conditions";
        } else if (path.endsWith("/privacypolicy.php")) {
            title = "Privacy Policy";
        } else if (path.endsWith("/paytmtermsconditions.php")) {
            title = "Paytm - Terms and Conditions";
        } else if (path.startsWith("/safety/")) {
            title = "Safety tips";
        } else {
            StubServer.respond(exchange, 404, "text/html", html("Not found", "<p>No such page</p>"));
            return;
        }
        String appType = q.getOrDefault("apptype", "");
        StubServer.respond(exchange, 200, "text/html", html(title,
                "<p>" + title + " of app type " + escape(appType) + " (" + escape(q.getOrDefault("from", "web")) + ")</p>"));
    }

    /** The contact page: a call link per country's helpline. */
    private void contactPage(HttpExchange exchange) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> h : helplines.entrySet()) {
            body.append("<p><a href='tel:").append(h.getValue()).append("'>").append(escape(h.getKey())).append("</a></p>");
        }
        StubServer.respond(exchange, 200, "text/html", html("Contact us", body.toString()));
    }

    /** The help centre's chatbot page (the sign-in's CHATBOTAPIURL), for the member named in MatriId. */
    private void chatbotPage(HttpExchange exchange) throws IOException {
        Backend.Member member = backend.member(StubServer.form(exchange.getRequestURI().getRawQuery()).get("MatriId"));
        if (member == null) {
            StubServer.respond(exchange, 403, "text/html", html("Page unavailable", "<p>Please sign in again.</p>"));
            return;
        }
        StubServer.respond(exchange, 200, "text/html", html("Help centre", "<p>Hello " + escape(member.name) + " (" + member.matriId + "), how can we help you?</p>"));
    }

    /** The helpline number the contact page gives for country. */
    public synchronized String helpline(String country) {
        return helplines.get(country);
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><title>" + escape(title) + "</title></head><body><h1>" + escape(title) + "</h1>"
                + body + "</body></html>";
    }

    private static String escape(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;");
    }

    private static String quote(String json) {
        return "\"" + json.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0.0;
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
