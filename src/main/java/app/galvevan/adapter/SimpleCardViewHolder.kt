/*
 * Binds a resume-style chapter card with a title, an HTML subtitle and icons that switch with the
 * card type, and turns a tap into a chapter-page request plus analytics. create inflates the
 * layout into a holder. bind fills the views and installs a click listener that hands the bind
 * arguments to the companion's onCardClick. onCardClick shows a toast when the card has neither a
 * subject id nor a chapter id; otherwise it gives a ChapterPageBundle to AnalyticsDispatcher and
 * calls the holder's private trackers. Continue taps on a super product also send an
 * AddCourseTrackEvent. Search taps are reported through AnalyticsRouter for super cards and
 * through AnalyticsRouter and EventBus for the others.
 */
package app.galvevan.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.LongEventAttributes
import app.analytics.ProductPageState
import app.analytics.events.AddCourseTrackEvent
import app.analytics.events.SeriesClickEvent
import app.analytics.events.UserClickEvent
import app.course.progress.GoalPassUtils
import app.databinding.ResumeItemBinding
import app.prefs.AppPrefs
import app.search.EventWrapper
import dispatcher.AnalyticsDispatcher
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.ZaltetiaSearchEvent
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.models.events.EventStudySearch
import com.dornerio.tbapp.models.galveVan.bundle.ChapterPageBundle
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import de.greenrobot.event.EventBus
import kotlin.Pair

/**
 * The binding gives bind its views and gives the toast and the trackers their context.
 */
