/*
 * Binds one previous-year-paper test card in a RecyclerView. bind stores the selected year index
 * and, for a non-null test, bindTest fills the title, status label, badges, language summary,
 * score bar, reattempt controls and click handlers in a fixed order. buildStatusLabel is the hub:
 * it turns the server status plus PDF and test availability into a localized label, and that label
 * then decides the info text, the progress bar and which action handleTestClick takes. A click
 * passes a lock check and mobile verification, then launches an attempt, opens results analysis,
 * shows a blocking popup or opens a PDF, and the optional view model is told the adapter position
 * and test id. AppPrefs supplies theme, category, pass and subscription state and verification
 * status at bind and click time.
 */
package app.pyp.cards

import android.content.Context
import android.net.Uri
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.ui.activities.BaseActivity
import com.dornerio.tbapp.base.utils.NumberFormatUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.base_test_series.testSeries.fragments.PreventStartTestDialogFragment
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.bundles.PDFViewerActivityBundle
import com.dornerio.tbapp.models.bundles.TalneVikBottomSheetBundle
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse.Data.YearWiseTest
import com.dornerio.tbapp.models.tests.PreventStartTestPopupData
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.test.analysis2.TestAnalysis2Activity
import com.dornerio.testapp.mobileverification.MobileVerificationUtil
import app.search.EventWrapper
import app.paging.ActivityUtils
import com.dornerio.tbapp.base.clickListeners.ReattemptTestClickInterface
import app.helper.TestSeriesCtaHelper
import de.greenrobot.event.EventBus
import app.layouts.DashboardBinding
import analysis.holders.BaseTestSeriesModule
import app.prefs.AppPrefs
import ralbedor.RalbeDorViewModel
import app.testattempt.TestAttemptLauncher
import app.testattempt.TestAttemptStartParams
import app.test.TestModule
import app.testseries.binding.CustomTagsBaseBinding
import app.course.progress.GoalPassUtils

/**
 * context is used for strings, drawables, toasts and launches; listener is the optional view model
 * that receives the selected year and test id on clicks.
 */
