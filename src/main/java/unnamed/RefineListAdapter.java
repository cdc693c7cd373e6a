/*
 * Adds searching and tap handling to the shared check-box list adapter. Its Filter does nothing on
 * the worker thread except turn the constraint into a string. It runs filter(text) only when
 * results are published on the UI thread. A row tap flips that option's selection, redraws the
 * list and forwards the tap to the list as an item click.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.Filterable;

import com.brinora.data.model.RefineSearchCheckBox_ModelClass;

import java.util.ArrayList;
import java.util.List;

/**
 * Refine-search option rows for a picker type, searchable through its Filter as well as filter(text).
 * Tapping a row ticks or unticks its option (what Apply reads) and then passes the tap on as the
 * list's item click.
 */
public class RefineListAdapter extends CheckBoxListAdapter implements Filterable {

    public RefineListAdapter(Context context, int pickerType, ArrayList<RefineSearchCheckBox_ModelClass> items) {
        super(context, items);
        setPickerType(pickerType);
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // A null constraint becomes an empty string, so filter never receives null.
                results.values = constraint == null ? "" : constraint.toString();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filter((String) results.values);
            }
        };
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // The listener is set again on every getView, so a recycled row acts on the position it
        // now shows. The toggle and redraw come before performItemClick, so the list's item click
        // listener already sees the new selection state.
        row.setOnClickListener(tapped -> {
            RefineSearchCheckBox_ModelClass item = items.get(position);
            item.setSelected(!item.isSelected());
            notifyDataSetChanged();
            if (parent instanceof AdapterView) {
                ((AdapterView<?>) parent).performItemClick(tapped, position, getItemId(position));
            }
        });
        return row;
    }
}
