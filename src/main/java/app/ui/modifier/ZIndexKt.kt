/*
 * Defines Modifier.zIndex, which chains a ZIndexModifier; it builds named inspector metadata only
 * when debug inspector info is enabled.
 */
package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

fun Modifier.zIndex(zIndex: Float) = this.then(
    ZIndexModifier(
        zIndex = zIndex,
        inspectorInfo = if (isDebugInspectorInfoEnabled) {
            {
                name = "zIndex"
                value = zIndex
            }
        } else {
            NoInspectorInfo
        }
    )
)
