// Stand-in for the WebEngage SDK: the app's own redrawing of a shown push; false leaves it to the SDK.
package com.webengage.sdk.android.callbacks;

import android.content.Context;
import android.os.Bundle;

import com.webengage.sdk.android.actions.render.PushNotificationData;

public interface CustomPushRerender {
    boolean onRerender(Context context, PushNotificationData data, Bundle extras);
}
