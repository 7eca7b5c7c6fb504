// Stand-in for the WebEngage SDK: a push's action button (the stand-in receives no pushes, so none has content).
package com.webengage.sdk.android.actions.render;

public class CallToAction {
}
