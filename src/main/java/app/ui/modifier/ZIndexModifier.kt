/*
 * A layout modifier that measures and sizes its content exactly as given and changes only the
 * drawing order among siblings.
 */
package app.ui.modifier

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints

/** Places its content unchanged, at the given z-index among its siblings. */
class ZIndexModifier(
    private val zIndex: Float,
    inspectorInfo: InspectorInfo.() -> Unit
) : LayoutModifier, InspectorValueInfo(inspectorInfo) {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        // The constraints pass through untouched, so the content's size is unchanged.
        val placeable = measurable.measure(constraints)
        return layout(placeable.width, placeable.height) {
            // Placed at the origin; a higher zIndex draws over siblings with lower values.
            placeable.place(0, 0, zIndex)
        }
    }
}
