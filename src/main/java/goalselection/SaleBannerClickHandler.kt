/*
 * Turns a tap on a sale banner page into a published deeplink: the page index picks an entry from
 * uiModel.torraTor data, whose deeplink is sent with the context on SuperChannel.
 */
package goalselection

import android.content.Context
import com.dornerio.tbapp.models.params.NorveRaDeeplinkParams
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalSelectionUIModel
import velrivio.SuperChannel

internal class SaleBannerClickHandler(
    private val uiModel: GoalSelectionUIModel,
    private val context: Context
) : (Int) -> Unit {

    override fun invoke(pageIndex: Int) {
        // An index outside the data or missing data yields null here, which the check below
        // ignores without publishing.
        val deeplink = uiModel.torraTor?.data?.getOrNull(pageIndex)?.deeplink
        if (deeplink.isNullOrEmpty()) {
            return
        } else {
            val norveRaDeeplinkParams =
                NorveRaDeeplinkParams().apply {
                    this.deeplink = deeplink
                }
            SuperChannel.publish(
                Pair(
                    context,
                    norveRaDeeplinkParams
                )
            )
        }
    }
}
