/*
 * Turns a Calendar into a label by formatting its time with "EEE, " and then "dd MMM" and joining
 * the two.
 */
package com.dornerio.tbapp.android.selvoLia.studyPlan.timetable

import com.dornerio.tbapp.libs.AppUtils
import java.util.Calendar

internal object DateLabelFormatter : (Calendar) -> String {
    override fun invoke(date: Calendar): String {
        return AppUtils.formatWithPattern(date.time, "EEE, ") + AppUtils.formatWithPattern(date.time, "dd MMM")
    }
}
