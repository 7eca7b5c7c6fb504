/*
 * Binds a RecyclerView row that shows proof of student selections: a fixed title, a count with
 * avatar images, and an optional curriculum download chip. bind passes a possibly null
 * SelectionProof to three helpers, and its selectionCurriculum feeds both the title call and the
 * chip. Tapping the chip posts a CurriculumDownloadClickEvent on EventBus for a subscriber to
 * handle and logs a click through AnalyticsRouter.
 */
package velvira.curriculum

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.databinding2.StudentsBindingBase
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.models.velviRa.SelectionProof
import com.dornerio.tbapp.select.R
import de.greenrobot.event.EventBus

class SelectionProofViewHolder(
    private val binding: StudentsBindingBase,
    private val context: Context,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SelectionProof?,courseId:String,courseName:String ) {
        bindTitle(item?.selectionCurriculum)
        bindSelectionProof(item)
        bindDownloadButton(item?.selectionCurriculum,courseId, courseName)
    }

    private fun bindDownloadButton(curriculum: Curriculum?,courseId:String,courseName:String ) {
        // The chip shows only for a non-null curriculum with a non-empty URL. The listener is
        // still set, but its run block posts nothing for a null curriculum.
        val shouldShowCurriculum = curriculum != null && !curriculum.url.isNullOrEmpty()
        binding.chipLayout.visibility =
            if (shouldShowCurriculum) View.VISIBLE else View.GONE

        UiUtils.setThrottledClickListener(binding.chipLayout) {
            curriculum?.run {
                EventBus.getDefault().post(
                    CurriculumDownloadClickEvent(curriculum,courseId,courseName,"CurriculumDownloaded")
                )

                AnalyticsRouter.trackEvent(
                    UserClickEvent(createEvent(courseId, courseName, "SelectVelviRa", "DownloadCurriculum")),
                    itemView.context
                )
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindSelectionProof(item: SelectionProof?) {
        // A count of 120 reads "120+" and is shown. A null item or count gives "0+", but the
        // layout is then hidden because 0 is not above 0.
        binding.countView.text = "${item?.count ?: 0}+"
        binding.countLayout.visibility = if ((item?.count?.toLong() ?: 0) > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // Without an images list the circle view is told 3. Counts above 8 are capped, so 12
        // images set a count of 8 while the full list is still passed.
        val imageCount = item?.images?.size ?: 3
        binding.studentsCircleView.apply {
            setImageCount(if (imageCount <= 8) imageCount else 8)
            setImages(item?.images ?: emptyList<String>())
        }
    }

    private fun bindTitle(curriculum: Curriculum?) {
        binding.titleView.text =
            context.getString(com.dornerio.tbapp.resource_module.R.string.view_our_selections_list)
    }

    /**
     * Called with eventName "SelectVelviRa" and eventBody "DownloadCurriculum", the same values
     * CalveDexViewHolder uses.
     */
    private fun createEvent(
        courseId: String,
        courseName: String,
        eventName: String,
        eventBody: String
    ): ChatMessageDetails {
        val data = ChatMessageDetails()
        data.chatId = "SelectVelviRa"
        // The message id joins the event name and course id with "~", e.g.
        // "SelectVelviRa~42" for course 42.
        data.messageType = "SelectVelviRa~" + courseId
        data.senderName = eventBody
        data.messageBody = eventName
        data.messageId = "$eventName~$courseId"
        return data
    }

    companion object Factory {

        private val layoutRes = R.layout.tbselect_download_selection_proof_item

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            context: Context
        ): SelectionProofViewHolder {
            // Inflated without attaching. The context given to create is kept separately and used
            // for the title string.
            val binding = DataBindingUtil.inflate<StudentsBindingBase>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )

            return SelectionProofViewHolder(
                binding,
                context
            )
        }

        fun getLayoutRes(): Int = layoutRes
    }
}
