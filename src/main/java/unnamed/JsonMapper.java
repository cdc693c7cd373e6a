/*
 * Converts objects to and from JSON through one Gson instance shared by every call.
 */
package unnamed;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** Turns models into JSON and back (the auto-renew screen hands the membership model back this way). */
public class JsonMapper {

    private final Gson gson = new Gson();

    public String toJson(Object src, Type type) {
        return gson.toJson(src, type);
    }

    /**
     * The result is typed Object, so callers cast it to the class they passed in.
     */
    public Object fromJson(String json, Class<?> type) {
        return gson.fromJson(json, type);
    }
}
