/*
 * Holds Int title and subTitle; currentComp, skip and limit default to -1.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class ASMTestTitle(
    var title: Int = 0,
    var subTitle: Int = 0,
    var currentComp: Int = -1,
    var skip: Int = -1,
    var limit: Int = -1
)
