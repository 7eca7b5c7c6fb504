/*
 * Binds the header row of a video page from a VideoInfo: the title, the view count and two share
 * controls. bind sets the texts and replaces both click listeners on each call. The
 * companion-object handlers share the video id, falling back to an empty string when it is null.
 * Only the icon handler also logs an analytics click event.
 */
package ixbevex

import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.models.ixbeVex.model.VideoInfo
import app.analytics.events.ClickEvent
import com.dornerio.tbapp.base.utils.ShareUtils

class VideoStatsViewHolder(private val view: View) :
    RecyclerView.ViewHolder(view) {
    private val title: TextView =
        view.findViewById(R.id.title_tv)
    private val views: TextView =
        view.findViewById(R.id.views_tv)
    private val shareIcon: ImageView =
        view.findViewById(R.id.share_iv)
    private val shareText: TextView =
        view.findViewById(R.id.share_tv)

    fun bind(statistics: VideoInfo) {
        // Both branches show the same count text and make it visible. A count of "0" is written as
        // a literal, and any other value is concatenated as is.
        if ("0" != statistics.viewCount) {
            views.setText(
                statistics.viewCount + view
                    .context.getString(com.dornerio.tbapp.resource_module.R.string.space_views)
            )
            views.visibility = View.VISIBLE
        } else {
            views.setText(
                "0" + view.context.getString(com.dornerio.tbapp.resource_module.R.string.space_views)
            )
            views.visibility = View.VISIBLE
        }
        // This plain assignment is overwritten at the end of bind by the HTML-parsed title, so the
        // displayed title always has its markup interpreted.
        title.text = statistics.title
        shareIcon.setOnClickListener { view: View? ->
            onShareClick(
                this,
                statistics,
                view
            )
        }
        shareText.setOnClickListener { view: View? ->
            onShareTextClick(
                this,
                statistics,
                view
            )
        }
        title.setText(Html.fromHtml(statistics.title))
    }

    companion object {
        private fun onShareClick(
            holder: VideoStatsViewHolder,
            statistics: VideoInfo,
            view: View?
        ) {
            ShareUtils.shareText(holder.itemView.context, "Share", statistics.videoId.orEmpty())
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

        private fun onShareTextClick(
            holder: VideoStatsViewHolder,
            statistics: VideoInfo,
            view: View?
        ) {
            // Shares the same text as the icon but records no ClickEvent.
            ShareUtils.shareText(holder.itemView.context, "Share", statistics.videoId.orEmpty())
        }
    }
}
