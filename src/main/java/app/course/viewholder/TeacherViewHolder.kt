package app.course.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import tracker.AnalyticsTracker
import app.databinding2.CardBaseBinding
import tracker.ExamTracker
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.course.Instructor
import com.dornerio.tbapp.models.velviRa.VideoInfo
import com.dornerio.tbapp.select.R
import com.dornerio.video_module.commonVideo.CommonVideoActivity
import com.dornerio.video_module.videoPlayer.VideoPlayerBundle

class TeacherViewHolder (private val context: Context,private val binding: CardBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var helper = ExamTracker()
    fun bind(item: Instructor) {
        // With no videos, the subtitle, thumbnail and click are cleared, so a recycled
        // holder does not show an earlier teacher's video.
        if(item.videoInfo.isNotEmpty()) {
            bindVideoClick(item.videoInfo[0])
            bindThumbnail(item)
            binding.subtitleText.text = item.videoInfo[0].name
        } else {
            binding.iconView.setOnClickListener(null)
            binding.imageView.setImageDrawable(null)
            binding.subtitleText.text = ""
        }
        binding.titleText.text = "By- " + item.name
    }

    /**
     * Only the first video of an instructor is ever played.
     */
    fun bindVideoClick(videoInfo: VideoInfo){
        binding.iconView.setOnClickListener {
            playVideo(videoInfo)
        }
    }

    private fun bindThumbnail(item: Instructor) {
        item.videoInfo[0].thumbnail?.let { UiUtils.loadImageWithScheme(context,binding.imageView, it,com.dornerio.tbapp.resource_module.R.drawable.ic_testbook_logo_light) }
    }

    private fun playVideo(videoInfo: VideoInfo) {

        val youtubeVideoId: String

        // The YouTube video id sits between the embed prefix and the player query string
        youtubeVideoId = if (videoInfo.hostingMedium == "Youtube")
            // Splitting on both the prefix and the suffix leaves the id at index 1. A YouTube URL
            // without the prefix gives a single-element list, and the id is then empty.
            videoInfo.url.orEmpty().split(
                "https://www.youtube.com/embed/", "?autoplay=1&modestbranding=1&rel=0"
            ).getOrNull(1).orEmpty()
        else ""

        val videoPlayerBundle = VideoPlayerBundle(
            videoInfo.url.orEmpty(), videoInfo.hostingMedium.orEmpty(), videoInfo.m3u8.orEmpty(), youtubeVideoId
        )

        // Tracking runs before launch, so the event is recorded even if the launch fails.
        AnalyticsTracker.post(Pair(itemView.context, videoPlayerBundle))
        CommonVideoActivity.launcher.launch(context, videoPlayerBundle)
    }

    companion object CREATOR {

        @LayoutRes
        private val LAYOUT_ID = R.layout.tbselect_know_your_teachers_item

        @LayoutRes
        fun getLayoutId() = LAYOUT_ID

        fun create(context: Context,inflater: LayoutInflater, parent: ViewGroup): TeacherViewHolder {

            return TeacherViewHolder(
                context, DataBindingUtil.inflate(
                    inflater, getLayoutId(), parent, false
                )
            )
        }
    }
}
