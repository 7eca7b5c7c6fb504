/*
 * Hosts a horizontally scrolling carousel of announcements with a row of dot indicators that
 * follow the visible page. On the first bind it builds a GartaNexAdapter, a horizontal
 * LinearLayoutManager and a snap helper, and adds a single scroll listener; later binds reuse them
 * and only submit the new list. Each bind rebuilds the dots in binding.container, one per item
 * when there are two or more, and resets lastPosition to 0. When scrolling stops, the listener
 * reads the last visible position and moves the highlight from lastPosition to it through
 * showPosition, which dims the old dot and brightens the new one.
 */
package gartanex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding7.NestedScrollRecyclerBinding
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.base_tb_super.R
import com.dornerio.tbapp.models.tb_super.postPurchase.AnnouncementList
import dashboard.callbacks.AnnouncementListener

class GartaNexViewHolder(
        private val binding: NestedScrollRecyclerBinding
) :
        RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val layoutRes = R.layout.super_announcements
        val layout get() = layoutRes
        const val POOL_SIZE: Int = 8

        fun create(
                inflater: LayoutInflater,
                viewGroup: ViewGroup
        ): GartaNexViewHolder {
            val binding =
                    DataBindingUtil.inflate<NestedScrollRecyclerBinding>(inflater, layout, viewGroup, false)
            return GartaNexViewHolder(binding)
        }
    }

    /**
     * Null until the first bind creates it; the position lookups below use safe calls and fall
     * back when it is missing.
     */
    var layoutManager : LinearLayoutManager? = null
        private set
    /**
     * One inflated dot per announcement, indexed like the list positions; set only when a bind has
     * more than one item.
     */
    private var circlePageIndicators: Array<View>? = null
    /**
     * Created once, on the first bind; the isInitialized check in bind relies on this.
     */
    lateinit var announcementsAdapter: GartaNexAdapter

    private fun addCircleIndicators(size: Int?) {

        // Cleared first so a rebind replaces the old dots instead of appending to them, and a
        // one-item list ends with none.
        binding.container.removeAllViews()
        // if there's only 1 page, we don't show the circle indicators
        if (size == null || size <= 1) {
            return
        }

        // else we create and show the circle indicators
        circlePageIndicators =
                Array(size) {
                    val infater = itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    infater.inflate(com.dornerio.tbapp.ui.R.layout.circle_indicator, null)
                }

        for (i in 0 until size) {
            binding.container.addView(circlePageIndicators!![i], i)
        }

        // highlight the indicator of the last visible item, falling back to the first one
        if (circlePageIndicators?.isNotEmpty() == true) {
            // findLastVisibleItemPosition gives -1 when nothing is laid out yet, which falls to
            // the else branch; with 3 dots, a value of 3 highlights dot 2 and -1 highlights dot 0.
            val viewToShow = layoutManager?.findLastVisibleItemPosition()

            circlePageIndicators?.run {
                when {
                    viewToShow != null && viewToShow in 0 until this.size -> {
                        this[viewToShow].alpha = 1f
                    }
                    viewToShow != null && viewToShow == this.size -> {
                        this[viewToShow - 1].alpha = 1f
                    }
                    else -> {
                        this[0].alpha = 1f
                    }
                }
            }
        }
    }

    private fun showPosition(lastPosition: Int, currentPosition: Int) {
        // Out-of-range positions are ignored: with 3 dots, a call with currentPosition 3 changes
        // nothing.
        if (circlePageIndicators == null || circlePageIndicators!!.size <= lastPosition ||
                circlePageIndicators!!.size <= currentPosition
        )
            return

        circlePageIndicators?.run {

            this[lastPosition].alpha = .3f
            this[currentPosition].alpha = 1f
        }
    }

    // The last highlighted page; each bind starts again from the first.
    private var lastPosition = 0

    private fun setupScrollListener() {
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val lastCurrentPage = layoutManager?.findLastVisibleItemPosition() ?: 0
                        if (lastCurrentPage != lastPosition) {
                            showPosition(lastPosition, lastCurrentPage)
                            lastPosition = lastCurrentPage
                        } else if (lastCurrentPage == lastPosition && lastCurrentPage == announcementsAdapter.currentList.size - 2) {
                            val currentPosition = (layoutManager?.findLastVisibleItemPosition() ?: 0) + 1
                            lastPosition = currentPosition
                            showPosition(currentPosition - 1, currentPosition)
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
    }

    fun bind(announcementsList: AnnouncementList, clickListener: AnnouncementListener) {

        val announcementsSize = announcementsList.list.size
        val list = announcementsList.list

            if (!this::announcementsAdapter.isInitialized){

                var adapter = binding.recyclerView.adapter
                // The count passed here comes from the first bind only; later binds keep it.
                announcementsAdapter = GartaNexAdapter(itemView.context,  announcementsSize, clickListener)

                layoutManager = LinearLayoutManager(binding.recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
                val snapHelper = CenterSnapHelper()
                snapHelper.attachToRecyclerView(binding.recyclerView)

                layoutManager!!.scrollToPosition(0)
                binding.recyclerView.layoutManager = layoutManager

                val lastVisibleItemPosition = layoutManager!!.findLastVisibleItemPosition()

                binding.recyclerView.adapter = adapter

                binding.recyclerView.adapter = announcementsAdapter
                // Added once, so rebinding does not stack scroll listeners.
                setupScrollListener()
            }

            // The cast requires the list to be an ArrayList at runtime, or it throws
            // ClassCastException.
            announcementsAdapter.submitList(list as ArrayList<Any>)
            addCircleIndicators(announcementsSize)
            lastPosition = 0

    }
}
