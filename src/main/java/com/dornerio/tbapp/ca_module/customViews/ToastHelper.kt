/*
 * Shows a short, centred toast that uses a custom layout for the given text. One Toast is kept per
 * helper, so each new call cancels the toast still showing before reusing it.
 */
package com.dornerio.tbapp.ca_module.customViews

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.Toast
import app.ca.databinding.CustomNewsToastBinding

class ToastHelper {

    private var toast: Toast? = null

    fun showToast(context: Context, text: String) {
        val binding = CustomNewsToastBinding.inflate(LayoutInflater.from(context)).apply {
            tvText.text = text
        }
        // The Toast is made from the first caller's context. Later contexts are used only to
        // inflate the layout.
        if (toast == null) {
            toast = Toast(context)
        } else {
            toast?.cancel()
        }

        try {
            toast?.run {
                setGravity(Gravity.CENTER, 0, 170)
                duration = Toast.LENGTH_SHORT
                view = binding.root
                show()
            }
        } catch (ex: NullPointerException) {
        }
    }
}
