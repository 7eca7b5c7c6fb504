/*
 * Holds a divider row that sits between other rows of the strengths and weaknesses list. It
 * carries no data, so bind only makes the view visible, and create inflates the layout whose id
 * the adapter uses as this row's view type.
 */
package app.analysis.strengthsweaknesses

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.test.databinding.ContentWrapperBinding
import com.dornerio.tbapp.test.R

class DividerViewHolder(
    private val context: Context,
    private val binding: ContentWrapperBinding
) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind() {
        // This is set on each bind, so a recycled holder shows the divider whatever its visibility
        // was before.
        binding.dividerLayout.rootView.visibility = View.VISIBLE
    }

    companion object {
        private val LAYOUT_RES: Int =
            R.layout.item_test_analysis_divider_item
        const val ITEM_SPACING: Int = 8
        val layoutRes: Int
            get() = LAYOUT_RES

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): DividerViewHolder {
            val binding: ContentWrapperBinding = DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return DividerViewHolder(
                context,
                binding
            )
        }
    }
}