class PypTargetViewHolder(
    private val context: Context,
    val binding: DashboardBinding,
    private val listener: RalbeDorViewModel?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Year index from the last bind; click handlers read it later when reporting the selection to
     * the view model.
     */
    private var selectedIndex: Int? = 0
    /**
     * Resource id of the info template last chosen by buildTestInfo, which is the only place that
     * writes it.
     */
    private var lastStringResId = -1

    /**
     * selectedIndex is stored even when test is null, but a null test touches no view, so the card
     * keeps whatever the previous binding set.
     */
    fun bind(
        test: YearWiseTest.Test?,
        selectedIndex: Int? = 0,
        lifecycle: LifecycleOwner,
        type: String? = null,
        isIndividual: Boolean = false,
        source: String? = null,
        index: String? = null,
        itemActionHandler: ReattemptTestClickInterface? = null,
        from: String
    ) {
        this.selectedIndex = selectedIndex
        if (test != null) {
            bindTest(
                test = test,
                lifecycle = lifecycle,
                type = type,
                isIndividual = isIndividual,
                source = source,
                index = index,
                itemActionHandler = itemActionHandler,
                from = from
            )
        }
    }

    private fun bindTest(
        test: YearWiseTest.Test,
        lifecycle: LifecycleOwner,
        type: String?,
        isIndividual: Boolean,
        source: String?,
        index: String?,
        itemActionHandler: ReattemptTestClickInterface?,
        from:String
    ) {
        binding.tenthTextView.text = test.title

        // Order matters: bindStatus, bindTestDetails and bindActionButton all call
        // buildStatusLabel, which sets twelfthTextView visibility as a side effect.
        // bindActionButton runs last, so its choice for the info line and its container is the one
        // that stays.
        bindStatus(test)
        bindTestDetails(test)
        setClickListeners(test, lifecycle, type, isIndividual, source, index,from)
        bindReattempt(test, itemActionHandler)
        bindActionButton(test)


    }

    /**
     * Shows the info line only for unlocked tests with non-blank info; tapping it toasts rank over
     * total attempts, e.g. "12/340".
     */
    private fun bindActionButton(test: YearWiseTest.Test) {
        val info = buildTestInfo(buildStatusLabel(test), test)
        if (!test.isLocked() && info != null && !info.isBlank() && info.length > 0) {
            binding.constraintLayout.visibility = View.VISIBLE
            binding.twelfthTextView.visibility = View.VISIBLE
            binding.twelfthTextView.text = info
            binding.twelfthTextView.setOnClickListener {
                ToastUtils.showShortToast(
                    context,  "${test.userRank}/${test.totalAttempts}"
                )
            }

        } else {
            binding.constraintLayout.visibility = View.GONE
            binding.twelfthTextView.visibility = View.GONE
        }
    }

    /**
     * Reattempt text and icon show only when the test is marked reattemptable and its current time
     * lies inside the availability window; a null test hides both.
     */
    private fun bindReattempt(
        test: YearWiseTest.Test?,
        listener: ReattemptTestClickInterface?
    ) {
        if (test != null) {
            val show =
                test.isReattemptable == true && isWithinAvailability(test)

            if (show) {
                setReattemptText(test)
                setReattemptClickListeners(test, listener)

                binding.seventhTextView.visibility = View.VISIBLE
                binding.secondImageView.visibility = View.VISIBLE
            } else {
                binding.seventhTextView.visibility = View.GONE
                binding.secondImageView.visibility = View.GONE
            }
        } else {
            binding.seventhTextView.visibility = View.GONE
            binding.secondImageView.visibility = View.GONE
        }
    }

    /**
     * Text and icon share one action, so either tap reports the same reattempt.
     */
    private fun setReattemptClickListeners(
        test: YearWiseTest.Test,
        listener: ReattemptTestClickInterface?
    ) {
        binding.seventhTextView.setOnClickListener {
            dispatchTestAction(test, listener)
        }

        binding.secondImageView.setOnClickListener {
            dispatchTestAction(test, listener)
        }
    }

    /**
     * Shows Resume when at least one attempt is done and the next attempt can resume, e.g.
     * attemptsCompleted 1 with isResumableForNextAttempt true; attemptsCompleted 0 always gives
     * Reattempt.
     */
    private fun setReattemptText(test: YearWiseTest.Test?) {
        test?.apply {
            if (attemptsCompleted > 0 && isResumableForNextAttempt) {
                binding.seventhTextView.text = "Resume"
            } else {
                binding.seventhTextView.text = "Reattempt"
            }
        }
    }

    /**
     * Makes the details row visible and hides the language popup, so a recycled card does not open
     * with that popup left from another test.
     */
    private fun bindTestDetails(test: YearWiseTest.Test) {
        binding.fourthConstraintLayout.visibility = View.VISIBLE
        binding.secondLinearLayout.visibility = View.GONE
        bindBadges(test)
        bindDescription(test)
        bindLanguages(test)
        bindProgress(test)
    }

    /**
     * The free badge follows isFree, where only an explicit true shows it; bindTalneVikBadge may
     * hide it again afterwards.
     */
    private fun bindBadges(test: YearWiseTest.Test?) {
        if (test?.isFree == true){
            binding.textView.visibility = View.VISIBLE
        }else{
            binding.textView.visibility = View.GONE

        }
        bindTalneVikBadge(test)
        if (test?.isPdfAvailable == true){
            binding.fourthTextView.visibility = View.VISIBLE
        }else{
            binding.fourthTextView.visibility = View.GONE

        }

        // Cleared at once so a recycled card does not show the previous test's tags until the
        // posted block runs.
        binding.linearLayout.removeAllViews()

        // Posted because both widths are known only after layout. The block clears again because
        // an earlier posted block for this same view may already have added tags.
        binding.linearLayout.post {
            binding.linearLayout.removeAllViews()
            val width1 = binding.fourthLinearLayout.width
            val width2 = binding.thirdConstraintLayout.width
            // Room for tags is the width of thirdConstraintLayout minus that of
            // fourthLinearLayout.
            var spaceAvail = width2 - width1

            test?.labelTags?.forEach {
                val customTagBinding: CustomTagsBaseBinding = androidx.databinding.DataBindingUtil.inflate(
                    LayoutInflater.from(itemView.context),
                    com.dornerio.tbapp.base_test_series_module.R.layout.custom_tag,
                    binding.linearLayout,
                    false
                )

                customTagBinding.customTagsTv.text = it?.title

                // Each tag is charged 300 px before the check. With 800 px of room the first two
                // tags fit (500, then 200 left), and the third and every later one (-100 and
                // below) are dropped. Tags are inflated even when not added.
                spaceAvail -= 300

                if (spaceAvail > 0)
                    binding.linearLayout.addView(customTagBinding.root)
            }
        }
    }

    /**
     * The description icon appears only for a non-empty description and opens the description
     * popup on a debounced tap.
     */
    private fun bindDescription(test: YearWiseTest.Test) {
        val desc = test.description
        if (!desc.isNullOrEmpty()) {
            binding.ninthTextView.visibility = View.VISIBLE
            binding.ninthTextView.setOnDebouncedClickListener {
                showDescriptionInfo(test)
            }
        } else {
            binding.ninthTextView.visibility = View.GONE
        }
    }

    private fun bindLanguages(
        test: YearWiseTest.Test,
    ) {
        // The language line is hidden only when both the test and PDF language lists are null or
        // empty.
        if (test.languages.isNullOrEmpty() && test.pdfLanguages.isNullOrEmpty()) {
            binding.thirdTextView.visibility = View.GONE
            return
        }

        binding.thirdTextView.visibility = View.VISIBLE
        val summary = buildLanguageSummary(test)
        binding.thirdTextView.text = summary
        binding.thirdTextView.setOnDebouncedClickListener {
            showLanguageInfo(test)
        }
    }

    /**
     * The bar shows only for completed tests, whose label equals View results; any other status
     * hides both the bar and the cut-off marker.
     */
    private fun bindProgress(test: YearWiseTest.Test) {
        val statusText = buildStatusLabel(test)
        if (statusText == context.getString(viewResultsStringId)) {
            // Missing marks count as 0, and total marks are truncated to an Int for the bar
            // maximum.
            val marksOfUser = test.marksOfUser?.toDouble() ?: 0.0
            val totalMarks = test.totalMark?.toInt() ?: 0
            // The cut-off is matched on the saved user category, or on General when none is
            // stored.
            val userCategory = AppPrefs.category ?: "General"
            val cutOff = test.cutOffs?.overAll?.cutOffs?.find { it?.category == userCategory }

            // Drawable choice is layered. Green by theme comes first, yellow replaces it when
            // marks fall below the category's lower bound, and faint red replaces it when marks
            // are negative. Example: lowerBound "50.5" truncates to 50, so 45 marks gives yellow
            // and 50 marks stays green.
            binding.progressBar.progressDrawable = if (AppPrefs.theme == 1) {
                ContextCompat.getDrawable(context, R.drawable.greenprogress_dark)
            } else {
                ContextCompat.getDrawable(context, R.drawable.greenprogress_light)
            }

            // The cut-off marker starts hidden and is shown only through bindCutOff.
            binding.view.visibility = View.GONE
            cutOff?.let {
                if (marksOfUser < (it.lowerBound?.toFloat()?.toInt() ?: 0)) {
                    binding.progressBar.progressDrawable = if (AppPrefs.theme == 1) {
                        ContextCompat.getDrawable(context, R.drawable.progress_bar_line_yellow_dark)
                    } else {
                        ContextCompat.getDrawable(context, R.drawable.progress_bar_line_yellow_light)
                    }
                }

                // bindCutOff posts its width calculation, so it reads the max set a few lines
                // below even though it is called first.
                bindCutOff(test, it)
            }

            if (marksOfUser < 0) {
                binding.progressBar.progressDrawable =
                    ContextCompat.getDrawable(context, R.drawable.bg_rounded_border_light_red_5dp)

                // Alpha 50 out of 255 keeps the red background faint.
                binding.progressBar.progressDrawable.alpha = 50
            }

            binding.progressBar.max = totalMarks
            // Progress is the truncated score, e.g. 45.75 of 100 shows as 45.
            binding.progressBar.progress = marksOfUser.toInt()
            binding.progressBar.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.view.visibility = View.GONE
        }
    }


    private fun setClickListeners(
        test: YearWiseTest.Test,
        lifecycle: LifecycleOwner,
        type: String?,
        isIndividual: Boolean,
        source: String?,
        index: String?,
        from:String
    ) {
        itemView.setOnClickListener {

            // Branches are checked in order. A locked test that is available opens the pass upsell
            // sheet. Otherwise a verified mobile number goes straight to handleTestClick, and any
            // other case runs the verification dialog first. A locked test that is not available
            // therefore reaches the second or third branch.
            when {
                //pass Pro vs non pass pro
                test.isLocked() && test.isTestAvailable == true -> {

                    val data = TalneVikBottomSheetBundle(
                        "",
                        "$from-PYP",
                        "UnlockTest",
                        "pass_pro_ui_pro_only"
                    )
                    BaseTestSeriesModule.emitTriple(
                        Triple(
                            context,
                            data,
                            BaseTestSeriesModule.ActivityTarget.START_PASS_PRO_BOTTOM_SHEET
                        )
                    )
                }
                // Arguments fill handleTestClick's parameters by position, so its type parameter
                // receives source and its source parameter receives index.
                AppPrefs.hasMobileVerified -> handleTestClick(test, isIndividual, source, index)
                else -> {
                    MobileVerificationUtil.buildAndShowDialog(
                        itemView.context,
                        lifecycle.lifecycle,
                        ActivityUtils.fromViewHolder(this@PypTargetViewHolder),
                        false,
                        true,
                        true,
                        object : MobileVerificationUtil.MobileVerificationCallback {
                            // After successful verification the click proceeds without the
                            // individual flag or screen names; a failed verification does nothing.
                            override fun onResult(success: Boolean) {
                                if (success) {
                                    handleTestClick(test, false, null, null)
                                }
                            }
                        }
                    )
                }
            }

            // The click event is posted on every tap, whichever branch ran. It is tagged as a
            // search click when the card comes from All Search.
            if(type == "All Search") {
                EventBus.getDefault().post(EventWrapper(test, "search"))
            } else {
                EventBus.getDefault().post(EventWrapper(test, "search_pyp_click"))
            }
        }


        // The main button reuses the card's own click handler, because binding.root is the
        // holder's itemView.
        binding.secondMaterialButton.setOnDebouncedClickListener {
            binding.root.performClick()
        }

        // The PDF button opens the viewer directly, skipping the lock and verification checks.
        binding.materialButton.setOnDebouncedClickListener {
            openPdfViewer(test)
        }

    }

    private fun bindStatus(test: YearWiseTest.Test) {
        val status = buildStatusLabel(test)
        // Locked tests show the unlock label and hide the info row whatever their status.
        if (test.isLocked()) {
            binding.eleventhTextView.text = context.getString(unlockTestStringId)
            binding.constraintLayout.visibility = View.GONE
        }else{
            binding.eleventhTextView.text = status
            val info = buildTestInfo(status, test)
            if (info != null && !info.isBlank() && info.length > 0) {
                binding.constraintLayout.visibility = View.VISIBLE
                binding.twelfthTextView.visibility = View.VISIBLE
                binding.twelfthTextView.text = info

                binding.twelfthTextView.setOnClickListener {
                    ToastUtils.showShortToast(
                        context, "${test.userRank}/${test.totalAttempts}"
                    )
                }

            } else {
                binding.constraintLayout.visibility = View.GONE
                binding.twelfthTextView.visibility = View.GONE
            }
        }
        // The main button mirrors the status label, including the unlock label.
        binding.secondMaterialButton.text = binding.eleventhTextView.text

        // Hidden when the test is explicitly unavailable or the label is the download-PDF label; a
        // null availability counts as available.
        if ((test.isTestAvailable != false) && binding.secondMaterialButton.text != context.getString(R.string.download_pdf))
            binding.secondMaterialButton.visibility = View.VISIBLE
        else
            binding.secondMaterialButton.visibility = View.GONE

        // Only an explicit false hides the PDF button; null shows it.
        if (test.isPdfAvailable == false) {
            binding.materialButton.visibility = View.GONE
            binding.materialButton.text = context.getString(R.string.download_pdf)
        } else {
            binding.materialButton.visibility = View.VISIBLE
        }
    }

    /**
     * Lists at most two languages, each preceded by a space or a comma, then counts the rest.
     * Example: English, Hindi, Tamil gives " English, Hindi +1 more". PDF languages are used only
     * for PDF-only tests.
     */
    private fun buildLanguageSummary(test: YearWiseTest.Test): String {
        var summary = ""
        var count = 0

        val (list, totalCount) = if (test.isPdfAvailable == true && test.isTestAvailable == false) {
            test.pdfLanguages to (test.pdfLanguages?.size ?: 0)
        } else {
            test.languages to (test.languages?.size ?: 0)
        }

        list?.forEach {
            if (count < 2) {
                summary += if (count == 0) " $it" else ", $it"
                count++
            }
        }

        if (totalCount > 2) {
            summary += " +${totalCount - 2} more"
        }

        return summary
    }

    /**
     * Hides the description popup first so only one popup is visible at a time.
     */
    private fun showLanguageInfo(test: YearWiseTest.Test) {
        binding.thirdLinearLayout.visibility = View.GONE

        val sampleText = if (test.isPdfAvailable == true && test.isTestAvailable == false) {
            var text = "• Pdf : "
            test.pdfLanguages?.forEach { text += "$it, " }
            // Dropping the last two characters removes the ", " after the final language.
            text.subSequence(0, text.length - 2).toString()
        } else {
            var text = "• Tests : "
            test.languages?.forEach { text += "$it, " }
            var result = text.subSequence(0, text.length - 2).toString()

            // For tests, PDF languages are appended on a second line whenever that list is
            // non-null, even when it is empty.
            test.pdfLanguages?.let {
                var pdfText = "• Pdf : "
                it.forEach { lang -> pdfText += "$lang, " }
                val pdfResult = pdfText.subSequence(0, pdfText.length - 2).toString()
                result += "\n$pdfResult"
            }
            result
        }

        binding.secondTextView.text = sampleText
        binding.secondLinearLayout.visibility = View.VISIBLE

        // Layout params adjustment
        val params = binding.secondLinearLayout.layoutParams as ConstraintLayout.LayoutParams
        // Indents the popup 50 dp when the description icon sits beside it, and 0 dp otherwise.
        if (test.description.isNullOrEmpty()) params.marginStart = GoalPassUtils.dpToPx(0)
        else params.marginStart = GoalPassUtils.dpToPx(50)
        binding.secondLinearLayout.layoutParams = params

        // Hide footer after 5 seconds
        binding.secondLinearLayout.postDelayed({
            binding.secondLinearLayout.visibility = View.GONE
        }, 5000L)
    }

    /**
     * Mirror of showLanguageInfo: hides the language popup, shows the bulleted description and
     * hides itself after five seconds.
     */
    private fun showDescriptionInfo(test: YearWiseTest.Test) {
        binding.secondLinearLayout.visibility = View.GONE
        binding.eighthTextView.text = "• ${test.description}"
        binding.thirdLinearLayout.visibility = View.VISIBLE

        // Hide actionsLayout after 5 seconds
        binding.thirdLinearLayout.postDelayed({
            binding.thirdLinearLayout.visibility = View.GONE
        }, 5000L)
    }

    /**
     * Acts on the status label rather than the raw status, so the companion's strings must match
     * those buildStatusLabel produces. An unlock, open-target or empty label matches no branch,
     * and only the view model updates run.
     */
    private fun handleTestClick(
        test: YearWiseTest.Test,
        isIndividual: Boolean,
        type: String?,
        source: String?
    ) {
        val status = buildStatusLabel(test)
        val testId = test.id
        val isPdfAvailable = test.isPdfAvailable
        val canUnlockTest = test.canUnlockTest
        // test.pdf doubles as the PDF id for the attempt and as the path for the analysis screen.
        val languages = test.pdf
        val categoryName = test.target?.firstOrNull()?.title.orEmpty()

        // The view model gets the adapter position, selected year and test id before any
        // navigation.
        listener?.setSelectedYear(bindingAdapterPosition, selectedIndex)
        listener?.setTestId(testId)


        when (status) {
            // Start and resume build the same parameters, passing both prevent-start popups; a
            // null id launches nothing.
            context.getString(startTestStringId) -> testId?.let { id ->
                TestAttemptLauncher.startTestAttempt(
                    context = context,
                    TestAttemptStartParams(
                        testId = id,
                        shouldFetchRanks = true,
                        isPdfAvailable = isPdfAvailable ?: false,
                        testName = test.title.orEmpty(),
                        category = categoryName,
                        examScreen = type.orEmpty(),
                        fromScreen = source.orEmpty(),
                        pdfId = languages.orEmpty(),
                        isFromPyp = isIndividual,
                        popupData = test.preventStartTestPopupData,
                        popupData1 = test.preventStartTestPopupDataForReattempt,
                        isFree = test.isFree == true,
                        isPypAccessible = canUnlockTest ?: false
                    )
                )
            }

            context.getString(resumeTestStringId) -> testId?.let { id ->
                TestAttemptLauncher.startTestAttempt(
                    context = context,
                    TestAttemptStartParams(
                        testId = id,
                        shouldFetchRanks = true,
                        isPdfAvailable = isPdfAvailable ?: false,
                        testName = test.title.orEmpty(),
                        category = categoryName,
                        examScreen = type.orEmpty(),
                        fromScreen = source.orEmpty(),
                        pdfId = languages.orEmpty(),
                        isFromPyp = isIndividual,
                        isFree = test.isFree == true,
                        popupData = test.preventStartTestPopupData,
                        popupData1 = test.preventStartTestPopupDataForReattempt,
                        isPypAccessible = canUnlockTest ?: false
                    )
                )
            }

            // For results, a non-empty prevent-start popup takes precedence over the reattempt
            // popup, and either one stops analysis from opening.
            context.getString(viewResultsStringId) -> test.id?.let { id ->
                when {
                    UiUtils.hasPopupContent(test.preventStartTestPopupData) -> test.preventStartTestPopupData?.let {
                        showPreventStartDialog(
                            context,
                            it
                        )
                    }

                    UiUtils.hasPopupContent(test.preventStartTestPopupDataForReattempt) -> test.preventStartTestPopupDataForReattempt?.let {
                        showPreventStartDialog(
                            context,
                            it
                        )
                    }

                    else -> {
                        // A missing PDF is passed to the analysis screen as an empty string.
                        if (languages == null) {
                            TestAnalysis2Activity.startWithPdf(context, id, "")
                        } else {
                            TestAnalysis2Activity.startWithPdf(context, id, languages)
                        }

                    }
                }
            }

            // Downloading checks the same two popups in the same order before opening the viewer.
            context.getString(downloadPdfStringId) -> {
                when {
                    UiUtils.hasPopupContent(test.preventStartTestPopupData) -> test.preventStartTestPopupData?.let {
                        showPreventStartDialog(
                            context,
                            it
                        )
                    }

                    UiUtils.hasPopupContent(test.preventStartTestPopupDataForReattempt) -> test.preventStartTestPopupDataForReattempt?.let {
                        showPreventStartDialog(
                            context,
                            it
                        )
                    }

                    else -> {
                        openPdfViewer(test)
                    }
                }
            }

        }

    }

    /**
     * Empty or unattempted status gives Start test, resumable gives Resume test, completed gives
     * View results and open_target gives Open target. Empty, unattempted and open_target switch to
     * Download PDF when only a PDF is offered. Matching is case-sensitive, and any other value,
     * null included, returns an empty string. The method also sets twelfthTextView visibility,
     * using INVISIBLE in the PDF-only case so the row keeps its space.
     */
    private fun buildStatusLabel(test: YearWiseTest.Test): String {
        var _status = ""

        when {
            test.status.equals("", ignoreCase = false) -> {
                if (test.isPdfAvailable == true && test.isTestAvailable == false) {
                    binding.twelfthTextView.visibility = View.INVISIBLE
                    _status = context.getString(downloadPdfStringId)
                } else {
                    binding.twelfthTextView.visibility = View.VISIBLE
                    _status = context.getString(startTestStringId)
                }
            }

            test.status.equals("unattempted", ignoreCase = false) -> {
                if (test.isPdfAvailable == true && test.isTestAvailable == false) {
                    binding.twelfthTextView.visibility = View.INVISIBLE
                    _status = context.getString(downloadPdfStringId)
                } else {
                    binding.twelfthTextView.visibility = View.VISIBLE
                    _status = context.getString(startTestStringId)
                }
            }

            test.status.equals("resumable", ignoreCase = false) -> {
                binding.twelfthTextView.visibility = View.VISIBLE
                _status = context.getString(resumeTestStringId)
            }

            test.status.equals("completed", ignoreCase = false) -> {
                binding.twelfthTextView.visibility = View.VISIBLE
                _status = context.getString(viewResultsStringId)
            }

            test.status.equals("open_target", ignoreCase = false) -> {
                if (test.isPdfAvailable == true && test.isTestAvailable == false) {
                    binding.twelfthTextView.visibility = View.INVISIBLE
                    _status = context.getString(downloadPdfStringId)
                } else {
                    binding.twelfthTextView.visibility = View.VISIBLE
                    _status = context.getString(openTargetStringId)
                }
            }
        }
        return _status
    }

    /**
     * Does nothing when the test has no pdf. Otherwise it posts the context and a bundle whose
     * absolutePath is test.pdf to the test module channel, with the other fields left empty.
     */
    private fun openPdfViewer(test: YearWiseTest.Test) {
        test.pdf?.let {
            val bundle = PDFViewerActivityBundle(
                rId = "",
                uri = Uri.EMPTY,
                pdfName = "",
                openingFromSelectPage = false,
                courseId = "",
                courseName = "",
                absolutePath = it
            )
            TestModule.postTestChannelData(
                Pair(
                    context,
                    bundle
                )
            )
        }
    }

    private fun buildTestInfo(
        statusText: String,
        test: YearWiseTest.Test
    ): String {
        return when {
            statusText == context.getString(viewResultsStringId) -> {

                // Rank and attempt count pass through formatIfZero before filling the attempted
                // template, together with score and total marks.
                val rank = NumberFormatUtils.formatIfZero(test.userRank)
                val totalAttempted = NumberFormatUtils.formatIfZero(test.totalAttempts)

                lastStringResId = R.string.testInfo_attempted
                context.getString(lastStringResId)
                    .replace("{marksScored}", test.marksOfUser.toString())
                    .replace("{totalMarks}", test.totalMark.toString())
                    .replace("{totalAttempts}", totalAttempted)
                    .replace("{rank}", rank)

            }

            (test.questionCount == null || test.questionCount != 0) &&
                    (test.duration == null || test.duration != 0) -> {

                // Reached when neither question count nor duration is exactly 0; a null value
                // passes and is written as "null". Example: 100 questions, 60 minutes and 200
                // marks fill {totalQs}, {minutes} and {totalMarks}. A count of 0 yields an empty
                // string, which hides the info row.
                lastStringResId = R.string.testInfo_unattempted
                context.getString(lastStringResId)
                    .replace("{totalQs}", test.questionCount.toString())
                    .replace("{minutes}", test.duration.toString())
                    .replace("{totalMarks}", test.totalMark.toString())


            }

            else -> {
                ""
            }
        }
    }


    /**
     * Example: a non-free test with a goalSubs option whose id is an active subscription is
     * unlocked. One with only a talneVik option stays locked while that pass is invalid, unless
     * hasAccess is true. A "Free" option unlocks on its own.
     */
    private fun YearWiseTest.Test.isLocked(): Boolean {
        val isTalneVikValid = AppPrefs.isTalneVikValid
        val isTalneVikActive = AppPrefs.isPassActive
        val userEligibleForFreeCart = this.isFree ?: false
        // locked unless the test is free or one of its purchase options is unlocked for the user
        var isLocked = !userEligibleForFreeCart

        this.purchaseInfo?.forEach { info ->
            if (info != null) {
                if ((info.type == "talneVik" && isTalneVikValid) ||
                    (info.type == "globalPass" && isTalneVikActive) ||
                    info.type == "Free" ||
                    this.isFree == true ||
                    (info.type == "goalSubs" && AppPrefs.isGoalSubActive(info.id))
                ) {
                    isLocked = false
                }
            }
        }


        if (this.hasAccess == true) {
            isLocked = false
        }
        return isLocked
    }

    private fun dispatchTestAction(
        test: YearWiseTest.Test?,
        listener: ReattemptTestClickInterface?
    ) {
        var isTalneVikType = false
        var isTalneVikGlobalType = false

        // The flags record whether any reattempt purchase option is talneVik or globalPass; both
        // go to the listener.
        test?.reattemptPurchaseInfo?.let { info ->
            for (value in info) {
                when (value?.type) {
                    "talneVik" -> isTalneVikType = true
                    "globalPass" -> isTalneVikGlobalType = true
                }
            }
        }

        // this.listener is the view model, distinct from the click interface passed in as
        // listener.
        this.listener?.setSelectedYear(bindingAdapterPosition, selectedIndex)

        test?.let {
            val id = it.id
            val isQuiz = it.isQuiz
            if (id != null && isQuiz != null) {
                val _isQuiz = isQuiz
                val startPageTitle = it.title
                val startPageUrl = it.pdf

                // The callback fires only when id, isQuiz, title and pdf are all non-null, and the
                // quiz flag is passed negated.
                if (startPageTitle != null && startPageUrl != null) {
                    listener?.onReattemptClicked(
                        startPageTitle, id, !_isQuiz, it.attemptsCompleted, it.maxAllowedAttempts, it.isResumableForNextAttempt, it.preventStartTestPopupDataForReattempt, isTalneVikGlobalType, isTalneVikType, startPageUrl
                    )
                }
            }
        }
    }

    /**
     * The dialog shows only when the context is a BaseActivity; any other context returns without
     * one.
     */
    private fun showPreventStartDialog(
        context: Context,
        data: PreventStartTestPopupData
    ) {
        PreventStartTestDialogFragment.newInstance(data)
            .show((context as? BaseActivity)?.supportFragmentManager ?: return, "PreventStartTestDialogFragment")
    }

    /**
     * True when availFrom <= now <= availTill, with both ends inclusive and now taken from the
     * test's curTime. Example: now 10:00, from 09:00 and till 10:00 gives true; till 09:59 gives
     * false.
     */
    private fun isWithinAvailability(test: YearWiseTest.Test?): Boolean {
        val now = AppUtils.parseServerTime(test?.curTime)
        val availTill = AppUtils.parseServerTime(test?.availTill)
        val availFrom = AppUtils.parseServerTime(test?.availFrom)

        return !now.after(availTill) && !now.before(availFrom)
    }

    private fun bindTalneVikBadge(test: YearWiseTest.Test?) {
        val purchaseInfo = test?.purchaseInfo
        if (purchaseInfo != null) {
            // The first talneVik option shows the badge and stops the loop. If the last option seen
            // is not talneVik, the badge is hidden. An empty or null list also hides it.
            for (info in purchaseInfo) {
                if (info != null) {
                    if (!info.type.isNullOrBlank() && info.type == "talneVik") {
                        binding.secondConstraintLayout.visibility = View.VISIBLE
                        // Also hides the free badge, overriding bindBadges, which calls this right
                        // after setting it.
                        binding.textView.visibility = View.GONE
                        break
                    }
                    binding.secondConstraintLayout.visibility = View.GONE
                }
            }
        }
        if (test?.purchaseInfo.isNullOrEmpty()) binding.secondConstraintLayout.visibility = View.GONE
    }

    /**
     * A missing or non-positive lower bound leaves the marker hidden.
     */
    private fun bindCutOff(test: YearWiseTest.Test, cutOff: com.dornerio.tbapp.models.tests.asm.CutOff) {
        val lower = cutOff.lowerBound?.toFloat() ?: 0f
        if (lower <= 0f) {
            binding.view.visibility = View.GONE
            return
        }

        binding.progressBar.post {
            val max = binding.progressBar.max.toFloat()
            val width = binding.progressBar.width.toFloat()
            // The marker offset scales the lower bound onto the bar width. Example: a 600 px bar
            // with max 100 and lower bound 40 gives a 240 px start margin.
            val x = (width / max) * lower

            // The marker stays where it is if its params are not ConstraintLayout params.
            val params = binding.view.layoutParams as? ConstraintLayout.LayoutParams ?: return@post
            params.marginStart = x.toInt()
            binding.view.layoutParams = params
        }
        binding.view.visibility = View.VISIBLE
    }

    /**
     * Status labels are resolved from these resource ids and compared as strings in bindProgress,
     * buildTestInfo and handleTestClick.
     */
    companion object {
        private var viewResultsStringId = R.string.view_results

        private var startTestStringId = R.string.start_test

        private var resumeTestStringId = R.string.resume_test

        private var downloadPdfStringId = R.string.download_pdf

        private var openTargetStringId = R.string.open_target
        private var unlockTestStringId = R.string.unlock_test

        /**
         * Inflates the card without attaching it to parent, since RecyclerView adds the item view
         * itself.
         */
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: RalbeDorViewModel?
        ): PypTargetViewHolder {
            val binding = DataBindingUtil.inflate<DashboardBinding>(
                inflater,
                com.dornerio.tbapp.ui.R.layout.item_pyp_individual_target_cards,
                parent,
                false
            )

            return PypTargetViewHolder(context, binding, listener)
        }
    }
}
