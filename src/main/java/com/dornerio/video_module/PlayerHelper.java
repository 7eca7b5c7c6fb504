package com.dornerio.video_module;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Player helpers: a short-lived popup over a player control, e.g. the seek buttons' feedback.
 */
public final class PlayerHelper {

    public static final PlayerHelper utils = new PlayerHelper();

    private static final long POPUP_MILLIS = 1000L;

    private PlayerHelper() {
    }

    /**
     * Shows text (the control's content description when null) just above the anchor for a
     * second.
     */
    public void showPopup(Context context, View anchor, CharSequence text) {
        CharSequence shown = text != null ? text : anchor.getContentDescription();
        if (shown == null || shown.length() == 0 || anchor.getWindowToken() == null) {
            return;
        }
        TextView label = new TextView(context);
        label.setText(shown);
        PopupWindow popup = new PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.showAsDropDown(anchor, 0, -2 * anchor.getHeight());
        anchor.postDelayed(popup::dismiss, POPUP_MILLIS);
    }
}
