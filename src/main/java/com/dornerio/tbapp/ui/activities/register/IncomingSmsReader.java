/*
 * Listens for incoming-SMS broadcasts and rebuilds each message from the intent's PDU array. It
 * passes the body of each message whose sender address contains a fixed sender ID to the OTP
 * listener. Any exception while parsing or forwarding is reported to Crashlytics instead of being
 * thrown.
 */
package com.dornerio.tbapp.ui.activities.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.telephony.SmsMessage;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import sms.OtpSmsListener;

public class IncomingSmsReader extends BroadcastReceiver {

    private OtpSmsListener smsHandler;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Get the data (SMS data) bound to intent
        if (intent.getAction().equals("android.provider.Telephony.SMS_RECEIVED")) {
            BaseBundle bundle = intent.getExtras();

            if (bundle != null) {
                try {
                    // The pdus extra holds one raw byte array per message part, and createFromPdu
                    // decodes each into an SmsMessage.
                    Object[] pdus = (Object[]) bundle.get("pdus");
                    int nbrOfpdus = pdus.length;
                    SmsMessage[] msgs = new SmsMessage[nbrOfpdus];
                    for (int i = 0; i < nbrOfpdus; i++) {
                        msgs[i] = SmsMessage.createFromPdu((byte[]) pdus[i]);
                        String originatingAddress = msgs[i].getOriginatingAddress();
                        String message = msgs[i].getMessageBody();

                        // Only messages from the app's sender ID are forwarded
                        if (originatingAddress.contains("TESTBK")) {
                            smsHandler.onSmsReceived(message);
                        }
                    }
                } catch (Exception e) {
                    // One try block covers the whole loop, so after an exception the remaining
                    // parts are skipped.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }
}
