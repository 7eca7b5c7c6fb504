/*
 * Hosts a horizontally scrolling inner list of live-test cards inside one row of an outer list.
 * The first `bind` builds the inner `LivePanelAdapter`, layout manager, divider and animator
 * settings. Every `bind` after that only submits the row's `livePanelList` to that same adapter.
 * The api and tracker passed on the first `bind` therefore stay with the holder for its whole
 * life.
 */
package livepanel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.api.LivePanelApi2
import app.databinding3.ItemLiveTestListLayoutBinding
import app.livepanel.LivePanelAdapter
import com.dornerio.tbapp.models.livePanel.model.LivePanelDataWrapper
import com.dornerio.tbapp.models.livePanel.model.LivePanelWrapper
import com.dornerio.tbapp.resource_module.R
import banner.BannerClickTracker

class LivePanelListViewHolder(private val binding: ItemLiveTestListLayoutBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Stays null until the first `bind`, which is why the submit below uses a safe call.
     */
    private var adapter: LivePanelAdapter? = null
    fun bind(
        data: LivePanelWrapper,
        api: LivePanelApi2?,
        viewPool: RecyclerView.RecycledViewPool,
        tracker: BannerClickTracker? = null
    ) {
        val list = data.livePanelList
        // Setup runs only while the inner RecyclerView has no adapter. This stops each recycle
        // from stacking another divider decoration and replacing the adapter.
        if (binding.liveTestListRv.adapter == null) {
            setupList(api, viewPool, tracker)
        }
        adapter?.submitList(list as MutableList<LivePanelDataWrapper>)
    }

    private fun setupList(api: LivePanelApi2?, viewPool: RecyclerView.RecycledViewPool, tracker: BannerClickTracker?) {
        adapter = LivePanelAdapter(api, tracker).also {
            binding.liveTestListRv.apply {
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = it
                // If the divider drawable resolves to null, the decoration keeps its own default
                // drawable.
                addItemDecoration(
                    DividerItemDecoration(
                        context,
                        LinearLayoutManager.HORIZONTAL
                    ).also {
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.item_divider_widht
                        )?.let { drawable ->
                            it.setDrawable(drawable)
                        }
                    }
                )
                (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            }
        }
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): LivePanelListViewHolder {
            val binding =
                DataBindingUtil.inflate<ItemLiveTestListLayoutBinding>(
                    inflater,
                    com.dornerio.tbapp.R.layout.item_live_test_list_layout,
                    parent,
                    false
                )

            return LivePanelListViewHolder(binding)
        }
    }
}
