/*
 * Shows a refine-search panel with either a checkable option list or a pair of from/to spinners,
 * chosen by the integer refineType passed in the fragment arguments. onCreateView binds the views.
 * onActivityCreated then reads the arguments, picks default and starting values from static
 * Constants, and either fills the list or calls loadDataForType, before wiring both spinners. A
 * from-spinner selection rebuilds the to-spinner's items and moves it three entries ahead. A
 * to-spinner selection records the choice in fields or static Constants positions, and a text
 * watcher filters whichever list adapter is active.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.brinora.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.util.ArrayList;

public class RefineSearchFragment extends Fragment implements ApiResponseListener, View.OnClickListener  {
	
	public Context context;

	public ListView lv_listitems;
	public ArrayList<String> heightList;
	public ArrayList<String> ageList;
	public RefineListAdapter mCacheHelper;
	public EditText et_search_box;
	public TextView tv_refine_title;
	public ProgressBar refineprogeress;
	public EducationListAdapter mGroupAdapter;
   	public LinearLayout filterLayout;

	/**
	 * Read from the arguments; decides which list or spinner rules apply, with 1 and 1001 treated
	 * as ages, 2 and 1002 as heights and 131 as income.
	 */
	public int refineType;
	public Spinner spn_fromItem;
	public Spinner spn_toItem;
	public String savedValue2;
	public CheckBoxAdapter bachelorAdapter;
	public StringAdapter stringAdapter;
	public int defaultAge;
	public RefineSearchCheckBox_ModelClass selectedModel;
	public ArrayList<RefineSearchCheckBox_ModelClass> tempItems,allOptions,castOptions,heightOptions;
	public CheckBoxDropAdapter incomeAdapter;
	/**
	 * Counts each income from-selection handled by the from-spinner listener; nothing shown reads
	 * it back.
	 */
	public int changeCount;
	/**
	 * While true, the next income from-selection restores the stored Constants.toIncomeSpinnerPos
	 * instead of applying the plus-three rule; any to-spinner selection for type 131 clears it.
	 */
	public boolean isFirstLoad;
	public String selectedIds,defaultLabel, fromAge;
	public int incomeSpinnerIndex;
	public boolean  drinkingSelected;
	public String fromSource;



	/**
	 * Implemented by the host context (picked up in onAttach) or supplied through
	 * setOnRefineListener.
	 */
	public interface SelectionListener{
		void onValueSelected(int refineType, String selecteditems, String selectednames);
		void onCategorySelected(int refineType);
	}

	public SelectionListener mListener;

	@Override
	public void onClick(View v) {
	}



	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The views bound here are used by onActivityCreated, which runs later and assumes they
		// are already non-null.
		View view = inflater.inflate(R.layout.refine_search_fragment, container, false);
		tv_refine_title = view.findViewById(R.id.title_text);
		et_search_box = view.findViewById(R.id.search_edit);
		lv_listitems = view.findViewById(R.id.options_list);
		spn_fromItem = view.findViewById(R.id.degree_spinner);
		spn_toItem = view.findViewById(R.id.secondary_spinner);
		filterLayout = view.findViewById(R.id.options_layout);
		refineprogeress = view.findViewById(R.id.progress_bar);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Bundle args = getArguments();
		if(args != null) {
			// The argument key is itself a string resource, so the caller must put the value under
			// the same resource text.
			refineType = args.getInt(getString(R.string.refinetype));
			selectedIds = args.getString("selectedKey");
			defaultLabel = args.getString("gothramLabel");
			// A missing "from" argument becomes an empty string, so later code can compare
			// fromSource without a null check.
			fromSource = args.getString("from")!=null?getArguments().getString("from"):"";

		}
		// For community id "2000" (ignoring case), gender "1" gives 35 and "2" gives 40; otherwise
		// they give 18 and 21. Any other gender value leaves defaultAge at its field default of 0.
		if(SharedPreferenceData.getInstance().getDataInSharedPreferences(getActivity(), "Community_Id").equalsIgnoreCase("2000")){
			if(Constants.USER_GENDER.equalsIgnoreCase("1"))
				defaultAge = 35;
			else if (Constants.USER_GENDER.equalsIgnoreCase("2"))
				defaultAge = 40;
		}else {
			if (Constants.USER_GENDER.equalsIgnoreCase("1"))
				defaultAge = 18;
			else if (Constants.USER_GENDER.equalsIgnoreCase("2"))
				defaultAge = 21;
		}
		// Type 1 starts from the Constants.fromAge/toAge pair, and every other type starts from
		// the keySearch pair; both are trimmed before use.
		fromAge= (refineType == 1)? Constants.fromAge.trim():Constants.keySearchFromAge.trim();
		savedValue2 = (refineType == 1)? Constants.toAge.trim():Constants.keySearchToAge.trim();
		if(refineType == 150 || refineType == 152 || refineType == 1004){
			// These view fields are bound in onCreateView; for these three types the list shows
			// three fixed options and the spinners are not filled.
			refineprogeress.setVisibility(View.GONE);
			filterLayout.setVisibility(View.GONE);
			lv_listitems.setVisibility(View.VISIBLE);
			allOptions = new ArrayList<>();
			// contains is a substring test on the whole id string, so selectedIds "12" marks
			// options 1 and 2 as checked and leaves 0 unchecked.
			allOptions.add(new RefineSearchCheckBox_ModelClass("0", getString(R.string.NoBar),selectedIds.contains("0")));
			allOptions.add(new RefineSearchCheckBox_ModelClass("1", getString(R.string.VolumeBar),selectedIds.contains("1")));
			allOptions.add(new RefineSearchCheckBox_ModelClass("2", getString(R.string.Occasionallybar),selectedIds.contains("2")));
			// castOptions and allOptions now refer to the same list object, so a change through
			// one is seen through the other.
			castOptions = allOptions;
			mCacheHelper = new RefineListAdapter(getActivity(),refineType,castOptions);
			lv_listitems.setAdapter(mCacheHelper);
		} else {
			loadDataForType();
		}
		spn_fromItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// The from-spinner rules below run only when getResultCount returns something
				// other than 0, because then incomeSpinnerIndex is not 1.
				incomeSpinnerIndex = getResultCount(RefineSearchFragment.this)+1;
				switch (refineType){
					case 1:
					case 1001:
						if(incomeSpinnerIndex!=1) {
							fromAge = String.valueOf(spn_fromItem.getSelectedItem());
							fillHeightList();
							stringAdapter = new StringAdapter(getActivity(), R.layout.custom_simple_spinner_item, heightList);
							spn_toItem.setAdapter(stringAdapter);
							// The to-spinner jumps to the age three places after the chosen one.
							// For example, with 10 ages and position 2, it selects the value at
							// index 5. The last three positions leave the to-selection alone.
							if (position < ageList.size() - 3) {
								spn_toItem.setSelection(CommonUtilities.getInstance().getSeletctedValues(spn_toItem, (String) spn_fromItem.getItemAtPosition(position + 3)));
							}
						}
						break;
					case 2:
					case 1002:
						if(incomeSpinnerIndex!=1) {
							Constants.fromHeightSpinnerPos = position;
							fillItemList(position);
							bachelorAdapter = new CheckBoxAdapter(getActivity(), R.layout.custom_simple_spinner_item, heightOptions);
							spn_toItem.setAdapter(bachelorAdapter);
							// The value three places ahead is taken from allOptions and then
							// located inside the rebuilt heightOptions, so the two lists may
							// differ in length.
							if (position < allOptions.size() - 3) {
								spn_toItem.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(heightOptions, allOptions.get(position + 3).getValue()));
							}
						}
						break;
					default:
						try {
							// Only type 131 is handled here; any other type reaching the default
							// branch does nothing.
							if(refineType == 131 && incomeSpinnerIndex!=1) {
								Constants.fromIncomeSpinnerPos = position;
								fillSubItemList(position);
								incomeAdapter = new CheckBoxDropAdapter(getActivity(), R.layout.custom_simple_spinner_item, tempItems);
								spn_toItem.setAdapter(incomeAdapter);
								// On the first income selection, the stored to-position is
								// restored. For example, if Constants.toIncomeSpinnerPos is 5, the
								// to-spinner shows tempItems entry 5.
								if (isFirstLoad) {
									isFirstLoad = false;
									spn_toItem.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(tempItems, tempItems.get(Constants.toIncomeSpinnerPos).getValue()));
								} else if (position < allOptions.size() - 3) {
									spn_toItem.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(tempItems, allOptions.get(position + 3).getValue()));
								} else {
									// Near the end of the list, the to-spinner falls back to the
									// last option, and that index is also saved in
									// Constants.toIncomeSpinnerPos.
									Constants.toIncomeSpinnerPos = allOptions.size() - 1;
									spn_toItem.setSelection(CommonUtilities.getInstance().getSeletctedValuesForHeight(tempItems, allOptions.get(Constants.toIncomeSpinnerPos).getValue()));
								}
								changeCount++;
							}
						} catch (Exception e) {
							// Any exception from the income rebuild, such as an index outside
							// tempItems, is logged and the selection is otherwise ignored.
							ExceptionTrack.getInstance().TrackLog(e);
						}
						break;
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
				// With a page size of 1 and nothing selected, fromAge falls back to the string
				// "4".
				if(getPageSize(RefineSearchFragment.this) == 1)  fromAge = String.valueOf(4);
			}

		});

		spn_toItem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
				// For page size 1 or type 1001, the to-value is kept as the spinner's displayed
				// text rather than as a position.
				if (getPageSize(RefineSearchFragment.this) == 1 || refineType == 1001) {
					savedValue2 = String.valueOf(spn_toItem.getSelectedItem());
				} else {
					switch (refineType){
						case 2:
						case 1002:
							// The height to-position is stored in the static Constants field in
							// both branches, so the list size does not change the result.
							if(heightOptions.size()>0)
								Constants.toHeightSpinnerPos=position;
							else
								Constants.toHeightSpinnerPos=position;
							break;
						case 131:
							// A manual to-selection ends the first-load state, so later
							// from-changes use the plus-three rule instead of restoring the saved
							// income position.
							isFirstLoad = false;
							if(tempItems.size()>0)
								Constants.toIncomeSpinnerPos=position;
							else
								Constants.toIncomeSpinnerPos=position;
							break;
					}
				}
			}
			@Override
			public void onNothingSelected(AdapterView<?> parentView) {

			}

		});

	}

	/**
	 * Renders plain strings. Like the two adapters below, it inflates a fresh row on every call
	 * instead of reusing convertView, and returns null once the fragment is detached from its
	 * activity.
	 */
	public class StringAdapter extends ArrayAdapter<String> {
		public ArrayList<String> items;


		public StringAdapter(Context context, int textViewResourceId,
					  ArrayList<String> items) {
			super(context, textViewResourceId, items);
			this.items = items;

		}

		@Override
		@NonNull
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			return buildView(position,convertView,parent);
		}

		@Override
		public View getDropDownView(
				int position,
				View convertView,
				@NonNull ViewGroup parent
		) {
			return buildView(position,convertView,parent);
		}

		public View buildView(int position, View convertView, ViewGroup parent) {
			if(getActivity()!=null) {
				LayoutInflater inflater = getActivity().getLayoutInflater();
				View view = inflater.inflate(R.layout.custom_simple_spinner_item, parent, false);
				TextView spinnerTextValue = view.findViewById(R.id.text1);
				spinnerTextValue.setText(items.get(position));
				return view;
			}
			return null;
		}
	}

	/**
	 * Renders each option's getValue text; it is used for the income to-spinner over tempItems.
	 */
	public class CheckBoxDropAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
		public ArrayList<RefineSearchCheckBox_ModelClass> items;


		public CheckBoxDropAdapter(Context context, int textViewResourceId,
							ArrayList<RefineSearchCheckBox_ModelClass> items) {
			super(context, textViewResourceId, items);
			this.items = items;

		}

		@Override
		@NonNull
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			return buildView(position,convertView,parent);
		}

		@Override
		public View getDropDownView(
				int position,
				View convertView,
				@NonNull  ViewGroup parent
		) {
			return buildView(position,convertView,parent);
		}

		public View buildView(int position, View convertView, ViewGroup parent) {
			if(getActivity()!=null) {
				LayoutInflater inflater = getActivity().getLayoutInflater();
				View view = inflater.inflate(R.layout.custom_simple_spinner_item, parent, false);
				TextView spinnerTextValue = view.findViewById(R.id.text1);
				spinnerTextValue.setText(items.get(position).getValue());
				return view;
			}
			return null;
		}
	}
	/**
	 * Renders each option's getValue text; it is used for the height to-spinner over
	 * heightOptions.
	 */
	public class CheckBoxAdapter extends ArrayAdapter<RefineSearchCheckBox_ModelClass> {
		public ArrayList<RefineSearchCheckBox_ModelClass> items;


		public CheckBoxAdapter(Context context, int textViewResourceId,
						ArrayList<RefineSearchCheckBox_ModelClass> items) {
			super(context, textViewResourceId, items);
			this.items = items;

		}

		@Override
		@NonNull
		public View getView(int position, View convertView, @NonNull ViewGroup parent) {
			return buildView(position,convertView,parent);
		}

		@Override
		public View getDropDownView(
				int position,
				View convertView,
				@NonNull ViewGroup parent
		) {
			return buildView(position,convertView,parent);
		}

		public View buildView(int position, View convertView, ViewGroup parent) {
			if(getActivity()!=null) {
				LayoutInflater inflater = getActivity().getLayoutInflater();
				View view = inflater.inflate(R.layout.custom_simple_spinner_item, parent, false);
				TextView spinnerTextValue = view.findViewById(R.id.text1);
				spinnerTextValue.setText(items.get(position).getValue());
				return view;
			}
			return null;
		}
	}

	/**
	 * The watcher applies only to the EditText passed in and sends the typed text to one of two
	 * adapters, depending on the page size and refineType.
	 */
	public final void addSearchTextWatcher(final EditText searchView) {
		searchView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// For page size 13 or types 118 and 146, all whitespace is stripped before
				// filtering. For example, " B Tech " filters as "BTech".
				if(getPageSize(RefineSearchFragment.this) == 13 || refineType == 118 || refineType == 146 ){
					String searchtext = searchView.getText().toString().trim();
					searchtext = searchtext.replaceAll("\\s", "");
					mGroupAdapter.getFilter().filter(searchtext);
 				} else {
					// Other types filter the cached list with the raw text; if no list adapter has
					// been created yet, typing is ignored.
					if(mCacheHelper!=null)
						mCacheHelper.getFilter().filter(s.toString());

				}
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}

		});

	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
		// The host becomes the listener only if it implements SelectionListener; otherwise any
		// listener already set is kept.
		if (context instanceof SelectionListener) {
			mListener = (SelectionListener) context;
		}
	}


	/*
	 * set on refine list item select caller callback
	 */
	public void setOnRefineListener(SelectionListener refineSearchListener) {
		// A null argument is ignored, so a listener already set cannot be cleared this way.
		// Whichever of this call and onAttach runs last decides mListener.
		if(refineSearchListener!=null) {
			mListener = refineSearchListener;
		}
	}

	// Shows the search box for long lists, otherwise a title with the category
	public final void updateSearchVisibility(ArrayList<RefineSearchCheckBox_ModelClass> statesVos, String searchCategory) {
		// Lists under 10 items hide the search box and show the formatted title. For example, 9
		// items gives a title and 10 items gives a search box with the category as its hint.
		if (statesVos.size() < 10) {
 			et_search_box.setVisibility(View.GONE);
			tv_refine_title.setVisibility(View.VISIBLE);
			tv_refine_title.setText(String.format(getString(R.string.Selectwhichorganization), searchCategory));
			lv_listitems.setVisibility(View.VISIBLE);
		} else {
			et_search_box.setVisibility(View.VISIBLE);
			lv_listitems.setVisibility(View.VISIBLE);
			et_search_box.setHint(searchCategory);
		}
	}


	public final void setSelectedItem(RefineSearchCheckBox_ModelClass selectedKey) {
		// selectedModel must already be set. It is updated in place rather than replaced, so every
		// holder of the same object sees the new position and value marked as selected.
		selectedModel.position = selectedKey.getPosition();
		selectedModel.value = selectedKey.getValue();
		selectedModel.selected = true;
	}
}
