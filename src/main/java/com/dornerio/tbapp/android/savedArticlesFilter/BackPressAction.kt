/*
 * Wraps a back press as a plain (AppCompatActivity) -> Unit, so it can be passed wherever such a
 * callback is expected.
 */
package com.dornerio.tbapp.android.savedArticlesFilter

import androidx.appcompat.app.AppCompatActivity

object BackPressAction :(AppCompatActivity) -> Unit{
    fun handleBackPress(activity: AppCompatActivity) {
        activity.onBackPressed()
    }

    override fun invoke(p1: AppCompatActivity) {
        handleBackPress(p1)
    }

}
