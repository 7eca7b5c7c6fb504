/*
 * Binds one live-class card in a RecyclerView list from an UnpurchasedModuleItemViewType. It fills
 * the title, instructor, subject, date, time and images, then styles a call-to-action strip whose
 * look and clicks depend on state. bind() first sets the shared fields. It then takes the active
 * branch (watch now or watch again, with a live-now or starting-soon tag) or the inactive branch
 * (set reminder or reminder on). Last, it applies the rescheduled view when rescheduledInfo is not
 * empty. Because holders are reused, each branch sets its own visibility, text, colours and
 * listeners, and the rescheduled step runs last so its settings win.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType
import com.dornerio.tbapp.resource_module.R
import app.databinding2.PaymentCardBaseBinding
import app.course.listener.ModuleClickListener
import com.dornerio.tbapp.base.utils.ToastUtils

/**
 * Wraps the inflated card binding. create() builds an instance, and bind() fills it for one item
 * at a time.
 */
class SelectLiveClassViewHolder(
    val binding: PaymentCardBaseBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: UnpurchasedModuleItemViewType, clickListener: ModuleClickListener) {
        // Resets the state that the reschedule step may have left from an earlier item on this
        // reused holder. bindRescheduleView turns the label and the faded alpha back on only when
        // the item needs them.
        binding.moduleListRescheduleTv.visibility = View.INVISIBLE
        binding.reminderLl.alpha = 1f
        binding.classNameTv.text = item.moduleTitle
        if (item.instructoName.isNullOrEmpty()) binding.instructorNameTv.visibility =
            View.GONE else binding.instructorNameTv.apply {
            visibility = View.VISIBLE
            text = item.instructoName
        }
        // An empty subject is replaced by writing GENERAL into the item itself, so the model keeps
        // the substituted value after binding.
        if (item.subjectName.isEmpty()) item.subjectName = "GENERAL"
        binding.subjectTv.text = item.subjectName
        bindDateAndTime(item)
        bindImages(item)
        // This is the default click for the whole card. For rescheduled items, bindRescheduleView
        // replaces it with a toast.
        binding.root.setOnClickListener {
            clickListener.onModuleClicked(item.todayLiveClasspurchasedCourseModuleBundle)
        }

        if (item.isActive) {
            bindActiveState(item, clickListener)
        } else {
            bindInActiveState(item, clickListener)
        }

        // Runs after both state branches so the old date, hidden icons and toast listeners
        // override what those branches set.
        bindRescheduled(item)

    }

    // The date string holds the two displayed parts separated by '|'
    private fun bindDateAndTime(type: UnpurchasedModuleItemViewType) {
        // For a date of "12 Mar | 10:00 AM", start is "12 Mar " and end is " 10:00 AM". Trimming
        // gives "12 Mar" for the date view and "10:00 AM" for the time view.
        val start = type.date.substring(0, type.date.indexOf('|'))
        val startTime = start.trim()
        val end = type.date.substring(type.date.indexOf('|') + 1)
        val endTime = end.trim()
        binding.classDateTv.text = startTime
        binding.classTimeTv.text = endTime
    }

    /**
     * Shows the previous schedule instead of the current one, using the same split. A null or
     * empty prevDate leaves the values from bindDateAndTime in place.
     */
    private fun bindOldTime(type: UnpurchasedModuleItemViewType) {
        if (type.prevDate.isNullOrEmpty()) {
            return
        }
        val start = type.prevDate.substring(0, type.prevDate.indexOf('|'))
        val startTime = start.trim()
        val end = type.prevDate.substring(type.prevDate.indexOf('|') + 1)
        val endTime = end.trim()
        binding.classDateTv.text = startTime
        binding.classTimeTv.text = endTime
    }

    private fun bindActiveState(type: UnpurchasedModuleItemViewType, clickListener: ModuleClickListener) {
        binding.root.isEnabled = true
        // The strip listener is attached only for items that are not rescheduled. For rescheduled
        // items, bindRescheduleView sets a toast listener on the strip instead, so no stale
        // listener survives.
        if (type.rescheduledInfo == "") {
            binding.reminderLl.setOnClickListener {
                clickListener.onModuleClicked(type.todayLiveClasspurchasedCourseModuleBundle)
            }
        }
        binding.ctaTv.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
        binding.reminderLl.background =
            ContextCompat.getDrawable(itemView.context, R.drawable.bg_green_7dp)
        binding.registeredIv.visibility = View.GONE
        binding.playIv.visibility = View.VISIBLE
        // Starts as watch now and is overwritten with watch again when the item has been seen.
        binding.ctaTv.text = itemView.context.getString(R.string.watch_now)
        if (type.isSeen) {
            binding.ctaTv.text = itemView.context.getString(R.string.watch_again)
            binding.classCompletedTick.visibility = View.VISIBLE
        } else {
            binding.classCompletedTick.visibility = View.GONE
        }
        // Adds an 8dp start margin to the CTA text. The cast requires the text view's parent to be
        // a ConstraintLayout.
        val params = binding.ctaTv.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = UiUtils.dpToPxStatic(8)
        binding.ctaTv.layoutParams = params
        // Adds the live-now or starting-soon tag; only active items reach this check.
        checkClassStatus(type)
    }

    private fun bindInActiveState(
        type: UnpurchasedModuleItemViewType,
        clickListener: ModuleClickListener
    ) {
        binding.classCompletedTick.visibility = View.GONE
        binding.playIv.visibility = View.GONE
        binding.registeredIv.visibility = View.VISIBLE
        // A registered item gets the fixed reminder-on look and no strip listener. An unregistered
        // one gets the set-reminder look and a listener that switches it.
        if (type.isRegistered) {
            binding.reminderLl.setOnClickListener(null)
            bindRegisteredState()
        } else {
            bindSetReminderState(type, clickListener)
        }

    }

    private fun bindRescheduled(type: UnpurchasedModuleItemViewType) {
        if (type.rescheduledInfo != "") {
            bindRescheduleView(type)
        }
    }

    private fun bindSetReminderState(
        type: UnpurchasedModuleItemViewType,
        clickListener: ModuleClickListener
    ) {
        binding.ctaTv.text = itemView.context.getString(R.string.set_reminder)

        binding.reminderLl.setBackgroundResource(R.drawable.bg_dodger_blue_7dp)

        binding.ctaTv.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.white
            )
        )

        binding.registeredIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_bell_blue_white
            )
        )
        binding.registeredIv.clearColorFilter()
        binding.playIv.visibility = View.GONE
        binding.registeredIv.visibility = View.VISIBLE
        if (type.rescheduledInfo == "") {
            binding.reminderLl.setOnClickListener {
                // On tap, the bundle flag is set and the card switches to reminder-on at once,
                // before the listener is told, so the view changes without waiting for a rebind.
                // The listener stays attached, so a second tap repeats all three steps.
                type.todayLiveClasspurchasedCourseModuleBundle.isSetReminderClicked = true
                bindRegisteredState()
                clickListener.onModuleClicked(type.todayLiveClasspurchasedCourseModuleBundle)
            }
        }

    }

    /**
     * Used both for items already registered and right after a set-reminder tap. The text colour
     * and icon tint both come from the theme's primary text attribute.
     */
    private fun bindRegisteredState() {
        binding.ctaTv.text = itemView.context.getString(R.string.reminder_on)
        binding.ctaTv.setTextColor(
            ThemeUtils.resolveAttributeValue(
                itemView.context,
                R.attr.color_textPrimary
            )
        )
        binding.registeredIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_demo_reminder_on
            )
        )
        // This tint stays on badgeIcon until bindSetReminderState clears the filter.
        binding.registeredIv.setColorFilter(
            ThemeUtils.resolveAttributeValue(
                itemView.context,
                R.attr.color_textPrimary
            ), PorterDuff.Mode.SRC_IN
        )
        binding.playIv.visibility = View.GONE
        binding.registeredIv.visibility = View.VISIBLE
        binding.reminderLl.apply {
            setBackgroundResource(R.drawable.bg_rounded_border_primary_color)
        }
    }

    /**
     * Called from bind() only when rescheduledInfo is not empty. It shows the previous date, hides
     * all three state icons, and replaces both the card and strip listeners with a toast of the
     * reschedule text. After this, the module click can no longer be reached from this card.
     */
    fun bindRescheduleView(item: UnpurchasedModuleItemViewType) {
        bindOldTime(item)
        binding.classCompletedTick.visibility = View.GONE
        binding.playIv.visibility = View.GONE
        binding.registeredIv.visibility = View.GONE
        // The faded badge marks that the class was rescheduled. bind() sets alpha back to 1
        // before this runs.
        binding.reminderLl.alpha = 0.5f
        binding.moduleListRescheduleTv.text = item.rescheduledInfo
        binding.moduleListRescheduleTv.visibility = View.VISIBLE
        binding.root.setOnClickListener {
            ToastUtils.showShortToast(itemView.context, item.rescheduledInfo)
        }

        binding.reminderLl.setOnClickListener {
            ToastUtils.showShortToast(itemView.context, item.rescheduledInfo)
        }
    }

    /**
     * Replaces the date and time pair with a duration label and the elapsed time from startTime to
     * endTime. It also hides the calendar icon and sets two margins to zero.
     */
    private fun setDuration(type: UnpurchasedModuleItemViewType) {
        binding.calendarIv.visibility = View.GONE
        binding.classDateTv.text = itemView.context.getString(R.string.class_duration)
        val startTime = AppUtils.parseServerTime(type.startTime)
        val endTime = AppUtils.parseServerTime(type.endTime)
        binding.classTimeTv.text = DateUtils2.formatElapsedTime(startTime, endTime)
        val params = binding.classDateTv.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = UiUtils.dpToPxStatic(0)
        binding.classDateTv.layoutParams = params
        val frameParams = binding.classTimeCl.layoutParams as ConstraintLayout.LayoutParams
        frameParams.topMargin = UiUtils.dpToPxStatic(0)
        binding.classTimeCl.layoutParams = frameParams
    }

    private fun bindImages(type: UnpurchasedModuleItemViewType) {
        // A blank instructor image skips loading and shows the default mentor icon.
        if (type.instructorImage.isNotBlank()) {
            UiUtils.loadImageWithScheme(
                itemView.context,
                binding.ivTeacher,
                type.instructorImage,
                R.drawable.ic_personal_mentor
            )
        } else {
            // Clearing the Glide request first keeps an earlier load for this reused view from
            // arriving later and replacing the default icon.
            Glide.with(itemView.context).clear(binding.ivTeacher)
            binding.ivTeacher.setImageResource(R.drawable.ic_personal_mentor)
        }
        setCardBackground(type)
    }

    /**
     * The background is set by the callbacks, not here: a loaded image becomes the background, and
     * a failed load uses the black rounded drawable. The catch covers only exceptions thrown while
     * starting the request.
     */
    private fun setCardBackground(type: UnpurchasedModuleItemViewType) {
        try {
            setImageAsDrawable(type.bgImage, object : ImageUtils.ImageLoadListener {
                override fun onResourceReady(drawable: Drawable) {
                    binding.liveClassDemoUpperCl.background = drawable
                }

                override fun onLoadFailed() {
                    binding.liveClassDemoUpperCl.background =
                        ContextCompat.getDrawable(
                            itemView.context,
                            R.drawable.bg_correct_black_rounded_14dp
                        )
                }
            })
        } catch (e: Exception) {
            AppUtils.showError(itemView.context, "Failed Loading Background Image")
        }
    }

    /**
     * Parses both server times and returns true only when currentTime is strictly after endTime,
     * so equal times count as not over.
     */
    fun isModuleOver(currentTime: String, endTime: String): Boolean {
        val presentTime = AppUtils.parseServerTime(currentTime)
        val upTo = AppUtils.parseServerTime(endTime)
        return presentTime.after(upTo)
    }

    private fun checkClassStatus(type: UnpurchasedModuleItemViewType) {
        // isLiveCurrently is compared with true, so null counts as not live. Otherwise, with a
        // start of 10:00 and an end of 11:00, a current time of 10:30 shows starting soon, while
        // exactly 10:00 or 11:00 shows no tag.
        if (type.isLiveCurrently == true) {
            if (type.rescheduledInfo == "") {
                setLiveNowUI(type)
            }
        } else if (!type.curTime.isNullOrEmpty() && !type.endTime.isNullOrEmpty()) {
            val presentTime = AppUtils.parseServerTime(type.curTime)
            val from = AppUtils.parseServerTime(type.startTime)
            val upTo = AppUtils.parseServerTime(type.endTime)
            if (presentTime.after(from) && presentTime.before(upTo)) {
                setStartingSoonUI(type)
            }
        }
    }

    /**
     * Sets the tag text, white text colour, live icon and red tag background.
     */
    private fun setLiveNowUI(type: UnpurchasedModuleItemViewType) {
        binding.liveClassTv.text = itemView.context.getString(R.string.live_now)
        binding.liveClassTv.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.white
            )
        )
        binding.liveClassIconIv.visibility = View.VISIBLE
        binding.liveClassIconIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_select_live_course
            )
        )
        binding.liveClassTagCl.background = (
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.bg_red_solid_tag
            )
            )
    }

    private fun setStartingSoonUI(type: UnpurchasedModuleItemViewType) {
        // Reuses the live-now styling for the colour and red background, then changes the text and
        // hides the icon. This order matters because setLiveNowUI makes the icon visible.
        setLiveNowUI(type)
        binding.liveClassTv.text = itemView.context.getString(R.string.starting_soon_title)
        binding.liveClassIconIv.visibility = View.GONE
    }

    companion object {
        /**
         * Layout id taken from com.dornerio.tbapp.select.R rather than the imported R, which
         * supplies every other resource here.
         */
        val TODAY_LIVE_CLASSES = com.dornerio.tbapp.select.R.layout.course_selling_demo_video_item_new
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): SelectLiveClassViewHolder {

            // attachToParent is false because RecyclerView attaches item views itself; the parent
            // is still passed so layout params resolve against it.
            val binding =
                DataBindingUtil.inflate<PaymentCardBaseBinding>(
                    inflater,
                    TODAY_LIVE_CLASSES,
                    parent,
                    false
                )

            return SelectLiveClassViewHolder(binding)
        }


    }


    /**
     * Loads url with Glide into a custom target whose resource and failure callbacks do nothing.
     * The RequestListener is what passes the result on to imageRequestListener. Both listener
     * methods return false, so Glide continues its normal target handling.
     */
    private fun setImageAsDrawable(url: String, imageRequestListener: ImageUtils.ImageLoadListener) {
        var drawable: Drawable? = null
        val listener = object : RequestListener<Drawable?> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable?>,
                isFirstResource: Boolean
            ): Boolean {
                imageRequestListener.onLoadFailed()
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable?>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                drawable = resource
                // A null resource reaches neither callback, so the background keeps whatever it
                // had before.
                resource?.let { loadedDrawable ->
                    imageRequestListener.onResourceReady(loadedDrawable)
                }
                return false
            }
        }
        Glide.with(itemView.context)
            .load(url)
            .apply(ImageUtils.buildRequestOptions(itemView.context, R.drawable.bg_correct_black_rounded_14dp))
            .listener(listener)
            .into(object : CustomViewTarget<View, Drawable>(binding.liveClassDemoUpperCl) {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {}

                // When the request is cleared, the placeholder Glide passes, which may be null,
                // becomes the background.
                override fun onResourceCleared(placeholder: Drawable?) {
                    binding.liveClassDemoUpperCl.background = placeholder
                }
            })
    }

}
