/*
 * Renders one live-lesson card in a dashboard RecyclerView from an UnpurchasedModuleItemViewType.
 * create inflates the card layout through data binding, and bind fills it in. bind first sets the
 * shared text, the date and time, the images and the card click. It then branches once: a
 * non-empty rescheduledInfo takes the rescheduled look, otherwise isActive picks the active or
 * inactive look, and the inactive look splits again on isRegistered. Each branch overwrites views
 * that bind set earlier, so the order of calls matters. Holders are recycled, so any view a branch
 * leaves alone keeps what an earlier bind gave it.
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
import app.databinding2.CourseCardBaseBinding
import app.ui3.ToastUtils
import app.ui3.ToastHelper
import app.course.listener.ModuleClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType
import com.dornerio.tbapp.select.R

class LiveLessonViewHolder(
    val binding: CourseCardBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Layout resource inflated for every card of this kind.
         */
        val TODAY_LIVE_CLASSES = R.layout.course_selling_demo_lesson_item

        /**
         * Inflates with attachToParent false, because RecyclerView attaches the holder's root view
         * itself.
         */
        fun create(inflater: LayoutInflater, parent: ViewGroup): LiveLessonViewHolder {
            val binding: CourseCardBaseBinding = DataBindingUtil.inflate(
                inflater, TODAY_LIVE_CLASSES, parent, false
            )
            return LiveLessonViewHolder(binding)
        }
    }

    fun bind(
        item: UnpurchasedModuleItemViewType,
        clickListener: ModuleClickListener
    ) {
        // Resets the label text on every bind, since setLiveNowUI may have replaced it while this
        // recycled holder showed another item.
        binding.languageView.setText(itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.live_lesson))
        binding.subtitleView.text = item.moduleTitle
        // durationView shows the instructor name here and is hidden when that name is null or
        // empty.
        if (item.instructoName.isNullOrEmpty()) {
            binding.durationView.visibility = View.GONE
        } else {
            binding.durationView.visibility = View.VISIBLE
            binding.durationView.text = item.instructoName
        }
        // An empty subject falls back to the literal "GENERAL". This writes into the item itself,
        // so the model keeps the fallback after binding.
        if (item.subjectName.isEmpty()) {
            item.subjectName = "GENERAL"
        }

        binding.infoView.text = item.subjectName

        // Default white tag text; bindRegisteredState later replaces it with the theme's primary
        // text color.
        binding.discountView.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.white))
        // Default flag icon; bindActiveState swaps it for a green tick when every module is
        // completed.
        binding.flagIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_practice_outline)

        // Fills titleView and priceView from item.date; for rescheduled items bindOldTime runs
        // later and overwrites both with the previous slot.
        bindDateAndTime(item)
        bindImages(item)
        // Default card click; bindRescheduleView replaces it with a toast.
        binding.root.setOnClickListener {
            clickListener.onModuleClicked(item.todayLiveClasspurchasedCourseModuleBundle)
        }
        // Any non-empty rescheduledInfo takes the rescheduled path, whatever isActive says.
        if (item.rescheduledInfo != "") {
            bindRescheduleView(item)
        } else {
            if (item.isActive) bindActiveState(item, clickListener)
            else bindInActiveState(item, clickListener)
        }

    }

    /**
     * Rescheduled look. It shows the previous date and time, hides the right, arrow and lock
     * icons, fades the tag to half opacity and shows rescheduledInfo in ratingView. Both the card
     * and the tag then only show that text as a short toast, replacing the module click set in
     * bind.
     */
    fun bindRescheduleView(item: UnpurchasedModuleItemViewType) {
        bindOldTime(item)
        binding.rightIcon.visibility = View.GONE
        binding.arrowIcon.visibility = View.GONE
        binding.lockIcon.visibility = View.GONE
        binding.tagLayout.alpha = 0.5f
        binding.ratingView.text = item.rescheduledInfo
        binding.ratingView.visibility = View.VISIBLE
        binding.root.setOnClickListener {
            ToastHelper.showShortToast(itemView.context, item.rescheduledInfo)
        }

        binding.tagLayout.setOnClickListener {
            ToastHelper.showShortToast(itemView.context, item.rescheduledInfo)
        }
    }

    /**
     * Active look: a green tag reading watch now or watch again, the arrow icon shown, the lock
     * hidden, and module progress. If the lesson has not ended yet, the live-now styling is added
     * on top.
     */
    private fun bindActiveState(
        type: UnpurchasedModuleItemViewType, clickListener: ModuleClickListener
    ) {
        binding.root.isEnabled = true

        // bind only reaches this method with an empty rescheduledInfo, so on that path the tag is
        // always wired to the module click.
        if (type.rescheduledInfo == "") {
            binding.tagLayout.setOnClickListener {
                clickListener.onModuleClicked(
                    type.todayLiveClasspurchasedCourseModuleBundle
                )
            }
        }

        // A modulesCount of zero hides the progress. For example, 3 completed of 5 gives "3/5 "
        // followed by the modules_completed string; 5 of 5 also turns the flag into a green tick.
        if (type.modulesCount != 0) {
            binding.countView.visibility = View.VISIBLE
            binding.flagIcon.visibility = View.VISIBLE
            binding.countView.text = type.modulesCompleted.toString() + "/" + type.modulesCount
                .toString() + " " + itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.modules_completed)
            if (type.modulesCompleted == type.modulesCount) {
                binding.flagIcon.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_green_tick)
            }
        } else {
            binding.countView.visibility = View.GONE
            binding.flagIcon.visibility = View.GONE
        }
        binding.tagLayout.background = ContextCompat.getDrawable(
            itemView.context,
            com.dornerio.tbapp.resource_module.R.drawable.bg_green_7dp
        )
        binding.discountView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.white
            )
        )

        binding.lockIcon.visibility = View.GONE
        binding.rightIcon.visibility = View.GONE
        binding.arrowIcon.visibility = View.VISIBLE

        binding.discountView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.watch_now)
        // A seen lesson switches the tag text to watch again and shows rightIcon.
        if (type.isSeen) {
            binding.discountView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.watch_again)
            binding.rightIcon.visibility = View.VISIBLE
        } else {
            binding.rightIcon.visibility = View.GONE
        }
        // Sets an 8dp start margin on the tag text. The cast requires discountView's layout params
        // to be ConstraintLayout params, and assigning them back makes the view lay itself out
        // again.
        val params = binding.discountView.layoutParams as ConstraintLayout.LayoutParams
        params.marginStart = UiUtils.dpToPxStatic(8)
        binding.discountView.layoutParams = params

        // If either time is missing, the live check is skipped and the card keeps the plain active
        // look.
        if (type.curTime.isNullOrEmpty() || type.endTime.isNullOrEmpty()) return
        // isModuleOver is true only when the current time is strictly after the end, so at the
        // exact end time the card still shows as live.
        if (!isModuleOver(type.curTime!!, type.endTime!!) && type.rescheduledInfo == "") {
            setLiveNowUI(type)
        }
    }

    /**
     * Reminder-on look, used for registered inactive lessons and also applied as soon as the
     * set-reminder tag is tapped. The tag background is set twice; the bordered background set at
     * the end is the one that shows.
     */
    private fun bindRegisteredState() {
        binding.discountView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.reminder_on)
        binding.tagLayout.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_white_background_7dp)
        val color = ThemeUtils.resolveAttributeValue(itemView.context, com.dornerio.tbapp.resource_module.R.attr.color_textPrimary)
        binding.discountView.setTextColor(color)
        binding.lockIcon.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_demo_reminder_on)
        )
        // SRC_IN keeps the bell's shape but paints it in the theme's primary text color.
        binding.lockIcon.setColorFilter(
            ThemeUtils.resolveAttributeValue(itemView.context, com.dornerio.tbapp.resource_module.R.attr.color_textPrimary),
            PorterDuff.Mode.SRC_IN
        )
        binding.arrowIcon.visibility = View.GONE
        binding.lockIcon.visibility = View.VISIBLE
        binding.tagLayout.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_rounded_border_primary_color)
    }

    /**
     * Splits prevDate at its first '|' into a trimmed date for titleView and a trimmed time for
     * priceView. For example, "Mon | 5 PM" gives "Mon" and "5 PM". Both substrings rely on a '|'
     * being present. A null or empty prevDate leaves the values that bindDateAndTime wrote.
     */
    private fun bindOldTime(type: UnpurchasedModuleItemViewType) {

        // Bind the previously scheduled date
        if (type.prevDate.isNullOrEmpty()) return
        val date =
            type.prevDate.substring(0, type.prevDate.indexOf('|')).trim()
        val time =
            type.prevDate.substring(type.prevDate.indexOf('|') + 1).trim()

        binding.titleView.apply {
            text = date
        }

        binding.priceView.apply {
            text = time
        }
    }

    /**
     * Same split as bindOldTime, but on the current date, for example "Tue | 6 PM" to "Tue" and "6
     * PM". A null or empty date leaves both views as they were.
     */
    private fun bindDateAndTime(type: UnpurchasedModuleItemViewType) {
        if (type.date.isNullOrEmpty()) return
        val date =
            type.date.substring(0, type.date.indexOf('|')).trim()
        val time =
            type.date.substring(type.date.indexOf('|') + 1).trim()

        binding.titleView.apply {
            text = date
        }

        binding.priceView.apply {
            text = time
        }
    }

    private fun bindRescheduled(type: UnpurchasedModuleItemViewType) {

    }

    /**
     * Set-reminder look: a blue tag with white text and a bell icon.
     */
    private fun bindSetReminderState(
        type: UnpurchasedModuleItemViewType, clickListener: ModuleClickListener
    ) {
        binding.discountView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.set_reminder)
        binding.tagLayout.setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_dodger_blue_7dp)
        binding.discountView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.white
            )
        )

        binding.lockIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_bell_blue_white
            )
        )
        if (type.rescheduledInfo == "") {
            // Tapping the tag flags the bundle with isSetReminderClicked, switches the card to the
            // reminder-on look at once and only then notifies the listener, so the listener
            // receives the bundle already flagged.
            binding.tagLayout.setOnClickListener {
                type.todayLiveClasspurchasedCourseModuleBundle.isSetReminderClicked = true
                bindRegisteredState()
                clickListener.onModuleClicked(type.todayLiveClasspurchasedCourseModuleBundle)
            }
        }


    }

    /**
     * Loads bgImage as the background of actionLayout. If the load fails, the background falls
     * back to the black rounded drawable. The catch only covers exceptions thrown while the
     * request is built and submitted; failures during loading arrive in onLoadFailed instead.
     */
    private fun setCardBackground(type: UnpurchasedModuleItemViewType) {
        try {
            val listener = object : ImageUtils.ImageLoadListener {
                override fun onResourceReady(drawable: Drawable) {
                    binding.actionLayout.background = drawable
                }

                override fun onLoadFailed() {
                    binding.actionLayout.background = ContextCompat.getDrawable(
                        itemView.context, com.dornerio.tbapp.resource_module.R.drawable.bg_correct_black_rounded_14dp
                    )
                }
            }
            setImageAsDrawable(type.bgImage, listener = listener)
        } catch (e: Exception) {
            ToastUtils.showToast(itemView.context, "Failed Loading Background Image")
        }
    }

    /**
     * The instructor photo is shown only when its URL is not blank, and whitespace counts as
     * blank; ic_personal_mentor is passed to the loader along with the URL.
     */
    private fun bindImages(type: UnpurchasedModuleItemViewType) {
        if (type.instructorImage.isNotBlank()) {
            binding.statusIcon.visibility = View.VISIBLE

            UiUtils.loadImageWithScheme(
                itemView.context, binding.statusIcon, type.instructorImage,
                com.dornerio.tbapp.resource_module.R.drawable.ic_personal_mentor
            )
        } else {
            binding.statusIcon.visibility = View.GONE
        }
        setCardBackground(type)

    }

    /**
     * Inactive look: the lock icon is shown and the arrow and right icons are hidden. Then
     * isRegistered chooses between the reminder-on and set-reminder tags.
     */
    private fun bindInActiveState(
        type: UnpurchasedModuleItemViewType, clickListener: ModuleClickListener
    ) {
        binding.rightIcon.visibility = View.GONE
        binding.arrowIcon.visibility = View.GONE
        binding.lockIcon.visibility = View.VISIBLE
        if (type.modulesCount != 0) {
            // Every "{count}" in the modules_count string is replaced by the number, so a count of
            // 4 puts "4" there.
            binding.countView.text = itemView.context.getString(
                com.dornerio.tbapp.resource_module.R.string.modules_count
            ).replace("{count}", type.modulesCount.toString())
        } else {
            binding.countView.visibility = View.GONE
            binding.flagIcon.visibility = View.GONE
        }
        if (type.isRegistered) bindRegisteredState()
        else bindSetReminderState(type, clickListener)
    }

    /**
     * Replaces the date row with the class duration. titleView gets the class_duration label, and
     * priceView gets the time between the parsed startTime and endTime, formatted by DateUtils2.
     * It also sets the titleView start margin and the footerLayout top margin to zero.
     */
    private fun setDuration(type: UnpurchasedModuleItemViewType) {
        binding.leftIcon.visibility = View.GONE
        binding.titleView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.class_duration)

        val startTime = AppUtils.parseServerTime(type.startTime)
        val endTime = AppUtils.parseServerTime(type.endTime)
        val duration = DateUtils2.formatElapsedTime(startTime, endTime)
        binding.priceView.text = duration


        var params = (binding.titleView.layoutParams as ConstraintLayout.LayoutParams)
        params.marginStart = UiUtils.dpToPxStatic(0)
        binding.titleView.layoutParams = params

        params = binding.footerLayout.layoutParams as ConstraintLayout.LayoutParams
        params.topMargin = UiUtils.dpToPxStatic(0)
        binding.footerLayout.layoutParams = params
    }

    /**
     * Check if the current module is over or not
     */
    fun isModuleOver(currentTime: String, endTime: String): Boolean {
        // Both strings go through AppUtils.parseServerTime. after is strict, so equal instants
        // count as not over.
        val currDate = AppUtils.parseServerTime(currentTime)
        val compareDate = AppUtils.parseServerTime(endTime)
        return currDate.after(compareDate)
    }

    /**
     * Live-now styling: the label reads live now in white, the thumbnail shows the live icon and
     * the overlay gets the red tag background.
     */
    private fun setLiveNowUI(type: UnpurchasedModuleItemViewType) {
        binding.languageView.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.live_now)
        binding.languageView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.white
            )
        )
        binding.thumbnailIcon.setImageDrawable(
            ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_select_live_course)
        )
        binding.overlayLayout.background = ContextCompat.getDrawable(
            itemView.context, com.dornerio.tbapp.resource_module.R.drawable.bg_red_solid_tag
        )
    }

    /**
     * Builds a Glide request for url using ImageUtils' request options with the black rounded
     * drawable, then attaches a listener. submit() starts the load without a view target, so the
     * result reaches the card only through the ImageLoadListener callbacks.
     */
    private fun setImageAsDrawable(
        url: String?, listener: ImageUtils.ImageLoadListener
    ) {
        var drawable: Drawable? = null
        var requestBuilder = Glide.with(itemView.context).load(url)
        requestBuilder = requestBuilder.apply(
            ImageUtils.buildRequestOptions(
                itemView.context, com.dornerio.tbapp.resource_module.R.drawable.bg_correct_black_rounded_14dp
            )
        )

        requestBuilder = requestBuilder.listener(object : RequestListener<Drawable> {

            override fun onResourceReady(
                resource: Drawable?, model: Any?,
                target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean {
                drawable = resource
                // A null resource is not forwarded, so the listener only ever receives non-null
                // drawables.
                if (resource != null) listener.onResourceReady(resource)
                // Returning false from both callbacks lets Glide carry on with its normal result
                // handling.
                return false
            }

            override fun onLoadFailed(
                e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean
            ): Boolean {
                listener.onLoadFailed()
                return false
            }

        })

        requestBuilder.submit()
    }
}
