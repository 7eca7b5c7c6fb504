/*
 * Extends the base video card with a view count, a share button and a whole-card click. bind runs
 * the base binding first, then replaces both listeners so each captures the entity currently
 * bound. The handlers sit in the companion object and receive the holder and entity as arguments.
 */
package ixbevex

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.RxEventBus
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import app.analytics.events.ClickEvent
import com.dornerio.tbapp.base.utils.ShareUtils

class VideoEntityViewHolder(private val view: View) :
    EntityViewHolder(view) {

    private val views: TextView =
        itemView.findViewById(R.id.views_tv)
    private val shareIcon: ImageView =
        itemView.findViewById(R.id.share_iv)

    override fun bind(entity: Entity) {
        super.bind(entity)
        views.text =
            (entity.statistics.viewCount
                    + itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.space_views))
        shareIcon.setOnClickListener { v: View? ->
            onShareClick(
                this,
                entity,
                v
            )
        }
        view.setOnClickListener { v: View? -> onVideoClick(entity, v) }
    }

    companion object {
        private fun onShareClick(
            holder: VideoEntityViewHolder,
            entity: Entity,
            view: View?
        ) {
            // The entity id is the shared text. The ClickEvent logged after it uses fixed labels,
            // so every share from this card is recorded the same way.
            ShareUtils.shareText(holder.itemView.context, "Share", entity.id)
            AnalyticsRouter.trackEvent(
                ClickEvent(
                    "Videos Module - Videos",
                    "",
                    "Share",
                    ""
                ),
                holder.itemView.context
            )
        }

        private fun onVideoClick(entity: Entity, view: View?) {
            // Opening the video is left to subscribers of the video_click key on the event bus,
            // and only the id is posted.
            RxEventBus.post("video_click", entity.id)
        }
    }
}
