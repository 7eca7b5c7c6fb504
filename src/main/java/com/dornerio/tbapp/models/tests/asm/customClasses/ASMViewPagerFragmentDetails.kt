/*
 * Mutable settings for one pager page: instruction flag, section number, text, tab title and two
 * times.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

class ASMViewPagerFragmentDetails {
    var isInstructionFragment: Boolean = false
    var sectionNumber: Int = 0
    var instruction: String = ""
    var tabTitle: String = ""
    /**
     * Both section times start at 60.
     */
    var sectionTime: Long = 60
    var sectionTotalTime: Long = 60
}
