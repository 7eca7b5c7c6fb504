/*
 * Binds one RecyclerView row that offers a course curriculum, either as a "view full curriculum"
 * link or as a brochure download with an animation. bind hides the row when the curriculum has no
 * URL; otherwise it sets padding and hands off to bindDownloadAction, which picks the styling and
 * click handler from isForDownloadCurriculum. A click opens DownloadCurriculumBottomSheet when
 * remote config allows the form, the user has not visited the course form and the item is
 * isMivoRa. Otherwise it opens the curriculum screen or posts a CurriculumDownloadClickEvent on
 * EventBus. Clicks may also post lead data through LeadGenerator when isFromRevious is set, plus
 * analytics built by createEvent, and holders come from the companion create.
 */
package velvira.curriculum

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.events.UserClickEvent
import app.databinding2.LottieBaseBinding
import app.lead.LeadData
import app.lead.LeadGenerator
import app.prefs.AppPrefs
import analytics.skill.placement.BookNowEvent
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.velviRa.CurriculumDownloadClickEvent
import com.dornerio.tbapp.models.calveDex.CalveDexCurriculumData
import com.dornerio.tbapp.models.tb_super.PostLeadBody
import com.dornerio.tbapp.select.R
import com.dornerio.tbapp.select.velviRa.enrollNowPopUp.DownloadCurriculumBottomSheet
import com.dornerio.tbapp.select.velviRa.enrollNowPopUp.EnrollNowBottomSheet
import com.dornerio.tbapp.select.selectCourseCurriculum.activity.SelectCourseCurriculumActivity
import de.greenrobot.event.EventBus

