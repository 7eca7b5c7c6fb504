/*
 * Shows a five-star rating dialog and records each step of the rating flow as timestamped feedback
 * entries in AppPrefs. The companion's showIfNeeded decides from the stored status whether to show
 * it, then stamps indexThree so it is not shown again the same day. Tapping a star goes through
 * highlightRating: one to four stars hand off to submitRating, which closes this dialog and opens
 * SmartRatingBottomSheet. Five stars instead reveal the store layout, whose button opens the
 * store, records indexOne and closes the dialog a second later.
 */
package app.feedback3

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import app.analytics.events.RateEvent
import app.prefs.AppPrefs
import com.airbnb.lottie.LottieAnimationView
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.RateEventAttributes
import com.dornerio.tbapp.base.utils.ShareUtils
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackBottomSheetExtras
import com.dornerio.tbapp.feedback.commonFeedback.CommonFeedbackExtras
import com.dornerio.tbapp.feedback.smartrating.SmartRatingBottomSheet
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.resource_module.R
import com.dornerio.tbapp.feedback.R as FeedbackR
import java.util.Date

class RatingDialog(
    context: Context,
    supportFragmentManager: FragmentManager,
    feedbackExtras: CommonFeedbackExtras?
) : Dialog(context) {
    /**
     * Holds this same instance, assigned in init, so submitRating can dismiss the dialog from
     * within its own methods.
     */
    lateinit var dialog: Dialog
    /**
     * Stays 0 until a star is tapped, then holds the last tapped star count from 1 to 5; the
     * dismiss wrapper reads it.
     */
    private var selectedRating = 0
    /**
     * The manager used to show the feedback bottom sheet after a rating of one to four.
     */
    private var fragmentManager = supportFragmentManager
    /**
     * May be null; in that case no analytics event is sent, and the sheet receives null extras.
     */
    private val feedbackExtras: CommonFeedbackExtras? = feedbackExtras

//    set up the pulse animation in the star icon
    private fun updatePulseAnimation(animate: Boolean) {
        // True starts the pulse on the fifth star only; false clears any animation on that star.
        if (animate) {
            val pulseAnimation = AnimationUtils.loadAnimation(context, R.anim.pulse)
            (findViewById<View>(FeedbackR.id.rating_star_5) as LottieAnimationView).animation = pulseAnimation
        } else {
            (findViewById<View>(FeedbackR.id.rating_star_5) as LottieAnimationView).clearAnimation()
        }
    }

//    once the user rates 5 star this function will be called so save user info
    private fun dismissAfterDelay() {
        // The store opens first, then the time is saved under indexOne, and only then is the
        // dismiss scheduled.
        ShareUtils.openPlayStore(context)
        AppPrefs.saveFeedback(AppPrefs.indexOne, System.currentTimeMillis())
        // Handler() binds to the looper of the calling thread, which here is the click callback,
        // so dismiss runs one second after the tap.
        Handler().postDelayed({
           dismiss()
        }, 1000)
    }

    /**
     * Stars up to the chosen count play their animation and the rest reset to progress 0. Any
     * value outside 1 to 5 does nothing.
     */
    private fun highlightRating(rating: Int) {
        when (rating) {
            1 -> {
                (findViewById<View>(FeedbackR.id.rating_star_1) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_2) as LottieAnimationView).progress = 0f
                (findViewById<View>(FeedbackR.id.rating_star_3) as LottieAnimationView).progress = 0f
                (findViewById<View>(FeedbackR.id.rating_star_4) as LottieAnimationView).progress = 0f
                (findViewById<View>(FeedbackR.id.rating_star_5) as LottieAnimationView).progress = 0f
                (findViewById<View>(FeedbackR.id.playstore_layout) as LinearLayout).visibility = View.GONE
                // This closes the dialog and opens the feedback sheet before selectedRating is
                // updated, so a dismiss listener that runs during this call still sees the
                // previous value.
                submitRating(1)
                selectedRating = 1
            }
            2 -> {
                (findViewById<View>(FeedbackR.id.rating_star_1) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_2) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_3) as LottieAnimationView).progress = 0f
                (findViewById<View>(FeedbackR.id.rating_star_4) as LottieAnimationView).progress = 0f
                (findViewById<View>(FeedbackR.id.rating_star_5) as LottieAnimationView).progress = 0f
                (findViewById<View>(FeedbackR.id.playstore_layout) as LinearLayout).visibility = View.GONE
                submitRating(2)
                selectedRating = 2
            }
            3 -> {
                (findViewById<View>(FeedbackR.id.rating_star_1) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_2) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_3) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_4) as LottieAnimationView).progress = 0f
                (findViewById<View>(FeedbackR.id.rating_star_5) as LottieAnimationView).progress = 0f
                (findViewById<View>(FeedbackR.id.playstore_layout) as LinearLayout).visibility = View.GONE
                submitRating(3)
                selectedRating = 3
            }
            4 -> {
                (findViewById<View>(FeedbackR.id.rating_star_1) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_2) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_3) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_4) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_5) as LottieAnimationView).progress = 0f
                (findViewById<View>(FeedbackR.id.playstore_layout) as LinearLayout).visibility = View.GONE
                submitRating(4)
                selectedRating = 4
            }
            // The only branch that skips submitRating; the user stays in the dialog and chooses
            // the store button instead.
            5 -> {
                (findViewById<View>(FeedbackR.id.rating_star_1) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_2) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_3) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_4) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.rating_star_5) as LottieAnimationView).playAnimation()
                (findViewById<View>(FeedbackR.id.playstore_layout) as LinearLayout).visibility =
                    View.VISIBLE
                // Stops the pulse once the fifth star has been chosen, so it no longer invites a
                // tap.
                updatePulseAnimation(false)
                selectedRating = 5
            }
        }
    }

    /**
     * Each star passes its own position, so star 3 calls highlightRating(3). Must run after
     * setContentView, because every lookup needs the inflated layout.
     */
    private fun setupListeners() {
        (findViewById<View>(FeedbackR.id.rating_star_1) as LottieAnimationView).setOnClickListener {
            highlightRating(
                1
            )
        }
        (findViewById<View>(FeedbackR.id.rating_star_2) as LottieAnimationView).setOnClickListener {
            highlightRating(
                2
            )
        }
        (findViewById<View>(FeedbackR.id.rating_star_3) as LottieAnimationView).setOnClickListener {
            highlightRating(
                3
            )
        }
        (findViewById<View>(FeedbackR.id.rating_star_4) as LottieAnimationView).setOnClickListener {
            highlightRating(
                4
            )
        }
        (findViewById<View>(FeedbackR.id.rating_star_5) as LottieAnimationView).setOnClickListener {
            highlightRating(
                5
            )
        }
        // Only reachable after a five-star tap, since the other branches keep playstore_layout
        // hidden.
        findViewById<TextView>(FeedbackR.id.tv_rate_on_playstore).setOnClickListener {
            dismissAfterDelay()
        }
    }

    /**
     * Receives a rating from 1 to 4; highlightRating is its only caller.
     */
    private fun submitRating(rating: Int) {
        // Closes this dialog before the sheet opens, so the two are never on screen together.
        dialog.dismiss()
        // The indexTwo stamp is what later lets isFeedbackSubmitted and shouldShow read the
        // feedback as given.
        AppPrefs.saveFeedback(AppPrefs.indexTwo, System.currentTimeMillis())
        val bundle = Bundle()
        if (feedbackExtras != null) {
            AnalyticsRouter.trackEvent(
                RateEvent(
                    RateEventAttributes(
                        feedbackExtras.getDocId(),
                        feedbackExtras.getType(),
                        feedbackExtras.getEntityName(),
                        "Regular",
                        feedbackExtras.getScreen()
                    )
                ), context
            )
        }
        // The rating goes in both the bundle and the extras object, so the sheet can read it from
        // either.
        bundle.putInt(SmartRatingBottomSheet.ratingKey, rating)
        val commonFeedbackBottomSheetExtras = CommonFeedbackBottomSheetExtras()
        commonFeedbackBottomSheetExtras.rating = rating
        commonFeedbackBottomSheetExtras.commonFeedbackExtras = feedbackExtras
        val ratingBottomSheet =
            SmartRatingBottomSheet.newInstance(bundle, commonFeedbackBottomSheetExtras)
        // The "feedback_sheet" tag lets the fragment manager find this sheet later.
        ratingBottomSheet.show(fragmentManager, "feedback_sheet")
    }

