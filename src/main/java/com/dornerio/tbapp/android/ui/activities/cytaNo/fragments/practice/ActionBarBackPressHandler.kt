/*
 * Exposes the activity's back press both as a function value and a direct call, with invoke simply
 * forwarding to pressBack.
 */
package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.practice

import androidx.appcompat.app.AppCompatActivity

internal object ActionBarBackPressHandler : Function1<AppCompatActivity, Unit> {
    override fun invoke(activity: AppCompatActivity) {
        pressBack(activity)
    }

    fun pressBack(activity: AppCompatActivity) {
        activity.onBackPressed()
    }
}
