package com.dornerio.tbapp.models.exam.examScreen

import android.view.View

import androidx.annotation.Keep

/**
 * freeTagVisible is a var, so it can be toggled after construction, and equality follows the
 * change.
 */
@Keep
data class ImgTitleViewAllModel(
    val img: Int = 0,
    val heading: String? = null,
    val cta: String? = null,
    val listener: View.OnClickListener? = null,
    var freeTagVisible: Boolean = false,
    val chipCta: String? = null,
    /** Whether the heading shows in bold (the upcoming-classes header). */
    val isBold: Boolean = false
)
