/*
 * A refine-search screen shows one list of options and handles taps on it in one of two ways. When
 * getPageSize reports 5, the list is single-choice: the tapped row's value and keys are written
 * into Constants and passed to the optional SelectionListener. Otherwise the list holds education
 * checkboxes grouped under header rows. A header tap ticks or unticks the rows below it, using
 * fixed counts for refine types 13 and 118 and degreeCodeMap for type 146. A row tap ticks or
 * unticks that one row and keeps "Any" exclusive with specific degrees, in checkBoxItems or in the
 * static EducationListAdapter.items depending on the static educationMode. After a load error the
 * container turns into a retry target, and CheckBoxDropAdapter supplies the spinner rows.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.brinora.R;
import com.brinora.data.model.List_Header_Class;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

import java.util.ArrayList;
import java.util.HashMap;

	/**
	 * The fragment is both the click listener for its back and apply buttons and the
	 * ApiResponseListener for its requests, so load errors come back through onReceiveError below.
	 */
	public class RefineSearchFragment extends Fragment implements View.OnClickListener,
			ApiResponseListener {
		/**
		 * One flag per degree section holds its toggle state between taps. resetFlags clears them
		 * when "Any" is chosen.
		 */
		public boolean anyChosen, isProfessionalChecked,
				isSpecificDegreeChecked, bachelorEngineeringChecked,
				bachelorArtsChecked, bachelorLegalChecked,
				bachelorManagementChecked, bachelorMedicineChecked,
				diplomaChecked, financialQualificationChecked,
				higherSecondaryChecked, masterArtsChecked,
				masterEngineeringChecked, masterLegalChecked,
				masterManagementChecked, masterMedicineChecked,
				phdChecked, isServiceChecked,
				isSearchActive;

		/**
		 * A single list view serves both the single-choice and the checkbox layouts. Which one
		 * applies is decided on each tap, not when the adapter is set.
		 */
		public ListView optionsList;
		/**
		 * Only its options list is read here. In single-choice mode it is indexed by the tapped
		 * position.
		 */
		public RefineListAdapter cacheHelper;
		/**
		 * Hidden in onCreateView and not shown again by any code in this class.
		 */
		public LinearLayout filterLayout;
		public EditText searchBox;
		/**
		 * lastSectionId holds the row count of the most recently tapped header. refineType chooses
		 * the switch branch in the click handler and is passed to the listener unchanged.
		 */
		public int lastSectionId, refineType;
		public TextView titleView, subtitleView, countView;
		/**
		 * Its clicks go to this fragment's own onClick, together with the back button's.
		 */
		public Button applyButton;
		/**
		 * castOptions must stay index-aligned with cacheHelper.options, because castID is read
		 * from it at the same position. All three lists start empty in onCreate.
		 */
		public ArrayList<RefineSearchCheckBox_ModelClass> heightOptions,castOptions, tempItems;
		/**
		 * Mixed rows: header rows are cast to List_Header_Class and other rows to List_Items. Row
		 * 0 is expected to be an item, since several paths cast it to List_Items and test it for
		 * "Any".
		 */
		public  ArrayList<EducationItem> checkBoxItems;
		/**
		 * Every edit to checkBoxItems or to the shared static list ends with a
		 * notifyDataSetChanged on this adapter, so the rows are redrawn from the lists.
		 */
		public EducationListAdapter groupAdapter;
		public Spinner firstSpinner, secondSpinner;
		/**
		 * This is static, so every instance of the fragment shares the mode. The item-click
		 * handler reads it to choose which list to edit.
		 */
		public static int educationMode;
		/**
		 * Maps a header name to the number of item rows that follow it. It is used only by refine
		 * type 146.
		 */
		public HashMap<String, Integer> degreeCodeMap;
		/**
		 * Shown by onReceiveError. Its click listener reruns the last request.
		 */
		public RelativeLayout containerLayout;
		public ProgressBar progressBar;
		public String bachelorsArts;
		/**
		 * It starts as an empty model object, not null, so reading its fields before any choice
		 * does not throw.
		 */
		public RefineSearchCheckBox_ModelClass selectedModel;
		/**
		 * It may stay null. Only the single-choice path calls it, and it checks for null first.
		 */
		public SelectionListener listener;

		/**
		 * Lets the host react to a choice. onValueSelected receives the server key and the display
		 * value.
		 */
		public interface SelectionListener {
			/**
			 * Called with Constants.serverReligion as the key and Constants.religion as the value
			 * after those fields have been written.
			 */
			void onValueSelected(int refineType, String key, String value);
			/**
			 * Takes only the refine type, with no key or value.
			 */
			void onCategorySelected(int refineType);
		}

		/**
		 * The lists are created here, before any view exists, so the click handlers never index a
		 * null list.
		 */
		@Override
		public void onCreate(Bundle savedInstanceState) {
			// The superclass must run first so the fragment's base state is restored before the
			// lists are built.
			super.onCreate(savedInstanceState);
			castOptions = new ArrayList<>();
			// A fresh model is made for every fragment instance and is not carried over from
			// savedInstanceState.
			selectedModel = new RefineSearchCheckBox_ModelClass();
			heightOptions = new ArrayList<>();
			tempItems = new ArrayList<>();

			// The keyboard is closed as soon as the screen opens, before the view is built.
			CommonUtilities.getInstance().hideSoftKeyboard(getActivity());
		}

		@Override
		public View onCreateView(@NonNull LayoutInflater inflater,
				ViewGroup container, Bundle savedInstanceState) {
			// The layout is inflated without attaching it, because the fragment's container adds
			// the returned view itself.
			View view = inflater.inflate(R.layout.fragment_refine_search, container,
					false);

			// It is only kept as a local, because nothing but its click is needed.
			ImageView backButton = (ImageView) view
					.findViewById(R.id.refine_back);
			// It is kept as a field so other code in the class can reach it after the view is
			// built.
			applyButton = (Button) view.findViewById(R.id.refine_apply);
			containerLayout = (RelativeLayout) view
					.findViewById(R.id.refine_container);
			titleView = (TextView) view.findViewById(R.id.refine_title);
			subtitleView = (TextView) view.findViewById(R.id.refine_subtitle);
			countView = (TextView) view.findViewById(R.id.refine_count);
			TextView clearShortlist = (TextView) view
					.findViewById(R.id.clear_shortlist);
			// The shortlist-clear action has no use on this screen and is always hidden.
			clearShortlist.setVisibility(View.GONE);
			// It starts hidden, together with the list and filters. Code outside this method
			// decides when to show it.
			searchBox = (EditText) view.findViewById(R.id.refine_search_box);
			optionsList = (ListView) view
					.findViewById(R.id.refine_options_list);
			// Neither spinner gets an adapter or listener here.
			firstSpinner = (Spinner) view.findViewById(R.id.first_spinner);
			secondSpinner = (Spinner) view.findViewById(R.id.second_spinner);
			filterLayout = (LinearLayout) view
					.findViewById(R.id.filter_layout);
			// Other code also reaches this bar through getProgressBar in the retry handler.
			progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
			// The progress bar is raised so it draws above the list and filter views that share
			// its parent.
			progressBar.bringToFront();

			// The title, search box, list and filters start hidden.
			titleView.setVisibility(View.GONE);
			searchBox.setVisibility(View.GONE);
			optionsList.setVisibility(View.GONE);
			filterLayout.setVisibility(View.GONE);

			// Both buttons share one handler, which has to tell them apart by view.
			backButton.setOnClickListener(this);
			applyButton.setOnClickListener(this);

			// Rows hold checkboxes. Letting items take focus keeps those inner controls usable
			// alongside row clicks.
			optionsList.setItemsCanFocus(true);
			// The handler reads refineType, educationMode and the lists at tap time, so they can
			// be set after the view is created.
			optionsList
					.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						// The position is the tapped row's index in whichever list the current
						// mode edits, and view is that row's layout.
						@Override
						public void onItemClick(AdapterView<?> parent,
								View view, int position, long l) {
							// Size 5 is the single-choice list. The same position indexes both
							// cacheHelper.options and castOptions, so the two lists must stay
							// parallel and equally long.
							if (getPageSize(RefineSearchFragment.this) == 5) {
								// The keyboard is closed before the selection is stored and
								// reported.
								hideKeyboard();
								// The display value comes from getValue, while the key sent to the
								// server comes from the model's getPosition, not from the list
								// index.
								Constants.religion = cacheHelper.options
										.get(position).getValue();
								Constants.serverReligion = cacheHelper.options
										.get(position).getPosition();

								// For example, a tap on position 3 reads the value and key from
								// cacheHelper.options at 3 and castID from castOptions at 3.
								Constants.castID = castOptions.get(position)
										.getPosition();
								
								// The listener is optional. The selection is still stored in
								// Constants when no one is listening.
								if(listener!=null){
									// Constants is written before this call, so a listener that
									// reads Constants sees the new values.
									listener.onValueSelected(refineType,Constants.serverReligion,Constants.religion);
								}
							} else {
								// Types 13 and 118 share hardcoded section lengths. Type 146 reads
								// the lengths from degreeCodeMap instead.
								switch (refineType) {
								// Type 13 falls through, so types 13 and 118 run exactly the same
								// code.
								case 13:
								case 118: {
									// The checkbox is read from the tapped row, not from the
									// model. Its state before the tap decides whether the row is
									// ticked or unticked.
									CheckBox checkBox = (CheckBox) view
											.findViewById(R.id.option_checkbox);

									// A new empty holder is passed to setRangeChecked on every
									// tap. Header taps reuse nothing from the last tap.
									List_Items listItem = new List_Items();
									// Header rows carry the tag "header". Every other row is a
									// selectable degree item and is cast to List_Items below.
									if (view.getTag().equals("header")) {
										// The cast works only because header rows carry the
										// "header" tag. A mismatch between tag and model type
										// would throw here.
										List_Header_Class list_header_class = (List_Header_Class) checkBoxItems
												.get(position);

										// Row 0 is cast to List_Items even on a header tap, so the
										// list must never start with a header.
										List_Items defaultItem = (List_Items) checkBoxItems
												.get(0);
										// Picking any section first unticks the "Any" row, but
										// only when row 0 really is "Any". A list without that row
										// is left alone.
										if (defaultItem.getValue().trim()
												.equalsIgnoreCase("Any"))
											toggleItem(defaultItem,1);

										// each degree header toggles the fixed number of rows below it
										if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Bachelors In Arts / Science / Commerce")) {
											// Each header is followed by exactly this many item
											// rows. lastSectionId keeps that count, and
											// setRangeChecked ticks rows position+1 through
											// position+count. For example, a header at position 20
											// with 12 rows covers rows 21 to 32. If the server
											// list changes, these numbers must change with it.
											lastSectionId = 12;
											// The assignment flips the section flag and passes its
											// new value. A second tap on the same header unticks
											// the range again.
											setRangeChecked(position + 1, 12,
													bachelorArtsChecked = !bachelorArtsChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Bachelors In Engineering / Computers")) {
											// Example: an engineering header at position 30 ticks
											// or unticks rows 31 to 38.
											lastSectionId = 8;
											setRangeChecked(position + 1, 8,
													bachelorEngineeringChecked = !bachelorEngineeringChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Bachelors In Legal")) {
											lastSectionId = 4;
											setRangeChecked(position + 1, 4,
													bachelorLegalChecked = !bachelorLegalChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Bachelors In Management")) {
											lastSectionId = 4;
											setRangeChecked(position + 1, 4,
													bachelorManagementChecked = !bachelorManagementChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Bachelors In Medicine In General / Dental / Surgeon")) {
											lastSectionId = 11;
											setRangeChecked(position + 1, 11,
													bachelorMedicineChecked = !bachelorMedicineChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("DIPLOMA")) {
											lastSectionId = 4;
											setRangeChecked(position + 1, 4,
													diplomaChecked = !diplomaChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Financial Qualification - Icwai / CA / CS/ CFA")) {
											lastSectionId = 5;
											setRangeChecked(position + 1, 5,
													financialQualificationChecked = !financialQualificationChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Higher Secondary / Secondary")) {
											// This section has one row, so only position+1
											// changes.
											lastSectionId = 1;
											setRangeChecked(position + 1, 1,
													higherSecondaryChecked = !higherSecondaryChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Masters In Arts / Science / Commerce")) {
											lastSectionId = 9;
											setRangeChecked(position + 1, 9,
													masterArtsChecked = !masterArtsChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Masters In Engineering / Computers")) {
											lastSectionId = 8;
											setRangeChecked(position + 1, 8,
													masterEngineeringChecked = !masterEngineeringChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Masters In Legal")) {
											lastSectionId = 3;
											setRangeChecked(position + 1, 3,
													masterLegalChecked = !masterLegalChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Masters In Management")) {
											lastSectionId = 6;
											setRangeChecked(position + 1, 6,
													masterManagementChecked = !masterManagementChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Masters In Medicine - General / Dental / Surgeon")) {
											lastSectionId = 6;
											setRangeChecked(position + 1, 6,
													masterMedicineChecked = !masterMedicineChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("PH.D.")) {
											lastSectionId = 1;
											setRangeChecked(position + 1, 1,
													phdChecked = !phdChecked,
													listItem);
										} else if (list_header_class.getHeader_name()
												.equalsIgnoreCase("Service - IAS / IPS / IRS / IES / IFS")) {
											lastSectionId = 6;
											setRangeChecked(position + 1, 6,
													isServiceChecked = !isServiceChecked,
													listItem);
										}
										// These three group headers are tested with separate ifs
										// after the chain. A name that matched above cannot also
										// match here, so at most one range is toggled per tap.
										if (list_header_class.getHeader_name()
												.equalsIgnoreCase("ANY DEGREE")) {
											// The group header covers 13 rows, counted from the
											// row just after it, the same way as the section
											// headers.
											lastSectionId = 13;
											setRangeChecked(position + 1, 13,
													anyChosen = !anyChosen,
													listItem);
										}
										if (list_header_class.getHeader_name()
												.equalsIgnoreCase("PROFESSIONAL DEGREE")) {
											lastSectionId = 7;
											setRangeChecked(position + 1, 7,
													isProfessionalChecked = !isProfessionalChecked,
													listItem);
										}
										if (list_header_class.getHeader_name()
												.equalsIgnoreCase("SPECIFIC DEGREE")) {
											// With 15 rows this is the largest fixed range.
											// Position plus 15 must still be inside the list.
											lastSectionId = 15;
											setRangeChecked(position + 1, 15,
													isSpecificDegreeChecked = !isSpecificDegreeChecked,
													listItem);
										}
									} else {
										// Mode 0 edits this fragment's checkBoxItems. Any other
										// mode edits the static EducationListAdapter.items, which
										// every adapter instance shares.
										if (educationMode == 0) {
											// Header rows never reach this point, because the tag
											// test above sent them to the other branch. So this
											// cast relies on the tag and the model agreeing.
											List_Items mData = (List_Items) checkBoxItems
													.get(position);
											// "Any" is compared after trimming. The second literal
											// is compared as it stands, without trimming.
											if (!mData.getValue().trim()
													.equalsIgnoreCase("Any")
													&& !mData.getValue()
															.equalsIgnoreCase(
																	"Doesn/'t matter")) {
												// The checkbox still shows the state from before
												// this tap. Checked means the user is unticking the
												// row.
												if (checkBox.isChecked()) {
													// resetItem runs before the flag is set on both
													// paths, so the item is cleared before its new state
													// is written back.
													resetItem(mData);

													mData.setChecked(false);
													// The same object is stored back at its index, and
													// notifying the adapter then redraws the row from
													// the list.
													checkBoxItems.set(position,
															mData);
													// The "Any" row is left as it is when a specific
													// degree is unticked, so unticking the last one can
													// leave nothing ticked.
													groupAdapter
															.notifyDataSetChanged();
												} else {

													// Ticking a specific degree always clears "Any"
													// first, so "Any" and specific degrees are never
													// ticked together.
													List_Items defaultItem = (List_Items) checkBoxItems
															.get(0);
													if (defaultItem.getValue()
															.trim()
															.equalsIgnoreCase(
																	"Any"))
														toggleItem(defaultItem,1);

													resetItem(mData);

													mData.setChecked(true);
													checkBoxItems.set(position,
															mData);
													groupAdapter
															.notifyDataSetChanged();
												}
											} else {
												// Unticking "Any" clears only that row. The other
												// rows keep their state.
												if (checkBox.isChecked()) {
													resetItem(mData);
													mData.setChecked(false);
													checkBoxItems.set(position,
															mData);

													groupAdapter
															.notifyDataSetChanged();
												} else {
													// Choosing "Any" or "Doesn't matter" clears every
													// section flag, then rewrites every non-section row.
													// Row 0 ends up ticked and all other rows unticked.
													resetFlags();
													// The size is read once before the loop. The loop
													// only replaces elements with set and never adds or
													// removes, so the size cannot change.
													int total = checkBoxItems
															.size();
													int count = 0;

													// mData is reused as a scratch holder. Each pass
													// copies the current row's fields into it and stores
													// the result of addAllItemsForEducation back at that
													// index. Section rows are skipped, so headers keep
													// their own state.
													while (count < total) {
														// The row is read before mData is overwritten, so
														// copyFields always copies from the list, not from
														// the scratch item.
														EducationItem mData_1 = checkBoxItems
																.get(count);
														if (!mData_1.isSection()) {
															// Only index 0 is ticked. This assumes the "Any" row
															// sits first in the list.
															if (count == 0) {
																mData.setChecked(true);
																// setChecked runs before the copy. The copy must not
																// overwrite the checked flag, or row 0 would not end
																// up ticked.
																OptionUtils.copyFields((List_Items) mData_1,
																		mData);
																// The object that addAllItemsForEducation returns is
																// what is stored, not mData itself.
																checkBoxItems
																		.set(
																				count,
																				mData.addAllItemsForEducation(mData));
															} else {
																mData.setChecked(false);
																OptionUtils.copyFields((List_Items) mData_1,
																		mData);
																checkBoxItems
																		.set(
																				count,
																				mData.addAllItemsForEducation(mData));

															}
														}
														// The counter goes up for section rows too, so it
														// stays equal to the list index. Example: in five
														// rows with a header at index 2, row 0 is ticked,
														// rows 1, 3 and 4 are unticked, and row 2 is left as
														// it was.
														count++;
													}
													// One notify after the loop redraws all rewritten
													// rows at once.
													groupAdapter
															.notifyDataSetChanged();
												}
											}
										} else {
											// The position refers to the shared static list, not
											// to checkBoxItems. The two lists can differ in length
											// and order.
											List_Items educationItem = (List_Items) EducationListAdapter.items.get(position);
											if (!educationItem.getValue()
													.trim()
													.equalsIgnoreCase("Any")
													&& !educationItem
															.getValue()
															.equalsIgnoreCase(
																	"Doesn/'t matter")) {
												if (checkBox.isChecked()) {
													resetItem(educationItem);

													educationItem
															.setChecked(false);
													// The write goes to the static list, so every
													// adapter built on EducationListAdapter.items sees
													// the change.
													EducationListAdapter.items.set(
															position,
															educationItem);
													groupAdapter
															.notifyDataSetChanged();
												} else {
													// Row 0 of the shared list must be an item, not a
													// header, for this cast to work.
													List_Items defaultItem = (List_Items) EducationListAdapter.items
															.get(0);

													// If the shared list has no leading "Any", the "Any"
													// row of checkBoxItems is cleared instead. Mode 0
													// passes 1 to toggleItem and this list passes 0.
													if (defaultItem.getValue()
															.trim()
															.equalsIgnoreCase(
																	"Any"))
														toggleItem(defaultItem,0);
													else {
														List_Items defaultItemGeneral = (List_Items) checkBoxItems
																.get(0);
														if (defaultItemGeneral
																.getValue()
																.trim()
																.equalsIgnoreCase(
																		"Any"))
															toggleItem(defaultItemGeneral,1);
													}

													// The "Any" clearing above happens first, so a tick
													// never leaves "Any" and a specific degree ticked at
													// the same moment.
													resetItem(educationItem);

													educationItem
															.setChecked(true);
													EducationListAdapter.items.set(
															position,
															educationItem);
													groupAdapter
															.notifyDataSetChanged();
												}
											} else {
												if (checkBox.isChecked()) {
													resetItem(educationItem);

													educationItem
															.setChecked(false);
													EducationListAdapter.items.set(
															position,
															educationItem);
													groupAdapter
															.notifyDataSetChanged();
												} else {
													// In the shared-list mode, both lists are reset. The
													// static list is rewritten first, then
													// checkBoxItems.
													resetFlags();
													// The first pass walks the shared static list and
													// uses its own size, which can differ from
													// checkBoxItems.
													int total = EducationListAdapter.items
															.size();

													int count = 0;

													while (count < total) {
														// educationItem is reused as the scratch holder in
														// both passes. Its key and value are overwritten on
														// each row.
														EducationItem mData_1 = EducationListAdapter.items
																.get(count);
														if (!mData_1.isSection()) {
															if (count == 0) {
																educationItem
																		.setChecked(true);
																OptionUtils.copyFields((List_Items) mData_1,
																		educationItem);
																EducationListAdapter.items
																		.set(count,
																				educationItem
																						.addAllItemsForEducation(educationItem));
															} else {
																educationItem
																		.setChecked(false);
																OptionUtils.copyFields((List_Items) mData_1,
																		educationItem);
																EducationListAdapter.items
																		.set(count,
																				educationItem
																						.addAllItemsForEducation(educationItem));

															}
														}
														count++;
													}

													// In the second pass, row 0 of checkBoxItems is
													// forced to key "0" and value "Any" instead of being
													// copied. This keeps the general list's default row
													// fixed whatever the shared list held at index 0.
													total = checkBoxItems
															.size();

													// The counter must go back to zero before the second
													// pass over checkBoxItems.
													count = 0;

													while (count < total) {
														EducationItem mData_1 = checkBoxItems
																.get(count);
														if (!mData_1.isSection()) {
															// Row 0 here gets no copyFields call. Its fields are
															// whatever the scratch item still holds, plus the
															// fixed key and value written next.
															if (count == 0) {
																educationItem
																		.setChecked(true);

																// This key and value are written onto the scratch
																// item before it is stored, so the stored row always
																// reads "0"/"Any".
																educationItem
																		.setKey("0");
																// Set right after the key, so both are in place
																// before the item is stored at index 0.
																educationItem
																		.setValue("Any");
																checkBoxItems
																		.set(count,
																				educationItem
																						.addAllItemsForEducation(educationItem));
															} else {
																educationItem
																		.setChecked(false);
																// Rows other than 0 copy their own fields in, as in
																// the first pass.
																OptionUtils.copyFields((List_Items) mData_1,
																		educationItem);
																checkBoxItems
																		.set(count,
																				educationItem
																						.addAllItemsForEducation(educationItem));

															}
														}
														count++;
													}

													// One notify covers both lists, because the same
													// adapter shows the rows.
													groupAdapter
															.notifyDataSetChanged();
												}
											}

										}
									}
								}
									// Ends the shared branch for types 13 and 118, so type 146
									// code never runs for them.
									break;
								// Section lengths come from degreeCodeMap, keyed by the exact
								// header name. A header missing from the map only unticks "Any"
								// and changes nothing else.
								case 146: {
									// The row checkbox is looked up the same way as for types 13
									// and 118.
									CheckBox checkBox = (CheckBox) view
											.findViewById(R.id.option_checkbox);

									List_Items listItem = new List_Items();
									// Header and item rows are told apart by the row view's tag,
									// not by the model's isSection.
									if (view.getTag().equals("header")) {
										List_Header_Class list_header_class = (List_Header_Class) checkBoxItems
												.get(position);

										// As in the other branch, "Any" is unticked on every
										// header tap, even one whose name is not in degreeCodeMap.
										List_Items defaultItem = (List_Items) checkBoxItems
												.get(0);
										if (defaultItem.getValue().trim()
												.equalsIgnoreCase("Any"))
											toggleItem(defaultItem,1);

										// Here the header row keeps its own checked state instead
										// of a field flag. That state is flipped first and then
										// passed down, so the header and its rows stay in step.
										if (degreeCodeMap
												.containsKey(list_header_class
														.getHeader_name())) {

											((List_Header_Class) checkBoxItems
													.get(position))
													.setChecked(!((List_Header_Class) checkBoxItems
															.get(position))
															.isChecked());

											// The map value is the number of rows under the
											// header, used the same way as the fixed counts for
											// types 13 and 118.
											lastSectionId = degreeCodeMap
													.get(list_header_class
															.getHeader_name());
											// The range starts after the header. Example: if
											// degreeCodeMap held "DIPLOMA" → 4 and that header sat
											// at 40, rows 41 to 44 take the header's new state.
											setRangeChecked(position + 1,
													lastSectionId,
													((List_Header_Class) checkBoxItems
															.get(position))
															.isChecked(),
													listItem);
										}
									} else {
										// From here on, item taps follow the same rules as for
										// types 13 and 118: educationMode chooses the list, and
										// "Any" is kept exclusive.
										if (educationMode == 0) {
											List_Items mData = (List_Items) checkBoxItems
													.get(position);
											if (!mData.getValue().trim()
													.equalsIgnoreCase("Any")
													&& !mData.getValue()
															.equalsIgnoreCase(
																	"Doesn/'t matter")) {
												if (checkBox.isChecked()) {
													resetItem(mData);

													mData.setChecked(false);
													checkBoxItems.set(position,
															mData);
													groupAdapter
															.notifyDataSetChanged();
												} else {

													List_Items defaultItem = (List_Items) checkBoxItems
															.get(0);
													if (defaultItem.getValue()
															.trim()
															.equalsIgnoreCase(
																	"Any"))
														toggleItem(defaultItem,1);

													resetItem(mData);

													mData.setChecked(true);
													checkBoxItems.set(position,
															mData);
													groupAdapter
															.notifyDataSetChanged();
												}
											} else {
												if (checkBox.isChecked()) {
													resetItem(mData);
													mData.setChecked(false);
													checkBoxItems.set(position,
															mData);

													groupAdapter
															.notifyDataSetChanged();
												} else {
													// Clearing the section flags also affects the toggle
													// memory of types 13 and 118, since they share the
													// same fields.
													resetFlags();
													int total = checkBoxItems
															.size();
													int count = 0;

													while (count < total) {
														EducationItem mData_1 = checkBoxItems
																.get(count);
														if (!mData_1.isSection()) {
															if (count == 0) {
																mData.setChecked(true);
																OptionUtils.copyFields((List_Items) mData_1,
																		mData);
																checkBoxItems
																		.set(
																				count,
																				mData.addAllItemsForEducation(mData));
															} else {
																mData.setChecked(false);
																OptionUtils.copyFields((List_Items) mData_1,
																		mData);
																checkBoxItems
																		.set(
																				count,
																				mData.addAllItemsForEducation(mData));

															}
														}
														count++;
													}
													groupAdapter
															.notifyDataSetChanged();
												}
											}
										} else {
											// In shared-list mode the tapped position is read from
											// the static list, as in the branch for types 13 and
											// 118.
											List_Items educationItem = (List_Items) EducationListAdapter.items.get(position);
											if (!educationItem.getValue()
													.trim()
													.equalsIgnoreCase("Any")
													&& !educationItem
															.getValue()
															.equalsIgnoreCase(
																	"Doesn/'t matter")) {
												if (checkBox.isChecked()) {
													resetItem(educationItem);

													educationItem
															.setChecked(false);
													EducationListAdapter.items.set(
															position,
															educationItem);
													groupAdapter
															.notifyDataSetChanged();
												} else {
													List_Items defaultItem = (List_Items) EducationListAdapter.items
															.get(0);

													if (defaultItem.getValue()
															.trim()
															.equalsIgnoreCase(
																	"Any"))
														toggleItem(defaultItem,0);
													else {
														List_Items defaultItemGeneral = (List_Items) checkBoxItems
																.get(0);
														if (defaultItemGeneral
																.getValue()
																.trim()
																.equalsIgnoreCase(
																		"Any"))
															toggleItem(defaultItemGeneral,1);
													}

													resetItem(educationItem);

													educationItem
															.setChecked(true);
													EducationListAdapter.items.set(
															position,
															educationItem);
													groupAdapter
															.notifyDataSetChanged();
												}
											} else {
												if (checkBox.isChecked()) {
													resetItem(educationItem);

													educationItem
															.setChecked(false);
													EducationListAdapter.items.set(
															position,
															educationItem);
													groupAdapter
															.notifyDataSetChanged();
												} else {
													// As above, both lists are rewritten: the static
													// list first, then checkBoxItems with row 0 forced
													// to "0"/"Any".
													resetFlags();
													int total = EducationListAdapter.items
															.size();

													int count = 0;

													while (count < total) {
														EducationItem mData_1 = EducationListAdapter.items
																.get(count);
														if (!mData_1.isSection()) {
															if (count == 0) {
																educationItem
																		.setChecked(true);
																OptionUtils.copyFields((List_Items) mData_1,
																		educationItem);
																EducationListAdapter.items
																		.set(count,
																				educationItem
																						.addAllItemsForEducation(educationItem));
															} else {
																educationItem
																		.setChecked(false);
																OptionUtils.copyFields((List_Items) mData_1,
																		educationItem);
																EducationListAdapter.items
																		.set(count,
																				educationItem
																						.addAllItemsForEducation(educationItem));

															}
														}
														count++;
													}

													total = checkBoxItems
															.size();

													// Reset to zero for the second pass over the general
													// list.
													count = 0;

													while (count < total) {
														EducationItem mData_1 = checkBoxItems
																.get(count);
														if (!mData_1.isSection()) {
															if (count == 0) {
																educationItem
																		.setChecked(true);

																educationItem
																		.setKey("0");
																educationItem
																		.setValue("Any");
																checkBoxItems
																		.set(count,
																				educationItem
																						.addAllItemsForEducation(educationItem));
															} else {
																educationItem
																		.setChecked(false);
																OptionUtils.copyFields((List_Items) mData_1,
																		educationItem);
																checkBoxItems
																		.set(count,
																				educationItem
																						.addAllItemsForEducation(educationItem));

															}
														}
														count++;
													}

													groupAdapter
															.notifyDataSetChanged();
												}
											}

										}
									}
								}
									break;
								// Other refine types ignore taps in multi-choice mode.
								default:
									break;
								}

							}
						}
					});

			// After an error the container becomes the tap target. Tapping it shows the progress
			// bar and repeats the last request.
			containerLayout.setOnClickListener(new View.OnClickListener() {
				// retry loading after an error
				@Override
				public void onClick(View view) {
					// The bar is looked up through getProgressBar, not read from the field.
					ProgressBar mProgressDialog = getProgressBar(RefineSearchFragment.this);
					// It is shown before the request is repeated, so the user sees loading while
					// waiting.
					mProgressDialog.setVisibility(View.VISIBLE);
					// Repeats the last request. Its result comes back through the
					// ApiResponseListener methods.
					retryRequest(RefineSearchFragment.this);
				}
			});

			// The returned view is the root inflated above, with all listeners set.
			return view;
		}

		/**
		 * Both the dialog and the inline progress bar are hidden. The container is shown so a tap
		 * can trigger the retry above.
		 */
		@Override
		public void onReceiveError(int errorCode, String message) {
			// The dialog is cancelled through the shared utility, which looks it up by activity.
			CommonUtilities.getInstance().cancelProgressDialog(getActivity());
			progressBar.setVisibility(View.GONE);
			// Shown, not hidden, so the whole area can be tapped for the retry set up in
			// onCreateView.
			containerLayout.setVisibility(View.VISIBLE);
		}

		/**
		 * A spinner adapter that shows each model's value as text. Both the closed spinner and its
		 * dropdown use the same layout.
		 */
		public class CheckBoxDropAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
			/**
			 * The same list given to the ArrayAdapter, so positions index both in the same way.
			 */
			public ArrayList<RefineSearchCheckBox_ModelClass> items;
			public CheckBoxDropAdapter(Context appContext, int textViewResourceId,
									   ArrayList<RefineSearchCheckBox_ModelClass> objects) {
				// The resource id goes to the base adapter, but buildView inflates its own layout
				// and does not use it.
				super(appContext, textViewResourceId, objects);
				this.items = objects;
			}

			/**
			 * A new row is inflated on every call, and convertView is not reused. When the
			 * fragment is not attached, no view is built and null is returned.
			 */
			public View buildView(int position, View convertView, ViewGroup parent) {

				// It stays null when the fragment has no activity.
				View v = null;
				// The inflater comes from the host activity, so it exists only while the fragment
				// is attached.
				if (getActivity() != null) {

					// Inflated with its parent for layout params but not attached, because the
					// spinner adds the row itself.
					v = getActivity().getLayoutInflater()
							.inflate(R.layout.spinner_item, parent, false);

					// The text view's name is used as it stands. It simply shows the model's
					// value.
					TextView familySituation = (TextView) v
							.findViewById(R.id.spinner_item_text);

					// The position must be within items, which is the same list passed to the
					// ArrayAdapter.
					familySituation.setText(items.get(position).getValue());

				}

				return v;
			}

			/**
			 * The dropdown rows are built the same way as the closed spinner's row.
			 */
			@Override
			public View getDropDownView(int position, View convertView,
					@NonNull ViewGroup parent) {

				// The position and parent are passed on unchanged.
				return buildView(position, convertView, parent);
			}

			/**
			 * The closed spinner shows the selected row using the same builder.
			 */
			@Override @NonNull
			public View getView(int position, View convertView,
					@NonNull ViewGroup parent) {

				return buildView(position, convertView, parent);
			}
		}

}
