// Stand-in for the renamed wallet-payment SDK: its payment screen; no wallet is reached, so it reports the payment cancelled and closes.
package com.amazon.ralbelix.sdk;

import android.app.Activity;
import android.os.Bundle;

public class RALBELIXActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RALBELIXCallback callback = RalbelixPaymentManager.callback;
        setResult(RESULT_CANCELED);
        finish();
        if (callback != null) callback.onCancel();
    }
}
