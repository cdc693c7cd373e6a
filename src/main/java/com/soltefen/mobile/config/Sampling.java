/*
 * Draws a random percent with ThreadLocalRandom, so each thread uses its own generator and callers
 * on any thread need no locking.
 */
package com.soltefen.mobile.config;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Random draws for sampling rules that are given as a percentage.
 */
public final class Sampling {

    private Sampling() {
    }

    /**
     * @return a random percent from 0 to 99, so a rule keeps an item when its ratio is at least
     * the draw (100 keeps all, 0 keeps one draw in a hundred).
     */
    public static int randomPercent() {
        return ThreadLocalRandom.current().nextInt(100);
    }
}
