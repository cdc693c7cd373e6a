/*
 * Shows a list of options as checkable rows and narrows it by a text filter. The constructor
 * copies the full list into allItems. Each filter call clears the shown list and refills it from
 * that copy in the original order, so successive filters do not narrow each other: "do" then "doc"
 * both scan every option. getView reads the text and checked state from the model on each bind.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.brinora.data.model.RefineSearchCheckBox_ModelClass;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Rows of option texts (checked when selected) over the caller's list. filter(text) narrows that
 * same list to the options whose text contains text, so a row's position is its index in the
 * caller's list; an empty text brings every option back.
 */
public class CheckBoxListAdapter extends BaseAdapter {

    public final Context context;
    public final ArrayList<RefineSearchCheckBox_ModelClass> items;
    private final List<RefineSearchCheckBox_ModelClass> allItems;
    public int pickerType;

    public CheckBoxListAdapter(Context context, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        this.context = context;
        // No list (a field with no stored values) shows no rows.
        this.items = items != null ? items : new ArrayList<>();
        // Copied after the null check, so the snapshot is empty rather than null when no list was
        // given.
        this.allItems = new ArrayList<>(this.items);
    }

    public void setPickerType(int pickerType) {
        this.pickerType = pickerType;
    }

    public void filter(String text) {
        // Null counts as empty; trimming and lowering with Locale.ROOT makes " Doc" match an
        // option "Doctor".
        String query = text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
        items.clear();
        for (RefineSearchCheckBox_ModelClass item : allItems) {
            if (query.isEmpty() || String.valueOf(item.getValue()).toLowerCase(Locale.ROOT).contains(query)) {
                items.add(item);
            }
        }
        // Rows are redrawn from the refilled list; positions refer to the filtered order.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RefineSearchCheckBox_ModelClass getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView : LayoutInflater.from(context)
                .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false));
        RefineSearchCheckBox_ModelClass item = items.get(position);
        row.setText(item.getValue());
        // Set on every bind, since a reused row would otherwise keep the previous option's check
        // mark.
        row.setChecked(item.isSelected());
        return row;
    }
}
