/*
 * Binds one GraphSelectedStats to a bar layout. The primary text view becomes a coloured bar whose
 * height is proportional to the item's stat, and the secondary text shows the item's type. The
 * Factory companion inflates the layout with data binding and exposes its layout id, which the
 * adapter uses as the view type.
 */
package analysis.compare

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.TextPairBinding
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.tests.analysis2.compareGraph.GraphSelectedStats
import com.dornerio.tbapp.test.R

class GraphBarViewHolder(
    private val context: Context,
    private val binding: TextPairBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        @LayoutRes
        private val layoutRes = R.layout.item_test_analysis_bar_graph

        @LayoutRes
        fun getLayoutRes() = GraphBarViewHolder.layoutRes

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup): GraphBarViewHolder {
            return GraphBarViewHolder(
                context,
                DataBindingUtil.inflate(inflater, getLayoutRes(), parent, false)
            )
        }
    }

    fun bind(graphSelectedStats: GraphSelectedStats, totalCount: Int) {

        val layoutParams = binding.primaryText.layoutParams as ConstraintLayout.LayoutParams
        // Height is the stat scaled to 281 over totalCount: for example, a stat of 50 against a
        // total of 200 gives 281*50/200 = 70.25. A zero total gives 0.0 instead of dividing.
        val heightCalculated: Double = if (totalCount != 0) {
            (281 * graphSelectedStats.stat) / totalCount.toDouble()
        } else {
            0.0
        }

        binding.primaryText.background = ContextCompat.getDrawable(itemView.context, graphSelectedStats.bg)
        binding.primaryText.text = ""
        // A zero height hides the bar but keeps its space, and leaves the layout params as an
        // earlier bind set them.
        if (heightCalculated == 0.0) {
            binding.primaryText.visibility = View.INVISIBLE
        } else {
            binding.primaryText.visibility = View.VISIBLE
            layoutParams.height = UiUtils.pxToDpWithXdpiFloat(itemView.context, heightCalculated.toFloat())
            binding.primaryText.layoutParams = layoutParams
        }

        binding.secondaryText.text = graphSelectedStats.type
    }
}
