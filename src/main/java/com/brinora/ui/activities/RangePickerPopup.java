/*
 * Bottom-sheet popup with two scrolling wheels that lets the user pick a from/to value out of one
 * shared list of items, then reports the pair through RangeSelectListener. RangePickerBuilder
 * collects the text, colours, size, type and items, and the constructor copies them and calls
 * initView. initView inflates the layout, wires the wheels and buttons, and calls populatePickers
 * to fill both wheels and preselect indexes. The wheel listeners keep fromIndex and toIndex
 * current, and onClick reads them on confirm to check the range for types 2101 and 2102 before
 * calling back. showFromBottom slides the panel up, and startDismissAnimation slides it down and
 * only then dismisses.
 */
package com.brinora.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.brinora.R;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoopScrollListener;

public class RangePickerPopup extends PopupWindow implements View.OnClickListener {


    public View popupView;
    /**
     * Indexes into items, fromValues and toValues. Both start at 0, populatePickers may preset
     * them from the Constants values, and the wheel listeners overwrite them on every selection.
     */
    public int fromIndex = 0;
    public int toIndex = 0;
    public Context context;
    public RangeSelectListener selectionListener;
    public Button cancelButton;
    public Button confirmButton;
    public String cancelText;
    public String confirmText;
    public int cancelColor;
    public int confirmColor;
    public int textSize;

    public LoopView fromLoopView;
    public LoopView toLoopView;
    /**
     * Both lists hold the same value strings in items order, so an index chosen on either wheel
     * also indexes items for the position lookup in onClick.
     */
    public List<String> fromValues = new ArrayList<>();
    public List<String> toValues = new ArrayList<>();

    public View animatedView;
    public ArrayList<RefineSearchCheckBox_ModelClass> items;
    /**
     * Chooses both the Constants pair used for preselection and the check run on confirm. Any
     * other value still fills the wheels, but confirm then calls nothing.
     */
    public final int pickerType;

    public static class RangePickerBuilder {
        public Context context;
        public RangeSelectListener listener;

        /**
         * These defaults are used when the matching setter is not called. Empty cancel or confirm
         * text keeps the layout's own button label, because initView only sets non-empty strings.
         */
        public String cancelText = "Cancel";
        public String confirmText = "Confirm";
        public int cancelColor = Color.parseColor("#999999");
        public int confirmColor = Color.parseColor("#303F9F");
        public int textSize = 16;
        public int type = 0;
        public ArrayList<RefineSearchCheckBox_ModelClass> items = new ArrayList<>();

        public RangePickerBuilder(Context context, RangeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public RangePickerBuilder setTextSize(int size) {
            this.textSize = size;
            return this;
        }

        public RangePickerBuilder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public RangePickerBuilder setConfirmColor(int color) {
            this.confirmColor = color;
            return this;
        }

        /**
         * The popup keeps this same list reference and indexes into it again when confirm is
         * pressed.
         */
        public RangePickerBuilder setItems(ArrayList<RefineSearchCheckBox_ModelClass> itemsTemp) {
            this.items = itemsTemp;
            return this;
        }

        public RangePickerBuilder setType(int type) {
            this.type = type;
            return this;
        }

        public RangePickerBuilder setCancelText(String text) {
            this.cancelText = text;
            return this;
        }

        public RangePickerBuilder setConfirmText(String text) {
            this.confirmText = text;
            return this;
        }

        public RangePickerPopup build() {
            return new RangePickerPopup(this);
        }
    }

    public RangePickerPopup(RangePickerBuilder builder) {
        this.cancelText = builder.cancelText;
        this.confirmText = builder.confirmText;
        this.context = builder.context;
        this.selectionListener = builder.listener;
        this.cancelColor = builder.cancelColor;
        this.confirmColor = builder.confirmColor;
        this.textSize = builder.textSize;
        this.items = builder.items;
        this.pickerType = builder.type;

        initView();
    }

    public final void initView() {
        popupView = LayoutInflater.from(context).inflate(R.layout.include_range_picker, null);

        cancelButton = (Button) popupView.findViewById(R.id.btn_cancel);
        cancelButton.setTextColor(cancelColor);
        cancelButton.setTextSize(textSize);

        confirmButton = (Button) popupView.findViewById(R.id.btn_confirm);
        confirmButton.setTextColor(confirmColor);
        confirmButton.setTextSize(textSize);


        fromLoopView = popupView.findViewById(R.id.lo_fobject);
        toLoopView = popupView.findViewById(R.id.lo_sobject);
        animatedView = popupView.findViewById(R.id.panel_root);

        // The listeners only record the index, so the range is checked only when confirm is
        // pressed.
        fromLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelected(int i) {
                fromIndex = i;
            }

        });

        toLoopView.setLoopListener(new LoopScrollListener() {
            @Override
            public void onItemSelected(int i) {
                toIndex = i;
            }
        });

