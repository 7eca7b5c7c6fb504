/*
 * Shows a row with a course curriculum download and, when present, a selection document download.
 * bind resets the divider, fills texts and visibility from the CurriculumAndSelection, then
 * installs click handlers. The image and the text share one action. It posts a
 * CurriculumDownloadClickEvent with category "CurriculumDownloaded", optionally tracks a
 * MasterclassVideoTabEvent, then tracks a UserClickEvent. The right layout posts a selection event
 * with pdfType "selectionsPdf" and tracks a click plus a CurriculumSelectionEvent built from the
 * listener.
 */
package velvira.curriculum

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.CurriculumSelectionListener
import app.analytics.PageState
import app.analytics.events.CurriculumSelectionEvent
import app.analytics.events.MasterclassVideoTabEvent
import app.analytics.events.UserClickEvent
import app.databinding2.ItemRowBaseBinding
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.velviRa.CurriculumAndSelection
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.select.R
import de.greenrobot.event.EventBus

class SelectionViewHolder(
    private val binding: ItemRowBaseBinding,
    private val context: Context
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        val layoutRes = R.layout.tbselect_download_curriculum_item

        fun create(inflater: LayoutInflater, parent: ViewGroup, context: Context): SelectionViewHolder {
            return SelectionViewHolder(
                DataBindingUtil.inflate(
                    inflater,
                    layoutRes,
                    parent,
                    false
                ), context
            )
        }
    }

    /**
     * Defaults give a row with its divider shown, no video-tab tracking and no selection listener;
     * trackAnalytics and pageState only matter to the image and text clicks.
     */
    fun bind(
        item: CurriculumAndSelection, courseId: String,
        courseName: String, trackAnalytics: Boolean = false,
        pageState: PageState? = null,
        listener: CurriculumSelectionListener? = null,
        hideDivider: Boolean = false
    ) {
        // The divider visibility is set on every bind, so a recycled holder does not keep the
        // divider state from an earlier bind.
        binding.separator?.visibility = if (hideDivider) View.GONE else View.VISIBLE
        // Texts and visibility are set before the listeners, whose lambdas capture this bind's
        // item, course and options.
        bindUI(item)
        setOnClickListeners(item, courseId, courseName, trackAnalytics, pageState, listener)


    }

    private fun setOnClickListeners(item: CurriculumAndSelection, courseId: String,
                                    courseName: String, trackAnalytics: Boolean,
                                    pageState: PageState?, listener: CurriculumSelectionListener?) {

        // The text listener below repeats this exact sequence, so tapping either the image or the
        // text starts the same curriculum download.
        UiUtils.setThrottledClickListener(binding.imageIv){
            EventBus.getDefault().post(
                CurriculumDownloadClickEvent(
                    curriculum = item.curriculum,
                    courseId = courseId,
                    category = "CurriculumDownloaded",
                    courseName = courseName
                )
            )
            // The video-tab event is tracked before the click event, and only when bind was called
            // with trackAnalytics true.
            trackAnalytics(trackAnalytics, pageState)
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

        UiUtils.setThrottledClickListener(binding.textTv){
            EventBus.getDefault().post(
                CurriculumDownloadClickEvent(
                    curriculum = item.curriculum,
                    courseId = courseId,
                    category = "CurriculumDownloaded",
                    courseName = courseName
                )
            )
            trackAnalytics(trackAnalytics, pageState)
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

        // Unlike the two listeners above, this one is not throttled, and it is set only when the
        // binding has a rightLayout.
        binding.rightLayout?.setOnClickListener {
            EventBus.getDefault().post(
                item.selection?.let { selection ->
                    CurriculumDownloadClickEvent(
                        curriculum = selection,
                        courseId = courseId,
                        category = "SelectionDownloaded",
                        courseName = courseName,
                        pdfType = "selectionsPdf"
                    )
                }
            )

            AnalyticsRouter.trackEvent(
                UserClickEvent(
                    buildEventParams(
                        courseId,
                        courseName,
                        "SelectVelviRa",
                        "TestbookSelection"
                    )
                ),
                itemView.context
            )
            // This call uses the context given to the constructor, while the click event above
            // uses itemView.context.
            AnalyticsRouter.trackEvent(
                listener?.let { CurriculumSelectionEvent(it) },
                context
            )
        }
    }

    private fun bindUI(curriculum: CurriculumAndSelection) {
        curriculum.curriculum.run {
            // A null or empty title falls back to the default curriculum string; a title of only
            // spaces is not empty and is shown as it is.
            binding.textTv.text = if(title != null && title != "")title else context.getString(com.dornerio.tbapp.resource_module.R.string.download_course_curriculum)
        }
        // The selection side is hidden when there is no selection or its url is null or empty,
        // which also keeps its click handler out of reach.
        binding.rightLayout?.visibility = if (curriculum.selection?.url.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The selection label follows the same rule as the curriculum text, with the
        // selection_proof string as the fallback.
        binding.endTv?.text = if (curriculum.selection?.title.isNullOrEmpty()) {
            context.getString(com.dornerio.tbapp.resource_module.R.string.selection_proof)
        } else {
            curriculum.selection?.title
        }
    }

    /**
     * chatId is always fixed, messageType pairs that fixed label with the course id, and messageId
     * pairs the label argument with it. For example courseId "42" with action "DownloadCurriculum"
     * gives senderName "DownloadCurriculum" and messageId "SelectVelviRa~42".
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
        params.senderName = senderName
        params.messageBody = chatId
        params.messageId = chatId + "~" + courseId

        return params
    }

    private fun trackAnalytics(trackAnalytics: Boolean, pageState: PageState?) {
        // With trackAnalytics false nothing is sent; the page state is only read when the flag is
        // true.
        if (trackAnalytics) {
            val event = pageState?.let {
                MasterclassVideoTabEvent(
                    it
                )
            }
            AnalyticsRouter.trackEvent(event, context)
        }
    }

}
