/*
 * Binds one coding-lesson card in a RecyclerView and runs its optional auto-start countdown. bind
 * clears any pending auto-start, fills the card and chooses the card's click action. It then
 * schedules a delayed runnable that switches the card into countdown mode. When the 4-second timer
 * finishes, the module opens unless the view model's autoStartEnabled is set. The countdown can
 * also end early from a tap on the info layout, from autoStartEnabled turning true during a tick,
 * or from a download LiveData emission while autoStartPending is true. Each of these swaps the
 * card to a "next" button. All of these paths share codingData, clickListener, countDownTimer and
 * autoStartPending.
 */
package app.course.viewholders

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.course.holder.VideoDownloadViewModel
import app.databinding5.CourseCardBindingBase
import app.lessons2.LessonsExploreViewModel
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.course.lesson.LessonAutoStartCancelledParams
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.CodingDataItemViewType
import progress.animation.ProgressBarAnimation

/**
 * The constructor context is used only to resolve the themed tick attribute; every string, toast
 * and formatted title uses itemView.context instead.
 */
class CodingLessonViewHolder(
    private val context: Context,
    val binding: CourseCardBindingBase,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {

    private var clickListener: LessonsExploreViewModel? = null
    private var codingData: CodingDataItemViewType? = null
    /**
     * True only from the moment the countdown starts until it finishes or is cancelled by a tap or
     * a module click; the download observer acts only while it is set.
     */
    private var autoStartPending: Boolean = false
    /**
     * Replaced with a new timer each time a countdown starts; readable from outside, but only this
     * holder assigns it.
     */
    var countDownTimer: CountDownTimer? = null
        private set
    /**
     * The no-argument Handler is tied to the looper of the thread that constructs the holder, so
     * the posted auto-start runnables run on that thread.
     */
    private val autoStartHandler = Handler()
    /**
     * Remembers the owner and view model last observed, so repeated binds with the same pair do
     * not stack extra observers.
     */
    private var observedOwner: LifecycleOwner? = null
    private var observedDownloadViewModel: VideoDownloadViewModel? = null
    /**
     * Captured once at construction so unseen items can restore the layout's original badge after
     * a seen item in this reused holder replaced it with the tick.
     */
    private val defaultBadge = binding.newBadge.drawable
    /**
     * The card's cta is compared with this localized string to detect the coming-soon state in the
     * click, auto-start and toast logic.
     */
    private val comingSoonText =
        itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.coming_soon)

    companion object Factory {

        @LayoutRes
        private val layoutRes: Int = R.layout.lesson_item_coding

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager
        ): CodingLessonViewHolder {

            val binding =
                DataBindingUtil.inflate<CourseCardBindingBase>(inflater, layoutRes, parent, false)
            return CodingLessonViewHolder(context, binding, fragmentManager)
        }

        fun getLayoutRes(): Int {
            return layoutRes
        }
    }

    // Shows the remaining seconds of the auto-start countdown in the title text
    private fun updateCountdownText(millisUntilFinished: Long) {
        // Integer division truncates, so 3999 ms gives 3; a final tick under 1000 ms gives 0 and
        // leaves the previous text in place.
        val seconds = millisUntilFinished / 1000
        if (seconds != 0L) {
            if (codingData?.shouldShowResumeText == true) {
                binding.titleText.text = itemView.context
                    .getString(com.dornerio.tbapp.resource_module.R.string.resuming_in)
                    .replace("{time}", seconds.toString())
            } else {
                binding.titleText.text = itemView.context
                    .getString(com.dornerio.tbapp.resource_module.R.string.view_now_lesson)
                    .replace("{time}", seconds.toString())
            }
        }
    }

    private fun bindClickAction(clickActionNeeded: Boolean) {
        // Branches are tried in order. An active bundle that is not coming soon opens the module
        // when shouldStart is false or clickActionNeeded is true. For example, an inactive,
        // non-live card that is not coming soon falls through to the access-when-live toast.
        // codingData must already be set by bind, because the non-null assertions throw otherwise.
        if (codingData?.selvoLiaModuleBundle?.isActive == true &&
            (!codingData!!.shouldStart || clickActionNeeded) &&
            codingData!!.cta != comingSoonText
        ) {
            binding.cardView.setOnClickListener { onModuleClick(it) }
        } else if (codingData!!.isNonLiveLesson && codingData?.cta != comingSoonText) {
            binding.cardView.setOnClickListener { showAccessWhenAvailable(it) }
        } else {
            if (codingData!!.cta == comingSoonText) {
                binding.cardView.setOnClickListener { showComingSoon(it) }
            } else {
                binding.cardView.setOnClickListener {
                    showAccessWhenLive(
                        it
                    )
                }
            }
        }
    }

    private fun onModuleClick(it: View) {
        // Clearing the pending flag and cancelling the timer here stops onFinish from opening the
        // same module a second time.
        clickListener?.onModuleClicked(codingData?.selvoLiaModuleBundle!!)
        autoStartPending = false
        countDownTimer?.cancel()
        binding.autoStartLayout.visibility = View.GONE
    }

    private fun showAccessWhenAvailable(it: View) {
        ToastUtils.showShortToast(
            itemView.context,
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.access_when_available)
        )
    }

    private fun showComingSoon(it: View) {
        ToastUtils.showShortToast(
            itemView.context,
            "Will be available soon"
        )
    }

    private fun showAccessWhenLive(it: View) {
        ToastUtils.showShortToast(
            itemView.context,
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.access_when_live)
        )
    }

    private fun startProgressAnimation() {
        binding.autoStartLayout.visibility = View.VISIBLE
        // The animation runs over the full 0 to 15000 range of the bar in 3000 ms, so the bar
        // fills before the 4000 ms countdown ends.
        binding.progressBar.max = 15000
        val anim = ProgressBarAnimation(
            binding.progressBar,
            0f, 15000f
        )
        anim.duration = 3000
        binding.progressBar.startAnimation(anim)
    }

    private fun scheduleAutoStart(data: CodingDataItemViewType) {

        // Nothing is scheduled for cards without shouldStart or for coming-soon cards, so those
        // cards never enter countdown mode.
        if (data.shouldStart && data.cta != comingSoonText) {

            // The delay is 8.5 s when the card must wait for an animation, otherwise 0.1 s.
            if (data.shouldWaitInAnimation) {
                // The posted runnable is cancelled on rebind, so it cannot fire after the
                // holder is reused for another item.
                autoStartHandler.postDelayed({
                    startAutoStartCountdown()
                }, 8500L)
            } else {
                autoStartHandler.postDelayed({
                    startAutoStartCountdown()
                }, 100L)
            }

        }
    }

    private fun startAutoStartCountdown() {
        // The cross icon marks the info layout as a cancel control for the duration of the
        // countdown.
        binding.courseImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_cross_dark_blue_blue_bg)
        autoStartPending = true
        // Cancelling records which item was skipped, with "CodingProblem" and the current title
        // text, and then swaps in the next button.
        binding.courseInfoLayout.setOnClickListener {
            autoStartPending = false
            countDownTimer?.cancel()
            clickListener?.setAutoStartCancelledParams(
                LessonAutoStartCancelledParams(
                    "CodingProblem", binding.titleText.text.toString()
                )
            )
            binding.autoStartLayout.visibility = View.GONE
            showNextButton()
        }
        startProgressAnimation()

        // With a 4000 ms total and a 1000 ms interval, ticks report roughly 4, 3, 2 and 1 s before
        // onFinish runs.
        countDownTimer = object : CountDownTimer(
            4000,
            1000
        ) {

            override fun onFinish() {
                if (clickListener != null && codingData != null) {
                    // The bundle is flagged as auto-started in every case, but it is opened here
                    // only when autoStartEnabled is false.
                    codingData!!.selvoLiaModuleBundle!!.isFromAutoStart = true
                    if (!clickListener!!.autoStartEnabled) {
                        clickListener?.onModuleClicked(codingData!!.selvoLiaModuleBundle!!)
                    }
                }
                countDownTimer?.cancel()
                autoStartPending = false
            }

            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished)
                // If autoStartEnabled becomes true mid-countdown, the countdown stops on the next
                // tick and the card falls back to the next button.
                if (clickListener?.autoStartEnabled == true) {
                    countDownTimer?.cancel()
                    binding.autoStartLayout.visibility = View.GONE
                    showNextButton()
                }
            }
        }
        countDownTimer?.start()
    }

    private fun showNextButton() {
        // Passing true lets the card open the module even when shouldStart would otherwise block
        // the first branch.
        bindClickAction(true)
        binding.titleText.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.view_now_lesson)
        binding.courseImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_next_blue_rounded)
        binding.courseInfoLayout.setOnClickListener { onNextClick(it) }
    }

    private fun onNextClick(it: View) {
        clickListener?.onModuleClicked(codingData?.selvoLiaModuleBundle!!)
    }

    fun bind(
        clickListener: LessonsExploreViewModel,
        codingDataItemViewType: CodingDataItemViewType,
        videoDownloadViewModel: VideoDownloadViewModel,
        lifecycleOwner: LifecycleOwner
    ) {

        // Pending runnables, the timer and the flag are cleared first, so that nothing from the
        // previously bound item can act on the new data.
        autoStartHandler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        autoStartPending = false
        binding.autoStartLayout.visibility = View.GONE

        // One observer is added per holder for a given owner and view model, and it acts only
        // while autoStartPending is set.
        if (observedOwner !== lifecycleOwner || observedDownloadViewModel !== videoDownloadViewModel) {
            observedOwner = lifecycleOwner
            observedDownloadViewModel = videoDownloadViewModel
            videoDownloadViewModel.addedLiveData.observe(
                lifecycleOwner
            ) {
                if (autoStartPending) {
                    countDownTimer?.cancel()
                    binding.autoStartLayout.visibility = View.GONE
                    showNextButton()
                }
            }
        }

        this.clickListener = clickListener
        this.codingData = codingDataItemViewType

        binding.demoText.text = codingDataItemViewType.getTitle(itemView.context)
        if (codingDataItemViewType.isSeen) {
            // Seen items show the themed tick and hide both the position number and the auto-start
            // layout.
            binding.newBadge.setImageResource(
                ThemeUtils.resolveStyleResourceId(
                    context,
                    com.dornerio.tbapp.resource_module.R.attr.module_complete_tick
                )
            )
            binding.renleRelText.visibility = View.GONE
            binding.autoStartLayout.visibility = View.GONE
        } else {
            binding.newBadge.setImageDrawable(defaultBadge)
            binding.renleRelText.visibility = View.VISIBLE
        }
        binding.root.isEnabled = true
        binding.titleText.text =
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.view_now_lesson)
        // bind always passes true, so an active, available module opens on tap even if it is also
        // scheduled to auto-start.
        bindClickAction(true)
        scheduleAutoStart(codingDataItemViewType)
        // entityPos is zero-based and must be non-null; position 0 is shown as "1".
        binding.renleRelText.text = (codingDataItemViewType.entityPos!! + 1).toString()
        // The divider border is hidden only when the bundle exists and is marked as the last
        // entity.
        if (codingDataItemViewType.selvoLiaModuleBundle != null && codingDataItemViewType.selvoLiaModuleBundle?.isLastEntity == true) {
            binding.border.visibility = View.GONE
        } else {
            binding.border.visibility = View.VISIBLE
        }

    }
}
