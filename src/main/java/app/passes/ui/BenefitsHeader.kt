package app.passes.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.pass.offer.renderPointers

/**
 * Benefits header composable section
 */
internal class BenefitsHeader(
    private val benefitNames: List<String>,
    private val passType: String
) {
    @Composable
    operator fun invoke(p1: LazyItemScope) {
        // Only the exact string "talneVik" selects the pro header; any other pass type falls back
        // to the plain pass header.
        val header = if (passType == "talneVik") "Pass Pro Benefits -" else "Pass Benefits -"
        renderPointers(pointers = benefitNames, title = header)
    }
}
