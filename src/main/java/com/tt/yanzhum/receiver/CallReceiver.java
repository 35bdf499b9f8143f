/*
 * Receives broadcasts through onReceive, which leaves the intent unread; the public no-argument
 * constructor lets the platform create it by reflection.
 */
package com.tt.yanzhum.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CallReceiver extends BroadcastReceiver {

    public CallReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }


}
