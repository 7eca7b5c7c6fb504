package com.dornerio.tbapp.models.galveVan.bundle

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

/** What a subject page hands its lessons, practice and notes tabs: the subject, the exam and the single-screen mode. */
@Keep
@Parcelize
data class SubjectLessonsBundle(
    val subjectId: String,
    val examName: String,
    val singleScreen: Int?
) : Parcelable
