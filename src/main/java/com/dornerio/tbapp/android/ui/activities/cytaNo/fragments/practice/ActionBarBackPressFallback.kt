/*
 * Wraps the activity's back press as a function value that can be passed where a callback is
 * expected; invoking it calls pressBack.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.practice

import androidx.appcompat.app.AppCompatActivity

internal object ActionBarBackPressFallback : Function1<AppCompatActivity, Unit> {
    override fun invoke(activity: AppCompatActivity) {
        pressBack(activity)
    }

    fun pressBack(activity: AppCompatActivity) {
        activity.onBackPressed()
    }
}
