/*
 * Binds a section title row for free demo content. The item's title resource goes into subtitleTv,
 * and a fixed free label goes into titleTv. The view-all text and icon are shown only when
 * showViewAll is set. Both controls end in the same onActionClicked call on the listener given to
 * create, so they behave the same.
 */
package app.select.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.velviRa.FreeDemoTitle
import com.dornerio.tbapp.select.R
import app.databinding2.ImageTextsBinding
import app.unpurchased.viewholder.UnpurchasedItemClickListener

class FreeDemoTitleViewHolder(
        private val binding: ImageTextsBinding,
        private var viewModel: UnpurchasedItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: FreeDemoTitle) {
        // subtitleTv is the layout's title view; titleTv is the "Free" label above it.
        binding.subtitleTv.text = binding.root.context.getString(item.title)
        // Only in this branch are click listeners attached, and both lead to the same listener
        // call.
        if (item.showViewAll) {
            binding.detailTv.visibility = View.VISIBLE
            binding.iconIv.visibility = View.VISIBLE
            binding.detailTv.setOnClickListener { view ->
                onViewAllButtonClick(view)
            }
            binding.iconIv.setOnClickListener { view ->
                onViewAllLinkClick(
                        view
                )
            }
        } else {
            binding.detailTv.visibility = View.GONE
            binding.iconIv.visibility = View.GONE
        }
        // Set on every bind, so the free label shows whatever the item holds.
        binding.titleTv.visibility = View.VISIBLE
        binding.titleTv.text = binding.root.context.getString(com.dornerio.tbapp.resource_module.R.string.free_title)
    }

    private fun onViewAllLinkClick(view: View) {
            viewModel.onActionClicked()
    }

    private fun onViewAllButtonClick(view: View?) {
        viewModel.onActionClicked()
    }

    companion object {
        private val LAYOUT_RES: Int = R.layout.item_free_demo_title

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup, viewModel: UnpurchasedItemClickListener): FreeDemoTitleViewHolder {
            // layoutId is a getter, so it can be read here even though it is declared below.
            val binding = DataBindingUtil.inflate<ImageTextsBinding>(layoutInflater, layoutId, parent, false)
            return FreeDemoTitleViewHolder(binding,viewModel)
        }

        val layoutId: Int
            get() = LAYOUT_RES
    }
}
