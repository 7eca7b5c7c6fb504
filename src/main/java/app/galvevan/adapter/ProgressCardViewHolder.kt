/*
 * Binds a chapter card with a title, an HTML subtitle and a progress bar inside a RecyclerView,
 * and turns a tap on it into a chapter-page request plus analytics. create inflates the layout and
 * wraps it in a holder. bind fills the views and installs a click listener that captures that
 * call's arguments and forwards them to the companion's onCardClick. onCardClick either shows an
 * error toast or builds a ChapterPageBundle for AnalyticsDispatcher, then calls the holder's
 * private trackers according to the card's type and screen. Those trackers read the group name and
 * selected goal from AppPrefs and send events through AnalyticsRouter with the holder's context.
 */
package app.galvevan.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.LongEventAttributes
import app.analytics.events.SeriesClickEvent
import app.analytics.events.UserClickEvent
import app.course.progress.GoalPassUtils
import app.databinding.ProgressCardBinding2
import app.prefs.AppPrefs
import app.search.EventWrapper
import dispatcher.AnalyticsDispatcher
import androidx.core.view.isVisible
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.ZaltetiaSearchEvent
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.models.events.EventStudySearch
import com.dornerio.tbapp.models.galveVan.bundle.ChapterPageBundle
import com.dornerio.tbapp.models.galveVan.components.SimpleCardWithProgress
import de.greenrobot.event.EventBus
import kotlin.Pair

/**
 * The binding supplies every view that bind touches, and its root supplies the context for the
 * toast and for events.
 */
