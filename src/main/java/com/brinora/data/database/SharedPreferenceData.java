/*
 * Persists app settings and search-filter selections in two private SharedPreferences files: the
 * main file named by SHARED_PREFE_FILE_NAME and a quick-tour file named by
 * SHARED_PREF_FILE_NAME_FIRST. Plain strings, ints and booleans are written directly, selection
 * lists are stored as strings through ObjectSerializer, and integer lists, string lists, ParamMap
 * objects and profile lists are stored as Gson JSON. Every method that takes a Context reopens a
 * file and reassigns the static sp, while the getters without a Context read through whatever file
 * sp last pointed at. So some Context-taking method must run before those getters. Most failures
 * are logged through ExceptionTrack and swallowed, with getters falling back to empty lists, empty
 * strings, 0, false or null.
 */
package com.brinora.data.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.brinora.ResourceIds;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.MainObject_FeatureTypes_ModelClass;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.SearchResultsModel;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.FilterItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import unnamed.ObjectSerializer;
import unnamed.ParamMap;

/**
 * getInstance hands out one instance, but the preference handle, the editor and the three public
 * lists are static. They are therefore shared by every caller, including code that reaches them
 * directly through the class rather than through the instance.
 */
public class SharedPreferenceData {
	private static SharedPreferenceData sharedPreferenceDataInstance = null;
	/**
	 * Builds the instance lazily on the first call and returns that same object on every later
	 * call.
	 */
	public static SharedPreferenceData getInstance() {
		if (sharedPreferenceDataInstance == null) {
			sharedPreferenceDataInstance = new SharedPreferenceData();
		}
		return sharedPreferenceDataInstance;
	}

	/**
	 * Private so that instances can only come from getInstance.
	 */
	private SharedPreferenceData() {
	}

	//to Save Data In SharedPreferences based on key and value...
	public void SaveDataInSharedPreferences(Context context, String strKey[], String strValues[]) {
		// Pairs keys with values by index and loops over strValues.length. If two keys are paired
		// with three values, the write at index 2 throws ArrayIndexOutOfBoundsException, and
		// commit is then skipped, so none of the pairs is saved. If there are more keys than
		// values, the extra keys are ignored.
		String sharedPrefFileName;
		try {
			sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			for (int i = 0; i < strValues.length; i++) {
				editor.putString(strKey[i], strValues[i]);
			}
			// commit runs only after the whole loop has finished, so the pairs reach the file
			// together or not at all. commit writes synchronously before it returns.
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}	
	}

