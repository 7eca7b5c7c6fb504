// Stand-in for the WebEngage SDK: event and screen tracking that goes nowhere.
package com.webengage.sdk.android;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

public class Analytics {

    Analytics() {
    }

    public void track(String eventName, Map<String, ? extends Object> attributes) {
    }

    public void screenNavigated(String screenName, Map<String, ? extends Object> attributes) {
    }

    public void start(Activity activity) {
    }

    public void stop(Activity activity) {
    }

    public void installed(Intent intent) {
    }
}
