/*
 * Binds one TestSeriesBranchItem row: a blue or grey border by isSelected, the branch name as
 * title, and a debounced card click that hands the item to the adapter's callback. The Factory
 * companion inflates item_branch_selection through data binding without attaching it to the
 * parent, since RecyclerView attaches rows itself.
 */
package testseries.branch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.testseries.binding.PopupBindingBase
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeriesBranchItem

public class BranchViewHolder(private val binding: PopupBindingBase) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Every view is set on each bind, so a recycled row never keeps a previous branch's border,
     * name or click target.
     */
    fun bind(item: TestSeriesBranchItem, onItemClicked: (TestSeriesBranchItem) -> Unit) {
        updateBackground(item)
        bindName(item)
        setupClick(item, onItemClicked)
    }

    private fun updateBackground(branch: TestSeriesBranchItem) {
        // The when covers both Boolean values, so each bind sets a border.
        binding.outlineBorder.background = when (branch.isSelected) {
            true -> itemView.context.getDrawable(R.drawable.bg_branch_item_border_blue)
            false -> itemView.context.getDrawable(R.drawable.bg_branch_item_border_grey)
        }
    }

    private fun setupClick(branch: TestSeriesBranchItem, onItemClicked: (TestSeriesBranchItem) -> Unit) {
        // Set on every bind so the click reports the branch now bound; 2_000L is passed as the
        // debounce delay.
        binding.card.setOnDebouncedClickListener(delay = 2_000L) {
            onItemClicked(branch)
        }
    }

    private fun bindName(branch: TestSeriesBranchItem) {
        binding.title.text = branch.name
    }

    companion object Factory {
        @LayoutRes
        val layoutRes: Int = R.layout.item_branch_selection

        fun create(inflater: LayoutInflater, parent: ViewGroup): BranchViewHolder {
            val binding: PopupBindingBase = DataBindingUtil.inflate(inflater, layoutRes, parent, false)
            return BranchViewHolder(binding)
        }
    }
}
