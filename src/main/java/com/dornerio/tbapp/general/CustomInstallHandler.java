/*
 * Passes every broadcast intent it receives to WebEngage analytics as an install event, with no
 * filtering of its own.
 */
package com.dornerio.tbapp.general;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.webengage.sdk.android.WebEngage;

public class CustomInstallHandler extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        WebEngage.get().analytics().installed(intent);
    }
}
