/*
 * Binds one discussion-video row in a RecyclerView. create inflates the layout through data
 * binding, and bind fills the duration, name, divider and thumbnail from the item's
 * testDiscussion. bind also replaces a null thumbnail, m3u8 or ytid with an empty string on that
 * shared object, so the click handler reads non-null values. A tap starts CommonVideoActivity with
 * a VideoPlayerBundle and extras, then reports the open through trackDiscussionOpen.
 */
package analysis.adapters2

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.TestDiscussionViewedEvent
import app.analytics.ContactProfile
import app.test.databinding.AnalysisItemBaseBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.misc.TestAnalysis
import com.dornerio.tbapp.models.tests.analysis2.TestAnalysis2DiscussionItem
import com.dornerio.tbapp.models.videoPlayer.VideoPlayerBundle
import com.dornerio.tbapp.test.R
import com.dornerio.video_module.commonVideo.CommonVideoActivity

class DiscussionViewHolder(private val binding: AnalysisItemBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        private val LAYOUT_RES = R.layout.list_item_analysis_test_discussion

        fun create(inflater: LayoutInflater, parent: ViewGroup): DiscussionViewHolder {
            // attachToRoot is false because RecyclerView adds item views to the parent itself.
            val binding = DataBindingUtil.inflate<AnalysisItemBaseBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )

            return DiscussionViewHolder(binding)
        }

        fun getLayoutRes() = LAYOUT_RES
    }

    fun bind(item: TestAnalysis2DiscussionItem) {
        val testDiscussion = item.testDiscussion

        binding.apply {
            subtitleText.text = testDiscussion.name
            titleText.text = "${UiUtils.formatDuration(testDiscussion.duration)} mins"
            divider.isVisible = item.shouldShowDivider

            // These writes change testDiscussion in place, so the empty-string defaults stay on
            // the item after this bind and are what the VideoPlayerBundle receives on a tap.
            if (testDiscussion.thumbnail == null)
                testDiscussion.thumbnail = ""
            if (testDiscussion.m3u8 == null)
                testDiscussion.m3u8 = ""
            if (testDiscussion.ytid == null)
                testDiscussion.ytid = ""

            // The match is case-sensitive and a null hostingMedium does not match. Only "Youtube"
            // takes this branch, which overwrites any stored thumbnail with an image address built
            // from ytid. An empty ytid still produces an address here.
            if (testDiscussion.hostingMedium.equals("Youtube")) {
                testDiscussion.thumbnail =
                    "https://img.youtube.com/vi/${testDiscussion.ytid}/default.jpg"
            }
            ImageUtils.loadTransformedImage(itemView.context, iconView, testDiscussion.thumbnail)
            // The listener reads testDiscussion when tapped, not when bound. The activity is
            // started before the analytics event is sent.
            root.setOnClickListener {
                val bundle = VideoPlayerBundle(
                    testDiscussion.url,
                    testDiscussion.hostingMedium,
                    testDiscussion.m3u8,
                    testDiscussion.ytid
                )
                val intent = Intent(itemView.context, CommonVideoActivity::class.java)
                intent.putExtra(
                    "video_player_bundle",
                    bundle
                )
                // The start time is the wall-clock milliseconds at the tap, not at bind time.
                intent.putExtra(
                    "video_start_time",
                    System.currentTimeMillis()
                )
                intent.putExtra(
                    "video_id",
                    testDiscussion.videoId
                )
                intent.putExtra(
                    "video_name",
                    testDiscussion.name
                )
                itemView.context.startActivity(intent)
                trackDiscussionOpen(testDiscussion, item)
            }
        }
    }

    /**
     * Builds the event payload by putting the video id, name and test id into firstName, lastName
     * and middleName. fax holds a fixed screen label, and every other field is an empty string.
     */
    private fun trackDiscussionOpen(
        discussion: TestAnalysis.TestDiscussion,
        item: TestAnalysis2DiscussionItem,
    ) {
        val contactProfile = ContactProfile().apply {
            firstName = discussion.videoId
            lastName = discussion.name
            middleName = item.testId
            mobile = ""
            landline = ""
            email = ""
            workPhone = ""
            notes = ""
            fax = "Solution & Analysis - Analysis"
            website = ""
            department = ""
        }
        AnalyticsRouter.trackEvent(TestDiscussionViewedEvent(contactProfile), itemView.context)
    }
}
