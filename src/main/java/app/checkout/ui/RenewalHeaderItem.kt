/*
 * Lazy list item that passes the header held since construction to RenewalHeader each time it
 * composes.
 */
package app.checkout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dornerio.tbapp.models.tb_super.goalpage.GoalRenewalHeader

internal class RenewalHeaderItem(
    private val header: GoalRenewalHeader,
) {

    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        RenewalHeader(header)
    }
}
