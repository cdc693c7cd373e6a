/*
 * Wraps two private SharedPreferences files. The main one is opened at construction. The
 * install-date file exists only after initAppInstallSp runs, so installDate and
 * getPref_installed_Date must be called after it. Primitive values are stored under their own
 * type, while lists and maps are stored as Gson JSON strings and parsed back by the typed getters.
 */
package com.brinora.data.database

import android.content.Context
import android.content.SharedPreferences
import android.util.ArrayMap

import com.brinora.utils.Constants

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class SharedPreferenceDataNewkt(val context: Context) {

    private var pref_file_sharedpref: SharedPreferences
    private var pref_file_editor: SharedPreferences.Editor
    /**
     * Both install fields are lateinit, so touching them before initAppInstallSp throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pref_file_editor_install: SharedPreferences.Editor
    private lateinit var pref_file_sharedpref_install: SharedPreferences

    init {
        pref_file_sharedpref = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE)
        pref_file_editor = pref_file_sharedpref.edit()
    }

    fun installDate(date: String) {
        pref_file_editor_install.putString(Constants.INSTALLED_DATE, date)
        pref_file_editor_install.commit()
    }

    fun initAppInstallSp() {
        // The install file name is the main file name with the INSTALLED_DATE key appended, which
        // keeps it apart from what clear_pref_file_value wipes.
        pref_file_sharedpref_install = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME + Constants.INSTALLED_DATE, Context.MODE_PRIVATE)
        pref_file_editor_install = pref_file_sharedpref_install.edit()
    }

    fun getPref_installed_Date(): Any? {
        return pref_file_sharedpref_install.all[Constants.INSTALLED_DATE]
    }

    fun getPref_file_value(key: String): Any? {
        return pref_file_sharedpref.all[key]
    }

    fun getPref_file_value(key: String, defValue: Any): Any {
        val value = pref_file_sharedpref.all[key]
        return value ?: defValue
    }

    fun getPref_file_ArrayMapVal(key: String): Any? {
        // A missing key becomes the text "null", which Gson parses to null, so this returns null
        // rather than throwing.
        val value = pref_file_sharedpref.all[key].toString()
        val json = Gson()
        return json.fromJson<ArrayMap<*, *>>(value, object : TypeToken<ArrayMap<*, *>>() {}.type)
    }

    fun getPref_file_listVal(key: String): Any {
        val value = pref_file_sharedpref.all[key].toString()
        val json = Gson()
        // This works as above, except that a null parse falls back to an empty list.
        return json.fromJson<ArrayList<*>>(value, object : TypeToken<ArrayList<*>>() {}.type) ?: ArrayList<Any>()
    }

    fun savePref_file_value(key: String, value: Any) { // Primitive values are stored by type, lists and maps as JSON
        // Delete existing value before saving
        deletePref_file_value(key)

        // Values of any other type write nothing, though the earlier delete has already removed
        // the key.
        if (value is Boolean) {
            pref_file_editor.putBoolean(key, value)
        } else if (value is Int) {
            pref_file_editor.putInt(key, value)
        } else if (value is Float) {
            pref_file_editor.putFloat(key, value)
        } else if (value is Long) {
            pref_file_editor.putLong(key, value)
        } else if (value is String) {
            pref_file_editor.putString(key, value)
        } else if (value is ArrayList<*> || value is Map<*, *>) {
            val gson = Gson()
            val json = gson.toJson(value)
            pref_file_editor.putString(key, json)
        }
        pref_file_editor.commit()
    }

    fun deletePref_file_value(key: String) {

        if (pref_file_sharedpref.contains(key))
            pref_file_editor.remove(key).commit()
    }

    fun clear_pref_file_value() {
        pref_file_editor.clear().apply()
    }

    fun savePref_file_array(key: ArrayList<String>, value: ArrayList<Any>) {
        // Keys and values pair by index. A key list shorter than the value list throws
        // IndexOutOfBoundsException, and extra keys are ignored.
        for (i in 0 until value.size) {
            val keyVal = key[i]
            val valValBit = value[i]
            savePref_file_value(keyVal, valValBit)
        }
    }
}
