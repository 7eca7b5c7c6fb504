/*
 * Keeps a horizontal list of tabs in step with a ViewPager in both directions. setViewPager stores
 * the pager, hooks a page listener that moves the selection, and installs the adapter.
 * setCustomLayout supplies the tab layout and binder. The list stays empty until both are set,
 * because getItemCount returns zero without a listener and creating a holder dereferences it.
 * selectedPosition is the shared state that the page listener writes and onBindViewHolder reads.
 */
package com.dornerio.tbapp.test.solutions.utils

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

/**
 * Horizontal palette of question tabs, one per page of the ViewPager given to [setViewPager].
 * Each tab is inflated from [TabsRecyclerViewListener.getLayoutId] and filled by
 * [TabsRecyclerViewListener.bindTab]; tapping a tab opens its page, and the tab of the current
 * page is kept selected and in view.
 */
class TestQuestionsTabsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * Supplies the tab layout and fills a tab for a given pager position.
     */
    interface TabsRecyclerViewListener {
        fun bindTab(view: View?, position: Int): Boolean
        fun getLayoutId(): Int
    }

    /**
     * While null, getItemCount reports zero, so no tab view is ever inflated.
     */
    private var listener: TabsRecyclerViewListener? = null
    private var viewPager: ViewPager? = null
    /**
     * Index of the highlighted tab. It starts at the pager's current page and then follows
     * onPageSelected.
     */
    private var selectedPosition = 0

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * May be called before or after setViewPager; before, there is no adapter yet, so the safe
     * call does nothing.
     */
    fun setCustomLayout(listener: TabsRecyclerViewListener) {
        this.listener = listener
        adapter?.notifyDataSetChanged()
    }

    fun setViewPager(viewPager: ViewPager) {
        this.viewPager = viewPager
        selectedPosition = viewPager.currentItem
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Both the old and the new tab are rebound: moving from page 2 to 5 clears the
                // highlight on tab 2 and sets it on tab 5.
                val previous = selectedPosition
                selectedPosition = position
                adapter?.notifyItemChanged(previous)
                adapter?.notifyItemChanged(position)
                smoothScrollToPosition(position)
            }
        })
        // The adapter is created after selectedPosition is initialised, so the first bind already
        // highlights the current page.
        adapter = TabsAdapter()
        scrollToPosition(selectedPosition)
    }

    private inner class TabsAdapter : Adapter<ViewHolder>() {
        /**
         * Relies on listener being set, which holds because getItemCount is zero without it.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(listener!!.getLayoutId(), parent, false)
            return object : ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            listener?.bindTab(holder.itemView, position)
            holder.itemView.isSelected = position == selectedPosition
            holder.itemView.setOnClickListener {
                // The position is read at click time because the one captured at bind can be stale
                // after items change; NO_POSITION means the holder is being removed.
                val adapterPosition = holder.bindingAdapterPosition
                if (adapterPosition != NO_POSITION) viewPager?.currentItem = adapterPosition
            }
        }

        /**
         * Mirrors the pager adapter's page count, with one tab per page.
         */
        override fun getItemCount(): Int =
            if (listener == null) 0 else viewPager?.adapter?.count ?: 0
    }
}
