/*
 * Holds one class schedule entry for a course and turns its stored values into display text.
 * getDaysLeftString builds a days-left label from a string resource and a count, or falls back to
 * the raw daysLeft string. getTotalProgramDuration gets a day count from courseDuration for
 * self-paced entries, or from the classFrom and classTill dates otherwise, and shows it in days or
 * months. equals and hashCode compare only some of the fields.
 */
package com.dornerio.tbapp.models.coursesCategory

import android.content.Context
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.resource_module.R
import java.util.Date
import java.util.concurrent.TimeUnit

data class ClassType(
    val lastEnrollmentDate: String,
    val type: String,
    var daysLeft: String? = "0",
    var startsInDays: String?,
    var classFrom: String,
    val classTill: String,
    var curTime: String = DateUtils2.toRfc3339(Date()),
    var isPrevIxbeVex: Boolean = false,
    var courseDuration: Long? = 0,
    var daysLeftInt: Int = 0,
    var daysLeftValue: Int = 0,
    var daysLeftPopularCourseValue: Int = 0
) {
    companion object {
        const val TYPE_SELF_PACED = "Self Paced"
        const val TYPE_LIVE_CLASS = "Live Class"
    }

    /**
     * Equality ignores startsInDays, curTime, courseDuration and the three Int fields, so entries
     * that differ only in those compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ClassType

        if (lastEnrollmentDate != other.lastEnrollmentDate) return false
        if (type != other.type) return false
        if (daysLeft != other.daysLeft) return false
        if (classFrom != other.classFrom) return false
        if (classTill != other.classTill) return false
        if (isPrevIxbeVex != other.isPrevIxbeVex) return false

        return true
    }

    /**
     * A zero daysLeftInt means there is no resource, so daysLeft is returned as is; otherwise
     * "{days}" in that resource is filled from whichever count is zero-free, and null comes back
     * when both counts are nonzero.
     */
    fun getDaysLeftString(context: Context): String? {
        if (daysLeftInt == 0)
            return daysLeft
        else {
            if (daysLeftPopularCourseValue == 0)
                return context.getString(daysLeftInt).replace(
                    "{days}",
                    daysLeftValue.toString()
                )
            else if (daysLeftValue == 0)
                // For example, daysLeftValue 0 and daysLeftPopularCourseValue 7 gives the resource
                // text with "{days}" replaced by "7".
                return context.getString(daysLeftInt).replace(
                    "{days}",
                    daysLeftPopularCourseValue.toString()
                )
            else
                return null
        }
    }

    /**
     * Returns String which contains total duration of the program.
     */
    fun getTotalProgramDuration(context: Context): String {
        // courseDuration is read as nanoseconds, and a null counts as 0. Parse failures and the !!
        // checks happen before the try below, so they are not caught there.
        val days = if (type == TYPE_SELF_PACED)
            TimeUnit.DAYS.convert((courseDuration ?: 0), TimeUnit.NANOSECONDS).toInt()
        else
            DateUtils2.daysBetween(
                AppUtils.parseServerTime(classFrom)!!,
                AppUtils.parseServerTime(classTill)!!
            )

        return kotlin.run {
            try {
                // Up to 89 days are shown as days, with the singular suffix for 0 or 1. From 90
                // days on, the value is shown in months.
                if (days < 3 * 30) {
                    val suffix =
                        if (days > 1) context.getString(R.string.space_days) else context.getString(
                            R.string.space_day
                        )
                    "$days$suffix"
                } else {
                    // Integer division, so 100 days gives 3 months.
                    val months = days / 30
                    val suffix =
                        if (months > 1) context.getString(R.string.months_title) else context.getString(
                            R.string.month_title
                        )
                    "${months} $suffix"
                }
            } catch (ex: Exception) {
                ""
            }
        }
    }

    /**
     * Only fields that equals also checks are used, so equal entries hash alike; a null daysLeft
     * adds nothing.
     */
    override fun hashCode(): Int {
        var result = lastEnrollmentDate.hashCode()
        result = 31 * result + type.hashCode()
        daysLeft?.let { result = 31 * result + it.hashCode() }
        return result
    }
}
