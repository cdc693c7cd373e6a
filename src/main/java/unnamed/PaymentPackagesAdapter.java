package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.brinora.ResourceIds;
import com.brinora.data.model.PaymentPackagesType;
import com.brinora.helpers.CustomButton;
import com.brinora.helpers.CustomRadioButton;
import com.brinora.helpers.RecursiveRadioGroup;
import com.brinora.ui.activities.PaymentCardsActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.TimeElapseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;

/**
 * Lint checks for the view-holder pattern and for passing resource ids as colors are silenced for
 * the whole class; package rows, for example, are inflated with a null parent.
 */
@SuppressLint({"ViewHolder", "ResourceAsColor"})
public class PaymentPackagesAdapter extends BaseAdapter {

    // These must equal the integers stored under "TEMPLATE", since getItemViewType returns that
    // parsed value and getView switches on it; any other value falls to the default case and binds
    // nothing.
    public final int viewTypePackage=0,viewTypePlan=1,viewTypeDomain=2;
    public Activity activity;
    // Each entry is one row keyed by upper-case field names with string values. Every read goes
    // through get, so a missing key yields null and the following call throws; getView's catch
    // logs it and leaves the row partly bound.
    public ArrayList<HashMap<String, String>> packageList;
    // Returned by getCount, independently of packageList.size(). Positions 0 to count-1 index
    // packageList directly, so the count must not exceed the list size.
    public int packageCount;
    public LayoutInflater inflater;
    // Scratch array reused by getView and showBenefits; each bind overwrites it, so it is only
    // meaningful right after the split that filled it.
    public String[] benefits;
    // Rebuilt by showBenefits on each call; getView only resets it when it inflates a new domain
    // row.
    public StringBuilder benefitsHtml;
    // Each of these three holders refers to the holder of the most recently bound row of its
    // layout, not to a fixed row.
    public PackageViewHolder packageHolder;
    public PlanViewHolder planHolder;
    public DomainViewHolder domainHolder;
    public PaymentPackagesType paymentType;
    // comboDomainText and selectedDomain are set by selectDomain; selectedDomain is sent as
    // "CbsComboShadowId", and comboDomainText replaces the "combodomain" placeholder in
    // showBenefits.
    public String comboDomainText = "",selectedDomain="",domainBenefitsHtml="";
    // Both are recreated on every payment start, so nothing carries over from a previous tap.
    public HashMap<String, String> paymentParams;
    public Bundle paymentBundle;
    // Lives outside the list; its click listener is replaced each time a domain row is bound.
    public Button continueButton;
    // Shared counter used as both the id given to generated radio buttons and the packageList
    // index in the domain loops; it is reset to 0 before each loop.
    public int checkedIndex=0;

