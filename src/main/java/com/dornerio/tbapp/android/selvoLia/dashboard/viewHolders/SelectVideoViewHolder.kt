/*
 * Binds one live-class card in a RecyclerView from an UnpurchasedModuleItemViewType and sends taps
 * to a ModuleClickListener. bind fills the shared text fields, the date and the images, makes the
 * whole card tappable, then branches on isActive. Active cards get a watch call to action and,
 * while the class has not ended, a live-now tag. Inactive cards show either the reminder-on look
 * or a set-reminder button that switches to reminder-on when tapped. The card background loads
 * through Glide without a view target and reaches the view through callbacks posted to the main
 * thread.
 */
package com.dornerio.tbapp.android.selvoLia.dashboard.viewHolders

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.LiveClassBaseBinding
import app.course.listener.ModuleClickListener
import app.quiz.support.AppUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType
import com.dornerio.tbapp.select.R
import java.util.Date

/**
 * Built by create in the companion object, which inflates the layout. The holder keeps no state
 * apart from the binding, so every value it shows comes from bind calls.
 */
class SelectVideoViewHolder(val binding: LiveClassBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Active means the class can be watched. The call-to-action area gets a tap that forwards the
     * module bundle, white text on a green background, and the play icon in place of the reminder
     * icon. The label starts as watch_now and becomes watch_again, with the completed tick, when
     * isSeen is true.
     */
    private fun bindActiveState(
        type: UnpurchasedModuleItemViewType,
        clickListener: ModuleClickListener
    ) {
        binding.root.isEnabled = true
        binding.reminderLayout.setOnClickListener { clickListener.onModuleClicked(type.todayLiveClasspurchasedCourseModuleBundle) }
        binding.ctaText.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.white
            )
        )

        binding.reminderLayout.background =
            ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.bg_green_7dp)
        binding.registeredIcon.visibility = View.GONE
        binding.playIcon.visibility = View.VISIBLE
        binding.ctaText.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.watch_now)

        if (type.isSeen) {
            binding.ctaText.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.watch_again)
            binding.classCompletedTick.visibility = View.VISIBLE
        } else {
            binding.classCompletedTick.visibility = View.GONE
        }

        // The params are read, changed and assigned back because a changed margin only takes
        // effect once the params are set on the view again. This gives the label an 8 dp start
        // margin.
        val lp: ConstraintLayout.LayoutParams =
            binding.ctaText.layoutParams as ConstraintLayout.LayoutParams
        lp.marginStart = UiUtils.dpToPxStatic(8)
        binding.ctaText.layoutParams = lp

        // The live-now check needs both server times. If either is null or empty, the check is
        // skipped and the tag is left as it is.
        if (!type.curTime.isNullOrEmpty()) {
            if (!type.endTime.isNullOrEmpty()) {

                // The two checks above make the non-null assertions hold. When curTime equals
                // endTime, the class counts as not over, so the card still shows live now.
                if (!isModuleOver(type.curTime!!, type.endTime!!)) {
                    setLiveNowUI(type)
                }

            }
        }


    }

    /**
     * Splits type.date at the first '|' into a date part and a time part, each trimmed: "D | T"
     * puts "D" in classDate and "T" in classTimeText. With no '|', indexOf returns -1 and
     * substring(0, -1) throws. The catch then leaves both views unchanged.
     */
    private fun bindDateAndTime(type: UnpurchasedModuleItemViewType) {
        try {
            val date =
                type.date.substring(0, type.date.indexOf('|')).trim()
            val time =
                type.date.substring(type.date.indexOf('|') + 1).trim()
            binding.classDate.text = date
            binding.classTimeText.text = time
        } catch (e: Exception) {
        }
    }

    /**
     * A blank instructor image skips loading, so a recycled teacherImage may still show the previous
     * image.
     */
    private fun bindImages(type: UnpurchasedModuleItemViewType) {

        //Load the instructor's image
        if (type.instructorImage.isNotBlank()) {
            UiUtils.loadImageWithScheme(
                itemView.context, binding.teacherImage, type.instructorImage,
                com.dornerio.tbapp.resource_module.R.drawable.ic_personal_mentor
            )
        }

        // Runs even when the instructor image is blank, so the card background is requested on
        // every bind.
        setCardBackground(type)
    }

    /**
     * Inactive cards hide the play icon and the completed tick and show the reminder icon.
     * isRegistered then picks between the reminder-on look and the tappable set-reminder button.
     */
    private fun bindInActiveState(
        type: UnpurchasedModuleItemViewType,
        clickListener: ModuleClickListener
    ) {
        binding.classCompletedTick.visibility = View.GONE

        binding.playIcon.visibility = View.GONE
        binding.registeredIcon.visibility = View.VISIBLE

        if (type.isRegistered) {
            bindRegisteredState()
        } else {
            bindSetReminderState(type, clickListener)
        }

    }


    /**
     * Draws the reminder-on state: the theme's primary text color for the label, the reminder-on
     * icon tinted with that color, and an outlined background. It sets no click listener, so
     * reminderLayout keeps whatever listener it already had. The set-reminder tap also calls it,
     * to switch the look at once.
     */
    private fun bindRegisteredState() {
        binding.ctaText.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.reminder_on)
        binding.ctaText.setTextColor(
            ThemeUtils.resolveAttributeValue(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.attr.color_textPrimary
            )
        )

        binding.registeredIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.drawable.ic_demo_reminder_on
            )
        )

        // SRC_IN keeps only the drawable's shape and paints its opaque pixels in the resolved text
        // color.
        binding.registeredIcon.setColorFilter(
            ThemeUtils.resolveAttributeValue(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.attr.color_textPrimary
            ), PorterDuff.Mode.SRC_IN
        )


        binding.playIcon.visibility = View.GONE
        binding.registeredIcon.visibility = View.VISIBLE
        binding.reminderLayout.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_rounded_border_primary_color)
    }


    /**
     * Shows the set_reminder button as white text on blue with the bell icon, and arms the tap
     * that registers the reminder.
     */
    private fun bindSetReminderState(
        type: UnpurchasedModuleItemViewType,
        clickListener: ModuleClickListener
    ) {
        binding.ctaText.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.set_reminder)
        binding.reminderLayout.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_dodger_blue_7dp)
        binding.ctaText.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.white
            )
        )
        binding.registeredIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.drawable.ic_bell_blue_white
            )
        )

        binding.playIcon.visibility = View.GONE
        binding.registeredIcon.visibility = View.VISIBLE

        // On a tap, the flag is set on the shared bundle first. The card then switches to the
        // reminder-on look without waiting for a rebind. Only after that is the listener called,
        // so it receives a bundle already marked by isSetReminderClicked. The flag is written to
        // the model's bundle, so it stays set after the card is recycled.
        binding.reminderLayout.setOnClickListener {
            type.todayLiveClasspurchasedCourseModuleBundle.isSetReminderClicked = true
            bindRegisteredState()
            clickListener.onModuleClicked(type.todayLiveClasspurchasedCourseModuleBundle)
        }
    }

    /**
     * Requests type.bgImage as the background of innerDarkLayout. If loading fails, the dark
     * rounded drawable is used instead.
     */
    private fun setCardBackground(type: UnpurchasedModuleItemViewType) {
        // The try covers only building and submitting the request on this thread. Load failures
        // arrive later through onLoadFailed, not through this catch.
        try {
            setImageAsDrawable(type.bgImage, object : ImageUtils.ImageLoadListener {
                override fun onLoadFailed() {
                    binding.innerDarkLayout.background = ContextCompat.getDrawable(
                        itemView.context,
                        com.dornerio.tbapp.resource_module.R.drawable.bg_correct_black_rounded_14dp
                    )
                }

                override fun onResourceReady(drawable: Drawable) {
                    binding.innerDarkLayout.background = drawable
                }


            })
        } catch (e: Exception) {
            AppUtils.showError(itemView.context, "Failed Loading Background Image")
        }
    }


    private fun setDuration(type: UnpurchasedModuleItemViewType) {

        binding.calendarIcon.visibility = View.GONE
        binding.classDate.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.class_duration)
        val startTime = AppUtils.parseServerTime(type.startTime)
        val endTime = AppUtils.parseServerTime(type.endTime)

        binding.classTimeText.text = DateUtils2.formatElapsedTime(startTime, endTime)
        var lp: ConstraintLayout.LayoutParams =
            binding.classDate.layoutParams as ConstraintLayout.LayoutParams

        lp.marginStart = UiUtils.dpToPxStatic(0)
        binding.classDate.layoutParams = lp

        lp = binding.classTime.layoutParams as ConstraintLayout.LayoutParams
        lp.topMargin = UiUtils.dpToPxStatic(0)
        binding.classTime.layoutParams = lp

    }

    /**
     * Submits a Glide request with no view target. The result reaches the views only through the
     * callbacks, which Glide calls on its own thread here, so they are handed to the main thread.
     * Returning false from both callbacks leaves Glide's default handling in place.
     */
    private fun setImageAsDrawable(s: String, imageRequestListener: ImageUtils.ImageLoadListener) {
        var drawable: Drawable? = null

        Glide.with(itemView.context)
            .load(s)
            .apply(UiUtils.getPlaceholderOptions(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.bg_correct_black_rounded_14dp))
            .listener(object : RequestListener<Drawable?> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable?>,
                    isFirstResource: Boolean
                ): Boolean {
                    Handler(Looper.getMainLooper()).post { imageRequestListener.onLoadFailed() }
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
                    // A null resource posts nothing, so innerDarkLayout keeps its previous
                    // background and the fallback is not applied either.
                    if (resource != null) {
                        Handler(Looper.getMainLooper()).post { imageRequestListener.onResourceReady(resource) }
                    }
                    return false
                }
            })
            .submit()

    }

    /**
     * Switches the tag to its live-now form: a white live_now label, the live icon and a red tag
     * background.
     */
    private fun setLiveNowUI(type: UnpurchasedModuleItemViewType) {
        binding.liveClassText.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.live_now)
        binding.liveClassText.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.white
            )
        )
        binding.liveClassIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.drawable.ic_select_live_course
            )
        )
        binding.liveClassTag.background =
            ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.bg_red_solid_tag)

    }

    /**
     * Called for each position. Fills the title, instructor name, subject, date and time, and
     * images. It then makes the whole card forward taps with the module bundle and applies the
     * active or inactive call to action.
     */
    fun bind(
        item: UnpurchasedModuleItemViewType,
        clickListener: ModuleClickListener
    ) {
        binding.className.text = item.moduleTitle
        val instructorName = item.instructoName
        // A null or empty name sets the view to GONE, so it takes no space in the layout.
        if (instructorName.isNullOrEmpty()) {
            binding.instructorName.visibility = View.GONE
        } else {
            binding.instructorName.visibility = View.VISIBLE
            binding.instructorName.text = instructorName
        }

        // The empty subject is replaced on the item itself, so the model holds "GENERAL" after
        // this call and later binds see a non-empty subject.
        if (item.subjectName.isEmpty())
            item.subjectName = "GENERAL"

        binding.subjectText.text = item.subjectName
        bindDateAndTime(item)
        bindImages(item)

        // In the active state reminderLayout forwards the same bundle, so both a card tap and a
        // button tap reach onModuleClicked. In the set-reminder state the button tap flags the
        // bundle first.
        binding.root.setOnClickListener {
            clickListener.onModuleClicked(item.todayLiveClasspurchasedCourseModuleBundle)

        }

        if (item.isActive) {
            bindActiveState(item, clickListener)
        } else {
            bindInActiveState(item, clickListener)
        }


    }

    /**
     * Parses both server time strings with AppUtils.parseServerTime and compares them. It returns
     * true only when the current time is strictly after the end, so equal times count as not over.
     */
    fun isModuleOver(currentTime: String, endTime: String): Boolean {
        val currentDate: Date = AppUtils.parseServerTime(currentTime)
        val endDate: Date = AppUtils.parseServerTime(endTime)
        return currentDate.after(endDate)
    }
    

    companion object {

        /**
         * Layout resource inflated by create.
         */
        @LayoutRes
        val TODAY_LIVE_CLASSES = R.layout.course_today_video_item_new

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): SelectVideoViewHolder {
            // attachToRoot is false because RecyclerView adds the item view itself. The parent is
            // passed only so that the root's layout params come from it.
            val binding: LiveClassBaseBinding = DataBindingUtil.inflate(
                inflater,
                TODAY_LIVE_CLASSES,
                parent,
                false
            )

            return SelectVideoViewHolder(
                binding
            )
        }
    }
}
