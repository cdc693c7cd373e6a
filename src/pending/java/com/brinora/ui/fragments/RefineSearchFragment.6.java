package com.brinora.ui.fragments;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.brinora.ResourceIds;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RefineSearch_ModelClass;
import com.brinora.data.parser.EducationGrouping;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.Response;
import unnamed.ApiResponseListener;
import unnamed.EducationItem;
import unnamed.EducationListAdapter;
import unnamed.ErrorLogger;
import unnamed.RefineListAdapter;
import unnamed.RefineSearchParser;

/** Fragment for picking refine search options */
public class RefineSearchFragment extends Fragment implements View.OnClickListener, ApiResponseListener
{
	public SelectionListener listener2;
	public int refineType;
	public EditText searchEdit;
	public HashMap<String, Integer> headerIndexMap;
	public RelativeLayout clearLayout;
	public RefineListAdapter adapter2;
	public EducationListAdapter adapter;
	public ArrayList<EducationItem> listItems;
	public Context context;
	public ListView listView;
	public ProgressBar progressBar;
	public  LinearLayout optionsLayout;
	public Spinner degreeSpinner, secondarySpinner;
	public ArrayList<RefineSearchCheckBox_ModelClass> allHeightItems, checkBoxItems, checkBoxItems2;
	public CheckBoxAdapter heightAdapter;
	public boolean anyChecked;

