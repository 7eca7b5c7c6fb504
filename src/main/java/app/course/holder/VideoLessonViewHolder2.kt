/*
 * Binds one video-lesson row from a VideoLessonItemViewType. It sets the seen mark and date text,
 * then the module bundle with the item as presenter. A start-time check can switch the date to
 * metaData, and the download control and page-specific layout come last. Later steps override
 * earlier ones, so the last step that touches the date text or the download control's visibility
 * decides it.
 */
package app.course.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.PurchasedVideoClassSecondaryBinding
import download.DownloadStateBinder
import app.course.listener.ModuleClickListener
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.resource_module.R

class VideoLessonViewHolder2(private val binding: PurchasedVideoClassSecondaryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bindData(
        clickListener: ModuleClickListener,
        videoLessonItemViewType: VideoLessonItemViewType,
        downloadActionListener: DownloadActionListener?
    ) {
        binding.titleText.text = videoLessonItemViewType.getTitle(itemView.context)
        binding.dateText.text = videoLessonItemViewType.date
        // A seen lesson shows a tick and metaData and shifts the date 4dp left. The else branch
        // resets the shift to 0, so a recycled holder does not keep it.
        if (videoLessonItemViewType.isSeen) {
            binding.seenImage.visibility = View.VISIBLE
            binding.seenImage.setImageResource(R.drawable.ic_module_tick_mark)
            binding.dateText.text = videoLessonItemViewType.metaData
            binding.dateText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else {
            binding.seenImage.visibility = View.GONE
            binding.dateText.translationX = 0f
        }
        if (videoLessonItemViewType.isDateVisible) {
            binding.dateText.visibility = View.VISIBLE
        } else {
            binding.dateText.visibility = View.GONE
        }
        binding.bundle = videoLessonItemViewType.selvoLiaModuleBundle
        // A null bundle leaves the id as the text "null", since toString() is called on a nullable
        // value.
        videoLessonItemViewType.id = videoLessonItemViewType.selvoLiaModuleBundle?.moduleId.toString()
        binding.presenter = videoLessonItemViewType
        if (videoLessonItemViewType.availableForDownload) {
            binding.downloadStateView.visibility = View.VISIBLE
        } else {
            binding.downloadStateView.visibility = View.GONE
        }
        // Skipped when startTime or curTime is null; a lesson whose start has passed shows metaData
        // instead of the date.
        if ((videoLessonItemViewType.startTime?.let { videoLessonItemViewType.curTime?.compareTo(it) } ?: 0) > 0) {
            binding.dateText.text = videoLessonItemViewType.metaData
        }
        // For downloadable items only, this binds the download view to the current downloadState
        // and listener, with a new binder made on each bind.
        if (videoLessonItemViewType.availableForDownload)
            DownloadStateBinder()
                .bind(
                    binding.downloadStateView,
                    videoLessonItemViewType,
                    videoLessonItemViewType.downloadState,
                    downloadActionListener
                )
        // Select page: the row gets the theme's secondary background without card elevation.
        // Hidden rows collapse to 0x0, shown rows get full width with 16dp side margins, and the
        // download control is hidden whatever availableForDownload says.
        if (videoLessonItemViewType.isOnSelectPage == true) {
            binding.root.background = null
            binding.root.elevation = 0f
            val color = ThemeUtils.resolveAttributeValue(binding.root.context, R.attr.color_appSecondaryBackground)
            binding.root.setBackgroundColor(color)
            if (videoLessonItemViewType.shouldVisible) {
                binding.root.visibility = View.VISIBLE
                val params = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
                params.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                binding.root.layoutParams = params
            } else {
                binding.root.visibility = View.GONE
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
            binding.downloadStateView.visibility = View.GONE
        }
        // This also hides the download control and shows the bottom divider at 60% opacity.
        if (videoLessonItemViewType.isOnNextActivityPage == true) {
            binding.downloadStateView.visibility = View.GONE
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = .6F
        }
    }
}
