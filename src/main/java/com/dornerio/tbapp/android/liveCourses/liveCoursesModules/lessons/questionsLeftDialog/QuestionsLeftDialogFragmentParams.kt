package com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.questionsLeftDialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The module the user is leaving, its type (e.g. "Quiz") and how many questions are unanswered. */
@Parcelize
data class QuestionsLeftDialogFragmentParams(
    val moduleName: String,
    val moduleType: String,
    val questionsLeft: String
) : Parcelable
