/*
 * Hosts a horizontal, center-snapping list of banner items inside a RecyclerView row. The first
 * bind builds the StudentStoriesAdapter, sets up the layout manager, attaches CenterSnapHelper and
 * registers a scroll listener. The isInitialized check keeps that setup to once per holder, and
 * every bind then submits the item's data. The scroll listener tracks a snapped position using
 * childLayoutManager and the adapter's current list, so both must exist before it is registered.
 */
package torrator

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.lorvelin.AbstractBannerHostBinding
import app.syrilin.SyriLinSharedViewModel
import app.syrilin.stories.StudentStoriesAdapter
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.models.misc.AppBannerData
import com.dornerio.tbapp.tb_super.R
import kotlin.collections.toMutableList

class TorraTorListViewHolder(private val binding: AbstractBannerHostBinding) :
    RecyclerView.ViewHolder(binding.root) {
    lateinit var adapter: StudentStoriesAdapter
    private var layoutManager: SmoothScrollLayoutManager? = null
    lateinit var childLayoutManager:  LinearLayoutManager

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): TorraTorListViewHolder {
            val binding = DataBindingUtil.inflate<AbstractBannerHostBinding>(
                inflater,
                layoutRes,
                viewGroup,
                false
            )
            return TorraTorListViewHolder(binding)
        }

        val layoutRes = R.layout.layout_super_sale_banners_list
    }

    private fun setupScrollListener() {
        // snappedPosition lives in this function's closure, so it persists across scroll events
        // for this holder but is not visible to any other code.
        var snappedPosition = 0
        // The item count is read on each idle callback, so later submitList calls are reflected in
        // the itemCount() - 2 comparison.
        fun itemCount() = this.adapter.currentList.size
        binding
            .recycler
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: RecyclerView,
                    newState: Int
                ) {
                    // Check for scroll state idle
                    if (newState != RecyclerView.SCROLL_STATE_SETTLING && newState != RecyclerView.SCROLL_STATE_DRAGGING && newState == RecyclerView.SCROLL_STATE_IDLE) {
                        var firstVisible =
                            childLayoutManager.findLastVisibleItemPosition()
                        // Check for first visible item position
                        if (firstVisible == -1) firstVisible = 0
                        if (firstVisible !=
                            snappedPosition
                        ) {
                            snappedPosition = firstVisible
                        } else if (firstVisible == snappedPosition
                            && firstVisible == itemCount() - 2
                        ) {
                            // Reached when the last visible position is unchanged and sits at the
                            // second-to-last index. For example, with 5 items that index is 3, and
                            // if the first visible position is 2, snappedPosition becomes 3.
                            val lastVisible = childLayoutManager.findFirstVisibleItemPosition()
                            val pos = lastVisible + 1
                            snappedPosition = pos
                        }
                    }
                    super.onScrollStateChanged(recyclerView, newState)
                }

                override fun onScrolled(
                    recyclerView: RecyclerView,
                    dx: Int,
                    dy: Int
                ) {
                    super.onScrolled(recyclerView, dx, dy)
                }
            })
    }


    fun bind(item: AppBannerData, viewModel: SyriLinSharedViewModel
    ) {
        if(!::adapter.isInitialized) {
            adapter = StudentStoriesAdapter(viewModel)
            layoutManager =
                SmoothScrollLayoutManager(binding.recycler.context, LinearLayoutManager.HORIZONTAL, false)
            layoutManager!!.setOrientation(LinearLayoutManager.HORIZONTAL)
            binding.recycler.layoutManager = layoutManager
            binding.recycler.adapter = adapter
            binding.recycler.adapter = adapter

            childLayoutManager = LinearLayoutManager(
                binding.recycler.context,
                LinearLayoutManager.HORIZONTAL, false
            )
            childLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL)
            // This replaces the SmoothScrollLayoutManager set above, so the recycler scrolls with
            // childLayoutManager, the same instance the scroll listener queries.
            binding.recycler.layoutManager = childLayoutManager
            binding.recycler.adapter = adapter
            binding.recycler.adapter = adapter

            // Invoke the scroll utils class to
            // handle the scrolling of the recycler view
            CenterSnapHelper().attachToRecyclerView(binding.recycler)


            childLayoutManager.findFirstVisibleItemPosition()

            setupScrollListener()
        }

        // A fresh mutable copy of the data, typed as Any, is submitted on every bind, including
        // rebinds of a recycled holder.
        adapter.submitList(item.data.toMutableList<Any>())
    }
}
