/*
 * Parcelable wrapper for course detail pointer items; the list is empty unless one is supplied.
 */
package com.dornerio.tbapp.models.calveDex

import android.os.Parcelable
import androidx.annotation.Keep
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CalveDexDetailPointerData(
    val data: List<CourseDetailPointerItem> = ArrayList()
) : Parcelable
