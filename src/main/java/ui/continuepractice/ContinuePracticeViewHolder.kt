/*
 * Fills a RecyclerView practice card from a LanneVexCard and decides what a tap on it does. bind
 * runs view-filling steps for card type, texts, progress and badges, then installs a click
 * listener that captures the arguments of that bind. On tap, the card's Pro and free flags and
 * AppPrefs.isTalneVikValid() choose between opening the practice, dispatching a subscription
 * bundle, or notifying a PracticeClickListener. Opening a practice dispatches a CytaNoBundle
 * through AnalyticsDispatcher and, for "search" cards, also posts events on the default EventBus.
 * The companion create() inflates the card layout and builds an instance around it.
 */
package ui.continuepractice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ExamCardBinding as ItemContinuePracticeBinding
import app.paging.loadImage
import app.prefs.AppPrefs
import app.search.EventWrapper
import dispatcher.AnalyticsDispatcher
import app.helper.LiveLessonUtil
import com.dornerio.tbapp.base.utils.AnalyticsTracker
import com.dornerio.tbapp.base_study_module.R
import com.dornerio.tbapp.resource_module.R as ResourceR
import com.dornerio.tbapp.models.course.cytaNoQuestions.CytaNoBundle
import com.dornerio.tbapp.models.events.EventStudySearch
import com.dornerio.tbapp.models.galveVan.bundle.OpenTalneVikSubscriptionActivityBundle
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import de.greenrobot.event.EventBus
import kotlin.math.roundToInt
import app.practice.PracticeClickListener

/**
 * One holder keeps one binding for its lifetime, so every bind writes into the same views that
 * earlier rows used.
 */
