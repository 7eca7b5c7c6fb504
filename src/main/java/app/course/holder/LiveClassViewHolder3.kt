/*
 * Binds one live-class row: title and date, a seen tick, a live or starting-soon label, and a
 * greyed tag once the class has started. It also wires the row click to the module bundle, shows
 * download controls through DownloadStateBinder, applies layout for the select, daily-plan and
 * next-activity pages, and shows reschedule or cancel notices. Holders are recycled, so most
 * visual changes are undone in the opposite branch. The tag style is restored from values captured
 * at construction. The steps run in a fixed order, and later ones can overwrite the date text set
 * by earlier ones: seen metaData, then started metaData, then oldDate.
 */
package app.course.holder

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.paging.capitalizeWords
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.resource_module.R
import download.DownloadStateBinder
import app.course.listener.ModuleClickListener
import app.databinding5.PurchasedModuleBaseBinding

class LiveClassViewHolder3(private val binding: PurchasedModuleBaseBinding) :
    RecyclerView.ViewHolder(binding.root) {
    /**
     * These are captured once from the freshly inflated layout, so bind can restore the tag after
     * an earlier bind greyed it.
     */
    private val defaultModuleTagColors = binding.moduleTagTv.textColors
    private val defaultModuleTagBackground = binding.moduleTagTv.background

    fun bind(
        clickListener: ModuleClickListener,
        liveClassItemViewType: LiveClassItemViewType,
        downloadActionListener: DownloadActionListener?,
        showInline: Boolean = false
    ) {
        binding.ixbeVexTitleTv.text = liveClassItemViewType.getTitle(itemView.context)
        binding.ixbeVexDateTv.text = liveClassItemViewType.date
        // Seen rows show metaData in place of the date.
        if (liveClassItemViewType.isSeen) {
            binding.seenIv.visibility = View.VISIBLE
            binding.seenIv.setImageResource(R.drawable.ic_module_tick_mark)
            binding.ixbeVexDateTv.text = liveClassItemViewType.metaData
            binding.ixbeVexDateTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else {
            binding.seenIv.visibility = View.GONE
        }
        if (liveClassItemViewType.isDateVisible) {
            binding.ixbeVexDateTv.visibility = View.VISIBLE
        } else {
            binding.ixbeVexDateTv.visibility = View.GONE
        }
        // The tag decides which label is shown. "is_live" and "starting_soon" use liveTag and hide
        // moduleTagTv, and any other tag does the reverse.
        if (liveClassItemViewType.tag == "is_live") {
            binding.moduleTagTv.visibility = View.GONE
            binding.liveTag.visibility = View.VISIBLE
            binding.liveTag.text = binding.root.context.getString(R.string.live_now)
            // isAllCaps is set in both label branches because a recycled holder keeps the value
            // from its last bind.
            binding.liveTag.isAllCaps = true
            binding.ixbeVexDateTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else if (liveClassItemViewType.tag == "starting_soon") {
            binding.moduleTagTv.visibility = View.GONE
            binding.liveTag.visibility = View.VISIBLE
            binding.liveTag.isAllCaps = false
            binding.liveTag.text =
                binding.root.context.getString(R.string.starting_soon_title).capitalizeWords()
            binding.ixbeVexDateTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        } else {
            binding.moduleTagTv.visibility = View.VISIBLE
            binding.liveTag.visibility = View.GONE
            binding.ixbeVexDateTv.translationX = UiUtils.dpToPxStatic(-4).toFloat()
        }

        // The tag style is reset before the time check. Without this, a recycled holder would keep
        // the grey style from an earlier, already-started class.
        binding.moduleTagTv.setTextColor(defaultModuleTagColors)
        binding.moduleTagTv.background = defaultModuleTagBackground
        val startDate = liveClassItemViewType.startTime
        val currentDate = liveClassItemViewType.curTime
        if ((startDate != null) && (currentDate != null)) {
            // The check needs current time strictly later than start time. If current is after
            // start, the tag turns grey and the date shows metaData. Equal times, or a missing
            // time, keep the default style.
            if (currentDate.compareTo(startDate) > 0) {
                binding.moduleTagTv.setTextColor(Color.parseColor("#89959b"))
                binding.moduleTagTv.setBackgroundResource(R.drawable.bg_blue_grey_border)
                binding.ixbeVexDateTv.text = liveClassItemViewType.metaData
            }
        }
        binding.listener = clickListener
        binding.bundle = liveClassItemViewType.selvoLiaModuleBundle
        // This writes the bundle's moduleId back onto the item as its id. With no bundle, the id
        // becomes the string "null".
        liveClassItemViewType.id =
            liveClassItemViewType.selvoLiaModuleBundle?.moduleId.toString()
        binding.data = liveClassItemViewType
        // The click does nothing when the item has no bundle.
        itemView.setOnClickListener {
            liveClassItemViewType.selvoLiaModuleBundle?.let { it1 ->
                clickListener.onModuleClicked(
                    it1
                )
            }
        }

        if (liveClassItemViewType.availableForDownload) {
            binding.downloadStateView.visibility = View.VISIBLE
        } else {
            binding.downloadStateView.visibility = View.GONE
        }

        // Download state is bound only for downloadable rows. Other rows just have the view hidden
        // above.
        if (liveClassItemViewType.availableForDownload) {
            DownloadStateBinder().bind(
                binding.downloadStateView,
                liveClassItemViewType,
                liveClassItemViewType.downloadState,
                downloadActionListener
            )
        }

        // On the select page the card background and elevation are replaced by the theme's
        // secondary background. Hidden rows also get 0×0 layout params so they take up no space in
        // the list.
        if (liveClassItemViewType.isOnSelectPage) {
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
            // The select page never shows download controls, even for downloadable items.
            binding.downloadStateView.visibility = View.GONE
        }
        // On the daily-plan page the row gets the card background at full width with no margins.
        // This is skipped when the next-activity flag is also set.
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
        // The padding values here are raw pixels, because setPadding takes pixels, not dp.
        if (liveClassItemViewType.isOnNextActivityPage) {
            binding.downloadStateView.visibility = View.GONE
            binding.itemCl.setPadding(0, 16, 0, 16)
            binding.bottomDivider.visibility = View.VISIBLE
            binding.bottomDivider.alpha = 0.6f
        }
        //Rescheduled/cancelled Live class advance
        if (liveClassItemViewType.isClassRescheduled == true) {
            // A null isClassRescheduled counts as false.
            binding.rescheduleTv.visibility = View.VISIBLE
            binding.rescheduleTv.text = "Rescheduled to: ${liveClassItemViewType.newStartTime}"
        } else {
            binding.rescheduleTv.visibility = View.GONE
        }

        // The notice text is matched against localized strings, and the first equal branch wins.
        // Any other value, including null, goes to the else branch. This block runs after the
        // isClassRescheduled block, so in the non-inline case it can override it. For example, if
        // the item is rescheduled and the info is "", rescheduleTv is hidden again.
        when (liveClassItemViewType.rescheduledInfo) {
            itemView.context.getString(R.string.class_cancelled) -> {
                // showInline chooses between the inline label, which also gets a top-only padding,
                // and rescheduleTv.
                if (showInline) {
                    binding.moduleListRescheduleTv.visibility = View.VISIBLE
                    binding.moduleListRescheduleTv.text = liveClassItemViewType.rescheduledInfo
                    binding.moduleListRescheduleTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.pumpkin_orange
                        )
                    )
                    binding.itemCl.setPadding(0, 20, 0, 0)
                } else {
                    binding.rescheduleTv.visibility = View.VISIBLE
                    binding.rescheduleTv.text = liveClassItemViewType.rescheduledInfo
                    binding.rescheduleTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.pumpkin_orange
                        )
                    )
                }

            }
            "" -> {
                // An empty notice hides the label. In the inline case it restores equal top and
                // bottom padding.
                if (showInline) {
                    binding.moduleListRescheduleTv.visibility = View.GONE
                    binding.itemCl.setPadding(0, 20, 0, 20)
                } else {
                    binding.rescheduleTv.visibility = View.GONE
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
                    binding.itemCl.setPadding(0, 20, 0, 0)
                } else {
                    binding.rescheduleTv.visibility = View.VISIBLE
                    binding.rescheduleTv.text = liveClassItemViewType.rescheduledInfo
                    binding.rescheduleTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.pumpkin_orange
                        )
                    )
                }
            }
            else -> {
                // Any other notice is shown as a reschedule message, and the date line falls back
                // to oldDate.
                binding.ixbeVexDateTv.text = liveClassItemViewType.oldDate
                if (showInline) {
                    binding.moduleListRescheduleTv.visibility = View.VISIBLE
                    binding.moduleListRescheduleTv.text = liveClassItemViewType.rescheduledInfo
                    binding.moduleListRescheduleTv.setTextColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.pumpkin_orange
                        )
                    )
                    binding.itemCl.setPadding(0, 20, 0, 0)
                } else {
                    binding.rescheduleTv.visibility = View.VISIBLE
                    binding.rescheduleTv.text = liveClassItemViewType.rescheduledInfo
                    binding.rescheduleTv.setTextColor(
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
