/*
 * Function object that forwards an activity to its onBackPressed behavior.
 */
package com.dornerio.tbapp.base_course.courseDemo

import androidx.appcompat.app.AppCompatActivity

object BackPressHandler : (AppCompatActivity) -> Unit {
    override fun invoke(activity: AppCompatActivity) { activity.onBackPressed() }
}
