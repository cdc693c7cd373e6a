/*
 * Lists plan benefits as plain TextView rows. fill splits the plan's PACKAGEBENEFITS on "~", trims
 * each piece and keeps the non-blank ones in benefits. That list backs both getItemCount and
 * onBindViewHolder, and updatePlan refills it and redraws every row.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brinora.data.model.PaymentMembershipPlans;

import java.util.ArrayList;
import java.util.List;

/** The benefits of the selected plan, one row per "~"-separated entry of PACKAGEBENEFITS. */
public class BenefitsAdapter extends RecyclerView.Adapter<BenefitsAdapter.BenefitHolder> {

    public final List<String> benefits = new ArrayList<>();
    private final Context context;

    public BenefitsAdapter(Context context, PaymentMembershipPlans plan) {
        this.context = context;
        fill(plan);
    }

    public void updatePlan(PaymentMembershipPlans plan) {
        fill(plan);
        notifyDataSetChanged();
    }

    private void fill(PaymentMembershipPlans plan) {
        // The list is cleared first, so a new plan replaces the old benefits instead of adding to
        // them.
        benefits.clear();
        if (plan != null && plan.getPACKAGEBENEFITS() != null) {
            // Example: "Chat~ ~Call " gives "Chat" and "Call", because blank pieces from doubled
            // or trailing separators are dropped. A null plan or a null field leaves the list
            // empty.
            for (String benefit : plan.getPACKAGEBENEFITS().split("~")) {
                if (!benefit.trim().isEmpty()) {
                    benefits.add(benefit.trim());
                }
            }
        }
    }

    @NonNull
    @Override
    public BenefitHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BenefitHolder(new TextView(context));
    }

    @Override
    public void onBindViewHolder(@NonNull BenefitHolder holder, int position) {
        ((TextView) holder.itemView).setText(benefits.get(position));
    }

    @Override
    public int getItemCount() {
        return benefits.size();
    }

    public static class BenefitHolder extends RecyclerView.ViewHolder {
        BenefitHolder(TextView view) {
            super(view);
        }
    }
}
