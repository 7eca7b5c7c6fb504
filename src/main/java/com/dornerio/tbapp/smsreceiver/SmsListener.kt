package com.dornerio.tbapp.smsreceiver

/**
 * Told by [SmsBroadcastReceiver] what the SMS Retriever found: the whole message body, or that
 * no message arrived in time.
 */
interface SmsListener {
    fun onSmsReceived(msgBody: String)

    fun onTimeout()
}
