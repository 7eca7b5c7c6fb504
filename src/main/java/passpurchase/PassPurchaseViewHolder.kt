package passpurchase

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.pass.ui.PassPurchaseStateContent
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.tbpass.purchaseState.PassPurchaseStateData
import pass.ui.TBPassBottomSheetViewModel

/**
 * The explore page's unfinished pass purchase card (PassPurchaseStateContent); "complete payment"
 * hands the purchase to the pass view model, whose purchase state the page observes to pay.
 */
class PassPurchaseViewHolder(private val composeView: ComposeView) : RecyclerView.ViewHolder(composeView) {

    fun bind(item: PassPurchaseStateData, listener: TBPassBottomSheetViewModel?) {
        composeView.setContent {
            AppTheme {
                PassPurchaseStateContent(item) { listener?.postPurchaseState(item) }
            }
        }
    }

    companion object {
        fun create(parent: ViewGroup) = PassPurchaseViewHolder(
            ComposeView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
            }
        )
    }
}