    // count becomes the row count reported to the list and may differ from packageList.size().
    public PaymentPackagesAdapter(Activity activity, ArrayList<HashMap<String, String>> packageList,
                                  PaymentPackagesType paymentType,
                                  Button contButton, int count) {
        this.activity = activity;
        this.packageList = packageList;
        this.packageCount = count;
        this.continueButton = contButton;
        this.paymentType = paymentType;
        // The inflater comes from the activity, so rows pick up the activity's theme.
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public Object getItem(int position) {
        // Returns the boxed position, not the row map; callers must index packageList themselves.
        return position;
    }

    @Override
    public int getCount() {
        return packageCount;
    }

    @Override
    public int getItemViewType(int position) {
        // TEMPLATE is parsed on every call, so a missing or non-numeric value throws here; inside
        // getView that is caught and convertView is returned as passed in.
        return Integer.parseInt(packageList.get(position).get("TEMPLATE"));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // One try covers the whole bind, so an exception at any step logs and returns convertView
        // with only the steps before it applied.
        try {
            int type = getItemViewType(position);
            switch (type) {
                case viewTypePackage://For package type
                    // A recycled view may come from another layout, so it is reused only when its
                    // tag is the matching holder type; otherwise a fresh view is inflated.
                    if (convertView != null && convertView.getTag() instanceof PackageViewHolder) {
                        packageHolder = (PackageViewHolder) convertView.getTag();
                    } else {
                        // Inflated with a null parent, so the root's layout parameters from the
                        // XML are not applied.
                        convertView = inflater.inflate(ResourceIds.LayoutIds.payment_package_item, null);
                        packageHolder = new PackageViewHolder();
                        packageHolder.setEnabledLayout((LinearLayout) convertView.findViewById(ResourceIds.Ids.enabled_layout));
                        packageHolder.setSelectLayout((LinearLayout) convertView.findViewById(ResourceIds.Ids.select_layout));
                        packageHolder.setFeatureLayout((LinearLayout) convertView.findViewById(ResourceIds.Ids.feature_layout));
                        packageHolder.setNameText((TextView) convertView.findViewById(ResourceIds.Ids.package_name));
                        packageHolder.setOriginalRateText((TextView) convertView.findViewById(ResourceIds.Ids.original_rate));
                        packageHolder.setOfferRateText((TextView) convertView.findViewById(ResourceIds.Ids.offer_rate));
                        packageHolder.setPhoneText((TextView) convertView.findViewById(ResourceIds.Ids.phone_count));
                        packageHolder.setSmsText((TextView) convertView.findViewById(ResourceIds.Ids.sms_count));
                        packageHolder.setFeaturesText((TextView) convertView.findViewById(ResourceIds.Ids.features));
                        packageHolder.setBuyButton((CustomButton) convertView.findViewById(ResourceIds.Ids.buy_button));
                        packageHolder.setTagText((TextView) convertView.findViewById(ResourceIds.Ids.tag_text));
                        packageHolder.setArrowIcon((ImageView) convertView.findViewById(ResourceIds.Ids.arrow_icon));
                        packageHolder.setRenewalText((TextView) convertView.findViewById(ResourceIds.Ids.renewal_text));
                        packageHolder.setPerMonthText((TextView) convertView.findViewById(ResourceIds.Ids.per_month_text));
                        packageHolder.setRenewalTillText((TextView) convertView.findViewById(ResourceIds.Ids.renewal_till_text));
                        packageHolder.setNoteText((TextView) convertView.findViewById(ResourceIds.Ids.note_text));
                        // The holder is stored as the tag so the next reuse of this view skips
                        // every findViewById above.
                        convertView.setTag(packageHolder);
                    }

                    // VALIDMONTHS must parse as an int; a value of "0" hides the per-month text,
                    // any other number shows it.
                    if (Integer.parseInt(packageList.get(position).get("VALIDMONTHS")) == 0) {
                        packageHolder.getPerMonthText().setVisibility(View.GONE);
                    } else {
                        packageHolder.getPerMonthText().setVisibility(View.VISIBLE);
                    }

                    // The name is upper-cased and suffixed, so a NAME of "gold" shows as "GOLD
                    // PACK".
                    packageHolder.getNameText().setText(packageList.get(position).get("NAME").toUpperCase() + " PACK");

                    // Text is currency, a space, then the raw RATE string, for example "USD 30";
                    // the rate is not formatted or parsed.
                    packageHolder.getOriginalRateText().setText(paymentType.getCURRENCY() + " " + packageList.get(position).get("RATE"));

                    // An empty or missing RATEPERMONTH hides the text; otherwise it is wrapped in
                    // brackets, so "10/month" shows as "(10/month)".
                    if(TextUtils.isEmpty(packageList.get(position).get("RATEPERMONTH"))) {
                        packageHolder.getPerMonthText().setVisibility(View.GONE);
                    } else {
                        packageHolder.getPerMonthText().setVisibility(View.VISIBLE);
                        packageHolder.getPerMonthText().setText("(" + packageList.get(position).get("RATEPERMONTH") + ")");
                    }

                    // ISENABLED "1" marks the expanded row; the select-layout handler below leaves
                    // exactly one row at "1" after a tap.
                    if (packageList.get(position).get("ISENABLED").equalsIgnoreCase("1")) {
                        packageHolder.getEnabledLayout().setVisibility(View.VISIBLE);

                        // With several rows the arrow is turned 180 degrees to mark the open row;
                        // with one row there is nothing to switch to, so the arrow is hidden.
                        if(packageList.size()>1){
                            packageHolder.getArrowIcon().setRotation(180);
                        } else {
                            packageHolder.getArrowIcon().setVisibility(View.GONE);
                            // Only in the single-row case does the enabled branch set these two
                            // colors; with several rows they keep whatever this view last had.
                            packageHolder.getOriginalRateText().setTextColor(ColorResolver.getColor(activity, ResourceIds.ColorRes.package_disabled_text));
                            packageHolder.getPerMonthText().setTextColor(ColorResolver.getColor(activity, ResourceIds.ColorRes.package_secondary_text));
                        }

                        // Name and offer rate get the enabled color so the open row stands out
                        // from the disabled-colored ones.
                        packageHolder.getNameText().setTextColor(ColorResolver.getColor(activity, ResourceIds.ColorRes.package_enabled_text));
                        packageHolder.getOfferRateText().setTextColor(ColorResolver.getColor(activity, ResourceIds.ColorRes.package_enabled_text));

                    } else {
                        // A row that is not "1" collapses its details section.
                        packageHolder.getEnabledLayout().setVisibility(View.GONE);

                        if(packageList.size()>1){
                            // A full 360-degree turn looks the same as no turn, so a recycled view
                            // that was rotated 180 degrees is put back to the closed orientation.
                            packageHolder.getArrowIcon().setRotation(360);
                        } else {
                            packageHolder.getArrowIcon().setVisibility(View.GONE);
                        }

                        // All price and name texts get the disabled color so collapsed rows read
                        // as inactive.
                        packageHolder.getOriginalRateText().setTextColor(ColorResolver.getColor(activity, ResourceIds.ColorRes.package_disabled_text));
                        packageHolder.getOfferRateText().setTextColor(ColorResolver.getColor(activity, ResourceIds.ColorRes.package_disabled_text));
                        packageHolder.getNameText().setTextColor(ColorResolver.getColor(activity, ResourceIds.ColorRes.package_disabled_text));
                        packageHolder.getPerMonthText().setTextColor(ColorResolver.getColor(activity, ResourceIds.ColorRes.package_secondary_text));
                    }

                    // With an offer, RATE is shown struck through next to OFFERRATE; without one,
                    // RATE is shown alone in the offer slot and the original-rate view is hidden.
                    if (packageList.get(position).get("OFFERAVAILABLE").equalsIgnoreCase("1")) {
                        packageHolder.getOriginalRateText().setTextColor(ColorResolver.getColor(activity, ResourceIds.ColorRes.package_secondary_text));
                        // The strike flag is OR-ed into the existing flags; the else branch hides
                        // this view, so a flag left from a recycled row is not seen there.
                        packageHolder.getOriginalRateText().setPaintFlags(packageHolder.getOriginalRateText().getPaintFlags()
                                | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Copies the offer text's font but forces the normal style, so the struck
                        // price is not bold even if the offer price is.
                        packageHolder.getOriginalRateText().setTypeface(packageHolder.getOfferRateText().getTypeface(), Typeface.NORMAL);

                        packageHolder.getOfferRateText().setVisibility(View.VISIBLE);
                        packageHolder.getOriginalRateText().setVisibility(View.VISIBLE);

                        packageHolder.getOfferRateText().setText(paymentType.getCURRENCY() + " " + packageList.get(position).get("OFFERRATE"));
                    } else {
                        packageHolder.getOriginalRateText().setVisibility(View.GONE);
                        packageHolder.getOfferRateText().setVisibility(View.VISIBLE);
                        packageHolder.getOfferRateText().setText(paymentType.getCURRENCY() + " " + packageList.get(position).get("RATE"));
                    }

                    // PACKAGEBENEFITS holds "~"-separated parts read as phone, SMS and features
                    // text in that order; "A~B~C" gives benefits[0]="A", [1]="B", [2]="C". Fewer
                    // than three parts throws at the index read and the catch ends the bind.
                    benefits = packageList.get(position).get("PACKAGEBENEFITS").split("\\~");

                    // Whether PHONECOUNT is empty decides if the phone line appears; the text
                    // shown comes from the first benefits part, not from PHONECOUNT itself.
                    if (packageList.get(position).get("PHONECOUNT").isEmpty()) {
                        packageHolder.getPhoneText().setVisibility(View.GONE);
                    } else {
                        packageHolder.getPhoneText().setText(benefits[0]);
                    }

                    // Same rule as the phone line, using SMSCOUNT for the check and the second
                    // benefits part for the text.
                    if (packageList.get(position).get("SMSCOUNT").isEmpty()) {
                        packageHolder.getSmsText().setVisibility(View.GONE);
                    } else {
                        packageHolder.getSmsText().setText(benefits[1]);
                    }

                    packageHolder.getFeaturesText().setText(benefits[2]);
                    // A case-insensitive match of "astro" anywhere in the features text picks the
                    // first icon; anything else gets the generic features icon.
                    if (benefits[2].toLowerCase().contains("astro")) {
                        packageHolder.getFeaturesText().setCompoundDrawablesWithIntrinsicBounds(0, ResourceIds.DrawableIds.ic_astro, 0, 0);
                    } else {
                        packageHolder.getFeaturesText().setCompoundDrawablesWithIntrinsicBounds(0, ResourceIds.DrawableIds.ic_features, 0, 0);
                    }

                    // Product "400" gets its own button label, 10 pixels of top padding on the
                    // features block and its own three icons, replacing the features icon chosen
                    // just above.
                    if (packageList.get(position).get("PRODUCTID").equalsIgnoreCase("400")) {
                        packageHolder.getBuyButton().setText(activity.getResources().getString(ResourceIds.StringIds.special_package_button));
                        packageHolder.getFeatureLayout().setPadding(0, 10, 0, 0);

                        packageHolder.getPhoneText().setCompoundDrawablesWithIntrinsicBounds(0, ResourceIds.DrawableIds.ic_product_phone, 0, 0);
                        packageHolder.getSmsText().setCompoundDrawablesWithIntrinsicBounds(0, ResourceIds.DrawableIds.ic_product_sms, 0, 0);
                        packageHolder.getFeaturesText().setCompoundDrawablesWithIntrinsicBounds(0, ResourceIds.DrawableIds.ic_product_features, 0, 0);
                    }

                    // A null or empty NOTE hides the note; otherwise it is split on "~" and must
                    // have at least two parts, shown as a bold first line and a plain second line.
                    // This reuses and overwrites the benefits array.
                    if (packageList.get(position).get("NOTE") != null && packageList.get(position).get("NOTE").length() != 0) {
                        packageHolder.getNoteText().setVisibility(View.VISIBLE);

                        benefits = packageList.get(position).get("NOTE").split("\\~");
                        packageHolder.getNoteText().setText(CommonUtilities.getInstance().setFromHtml("<b>" + benefits[0] + "</b><br>" + benefits[1]));
                    } else {
                        packageHolder.getNoteText().setVisibility(View.GONE);
                    }

                    // NEWTAG wins when both tags are "1", so such a row reads "NEW". INVISIBLE
                    // rather than GONE keeps the tag's space so rows line up.
                    if (packageList.get(position).get("NEWTAG").equalsIgnoreCase("1") || packageList.get(position).get("RECOMMENDTAG").equalsIgnoreCase("1")) {
                        packageHolder.getTagText().setVisibility(View.VISIBLE);
                        if (packageList.get(position).get("NEWTAG").equalsIgnoreCase("1")) {
                            packageHolder.getTagText().setText("NEW");
                        } else {
                            packageHolder.getTagText().setText("RECOMMENDED");
                        }
                    } else {
                        packageHolder.getTagText().setVisibility(View.INVISIBLE);
                    }

                    // The renewal texts are shown only for rows that set them and hidden on all
                    // other rows.
                    if (!packageList.get(position).get("RENEWALAMOUNT").equalsIgnoreCase("0")) {
                        // RENEWALAMOUNT is compared as a string, so only the exact text "0" hides
                        // the line; "0.00" would show it.
                        packageHolder.getRenewalText().setVisibility(View.VISIBLE);
                        packageHolder.getRenewalText().setText(packageList.get(position).get("RENEWALCONTENT"));
                    } else {
                        packageHolder.getRenewalText().setVisibility(View.GONE);
                    }

                    // The text is trimmed only for the check, so whitespace-only content counts as
                    // empty but non-empty content is shown untrimmed.
                    if (packageList.get(position).get("RENEWALTILLUCONTENT").trim().length() != 0) {
                        packageHolder.getRenewalTillText().setVisibility(View.VISIBLE);
                        packageHolder.getRenewalTillText().setText(packageList.get(position).get("RENEWALTILLUCONTENT"));
                    } else {
                        packageHolder.getRenewalTillText().setVisibility(View.GONE);
                    }

                    // The listener is set on every bind, so a recycled view always carries the
                    // position it is showing now; a timer starts before the payment screen opens,
                    // and any failure is logged without leaving the screen.
                    packageHolder.getBuyButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                TimeElapseUtils.getInstance(activity).trackStart(activity.
                                                getString(ResourceIds.StringIds.track_event_name),
                                        new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS,
                                                activity.getString(ResourceIds.StringIds.track_category),
                                                activity.getString(ResourceIds.StringIds.track_event_name),
                                                activity.getString(ResourceIds.StringIds.track_label)));

                                startPackagePayment(position);
                            } catch (Exception e) {
                                ExceptionTrack.getInstance().TrackLog(e);
                            }
                        }
                    });

