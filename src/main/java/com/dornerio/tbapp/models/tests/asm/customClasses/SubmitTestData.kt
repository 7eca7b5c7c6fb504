/*
 * Holds Int resourceId and itemName plus String itemValue and itemColor, all defaulting to zero or
 * empty.
 */
package com.dornerio.tbapp.models.tests.asm.customClasses

data class SubmitTestData(
    var resourceId: Int = 0,
    var itemName: Int = 0,
    var itemValue: String = "",
    var itemColor: String = ""
)
