/*
 * Shows a full-screen dialog that lets the user share a live test or quiz as an image card plus a
 * text message with a link. create packs the values into a Bundle; onCreateView sets up the window
 * and inflates the dialog; onViewCreated runs init, which copies the arguments into fields, builds
 * an off-screen card and the share text, fills the header and wires the taps. A tap on the
 * container logs an analytics event, renders the card to a bitmap and passes it to a share helper.
 * The isFromRegister flag picks every variant (card layout, text, header, event labels), so the
 * card that share reads is the one buildShareText inflated.
 */
package com.dornerio.tbapp.android.ui.activities.testpromotion.shareTest

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding3.CardDetailsBinding
import app.databinding3.FourTextImageBinding
import com.dornerio.tbapp.R
import com.dornerio.tbapp.android.ui.activities.livePanel.LivePanelActivity
import com.dornerio.tbapp.android.ui.activities.testpromotion.TestPromotionActivity
import com.dornerio.tbapp.analytics.AnalyticsRouter
import app.analytics.BookInfo
import events.ExamViewModel
import app.prefs.AppPrefs
import app.quiz.support.AppUtils
import app.testseries.binding.ShareResultBinding

class ShareLiveTestDialogFragment : DialogFragment() {

    /**
     * create always stores is_from_register as true and never stores marks_obtained, so a dialog
     * built through it takes the register branch with empty marks.
     */
    companion object Factory {

        fun create(
            _isQuiz: Boolean,
            id: String,
            title: String,
            target: String,
            totalMarks: String,
            totalTime: String,
            totalQues: String
        ): ShareLiveTestDialogFragment {
            val fragment = ShareLiveTestDialogFragment()
            val args = Bundle()
            args.putBoolean("is_quiz", _isQuiz)
            args.putString("id", id)
            args.putBoolean("is_from_register", true)
            args.putString("title", title)
            args.putString("target", target)
            args.putString("total_marks", totalMarks)
            args.putString("time_allotted", totalTime)
            args.putString("total_ques", totalQues)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set in onCreateView; init and the click handlers read it, so they must run after the view is
     * created.
     */
    private lateinit var binding: CardDetailsBinding
    /**
     * A fresh parent made by each inflate method; the card is inflated with attachToRoot false and
     * then added by hand, so it gets RelativeLayout params without being attached to the dialog.
     */
    private var containerLayout: RelativeLayout? = null
    /**
     * Only assigned by inflateQuizLayout, so reading it before buildShareText has taken the
     * register branch throws.
     */
    lateinit var shareLiveTestQuizLayoutBinding: FourTextImageBinding
    /**
     * Only assigned by inflateAttemptedLayout, which runs only when isFromRegister is false.
     */
    lateinit var shareAttemptedRenroVelTestLayoutBinding: ShareResultBinding
    /**
     * Built once in buildShareText and sent unchanged by each share tap.
     */
    private var shareText = ""
    private var testId = ""
    private var isQuiz = false
    private var isFromRegister = false
    private var totalMarks = ""
    private var totalTime = ""
    private var totalQues = ""
    private var marksObtained = ""
    private var title = ""
    private var target = ""

    /**
     * Builds the card for a submitted attempt, showing title, details and score; all text comes
     * from fields, so readArguments must have run first.
     */
    private fun inflateAttemptedLayout() {
        containerLayout = RelativeLayout(requireContext())
        shareAttemptedRenroVelTestLayoutBinding = DataBindingUtil.inflate<ShareResultBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.share_attempted_live_quiz_test_layout,
            containerLayout,
            false
        )
        containerLayout!!.addView(shareAttemptedRenroVelTestLayoutBinding.root)
        shareAttemptedRenroVelTestLayoutBinding.testNameShareTv.text = title
        // With totalQues "20", totalTime "30" and totalMarks "80" this gives "20 <questions>   |
        // 30 <mins>   |   80 <marks>", each unit a localized string.
        val testDetails =
            totalQues + " " + getString(com.dornerio.tbapp.resource_module.R.string.questions) + "   |   " +
            totalTime + " " + getString(com.dornerio.tbapp.resource_module.R.string.mins) + "   |   " +
            totalMarks + " " + getString(com.dornerio.tbapp.resource_module.R.string.marks)

        shareAttemptedRenroVelTestLayoutBinding.testDetailsTv.text = testDetails
        // Shows score over total; with no marks_obtained argument marksObtained stays "" and this
        // reads "/80".
        shareAttemptedRenroVelTestLayoutBinding.marksTv.text = "$marksObtained/$totalMarks"
    }

    /**
     * Builds the card for the register case, without a score.
     */
    private fun inflateQuizLayout() {
        containerLayout = RelativeLayout(requireContext())
        shareLiveTestQuizLayoutBinding = DataBindingUtil.inflate<FourTextImageBinding>(
            LayoutInflater.from(requireContext()),
            R.layout.share_live_test_quiz_layout,
            containerLayout,
            false
        )
        containerLayout!!.addView(shareLiveTestQuizLayoutBinding.root)
        shareLiveTestQuizLayoutBinding.message.text = title

        shareLiveTestQuizLayoutBinding.value.text =
            totalQues + " " + getString(com.dornerio.tbapp.resource_module.R.string.questions) + "   |   " +
            totalTime + " " + getString(com.dornerio.tbapp.resource_module.R.string.mins) + "   |   " +
            totalMarks + " " + getString(com.dornerio.tbapp.resource_module.R.string.marks)

        // Swaps the {type} placeholder in the resource text for the localized quiz or test word.
        val clickOnTv = getString(com.dornerio.tbapp.resource_module.R.string.click_on_link_below_text)
            .replace("{type}", if (isQuiz) getString(com.dornerio.tbapp.resource_module.R.string.quiz) else getString(com.dornerio.tbapp.resource_module.R.string.test))

        shareLiveTestQuizLayoutBinding.count.text = clickOnTv
        // Dims both badge views to 60% opacity.
        shareLiveTestQuizLayoutBinding.badge.alpha = (0.6).toFloat()
        shareLiveTestQuizLayoutBinding.badge2.alpha = (0.6).toFloat()
    }

    // Inflates the layout that is shared as an image and builds the text sent along with it
    private fun buildShareText() {
        if (isFromRegister) {
            inflateQuizLayout()
            if (isQuiz) {
                // The backslash keeps $deeplink_path as literal text rather than a Kotlin
                // template; testId is the last path segment, and the two branches differ only in
                // live-quiz versus live-test.
                val deeplink = "https://link.learnhub.example/6wleOWh42hb?\$deeplink_path=learnhub://app/live-quiz/$testId"
                shareText = getString(com.dornerio.tbapp.resource_module.R.string.register_popup_share_text)
                    .replace("{testName}", title).replace("{deeplink}", deeplink)
            } else {
                val deeplink = "https://link.learnhub.example/6wleOWh42hb?\$deeplink_path=learnhub://app/live-test/$testId"
                shareText = getString(com.dornerio.tbapp.resource_module.R.string.register_popup_share_text)
                    .replace("{testName}", title).replace("{deeplink}", deeplink)
            }
        } else {
            inflateAttemptedLayout()
            if (isQuiz) {
                // In this branch the app path is placed inside the link's query parameter by the
                // {deeplink} replacement below.
                val deeplink = "learnhub://app/live-quiz/$testId"
                val string = getString(com.dornerio.tbapp.resource_module.R.string.mini_analysis_share_text)
                // The + applies after the replace chain, so the referral line is appended to the
                // finished message; its own {referralId} is filled from AppPrefs.
                shareText = string
                    .replace("{testName}", title)
                    .replace("{marks}", "$marksObtained/$totalMarks")
                    .replace("{deeplink}", "https://link.learnhub.example/YaooCqo42hb?\$deeplink_path=$deeplink") +
                    "\n Use my referral code: {referralId}".replace("{referralId}", AppPrefs.getMyReferralId())
            } else {
                val deeplink = "learnhub://app/live-test/$testId"
                val string = getString(com.dornerio.tbapp.resource_module.R.string.mini_analysis_share_text)
                shareText = string
                    .replace("{testName}", title)
                    .replace("{marks}", "$marksObtained/$totalMarks")
                    .replace("{deeplink}", "https://link.learnhub.example/YaooCqo42hb?\$deeplink_path=$deeplink") +
                    "\n Use my referral code: {referralId}".replace("{referralId}", AppPrefs.getMyReferralId())
            }
        }
    }

    /**
     * Wraps the event from buildAnalyticsEvent in ExamViewModel and sends it through
     * AnalyticsRouter with the current context.
     */
    private fun trackShareEvent() {
        AnalyticsRouter.trackEvent(ExamViewModel(buildAnalyticsEvent()), requireContext())
    }

    /**
     * Makes the dialog background transparent and drops the title bar; skipped when no dialog or
     * window exists yet.
     */
    private fun configureWindow() {
        if (dialog != null && dialog?.window != null) {
            dialog?.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            // Window.requestFeature has to come before the window content is set, which is why
            // this runs at the start of onCreateView.
            dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    /**
     * The event is logged before the share sheet opens, so it is recorded even if the user backs
     * out.
     */
    private fun share() {
        trackShareEvent()
        if (isFromRegister) {
            shareQuizImage()
        } else {
            shareAttemptedImage()
        }
    }

    /**
     * Requires the host to be a TestPromotionActivity; any other host makes the cast throw.
     */
    private fun shareAttemptedImage() {
        // The card is never shown in the dialog; this renders its view tree straight to a bitmap.
        val bitmap: Bitmap = AppUtils.viewToBitmap(shareAttemptedRenroVelTestLayoutBinding.root)
        AppUtils.shareImageWithFallback(
            requireContext(),
            bitmap,
            shareText,
            "",
            getString(com.dornerio.tbapp.resource_module.R.string.share_with_friends),
            2,
            requireActivity() as TestPromotionActivity
        )
    }

    /**
     * Requires the host to be a LivePanelActivity for the cast below.
     */
    private fun shareQuizImage() {
        val bitmap: Bitmap = AppUtils.viewToBitmap(shareLiveTestQuizLayoutBinding.root)
        AppUtils.shareImageWithFallback(
            requireContext(),
            bitmap,
            shareText,
            "",
            getString(com.dornerio.tbapp.resource_module.R.string.share_with_friends),
            2,
            requireActivity() as LivePanelActivity
        )
    }

    /**
     * Order matters: the fields must be filled before the text, card and header are built from
     * them.
     */
    private fun init() {
        readArguments()
        buildShareText()
        bindHeaderText()
        initClickListeners()
    }

    private fun initClickListeners() {
        binding.leadingIcon.setOnClickListener { dismiss() }
        // binding.containerLayout is a view in the dialog layout, not the containerLayout field
        // that holds the share card.
        binding.containerLayout.setOnClickListener { share() }
    }

    /**
     * Fills a BookInfo with labels for popup kind, content kind and source screen, plus testId,
     * target and the score.
     */
    private fun buildAnalyticsEvent(): BookInfo {
        val info = BookInfo()

        info.tags = if (isFromRegister) "RegisterPopup" else "SubmitPopup"
        info.summary = if (isQuiz) "RenroVel" else "LiveTest"
        info.author = title
        info.publisher = "Live"
        info.language = if (isFromRegister) "LivePanel" else "TestPromotion"
        info.title = testId
        // Marks are only known after a submit; an unparsable value counts as zero
        try {
            // For example, a marksObtained of "42.5" gives a rating of 42.5, while "" throws and
            // falls to the catch.
            info.rating = if (isFromRegister) {
                0.0
            } else {
                marksObtained.toFloat()
            }.toFloat()
        } catch (e: Exception) {
            info.rating = 0.0.toFloat()
        }
        info.coverUrl = target
        return info
    }

    /**
     * Each key is read only when present, so a missing key leaves the field's default ("" or
     * false) and a null string becomes "".
     */
    private fun readArguments() {
        val args: Bundle? = arguments
        if (args != null) {
            if (args.containsKey("id")) {
                testId = args.getString("id") ?: ""
            }
            if (args.containsKey("is_quiz")) {
                isQuiz = args.getBoolean("is_quiz")
            }
            if (args.containsKey("is_from_register")) {
                isFromRegister = args.getBoolean("is_from_register")
            }
            if (args.containsKey("title")) {
                title = args.getString("title") ?: ""
            }
            if (args.containsKey("total_ques")) {
                totalQues = args.getString("total_ques") ?: ""
            }
            if (args.containsKey("marks_obtained")) {
                marksObtained = args.getString("marks_obtained") ?: ""
            }
            if (args.containsKey("total_marks")) {
                totalMarks = args.getString("total_marks") ?: ""
            }
            if (args.containsKey("time_allotted")) {
                totalTime = args.getString("time_allotted") ?: ""
            }
            if (args.containsKey("target")) {
                target = args.getString("target") ?: ""
            }
        }
    }

    /**
     * Only the register case rewrites the caption and hint; otherwise the texts from the dialog
     * layout stay as they are.
     */
    private fun bindHeaderText() {
        if (isFromRegister) {
            binding.captionText.text =
                getString(com.dornerio.tbapp.resource_module.R.string.share_this_module_now)
                    .replace(
                        "{type}",
                        (
                        if (isQuiz) {
                            getString(com.dornerio.tbapp.resource_module.R.string.quiz)
                        } else {
                            getString(com.dornerio.tbapp.resource_module.R.string.test)
                        }
                        )
                    )
            binding.hintText.text =
                getString(com.dornerio.tbapp.resource_module.R.string.to_compete_and_compare)
        }
    }

    /**
     * Returns binding.footerLayout, not the binding root, as the dialog's content view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        configureWindow()
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_share_live_test, container, false)
        return binding.footerLayout
    }

    /**
     * Runs in onStart because the dialog window is shown by then, and widens it from its default
     * wrapped size to fill the screen.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * init runs here, after onCreateView has set binding, because it writes to that binding's
     * views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }
}
