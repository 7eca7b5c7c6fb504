/*
 * Binds a notes row in a course list and can run an auto-start countdown that opens the module
 * when it ends. bind stores the view model and item, fills the card, wires the card click through
 * bindClickListener and has scheduleAutoStart post startCountdown after a delay. startCountdown
 * turns the start button into a cancel button, animates the progress bar and runs a 4 s
 * CountDownTimer whose ticks rewrite the CTA text. A cancel tap, a card tap or an addedLiveData
 * emission stops it, and showDefaultCta restores the normal button; autoStartActive tells these
 * paths whether a countdown is running.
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
import androidx.recyclerview.widget.RecyclerView
import progress.animation.ProgressBarAnimation
import app.databinding5.NotesCardBaseBinding
import app.lessons2.LessonsExploreViewModel
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.models.course.lesson.LessonAutoStartCancelledParams
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.resource_module.R

class NotesItemViewHolder(context: Context, val binding: NotesCardBaseBinding, private val fragmentManager: FragmentManager) :
    RecyclerView.ViewHolder(binding.root) {


    private val context: Context = context
    private var listener: LessonsExploreViewModel? = null
    /**
     * Resolved once at construction; each item's cta is compared against it to detect coming-soon
     * rows, so a match needs cta to hold exactly this localized string.
     */
    private val comingSoonText = itemView.context.getString(R.string.coming_soon)
    private var notesItem: NotesItemViewType? = null
    /**
     * True from startCountdown until the timer finishes or is cancelled; the addedLiveData
     * observer reads it to decide whether an emission should stop the countdown.
     */
    private var autoStartActive = false
    /**
     * Compared by identity in bind so rebinding with the same owner does not add a second
     * observer.
     */
    private var observedOwner: LifecycleOwner? = null
    private val autoStartHandler = Handler()
    private val autoStartRunnable = Runnable { startCountdown() }
    var countDownTimer: CountDownTimer? = null
        private set

    /**
     * Integer division turns remaining milliseconds into whole seconds, e.g. 2600 ms gives "2",
     * which fills the {time} slot of the resuming or starting string chosen by
     * shouldShowResumeText; "0" leaves the text unchanged.
     */
    private fun updateCountdown(millisUntilFinished: Long) {
        val waitTimeRemaining = (millisUntilFinished / 1000).toString()
        if (waitTimeRemaining == "1") {
            Handler().postDelayed({
            }, 200)
        }
        if (waitTimeRemaining != "0") {
            if (notesItem!!.shouldShowResumeText) {
                var resumeIn = itemView.context.getString(R.string.resuming_in)
                resumeIn = resumeIn.replace("{time}", waitTimeRemaining)
                binding.ctaText.text = resumeIn
            } else {
                var startIn = itemView.context.getString(R.string.starting_in)
                startIn = startIn.replace("{time}", waitTimeRemaining)
                binding.ctaText.text = startIn
            }
        }
    }

    /**
     * First match wins: an active, non-coming-soon module opens and also stops any countdown; a
     * non-live lesson toasts access_when_available; a coming-soon row toasts a fixed message;
     * anything else toasts access_when_live. An inactive module whose cta equals comingSoonText
     * fails the first two tests and gets the coming-soon toast. Both calls in this class pass
     * recursive = true, so the shouldStart test never excludes a row.
     */
    private fun bindClickListener(recursive: Boolean) {
        if (notesItem?.selvoLiaModuleBundle!!.isActive && !(notesItem!!.shouldStart && !recursive) && notesItem!!.cta != comingSoonText) { // notes active
            binding.itemCard.setOnClickListener {
                listener?.onModuleClicked(notesItem?.selvoLiaModuleBundle!!)
                autoStartActive = false
                countDownTimer?.cancel()
                binding.autoStartTimerLayout.visibility = View.GONE
            }
        } else if (notesItem!!.isNonLiveLesson && notesItem!!.cta != comingSoonText) { // non live lesson
            binding.itemCard.setOnClickListener {
                ToastUtils.showShortToast(itemView.context, itemView.context.getString(R.string.access_when_available))
            }
        } else if (notesItem!!.cta == comingSoonText) { // coming soon notes
            binding.itemCard.setOnClickListener {
                ToastUtils.showShortToast(itemView.context, "Will be available soon")
            }
        } else { // notes not active
            binding.itemCard.setOnClickListener {
                ToastUtils.showShortToast(itemView.context, itemView.context.getString(R.string.access_when_live))
            }
        }
    }


    fun bind(clickListener: LessonsExploreViewModel, notesItemViewType: NotesItemViewType, videoDownloadViewModel: VideoDownloadViewModel, lifecycleOwner: LifecycleOwner) {


        // One observer is registered per lifecycle owner; any emission while
        // auto-start is active cancels the countdown and restores the default CTA.
        if (observedOwner !== lifecycleOwner) {
            observedOwner = lifecycleOwner
            videoDownloadViewModel.addedLiveData.observe(lifecycleOwner,
                { type ->
                    if (autoStartActive) {
                        countDownTimer?.cancel()
                        binding.autoStartTimerLayout.visibility = View.GONE
                        showDefaultCta()
                    }
                })
        }


        listener = clickListener
        notesItem = notesItemViewType
        binding.nameText.text = notesItemViewType.getTitle(itemView.context)
        if (notesItemViewType.isSeen) {
            val drawable = ThemeUtils.resolveStyleResourceId(context, R.attr.module_complete_tick)
            binding.numberOval.setImageResource(drawable)
            binding.entityCountText.visibility = View.GONE
            binding.autoStartTimerLayout.visibility = View.GONE
        }
        binding.root.isEnabled = true
        binding.ctaText.text = notesItemViewType.cta

        // bindClickListener and scheduleAutoStart both read listener and notesItem, which are set
        // just above.
        bindClickListener(true)
        scheduleAutoStart(notesItemViewType)

        // Display numbering is one-based: entityPos 0 shows "1".
        binding.entityCountText.text = ((notesItemViewType.entityPos)!!.plus(1)).toString()

        if (notesItemViewType.selvoLiaModuleBundle!!.isLastEntity) {
            binding.timelineView.visibility = View.GONE
        } else {
            binding.timelineView.visibility = View.VISIBLE
        }

    }

    /**
     * The bar's max is 15000 and it animates from 0 to 15000 over 3000 ms, so it fills in 3 s
     * while the countdown runs 4 s.
     */
    private fun showProgressAnimation() {
        binding.autoStartTimerLayout.visibility = View.VISIBLE
        binding.startProgress.max = 5000 * 3
        val anim = ProgressBarAnimation(
            binding.startProgress, 0F, (5000 * 3).toFloat()
        )
        anim.duration = (1000 * 3 * 1).toLong() // in milliseconds
        binding.startProgress.startAnimation(anim)
    }

    private fun scheduleAutoStart(notesItemViewType: NotesItemViewType) {
        autoStartHandler.removeCallbacks(autoStartRunnable)
        // Coming-soon rows never auto-start even when shouldStart is set.
        if (notesItemViewType.shouldStart && notesItemViewType.cta != comingSoonText) {
            if (notesItemViewType.shouldWaitInAnimation) {
                // Waits 8.5 s when an entry animation must play first, otherwise 100 ms. A
                // pending post is dropped when the holder is bound again.
                autoStartHandler.postDelayed(autoStartRunnable, 8500)
            } else {
                autoStartHandler.postDelayed(autoStartRunnable, 100)
            }
        }
    }

    /**
     * Tapping the start button during the countdown records the cancellation with the "Notes" type
     * and the CTA text showing at that moment, then restores the default CTA.
     */
    private fun startCountdown() {
        binding.startEntityIcon.setImageResource(R.drawable.ic_cross_dark_blue_blue_bg)
        autoStartActive = true
        binding.startActivityLayout.setOnClickListener {
            autoStartActive = false
            countDownTimer?.cancel()
            listener?.setAutoStartCancelledParams(LessonAutoStartCancelledParams("Notes", binding.ctaText.text.toString()))
            binding.autoStartTimerLayout.visibility = View.GONE
            showDefaultCta()
        }
        showProgressAnimation()
        countDownTimer = object : CountDownTimer(4000L, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                updateCountdown(millisUntilFinished)

                // When the view model's autoStartEnabled is true on any tick, the countdown stops
                // and the default CTA returns.
                if (listener!!.autoStartEnabled) {
                    countDownTimer?.cancel()
                    binding.autoStartTimerLayout.visibility = View.GONE
                    showDefaultCta()
                }
            }

            // Marks the bundle as auto-started whenever listener and item are present, but opens
            // the module only when autoStartEnabled is false.
            override fun onFinish() {
                if (listener != null && notesItem != null) {
                    notesItem!!.selvoLiaModuleBundle!!.isFromAutoStart = true
                    if (!listener!!.autoStartEnabled) {
                        listener?.onModuleClicked(notesItem!!.selvoLiaModuleBundle!!)
                    }
                }
                countDownTimer?.cancel()
                autoStartActive = false
            }

        }.start()
    }

    /**
     * Resets the card click, CTA text and arrow icon, and makes the start button open the module
     * directly instead of cancelling.
     */
    private fun showDefaultCta() {
        bindClickListener(true)
        binding.ctaText.text = notesItem?.cta
        binding.startEntityIcon.setImageResource(R.drawable.ic_next_blue_rounded)
        binding.startActivityLayout.setOnClickListener {
            listener?.onModuleClicked(notesItem?.selvoLiaModuleBundle!!)
        }
    }


    companion object Factory {
        val layoutRes = com.dornerio.tbapp.base_course.R.layout.lesson_item_notes
        fun createViewHolder(context: Context, inflater: LayoutInflater, parent: ViewGroup, fragmentManager: FragmentManager): NotesItemViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = DataBindingUtil.inflate<NotesCardBaseBinding>(inflater, layoutRes, parent, false)
            return NotesItemViewHolder(context, binding, fragmentManager)
        }
    }
}
