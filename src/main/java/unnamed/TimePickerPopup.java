/*
 * Builds a bottom popup in code from four NumberPicker wheels and two buttons, styled once from a
 * TimePickerBuilder. Every wheel move reports the whole current time through onTimeChanged.
 * Confirm reports it once more, then sends onTimeSet with the formatted text and closes. setTime
 * fills the wheels before show, which pins the popup to the bottom of the activity window. The
 * listener is called without a null check, so a null listener throws on the first wheel move or
 * confirm.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;

import java.util.Locale;

/**
 * Time-of-birth popup: hour (1-12), minute, second and AM/PM wheels; SET reports the time as
 * "hh:mm:ss AM", CANCEL closes.
 */
public class TimePickerPopup extends PopupWindow {

    public interface TimeSelectListener {
        void onTimeChanged(int hour, int minute, int second, boolean isPm);

        void onTimeSet(int hour, int minute, String timeSet, String timeSelected);
    }

    /**
     * Public fields with defaults; set them before handing the builder to the popup constructor,
     * which reads them only once.
     */
    public static class TimePickerBuilder {
        public Context context;
        public TimeSelectListener listener;
        public String confirmText = "Confirm";
        public String cancelText = "Cancel";
        /**
         * Passed to Button.setTextSize(float), which treats it as scaled pixels.
         */
        public int textSize = 16;
        public int largeTextSize = 25;
        public int textColor = Color.BLACK;
        public int highlightColor = Color.BLACK;

        public TimePickerBuilder(Context context, TimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }
    }

    /**
     * Public, so callers can read or restyle the wheels directly.
     */
    public final NumberPicker hourPicker;
    public final NumberPicker minutePicker;
    public final NumberPicker secondPicker;
    public final NumberPicker amPmPicker;
    public final Button confirmButton;
    public final Button cancelButton;
    private final TimeSelectListener listener;

    public TimePickerPopup(TimePickerBuilder builder) {
        super(builder.context);
        listener = builder.listener;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout wheels = new LinearLayout(context);
        // The hour wheel runs from 1 to 12; minutes and seconds run from 0 to 59.
        hourPicker = wheel(context, 1, 12);
        minutePicker = wheel(context, 0, 59);
        secondPicker = wheel(context, 0, 59);
        // Holds 0 for AM and 1 for PM; the displayed values only relabel them, so the code always
        // reads the number.
        amPmPicker = wheel(context, 0, 1);
        amPmPicker.setDisplayedValues(new String[]{"AM", "PM"});
        wheels.addView(hourPicker);
        wheels.addView(minutePicker);
        wheels.addView(secondPicker);
        wheels.addView(amPmPicker);
        LinearLayout buttons = new LinearLayout(context);
        // Gravity.END puts cancel, then confirm, at the trailing edge.
        buttons.setGravity(Gravity.END);
        cancelButton = new Button(context);
        cancelButton.setText(builder.cancelText);
        cancelButton.setTextSize(builder.textSize);
        cancelButton.setTextColor(builder.textColor);
        confirmButton = new Button(context);
        confirmButton.setText(builder.confirmText);
        confirmButton.setTextSize(builder.textSize);
        confirmButton.setTextColor(builder.highlightColor);
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(wheels);
        root.addView(buttons);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable, so the popup takes key input; the transparent drawable gives it a background,
        // so a tap outside or Back dismisses it.
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // One listener on all four wheels sends the full current time, not just the wheel that
        // moved.
        NumberPicker.OnValueChangeListener changed = (picker, oldVal, newVal) -> listener.onTimeChanged(
                hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue(), amPmPicker.getValue() == 1);
        hourPicker.setOnValueChangedListener(changed);
        minutePicker.setOnValueChangedListener(changed);
        secondPicker.setOnValueChangedListener(changed);
        amPmPicker.setOnValueChangedListener(changed);
        cancelButton.setOnClickListener(v -> dismiss());
        confirmButton.setOnClickListener(v -> {
            // Locale.ENGLISH keeps the digits ASCII. For example, 7, 5 and 9 with PM give
            // "07:05:09 PM", while onTimeSet receives 7, 5 and "PM".
            String amPm = amPmPicker.getValue() == 1 ? "PM" : "AM";
            // Repeats onTimeChanged before onTimeSet, so the listener gets the final values even
            // when no wheel moved.
            listener.onTimeChanged(hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue(), amPmPicker.getValue() == 1);
            listener.onTimeSet(hourPicker.getValue(), minutePicker.getValue(), amPm, String.format(Locale.ENGLISH,
                    "%02d:%02d:%02d %s", hourPicker.getValue(), minutePicker.getValue(), secondPicker.getValue(), amPm));
            dismiss();
        });
    }

    /** Puts the wheels on the given time; an hour outside 1-12 (e.g. 0, never set) leaves 12. */
    public void setTime(int hour, int minute, int second, boolean isPm) {
        hourPicker.setValue(hour >= 1 && hour <= 12 ? hour : 12);
        // Minute and second are passed on unchecked, unlike the hour.
        minutePicker.setValue(minute);
        secondPicker.setValue(second);
        amPmPicker.setValue(isPm ? 1 : 0);
    }

    public void show(Activity activity) {
        // Anchored at the bottom of the decor view with no offset; with MATCH_PARENT width it
        // spans the window.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sets only the range; the wheel starts at its minimum until setTime is called.
     */
    private static NumberPicker wheel(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        return picker;
    }
}
