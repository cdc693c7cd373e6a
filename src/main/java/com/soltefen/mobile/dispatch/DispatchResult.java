/*
 * Outcome of a dispatch: a success flag plus an optional processed count, size, duration and
 * message, and a stopped marker set after construction.
 */
package com.soltefen.mobile.dispatch;

public class DispatchResult {

    /**
     * These are shared instances whose non-final fields stay public and mutable, so marking one
     * stopped changes it for every holder.
     */
    public static final DispatchResult SUCCESS = new DispatchResult(true);
    public static final DispatchResult FAILURE = new DispatchResult(false);

    public final boolean success;
    public int processedCount = 0;
    public boolean stopped = false;
    public int duration;
    public int size;
    public String message;

    public DispatchResult(boolean success){
       this.success = success;
    }
    /**
     * Only this constructor skips this(success) and sets both fields itself. Count, size and
     * duration stay 0 unless a counting constructor sets them.
     */
    public DispatchResult(boolean success, String message){
        this.success = success;
        this.message = message;
    }
    public String getMessage() { return message; }
    public DispatchResult(boolean success, int count){
        this(success);
        this.processedCount = count;
    }

    public DispatchResult(boolean success, int count, int size, int duration){
        this(success);
        this.processedCount = count;
        this.size           = size;
        this.duration       = duration;
    }

    public int getProcessedCount() {
        return processedCount;
    }

    public int getDuration() {
        return duration;
    }

    public int getSize() {
        return size;
    }



    public boolean isStopped() {
        return stopped;
    }

    public boolean isSuccess() {
        return success;
    }

    public void markStopped(){
        this.stopped = true;
    }

}
