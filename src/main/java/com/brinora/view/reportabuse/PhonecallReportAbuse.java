/*
 * Copies the caller's member id into the extras ReportAbuse reads. This runs before super.onCreate
 * so the parent finds them, and an explicit Matriid is never overwritten.
 */
package com.brinora.view.reportabuse;

import android.os.Bundle;

import com.brinora.ui.activities.ReportAbuse;

/**
 * The report-abuse screen as the phone-call popup and the explore pages start it: with the
 * member in "oppositematriid" (empty when a profile is reported from the help pages). It is the
 * ReportAbuse screen, which reads the member from "Matriid" and shows "maskedMatriid".
 */
public class PhonecallReportAbuse extends ReportAbuse {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        String oppositeMatriId = getIntent().getStringExtra("oppositematriid");
        // A null id skips the copy; an empty id is still copied into both extras.
        if (oppositeMatriId != null && !getIntent().hasExtra("Matriid")) {
            getIntent().putExtra("Matriid", oppositeMatriId).putExtra("maskedMatriid", oppositeMatriId);
        }
        super.onCreate(savedInstanceState);
    }
}
