/*
 * Lists video sections, one row per title, each row pairing a title with the video list at the
 * same index in videoLists. A title is either a plain String or a VideoCategories object. Strings
 * naming the latest or all videos section are typed as headers, and everything else as video rows.
 * Both types use the same section layout, and the type only sets the boolean flag passed to the
 * holder.
 */
package app.video.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.misc.VideoCategories
import com.dornerio.tbapp.resource_module.R
import currentaffairs.video.VideoSectionViewHolder
import listener.VideoCategoryListener

class VideoSectionAdapter(
        private var context: Context,
        private var titles: ArrayList<Any>,
        private var videoLists: ArrayList<List<Entity>>,
        private var curTime: String,
        private var clickListener: VideoCategoryListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var headerViewType: Int = 0
    private val videoViewType: Int = 1

    override fun getItemCount(): Int {
        // titles sets the row count, so videoLists needs at least as many entries, or binding
        // throws IndexOutOfBoundsException.
        return titles.size
    }

    override fun getItemViewType(position: Int): Int {
        // Header matching is case-sensitive: a title containing the latest-videos text anywhere,
        // or equal to the all-videos text, is a header, while a VideoCategories title always falls
        // to the video type.
        return if (titles[position] is String) {
            if ((titles[position] as String).contains(context.getString(R.string.latest_videos_title), false) ||
                    titles[position] == context.getString(R.string.all_videos_title)) {
                headerViewType
            } else {
                videoViewType
            }
        } else {
            videoViewType
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val type: Int = getItemViewType(position)
        if (type == headerViewType) {
            // String titles go to bindWithoutArrow, while VideoCategories titles pass their name
            // (empty when null), count and _id to bind.
            if (titles[position] is String) {
                (viewHolder as VideoSectionViewHolder).bindWithoutArrow(titles[position] as String,
                        videoLists[position], true, curTime, clickListener)
            }
            else {
                (viewHolder as VideoSectionViewHolder).bind((titles[position] as VideoCategories).name.orEmpty(),
                        (titles[position] as VideoCategories).count, (titles[position] as VideoCategories)._id,
                        videoLists[position], true, curTime, clickListener)
            }
        }
        else if (type == videoViewType){
            if (titles[position] is String) {
                (viewHolder as VideoSectionViewHolder).bindWithoutArrow(titles[position] as String,
                        videoLists[position], false, curTime, clickListener)
            }
            else {
                (viewHolder as VideoSectionViewHolder).bind((titles[position] as VideoCategories).name.orEmpty(),
                        (titles[position] as VideoCategories).count, (titles[position] as VideoCategories)._id,
                        videoLists[position], false, curTime, clickListener)
            }
        }
    }

    /**
     * viewType is not read here; every row inflates layout_video_section_title.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: VideoSectionViewHolder
        val view: View = LayoutInflater.from(parent.context).inflate(com.dornerio.tbapp.R.layout.layout_video_section_title,
                parent, false)
        viewHolder = VideoSectionViewHolder(view)
        return viewHolder
    }
}
