/*
 * Shows a recommended pass pitch as a lazy list item, padded 16dp horizontally and 20dp
 * vertically, and turns a claim tap into onPassClick.
 */
package app.passes.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.tbpass.RecommendedGlobalPass
import app.pass.offer.RecommendedGlobalPassPitchUI

/**
 * Renders a recommended pass card
 */
internal class RecommendedPassCard(
    private val pass: RecommendedGlobalPass,
    private val onPassClick: (TBPass) -> Unit
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // The callback receives the TBPass held in pass.pass, read when the tap happens, not the
        // recommendation wrapper.
        RecommendedGlobalPassPitchUI(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 20.dp
            ),
            recommendedGlobalPass = pass,
            onClaimNowClick = { onPassClick(pass.pass) }
        )
    }
}
