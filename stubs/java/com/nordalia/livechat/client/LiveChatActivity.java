/*
 * Stand-in for the live-chat library's chat screen (com.nordalia.livechat.client, not served): l0 is
 * the chat screen while it is open, as the payment screens read it to close the chat; N is true while it
 * is in front (the card form closes it then, before showing the keyboard).
 */
package com.nordalia.livechat.client;

import android.app.Activity;
import android.os.Bundle;

public class LiveChatActivity extends Activity {

    public static LiveChatActivity l0;

    public boolean N;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        l0 = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        N = true;
    }

    @Override
    protected void onPause() {
        N = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (l0 == this) {
            l0 = null;
        }
        super.onDestroy();
    }
}
