/*
 * Holds the handle and background colors for text selection. The getters expose each Color's
 * packed ULong value rather than the Color itself. equals, hashCode and toString are written out
 * by hand over the same two fields, so they stay consistent with each other.
 */
package selection

import androidx.compose.ui.graphics.Color

class SelectionColors(
    private val selectionHandleColor: Color,
    private val selectionBackgroundColor: Color
) {
    fun getSelectionBackgroundColor() = selectionBackgroundColor.value

    fun getSelectionHandleColor() = selectionHandleColor.value

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectionColors) return false

        if (selectionHandleColor != other.selectionHandleColor) return false
        if (selectionBackgroundColor != other.selectionBackgroundColor) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectionHandleColor.hashCode()
        // Combines both colors in the same order equals compares them, so equal instances hash
        // alike.
        result = 31 * result + selectionBackgroundColor.hashCode()
        return result
    }

    override fun toString() = "SelectionColors(" +
            "selectionHandleColor=$selectionHandleColor, " +
            "selectionBackgroundColor=$selectionBackgroundColor" +
            ")"
}
