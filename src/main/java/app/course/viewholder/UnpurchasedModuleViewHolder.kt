/*
 * Binds one module card in a list of unpurchased modules and routes its taps to an
 * UnpurchasedItemClickListener. bind fills the title, instructor, subject and split date and time,
 * loads the teacher image and the card background, then picks a state. Active items get a watch
 * button and either a live-now tag or a duration; inactive ones get a reminder button that is
 * either already on or can be set. The state methods set the text, colours, icons and listeners of
 * the shared CTA views on each call because holders are recycled between items. The background
 * comes from a Glide request whose result is posted back onto the card.
 */
package app.course.viewholder

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.PaymentCardBaseBinding
import app.ui3.ToastUtils
import app.unpurchased.viewholder.UnpurchasedItemClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ImageUtils.ImageLoadListener
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.libs.DateUtils2
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType
import com.dornerio.tbapp.select.R
import kotlin.jvm.internal.Ref

class UnpurchasedModuleViewHolder(private val binding: PaymentCardBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The state branch runs last, after bindDateAndTime, so setDuration can overwrite the date and
     * time texts for active modules that have ended.
     */
    fun bind(item: UnpurchasedModuleItemViewType, clickListener: UnpurchasedItemClickListener) {
        binding.classNameTv.text = item.moduleTitle

        // A null or empty instructor name hides the row entirely instead of showing a blank label.
        if (item.instructoName.isNullOrEmpty()) {
            binding.instructorNameTv.visibility = View.GONE
        } else {
            binding.instructorNameTv.visibility = View.VISIBLE
            binding.instructorNameTv.text = item.instructoName
        }

        // The default is written back into the item, so later binds of the same item already see
        // "GENERAL".
        if (item.subjectName.isEmpty()) {
            item.subjectName = "GENERAL"
        }
        binding.subjectTv.text = item.subjectName

        bindDateAndTime(item)
        bindImages(item)

        when {
            item.isActive -> {
                bindActiveState(item, clickListener)
            }
            else -> {
                bindInactiveState(item, clickListener)
            }
        }
    }

    /**
     * Precondition: item.date contains '|'; otherwise indexOf returns -1 and substring(0, -1)
     * throws. For "Monday | 5 PM" the date text is "Monday" and the time text is "5 PM", both
     * trimmed.
     */
    private fun bindDateAndTime(item: UnpurchasedModuleItemViewType) {
        // item.date holds "<date> | <time>"
        val date = item.date.substring(0, item.date.indexOf('|')).trim()
        val time = item.date.substring(item.date.indexOf('|') + 1).trim()

        binding.classDateTv.text = date
        binding.classTimeTv.text = time
    }

    /**
     * Sets the teacher picture, then starts the asynchronous card background load.
     */
    private fun bindImages(item: UnpurchasedModuleItemViewType) {
        // With a blank URL the teacher image shows the placeholder, so a recycled view does not
        // keep the previous item's picture.
        if (item.instructorImage.isNotBlank()) {
            UiUtils.loadImageWithScheme(
                itemView.context,
                binding.ivTeacher,
                item.instructorImage,
                com.dornerio.tbapp.resource_module.R.drawable.ic_personal_mentor
            )
        } else {
            binding.ivTeacher.setImageResource(com.dornerio.tbapp.resource_module.R.drawable.ic_personal_mentor)
        }
        setCardBackground(item)
    }

    /**
     * Active items are clickable on both the card and the watch button, and each tap forwards the
     * module bundle unchanged to the listener.
     */
    private fun bindActiveState(
        item: UnpurchasedModuleItemViewType,
        clickListener: UnpurchasedItemClickListener
    ) {
        binding.root.isEnabled = true
        binding.root.setOnClickListener { onCardClicked(clickListener, item, it) }
        binding.reminderLl.setOnClickListener { onWatchButtonClicked(clickListener, item, it) }

        // White text on a green background replaces whatever a previous inactive bind left on the
        // shared CTA views.
        binding.ctaTv.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.white
            )
        )
        binding.reminderLl.background = ContextCompat.getDrawable(
            itemView.context,
            com.dornerio.tbapp.resource_module.R.drawable.bg_green_7dp
        )
        binding.registeredIv.visibility = View.GONE
        binding.playIv.visibility = View.VISIBLE

        // The text starts as watch_now and switches to watch_again, with the completed tick, when
        // the item has been seen.
        binding.ctaTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.watch_now)
        if (item.isSeen) {
            binding.ctaTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.watch_again)
            binding.classCompletedTick.visibility = View.VISIBLE
        } else {
            binding.classCompletedTick.visibility = View.GONE
        }
        (binding.ctaTv.layoutParams as ConstraintLayout.LayoutParams).apply {
            marginStart = UiUtils.dpToPxStatic(8)
            binding.ctaTv.layoutParams = this
        }

        // Nothing changes here unless both curTime and endTime are non-empty. isModuleOver is
        // strict: with equal times it returns false, so the card shows live now. Only a current
        // time after the end time shows the duration.
        val curTime = item.curTime
        if (!curTime.isNullOrEmpty()) {
            val endTime = item.endTime
            if (!endTime.isNullOrEmpty()) {
                if (!isModuleOver(curTime, endTime)) {
                    setLiveNowUI(item)
                } else {
                    setDuration(item)
                }
            }
        }
    }

    /**
     * Card and watch taps send the same bundle, so the listener cannot tell them apart by the
     * argument.
     */
    private fun onCardClicked(
        clickListener: UnpurchasedItemClickListener,
        item: UnpurchasedModuleItemViewType,
        view: View
    ) {
        clickListener.onItemClicked(item.selvoLiaModuleBundle)
    }

    private fun onWatchButtonClicked(
        clickListener: UnpurchasedItemClickListener,
        item: UnpurchasedModuleItemViewType,
        view: View
    ) {
        clickListener.onItemClicked(item.selvoLiaModuleBundle)
    }

    /**
     * Inactive items show the reminder icon instead of the play icon and completed tick;
     * registration decides which variant is drawn.
     */
    private fun bindInactiveState(
        item: UnpurchasedModuleItemViewType,
        clickListener: UnpurchasedItemClickListener
    ) {
        binding.classCompletedTick.visibility = View.GONE
        binding.playIv.visibility = View.GONE
        binding.registeredIv.visibility = View.VISIBLE
        when {
            item.isRegistered -> bindRegisteredState()
            else -> bindReminderState(item, clickListener)
        }
    }

    /**
     * Also reached from onSetReminderClicked, so tapping set reminder switches the card to this
     * look at once, before the listener is called. The themed primary text colour is also applied
     * as a SRC_IN tint on the icon.
     */
    private fun bindRegisteredState() {
        binding.ctaTv.text = itemView.context
            .getString(com.dornerio.tbapp.resource_module.R.string.reminder_on)
        binding.ctaTv.setTextColor(
            ThemeUtils.resolveAttributeValue(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.attr.color_textPrimary
            )
        )
        binding.registeredIv.setImageDrawable(
            ContextCompat
                .getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_demo_reminder_on)
        )
        binding.registeredIv.setColorFilter(
            ThemeUtils.resolveAttributeValue(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.attr.color_textPrimary
            ), PorterDuff.Mode.SRC_IN
        )
        binding.playIv.visibility = View.GONE
        binding.registeredIv.visibility = View.VISIBLE
        binding.reminderLl
            .setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_rounded_border_primary_color)
        binding.reminderLl.setOnClickListener { onRegisteredClicked(it) }
        binding.root.setOnClickListener {
            onRegisteredClicked(it)
        }
    }

    private fun onRegisteredClicked(view: View) {
    }

    /**
     * Used for inactive, unregistered items: white text on a blue button with the bell icon.
     */
    private fun bindReminderState(
        item: UnpurchasedModuleItemViewType,
        clickListener: UnpurchasedItemClickListener
    ) {
        binding.ctaTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.set_reminder)
        binding.reminderLl
            .setBackgroundResource(com.dornerio.tbapp.resource_module.R.drawable.bg_dodger_blue_7dp)
        binding.ctaTv.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.color.white
            )
        )
        binding.registeredIv.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                com.dornerio.tbapp.resource_module.R.drawable
                    .ic_bell_blue_white
            )
        )
        // Clears the SRC_IN tint that bindRegisteredState may have left on this recycled icon, so
        // the bell keeps its own colours.
        binding.registeredIv.clearColorFilter()
        binding.playIv.visibility = View.GONE
        binding.registeredIv.visibility = View.VISIBLE
        binding.reminderLl.setOnClickListener {
            onSetReminderClicked(item, this, clickListener, it)
        }
        binding.root.setOnClickListener { onUnregisteredClicked(it) }
    }

    private fun onUnregisteredClicked(it: View) {
    }

    /**
     * Sets isSetReminderClicked on the bundle before the listener sees it, which lets the listener
     * tell this tap apart from card or watch taps; those send the same bundle without touching the
     * flag.
     */
    private fun onSetReminderClicked(
        item: UnpurchasedModuleItemViewType,
        holder: UnpurchasedModuleViewHolder,
        clickListener: UnpurchasedItemClickListener,
        it: View
    ) {
        item.selvoLiaModuleBundle.isSetReminderClicked = true
        holder.bindRegisteredState()
        clickListener.onItemClicked(item.selvoLiaModuleBundle)
    }

    /**
     * The load is asynchronous, so both callbacks post to itemView and the background is set on
     * the UI thread. On failure the card falls back to the black rounded drawable.
     */
    private fun setCardBackground(item: UnpurchasedModuleItemViewType) {
        try {
            setImageAsDrawable(item.bgImage, object : ImageLoadListener {
                override fun onResourceReady(drawable: Drawable) {
                    itemView.post { binding.liveClassDemoUpperCl.background = drawable }
                }

                override fun onLoadFailed() {
                    itemView.post {
                        binding.liveClassDemoUpperCl.background =
                            ContextCompat
                                .getDrawable(
                                    itemView.context,
                                    com.dornerio.tbapp.resource_module.R.drawable.bg_correct_black_rounded_14dp
                                )
                    }
                }
            })
        } catch (e: Exception) {
            // This only catches exceptions thrown while starting the request; load failures arrive
            // through onLoadFailed instead.
            ToastUtils.showToast(itemView.context, "Failed Loading Background Image")
        }
    }

    /**
     * Used for active modules whose end time has passed. The date row becomes a class_duration
     * label, and the time row shows the elapsed time between the parsed start and end times.
     */
    private fun setDuration(
        item: UnpurchasedModuleItemViewType
    ) {
        binding.calendarIv.visibility = View.GONE
        binding.classDateTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.class_duration)

        val date = AppUtils.parseServerTime(item.startTime)
        val date1 = AppUtils.parseServerTime(item.endTime)

        binding.classTimeTv.text = DateUtils2.formatElapsedTime(
            date,
            date1
        )
        (binding.classDateTv.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.marginStart = UiUtils.dpToPxStatic(0)
            binding.classDateTv.layoutParams = this
        }
        (binding.classTimeCl.layoutParams as ConstraintLayout.LayoutParams).apply {
            this.topMargin = UiUtils.dpToPxStatic(0)
            binding.classTimeCl.layoutParams = this
        }
    }

    /**
     * submit() loads into a future target rather than an ImageView, so the result reaches the card
     * only through CardBackgroundImageListener. The black rounded drawable is passed to
     * ImageUtils.buildRequestOptions with the context.
     */
    private fun setImageAsDrawable(url: String, listener: ImageLoadListener) {
        val drawableRef = Ref.ObjectRef<Drawable>()

        Glide
            .with(itemView.context)
            .load(url)
            .apply(
                ImageUtils.buildRequestOptions(
                    itemView.context,
                    com.dornerio.tbapp.resource_module.R.drawable.bg_correct_black_rounded_14dp
                )
            )
            .listener(
                CardBackgroundImageListener(
                    listener,
                    drawableRef
                )
            )
            .submit()
    }

    /**
     * Shows a red tag with white live_now text and the live course icon while the current time has
     * not passed the end time.
     */
    private fun setLiveNowUI(item: UnpurchasedModuleItemViewType) {
        binding.liveClassTv.text = itemView.context.getString(com.dornerio.tbapp.resource_module.R.string.live_now)
        binding.liveClassTv.setTextColor(ContextCompat.getColor(itemView.context, com.dornerio.tbapp.resource_module.R.color.white))
        binding.liveClassIconIv.setImageDrawable(
            ContextCompat
                .getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.ic_select_live_course)
        )
        binding.liveClassTagCl
            .background = ContextCompat.getDrawable(itemView.context, com.dornerio.tbapp.resource_module.R.drawable.bg_red_solid_tag)
    }

    fun isModuleOver(currentTime: String, endTime: String): Boolean {
        return AppUtils.parseServerTime(currentTime).after(AppUtils.parseServerTime(endTime))
    }

    /**
     * Adapts Glide's RequestListener to ImageLoadListener. A null resource is stored in
     * drawableRef but not forwarded. Both callbacks return false, so Glide still completes its own
     * handling of the target.
     */
    private class CardBackgroundImageListener(
        private val listener: ImageLoadListener,
        private val drawableRef: Ref.ObjectRef<Drawable>
    ) : RequestListener<Drawable> {
        override fun onResourceReady(
            resource: Drawable?,
            model: Any?,
            target: Target<Drawable>?,
            dataSource: DataSource?,
            isFirstResource: Boolean
        ): Boolean {
            drawableRef.element = resource
            resource?.let { listener.onResourceReady(it) }
            return false
        }

        override fun onLoadFailed(
            e: GlideException?,
            model: Any,
            target: Target<Drawable>,
            isFirstResource: Boolean
        ): Boolean {
            listener.onLoadFailed()
            return false
        }
    }

    companion object {
        private val LAYOUT_ID = R.layout.course_selling_demo_video_item_new

        fun create(inflater: LayoutInflater, parent: ViewGroup): UnpurchasedModuleViewHolder {
            // attachToRoot is false because RecyclerView attaches the item view itself.
            val binding = DataBindingUtil
                .inflate<PaymentCardBaseBinding>(inflater, getLayoutId(), parent, false)
            return UnpurchasedModuleViewHolder(binding)
        }

        fun getLayoutId() = LAYOUT_ID
    }
}
