/*
 * Static lookup used when building requests. getRetrofitBaseUrl picks one of the Constants hosts
 * for a code and getRetrofitRequestUrlForPost gives the path to append. The base goes through
 * serverUrl, which reads the override property on every call, so setting the property later
 * affects later requests.
 */
package com.brinora.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * Where each backend request goes: the base URL for a base code and the request path (relative to
 * that base) for a request code. The hosts are the app's own (Constants); the system property
 * app.server.url, when set (e.g. http://127.0.0.1:PORT), replaces scheme and host of every backend
 * URL and keeps the path.
 */
public class UrlGenerator {

    public static final String SERVER_URL_PROPERTY = "app.server.url";

    /**
     * Maps request codes to paths; it is filled once in the static block and only read afterward.
     */
    private static final Map<Integer, String> PATHS = new HashMap<>();

    static {
        PATHS.put(1, "login.php");
        PATHS.put(4, "matches.php");
        PATHS.put(5, "profileinfo.php");
        PATHS.put(6, "viewprofile.php");
        PATHS.put(9, "reportabuse.php");
        PATHS.put(10, "dailymatches.php");
        PATHS.put(11, "shortlistdelete.php");
        PATHS.put(12, "shortlist.php");
        PATHS.put(13, "sendinterest.php");
        PATHS.put(14, "sendmessage.php");
        PATHS.put(18, "communication.php");
        PATHS.put(21, "photos.php");
        PATHS.put(24, "addphoto.php");
        PATHS.put(25, "interestreply.php");
        PATHS.put(26, "deletephoto.php");
        PATHS.put(27, "setmainphoto.php");
        PATHS.put(40, "viewedmatches.php");
        PATHS.put(58, "premiummatches.php");
        PATHS.put(59, "mutualmatches.php");
        PATHS.put(300, "phonedetails.php");
        PATHS.put(309, "messagereply.php");
        PATHS.put(500, "domainvalues.php");
        PATHS.put(517, "register.php");
        PATHS.put(2015, "membershipplans.php");
        PATHS.put(2016, "regmembershipplans.php");
        PATHS.put(2018, "paymentorder.php");
        PATHS.put(2021, "doorsteppayment.php");
        PATHS.put(2025, "photorequest.php");
        PATHS.put(2028, "religionvalues.php");
        PATHS.put(2030, "notificationsettings.php");
        PATHS.put(2035, "mychats.php");
        PATHS.put(2036, "chatinterest.php");
        PATHS.put(2043, "horoscope.php");
        PATHS.put(2045, "membershipdetails.php");
        PATHS.put(2047, "mobileverify.php");
        PATHS.put(2048, "mobileverifypin.php");
        PATHS.put(2049, "emailchange.php");
        PATHS.put(2068, "editprofile.php");
        PATHS.put(2076, "domainlist.php");
        PATHS.put(20018, "astrodetails.php");
        PATHS.put(20019, "astrogenerate.php");
        PATHS.put(20021, "assistedinfo.php");
        PATHS.put(20022, "paymenttrack.php");
        PATHS.put(20025, "communicationrequests.php");
        PATHS.put(20061, "proofdetails.php");
        PATHS.put(20088, "paymentorderdetails.php");
        PATHS.put(20108, "weddingservices.php");
        PATHS.put(20115, "rateus.php");
        PATHS.put(20119, "combooffers.php");
        PATHS.put(20121, "paytmchecksum.php");
        PATHS.put(20123, "addtrustbadge.php");
        PATHS.put(20134, "explore.php");
        PATHS.put(20137, "bmloginlist.php");
        PATHS.put(20141, "regvalues.php");
        PATHS.put(20142, "addprofilepicture.php");
        PATHS.put(20143, "educationvalues.php");
        PATHS.put(20144, "regprofileinfo.php");
        PATHS.put(20160, "regtrack.php");
        PATHS.put(20161, "logintrack.php");
        PATHS.put(20162, "paymentlead.php");
        PATHS.put(20163, "prcase.php");
        PATHS.put(20164, "livechat.php");
        PATHS.put(20165, "paymentsteptrack.php");
        PATHS.put(20120, "trustbadges.php");
    }

    /** The base URL (ending in /) of base code: 0 and 1 the api host, 1000/2043 the image host, 20050 registration. */
    public static String getRetrofitBaseUrl(int code) {
        String base;
        // Codes 1000 and 2043 use the image host; 1, 2068, 20049 and 20051 the SSL host; 20050 the
        // registration host. Every other code, 0 included, uses the default host.
        switch (code) {
            case 1000:
            case 2043:
                base = Constants.SERVER_URL_IMG;
                break;
            case 1:
            case 2068:
            case 20049:
            case 20051:
                base = Constants.SERVER_URL_SSL;
                break;
            case 20050:
                base = Constants.REG_SERVER_URL;
                break;
            default:
                base = Constants.SERVER_URL;
                break;
        }
        return serverUrl(base);
    }

    /** The request path of request code, relative to its base URL. */
    public static String getRetrofitRequestUrlForPost(int code) {
        String path = PATHS.get(code);
        // Codes without an entry fall back to a generated name, e.g. code 77 gives
        // "service77.php".
        return path != null ? path : "service" + code + ".php";
    }

    /**
     * url with scheme and host replaced by the app.server.url property when that is set; url as it
     * is otherwise.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_URL_PROPERTY);
        // An unset or empty property, or a null url, leaves the url unchanged.
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        int scheme = url.indexOf("://");
        int path = url.indexOf('/', scheme < 0 ? 0 : scheme + 3);
        String rest = path < 0 ? "/" : url.substring(path);
        return (server.endsWith("/") ? server.substring(0, server.length() - 1) : server) + rest;
    }
}
