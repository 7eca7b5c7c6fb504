/*
 * Renders the lazy-list item at a given index by taking that model from the list and passing it to
 * newProgramCard with the shared subtitle and selection flag. The index must fall inside the list,
 * or the lookup throws.
 */
package app.calvedex

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dornerio.tbapp.models.calveDex.NewProgramCardDataModel

class ProgramCardItem(
    private val list: List<NewProgramCardDataModel>,
    private val subtitle: String,
    private val isSelected: Boolean,
    private val changedFlag: Int = 0
) {
    @Composable
    operator fun invoke(
        p1: LazyItemScope,
        index: Int
    ) {
        val item = list[index]
        newProgramCard(
            Modifier,
            item,
            subtitle,
            isSelected
        )
    }
}
