/*
 * Renders a card for a module the user has not bought, in one of two branches chosen by
 * item.isActive. Active items open through the click listener and get a live-now badge while the
 * server's current time is not past the end time. Inactive items show a lock and a reminder
 * button; once it is tapped, the card flips to its registered look and the item's bundle goes to
 * the listener. Shared views such as the flag icon and the discount text colour are reset in bind
 * before the branch runs. The card background is fetched through Glide, with a fallback drawable
 * if the load fails.
 */
package app.course.viewholder

import android.content.Context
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
import com.dornerio.tbapp.base.utils.ImageUtils
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.libs.AppUtils
import com.dornerio.tbapp.models.viewType.unpurchasedModule.itemViewTypes.UnpurchasedModuleItemViewType
import com.dornerio.tbapp.resource_module.R
import app.databinding2.CourseCardBaseBinding
import java.util.Date
import app.unpurchased.viewholder.UnpurchasedItemClickListener
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import app.ui3.ToastUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

class UnpurchasedModuleViewHolder3(
    private var context: Context,
    val binding: CourseCardBaseBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UnpurchasedModuleItemViewType, clickListener: UnpurchasedItemClickListener) {
        binding.subtitleView.text = item.moduleTitle
        // With no instructor name, the duration view is removed from the layout. Otherwise it
        // shows the name.
        if (item.instructoName.isNullOrEmpty()) binding.durationView.visibility =
            View.GONE else {
            binding.durationView.visibility =
                View.VISIBLE
            binding.durationView.text =
                item.instructoName
        }
        // The fallback is written back into the item, so later reads of subjectName on the same
        // object also see "GENERAL". Only an empty string is replaced.
        if (item.subjectName.isEmpty()) item.subjectName = "GENERAL"
        binding.infoView.text = item.subjectName
        binding.discountView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.white
            )
        )
        // Reset to the outline icon on each bind, because the active branch may swap in the green
        // tick for a finished item and a recycled holder would otherwise keep it.
        binding.flagIcon.setImageResource(R.drawable.ic_practice_outline)

        bindDateAndTime(item)
        bindImages(item)

        if (item.isActive) {
            bindActiveState(item, clickListener)
        } else {
            bindInactiveState(item, clickListener)
        }

    }

    private fun bindDateAndTime(item: UnpurchasedModuleItemViewType) {

        val date = item.date

        // The date field holds "date | time"
        if (!date.isNullOrEmpty()) {
            // Splits at the first '|' and trims both halves, so "X | Y" puts "X" in the title view
            // and "Y" in the price view. When date is null or empty, both views are left
            // untouched.
            val nativeDate = date.substring(0, date.indexOf('|')).trim()
            val time = date.substring(date.indexOf('|') + 1).trim()

            binding.titleView.text = nativeDate
            binding.priceView.text = time
        }
    }

    private fun bindActiveState(
        item: UnpurchasedModuleItemViewType,
        clickListener: UnpurchasedItemClickListener
    ) {

        binding.root.isEnabled = true
        // Each tap forwards the module bundle to the listener. The inactive branch sets a no-op
        // listener on the root instead.
        binding.root.setOnClickListener { onRootClick(clickListener, item, it) }

        if (item.modulesCount != 0) {
            binding.countView.visibility = View.VISIBLE
            binding.flagIcon.visibility = View.VISIBLE
            // For example, 3 of 5 completed reads "3/5" followed by the modules_completed string.
            binding.countView.text =
                "${item.modulesCompleted}" + "/" + "${item.modulesCount} ${itemView.context.getString(
                    R.string.modules_completed
                )}"
            // The green tick appears only when the two counts are equal, for example 5/5.
            if (item.modulesCompleted == item.modulesCount) {
                binding.flagIcon.setImageResource(R.drawable.ic_green_tick)
            }
        } else {
            binding.countView.visibility = View.GONE
            binding.flagIcon.visibility = View.GONE
        }

        binding.tagLayout.background =
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.bg_green_7dp
            )
        // Tapping the green tag does the same as tapping the card.
        binding.tagLayout.setOnClickListener { onActionClick(clickListener, item, it) }
        binding.discountView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.white
            )
        )

        binding.lockIcon.visibility = View.GONE
        binding.rightIcon.visibility = View.GONE
        binding.arrowIcon.visibility = View.VISIBLE


        binding.discountView.text = itemView.context.getString(R.string.watch_now)

        // Seen items get the watch_again label and the right icon. Items not yet seen keep the
        // watch_now label set just above.
        if (item.isSeen) {
            binding.discountView.text = itemView.context.getString(R.string.watch_again)
            binding.rightIcon.visibility = View.VISIBLE

        } else {
            binding.rightIcon.visibility = View.GONE
        }

        val params: ConstraintLayout.LayoutParams =
            binding.discountView.layoutParams as ConstraintLayout.LayoutParams
        // MARGIN_DP is in dp and is converted to pixels before it becomes the start margin. The
        // cast above requires discountView to sit in a ConstraintLayout.
        params.marginStart = UiUtils.dpToPxStatic(MARGIN_DP)
        binding.discountView.layoutParams = params

        // An active item must carry both times, because `!!` throws NullPointerException if either
        // one is null.
        val curTime = item.curTime!!
        val endTime = item.endTime!!

        // The live look applies while the current time is at or before the end time, since
        // isModuleOver is false when the two are equal.
        if (isModuleOver(curTime, endTime).not()) {
            setLiveNowUI(item)
        }
    }

    private fun bindInactiveState(
        item: UnpurchasedModuleItemViewType,
        clickListener: UnpurchasedItemClickListener
    ) {
        binding.rightIcon.visibility = View.GONE
        binding.arrowIcon.visibility = View.GONE
        binding.lockIcon.visibility = View.VISIBLE

        if (item.modulesCount != 0) {
            binding.countView.visibility = View.VISIBLE
            binding.flagIcon.visibility = View.VISIBLE
            // The modules_count string carries a "{count}" placeholder, which is replaced with the
            // number of modules.
            binding.countView.text = itemView.context.getString(R.string.modules_count).replace(
                "{count}",
                item.modulesCount.toString()
            )
        } else {
            binding.countView.visibility = View.GONE
            binding.flagIcon.visibility = View.GONE
        }

        // isRegistered picks between the reminder-on look and the set-reminder button.
        if (item.isRegistered) {
            bindRegisteredState()
        } else {
            bindUnregisteredState(item, clickListener)
        }
    }

    private fun bindRegisteredState() {

        // With the reminder already set, the label colour and the bell tint both follow the
        // theme's color_textPrimary attribute.
        binding.discountView.text = itemView.context.getString(R.string.reminder_on)
        binding.tagLayout.setBackgroundResource(R.drawable.bg_white_background_7dp)
        binding.discountView.setTextColor(
            ThemeUtils.resolveAttributeValue(
                itemView.context,
                R.attr.color_textPrimary
            )
        )
        binding.lockIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_demo_reminder_on
            )
        )
        binding.lockIcon.setColorFilter(
            ThemeUtils.resolveAttributeValue(
                itemView.context,
                R.attr.color_textPrimary
            ), PorterDuff.Mode.SRC_IN
        )

        binding.arrowIcon.visibility = View.GONE
        binding.lockIcon.visibility = View.VISIBLE
        // This replaces the background set at the top of the method, so the bordered drawable is
        // the one shown.
        binding.tagLayout.setBackgroundResource(R.drawable.bg_rounded_border_primary_color)

        // A no-op listener replaces any open listener left over from an active binding, so tapping
        // the card body does nothing here.
        binding.root.setOnClickListener { ignoreRegisteredClick(it) }

    }

    private fun bindUnregisteredState(
        item: UnpurchasedModuleItemViewType,
        clickListener: UnpurchasedItemClickListener
    ) {
        binding.discountView.text = itemView.context.getString(R.string.set_reminder)
        binding.tagLayout.setBackgroundResource(R.drawable.bg_dodger_blue_7dp)
        binding.discountView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.white
            )
        )

        binding.lockIcon.setImageDrawable(
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_bell_blue_white
            )
        )

        // The tap hands this holder to onSetReminderClick, so the card can be repainted at once.
        binding.tagLayout.setOnClickListener { onSetReminderClick(item, this, clickListener, it) }
        // As in the registered look, the card body gets a no-op listener.
        binding.root.setOnClickListener { ignoreUnregisteredClick(it) }
    }

    /**
     * Turns the language tag into a red live_now badge and shows the live course icon.
     */
    private fun setLiveNowUI(item: UnpurchasedModuleItemViewType) {
        binding.languageView.text = itemView.context.getString(R.string.live_now)
        binding.languageView.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                R.color.white
            )
        )
        binding.thumbnailIcon.setImageDrawable(
            (ContextCompat.getDrawable(
                itemView.context,
                R.drawable.ic_select_live_course
            ))
        )

        binding.overlayLayout.background =
            ContextCompat.getDrawable(
                itemView.context,
                R.drawable.bg_red_solid_tag
            )

    }

    private fun bindImages(item: UnpurchasedModuleItemViewType) {

        // A blank URL hides the instructor avatar. Otherwise UiUtils loads the image, with
        // ic_personal_mentor passed as its default drawable.
        if (item.instructorImage.isNotBlank()) {
            binding.statusIcon.visibility = View.VISIBLE
            UiUtils.loadImageWithScheme(
                itemView.context,
                binding.statusIcon,
                item.instructorImage,
                R.drawable.ic_personal_mentor
            )
        } else {
            binding.statusIcon.visibility = View.GONE
        }
        setCardBackground(item)
    }


    /**
     * Parses both strings with AppUtils.parseServerTime and returns true only when the current
     * time is strictly later than the end time.
     */
    fun isModuleOver(currentTime: String, endTime: String): Boolean {
        val currentDate: Date = AppUtils.parseServerTime(currentTime)
        val endDate: Date = AppUtils.parseServerTime(endTime)
        return currentDate.after(endDate)
    }

    private fun setCardBackground(item: UnpurchasedModuleItemViewType) {

        // The catch covers exceptions thrown while the request is built and submitted. A load that
        // fails later is reported through onLoadFailed instead.
        try {

            setImageAsDrawable(item.bgImage, object : ImageUtils.ImageLoadListener {
                override fun onResourceReady(resource: Drawable) {
                    binding.actionLayout.background = resource

                }

                override fun onLoadFailed() {
                    // The fallback is the same drawable that is passed to buildRequestOptions.
                    binding.actionLayout.background = ContextCompat
                        .getDrawable(
                            itemView.context,
                            R.drawable.bg_correct_black_rounded_14dp
                        )
                }
            })

        } catch (e: Exception) {
            ToastUtils.showToast(
                itemView.context,
                "Failed Loading Background Image"
            )
        }
    }

    private fun setImageAsDrawable(imageUrl: String, listener: ImageUtils.ImageLoadListener) {
        var loadedDrawable: Drawable? = null
        // submit() starts the load without a view target, so the drawable reaches the card only
        // through the listener below.
        Glide.with(itemView.context).load(imageUrl)
            .apply(ImageUtils.buildRequestOptions(itemView.context, R.drawable.bg_correct_black_rounded_14dp))
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    listener.onLoadFailed()
                    // Returning false lets Glide carry on with its own failure handling after the
                    // callback.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable?,
                    model: Any?,
                    target: Target<Drawable>?,
                    dataSource: DataSource?,
                    isFirstResource: Boolean
                ): Boolean {
                    loadedDrawable = resource
                    // A null resource skips the callback, so the background keeps whatever it had.
                    resource?.let { listener.onResourceReady(resource) }
                    return false
                }

            }).submit()
    }

    companion object {

        /**
         * The layout comes from the select module's resources, while the drawables and strings
         * come from resource_module.
         */
        private val LAYOUT_RES_ID = com.dornerio.tbapp.select.R.layout.course_selling_demo_lesson_item

        private const val MARGIN_DP = 8

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup
        ): UnpurchasedModuleViewHolder3 {
            val binding = DataBindingUtil.inflate<CourseCardBaseBinding>(
                inflater,
                getLayoutResId(),
                parent,
                false
            )
            return UnpurchasedModuleViewHolder3(
                context,
                binding
            )
        }

        fun getLayoutResId(): Int {
            return LAYOUT_RES_ID
        }


        //region event handlers

        private fun onSetReminderClick(
            item: UnpurchasedModuleItemViewType, holder: UnpurchasedModuleViewHolder3,
            clickListener: UnpurchasedItemClickListener,
            view: View
        ) {
            // The bundle is flagged before it is passed on, so the listener receives it with
            // isSetReminderClicked true. The card is repainted first and does not wait on the
            // listener.
            item.selvoLiaModuleBundle.isSetReminderClicked = true
            holder.bindRegisteredState()
            clickListener.onItemClicked(item.selvoLiaModuleBundle)
        }

        private fun ignoreUnregisteredClick(view: View) = Unit

        private fun ignoreRegisteredClick(view: View) = Unit


        private fun onRootClick(
            clickListener: UnpurchasedItemClickListener,
            item: UnpurchasedModuleItemViewType,
            view: View
        ) {
            // onActionClick does the same thing. Both forward the bundle unchanged, so
            // isSetReminderClicked keeps whatever value the bundle already holds.
            clickListener.onItemClicked(item.selvoLiaModuleBundle)
        }

        private fun onActionClick(
            clickListener: UnpurchasedItemClickListener,
            item: UnpurchasedModuleItemViewType,
            view: View
        ) {
            clickListener.onItemClicked(item.selvoLiaModuleBundle)
        }

        //endregion
    }

}