	//to Save Data In SharedPreferencesForQuickTour based  on keyand values...
	public void SaveDataInSharedPreferencesForQuickTour(Context context, String strKey[], String strValues[]) {
		// Same index pairing as SaveDataInSharedPreferences, but the target is the quick-tour
		// file. This also leaves the static sp pointing at that file, so getters without a Context
		// that run next read from the quick-tour file.
		String sharedPrefFileName;
		try {
			sharedPrefFileName = Constants.SHARED_PREF_FILE_NAME_FIRST;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			for (int i = 0; i < strValues.length; i++) {
				editor.putString(strKey[i], strValues[i]);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the value stored for a key from SharedPreferences..
	public String getDataInSharedPreferences(Context context, String strKey) {
		// Returns an empty string both when the key is absent and when opening the file throws,
		// for example on a null context. Callers cannot tell those two cases apart.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			return sp.getString(strKey, "");
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
			return "";
		}
	}

	//to get the value stored for a key from SharedPreferencesForQuickTour..
	public String getDataInSharedPreferencesForQuickTour(Context context, String strKey) {
		// Only the file lookup is inside the try; the read on the return line is outside it. If
		// opening the file throws, the value comes from whatever file sp held before, and a
		// NullPointerException reaches the caller if sp was never set.
		try {
			String sharedPrefFileName = Constants.SHARED_PREF_FILE_NAME_FIRST;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return sp.getString(strKey, "");
	}

	/**
	 * Reassigned by every method that takes a Context. The getters without a Context, such as
	 * getRState or getFilterData, read through it as it stands.
	 */
	public static SharedPreferences sp;
	/**
	 * Shared editor. Each save method replaces it with a fresh sp.edit() before putting values, so
	 * no pending change carries over from an earlier call.
	 */
	public static SharedPreferences.Editor editor;
	/**
	 * Holds the last RefineSearchCheckBox list that any of the religion, star, community, caste,
	 * state, city, country, marital status, mother tongue or denomination getters or savers
	 * handled. Each getter replaces it, so a caller keeps its own reference to the earlier result.
	 */
	public static ArrayList<RefineSearchCheckBox_ModelClass> refineSearch_ArrayList;
	/**
	 * Shared by the cultural background, caste value, subcaste value, willing-to-marry and feature
	 * type getters and savers. After any of those calls it refers to the list that call handled
	 * last.
	 */
	public static ArrayList<MainObject_FeatureTypes_ModelClass> mainObject_FeatureTypes_ArrayList;
	/**
	 * Shared by education and occupation. After getROccupation it holds occupation items, not
	 * education items.
	 */
	public static ArrayList<List_Items> refineEducation_ArrayList;

	/**
	 * Reads the list stored under the caller's key from the file sp currently points at. It is the
	 * read side of filterRefineSaveItems when both use the same key.
	 */
	public ArrayList<RefineSearchCheckBox_ModelClass> filterRefineGetItems(String key) {
		String refineList;
		// A new empty list is stored before the try. If getString or deserialize throws, including
		// a NullPointerException when sp was never set, this empty list is returned instead of the
		// previous contents.
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			// The default for an absent key is an empty list run through the same serializer. That
			// way, a missing key goes down the same deserialize path as a stored one.
			refineList = sp.getString(key, ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	/**
	 * Writes to the main file under the caller's key. Pass the same key to filterRefineGetItems to
	 * read the list back.
	 */
	public void filterRefineSaveItems(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList, String key) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			// The static field now refers to the caller's own list object, so later changes the
			// caller makes to that list show through the field.
			refineSearch_ArrayList = refineSearchArrayList;
			// serialize declares IOException. When it throws, the error is logged, and commit
			// still runs with nothing put, so the value already stored under the key stays as it
			// was.
			try {
				editor.putString(key
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			// Synchronous write, so a getter called right after this sees the new value.
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to save religion value in SharedPreferences..
	public void saveRReligion(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Stores under "refineReligion", which getRReligion reads and removeFilterRefineData
		// deletes.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("refineReligion"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to save star value in SharedPreferences..
	public void saveStar(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Stores under "refineStar", the key getStar reads. removeFilterRefineData does not list
		// this key.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("refineStar"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to save communities value in SharedPreferences..
	public void saveCommunitiesArrayList(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Stores under "CommunitiesList", the key getCommunitiesArrayList reads.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("CommunitiesList"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the Communities item value from SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getCommunitiesArrayList() {
		// Reads "CommunitiesList" through the current sp. It returns the fresh empty list if the
		// read or deserialize throws.
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			refineList = sp.getString("CommunitiesList", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	//to get the caste item value from SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getCasteArrayList() {
		// Reads "casteList", the key saveCasteArrayList writes. This key is separate from
		// "refineCaste" and "saveCast". The inner catch handles every Exception from the read, so
		// the outer catch only covers creating the empty list.
		try {
			String refineList;
			refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			try {
				refineList = sp.getString("casteList", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
				refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
			} catch (Exception e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	//to save caste value in SharedPreferences..
	public void saveCasteArrayList(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Writes "casteList". getCasteArrayList reads that key, not getRCaste.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("casteList"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the subcaste value from SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getSubCasteArrayList() {
		// Reads "subCasteList". This key is separate from "refineSubCaste", which getRSubCaste
		// uses, and from "saveSubCast".
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			refineList = sp.getString("subCasteList", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	//to save subcaste value in SharedPreferences..
	public void saveSubCasteArrayList(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Writes "subCasteList", the pair of getSubCasteArrayList.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("subCasteList"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the state in SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getRState() {
		// Reads "refineState" through whatever file sp last pointed at.
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			refineList = sp.getString("refineState", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	//to save state value in SharedPreferences..
	public void saveRState(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Writes "refineState" to the main file, the key getRState reads.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("refineState"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the city in SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getRCity() {
		// Reads "refineCity", falling back to an empty list on an absent key or failure.
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			refineList = sp.getString("refineCity", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	//to save city value in SharedPreferences..
	public void saveRCity(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Writes "refineCity", the key getRCity reads.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("refineCity"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the country in SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getRCountry() {
		// Reads "refineCountry" through the current sp.
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			refineList = sp.getString("refineCountry", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	//to save country value in SharedPreferences..
	public void saveRCountry(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Writes "refineCountry", the pair of getRCountry.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("refineCountry"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the marital status value from SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getRMaritalStatus() {
		// Reads "maritalStatus". Unlike most refine keys, this one has no "refine" prefix.
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();

		try {
			refineList = sp.getString("maritalStatus", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	//to save marital status value in SharedPreferences..
	public void saveRMaritalStatus(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Writes "maritalStatus", the pair of getRMaritalStatus.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("maritalStatus"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the cultural backgrounds from SharedPreferences..
	public ArrayList<MainObject_FeatureTypes_ModelClass> getCalturalBgs() {
		// Reads "calturalBgs" into the shared MainObject_FeatureTypes list, replacing whatever
		// another feature-type getter left there.
		String refineList;
		mainObject_FeatureTypes_ArrayList = new ArrayList<MainObject_FeatureTypes_ModelClass>();
		try {
			refineList = sp.getString("calturalBgs", ObjectSerializer.serialize(new ArrayList<MainObject_FeatureTypes_ModelClass>()));
			mainObject_FeatureTypes_ArrayList = (ArrayList<MainObject_FeatureTypes_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return mainObject_FeatureTypes_ArrayList;
	}

	//to save cultural backgrounds in SharedPreferences..
	public void saveCalturalBgs(Context context,
			ArrayList<MainObject_FeatureTypes_ModelClass> mainObjectFeatureTypesArrayList) {
		// Writes "calturalBgs", spelled as getCalturalBgs expects.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (mainObject_FeatureTypes_ArrayList == null)
				mainObject_FeatureTypes_ArrayList = new ArrayList<MainObject_FeatureTypes_ModelClass>();
			mainObject_FeatureTypes_ArrayList = mainObjectFeatureTypesArrayList;
			try {
				editor.putString("calturalBgs"
						, ObjectSerializer.serialize(mainObjectFeatureTypesArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the caste values in SharedPreferences..
	public ArrayList<MainObject_FeatureTypes_ModelClass> getCastValues() {
		// Reads "saveCast". Despite the similar names, this list is stored apart from "casteList"
		// and "refineCaste".
		String refineList;
		mainObject_FeatureTypes_ArrayList = new ArrayList<MainObject_FeatureTypes_ModelClass>();
		try {
			refineList = sp.getString("saveCast", ObjectSerializer.serialize(new ArrayList<MainObject_FeatureTypes_ModelClass>()));
			mainObject_FeatureTypes_ArrayList = (ArrayList<MainObject_FeatureTypes_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return mainObject_FeatureTypes_ArrayList;
	}

	//to save caste values in SharedPreferences..
	public void saveCastValues(Context context,
			ArrayList<MainObject_FeatureTypes_ModelClass> mainObjectFeatureTypesArrayList) {
		// Writes "saveCast", the pair of getCastValues.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (mainObject_FeatureTypes_ArrayList == null)
				mainObject_FeatureTypes_ArrayList = new ArrayList<MainObject_FeatureTypes_ModelClass>();
			mainObject_FeatureTypes_ArrayList = mainObjectFeatureTypesArrayList;
			try {
				editor.putString("saveCast"
						, ObjectSerializer.serialize(mainObjectFeatureTypesArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the subcaste values in SharedPreferences..
	public ArrayList<MainObject_FeatureTypes_ModelClass> getSubCastValues() {
		// Reads "saveSubCast", which is stored apart from "subCasteList" and "refineSubCaste".
		String refineList;
		mainObject_FeatureTypes_ArrayList = new ArrayList<MainObject_FeatureTypes_ModelClass>();
		try {
			refineList = sp.getString("saveSubCast", ObjectSerializer.serialize(new ArrayList<MainObject_FeatureTypes_ModelClass>()));
			mainObject_FeatureTypes_ArrayList = (ArrayList<MainObject_FeatureTypes_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return mainObject_FeatureTypes_ArrayList;
	}

	//to save subcaste values in SharedPreferences..
	public void saveSubCastValues(Context context,
			ArrayList<MainObject_FeatureTypes_ModelClass> mainObjectFeatureTypesArrayList) {
		// Writes "saveSubCast", the pair of getSubCastValues.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (mainObject_FeatureTypes_ArrayList == null)
				mainObject_FeatureTypes_ArrayList = new ArrayList<MainObject_FeatureTypes_ModelClass>();
			mainObject_FeatureTypes_ArrayList = mainObjectFeatureTypesArrayList;
			try {
				editor.putString("saveSubCast"
						, ObjectSerializer.serialize(mainObjectFeatureTypesArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the willing to marry in SharedPreferences..
	public ArrayList<MainObject_FeatureTypes_ModelClass> getWillingToMarryValues() {
		// Reads "willingToMarry" into the shared feature-type list.
		String refineList;
		mainObject_FeatureTypes_ArrayList = new ArrayList<MainObject_FeatureTypes_ModelClass>();
		try {
			refineList = sp.getString("willingToMarry", ObjectSerializer.serialize(new ArrayList<MainObject_FeatureTypes_ModelClass>()));
			mainObject_FeatureTypes_ArrayList = (ArrayList<MainObject_FeatureTypes_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return mainObject_FeatureTypes_ArrayList;
	}

	/**
	 * Writes "willingToMarry", the pair of getWillingToMarryValues.
	 */
	public void saveWillingToMarryValues(Context context,
			ArrayList<MainObject_FeatureTypes_ModelClass> mainObjectFeatureTypesArrayList) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (mainObject_FeatureTypes_ArrayList == null)
				mainObject_FeatureTypes_ArrayList = new ArrayList<MainObject_FeatureTypes_ModelClass>();
			mainObject_FeatureTypes_ArrayList = mainObjectFeatureTypesArrayList;
			try {
				editor.putString("willingToMarry"
						, ObjectSerializer.serialize(mainObjectFeatureTypesArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the feature types in SharedPreferences..
	public ArrayList<MainObject_FeatureTypes_ModelClass> getFeatureTypeValues() {
		// Reads "saveFeatureTypes" into the shared feature-type list.
		String refineList;
		mainObject_FeatureTypes_ArrayList = new ArrayList<MainObject_FeatureTypes_ModelClass>();
		try {
			refineList = sp.getString("saveFeatureTypes", ObjectSerializer.serialize(new ArrayList<MainObject_FeatureTypes_ModelClass>()));
			mainObject_FeatureTypes_ArrayList = (ArrayList<MainObject_FeatureTypes_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return mainObject_FeatureTypes_ArrayList;
	}

	//to save feature types in SharedPreferences..
	public void saveFeatureTypeValues(Context context,
			ArrayList<MainObject_FeatureTypes_ModelClass> mainObjectFeatureTypesArrayList) {
		// Writes "saveFeatureTypes", the pair of getFeatureTypeValues.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (mainObject_FeatureTypes_ArrayList == null)
				mainObject_FeatureTypes_ArrayList = new ArrayList<MainObject_FeatureTypes_ModelClass>();
			mainObject_FeatureTypes_ArrayList = mainObjectFeatureTypesArrayList;
			try {
				editor.putString("saveFeatureTypes"
						, ObjectSerializer.serialize(mainObjectFeatureTypesArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	// to save mother tongue in SharedPreferences..
	public void saveRMotherTongue(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Writes "refineMotherTongue", the key getRMotherTongue reads.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("refineMotherTongue"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	// to get the mother tongue in SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getRMotherTongue() {
		// Reads "refineMotherTongue", falling back to an empty list.
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			refineList = sp.getString("refineMotherTongue", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	// to save education value in SharedPreferences..
	public void saveREducation(Context context,
			ArrayList<List_Items> refineSearchArrayList) {
		// Writes "refineEducation". removeFilterRefineData deletes this key, and getREducation
		// reads it.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineEducation_ArrayList = new ArrayList<List_Items>();
			// The shared education field now refers to the caller's list.
			refineEducation_ArrayList = refineSearchArrayList;
			try {
				editor.putString("refineEducation"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the education in SharedPreferences..
	public ArrayList<List_Items> getREducation() {
		// Reads "refineEducation" into the shared List_Items field that occupation also uses.
		String refineList;
		refineEducation_ArrayList = new ArrayList<List_Items>();
		try {
			refineList = sp.getString("refineEducation", ObjectSerializer.serialize(new ArrayList<List_Items>()));
			refineEducation_ArrayList = (ArrayList<List_Items>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineEducation_ArrayList;
	}

	//to save occupation value in SharedPreferences..
	public void saveROccupation(Context context,
			ArrayList<List_Items> refineSearchArrayList) {
		// Writes "Occupation" and sets the same static List_Items field that education uses.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineEducation_ArrayList = new ArrayList<List_Items>();
			refineEducation_ArrayList = refineSearchArrayList;
			try {
				editor.putString("Occupation"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the occupation value from SharedPreferences..
	public ArrayList<List_Items> getROccupation() {
		// Reads "Occupation". After this call, refineEducation_ArrayList holds occupation items.
		String refineList;
		refineEducation_ArrayList = new ArrayList<List_Items>();
		try {
			refineList = sp.getString("Occupation", ObjectSerializer.serialize(new ArrayList<List_Items>()));
			refineEducation_ArrayList = (ArrayList<List_Items>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineEducation_ArrayList;
	}

	//to save denomination value in SharedPreferences..
	public void saveRDenomination(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Writes "refineDenomination", which removeFilterRefineData also clears.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("refineDenomination"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}


	//to get the denomination value from SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getRDenomination() {
		// Reads "refineDenomination" through the current sp.
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			refineList = sp.getString("refineDenomination", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	//to save caste value in SharedPreferences..
	public void saveRCaste(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Writes "refineCaste". This list is separate from "casteList", which saveCasteArrayList
		// writes.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("refineCaste"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}


	//to get the caste value from SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getRCaste() {
		// Reads "refineCaste", the pair of saveRCaste.
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			refineList = sp.getString("refineCaste", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	//to save subcaste value in SharedPreferences..
	public void saveRSubCaste(Context context,
			ArrayList<RefineSearchCheckBox_ModelClass> refineSearchArrayList) {
		// Writes "refineSubCaste", the pair of getRSubCaste.
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (refineSearch_ArrayList == null)
				refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
			refineSearch_ArrayList = refineSearchArrayList;
			try {
				editor.putString("refineSubCaste"
						, ObjectSerializer.serialize(refineSearchArrayList));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	//to get the subcaste value from SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getRSubCaste() {
		// Reads "refineSubCaste", falling back to an empty list.
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			refineList = sp.getString("refineSubCaste", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	/**
	 * Stores the list as Gson JSON, so [3, 7] is saved as the text "[3,7]". There is no try block,
	 * so any exception reaches the caller.
	 */
	public void saveSharedPrefIntList(Context context, List<Integer> stringListToStore, String key) {
		sp = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
		// This local editor shadows the static field, which keeps its previous value.
		SharedPreferences.Editor editor = sp.edit();
		Gson gson = new Gson();
		String jsonStr = gson.toJson(stringListToStore);
		editor.putString(key, jsonStr);
		editor.commit();
	}

	/**
	 * Read side of saveSharedPrefIntList for the same key. A malformed stored string makes Gson
	 * throw, and that reaches the caller.
	 */
	public List<Integer> getIntListSharedPref(Context context, String key) {
		List<Integer> gsonList = new ArrayList<>();
		sp = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		String gsonStr = sp.getString(key, "");
		// An absent key yields "", and this returns an empty list instead of handing the empty
		// text to Gson, which would give null.
		if (gsonStr.isEmpty())
			return gsonList;
		// The anonymous TypeToken subclass carries the List<Integer> element type to Gson. With
		// it, "[3,7]" becomes Integer 3 and 7 rather than the Double values Gson uses for untyped
		// numbers.
		gsonList = (List<Integer>) gson.fromJson(gsonStr, new TypeToken<List<Integer>>() {
		}.getType());
		return gsonList;
	}

	/**
	 * Removes one key from the main file. Removing a key that is not present leaves the file
	 * unchanged.
	 */
	public void removeSharedPref(Context context, String key) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.remove(key);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Returns false both for an absent key and on failure. Errors are printed with printStackTrace
	 * rather than sent to ExceptionTrack.
	 */
	public boolean getBooleanSP(Context context, String key) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			return sp.getBoolean(key, false);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Stores a boolean that getBooleanSP reads with the same key. Failures are printed, not
	 * tracked.
	 */
	public void saveBooleanSP(Context context, String key, boolean value) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.putBoolean(key, value);
			editor.commit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Same Gson JSON storage as saveSharedPrefIntList, for strings; ["a","b"] is saved as
	 * "[\"a\",\"b\"]".
	 */
	public void saveSharedPrefStrList(Context context, List<String> stringListToStore, String key) {
		sp = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		Gson gson = new Gson();
		String jsonStr = gson.toJson(stringListToStore);
		editor.putString(key, jsonStr);
		editor.commit();
	}

	/**
	 * Returns an empty list for an absent key. Otherwise Gson rebuilds the string list through the
	 * TypeToken.
	 */
	public List<String> getStrListSharedPref(Context context, String key) {
		List<String> gsonList = new ArrayList<>();
		sp = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
		Gson gson = new Gson();
		String gsonStr = sp.getString(key, "");
		if (gsonStr.isEmpty()) {
			return gsonList;
		}
		gsonList = (List<String>) gson.fromJson(gsonStr, new TypeToken<List<String>>() {
		}.getType());
		return gsonList;
	}

	/**
	 * Reads "filterData", the key saveFilterArray writes, through whatever file sp currently
	 * points at.
	 */
	public ArrayList<FilterItem> getFilterData() {
		String refineList;
		mLstFilter = new ArrayList<FilterItem>();
		try {
			refineList = sp.getString("filterData", ObjectSerializer.serialize(new ArrayList<FilterItem>()));
			mLstFilter = (ArrayList<FilterItem>) ObjectSerializer.deserialize(refineList);

		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return mLstFilter;
	}

	/**
	 * Reads "keywordData", the key saveKeywordArray writes, falling back to an empty list.
	 */
	public ArrayList<FilterItem> getKeyWordData() {
		String refineList;
		mKeyWordData = new ArrayList<FilterItem>();
		try {
			refineList = sp.getString("keywordData", ObjectSerializer.serialize(new ArrayList<FilterItem>()));
			mKeyWordData = (ArrayList<FilterItem>) ObjectSerializer.deserialize(refineList);

		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return mKeyWordData;
	}

	/**
	 * Stores the int under "new_home_show", which getNewHomeonOffFlag reads.
	 */
	public void saveNewHomeOnOffFlag(Context context, int newhome_offflag) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.putInt("new_home_show", newhome_offflag);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Starts at 0, and 0 is also the default for an absent key. The getInt call is outside the
	 * try, so it uses the previous sp if opening the file throws.
	 */
	public int getNewHomeonOffFlag(Context context) {
		int new_home_show = 0;
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		new_home_show = sp.getInt("new_home_show", 0);
		return new_home_show;
	}

	/**
	 * Stores the int under "bannerFlag", the key getPBannerPromotion reads.
	 */
	public void savePBannerPromotion(Context context, int newhome_offflag) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.putInt("bannerFlag", newhome_offflag);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	// to get the saved value in SharedPreferences..
	public int getPBannerPromotion(Context context) {
		// Returns 0 when "bannerFlag" is absent. The read sits after the try, so it runs even when
		// opening the file failed.
		int refineList = 0;
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		refineList = sp.getInt("bannerFlag", 0);
		return refineList;
	}

	/**
	 * Stores the text exactly as given under "date"; no parsing or formatting happens here.
	 */
	public void saveDate(Context context, String date) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.putString("date", date);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}
/**
 * int overload of updateDataInSharedPreferences, chosen when the third argument is an int. A key
 * written here must be read with getInt or getNewHome-style int reads, because SharedPreferences
 * throws ClassCastException when a getString call hits an int value.
 */
public void updateDataInSharedPreferences(Context context, String strKey, int strValues) {
		String sharedPrefFileName;
		try {
			sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
				editor.putInt(strKey, strValues);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}	
	}


	/**
	 * Returns "" when "date" is absent. The read happens outside the try.
	 */
	public String getDate(Context context) {
		String refineList = "";
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		refineList = sp.getString("date", "");
		return refineList;
	}

	/**
	 * Stores the map as Gson JSON under the given key.
	 */
	public void updateArrayMapInSP(Context context, String key, ParamMap<String, String> params) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			// apply queues the disk write and returns at once, unlike the commit calls elsewhere.
			// The in-memory value is still visible to an immediate getArrayMapInSP.
			sp.edit().putString(key, new Gson().toJson(params)).apply();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Returns null when the key is absent, because Gson gives null for empty input. It also
	 * returns null when parsing throws, so callers must check for null.
	 */
	public ParamMap<String, String> getArrayMapInSP(Context context, String key) {
		ParamMap<String, String> refineList = null;
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			refineList = (ParamMap<String, String>) new Gson().fromJson(sp.getString(key, ""), new TypeToken<ParamMap<String, String>>() {
			}.getType());
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineList;
	}

	/**
	 * Stores the value under "saveCommunityId", which getCommunityId reads.
	 */
	public void saveCommunityId(Context context, String val) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.putString("saveCommunityId", val);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Stores the value under "saveMatriId" in the main file.
	 */
	public void saveMatriId(Context context, String val) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.putString("saveMatriId", val);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Takes no Context and has no try, so sp must already be set by an earlier call. Returns ""
	 * when the key is absent.
	 */
	public String getCommunityId() {
		String cummunityId = "";
		cummunityId = sp.getString("saveCommunityId", "");
		return cummunityId;
	}

	//	to get the religion in SharedPreferences..
	public ArrayList<RefineSearchCheckBox_ModelClass> getRReligion() {
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			refineList = sp.getString("refineReligion", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}

	/**
	 * Reads "RefineData" into mLstRefine, the same field that getSortData overwrites.
	 */
	public ArrayList<FilterItem> getRefineData() {
		String refineList;
		mLstRefine = new ArrayList<FilterItem>();
		try {
			refineList = sp.getString("RefineData", ObjectSerializer.serialize(new ArrayList<FilterItem>()));
			mLstRefine = (ArrayList<FilterItem>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return mLstRefine;
	}

	/**
	 * Reads "SortData" into the mLstRefine field shared with getRefineData.
	 */
	public ArrayList<FilterItem> getSortData() {
		String refineList;
		mLstRefine = new ArrayList<FilterItem>();
		try {
			refineList = sp.getString("SortData", ObjectSerializer.serialize(new ArrayList<FilterItem>()));
			mLstRefine = (ArrayList<FilterItem>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return mLstRefine;
	}

	/**
	 * These are instance fields, but because getInstance hands out one object, each acts as a
	 * single shared slot.
	 */
	private ArrayList<FilterItem> mLstFilter;
	private ArrayList<FilterItem> mKeyWordData;

	/**
	 * Holds whichever refine or sort list was read or saved last.
	 */
	private ArrayList<FilterItem> mLstRefine;

	/**
	 * Writes "filterData", the key getFilterData reads, and points mLstFilter at the caller's
	 * list.
	 */
	public void saveFilterArray(Context context, ArrayList<FilterItem> mLstUsers) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (mLstFilter == null)
				mLstFilter = new ArrayList<FilterItem>();
			mLstFilter = mLstUsers;
			try {
				editor.putString("filterData"
						, ObjectSerializer.serialize(mLstUsers));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}


	/**
	 * Writes "keywordData", the key getKeyWordData reads.
	 */
	public void saveKeywordArray(Context context, ArrayList<FilterItem> mLstUsers) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (mKeyWordData == null)
				mKeyWordData = new ArrayList<FilterItem>();
			mKeyWordData = mLstUsers;
			try {
				editor.putString("keywordData"
						, ObjectSerializer.serialize(mLstUsers));
			} catch (IOException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}


	/**
	 * Unlike the savers with an inner catch, an IOException from serialize here jumps straight to
	 * the outer catch, so commit is skipped. In that case the previous "RefineData" value stays.
	 */
	public void saveRefineArray(Context context, ArrayList<FilterItem> mLstUsers) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (mLstRefine == null)
				mLstRefine = new ArrayList<FilterItem>();
			mLstRefine = mLstUsers;
			editor.putString("RefineData"
					, ObjectSerializer.serialize(mLstUsers));
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Writes "SortData" with the same skip-on-failure order as saveRefineArray. It also replaces
	 * mLstRefine, so that field reflects the last refine or sort list saved.
	 */
	public void saveSortArray(Context context, ArrayList<FilterItem> mLstUsers) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (mLstRefine == null)
				mLstRefine = new ArrayList<FilterItem>();
			mLstRefine = mLstUsers;
			editor.putString("SortData"
					, ObjectSerializer.serialize(mLstUsers));
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * String overload that writes one key to the main file and commits right away.
	 */
	public void updateDataInSharedPreferences(Context context, String strKey, String strValues) {
		String sharedPrefFileName;
		try {
			sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.putString(strKey, strValues);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Writes one string to the quick-tour file, leaving the static sp pointing at that file
	 * afterwards.
	 */
	public void updateDataInSharedPreferencesForQuickTour(Context context, String strKey, String strValues) {
		String sharedPrefFileName;
		try {
			sharedPrefFileName = Constants.SHARED_PREF_FILE_NAME_FIRST;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.putString(strKey, strValues);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Same index pairing and all-or-nothing commit as SaveDataInSharedPreferences: the loop runs
	 * over strValues.length, so a shorter key array aborts before commit.
	 */
	public void updateMiltipleDataInSP(Context context, String strKey[], String strValues[]) {
		String sharedPrefFileName;
		try {
			sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			for (int i = 0; i < strValues.length; i++) {
				editor.putString(strKey[i], strValues[i]);
			}
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Rebuilds a list of PROFILE objects from Gson JSON. It returns null when the key is absent,
	 * because Gson gives null for empty text, and also when parsing throws.
	 */
	public ArrayList<SearchResultsModel.PROFILE> getRefineMatchesArray(Context context, String strKey) {
		String sharedPrefFileName;
		try {
			sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			// The TypeToken subclass tells Gson to build PROFILE elements instead of generic maps.
			ArrayList<SearchResultsModel.PROFILE> object = (ArrayList<SearchResultsModel.PROFILE>) new Gson().fromJson(sp.getString(strKey, ""), new TypeToken<ArrayList<SearchResultsModel.PROFILE>>() {
			}.getType());
			return object;
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return null;
	}

	/**
	 * Stores the profiles as Gson JSON under strKey, to be read back with getRefineMatchesArray
	 * using the same key.
	 */
	public void saveRefineMatchArray(Context context, ArrayList<SearchResultsModel.PROFILE> profileList, String strKey) {
		String sharedPrefFileName;
		try {
			sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			if (mLstRefine == null)
				mLstRefine = new ArrayList<FilterItem>();
			String jsonStr = new Gson().toJson(profileList);
			editor.putString(strKey, jsonStr);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Stores the flag under "applyFilter", which removeFilterRefineData resets to false.
	 */
	public void saveApplyFilterStatus(Context context, boolean val) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.putBoolean("applyFilter", val);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Returns false for an absent key. The read is after the try, so it uses the previous sp if
	 * opening the file throws.
	 */
	public boolean getApplyFilterStatus(Context context) {
		try {
			String sharedPrefFileName = Constants.SHARED_PREFE_FILE_NAME;
			sp = context.getSharedPreferences(sharedPrefFileName, Context.MODE_PRIVATE);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return sp.getBoolean("applyFilter", false);
	}

	/**
	 * Clears the filter keys and the apply flag in the main file, whichever file sp last pointed at.
	 */
	public void removeFilterRefineData(Context context) {
		// The flag is committed before the key array is built. If resolving one of the resource
		// strings throws, "applyFilter" is already false, but none of the keys has been removed.
		try {
			sp = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
			sp.edit().putBoolean("applyFilter", false).commit();
			// 27 keys in total: three literal filter keys, twenty keys taken from string
			// resources, and four refine lists. "SortData", "refineStar" and the other refine keys
			// are not in this array and stay stored.
			String[] Strarray = {"RefineData", "filterData", "keywordData", context.getString(ResourceIds.StringIds.refineFilterKey1), context.getString(ResourceIds.StringIds.refineFilterKey2),
					context.getString(ResourceIds.StringIds.refineFilterKey3), context.getString(ResourceIds.StringIds.refineFilterKey4), context.getString(ResourceIds.StringIds.refineFilterKey5),
					context.getString(ResourceIds.StringIds.refineFilterKey6), context.getString(ResourceIds.StringIds.refineFilterKey7), context.getString(ResourceIds.StringIds.refineFilterKey8),
					context.getString(ResourceIds.StringIds.refineFilterKey9), context.getString(ResourceIds.StringIds.refineFilterKey10), context.getString(ResourceIds.StringIds.refineFilterKey11),
					context.getString(ResourceIds.StringIds.refineFilterKey12), context.getString(ResourceIds.StringIds.refineFilterKey13), context.getString(ResourceIds.StringIds.refineFilterKey14),
					context.getString(ResourceIds.StringIds.refineFilterKey15), context.getString(ResourceIds.StringIds.refineFilterKey16), context.getString(ResourceIds.StringIds.refineFilterKey17),
					context.getString(ResourceIds.StringIds.refineFilterKey18), context.getString(ResourceIds.StringIds.refineFilterKey19), context.getString(ResourceIds.StringIds.refineFilterKey20),
					"refineReligion", "refineDenomination", "refineEducation", "refineCaste",};
			// Each key gets its own editor and synchronous commit, so one disk write happens per
			// key. Keys that are not present are skipped silently.
			for (String filter : Strarray) {
				sp.edit().remove(filter).commit();
			}
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Stores an int under the caller's key in the main file, to be read with getInt.
	 */
	public void putInt(Context context, int val, String key) {
		try {
			sp = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.putInt(key, val);
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
	}

	/**
	 * Returns 0 for an absent key. If the key holds a non-int value, getInt throws
	 * ClassCastException, which is logged here, and 0 is returned.
	 */
	public int getInt(Context context, String key) {
		try {
			sp = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
			return sp.getInt(key, 0);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
			return 0;
		}
	}

	/**
	 * Clears every key in both files, main first. It returns true whether or not any step threw.
	 */
	public boolean removeAllSharedPreferences(Context context) {
		try {
			sp = context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.clear();
			editor.commit();
			// From here on, sp points at the quick-tour file. Getters without a Context read from
			// it until another method reopens the main file.
			sp = context.getSharedPreferences(Constants.SHARED_PREF_FILE_NAME_FIRST, Context.MODE_PRIVATE);
			editor = sp.edit();
			editor.clear();
			editor.commit();
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return true;
	}

	/**
	 * Reads "refineStar", the key saveStar writes, falling back to an empty list on an absent key
	 * or failure.
	 */
	public ArrayList<RefineSearchCheckBox_ModelClass> getStar() {
		String refineList;
		refineSearch_ArrayList = new ArrayList<RefineSearchCheckBox_ModelClass>();
		try {
			refineList = sp.getString("refineStar", ObjectSerializer.serialize(new ArrayList<RefineSearchCheckBox_ModelClass>()));
			refineSearch_ArrayList = (ArrayList<RefineSearchCheckBox_ModelClass>) ObjectSerializer.deserialize(refineList);
		} catch (Exception e) {
			ExceptionTrack.getInstance().TrackLog(e);
		}
		return refineSearch_ArrayList;
	}
}
