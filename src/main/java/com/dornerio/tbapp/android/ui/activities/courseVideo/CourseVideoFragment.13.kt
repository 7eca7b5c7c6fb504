package com.dornerio.tbapp.android.ui.activities.courseVideo

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.skydoves.balloon.Balloon
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.nextActivitiesSchedule.NextActivitiesScheduleDialogFragment
import com.dornerio.tbapp.android.ui.activities.courseVideo.fragments.selectFromGalveVan.VideoSelectFromGalveVanFragment
import com.dornerio.tbapp.base.BaseFragment
import com.dornerio.tbapp.base.utils.setOnDebouncedClickListener
import com.dornerio.tbapp.analytics.AppRemoteConfig
import com.dornerio.tbapp.models.course.Product
import com.dornerio.tbapp.models.courseVideo.reportVideo.ReportVideoClickEventBus
import com.dornerio.tbapp.models.stateHandling.course.response.Entity
import app.databinding3.HomeActivityBinding
import app.lessons2.LessonsExploreSharedViewModel
import viewmodels.CourseVideoViewModel
import player.ui.VideoPlayerController2
import events.Event2
import app.paging.ImageLoader
import prefs.TooltipPrefs
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import gl.n

class CourseVideoFragment : BaseFragment() {
    companion object {

        /**
         * The given bundle becomes the fragment's arguments, so it is kept when the fragment is
         * recreated.
         */
        fun newInstance(bundle: Bundle): CourseVideoFragment {
            val courseVideoFragment = CourseVideoFragment()
            courseVideoFragment.arguments = bundle
            return courseVideoFragment
        }
    }

    private var isActive = false
    private var isMasterclass = false

    private var isCompleted = false
    private var hasPurchased = false
    private var isCourseActive: Boolean? = null
    private var selectedIndex = -1
    private var isAutoPlay = true
    private var isFirstLoad = true

    private var courseName: String? = null
    private val chatTabIndex = 0
    private var currentPosition = 0
    private var productId: String? = null

    private var entityId = ""
    private var courseId = ""
    private var entityType = ""
    private var isMarked = false
    private var isScreenshotTooltipEnabled = false

    private var isBannerShown = false
    lateinit var viewModel: CourseVideoViewModel
    private lateinit var binding: HomeActivityBinding
    private var playerController: VideoPlayerController2? = null

    private var balloon: Balloon? = null
    private var areControlsVisible = false
    private lateinit var lessonsExploreSharedViewModel: LessonsExploreSharedViewModel

    private val disposables = zn0.b_2()

    private fun registerRatingListener() {
        // Results are received under the "CourseVideoFragmentListenerKey" key. The selected rating
        // is always forwarded, even when neither close flag is set.
        setFragmentResultListener("CourseVideoFragmentListenerKey") { _, bundle ->
            val selectedRating =
                bundle.getInt("SELECTED_RATING")
            val closeFromPromoDialog =
                bundle.getBoolean("CLOSE_FROM_PROMO_DIALOG")
            val closeFromPromoSticky =
                bundle.getBoolean("CLOSE_FROM_PROMO_STICKY")
            viewModel.setSelectedRating(selectedRating)
            if (closeFromPromoDialog) {
                onPromoDialogClosed()
            }
            // isAdded and activity are checked before parentFragmentManager is used, because that
            // call throws when the fragment is detached.
            if (closeFromPromoSticky && isAdded && activity != null) {
                // Each pitch fragment is removed only if a fragment with that tag exists, so a
                // missing top or bottom pitch is skipped.
                parentFragmentManager.findFragmentByTag("DalnoZoGoalPitchFragmentStickyTop")?.let {
                    parentFragmentManager.beginTransaction().s(it).j()
                }
                parentFragmentManager.findFragmentByTag("DalnoZoGoalPitchFragmentStickyBottom")?.let {
                    parentFragmentManager.beginTransaction().s(it).j()
                }
                binding.fragmentContainer?.visibility = View.GONE
                binding.tabBinding?.frame?.visibility = View.GONE
                refreshUi()
            }
        }
    }

    private var selectFromGalveVanFragment: VideoSelectFromGalveVanFragment? = null
    private var nextActivitiesDialog: NextActivitiesScheduleDialogFragment? = null

