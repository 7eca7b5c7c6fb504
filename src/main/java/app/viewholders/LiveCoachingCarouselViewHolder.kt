/*
 * Shows a horizontally scrolling carousel of live coaching cards inside a parent list row, with a
 * row of dot indicators that marks the current card. create wires a LiveCoachingAdapter, a
 * horizontal LinearLayoutManager and a CenterSnapHelper into the inner RecyclerView, and must run
 * before any bind because those lateinit fields are set there. bindData submits the card list,
 * rebuilds one indicator per card and attaches a fresh scroll listener; when scrolling stops, the
 * listener reads the first visible card and showPosition moves the full-opacity dot to it.
 */
package app.viewholders

import dashboard.adapters.LiveCoachingAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.models.testbookSelect.LiveCoaching.LiveCoachingCardData
import com.dornerio.tbapp.models.tb_super.norveRa.NorveRaLiveCoachingCardData
import com.dornerio.tbapp.ui.R
import app.layouts.NestedScrollBaseBinding
import app.course.listener.ModuleClickListener

class LiveCoachingCarouselViewHolder(private val binding: NestedScrollBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * adapter and childLayoutManager are assigned only in create; reading them on a holder built
     * another way throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: LiveCoachingAdapter
    lateinit var childLayoutManager: LinearLayoutManager
    /**
     * One inflated dot per card, or an empty array when there are fewer than two cards;
     * showPosition indexes into it.
     */
    lateinit var circlePageIndicators: Array<View?>
    private var scrollListener: RecyclerView.OnScrollListener? = null

    companion object Factory {
        @JvmField
        val layoutRes = R.layout.item_my_courses_tb_select

        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            clickListener: ModuleClickListener,
            isWeldaFen: Boolean? = null,
            analyticsTracker: AnalyticsTracker? = null,
        ): LiveCoachingCarouselViewHolder {
            val binding: NestedScrollBaseBinding = DataBindingUtil.inflate(
                inflater, layoutRes, viewGroup, false
            )

            val holder = LiveCoachingCarouselViewHolder(
                binding
            )
            holder.adapter = LiveCoachingAdapter(clickListener, isWeldaFen, analyticsTracker)
            binding.recyclerView.adapter = holder.adapter

            holder.childLayoutManager =
                LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
            // The snap helper is attached to the inner list alongside the horizontal layout
            // manager, and the adapter receives the click listener, isWeldaFen and tracker passed
            // to create.
            CenterSnapHelper().attachToRecyclerView(binding.recyclerView)
            binding.recyclerView.layoutManager = holder.childLayoutManager
            holder.childLayoutManager.findFirstVisibleItemPosition()
            return holder
        }

    }

    /**
     * Indicators are drawn only for more than one card; for null, zero or one card nothing is
     * added, and any views left from an earlier bind are cleared.
     */
    private fun addCircleIndicators(count: Int?) {
        binding.rootLayout.removeAllViews()
        circlePageIndicators = arrayOfNulls<View>(0)
        if (count != null && count > 1) {
            val rootLayout = binding.rootLayout
            val inflater: LayoutInflater =
                itemView.context.getSystemService(
                    Context.LAYOUT_INFLATER_SERVICE
                ) as LayoutInflater
            circlePageIndicators = arrayOfNulls<View>(count)
            rootLayout.removeAllViews()
            for (i in 0 until count) {
                // Each dot is inflated without a parent and added at index i, so dot order matches
                // card order; only the first is set to full opacity, and the rest keep the
                // layout's own alpha until showPosition dims them to 0.2.
                circlePageIndicators[i] = inflater.inflate(R.layout.circle_indicator, null)
                rootLayout.addView(circlePageIndicators[i], i)
            }
            // default transparency for first
            if (circlePageIndicators != null && circlePageIndicators.size > 0) {
                circlePageIndicators[0]!!.alpha = 1f
            }
        }
    }

    /**
     * Replaces the listener added by an earlier call; savedPosition starts at 0 and the item count
     * is read when scrolling stops, so it follows later list changes.
     */
    private fun attachScrollListener() {
        var savedPosition = 0
        scrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // Example with 5 cards: if the first visible card stays at 3, which equals
                        // itemCount - 2, while savedPosition is already 3, dot 3 is dimmed, dot 4
                        // is lit and savedPosition becomes 4; if it moves from 1 to 2, dot 1 dims
                        // and dot 2 lights.
                        val position = childLayoutManager.findFirstVisibleItemPosition()
                        val itemCount = adapter.currentList.size
                        if (position != savedPosition) {
                            showPosition(savedPosition, position)
                            savedPosition = position
                        } else if (position == savedPosition && position == itemCount - 2) {
                            // near the end of the list, move the indicator one step past the reported position
                            val visiblePosition = childLayoutManager.findFirstVisibleItemPosition()
                            savedPosition = visiblePosition + 1
                            showPosition(visiblePosition, savedPosition)
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

        }
        binding.recyclerView.addOnScrollListener(scrollListener!!)
    }

    private fun showPosition(previousPosition: Int, currentPosition: Int) {
        // Both indices must lie within the dot array, so with zero or one card, where the array is
        // empty, nothing changes.
        if (circlePageIndicators.size > previousPosition && circlePageIndicators.size > currentPosition) {
            circlePageIndicators[previousPosition]!!.alpha = 0.2f
            circlePageIndicators[currentPosition]!!.alpha = 1f
        }
    }

    fun bindData(liveCoachingCardData: LiveCoachingCardData? = null, norveRaLiveCoachingCardData: NorveRaLiveCoachingCardData? = null) {
        if (liveCoachingCardData != null) {
            // When both arguments are given only liveCoachingCardData is used; when both are null
            // the carousel keeps its previous list, dots and listener.
            adapter.submitList(liveCoachingCardData.liveCoaching as MutableList<Any>)
            addCircleIndicators(liveCoachingCardData.liveCoaching.size)
            attachScrollListener()
        } else if (norveRaLiveCoachingCardData != null) {
            adapter.submitList(norveRaLiveCoachingCardData.liveCoaching as MutableList<Any>)
            addCircleIndicators(norveRaLiveCoachingCardData.liveCoaching.size)
            attachScrollListener()
        }
    }

}
