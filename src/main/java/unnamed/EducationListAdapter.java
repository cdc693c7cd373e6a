/*
 * Feeds a list view grouped rows of education choices: bold section headers followed by their
 * items, each checked as its row object says. The constructor keeps the given list as the static
 * itemList and a private copy, allItems, as the unfiltered source. getFilter rebuilds the shown
 * rows from allItems and writes them back into itemList in place, so the caller's list object
 * changes with each search.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.Filter;
import android.widget.Filterable;

import com.brinora.data.model.List_Header_Class;
import com.brinora.data.model.List_Items;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Grouped rows (a header, then its items, checked when chosen) over the list it is given, which
 * stays reachable as the static itemList; its Filter narrows itemList to the items whose text
 * contains the search, under their headers.
 */
public class EducationListAdapter extends BaseAdapter implements Filterable {

    /**
     * Static: each constructor call points it at that adapter's list, and filtering clears and
     * refills that same object.
     */
    public static ArrayList<EducationItem> itemList = new ArrayList<>();
    private final ArrayList<EducationItem> allItems;
    private final Context context;

    public EducationListAdapter(Context context, ArrayList<EducationItem> items) {
        this.context = context;
        itemList = items;
        // A copy, so filtering itemList in place never loses rows.
        allItems = new ArrayList<>(items);
    }

    @Override
    public int getCount() {
        return itemList.size();
    }

    @Override
    public EducationItem getItem(int position) {
        return itemList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are reused as they are; both kinds of row use the same platform layout, so
        // a recycled view fits either.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        EducationItem item = itemList.get(position);
        if (item.isSection()) {
            // Section rows must be List_Header_Class and other rows List_Items; any other
            // EducationItem type fails in the cast.
            List_Header_Class header = (List_Header_Class) item;
            row.setText(header.getHeader_name());
            row.setTypeface(Typeface.DEFAULT_BOLD);
            row.setChecked(header.isChecked());
        } else {
            List_Items listItem = (List_Items) item;
            row.setText(listItem.getValue());
            row.setTypeface(Typeface.DEFAULT);
            row.setChecked(listItem.isChecked);
        }
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Lower-cased with all whitespace removed, so " B Tech " becomes "btech"; a null
                // search counts as empty.
                String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ROOT).replaceAll("\\s", "");
                ArrayList<EducationItem> shown = new ArrayList<>();
                List_Header_Class header = null;
                for (EducationItem item : allItems) {
                    // Item text is normalised the same way, so the item "B Tech" matches "btech",
                    // and an empty query keeps every item.
                    if (item.isSection()) {
                        header = (List_Header_Class) item;
                    } else if (query.isEmpty() || String.valueOf(((List_Items) item).getValue()).toLowerCase(Locale.ROOT).replaceAll("\\s", "").contains(query)) {
                        // A header is added once, just before its first matching item; headers
                        // with no matching items are dropped, even for an empty query.
                        if (header != null && !shown.contains(header)) {
                            shown.add(header);
                        }
                        shown.add(item);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = shown;
                results.count = shown.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Writes into itemList in place, since getCount and getView read it.
                itemList.clear();
                itemList.addAll((ArrayList<EducationItem>) results.values);
                notifyDataSetChanged();
            }
        };
    }
}
