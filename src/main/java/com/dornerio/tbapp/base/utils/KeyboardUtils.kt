package com.dornerio.tbapp.base.utils

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard.
 */
object KeyboardUtils {

    private fun imm(context: Context?) =
        context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    /** Hides the keyboard of the activity's focused view (or its window). */
    @JvmStatic
    fun hideKeyboardFromActivity(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        imm(activity)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) = hideKeyboardFromActivity(activity)

    @JvmStatic
    fun hideKeyboardFromView(view: View?, context: Context?) {
        view ?: return
        imm(context ?: view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun showKeyboard(context: Context?, view: View?) {
        view ?: return
        view.requestFocus()
        imm(context ?: view.context)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}

fun hideKeyboardFromActivity(activity: Activity?) = KeyboardUtils.hideKeyboardFromActivity(activity)

/**
 * Runs block on click, ignoring further clicks within delay milliseconds of the last handled one
 * (double taps open a screen once).
 */
fun View.setOnDebouncedClickListener(delay: Long = 500L, block: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= delay) {
            lastClick = now
            block(view)
        }
    }
}

/** Runs onClick on click, ignoring further clicks within delay milliseconds of the last handled one. */
fun View.setDebouncedClickListener(delay: Long = 500L, onClick: () -> Unit) =
    setOnDebouncedClickListener(delay) { onClick() }
