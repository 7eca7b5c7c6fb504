/*
 * Runs a bottom-sheet dialog that collects a one-to-five star rating and then either sends written
 * feedback or points the user to the store. onCreate takes the starting rating from the arguments.
 * onCreateView inflates the layout, loads four option strings from remote config, redraws the
 * stars for that rating and binds the click listeners. A star tap goes through selectRating, which
 * animates the stars and switches the shared panel. Ratings 1 to 4 get a checklist of reasons and
 * a comment box; rating 5 gets a thank-you view with a store button. submitRating branches on the
 * same rating and logs a RateEvent. Every helper reads its views through rootView, so all of them
 * depend on onCreateView having run first.
 */
package com.dornerio.tbapp.feedback.smartrating

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AnimationUtils
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.analytics.analytics_events.attributes.RateEventAttributes
import com.dornerio.tbapp.base.utils.ShareUtils
import com.dornerio.tbapp.base.utils.ViewAnimationUtils
import com.dornerio.tbapp.feedback.R
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.resource_module.R as ResourceR

import app.analytics.events.RateEvent

import app.api2.FeedbackSender

import app.prefs.AppPrefs

class SmartRatingBottomSheet : BottomSheetDialogFragment() {

    /**
     * Holds the reasons that are checked right now, in the order they were checked.
     * populateFeedbackList clears it on each rebuild, so changing the rating drops earlier
     * choices.
     */
    private var selectedReasons = mutableListOf<String>()
    /**
     * Current star count, seeded in onCreate and overwritten on each tap. A value of 0 matches no
     * branch of the when blocks below, so no star is filled.
     */
    private var rating:Int = 0
    /**
     * Raw option strings for ratings 1 to 4, one per rating. onCreateView fills them before
     * restoreStars can build a list from them.
     */
    private var feedbackRate1 = ""
    private var feedbackRate2 = ""
    private var feedbackRate3 = ""
    private var feedbackRate4 = ""

    /**
     * Assigned in onCreateView; every view lookup in this class goes through it.
     */
    final lateinit var rootView: View
    /**
     * Kept so that onStop removes exactly the listener instance that onStart added.
     */
    private var expandListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    companion object {
        /**
         * Writes the extras into the caller's bundle under extrasKey and attaches that same bundle
         * as arguments. onCreate reads the starting rating from it under ratingKey; if that key is
         * absent, getInt yields 0.
         */
        fun newInstance(args: Bundle,extras: CommonFeedbackBottomSheetExtras): SmartRatingBottomSheet {
            val fragment = SmartRatingBottomSheet()
            args.putParcelable(extrasKey, extras.commonFeedbackExtras)
            fragment.arguments = args
            return fragment
        }

        /**
         * These keys are shared by newInstance, onCreate and submitRating, so renaming one changes
         * all three lookups.
         */
        val ratingKey = "rating"
        val extrasKey = "feedback_extras"
    }

    /**
     * Loads the pulse animation onto the fifth star, or clears whatever animation it has.
     */
    private fun toggleStarAnimation(enable: Boolean) {
        if (enable) {
            rootView.findViewById<LottieAnimationView>(R.id.rating_star_5)
                .setAnimation(AnimationUtils.loadAnimation(context, ResourceR.anim.pulse))
        } else {
            rootView.findViewById<LottieAnimationView>(R.id.rating_star_5).clearAnimation()
        }
    }

    private fun loadFeedbackRates() {
        feedbackRate1 = AppRemoteConfig.getInstance().feedbackRate1
        feedbackRate2 = AppRemoteConfig.getInstance().feedbackRate2
        feedbackRate3 = AppRemoteConfig.getInstance().feedbackRate3
        feedbackRate4 = AppRemoteConfig.getInstance().feedbackRate4
    }

