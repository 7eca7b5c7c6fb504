/*
 * Binds a fixed list of video entities as cards, using a horizontal or vertical card layout chosen
 * once at construction. Each row is handed to VideoCardViewHolder.bind with the shared time,
 * category id, listener and its position.
 */
package app.video.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding3.VideoItemBaseBinding
import app.databinding3.DetailCardBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import currentaffairs.video.VideoCardViewHolder
import listener.VideoCategoryListener

class VideoListAdapter(
        private val videoList: List<Entity>,
        private val isHorizontal: Boolean,
        private val curTime: String,
        private val categoryId: String,
        private val clickListener: VideoCategoryListener
) : RecyclerView.Adapter<VideoCardViewHolder>() {

    override fun onBindViewHolder(viewHolder: VideoCardViewHolder, rawPosition: Int) {
        viewHolder.bind(videoList[rawPosition], curTime, categoryId, clickListener, rawPosition)
        // Holders are reused, so the horizontal case sets the divider both ways: it is hidden on
        // the last card and shown on the others, so with 5 videos only position 4 hides it.
        // Vertical cards leave the divider as the layout set it.
        if (isHorizontal && rawPosition == itemCount - 1)
            viewHolder.getDivider().visibility = View.GONE
        else if (isHorizontal)
            viewHolder.getDivider().visibility = View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoCardViewHolder {
        var viewHolder: VideoCardViewHolder
        val context = parent.context
        val inflater = LayoutInflater.from(context)

        // Both layouts produce the same holder type; the binding is used only to reach its root
        // view.
        if (isHorizontal) {
            val cardView = DataBindingUtil.inflate<DetailCardBinding>(inflater, R.layout.card_video_horizontal, parent, false)
            viewHolder = VideoCardViewHolder(cardView.root)
        } else {
            val cardView = DataBindingUtil.inflate<VideoItemBaseBinding>(inflater, R.layout.card_video_vertical, parent, false)
            viewHolder = VideoCardViewHolder(cardView.root)
        }
        return viewHolder
    }

    override fun getItemCount(): Int {
        return videoList.size
    }

}
