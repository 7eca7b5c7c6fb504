/*
 * Lets DiffUtil compare list items of two kinds, live and popular video responses. Two items of
 * the same kind count as the same item, and their contents match only when the objects are equal.
 * Mixed kinds and any other type are neither.
 */
package exam.videos.ui

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.exam.liveVideosReponse.LiveVideoResponse
import com.dornerio.tbapp.models.exam.popularVideosReponse.PopularVideosResponse

class VideoDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        // The kind alone decides, so two different LiveVideoResponse objects are treated as one
        // item whose content changed.
        if (oldItem is LiveVideoResponse && newItem is LiveVideoResponse) return true
        if (oldItem is PopularVideosResponse && newItem is PopularVideosResponse) return true
        return false
    }

    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        var haveSameContent = false
        if (oldItem is LiveVideoResponse && newItem is LiveVideoResponse) {
            haveSameContent = oldItem == newItem
        }
        if (oldItem is PopularVideosResponse && newItem is PopularVideosResponse) {
            haveSameContent = oldItem == newItem
        }
        return haveSameContent
    }

}
