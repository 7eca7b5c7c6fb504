/*
 * Holds the shared card width and click handler so that each row slot renders the QabCard for the
 * item at its index.
 */
package app.qab

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp

import com.dornerio.tbapp.models.dashboard.qab.QABDetails

class LazyRowItemContent(
    private val items: List<QABDetails>,
    private val cardWidth: Dp,
    private val onQABClicked: (QABDetails) -> Unit
) {
    @Composable
    fun Item(index: Int) {
        QabCard(items[index], cardWidth, onQABClicked)
    }
}
