/*
 * Decides how DiffUtil matches banners and courses. Two items are the same item only when fully
 * equal, and their contents are then judged by bannerUrl for banners and _id for courses.
 */
package app.category

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.center.CentersBannerUiModel
import com.dornerio.tbapp.models.coursesCategory.Course

/**
 * Banner and course diff rules; mixed or unknown types count as different items.
 */
class CourseBannerDiffCallback : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is CentersBannerUiModel && newItem is CentersBannerUiModel -> {
                oldItem == newItem
            }
            oldItem is Course && newItem is Course -> {
                oldItem == newItem
            }
            else -> false
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted, so mixed types never reach
     * the else branch.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is CentersBannerUiModel &&
                    newItem is CentersBannerUiModel -> {
                oldItem.bannerUrl == newItem.bannerUrl
            }
            oldItem is Course && newItem is Course -> {
                oldItem._id == newItem._id
            }
            else -> true
        }
    }
}
