/*
 * Stand-in for the live-chat client library (com.nordalia.livechat.client, not served): its client
 * singleton a.h() and the start-chat call o(type, matriId, domain, numberOfPayments, tag). There is no
 * chat server to reach, so a start opens no chat; the requests are kept in memory.
 */
package com.nordalia.livechat.client;

import java.util.ArrayList;
import java.util.List;

public class a {

    private static a instance;

    /** Each start request: type, member id, domain, number of payments, tag. */
    public final List<String[]> requests = new ArrayList<>();

    public static synchronized a h() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    public synchronized void o(int type, String matriId, String domain, String numberOfPayments, String tag) {
        requests.add(new String[] {String.valueOf(type), matriId, domain, numberOfPayments, tag});
    }
}
