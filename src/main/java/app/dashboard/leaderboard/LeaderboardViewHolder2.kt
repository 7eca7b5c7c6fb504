/*
 * Binds one list row that shows two paged leaderboards, all-time and last-seven-days, each with
 * its own adapter, list, item buffer, offset, page size, loaded flag and expanded flag kept in
 * fields of the holder. bind resets that state when the item asks for it, creates the adapters
 * once, seeds the buffers from the item on the first bind, and wires the tab and click listeners.
 * Tab changes go through showAllTimeTab or showLastSevenDaysTab, which collapse both sections.
 * Clicks go through toggleLeaderboardSection, which shows cached rows, trims to ten rows or calls
 * loadPage to fetch and append the next page.
 */
package app.dashboard.leaderboard

import app.dashboard.ui.LeaderboardAdapter
import android.annotation.SuppressLint
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassLeaderboardItemDetails
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassLeaderboardItemList
import com.dornerio.tbapp.models.selvoLia.selectDashboard.classLeaderboard.ClassLeaderboard
import com.dornerio.tbapp.repo.repositories.SelvoLiaSelectDashboardRepo
import app.databinding3.TabbedListBinding

/**
 * All paging state lives in fields, so when the RecyclerView reuses this holder for another item,
 * the earlier offsets and buffers stay unless the item's settingAdapter flag triggers the reset in
 * bind.
 */
