/*
 * Binds one result card for a finished test or quiz into a RecyclerView row, and picks either a
 * pending-result layout or a rank-and-stats layout. The choice depends on the live flag, the
 * analysis-generated flag and the ready time, which is endTime plus analysisAfter minutes. bind is
 * the only entry point. It runs a fixed sequence of helpers that all write to the same
 * ResultRankBinding, and later helpers overwrite visibility and remark styling set by earlier
 * ones, so the order matters. Holders are recycled, so fields captured at construction keep the
 * layout's original styling for restoring. A detached share layout, filled in by bindTestInfo, is
 * captured as an image when the share button is tapped.
 */
package draroTo.ui

import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.helper.DrawableViewUtils
import app.testpromotion2.TestPromotionViewModel
import app.testseries.binding.ResultRankBinding
import app.testseries.binding.ShareResultBinding
import app.ui.components.setWhatsAppContent
import analysis.holders.BaseTestSeriesModule
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.ShareUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base_test_series_module.R
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.tests.draroTo.DraroTo
import com.dornerio.tbapp.models.tests.draroTo.DraroToResponse
import com.dornerio.tbapp.resource_module.R as ResourceR
import java.util.Date
import java.util.concurrent.TimeUnit
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface

/**
 * Factory.create inflates item_mini_analysis without attaching it to the parent and passes the
 * binding here; one holder is rebound to many items over its life.
 */
