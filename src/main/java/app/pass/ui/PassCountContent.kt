/*
 * Composable wrapper that calls trustedByStudents with the pass count and emits nothing when the
 * count is null.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import com.dornerio.tbapp.models.pageScreen.ActiveGlobalPasses

class PassCountContent(private val passes: ActiveGlobalPasses) {

    @Composable
    operator fun invoke() {
        passes.count?.let { trustedByStudents(it) }
    }

}
