package unnamed;

import android.content.Context;
import android.widget.Filter;
import android.widget.Filterable;

import com.brinora.data.model.RefineSearchCheckBox_ModelClass;

import java.util.ArrayList;
import java.util.List;

/** Refine-search option rows for a picker type, searchable through its Filter as well as filter(text). */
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
                results.values = constraint == null ? "" : constraint.toString();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                filter((String) results.values);
            }
        };
    }

}
