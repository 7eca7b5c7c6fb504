/*
 * Shows a horizontal strip of recently viewed cards above a row of dots, where the lit dot follows
 * the first visible card each time scrolling stops. On first use, bind sets up the card adapter,
 * layout manager, snap helper and scroll listener once. On every call, it rebuilds the dots,
 * submits the new list and rewires the view-all button. The scroll listener and showPosition share
 * circlePageIndicators and childLayoutManager, so bind must set both before any scroll event
 * arrives.
 */
package app.recentlyviewed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.LayoutSuperRecentlyViewedListBinding
import app.recentlyviewed.listeners.RecentlyViewedClickListener
import app.obredex.ui.BaseObreDexModule
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedItemsList

class RecentlyViewedListViewHolder(private val binding: LayoutSuperRecentlyViewedListBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Set in the first bind, but then replaced on the RecyclerView by childLayoutManager.
     */
    private var scrollLayoutManager: SmoothScrollLayoutManager? = null
    /**
     * The scroll listener queries this for the first visible card. It is set in the first bind
     * before the listener is added.
     */
    lateinit var childLayoutManager: LinearLayoutManager
    lateinit var adapter: RecentlyViewedCardAdapter
    /**
     * Holds one dot view per list item, indexed by adapter position. Alpha 1.0 marks the current
     * card and 0.2 marks a card scrolled away from.
     */
    lateinit var circlePageIndicators: Array<View?>

    /**
     * A null size leaves the dots untouched. Otherwise the old dots are removed and new ones are
     * inflated and added in order. For example, size 3 gives dots 0, 1 and 2 with dot 0 lit, while
     * size 0 lights nothing.
     */
    private fun addCircleIndicators(size: Int?) {
        size?.let {
            val layoutInflater = binding.circleIndicatorLl
            val inflater =
                itemView.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            circlePageIndicators = arrayOfNulls(it)
            layoutInflater.removeAllViews()
            for (i in 0 until it) {
                circlePageIndicators[i] =
                    inflater.inflate(
                        com.dornerio.tbapp.ui.R.layout.circle_indicator,
                        null,
                    )
                layoutInflater.addView(circlePageIndicators[i], i)
            }
            if (circlePageIndicators.size > 0) {
                circlePageIndicators[0]!!.alpha = 1.0f
            }
        }
    }

    private fun attachScrollListener() {
        // Index of the lit dot, kept across scroll events by the closure. It starts at 0 to match
        // the dot that addCircleIndicators lights.
        var position = 0
        binding.recentlyViewedRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        // No need to handle dragging specifically for this logic
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // No need to handle settling specifically for this logic
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        var first = childLayoutManager.findFirstVisibleItemPosition()

                        // to avoid index out of bounds exception
                        if (first == -1) first = 0
                        // Example: with position 0, stopping with card 2 first dims dot 0, lights
                        // dot 2 and stores 2.
                        if (first != position) {
                            showPosition(position, first)
                            position = first
                        } else if (first == position &&
                            (first == (circlePageIndicators.size - 2))) {
                            // near the end: highlight the item after the first visible one
                            val firstVisible = childLayoutManager.findFirstVisibleItemPosition()
                            // Example: with 5 dots and card 3 staying first at the end of the
                            // strip, dot 3 is dimmed, dot 4 is lit and position becomes 4.
                            position = firstVisible + 1
                            showPosition(firstVisible, position)
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    fun bind(
        data: RecentlyViewedItemsList,
        showTitle: Boolean = false,
        listener: RecentlyViewedClickListener? = null,
    ) {
        // The header gets full width, wrapped height and a 40 px top margin. The suffix view is
        // shown next to the new title text.
        if (showTitle) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
            )
            layoutParams.setMargins(
                0,
                40,
                0,
                0,
            )
            binding.headerLayout.layoutParams = layoutParams
            binding.titleTv.text = "Recently Viewed in "
            binding.titleSuffixView.visibility = View.VISIBLE
        }
        // Setup runs only on the first bind, so a recycled holder keeps its adapter, layout
        // manager, snap helper and scroll listener. The dots are rebuilt on every bind for the new
        // list's size.
        if (!::adapter.isInitialized) {
            // The listener is passed only here, so a listener given in a later bind is not used.
            adapter = RecentlyViewedCardAdapter(listener)
            scrollLayoutManager =
                SmoothScrollLayoutManager(binding.recentlyViewedRv.context, RecyclerView.HORIZONTAL, false)
            scrollLayoutManager?.setOrientation(RecyclerView.HORIZONTAL)
            binding.recentlyViewedRv.setLayoutManager(scrollLayoutManager)
            binding.recentlyViewedRv.adapter = adapter
            binding.recentlyViewedRv.adapter = adapter
            childLayoutManager = LinearLayoutManager(
                binding.recentlyViewedRv.context,
                RecyclerView.HORIZONTAL,
                false,
            )
            childLayoutManager.setOrientation(RecyclerView.HORIZONTAL)
            // This replaces the SmoothScrollLayoutManager set above. The strip is therefore laid
            // out by childLayoutManager, the same manager the scroll listener queries.
            binding.recentlyViewedRv.layoutManager = childLayoutManager
            binding.recentlyViewedRv.adapter = adapter
            binding.recentlyViewedRv.adapter = adapter
            val linearSnapHelper = CenterSnapHelper()
            linearSnapHelper.attachToRecyclerView(binding.recentlyViewedRv)
            childLayoutManager.findFirstVisibleItemPosition()
            attachScrollListener()
        }
        // Dots are rebuilt before the list is submitted, so their count equals the new list size.
        // A copy is submitted because ListAdapter ignores a list that is the same instance as its
        // current one.
        addCircleIndicators(data.list.size)
        adapter.submitList(data.list.toMutableList())
        // Set again on every bind, so a click uses this bind's goalId.
        binding.viewAllTv.setOnClickListener {
            BaseObreDexModule.publishTriple(
                Triple(
                    itemView.context,
                    data.goalId,
                    BaseObreDexModule.ObreDexNavTarget.START_GOAL_ALL_COURSES_ACTIVITY,
                ),
            )
        }
    }
    /**
     * Both indices are checked against the dot count, so an index past the last dot changes
     * nothing. For example, with 3 dots a call with index 3 is skipped.
     */
    private fun showPosition(prevPosition: Int, presentPosition: Int) {
        if (circlePageIndicators.size > prevPosition && circlePageIndicators.size > presentPosition
        ) {
            circlePageIndicators[prevPosition]!!.alpha = 0.2f
            circlePageIndicators[presentPosition]!!.alpha = 1.0f

        }
    }
    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): RecentlyViewedListViewHolder {
            // attachToParent is false because the RecyclerView adds the item view to the parent
            // itself.
            val binding =
                DataBindingUtil.inflate<LayoutSuperRecentlyViewedListBinding>(
                    inflater,
                    getLayoutId(),
                    parent,
                    false,
                )
            return RecentlyViewedListViewHolder(binding)
        }

        private val LAYOUT_ID = R.layout.layout_super_recently_viewed_list
        fun getLayoutId() = LAYOUT_ID
    }
}
