// Stand-in for the WebEngage SDK: one push message and how it is to be drawn.
package com.webengage.sdk.android.actions.render;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

/**
 * Returns the custom data and render flag it was given; the look setters store values nothing
 * reads, and the call to action is always empty.
 */
public class PushNotificationData {

    private final Bundle customData;
    private final CallToAction primeCallToAction = new CallToAction();
    private final boolean customRender;
    private Uri sound;
    private boolean vibrate;
    private int smallIcon;
    private int accentColor;
    private Bitmap largerIcon;

    public PushNotificationData(Bundle customData, boolean customRender) {
        this.customData = customData;
        this.customRender = customRender;
    }

    public Bundle getCustomData() {
        return customData;
    }

    public CallToAction getPrimeCallToAction() {
        return primeCallToAction;
    }

    public boolean isCustomRender() {
        return customRender;
    }

    public void setSound(Uri sound) {
        this.sound = sound;
    }

    public void setVibrateFlag(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setAccentColor(int accentColor) {
        this.accentColor = accentColor;
    }

    public void setLargerIcon(Bitmap largerIcon) {
        this.largerIcon = largerIcon;
    }
}
