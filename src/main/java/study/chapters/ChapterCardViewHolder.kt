/*
 * Binds one chapter card in a RecyclerView and turns a tap on it into a chapter-page dispatch plus
 * analytics. bind resets and then sets view visibility from the card's type, and installs a click
 * listener that captures the card and the caller's extra arguments. onCardClick later uses those
 * arguments to build a ChapterPageBundle and to choose which private tracking methods run. The
 * companion's layoutId is also the view type that PracticeChapterAdapter and ItemSpacingDecoration
 * match on, so all three must agree on it.
 */
package study.chapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.ChatMessageDetails
import app.analytics.LongEventAttributes
import app.analytics.ProductPageState
import app.analytics.events.AddCourseTrackEvent
import app.analytics.events.SeriesClickEvent
import app.analytics.events.UserClickEvent
import de.greenrobot.event.EventBus
import app.course.progress.GoalPassUtils
import app.databinding.ResumeCardBaseBinding
import dispatcher.AnalyticsDispatcher
import app.prefs.AppPrefs
import app.search.EventWrapper
import androidx.core.text.HtmlCompat
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.models.events.EventStudySearch
import com.dornerio.tbapp.models.galveVan.bundle.ChapterPageBundle
import com.dornerio.tbapp.models.galveVan.components.SimpleCard

