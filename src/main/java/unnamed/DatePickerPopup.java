/*
 * Builds its whole view in code: three NumberPickers side by side above an end-aligned
 * cancel/confirm row, in a full-width focusable popup. The constructor parses defaultDate and
 * selects it, then attaches one shared listener to all three wheels. That listener recomputes the
 * month's day count, marks the date as set and reports the position. setSelection can later move
 * the wheels to a previously reported position, and show anchors the popup at the bottom of the
 * window. Confirm reports the position with the dateSet flag, then the formatted date, then
 * dismisses.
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

import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date-of-birth popup: day, month and year wheels over the years minYear..maxYear, opened at
 * defaultDate ("year-MonthName-day") or at the wheels' last reported position; SET reports the
 * chosen date (month 1-based), CANCEL closes.
 */
public class DatePickerPopup extends PopupWindow {

    public interface DatePickerListener {
        void onPickerChanged(int year, int month, int day, boolean isDateSet);

        void onDateSet(int year, int monthOfYear, int dayOfMonth, String date);
    }

    public static class DatePickerBuilder {
        public Context context;
        public DatePickerListener listener;
        public String positiveText = "Confirm";
        public String negativeText = "Cancel";
        public int textSize = 16;
        public int positiveColor = Color.BLACK;
        public int negativeColor = Color.BLACK;
        public int minYear = 1900;
        /**
         * Read when the builder is created, so by default the newest selectable year is the
         * current one.
         */
        public int maxYear = Calendar.getInstance().get(Calendar.YEAR);
        public String defaultDate = "";

        public DatePickerBuilder(Context context, DatePickerListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public DatePickerPopup build() {
            return new DatePickerPopup(this);
        }
    }

    /**
     * English full month names with index 0 for January. parse matches against them and
     * shortMonths takes their first three letters, so neither follows the device locale.
     */
    private static final String[] MONTHS = new DateFormatSymbols(Locale.ENGLISH).getMonths();

    public final NumberPicker dayPicker;
    public final NumberPicker monthPicker;
    public final NumberPicker yearPicker;
    public final Button positiveButton;
    public final Button negativeButton;
    private final DatePickerListener listener;
    /**
     * False until a wheel moves or setSelection applies a position. It is sent with
     * onPickerChanged when confirm is pressed.
     */
    private boolean dateSet;

    public DatePickerPopup(DatePickerBuilder builder) {
        super(builder.context);
        listener = builder.listener;
        Context context = builder.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setFocusableInTouchMode(true);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        dayPicker = new NumberPicker(context);
        monthPicker = new NumberPicker(context);
        yearPicker = new NumberPicker(context);
        monthPicker.setMinValue(1);
        monthPicker.setMaxValue(12);
        // The values stay 1..12 while the wheel shows three-letter names, so getValue already
        // gives the 1-based month.
        monthPicker.setDisplayedValues(shortMonths());
        // Taking the smaller year keeps the minimum at or below the maximum, e.g. minYear 2030
        // with maxYear 2024 gives the single year 2024.
        yearPicker.setMinValue(Math.min(builder.minYear, builder.maxYear));
        yearPicker.setMaxValue(builder.maxYear);
        // Only the minimum is set here; updateDays supplies the maximum once select has chosen a
        // year and month.
        dayPicker.setMinValue(1);
        wheels.addView(dayPicker);
        wheels.addView(monthPicker);
        wheels.addView(yearPicker);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        negativeButton = new Button(context);
        negativeButton.setText(builder.negativeText);
        negativeButton.setTextColor(builder.negativeColor);
        negativeButton.setTextSize(builder.textSize);
        positiveButton = new Button(context);
        positiveButton.setText(builder.positiveText);
        positiveButton.setTextColor(builder.positiveColor);
        positiveButton.setTextSize(builder.textSize);
        // Cancel is added first, so it sits left of confirm in the end-aligned row.
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        root.addView(wheels);
        root.addView(buttons);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The start date is selected before the listeners are attached, so it is not reported and
        // dateSet stays false.
        int[] start = parse(builder.defaultDate, builder.maxYear);
        select(start[0], start[1], start[2]);

        NumberPicker.OnValueChangeListener changed = (picker, oldVal, newVal) -> {
            // Recomputes the day range before reporting, and setMaxValue pulls a larger day down
            // to the new maximum. E.g. going from 31 March to February 2023 reports day 28.
            updateDays();
            dateSet = true;
            // Always passes true, since a wheel has just moved.
            listener.onPickerChanged(yearPicker.getValue(), monthPicker.getValue(), dayPicker.getValue(), true);
        };
        dayPicker.setOnValueChangedListener(changed);
        monthPicker.setOnValueChangedListener(changed);
        yearPicker.setOnValueChangedListener(changed);
        negativeButton.setOnClickListener(v -> dismiss());
        positiveButton.setOnClickListener(v -> {
            int year = yearPicker.getValue();
            int month = monthPicker.getValue();
            int day = dayPicker.getValue();
            // Reports the final position with whether anything was chosen, then the date: year
            // 1990, month 5, day 7 gives "1990-05-07".
            listener.onPickerChanged(year, month, day, dateSet);
            listener.onDateSet(year, month, day, String.format(Locale.ENGLISH, "%04d-%02d-%02d", year, month, day));
            dismiss();
        });
    }

