package app.passes.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Wrapper for rendering plan details with products
 */
internal class PlanDetailsWrapper(
    private val viewModel: CombinedPassViewModel,
    private val onComparisonClick: (String, String) -> Unit,
    // Change flags of the enclosing composable, consumed by the generated composition code
    flags: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        // The flags argument is not read here; only the view model and comparison callback reach
        // the switcher.
        ProductSwitcher(
            viewModel = viewModel,
            onComparisonClick = onComparisonClick
        )
    }
}
