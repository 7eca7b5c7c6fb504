/*
 * Binds a video lesson row in an unpurchased list. It shows the title and date, a tag only for
 * demo lessons, and a grey date tag with metaData text once the start time has passed. When the
 * lesson can be downloaded, a fresh DownloadStateBinder draws the download state view. The
 * layout's listener is wired to the same click listener as the row. The next-activity block runs
 * last, so it hides the download view even when that was made visible earlier.
 */
package app.unpurchased.viewholder

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.UnpurchasedModuleBaseBinding
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedVideoLessonItemViewType
import com.dornerio.tbapp.resource_module.R
import download.DownloadStateBinder

class VideoLessonViewHolder(private val binding: UnpurchasedModuleBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * These are defaults captured at construction. Each bind restores them before applying the
     * past-session styling.
     */
    private val defaultItemLayoutBackground = binding.itemLayout.background
    private val defaultTestDateTvColors = binding.testDateTv.textColors
    private val defaultTestDateTvBackground = binding.testDateTv.background
    fun bind(
        clickListener: UnpurchasedItemClickListener,
        videoLessonItemViewType: UnpurchasedVideoLessonItemViewType
    ) {
        binding.statusTv.text = videoLessonItemViewType.getTitle(itemView.context)
        binding.countTv.text = videoLessonItemViewType.date
        binding.bundle2 = videoLessonItemViewType.selvoLiaModuleBundle

        if (videoLessonItemViewType.isDateVisible) {
            binding.countTv.visibility = View.VISIBLE
        } else {
            binding.countTv.visibility = View.GONE
        }

        if (videoLessonItemViewType.selvoLiaModuleBundle.isDemo) {
            binding.titleTv.visibility = View.VISIBLE
        } else {
            binding.titleTv.visibility = View.GONE
        }

        binding.testDateTv.setTextColor(defaultTestDateTvColors)
        binding.testDateTv.background = defaultTestDateTvBackground
        val startTime = videoLessonItemViewType.startTime
        val curTime = videoLessonItemViewType.curTime

        // The check requires both times and a strictly later curTime; otherwise countTv keeps the
        // date.
        if (startTime != null && curTime != null) {
            if (curTime > startTime) {
                binding.testDateTv.setTextColor(Color.parseColor("#89959b"))
                binding.testDateTv.setBackgroundResource(R.drawable.bg_blue_grey_border)
                binding.countTv.text = videoLessonItemViewType.metaData
            }
        }

        binding.itemLayout.background = defaultItemLayoutBackground
        // highlight the item whose page is open
        if (videoLessonItemViewType.isCurrentEntity) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            // The open item loses its click handler, so tapping it does not reopen it.
            binding.itemLayout.setOnClickListener(null)
        } else {
            if (videoLessonItemViewType.isForNextActivity) {
                binding.itemLayout.setPadding(0, 16, 0, 16)
            }
            binding.itemLayout.setOnDebouncedClickListener {
                clickListener.onItemClicked(videoLessonItemViewType.selvoLiaModuleBundle)
            }
        }

        if (videoLessonItemViewType.availableForDownload) {
            binding.downloadStateView.visibility = View.VISIBLE
            // The listener variable is only assigned here. A row without downloads keeps whatever
            // listener an earlier bind set.
            binding.listener = clickListener
        } else {
            binding.downloadStateView.visibility = View.GONE
        }

        if (videoLessonItemViewType.availableForDownload) {
            // A new binder is created on every bind, and only for downloadable items.
            val downloadStateBinder = DownloadStateBinder()
            downloadStateBinder.bind(binding.downloadStateView, videoLessonItemViewType, -1, null)
        }

        // This runs last, so next-activity rows never show the download view.
        if (videoLessonItemViewType.isForNextActivity) {
            binding.bottomDivider.visibility = View.VISIBLE
            binding.downloadStateView.visibility = View.GONE
            binding.bottomDivider.alpha = 0.6f
        }
    }
}
