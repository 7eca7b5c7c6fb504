/*
 * Holds a choice question's text, options, section and marked options with type flags;
 * isLangChanged has no default, so callers must pass it.
 */
package com.dornerio.tbapp.models.tests.attempt

import androidx.annotation.Keep
import com.dornerio.tbapp.models.tests.asm.Option

@Keep
data class GenericOptionNonNumericalData(
    var question: String = "",
    var options: List<Option> = ArrayList(),
    var sectionNumber: Int = 0,
    var markedOption: List<String> = arrayListOf(),
    var questionId: String = "",
    var isMCQ: Boolean = false,
    var isMAMCQ: Boolean = false,
    var isLangChanged: Boolean,
)
