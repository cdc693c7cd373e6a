/*
 * Accumulates sums and sample counts for network throughput and screenshot durations, and turns
 * them into integer or float averages. Every average goes through a divide helper that returns
 * zero while its counter is still zero, so a reading taken before any sample is recorded never
 * divides by zero.
 */
package com.soltefen.mobile.lifecycle;

public class CaptureCounter {
    public int netCounter;
    public int sumOfBitsPerMs;

    public int screenshotCounter;
    public int screenshotDurationSum;
    public float screenshotDurationSumMs;

    public CaptureCounter() {
        screenshotCounter = 0;
        screenshotDurationSum = 0;
        screenshotDurationSumMs = 0.0f;
        netCounter = 0;
        sumOfBitsPerMs = 0;
    }

    /**
     * Integer division truncates: a sum of 250 over 3 screenshots gives 83.
     */
    public int getAverageScreenshotDuration() {
        return safeDivideInt(screenshotDurationSum, screenshotCounter);
    }

    public int getNetCounter() {
        return netCounter;
    }

    /**
     * Divides the float sum, which only incrementScreenshotDurationSum changes, by the counter
     * that only recordScreenshotDuration raises; so 4 increments over 2 recorded durations gives
     * 2.0.
     */
    public float getAverageScreenshotDurationFloat(){
        return safeDivide(screenshotDurationSumMs, screenshotCounter);
    }

    public final float safeDivide(float sum, int counter) {
        return (counter == 0) ? 0.0f : sum / counter;
    }

    public int getScreenshotCounter() {
        return screenshotCounter;
    }

    public void incrementScreenshotDurationSum(){
        // Adds exactly one to the float sum and leaves screenshotCounter unchanged.
        screenshotDurationSumMs += 1.0f;
    }

    @Override
    public String toString() {
        return String.format("[netCounter=%d; sumOfBitsPerMs=%d; screenshotCounter=%d; screenshotDurationSum=%d]",
                netCounter, sumOfBitsPerMs, screenshotCounter, screenshotDurationSum);
    }

    /**
     * Zero or negative samples are dropped, so they change neither the sum nor the count behind
     * getAverageBitsPerMs.
     */
    public void recordNetworkBits(int bitsPerMs) {
        if (bitsPerMs > 0) {
            sumOfBitsPerMs+=bitsPerMs;
            netCounter++;
        }
    }

    public void recordScreenshotDuration(long durationMs) {
        // The compound assignment narrows the long duration to int before it is added.
        screenshotDurationSum += durationMs;
        screenshotCounter++;
    }

    public final int safeDivideInt(int sum, int counter) {
        return (counter == 0) ? 0 : sum / counter;
    }

    public int getAverageBitsPerMs() {
        return safeDivideInt(sumOfBitsPerMs, netCounter);
    }
}
