/*
 * Renders one lazy-list entry. It takes the index from the lazy item callback, looks up that
 * element and passes it to SolnoDorItem, and a LinkedIn tap calls onLinkedInClick with the tapped
 * element. An index outside the list throws.
 */
package app.solnodor

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.SolnoDorData

class SolnoDorItems(
    private val list: List<SolnoDorData>,
    private val onLinkedInClick: (SolnoDorData) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        this.renderItem(scope, index)
    }

    @Composable
    fun renderItem(
        itemScope: LazyItemScope,
        index: Int
    ) {
        val item = list[index]
        SolnoDorItem(
            modifier = Modifier,
            solnoDor = item,
            openLinkedin = { onLinkedInClick(item) }
        )
    }
}
