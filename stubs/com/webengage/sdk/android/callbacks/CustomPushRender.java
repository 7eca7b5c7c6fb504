// Stand-in for the WebEngage SDK: the app's own drawing of a push; false leaves it to the SDK.
package com.webengage.sdk.android.callbacks;

import android.content.Context;

import com.webengage.sdk.android.actions.render.PushNotificationData;

public interface CustomPushRender {
    boolean onRender(Context context, PushNotificationData data);
}
