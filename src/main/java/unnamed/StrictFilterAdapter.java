/*
 * Shows each strict filter as a full-width check box built in code and keeps the box and its
 * filter in step. Binding ticks the box when the filter is not ignored. A tick change writes back
 * to the same PhotoItem and then enables saving through the listener. The constructor stores the
 * caller's list itself, so the caller sees the edits in its own items.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The strict filters as a list of check boxes ("label: value"): a ticked filter is applied, an
 * unticked one ignored. Each change tells the listener that saving is now possible.
 */
public class StrictFilterAdapter extends RecyclerView.Adapter<StrictFilterAdapter.FilterHolder> {

    private final Context context;
    private final List<PhotoItem> items;
    private final StrictFilterListener listener;

    public StrictFilterAdapter(Context context, List<PhotoItem> items, StrictFilterListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Built in code rather than inflated, so the holder's only view is the check box itself.
        CheckBox box = new CheckBox(context);
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FilterHolder(box);
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        PhotoItem item = items.get(position);
        // Detaches the listener that a recycled box still carries from its previous item. Without
        // this, setChecked below would fire that listener, flip the other item's ignored flag and
        // enable saving with no user change.
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setText(item.getLabel() + ": " + item.getValue());
        holder.box.setChecked(!item.isIgnored());
        // The lambda captures this item, not the position, so a later tick always reaches the
        // filter that was shown.
        holder.box.setOnCheckedChangeListener((button, checked) -> {
            item.setIgnored(!checked);
            listener.setSaveEnabled(true);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class FilterHolder extends RecyclerView.ViewHolder {
        final CheckBox box;

        FilterHolder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }
}