//    no title bar and a transparent background for the custom layout
    init {
        // Android only honours a window feature request made before content is set, which is why
        // it happens here and not in onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the shapes of the custom layout show, with no
        // default dialog frame.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog = this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated first, because setupListeners and updatePulseAnimation both
        // look up views inside it.
        setContentView(FeedbackR.layout.smart_rating_dialog)

        setupListeners()
        updatePulseAnimation(true)

        val appPackageName = context?.applicationContext?.packageName
        // For the package that check accepts, the default heading is replaced with an app-specific
        // string.
        if (AppUtils.isCalveDexPackage(appPackageName)) {
            (findViewById<View>(FeedbackR.id.tv_heading) as TextView).text =
              context.getString(R.string.love_calvedex_app)
        }
    }

    /**
     * The wrapper exists only once some caller sets a dismiss listener. A null listener still
     * installs it, and only the delegate call is skipped.
     */
    override fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        // a five-star pick does not open the feedback sheet, so it is recorded here
        super.setOnDismissListener(DialogInterface.OnDismissListener { d ->
            // The store visit that dismissAfterDelay recorded under indexOne stays.
            if (selectedRating == 5 && !isFeedbackSubmitted()) {
                // The check skips this write when the stored status already starts with "1", so a
                // recorded submission is not overwritten.
                AppPrefs.saveFeedback(AppPrefs.indexTwo, System.currentTimeMillis())
            }
            // The caller's listener runs after the bookkeeping, with the same dialog interface it
            // would have received.
            listener?.onDismiss(d)
        })
    }

    companion object {

        //    entry point of Rating Dialog
        fun show5(context: Context, supportFragmentManager: FragmentManager, feedbackExtras: CommonFeedbackExtras?) {
            // Always passes force as false, so the shouldShow rules decide whether the dialog
            // appears.
            showIfNeeded(context, supportFragmentManager, false, feedbackExtras)
        }
        fun isFeedbackSubmitted(): Boolean {
           // The status is read as a prefix and a time split on "_", so "1_123" gives ["1", "123"]
           // and returns true.
           val feedbackStatus = AppPrefs.getFeedbackStatus().split("_")
            return feedbackStatus.size == 2 && feedbackStatus[0] == "1"
        }

        /**
         * True when the prefix equals indexThree, the value showIfNeeded stores on display, and
         * daysBetween now and the stored millis is 0.
         */
        fun wasShownToday(feedbackStatus: List<String>): Boolean {
            return  feedbackStatus[0] == AppPrefs.indexThree &&
                    AppUtils.daysBetween(
                        Date(System.currentTimeMillis()),
                        Date(feedbackStatus[1].toLong())
                    ) == 0
        }

        fun shouldShow(): Boolean {
            val feedbackStatus = AppPrefs.getFeedbackStatus().split("_")
            // Checked first, so a status stamped on display earlier today blocks the dialog before
            // the 30-day rule is applied.
            if (wasShownToday(feedbackStatus)) return false
            if (feedbackStatus.size == 2) {
                try {
                    // For a two-part status, the dialog shows again only if the prefix is "0" and
                    // daysBetween now and the stored time exceeds 30.
                    return feedbackStatus[0] == "0" &&
                            AppUtils.daysBetween(
                                Date(System.currentTimeMillis()),
                                Date(feedbackStatus[1].toLong())
                            ) > 30
                } catch (e: Exception) {
                    // A time part that does not parse as a Long counts as not due, so a malformed
                    // status hides the dialog.
                    return false
                }
            }
            // Any status that does not split into exactly two parts reaches here and allows the
            // dialog.
            return true
        }

        fun showIfNeeded(
            context: Context,
            supportFragmentManager: FragmentManager,
            force: Boolean, feedbackExtras: CommonFeedbackExtras?
        ) {
            // force bypasses all stored-status checks.
            if (shouldShow() || force) {
                val dialog = RatingDialog(context, supportFragmentManager, feedbackExtras)
                // The context is cast to Activity. The dialog is not shown when that activity is
                // finishing, and the display stamp is skipped as well.
                if (!(context as Activity).isFinishing && !dialog.isShowing) {
                    dialog.show()
                    AppPrefs.saveFeedback(AppPrefs.indexThree, System.currentTimeMillis())
                }
                // Runs whenever the condition passes, even if the activity was finishing and
                // nothing was shown.
                AppPrefs.setShowRatingPopup(false)
            }
        }
    }
}
