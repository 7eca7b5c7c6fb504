/*
 * Shows announcements as a horizontal, snapping carousel with a row of dot indicators that marks
 * which item is current. bind rebuilds the dots and installs a fresh scroll listener when there
 * are two or more items, and otherwise clears and hides the dot row. The adapter, layout manager,
 * item decoration and snap helper are set up only on this holder's first bind; later binds only
 * submit the new list. When scrolling stops, the listener reads the first visible position from
 * smoothScrollLayoutManager and calls showPosition to dim the previous dot and light the new one.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.android.selvoLia.dashboard.AnnouncementsAdapter
import com.dornerio.tbapp.android.selvoLia.dashboard.AnnouncementsItemDecorator
import com.dornerio.tbapp.android.selvoLia.dashboard.SelvoLiaDashboardViewModel
import com.dornerio.tbapp.base.SmoothScrollLayoutManager
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.models.selvoLia.announcements.AnnouncementsList
import com.dornerio.tbapp.ui.R

import app.databinding3.RecyclerListBinding

class AnnouncementsViewHolder(
    val binding: RecyclerListBinding, val viewModel: SelvoLiaDashboardViewModel
) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * One inflated dot view per announcement, indexed by item position; addCircleIndicators
     * replaces the whole array on each call.
     */
    lateinit var circlePageIndicators: Array<View?>
    lateinit var announcementsAdapter: AnnouncementsAdapter
    /**
     * Assigned on the first bind; the scroll listener reads positions from it with !!, so it has
     * to be set before any idle scroll state is reported.
     */
    var smoothScrollLayoutManager: SmoothScrollLayoutManager? = null
    var announcementsItemDecorator: AnnouncementsItemDecorator = AnnouncementsItemDecorator()
    /**
     * Kept so that the next bind can detach the previous listener before it attaches a new one.
     */
    private var announcementsScrollListener: RecyclerView.OnScrollListener? = null

    fun bind(announcementsList: AnnouncementsList) {
        val list = announcementsList.announcements
        val maxLength = announcementsList.maxLength

        // For example, 3 announcements give three dots and a listener, while 0 or 1 announcement
        // hides the dot row entirely.
        if (list.size > 1) {
            binding.listContainer.visibility = View.VISIBLE
            addCircleIndicators(list.size)
            // Each bind with more than one item replaces the scroll listener on the same
            // RecyclerView, and the new one starts with its own oldPosition.
            addScrollListener(list.size)
        } else {
            // A recycled holder may still hold dots from an earlier, longer list, so they are
            // removed before the row is hidden.
            binding.listContainer.removeAllViews()
            binding.listContainer.visibility = View.GONE
        }

        // The isInitialized check makes the RecyclerView setup run once per holder, so decorations
        // and snap helpers are not stacked on rebinds.
        if (!this@AnnouncementsViewHolder::announcementsAdapter.isInitialized) {
            val recyclerView = binding.recyclerView
            val previousAdapter = recyclerView.adapter
            val context: Context = itemView.context
            announcementsAdapter =
                AnnouncementsAdapter(
                    context,
                    maxLength,
                    viewModel
                )
            smoothScrollLayoutManager =
                SmoothScrollLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)

            smoothScrollLayoutManager!!.setOrientation(0)

            val recyclerView1 = binding.recyclerView
            recyclerView1.setLayoutManager(smoothScrollLayoutManager)
            val recyclerView2 = binding.recyclerView
            recyclerView2.setAdapter(previousAdapter)
            binding.recyclerView.addItemDecoration(announcementsItemDecorator)

            CenterSnapHelper().attachToRecyclerView(binding.recyclerView)

            binding.recyclerView.setAdapter(announcementsAdapter)
        }
        announcementsAdapter.submitList(list as ArrayList<Any?>?)
    }

    private fun addCircleIndicators(bulletCount: Int?) {

        // A null count leaves the current dots and array untouched.
        if (bulletCount == null) return

        val listContainer: ViewGroup = binding.listContainer
        val inflater =
            itemView.context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        circlePageIndicators = arrayOfNulls(bulletCount)
        listContainer.removeAllViews()
        for (i in 0 until bulletCount) {
            // Each dot is inflated without a parent and added at its own index, so dot i lines up
            // with item i.
            circlePageIndicators[i] = inflater.inflate(R.layout.circle_indicator, null)
            listContainer.addView(circlePageIndicators[i], i)
        }

        // Lights dot 0 to match the listener's starting oldPosition of 0.
        if (circlePageIndicators.size > 0) circlePageIndicators[0]!!.alpha = 1f
    }

    private fun addScrollListener(totalListSize: Int) {
        // Captured by the listener below and updated on each idle state, so it holds the position
        // that was last highlighted.
        var oldPosition = 0

        announcementsScrollListener?.let { binding.recyclerView.removeOnScrollListener(it) }
        announcementsScrollListener = object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
            }

            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                // Only the idle state updates the dots; the dragging and settling states do
                // nothing.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                } else if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Example: swiping from item 0 to item 1 gives position 1, which differs from
                    // oldPosition 0, so dot 0 drops to 0.2 alpha, dot 1 goes to 1, and oldPosition
                    // becomes 1.
                    val position = smoothScrollLayoutManager!!.findFirstVisibleItemPosition()

                    if (position != oldPosition) {
                        showPosition(oldPosition, position)
                        oldPosition = position
                    } else if (position == oldPosition && position == totalListSize - 2) {
                        // Resting on the second-to-last item moves the indicator on to the last one
                        val currentPosition = smoothScrollLayoutManager!!.findFirstVisibleItemPosition()
                        // Example: with 4 items, settling again at position 2 (4 - 2) sets
                        // oldPosition to 3 and moves the highlight from dot 2 to dot 3.
                        oldPosition = currentPosition + 1
                        showPosition(currentPosition, oldPosition)
                    }
                }
                super.onScrollStateChanged(rv, newState)
            }
        }
        binding.recyclerView.addOnScrollListener(announcementsScrollListener!!)
    }

    private fun showPosition(position1: Int, position2: Int) {
        // Both indices must fall inside the dot array; otherwise neither dot changes.
        if (circlePageIndicators.size > position1 && circlePageIndicators.size > position2) {
            circlePageIndicators[position1]!!.alpha = 0.2f
            circlePageIndicators[position2]!!.alpha = 1f
        }
    }
}
