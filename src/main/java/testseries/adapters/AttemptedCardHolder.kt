/*
 * Binds a row that reports how many full tests were attempted. It puts the item text into tv2,
 * then either shows the zero-attempt layout or tints cards d1, d2 and d3 green50 according to
 * noOfFullTestAttempted. Instances come from create, which inflates the layout. The default
 * colours of d2 and d3 are read once at construction, before any bind has changed them, so later
 * binds can restore them.
 */
package testseries.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.FullTestSelectionBindingBase
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeries.analysis.ZeroOneOrTwoFullTestAttemptedItemData

class AttemptedCardHolder(private val binding: FullTestSelectionBindingBase) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Read from the freshly inflated layout, so these hold the layout's own colours rather than a
     * tint left by an earlier bind.
     */
    private val defaultD2Color = binding.d2.cardBackgroundColor
    private val defaultD3Color = binding.d3.cardBackgroundColor


    fun bind(zeroOneOrTwoFullTestAttemptedItemData: ZeroOneOrTwoFullTestAttemptedItemData) {
        with(binding) {
            tv2.text = zeroOneOrTwoFullTestAttemptedItemData.text

            // For example, a count of 2 shows oneOrTwoFullTestCl, hides zeroFullTestCl, resets d2
            // and d3 to their defaults, then tints d1 and d2. A count of 0 only swaps the two
            // layouts' visibility.
            when (zeroOneOrTwoFullTestAttemptedItemData.noOfFullTestAttempted) {
                0 -> {
                    zeroFullTestCl.visibility = View.VISIBLE
                    oneOrTwoFullTestCl.visibility = View.GONE
                }
                1, 2 -> {
                    oneOrTwoFullTestCl.visibility = View.VISIBLE
                    zeroFullTestCl.visibility = View.GONE

                    // The holder may have been bound before with a higher count, so d2 and d3 are
                    // reset before d1 or d2 is tinted.
                    d2.setCardBackgroundColor(defaultD2Color)
                    d3.setCardBackgroundColor(defaultD3Color)
                    if (zeroOneOrTwoFullTestAttemptedItemData.noOfFullTestAttempted==1){
                        d1.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                    }else{
                        d1.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                        d2.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                    }
                }
                else -> {
                    // Any other count, such as 3 or a negative value, tints all three cards and
                    // leaves both layouts' visibility as it already was.
                    d1.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                    d2.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                    d3.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                }
            }

        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): AttemptedCardHolder {
            // Passing false for attachToParent lets RecyclerView attach the view itself; parent
            // only supplies the layout params.
            val viewDataBinding = DataBindingUtil.inflate<FullTestSelectionBindingBase>(inflater, getLayoutRes(), parent, false)
            return AttemptedCardHolder(viewDataBinding)
        }

        @LayoutRes
        fun getLayoutRes(): Int = R.layout.item_test_series_analysis_zero_one_or_two_full_test_attempted_card
    }
}
