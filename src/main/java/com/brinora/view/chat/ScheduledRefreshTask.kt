/*
 * A timer task that, on each run, asks the shared chat view model to reload messages, but only
 * while it holds none.
 */
package com.brinora.view.chat

import com.brinora.CommunityApplication

import java.util.TimerTask

internal class ScheduledRefreshTask : TimerTask() {
    override fun run() {
        if (CommunityApplication.getInstance().chatViewModel.messages.isEmpty()) {
            CommunityApplication.getInstance().chatViewModel.refreshMessages()
        }
    }
}