class DraroToViewHolder(private val binding: ResultRankBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * A detached parent used only so the share layout inflates with RelativeLayout params; it is
     * never added to a window in this code.
     */
    private val container: RelativeLayout = RelativeLayout(itemView.context)
    /**
     * Inflated once per holder; bindTestInfo fills its name, details and marks on every bind, and
     * onShareClick captures its root as a bitmap.
     */
    private val shareBinding: ShareResultBinding = DataBindingUtil.inflate<ShareResultBinding>(
        LayoutInflater.from(itemView.context),
        R.layout.share_attempted_live_quiz_test_layout,
        container,
        false
    )
    /**
     * Rebuilt by bindTestInfo on every bind; onShareClick reads it, so sharing relies on bind
     * having run first.
     */
    private var shareText: String = ""
    private var analysisGenerated = false
    /**
     * The default fields are read from the freshly inflated layout before any bind, so they hold
     * the XML values that later binds copy back after a previous item changed them.
     */
    private val defaultRootBackground = binding.rootLayout.background
    private val defaultResultOutTimeGravity = binding.resultOutTimeTv.gravity
    /**
     * rankTv.width in bindUnfairAttempt sets both min and max width to one pixel value, so both
     * originals are kept for resetUnfairAttempt to restore.
     */
    private val defaultRankMinWidth = binding.rankTv.minWidth
    private val defaultRankMaxWidth = binding.rankTv.maxWidth
    private val defaultRemarkMarginStart =
        (binding.remarkTv.layoutParams as ConstraintLayout.LayoutParams).marginStart
    private val defaultRemarkBottomMargin =
        (binding.remarkTv.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
    /**
     * TextView.textSize returns pixels, which is why resetUnfairAttempt restores it with
     * COMPLEX_UNIT_PX rather than sp.
     */
    private val defaultRemarkTextSize = binding.remarkTv.textSize
    private val defaultFlashDrawable = binding.flashIv.drawable
    /**
     * The whole ColorStateList is kept, not one colour, so every state colour comes back after
     * setTextAppearance replaces it.
     */
    private val defaultParticipantsColors = binding.participantsTv.textColors
    private val defaultParticipantsTextSize = binding.participantsTv.textSize
    private val defaultParticipantsTypeface = binding.participantsTv.typeface

    init {
        // Attaching to the detached container gives the share root a parent without putting it on
        // screen.
        container.addView(shareBinding.root)
    }

    /**
     * Example of the branch: analysis generated, end time 10:00, analysisAfter 30, now 10:45. The
     * ready time 10:30 is compared with now, and unless compareDates returns 1 the rank layout is
     * used. If the flag is false, or compareDates returns 1, live items get the pending layout and
     * other items still get the rank layout.
     */
    fun bind(
        draroToResponse: DraroToResponse,
        testPromotionViewModel: TestPromotionViewModel,
        clickListener: ItemClickListener
    ) {
        // analysisGenerated is assigned on every bind; a null flag counts as not generated.
        analysisGenerated = draroToResponse.data.draroTo.isAnalysisGenerated ?: false

        val draroTo: DraroTo = draroToResponse.data.draroTo
        // A live test whose analysis is not ready yet shows the pending result card
        if (!analysisGenerated || AppUtils.compareDates(
                DateUtils2.addDuration(
                    draroTo.endTime,
                    draroTo.analysisAfter,
                    TimeUnit.MINUTES
                ), Date()
            ) == 1
        ) {
            // Comparing with true treats a null isLive as not live.
            if (draroToResponse.data.draroTo.isLive == true) {
                bindPendingResult(draroTo)
            } else {
                bindRankStats(draroTo)
                // bindReattempt takes a ReattemptTestClickInterface, so the TestPromotionViewModel passed
                // here must implement it; re-attempt clicks are routed through that view model.
                bindReattempt(draroTo, testPromotionViewModel)
            }
        } else {
            // Analysis ready and its time reached: rank, participants and the reattempt button are
            // shown whatever the live flag says.
            bindRankStats(draroTo)
            bindReattempt(draroTo, testPromotionViewModel)
        }

        // These five helpers run on every branch, so the question counts, stats and share data are
        // filled even when the pending layout hides the rank views.
        bindScholarshipBackground(draroTo)
        bindScholarshipMessage(draroTo)
        bindQuestionCounts(draroTo)
        // bindStats styles remarkTv through bindRemark without changing its visibility, so on the
        // pending path the remark is set but stays hidden.
        bindStats(draroTo)
        bindTestInfo(draroTo)
        // Both listeners are replaced on every bind, so a recycled holder never keeps the previous
        // item's closures for these two buttons.
        setClickListeners(draroTo, testPromotionViewModel)

        // This runs last so its visibility and remark styling win over bindRankStats and
        // bindStats/bindRemark. The layout-param, text-size and icon changes it makes are
        // restored for other items.
        if (draroToResponse.data.draroTo.isOutlier) {
            bindUnfairAttempt(draroTo)
        } else {
            resetUnfairAttempt()
        }

        // The WhatsApp report card is rendered into composeView only when the flag is set, and
        // hidden otherwise so a recycled row drops it.
        if (draroToResponse.data.draroTo.shouldShowWAReportCard) {
            binding.composeView.visibility = View.VISIBLE
            // The lambda captures this bind's draroTo. It opens the promotion, passing the
            // negation of shouldShowWAPopUp as the fourth argument, and then notifies the
            // adapter's ItemClickListener.
            setWhatsAppContent(binding.composeView) {
                testPromotionViewModel.openTestPromotion(
                    draroTo.tid,
                    draroTo.shouldShowWAPopUp,
                    draroTo.name,
                    !draroTo.shouldShowWAPopUp,
                    draroTo.globalWeldeZo
                )
                clickListener.onClick()
            }
        } else {
            binding.composeView.visibility = View.GONE
        }
    }

    /**
     * Fills only the share card and shareText, not the visible row. Both use marks formatted to
     * two decimals, so 72.5 becomes "72.50".
     */
    private fun bindTestInfo(analysis: DraroTo) {
        val totalQuestions = analysis.totalQues
        val attemptedQuestions = analysis.correct + analysis.wrong + analysis.partial
        val skippedQuestions = analysis.skipped
        // Division by 60 then toInt truncates, so a duration of 5430 gives 90 for the minutes
        // label.
        val testDurationInMinutes = (analysis.duration / 60).toInt()
        val testTitle = analysis.name

        shareBinding.testNameShareTv.text = testTitle

        // Builds text such as "100 questions   |   90 mins   |   200 marks", with the words taken
        // from localized resources.
        val longTestDetailText =
            totalQuestions.toString() + " " + itemView.context.getString(ResourceR.string.questions) +
            "   |   " + testDurationInMinutes + " " + itemView.context.getString(ResourceR.string.mins) +
            "   |   " + analysis.maxMarks + " " + itemView.context.getString(ResourceR.string.marks)
        shareBinding.testDetailsTv.text = longTestDetailText

        // String.format follows the default locale, so the decimal separator may be a comma here
        // and in bindStats.
        val actualMarksScored = String.format("%.2f", analysis.marks)
        val totalMaximumMarksForTest = analysis.maxMarks
        shareBinding.marksTv.text = "$actualMarksScored/$totalMaximumMarksForTest"

        val testId = analysis.tid
        // Only the exact type "QUIZ" uses the live-quiz path; "TEST" and every other value fall
        // through to live-test.
        val deeplinkUrl = if (analysis.type == "QUIZ") {
            "exampleapp://app/live-quiz/$testId"
        } else {
            "exampleapp://app/live-test/$testId"
        }
        // The placeholders {testName}, {marks} and {deeplink} in the localized template are
        // replaced. The escaped dollar keeps Kotlin from treating $deeplink_path as a template, so
        // it reaches the URL literally with the app deeplink as its value.
        shareText = binding.root.context.getString(ResourceR.string.mini_analysis_share_text)
            .replace("{testName}", analysis.name)
            .replace("{marks}", "$actualMarksScored/$totalMaximumMarksForTest")
            .replace("{deeplink}", "https://share.example/LINK_ID?\$deeplink_path=$deeplinkUrl")
    }

    /**
     * Fills the visible attempts, marks, accuracy and speed texts, then styles the remark from the
     * computed accuracy.
     */
    private fun bindStats(analysis: DraroTo) {
        val totalCorrectAnswers = analysis.correct
        val totalWrongAnswers = analysis.wrong
        val partiallyCorrectAnswers = analysis.partial
        val skipped = analysis.skipped

        val totalAttemptedQuestions =
            totalCorrectAnswers + totalWrongAnswers + partiallyCorrectAnswers

        val attemptCountText = binding.root.context.getString(ResourceR.string.attempts_count)
            .replace("{attempted}", totalAttemptedQuestions.toString())
        binding.attemptedCountTv.text = attemptCountText

        // Whole marks are shown without the ".00" fraction
        var marksScored = String.format("%.2f", analysis.marks)
        // Splitting on both separators handles comma locales. "72.00" becomes "72", while "72.50"
        // and "72,50" stay unchanged.
        val decimalValue = marksScored.split(".", ",")
        if (decimalValue.count() == 2 && decimalValue[1] == "00") {
            marksScored = decimalValue[0]
        }

        val marksCountText = binding.root.context.getString(ResourceR.string.marks_count)
            .replace("{marks}", marksScored)
            .replace("{total}", analysis.maxMarks.toString())
        binding.marksCountTv.text = marksCountText

        // A partial answer counts as half correct. With correct 6, wrong 3 and partial 2,
        // attempted is 11, and (6 + 1) * 100 / 11 = 63.6 truncates to 63. No attempts gives 0.
        val accuracy = if (totalAttemptedQuestions != 0) {
            ((totalCorrectAnswers + 0.5 * partiallyCorrectAnswers) * 100 / totalAttemptedQuestions).toInt()
        } else {
            0
        }

        val accuracyText = binding.root.context.getString(ResourceR.string.accuracy_percent)
            .replace("{accuracy}", accuracy.toString())
        binding.accuracyCountTv.text = accuracyText

        val speed = analysis.speed
        val speedText = binding.root.context.getString(ResourceR.string.x_speed)
            .replace("{count}", speed.toString())
        binding.speedCountTv.text = speedText

        bindRemark(accuracy)
    }

    /**
     * Thresholds are strict: 71 and above is excellent, 51 to 70 well done, 31 to 50 good, and 30
     * or less need to improve. The text colour is set and the existing background drawable is
     * tinted with the matching colour resource.
     */
    private fun bindRemark(accuracy: Int) {
        when {
            accuracy > 70 -> {
                binding.remarkTv.text = binding.root.context.getString(ResourceR.string.excellent)
                binding.remarkTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, ResourceR.color.purple_9036FE
                    )
                )
                DrawableViewUtils.applyColor(
                    itemView.context,
                    binding.remarkTv.background,
                    ResourceR.color.purple_9036FE_20op
                )
            }
            accuracy > 50 -> {
                binding.remarkTv.text = binding.root.context.getString(ResourceR.string.remark_well_done)
                binding.remarkTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, ResourceR.color.green_0F7E10
                    )
                )
                DrawableViewUtils.applyColor(
                    itemView.context,
                    binding.remarkTv.background,
                    ResourceR.color.green_0F7E10_20op
                )
            }
            accuracy > 30 -> {
                binding.remarkTv.text = binding.root.context.getString(ResourceR.string.good)
                binding.remarkTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, ResourceR.color.green_65D166
                    )
                )
                DrawableViewUtils.applyColor(
                    itemView.context,
                    binding.remarkTv.background,
                    ResourceR.color.green_65D166_20op
                )
            }
            else -> {
                binding.remarkTv.text =
                    binding.root.context.getString(ResourceR.string.remark_need_to_improve)
                binding.remarkTv.setTextColor(
                    ContextCompat.getColor(
                        itemView.context, ResourceR.color.yellow_F38E17
                    )
                )
                DrawableViewUtils.applyColor(
                    itemView.context,
                    binding.remarkTv.background,
                    ResourceR.color.yellow_F38E17_20op
                )
            }
        }
    }

    /**
     * The holder is passed along because the companion handlers need its share binding, shareText
     * and context.
     */
    private fun setClickListeners(
        analysis: DraroTo,
        testPromotionViewModel: TestPromotionViewModel
    ) {
        binding.challengeTv.setOnClickListener { view: View ->
            onShareClick(
                testPromotionViewModel,
                this,
                view
            )
        }
        binding.solutionBtn.setOnClickListener { view: View ->
            onStartTestClick(
                analysis,
                this,
                testPromotionViewModel,
                view
            )
        }
    }

    /**
     * Mirrors bindPendingResult: rank views shown, pending views hidden. reattemptBtn is left
     * alone because bindReattempt follows on every path that calls this.
     */
    private fun bindRankStats(analysis: DraroTo) {
        binding.rankOutOfTv.visibility = View.VISIBLE
        binding.remarkTv.visibility = View.VISIBLE
        binding.rankTv.visibility = View.VISIBLE
        binding.participantsTv.visibility = View.VISIBLE
        binding.flashIv.visibility = View.VISIBLE
        binding.solutionBtn.visibility = View.VISIBLE

        binding.announcementMsgTv.visibility = View.GONE
        binding.resultOutTimeHeaderTv.visibility = View.GONE
        binding.resultOutTimeTv.visibility = View.GONE
        binding.challengeTv.visibility = View.GONE

        // rankOutOfTv and participantsTv both show totalStudents, through different templates.
        binding.rankTv.text = analysis.rank.toString()
        binding.rankOutOfTv.text = binding.root.context.getString(ResourceR.string.slash_participants)
            .replace("{participants}", analysis.totalStudents.toString())

        binding.participantsTv.text = binding.root.context.getString(ResourceR.string.x_participants)
            .replace("{count}", analysis.totalStudents.toString())
    }

    /**
     * Precedence for live-module items: scholarship first, then type "TEST", then every other
     * type.
     */
    private fun bindScholarshipMessage(analysis: DraroTo) {
        if (analysis.isLiveModule) {
            binding.descriptionTv.visibility = View.VISIBLE
            if (analysis.isScholarship) {
                binding.descriptionTv.text =
                    binding.root.context.getString(ResourceR.string.thankyou_for_taking_scholarshiptest)
            } else if (analysis.type == "TEST") {
                binding.descriptionTv.text =
                    binding.root.context.getString(ResourceR.string.thankyou_for_taking_livetest)
            } else {
                binding.descriptionTv.text =
                    binding.root.context.getString(ResourceR.string.thankyou_for_taking_renrovel)
            }
        } else {
            // Non-live-module items hide the description; live-module items show it again.
            binding.descriptionTv.visibility = View.GONE
        }
    }

    /**
     * Hides reattemptBtn itself because bindReattempt is not called on the pending path.
     */
    private fun bindPendingResult(analysis: DraroTo) {
        binding.rankOutOfTv.visibility = View.GONE
        binding.remarkTv.visibility = View.GONE
        binding.rankTv.visibility = View.GONE
        binding.participantsTv.visibility = View.GONE
        binding.flashIv.visibility = View.GONE
        binding.solutionBtn.visibility = View.GONE
        binding.reattemptBtn.visibility = View.GONE

        binding.announcementMsgTv.visibility = View.VISIBLE
        binding.announcementMsgTv.text = buildRankOutText(analysis.endTime, analysis.analysisAfter)

        binding.resultOutTimeHeaderTv.visibility = View.VISIBLE
        binding.resultOutTimeTv.visibility = View.VISIBLE

        val rankOutTime: Date = DateUtils2.addDuration(
            analysis.endTime,
            analysis.analysisAfter,
            TimeUnit.MINUTES
        )

        // Ready time still ahead: the exact time is shown with the layout's gravity. Time passed
        // with no analysis: both texts switch to "announced soon" messages, centred, and the
        // header turns INVISIBLE so it keeps its space.
        if (AppUtils.compareDates(rankOutTime, Date()) == 1) {
            binding.resultOutTimeTv.text = formatResultOutTime(analysis.endTime, analysis.analysisAfter)
            // Restored because the other branch centres this view and the holder may have shown
            // that branch for an earlier item.
            binding.resultOutTimeTv.gravity = defaultResultOutTimeGravity
        } else {
            binding.announcementMsgTv.text = itemView.context.getString(ResourceR.string.will_be_announced_soon)

            binding.resultOutTimeTv.text =
                itemView.context.getString(ResourceR.string.detailed_analysis_available_soon)
            binding.resultOutTimeTv.gravity = Gravity.CENTER_HORIZONTAL
            binding.resultOutTimeHeaderTv.visibility = View.INVISIBLE
        }

        // The share button is shown only here; bindRankStats and bindUnfairAttempt both hide it.
        binding.challengeTv.visibility = View.VISIBLE
    }

    /**
     * Callers pass endTime as startTime, so the announced time is endTime plus analysisAfter.
     */
    private fun buildRankOutText(startTime: Date, durationInMinutes: Long): String =
        binding.root.context.getString(ResourceR.string.rank_out_description_text)
            .replace("{resultOutTime}", formatResultOutTime(startTime, durationInMinutes))

    /**
     * End time 18:00 plus 90 minutes gives 19:30. The time part goes through an ISO 8601 string
     * into the 12-hour formatter, and the date part is formatted from the Date directly; they fill
     * {time} and {date}.
     */
    private fun formatResultOutTime(startTime: Date, durationInMinutes: Long): String {
        val resultOutTime = DateUtils2.addDuration(startTime, durationInMinutes, TimeUnit.MINUTES)
        val strTime = AppUtils.formatIso8601WithColon(resultOutTime)
        val formattedTime = DateUtils2.formatTime12h(strTime)
        val formattedDate = DateUtils2.formatDateTime(resultOutTime)

        return binding.root.context.getString(ResourceR.string.time_on_date)
            .replace("{time}", formattedTime)
            .replace("{date}", formattedDate)
    }

    /**
     * Runs after every other helper for outlier items. rankTv becomes INVISIBLE and 1dp wide, so
     * it keeps a near-zero slot. The remark is moved, enlarged and coloured red to read as a
     * withheld rank.
     */
    private fun bindUnfairAttempt(analysis: DraroTo) {
        binding.rankOutOfTv.visibility = View.GONE
        binding.remarkTv.visibility = View.VISIBLE
        binding.rankTv.visibility = View.INVISIBLE
        binding.participantsTv.visibility = View.VISIBLE
        binding.flashIv.visibility = View.VISIBLE
        binding.announcementMsgTv.visibility = View.GONE
        binding.challengeTv.visibility = View.GONE

        binding.rankTv.width = UiUtils.dpToPxStatic(1)

        val params = binding.remarkTv.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = UiUtils.dpToPxStatic(0)
        params.bottomMargin = UiUtils.dpToPxStatic(45)
        binding.remarkTv.layoutParams = params

        binding.remarkTv.text = itemView.context.getString(ResourceR.string.rank_withheld)
        // The single-argument textSize setter takes sp, so this is 14sp.
        binding.remarkTv.textSize = 14f

        binding.remarkTv.setTextColor(ContextCompat.getColor(itemView.context, ResourceR.color.red))
        DrawableViewUtils.applyColor(
            itemView.context,
            binding.remarkTv.background,
            ResourceR.color.light_red
        )

        binding.flashIv.setImageDrawable(
            itemView.context.getDrawable(ResourceR.drawable.ic_warning_red)

        )

        // The text appearance replaces colour, size and typeface, which is why resetUnfairAttempt
        // restores exactly those three from the defaults.
        TextViewCompat.setTextAppearance(
            binding.participantsTv,
            ResourceR.style.Body1SecondaryLeft
        )
        binding.participantsTv.text = itemView.context.getString(ResourceR.string.unfair_attempt)
    }

    /**
     * Only undoes the layout, size, icon and typeface changes. Visibility and texts need no reset
     * because the other helpers set them on every bind.
     */
    private fun resetUnfairAttempt() {
        binding.rankTv.minWidth = defaultRankMinWidth
        binding.rankTv.maxWidth = defaultRankMaxWidth
        val params = binding.remarkTv.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = defaultRemarkMarginStart
        params.bottomMargin = defaultRemarkBottomMargin
        binding.remarkTv.layoutParams = params
        binding.remarkTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultRemarkTextSize)
        binding.flashIv.setImageDrawable(defaultFlashDrawable)
        binding.participantsTv.setTextColor(defaultParticipantsColors)
        binding.participantsTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultParticipantsTextSize)
        binding.participantsTv.typeface = defaultParticipantsTypeface
    }

    /**
     * Skipped is derived rather than read from the skipped field. With 25 total, 10 correct, 5
     * wrong and 2 partial, it shows 8.
     */
    private fun bindQuestionCounts(draroTo: DraroTo) {
        binding.incorrectCountTv.text = draroTo.wrong.toString()
        binding.correctCountTv.text = draroTo.correct.toString()
        binding.skippedCountTv.text =
            (draroTo.totalQues - draroTo.correct - draroTo.wrong - draroTo.partial).toString()

        // The partial row appears only for a positive count and is hidden again for recycled rows
        // with none.
        if (draroTo.partial > 0) {
            binding.partialInfoLl.visibility = View.VISIBLE
            binding.partialCorrectCountTv.text = draroTo.partial.toString()
        } else {
            binding.partialInfoLl.visibility = View.GONE
        }
    }

    private fun bindReattempt(
        draroTo: DraroTo,
        itemActionHandler: ReattemptTestClickInterface
    ) {
        // When not reattemptable the button is hidden and its listener is not replaced.
        if (draroTo.isReattemptable) {
            bindReattemptLabel(draroTo)
            setReattemptClick(draroTo, itemActionHandler)
            binding.reattemptBtn.visibility = View.VISIBLE
        } else {
            binding.reattemptBtn.visibility = View.GONE
        }
    }

    private fun setReattemptClick(
        draroTo: DraroTo,
        itemActionHandler: ReattemptTestClickInterface
    ) {
        binding.reattemptBtn.setOnClickListener { view: View ->
            onReattemptClick(
                itemActionHandler,
                draroTo,
                view
            )
        }
    }

    private fun bindReattemptLabel(draroTo: DraroTo) {
        // "Resume" needs at least one finished attempt and the resumable flag; otherwise the label
        // is "Reattempt". These strings come from the module's R, not ResourceR.
        if (draroTo.attemptsCompleted > 0 && draroTo.isResumableForNextAttempt) {
            binding.reattemptBtn.text = itemView.context.getString(R.string.resume)
        } else {
            binding.reattemptBtn.text = itemView.context.getString(R.string.reattempt)
        }
    }

    private fun bindScholarshipBackground(analysis: DraroTo) {
        // Non-scholarship items get the layout's original background back.
        if (analysis.isScholarship) {
            binding.rootLayout.setBackgroundResource(ResourceR.drawable.purple_gradient_bg)
        } else {
            binding.rootLayout.background = defaultRootBackground
        }
    }

    /**
     * Notified after the WhatsApp report card tap, once the promotion has been opened.
     */
    interface ItemClickListener {
        fun onClick()
    }

    /**
     * Holds inflation and the click handlers; the handlers take the holder explicitly instead of
     * capturing it.
     */
    companion object Factory {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup): DraroToViewHolder {
            val binding = 
                DataBindingUtil.inflate<ResultRankBinding>(inflater, layoutId, viewGroup, false)
            return DraroToViewHolder(binding)
        }

        /**
         * Exposes the same layout resource that create inflates.
         */
        val layoutId: Int
            get() = LAYOUT_RES_ID

        private val LAYOUT_RES_ID = R.layout.item_mini_analysis
        private fun onShareClick(
            testPromotionViewModel: TestPromotionViewModel,
            holder: DraroToViewHolder,
            view: View
        ) {
            // Shows the banner, then captures the hidden share card. The context must be a
            // BaseActivity, or the cast below throws.
            testPromotionViewModel.showBanner()
            val screenshotOfCard =
                ShareUtils.captureViewBitmap(holder.shareBinding.root)
            ShareUtils.shareImage(
                holder.binding.root.context,
                screenshotOfCard,
                holder.shareText,
                "",
                holder.binding.root.context.getString(ResourceR.string.share_with_friends),
                2,
                holder.binding.root.context as BaseActivity
            )
        }

        private fun onStartTestClick(
            draroTo: DraroTo,
            holder: DraroToViewHolder,
            testPromotionViewModel: TestPromotionViewModel,
            view: View
        ) {
            // "TEST" emits the context, test id and analysis-activity target through
            // BaseTestSeriesModule. "QUIZ" shows the view model's popup. Any other type does
            // nothing.
            if (draroTo.type == "TEST") {
                BaseTestSeriesModule.emitTriple(
                    Triple(
                        holder.binding.root.context,
                        draroTo.tid,
                        BaseTestSeriesModule.ActivityTarget.START_TEST_ANALYSIS_ACTIVITY
                    )
                )
            } else if (draroTo.type == "QUIZ") {
                testPromotionViewModel.showPopup()
            }
        }

        private fun onReattemptClick(
            itemActionHandler: ReattemptTestClickInterface,
            draroTo: DraroTo,
            view: View
        ) {
            // Forwards the item's attempt and pitch fields; the third argument is always false and
            // the last is always an empty string.
            itemActionHandler.onReattemptClicked(
                draroTo.name,
                draroTo.tid,
                false,
                draroTo.attemptsCompleted,
                draroTo.maxAllowedAttempts,
                draroTo.isResumableForNextAttempt,
                draroTo.preventStartTestPopupDataForReattempt,
                draroTo.showPassPitch,
                draroTo.showProPitch,
                ""
            )
        }
    }
}