class LeaderboardViewHolder2(val binding: TabbedListBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {

    /**
     * Both adapters are created only inside the isInitialized check in bind, so any call that
     * reaches them before the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var allTimeAdapter: LeaderboardAdapter
    private lateinit var lastSevenDaysAdapter: LeaderboardAdapter

    /**
     * True while a section shows its whole buffer and false while it is trimmed to ten rows; the
     * tab handlers set both back to false.
     */
    private var allTimeExpanded = false
    private var lastSevenDaysExpanded = false

    /**
     * Chooses which section toggleLeaderboardSection acts on; the tab handlers set it and the
     * reset in bind returns it to true.
     */
    private var showingAllTime = true

    /**
     * Start index for the next fetch; loadPage adds the page size after each successful response,
     * so 0 becomes 30 and then 60.
     */
    private var allTimeOffset = 0
    private var lastSevenDaysOffset = 0
    private var allTimePageSize = 30
    private var lastSevenDaysPageSize = 30

    /**
     * Stays false until a fetch for that section has completed; while it is false, expanding
     * fetches rather than showing cached rows.
     */
    private var lastSevenDaysLoaded = false
    private var allTimeLoaded = false

    /**
     * Accumulated rows handed to the adapters; on the first bind they become the bound item's own
     * lists through a cast, which does not copy, so later pages are appended to the item's lists.
     */
    private var allTimeItems: MutableList<ClassLeaderboardItemDetails> = arrayListOf()
    private var lastSevenDaysItems: MutableList<ClassLeaderboardItemDetails> = arrayListOf()
    /**
     * Makes the seeding block in bind run once per reset; the settingAdapter branch sets it back
     * to true.
     */
    private var firstBind = true

    /**
     * Built from the row's resources; bind builds it again when the adapters are first created.
     */
    private var repository = SelvoLiaSelectDashboardRepo(itemView.resources)

    // Shows the test score info for seven seconds after a click on the info icon
    private fun showTestScoreTooltip() {
        binding.bannerIcon.setOnDebouncedClickListener {
            binding.footerLayout.apply {
                isVisible = true
                // Each click posts its own hide callback, and callbacks posted by earlier clicks
                // still run on their own schedule.
                postDelayed({
                    isVisible = false
                }, 7000)
            }
        }
    }

    // Shows shimmer placeholders, then appends the next page of the given leaderboard type
    @SuppressLint("CheckResult")
    private fun loadPage(
        classId: String,
        type: String,
        offset: Int,
        pageSize: Int,
        data: ClassLeaderboardItemList
    ) {
        // The "currentLeaders" type drives the seven-day state and puts its placeholders in
        // infoLayout; any other type drives the all-time state and puts them in tabContainer.
        if (type == "currentLeaders") {
            binding.infoLayout.isVisible = true
            // Placeholder count is the smaller of the rows still left and the default count; with
            // length 45 and default 10, offset 30 leaves 15 and gives 10, and offset 40 gives 5.
            // At zero or fewer rows left, the range 1..0 is empty and nothing is added.
            val shimmerCount = if((data.currentLeaderboardLength - lastSevenDaysOffset) > data.defaultShimmerLoadingItemCount){
                data.defaultShimmerLoadingItemCount
            }else{
                (data.currentLeaderboardLength - lastSevenDaysOffset)
            }
            for (i in 1..shimmerCount) {
                // Inflated with attachToRoot false so that the explicit addView below attaches
                // each placeholder exactly once.
                val view: View =
                    LayoutInflater.from(itemView.context).inflate(
                        R.layout.item_select_dashboard_leaderboard_item_shimmer_loading,
                        binding.infoLayout,
                        false
                    )
                binding.infoLayout.apply {
                    addView(view)
                }
            }
            // Fetches from the seven-day offset and page size fields on the io scheduler and
            // handles the result on the main thread; the error callback is empty, so on failure
            // the placeholders stay and the offset does not move.
            repository
                .fetchClassLeaderboard(classId, type, lastSevenDaysOffset, lastSevenDaysPageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { result: ClassLeaderboard ->

                        val list: MutableList<ClassLeaderboardItemDetails> =
                            repository.buildClassLeaderboard(result, type) as MutableList<ClassLeaderboardItemDetails>
                        // An empty page leaves the adapter untouched but still marks the section
                        // loaded, clears the placeholders and advances the offset.
                        if (list.isNotEmpty()) {
                            lastSevenDaysItems.addAll(list)
                            // The same growing buffer object is submitted each time, and
                            // notifyDataSetChanged follows to refresh every row.
                            lastSevenDaysAdapter.submitList(lastSevenDaysItems as List<Any>)
                            lastSevenDaysAdapter.notifyDataSetChanged()
                        }

                        lastSevenDaysLoaded = true
                        binding.infoLayout.removeAllViews()
                        binding.infoLayout.visibility = View.INVISIBLE
                        lastSevenDaysOffset += lastSevenDaysPageSize

                        // The load-more text shows only while rows remain past the offset; with
                        // length 80 it shows at offset 60 and hides at offset 90.
                        if (lastSevenDaysOffset < data.currentLeaderboardLength && lastSevenDaysOffset > 9) {
                            binding.actionText.isVisible = true
                            binding.actionText.apply {
                                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                        } else {
                            binding.actionText.isVisible = false
                        }

                    },
                    { }
                )
        } else {
            // All-time branch: it mirrors the seven-day branch using allTimeOffset,
            // allTimePageSize, leaderboardLength, tabContainer and titleText.
            binding.tabContainer.isVisible = true
            val shimmerCount = if((data.leaderboardLength - allTimeOffset) > data.defaultShimmerLoadingItemCount){
                data.defaultShimmerLoadingItemCount
            }else{
                (data.leaderboardLength - allTimeOffset)
            }
            for (i in 1..shimmerCount) {
                val view: View =
                    LayoutInflater.from(itemView.context).inflate(
                        R.layout.item_select_dashboard_leaderboard_item_shimmer_loading,
                        binding.tabContainer,
                        false
                    )
                binding.tabContainer.apply {
                    addView(view)
                }
            }
            // Same scheduling and empty error handling as the seven-day fetch, using the all-time
            // offset and page size fields.
            repository
                .fetchClassLeaderboard(classId, type, allTimeOffset, allTimePageSize)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                    { result: ClassLeaderboard ->

                        val list: MutableList<ClassLeaderboardItemDetails> =
                            repository.buildClassLeaderboard(result, type) as MutableList<ClassLeaderboardItemDetails>
                        if (list.isNotEmpty()) {
                            allTimeItems.addAll(list)
                            allTimeAdapter.submitList(allTimeItems as List<Any>)
                            allTimeAdapter.notifyDataSetChanged()
                        }

                        allTimeLoaded = true
                        binding.tabContainer.removeAllViews()
                        binding.tabContainer.visibility = View.INVISIBLE
                        allTimeOffset += allTimePageSize

                        // With length 45, offset 30 shows the load-more text and offset 60 hides
                        // it.
                        if (allTimeOffset < data.leaderboardLength && allTimeOffset > 9) {
                            binding.titleText.isVisible = true
                            binding.titleText.apply {
                                paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
                            }
                        } else {
                            binding.titleText.isVisible = false
                        }
                    },
                    { }
                )
        }
    }

    /**
     * The arrow and subtitle only toggle the section, while the two load-more texts pass forceLoad
     * so that each click fetches the next page.
     */
    private fun bindLoadMoreListeners(item: ClassLeaderboardItemList) {
        binding.icon.setOnDebouncedClickListener {
            toggleLeaderboardSection(item, false)
        }
        binding.subtitleText.setOnDebouncedClickListener {
            toggleLeaderboardSection(item, false)
        }
        binding.actionText.setOnDebouncedClickListener {
            toggleLeaderboardSection(item, true)
        }
        binding.titleText.setOnDebouncedClickListener {
            toggleLeaderboardSection(item, true)
        }
    }

    /**
     * With forceLoad the expand path always runs and always fetches. Without it, each call flips
     * the current tab's section between expanded and collapsed, and an already loaded section
     * re-expands from its buffer without a request.
     */
    private fun toggleLeaderboardSection(list: ClassLeaderboardItemList, forceLoad: Boolean) {
        if (showingAllTime) {
            if (!allTimeExpanded || forceLoad) {
                allTimeExpanded = true
                // Expanding reuses the buffer only after a fetch has completed; before that, the
                // first expand starts a fetch.
                if (allTimeLoaded && !forceLoad) {
                    if (allTimeItems.isNotEmpty()) {
                        allTimeAdapter.submitList(allTimeItems as List<Any>)
                        allTimeAdapter.notifyDataSetChanged()
                    }
                    if (allTimeOffset < list.leaderboardLength) {
                        binding.titleText.isVisible = true
                    } else {
                        binding.titleText.isVisible = false
                    }
                } else {
                    loadPage(
                        list.classId,
                        "leaderboard",
                        allTimeOffset,
                        allTimePageSize,
                        list
                    )
                }
                // The arrow is rotated to 270 degrees while expanded and to 90 degrees while
                // collapsed.
                binding.icon.rotation = 270f
                binding.subtitleText.text =
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.collapse_leaderboard)
            } else {
                allTimeExpanded = false
                if (allTimeOffset < list.leaderboardLength) {
                    binding.titleText.isVisible = true
                } else {
                    binding.titleText.isVisible = false
                }
                binding.titleText.isVisible = false
                binding.actionText.isVisible = false
                if (allTimeItems.isNotEmpty()) {
                    // Trim length is the smaller of the buffer size and ten: 25 rows show 10, and
                    // 6 rows show all 6.
                    val index = if (allTimeItems.size < 10) allTimeItems.size else 10
                    // subList returns a view backed by allTimeItems, not a copy, so the adapter
                    // shows the first ten entries of the live buffer.
                    val filteredList = allTimeItems.subList(0, index)
                    allTimeAdapter.submitList(filteredList as List<Any>)
                    allTimeAdapter.notifyDataSetChanged()
                }
                binding.icon.rotation = 90f
                binding.subtitleText.text =
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.expand_leaderboard)
            }
        } else {
            // Seven-day counterpart of the branch above, using lastSevenDaysOffset,
            // currentLeaderboardLength and actionText.
            if (!lastSevenDaysExpanded || forceLoad) {
                lastSevenDaysExpanded = true
                if (lastSevenDaysLoaded && !forceLoad) {
                    if (lastSevenDaysItems.isNotEmpty()) {
                        lastSevenDaysAdapter.submitList(lastSevenDaysItems as List<Any>)
                        lastSevenDaysAdapter.notifyDataSetChanged()
                    }
                    if (lastSevenDaysOffset < list.currentLeaderboardLength) {
                        binding.actionText.isVisible = true
                    } else {
                        binding.actionText.isVisible = false
                    }
                } else {
                    loadPage(
                        list.classId,
                        "currentLeaders",
                        lastSevenDaysOffset,
                        lastSevenDaysPageSize,
                        list
                    )
                }
                binding.icon.rotation = 270f
                binding.subtitleText.text =
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.collapse_leaderboard)
            } else {
                lastSevenDaysExpanded = false
                if (lastSevenDaysOffset < list.currentLeaderboardLength) {
                    binding.actionText.isVisible = true
                } else {
                    binding.actionText.isVisible = false
                }
                binding.titleText.isVisible = false
                binding.actionText.isVisible = false
                if (lastSevenDaysItems.isNotEmpty()) {
                    // Same ten-row trim as the all-time collapse, e.g. 14 rows show 10.
                    val index =
                        if (lastSevenDaysItems.size < 10)
                            lastSevenDaysItems.size
                        else 10

                    val filteredList = lastSevenDaysItems.subList(0, index)
                    lastSevenDaysAdapter.submitList(filteredList as List<Any>)
                    lastSevenDaysAdapter.notifyDataSetChanged()
                }
                binding.icon.rotation = 90f
                binding.subtitleText.text =
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.expand_leaderboard)
            }
        }
    }

    /**
     * Switching tabs collapses both sections; the arrow only needs resetting if the all-time
     * section, the one being left, was expanded.
     */
    private fun showLastSevenDaysTab(list: ClassLeaderboardItemList) {
        showingAllTime = false
        if (allTimeExpanded)
            binding.icon.rotation = 90f
        allTimeExpanded = false
        lastSevenDaysExpanded = false
        binding.subtitleText.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.expand_leaderboard)
        // The count label shows the seven-day length, e.g. a length of 42 gives the aspirants
        // string followed by " (42)".
        binding.countText.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.aspirants) + " (" + list.currentLeaderboardLength + ")"
        binding.secondaryList.isVisible = true
        binding.itemList.isVisible = false
        // Clears any all-time placeholders and hides their container so they do not show under the
        // seven-day list.
        binding.tabContainer.removeAllViews()
        binding.tabContainer.visibility = View.INVISIBLE
        binding.titleText.isVisible = false
        binding.actionText.isVisible = false
        // With 10 or fewer rows there is nothing beyond the ten-row view, so the toggle arrow and
        // text are hidden; both branches submit the whole seven-day buffer.
        if ((list.currentLeaderboardLength) < 11) {
            binding.icon.isVisible = false
            binding.subtitleText.isVisible = false
            lastSevenDaysAdapter.submitList(lastSevenDaysItems as List<Any>)
            lastSevenDaysAdapter.notifyDataSetChanged()
        } else {
            lastSevenDaysAdapter.submitList(lastSevenDaysItems as List<Any>)
            lastSevenDaysAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Mirror of showLastSevenDaysTab for the all-time tab; it resets the arrow only if the
     * seven-day section was expanded.
     */
    private fun showAllTimeTab(list: ClassLeaderboardItemList) {
        showingAllTime = true
        if (lastSevenDaysExpanded)
            binding.icon.rotation = 90f
        lastSevenDaysExpanded = false
        allTimeExpanded = false
        binding.subtitleText.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.expand_leaderboard)
        binding.countText.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.aspirants) + " (" + list.leaderboardLength + ")"
        binding.secondaryList.isVisible = false
        binding.itemList.isVisible = true
        // Removes any seven-day placeholders from infoLayout and hides it.
        binding.infoLayout.removeAllViews()
        binding.infoLayout.visibility = View.INVISIBLE
        binding.titleText.isVisible = false
        binding.actionText.isVisible = false
        // With 10 or fewer rows the full buffer is shown; otherwise subList(0, 10) needs at least
        // ten buffered rows, or it throws IndexOutOfBoundsException.
        if ((list.leaderboardLength) < 11) {
            binding.icon.isVisible = false
            binding.subtitleText.isVisible = false
            allTimeAdapter.submitList(allTimeItems as List<Any>)
            allTimeAdapter.notifyDataSetChanged()
        } else {
            val filteredList = allTimeItems.subList(0, 10)
            allTimeAdapter.submitList(filteredList as List<Any>)
            allTimeAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Order matters here: the reset runs first, then adapter creation, then the one-time seeding,
     * so that submitList always finds initialized adapters and current buffers.
     */
    fun bind(item: ClassLeaderboardItemList) {

        showTestScoreTooltip()

        // settingAdapter is a one-shot reset request: it is cleared here, so later binds of the
        // same item keep their paging state.
        if (item.settingAdapter) {
            item.settingAdapter = false
            allTimeExpanded = false
            lastSevenDaysExpanded = false

            showingAllTime = true
            allTimeOffset = 0
            lastSevenDaysOffset = 0
            allTimePageSize = 30
            lastSevenDaysPageSize = 30
            allTimeLoaded = false
            lastSevenDaysLoaded = false
            allTimeItems = arrayListOf()
            lastSevenDaysItems = arrayListOf()
            firstBind = true

            binding.titleText.isVisible = false
            binding.actionText.isVisible = false
            binding.icon.rotation = 90f
            binding.subtitleText.text =
                itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.expand_leaderboard)
        }
        // Runs once per holder; the two tabs are added only here, so rebinding does not add them
        // again.
        if (!::allTimeAdapter.isInitialized) {
            binding.itemList.layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            binding.secondaryList.layoutManager =
                LinearLayoutManager(binding.root.context, RecyclerView.VERTICAL, false)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("All Time"))
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText("Last 7 Days"))

            // The card is shown or hidden from the remote config flag read once per holder.
            binding.card.isVisible = AppRemoteConfig.getInstance().isShowLastSevenDaysSelectLeaderboard()

            allTimeAdapter =
                LeaderboardAdapter()

            lastSevenDaysAdapter =
                LeaderboardAdapter()

            binding.itemList.adapter =
                allTimeAdapter
            binding.secondaryList.adapter =
                lastSevenDaysAdapter
            binding.secondaryList.isVisible = false

            repository = SelvoLiaSelectDashboardRepo(itemView.resources)
        }
        bindLoadMoreListeners(item)

        // Seeds from the item once: with 10 seeded rows the offset becomes 9, so the first fetch
        // for that section starts at index 9.
        if (firstBind) {
            if ((item.leaderboardLength) < 11) {
                binding.icon.isVisible = false
                binding.subtitleText.isVisible = false
            }
            binding.countText.text =
                itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.aspirants) + " (" + item.leaderboardLength + ")"
            firstBind = false
            lastSevenDaysOffset = item.currentLeaderboard.size - 1
            allTimeOffset = item.leaderboard.size - 1
            // Casts the item's lists rather than copying them; the cast fails if those lists are
            // not mutable.
            allTimeItems = item.leaderboard as MutableList<ClassLeaderboardItemDetails>
            lastSevenDaysItems = item.currentLeaderboard as MutableList<ClassLeaderboardItemDetails>
        }
        // Every bind resubmits both full buffers, whatever the expanded state.
        allTimeAdapter.submitList(allTimeItems as List<Any>)
        lastSevenDaysAdapter.submitList(lastSevenDaysItems as List<Any>)
        // Earlier listeners are cleared first, so only the one holding the latest item runs the
        // tab switch.
        binding.tabLayout.clearOnTabSelectedListeners()
        // The anonymous listener captures this bind's item, so tab switches use the counts and
        // class id of the latest bound item.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
                // Position 0 is the "All Time" tab added first in bind; any other position selects
                // the seven-day view.
                if (tab.position == 0)
                    showAllTimeTab(item)
                else
                    showLastSevenDaysTab(item)
            }
        })
    }


    companion object {
        val layoutRes = R.layout.item_select_dashboard_leaderboard_rv
        /**
         * Inflates with attachToRoot false, because the RecyclerView attaches holder views itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): LeaderboardViewHolder2 {
            val binding = DataBindingUtil.inflate<TabbedListBinding>(
                inflater, layoutRes, parent, false
            )
            return LeaderboardViewHolder2(binding)
        }
    }
}
