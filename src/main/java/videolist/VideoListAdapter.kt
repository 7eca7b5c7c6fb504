/*
 * Drives a vertical list whose row type comes from the item's class. LiveVideo and PopularVideo
 * items each get a VideoRowHolder built in code, which nests a horizontal RecyclerView fed by a
 * private VideosAdapter. Other items get ExamVideoCategoryViewHolder. Video taps go to the
 * VideoCategoryListener passed in, with the row title as their category. The dp helper converts
 * sizes for the views made in code.
 */
package videolist

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.ListAdapter
import app.exam.videos.ExamVideoCategoryViewHolder
import com.dornerio.tbapp.models.exam.examVideos.models.LiveVideo
import com.dornerio.tbapp.models.exam.examVideos.models.PopularVideo
import com.dornerio.tbapp.models.exam.videoCategoryResponse.Category
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.resource_module.R
import exam.videos.ui.VideoDiffCallback
import listeners.VideoCategoryListener

/**
 * The exam videos page (ExamVideoListRepo's rows): one live-videos row and one popular-videos row,
 * each a titled horizontal list of video cards, picture and name (a tap reports the video to the
 * listener), then one row per category (a tap posts the category on the event bus). Each row's
 * item is kept as the view's tag, which VideoItemDecoration reads while the row animates out.
 */
class VideoListAdapter(
    private val context: Context,
    private val listener: VideoCategoryListener
) : ListAdapter<Any, RecyclerView.ViewHolder>(VideoDiffCallback()) {

    /**
     * Widened to public so that code outside the adapter can read the item at a position.
     */
    public override fun getItem(position: Int): Any = super.getItem(position)

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is LiveVideo -> TYPE_LIVE
        is PopularVideo -> TYPE_POPULAR
        else -> TYPE_CATEGORY
    }

    /**
     * Live and popular rows share one holder class; only the title and videos given to bind
     * differ.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == TYPE_CATEGORY) ExamVideoCategoryViewHolder.create(LayoutInflater.from(parent.context), parent)
        else VideoRowHolder(context, listener)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The tag is set before binding so that it always names the item this view now shows.
        holder.itemView.tag = item
        // Each branch needs the item and the holder to agree. A pair that does not, such as an
        // item that is neither a video row nor a Category, is left unbound.
        when {
            item is LiveVideo && holder is VideoRowHolder ->
                holder.bind(context.getString(R.string.live_videos_titl3e), item.LiveVideoList)
            item is PopularVideo && holder is VideoRowHolder ->
                holder.bind(context.getString(R.string.latest_videos_title), item.PopularVideoList)
            item is Category && holder is ExamVideoCategoryViewHolder -> holder.bind(item)
        }
    }

    /** A titled horizontal list of videos. */
    class VideoRowHolder(context: Context, private val listener: VideoCategoryListener) :
        RecyclerView.ViewHolder(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            /**
             * These are RecyclerView.LayoutParams because the row's parent is the outer
             * RecyclerView; the row takes full width, with its height set by its content.
             */
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }) {

        private val titleView = TextView(context).apply { setPadding(dp(context, 16), dp(context, 8), dp(context, 16), dp(context, 8)) }
        private val videosView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }

        // The title is added first, so it sits above the horizontal list.
        init {
            (itemView as LinearLayout).addView(titleView)
            (itemView as LinearLayout).addView(videosView)
        }

        fun bind(title: String, videos: List<Entity>) {
            titleView.text = title
            // A new adapter is made on every bind, so a recycled row shows only the videos and
            // title of its new item.
            videosView.adapter = VideosAdapter(videos, title, listener)
        }
    }

    /**
     * category is the row title, which each click reports back to the listener.
     */
    private class VideosAdapter(
        private val videos: List<Entity>,
        private val category: String,
        private val listener: VideoCategoryListener
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = videos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val card = LayoutInflater.from(parent.context).inflate(R.layout.card_video_vertical, parent, false)
            // The fixed 280dp width overrides the card layout's own width, so every card in the
            // horizontal list has the same width.
            card.layoutParams.width = dp(parent.context, 280)
            return object : RecyclerView.ViewHolder(card) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val video = videos[position]
            holder.itemView.findViewById<TextView>(R.id.video_title).text = video.name
            holder.itemView.setOnClickListener {
                // Null ids are sent as empty strings. The position is read at tap time, so it is
                // NO_POSITION (-1) if the card is no longer bound to the adapter.
                listener.onVideoItemClick(video.id ?: "", video.videoId ?: "", holder.bindingAdapterPosition, category)
            }
        }
    }

    companion object {
        private const val TYPE_LIVE = 0
        private const val TYPE_POPULAR = 1
        private const val TYPE_CATEGORY = 2

        /**
         * Converts dp to pixels by the screen density and truncates the result: 280dp at density
         * 2.75 is 770px, and 16dp at 1.5 is 24px.
         */
        private fun dp(context: Context, value: Int): Int =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics).toInt()
    }
}
