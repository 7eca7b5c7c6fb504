/*
 * Fills one practice card in a RecyclerView from a LanneVexCard and turns taps on it into practice
 * launches, share messages or paywall callbacks. bind is the single entry point: it fills the
 * text, avatars and progress, applies stage colours and badges, then wires the click handlers.
 * Card, reattempt and continue taps pass through the same gate on isPro, isFree and
 * AppPrefs.isTalneVikValid(). Taps that pass end in one of three launch methods, each building a
 * CytaNoBundle, dispatching it with the view context and posting EventBus events. Taps that fail
 * the gate go to the PracticeClickListener. The overflow menu stores a ShareHelper in shareDialog,
 * which share then uses to send the message.
 */
package lannevex

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import dispatcher.AnalyticsDispatcher
import app.helper.LiveLessonUtil
import app.databinding.TopicCardBinding
import app.paging.ImageLoader
import app.practice.PracticeClickListener
import app.prefs.AppPrefs
import app.galvevan.search.ChapterRepository
import com.dornerio.tbapp.base.utils.ViewUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.events.EventStudyPractice
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.resource_module.R
import java.net.URLEncoder
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import de.greenrobot.event.EventBus
import referral.ShareHelper
import kotlinx.coroutines.Dispatchers

class LanneVexViewHolder(
    val binding: TopicCardBinding,
    private val fragmentManager: FragmentManager,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Used by the reattempt button on a completed card. Because && binds tighter than ||, the gate
     * passes for any non-pro or free card, or for a pro card while AppPrefs.isTalneVikValid() is
     * true. Otherwise it calls the listener with an empty string, and a null listener makes the
     * tap do nothing.
     */
    private fun onStartPracticeClick(
        data: LanneVexCard,
        listener: PracticeClickListener?,
        view: View
    ) {
        if (data.isPro && AppPrefs.isTalneVikValid() || !data.isPro || data.isFree) {
            launchPracticeFromExam(data)
        } else {
            listener?.onPracticeClicked("")
        }
    }

    /**
     * Used by the continue button on an unfinished card. It has the same gate as
     * onStartPracticeClick but launches through launchPractice, which leaves out the exam name and
     * exam-screen flag.
     */
    private fun onContinuePracticeClick(
        data: LanneVexCard,
        listener: PracticeClickListener?,
        view: View
    ) {
        if (data.isPro && AppPrefs.isTalneVikValid() || !data.isPro || data.isFree) {
            launchPractice(data)
        } else {
            listener?.onPracticeClicked("")
        }
    }

    /**
     * Replaced with a new ShareHelper each time the overflow menu opens, and read later by the
     * delayed coroutine in share.
     */
    private var shareDialog: ShareHelper? = null

    fun bind(
        data: LanneVexCard,
        viewType: String = "",
        goalId: String? = null,
        goalTitle: String? = null,
        isSuper: Boolean = false,
        listener: PracticeClickListener? = null,
    ) {
        // bindCardDetails runs first because it decides visibility for the body, footer and
        // language views, and through bindActionButton it sets the emoji and the
        // reattempt/continue button. The later calls only fill values and the remaining listeners.
        bindCardDetails(data, listener)
        bindStats(data)
        bindClickListeners(data, goalId, goalTitle, isSuper, listener)
        updateProgress(data)
        updateProBadge(data.isPro,data.isFree)
    }

    private fun bindClickListeners(
        data: LanneVexCard,
        goalId: String?,
        goalTitle: String?,
        isSuper: Boolean,
        listener: PracticeClickListener?
    ) {
        binding.rootCardView.setOnClickListener { view ->
            onCardClick(data, goalId, goalTitle,listener,isSuper,view)
        }

        binding.menuIv.setOnClickListener { view ->
            showOverflowMenu(view,data)
        }
    }

    /**
     * The first condition is the same gate used by the other tap handlers. When it fails, the card
     * is pro and the check is false, so the listener gets the tap. goalId and goalTitle reach the
     * bundle only through launchPracticeWithGoal.
     */
    private fun onCardClick(
        data: LanneVexCard,
        goalId: String?,
        goalTitle: String?,
        listener: PracticeClickListener?,
        isSuper: Boolean,
        view: View
    ) {
        if (data.isPro && AppPrefs.isTalneVikValid() || !data.isPro || data.isFree) {
            launchPracticeWithGoal(data, goalId, goalTitle)
        } else if (data.isPro && !AppPrefs.isTalneVikValid()) {
            listener?.onPracticeClicked("")
        } else {
            launchPracticeWithGoal(data, goalId, goalTitle,isSuper)
        }
    }

    private fun showOverflowMenu(view: View, data: LanneVexCard) {
        // A fresh ShareHelper is built before the menu shows, so shareDialog is set by the time
        // the share item is tapped.
        initShareDialog(itemView.context, data)
        PopupMenu(itemView.context, view).apply {
            inflate(R.menu.horizontal_vertical_card_menu)
            // Only shareMenuItem has an action, but the listener returns true for every item, so
            // each selection counts as handled.
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.shareMenuItem -> {
                        share(itemView.context, data)
                    }
                }
                true
            }
        }.show()
    }

    /**
     * isFree takes precedence over isPro, so a card that is both shows only the free view. With
     * one badge shown, the other is INVISIBLE and keeps its space. With neither, both are GONE and
     * collapse.
     */
    private fun updateProBadge(isPro: Boolean, isFree: Boolean) {
        if (isFree){
            binding.freeTestView.visibility = View.VISIBLE
            binding.proTag.visibility = View.INVISIBLE
        } else if (isPro) {
            binding.proTag.visibility = View.VISIBLE
            binding.freeTestView.visibility = View.INVISIBLE
        } else {
            binding.freeTestView.visibility = View.GONE
            binding.proTag.visibility = View.GONE
        }
    }

    private fun updateProgress(data: LanneVexCard) {
        // max is set before progress because ProgressBar clamps progress to the current max.
        // Setting progress 8 while a recycled bar still has max 5 would store 5.
        binding.progressPb.max = data.totalProgress
        binding.progressPb.progress = data.progress
    }

    private fun bindStats(data: LanneVexCard) {

        binding.titleTv.text = data.title

        binding.subtitleTv.text = data.subTitle

        binding.accuracyTv.text = "${itemView.resources.getString(R.string.accuracy)}:"

        // The accuracy is converted to Float and truncated toward zero by toInt, so 87.9 displays
        // as " 87%".
        binding.accuracyScoreTv.text = " ${data.accuracy.toFloat().toInt()}%"

        binding.speedTv.text = " | ${itemView.resources.getString(R.string.speed)}: "

        binding.speedScoreTv.text = formatSpeed(data.speed)

        // Stages 0 and 3 both use algae_green, 1 uses pale_red and 2 uses pumpkin_orange. Any
        // other stage leaves whatever colour the recycled view already had.
        when (data.accuracyStage) {
            0 -> {
                binding.accuracyScoreTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.algae_green
                    )
                )
            }
            1 -> {
                binding.accuracyScoreTv.setTextColor(
                    ContextCompat.getColor(
                    itemView.context,
                    R.color.pale_red
                )
                )
            }
            2 -> {
                binding.accuracyScoreTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.pumpkin_orange
                    )
                )
            }
            3 -> {
                binding.accuracyScoreTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.algae_green
                    )
                )
            }
            else -> {

            }
        }

        // Speed stages use the same colour mapping as accuracy stages.
        when (data.speedStage) {
            0 -> {
                binding.speedScoreTv.setTextColor(
                    ContextCompat.getColor(
                    itemView.context,
                    R.color.algae_green
                ))
            }
            1 -> {
                binding.speedScoreTv.setTextColor(
                    ContextCompat.getColor(
                    itemView.context,
                    R.color.pale_red
                ))
            }
            2 -> {
                binding.speedScoreTv.setTextColor(
                    ContextCompat.getColor(
                    itemView.context,
                    R.color.pumpkin_orange
                ))
            }
            3 -> {
                binding.speedScoreTv.setTextColor(
                    ContextCompat.getColor(
                    itemView.context,
                    R.color.algae_green
                ))
            }
            else -> {

            }
        }
    }

    /**
     * Drops the fraction first, then switches to minutes only above 60 seconds. For 125.7: 125
     * becomes 125 / 60.0 = 2.083, then ×100 rounds to 208, then ÷100 gives "2.08 Min/Q". Exactly
     * 60 stays "60 Sec/Q".
     */
    private fun formatSpeed(speed: Float): String {
        val speedArg = speed.toInt()
        if (speedArg > 60) {
            return "${((speedArg / 60.0).toFloat() * 100).roundToInt() / 100.0} Min/Q"
        } else {
            return "$speedArg Sec/Q"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindCardDetails(data: LanneVexCard,listener: PracticeClickListener?) {

        // The chapter label is shown only for cards opened from the exam screen.
        if (data.isFromExamScreen) {
            binding.topicCv.visibility = View.VISIBLE
            binding.chapterTitle.text = data.chapterTitle
        } else {
            binding.topicCv.visibility = View.GONE
        }

        // The overflow menu, and so sharing, is hidden on super cards.
        ViewUtils.setVisible(binding.menuIv, !data.isSuper)

        // An empty iconUrl skips loading, so mainIv is left untouched.
        if (data.iconUrl != "") {
            ImageLoader.loadImage(binding.mainIv, data.iconUrl)
        }

        // Progress 0 means not started. Such a card shows either a language summary or the avatars
        // of students who finished, and hides the body and footer. It also never reaches
        // bindActionButton.
        if (data.progress == 0) {
            binding.languageInfo.visibility = View.GONE
            binding.syllabusInfoTooltipLl.visibility = View.GONE

            data.languages?.let { languages ->
                var remainingLanguageCount = languages.size
                var languageFullName = ""
                if (languages.size > 1) {

                    languages.forEach { language ->
                        languageFullName += "$language, "
                    }

                    var languageToShow = ""

                    languages.forEachIndexed { index, language ->
                        if (index < 2) {
                            languageToShow += if (index == 0) {
                                language
                            } else {
                                ", $language"
                            }
                            // Assigned on each of the first two passes, but the value is the same
                            // size minus 2, and it is only read when more than two languages
                            // exist.
                            remainingLanguageCount = languages.size - 2
                        }
                    }

                    if (languages.size > 2) {
                        languageToShow += " +${remainingLanguageCount} more"
                    }

                    binding.languageInfo.text = languageToShow
                    binding.languageInfo.visibility = View.VISIBLE

                    // The debounced listener shows the full list in a toast, because the label
                    // carries at most two names.
                    binding.languageInfo.setOnDebouncedClickListener {
                        Toast.makeText(itemView.context, languageFullName, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // Zero or one language shows the avatars instead. Avatars missing from
                    // studentProfileImage are left unloaded.
                    binding.userImageView.visibility = View.VISIBLE
                    data.studentProfileImage?.getOrNull(0)?.let {
                        ImageLoader.loadImage(binding.user1Image, it)
                    }
                    data.studentProfileImage?.getOrNull(1)?.let {
                        ImageLoader.loadImage(binding.user2Image, it)
                    }
                    data.studentProfileImage?.getOrNull(2)?.let {
                        ImageLoader.loadImage(binding.user3Image, it)
                    }
                    // The {studentCount} placeholder in completed_this is replaced with the
                    // formatted count wrapped in <b>. The string is then parsed as legacy HTML so
                    // the number renders bold.
                    binding.numberCleared.text = HtmlCompat.fromHtml(
                        itemView.context.getString(R.string.completed_this).replace("{studentCount}", "<b>${LiveLessonUtil.formatCount(data.completedStudentCount.toDouble())}</b>"),
                        HtmlCompat.FROM_HTML_MODE_LEGACY
                    )
                    // INVISIBLE, not GONE, so the empty avatar row still holds its space when no
                    // one has completed the practice.
                    if (data.completedStudentCount <= 0) binding.userImageView.visibility =
                        View.INVISIBLE
                }
            }

            binding.bodyView.visibility = View.INVISIBLE
            binding.footer.visibility = View.GONE
        } else {
            binding.languageInfo.visibility = View.GONE
            binding.syllabusInfoTooltipLl.visibility = View.GONE
            binding.userImageView.visibility = View.INVISIBLE
            binding.bodyView.visibility = View.VISIBLE
            binding.footer.visibility = View.VISIBLE
            // The remark comes from the two stages combined. For an unfinished card,
            // bindActionButton runs next and overwrites this text with continue_practicing, so the
            // order of these two steps matters.
            binding.remarkTv.text = ChapterRepository(itemView.resources).getAccuracySpeedMessage(
                data.accuracyStage,
                data.speedStage
            )
            binding.emojiIv.setImageDrawable(bindActionButton(data,listener))


        }
    }

    private fun initShareDialog(context: Context, practiceData: LanneVexCard) {

        // practiceData is not read here. Every call discards the previous helper and builds one on
        // the share_practice layout.
        shareDialog = ShareHelper(context,   com.dornerio.tbapp.ui.R.layout.share_practice)

    }

    /**
     * share needs both id and sectionId. Without them it only shows a toast. The placeholders
     * {practiceId}, {parentId}, {practiceTitle} and {sectionTitle} are filled from the card, and
     * the whole path is then URL-encoded as UTF-8.
     */
    private fun share(context: Context, practiceData: LanneVexCard) {

        if (shareDialog == null)
            initShareDialog(context, practiceData)

        if (practiceData.sectionId.isNotEmpty() && practiceData.id.isNotEmpty()){
            var deepLink = "https://link.app.example/SHARE_LINK_ID?\$deeplink_path="
            var deepLinkPath = "exampleapp://app.example/galveVan/practice/{practiceTitle}/{sectionTitle}/{practiceId}/{parentId}"
            deepLinkPath = deepLinkPath.replace("{practiceId}", practiceData.id)
            deepLinkPath = deepLinkPath.replace("{parentId}", practiceData.sectionId)
            deepLinkPath = deepLinkPath.replace("{practiceTitle}", practiceData.title)
            deepLinkPath = deepLinkPath.replace("{sectionTitle}", practiceData.sectionTitle)
            try {
                // If encoding throws, the exception is swallowed and the unencoded path is used as
                // is.
                deepLinkPath = URLEncoder.encode(deepLinkPath,"utf-8")
            }catch (e: Exception) {}
            // Runs in a new scope on Dispatchers.IO. After a one-second delay it puts the chapter
            // title and trimmed practice title into {practiceName}, adds the link prefix and
            // encoded path after a blank line, and passes the result to whatever shareDialog holds
            // at that moment.
            CoroutineScope(Dispatchers.IO).launch {
                delay(1000)
                var message = itemView.context.getString(R.string.share_study_tab_practice_message)
                message = message.replace("{practiceName}", practiceData.chapterTitle + " ${practiceData.title.trim()}")
                shareDialog?.shareMessage("${message}\n\n${deepLink}${deepLinkPath}")
            }
        } else{
            Toast.makeText(context, "Oops! Something went wrong", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * Unlike launchPractice, this also carries examName and isFromExamScreen. A null chapterTitle
     * becomes an empty chapterName.
     */
    private fun launchPracticeFromExam(data: LanneVexCard) {

        val bundle = CytaNoBundle(
            classId = "",
            moduleId = data.id,
            sectionId = data.sectionId,
            parentType = "galveVan",
            chapterName = data.chapterTitle ?: "",
            category = "Practice",
            sectionName = data.sectionTitle,
            examName = data.examName,
            isFromExamScreen = data.isFromExamScreen,
            preventStartTestPopupData = data.preventStartTestPopupData

        )

        bundle.courseName = data.title

        // Both launches from this card force reattemptMode to false, even the reattempt button,
        // and set courseName to the card title.
        bundle.reattemptMode = false
        // The launch goes through AnalyticsDispatcher with the root view's context paired with the
        // bundle. The EventBus post after it tells subscribers which card was opened.
        AnalyticsDispatcher.dispatch(
            Pair(binding.root.context, bundle)
        )
        EventBus.getDefault().post(EventStudyPractice.OnClickPracticeCard(data))
    }

    private fun launchPractice(data: LanneVexCard) {

        val bundle = CytaNoBundle(
            classId = "",
            moduleId = data.id,
            sectionId = data.sectionId,
            parentType = "galveVan",
            chapterName =  data.chapterTitle ?: "",
            category = "Practice",
            sectionName = data.sectionTitle,
            preventStartTestPopupData = data.preventStartTestPopupData
        )
        bundle.courseName = data.title
        bundle.reattemptMode = false
        AnalyticsDispatcher.dispatch(
            Pair(
                binding.root.context,
                bundle
            )
        )

        EventBus.getDefault().post(EventStudyPractice.OnClickPracticeCard(data))
    }

    private fun launchPracticeWithGoal(data: LanneVexCard, goalId: String? = null, goalTitle: String? = null, isSuper: Boolean = false) {

        // The adapter position is posted before anything else. If the holder is no longer bound to
        // a position, absoluteAdapterPosition is RecyclerView.NO_POSITION (-1).
        EventBus.getDefault().post(EventStudyPractice.OnClickPracticeCardForItemIndex(absoluteAdapterPosition))

        val bundle = CytaNoBundle(
                classId = "",
                moduleId = data.id,
                courseId = data.chapterId,
                courseName = data.title,
                sectionId = data.sectionId,
                parentType = "galveVan",
                chapterName = data.chapterTitle ?: "",
                category = "Practice",
                sectionName = data.sectionTitle,
                preventStartTestPopupData = data.preventStartTestPopupData
        )
        // Goal fields are written only when non-null, so a missing goal leaves the bundle's own
        // defaults in place.
        goalId?.let {
            bundle.goalId = it
        }
        goalTitle?.let {
            bundle.goalTitle = it
        }
        bundle.isSuper = isSuper
        bundle.courseName = data.title
        AnalyticsDispatcher.dispatch(
                Pair(
                        binding.root.context,
                        bundle
                )
        )

        EventBus.getDefault().post(EventStudyPractice.OnClickPracticeCard(data))
    }

    /**
     * Completion means progress equals totalProgress. In that case the button reattempts through
     * onStartPracticeClick and the emoji comes from the stage pair. Otherwise it continues through
     * onContinuePracticeClick with ic_smile_emoji. The returned drawable goes to emojiIv.
     */
    fun bindActionButton(data: LanneVexCard, listener: PracticeClickListener?): Drawable? {
        return if (data.progress == data.totalProgress) { // completed practice
            binding.reattemptCta.setOnClickListener { view -> onStartPracticeClick(data,listener,view) }
            binding.reattemptTv.text = itemView.context.getString(R.string.reattempt)
            binding.reattemptCta.visibility = View.VISIBLE

            // With accuracy stage 3 and speed stage 3 or 2, the card shows ic_smiley_emoji_2 and
            // hides the reattempt button, so no reattempt is offered from that card. Other speed
            // stages show ic_smile_emoji.
            if (data.accuracyStage == 3) {
                if (data.speedStage == 3) {
                    binding.reattemptCta.visibility = View.GONE
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_smiley_emoji_2)
                } else if (data.speedStage == 2) {
                    binding.reattemptCta.visibility = View.GONE
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_smiley_emoji_2)
                } else if (data.speedStage == 1) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_smile_emoji)
                } else {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_smile_emoji)
                }
            } else if (data.accuracyStage == 2) {
                if (data.speedStage == 3) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_smile_emoji)
                } else if (data.speedStage == 2) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_smile_emoji)
                } else if (data.speedStage == 1) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_straight_face_emoji_2)
                } else {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_smile_emoji)
                }
            } else if (data.accuracyStage == 1) {
                if (data.speedStage == 3) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_straight_face_emoji_2)
                } else if (data.speedStage == 2) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_straight_face_emoji_2)
                } else if (data.speedStage == 1) {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_straight_face_emoji_2)
                } else {
                    ContextCompat.getDrawable(itemView.context, R.drawable.ic_smile_emoji)
                }
            } else {
                ContextCompat.getDrawable(itemView.context, R.drawable.ic_smile_emoji)
            }
        } else {
            binding.reattemptCta.setOnClickListener { view -> onContinuePracticeClick(data,listener,view) }
            binding.reattemptCta.visibility = View.VISIBLE
            binding.reattemptTv.text = itemView.context.getString(R.string.continue_text)
            // Replaces the remark set just before in bindCardDetails, so unfinished cards always
            // read continue_practicing.
            binding.remarkTv.text = itemView.context.getString(R.string.continue_practicing)
            ContextCompat.getDrawable(itemView.context, R.drawable.ic_smile_emoji)
        }
    }

    companion object {
        /**
         * The layout must generate TopicCardBinding, because create infers that type from the
         * constructor parameter.
         */
        @LayoutRes
        val layoutId = com.dornerio.tbapp.base_study_module.R.layout.item_practice_chapter_level

        /**
         * Inflates with attachToRoot false, because RecyclerView attaches item views itself.
         */
        fun create(
            inflater: LayoutInflater,
            viewGroup: ViewGroup,
            fragmentManager: FragmentManager
        ) = LanneVexViewHolder(
            DataBindingUtil.inflate(inflater, layoutId, viewGroup, false),
            fragmentManager
        )
    }
}