class ProgressCardViewHolder(private val binding: ProgressCardBinding2, private val fragmentManager: FragmentManager?) : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        /**
         * Layout resource that create inflates for each new holder.
         */
        val layoutId = R.layout.item_simple_card_with_progress

        /**
         * Runs on each tap through the listener that bind installs. It sits in the companion, so
         * it receives the holder explicitly and reaches its private trackers through it. The goal,
         * super flag and screen values are the ones given to the bind call that set the listener.
         */
        private fun onCardClick(
            data: SimpleCardWithProgress,
            holder: ProgressCardViewHolder,
            isSuperProduct: Boolean,
            goalId: String?,
            goalTitle: String?,
            onScreen: String?,
            view: View
        ) {
            // Only a card with both subjectId and chapterId empty gets the toast, and no bundle is
            // built for it; a card with just one of them empty still proceeds. The search tracking
            // below lies outside this if/else, so it runs in both cases.
            if (data.subjectId == "" && data.chapterId == "") {
                Toast.makeText(
                    holder.binding.root.context,
                    "Oops! Something went wrong",
                    Toast.LENGTH_SHORT
                ).show()
            } else {

                val chapterPageBundle = ChapterPageBundle()
                // The bundle's chapterId is taken from data.id, not from data.chapterId.
                chapterPageBundle.chapterId = data.id
                chapterPageBundle.subjectId = data.subjectId

                // An empty screen leaves defaultScreen at whatever value ChapterPageBundle starts
                // with.
                if (data.screen != "") {
                    chapterPageBundle.defaultScreen = data.screen
                }

                chapterPageBundle.singleScreen = data.singleScreen
                chapterPageBundle.type = data.type
                chapterPageBundle.examName = data.examName
                chapterPageBundle.isSuper = isSuperProduct
                chapterPageBundle.examName = data.title
                // Null goal values are skipped, so the bundle keeps its own values for goalId and
                // goalTitle.
                if (goalId != null)
                    chapterPageBundle.goalId = goalId

                if (goalTitle != null)
                    chapterPageBundle.goalTitle = goalTitle

                val pair = Pair(
                    view.context,
                    chapterPageBundle
                )
                // The view's context travels together with the bundle as one kotlin.Pair.
                AnalyticsDispatcher.dispatch(pair)

                // The continue and practice checks are independent: a continue card whose screen
                // is practice sends both events.
                if (data.type == "continue") {
                    holder.trackContinue(data, onScreen)
                }
                if (data.screen == "practice") {
                    holder.trackPractice(data)
                }
            }

            // Super search clicks report to the zaltetia search event only; non-super ones
            // take the branch below instead, so exactly one of the two runs for type "search".
            if (data.type == "search" && data.isSuper) {
                val longEventAttributes = LongEventAttributes()
                val goalId = AppPrefs.getSelectedGoalId()
                val goalName = GoalPassUtils.getGoalTitle(goalId)
                longEventAttributes.planName = goalId
                longEventAttributes.planId = goalName.orEmpty()
                longEventAttributes.currency = data.searchTerm
                longEventAttributes.paymentMode = holder.itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.notes)
                longEventAttributes.planType = data.id
                longEventAttributes.orderId = onScreen ?: ""
                longEventAttributes.planPrice = data.title
                AnalyticsRouter.trackEvent(
                    ZaltetiaSearchEvent(longEventAttributes),
                    holder.itemView.context
                )
            }

            // trackStudyLesson gets bindingAdapterPosition, the row's position inside the adapter
            // that bound it. The EventStudySearch event gets absoluteAdapterPosition, counted in
            // the RecyclerView's top-level adapter. The two differ only when adapters are nested,
            // for example in a ConcatAdapter.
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
                // A second, generic event carries the same card under the tag
                // search_chapter_click.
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
        ): ProgressCardViewHolder {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val binding = DataBindingUtil.inflate<ProgressCardBinding2>(
                layoutInflater,
                layoutId,
                parent,
                false
            )
            return ProgressCardViewHolder(
                binding,
                childFragmentManager
            )
        }
    }

    /**
     * Sends a SeriesClickEvent for a non-super search tap, turning each null argument into an
     * empty string so that no attribute is null. The caller passes data.id, data.title and
     * data.category into the subjectName, chapterId and chapterTitle slots, in that order.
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
     * Builds at most one UserClickEvent for a continue tap, with ids chosen by the screen the card
     * sits on. On learn_exam_screen, a card from screen_subject sends nothing and a card from
     * screen_landing adds the ExamSpecificScreen chat fields. Any other data.onScreen still sends,
     * with chatId and messageType left unset. Example: examName E1 and chapterId c7 give messageId
     * SpecificExamLearn~E1~chapters~c7.
     */
    private fun trackContinue(data: SimpleCardWithProgress, onScreen: String?) {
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

            // Off the exam screen every continue tap sends an event. Landing and subject cards
            // differ only in chatId and messageType: group name G and subjectId s2 give
            // StudyLesson~G~Subject~s2.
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
     * Sends a practice event of fixed shape, keyed by group name, subject and chapter. It reads no
     * screen value, so each practice-screen tap that passes the empty-id check sends one.
     */
    private fun trackPractice(data: SimpleCardWithProgress) {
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
     * Needs to run on every binding because it also replaces the click listener that captures
     * these arguments. The defaults give an empty screen name, no goal, a non-super product and
     * the card's own elevation.
     */
    fun bind(
        data: SimpleCardWithProgress,
        onScreen: String? = "",
        imageElevation: Float? = null,
        goalId: String? = null,
        goalTitle: String? = null,
        isSuperProduct: Boolean = false,
        hideMargin: Boolean = false
    ) {
        binding.apply {
            // Lists that space their rows themselves (the search lists) drop the card's own margin.
            if (hideMargin) {
                (rootCard.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(0, 0, 0, 0)
            }
            titleTv.text = data.title
            subTitleTv.text = HtmlCompat.fromHtml(data.subTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (imageElevation != null) {
                rootCard.cardElevation = imageElevation
            }

            // A progress of zero hides the bar, and toInt drops any fractional part before the bar
            // receives it. The green filter goes on the indeterminate drawable, so the determinate
            // progress drawable keeps its own tint.
            progressBar.apply {
                isVisible = data.progress > 0
                progress = data.progress.toInt()

                val color = Color.GREEN
                indeterminateDrawable.setColorFilter(
                    color,
                    PorterDuff.Mode.SRC_IN
                )
            }

            // Each branch sets both visibilities because holders are recycled. Without that, a
            // header left visible by an earlier search row would show on this one.
            if (data.type == "search") {
                if (!data.groupTitle.isNullOrEmpty()) {
                    divider.visibility = View.VISIBLE
                    groupTitleTv.visibility = View.VISIBLE
                    groupTitleTv.text = data.groupTitle
                } else {
                    divider.visibility = View.GONE
                    groupTitleTv.visibility = View.GONE
                }
            } else {
                divider.visibility = View.GONE
                groupTitleTv.visibility = View.GONE
            }

            // Setting the listener on each bind replaces the previous one, so a recycled holder
            // reacts with the current card's data.
            rootCard.setOnClickListener { view ->
                onCardClick(
                    data,
                    this@ProgressCardViewHolder,
                    isSuperProduct,
                    goalId,
                    goalTitle,
                    onScreen,
                    view
                )
            }
        }
    }
}
