/*
 * Works as a no-argument function that builds a new SmsBroadcastReceiver on each call.
 */
package com.dornerio.tbapp.ui.com.testbook.tbapp.ui.activities.register.fragments

import com.dornerio.tbapp.smsreceiver.SmsBroadcastReceiver

internal object SmsReceiverFactory : () -> SmsBroadcastReceiver {
    override fun invoke(): SmsBroadcastReceiver {
        return SmsBroadcastReceiver()
    }
}
