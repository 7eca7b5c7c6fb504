package com.dornerio.tbapp.android.ui.activities.cytaNo.fragments.questions

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Bundle entity for passing parameters to CytaNoQuestionFragment
 * Params:
 * position: Int -> current question's position
 */
@Parcelize
data class CytaNoQuestionBundle(
    val position: Int,
    var showReport: Boolean = false,
    val parentType: String? = "",
    val screenType: String? = "",
    val target: String? = "",
    val category: String? = ""
) : Parcelable
