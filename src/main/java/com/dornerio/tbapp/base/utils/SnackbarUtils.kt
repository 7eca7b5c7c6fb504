package com.dornerio.tbapp.base.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.google.android.material.snackbar.Snackbar

/**
 * Snackbars at the bottom of a screen: one showing a layout of the caller's own (confirmations
 * such as "added to Saved"), or an error message.
 */
object SnackbarUtils {

    /** Shows contentView as the whole snackbar, anchored to the screen that holds view. */
    @JvmStatic
    fun show(view: View?, contentView: View) {
        view ?: return
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        val layout = snackbar.view as ViewGroup
        layout.setPadding(0, 0, 0, 0)
        layout.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        layout.removeAllViews()
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        layout.addView(contentView)
        snackbar.show()
    }

    @JvmStatic
    fun showCustomSnackbar(view: View?, contentView: View) = show(view, contentView)

    /** The message as a snackbar over the activity's screen. */
    @JvmStatic
    fun showError(activity: Activity?, message: String?) {
        activity ?: return
        if (message.isNullOrEmpty()) return
        Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG).show()
    }
}
