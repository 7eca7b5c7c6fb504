/*
 * Renders one video lesson row in a RecyclerView list: its title, position number or seen tick,
 * download state, live or starting-soon tag, duration and watch progress. Each bind first clears
 * what the previous bind left on this holder: its LiveData observer, its pending handler posts and
 * its timer. bind then may post a delayed three-second countdown. When the countdown finishes, it
 * passes the lesson's module bundle to the view model's onModuleClicked, unless autoStartEnabled
 * is set or payment is already completed. A tap on the start area during the countdown, or a
 * matching addedLiveData emission, stops the countdown and switches the row to its plain CTA state
 * through showCtaState. Taps on the card either start the module or show a toast, depending on the
 * bundle, the lesson kind and the coming-soon CTA text.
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
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ZaltetiaLiveClassClickedEvent
import app.course.holder.VideoDownloadViewModel
import app.databinding5.VideoModuleBaseBinding
import app.lessons2.LessonsExploreViewModel
import com.dornerio.tbapp.analytics.AnalyticsRouter
import com.dornerio.tbapp.analytics.analytics_events.attributes.ZaltetiaLiveClassClickedEventAttributes
import com.dornerio.tbapp.android.liveCourses.liveCoursesModules.lessons.LessonsExploreActivity
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.ToastUtils
import com.dornerio.tbapp.base_course.R
import com.dornerio.tbapp.models.course.lesson.LessonAutoStartCancelledParams
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.viewType.ModuleItemViewType
import download.DownloadStateBinder
import progress.animation.ProgressBarAnimation

/**
 * The binding root becomes the item view; the constructor context is used for theme lookup, tag
 * strings and analytics.
 */
