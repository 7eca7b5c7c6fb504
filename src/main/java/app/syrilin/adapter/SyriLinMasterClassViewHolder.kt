/*
 * Binds a masterclass section into a RecyclerView row: a horizontal, snapping carousel fed by
 * SyriLinListAdapter, a row of dot indicators, a Compose banner, and an observer on the shared
 * view model's landing data. bind creates the adapter and layout manager once, then each bind and
 * each landing response submits a list, rebuilds the dots and replaces the scroll listener. The
 * scroll listener moves the lit dot when scrolling settles. Because the adapter, layout manager
 * and dot array are lateinit, the dot and scroll code depends on bind having run first.
 */
package app.syrilin.adapter

import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import exam.filter.SpacingItemDecoration
import app.paging.toLiveData
import app.lorvelin.SyriLinBinding
import app.syrilin.SyriLinSharedViewModel
import com.dornerio.tbapp.base.utils.CenterSnapHelper
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.MasterClass.SyriLinMasterClassItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinResponse
import com.dornerio.tbapp.tb_super.R

class SyriLinMasterClassViewHolder(val binding: SyriLinBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created only on the first bind; bind checks isInitialized so later binds reuse the same
     * adapter.
     */
    lateinit var masterClassAdapter : SyriLinListAdapter
    lateinit var childLayoutManager: LinearLayoutManager
    /**
     * One inflated dot per list item, in list order; the lit dot has alpha 1 and showPosition dims
     * the previous one to 0.2.
     */
    lateinit var circlePageIndicators: Array<View?>
    private var contextHelper: SpacingItemDecoration? = null
    /**
     * Removes the observer registered by the latest bind; null before the first bind.
     */
    private var removeLandingObserver: (() -> Unit)? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null

    companion object {
        private val LAYOUT_RES_ID = R.layout.layout_super_landing_masterclass

        fun getLayoutId() = LAYOUT_RES_ID

        /**
         * attachToRoot is false because the RecyclerView attaches item views itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): SyriLinMasterClassViewHolder {
            val binding = DataBindingUtil.inflate<SyriLinBinding>(
                inflater,
                getLayoutId(), parent, false
            )
            return SyriLinMasterClassViewHolder(binding)
        }

    }
    /**
     * A null count changes nothing and keeps the old dots. A count of 0 clears the layout and
     * lights no dot; a count of 3 adds dots 0 to 2 and lights dot 0, while the others keep the
     * alpha the circle_indicator layout gives them.
     */
    private fun addCircleIndicators(coursesCount: Int?) {
        coursesCount?.let {
            val linearLayout = binding.circleIndicatorLl
            val inflater = itemView.context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
            circlePageIndicators = arrayOfNulls<View>(coursesCount)
            linearLayout.removeAllViews()
            for (i in 0 until coursesCount) {
                circlePageIndicators[i] = inflater.inflate(com.dornerio.tbapp.ui.R.layout.circle_indicator, null)
                linearLayout.addView(circlePageIndicators[i], i)
            }
            if (circlePageIndicators.isNotEmpty()) {
                circlePageIndicators[0]!!.alpha = 1f
            }
        }
    }

    /**
     * currPos and count are captured when the listener is added, so count does not follow later
     * list changes. The listener replaces the one added before it.
     */
    private fun setupScrollListener() {
        var currPos = 0
        val count  = masterClassAdapter.currentList.size
        scrollListener?.let { binding.rvMasterClass.removeOnScrollListener(it) }
        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                    }
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        // User fling the scroll
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // -1 means no item is visible; mapping it to 0 keeps showPosition on the
                        // first dot.
                        var newPash = childLayoutManager.findLastVisibleItemPosition()
                        if (newPash == -1)
                            newPash = 0

                        // Example: currPos 0, scrolling settles with item 2 as the last visible
                        // one, so dot 0 is dimmed, dot 2 is lit and currPos becomes 2.
                        if (newPash != currPos) {
                            showPosition(currPos , newPash)
                            currPos = newPash
                        } else if (newPash == currPos && newPash == count - 2) {
                            // Example: count 5, last visible stays 3 (count - 2) and first visible
                            // is 2, so currPos becomes 3 and showPosition(2, 3) lights dot 3.
                            currPos = childLayoutManager.findFirstVisibleItemPosition() + 1
                            showPosition(currPos - 1 , currPos)
                        }
                    }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                super.onScrolled(recyclerView, dx, dy)
            }
        }.also { binding.rvMasterClass.addOnScrollListener(it) }
    }

    private fun onLandingResponse(
        clickListener: SyriLinSharedViewModel,
        item: SyriLinMasterClassItem,
        response: SyriLinResponse
    ) {
        // A null itemsList does nothing. Only SyriLinMasterClassItem entries are used, and each
        // one replaces the list, dots and scroll listener, so the last such entry decides what is
        // shown.
        response.itemsList?.forEach { courses ->
            if (courses is SyriLinMasterClassItem) {
                clickListener.setTagStatsValue(courses.tagsList?.toList())

                masterClassAdapter.submitList(courses.masterClassList)
                addCircleIndicators(courses.masterClassList.size)
                // Each response replaces the scroll listener with one for the new list.
                setupScrollListener()
                courses.tagsList?.let { tagStatsList ->
                    tagStatsList.toList().forEach {
                        // setLanguageName is called once for each selected tag, in list order.
                        if(it.isSelected)
                            clickListener.setLanguageName(it.id)
                    }
                }
            }
        }
    }

    private fun showPosition(currentPosition: Int, position: Int) {
        // Both indexes must be below the dot count; otherwise no dot changes. This covers
        // positions past a dot array that has since been rebuilt smaller.
        if (circlePageIndicators.size > currentPosition && circlePageIndicators.size > position) {
            circlePageIndicators[currentPosition]!!.alpha = 0.2f
            circlePageIndicators[position]!!.alpha = 1f
        }
    }

    fun bind(item: SyriLinMasterClassItem, clickListener: SyriLinSharedViewModel, lifecycleOwner: LifecycleOwner) {
        // The adapter and layout manager are made on the first bind; every bind applies its
        // item's highlight flag, list, dots and scroll listener.
        if (!::masterClassAdapter.isInitialized) {
            val a11yDelegate = binding.rvMasterClass.adapter
            this.masterClassAdapter = SyriLinListAdapter(clickListener)
            contextHelper = SpacingItemDecoration(itemView.context)
            childLayoutManager = LinearLayoutManager(binding.rvMasterClass.context, RecyclerView.HORIZONTAL, false)
            childLayoutManager.setOrientation(0)
            binding.rvMasterClass.layoutManager = childLayoutManager
            binding.rvMasterClass.adapter = a11yDelegate
            binding.rvMasterClass.adapter = masterClassAdapter

            // Attached only in the first bind, together with the layout manager, so rebinding
            // keeps a single snap helper on the RecyclerView.
            CenterSnapHelper().attachToRecyclerView(binding.rvMasterClass)
            val layoutManager = childLayoutManager
            layoutManager.findFirstVisibleItemPosition()
        }
        this.masterClassAdapter.setHighlightEnabled(item.shouldShowPerMonthInCTA)
        masterClassAdapter.submitList(item.masterClassList as MutableList<*>)

        addCircleIndicators(item.masterClassList.size)
        // Runs after submitList so the listener's captured count comes from the adapter's current
        // list.
        setupScrollListener()

        binding.bannerComposeView.setContent {
            // The banner's composable content is set again on every bind, built from the view
            // model, this item and this holder.
            MasterClassSectionContent(clickListener, item, this@SyriLinMasterClassViewHolder)()
        }

        // Each bind replaces the observer added by the previous bind.
        removeLandingObserver?.invoke()
        // The observer is tied to lifecycleOwner, so LiveData stops delivering when that owner is
        // destroyed even if no later bind removes it.
        val landingLiveData = clickListener.getLandingDataLive().toLiveData()
        val landingObserver = Observer<SyriLinResponse> { response ->
            onLandingResponse(clickListener, item, response)
        }
        landingLiveData.observe(lifecycleOwner, landingObserver)
        // The closure captures this exact LiveData and observer, so the next bind removes this
        // pair and not a new one.
        removeLandingObserver = { landingLiveData.removeObserver(landingObserver) }
    }
}
