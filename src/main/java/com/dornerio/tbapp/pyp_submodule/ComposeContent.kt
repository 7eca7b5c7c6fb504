/*
 * Renders a ProBanner whose expiry text is read from the shared AtomicReference on each
 * composition, and whose click forwards a pro-purchase request to the owning fragment.
 */
package com.dornerio.tbapp.pyp_submodule

import androidx.compose.runtime.Composable
import app.forms.ProBanner
import java.util.concurrent.atomic.AtomicReference

internal class ComposeContent(
    private val title: AtomicReference<String?>,
    private val fragment: IndividualYearWisePYPFragment
) {
    @Composable
    operator fun invoke() {
        ProBanner(
            mainTitle = "Access All Prev. Year Papers & much more",
            expiry = title.get(),
            onClick = { fragment.onProPurchaseRequested() }
        )
    }
}
