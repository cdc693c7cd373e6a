/*
 * Shows one tab per entry of a key-to-name map and keeps one tab selected. A click rebinds every
 * tab so only the chosen one is drawn selected. It then reports the position to the Context, if
 * that Context implements TabSelectionListener.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The plan tabs (TABINDEXNAME, 1-based keys) with the day's offer text under a tab that has one.
 * Selecting a tab tells the host (a TabSelectionListener) with the plan to preselect.
 */
public class LandingAdapter extends RecyclerView.Adapter<LandingAdapter.TabHolder> {

    /**
     * Filled in map order alongside tabNames, so index i of each list describes the same tab.
     */
    public final List<Integer> tabKeys = new ArrayList<>();
    public final List<String> tabNames = new ArrayList<>();
    public final LinkedHashMap<Integer, String> dailyOffers;
    public int selected = 0;
    private final Context context;
    private final PlanClickListener planClickListener;

    public LandingAdapter(Context context, LinkedHashMap<Integer, String> tabs, PlanClickListener planClickListener,
                          LinkedHashMap<Integer, String> dailyOffers) {
        this.context = context;
        this.planClickListener = planClickListener;
        // A null offer map becomes an empty one, so onBindViewHolder can look up every key without
        // a null check.
        this.dailyOffers = dailyOffers == null ? new LinkedHashMap<>() : dailyOffers;
        if (tabs != null) {
            tabKeys.addAll(tabs.keySet());
            tabNames.addAll(tabs.values());
        }
    }

    /** Selects the tab at position (0-based) and has the host show its plans. */
    public void selectItem(int position, String productId) {
        // Out-of-range positions are ignored, including -1 from a holder that has lost its adapter
        // position.
        if (position < 0 || position >= tabNames.size()) {
            return;
        }
        selected = position;
        notifyDataSetChanged();
        if (context instanceof TabSelectionListener) {
            ((TabSelectionListener) context).onTabSelected(position, productId == null ? "" : productId);
        }
    }

    @NonNull
    @Override
    public TabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView tab = new TextView(context);
        tab.setPadding(24, 16, 24, 16);
        return new TabHolder(tab);
    }

    @Override
    public void onBindViewHolder(@NonNull TabHolder holder, int position) {
        TextView tab = (TextView) holder.itemView;
        // Offers are found by the tab's map key, not its position. With tabs {1: gold, 2: silver}
        // and an offer under key 2, position 1 shows SILVER with a second line reading Offer.
        String offer = dailyOffers.get(tabKeys.get(position));
        tab.setText(tabNames.get(position).toUpperCase() + (offer != null ? "\nOffer" : ""));
        tab.setSelected(position == selected);
        // The position is read at click time rather than bind time, and no product id is passed.
        tab.setOnClickListener(v -> selectItem(holder.getAdapterPosition(), ""));
    }

    @Override
    public int getItemCount() {
        return tabNames.size();
    }

    public static class TabHolder extends RecyclerView.ViewHolder {
        TabHolder(TextView view) {
            super(view);
        }
    }
}
