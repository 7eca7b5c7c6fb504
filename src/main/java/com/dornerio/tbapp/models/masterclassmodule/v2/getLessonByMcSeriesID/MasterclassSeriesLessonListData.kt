/*
 * Wraps a masterclass series' lessons as one Parcelable value; a missing list stays null rather
 * than empty.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.getLessonByMcSeriesID

import android.os.Parcelable

import androidx.annotation.Keep

import com.dornerio.tbapp.models.masterclassmodule.v2.masterclassLanding.masterclassLessonItem.MasterclassLessonItem

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MasterclassSeriesLessonListData(
        val lessons : List<MasterclassLessonItem>? = null
): Parcelable
