/*
 * Binds a purchased video lesson row with the same seen, date and page-specific styling as the
 * quiz row, plus a download-state view driven by DownloadStateBinder. bind applies its blocks in
 * order, so the schedule check and the download-state duration can replace the date text, and the
 * select-page and next-activity blocks can hide the download view even when the item allows
 * downloads. allowDownload is fixed per holder and passed through to the binder.
 */
package app.course.holder

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.PurchasedVideoClassBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.resource_module.R
import download.DownloadStateBinder
import app.course.listener.ModuleClickListener

class VideoLessonViewHolder(private val binding: PurchasedVideoClassBinding, private val allowDownload: Boolean = false) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(clickListener: ModuleClickListener, videoLessonItemViewType: VideoLessonItemViewType, downloadActionListener: DownloadActionListener?) {
        binding.titleText.text = videoLessonItemViewType.getTitle(itemView.context)
        binding.dateText.text = videoLessonItemViewType.date

        // Seen videos show a tick, take metaData as date text and shift the type label 4 dp left;
        // the else branch resets these for recycled rows.
        when {
            videoLessonItemViewType.isSeen -> {
                binding.seenImage.visibility = View.VISIBLE
                binding.seenImage.setImageResource(R.drawable.ic_module_tick_mark)
                binding.dateText.text = videoLessonItemViewType.metaData
                binding.typeText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            }
            else -> {
                binding.seenImage.visibility = View.GONE
                binding.typeText.translationX = UiUtils.dpToPxStatic(0).toFloat()
            }
        }

        when {
            videoLessonItemViewType.isDateVisible -> {
                binding.dateText.visibility = View.VISIBLE
            }
            else -> {
                binding.dateText.visibility = View.GONE
            }
        }
        binding.callbacks = clickListener
        binding.bundle = videoLessonItemViewType.selvoLiaModuleBundle
        // Copies the bundle's moduleId into the item's id as text; a null bundle gives the string
        // "null".
        videoLessonItemViewType.id = videoLessonItemViewType.selvoLiaModuleBundle?.moduleId.toString()

        binding.presenter = videoLessonItemViewType

        when {
            videoLessonItemViewType.availableForDownload -> {
                binding.downloadStateView.visibility = View.VISIBLE
            }
            else -> {
                binding.downloadStateView.visibility = View.GONE
            }
        }
        // The row click opens the module only when the item has a bundle; otherwise the tap is
        // ignored.
        itemView.setOnClickListener {
            if (videoLessonItemViewType.selvoLiaModuleBundle != null)
                clickListener.onModuleClicked(videoLessonItemViewType.selvoLiaModuleBundle!!)
        }


        val scheduleDate = videoLessonItemViewType.startTime
        val currentDate = videoLessonItemViewType.curTime
        if (scheduleDate != null && currentDate != null) {
            if (currentDate > scheduleDate) {
                binding.dateText.text = videoLessonItemViewType.metaData
            }
        }
        // In download states 2 and 3, an unseen video with no metaData and a non-blank duration
        // shows the duration in the date slot, making it visible even if isDateVisible hid it
        // above.
        if (videoLessonItemViewType.downloadState == 3 ||
            videoLessonItemViewType.downloadState == 2
        ) {
            if (TextUtils.isEmpty(videoLessonItemViewType.metaData) && !videoLessonItemViewType.duration.isBlank() && !videoLessonItemViewType.isSeen) {
                binding.dateText.visibility = View.VISIBLE
                binding.dateText.text = videoLessonItemViewType.duration

            }
        }

        if (videoLessonItemViewType.availableForDownload) {
            // A new binder is made on each bind; it receives the view, the item, its current
            // state, the optional listener and this holder's allowDownload.
            val downloadStateBinder = DownloadStateBinder()
            downloadStateBinder.bind(binding.downloadStateView, videoLessonItemViewType,
            videoLessonItemViewType.downloadState, downloadActionListener, allowDownload)
        }

        // On the select page the download view is hidden whatever availableForDownload set
        // earlier; visible rows get 16 dp side margins and hidden ones 0x0 params.
        if (videoLessonItemViewType.isOnSelectPage) {
            binding.root.background = null
            binding.root.elevation = 0F
            val backgroundColor = ThemeUtils.resolveAttributeValue(binding.root.context, R.attr.color_appSecondaryBackground)
            binding.root.setBackgroundColor(backgroundColor)
            when {
                videoLessonItemViewType.shouldVisible -> {
                    binding.root.visibility = View.VISIBLE
                    val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                    layoutParams.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                    binding.root.layoutParams = layoutParams
                }
                else -> {
                    binding.root.visibility = View.GONE
                    binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
                }
            }
            binding.downloadStateView.visibility = View.GONE
        }

        // Runs after the select-page block, so the card background and zero margins win when both
        // flags are set.
        if (videoLessonItemViewType.isOnDailyPlanPage && !videoLessonItemViewType.isOnNextActivityPage) {
            binding.root.setBackgroundResource(R.drawable.bg_module_card)
            val layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
            layoutParams.setMargins(UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0))
            binding.root.layoutParams = layoutParams
        }
        when {
            // The next-activity page pads the item layout by 16 px top and bottom, hides the
            // download view and shows the divider at 60% opacity.
            videoLessonItemViewType.isOnNextActivityPage -> {
                binding.itemLayout.setPadding(0, 16, 0, 16)
                binding.downloadStateView.visibility = View.GONE
                binding.bottomDivider.visibility = View.VISIBLE
                binding.bottomDivider.alpha = 0.6F
            }
        }
    }
}
