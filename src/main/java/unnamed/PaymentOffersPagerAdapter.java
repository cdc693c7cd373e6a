/*
 * Turns a flat list of membership plans into one pager page per tab. The constructor splits the
 * ordered tab map into parallel lists of tab numbers and titles, so position i always pairs
 * tabs[i] with titles[i]. Each page the pager asks for is a fresh TabPage. It is handed this
 * adapter and the plans that plansOfTab filters for its tab, with each plan's fields copied into a
 * string map. The page shows those maps in a list above a continue button.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.brinora.data.model.PaymentMembershipPlans;
import com.brinora.data.model.PaymentPackagesType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * The tabs of the older plan screen (PaymentOffersActivity): one page per tab of tabIndexNames, each
 * listing the plans whose TABINDEX is that tab through PaymentPackagesAdapter.
 */
public class PaymentOffersPagerAdapter extends FragmentStatePagerAdapter {

    public final List<PaymentMembershipPlans> plans;
    public final List<Integer> tabs = new ArrayList<>();
    public final List<String> titles = new ArrayList<>();
    public final PaymentPackagesType packageType;

    public PaymentOffersPagerAdapter(FragmentManager fragmentManager, List<PaymentMembershipPlans> plans,
                                     LinkedHashMap<Integer, String> tabIndexNames, PaymentPackagesType packageType) {
        // Only the page on screen is resumed. The pages beside it are kept but not resumed.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // A null plan list becomes an empty one, so every tab then shows an empty list.
        this.plans = plans == null ? new ArrayList<>() : plans;
        this.packageType = packageType;
        // With no tab map, getCount is 0 and the pager has no pages. The map's insertion order
        // sets the order of the tabs.
        if (tabIndexNames != null) {
            tabs.addAll(tabIndexNames.keySet());
            titles.addAll(tabIndexNames.values());
        }
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        TabPage page = new TabPage();
        page.adapter = this;
        // Plans are filtered each time a page is built and are not cached, so a page built later
        // sees the plan list as it stands at that moment.
        page.plans = plansOfTab(tabs.get(position));
        return page;
    }

    /** The plans of tab, each as the map PaymentPackagesAdapter reads. */
    public ArrayList<HashMap<String, String>> plansOfTab(int tab) {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        for (PaymentMembershipPlans plan : plans) {
            // The match is by text after trimming. For tab 2, a TABINDEX of " 2 " matches, while
            // "02" or a null TABINDEX is skipped.
            if (plan.getTABINDEX() == null || !plan.getTABINDEX().trim().equals(String.valueOf(tab))) {
                continue;
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("NAME", plan.getNAME());
            map.put("NEWTAG", plan.getNEWTAG());
            map.put("NOTE", plan.getNOTE());
            map.put("OFFERAVAILABLE", plan.getOFFERAVAILABLE());
            map.put("OFFERRATE", plan.getOFFERRATE());
            map.put("PACKAGEBENEFITS", plan.getPACKAGEBENEFITS());
            map.put("PHONECOUNT", plan.getPHONECOUNT());
            // The map key is PRODUCTID although it is read from getPRODUCT_ID.
            map.put("PRODUCTID", plan.getPRODUCT_ID());
            map.put("RATE", plan.getRATE());
            map.put("RATEPERMONTH", plan.getRATEPERMONTH());
            map.put("RECOMMENDTAG", plan.getRECOMMENDTAG());
            map.put("RENEWALAMOUNT", plan.getRENEWALAMOUNT());
            map.put("RENEWALCONTENT", plan.getRENEWALCONTENT());
            map.put("RENEWALTILLUCONTENT", plan.getRENEWALTILLUCONTENT());
            map.put("SMSCOUNT", plan.getSMSCOUNT());
            map.put("TEMPLATE", plan.getTEMPLATE());
            map.put("VALIDDAYS", plan.getVALIDDAYS());
            map.put("VALIDMONTHS", plan.getVALIDMONTHS());
            // Every copied plan is marked enabled with "1". No plan field feeds this key.
            map.put("ISENABLED", "1");
            list.add(map);
        }
        return list;
    }

    /** One tab: its plans and the continue button the adapter enables once one is picked. */
    public static class TabPage extends Fragment {
        PaymentOffersPagerAdapter adapter;
        /**
         * Starts empty, so a page that is given no plans shows an empty list.
         */
        ArrayList<HashMap<String, String>> plans = new ArrayList<>();

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // Builds the page in code: a vertical layout with the plan list above the continue
            // button. The button is passed into PaymentPackagesAdapter, which is given the page's
            // plans and their count.
            LinearLayout layout = new LinearLayout(getContext());
            layout.setOrientation(LinearLayout.VERTICAL);
            ListView list = new ListView(getContext());
            Button continueButton = new Button(getContext());
            continueButton.setText("Continue");
            // A page built without an adapter passes a null package type.
            list.setAdapter(new PaymentPackagesAdapter(getActivity(), plans, adapter == null ? null : adapter.packageType, continueButton, plans.size()));
            // A height of 0 with weight 1 lets the list take all the height the button leaves.
            layout.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            layout.addView(continueButton);
            return layout;
        }
    }
}
