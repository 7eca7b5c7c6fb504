/*
 * Binds one rank-and-score record into a RecyclerView item: rank, test score, study hours and
 * attendance text, an optional weekly-average tag, and a horizontal list of watch logs with a
 * five-step minutes scale. create inflates the layout through data binding and wraps it in this
 * holder. bind then fills the views from a ClassAnalysisRankAndScoreData, first calling
 * hideAllInfoIcons to collapse every explanation and attach the info-icon click handlers. The four
 * hide Runnables are shared between those handlers and the views' message queues, so a timer
 * posted by one tap can be cancelled by the next tap on the same icon.
 */
package app.dashboard.leaderboard

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.CourseDetailBinding
import dashboard.adapters.WatchLogsAdapter
import app.dashboard.ui.SpacingItemDecoration
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.selvoLia.selectDashboard.ClassAnalysisRankAndScoreData
import com.dornerio.tbapp.resource_module.R
import kotlin.math.ceil

/**
 * Holders are recycled, so bind sets or clears each text it writes; this keeps values from an
 * earlier item out of the new one.
 */
class StudyStatsRankScoreViewHolder(
    val binding: CourseDetailBinding
) : RecyclerView.ViewHolder(binding.getRoot()) {

    private val items = mutableListOf<Any>()
    /**
     * Replaced on every bind. Whether it has been initialized also shows whether the recycler's
     * layout manager and spacing decoration are already set up.
     */
    private lateinit var adapter: WatchLogsAdapter
    /**
     * Posted with a seven-second delay by the matching info-icon handler. It is kept as a field so
     * the same instance can be passed to removeCallbacks.
     */
    private val hideAttendanceInfo = Runnable {
        binding.logo.visibility = View.GONE
        binding.title.visibility = View.GONE
    }
    private val hideStudyHoursInfo = Runnable {
        binding.badge.visibility = View.GONE
        binding.note.visibility = View.GONE
    }
    private val hideTestScoreInfo = Runnable { binding.chips.visibility = View.GONE }
    private val hideRankInfo = Runnable { binding.details.visibility = View.GONE }

    companion object {

        private val LAYOUT_RES_ID = com.dornerio.tbapp.R.layout.item_select_dashboard_study_stats_rank_score

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): StudyStatsRankScoreViewHolder {
            // attachToParent is false because RecyclerView adds the item view itself.
            val view = DataBindingUtil.inflate<CourseDetailBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )
            return StudyStatsRankScoreViewHolder(view)
        }

        /**
         * Returns the same layout id that create inflates.
         */
        fun getLayoutRes(): Int {
            return LAYOUT_RES_ID
        }
    }

    /**
     * Runs at the start of every bind, so explanations left open on a recycled holder are
     * collapsed and the click handlers are attached again.
     */
    private fun hideAllInfoIcons() {


        binding.badge.visibility = View.GONE
        binding.note.visibility = View.GONE
        binding.logo.visibility = View.GONE
        binding.title.visibility = View.GONE
        binding.chips.visibility = View.GONE
        binding.details.visibility = View.GONE


        // Each info icon shows only its own explanation and hides the others, then hides its
        // explanation again after seven seconds. A later tap on the same icon replaces its
        // earlier timer.
        // The four info icons are CourseDetailBinding's icon (attendance), closeIcon (total study
        // hours), shareIcon (test score) and banner (batch rank), each beside its explanation.
        binding.icon.setOnDebouncedClickListener {
            binding.badge.visibility = View.GONE
            binding.note.visibility = View.GONE
            binding.logo.visibility = View.VISIBLE
            binding.title.visibility = View.VISIBLE
            binding.chips.visibility = View.GONE
            binding.details.visibility = View.GONE
            // Removing before posting makes repeated taps restart the seven-second count instead
            // of queuing several hides.
            binding.logo.removeCallbacks(hideAttendanceInfo)
            binding.logo.postDelayed(hideAttendanceInfo, 7000)
        }
        binding.closeIcon.setOnDebouncedClickListener {
            binding.badge.visibility = View.VISIBLE
            binding.note.visibility = View.VISIBLE
            binding.logo.visibility = View.GONE
            binding.title.visibility = View.GONE
            binding.chips.visibility = View.GONE
            binding.details.visibility = View.GONE
            binding.closeIcon.removeCallbacks(hideStudyHoursInfo)
            binding.closeIcon.postDelayed(hideStudyHoursInfo, 7000)
        }

        binding.shareIcon.setOnDebouncedClickListener {
            binding.badge.visibility = View.GONE
            binding.note.visibility = View.GONE
            binding.logo.visibility = View.GONE
            binding.title.visibility = View.GONE
            binding.chips.visibility = View.VISIBLE
            binding.details.visibility = View.GONE
            binding.chips.removeCallbacks(hideTestScoreInfo)
            binding.chips.postDelayed(hideTestScoreInfo, 7000)
        }

        binding.banner.setOnDebouncedClickListener {
            binding.badge.visibility = View.GONE
            binding.note.visibility = View.GONE
            binding.logo.visibility = View.GONE
            binding.title.visibility = View.GONE
            binding.chips.visibility = View.GONE
            binding.details.visibility = View.VISIBLE

            binding.details.removeCallbacks(hideRankInfo)
            binding.details.postDelayed(hideRankInfo, 7000)
        }
    }

    /**
     * Turns the HTML comparison strings into styled text. API 24 and up use compact mode; older
     * devices use the one-argument legacy call.
     */
    private fun toSpanned(text: String): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
    } else {
        Html.fromHtml(text)
    }

    fun bind(item: ClassAnalysisRankAndScoreData) {

        hideAllInfoIcons()
        // The footer and actions row are hidden only when both rank and test score are blank. If
        // just one is blank, the row is shown with that text empty.
        if (item.myRank.isBlank() && item.myTestScore.isBlank()) {
            binding.footerLayout.visibility = View.GONE
            binding.actions.visibility = View.GONE
        } else {
            binding.footerLayout.visibility = View.VISIBLE
            binding.actions.visibility = View.VISIBLE

            binding.tagFour.text = item.myRank
            binding.chipThree.text = item.myTestScore
        }

        binding.chipFive.text = item.totalRank
        binding.tagTwo.text = ""
        if (item.showComparison) {
            // Without a comparison the text stays empty, so a recycled holder shows nothing from
            // an earlier bind.
            if (!item.testScoreComparison.isNullOrEmpty()) {
                binding.tagTwo.text = toSpanned(item.testScoreComparison)
            }
        }
        binding.validity.text = item.bestInBatchTestScore

        binding.tagFive.text = item.myTotalStudyHours
        binding.tagOne.text = ""
        if (item.showComparison) {
            if (!item.studyHoursComparison.isNullOrEmpty()) {
                binding.tagOne.text = toSpanned(item.studyHoursComparison)
            }
        }
        binding.students.text = item.bestInBatchStudyHours
        binding.price.text = item.myAttendance

        // week stat data
        if (AppRemoteConfig.getInstance().isShowSelectStatsWeeklyAverage()) {
            // A null flag counts as not increased, so it takes the red "studied less" branch.
            if (item.increaseInWeeklyAverage == true) {
                binding.tagThree.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.algae_green
                    )
                )
                binding.tagThree.setBackgroundResource(R.drawable.bg_rounded_4dp_green)
                // Fills the {average}, {startDate} and {endDate} placeholders of the string
                // resource by plain text replacement.
                binding.tagThree.text = itemView.context.getString(R.string.select_studied_more)
                    .replace("{average}", item.weeklyAverage)
                    .replace("{startDate}", item.weeklyAverageStartDate)
                    .replace("{endDate}", item.weeklyAverageEndDate)
            } else {
                binding.tagThree.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.pale_red
                    )
                )
                binding.tagThree.setBackgroundResource(R.drawable.bg_rounded_4dp_red)
                binding.tagThree.text = itemView.context.getString(R.string.select_studied_less)
                    .replace("{average}", item.weeklyAverage)
                    .replace("{startDate}", item.weeklyAverageStartDate)
                    .replace("{endDate}", item.weeklyAverageEndDate)
            }
            // With no end date the sentence would be incomplete, so the tag is hidden; otherwise
            // it is shown.
            if (item.weeklyAverageEndDate.isNullOrEmpty()) {
                binding.tagThree.visibility = View.GONE
            } else {
                binding.tagThree.visibility = View.VISIBLE
            }
        } else {
            binding.tagThree.visibility = View.GONE
        }

        // timeline legend data
        if (!::adapter.isInitialized) {
            binding.bannerInclude.courseRecycler.layoutManager =
                LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)

            binding.bannerInclude.courseRecycler.addItemDecoration(SpacingItemDecoration(itemView.context))
        }

        // A new adapter is built on each bind because the maximum duration is passed to its
        // constructor.
        adapter = WatchLogsAdapter(item.maxWatchLogDuration)
        binding.bannerInclude.courseRecycler.adapter = adapter

        // Targets the last watch-log index so the newest end of the horizontal list is in view.
        binding.bannerInclude.courseRecycler.scrollToPosition(item.watchLogs.size - 1)

        // Divides the maximum into five equal steps, rounded up. For example, 23 gives ceil(4.6) =
        // 5, so the labels read 5m, 10m, 15m, 20m and 25m; a maximum of 0 gives 0m on every label.
        val stepSize = ceil(item.maxWatchLogDuration.toDouble() / 5).toInt()
        // The labels receive one to five steps in this order: firstLabel, thirdLabel, secondLabel,
        // subtitleText, titleText.
        binding.bannerInclude.firstLabel.text = "${stepSize}m"
        binding.bannerInclude.thirdLabel.text = "${stepSize * 2}m"
        binding.bannerInclude.secondLabel.text = "${stepSize * 3}m"
        binding.bannerInclude.subtitleText.text = "${stepSize * 4}m"
        binding.bannerInclude.titleText.text = "${stepSize * 5}m"

        // Hands the watch logs to the adapter created earlier in this bind.
        adapter.submitList(item.watchLogs as MutableList<Any>)
    }
}
