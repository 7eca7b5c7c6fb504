/*
 * Binds a video card: the name, an HTML-rendered description, a card click that opens the video
 * screen, and an icon that opens a share menu. bind skips a null video. Otherwise bindText fills
 * the card and bindClicks wires it for that video. The share menu is built anew on each icon click
 * and kept in popupMenu, so a later click replaces the reference to the earlier menu.
 */
package app.viewall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ClickEvent
import app.databinding3.ConstraintCardBinding
import app.share.ShareUtils
import com.dornerio.tbapp.R
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.android.video.VideoActivity
import com.dornerio.tbapp.models.exam.liveVideosReponse.Video
import com.dornerio.tbapp.ui.R as tbUi

class VideoViewHolder(
    private val binding: ConstraintCardBinding,
    private val viewModel: ViewModel
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutId = R.layout.item_prep_strategy_exam_screen

        /**
         * Creates a view holder set to a corresponding layout from android resource file.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, viewModel: ViewModel): VideoViewHolder {
            val binding = DataBindingUtil.inflate<ConstraintCardBinding>(
                inflater,
                layoutId,
                parent,
                false
            )

            return VideoViewHolder(binding, viewModel)
        }
    }

    /**
     * Holds the most recent share menu; it stays null until the icon is first tapped.
     */
    private var popupMenu : PopupMenu ?= null

    fun bind(item: Video?) {
        item?.run {
            bindText(this)

            bindClicks(this)
        }
    }

    private fun bindText(item: Video) {
        binding.subtitleView.text = item.name
        // The description is parsed as HTML, so its markup shows as formatting.
        binding.titleView.text = HtmlCompat.fromHtml(item.description, HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    private fun bindClicks(item: Video) {
        binding.root.setOnClickListener {
            // Only the first exam id is passed; a null, missing or empty list gives an empty id.
            VideoActivity.launcher.startWithExamId(it.context, item._id, item.specificExams?.firstOrNull()?.id ?: "")
        }

        binding.iconView.setOnClickListener {
            // The video id is captured at bind time, so the menu shares the video this holder
            // showed when it was tapped.
            showShareMenu(item._id)
        }
    }

    private fun showShareMenu(videoId: String){
        popupMenu = PopupMenu(itemView.context, binding.iconView)
        // The share option menu is inflated into the new popup before it is shown.
        popupMenu?.menuInflater?.inflate(tbUi.menu.share_option, popupMenu?.menu)
        // Only the share item has an action, but the listener returns true for any item, so every
        // click counts as handled.
        popupMenu?.setOnMenuItemClickListener { menuItem ->
            when (menuItem?.itemId) {
                tbUi.id.action_share -> {
                    ShareUtils.shareVideo(itemView.context, videoId)
                    // Each share is logged as a click event for the videos module, with the same
                    // two empty fields every time.
                    AnalyticsRouter.trackEvent(
                        ClickEvent(
                            "Videos Module - Videos",
                            "",
                            "Share",
                            ""
                        ), itemView.context
                    )
                }
            }
            true
        }
        popupMenu?.show()
    }
}
