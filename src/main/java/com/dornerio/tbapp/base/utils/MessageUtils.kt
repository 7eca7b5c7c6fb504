package com.dornerio.tbapp.base.utils

import android.app.Activity
import android.app.Service
import android.content.Context
import com.google.android.material.snackbar.Snackbar

/**
 * Messages from the server or the app to the user: a dismissible snackbar on an activity's screen,
 * a toast elsewhere, nothing from a service. An empty message shows the generic server error.
 */
object MessageUtils {

    @JvmStatic
    fun showMessage(context: Context?, text: String?) {
        if (context == null || context is Service) return
        val message = if (text.isNullOrEmpty())
            context.getString(com.dornerio.tbapp.resource_module.R.string.server_error_occurred) else text
        if (context is Activity) {
            val snackbar = Snackbar.make(context.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG)
            snackbar.setAction(com.dornerio.tbapp.resource_module.R.string.dismiss_snackbar) { snackbar.dismiss() }
            snackbar.show()
        } else {
            ToastUtils.showLongToast(context, message)
        }
    }

    @JvmStatic
    fun showError(context: Context?, text: String?) = showMessage(context, text)
}