class ContinuePracticeViewHolder(private val binding: ItemContinuePracticeBinding,  private val fragmentManager: FragmentManager?) :
        RecyclerView.ViewHolder(binding.root) {


    /**
     * Only result is required. The rest default to no query text, no source, study goal off, no
     * tracker, no listener and not fromPro. Each call replaces the click listener, so a tap always
     * uses the values from the latest bind.
     */
    fun bind(
        result: LanneVexCard,
        searchQuery:String? = "",
        sourceTag:String? = null,
        sourceId:String? = null,
        isStudyGoalEnabled:Boolean = false,
        analyticsTracker: AnalyticsTracker? = null,
        practiceClickListener: PracticeClickListener? = null,
        fromPro:Boolean = false
    ) {
        bindCardType(result)
        bindTexts(result)
        bindProgress(result)
        setClickListener(result,searchQuery,sourceTag,sourceId,isStudyGoalEnabled,analyticsTracker,practiceClickListener, fromPro)
        setBadgeVisibility(result.isPro, result.isFree)

    }


    /**
     * max is set before progress because ProgressBar clamps progress to the current max. With the
     * old max at 10 and a new card at 15 of 20, setting progress first would store 10.
     */
    private fun bindProgress(result: LanneVexCard) {
        binding.progressPb.max = result.totalProgress
        binding.progressPb.progress = result.progress

    }

    /**
     * isFree is checked first, so a card that is both free and Pro shows only the free badge. When
     * one badge is shown, the other is made INVISIBLE and keeps its space. When neither is shown,
     * both are made GONE and the space collapses.
     */
    private fun setBadgeVisibility(isPro: Boolean, isFree: Boolean) {
        if (isFree) {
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

    /**
     * Chooses the card's layout from result.type. A "next" card shows classmate avatars and a
     * completion count. A "continue" card shows the body view. A "search" card behaves like "next"
     * when progress is 0 and like "continue" otherwise. Any other type gets only the icon and the
     * score colours.
     */
    private fun bindCardType(result: LanneVexCard) {
        // Image loading is skipped when iconUrl is empty.
        if (result.iconUrl != "") {
            binding.icPracticeNumberIv.loadImage(result.iconUrl)
        }
        if (result.type == "next") {
            binding.lastModuleName.text = result.chapterTitle + "  |  " + result.sectionTitle
            binding.userImageView.visibility = View.VISIBLE

            val studentProfileImage = result.studentProfileImage
            // When the list is present, its first three entries are loaded; avatars missing from it
            // are left unloaded.
            studentProfileImage?.getOrNull(0)?.let { binding.userImage1.loadImage(it) }
            studentProfileImage?.getOrNull(1)?.let { binding.userImage2.loadImage(it) }
            studentProfileImage?.getOrNull(2)?.let { binding.userImage3.loadImage(it) }

            // The completed_this string holds a {studentCount} placeholder. It is replaced by the
            // formatted count wrapped in <b> tags, and the HtmlCompat parse below turns those tags
            // into bold text.
            val completedText =
                itemView.context.getString(ResourceR.string.completed_this).replace(
                    "{studentCount}",
                    "<b>" + LiveLessonUtil.formatCount(result.completedStudentCount.toDouble()) + "</b>"
                )

            // A count of zero or less hides the avatar row but still sets the completion text.
            if (result.completedStudentCount <= 0) {
                binding.userImageView.visibility = View.INVISIBLE
            }
            binding.numberCleared.text = HtmlCompat.fromHtml(completedText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            binding.bodyView.visibility = View.INVISIBLE

            binding.reattemptIv.visibility = View.GONE
            binding.reattemptCta.visibility = View.GONE
        } else if (result.type == "continue") {

            binding.lastModuleName.text = result.chapterTitle + "  |  " + result.sectionTitle
            binding.userImageView.visibility = View.INVISIBLE
            binding.bodyView.visibility = View.VISIBLE
            binding.userImageView.visibility = View.INVISIBLE
        } else if (result.type == "search") {
            // Search cards pair the chapter with groupName rather than sectionTitle.
            binding.lastModuleName.text = result.chapterTitle + "  |  " + result.groupName
            if (result.progress == 0) {
                binding.userImageView.visibility = View.VISIBLE

                val studentProfileImage = result.studentProfileImage
                studentProfileImage?.getOrNull(0)?.let { binding.userImage1.loadImage(it) }
                studentProfileImage?.getOrNull(1)?.let { binding.userImage2.loadImage(it) }
                studentProfileImage?.getOrNull(2)?.let { binding.userImage3.loadImage(it) }

                val completedText =
                    itemView.context.getString(ResourceR.string.completed_this).replace(
                        "{studentCount}",
                        "<b>" + LiveLessonUtil.formatCount(result.completedStudentCount.toDouble()) + "</b>"
                    )

                if (result.completedStudentCount <= 0) {
                    binding.userImageView.visibility = View.INVISIBLE
                }
                binding.numberCleared.text = HtmlCompat.fromHtml(completedText, HtmlCompat.FROM_HTML_MODE_LEGACY)

                binding.bodyView.visibility = View.INVISIBLE

            } else {
                binding.userImageView.visibility = View.INVISIBLE
                binding.bodyView.visibility = View.VISIBLE
                binding.userImageView.visibility = View.INVISIBLE

            }
        }

        // Stages 0 and 3 both give green, 1 gives red and 2 gives orange. Any other value leaves
        // the text colour as it was.
        when(result.accuracyStage) {
            0 -> {
                binding.accuracyScoreTv.setTextColor(ContextCompat.getColor(itemView.context, ResourceR.color.algae_green))
            }
            1 -> {
                binding.accuracyScoreTv.setTextColor(ContextCompat.getColor(itemView.context, ResourceR.color.pale_red))
            }
            2 -> {
                binding.accuracyScoreTv.setTextColor(ContextCompat.getColor(itemView.context, ResourceR.color.pumpkin_orange))
            }
            3 -> {
                binding.accuracyScoreTv.setTextColor(ContextCompat.getColor(itemView.context, ResourceR.color.algae_green))
            }

        }

        // Uses the same stage-to-colour mapping as accuracy above.
        when(result.speedStage) {
            0 -> {
                binding.speedScoreTv.setTextColor(ContextCompat.getColor(itemView.context, ResourceR.color.algae_green))
            }
            1 -> {
                binding.speedScoreTv.setTextColor(ContextCompat.getColor(itemView.context, ResourceR.color.pale_red))
            }
            2 -> {
                binding.speedScoreTv.setTextColor(ContextCompat.getColor(itemView.context, ResourceR.color.pumpkin_orange))
            }
            3 -> {
                binding.speedScoreTv.setTextColor(ContextCompat.getColor(itemView.context, ResourceR.color.algae_green))
            }

        }
    }

    private fun bindTexts(result: LanneVexCard) {

        binding.titleTv.text = result.title
        binding.subtitleTv.text = result.subTitle
        binding.accuracyTv.text = itemView.resources.getString(ResourceR.string.accuracy) + ": "
        // The value is converted to Float and then truncated to Int, so 87.9 shows as "87%" and is
        // not rounded up.
        binding.accuracyScoreTv.text = "${result.accuracy.toFloat().toInt()}%"
        binding.speedTv.text = "  |  " + itemView.resources.getString(ResourceR.string.speed) + ": "
        binding.speedScoreTv.text = formatSpeed(result.speed.toInt())
    }

    /**
     * Values up to and including 60 stay in seconds, so 60 gives "60 Sec/Q". Larger values become
     * minutes rounded to two decimals. For 100: 100 / 60.0 = 1.666…, times 100 is 166.66…, which
     * rounds to 167, and 167 / 100.0 gives "1.67 Min/Q". For 90 the result is "1.5 Min/Q".
     */
    private fun formatSpeed(speed: Int): String {
        return if(speed > 60) {
            val sec = (speed / 60.0).toFloat() * 100
            "${sec.roundToInt() / 100.0} Min/Q"
        } else   "$speed Sec/Q"
    }

    private fun setClickListener(
        result: LanneVexCard,
        searchQuery: String?,
        sourceTag: String?,
        sourceId: String?,
        isStudyGoalEnabled: Boolean,
        analyticsTracker: AnalyticsTracker?,
        practiceClickListener: PracticeClickListener?,
        fromPro: Boolean
    ) {

        // The first branch opens the practice when the card is not Pro, is free, or is Pro with
        // isTalneVikValid() returning true.
        itemView.setOnClickListener {
            if ((result.isPro && AppPrefs.isTalneVikValid()) || !result.isPro || (result.isFree)) {
                openPractice(result, searchQuery, sourceTag, sourceId, isStudyGoalEnabled, analyticsTracker)
            } else if (result.isPro && !AppPrefs.isTalneVikValid()) {
                // A Pro card with no valid pass opens the subscription screen when bound with
                // fromPro. Otherwise it tells the listener of the locked card, and does nothing if no
                // listener was given.
                if (fromPro) {
                    hidePrompt()
                    // The bundle is dispatched paired with the item's context. A null searchQuery
                    // is passed as an empty from value.
                    AnalyticsDispatcher.dispatch(Pair(itemView.context, OpenTalneVikSubscriptionActivityBundle(from = searchQuery?:"")))
                } else {
                    if (practiceClickListener != null) {
                        // A null sourceTag reaches the listener as an empty string.
                        practiceClickListener.onPracticeClicked(sourceTag.orEmpty())
                    }
                }
            } else {
                openPractice(result, searchQuery, sourceTag, sourceId, isStudyGoalEnabled, analyticsTracker)
            }
        }
    }

    private fun hidePrompt() {
    }

    /**
     * Reports a tap that opens a practice. It records a tracker event when a tracker was given,
     * then dispatches the CytaNoBundle that describes the practice. For "search" cards it also
     * posts the search events.
     */
    private fun openPractice(
        result: LanneVexCard,
        searchQuery: String?,
        sourceTag: String?,
        sourceId: String?,
        isStudyGoalEnabled: Boolean,
        analyticsTracker: AnalyticsTracker?
    ) {

        analyticsTracker?.trackEvent(itemView.context, "NextPracticeClicked")

        // classId is always empty, and parentType and category are fixed. The remaining bundle
        // fields come from the card and from the bind arguments set just below.
        val practiceBundle = CytaNoBundle(
            classId = "",
            moduleId = result.id,
            courseName = result.title,
            sectionId = result.sectionId.toString(),
            parentType = "galveVan",
            category = "Practice",
            sectionName = result.sectionTitle,
            preventStartTestPopupData = result.preventStartTestPopupData
        )
        practiceBundle.studyGoalEnabled = isStudyGoalEnabled
        practiceBundle.sourceTag = sourceTag
        practiceBundle.sourceId = sourceId
        practiceBundle.chapterName = result.chapterTitle.toString()
        AnalyticsDispatcher.dispatch(Pair(binding.root.context, practiceBundle))


        if (result.type == "search") {
            // The OnClick event is built only when searchQuery is non-null. It carries
            // absoluteAdapterPosition as read at tap time, so it reflects where the row sits in
            // the adapter when the tap happens, not when it was bound.
            EventBus.getDefault().post(
                searchQuery?.let {
                    EventStudySearch.OnClick(
                        result,
                        absoluteAdapterPosition,
                        "galveVanPractice",
                        searchQuery
                    )
                }
            )

            // The tag depends on an exact, case-sensitive match of "All Search". Every other
            // query, including null, produces "search_practice_click".
            if (searchQuery == "All Search") {
                EventBus.getDefault().post(
                    EventWrapper(result, "search")
                )
            } else {
                EventBus.getDefault().post(
                    EventWrapper(result, "search_practice_click")
                )
            }
        }
    }

    companion object {
        private val layoutId = R.layout.item_continue_practice

        /**
         * attachToRoot is false because RecyclerView attaches item views itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup, fragmentManager: FragmentManager?): ContinuePracticeViewHolder {
            val binding: ItemContinuePracticeBinding =
                DataBindingUtil.inflate(inflater, getLayoutId(), parent, false)
            return ContinuePracticeViewHolder(binding,  fragmentManager)
        }

        fun getLayoutId(): Int {
            return layoutId
        }

    }
}
