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


    fun bind(zeroOneOrTwoFullTestAttemptedItemData: ZeroOneOrTwoFullTestAttemptedItemData) {
        with(binding) {
            tv2Text.text = zeroOneOrTwoFullTestAttemptedItemData.text

            // Zero shows the empty layout; one or two colours that many cards.
            when (zeroOneOrTwoFullTestAttemptedItemData.noOfFullTestAttempted) {
                0 -> {
                    zeroFullTestLayout.visibility = View.VISIBLE
                    oneOrTwoFullTestLayout.visibility = View.GONE
                }
                1, 2 -> {
                    oneOrTwoFullTestLayout.visibility = View.VISIBLE
                    zeroFullTestLayout.visibility = View.GONE

                    // One attempt colours only the first card; two colour the first two.
                    if (zeroOneOrTwoFullTestAttemptedItemData.noOfFullTestAttempted==1){
                        d1Card.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                    }else{
                        d1Card.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                        d2Card.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                    }
                }
                else -> {
                    d1Card.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                    d2Card.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                    d3Card.setCardBackgroundColor(binding.root.context.getColor(R.color.green50))
                }
            }

        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): AttemptedCardHolder {
            val viewDataBinding = DataBindingUtil.inflate<FullTestSelectionBindingBase>(inflater, getLayoutRes(), parent, false)
            return AttemptedCardHolder(viewDataBinding)
        }

        @LayoutRes
        fun getLayoutRes(): Int = R.layout.item_test_series_analysis_zero_one_or_two_full_test_attempted_card
    }
}
