package com.dornerio.tbapp.smsreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * Waits for the OTP message through the SMS Retriever API and hands its body to the listener.
 * The caller unregisters it with Context.unregisterReceiver.
 */
class SmsBroadcastReceiver : BroadcastReceiver() {

    private var listener: SmsListener? = null

    /** Registers this receiver on [context] and starts the retriever, which waits up to 5 minutes. */
    fun register(context: Context, listener: SmsListener) {
        this.listener = listener
        ContextCompat.registerReceiver(
            context,
            this,
            IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION),
            SmsRetriever.SEND_PERMISSION,
            null,
            ContextCompat.RECEIVER_EXPORTED
        )
        SmsRetriever.getClient(context).startSmsRetriever()
    }

    fun startListening(context: Context, listener: SmsListener) = register(context, listener)

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != SmsRetriever.SMS_RETRIEVED_ACTION) return
        val extras = intent.extras ?: return
        val status = extras.get(SmsRetriever.EXTRA_STATUS) as? Status ?: return
        when (status.statusCode) {
            CommonStatusCodes.SUCCESS ->
                listener?.onSmsReceived(extras.getString(SmsRetriever.EXTRA_SMS_MESSAGE).orEmpty())
            CommonStatusCodes.TIMEOUT -> listener?.onTimeout()
        }
    }
}
