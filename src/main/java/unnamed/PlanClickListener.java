/*
 * Declares the callback that PlansAdapter.select makes with the chosen plan and its index in the
 * list.
 */
package unnamed;

import com.brinora.data.model.PaymentMembershipPlans;

/** Told when the member picks a plan in the plan list. */
public interface PlanClickListener {
    void onPlanClicked(PaymentMembershipPlans plan, int position);
}