                    // Tapping a row makes it the only open one: with three rows, a tap on row 1
                    // leaves ISENABLED as "0","1","0". The tracking and lead calls go out, the
                    // product id is stored, and notifyDataSetChanged rebinds every row so layouts
                    // and arrows follow the new flags.
                    packageHolder.getSelectLayout().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int i = 0; i < packageList.size(); i++) {

                                if (i == position) {
                                    packageList.get(i).put("ISENABLED", "1");
                                } else {
                                    packageList.get(i).put("ISENABLED", "0");
                                }

                            }
                            // Only the referrer, a fixed screen label, the package name and the
                            // currency are filled in; the other arguments are empty strings.
                            CommonServiceCodes.getInstance().callPaymentTrackAPI(Constants.trkReferrer, "MembershipPackages", "",
                                    packageList.get(position).get("NAME"), "",
                                    paymentType.getCURRENCY(), "", "");

                            // Stored globally before the lead call, so the product id stays set
                            // even if that call does nothing.
                            Constants.PAY_PRODUCT_ID = packageList.get(position).get("PRODUCTID");
                            CommonServiceCodes.getInstance().callPaymentLeadAPI("1", packageList.get(position).get("PRODUCTID"), "","0");

                            // The flags are changed in packageList itself, so the rebind reads
                            // them from there.
                            notifyDataSetChanged();
                        }
                    });
                    break;

                case viewTypePlan://For Plan type
                    // Same reuse rule as for packages: the tag must be a plan holder or a new view
                    // is inflated.
                    if (convertView != null && convertView.getTag() instanceof PlanViewHolder) {
                        planHolder = (PlanViewHolder) convertView.getTag();
                    } else {
                        // Unlike package rows, plan rows are inflated against the list, so the XML
                        // layout parameters apply, and the false argument leaves attaching to the
                        // list.
                        convertView = inflater.inflate(ResourceIds.LayoutIds.payment_plan_item, viewGroup, false);
                        planHolder = new PlanViewHolder();
                        planHolder.setPlanGroup((RadioGroup) convertView.findViewById(ResourceIds.Ids.plan_group));
                        planHolder.setThreeMonthButton((RadioButton) convertView.findViewById(ResourceIds.Ids.three_month_btn));
                        planHolder.setSixMonthButton((RadioButton) convertView.findViewById(ResourceIds.Ids.six_month_btn));
                        planHolder.setTitleText((TextView) convertView.findViewById(ResourceIds.Ids.plan_title));
                        planHolder.setBenefitsText((TextView) convertView.findViewById(ResourceIds.Ids.plan_benefits));
                        planHolder.setPayButton((CustomButton) convertView.findViewById(ResourceIds.Ids.plan_pay_button));
                        planHolder.setThreeMonthRate((TextView) convertView.findViewById(ResourceIds.Ids.three_month_rate));
                        planHolder.setThreeMonthOfferRate((TextView) convertView.findViewById(ResourceIds.Ids.three_month_offer_rate));
                        planHolder.setThreeMonthValidity((TextView) convertView.findViewById(ResourceIds.Ids.three_month_validity));
                        planHolder.setSixMonthRate((TextView) convertView.findViewById(ResourceIds.Ids.six_month_rate));
                        planHolder.setSixMonthOfferRate((TextView) convertView.findViewById(ResourceIds.Ids.six_month_offer_rate));
                        planHolder.setSixMonthValidity((TextView) convertView.findViewById(ResourceIds.Ids.six_month_validity));
                        convertView.setTag(planHolder);
                    }

                    // Plan titles are upper-cased with no suffix, unlike package names.
                    planHolder.getTitleText().setText(packageList.get(position).get("NAME").toUpperCase());
                    StringBuilder promoBenefits = new StringBuilder();

                    // Each "~" part becomes a diamond-bulleted line followed by two breaks; the
                    // last four characters are then cut so one fewer break trails the list. For
                    // "A~B" the result is "&#9670;    A<br><br>&#9670;    B<br>".
                    benefits = packageList.get(position).get("PACKAGEBENEFITS").split("\\~");

                    for (String benefit : benefits) {
                        promoBenefits.append("&#9670;    ").append(benefit.trim()).append("<br><br>");
                    }
                    if(promoBenefits.length() > 5){
                        promoBenefits = new StringBuilder(promoBenefits.substring(0, promoBenefits.length()-4));
                    }
                    planHolder.getBenefitsText().setText(CommonUtilities.getInstance().setFromHtml(promoBenefits.toString()));

                    // The three-month and six-month prices follow the same rule: with an offer the
                    // base rate is shown struck and the offer rate beside it, otherwise the base
                    // rate fills the offer slot and the struck view is hidden.
                    if (packageList.get(position).get("3OFFERAVAILABLE").equalsIgnoreCase("1")) {
                        planHolder.getThreeMonthRate().setVisibility(View.VISIBLE);
                        planHolder.getThreeMonthRate().setPaintFlags(planHolder.getThreeMonthRate().getPaintFlags()
                                | Paint.STRIKE_THRU_TEXT_FLAG);
                        planHolder.getThreeMonthRate().setText(paymentType.getCURRENCY() + " " + packageList.get(position).get("3RATE"));

                        planHolder.getThreeMonthOfferRate().setText(paymentType.getCURRENCY() + " " + packageList.get(position).get("3OFFERRATE"));
                    } else {
                        planHolder.getThreeMonthRate().setVisibility(View.GONE);
                        planHolder.getThreeMonthOfferRate().setText(paymentType.getCURRENCY() + " " + packageList.get(position).get("3RATE"));
                    }
                    // The month count is shown as stored plus " months", so "3" becomes "3
                    // months".
                    planHolder.getThreeMonthValidity().setText(packageList.get(position).get("3VALIDMONTHS") + " months");

                    if (packageList.get(position).get("6OFFERAVAILABLE").equalsIgnoreCase("1")) {
                        planHolder.getSixMonthRate().setVisibility(View.VISIBLE);
                        planHolder.getSixMonthRate().setPaintFlags(planHolder.getSixMonthRate().getPaintFlags()
                                | Paint.STRIKE_THRU_TEXT_FLAG);
                        planHolder.getSixMonthRate().setText(paymentType.getCURRENCY() + " " + packageList.get(position).get("6RATE"));
                        planHolder.getSixMonthOfferRate().setText(paymentType.getCURRENCY() + " " + packageList.get(position).get("6OFFERRATE"));
                    } else {
                        planHolder.getSixMonthRate().setVisibility(View.GONE);
                        planHolder.getSixMonthOfferRate().setText(paymentType.getCURRENCY() + " " + packageList.get(position).get("6RATE"));
                    }
                    planHolder.getSixMonthValidity().setText(packageList.get(position).get("6VALIDMONTHS") + " months");

                    // Captured because planHolder is overwritten whenever a later plan row is
                    // bound; the listeners below need the holder of this row.
                    final PlanViewHolder rowHolder = planHolder;
                    planHolder.getPayButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Without this reassignment, the payment would read the radio group of
                            // whichever plan row was bound last.
                            planHolder = rowHolder;
                            startPlanPayment(position);
                        }
                    });

                    // Setting a listener replaces the one from an earlier bind of this recycled
                    // view, so only the current position's handler is active.
                    planHolder.getPlanGroup().setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // sendPlanLead reads planHolder's group, so pointing it at this row
                            // first makes the lead use this row's choice.
                            planHolder = rowHolder;
                            // Any checked id other than the two buttons is ignored, so no lead is
                            // sent for it.
                            if (checkedId == ResourceIds.Ids.three_month_btn) {
                                // rowHolder is the holder of the row the listener was attached
                                // to, so this affects that row only.
                                rowHolder.getThreeMonthButton().setChecked(true);
                                sendPlanLead(position);
                            } else if (checkedId == ResourceIds.Ids.six_month_btn) {
                                rowHolder.getSixMonthButton().setChecked(true);
                                sendPlanLead(position);
                            }
                        }
                    });
                    break;

                case viewTypeDomain://For twin and combo plan type
                    // Same reuse rule again, keyed on the domain holder type.
                    if (convertView != null && convertView.getTag() instanceof DomainViewHolder) {
                        domainHolder = (DomainViewHolder) convertView.getTag();
                    } else {
                        convertView = inflater.inflate(ResourceIds.LayoutIds.payment_domain_item, viewGroup, false);
                        // benefitsHtml is cleared only when a new domain view is made;
                        // showBenefits builds a fresh one on each call anyway.
                        benefitsHtml = new StringBuilder();
                        domainHolder = new DomainViewHolder();
                        domainHolder.setHeaderText((TextView) convertView.findViewById(ResourceIds.Ids.domain_header));
                        domainHolder.setDomainText((TextView) convertView.findViewById(ResourceIds.Ids.domain_text));
                        domainHolder.setDomainGroup((RecursiveRadioGroup) convertView.findViewById(ResourceIds.Ids.domain_group));
                        domainHolder.setPlanRowGroup((RecursiveRadioGroup) convertView.findViewById(ResourceIds.Ids.plan_row_group));
                        domainHolder.setContainerLayout((LinearLayout) convertView.findViewById(ResourceIds.Ids.container_layout));
                        convertView.setTag(domainHolder);
                    }

                    // The checked id is a packageList index, because the month buttons below get
                    // their index as id, so it can be passed straight to showBenefits.
                    domainHolder.getDomainGroup().setOnCheckedChangeListener(new RecursiveRadioGroup.OnCheckedChangeListener() {

                        @Override
                        public void onCheckedChanged(RecursiveRadioGroup group, int checkedId) {
                            showBenefits(checkedId);
                        }

                    });

                    checkedIndex=0;
                    // The twin case shows a fixed pair of domains and hides the choice container;
                    // the combo case builds a grid of domain buttons; with neither, the container
                    // keeps its last visibility.
                    if (paymentType.getTWINCBSDOMAIN() != null) {

                        domainHolder.getContainerLayout().setVisibility(View.GONE);

                        // The domain format string is filled with the two twin domains in order
                        // and rendered as HTML.
                        domainHolder.getDomainText().
                                setText(CommonUtilities.getInstance().
                                        setFromHtml(String.format(activity.getResources().getString(ResourceIds.StringIds.domain_format),
                                                paymentType.getTWINCBSDOMAIN(), paymentType.getTWINBMDOMAIN())));

                    } else if (paymentType.getCOMBOCBSDOMAIN() != null) {

                        // Cleared first so a stale key from an earlier bind cannot survive; the
                        // button loop and selectDomain then fill it.
                        selectedDomain = "";

                        // A new table is built on every bind, so choices from a previous bind are
                        // not reused.
                        TableLayout twinLayout = new TableLayout(activity);
                        domainHolder.getContainerLayout().setVisibility(View.VISIBLE);

                        // One iterator is shared by all rows of the grid, so each key is placed
                        // once, in the order the iterator returns them.
                        Iterator<String> keys = paymentType.getCOMBOCBSCOPIEDDOMAIN().keys();

                        // Each pass adds one table row; the inner loop fills it with at most two
                        // buttons, so four keys give two rows of two.
                        for (int i = 0; i < paymentType.getCOMBOCBSCOPIEDDOMAIN().length() &&
                                paymentType.getCOMBOCBSCOPIEDDOMAIN().length() > twinLayout.getChildCount(); i++) {
                            TableRow tableRow = new TableRow(activity);

                            for (int j = 1; keys.hasNext() && j <= 2; j++) {
                                selectedDomain = keys.next();
                                CustomRadioButton domainButton = new CustomRadioButton(activity);
                                // Ids run 0, 1, 2 in creation order and the key goes in the tag;
                                // selectDomain finds a button by this id and reads the key back
                                // from its tag.
                                domainButton.setId(checkedIndex);
                                domainButton.setTag(selectedDomain);
                                domainButton.setTextColor(ColorResolver.getColor(activity, ResourceIds.ColorRes.domain_option_text));
                                domainButton.setPadding(0, 0, 20, 20);

                                // The label shows the key's value on the first line and the key in
                                // brackets on the second.
                                domainButton.setText(CommonUtilities.getInstance().setFromHtml(paymentType.
                                        getCOMBOCBSCOPIEDDOMAIN().get(selectedDomain)
                                        + "<br>(" + selectedDomain + ")"));

                                tableRow.addView(domainButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                                // Only the first button created is checked, so the grid always
                                // starts with one choice.
                                if (checkedIndex == 0) {
                                    domainButton.setChecked(true);
                                }
                                checkedIndex++;
                            }
                            twinLayout.addView(tableRow);
                        }

                        // Old tables are removed first because a recycled view still holds the
                        // grid from its previous bind.
                        domainHolder.getPlanRowGroup().removeAllViews();
                        domainHolder.getPlanRowGroup().addView(twinLayout);
                        // Called directly with id 0, the first button, so selectedDomain and the
                        // domain text are set before the user touches anything; the listener below
                        // handles later changes.
                        selectDomain(domainHolder.getPlanRowGroup(), 0);

                        domainHolder.getPlanRowGroup().setOnCheckedChangeListener(new RecursiveRadioGroup.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(RecursiveRadioGroup group, int checkedId) {
                                selectDomain(group, checkedId);
                            }
                        });
                    }
                    // Reset so the month buttons get ids 0 to size-1, matching packageList
                    // indices.
                    checkedIndex=0;
                    domainHolder.getDomainGroup().removeAllViews();
                    // The loop runs over packageList.size(), not getCount, so this one row lists
                    // every package as a month option.
                    while (packageList.size() > checkedIndex) {

                        // Each month row is inflated without attaching, filled, then added to the
                        // group below; the holder's row fields are overwritten on each pass and
                        // end up pointing at the last row built.
                        domainHolder.setRowView(inflater.inflate(ResourceIds.LayoutIds.payment_domain_package, domainHolder.getDomainGroup(), false));

                        domainHolder.setMonthsRadio((RadioButton) domainHolder.getRowView().findViewById(ResourceIds.Ids.months_radio));
                        domainHolder.setOriginalRateText((TextView) domainHolder.getRowView().findViewById(ResourceIds.Ids.domain_original_rate));
                        domainHolder.setOfferRateText((TextView) domainHolder.getRowView().findViewById(ResourceIds.Ids.domain_offer_rate));
                        domainHolder.setPerMonthText((TextView) domainHolder.getRowView().findViewById(ResourceIds.Ids.domain_per_month));

                        // The id equals the row index; showBenefits and startPackagePayment use
                        // the checked id as a packageList index.
                        domainHolder.getMonthsRadio().setId(checkedIndex);
                        // Text is VALIDMONTHS plus " months", so "6" shows as "6 months".
                        domainHolder.getMonthsRadio().setText(packageList.get(checkedIndex).get("VALIDMONTHS") + " months");

                        // The offer slot always shows OFFERRATE here, unlike package rows, which
                        // fall back to RATE when there is no offer.
                        domainHolder.getOfferRateText().setText(paymentType.getCURRENCY() + " " + packageList.get(checkedIndex).get("OFFERRATE"));
                        domainHolder.getPerMonthText().setText("(" + packageList.get(checkedIndex).get("RATEPERMONTH") + ")");

                        // With an offer, RATE is shown struck through beside the offer; without
                        // one it is hidden.
                        if (packageList.get(checkedIndex).get("OFFERAVAILABLE").equalsIgnoreCase("1")) {
                            domainHolder.getOriginalRateText().setVisibility(View.VISIBLE);
                            domainHolder.getOriginalRateText().setPaintFlags
                                    (domainHolder.getOriginalRateText().getPaintFlags() |
                                            Paint.STRIKE_THRU_TEXT_FLAG);

                            domainHolder.getOriginalRateText().setText(paymentType.getCURRENCY() + " " + packageList.get(checkedIndex).get("RATE"));

                        } else {
                            domainHolder.getOriginalRateText().setVisibility(View.GONE);
                        }

                        // Rows are added in list order, so the first child is row 0.
                        domainHolder.getDomainGroup().addView(domainHolder.getRowView());

                        // Only the first month option is checked, so the group starts with row 0
                        // selected.
                        if (checkedIndex == 0) {
                            domainHolder.getMonthsRadio().setChecked(true);
                        }
                        checkedIndex++;
                    }

                    // Set on every domain bind, so the button uses the latest domainHolder and
                    // selectedDomain when clicked.
                    continueButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Outside the combo case no domain is chosen, so the domain value sent
                            // is cleared to an empty string.
                            if (paymentType.getCOMBOCBSDOMAIN() == null) {
                                selectedDomain = "";
                            }
                            // The checked month's id is its packageList index, which picks the row
                            // to pay for.
                            startPackagePayment(domainHolder.getDomainGroup().getCheckedItemId());
                        }
                    });
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

        // Returns the bound view, or on failure whatever convertView held when the exception hit.
        return convertView;
    }

    // Copies the payment fields of one row plus the selected domain into a map, wraps it in a
    // Bundle and starts the card payment screen.
    public final void startPackagePayment(int packageIndex) {
        try {
            paymentParams = new HashMap<>();
            paymentBundle = new Bundle();
            // Set before any lookup, so it stays 1 even when a later step throws and no screen
            // opens.
            Constants.flagPaymentFragment = 1;

            paymentParams.put("NAME", packageList.get(packageIndex).get("NAME"));
            paymentParams.put("VALIDMONTHS", packageList.get(packageIndex).get("VALIDMONTHS"));
            paymentParams.put("VALIDDAYS", packageList.get(packageIndex).get("VALIDDAYS"));
            paymentParams.put("OFFERAVAILABLE", packageList.get(packageIndex).get("OFFERAVAILABLE"));

            paymentParams.put("PHONECOUNT", packageList.get(packageIndex).get("PHONECOUNT"));
            paymentParams.put("SMSCOUNT", packageList.get(packageIndex).get("SMSCOUNT"));
            paymentParams.put("RATE", packageList.get(packageIndex).get("RATE"));
            paymentParams.put("OFFERRATE", packageList.get(packageIndex).get("OFFERRATE"));
            paymentParams.put("PRODUCTID", packageList.get(packageIndex).get("PRODUCTID"));
            // Holds whatever selectDomain or the continue button last left in selectedDomain;
            // package-row buy buttons do not reset it.
            paymentParams.put("CbsComboShadowId", selectedDomain);

            // The receiving screen must read the map under "HashMap", the currency under
            // "currency" and the bundle under the "payBundle" extra.
            paymentBundle.putSerializable("HashMap", paymentParams);
            paymentBundle.putSerializable("currency", paymentType.getCURRENCY());

            // Stored globally so other code can read the product being paid for.
            Constants.PAY_PRODUCT_ID = packageList.get(packageIndex).get("PRODUCTID");

            Intent intent = new Intent(activity, PaymentCardsActivity.class);
            intent.putExtra("payBundle", paymentBundle);
            activity.startActivity(intent);
        } catch (Exception e) {
            // An invalid index or missing field is logged and no payment screen is started.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // The month choice is read from planHolder, which the pay button sets to its own row. If the three-month
    // button is not checked, the six-month keys are used, so nothing checked means six months.
    public final void startPlanPayment(int packageIndex) {
        try {
            // The name, phone and SMS counts are shared by both terms; only the fields below
            // differ.
            paymentParams = new HashMap<>();
            paymentParams.put("NAME", packageList.get(packageIndex).get("NAME"));
            paymentParams.put("PHONECOUNT", packageList.get(packageIndex).get("PHONECOUNT"));
            paymentParams.put("SMSCOUNT", packageList.get(packageIndex).get("SMSCOUNT"));

            // Keys prefixed "3" hold the three-month terms and "6" the six-month terms; the
            // checked button picks the set.
            if (planHolder.getPlanGroup().getCheckedRadioButtonId()
                    == ResourceIds.Ids.three_month_btn) {

                paymentParams.put("VALIDMONTHS", packageList.get(packageIndex).get("3VALIDMONTHS"));
                paymentParams.put("VALIDDAYS", packageList.get(packageIndex).get("3VALIDDAYS"));
                paymentParams.put("OFFERAVAILABLE", packageList.get(packageIndex).get("3OFFERAVAILABLE"));

                paymentParams.put("RATE", packageList.get(packageIndex).get("3RATE"));
                paymentParams.put("OFFERRATE", packageList.get(packageIndex).get("3OFFERRATE"));
                paymentParams.put("PRODUCTID", packageList.get(packageIndex).get("3PRODUCTID"));

                Constants.PAY_PRODUCT_ID = packageList.get(packageIndex).get("3PRODUCTID");
            } else {
                paymentParams.put("VALIDMONTHS", packageList.get(packageIndex).get("6VALIDMONTHS"));
                paymentParams.put("VALIDDAYS", packageList.get(packageIndex).get("6VALIDDAYS"));
                paymentParams.put("OFFERAVAILABLE", packageList.get(packageIndex).get("6OFFERAVAILABLE"));

                paymentParams.put("RATE", packageList.get(packageIndex).get("6RATE"));
                paymentParams.put("OFFERRATE", packageList.get(packageIndex).get("6OFFERRATE"));
                paymentParams.put("PRODUCTID", packageList.get(packageIndex).get("6PRODUCTID"));

                Constants.PAY_PRODUCT_ID = packageList.get(packageIndex).get("6PRODUCTID");
            }

            // Bundle and flag are set only after the map is complete, so a failed lookup above
            // skips them.
            paymentBundle = new Bundle();
            paymentBundle.putSerializable("HashMap", paymentParams);
            paymentBundle.putSerializable("currency", paymentType.getCURRENCY());
            Constants.flagPaymentFragment = 1;

            // Uses the same extra name and bundle keys as startPackagePayment.
            Intent intent = new Intent(activity, PaymentCardsActivity.class);
            intent.putExtra("payBundle", paymentBundle);
            activity.startActivity(intent);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }

    }

    // Renders the benefits of one packageList row as arrow-bulleted HTML into the domain header;
    // position comes from the month buttons' ids.
    public final void showBenefits(int position){
        try {
            benefits = null;
            benefitsHtml = new StringBuilder();

            // The row's PACKAGEBENEFITS is split on "~" into the lines shown.
            benefits = packageList.get(position).get("PACKAGEBENEFITS").split("\\~");

            // Every part becomes "&#9658;" plus spaces, the trimmed text and two breaks; unlike
            // plan rows, the trailing breaks are kept.
            for(String benefit : benefits){
                benefitsHtml.append("&#9658;    ").append(benefit.trim()).append("<br><br>");
            }

            if (paymentType.getTWINCBSDOMAIN() != null) {
                domainBenefitsHtml = "";
                // The rendered HTML is turned into a String by concatenation and stored before
                // being shown.
                domainBenefitsHtml += CommonUtilities.getInstance().setFromHtml(benefitsHtml.toString());

            } else if (paymentType.getCOMBOCBSDOMAIN() != null) {
                domainBenefitsHtml = "";
                // "combodomain" is replaced by the chosen domain's text; replaceAll treats its
                // replacement as a pattern string, so a "$" or backslash in comboDomainText is
                // interpreted specially.
                domainBenefitsHtml += CommonUtilities.getInstance().setFromHtml
                        (benefitsHtml.toString().replaceAll("combodomain", comboDomainText));
            }

            // Writes into the most recently bound domain holder; with neither twin nor combo
            // domain set, the previous domainBenefitsHtml is shown again.
            domainHolder.getHeaderText().setText(domainBenefitsHtml);

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Reads the key of the checked domain button, looks up its text, updates the domain line, then
    // re-renders benefits so the placeholder uses the new domain.
    public final void selectDomain(RecursiveRadioGroup group, int checkedId){
        try {
            // findViewById searches the group's descendants for the button with this id; a null
            // tag becomes the text "null", while a missing button throws and is logged.
            selectedDomain = "" + group.findViewById(checkedId).getTag();

            // A missing key is stored as "null" by the same string conversion.
            comboDomainText = "" + paymentType.getCOMBOCBSCOPIEDDOMAIN().get(selectedDomain);

            // Fills the domain format with the combo domain and the chosen text, with every
            // occurrence of the literal word in replaceAll removed.
            domainHolder.getDomainText().
                    setText(CommonUtilities.getInstance().
                            setFromHtml(String.format(activity.getResources().getString(ResourceIds.StringIds.domain_format),
                                    paymentType.getCOMBOCBSDOMAIN(), comboDomainText.replaceAll("Matrimony", ""))));

            // Uses the currently checked month, so changing the domain keeps the same package's
            // benefits.
            showBenefits(domainHolder.getDomainGroup().getCheckedItemId());
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Stores the chosen plan's product id and sends a lead for it; the term comes from
    // planHolder's group, so callers must point planHolder at the right row first.
    public final void sendPlanLead(int position){
        try {
            // Anything other than the three-month button, including no selection, is treated as
            // six months.
            if (planHolder.getPlanGroup().getCheckedRadioButtonId() == ResourceIds.Ids.three_month_btn) {
                Constants.PAY_PRODUCT_ID = packageList.get(position).get("3PRODUCTID");
                CommonServiceCodes.getInstance().callPaymentLeadAPI("1", packageList.get(position).get("3PRODUCTID"), "","0");
            } else {
                Constants.PAY_PRODUCT_ID = packageList.get(position).get("6PRODUCTID");
                CommonServiceCodes.getInstance().callPaymentLeadAPI("1", packageList.get(position).get("6PRODUCTID"), "","0");
            }
        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    // Caches the views of one package row so reuse skips findViewById; it is stored as the row
    // view's tag and checked by type on reuse.
    public class PackageViewHolder {
        public LinearLayout enabledLayout,selectLayout,featureLayout;
        public TextView nameText,originalRateText,offerRateText,phoneText,smsText,featuresText,tagText,renewalText,perMonthText,renewalTillText,noteText;
        public CustomButton buyButton;
        public ImageView arrowIcon;

         TextView getNameText() {
            return nameText;
        }

         TextView getNoteText() {
            return noteText;
        }

         TextView getPerMonthText() {
            return perMonthText;
        }

         TextView getRenewalText() {
            return renewalText;
        }

         TextView getRenewalTillText() {
            return renewalTillText;
        }

         TextView getTagText() {
            return tagText;
        }

         LinearLayout getEnabledLayout() {
            return enabledLayout;
        }

         LinearLayout getSelectLayout() {
            return selectLayout;
        }

         ImageView getArrowIcon() {
            return arrowIcon;
        }

        LinearLayout getFeatureLayout() {
            return featureLayout;
        }

        CustomButton getBuyButton() {
            return buyButton;
        }

         TextView getOfferRateText() {
            return offerRateText;
        }

         TextView getOriginalRateText() {
            return originalRateText;
        }

         TextView getPhoneText() {
            return phoneText;
        }

         TextView getFeaturesText() {
            return featuresText;
        }

         TextView getSmsText() {
            return smsText;
        }

         void setNoteText(TextView noteText) {
            this.noteText = noteText;
        }

         void setPerMonthText(TextView perMonthText) {
            this.perMonthText = perMonthText;
        }

         void setRenewalText(TextView renewalText) {
            this.renewalText = renewalText;
        }

         void setRenewalTillText(TextView renewalTillText) {
            this.renewalTillText = renewalTillText;
        }

         void setTagText(TextView tagText) {
            this.tagText = tagText;
        }

         void setNameText(TextView nameText) {
            this.nameText = nameText;
        }

         void setEnabledLayout(LinearLayout enabledLayout) {
            this.enabledLayout = enabledLayout;
        }

         void setSelectLayout(LinearLayout selectLayout) {
            this.selectLayout = selectLayout;
        }

         void setArrowIcon(ImageView arrowIcon) {
            this.arrowIcon = arrowIcon;
        }

         void setFeatureLayout(LinearLayout featureLayout) {
            this.featureLayout = featureLayout;
        }

         void setBuyButton(CustomButton buyButton) {
            this.buyButton = buyButton;
        }

         void setOfferRateText(TextView offerRateText) {
            this.offerRateText = offerRateText;
        }

         void setOriginalRateText(TextView originalRateText) {
            this.originalRateText = originalRateText;
        }

         void setPhoneText(TextView phoneText) {
            this.phoneText = phoneText;
        }

         void setFeaturesText(TextView featuresText) {
            this.featuresText = featuresText;
        }

         void setSmsText(TextView smsText) {
            this.smsText = smsText;
        }
    }

    // Caches the views of one plan row, including the radio group whose checked button chooses
    // between the three- and six-month terms at payment time.
    public class PlanViewHolder {
        public RadioGroup planGroup;
        public RadioButton threeMonthButton, sixMonthButton;
        public TextView titleText, benefitsText, threeMonthRate, threeMonthOfferRate, sixMonthRate, sixMonthOfferRate, threeMonthValidity, sixMonthValidity;
        public CustomButton payButton;

         RadioButton getThreeMonthButton() {
            return threeMonthButton;
        }

        RadioButton getSixMonthButton() {
            return sixMonthButton;
        }

         RadioGroup getPlanGroup() {
            return planGroup;
        }

         TextView getThreeMonthValidity() {
            return threeMonthValidity;
        }

        TextView getThreeMonthOfferRate() {
            return threeMonthOfferRate;
        }

         TextView getThreeMonthRate() {
            return threeMonthRate;
        }

         TextView getSixMonthValidity() {
            return sixMonthValidity;
        }

         TextView getSixMonthOfferRate() {
            return sixMonthOfferRate;
        }

         TextView getSixMonthRate() {
            return sixMonthRate;
        }

         TextView getTitleText() {
            return titleText;
        }

         CustomButton getPayButton() {
            return payButton;
        }

         TextView getBenefitsText() {
            return benefitsText;
        }

         void setThreeMonthButton(RadioButton threeMonthButton) {
            this.threeMonthButton = threeMonthButton;
        }

         void setSixMonthButton(RadioButton sixMonthButton) {
            this.sixMonthButton = sixMonthButton;
        }

         void setPlanGroup(RadioGroup planGroup) {
            this.planGroup = planGroup;
        }

         void setThreeMonthValidity(TextView threeMonthValidity) {
            this.threeMonthValidity = threeMonthValidity;
        }

        void setThreeMonthOfferRate(TextView threeMonthOfferRate) {
            this.threeMonthOfferRate = threeMonthOfferRate;
        }

         void setThreeMonthRate(TextView threeMonthRate) {
            this.threeMonthRate = threeMonthRate;
        }

         void setSixMonthValidity(TextView sixMonthValidity) {
            this.sixMonthValidity = sixMonthValidity;
        }

         void setSixMonthOfferRate(TextView sixMonthOfferRate) {
            this.sixMonthOfferRate = sixMonthOfferRate;
        }

         void setSixMonthRate(TextView sixMonthRate) {
            this.sixMonthRate = sixMonthRate;
        }

         void setTitleText(TextView titleText) {
            this.titleText = titleText;
        }

         void setPayButton(CustomButton payButton) {
            this.payButton = payButton;
        }

         void setBenefitsText(TextView benefitsText) {
            this.benefitsText = benefitsText;
        }
    }

    // Caches the views of the domain row; the month-row fields are overwritten for each month
    // option built, so after a bind they refer to the last option only.
    public class DomainViewHolder {
        /**
         * rowView is the last inflated month row before it is added to the domain group.
         */
        public View rowView;
        public RadioButton monthsRadio;
        public LinearLayout containerLayout;
        public RecursiveRadioGroup planRowGroup,domainGroup;
        public TextView originalRateText,offerRateText,headerText,domainText,perMonthText;

        View getRowView() {
            return rowView;
        }

        LinearLayout getContainerLayout() {
            return containerLayout;
        }

        RadioButton getMonthsRadio() {
            return monthsRadio;
        }

         RecursiveRadioGroup getPlanRowGroup() {
            return planRowGroup;
        }

         RecursiveRadioGroup getDomainGroup() {
            return domainGroup;
        }

         TextView getPerMonthText() {
            return perMonthText;
        }

         TextView getOfferRateText() {
            return offerRateText;
        }

         TextView getOriginalRateText() {
            return originalRateText;
        }

         TextView getHeaderText() {
            return headerText;
        }

         TextView getDomainText() {
            return domainText;
        }

         void setRowView(View rowView) {
            this.rowView = rowView;
        }

         void setContainerLayout(LinearLayout containerLayout) {
            this.containerLayout = containerLayout;
        }

         void setMonthsRadio(RadioButton monthsRadio) {
            this.monthsRadio = monthsRadio;
        }

         void setPlanRowGroup(RecursiveRadioGroup planRowGroup) {
            this.planRowGroup = planRowGroup;
        }

         void setDomainGroup(RecursiveRadioGroup domainGroup) {
            this.domainGroup = domainGroup;
        }

         void setPerMonthText(TextView perMonthText) {
            this.perMonthText = perMonthText;
        }

         void setOfferRateText(TextView offerRateText) {
            this.offerRateText = offerRateText;
        }

         void setOriginalRateText(TextView originalRateText) {
            this.originalRateText = originalRateText;
        }

         void setHeaderText(TextView headerText) {
            this.headerText = headerText;
        }

         void setDomainText(TextView domainText) {
            this.domainText = domainText;
        }
    }
}
