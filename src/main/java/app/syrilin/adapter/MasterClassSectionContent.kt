/*
 * Wraps the master-class list in AppTheme, so every MaterialTheme color and style read by the list
 * and the card comes from that theme.
 */
package app.syrilin.adapter

import androidx.compose.runtime.Composable
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MasterClass.SyriLinMasterClassItem
import app.syrilin.SyriLinSharedViewModel
import app.ui.typography.AppTheme

internal class MasterClassSectionContent(
    private val viewModel: SyriLinSharedViewModel,
    private val item: SyriLinMasterClassItem,
    private val holder: SyriLinMasterClassViewHolder
) {

    @Composable
    operator fun invoke() {
        AppTheme { MasterClassListContent(viewModel, item, holder)() }
    }
}
