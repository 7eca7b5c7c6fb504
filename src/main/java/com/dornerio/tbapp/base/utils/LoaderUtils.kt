package com.dornerio.tbapp.base.utils

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment

/**
 * The soft keyboard as screens use it: hidden when a screen or sheet starts or closes, shown when
 * a field or search box takes the focus. Works through KeyboardUtils on the fragment's focused
 * view (a sheet's own window for dialog fragments).
 */
object LoaderUtils {

    private fun focusedView(fragment: Fragment): View? {
        val dialogWindow = (fragment as? DialogFragment)?.dialog?.window
        return dialogWindow?.currentFocus ?: fragment.activity?.currentFocus ?: fragment.view
    }

    /** Hides the keyboard of the fragment's screen. */
    @JvmStatic
    fun hideKeyboard(fragment: Fragment) =
        KeyboardUtils.hideKeyboardFromView(focusedView(fragment), fragment.context)

    /** Shows the keyboard for the fragment's focused view. */
    @JvmStatic
    fun showKeyboard(fragment: Fragment) =
        KeyboardUtils.showKeyboard(fragment.context, focusedView(fragment))

    @JvmStatic
    fun showKeyboard(activity: Activity, view: View?) = KeyboardUtils.showKeyboard(activity, view)

    @JvmStatic
    fun hideLoader(fragment: Fragment) = hideKeyboard(fragment)

    @JvmStatic
    fun attach(fragment: Fragment) = hideKeyboard(fragment)

    @JvmStatic
    fun register(fragment: Fragment) = hideKeyboard(fragment)

    @JvmStatic
    fun setSearchFocus(fragment: Fragment) = showKeyboard(fragment)

    @JvmStatic
    fun clearSearchFocus(fragment: Fragment) = hideKeyboard(fragment)

    /** The keyboard state a screen resets when it starts and stops. */
    @JvmField
    val loader = Loader()

    class Loader {
        fun toggle(fragment: Fragment) = hideKeyboard(fragment)
    }
}
