/*
 * Shows one curriculum download row in a RecyclerView. bind first sets the row's visibility and
 * text from the curriculum, then installs a throttled click listener on the button row. A click
 * with a non-null curriculum posts a CurriculumDownloadClickEvent on the default EventBus with
 * category "CurriculumDownloaded - Top". It then sends AnalyticsRouter a UserClickEvent whose
 * details buildEventParams fills.
 */
package velvira.curriculum

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.databinding2.LottieBannerBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.select.R
import de.greenrobot.event.EventBus

class CurriculumDownloadViewHolder(
    private val binding: LottieBannerBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes = R.layout.tbselect_download_curriculum_item_new

        /**
         * The context argument is stored on the holder, and the view is inflated unattached so
         * RecyclerView can add it.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, context: Context): CurriculumDownloadViewHolder {
            return CurriculumDownloadViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    layoutRes,
                    parent,
                    false
                ), context
            )
        }
    }

    fun bind(curriculum: Curriculum?, courseId: String, courseName: String) {
        bindUI(curriculum)
        setOnClickListeners(curriculum, courseId, courseName)
        setupViews()
    }

    private fun setupViews() {}

    /**
     * The curriculum, course id and course name are captured when bind runs, and a null curriculum
     * makes the click do nothing.
     */
    private fun setOnClickListeners(curriculum: Curriculum?, courseId: String, courseName: String) {
        UiUtils.setThrottledClickListener(binding.buttonsLl){
            if (curriculum != null) {
                EventBus.getDefault().post(
                    CurriculumDownloadClickEvent(
                        curriculum = curriculum,
                        courseId = courseId,
                        category = "CurriculumDownloaded - Top",
                        courseName = courseName
                    )
                )

                // Uses itemView.context, not the context passed to the constructor.
                AnalyticsRouter.trackEvent(
                    UserClickEvent(
                        buildEventParams(
                            courseId,
                            courseName,
                            "SelectVelviRa",
                            "DownloadCurriculum"
                        )
                    ),
                    itemView.context
                )
            }
        }
    }

    private fun bindUI(curriculum: Curriculum?) {
        // A null curriculum or a null or empty URL hides the button row; for example a curriculum
        // with url "" gives GONE, while any non-empty url gives VISIBLE.
        binding.buttonsLl.visibility = if (curriculum?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The message text is the same string resource whatever the curriculum holds.
        binding.messageTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.download_Brochure)
    }

    /**
     * The parameter named chatId is the label argument ("SelectVelviRa" at the call site);
     * the chatId field itself is always the fixed "SelectVelviRa".
     */
    private fun buildEventParams(
        courseId: String,
        courseName: String,
        chatId: String,
        senderName: String
    ): ChatMessageDetails {
        val params = ChatMessageDetails()

        params.chatId = "SelectVelviRa"
        params.messageType = "SelectVelviRa~$courseId"
        // senderName carries the action name, "DownloadCurriculum" at the one call site, and
        // messageBody carries the label argument.
        params.senderName = senderName
        params.messageBody = chatId
        // For example, courseId "c1" with label "SelectVelviRa" gives messageId
        // "SelectVelviRa~c1", the same as messageType.
        params.messageId = chatId + "~" + courseId

        return params
    }

}