        // Runs after the wheel listeners are attached, and sets each wheel's starting position
        // from fromIndex and toIndex.
        populatePickers();

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        popupView.setOnClickListener(this);

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        }

        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);
        }

        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable(context.getResources()));
        setAnimationStyle(R.style.AnimSlideBottom);
        setContentView(popupView);
        // Full-window size makes popupView cover the screen, so a tap that no child consumes
        // reaches onClick as a tap on popupView and closes the popup.
        setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
    }

    public final void populatePickers() {
        // Example: with item values 18 to 40 and Constants.partnerAgeFromVal equal to "21", type
        // 2101 sets fromIndex to 3. If a constant matches no value, the index stays 0, and if it
        // matches several, the last match wins. An empty items list leaves both wheels empty.
        for (int i = 0; i < items.size(); i++) {
            String itemValue = items.get(i).getValue();
            fromValues.add(itemValue);
            toValues.add(itemValue);
            if (pickerType == 2101) {
                if (Constants.partnerAgeFromVal.equals(itemValue)) {
                    fromIndex = i;
                }
                if (Constants.partnerAgeToVal.equals(itemValue)) {
                    toIndex = i;
                }
            } else if (pickerType == 2102) {
                if (Constants.partnerHeightFromVal.equals(itemValue)) {
                    fromIndex = i;
                }
                if (Constants.partnerHeightToVal.equals(itemValue)) {
                    toIndex = i;
                }
            }
        }

        fromLoopView.setDataList(fromValues);
        fromLoopView.setInitPosition(fromIndex);

        toLoopView.setDataList(toValues);
        toLoopView.setInitPosition(toIndex);
    }

    /**
     * Show popup window
     */
    public void showFromBottom(Activity act) {

        if (act != null) {
            // Moves the panel from one of its own heights below its place (Y from 1.0 to 0,
            // relative to itself) up to its final place over 400 ms. With a null activity nothing
            // is shown.
            Animation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
            showAtLocation(act.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
            ta.setDuration(400);
            ta.setInterpolator(new AccelerateDecelerateInterpolator());
            animatedView.startAnimation(ta);
        }
    }


    /**
     * Slides the panel down, then dismisses the popup
     */
    public final void startDismissAnimation() {
        // The reverse of the show animation: Y goes from 0 to one of its own heights down,
        // speeding up as it goes.
        TranslateAnimation ta = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
        ta.setDuration(400);
        ta.setInterpolator(new AccelerateInterpolator());
        ta.setAnimationListener(new TranslateAnimation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation arg0) {
            }

            @Override
            public void onAnimationEnd(Animation arg0) {
                // Dismissing only when the animation ends keeps the popup on screen while the
                // panel slides out.
                dismiss();
            }
        });

        animatedView.startAnimation(ta);

    }

    @Override
    public void onClick(View v) {
        // Cancel and taps on the root only animate out, and the listener is not called.
        if (v == popupView || v == cancelButton) {
            startDismissAnimation();
        } else if (v == confirmButton) {
            if (selectionListener != null) {
                if (pickerType == 2101) {
                    // Type 2101 compares the items' position strings as integers. Example: from 30
                    // to 28 shows EnterMessageAge, and from 25 to 50 gives a difference of 25,
                    // which is above 22, so it shows EnterMessageAgeDifferene. From 25 to 40
                    // passes. If either position is empty, both checks are skipped and the pair is
                    // reported as it is. After an error message the popup stays open.
                    if (!TextUtils.isEmpty(items.get(fromIndex).getPosition()) && !TextUtils.isEmpty(items.get(toIndex).getPosition())
                            && Integer.parseInt(items.get(toIndex).getPosition()) < Integer.parseInt(items.get(fromIndex).getPosition())) {
                        CommonUtilities.showEditFieldMissed(context, context.getResources().getString(R.string.EnterMessageAge));
                    } else if (!TextUtils.isEmpty(items.get(fromIndex).getPosition()) && !TextUtils.isEmpty(items.get(toIndex).getPosition())
                            && (Integer.parseInt(items.get(toIndex).getPosition()) - Integer.parseInt(items.get(fromIndex).getPosition())) > 22) {
                        CommonUtilities.showEditFieldMissed(context, context.getResources().getString(R.string.EnterMessageAgeDifferene));
                    } else {
                        selectionListener.onRangeSelected(fromValues.get(fromIndex), toValues.get(toIndex), items.get(fromIndex).getPosition(), items.get(toIndex).getPosition(), pickerType);
                        startDismissAnimation();
                    }
                } else if (pickerType == 2102) {
                    // Type 2102 compares positions as floats and only rejects a to position below
                    // the from position, so equal positions pass.
                    if (!TextUtils.isEmpty(items.get(fromIndex).getPosition()) && !TextUtils.isEmpty(items.get(toIndex).getPosition())
                            && Float.parseFloat(items.get(toIndex).getPosition()) < Float.parseFloat(items.get(fromIndex).getPosition())) {
                        CommonUtilities.showEditFieldMissed(context, "valid No. of Height To option");
                    } else {
                        selectionListener.onRangeSelected(fromValues.get(fromIndex), toValues.get(toIndex), items.get(fromIndex).getPosition(), items.get(toIndex).getPosition(), pickerType);
                        startDismissAnimation();
                    }
                }
            }
        }
    }

    public interface RangeSelectListener {
        /**
         * left and right are the chosen value strings, and left_pos and right_pos are the stored
         * positions of those items, which may be empty.
         */
        void onRangeSelected(final String left, final String right, final String left_pos, final String right_pos, int type);
    }

}