class SimpleCardViewHolder(
    private val binding: ResumeItemBinding,
    private val fragmentManager: FragmentManager?
) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        /**
         * Layout resource that create inflates for each new holder.
         */
        val layoutId = R.layout.item_simple_card

        /**
         * Called from the listener set in bind, with the holder passed in so the companion can
         * reach its private trackers. goalId, goalTitle, isSuperProduct and onScreen are the
         * values of the bind call that installed the listener.
         */
        private fun onCardClick(
            data: SimpleCard,
            holder: SimpleCardViewHolder,
            isSuperProduct: Boolean,
            goalId: String?,
            goalTitle: String?,
            onScreen: String?,
            view: View
        ) {
            // The toast path is taken only when both ids are empty; one empty id alone still opens
            // the bundle path. The search reporting after this if/else runs either way.
            if (data.subjectId == "" && data.chapterId == "") {
                Toast.makeText(
                    holder.binding.root.context,
                    "Oops! Something went wrong",
                    Toast.LENGTH_SHORT
                ).show()
            } else {

                val chapterPageBundle = ChapterPageBundle()
                // chapterId in the bundle comes from data.id rather than from data.chapterId.
                chapterPageBundle.chapterId = data.id
                chapterPageBundle.subjectId = data.subjectId

                // An empty screen keeps the bundle's initial defaultScreen.
                if (data.screen != "") {
                    chapterPageBundle.defaultScreen = data.screen
                }

                chapterPageBundle.singleScreen = data.singleScreen
                chapterPageBundle.type = data.type
                chapterPageBundle.examName = data.examName
                chapterPageBundle.isSuper = isSuperProduct
                chapterPageBundle.examName = data.title

                // Null goal arguments are skipped, leaving the bundle's own values in place.
                if (goalId != null)
                    chapterPageBundle.goalId = goalId

                if (goalTitle != null)
                    chapterPageBundle.goalTitle = goalTitle

                val pair = Pair(
                    view.context,
                    chapterPageBundle
                )
                // The context and the bundle are handed over together as one kotlin.Pair.
                AnalyticsDispatcher.dispatch(pair)

                // For a super product, a continue tap sends a second event next to
                // trackContinue's. It names the selected goal id, its title (null becomes empty)
                // and the screen name that AnalyticsRouter reports at tap time.
                if (data.type == "continue") {
                    holder.trackContinue(data, onScreen)
                    if (isSuperProduct) {
                        val productPageState = ProductPageState()
                        productPageState.productId = AppPrefs.getSelectedGoalId()
                        productPageState.productType = "RecentlyViewChapter-resume"
                        productPageState.screen = AnalyticsRouter.getCurrentScreenName()
                        productPageState.productName =
                            GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()).orEmpty()
                        AnalyticsRouter.trackEvent(
                            AddCourseTrackEvent(productPageState),
                            holder.binding.root.context
                        )

                    }

                }
                // This check is separate from the continue check, so a continue card on the
                // practice screen is tracked by both.
                if (data.screen == "practice") {
                    holder.trackPractice(data)
                }
            }

            // A super search tap sends one ZaltetiaSearchEvent. The selected goal id goes into
            // planName and its title into planId. paymentMode comes from the practice string
            // resource, which is what sets this card's event apart from the progress card's.
            if (data.type == "search" && data.isSuper) {
                val goalId = AppPrefs.getSelectedGoalId()
                val goalName = GoalPassUtils.getGoalTitle(goalId)
                val longEventAttributes = LongEventAttributes()
                longEventAttributes.planName = goalId
                longEventAttributes.planId = goalName.orEmpty()
                longEventAttributes.currency = data.searchTerm
                longEventAttributes.paymentMode = holder.itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.practice)
                longEventAttributes.planType = data.id
                longEventAttributes.orderId = onScreen ?: ""
                longEventAttributes.planPrice = data.title
                AnalyticsRouter.trackEvent(
                    ZaltetiaSearchEvent(longEventAttributes),
                    holder.itemView.context
                )
            }

            // Non-super search taps are tracked with bindingAdapterPosition, while the
            // EventStudySearch event below uses absoluteAdapterPosition; the two differ only under
            // nested adapters such as a ConcatAdapter.
            if (data.type == "search" && !data.isSuper) {
                holder.trackStudyLesson(
                    data.searchId,
                    data.searchTerm,
                    data.id,
                    data.title,
                    data.category,
                    holder.bindingAdapterPosition
                )
                EventBus.getDefault().post(
                    onScreen?.let {
                        EventStudySearch.OnClick(
                            data,
                            holder.absoluteAdapterPosition,
                            "galveVanChapter",
                            it
                        )
                    }
                )
                // A generic EventWrapper tagged search_chapter_click follows, carrying the same
                // card.
                EventBus.getDefault().post(
                    EventWrapper(
                        data,
                        "search_chapter_click"
                    )
                )
            }
        }

        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            childFragmentManager: FragmentManager?
        ): SimpleCardViewHolder {
            // attachToParent stays false because RecyclerView attaches item views itself.
            val binding = DataBindingUtil.inflate<ResumeItemBinding>(
                layoutInflater,
                layoutId,
                parent,
                false
            )
            return SimpleCardViewHolder(
                binding,
                childFragmentManager
            )
        }
    }

    /**
     * Reports a non-super search tap as a SeriesClickEvent, with every null argument replaced by
     * an empty string. The call site fills the subjectName, chapterId and chapterTitle slots with
     * data.id, data.title and data.category, in that order.
     */
    private fun trackStudyLesson(
        searchId: String?,
        searchTerm: String?,
        subjectName: String?,
        chapterId: String?,
        chapterTitle: String?,
        position: Int
    ) {
        val longEventAttributes = LongEventAttributes()
        longEventAttributes.accountId = searchId.orEmpty()
        longEventAttributes.orderStatus = subjectName.orEmpty()
        longEventAttributes.orderDate = chapterId.orEmpty()
        longEventAttributes.orderId = chapterTitle.orEmpty()
        longEventAttributes.itemCount = position
        longEventAttributes.accountName = "Study Lesson - " + AppPrefs.getGalveVanGroupName()
        longEventAttributes.currency = searchTerm.orEmpty()
        AnalyticsRouter.trackEvent(
            SeriesClickEvent(longEventAttributes),
            itemView.context
        )
    }

    /**
     * Sends at most one UserClickEvent for a continue tap. On learn_exam_screen a screen_subject
     * card returns early without an event, and a screen_landing card adds the ExamSpecificScreen
     * chatId and messageType. Other cards there send with those two fields unset. Example:
     * examName E1 and chapterId c7 give messageId SpecificExamLearn~E1~chapters~c7.
     */
    private fun trackContinue(data: SimpleCard, onScreen: String?) {
        val chatMessageDetails = ChatMessageDetails()

        if (onScreen == "learn_exam_screen") {
            if (data.onScreen == "screen_landing") {
                chatMessageDetails.chatId = "ExamSpecificScreen"
                chatMessageDetails.messageType = "ExamSpecificScreen~" + data.examName
            }
            if (data.onScreen == "screen_subject")
                return

            chatMessageDetails.senderName = data.title
            chatMessageDetails.messageId = "SpecificExamLearn~" + data.examName + "~chapters~" + data.chapterId
            chatMessageDetails.messageBody = "SpecificExamLearn-Chapter"
            chatMessageDetails.attachmentUrl = "continue"
            AnalyticsRouter.trackEvent(
                UserClickEvent(chatMessageDetails),
                itemView.context
            )
        } else {
            // Every tap on this branch sends an event. Only chatId and messageType depend on the
            // card's screen: landing gives StudyLesson~G for group name G, and subject with
            // subjectId s2 gives StudyLesson~G~Subject~s2.
            if (data.onScreen == "screen_landing") {
                chatMessageDetails.chatId = "StudyLessonGlobal"
                chatMessageDetails.messageType =
                    "StudyLesson~" + AppPrefs.getGalveVanGroupName()
            }
            if (data.onScreen == "screen_subject") {
                chatMessageDetails.chatId = "StudyLesson-Subject"
                chatMessageDetails.messageType =
                    "StudyLesson~" + AppPrefs.getGalveVanGroupName() + "~Subject~" + data.subjectId
            }

            chatMessageDetails.senderName = data.title
            chatMessageDetails.messageId =
                "StudyLesson~" + AppPrefs.getGalveVanGroupName() + "~chapters~" + data.chapterId
            chatMessageDetails.messageBody = "StudyLesson-Chapter"
            chatMessageDetails.attachmentUrl = "continue"
            AnalyticsRouter.trackEvent(
                UserClickEvent(chatMessageDetails),
                itemView.context
            )
        }

    }

    /**
     * Sends one fixed-shape practice event built from the group name, subjectId and chapterId;
     * senderName is always Chapter.
     */
    private fun trackPractice(data: SimpleCard) {
        val chatMessageDetails = ChatMessageDetails()

        chatMessageDetails.chatId = "StudySubjectPractice"
        chatMessageDetails.messageBody = "StudySubjectPractice~Chapter"
        chatMessageDetails.messageType =
            "StudyPractice~" + AppPrefs.getGalveVanGroupName() + "~subject~" +
                data.subjectId
        chatMessageDetails.messageId =
            "StudySubjectPractice~" + AppPrefs.getGalveVanGroupName() + "~chapter~" + data.chapterId

        chatMessageDetails.senderName = "Chapter"
        AnalyticsRouter.trackEvent(
            UserClickEvent(chatMessageDetails),
            itemView.context
        )
    }

    /**
     * Has to run on every binding: it resets the icons and replaces the click listener, which
     * captures these arguments.
     */
    fun bind(
        data: SimpleCard,
        onScreen: String? = "",
        imageElevation: Float? = null,
        goalId: String? = null,
        goalTitle: String? = null,
        isSuperProduct: Boolean = false
    ) {
        binding.apply {
            // On the Dashboard screen the card gets new layout params of 800 by 230 pixels. Other
            // screens leave the params as they are.
            if(onScreen == "Dashboard"){
            val params = ConstraintLayout.LayoutParams(800, 230)
                rootCard.layoutParams = params

            }
            titleTv.text = data.title
            subTitleTv.text = HtmlCompat.fromHtml(data.subTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (imageElevation != null) {
                rootCard.cardElevation = imageElevation
            }
            // These three lines set the default look first, with the view icon shown and the
            // resume label and secondary icon hidden. Because they run first, a recycled holder
            // drops a continue card's icons before the type check below.
            viewIcon.visibility = View.VISIBLE
            resumeTv.visibility = View.GONE
            secondaryIcon.visibility = View.GONE

            if (data.type == "search") {
                if (!data.groupTitle.isNullOrEmpty()) {
                    divider.visibility = View.VISIBLE
                    groupTitleTv.visibility = View.VISIBLE
                    groupTitleTv.text = data.groupTitle
                } else {
                    divider.visibility = View.GONE
                    groupTitleTv.visibility = View.GONE
                }
            } else if (data.type == "continue") {
                resumeTv.visibility = View.VISIBLE
                divider.visibility = View.GONE
                groupTitleTv.visibility = View.GONE
                secondaryIcon.visibility = View.VISIBLE
                viewIcon.visibility = View.GONE
            } else {
                divider.visibility = View.GONE
                groupTitleTv.visibility = View.GONE
            }

            // The listener is replaced on each bind, so taps always use the data from the latest
            // bind.
            rootCard.setOnClickListener { view ->
                onCardClick(
                    data,
                    this@SimpleCardViewHolder,
                    isSuperProduct,
                    goalId,
                    goalTitle,
                    onScreen,
                    view
                )
            }
        }

        // Runs after the binding block and changes only the label text. Because resumeTv is
        // visible only for continue cards, Start appears only on those.
        if (data.isPracticeStart) {
            binding.apply {
                resumeTv.text = "Start"
            }
        }
    }
}