    /**
     * The study tab fragment is created once and then reused. isSkillCourse is read only at first
     * creation, so a later change to that flag is not passed to the existing instance.
     */
    private fun getGalveVanFragment(): Fragment? {
        if (selectFromGalveVanFragment == null) {
            selectFromGalveVanFragment =
                VideoSelectFromGalveVanFragment.newInstance(Bundle().apply {
                    putBoolean(
                        "isSkillCourse",
                        isSkillCourse
                    )
                })
        }
        return selectFromGalveVanFragment
    }

    private fun onEventReceived(event: Event2<Boolean>?) {
        // getContentIfNotHandled is used so that each event is handled at most once. A null event,
        // or one that was already consumed, does nothing.
        if (event?.getContentIfNotHandled() != null) {
            handleReceivedEvent()
        }
    }

    private fun toggleMarkedState() {
        // The shared view model receives the state from before the toggle, and only then is the
        // local flag flipped. The UI and the callback get the new value.
        lessonsExploreSharedViewModel.updateMarkedState(entityId, courseId, isMarked, entityType)
        isMarked = !isMarked
        updateMarkedUi(isMarked, hasPurchased)
        onMarkedStateChanged(isMarked)
    }

    private fun onScreenshotTooltipEvent(event: Event2<Boolean>?) {
        // The balloon is shown only when the tooltip is enabled. The "got it" click handler is
        // still attached whenever a balloon exists.
        if (event?.getContentIfNotHandled() != null) {
            if (isScreenshotTooltipEnabled) {
                // The tooltip is anchored to the screenshot button. When balloon is null, as
                // happens if it was never built, this does nothing.
                balloon?.E0(binding.takeScreeshotFab, 0, 2)
            }
            val gotItButton =
                balloon?.U()?.findViewById<MaterialButton>(com.dornerio.tbapp.R.id.gotItBtn)
            gotItButton?.setOnDebouncedClickListener {
                viewModel.setTooltipAcknowledged(true)
                TooltipPrefs.markTooltipAcknowledged()
                liveChatViewModel.onGotItClicked()
            }
        }
    }

    // Countdown shown as "Class Starts in  H Hrs : M Mins : S Secs"
    private fun buildCountdownText(event: Triple<Long, Long, Long>): SpannedString {
        val spanBuilder = SpannableStringBuilder()
        spanBuilder.append("Class Starts in  ")
        // Each value is wrapped in a span whose start is the length before the append and whose
        // end is the length after it. This works because Kotlin evaluates the arguments left to
        // right, so the start is read before append() lengthens the builder. If the append is
        // moved ahead of the start argument, the span will cover nothing.
        spanBuilder.setSpan(
            RelativeSizeSpan(1.6f),
            spanBuilder.length,
            spanBuilder.append(
                " ${event.first} "
            ).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The label's start is taken before " Hrs " is appended. The size span and the grey colour
        // span below then cover exactly the label, while the number keeps the 1.6x size. For a
        // first value of 2, the text so far reads "Class Starts in   2  Hrs ".
        val hoursStart = spanBuilder.length
        spanBuilder.append(" Hrs ")
        spanBuilder.setSpan(
            RelativeSizeSpan(0.8f),
            hoursStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.color.grey40
                )
            ),
            hoursStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The leading " : " sits inside the enlarged span, so the separator is drawn at 1.6x along
        // with the minutes value.
        spanBuilder.setSpan(
            RelativeSizeSpan(1.6f),
            spanBuilder.length,
            spanBuilder.append(
                " : ${event.second} "
            ).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val minutesStart = spanBuilder.length
        spanBuilder.append(" Mins ")
        spanBuilder.setSpan(
            RelativeSizeSpan(0.8f),
            minutesStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.color.grey40
                )
            ),
            minutesStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The seconds part repeats the minutes pattern. The final " Secs" has no trailing space,
        // so the built text ends exactly at the label.
        spanBuilder.setSpan(
            RelativeSizeSpan(1.6f),
            spanBuilder.length,
            spanBuilder.append(
                " : ${event.third} "
            ).length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val secondsStart = spanBuilder.length
        spanBuilder.append(" Secs")
        spanBuilder.setSpan(
            RelativeSizeSpan(0.8f),
            secondsStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spanBuilder.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    requireContext(),
                    com.dornerio.tbapp.resource_module.R.color.grey40
                )
            ),
            secondsStart,
            spanBuilder.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // The result is an immutable copy of the builder, so later edits to the builder cannot
        // change text that is already shown.
        return SpannedString(spanBuilder)
    }


