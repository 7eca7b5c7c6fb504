/*
 * Listens for incoming SMS broadcasts, rebuilds the text from the broadcast's PDUs, and passes the
 * body to an OtpSmsListener when the sender address contains PAYTM in any letter case. The
 * listener comes in through the constructor, and the payment activity registers an instance with
 * itself as the listener.
 */
package com.dornerio.tbapp.payment.paytm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import sms.OtpSmsListener;

public class IncomingSmsReaderPayTM extends BroadcastReceiver {

    private OtpSmsListener smsListener;

    public IncomingSmsReaderPayTM(OtpSmsListener smsListener) {
        this.smsListener = smsListener;

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only SMS_RECEIVED broadcasts are read. Among them, the sender check further down decides
        // which ones reach the listener.
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            BaseBundle bundle = intent.getExtras();
            SmsMessage[] msgs;
            String msgFrom;
            if (bundle != null) {
                try {
                    // When the pdus extra is missing, pdus is null, and the NullPointerException
                    // from pdus.length lands in the catch below.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    int len = pdus.length;
                    msgs = new SmsMessage[len];
                    msgFrom = null;
                    StringBuilder msgBody = new StringBuilder();
                    for (int i = 0; i < len; i++) {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        // Only the first PDU's originating address is read, and it stands for the
                        // whole broadcast.
                        if (i == 0) {
                            msgFrom = msgs[i].getOriginatingAddress();
                        }
                        msgBody.append(msgs[i].getMessageBody());
                    }

                    //Pass extracted string to listener
                    if(len > 0 && msgFrom.toUpperCase().contains("PAYTM")) {
                        // The PDUs of the broadcast are joined, so an SMS split across several PDUs
                        // reaches the listener as one whole body.
                        smsListener.readOtpFromMessage(msgBody.toString());
                    }
                } catch (Exception e) {
                    // Any failure while parsing is recorded to Crashlytics, and the broadcast is
                    // dropped without notifying the listener.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }
}
