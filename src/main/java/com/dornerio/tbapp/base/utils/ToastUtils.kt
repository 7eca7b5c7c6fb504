/*
 * Each public method here calls the private toast helper and differs only in duration:
 * showLongToast, showErrorToast and showError use LENGTH_LONG, and the rest use LENGTH_SHORT. None
 * of them styles the message differently, so an error toast looks the same as a success toast.
 */
package com.dornerio.tbapp.base.utils

import android.content.Context
import android.widget.Toast

/**
 * Toasts for the screens. A null context or an empty message shows nothing.
 */
object ToastUtils {

    private fun toast(context: Context?, message: String?, duration: Int) {
        if (context == null || message.isNullOrEmpty()) return
        // The toast is made from the application context, so the shown toast keeps no reference to
        // the activity or service that asked for it.
        Toast.makeText(context.applicationContext, message, duration).show()
    }

    @JvmStatic
    fun showShortToast(context: Context?, message: String?) = toast(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showLongToast(context: Context?, message: String?) = toast(context, message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showToast(context: Context?, message: String?) = toast(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun show(context: Context?, message: String?) = toast(context, message, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showErrorToast(context: Context?, message: String?) = toast(context, message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showError(context: Context?, message: String?) = toast(context, message, Toast.LENGTH_LONG)

    @JvmStatic
    fun showSuccessToast(context: Context?, message: String?) = toast(context, message, Toast.LENGTH_SHORT)
}
