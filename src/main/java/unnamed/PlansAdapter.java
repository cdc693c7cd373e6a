/*
 * Shows membership plans as plain padded TextView rows in a RecyclerView. It keeps its own copy of
 * the plan list and the index of the selected row. Every selection change goes through select,
 * which checks the index, redraws all rows so that only the new one reads as selected, and then
 * tells the PlanClickListener. Both row clicks and showPlans end up in select.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.data.model.PaymentMembershipPlans;

import java.util.ArrayList;
import java.util.List;

/**
 * The plans of one tab: name, months and price (the offer rate struck against the rate while an
 * offer stands). One plan is selected; selecting tells the PlanClickListener.
 */
public class PlansAdapter extends RecyclerView.Adapter<PlansAdapter.PlanHolder> {

    public List<PaymentMembershipPlans> plans = new ArrayList<>();
    public final String currency;
    /**
     * The initial selection of 0 does not tell the listener; only select and showPlans do.
     */
    public int selected = 0;
    private PlanClickListener planClickListener;

    public PlansAdapter(List<PaymentMembershipPlans> plans, String currency) {
        if (plans != null) {
            this.plans = new ArrayList<>(plans);
        }
        // A null currency becomes "", so a price then begins with a space, for example " 500".
        this.currency = currency == null ? "" : currency;
    }

    public void setPlanClickListener(PlanClickListener listener) {
        this.planClickListener = listener;
    }

    /** Shows plans and selects the one at position (the listener is told of it). */
    public void showPlans(List<PaymentMembershipPlans> plans, int position) {
        // The list passed in is copied, so later changes to the caller's list do not reach the
        // adapter.
        this.plans = plans == null ? new ArrayList<>() : new ArrayList<>(plans);
        notifyDataSetChanged();
        // An out-of-range position is ignored by select, so showPlans with an empty list does not
        // call the listener.
        select(position);
    }

    public void select(int position) {
        if (position < 0 || position >= plans.size()) {
            return;
        }
        selected = position;
        notifyDataSetChanged();
        if (planClickListener != null) {
            planClickListener.onPlanClicked(plans.get(position), position);
        }
    }

    /** The text of a plan's row. */
    public String label(PaymentMembershipPlans plan) {
        // Writing "1".equals keeps a null flag from throwing. For example, with currency "USD",
        // rate "100" and offer rate "80", the price reads "USD 80 (was USD 100)"; with no offer it
        // reads "USD 100".
        String price = "1".equals(plan.getOFFERAVAILABLE()) && plan.getOFFERRATE() != null && !plan.getOFFERRATE().isEmpty()
                ? currency + " " + plan.getOFFERRATE() + " (was " + currency + " " + plan.getRATE() + ")"
                : currency + " " + plan.getRATE();
        return plan.getNAME() + " - " + plan.getVALIDMONTHS() + " months - " + price;
    }

    @NonNull
    @Override
    public PlanHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        // The padding values are in pixels.
        row.setPadding(24, 24, 24, 24);
        return new PlanHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        row.setText(label(plans.get(position)));
        row.setSelected(position == selected);
        // The position is read when the click happens, so a row that has moved selects its current
        // index. NO_POSITION (-1) fails select's range check.
        row.setOnClickListener(v -> select(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public static class PlanHolder extends RecyclerView.ViewHolder {
        PlanHolder(TextView view) {
            super(view);
        }
    }
}