    private fun showSlideInAnimation() {
        val slideInAnimation =
            AnimationUtils.loadAnimation(
                requireContext(),
                com.dornerio.tbapp.resource_module.R.anim.translate_scale_anim
            )
        binding.menuBinding.root.visibility = View.VISIBLE
        binding.menuBinding.root.startAnimation(slideInAnimation)
    }
    private fun updateProduct(product: Product) {
        setupBuyButton(product)
    }


    private var startTime = 0L
    private var elapsedMillis = 0L
    private var videoBundle: Bundle? = null
    private var isSkillCourse = false



    private fun showLoadedState() {
        binding.snackbarContainer.visibility = View.VISIBLE
        binding.overlay?.visibility = View.GONE
        binding.placeholder?.visibility = View.VISIBLE
        playerController?.setWatermarkEnabled(true)
    }


    private fun startFreezeTimer() {
        val remoteConfig = AppRemoteConfig.getInstance()
        val firebaseFreezeTime = remoteConfig.getReportVideoButtonFreezeTime()
        // The remote value is read as seconds. It is narrowed to Int and multiplied while still an
        // Int, and only then widened to Long, so 5 gives 5000 ms.
        val millis = (firebaseFreezeTime.toInt() * 1000).toLong()
        // isCompleted stays true for the freeze window and is reset only when the coroutine
        // finishes. Because the coroutine is tied to lifecycleScope, it is cancelled if the
        // fragment is destroyed before the delay ends. Calling this again starts a second timer,
        // and whichever timer finishes first clears the flag.
        isCompleted = true
        lifecycleScope.launch {
            delay(millis)
            isCompleted = false
        }
    }


    private fun showScreenshotTooltip() {
        // The balloon is built only while a context is attached. Without one, balloon keeps its
        // previous value, and the text lookups below act on that value or do nothing.
        context?.let {
            balloon = Balloon.Builder(it)
                .h1(com.dornerio.tbapp.livechat_module.R.layout.layout_chat_doubt_tooltip)
                .g1(150)
                .Y0(10)
                .U0(gl.a_2.TOP)
                .W0(0.83f)
                .m1(0.7f)
                .R0(5)
                .T0(6)
                .c1(6f)
                .Z0(
                    ContextCompat.getColor(
                        it,
                        com.dornerio.tbapp.resource_module.R.color.indigo
                    )
                )
                .b1(n.OVERSHOOT)
                .e1(false)
                .i1(this)
                .a()
        }
        // The tooltip layout is reused from the live chat module, so its text views are looked up
        // by that module's ids and filled with the screenshot strings.
        val tooltipText = balloon?.U()?.findViewById<TextView>(com.dornerio.tbapp.livechat_module.R.id.textView19)
        tooltipText?.text = getString(com.dornerio.tbapp.resource_module.R.string.screenshot_tooltip_text)
        val tooltipTextTitle = balloon?.U()?.findViewById<TextView>(com.dornerio.tbapp.livechat_module.R.id.textView3)
        tooltipTextTitle?.text = getString(com.dornerio.tbapp.resource_module.R.string.screenshot_tooltip_title)
    }

    private fun postReportVideoEvent() {
        hn0.c_2.b().j(ReportVideoClickEventBus())
    }


    private fun showThumbnail(entity: Entity) {
        binding.snackbarContainer.visibility = View.VISIBLE
        binding.bottomSheetBinding.root.visibility = View.VISIBLE
        // An image is loaded only when a thumbnail exists. The thumbnail view is made visible
        // either way.
        entity.thumbnail?.let {
            ImageLoader.loadImage(
                binding.videoThumbIv,
                it
            )
        }
        binding.videoThumbIv.visibility = View.VISIBLE

    }


}
