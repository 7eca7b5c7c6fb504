/*
 * Models a lesson-list reply: success is required, while the lesson data and server time string
 * default to null when absent.
 */
package com.dornerio.tbapp.models.masterclassmodule.v2.getLessonByMcSeriesID

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MasterclassSeriesLessonResponse(
        val success: Boolean,
        val data: MasterclassSeriesLessonListData? = null,
        val curTime: String? = null
): Parcelable
