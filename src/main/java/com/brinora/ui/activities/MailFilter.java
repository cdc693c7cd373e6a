/*
 * Runs a filter screen for mail lists: the SelectedFrom and SelectedPos extras choose which option
 * labels fill a multi-choice list, SelectedFrom 0 giving the RECEIVED labels and 1 the SENT
 * labels. The user's picks live in checkedItems, keyed by list row with the label as value, plus a
 * 999 entry for the filtered-message checkbox. The row-click, checkbox and reset handlers keep
 * that map and the list's checked rows in step, and "ALL" always stands alone. Apply checks the
 * map, works out a "from" code and returns both with RESULT_OK. Back returns RESULT_CANCELED with
 * no data.
 */
package com.brinora.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brinora.ResourceIds;
import com.brinora.ResourceIds.DrawableIds;
import com.brinora.ResourceIds.Ids;
import com.brinora.helpers.CustomButton;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.FirebaseAnalyticsOperation;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.CheckableTextView;
import androidx.appcompat.app.ActionBar;

/**
 * This class responsible to manage filter options of messages.
 *
 */
public class MailFilter extends BaseScreenActivity {

    /**
     * Set to a string resource picked by the tab branch in onCreate and passed as the label of
     * every sendFATrack call. It stays null when no branch matches.
     */
    String title;  // Used for tracking
    private ArrayAdapter filterAdapter;
    private ListView filterList;
    // Key 999 holds the filtered-message checkbox state: "3" when checked, "0" otherwise.
    private HashMap<Integer, String> checkedItems;
    private LinearLayout filteredMessageLayout, contactFilterLayout;
    private CheckBox filteredMessageCheckBox;
    private TextView partnerPrefLink;
    /**
     * Result code put in the "from" extra on apply; it stays "" when none of the apply branches
     * match.
     */
    private String from = "";
    /**
     * Both are read from the launching intent and together pick the option set; for example
     * SelectedFrom 1 with SelectedPos 2 gives INTEREST SENT and MESSAGE SENT.
     */
    private int selectedPos = 0, selectedFrom = 0;
    private ArrayList<String> filterOptions = new ArrayList<>();
    private CustomButton applyButton;
    /**
     * Starts false, so the branches below that need it true are taken only if it is changed.
     */
    private boolean secondaryMode = false;
    private Toolbar toolbar;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The result is set after super.onBackPressed, so the caller sees RESULT_CANCELED and an empty
     * intent, meaning no filter change.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent();
        setResult(RESULT_CANCELED, intent);
        finish();

    }

    /**
     * The inflated menu carries the reset item that onOptionsItemSelected handles as
     * action_reset_filter.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(ResourceIds.MenuIds.mail_filter_menu, menu);
        return true;
    }

    /**
     * All setup is inside one try block: if any step throws, for example when getExtras returns
     * null for an intent with no extras, the exception is logged and the remaining views and
     * listeners are not set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(ResourceIds.LayoutIds.activity_mail_filter);
            toolbar = findViewById(Ids.toolbar);
            setSupportActionBar(toolbar);
            ActionBar ab = getSupportActionBar();
            ab.setHomeButtonEnabled(true);
            ab.setDisplayHomeAsUpEnabled(true);
            ab.setHomeAsUpIndicator(DrawableIds.ic_back_arrow);
            ab.setTitle("FILTERS");
            filterList = findViewById(Ids.filter_list);
            applyButton = findViewById(Ids.apply_button);
            contactFilterLayout = findViewById(Ids.contact_filter_layout);

            filteredMessageCheckBox = findViewById(Ids.filtered_message_checkbox);
            partnerPrefLink = findViewById(Ids.partner_pref_link);
            filteredMessageLayout = findViewById(Ids.filtered_message_layout);

            Bundle bundle = getIntent().getExtras();
            selectedFrom = bundle.getInt("SelectedFrom", 0);
            selectedPos = bundle.getInt("SelectedPos", 0);
            // Earlier picks arrive as a serialized map; a missing map becomes an empty one so the
            // code below can call get and put without null checks.
            checkedItems = (HashMap<Integer, String>) bundle.getSerializable("CheckedItems");
            if (null == checkedItems) {
                checkedItems = new HashMap<>();
            }

            // Hidden by default; only the received-all branch below can make it visible, and only
            // when showContactFilter allows it.
            contactFilterLayout.setVisibility(View.GONE);
            // With secondaryMode false this chain reduces to SelectedFrom 0 or 1 with SelectedPos
            // 0 to 3. Any other pair leaves filterOptions empty, so the list has no rows.
            if ((selectedFrom == 0 && selectedPos == 0) || (secondaryMode && selectedFrom == 0 && selectedPos == 1)) {
                if (!secondaryMode) {
                    filterOptions.add("ALL");
                    filterOptions.add("INTEREST RECEIVED");
                    filterOptions.add("MESSAGE RECEIVED");
                    filterOptions.add("REQUEST RECEIVED");
                } else if (selectedPos == 0) {
                    filterOptions.add("INTEREST RECEIVED");
                    filterOptions.add("REQUEST RECEIVED");
                } else {
                    filterOptions.add("MESSAGE RECEIVED");
                }
                title = getResources().getString(ResourceIds.StringIds.received_all_title);
                contactFilterLayout.setVisibility(CommonUtilities.getInstance().showContactFilter() ? View.VISIBLE : View.GONE);
                // The checkbox is restored from the 999 entry: "3" means checked, and any other
                // value or no entry means unchecked.
                if (null != checkedItems.get(999) && checkedItems.containsKey(999) && checkedItems.get(999).equalsIgnoreCase("3")) {
                    filteredMessageCheckBox.setChecked(true);
                } else {
                    filteredMessageCheckBox.setChecked(false);
                }
            } else if ((selectedFrom == 0 && selectedPos == 1) || (secondaryMode && selectedFrom == 0 && selectedPos == 2)) {
                filterOptions.add("INTEREST RECEIVED");
                title = getResources().getString(ResourceIds.StringIds.received_interest_title);
            } else if ((selectedFrom == 0 && selectedPos == 2) || (secondaryMode && selectedFrom == 0 && selectedPos == 3)) {
                filterOptions.add("INTEREST RECEIVED");
                filterOptions.add("MESSAGE RECEIVED");
                title = getResources().getString(ResourceIds.StringIds.received_interest_message_title);
            } else if ((selectedFrom == 0 && selectedPos == 3) || (secondaryMode && selectedFrom == 0 && selectedPos == 4)) {
                filterOptions.add("MESSAGE RECEIVED");
                filterOptions.add("REQUEST RECEIVED");
                title = getResources().getString(ResourceIds.StringIds.received_message_request_title);
            } else if (selectedFrom == 1 && selectedPos == 0) {
                filterOptions.add("ALL");
                filterOptions.add("INTEREST SENT");
                filterOptions.add("MESSAGE SENT");
                filterOptions.add("REQUEST SENT");
                title = getResources().getString(ResourceIds.StringIds.sent_all_title);
            } else if (selectedFrom == 1 && selectedPos == 1) {
                filterOptions.add("INTEREST SENT");
                title = getResources().getString(ResourceIds.StringIds.sent_interest_title);
            } else if (selectedFrom == 1 && selectedPos == 2) {
                filterOptions.add("INTEREST SENT");
                filterOptions.add("MESSAGE SENT");
                title = getResources().getString(ResourceIds.StringIds.sent_interest_message_title);
            } else if (selectedFrom == 1 && selectedPos == 3) {
                filterOptions.add("MESSAGE SENT");
                filterOptions.add("REQUEST SENT");
                title = getResources().getString(ResourceIds.StringIds.sent_message_request_title);
            }


            // List rows follow the order of filterOptions, and that row index is the key used in
            // checkedItems.
            filterAdapter = new ArrayAdapter<String>(this, ResourceIds.LayoutIds.mail_filter_list_item, filterOptions);


            // Multiple-choice mode lets setItemChecked track several rows at once, which the map
            // mirrors.
            filterList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
            filterList.setAdapter(filterAdapter);

            // On an "all" tab with no earlier picks, row 0 ("ALL") becomes the default. A map that
            // holds only the 999 entry has size 1 and so gets no default here.
            if ((secondaryMode && selectedFrom == 1 && selectedPos == 0) || (!secondaryMode && selectedPos == 0)) {
                if (null != checkedItems && checkedItems.size() == 0) {
                    checkedItems.clear();
                    checkedItems.put(0, "ALL");
                    filterList.setItemChecked(0, true);
                }
            }

            // Every stored key is passed to the list as a checked row, so earlier picks show up
            // again.
            if (null != checkedItems && checkedItems.size() >= 1) {
                for (HashMap.Entry<Integer, String> entry : checkedItems.entrySet()) {
                    filterList.setItemChecked(entry.getKey(), true);
                }
            }

            // Single-option tabs, SelectedPos 1 when secondaryMode is false, have just one row.
            // That row is forced on and the list is disabled so it cannot be unticked; for example
            // SelectedFrom 1 with SelectedPos 1 stores {0: "INTEREST SENT"}.
            if ((secondaryMode && selectedFrom == 1 && selectedPos == 1) || (secondaryMode && selectedFrom == 0 && selectedPos == 1) || (secondaryMode && selectedFrom == 0 && selectedPos == 2) || (!secondaryMode && selectedPos == 1)) {
                filterList.setItemChecked(0, true);
                filterList.setEnabled(false);
                checkedItems.put(0, filterList.getAdapter().getItem(0).toString());
            }


            // Opens ViewProfileActivity with extras that point it at partner-preference editing,
            // then logs the click.
            partnerPrefLink.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MailFilter.this, ViewProfileActivity.class);
                    intent.putExtra("matriId", "" + Constants.MATRIID);
                    intent.putExtra("UserName", "User_Name");
                    intent.putExtra("from", "searchbyid");
                    intent.putExtra("actionFor", "edit");
                    intent.putExtra("fabAction", "partner_pref");
                    startActivity(intent);
                    CommonServiceCodes.getInstance().sendFATrack(MailFilter.this, ResourceIds.StringIds.mail_filter_category, ResourceIds.StringIds.received_all_title, ResourceIds.StringIds.edit_partner_pref_label);
                }
            });


            // Row taps are reconciled against checkedItems in three steps: drop ALL, toggle the
            // tapped row, then fold a full set back into ALL.
            filterList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                    if ((!secondaryMode && selectedPos == 0) || (secondaryMode && selectedFrom == 1 && selectedPos == 0) || (selectedFrom == 0 && selectedPos == 0)) {
                        if (checkedItems.containsValue("ALL")) {
                            filterList.setItemChecked(0, false);
                            checkedItems.remove(0);
                        }
                    }

                    // A row already in the map is toggled off. The return right after the removal
                    // ends the loop, so iteration never goes on over the changed map.
                    for (HashMap.Entry<Integer, String> entry : checkedItems.entrySet()) {
                        if (entry.getKey() == position) {
                            checkedItems.remove(entry.getKey());
                            // When only a 999 entry of "0" is left, the map is reset to {999: "3",
                            // 0: "ALL"} and row 0 is ticked again.
                            if (null != checkedItems && checkedItems.size() == 1 && checkedItems.containsKey(999) && checkedItems.get(999).equalsIgnoreCase("0")) {
                                checkedItems.clear();
                                checkedItems.put(999, "3");
                                checkedItems.put(0, "ALL");
                                filterList.setItemChecked(0, true);
                                filterAdapter.notifyDataSetChanged();
                            }
                            return;
                        }
                    }
                    // A new pick stores the tapped row's text; the cast relies on the list item
                    // layout being a CheckableTextView.
                    checkedItems.put(position, ((CheckableTextView) view).getText().toString());

                    // On "all" tabs, having all three specific options, with or without a 999
                    // entry (size 3 or 4), or having ALL folds the selection back to ALL alone.
                    // For example, with INTEREST and MESSAGE RECEIVED picked, tapping REQUEST
                    // RECEIVED gives size 3 and collapses. The 999 entry survives only when it is
                    // "3", and setting the adapter again clears the list's checked rows before row
                    // 0 is ticked.
                    if (selectedPos == 0 && (((checkedItems.size() == 3 || checkedItems.size() == 4) && ((checkedItems.containsValue("INTEREST RECEIVED") && checkedItems.containsValue("MESSAGE RECEIVED") && checkedItems.containsValue("REQUEST RECEIVED")) || (checkedItems.containsValue("INTEREST SENT") && checkedItems.containsValue("MESSAGE SENT") && checkedItems.containsValue("REQUEST SENT")))) || (checkedItems.size() >= 1 && checkedItems.containsValue("ALL")))) {
                        if (null != checkedItems && checkedItems.containsKey(999) && checkedItems.get(999).equalsIgnoreCase("3")) {
                            checkedItems.clear();
                            checkedItems.put(999, "3");
                        } else {
                            checkedItems.clear();
                        }
                        filterList.setAdapter(filterAdapter);
                        checkedItems.put(0, "ALL");
                        filterList.setItemChecked(0, true);
                    }

                }
            });

            // Applies the selection, reports the tap to analytics and closes the screen.
            applyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Rejects an empty map or one whose only entry is the 999 checkbox state. For
                    // example, unticking every row on the sent-all tab leaves the map empty and
                    // shows the toast.
                    if (null != checkedItems && (checkedItems.size() == 0 || (checkedItems.size() == 1 && null != checkedItems.get(999) && (checkedItems.get(999).equalsIgnoreCase("0") || checkedItems.get(999).equalsIgnoreCase("3")))) && !(secondaryMode && selectedFrom == 0 && selectedPos == 0 && filteredMessageCheckBox.isChecked())) {
                        CommonUtilities.getInstance().displayToastMessage("Select any filter(s) to apply", MailFilter.this);
                        return;
                    }

                    // Received side: any pick without REQUEST RECEIVED, or any set that holds ALL,
                    // gives Comm_Receive. REQUEST RECEIVED alone, optionally with the 999 entry,
                    // gives Comm_Req_Receive. A mix such as MESSAGE and REQUEST RECEIVED matches
                    // neither branch and leaves from unchanged.
                    if (selectedFrom == 0 && ((checkedItems.size() >= 1 && !checkedItems.containsValue("REQUEST RECEIVED")) || checkedItems.containsValue("ALL"))) {
                        from = "Comm_Receive";
                    } else if (selectedFrom == 0 && (checkedItems.size() == 1 || (checkedItems.size() == 2 && checkedItems.containsKey(999))) && checkedItems.containsValue("REQUEST RECEIVED")) {
                        from = "Comm_Req_Receive";
                    }
                    // Sent side follows the same rule, except that Comm_Req_Sent needs REQUEST
                    // SENT to be the only entry, since no 999 entry is allowed for here.
                    if (selectedFrom == 1 && ((checkedItems.size() >= 1 && !checkedItems.containsValue("REQUEST SENT")) || checkedItems.containsValue("ALL"))) {
                        from = "Comm_Sent";
                    } else if (selectedFrom == 1 && checkedItems.size() == 1 && checkedItems.containsValue("REQUEST SENT")) {
                        from = "Comm_Req_Sent";
                    }

                    // The checkbox state is written only on the received "all" tab, after the from
                    // checks; a 999 entry already present is allowed for in the size counts above.
                    if ((selectedFrom == 0 && selectedPos == 0) || (secondaryMode && selectedFrom == 0 && selectedPos == 1)) {
                        checkedItems.put(999, filteredMessageCheckBox.isChecked() ? "3" : "0");
                    }

                    Intent intent = new Intent();
                    intent.putExtra("from", from);
                    // An empty map is sent as null, so the caller receives no map rather than an
                    // empty one.
                    if (checkedItems.size() == 0) checkedItems = null;
                    intent.putExtra("CheckedId", checkedItems);
                    setResult(RESULT_OK, intent);
                    // finish does not end this method, so the analytics loop below still runs
                    // after the result is set.
                    finish();

                    // Sends one event per chosen label and skips the checkbox values "3" and "0".
                    // Labels lose their spaces and are lowercased, for example "MESSAGE RECEIVED"
                    // becomes "messagereceived".
                    if (null != checkedItems && checkedItems.size() > 0) {
                        for (HashMap.Entry<Integer, String> entry : checkedItems.entrySet()) {
                            if (!entry.getValue().toString().equals("3") && !entry.getValue().toString().equals("0")) {
                                CommonServiceCodes.getInstance().sendFATrack(MailFilter.this, getResources().getString(ResourceIds.StringIds.mail_filter_category), title, entry.getValue().toString().replace(" ", "").toLowerCase());
                            }
                        }
                    }
                }
            });

            // The whole row toggles the checkbox by hand, logs Enable or Disable and writes the
            // new state to key 999 as "3" or "0".
            filteredMessageLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (filteredMessageCheckBox.isChecked()) {
                        filteredMessageCheckBox.setChecked(false);
                        CommonServiceCodes.getInstance().sendFATrack(MailFilter.this, getResources().getString(ResourceIds.StringIds.mail_filter_category), title, "FilteredMessage_Disable");
                    } else {
                        filteredMessageCheckBox.setChecked(true);
                        CommonServiceCodes.getInstance().sendFATrack(MailFilter.this, getResources().getString(ResourceIds.StringIds.mail_filter_category), title, "FilteredMessage_Enable");
                    }

                    if (null != checkedItems) {
                        checkedItems.put(999, filteredMessageCheckBox.isChecked() ? "3" : "0");
                    }

                    // If the checkbox entry "3" is now the only entry, ALL is added at row 0 so
                    // the apply check still has a filter to accept. The get cannot return null
                    // here because 999 was just written.
                    if (null != checkedItems && checkedItems.size() == 1 && checkedItems.get(999).equalsIgnoreCase("3")) {
                        if (selectedFrom == 1 || !secondaryMode || (secondaryMode && selectedPos != 0)) {
                            checkedItems.put(0, "ALL");
                            filterList.setItemChecked(0, true);
                        }
                        filterAdapter.notifyDataSetChanged();
                    }
                }
            });

            // Logs the screen view once setup has finished.
            FirebaseAnalyticsOperation.Companion.getFireBaseInstance().sendScreenData(this, getResources().getString(ResourceIds.StringIds.mail_filter_screen));

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /**
     * Home acts like back and cancels. Reset restores the tab's default selection, and any other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == Ids.action_reset_filter) {
            // Single-option tabs return at once: their only row is forced on and the list is
            // disabled, so there is nothing to reset.
            if (!secondaryMode && selectedPos == 1) return true;
            if (secondaryMode && selectedFrom == 0 && selectedPos == 2) return true;
            if ((selectedFrom == 1) && (selectedPos == 1)) return true;
            // With secondaryMode false the map is always cleared, which also drops the 999 entry,
            // so the check below then always unticks the checkbox.
            if ((secondaryMode && selectedFrom == 0 && selectedPos != 1) || (secondaryMode && selectedFrom == 1) || (!secondaryMode))
                checkedItems.clear();
            if ((selectedFrom == 0 && selectedPos == 0) || (secondaryMode && selectedFrom == 0 && selectedPos == 1)) {
                if (null != checkedItems.get(999) && checkedItems.get(999).equalsIgnoreCase("3")) {
                    filteredMessageCheckBox.setChecked(true);
                } else {
                    filteredMessageCheckBox.setChecked(false);
                }
            }
            // Setting the adapter again clears every checked row in the list before the default is
            // applied.
            filterList.setAdapter(filterAdapter);
            if ((!secondaryMode && selectedPos == 0)||(secondaryMode && selectedFrom == 1 && selectedPos == 0) )
                checkedItems.put(0, "ALL");


            if ((!secondaryMode && selectedPos == 0) || (secondaryMode && selectedFrom == 0 && selectedPos == 1) || (selectedFrom == 1 && selectedPos == 0)) {
                filterList.setItemChecked(0, true);
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
