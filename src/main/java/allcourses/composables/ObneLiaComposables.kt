/*
 * Holds seven composable lambdas whose bodies are empty, so each renders nothing when placed in a
 * slot.
 */
package allcourses.composables

import androidx.compose.material.TabPosition
import androidx.compose.runtime.Composable

internal object ObneLiaComposables {

    val lambda1: @Composable () -> Unit = {}

    val lambda2: @Composable () -> Unit = {}

    val lambda3: @Composable () -> Unit = {}

    val lambda4: @Composable () -> Unit = {}

    val lambda5: @Composable () -> Unit = {}

    /**
     * Takes tab positions, the shape of a tab row indicator slot, and ignores them.
     */
    val lambda6: @Composable (List<TabPosition>) -> Unit = {}

    val lambda7: @Composable () -> Unit = {}
}
