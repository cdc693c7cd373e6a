/*
 * Stores and reads values in one private SharedPreferences file named by a constant, choosing the
 * typed put method from each value's runtime class and turning lists and maps into JSON strings.
 * Each factory call builds a new instance whose constructor overwrites the two static fields, so
 * every instance uses the preferences and editor from the most recent call. Saves remove the old
 * key first and then commit, while clearing is applied asynchronously.
 */
package com.brinora.data.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArrayMap;

import com.brinora.utils.Constants;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class SharedPreferenceDataNew {

    /**
     * Static, so set by whichever constructor ran last and shared by all instances.
     */
    private static SharedPreferences pref_file_sharedpref;
    private static SharedPreferences.Editor pref_file_editor;

    public static SharedPreferenceDataNew sharedDataContextFile(Context context) {
        return new SharedPreferenceDataNew(context);
    }

    private SharedPreferenceDataNew(Context context) {

        // Mode 0 is Context.MODE_PRIVATE.
        pref_file_sharedpref = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, 0);
        pref_file_editor = pref_file_sharedpref.edit();

    }

    public void clear_pref_file_value() {
        // apply writes in the background, unlike the synchronous commit used by the other writers.
        pref_file_editor.clear().apply();
    }


    public void deletePref_file_value(String key) {

        if (pref_file_sharedpref.contains(key))
            pref_file_editor.remove(key).commit();

    }


    /**
     * Parses the stored JSON string into an ArrayMap with unknown key and value types, so nested
     * numbers come back in Gson's default form, such as Double; the result is cast to the caller's
     * T without a check.
     */
    public <T> T getPref_file_ArrayMapVal(String key) {

        // Returns null if the key is absent, because a missing value reads as the JSON literal
        // null.
        String strObj = String.valueOf(pref_file_sharedpref.getAll().get(key));

        Type type = new TypeToken<ArrayMap<?, ?>>() {
        }.getType();
        return new Gson().fromJson(strObj, type);
    }


    /**
     * Same approach as getPref_file_ArrayMapVal, but parses the stored JSON string into an
     * ArrayList.
     */
    public <T> T getPref_file_listVal(String key) {

        String strObj = String.valueOf(pref_file_sharedpref.getAll().get(key));

        Type type = new TypeToken<ArrayList<?>>() {
        }.getType();
        return new Gson().fromJson(strObj, type);
    }


    public <T> Object getPref_file_value(String key) {

        // Returns the boxed value as stored, for example an Integer for a value saved with putInt,
        // or null when the key is absent.
        return pref_file_sharedpref.getAll().get(key);

    }


    /**
     * Pairs keys and values by index and loops over dataValue, so dataArray must be at least as
     * long or an ArrayIndexOutOfBoundsException is thrown.
     */
    public void savePref_file_array(String[] dataArray, String[] dataValue) {

        for (int i = 0; i < dataValue.length; i++) {
            savePref_file_value(dataArray[i], dataValue[i]);

        }
    }

    public void savePref_file_value(String dataKey, Object dataValue) {


        // The old value is removed and committed before the put, so a null dataValue just deletes
        // the key, and an unsupported type throws only after the old value is gone.
        deletePref_file_value(dataKey);
        if (dataValue instanceof Boolean) {

            pref_file_editor.putBoolean(dataKey, (Boolean) dataValue);
        } else if (dataValue instanceof Integer) {
            pref_file_editor.putInt(dataKey, (Integer) dataValue);
        } else if (dataValue instanceof Float) {
            pref_file_editor.putFloat(dataKey, (Float) dataValue);
        } else if (dataValue instanceof Long) {
            pref_file_editor.putLong(dataKey, (Long) dataValue);
        } else if (dataValue instanceof String) {
            pref_file_editor.putString(dataKey, ((String) dataValue));
        } else if (dataValue instanceof Enum) {
            // Enums are stored by toString and come back as plain Strings.
            pref_file_editor.putString(dataKey, dataValue.toString());
        } else if (dataValue instanceof ArrayList || dataValue instanceof Map) {

            // collections are stored as their JSON form
            String strObj = new Gson().toJson(dataValue);
            pref_file_editor.putString(dataKey, strObj);

        } else if (dataValue != null) {
            throw new RuntimeException("Attempting to save non-primitive preference");
        }

        pref_file_editor.commit();
    }


    public <T> Object getPref_file_value(String key, T anonymousValue) {

        Object finalObj = null;
        finalObj = pref_file_sharedpref.getAll().get(key);
        // getAll holds no null values, so the fallback is returned only when the key is absent.
        return finalObj != null ? finalObj : anonymousValue;
    }


}
