/*
 * Computes battery charge as a fraction without keeping a receiver registered. Every failure path
 * yields null instead of throwing.
 */
package com.soltefen.mobile.util;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/** Reads the battery charge from the sticky battery broadcast (service 23). */
public class BatteryMonitor implements SystemInfo {

    public final Context context;

    public BatteryMonitor(Context context) {
        this.context = context;
    }

    @Override
    public Float getBatteryLevel() {
        try {
            // Registering a null receiver for the sticky broadcast returns the last intent without
            // subscribing, so nothing needs unregistering.
            Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (battery == null) {
                return null;
            }
            int level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
            int scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
            // The result is a fraction from 0 to 1, not a percent: level 45 with scale 100 gives
            // 0.45. A missing extra (-1) or a zero scale gives null.
            return level < 0 || scale <= 0 ? null : level / (float) scale;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
