/*
 * Binds one quiz row of a lesson list and runs its optional auto-start countdown. bind clears the
 * timer, posted callbacks and observer left from the previous item, then fills the texts, picks
 * the card tap action and may post a delayed countdown start. While the countdown runs, the start
 * button becomes a cancel action, a progress bar fills and the CTA text counts down. On finish the
 * countdown opens the module through the view model unless the view model reports auto-start
 * enabled. A cancel tap, a start-now tap, an emission on the added LiveData or auto-start becoming
 * enabled during the count each stop it early.
 */
package unnamed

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
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.course.lesson.LessonAutoStartCancelledParams
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import app.course.holder.VideoDownloadViewModel
import app.databinding5.QuizCardBinding
import app.lessons2.LessonsExploreViewModel
import progress.animation.ProgressBarAnimation

class QuizItemViewHolder(private val context: Context, val binding: QuizCardBinding, private val fragmentManager: FragmentManager) :
    RecyclerView.ViewHolder(binding.root) {
    private var clickListener: LessonsExploreViewModel? = null
    private var quizItem: QuizItemViewType? = null
    /**
     * Set when the countdown starts; cleared by finish, cancel, a start-now tap or a rebind.
     */
    private var autoStartActive: Boolean = false
    /**
     * Only this holder can set it. bind cancels it and nulls it; the other stop paths only cancel
     * it and leave the reference set.
     */
    var countDownTimer: CountDownTimer? = null
        private set
    /**
     * Built without an explicit looper, so it uses the looper of the thread that creates the
     * holder, and posted auto-start callbacks run on that thread.
     */
    private val autoStartHandler = Handler()
    /**
     * Any emission during a countdown stops it and restores the normal button. The emitted value
     * itself is not read.
     */
    private val addedObserver = Observer<ModuleItemViewType?> { moduleItemViewType ->
        if (autoStartActive) {
            if (countDownTimer != null) {
                countDownTimer!!.cancel()
            }
            binding.autoStartTimerLayout.visibility = View.GONE
            updateButtonState()
        }
    }
    private val comingSoonText: String = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.coming_soon)


    fun bind(clickListener: LessonsExploreViewModel, quizModuleItemViewType: QuizItemViewType, videoDownloadViewModel: VideoDownloadViewModel, lifecycleOwner: LifecycleOwner) {
        // A single observer per holder is kept on the LiveData; it only acts while an
        // auto-start countdown is running on this holder.
        videoDownloadViewModel.addedLiveData.removeObserver(addedObserver)
        videoDownloadViewModel.addedLiveData.observe(lifecycleOwner, addedObserver)
        // Drops pending onAutoStartWait or onAutoStartNow posts from the previous item, so they
        // cannot start a countdown on this one.
        autoStartHandler.removeCallbacksAndMessages(null)
        // A timer left from the previous item means the start button may still show the cross icon
        // and the cancel action, so both are reset here.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
            binding.autoStartTimerLayout.visibility = View.GONE
            binding.startEntityImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_next_blue_rounded)
            binding.startActivityLayout.setOnClickListener { view: View? -> handleModuleClick(view) }
        }
        autoStartActive = false
        this.clickListener = clickListener
        this.quizItem = quizModuleItemViewType
        binding.quizNameText.setText(quizModuleItemViewType.getTitle(itemView.context))
        binding.root.isEnabled = true
        // Runs after quizItem is assigned because bindClickListener reads it.
        bindClickListener(true)
        binding.countTimeText.text = quizModuleItemViewType.metaData
        // entityPos is zero-based, so position 0 shows "1"; the !! throws if it is null.
        binding.entityCountText.text = (quizModuleItemViewType.entityPos!! + 1).toString()
        // Coming-soon items show the shared coming-soon text and never schedule an auto-start.
        if (quizModuleItemViewType.selvoLiaModuleBundle?.isComingSoon == true) {
            binding.ctaText.text = comingSoonText
        } else {
            binding.ctaText.text = quizModuleItemViewType.cta
            scheduleAutoStart(quizModuleItemViewType)
        }
        // The timeline image is hidden only for the module's last entity.
        if (quizModuleItemViewType.selvoLiaModuleBundle!!.isLastEntity) {
            binding.timelineImage.visibility = View.GONE
        } else {
            binding.timelineImage.visibility = View.VISIBLE
        }
    }

    /**
     * Card tap actions are checked in this order: a coming-soon toast; start now when the bundle
     * is active and either shouldStart is false or state is true; an access-when-available toast
     * for non-live lessons whose cta differs from the coming-soon text; a will-be-available toast
     * when cta equals it; otherwise an access-when-live toast. Both callers pass true, so for
     * active items shouldStart never blocks start now.
     */
    private fun bindClickListener(state: Boolean) {
        if (quizItem?.selvoLiaModuleBundle != null &&
            quizItem?.selvoLiaModuleBundle?.isComingSoon!!
        ) {
            binding.quizItemCard.setOnClickListener { view: View? -> showComingSoonToast(view) }
        } else {
            if ((quizItem?.selvoLiaModuleBundle!!.isActive) && (!quizItem!!.shouldStart || state)) {
                binding.quizItemCard.setOnClickListener { view: View? -> onStartNowClicked(view) }
            } else if (quizItem!!.isNonLiveLesson &&
                quizItem?.cta != comingSoonText
            ) {
                binding.quizItemCard.setOnClickListener { view: View? -> showAccessWhenAvailable(view) }
            } else if (quizItem!!.cta == comingSoonText) {
                binding.quizItemCard.setOnClickListener { view: View? -> showComingSoon(view) }
            } else {
                binding.quizItemCard.setOnClickListener { view: View? -> showAccessWhenLive(view) }
            }
        }
    }

    private fun handleModuleClick(view: View?) {
        // This is the start button's action whenever no countdown runs. Unlike onStartNowClicked,
        // it leaves the timer alone.
        clickListener?.onModuleClicked(quizItem?.selvoLiaModuleBundle!!)
    }

    private fun showComingSoon(view: View?) {
        ToastUtils.showShortToast(itemView.context, "Will be available soon")
    }

    private fun showComingSoonToast(view: View?) {
        ToastUtils.showShortToast(itemView.context, comingSoonText)
    }

    private fun showAccessWhenLive(view: View?) {
        ToastUtils.showShortToast(itemView.context, itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.access_when_live))
    }

    private fun showAccessWhenAvailable(view: View?) {
        ToastUtils.showShortToast(itemView.context, itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.access_when_available))
    }

    private fun onStartNowClicked(view: View?) {
        // The module opens first, and then the countdown stops, so onFinish cannot open the module
        // a second time.
        clickListener?.onModuleClicked(quizItem?.selvoLiaModuleBundle!!)
        autoStartActive = false
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        binding.autoStartTimerLayout.visibility = View.GONE
    }

    private fun scheduleAutoStart(quizModuleItem: QuizItemViewType) {
        // A countdown starts only for items with shouldStart set: after 8500 ms when
        // shouldWaitInAnimation is set, otherwise after 100 ms.
        if (quizModuleItem.shouldStart) {
            if (quizModuleItem.shouldWaitInAnimation) {
                // Posted callbacks are removed when the holder is rebound.
                autoStartHandler.postDelayed({ onAutoStartWait() }, 8500)
            } else {
                autoStartHandler.postDelayed({ onAutoStartNow() }, 100)
            }
        }
    }

    private fun onAutoStartWait() {
        startAutoStartTimer()
    }

    private fun onAutoStartNow() {
        startAutoStartTimer()
    }

    private fun startAutoStartTimer() {
        // While counting, the start button shows a cross, and tapping it cancels instead of
        // opening the module.
        binding.startEntityImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_cross_dark_blue_blue_bg)
        autoStartActive = true
        binding.startActivityLayout.setOnClickListener { view: View? -> onCancelAutoStart(view) }
        startProgressAnimation()
        // The timer runs for 4000 ms with ticks one second apart. Each tick also checks
        // autoStartEnabled, and if it is set, the tick stops the count and restores the button, so
        // onFinish never runs.
        countDownTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(l: Long) {
                updateCountdown(l)
                if (clickListener!!.autoStartEnabled) {
                    if (countDownTimer != null) countDownTimer!!.cancel()
                    binding.autoStartTimerLayout.visibility = View.GONE
                    updateButtonState()
                }
            }

            override fun onFinish() {
                if (countDownTimer != null) countDownTimer!!.cancel()
                autoStartActive = false
                if (clickListener != null && quizItem != null) {
                    // The bundle is flagged as auto-started even when autoStartEnabled then
                    // suppresses the click.
                    quizItem!!.selvoLiaModuleBundle!!.isFromAutoStart = true
                    if (!clickListener!!.autoStartEnabled) {
                        clickListener?.onModuleClicked(quizItem?.selvoLiaModuleBundle!!)
                    }
                }
            }
        }
        countDownTimer?.start()
    }

    private fun updateCountdown(l: Long) {
        // Integer division truncates, so the first tick, a little under 4000 ms left, shows 3
        // rather than 4.
        val time = (l / 1000).toString()
        if (time == "1") {
            Handler().postDelayed({ noOp() }, 200)
        }
        // A remainder under one second gives "0", which leaves the previous countdown text on
        // screen.
        if (time != "0") {
            if (quizItem!!.shouldShowResumeText) {
                val resuming =
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.resuming_in).replace("{time}", time)
                binding.ctaText.setText(resuming)
            } else {
                val starting =
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.starting_in).replace("{time}", time)
                binding.ctaText.setText(starting)
            }
        }
    }

    private fun noOp() {}
    private fun startProgressAnimation() {
        binding.autoStartTimerLayout.visibility = View.VISIBLE
        // The bar's max matches the animation's end value of 15000. The 3000 ms duration is
        // shorter than the 4000 ms countdown.
        binding.startProgressBar.max = 15000
        val anim = ProgressBarAnimation(binding.startProgressBar, 0f, 15000f)
        anim.duration = 3000
        binding.startProgressBar.startAnimation(anim)
    }

    private fun onCancelAutoStart(view: View?) {
        if (countDownTimer != null) countDownTimer!!.cancel()
        autoStartActive = false
        // The CTA text is captured before updateButtonState restores it, so the recorded text is
        // the current countdown message.
        clickListener?.setAutoStartCancelledParams(LessonAutoStartCancelledParams("Quiz", binding.ctaText.text.toString()))
        binding.autoStartTimerLayout.visibility = View.GONE
        updateButtonState()
    }

    private fun updateButtonState() {
        // This is the shared reset after a countdown ends early. Callers cancel the timer first,
        // since this method only rewires the tap actions, the CTA text and the icon.
        bindClickListener(true)
        if (quizItem?.selvoLiaModuleBundle != null &&
            quizItem?.selvoLiaModuleBundle?.isComingSoon!!
        ) {
            binding.ctaText.setText(comingSoonText)
        } else {
            binding.ctaText.setText(quizItem?.cta)
        }
        binding.startEntityImage.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_next_blue_rounded)
        binding.startActivityLayout.setOnClickListener { view: View? -> handleModuleClick(view) }
    }

    companion object {
        private val LAYOUT_RES = R.layout.lesson_item_quiz

        fun layoutRes(): Int {
            return LAYOUT_RES
        }

        fun create(context: Context, inflater: LayoutInflater, parent: ViewGroup, fragmentManager: FragmentManager): QuizItemViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = DataBindingUtil.inflate<QuizCardBinding>(inflater, layoutRes(), parent, false)
            return QuizItemViewHolder(context, binding, fragmentManager)
        }
    }
}
