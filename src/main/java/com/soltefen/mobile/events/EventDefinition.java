/*
 * Holds one event definition's name, fire rate, rule and label, plus a completed flag that
 * markCompleted and markIncomplete switch.
 */
package com.soltefen.mobile.events;

import android.annotation.SuppressLint;

public class EventDefinition {

    public final String name;
    public final String fireRate;
    public final Integer ruleId;
    public final String ruleValue;
    public final int labelId;

    /**
     * Starts false; changed only through markCompleted and markIncomplete.
     */
    public boolean completed;

    /**
     * labelId is unboxed into an int, so a null labelId throws NullPointerException here, while a
     * null ruleId is kept.
     */
    public EventDefinition(String name, String fireRate, Integer ruleId, String ruleValue, Integer labelId) {
        this.name = name;
        this.fireRate = fireRate;
        this.ruleId = ruleId;
        this.ruleValue = ruleValue;
        this.labelId = labelId;
    }


    public String getFireRate() {
        return fireRate;
    }

    public int getLabelId() {
        return labelId;
    }


    public String getName() {
        return name;
    }

    public Integer getRuleId() {
        return ruleId;
    }

    public String getRuleValue() {
        return ruleValue;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void markCompleted(){
        completed = true;
    }

    public void markIncomplete(){
        completed = false;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public String toString() {
        // Formats with the default locale; a null ruleId prints as "null" under %d.
        return String.format("Event: [name=%s; fireRate=%s; ruleId=%d; ruleValue=%s;labelId=%d;isCompleted=%b]",
                name, fireRate, ruleId, ruleValue, labelId, completed);
    }
}
