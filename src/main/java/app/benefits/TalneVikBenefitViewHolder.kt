/*
 * Builds the RecyclerView row that shows a list of benefits as Compose content inside a data-bound
 * layout. The companion's from inflates the layout and wraps its binding in a holder. The adapter
 * then calls bind for each position, which rebuilds the ComposeView's content from that item's
 * benefits.
 */
package app.benefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.talnevik.intro.talneVikIntroItem
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.postPaymentSelectScreen.TalneVikBenefitsItemType
import com.dornerio.tbapp.payment.R
import payment.databinding.ComposeContainerBinding

/**
 * Shows the benefits list of a TalneVikBenefitsItemType as one rounded card hosted in a
 * ComposeView, so the Compose content is rebuilt on every bind.
 */
class TalneVikBenefitViewHolder(
    private val binding: ComposeContainerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Calling setContent replaces any earlier composition, so a recycled holder shows only the
     * benefits of the item it was last bound to.
     */
    fun bind(item: TalneVikBenefitsItemType) {
        binding.composeView.setContent {
            AppTheme {
                // Modifier order sets the layout: the horizontal padding comes before clip and
                // background, so the 16dp side gaps stay outside the surface colour. The vertical
                // padding comes after, so it falls inside the card. RoundedCornerShape(5) rounds
                // each corner by 5 percent of the shape's size.
                Box(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .clip(RoundedCornerShape(5))
                        .background(MaterialTheme.colors.surface)
                        .padding(vertical = 16.dp)
                        .wrapContentHeight(),
                    contentAlignment = Alignment.TopStart
                ) {
                    Column {
                        // The third argument is false only for the last benefit: with 3 benefits,
                        // indexes 0 and 1 pass true and index 2 passes false. An empty list leaves
                        // the Column empty, so the card holds only its 32dp of vertical padding.
                        item.benefits.forEachIndexed { index, t ->
                            talneVikIntroItem(
                                t,
                                true,
                                index != item.benefits.size.minus(1)
                            )
                        }
                    }
                }
            }
        }
    }

    companion object {

        fun getLayoutRes(): Int = LAYOUT_RES

        private val LAYOUT_RES = R.layout.item_post_pass_pro_purchase_benefits

        fun from(
            inflater: LayoutInflater,
            viewGroup: ViewGroup
        ): TalneVikBenefitViewHolder {

            // attachToRoot is false because RecyclerView attaches the row itself; the parent is
            // passed only so the root's layout params are resolved.
            val binding: ComposeContainerBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutRes(),
                viewGroup,
                false
            )
            return TalneVikBenefitViewHolder(binding)
        }

    }

}