    /** Puts the wheels on day/month/year when isSet (a position reported earlier); else keeps the default date. */
    public void setSelection(int day, int month, int year, boolean isSet) {
        if (isSet) {
            // select takes the year first, so the arguments are reordered here. With isSet false,
            // the date chosen at construction stays.
            select(year, month, day);
            dateSet = true;
        }
    }

    public void show(Activity activity) {
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void select(int year, int month, int day) {
        yearPicker.setValue(year);
        monthPicker.setValue(month);
        // The day range is fixed between setting the month and setting the day, so the day is
        // placed within the new month's length.
        updateDays();
        dayPicker.setValue(day);
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields, so only the year, the month and day 1 are set when
        // the length is asked for.
        calendar.clear();
        // Calendar months are 0-based, hence the minus one: wheel value 2 in 2024 asks for
        // February and yields 29.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        dayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    /** {year, month 1-12, day} of "year-MonthName-day" (or "year-MM-day"); today in fallbackYear when it doesn't parse. */
    private static int[] parse(String date, int fallbackYear) {
        Calendar today = Calendar.getInstance();
        // The default is fallbackYear with today's 1-based month and day. It is returned whenever
        // parsing stops early.
        int[] result = {fallbackYear, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        if (date == null) {
            return result;
        }
        String[] parts = date.split("-");
        // Anything but exactly three dash-separated parts keeps the default.
        if (parts.length != 3) {
            return result;
        }
        try {
            result[0] = Integer.parseInt(parts[0].trim());
            result[2] = Integer.parseInt(parts[2].trim());
            String month = parts[1].trim();
            for (int i = 0; i < 12; i++) {
                // Matches the full English name or its first three letters, ignoring case, so
                // "1990-May-07" and "1990-sep-7" both resolve. A month number is tried only when
                // no name matches.
                if (MONTHS[i].equalsIgnoreCase(month) || MONTHS[i].substring(0, 3).equalsIgnoreCase(month)) {
                    result[1] = i + 1;
                    return result;
                }
            }
            // Numeric fallback: "1990-05-07" gives month 5. A part such as "Sept" matches no name
            // and fails as a number.
            result[1] = Integer.parseInt(month);
        } catch (NumberFormatException e) {
            // A fresh default is built because result may already hold the parsed year and day.
            return new int[]{fallbackYear, today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        }
        return result;
    }

    private static String[] shortMonths() {
        String[] names = new String[12];
        for (int i = 0; i < 12; i++) {
            names[i] = MONTHS[i].substring(0, 3);
        }
        return names;
    }
}
