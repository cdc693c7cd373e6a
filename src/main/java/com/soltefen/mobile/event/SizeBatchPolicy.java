package com.soltefen.mobile.event;

import android.os.Build;

import com.soltefen.mobile.config2.AgentConfiguration;
import com.soltefen.mobile.util.Keep;

import java.util.Collection;
import java.util.Iterator;

public class SizeBatchPolicy<S extends Indexed> implements Sizer<S> {

    /**
     * Lower bound applied after the API-level cap, so configured values below this are raised to
     * it.
     */
    public static final int MIN_BYTES = 121072;
    public static final int MAX_BYTES_HIGH_API = 424288;
    public static final int MAX_BYTES_LOW_API = 293216;

    public final int maxBytes;

    @Keep
    public SizeBatchPolicy(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    /**
     * Creates a default policy based on the current device API level.
     */
    public static <S extends Indexed> SizeBatchPolicy<S> forDevice(int maxBytes) {
        return forApiLevel(maxBytes, Build.VERSION.SDK_INT);
    }

    public static int readMaxBytes(AgentConfiguration conf) {
        // For example, the default of 200 KB gives 204,800 bytes, which is then clamped by
        // forApiLevel.
        int kb = (int) conf.getValue("maxStoreActionSizeKB", 200);
        return kb * 1024;
    }

    /**
     * Clamps the size limit to the bounds for the given API level.
     */
    public static <S extends Indexed> SizeBatchPolicy<S> forApiLevel(int maxBytes, int apiLevel) {
        // API levels above 25 allow the higher cap. If maxBytes is below MIN_BYTES, the result is
        // MIN_BYTES.
        int adjusted = Math.min(apiLevel > 25 ? MAX_BYTES_HIGH_API : MAX_BYTES_LOW_API, maxBytes);
        return new SizeBatchPolicy<S>(Math.max(adjusted, MIN_BYTES));
    }

    /**
     * Creates a policy based on parsed config and current device runtime.
     * @param configuration to extract value from.
     * @param <S>
     * @return SizeBatchPolicy
     */
    public static <S extends Indexed> SizeBatchPolicy<S> fromConfig(AgentConfiguration configuration) {
        return forApiLevel(readMaxBytes(configuration), Build.VERSION.SDK_INT);
    }

    @Override
    public int count(Collection<S> events) {
        if (events != null && !events.isEmpty()) {
            Iterator<S> iterator = events.iterator();
            // The first element always counts, even if it alone exceeds maxBytes. The caller
            // detects this through a return value of 0 only for empty input.
            int cnt = iterator.next().getLevel();
            int result = 1;
            while (iterator.hasNext()) {
                cnt += iterator.next().getLevel();
                // determine if adding this event breaks policy.
                if (cnt >= this.maxBytes) {
                    return result;
                }
                result++;
            }
            return result;
        }
        return 0;
    }
}
