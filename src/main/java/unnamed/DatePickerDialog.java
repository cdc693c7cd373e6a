/*
 * Adapts DatePickerPopup to a second listener shape and second method names. Builder wraps the
 * caller's OnDatePickListener in a DatePickerListener that forwards every callback unchanged.
 * onPositionChanged therefore hears each wheel move and the confirm press, and onDatePicked hears
 * the confirmed date with a 1-12 month and a "yyyy-MM-dd" string. build copies the two text
 * colours into the base builder's button colours before constructing, so changing them after build
 * has no effect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

/**
 * The date-of-birth picker of EditProfileNew: DatePickerPopup under the names that screen uses
 * (Builder, OnDatePickListener, setPickerPositions, showPicker).
 */
public class DatePickerDialog extends DatePickerPopup {

    public interface OnDatePickListener {
        void onPositionChanged(int yearPos, int monthPos, int dayPos, boolean changed);

        void onDatePicked(int year, int month, int day, String dateDesc);
    }

    public static class Builder extends DatePickerBuilder {
        public int titleTextColor = Color.BLACK;
        public int confirmTextColor = Color.BLACK;

        public Builder(Context context, final OnDatePickListener listener) {
            super(context, new DatePickerListener() {
                @Override
                public void onPickerChanged(int year, int month, int day, boolean isDateSet) {
                    // The arguments arrive year first, although setPickerPositions expects the day
                    // first.
                    listener.onPositionChanged(year, month, day, isDateSet);
                }

                @Override
                public void onDateSet(int year, int monthOfYear, int dayOfMonth, String date) {
                    listener.onDatePicked(year, monthOfYear, dayOfMonth, date);
                }
            });
        }

        /** The confirm button takes confirmTextColor, the cancel button titleTextColor. */
        @Override
        public DatePickerDialog build() {
            positiveColor = confirmTextColor;
            negativeColor = titleTextColor;
            return new DatePickerDialog(this);
        }
    }

    public DatePickerDialog(Builder builder) {
        super(builder);
    }

    /** Reopens the wheels where onPositionChanged last reported them, when changed. */
    public void setPickerPositions(int day, int month, int year, boolean changed) {
        // Passes the arguments through in day, month, year order. Callers must reorder the
        // year-first values that onPositionChanged reported, e.g. (1990, 5, 12) becomes
        // setPickerPositions(12, 5, 1990, true).
        setSelection(day, month, year, changed);
    }

    public void showPicker(Activity activity) {
        show(activity);
    }
}
