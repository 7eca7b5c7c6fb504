/*
 * Holds a read-only option list plus mutable answer state: attempted option, marked flag, section
 * number and question id.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

import com.dornerio.tbapp.models.tests.asm.Option

data class SinglePageCompTestOptionsList(
    val optionList: List<Option>,
    var attemptedOption: String = "",
    var isMarked: Boolean = false,
    var sectionNumber: Int = 0,
    var questionId: String = ""
)