class CalveDexViewHolder(
    private val binding: LottieBaseBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * When curriculum.url is null the row is collapsed rather than removed, and no click handler
     * is bound. The two paddings differ only in top and bottom: 0/20 dp for the curriculum link
     * and 20/32 dp for the brochure.
     */
    fun bind(item: CalveDexCurriculumData, courseId:String ,courseName:String,isFromRevious: Boolean, supportFragmentManager: FragmentManager?=null) {
        if (item.curriculum.url != null) {
            binding.containerLayout.visibility = View.VISIBLE
            if (item.isForDownloadCurriculum) {
                binding.containerLayout.setPadding(
                    UiUtils.dpToPxStatic(16),
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(16),
                    UiUtils.dpToPxStatic(20))
            } else {
                binding.containerLayout.setPadding(
                    UiUtils.dpToPxStatic(16),
                    UiUtils.dpToPxStatic(20),
                    UiUtils.dpToPxStatic(16),
                    UiUtils.dpToPxStatic(32))
            }
            bindDownloadAction(item, courseId, courseName,isFromRevious, supportFragmentManager)
        } else {
            binding.containerLayout.visibility = View.GONE
        }
    }

    /**
     * Used in the curriculum click path to reach the root view's context for starting the
     * activity.
     */
    fun getBinding(): LottieBaseBinding {
        return binding
    }


    /**
     * topicId and topicName are the courseId and courseName given to bind. The background, label,
     * animation visibility and click handler are all reset here, so a recycled row takes on the
     * look of its new item.
     */
    private fun bindDownloadAction(data: CalveDexCurriculumData, topicId:String ,topicName:String,isFromRevious: Boolean, supportFragmentManager: FragmentManager?) {
        if (data.isForDownloadCurriculum) {
            binding.containerLayout.background =
                ContextCompat.getDrawable(itemView.context, ThemeUtils.resolveStyleResourceId(itemView.context,com.dornerio.tbapp.resource_module.R.attr.color_appPrimaryBackground))
            binding.downloadBrochureTv.text =
                itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.view_full_curriculum)
            binding.downloadLottieView.visibility = View.GONE
            UiUtils.setThrottledClickListener(binding.downloadBrochureCl) {
                // Consider course registration form from remote config & user not registered yet
                if (AppRemoteConfig.getInstance().shouldShowCurriculumForm() != false && AppPrefs.getCourseFormPageVisited()!=1 && data.isMivoRa) {
                    DownloadCurriculumBottomSheet.newInstance(
                        topicId,
                        data.courseName ?: "",
                        "SkillVelviRaPage"
                    ).apply {
                        // If no fragment manager was passed to bind, the sheet is built but not
                        // shown, and nothing else happens for this click.
                        if (supportFragmentManager != null) {
                            show(supportFragmentManager, EnrollNowBottomSheet.TAG)
                        }
                    }
                } else {
                    // The activity opens only when courseName is non-null, but the lead or
                    // analytics step below runs either way.
                    data.courseName?.let { name ->
                        SelectCourseCurriculumActivity.startWithCoupon(
                            getBinding().root.context, topicId, 0, name, isFromRevious, false
                        )
                    }
                    // isFromRevious selects lead posting plus a BookNowEvent instead of the
                    // analytics event. prodType is career_program for isMivoRa items and
                    // mini_course otherwise.
                    if (isFromRevious) {
                        val prodType = if (data.isMivoRa) "career_program" else "mini_course"
                        val body = PostLeadBody()
                        body.action = "course_curriculum_clicked"
                        body.prodId = topicId
                        body.prodType = prodType
                        body.type = "CalveDex"
                        body.on = ""
                        LeadGenerator.generate(LeadData.PostLeadData(body))
                        EventBus.getDefault().post(
                            BookNowEvent(
                                code = "ViewFullCurriculumClicked"
                            )
                        )
                    } else {
                        AnalyticsRouter.trackEvent(
                            UserClickEvent(
                                createEvent(
                                    topicId,
                                    "SelectVelviRa",
                                    "DownloadCurriculum"
                                ),
                            ), itemView.context
                        )
                    }
                }
            }
        } else {
            binding.containerLayout.background =
                ContextCompat.getDrawable(
                    itemView.context,
                    ThemeUtils.resolveStyleResourceId(itemView.context,com.dornerio.tbapp.resource_module.R.attr.bg_with_extreme_white_and_dark_theme_support)
                )
            binding.downloadBrochureTv.text =
                itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.download_Brochure)
            binding.downloadLottieView.visibility = View.VISIBLE
            // Unlike the curriculum branch, the lead and analytics steps after this if/else run on
            // every click, whether the form sheet or the download event was chosen.
            UiUtils.setThrottledClickListener(binding.downloadBrochureCl) {
                // Consider course registration form from remote config & user not registered yet
                if (AppRemoteConfig.getInstance().shouldShowBrochureForm() != false && data.isMivoRa && AppPrefs.getCourseFormPageVisited()!=1) {
                    // The sheet receives the curriculum itself here, while the curriculum-link
                    // path passes a source label in that position instead.
                    DownloadCurriculumBottomSheet.newInstance(
                        topicId,
                        data.courseName ?: "",
                        curriculum = data.curriculum
                    ).apply {
                        if (supportFragmentManager != null) {
                            show(supportFragmentManager, EnrollNowBottomSheet.TAG)
                        }
                    }
                } else {
                    // Download handling is left to whatever EventBus subscriber receives
                    // CurriculumDownloadClickEvent, and this holder does not fetch the file.
                    EventBus.getDefault().post(
                        CurriculumDownloadClickEvent(
                            data.curriculum,
                            topicId,
                            topicName,
                            "CurriculumDownloaded"
                        )
                    )
                }
                if (isFromRevious) {
                    val prodType = if (data.isMivoRa) "career_program" else "mini_course"
                    val body = PostLeadBody()
                    body.action = "course_curriculum_downloaded"
                    body.prodId = topicId
                    body.prodType = prodType
                    body.type = "CalveDex"
                    body.on = ""
                    LeadGenerator.generate(LeadData.PostLeadData(body))
                }
                AnalyticsRouter.trackEvent(
                    UserClickEvent(
                        createEvent(
                            topicId,
                            "SelectVelviRa",
                            "DownloadCurriculum"
                        )
                    ), itemView.context
                )
            }
        }

    }

    /**
     * Callers pass eventName "SelectVelviRa" and eventBody "DownloadCurriculum", so senderName
     * becomes "DownloadCurriculum" and messageBody becomes "SelectVelviRa".
     */
    private fun createEvent(
        topicId: String,
        eventName: String,
        eventBody: String
    ): ChatMessageDetails {
        val data = ChatMessageDetails()
        data.chatId = "SelectVelviRa"
        data.messageType = "SelectVelviRa~" + topicId
        data.senderName = eventBody
        data.messageBody = eventName
        // The message id takes the form "SelectVelviRa~<topicId>", matching the message
        // type.
        data.messageId = "$eventName~$topicId"
        return data
    }

    companion object Factory {

        private val layoutRes = R.layout.skill_academy_download_curiculum

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): CalveDexViewHolder {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val binding = DataBindingUtil.inflate<LottieBaseBinding>(
                inflater,
                getLayoutRes(),
                parent,
                false
            )

            return CalveDexViewHolder(binding)
        }

        fun getLayoutRes(): Int = layoutRes
    }
}
