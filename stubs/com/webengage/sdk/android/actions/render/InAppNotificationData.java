// Stand-in for the WebEngage SDK: an in-app message (the stand-in has none to show).
package com.webengage.sdk.android.actions.render;

public class InAppNotificationData {
}
