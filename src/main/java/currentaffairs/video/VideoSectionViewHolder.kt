/*
 * Binds a titled section that holds a nested list of video cards built by VideoListAdapter. bind
 * shows the title, a "$count videos" subtitle and an arrow, and makes the title row open the
 * category. bindWithoutArrow shows only the title. Both create a new adapter and layout manager on
 * each call, choose orientation from isHorizontal, and pass curTime and the listener down to the
 * cards.
 */
package currentaffairs.video

import app.video.adapters.VideoListAdapter
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ClickEvent
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import listener.VideoCategoryListener

class VideoSectionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val titleContainer: RelativeLayout =
        itemView.findViewById(R.id.video_section_title_container)
    private val titleView: TextView = itemView.findViewById(R.id.video_section_title)

    private val subtitleView: TextView = itemView.findViewById(R.id.video_section_subtitle)
    private val arrowView: ImageView = itemView.findViewById(R.id.video_section_arrow)

    private val recyclerView: RecyclerView = itemView.findViewById(R.id.videos_recycler_view)

    /**
     * Logs a title-click event carrying the section title, then asks the listener to open the
     * category.
     */
    private fun onTitleClick(title: String, clickListener: VideoCategoryListener, categoryId: String) {
        AnalyticsRouter.trackEvent(
            ClickEvent(
                "Videos Global",
                title,
                "View All - Title",
                ""
            ),
            itemView.context
        )
        clickListener.onCategorySelected(categoryId)
    }

    fun bind(
        title: String,
        count: Int,
        categoryId: String,
        videoList: List<Entity>,
        isHorizontal: Boolean,
        curTime: String,
        clickListener: VideoCategoryListener
    ) {
        // All three views are made visible again because bindWithoutArrow may have hidden them on
        // this recycled holder.
        titleView.visibility = View.VISIBLE
        subtitleView.visibility = View.VISIBLE
        arrowView.visibility = View.VISIBLE

        titleView.text = title
        subtitleView.text = "$count videos"

        // Requires a non-empty videoList whose first entity has at least one tag, or the index
        // access throws; that tag id is handed to the adapter for the whole section.
        val tagId = videoList[0].tags[0].id
        val adapter = VideoListAdapter(videoList, isHorizontal, curTime, tagId, clickListener)

        // isHorizontal true gives a vertical LinearLayoutManager and false a horizontal one; the
        // same flag also goes to the adapter.
        if (isHorizontal) {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        } else {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        }
        recyclerView.adapter = adapter

        titleContainer.setOnClickListener { onTitleClick(title, clickListener, categoryId) }
    }

    fun bindWithoutArrow(
        title: String,
        videoList: List<Entity>,
        isHorizontal: Boolean,
        curTime: String,
        clickListener: VideoCategoryListener
    ) {
        // Unlike bind, this sets no subtitle count, no arrow and no title click handler, and
        // passes no tag id to the adapter.
        titleView.visibility = View.VISIBLE
        subtitleView.visibility = View.GONE
        arrowView.visibility = View.GONE

        titleView.text = title

        val adapter = VideoListAdapter(videoList, isHorizontal, curTime, "", clickListener)

        if (isHorizontal) {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        } else {
            recyclerView.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        }
        recyclerView.adapter = adapter
    }
}
