/*
 * Binds a numbered practice-module card and can run an auto-start countdown that opens the module
 * unless it is cancelled. After bind, scheduleAutoStart posts a delayed start.
 * startAutoStartCountdown then shows a progress overlay, turns the footer into a cancel control
 * and runs a 4000 ms CountDownTimer whose ticks rewrite the label. When the timer finishes, it
 * calls onModuleClicked on the LessonsExploreViewModel. A footer tap, a card tap, an addedLiveData
 * emission during the countdown, or autoStartEnabled turning true each cancel the timer and hide
 * the overlay; all of these paths except the card tap also call refreshCta to restore the normal
 * call-to-action. The holder keeps clickListener, practiceModuleItem and autoStartActive as shared
 * state, and bind must run before the other methods because they dereference that state with !!.
 */
package app.course.holder

import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.AbstractProgressCardBinding
import app.lessons2.LessonsExploreViewModel
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.course.lesson.LessonAutoStartCancelledParams
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import progress.animation.ProgressBarAnimation

/**
 * A holder runs at most one pending start and one timer at a time, and bind clears both before it
 * shows a new item.
 */
class PracticeModuleViewHolder(
    private val context: Context,
    val binding: AbstractProgressCardBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The view model receives module clicks and cancel reports and supplies autoStartEnabled. It
     * is null until the first bind.
     */
    private var clickListener: LessonsExploreViewModel? = null
    private var practiceModuleItem: PracticeModuleItemViewType? = null
    /**
     * This flag is true only from the start of a countdown until it finishes or is cancelled, and
     * it gates addedObserver.
     */
    private var autoStartActive = false
    /**
     * The timer can be read from outside, but only this class assigns it.
     */
    var autoStartTimer: CountDownTimer? = null
        private set
    /**
     * The handler is tied to the looper of the thread that creates the holder and carries the
     * delayed countdown starts, which bind removes all at once.
     */
    private val autoStartHandler = Handler()
    /**
     * A single observer instance is kept so that bind can find and remove it before observing
     * again. It ignores the emitted value.
     */
    private val addedObserver = Observer<Any?> {
        if(autoStartActive) {
            autoStartTimer?.cancel()
            binding.rootLayout.visibility = View.GONE
            refreshCta()
        }
    }
    /**
     * The text is resolved once and later compared with cta to detect coming-soon items.
     */
    private val comingSoonText = itemView.context.getString(
        com.dornerio.tbapp.resource_module.R.string.coming_soon,
    )

    /**
     * lifecycleOwner scopes the addedLiveData observation, so the observer stops receiving updates
     * when that owner is destroyed.
     */
    fun bind(
        clickListener: LessonsExploreViewModel,
        practiceModuleItemViewType: PracticeModuleItemViewType,
        videoDownloadViewModel: VideoDownloadViewModel,
        lifecycleOwner: LifecycleOwner
    ) {

        // Each bind replaces this holder's observer on the LiveData; it only acts while a
        // countdown is active.
        videoDownloadViewModel.addedLiveData.removeObserver(addedObserver)
        videoDownloadViewModel.addedLiveData.observe(lifecycleOwner, addedObserver)

        // Clearing the pending start, the timer and the flag stops a countdown scheduled for a
        // recycled holder's previous item from firing on this one.
        autoStartHandler.removeCallbacksAndMessages(null)
        autoStartTimer?.cancel()
        autoStartTimer = null
        autoStartActive = false

        this.clickListener = clickListener
        this.practiceModuleItem = practiceModuleItemViewType

        binding.badgeTv.text = practiceModuleItemViewType.getTitle(itemView.context)

        // The card is wired right away with shouldStart ignored, so an auto-starting item can
        // still be tapped while it waits.
        binding.root.setEnabled(true)
        updateClickListener(true)

        binding.countTv.text = practiceModuleItemViewType.metaData
        // entityPos is shown one-based, so 0 shows "1"; a null entityPos throws.
        binding.titleTv.text = (practiceModuleItemViewType.entityPos!! + 1).toString()

        // Only items that are not coming soon get an auto-start, and scheduleAutoStart also checks
        // shouldStart.
        if (practiceModuleItemViewType.selvoLiaModuleBundle?.isComingSoon == true) {
            binding.labelTv.text = comingSoonText
        } else {
            binding.labelTv.text = practiceModuleItemViewType.cta
            scheduleAutoStart(practiceModuleItemViewType)
        }

        // selvoLiaModuleBundle must be non-null here, although the coming-soon check above
        // tolerates null.
        if (practiceModuleItemViewType.selvoLiaModuleBundle!!.isLastEntity) {
            binding.dividerView.visibility = View.GONE
        } else {
            binding.dividerView.visibility = View.VISIBLE
        }
    }

    private fun updateClickListener(ignoreShouldStart: Boolean) {
        // Every call in this class passes true, so this branch reduces to an active bundle whose
        // cta differs from the coming-soon text.
        if (practiceModuleItem?.selvoLiaModuleBundle!!.isActive && (!practiceModuleItem!!.shouldStart || ignoreShouldStart) && practiceModuleItem!!.cta != comingSoonText) {
            binding.cardView.setOnClickListener {
                // Opening the module also stops a running countdown and hides the overlay, so the
                // timer cannot open the module a second time.
                clickListener?.onModuleClicked(practiceModuleItem?.selvoLiaModuleBundle!!)
                autoStartActive = false
                autoStartTimer?.cancel()
                binding.rootLayout.visibility = View.GONE
            }
        } else if (practiceModuleItem!!.cta == comingSoonText) {
            binding.cardView.setOnClickListener {
                ToastUtils.showShortToast(itemView.context, "Will be available soon")
            }
        }
        else if (practiceModuleItem!!.isNonLiveLesson && practiceModuleItem?.cta != comingSoonText) {
            binding.cardView.setOnClickListener {
                ToastUtils.showShortToast(
                    itemView.context,
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.access_when_available)
                )
            }
        } else {
            binding.cardView.setOnClickListener {
                ToastUtils.showShortToast(
                    itemView.context,
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.access_when_live)
                )
            }
        }
    }

    private fun scheduleAutoStart(type: PracticeModuleItemViewType) {
        // Nothing is scheduled unless shouldStart is set and the cta differs from the coming-soon
        // text.
        if (type.shouldStart && type.cta != comingSoonText) {
            if (type.shouldWaitInAnimation) {
                // The countdown starts 8500 ms later when an entry animation has to play first,
                // otherwise after 100 ms; the posted runnable is removed if the holder is
                // rebound meanwhile.
                autoStartHandler.postDelayed({
                    startAutoStartCountdown()
                }, 8500)
            } else {
                autoStartHandler.postDelayed({
                    startAutoStartCountdown()
                }, 100)
            }
        }
    }

    private fun startAutoStartCountdown() {
        // The footer becomes a cancel control with a cross icon until refreshCta puts the next
        // icon back.
        binding.footerIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_cross_dark_blue_blue_bg)
        autoStartActive = true
        binding.footerCl.setOnClickListener {
            autoStartActive = false
            autoStartTimer?.cancel()
            // The cancel report carries "Practice" and the label as it reads at that moment, which
            // can be the countdown text.
            clickListener?.setAutoStartCancelledParams(
                LessonAutoStartCancelledParams(
                    "Practice",
                    binding.labelTv.text.toString(),
                ),
            )
            binding.rootLayout.visibility = View.GONE
            refreshCta()
        }
        startProgressAnimation()
        // The timer runs 4000 ms with 1000 ms ticks. Each tick updates the label and aborts the
        // countdown once the view model's autoStartEnabled is true.
        autoStartTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountdown(millisUntilFinished)
                if (clickListener!!.autoStartEnabled) {
                    autoStartTimer?.cancel()
                    binding.rootLayout.visibility = View.GONE
                    refreshCta()
                }
            }

            override fun onFinish() {
                if (clickListener != null && practiceModuleItem != null) {
                    // isFromAutoStart is set on the bundle even when autoStartEnabled prevents the
                    // click.
                    practiceModuleItem!!.selvoLiaModuleBundle!!.isFromAutoStart = true
                    if (!clickListener!!.autoStartEnabled) {
                        clickListener?.onModuleClicked(practiceModuleItem!!.selvoLiaModuleBundle!!)
                    }
                }
                autoStartTimer?.cancel()
                autoStartActive = false
            }
        }
        autoStartTimer?.start()
    }

    private fun startProgressAnimation() {
        binding.rootLayout.visibility = View.VISIBLE
        // The bar goes from 0 to 15000 over 3000 ms, so it is full before the 4000 ms timer ends.
        binding.progressBar.max = 15000
        ProgressBarAnimation(binding.progressBar, 0F, 15000F).apply {
            duration = 3000 // in milliseconds
            binding.progressBar.startAnimation(this)
        }
    }

    private fun updateCountdown(millisUntilFinished: Long) {
        // Integer division truncates, so 2999 ms gives "2" and 999 ms gives "0". Because "0" is
        // never written, the label keeps the previous number.
        val seconds = (millisUntilFinished / 1000).toString()
        if (seconds == "1") {
            Handler().postDelayed({ /* no-op */ }, 200)
        }
        if (seconds != "0") {
            // shouldShowResumeText picks the resuming or the starting wording, and {time} in that
            // string is replaced with the seconds count.
            if (practiceModuleItem!!.shouldShowResumeText) {
                binding.labelTv.text = itemView.context
                    .getString(com.dornerio.tbapp.resource_module.R.string.resuming_in)
                    .replace("{time}", seconds)
            } else {
                binding.labelTv.text = itemView.context
                    .getString(com.dornerio.tbapp.resource_module.R.string.starting_in)
                    .replace("{time}", seconds)
            }
        }
    }

    /**
     * Returns the card to its idle state: the card is rewired, the footer opens the module
     * directly with the next icon, and the label goes back to cta or the coming-soon text.
     */
    private fun refreshCta() {
        updateClickListener(true)
        binding.footerCl.setOnClickListener {
            clickListener?.onModuleClicked(practiceModuleItem?.selvoLiaModuleBundle!!)
        }
        if (practiceModuleItem?.selvoLiaModuleBundle?.isComingSoon == true) {
            binding.labelTv.text = comingSoonText
        } else {
            binding.labelTv.text = practiceModuleItem?.cta
        }
        binding.footerIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_next_blue_rounded)
    }

    companion object {
        private val LAYOUT_ID: Int = R.layout.lesson_item_practice

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager
        ): PracticeModuleViewHolder {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            val binding: AbstractProgressCardBinding = DataBindingUtil.inflate(
                inflater,
                getLayoutId(),
                parent,
                false,
            )
            return PracticeModuleViewHolder(context, binding, fragmentManager)
        }

        fun getLayoutId(): Int {
            return LAYOUT_ID
        }
    }
}