    /**
     * Stars up to the tapped one play their fill animation, and higher ones jump back to progress
     * 0. For example, rating 3 plays stars 1 to 3 and blanks stars 4 and 5. Ratings 1 to 4 switch
     * the panel to reasons mode, while 5 shows the five-star thanks.
     */
    private fun selectRating(rating: Int, rootView: View) {
        this.rating = rating
        when (rating) {
            1 -> {
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_1).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_2).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_3).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_4).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_5).progress = 0f
                showFeedbackView(1)
            }
            2 -> {
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_1).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_2).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_3).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_4).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_5).progress = 0f
                showFeedbackView(2)
            }
            3 -> {

                rootView.findViewById<LottieAnimationView>(R.id.rating_star_1).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_2).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_3).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_4).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_5).progress = 0f
                showFeedbackView(3)
            }
            4 -> {

                rootView.findViewById<LottieAnimationView>(R.id.rating_star_1).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_2).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_3).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_4).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_5).progress = 0f
                showFeedbackView(4)

            }
            5 -> {
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_1).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_2).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_3).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_4).playAnimation()
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_5).playAnimation()
                showFiveStarThanks()
            }
        }
        // Both branches stop the fifth star's pulse. Only ratings below 5 rebuild the reasons
        // list, because the five-star view hides it.
        if (rating != 5) {
            toggleStarAnimation(false)
            populateFeedbackList(this.rating)
        }else
            toggleStarAnimation(false)
        // Saves a timestamp under AppPrefs.counter on every tap, before anything is submitted.
        AppPrefs.saveFeedback(AppPrefs.counter, System.currentTimeMillis())
    }

    private fun bindStarListeners(view: View) {
        view.findViewById<LottieAnimationView>(R.id.rating_star_1).setOnClickListener {
            selectRating(1, view)
        }
        view.findViewById<LottieAnimationView>(R.id.rating_star_2).setOnClickListener {
            selectRating(2, view)
        }
        view.findViewById<LottieAnimationView>(R.id.rating_star_3).setOnClickListener {
            selectRating(3, view)
        }
        view.findViewById<LottieAnimationView>(R.id.rating_star_4).setOnClickListener {
            selectRating(4, view)
        }
        view.findViewById<LottieAnimationView>(R.id.rating_star_5).setOnClickListener {
            selectRating(5, view)
        }
        // The lambda reads the field at click time, so submit always uses the most recently tapped
        // star rather than the value at bind time.
        view.findViewById<TextView>(R.id.tv_submit_feedback).setOnClickListener {
            submitRating(rating)
        }
    }

    /**
     * Splits the rating's remote-config string and inflates one unchecked checkbox per option into
     * ll_feedback_list, after removing the old ones. For example, "Slow~|~Crashes" gives two boxes
     * labelled "Slow" and "Crashes". An empty config string splits into one empty element, so one
     * blank box appears. A rating outside 1 to 4 leaves the list empty, so the layout is simply
     * cleared.
     */
    private fun populateFeedbackList(rating: Int) {
        var feedbackOptionList = mutableListOf<String>()
        selectedReasons.clear()
        // The options for each rating come as one string separated by "~|~"
        when(rating) {
            1 -> {
                feedbackOptionList = feedbackRate1.split("~|~") as MutableList<String>
            }

            2 -> {
                feedbackOptionList = feedbackRate2.split("~|~") as MutableList<String>
            }

            3 -> {
                feedbackOptionList = feedbackRate3.split("~|~") as MutableList<String>
            }

            4 -> {
                feedbackOptionList = feedbackRate4.split("~|~") as MutableList<String>
            }
        }
        val linearLayout = rootView.findViewById<LinearLayout>(R.id.ll_feedback_list)
        linearLayout.removeAllViews()

        for (option in feedbackOptionList) {
            val inflater = LayoutInflater.from(context)
            val view: View =
                inflater.inflate(R.layout.smart_feedback_list_item, linearLayout, false)
            val checkBox = view.findViewById<CheckBox>(R.id.feedback_checkbox)
            checkBox.isChecked = false
            checkBox.text = option

            // Reasons are tracked by their label text, so submitRating can append them as they
            // stand.
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    selectedReasons.add(buttonView.text.toString())
                } else {
                    selectedReasons.remove(buttonView.text.toString())
                }
            }

            linearLayout.addView(view)
        }

    }

    /**
     * Redraws the stars for the stored rating without animation by setting progress straight to 1
     * or 0. It also hides the greeting and shows the feedback container. For rating 5 it only
     * fills the stars; it calls no panel method.
     */
    private fun restoreStars(rootView: View) {
        rootView.findViewById<ConstraintLayout>(R.id.cl_greeting).visibility = View.GONE
        rootView.findViewById<ConstraintLayout>(R.id.cl_feedback_container).visibility =
        View.VISIBLE
        when (rating) {
            1 -> {
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_1).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_2).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_3).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_4).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_5).progress = 0f
            }
            2 -> {
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_1).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_2).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_3).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_4).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_5).progress = 0f
            }
            3 -> {

                rootView.findViewById<LottieAnimationView>(R.id.rating_star_1).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_2).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_3).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_4).progress = 0f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_5).progress = 0f
            }
            4 -> {

                rootView.findViewById<LottieAnimationView>(R.id.rating_star_1).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_2).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_3).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_4).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_5).progress = 0f

            }
            5 -> {
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_1).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_2).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_3).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_4).progress = 1f
                rootView.findViewById<LottieAnimationView>(R.id.rating_star_5).progress = 1f

            }

        }
        // A rating of 0 also lands here: showFeedbackView switches the panel and
        // populateFeedbackList finds no options.
        if(rating != 5) {
            showFeedbackView(rating)
            populateFeedbackList(this.rating)
            toggleStarAnimation(false)
        }
    }

    /**
     * Puts the shared panel into low-rating mode: the reasons list and comment box are shown, the
     * thumbs-up and store prompt are hidden, and the button reads as a feedback submit.
     */
    private fun showFeedbackView(rating: Int) {
        rootView.findViewById<LinearLayout>(R.id.ll_feedback_list).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.tv_reason_heading).text = getString(ResourceR.string.what_went_wrong)
        rootView.findViewById<LottieAnimationView>(R.id.thumbsup).visibility = View.GONE
        rootView.findViewById<TextView>(R.id.et_additional_comment).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.tv_rate_us_5_star).visibility = View.GONE
        rootView.findViewById<TextView>(R.id.tv_submit_feedback).text = getString(ResourceR.string.submit_feedback)
    }

    /**
     * Puts the panel into five-star mode. The comment box becomes INVISIBLE rather than GONE, so
     * it still takes up its space. The submit button is relabelled as the store link.
     */
    private fun showFiveStarThanks() {
        rootView.findViewById<LinearLayout>(R.id.ll_feedback_list).visibility = View.GONE
        rootView.findViewById<TextView>(R.id.tv_reason_heading).text = getString(ResourceR.string.thank_you_for_5_star)
        rootView.findViewById<LottieAnimationView>(R.id.thumbsup).visibility = View.VISIBLE
        rootView.findViewById<LottieAnimationView>(R.id.thumbsup).playAnimation()
        rootView.findViewById<TextView>(R.id.et_additional_comment).visibility = View.INVISIBLE
        rootView.findViewById<TextView>(R.id.tv_rate_us_5_star).visibility = View.VISIBLE
        rootView.findViewById<TextView>(R.id.tv_submit_feedback).text = getString(ResourceR.string.rate_on_playstore)

    }

    /**
     * For rating 5, opens the store, saves a timestamp under AppPrefs.indexOne and dismisses after
     * one second. Otherwise it joins the rating, the checked reasons and any comment with "_". For
     * example, rating 2 with "Slow" and "Ads" checked and the comment "fix it" gives
     * "2_Slow_Ads_fix it". That string is sent through FeedbackSender, a timestamp is saved, and
     * the button is disabled against repeat taps.
     */
    private fun submitRating(rating: Int) {
        if(rating == 5) {
            ShareUtils.openPlayStore(context)
            AppPrefs.saveFeedback(AppPrefs.indexOne, System.currentTimeMillis())
            Handler().postDelayed({
                dialog?.dismiss()
            }, 1000)
        } else {
            val feedbackString = StringBuilder()
            feedbackString.append(rating)
            if (selectedReasons.size > 0) {
                for (reason in selectedReasons) {
                    feedbackString.append("_").append(reason)
                }
            }
            if(!TextUtils.isEmpty(rootView.findViewById<EditText>(R.id.et_additional_comment).text.toString())) {
                feedbackString.append("_").append(rootView.findViewById<EditText>(R.id.et_additional_comment).text.toString())
            }
            FeedbackSender().sendFeedback(context, feedbackString.toString(), null)
            AppPrefs.saveFeedback(AppPrefs.counter, System.currentTimeMillis())
            rootView.findViewById<TextView>(R.id.tv_submit_feedback).text = getString(ResourceR.string.submitting_feedback)
            rootView.findViewById<TextView>(R.id.tv_submit_feedback).isEnabled = false
            // The three posts run on one timeline from the tap. At 1 s a 27 ms fade swaps the
            // feedback container for the greeting. At 4 s the greeting fades out over 500 ms,
            // which ends as the dialog is dismissed at 4.5 s. The isAdded checks skip view work
            // once the fragment is detached, and dialog?. skips the dismiss when there is no
            // dialog.
            Handler().apply {
                postDelayed({
                    if (isAdded) {
                        rootView.findViewById<LottieAnimationView>(R.id.dancing_star).playAnimation()
                        rootView.findViewById<TextView>(R.id.thanks_note).text = getString(ResourceR.string.thank_you)
                        ViewAnimationUtils.fadeOut(rootView.findViewById(R.id.cl_feedback_container), null, 27)
                        ViewAnimationUtils.fadeIn(rootView.findViewById(R.id.cl_greeting), null, 27)
                    }
                }, 1000)
                postDelayed({
                    if (isAdded) {
                        ViewAnimationUtils.fadeOut(rootView.findViewById(R.id.cl_greeting), null, 500)
                    }
                }, 4000)
                postDelayed({
                    dialog?.dismiss()
                }, 4500)
            }
        }
        // Runs after either branch, but only when the extras parcelable is in the arguments; the
        // event source is always "Popup".
        arguments?.getParcelable<CommonFeedbackExtras>(extrasKey)?.let {
            val attributes = RateEventAttributes(it.getDocId(), it.getType(), it.getEntityName(), "Popup", it.getScreen())
            val analyticsEvent = RateEvent(attributes)
            AnalyticsRouter.trackEvent(analyticsEvent, this.context)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws only when the fragment has no arguments at all; a missing rating key gives
        // 0.
        rating = arguments?.getInt(ratingKey)!!
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The feedback strings must be loaded before restoreStars, because it may build the
        // reasons list from them.
        rootView = inflater.inflate(R.layout.smart_rating_bottomsheet, container, false)
        loadFeedbackRates()
        restoreStars(rootView)
        bindStarListeners(rootView)
        return rootView
    }

    /**
     * For a five-star rating, every dismissal refreshes the counter timestamp, including the one
     * posted after the store redirect.
     */
    override fun onDismiss(dialog: DialogInterface) {
        if(rating == 5)
            AppPrefs.saveFeedback(AppPrefs.counter, System.currentTimeMillis())
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()

        // While started, the listener runs on each layout pass and keeps forcing the expanded
        // state; onStop removes it, so starts do not stack listeners.
        expandListener = ViewTreeObserver.OnGlobalLayoutListener {
            // Looks up the Material sheet frame inside the dialog by its library id and gets the
            // behaviour attached to it.
            val dialog = dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
            val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(bottomSheet!!)

            // Forces the sheet to expanded on every layout pass while started, with a peek height
            // of 450 px. It also clears the frame's background.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.peekHeight = 450
            bottomSheet.setBackgroundResource(android.R.color.transparent)
        }.also { rootView.viewTreeObserver.addOnGlobalLayoutListener(it) }

    }

    override fun onStop() {
        // The listener is removed before super.onStop, while rootView still holds the same view
        // tree observer it was added to.
        expandListener?.let { rootView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        super.onStop()
    }
}
