/*
 * Lays children into a fixed number of horizontal rows of equal height by measuring each child and
 * adding its width to the row that is narrowest so far. Placement repeats the same row choice with
 * a fresh array of offsets, so each child lands in the row it was counted against. Rows split the
 * incoming maximum height, so rows must be at least one.
 */
package app.syrilin.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout

// Each child goes into the currently shortest row; with two or fewer children
// they are simply placed side by side in the first row.
@Composable
fun FlowRow(
    modifier: Modifier = Modifier,
    rows: Int = 2,
    content: @Composable () -> Unit
) {
    // Each child is measured with the full width limit but at most one row's height.
    Layout(content = content, modifier = modifier) { measurable, constraints ->
        val rowHeight = constraints.maxHeight / rows
        var totalWidth = 0
        val itemConstraints = constraints.copy(maxHeight = rowHeight)
        val rowWidths = IntArray(rows) { 0 }
        val placeables = measurable.map { child ->
            val row = shortestRow(rowWidths)
            val placeable = child.measure(itemConstraints)
            rowWidths[row] += placeable.width
            placeable.height
            totalWidth += placeable.width
            placeable
        }
        // The layout width is the widest row, coerced into the incoming width bounds.
        val widestRow = rowWidths.maxOrNull()
        val width = if (widestRow != null) {
            widestRow.coerceIn(constraints.minWidth, constraints.maxWidth)
        } else {
            constraints.minWidth
        }
        // With two or fewer children the width is the plain sum of their widths; the height is
        // always the minimum allowed height.
        layout(if (measurable.size <= 2) totalWidth else width, constraints.minHeight) {
            val rowPositions = IntArray(rows) { 0 }
            if (placeables.size <= 2) {
                var x = 0
                placeables.forEach { placeable ->
                    placeable.placeRelative(x, 0)
                    x += placeable.width
                }
            } else {
                // Example with two rows and widths 40, 30, 20: x=0 in row 0, x=0 in row 1, then
                // x=30 in row 1 at y=rowHeight.
                placeables.forEachIndexed { _, placeable ->
                    val row = shortestRow(rowPositions)
                    placeable.placeRelative(rowPositions[row], rowHeight * row)
                    rowPositions[row] += placeable.width
                }
            }
        }
    }
}

/**
 * Returns the index of the smallest value; ties go to the lowest index because only a strictly
 * smaller width replaces the current pick, so [30, 30] gives 0 and [50, 20] gives 1.
 */
private fun shortestRow(rowWidths: IntArray): Int {
    var shortest = 0
    var minWidth = Int.MAX_VALUE
    rowWidths.forEachIndexed { index, width ->
        if (width < minWidth) {
            shortest = index
            minWidth = width
        }
    }
    return shortest
}
