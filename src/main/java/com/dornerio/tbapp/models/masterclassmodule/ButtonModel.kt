/*
 * Describes a button by its text resource and click action, with mutable course and goal ids that
 * default to empty.
 */
package com.dornerio.tbapp.models.masterclassmodule

data class ButtonModel(
        val buttonText: Int,
        val actions: ClickIntent,
        var courseId: String = "",
        var goalId: String = ""
)
