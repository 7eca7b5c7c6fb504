/*
 * Composable wrapper that renders passHeader with the stored title and passes showUpgrade as its
 * isPlus flag.
 */
package app.pass.ui

import androidx.compose.runtime.Composable
import com.dornerio.tbapp.models.viewType.PassPageTitle

class PassPageTitleContent(
    private val title: PassPageTitle,
    private val showUpgrade: Boolean
) {

    @Composable
    operator fun invoke() {
        passHeader(heading = title, isPlus = showUpgrade)
    }

}
