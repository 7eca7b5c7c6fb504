/*
 * Renders the pricing and EMI row in Compose, inside a ComposeView that create builds in code.
 * Each bind replaces the view's content. The selected plan index lives in Compose state remembered
 * per item, seeded from the first plan whose isSelected is set. A card tap writes isSelected on
 * every plan in the item's list and updates that index, so the border colours redraw and the
 * choice stays on the model for whoever reads it later.
 */
package app.course.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.typography.AppTheme
import com.dornerio.tbapp.models.calveDex.PricingAndEmiDataModel
import viewmodels.EmiAccessViewModel

/**
 * The course page's price row (pricing_and_emi): the total cost and each EMI plan as a card with
 * its instalments; a tap marks that plan selected (Emi.isSelected, which the page's checkout
 * reads). Built in code: the layout has no views of its own.
 */
class PricingEmiViewHolder(
    private val composeView: ComposeView,
    private val fragmentManager: FragmentManager,
) : RecyclerView.ViewHolder(composeView) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager,
            context: Context
        ): PricingEmiViewHolder = PricingEmiViewHolder(ComposeView(context), fragmentManager)
    }

    fun bind(item: PricingAndEmiDataModel, viewModel: EmiAccessViewModel, context: Context) {
        composeView.setContent {
            AppTheme {
                // remember keyed on item keeps the selection across recompositions but reseeds it
                // when a different item is bound. With no plan selected the index is -1, so no
                // card gets the primary border.
                val selected = remember(item) { mutableStateOf(item.data.indexOfFirst { it.isSelected }) }
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(
                        text = "Total: ₹${item.totalCost}",
                        style = MaterialTheme.typography.subtitle1,
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colors.onSurface
                    )
                    // One card per plan, in list order; index is what both the tap handler and the
                    // border check compare against.
                    item.data.forEachIndexed { index, emi ->
                        Card(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 8.dp)
                                .clickable {
                                    // Clears every other plan's flag, so at most one plan is
                                    // selected on the model. For example, tapping the third of
                                    // three plans leaves false, false, true.
                                    item.data.forEachIndexed { i, plan -> plan.isSelected = i == index }
                                    // Updating this state is what makes Compose redraw the borders
                                    // with the new selection.
                                    selected.value = index
                                },
                            shape = RoundedCornerShape(8.dp),
                            border = BorderStroke(
                                1.dp,
                                if (selected.value == index) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface.copy(alpha = 0.2f)
                            )
                        ) {
                            Column(modifier = Modifier.padding(12.dp)) {
                                Text(
                                    text = "${emi.split} instalments · ₹${emi.totalAmount}",
                                    style = MaterialTheme.typography.body1,
                                    color = MaterialTheme.colors.onSurface
                                )
                                // Each instalment line appends its due date only when dueOn is
                                // non-null. For example, a missing date gives just "#2: ₹1500".
                                emi.emiPaymentStructures.forEach { payment ->
                                    Text(
                                        text = "#${payment.installmentNo}: ₹${payment.amount}" +
                                            (payment.dueOn?.let { " · due $it" } ?: ""),
                                        style = MaterialTheme.typography.caption,
                                        color = MaterialTheme.colors.onSurface
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
