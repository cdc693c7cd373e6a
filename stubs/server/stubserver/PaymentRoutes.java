/*
 * Stand-in for the backend's payment and membership requests: the membership plans (2015, and 2016
 * at registration), payment tracking (20022), combo offers (20119), payment orders (2018) and their
 * details (20088), the card form's recurring lookup (20087), the UPI / Paytm order checksum (20121)
 * and the membership details with the auto-renew switch (2045). The plans and add-ons are held
 * here; totals are worked out from them with the service tax, and every order is recorded as
 * pending: nothing here takes a payment. An order becomes a membership only through
 * confirmPaid(...), which only a test calls.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public final class PaymentRoutes {

    /** Service tax, in percent, added to every order. */
    public static final BigDecimal TAX_PERCENT = new BigDecimal("18");

    /** A plan or add-on pack the server sells. */
    public static final class Pack {
        public final String productId;
        public final String name;
        public final int months;
        public final int tab;
        public final String template;
        public final BigDecimal rate;
        /** The offer rate, or null when the pack has no offer. */
        public final BigDecimal offerRate;
        public final int phoneCount;
        public final int smsCount;
        final String description;

        Pack(String productId, String name, int months, int tab, String template, String rate, String offerRate,
             int phoneCount, int smsCount, String description) {
            this.productId = productId;
            this.name = name;
            this.months = months;
            this.tab = tab;
            this.template = template;
            this.rate = new BigDecimal(rate);
            this.offerRate = offerRate == null ? null : new BigDecimal(offerRate);
            this.phoneCount = phoneCount;
            this.smsCount = smsCount;
            this.description = description;
        }

        /** What the pack costs before tax: the offer rate while the offer stands. */
        public BigDecimal price() {
            return offerRate != null ? offerRate : rate;
        }
    }

    /** A recorded order. */
    public static final class Order {
        public final String orderId;
        public final String matriId;
        public final String productId;
        public final List<String> addons;
        public final BigDecimal amount;
        public final BigDecimal tax;
        public final BigDecimal total;
        public final String option;
        public String status = "PENDING";

        Order(String orderId, String matriId, String productId, List<String> addons, BigDecimal amount,
              BigDecimal tax, String option) {
            this.orderId = orderId;
            this.matriId = matriId;
            this.productId = productId;
            this.addons = addons;
            this.amount = amount;
            this.tax = tax;
            this.total = amount.add(tax);
            this.option = option;
        }
    }

    /** A member's membership, set when an order is confirmed paid. */
    static final class Membership {
        Pack pack;
        int phoneLeft;
        int smsLeft;
        int autoRenew = 1;
        final List<String> addons = new ArrayList<>();
    }

    public final Map<String, Pack> plans = new LinkedHashMap<>();
    public final Map<String, Pack> addons = new LinkedHashMap<>();
    public final List<Order> orders = new ArrayList<>();
    public final List<Map<String, String>> tracks = new ArrayList<>();
    /** "1": orders are paid through the Juspay page; anything else: through the browser gateway. */
    public String juspayBrowser = "1";
    private final Map<String, Membership> memberships = new LinkedHashMap<>();
    private final Backend backend;
    private final Gson gson = new Gson();

    public PaymentRoutes(Backend backend) {
        this.backend = backend;
        plan(new Pack("101", "Gold", 3, 1, "0", "4200", "2940", 20, 20, ""));
        plan(new Pack("102", "Diamond", 6, 1, "0", "6900", null, 40, 40, ""));
        plan(new Pack("103", "Platinum", 12, 1, "0", "9600", null, 80, 80, ""));
        plan(new Pack("201", "Prime Gold", 3, 2, "1", "8400", null, 40, 40, "Profile shown first"));
        plan(new Pack("301", "Assisted", 3, 3, "3", "25000", null, 100, 100, "A relationship manager finds matches"));
        addons.put("301A", new Pack("401", "Photo Pack", 1, 0, "0", "499", null, 0, 0, "Photos on request"));
        addons.put("302A", new Pack("402", "Astro Match", 1, 0, "0", "299", null, 0, 0, "Horoscope matches"));
    }

    private void plan(Pack pack) {
        plans.put(pack.productId, pack);
    }

    public void register(StubServer stub) {
        stub.route("/api/membershipplans.php", ex -> answer(ex, this::plans));
        stub.route("/api/regmembershipplans.php", ex -> answer(ex, this::registrationPlans));
        stub.route("/api/paymenttrack.php", ex -> answer(ex, this::track));
        stub.route("/api/combooffers.php", ex -> answer(ex, this::combo));
        stub.route("/api/paymentorder.php", ex -> answer(ex, this::order));
        stub.route("/api/paymentorderdetails.php", ex -> answer(ex, this::orderDetails));
        stub.route("/api/service20087.php", ex -> answer(ex, this::cardInfo));
        stub.route("/api/paytmchecksum.php", ex -> answer(ex, this::checksum));
        stub.route("/api/membershipdetails.php", ex -> answer(ex, this::membership));
        stub.route("/api/doorsteppayment.php", ex -> answer(ex, this::doorStep));
    }

    private interface Handler {
        JsonObject handle(Map<String, String> fields);
    }

    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        Map<String, String> fields = StubServer.form(StubServer.body(exchange));
        JsonObject reply;
        synchronized (this) {
            reply = handler.handle(fields);
        }
        StubServer.respond(exchange, 200, "application/json", gson.toJson(reply));
    }

    // ---- totals ----

    /** The tax on one pack's price, rounded to the rupee, as the pack gives it (GSTRATE). */
    public static BigDecimal tax(BigDecimal price) {
        return price.multiply(TAX_PERCENT).divide(new BigDecimal("100"), 0, RoundingMode.HALF_UP);
    }

    /** Pack price plus the named add-ons, before tax; null when a product is unknown. */
    public synchronized BigDecimal amount(String productId, List<String> addonIds) {
        return sum(productId, addonIds, Pack::price);
    }

    /** part of the pack (or add-on) plus part of each named add-on; null when a product is unknown. */
    private BigDecimal sum(String productId, List<String> addonIds, Function<Pack, BigDecimal> part) {
        Pack pack = plans.get(productId);
        if (pack == null) {
            pack = addonByProduct(productId);
        }
        if (pack == null) {
            return null;
        }
        BigDecimal sum = part.apply(pack);
        for (String id : addonIds) {
            Pack addon = addonByProduct(id);
            if (addon == null) {
                return null;
            }
            sum = sum.add(part.apply(addon));
        }
        return sum;
    }

    private Pack addonByProduct(String productId) {
        for (Pack addon : addons.values()) {
            if (addon.productId.equals(productId)) {
                return addon;
            }
        }
        return null;
    }

    private static List<String> list(String csv) {
        List<String> ids = new ArrayList<>();
        if (csv != null) {
            for (String id : csv.split("[,~]")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    // ---- requests ----

    private Backend.Member member(Map<String, String> f) {
        String id = f.containsKey("MatriId") ? f.get("MatriId") : f.get("Param1");
        return backend.member(id);
    }

    private JsonObject plans(Map<String, String> f) {
        Backend.Member member = member(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        String country = f.getOrDefault("Param2", "");
        JsonObject reply = ok();
        reply.addProperty("CURRENCY", "98".equals(country) || country.isEmpty() ? "Rs." : "US$"); // 98: India
        reply.addProperty("PAYMENTASSISTANCE", "1800-000-0001");
        reply.addProperty("NEEDHELP", "Need help?");
        reply.addProperty("LANDING", "1");
        reply.addProperty("SERVICETAX", TAX_PERCENT.toPlainString());
        reply.addProperty("SERVICETAXTEXT", "+" + TAX_PERCENT.toPlainString() + "% GST");
        JsonObject tabs = new JsonObject();
        tabs.addProperty("1", "Classic");
        tabs.addProperty("2", "Prime");
        tabs.addProperty("3", "Assisted");
        reply.add("TABINDEXNAME", tabs);
        JsonObject banner = new JsonObject();
        boolean offer = false;
        // The day's offer (it ends at midnight): its text by pack and its end, as the plans screen reads them.
        JsonObject offers = new JsonObject();
        LocalDateTime offerEnds = LocalDate.now().atTime(23, 59, 59);
        JsonObject plansJson = new JsonObject();
        for (Pack pack : plans.values()) {
            JsonObject p = new JsonObject();
            p.addProperty("NAME", pack.name);
            p.addProperty("VALIDMONTHS", String.valueOf(pack.months));
            p.addProperty("VALIDDAYS", String.valueOf(pack.months * 30));
            p.addProperty("PHONECOUNT", String.valueOf(pack.phoneCount));
            p.addProperty("SMSCOUNT", String.valueOf(pack.smsCount));
            p.addProperty("MESSAGECOUNT", "0");
            p.addProperty("PROFILEHIGHLIGHTERDAYS", "0");
            p.addProperty("MATRIMONYBOOSTERDAYS", "0");
            p.addProperty("RATE", pack.rate.toPlainString());
            p.addProperty("PRODUCT_ID", pack.productId);
            p.addProperty("OFFERAVAILABLE", pack.offerRate != null ? "1" : "0");
            p.addProperty("OFFERRATE", pack.offerRate != null ? pack.offerRate.toPlainString() : "");
            p.addProperty("RATEPERDAY", pack.price().divide(new BigDecimal(pack.months * 30), 0, RoundingMode.HALF_UP).toPlainString());
            p.addProperty("RATEPERMONTH", pack.price().divide(new BigDecimal(pack.months), 0, RoundingMode.HALF_UP).toPlainString());
            p.addProperty("NEWTAG", "");
            p.addProperty("RECOMMENDTAG", "");
            p.addProperty("RENEWALAMOUNT", "");
            p.addProperty("RENEWALCONTENT", "");
            p.addProperty("PACKAGEBENEFITS", "View " + pack.phoneCount + " phone numbers~Send " + pack.smsCount + " SMS");
            p.addProperty("TABINDEX", String.valueOf(pack.tab));
            p.addProperty("TEMPLATE", pack.template);
            p.addProperty("RENEWALTILLUCONTENT", "");
            p.addProperty("NOTE", "");
            p.addProperty("DESCRIPTION", pack.description);
            plansJson.add(pack.productId, p);
            offer |= pack.offerRate != null;
            if (pack.offerRate != null) {
                String currency = reply.get("CURRENCY").getAsString() + " ";
                offers.addProperty(pack.productId, "Today's offer: " + pack.name + " at " + currency + pack.offerRate.toPlainString()
                        + " instead of " + currency + pack.rate.toPlainString());
            }
        }
        reply.add("MEMBERSHIPPLANS", plansJson);
        if (offer) {
            offers.addProperty("DATE", offerEnds.format(DateTimeFormatter.ofPattern("yyyy-M-dd HH:mm:ss")));
            reply.add("HINDICOMBOOFFERCLASSICPACKS", offers);
        }
        long offerSecondsLeft = Math.max(0, Duration.between(LocalDateTime.now(), offerEnds).getSeconds());
        JsonObject paymentBanner = new JsonObject();
        paymentBanner.addProperty("OFFERDESCRIPTION", offer ? "Today's offer on Classic plans" : "");
        if (offer) {
            JsonObject daily = new JsonObject();
            daily.addProperty("1", String.valueOf(offerSecondsLeft));
            paymentBanner.add("DAILYOFFER", daily);
            paymentBanner.addProperty("OFFERENDSIN", String.valueOf(offerSecondsLeft));
        }
        banner.add("PAYMENTBANNER", paymentBanner);
        reply.add("PAYMENTBANNERRESULT", banner);
        reply.addProperty("ISPRIMEELIGIBLEMEMBER", "1");
        return reply;
    }

    /** At registration (2016): the plans, with the registration pack (the first plan) and its payment options. */
    private JsonObject registrationPlans(Map<String, String> f) {
        JsonObject reply = plans(f);
        if (!"200".equals(reply.get("RESPONSECODE").getAsString())) {
            return reply;
        }
        JsonObject banner = reply.getAsJsonObject("PAYMENTBANNERRESULT").getAsJsonObject("PAYMENTBANNER");
        banner.addProperty("REGISTEROFFERTITLE", "Become a paid member today");
        banner.addProperty("REGISTEROFFERSUBTITLE", "Contact the members you like");
        JsonArray benefits = new JsonArray();
        benefits.add("View phone numbers");
        benefits.add("Send personal messages");
        benefits.add("Chat with members");
        banner.add("REGISTEROFFERBENEFITS", benefits);
        JsonObject selected = new JsonObject();
        selected.add("SELECTEDPACKAGEDESC", packJson(plans.keySet().iterator().next()));
        JsonObject options = new JsonObject();
        options.add("SELECTEDPACKAGE", selected);
        options.add("PAYMENTOPTIONS", paymentOptions());
        reply.add("PAYMENTOPTIONS", options);
        return reply;
    }

    private JsonObject track(Map<String, String> f) {
        if (member(f) == null) {
            return error("626", "Not logged in");
        }
        tracks.add(f);
        JsonObject reply = ok();
        JsonObject track = ok();
        reply.add("PAYMENTTRACK", track);
        return reply;
    }

    private JsonObject combo(Map<String, String> f) {
        if (member(f) == null) {
            return error("626", "Not logged in");
        }
        JsonObject reply = ok();
        JsonObject combos = new JsonObject();
        for (Map.Entry<String, Pack> addon : addons.entrySet()) {
            combos.addProperty(addon.getKey(), addon.getValue().name + " (" + addon.getValue().price().toPlainString() + ")");
        }
        reply.add("HINDICOMBOOFFERCLASSICPACKS", combos);
        return reply;
    }

    /** Records a pending order for a pack (or add-on) and add-ons paid by option; null for an unknown product. */
    public synchronized Order placeOrder(String matriId, String productId, String addonCsv, String option) {
        List<String> addonIds = list(addonCsv);
        addonIds.remove(productId); // an add-on bought on its own is sent as its own add-on
        BigDecimal amount = amount(productId, addonIds);
        if (amount == null) {
            return null;
        }
        // The order's tax is the sum of its packs' GSTRATEs, which is what the payment screens add up.
        BigDecimal tax = sum(productId, addonIds, pack -> tax(pack.price()));
        Order order = new Order("ORD" + (1000 + orders.size() + 1), matriId, productId, addonIds, amount, tax, option);
        orders.add(order);
        return order;
    }

    private JsonObject order(Map<String, String> f) {
        Backend.Member member = member(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        // The app's order request: Param1 member, Param2 country, Param3 pack, Param5 option, Param8 add-ons, Param10 amount.
        Order order = placeOrder(member.matriId, field(f, "ProductId", "Param3"), field(f, "AddonPacks", "Param8"), field(f, "PaymentOption", "Param5"));
        if (order == null) {
            return error("628", "No such pack");
        }
        JsonObject reply = orderJson(order);
        reply.add("PAYMENTREDIRECT", redirect(order));
        reply.addProperty("ENABLEJUSTPAYBROWSER", juspayBrowser);
        reply.addProperty("ERRORDESC", "Success");
        return reply;
    }

    /** The payment page's data for an order: its amounts, its pack and the banks to pay through. */
    private JsonObject redirect(Order order) {
        JsonObject rate = new JsonObject();
        rate.addProperty("ORDERID", order.orderId);
        rate.addProperty("CURRENCY", "Rs.");
        rate.addProperty("ACTUALAMOUNT", order.amount.toPlainString());
        rate.addProperty("DISPLAYTOTAMOUNTPAID", order.total.toPlainString());
        rate.addProperty("TOTALDISPLAYAMOUNTPAID", order.total.toPlainString());
        rate.addProperty("TOTAL_AMOUNT", order.total.toPlainString());
        JsonObject selected = new JsonObject();
        selected.add("SELECTEDPACKAGEDESC", packJson(order.productId));
        JsonObject banks = new JsonObject();
        banks.addProperty("SBIN", "State Bank of India");
        banks.addProperty("HDFC", "HDFC Bank");
        banks.addProperty("ICIC", "ICICI Bank");
        banks.addProperty("UTIB", "Axis Bank");
        JsonObject account = new JsonObject();
        account.addProperty("BANK", "State Bank of India");
        account.addProperty("ACCOUNT", "000000000001");
        account.addProperty("IFSC", "SBIN0000001");
        JsonObject accounts = new JsonObject();
        accounts.add("1", account);
        JsonObject redirect = new JsonObject();
        redirect.add("PACKAGERATEDESC", rate);
        redirect.add("SELECTEDPACKAGE", selected);
        redirect.add("NETBANKINGBANKS", banks);
        redirect.add("RTGSNEFTBANKS", accounts);
        redirect.add("PAYATBANKBRANCHESBANKS", accounts);
        redirect.add("MONEYTRANSFERAED", accounts);
        redirect.add("EEFCACCOUNTSNRI", accounts);
        return redirect;
    }

    /** A pack (plan or add-on) as the payment screens read it. */
    private JsonObject packJson(String productId) {
        Pack pack = plans.containsKey(productId) ? plans.get(productId) : addonByProduct(productId);
        JsonObject p = new JsonObject();
        if (pack == null) {
            return p;
        }
        p.addProperty("NAME", pack.name);
        p.addProperty("VALIDMONTHS", String.valueOf(pack.months));
        p.addProperty("VALIDDAYS", String.valueOf(pack.months * 30));
        p.addProperty("PHONECOUNT", String.valueOf(pack.phoneCount));
        p.addProperty("SMSCOUNT", String.valueOf(pack.smsCount));
        p.addProperty("PROFILEHIGHLIGHTERDAYS", "0");
        p.addProperty("PRODUCT_ID", pack.productId);
        p.addProperty("RATE", pack.rate.toPlainString());
        p.addProperty("OFFERAVAILABLE", pack.offerRate != null ? "1" : "0");
        p.addProperty("OFFERRATE", pack.price().toPlainString());
        p.addProperty("GSTEXCLUSIVEFLAG", "1"); // the rates are before tax: the totals add it
        p.addProperty("GSTCONTENT", "GST " + TAX_PERCENT.toPlainString() + "%");
        p.addProperty("GSTRATE", tax(pack.price()).toPlainString());
        p.addProperty("CURRENCY", "Rs.");
        return p;
    }

    /**
     * An order's pack as the payment outcome screens read it: the pack, the add-ons the order buys
     * (the product itself when it is an add-on), the total with tax and the assistance number.
     */
    private JsonObject orderPackage(Order order) {
        JsonObject p = packJson(order.productId);
        Pack pack = plans.containsKey(order.productId) ? plans.get(order.productId) : addonByProduct(order.productId);
        if (pack == null) {
            return p;
        }
        p.addProperty("SELECTED_CURRENCY", "Rs.");
        p.addProperty("RATEPERDAY", pack.price().divide(new BigDecimal(pack.months * 30), 0, RoundingMode.HALF_UP).toPlainString());
        p.addProperty("PAYMENTASSISTANCE", "1800-000-0001");
        // Orders carry no upgrade credit or activation discount: their total is the full price.
        p.addProperty("HIGHERPACKENABLE", "0");
        p.addProperty("OLDPRDPURCHASEAMOUNT", "0");
        p.addProperty("ACTIVATIONDISCOUNTENABLE", "0");
        p.addProperty("ACTIVATIONPACKAMOUNT", "0");
        List<String> addonIds = new ArrayList<>(order.addons);
        if (!plans.containsKey(order.productId) && !addonIds.contains(order.productId)) {
            addonIds.add(0, order.productId);
        }
        JsonObject selected = new JsonObject();
        for (String id : addonIds) {
            JsonObject a = packJson(id);
            a.addProperty("ADDONREFID", "1");
            a.addProperty("COUNT", "1");
            JsonArray desc = new JsonArray();
            desc.add(addonByProduct(id).description);
            a.add("ADDONDESC", desc);
            selected.add(id, a);
        }
        p.addProperty("ADDON_AVAILABLE", selected.size() > 0 ? "1" : "0");
        p.add("ADDONSELECTPACKAGE", selected);
        p.addProperty("TOTAL_AMOUNT", order.total.toPlainString());
        return p;
    }

    /** The options a failed order can be paid by again. */
    private static JsonObject paymentOptions() {
        String[][] rows = {{"1", "Credit Card", "Visa, MasterCard, Amex"}, {"2", "Debit Card", "All Indian banks"},
                {"3", "Net Banking", "All major banks"}, {"4", "Doorstep", "Our executive collects the payment"},
                {"18", "UPI", "Any UPI app"}};
        JsonObject options = new JsonObject();
        for (String[] row : rows) {
            JsonObject o = new JsonObject();
            o.addProperty("PAYMENTOPTION", row[0]);
            o.addProperty("LABEL", row[1]);
            o.addProperty("DESCRIPTION", row[2]);
            options.add(row[0], o);
        }
        return options;
    }

    /** A doorstep collection (2021): Param1 member, Param2 pack, Param4 add-ons; recorded as a pending order. */
    private JsonObject doorStep(Map<String, String> f) {
        Backend.Member member = member(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        Order order = placeOrder(member.matriId, field(f, "ProductId", "Param2"), field(f, "AddonPacks", "Param4"), "DOORSTEP");
        if (order == null) {
            return error("628", "No such pack");
        }
        JsonObject reply = orderJson(order);
        reply.addProperty("MESSAGE", "Our executive will call you to collect " + order.total.toPlainString() + " at your doorstep (order " + order.orderId + ")");
        return reply;
    }

    private JsonObject orderDetails(Map<String, String> f) {
        Backend.Member member = member(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        String orderId = field(f, "OrderId", "Param2");
        for (Order order : orders) {
            if (order.matriId.equals(member.matriId) && (orderId.isEmpty() || order.orderId.equals(orderId))) {
                JsonObject reply = orderJson(order);
                reply.addProperty("STATUS", order.status);
                reply.add("PACKAGE", orderPackage(order));
                reply.add("PAYMENTOPTIONS", paymentOptions());
                return reply;
            }
        }
        return error("628", "No such order");
    }

    /** The card form's lookup (20087): Param2 the card number; Visa and MasterCard cards can pay by recurring debit. */
    private JsonObject cardInfo(Map<String, String> f) {
        if (member(f) == null) {
            return error("626", "Not logged in");
        }
        JsonObject reply = ok();
        reply.addProperty("RIRECURRINGCARDTYPE", f.getOrDefault("Param2", "").matches("(4|5[1-5])\\d*") ? "1" : "0");
        return reply;
    }

    private JsonObject checksum(Map<String, String> f) {
        Backend.Member member = member(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        // The app's UPI order: Param1 member, Param2 country, Param3 pack, Param5 option, Param7 add-ons.
        Order order = placeOrder(member.matriId, field(f, "ProductId", "Param3"), field(f, "AddonPacks", "Param7"), "UPI");
        if (order == null) {
            return error("628", "No such pack");
        }
        JsonObject reply = orderJson(order);
        reply.addProperty("CUSTOMEREMAIL", member.email == null ? "" : member.email);
        reply.addProperty("CUSTOMERPHONE", member.mobile == null ? "" : member.mobile);
        return reply;
    }

    private JsonObject orderJson(Order order) {
        JsonObject reply = ok();
        reply.addProperty("ORDERID", order.orderId);
        reply.addProperty("CURRENCY", "INR");
        reply.addProperty("AMOUNT", order.amount.toPlainString());
        reply.addProperty("TAXAMOUNT", order.tax.toPlainString());
        reply.addProperty("TOTALAMOUNT", order.total.toPlainString());
        return reply;
    }

    private static String field(Map<String, String> f, String name, String positional) {
        String v = f.containsKey(name) ? f.get(name) : f.get(positional);
        return v == null ? "" : v;
    }

    /** Marks an order paid and makes it the member's membership (only a test calls this). */
    public synchronized void confirmPaid(String orderId) {
        for (Order order : orders) {
            if (order.orderId.equals(orderId)) {
                order.status = "PAID";
                Membership m = memberships.computeIfAbsent(order.matriId, k -> new Membership());
                Pack pack = plans.get(order.productId);
                if (pack != null) {
                    m.pack = pack;
                    m.phoneLeft = pack.phoneCount;
                    m.smsLeft = pack.smsCount;
                } else {
                    m.addons.add(order.productId);
                }
                m.addons.addAll(order.addons);
                Backend.Member member = backend.member(order.matriId);
                if (member != null) {
                    member.paid = "1";
                }
            }
        }
    }

    private JsonObject membership(Map<String, String> f) {
        Backend.Member member = member(f);
        if (member == null) {
            return error("626", "Not logged in");
        }
        Membership m = memberships.get(member.matriId);
        String renew = f.getOrDefault("RenewStatus", "false");
        if (m != null && m.pack != null && !"false".equals(renew)) {
            // The app sends the current switch; the request turns it over.
            m.autoRenew = "1".equals(renew) ? 0 : 1;
        }
        JsonObject reply = ok();
        boolean paid = m != null && m.pack != null;
        JsonObject details = new JsonObject();
        details.addProperty("MATRIMONYID", member.matriId);
        details.addProperty("MEMBERSHIPTYPE", paid ? m.pack.name : "Free");
        details.addProperty("PRODUCTID", paid ? m.pack.productId : "");
        details.addProperty("MEMBERSHIPEXPIREON", paid ? m.pack.months * 30 + " days from payment" : "");
        details.addProperty("REMAININGVALIDITYPERIOD", paid ? m.pack.months + " months" : "");
        details.addProperty("LASTRENEWED", "");
        details.addProperty("AUTORENEW", paid ? m.autoRenew : 0);
        details.addProperty("AUTORENEWFLAG", paid ? 1 : 0);
        details.addProperty("AUTORENEWDESC", paid ? (m.autoRenew == 1 ? "Auto-renewal is on" : "Auto-renewal is off") : "");
        details.addProperty("AUTORENEWDESC1", "");
        details.addProperty("AUTORENEWPOPUPDESC", "Turn off auto-renewal?");
        details.addProperty("AUTORENEWPOPUPDESC1", "Your membership will end on its expiry date.");
        details.addProperty("PACKAGEMONTHS", paid ? String.valueOf(m.pack.months) : "0");
        JsonArray benefits = new JsonArray();
        if (paid) {
            benefits.add("View " + m.pack.phoneCount + " phone numbers");
        }
        details.add("PACKAGEBENEFITS", benefits);
        details.addProperty("ARGAINTITLE", "Auto-renewal");
        details.addProperty("ARGAINDESC", "Renews at the end of the period");
        details.addProperty("ARBENEFITSTITLE", "Benefits");
        reply.add("MEMBERSHIPDETAILS", details);
        JsonObject phones = new JsonObject();
        phones.addProperty("TOTALPHONENOS", paid ? m.pack.phoneCount : 0);
        phones.addProperty("NUMBERSLEFT", paid ? m.phoneLeft : 0);
        reply.add("MOBILENUMBECOUNT", phones);
        JsonObject sms = new JsonObject();
        sms.addProperty("TOTALSMSNOS", paid ? m.pack.smsCount : 0);
        sms.addProperty("SMSLEFT", paid ? m.smsLeft : 0);
        reply.add("SMSNUMBECOUNT", sms);
        // The next pack up (by price) is offered as the upgrade.
        Pack higher = null;
        for (Pack p : plans.values()) {
            if ((!paid || p.price().compareTo(m.pack.price()) > 0) && (higher == null || p.price().compareTo(higher.price()) < 0)) {
                higher = p;
            }
        }
        JsonObject upgrade = new JsonObject();
        upgrade.addProperty("HIGHERPACKPRODUCTID", higher == null ? 0 : Integer.parseInt(higher.productId));
        upgrade.addProperty("HIGHERPACKENABLE", higher == null ? 0 : 1);
        upgrade.addProperty("OLDPRDPURCHASEAMOUNT", paid ? m.pack.price().toPlainString() : "0");
        reply.add("HIGHERPACKUPGRADE", upgrade);
        JsonObject addonJson = new JsonObject();
        for (Map.Entry<String, Pack> e : addons.entrySet()) {
            if (paid && m.addons.contains(e.getValue().productId)) {
                continue;
            }
            JsonObject a = new JsonObject();
            a.addProperty("PRODUCT_ID", e.getValue().productId);
            a.addProperty("NAME", e.getValue().name);
            a.addProperty("VALIDMONTHS", String.valueOf(e.getValue().months));
            a.addProperty("VALIDDAYS", String.valueOf(e.getValue().months * 30));
            a.addProperty("COUNT", "1");
            JsonArray desc = new JsonArray();
            desc.add(e.getValue().description);
            a.add("ADDONDESC", desc);
            addonJson.add(e.getKey(), a);
        }
        reply.add("ADDONPACKDET", addonJson);
        reply.addProperty("ADDONPACKFLAG", paid && addonJson.size() > 0 ? 1 : 0);
        reply.addProperty("PHADDONFLAG", 0);
        reply.addProperty("AMADDONFLAG", 0);
        reply.addProperty("PAYMENTASSISTANCE", "1800-000-0001");
        return reply;
    }

    private static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("RESPONSECODE", "200");
        o.addProperty("ERRORDESC", "");
        return o;
    }

    private static JsonObject error(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("RESPONSECODE", code);
        o.addProperty("ERRORDESC", message);
        return o;
    }
}
