/*
 * Binds a selectable live-class row. It follows the same steps as the full module row but has no
 * seen tick, no live label and no download binding. The module bundle must be present; it is
 * marked inactive before being handed to the binding. The tag is greyed once the class has
 * started, and layout is adjusted for the select, daily-plan and next-activity pages. Reschedule
 * and cancel notices appear either inline or in ixbeVexDateTv. Recycled holders are restored from
 * the tag style captured at construction.
 */
package app.course.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.PurchasedModuleBinding2
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener

class SelectableLiveClassViewHolder(private val binding: PurchasedModuleBinding2) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * These are captured once from the inflated layout, so each bind can undo the grey style of a
     * previous bind.
     */
    private val defaultTagTextColors = binding.moduleTag.textColors
    private val defaultTagBackground = binding.moduleTag.background

    fun bind(
        clickListener: ModuleClickListener,
        liveClassItemViewType: LiveClassItemViewType,
        showInline: Boolean = false
    ) {
        // The title goes into ixbeVexRescheduleDateTv and the date goes into ixbeVexTitleTv. Later
        // steps may replace that date text.
        binding.ixbeVexRescheduleDateTv.text = liveClassItemViewType.getTitle(itemView.context)
        binding.ixbeVexTitleTv.text = liveClassItemViewType.date
        // The !! throws if the item has no bundle. isActive is cleared on the bundle object itself
        // before the binding receives it.
        val bundle = liveClassItemViewType.selvoLiaModuleBundle!!
        bundle.isActive = false

        binding.listener = clickListener
        binding.bundle = bundle
        // Only "is_live" hides the tag. This row has no separate live label.
        if (liveClassItemViewType.tag == "is_live") {
            binding.moduleTag.visibility = View.GONE
        } else {
            binding.moduleTag.visibility = View.VISIBLE
        }

        // The default tag style is restored before the start-time check, so a recycled holder does
        // not stay grey.
        binding.moduleTag.setTextColor(defaultTagTextColors)
        binding.moduleTag.background = defaultTagBackground
        val startDate = liveClassItemViewType.startTime
        val currentDate = liveClassItemViewType.curTime
        if ((startDate != null) && (currentDate != null)) {
            // The tag turns grey and the date becomes metaData only when current time is strictly
            // after start time and both are present.
            if (currentDate.compareTo(startDate) > 0) {
                binding.moduleTag.setTextColor(Color.parseColor("#89959b"))
                binding.moduleTag.setBackgroundResource(R.drawable.bg_blue_grey_border)
                binding.ixbeVexTitleTv.text = liveClassItemViewType.metaData
            }
        }
        // On the select page the theme's secondary background replaces the card look. Hidden rows
        // get 0×0 layout params so they take up no space.
        if ((liveClassItemViewType.isOnSelectPage)) {
            binding.root.background = null
            binding.root.elevation = 0f
            val secondaryBackgroundColor = ThemeUtils.resolveAttributeValue(binding.root.context, R.attr.color_appSecondaryBackground)
            binding.root.setBackgroundColor(secondaryBackgroundColor)
            if (liveClassItemViewType.shouldVisible == true) {
                binding.root.visibility = View.VISIBLE
                val param = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMargins(
                        UiUtils.dpToPxStatic(16),
                        UiUtils.dpToPxStatic(0),
                        UiUtils.dpToPxStatic(16),
                        UiUtils.dpToPxStatic(0)
                    )
                }
                binding.root.layoutParams = param
            } else {
                binding.root.visibility = View.GONE
                val param = RecyclerView.LayoutParams(
                    0,
                    0,
                )
                binding.root.layoutParams = param
            }
        }
        // On the daily-plan page the row gets the card background with no margins, unless it is
        // also on the next-activity page.
        if ((liveClassItemViewType.isOnDailyPlanPage) && (!liveClassItemViewType.isOnNextActivityPage)) {
            binding.root.setBackgroundResource(R.drawable.bg_module_card)
            val param = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0),
                    UiUtils.dpToPxStatic(0)
                )
            }
            binding.root.layoutParams = param
        }
        // Next-activity rows use raw-pixel padding, show a faded divider, and hide the download
        // view.
        if (liveClassItemViewType.isOnNextActivityPage) {
            binding.moduleContainer.setPadding(0, 16, 0, 16)
            binding.downloadStateView.visibility = View.GONE
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6f
        }
        //Rescheduled/cancelled Live class advance
        if (liveClassItemViewType.isClassRescheduled == true) {
            // A null isClassRescheduled counts as false.
            binding.ixbeVexDateTv.visibility = View.VISIBLE
            binding.ixbeVexDateTv.text = "Rescheduled to: ${liveClassItemViewType.newStartTime}"
        } else {
            binding.ixbeVexDateTv.visibility = View.GONE
        }

        // The notice is matched against localized strings, and null or unmatched text goes to
        // else. This block runs after the flag above, so in the non-inline case its settings for
        // ixbeVexDateTv override the flag's.
        when (liveClassItemViewType.rescheduledInfo) {
            itemView.context.getString(R.string.class_cancelled) -> {
                // Inline notices go to moduleListRescheduleTv with top-only padding. Otherwise
                // ixbeVexDateTv shows the notice.
                if (showInline) {
                    binding.moduleListRescheduleTv.visibility = View.VISIBLE
                    binding.moduleListRescheduleTv.text = liveClassItemViewType.rescheduledInfo
                    binding.moduleListRescheduleTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.pumpkin_orange
                        )
                    )
                    binding.moduleContainer.setPadding(0, 20, 0, 0)
                } else {
                    binding.ixbeVexDateTv.visibility = View.VISIBLE
                    binding.ixbeVexDateTv.text = liveClassItemViewType.rescheduledInfo
                    binding.ixbeVexDateTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.pumpkin_orange
                        )
                    )
                }

            }
            "" -> {
                // An empty notice hides the label. Inline, it also restores equal top and bottom
                // padding.
                if (showInline) {
                    binding.moduleListRescheduleTv.visibility = View.GONE
                    binding.moduleContainer.setPadding(0, 20, 0, 20)
                } else {
                    binding.ixbeVexDateTv.visibility = View.GONE
                }
            }
            itemView.context.getString(R.string.class_rescheduled_pending) -> {
                if (showInline) {
                    binding.moduleListRescheduleTv.visibility = View.VISIBLE
                    binding.moduleListRescheduleTv.text = liveClassItemViewType.rescheduledInfo
                    binding.moduleListRescheduleTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.pumpkin_orange
                        )
                    )
                    binding.moduleContainer.setPadding(0, 20, 0, 0)
                } else {
                    binding.ixbeVexDateTv.visibility = View.VISIBLE
                    binding.ixbeVexDateTv.text = liveClassItemViewType.rescheduledInfo
                    binding.ixbeVexDateTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.pumpkin_orange
                        )
                    )
                }
            }
            else -> {
                // An unmatched notice is treated as a reschedule message, and the date line shows
                // oldDate instead.
                binding.ixbeVexTitleTv.text = liveClassItemViewType.oldDate
                if (showInline) {
                    binding.moduleListRescheduleTv.visibility = View.VISIBLE
                    binding.moduleListRescheduleTv.text = liveClassItemViewType.rescheduledInfo
                    binding.moduleListRescheduleTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.pumpkin_orange
                        )
                    )
                    binding.moduleContainer.setPadding(0, 20, 0, 0)
                } else {
                    binding.ixbeVexDateTv.visibility = View.VISIBLE
                    binding.ixbeVexDateTv.text = liveClassItemViewType.rescheduledInfo
                    binding.ixbeVexDateTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.pumpkin_orange
                        )
                    )
                }
            }
        }
    }


}
