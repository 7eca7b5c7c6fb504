/*
 * Parcelable response that wraps a Data payload with curTime, message and a success flag.
 */
package com.dornerio.tbapp.models.exam.examScreen

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@SuppressLint("ParcelCreator")
data class ExamScreenDetails(
    val curTime: String,
    val data: Data,
    val message: String,
    val success: Boolean
) : Parcelable
