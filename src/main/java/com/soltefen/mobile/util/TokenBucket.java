/*
 * Refills lazily: each tryConsume first adds the tokens earned since the previous call, capped at
 * capacity, and then takes one only if at least one whole token is left.
 */
package com.soltefen.mobile.util;

import android.os.SystemClock;

/** Rate limiting: up to capacity tokens, refilled at refillPerSecond; each event takes one. */
public class TokenBucket {

    public final int capacity;
    public final double refillPerSecond;
    public double tokens;
    public long lastRefill;

    public TokenBucket(int capacity, double refillPerSecond) {
        this.capacity = capacity;
        this.refillPerSecond = refillPerSecond;
        this.tokens = capacity;
        this.lastRefill = SystemClock.elapsedRealtime();
    }

    /** Takes a token if there is one. */
    public synchronized boolean tryConsume() {
        long now = SystemClock.elapsedRealtime();
        // Example: capacity 5, a rate of 2 per second, 750 ms since the last call and 0.4 tokens
        // left gives 0.4 + 1.5 = 1.9, so one token is taken and 0.9 is kept.
        tokens = Math.min(capacity, tokens + (now - lastRefill) / 1000.0 * refillPerSecond);
        lastRefill = now;
        if (tokens >= 1) {
            tokens -= 1;
            return true;
        }
        return false;
    }
}