	@Override
	public void onReceiveResult( int requestCode,  Response response) {

		JSONObject responseObject = null;
		String responseStr = (String) response.body();


		// Request types from 101 up show a blocking progress dialog as well as the inline bar, so
		// only those dismiss it here; the inline bar below is hidden for every type.
		if (refineType >= 101) {
			CommonUtilities.getInstance().cancelProgressDialog(getActivity());
		}

		progressBar.setVisibility(View.GONE);
		// An empty or missing body counts as a service failure: the user sees the generic error
		// toast, the listener is reset to position 0 and the clear layout stays visible so the
		// picker is not left half-built.
		if (responseStr == null || responseStr.isEmpty()) {

			CommonUtilities.getInstance().displayToastMessage(getResources().getString(ResourceIds.StringIds.serviceErrorMessage), getActivity());
			if (listener2 != null) {
				listener2.onPositionSelected(0);

			}
			clearLayout.setVisibility(View.VISIBLE);
			return;
		}
		if (responseStr.contains("ExceptionBlock")) {
			String exceptionBlock = "";
			try {
				// The server marks failures with "ExceptionBlock" and puts the message after the
				// first "~". If there is no "~", indexing [1] throws, the catch below only logs
				// it, and then neither the listener nor the clear layout is updated.
				exceptionBlock = responseStr.split("~")[1];
				if (listener2 != null)
					listener2.onPositionSelected(0);
				// An empty message after "~" still resets the listener and shows the clear layout,
				// but raises no exception dialog.
				if (!exceptionBlock.isEmpty()) {
					CommonUtilities.getInstance().serviceException(getActivity(), exceptionBlock);
				}
				clearLayout.setVisibility(View.VISIBLE);
			} catch (Exception e) {
				ErrorLogger.trackResponseException("", requestCode, ExceptionTrack.getInstance(), e, response);
			}
		} else {
			responseObject = CommonUtilities.getInstance().convertToJsonObject(responseStr);
			RefineSearchParser parser = new RefineSearchParser(getActivity());

			try {
				// A missing RESPONSECODE or ERRORDESC key makes getString throw JSONException,
				// which skips all list building and goes straight to the catch at the end.
				if (!CommonUtilities.getInstance().isServiceResponseValidOrNot(responseObject.getString("RESPONSECODE"), responseObject.getString("ERRORDESC"))) {
					CommonUtilities.getInstance().displayToastMessage(getResources().getString(ResourceIds.StringIds.serviceErrorMessage), getActivity());
					if (listener2 != null)
						listener2.onPositionSelected(0);
					clearLayout.setVisibility(View.VISIBLE);
					return;
				}
				// The clear layout is hidden once the response is accepted, before any branch
				// runs. A branch that fails later does not show it again.
				clearLayout.setVisibility(View.GONE);
				if (refineType == 2) {

					// Height (type 2) keeps only the parsed list here. The spinners are filled
					// after the branch chain, because both spinners need the full list.
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(546, responseObject);
					allHeightItems = Mainobjects;

				} else if (refineType == 3) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(502, responseObject);
						allHeightItems = Mainobjects;
						// Each checkbox type below follows the same order. Saved selections from
						// SharedPreferenceData take priority. Only when none are saved are the
						// keys copied from the parser's static mainObjects entry whose label
						// matches. The keys then go to fillCheckBoxItems after addAnyOption.
						ArrayList<String> selectedValues = new ArrayList<String>();

						if(SharedPreferenceData.getInstance().getRMaritalStatus().size()>0) {
							for (int i = 0; i < SharedPreferenceData.getInstance().getRMaritalStatus().size(); i++) {
								// Saved entries give their position as the key. The parser
								// fallback gives getKey(). Both end up in the same selectedValues
								// list.
								selectedValues.add(SharedPreferenceData.getInstance().getRMaritalStatus().get(i).getPosition());
								if (SharedPreferenceData.getInstance().getRMaritalStatus().get(i).getValue().equalsIgnoreCase("Any")) {
									// anyChecked is a field that this method only ever sets to
									// true. It keeps any true value from an earlier response, so a
									// later list can open with "Any" already ticked.
									anyChecked = true;
								}
							}
						}
						else{
							for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
								if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("MARITALSTATUS")) {
									RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
									for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
										selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
										if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
											anyChecked = true;
										}
									}
								}
							}
						}
						// addAnyOption must run before fillCheckBoxItems, so the selected keys are
						// matched against a list that already holds the "Any" row.
						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);

				}
				else if (refineType == 4) {

					// These five community ids use different parse codes for caste (2028) and
					// subcaste (2029). Every other community uses 507 and 506.
					if (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006")) {
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2028, responseObject);
						allHeightItems = Mainobjects;

					} else {
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(507, responseObject);
						allHeightItems = Mainobjects;
					}
					ArrayList<String> selectedValues = new ArrayList<String>();

					if(SharedPreferenceData.getInstance().getRCaste().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRCaste().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRCaste().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRCaste().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else if(Constants.cast.equalsIgnoreCase(",Any") && (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))){
						anyChecked = true;
					}
					else{

						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("CASTE")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}

					addAnyOption(anyChecked);
					fillCheckBoxItems(allHeightItems, selectedValues);
					// checkBoxItems2 is read here, so it must already have been set by
					// fillCheckBoxItems. The same holds for every showHintOrMessage call in types
					// 4 to 14.
					showHintOrMessage(checkBoxItems2, Constants.castLabel);


				}
				else if (refineType == 5) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(509, responseObject);
					allHeightItems = Mainobjects;
					ArrayList<String> selectedValues = new ArrayList<String>();
					if(SharedPreferenceData.getInstance().getRReligion().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRReligion().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRReligion().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRReligion().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else{
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("RELIGION")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
								}
							}
						}
					}

					// Religion always passes false, so "Any" is not pre-ticked here even when a
					// saved entry set anyChecked. The parser fallback for religion also never
					// checks for "Any".
					addAnyOption(false);
					fillCheckBoxItems(allHeightItems, selectedValues);
					showHintOrMessage(checkBoxItems2, Constants.religionLabel);

				}
				else if (refineType == 6) {
					if (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006")) {
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2029, responseObject);
						allHeightItems = Mainobjects;
					} else {
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(506, responseObject);
						allHeightItems = Mainobjects;
					}
					ArrayList<String> selectedValues = new ArrayList<String>();
					if(SharedPreferenceData.getInstance().getRSubCaste().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRSubCaste().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRSubCaste().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRSubCaste().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else if(Constants.subCast.equalsIgnoreCase(",Any") && (Constants.COMMUNITYID.equals("2000") || Constants.COMMUNITYID.equals("2001") || Constants.COMMUNITYID.equals("2003") || Constants.COMMUNITYID.equals("2004") || Constants.COMMUNITYID.equals("2006"))){
						anyChecked = true;
					}
					else {
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("SUBCASTE")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}
					addAnyOption(anyChecked);
					fillCheckBoxItems(allHeightItems, selectedValues);
					showHintOrMessage(checkBoxItems2, Constants.subCastLabel);




				}
				else if (refineType == 7) {


						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(508, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();

					if(SharedPreferenceData.getInstance().getRDenomination().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRDenomination().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRDenomination().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRDenomination().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else{
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("DENOMINATION")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}

						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						showHintOrMessage(checkBoxItems2, Constants.denominationLabel);

				}
				else if (refineType == 8) {
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(510, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();

						// Gothram has no saved-preference source and always reads its keys from
						// the parser's mainObjects.
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("GOTHRAM")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}

						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.gothramLabel);
						showHintOrMessage(checkBoxItems2, s);


				}
				else if (refineType == 9) {
						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(503, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();


					if(SharedPreferenceData.getInstance().getRMotherTongue().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRMotherTongue().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRMotherTongue().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRMotherTongue().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else{
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("MOTHERTONGUE")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}

						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.motherTongueLabel);
						showHintOrMessage(checkBoxItems2, s);


				}
				else if (refineType == 10) {


						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(505, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();

					if(SharedPreferenceData.getInstance().getRCountry().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRCountry().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRCountry().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRCountry().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else{
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("COUNTRY")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}


						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.countryLabel);
						showHintOrMessage(checkBoxItems2, s);


				}
				else if (refineType == 11) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(547, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();

					if(SharedPreferenceData.getInstance().getRState().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRState().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRState().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRState().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else if(Constants.state.equals(",Any")){
						if(Constants.state.contains("Any")){
							anyChecked=true;
						}
					}
					else{
						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("RESIDINGSTATE")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}






						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.residingStateLabel);
						showHintOrMessage(checkBoxItems2, s);


				}
				else if (refineType == 12) {


						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(548, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();

					if(SharedPreferenceData.getInstance().getRCity().size()>0) {
						for (int i = 0; i < SharedPreferenceData.getInstance().getRCity().size(); i++) {
							selectedValues.add(SharedPreferenceData.getInstance().getRCity().get(i).getPosition());
							if (SharedPreferenceData.getInstance().getRCity().get(i).getValue().equalsIgnoreCase("Any")) {
								anyChecked = true;
							}
						}
					}
					else{

						for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
							if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("RESIDINGCITY")) {
								RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
								for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
									selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
									if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
										anyChecked = true;
									}
								}
							}
						}
					}


						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.residingCityLabel);
						showHintOrMessage(checkBoxItems2, s);



				}
				else if (refineType == 13) {
					try {
							// Grouped lists are parsed in two steps. A fresh parser turns the raw
							// JSON into an EducationGrouping with code 20045, then the fragment's
							// parser flattens it into EducationItem rows with the type-specific
							// code.
							EducationGrouping educationGrouping = (EducationGrouping) new RefineSearchParser(context).parseResponse(20045, new JSONObject(responseStr));
							listItems = (ArrayList<EducationItem>) parser.parseResponse(550, educationGrouping);
							searchEdit.setVisibility(View.VISIBLE);
							listView.setVisibility(View.VISIBLE);
							String s = getResources().getString(ResourceIds.StringIds.groupedSearchHint);
							// The last character of the hint string is dropped. For example, a
							// 20-character resource becomes a 19-character hint. An empty resource
							// string would make substring throw, which the catch below only logs.
							searchEdit.setHint(s.substring(0, s.length()-1));
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
					}
				}
				else if (refineType == 14) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2046, responseObject);
						allHeightItems = Mainobjects;
						ArrayList<String> selectedValues = new ArrayList<String>();
						if (SharedPreferenceData.getInstance().getStar().size()>0) {
							for (int i = 0; i < SharedPreferenceData.getInstance().getStar().size(); i++) {
								selectedValues.add(SharedPreferenceData.getInstance().getStar().get(i).getPosition());
								if (SharedPreferenceData.getInstance().getStar().get(i).getValue().equalsIgnoreCase("Any")) {
									anyChecked = true;
								}
							}
						} else {

							for (int i = 0; i < RefineSearchParser.mainObjects.size(); i++) {
								if (RefineSearchParser.mainObjects.get(i).mainObjectsLabel.equalsIgnoreCase("STAR")) {
									RefineSearch_ModelClass refineSearch_modelClass = RefineSearchParser.mainObjects.get(i).getMainObjects_ModelClass();
									for (int j = 0; j < refineSearch_modelClass.refineSearch_StateClasses.size(); j++) {
										selectedValues.add(refineSearch_modelClass.refineSearch_StateClasses.get(j).getKey());
										if (refineSearch_modelClass.refineSearch_StateClasses.get(j).getValue().equalsIgnoreCase("Any")) {
											anyChecked = true;
										}
									}
								}
							}
						}
						addAnyOption(anyChecked);
						fillCheckBoxItems(allHeightItems, selectedValues);
						String s = getResources().getString(ResourceIds.StringIds.starLabel);
						showHintOrMessage(checkBoxItems2, s);



				}
				else if (refineType == 118) {
					try {
						// Constants.isOccupation is cleared before parsing because this shared
						// flag is global and may still be set from another screen.
						Constants.isOccupation = false;
						EducationGrouping educationGrouping = (EducationGrouping) new RefineSearchParser(context).parseResponse(20045, new JSONObject(responseStr));
						listItems = (ArrayList<EducationItem>) parser.parseResponse(2117, educationGrouping);
						searchEdit.setVisibility(View.VISIBLE);
						listView.setVisibility(View.VISIBLE);
						String s = context.getResources().getString(ResourceIds.StringIds.groupedSearchHint);
						searchEdit.setHint(s.substring(0, getResources().getString(ResourceIds.StringIds.groupedSearchHint).length()-1));
						addAnyOption(false);
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
					}

				}
				else if (refineType == 119) {
					try {
						// Community 2100 shows type 119 as a flat checkbox list. Every other
						// community shows it as a searchable grouped list. The adapter choice
						// after the chain repeats this same test.
						if (Constants.COMMUNITYID.equals("2100")){

							ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(20109, responseObject);
							allHeightItems = Mainobjects;
							checkBoxItems2 = Mainobjects;
							showHintOrMessage(Mainobjects, context.getResources().getString(ResourceIds.StringIds.refineType119Label));

						} else {
							listItems = (ArrayList<EducationItem>) parser.parseResponse(20109, (EducationGrouping) new RefineSearchParser(context).parseResponse(20045, new JSONObject(responseStr)));
							// sizeByHeader is only read after the grouped parse, because that
							// parse is what fills it. Reading it earlier would return the previous
							// contents.
							headerIndexMap = parser.sizeByHeader;
							searchEdit.setVisibility(View.VISIBLE);
							listView.setVisibility(View.VISIBLE);
							searchEdit.setHint(context.getResources().getString(ResourceIds.StringIds.refineType119Label));
							addAnyOption(false);

						}
					} catch (Exception e) {
						ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
					}
				}
				else if (refineType == 101) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2105, responseObject);
					allHeightItems = Mainobjects;
					// From type 101 onward, the parsed list is shown as is. There is no saved
					// selection, no "Any" row and no fillCheckBoxItems call, so checkBoxItems2 and
					// allHeightItems point to the same list.
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType101Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 102) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2106, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType102Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 103) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2107, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType103Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 104) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2108, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType104Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 105) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2109, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType105Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 106) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2110, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType106Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 107) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2111, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType107Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 108) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2112, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType108Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 109) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2113, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType109Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 110) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2114, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType110Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 111) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2115, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType111Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 112) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2116, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType112Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 113) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2122, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType113Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 114) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2118, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType114Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 115) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2120, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					// On these sites the type 115 label depends on the partner's country key. Any
					// key other than the three listed, and every other site, uses the default
					// label.
					if (CommonUtilities.isGlobalMatrimonyExpectNepali()) {
						// the label depends on the partner's country key
						if (Constants.partnerCountryKey.equalsIgnoreCase("162")) {
							showHintOrMessage(checkBoxItems2, context.getResources().getString(ResourceIds.StringIds.refineType115LabelCountry162));
						} else if (Constants.partnerCountryKey.equalsIgnoreCase("18")) {
							showHintOrMessage(checkBoxItems2, context.getResources().getString(ResourceIds.StringIds.refineType115LabelCountry18));
						} else if (Constants.partnerCountryKey.equalsIgnoreCase("195")) {
							showHintOrMessage(checkBoxItems2, context.getResources().getString(ResourceIds.StringIds.refineType115LabelCountry195));
						} else {
							showHintOrMessage(checkBoxItems2, context.getResources().getString(ResourceIds.StringIds.refineType115Label));
						}
					} else {
						showHintOrMessage(checkBoxItems2, context.getResources().getString(ResourceIds.StringIds.refineType115Label));
					}
				}
				else if (refineType == 116) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2119, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType116Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 117) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2121, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType117Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 119) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2123, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType119Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 120) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2126, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType120Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 121) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2127, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType121Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 122) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2128, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType122Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 123) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2131, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType123Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 124) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2133, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType124Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 125) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2130, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType125Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 126) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2135, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType126Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 127) {
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2134, responseObject);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType127Label);
					showHintOrMessage(checkBoxItems2, s);
				}
				else if (refineType == 128) {


						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2098, responseObject);
						allHeightItems = Mainobjects;
						checkBoxItems2 = allHeightItems;
						String label = "";
						// The label is "Specified " followed by the first vernacular value. When
						// none is returned, it falls back to index 3 of the bundled fallback
						// array, so that array must have at least four entries.
						String[] hints = CommonServiceCodes.getInstance().getVernacularValue(context, 1, 3);
						if (hints != null && hints.length > 0) {
							label = "Specified " + hints[0];
							showHintOrMessage(checkBoxItems2, label);
						} else {
							label = "Specified " + context.getResources().getStringArray(ResourceIds.ArrayResourceIds.vernacularFallbackValues)[3];
							showHintOrMessage(checkBoxItems2, label);
						}


				}
				else if (refineType == 129) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2132, responseObject);
						allHeightItems = Mainobjects;
						checkBoxItems2 = allHeightItems;
						String s = context.getResources().getString(ResourceIds.StringIds.refineType129Label);
						showHintOrMessage(checkBoxItems2, s);



				}
				else if (refineType == 130) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(2138, responseObject);
						allHeightItems = Mainobjects;
						checkBoxItems2 = allHeightItems;
						String s = context.getResources().getString(ResourceIds.StringIds.refineType130Label);
						showHintOrMessage(checkBoxItems2, s);



				}
				else if (refineType == 137) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(20126, responseObject);
						allHeightItems = Mainobjects;
						checkBoxItems2 = allHeightItems;
						String s = context.getResources().getString(ResourceIds.StringIds.refineType137Label);
						showHintOrMessage(checkBoxItems2, s);



				}
				else if (refineType == 131) {

						ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseResponse(20136, responseObject);
						allHeightItems = Mainobjects;
						checkBoxItems2 = allHeightItems;

						String tempOption = "";
						// An empty partner label from Constants falls back to the bundled string
						// resource.
						if (Constants.partnerSuthajatakamLabel.isEmpty()) {
							tempOption = context.getResources().getString(ResourceIds.StringIds.suthajatakamLabel);
						} else {
							tempOption = Constants.partnerSuthajatakamLabel;
						}


						showHintOrMessage(checkBoxItems2, tempOption);


				}
				else if (refineType == 132) {

					// Only this type builds its list with parseCheckBoxList instead of
					// parseResponse.
					ArrayList<RefineSearchCheckBox_ModelClass> Mainobjects = (ArrayList<RefineSearchCheckBox_ModelClass>) parser.parseCheckBoxList(20135, responseObject, false);
					allHeightItems = Mainobjects;
					checkBoxItems2 = allHeightItems;
					String s = context.getResources().getString(ResourceIds.StringIds.refineType132Label);
					showHintOrMessage(checkBoxItems2, s);


				}

				// Adapters are attached only after the branch chain, so each branch only has to
				// fill the lists.
				if (refineType == 2) {
					heightAdapter = new CheckBoxAdapter(getActivity(), ResourceIds.LayoutIds.spinnerItemLayout, allHeightItems);
					degreeSpinner.setAdapter(heightAdapter);
					// getSeletctedValuesForHeight turns the saved height value into a spinner
					// index within allHeightItems.
					degreeSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allHeightItems, Constants.fromHeight));
					// When the from-spinner position is 0, the to-spinner offers the full height
					// list. Otherwise fillHeightItems builds checkBoxItems starting from the
					// chosen position, and the to-height index is looked up in that shorter list,
					// not in allHeightItems.
					if (Constants.fromHeightSpinnerPos == 0) {
						heightAdapter = new CheckBoxAdapter(getActivity(), ResourceIds.LayoutIds.spinnerItemLayout, allHeightItems);
						secondarySpinner.setAdapter(heightAdapter);
						secondarySpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(allHeightItems, Constants.toHeight));


					} else {
						fillHeightItems(Constants.fromHeightSpinnerPos);
						heightAdapter = new CheckBoxAdapter(getActivity(), ResourceIds.LayoutIds.spinnerItemLayout, checkBoxItems);
						secondarySpinner.setAdapter(heightAdapter);
						secondarySpinner.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(checkBoxItems, Constants.toHeight));


					}

				}
				else if(refineType == 13 || refineType == 118 || refineType == 119 ) {

					// The 2100/119 pair uses checkbox rows. Types 13, 118 and other 119 cases use
					// the grouped EducationListAdapter built from listItems.
					if(Constants.COMMUNITYID.equals("2100") && refineType == 119){
						adapter2 = new RefineListAdapter(getActivity(), refineType, checkBoxItems2);
						listView.setAdapter(adapter2);
					}
					else{
						adapter = new EducationListAdapter(getActivity(), listItems);
						listView.setAdapter(adapter);
					}
				}
				else{
					// Every remaining type is shown through RefineListAdapter over checkBoxItems2.
					// That list must be non-null by this point.
					adapter2 = new RefineListAdapter(getActivity(), refineType, checkBoxItems2);
					listView.setAdapter(adapter2);
				}
				// This early return keeps the normal path out of the JSONException handler below.
				return;
			} catch (JSONException e) {
				ExceptionTrack.getInstance().TrackResponseCatch(e, "" + requestCode, response);
			}
		}





	}

	@Override
	public void onResume() {
		super.onResume();
		View view = getView();
		if (view != null) {
			// The root view is made focusable in touch mode and asks for focus on every resume, so
			// it can receive key events again after returning to this screen.
			view.setFocusableInTouchMode(true);
			view.requestFocus();
		}

	}

	/**
	 * Callback to the host screen. onPositionSelected(0) is what every failure path above sends.
	 */
	public interface SelectionListener {
	   void onPositionSelected(int position1);

		void onItemChosen(int position, String stringTitle, String value);
	}

	/**
	 * Spinner adapter for plain strings. The drop-down rows and the closed view share one row
	 * builder.
	 */
	public class LabelAdapter extends ArrayAdapter<String> {
		public ArrayList<String> items;

		public LabelAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}

		@Override
		public View getDropDownView( int position, View convertView,  @NonNull ViewGroup parent) {
			return buildItemView(position, convertView, parent);
		}

		@NonNull
		@Override
		public View getView( int position, View convertView,  @NonNull ViewGroup parent) {
			return buildItemView(position, convertView, parent);
		}

		/**
		 * A new row is inflated on every call, without reusing convertView. The method returns
		 * null while the fragment is not attached to an activity.
		 */
		public View buildItemView( int position, View convertView,  ViewGroup parent) {
			View mySpinner = null;
			if (getActivity() != null) {
				mySpinner = getActivity().getLayoutInflater().inflate(ResourceIds.LayoutIds.spinnerItemLayout, parent, false);
				TextView main_text = mySpinner.findViewById(ResourceIds.Ids.spinnerItemText);
				main_text.setText(items.get(position));
			}
			return mySpinner;
		}

	}

	/**
	 * Spinner adapter for the height lists. Each row shows the item's getValue() text.
	 */
	public class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
		public ArrayList<RefineSearchCheckBox_ModelClass> items;

		public CheckBoxAdapter(Context context, int textViewResourceId, ArrayList<RefineSearchCheckBox_ModelClass> objects) {
			super(context, textViewResourceId, objects);
			items = objects;
		}

		@Override
		public View getDropDownView(int position,  View convertView,  @NonNull ViewGroup parent) {
			return buildItemView(position, convertView, parent);
		}

		@NonNull
		@Override
		public View getView(int position,  View convertView,  @NonNull ViewGroup parent) {
			return buildItemView(position, convertView, parent);
		}

		/**
		 * The row layout is inflated fresh on each call, and nothing is built while getActivity()
		 * is null.
		 */
		public View buildItemView(int position,  View convertView,  ViewGroup parent) {
			View mySpinner = null;
			if (getActivity() != null) {
				mySpinner = getActivity().getLayoutInflater().inflate(ResourceIds.LayoutIds.spinnerItemLayout, parent, false);
				TextView main_text = mySpinner.findViewById(ResourceIds.Ids.spinnerItemText);
				main_text.setText(items.get(position).getValue());
			}
			return mySpinner;
		}

	}
}
