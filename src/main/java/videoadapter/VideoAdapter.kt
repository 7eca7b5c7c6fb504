/*
 * Feeds a mixed list of VideoInfo, Entity and other rows through ListAdapter's diffing.
 * getItemViewType picks a type from the item's class, and onCreateViewHolder inflates the matching
 * layout. onBindViewHolder then casts the holder back after the same class test.
 */
package videoadapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.ixbeVex.model.VideoInfo
import ixbevex.TitleViewHolder
import ixbevex.VideoEntityViewHolder
import ixbevex.VideoStatsViewHolder

/**
 * The video screen's list: the playing video's stats (VideoInfo), the "next videos" header
 * (String) and the related videos (Entity); a tap on a related video posts "video_click".
 */
class VideoAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Anything that is neither VideoInfo nor Entity, such as the header String, falls to the title
     * type.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is VideoInfo -> TYPE_STATS
        is Entity -> TYPE_VIDEO
        else -> TYPE_TITLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_STATS -> VideoStatsViewHolder(inflater.inflate(R.layout.item_video_stats, parent, false))
            TYPE_VIDEO -> VideoEntityViewHolder(inflater.inflate(R.layout.card_video_vertical, parent, false))
            else -> TitleViewHolder(inflater.inflate(R.layout.item_video_list_title, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because this when tests the same classes as getItemViewType. The title
        // row shows item.toString(), which for a String is the string itself.
        when (val item = getItem(position)) {
            is VideoInfo -> (holder as VideoStatsViewHolder).bind(item)
            is Entity -> (holder as VideoEntityViewHolder).bind(item)
            else -> (holder as TitleViewHolder).bindTitle(item.toString())
        }
    }

    companion object {
        private const val TYPE_STATS = 0
        private const val TYPE_VIDEO = 1
        private const val TYPE_TITLE = 2

        private val DIFF = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = when {
                // Entities count as the same row when their ids match, so a changed entity with
                // the same id is updated in place rather than removed and re-added. Other rows
                // match only by equals.
                oldItem is Entity && newItem is Entity -> oldItem.id == newItem.id
                else -> oldItem == newItem
            }

            // The lint check is silenced because the items are typed Any; the equals of each
            // item's own class decides whether a row is redrawn.
            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
        }
    }
}
