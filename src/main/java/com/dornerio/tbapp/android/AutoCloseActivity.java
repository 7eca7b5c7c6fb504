/*
 * Shows the router layout, then posts a delayed finish to a Handler created on the calling thread,
 * so the activity closes itself about half a second after creation.
 */
package com.dornerio.tbapp.android;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import com.dornerio.tbapp.R;

public class AutoCloseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_router);

        new Handler().postDelayed(new Runnable() {
            public void run() {
                finish();
            }
        }, 500);

    }
}
