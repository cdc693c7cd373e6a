/*
 * Singleton that builds the ordered form map for a request. The fixed app and device fields come
 * first, then the caller's values named by the list registered for the request code, then an
 * EncryptId derived from MatriId. NAMES is filled once in the static block and only read
 * afterward, so codes may share one array, as 51 does with 1.
 */
package com.brinora.utils;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Turns the positional values a request passes into the named form fields its parameter code
 * stands for, after the fields every request carries (app, version and device). A code without a
 * name list sends its values as Param1, Param2, ...
 */
public class WebServiceUrlParameters {

    private static WebServiceUrlParameters instance;

    private static final Map<Integer, String[]> NAMES = new HashMap<>();

    static {
        NAMES.put(1, new String[]{"Id", "Password", "LoginSource", "LoginSubSource", "LandingPage", "IdType",
                "Otp", "MobileNo", "CountryCode", "StayLogin", "Referrer"});
        // The sign-in from a mailer link (51) sends the sign-in's fields; from a push (52), its community after the password.
        NAMES.put(51, NAMES.get(1));
        // Same fields as the sign-in except that CommunityId sits third, so every later value
        // moves one place.
        NAMES.put(52, new String[]{"Id", "Password", "CommunityId", "LoginSource", "LoginSubSource", "LandingPage", "IdType",
                "Otp", "MobileNo", "CountryCode", "StayLogin", "Referrer"});
        NAMES.put(5, new String[]{"MatriId", "CountryCode", "ProfileInfo"});
        NAMES.put(6, new String[]{"MatriId", "OppositeMatriId", "Gender", "PaidStatus", "ViewType", "CommunityId"});
        NAMES.put(19, new String[]{"MatriId", "Gender", "Page", "Limit", "Status", "Types", "OrderBy"});
        NAMES.put(21, new String[]{"MatriId", "OppositeMatriId", "CommunityId", "Gender", "PhotoType"});
        NAMES.put(30, new String[]{"MatriId", "OppositeMatriId", "Gender", "ListType"});
        NAMES.put(303, new String[]{"MatriId", "OppositeMatriId", "Gender", "ListType"});
        NAMES.put(302, new String[]{"MatriId", "OppositeMatriId", "Mode", "InterestOption", "Source", "Platform",
                "SenderAppType"});
        NAMES.put(304, new String[]{"MatriId", "OppositeMatriId", "MessageIds", "Status"});
        NAMES.put(45, new String[]{"Page", "Limit"});
        NAMES.put(2035, new String[]{"MatriId", "CommunityId"});
        NAMES.put(2036, new String[]{"MatriId", "ReceiverId", "CommunityId", "Status"});
        NAMES.put(2045, new String[]{"MatriId", "RenewStatus"});
        NAMES.put(2049, new String[]{"Password", "OldEmail", "NewEmail"});
        NAMES.put(2050, new String[]{"Password", "OldEmail", "NewEmail"});
        NAMES.put(2047, new String[]{"MatriId", "Gender", "CommunityId", "MobileInfo"});
        NAMES.put(2048, new String[]{"MatriId", "CommunityId", "Pin", "VerifyType", "Source"});
        NAMES.put(20160, new String[]{"Source", "Page", "Step", "Label", "Value", "TrackId"});
        NAMES.put(20161, new String[]{"Source", "Page", "Action", "LoginId", "TimeTaken", "Type", "Extra", "ErrorMessage", "DialogType"});
        NAMES.put(20162, new String[]{"MatriId", "LeadType", "ProductId", "PaymentOption", "Source"});
        NAMES.put(20163, new String[]{"RegId", "Source"});
        NAMES.put(20164, new String[]{"MatriId", "Source"});
        NAMES.put(20165, new String[]{"MatriId", "Referrer", "Page", "Tab", "Action", "ProductId", "Currency", "Amount", "Extra"});
        NAMES.put(20137, new String[]{"MatriId", "EncryptId"});
        NAMES.put(300, new String[]{"MatriId", "OppositeMatriId", "Gender", "PublishStatus"});
        NAMES.put(20030, new String[]{"MatriId", "OppositeMatriId"});
        NAMES.put(20031, new String[]{"MatriId", "OppositeMatriId", "ReasonId", "Comments"});
        NAMES.put(20115, new String[]{"MatriId", "Rating", "Feedback"});
        NAMES.put(18, new String[]{"MatriId", "OppositeMatriId"});
        NAMES.put(20018, new String[]{"MatriId", "OppositeMatriId"});
        NAMES.put(20019, new String[]{"MatriId", "OppositeMatriId", "CHARTFORMAT", "REPORTTYPE", "METHOD", "LANGUAGE",
                "CHECKKUJADOSHA", "PAPASAMYA", "DASASANDHI"});
        NAMES.put(25, new String[]{"MatriId", "OppositeMatriId", "Message", "ReplyType", "SendType", "MessageId"});
        NAMES.put(309, new String[]{"MatriId", "OppositeMatriId", "Message", "ReplyType", "SendType", "MessageId"});
        NAMES.put(20120, new String[]{"MatriId"});
    }

    public static synchronized WebServiceUrlParameters getInstance() {
        if (instance == null) {
            instance = new WebServiceUrlParameters();
        }
        return instance;
    }

    /** The form fields for values under paramCode; callers may add their own before sending. */
    public Map<String, String> getRetroFitParameters(List<String> values, int paramCode) {
        // A LinkedHashMap keeps the fields in insertion order; putting a name again replaces its
        // value but keeps its first position.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("AppType", Constants.APP_TYPE);
        params.put("AppVersion", Constants.AppVersion);
        params.put("OutputType", "2");
        params.put("DevicePlatform", Constants.DevicePlatform);
        params.put("DeviceModel", Constants.deviceModel);
        params.put("DeviceVersion", Constants.osVersion);
        // Codes whose list names CommunityId (6, 21, 52 and others) overwrite this default with
        // their own value, which then stays in this position.
        params.put("CommunityId", Constants.COMMUNITYID);
        params.put("RequestCode", String.valueOf(paramCode));
        String[] names = NAMES.get(paramCode);
        if (values != null) {
            for (int i = 0; i < values.size(); i++) {
                // Values past the end of the name list, or sent under a code with no list, are
                // named by their position. A fourth value for 20115, which names three, becomes
                // Param4, and two values for an unlisted code become Param1 and Param2.
                String name = names != null && i < names.length ? names[i] : "Param" + (i + 1);
                // A null value is sent as an empty field, so later values keep their positions.
                params.put(name, values.get(i) == null ? "" : values.get(i));
            }
        }
        String matriId = params.get("MatriId");
        // Added only when a MatriId was sent and the caller gave no EncryptId, as 20137 does with
        // its second value.
        if (matriId != null && !params.containsKey("EncryptId")) {
            params.put("EncryptId", CommonUtilities.getInstance().getEncryptMatriId(matriId));
        }
        // Drops any field whose value is still null, such as a null fixed field or a null
        // EncryptId, instead of sending it.
        params.values().removeIf(v -> v == null);
        return params;
    }
}