class ChapterCardViewHolder(
    private val binding: ResumeCardBaseBinding,
    private val fragmentManager: FragmentManager?
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * layoutId serves both for inflation and as the adapter view type that identifies this card.
     */
    companion object {

        private val LAYOUT_ID = R.layout.suggest_chapter_practice_card

        val layoutId: Int
            get() = LAYOUT_ID

        /**
         * Inflates without attaching to viewGroup, because RecyclerView attaches item views itself
         * and rejects a view that already has a parent.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager?
        ): ChapterCardViewHolder {
            val binding =
                DataBindingUtil.inflate<ResumeCardBaseBinding>(
                    inflater,
                    layoutId,
                    viewGroup,
                    false
                )

            return ChapterCardViewHolder(binding, fragmentManager)
        }
    }

    /**
     * text is never shown on screen: the click handler keeps it to pick the analytics branch of
     * trackLearnScreen and sends it along with search click events. elevation overrides the card's
     * elevation only when non-null, and goalId and goalTitle are copied into the bundle only when
     * non-null.
     */
    fun bind(
        data: SimpleCard,
        text: String = "",
        elevation: Float? = null,
        goalId: String? = null,
        goalTitle: String? = null,
        isSuper: Boolean = false,
    ) {
        binding.card.let {
            binding.resumeText.text = data.title
            binding.subTitle.text = HtmlCompat.fromHtml(data.subTitle, HtmlCompat.FROM_HTML_MODE_LEGACY)
            if (elevation != null) {
                binding.card.cardElevation = elevation
            }
            // Holders are recycled, so these views are reset before the type-specific branch;
            // without the reset a card could keep visibility left over from the previous card.
            // subTitle is filled above but stays hidden unless the type is "continue".
            binding.viewIcon.visibility = View.VISIBLE
            binding.subTitle.visibility = View.GONE
            binding.viewIcon1.visibility = View.GONE

            // Example: type "search" with groupTitle "Physics" shows the divider and a "Physics"
            // header. The same type with a null or empty groupTitle hides both, and so does any
            // type other than the two named ones.
            when (data.type) {
                "continue" -> {
                    binding.subTitle.visibility = View.VISIBLE
                    binding.divider.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                    binding.viewIcon1.visibility = View.VISIBLE
                    binding.viewIcon.visibility = View.GONE
                }

                "search" -> {
                    if (data.groupTitle.isNullOrEmpty()) {
                        binding.divider.visibility = View.GONE
                        binding.titleText.visibility = View.GONE
                    } else {
                        binding.divider.visibility = View.VISIBLE
                        binding.titleText.visibility = View.VISIBLE
                        binding.titleText.text = data.groupTitle
                    }
                }

                else -> {
                    binding.divider.visibility = View.GONE
                    binding.titleText.visibility = View.GONE
                }
            }

            // The listener is replaced on every bind, so each tap uses the data and arguments of
            // the most recent bind.
            it.setOnClickListener { view ->
                onCardClick(data, this, isSuper, goalId, goalTitle, text, view)
            }
        }
    }

    /**
     * Runs in three stages. First, a toast when the card has neither a subject nor a chapter id.
     * Otherwise, a bundle dispatch followed by continue and practice tracking. Last, search
     * tracking and events, which sit outside the guard and so run for "search" cards even when the
     * toast was shown.
     */
    private fun onCardClick(
        card: SimpleCard,
        holder: ChapterCardViewHolder,
        isSuper: Boolean,
        goalId: String?,
        goalTitle: String?,
        text: String?,
        view: View
    ) {
        // Only empty strings fail this check. The toast appears when both ids are "", and a card
        // with just one of them set still proceeds.
        if (card.subjectId == "" && card.chapterId == "") {
            Toast.makeText(
                holder.binding.root.context,
                "Oops! Something went wrong",
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The bundle's chapterId comes from card.id, not card.chapterId. defaultScreen is
            // overwritten only when card.screen is non-empty, so an empty screen leaves the
            // bundle's own default in place.
            ChapterPageBundle().apply {
                this.chapterId = card.id
                this.subjectId = card.subjectId
                if (card.screen != "") {
                    this.defaultScreen = card.screen
                }
                this.singleScreen = card.singleScreen
                this.type = card.type
                this.examName = card.examName
                this.isSuper = isSuper
                this.examName = card.title
                goalId?.let {
                    this.goalId = it
                }
                goalTitle?.let {
                    this.goalTitle = it
                }
            }.let {
                // The view's context and the finished bundle travel together as a single Pair
                // argument.
                AnalyticsDispatcher.dispatch(Pair(view.context, it))
            }

            // Continue cards report a learn-screen click. Super users also report an
            // AddCourseTrackEvent for the goal currently selected in AppPrefs, with an empty
            // product name when GoalPassUtils finds no title.
            if (card.type == "continue") {
                holder.trackLearnScreen(card, text)
                if (isSuper) {
                    AnalyticsRouter.trackEvent(
                        AddCourseTrackEvent(
                            ProductPageState().apply {
                                productId = AppPrefs.getSelectedGoalId()
                                productType = "RecentlyViewChapter-resume"
                                screen = AnalyticsRouter.getCurrentScreenName()
                                productName =
                                    GoalPassUtils.getGoalTitle(AppPrefs.getSelectedGoalId()) ?: ""
                            }
                        ), holder.binding.root.context
                    )
                }
            }
            // This check is independent of type, so a "continue" card whose screen is "practice"
            // is tracked by both methods.
            if (card.screen == "practice") {
                holder.trackPractice(card)
            }
        }

        if (card.type == "search") {
            // Passes bindingAdapterPosition, while the OnClick event below uses
            // absoluteAdapterPosition; the two differ only when this adapter is nested inside
            // another one, such as a ConcatAdapter.
            holder.trackSearch(
                card.searchId,
                card.searchTerm,
                card.id,
                card.title,
                card.category,
                holder.bindingAdapterPosition
            )

            // Each search click posts two bus events. The first is an OnClick carrying the card,
            // its position, a fixed source tag and text; it is built only when text is non-null.
            // The second is an EventWrapper tagged "search_chapter_click".
            EventBus.getDefault()
                .post(
                    text?.run {
                        EventStudySearch.OnClick(
                            card,
                            holder.absoluteAdapterPosition,
                            "galveVanChapter",
                            this
                        )
                    }
                )
            EventBus.getDefault().post(
                EventWrapper(
                    card,
                    "search_chapter_click"
                )
            )
        }
    }

    /**
     * Packs the search click into LongEventAttributes fields as that class names them, turning
     * each null string into "". For example, a null category yields orderId "". accountName is
     * prefixed to the group name stored in AppPrefs, and the event is sent with the item view's
     * context.
     */
    private fun trackSearch(
        searchId: String?,
        searchTerm: String?,
        id: String?,
        title: String?,
        category: String?,
        absoluteAdapterPosition: Int
    ) {
        val longEventAttributes = LongEventAttributes()

        longEventAttributes.apply {
            accountId = searchId ?: ""
            orderStatus = id ?: ""
            orderDate = title ?: ""
            orderId = category ?: ""
            itemCount = absoluteAdapterPosition
            accountName =
                "Study Lesson - " + AppPrefs.getGalveVanGroupName()
            currency = searchTerm ?: ""
        }.let {
            AnalyticsRouter.trackEvent(
                SeriesClickEvent(it), itemView.context
            )
        }
    }

    /**
     * Builds a UserClickEvent whose ids depend on whether screenName is "learn_exam_screen" and on
     * the card's onScreen value.
     */
    private fun trackLearnScreen(
        simpleCard: SimpleCard,
        screenName: String?,

        ) {
        val userClickEventBody = ChatMessageDetails()
        // In the exam branch, a landing card sets chatId and messageType, and a subject card
        // returns before anything is tracked. Any other onScreen value is still tracked, with
        // those two fields left unset. Example: examName "E1" and chapterId "c7" give messageId
        // "SpecificExamLearn~E1~chapters~c7".
        if (screenName == "learn_exam_screen") {
            if (simpleCard.onScreen == "screen_landing") {
                userClickEventBody.chatId = "ExamSpecificScreen"
                userClickEventBody.messageType = "ExamSpecificScreen~" + simpleCard.examName
            }
            if (simpleCard.onScreen == "screen_subject") {
                return
            }
            userClickEventBody.senderName = simpleCard.title
            userClickEventBody.messageBody = "SpecificExamLearn-Chapter"
            userClickEventBody.messageId =
                "SpecificExamLearn~" + simpleCard.examName + "~chapters~" + simpleCard.chapterId
            userClickEventBody.attachmentUrl = "continue"

            UserClickEvent(userClickEventBody).also {
                AnalyticsRouter.trackEvent(
                    it, itemView.context
                )
            }
        } else {
            // Any other screenName lands here, including the "Dashboard" passed by
            // PracticeChapterAdapter. Subject cards are tracked in this branch, with the subject
            // id in messageType. With group name "G" and chapterId "c7", messageId is
            // "StudyLesson~G~chapters~c7".
            if (simpleCard.onScreen == "screen_landing") {
                userClickEventBody.chatId = "StudyLessonGlobal"
                userClickEventBody.messageType =
                    "StudyLesson~" + AppPrefs.getGalveVanGroupName()
            }
            if (simpleCard.onScreen == "screen_subject") {
                userClickEventBody.chatId = "StudyLesson-Subject"
                userClickEventBody.messageType = "StudyLesson~" +
                        AppPrefs.getGalveVanGroupName() +
                        "~Subject~" +
                        simpleCard.subjectId
            }
            userClickEventBody.senderName = simpleCard.title
            userClickEventBody.messageBody = "StudyLesson-Chapter"
            userClickEventBody.messageId = "StudyLesson~" +
                    AppPrefs.getGalveVanGroupName() +
                    "~chapters~" +
                    simpleCard.chapterId
            userClickEventBody.attachmentUrl = "continue"
            UserClickEvent(userClickEventBody).also {
                AnalyticsRouter.trackEvent(
                    it, itemView.context
                )
            }
        }
    }

    /**
     * Sends a fixed-shape practice click. With group name "G", subjectId "s1" and chapterId "c7",
     * messageType is "StudyPractice~G~subject~s1" and messageId is
     * "StudySubjectPractice~G~chapter~c7".
     */
    private fun trackPractice(card: SimpleCard) {
        val userClickEventBody = ChatMessageDetails()

        userClickEventBody.apply {
            chatId = "StudySubjectPractice"
            messageBody = "StudySubjectPractice~Chapter"
            messageType = "StudyPractice~" +
                    AppPrefs.getGalveVanGroupName() +
                    "~subject~" +
                    card.subjectId
            messageId = "StudySubjectPractice~" +
                    AppPrefs.getGalveVanGroupName() +
                    "~chapter~" +
                    card.chapterId
            senderName = "Chapter"
        }.let {
            AnalyticsRouter.trackEvent(UserClickEvent(it), itemView.context)
        }
    }
}
