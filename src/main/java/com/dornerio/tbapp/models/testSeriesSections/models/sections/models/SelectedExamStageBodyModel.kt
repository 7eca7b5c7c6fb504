/*
 * Wraps one exam-stage string as a Parcelable; @Parcelize generates the code that writes it to and
 * reads it from a Parcel.
 */
package com.dornerio.tbapp.models.testSeriesSections.models.sections.models

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class SelectedExamStageBodyModel(
    val examStage: String
) : Parcelable
