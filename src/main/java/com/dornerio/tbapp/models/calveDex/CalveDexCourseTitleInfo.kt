/*
 * Carries a course's id, title and duration plus optional language and material, and is made
 * Parcelable through Parcelize-generated code.
 */
package com.dornerio.tbapp.models.calveDex

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class CalveDexCourseTitleInfo(
    val courseId: String,
    val title: String,
    val courseDuration: String,
    val courseLanguage: String?,
    val courseMaterial: String?
) : Parcelable