class VideoLessonViewHolder(
    private val context: Context,
    val binding: VideoModuleBaseBinding,
    private val fragmentManager: FragmentManager
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the view model from the latest bind. Timer callbacks and click handlers read it, and
     * onTick dereferences it with !!, so a countdown is only valid after bind has set it.
     */
    private var clickListener: LessonsExploreViewModel? = null
    private var videoItem: VideoLessonItemViewType? = null
    /**
     * The getter is public so the nested observer can cancel the countdown. Only this class
     * replaces the timer, once per countdown start.
     */
    var countDownTimer: CountDownTimer? = null
        private set
    /**
     * True from the start of a countdown until it finishes, is cancelled or the module is started.
     * The observer reacts only while this is true.
     */
    private var autoStartPending: Boolean = false
    private var lessonObserver: Observer<Any?>? = null
    /**
     * Handler() without a looper binds to the looper of the thread that builds the holder. It
     * carries only the delayed countdown starts, so bind can drop them all at once.
     */
    private val autoStartHandler = Handler()
    /**
     * The image and tint are taken from the inflated layout once, so an unseen row can undo the
     * tick and the null tint set for a seen row when the holder is reused.
     */
    private val defaultOvalDrawable = binding.numberOvalIv.drawable
    private val defaultOvalTint = binding.numberOvalIv.imageTintList
    /**
     * Copied from the item on each bind and read only when the analytics event is built.
     */
    private var caltaZaId = ""
    private var caltaZaName = ""
    /**
     * Compared by exact string equality with each item's cta, so only an item whose cta equals
     * this localized string gets coming-soon behavior.
     */
    private val comingSoonText =
        itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.coming_soon)

    companion object {
        @LayoutRes
        private val LAYOUT_RES_ID = R.layout.lesson_item_video_class

        @LayoutRes
        fun getLayoutResId(): Int {
            return LAYOUT_RES_ID
        }

        // attachToRoot is false because RecyclerView attaches the row view itself.
        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            fragmentManager: FragmentManager
        ): VideoLessonViewHolder {
            val binding: VideoModuleBaseBinding =
                DataBindingUtil.inflate(inflater, getLayoutResId(), parent, false)
            return VideoLessonViewHolder(context, binding, fragmentManager)
        }
    }

    fun bind(
        clickListener: LessonsExploreViewModel,
        videoItem: VideoLessonItemViewType,
        videoViewModel: VideoDownloadViewModel,
        activity: LifecycleOwner,
        isPaid: Boolean,
        showSeriesNavigation: Boolean,
        productId: String?,
        productName: String?,
        liveClassId: String?,
        liveClassName: String?,
        isCurrentEntity: Boolean
    ) {
        // A new observer is attached on every bind and is tied to the activity lifecycle, not to
        // this row. The observer from this holder's previous bind is removed first.
        lessonObserver?.let { videoViewModel.addedLiveData.removeObserver(it) }
        // Drops the countdown starts posted for the previous item, so a reused row cannot start a
        // countdown or open the module of a lesson it no longer shows.
        autoStartHandler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        autoStartPending = false
        val observer = VideoLessonObserver<Any?>(videoItem, this,
                isPaid, productId,
                productName,
                liveClassId,
                liveClassName)
        lessonObserver = observer
        // The observer lives as long as the activity, not this row, which is why the previous one
        // has to be removed by hand above.
        videoViewModel.addedLiveData.observe(activity, observer)
        this.clickListener = clickListener
        this.videoItem = videoItem
        caltaZaId = videoItem.id
        caltaZaName = videoItem.title
        binding.apply {
            moduleNameTv.text = videoItem.getTitle(itemView.context)
            videoLogoClassTv.text =
                itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.class_text)
            if (videoItem.availableForDownload) {
                binding.downloadStateView.visibility = View.VISIBLE
                DownloadStateBinder().bind(
                    downloadStateView,
                    videoItem,
                    videoItem.downloadState,
                    videoViewModel,
                    false
                )
            } else {
                downloadStateView.visibility = View.GONE
            }

            // Seen rows show the tick; unseen rows restore the inflated oval image and the count.
            if (videoItem.isSeen) {
                val tickDrawableRes =
                    ThemeUtils.resolveStyleResourceId(
                        context,
                        com.dornerio.tbapp.resource_module.R.attr.module_complete_tick
                    )

                numberOvalIv.imageTintList = null
                numberOvalIv.setImageResource(tickDrawableRes)
                entityCountTv.visibility = View.GONE
                autoStartTimerCl.visibility = View.GONE
            } else {
                numberOvalIv.imageTintList = defaultOvalTint
                numberOvalIv.setImageDrawable(defaultOvalDrawable)
                entityCountTv.visibility = View.VISIBLE
            }
            root.isEnabled = true

            // true is passed for isCurrentEntity, so the shouldStart clause in bindClickListener
            // always negates to true, and the start branch depends only on isActive and the
            // coming-soon CTA check.
            bindClickListener(true, isPaid, productId, productName, liveClassId, liveClassName)
            // entityPos is zero-based and shown one-based, so 0 shows "1". A null position throws
            // here.
            entityCountTv.text = (videoItem.entityPos!! + 1).toString()
            videoCtaTv.text = videoItem.cta

            // Both branches schedule the auto start the same way; only the backdrop image source
            // differs.
            if (videoItem.thumbnail.isNullOrEmpty()) {
                binding.backdropIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.bg_video_thumb)
                scheduleAutoStart(videoItem, isPaid, productId, productName, liveClassId, liveClassName)
            } else {
                ImageUtils.loadImageWithOptions(itemView.context, binding.backdropIv, videoItem.thumbnail!!)
                scheduleAutoStart(videoItem, isPaid, productId, productName, liveClassId, liveClassName)
            }

            timelineView.visibility = View.VISIBLE
            binding.backdropIv.visibility = View.GONE
            playIv.visibility = View.GONE
            // With series navigation on an unseen lesson, the current entity shows the start area
            // and any other entity shows the watching text instead. In every other case the start
            // area is shown.
            if (showSeriesNavigation && !videoItem.isSeen) {
                startActivityCl.visibility = if (isCurrentEntity) View.VISIBLE else View.GONE
                videoWatchingNowTv.visibility = if (isCurrentEntity) View.GONE else View.VISIBLE
                videoWatchingNowTv.text =
                    itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.watching_text)
            } else {
                startActivityCl.visibility = View.VISIBLE
                videoWatchingNowTv.visibility = View.GONE
            }

            var isLive = false

            // ignoreCase is false, so the tag must match this literal exactly. Only this tag sets
            // isLive, which later forces progress to zero.
            if (videoItem.tag.equals("Live Now", false)) {
                isLive = true
                liveNowTag.text = context.getString(com.dornerio.tbapp.resource_module.R.string.dot_live_now)
                liveNowTag.visibility = View.VISIBLE
                videoProgressBar.visibility = View.GONE
                durationTv.visibility = View.INVISIBLE
            }

            if (videoItem.tag.equals("Starting Soon", false)) {
                isLive = false
                liveNowTag.text = context.getString(R.string.starting_soon_title)
                liveNowTag.visibility = View.VISIBLE
                videoProgressBar.visibility = View.GONE
                durationTv.visibility = View.INVISIBLE
            }

            durationTv.text = videoItem.duration

            // The bundle is dereferenced with !!, so an item without a bundle throws during bind.
            if (videoItem.selvoLiaModuleBundle!!.isLastEntity) {
                binding.videoLogoIv.visibility = View.GONE
            } else {
                binding.videoLogoIv.visibility = View.VISIBLE
            }

            // Progress is written only when positive and not live; otherwise it is reset to zero.
            if (videoItem.watchProgress > 0 && !isLive) {
                videoProgressBar.progress = videoItem.watchProgress
            } else {
                videoProgressBar.progress = 0
            }
        }
    }

    private fun scheduleAutoStart(
        videoItem: VideoLessonItemViewType,
        isPaid: Boolean,
        productId: String?,
        productName: String?,
        liveClassId: String?,
        liveClassName: String?
    ) {
        // Auto start needs all three: shouldStart, a CTA other than coming soon, and a
        // downloadState other than 2. If any fails, the timer area is hidden and the plain next
        // icon is shown.
        if (videoItem.shouldStart && videoItem.cta != comingSoonText
            && videoItem.downloadState != 2
        ) {
            if (videoItem.shouldWaitInAnimation) {
                // A lesson with shouldWaitInAnimation waits 8500 ms before the countdown begins;
                // any other qualifying lesson waits 100 ms.
                autoStartHandler.postDelayed({
                    startAutoStartCountdown(
                        isPaid,
                        productId,
                        productName,
                        liveClassId,
                        liveClassName
                    )
                }, 8500L)
            } else {
                autoStartHandler.postDelayed({
                    startAutoStartCountdown(
                        isPaid,
                        productId,
                        productName,
                        liveClassId,
                        liveClassName
                    )
                }, 100)
            }
        } else {
            binding.autoStartTimerCl.visibility = View.GONE
            binding.startEntityIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_next_blue_rounded)
        }
    }

    private fun startAutoStartCountdown(
        isPaid: Boolean,
        productId: String?,
        productName: String?,
        liveClassId: String?,
        liveClassName: String?
    ) {
        // During the countdown the start area shows a cross, and its click cancels the auto start
        // instead of opening the lesson.
        binding.startEntityIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_cross_dark_blue_blue_bg)
        autoStartPending = true
        binding.startActivityCl.setOnClickListener {
            onAutoStartCancelled(
                isPaid,
                productId,
                productName,
                liveClassId,
                liveClassName
            )
        }
        startProgressAnimation()
        // The timer runs 3000 ms with ticks about every 1000 ms. Each tick passes the remaining
        // time to updateCountdown, so 2400 ms remaining shows 2.
        countDownTimer =
            object : CountDownTimer(3000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    updateCountdown(millisUntilFinished)
                    // If the view model turns autoStartEnabled on, the next tick cancels the
                    // timer, so onFinish never runs, and the row falls back to its CTA state.
                    if (clickListener!!.autoStartEnabled) {
                        countDownTimer?.cancel()
                        binding.autoStartTimerCl.visibility = View.GONE
                        showCtaState(isPaid, productId, productName, liveClassId, liveClassName)
                    }
                }

                override fun onFinish() {
                    // The bundle is marked isFromAutoStart before autoStartEnabled is checked. The
                    // flag is therefore set even when onModuleClicked is then skipped.
                    if (clickListener != null && videoItem != null && !LessonsExploreActivity.isPaymentCompleted()) {
                        videoItem!!.selvoLiaModuleBundle!!.isFromAutoStart = true
                        if (!clickListener!!.autoStartEnabled) {
                            clickListener?.onModuleClicked(videoItem!!.selvoLiaModuleBundle!!)
                        }
                    }
                    countDownTimer?.cancel()
                    autoStartPending = false
                }
            }

        countDownTimer?.start()
    }

    /**
     * Picks the card tap behavior. An active bundle with a usable CTA starts the module. A
     * non-live lesson shows the available-later toast or the coming-soon toast. Anything else
     * shows the coming-soon toast or the access-when-live toast.
     */
    private fun bindClickListener(
        isCurrentEntity: Boolean,
        isPaid: Boolean,
        productId: String?,
        productName: String?,
        liveClassId: String?,
        liveClassName: String?
    ) {
        val bundle = videoItem!!.selvoLiaModuleBundle
        when {
            bundle!!.isActive && !(videoItem!!.shouldStart && !isCurrentEntity && videoItem!!.downloadState != 2) && videoItem!!.cta != comingSoonText -> {
                binding.itemCv.setOnClickListener {
                    onModuleStartClicked(
                        isPaid,
                        productId,
                        productName,
                        liveClassId,
                        liveClassName
                    )
                }
            }
            videoItem!!.isNonLiveLesson -> {
                if (videoItem!!.cta != comingSoonText) {
                    binding.itemCv.setOnClickListener { onAccessWhenAvailableClicked() }
                } else {
                    binding.itemCv.setOnClickListener { onComingSoonClicked() }
                }
            }
            else -> {
                if (videoItem!!.cta == comingSoonText) {
                    binding.itemCv.setOnClickListener { onComingSoonClicked() }
                } else {
                    binding.itemCv.setOnClickListener { onAccessWhenLiveClicked() }
                }
            }
        }
    }

    /**
     * This is the only start path that records analytics. It also stops any running countdown, so
     * the module is not opened a second time when the timer would have finished.
     */
    private fun onModuleStartClicked(
        isPaid: Boolean,
        productId: String?,
        productName: String?,
        liveClassId: String?,
        liveClassName: String?
    ) {
        trackZaltetiaClick(isPaid, productId, productName, liveClassId, liveClassName)
        clickListener?.onModuleClicked(videoItem!!.selvoLiaModuleBundle!!)
        autoStartPending = false
        countDownTimer?.cancel()
        binding.autoStartTimerCl.visibility = View.GONE
    }

    private fun onAccessWhenAvailableClicked() {
        ToastUtils.showShortToast(
            itemView.context,
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.access_when_available)
        )
    }

    private fun onAccessWhenLiveClicked() {
        ToastUtils.showShortToast(
            itemView.context,
            itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.access_when_live)
        )
    }

    private fun onComingSoonClicked() {
        ToastUtils.showShortToast(itemView.context, "Will be available soon")
    }

    /**
     * Integer division truncates the remaining milliseconds to whole seconds. A value of 0 is
     * never written, so the label keeps the last non-zero count.
     */
    private fun updateCountdown(duration: Long) {
        val text = (duration / 1000).toString()
        if (text == "1") {
            Handler().postDelayed({

            }, 200)
        }

        if (text != "0") {
            // Resume and start wording differ only in the string resource; in both, "{time}" is
            // replaced with the seconds text.
            if (videoItem!!.shouldShowResumeText) {
                val ctaText = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.resuming_in)
                    .replace("{time}", text)
                binding.videoCtaTv.text = ctaText
            } else {
                val ctaText = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.starting_in)
                    .replace("{time}", text)
                binding.videoCtaTv.text = ctaText
            }
        }
    }

    /**
     * The bar runs from 0 to a max of 15000 over 3000 ms, the same length as the countdown timer,
     * so it fills as the countdown ends.
     */
    private fun startProgressAnimation() {
        binding.autoStartTimerCl.visibility = View.VISIBLE

        binding.quizStartPb.max = 15000
        val progressBarAnimation: ProgressBarAnimation =
            ProgressBarAnimation(
                binding.quizStartPb,
                0f,
                15000f
            )
        progressBarAnimation.duration = 3000
        binding.quizStartPb.startAnimation(progressBarAnimation)
    }

    /**
     * Records "Video" together with the CTA text shown at the moment of the tap, which during the
     * countdown is the resuming or starting text, and then restores the CTA state.
     */
    private fun onAutoStartCancelled(
        isPaid: Boolean,
        productId: String?,
        productName: String?,
        liveClassId: String?,
        liveClassName: String?
    ) {
        autoStartPending = false
        countDownTimer?.cancel()
        clickListener?.setAutoStartCancelledParams(
            LessonAutoStartCancelledParams(
                "Video",
                binding.videoCtaTv.text.toString()
            )
        )
        binding.autoStartTimerCl.visibility = View.GONE
        showCtaState(isPaid, productId, productName, liveClassId, liveClassName)
    }

    /**
     * Restores the card listener, the CTA text and the next icon, and sets the start area to open
     * the module directly through onCtaClicked, without the analytics event.
     */
    private fun showCtaState(
        isPaid: Boolean,
        productId: String?,
        productName: String?,
        liveClassId: String?,
        liveClassName: String?
    ) {
        bindClickListener(true, isPaid, productId, productName, liveClassId, liveClassName)
        binding.videoCtaTv.text = videoItem?.cta
        binding.startEntityIv.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_next_blue_rounded)
        binding.startActivityCl.setOnClickListener { onCtaClicked() }
    }

    private fun onCtaClicked() {
        clickListener?.onModuleClicked(videoItem!!.selvoLiaModuleBundle!!)
    }

    /**
     * The event is sent only for paid lessons. Kotlin's toString on a null String? yields "null",
     * so absent names and ids are sent as that text, while productId and goalID are passed through
     * unchanged.
     */
    private fun trackZaltetiaClick(
        isPaid: Boolean,
        productId: String?,
        productName: String?,
        liveClassId: String?,
        liveClassName: String?
    ) {
        if (isPaid) {
            val eventAttributes = ZaltetiaLiveClassClickedEventAttributes()

            eventAttributes.isPaid = true
            eventAttributes.liveClassId = liveClassId.toString()
            eventAttributes.liveClassName = liveClassName.toString()
            eventAttributes.caltaZaId = caltaZaId
            eventAttributes.caltaZaName = caltaZaName
            eventAttributes.productId = productId
            eventAttributes.productName = productName.toString()

            eventAttributes.goalID = productId
            eventAttributes.goalName = productName.toString()
            eventAttributes.screen = "Masterclass Lesson Screen"

            val event = ZaltetiaLiveClassClickedEvent(
                eventAttributes,
                "zaltetia_live_class_clicked"
            )
            AnalyticsRouter.trackEvent(event, context)
        }
    }

    /**
     * Captures the item and analytics values from one bind, so a cancellation it triggers restores
     * the CTA state with the same values that bind used.
     */
    private class VideoLessonObserver<T>(
        private val videoItem: VideoLessonItemViewType,
        private val holder: VideoLessonViewHolder,
        private val isPaid: Boolean,
        private val productId: String?,
        private val productName: String?,
        private val liveClassId: String?,
        private val liveClassName: String?
    ) : Observer<T> {
        override fun onChanged(t: T) {
            // The emission is cast without a check, so a null or a value of another type throws
            // here.
            val itemViewType = t as ModuleItemViewType
            // Only an emission for this row's lesson id, arriving while a countdown is pending,
            // stops the auto start. Emissions for other lessons leave the row unchanged.
            if (itemViewType.id == videoItem.id && holder.autoStartPending) {
                holder.countDownTimer?.cancel()
                holder.binding.autoStartTimerCl.visibility = View.GONE

                holder.showCtaState(
                    isPaid,
                    productId,
                    productName,
                    liveClassId,
                    liveClassName
                )
            }
        }
    }
}
