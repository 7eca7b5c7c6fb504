/*
 * Binds one notes row. bind picks bindActive or bindInactive from isActive, then applies
 * page-specific layout for the select page, the daily plan page and the next-activity page. Both
 * bind paths restore the default background, clear the listener for the current entity, and choose
 * the icon and label from isExternal. They then hand the module bundle to the data-binding
 * variable. Date visibility is written several times, and the write in the isExternal branch is
 * the last one and decides the result.
 */
package app.course.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.databinding5.NotesItemBinding
import com.dornerio.tbapp.base.utils.ThemeUtils
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.resource_module.R
import app.course.listener.ModuleClickListener

class NotesViewHolder(private val binding: NotesItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Captured once so each bind can undo the grey current-entity background on a reused holder.
     */
    private val defaultItemLayoutBackground = binding.itemLayout.background

    /**
     * Active notes show metaData in the date line. Inactive notes show date instead.
     */
    private fun bindActive(clickListener: ModuleClickListener, type: NotesItemViewType) {
        binding.notesTitleTv.text = type.getTitle(itemView.context)
        binding.notesDateTv.text = "\u2022 ${type.metaData}"
        if  (type.isDateVisible) binding.notesDateTv.visibility = View.VISIBLE else binding.notesDateTv.visibility = View.GONE
        // A seen note gets the tick icon, and the type label is shifted 4dp left to sit next to
        // it. An unseen note resets the shift to 0 so a reused holder does not keep the offset.
        if (type.isSeen) {
            binding.seenIv.visibility = View.VISIBLE
            binding.seenIv.setImageResource(R.drawable.ic_module_tick_mark)
            binding.typeText.translationX = UiUtils.dpToPxStatic(-4).toFloat()
            // The seen state hides the date; the external/non-external branch below sets the
            // final visibility and keeps it hidden for seen notes.
            binding.notesDateTv.visibility = View.GONE
        } else {
            binding.seenIv.visibility = View.GONE
            binding.notesDateTv.visibility = View.VISIBLE
            binding.typeText.translationX = UiUtils.dpToPxStatic(0).toFloat()
        }
        binding.itemLayout.background = defaultItemLayoutBackground
        // The current entity gets a grey background and a null listener in the binding. Every
        // other row receives the click listener.
        if (type.isCurrentEntity) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.listener = null
        } else {
            if (type.isOnNextActivityPage)
                // These are raw pixels. This holder does not restore the padding on later binds.
                binding.itemLayout.setPadding(0, 16, 0, 16)
            binding.listener = clickListener
        }
        // isExternal is nullable, so == true treats null the same as not external.
        if (type.isExternal == true){
            binding.notesIv.setImageResource(R.drawable.ic_spot_icons)
            binding.typeText.text = binding.root.context.getString(R.string.study_notes_external)
            binding.notesDateTv.visibility = View.GONE
        } else {
            binding.notesIv.setImageResource(R.drawable.ic_notes_outline)
            binding.typeText.text = binding.root.context.getString(R.string.study_notes_title)
            // This branch decides date visibility last: external notes never show the date, others
            // show it when the date flag is set and the note is not seen.
            binding.notesDateTv.visibility = if (type.isDateVisible && !type.isSeen) View.VISIBLE else View.GONE
        }
        binding.module = type.selvoLiaModuleBundle
    }

    /**
     * Unlike bindActive, this path has no seen handling and uses date rather than metaData.
     */
    private fun bindInactive(clickListener: ModuleClickListener, type: NotesItemViewType) {
        binding.notesTitleTv.text = type.getTitle(itemView.context)
        binding.notesDateTv.text = "\u2022 ${type.date}"
        if  (type.isDateVisible) binding.notesDateTv.visibility = View.VISIBLE else binding.notesDateTv.visibility = View.GONE
        binding.itemLayout.background = defaultItemLayoutBackground
        if (type.isCurrentEntity) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_user_background_grey)
            binding.listener = null
        } else {
            if (type.isOnNextActivityPage)
                binding.itemLayout.setPadding(0, 16, 0, 16)
            binding.listener = clickListener
        }
        if (type.isExternal == true){
            binding.notesIv.setImageResource(R.drawable.ic_spot_icons)
            binding.typeText.text = binding.root.context.getString(R.string.study_notes_external)
            binding.notesDateTv.visibility = View.GONE
        } else {
            binding.notesIv.setImageResource(R.drawable.ic_notes_outline)
            binding.typeText.text = binding.root.context.getString(R.string.study_notes_title)
            binding.notesDateTv.visibility = if (type.isDateVisible) View.VISIBLE else View.GONE
        }
        // !! throws a NullPointerException if the bundle is missing. isActive is set to false on
        // the bundle object itself before it is bound, so anything else holding the same bundle
        // sees the change.
        val module = type.selvoLiaModuleBundle!!
        module.isActive = false
        binding.module = module
    }

    fun bind(clickListener: ModuleClickListener, notesItemViewType: NotesItemViewType) {
        if (notesItemViewType.isActive)
            bindActive(clickListener, notesItemViewType)
        else
            bindInactive(clickListener, notesItemViewType)

        // On the select page the card's background and elevation are dropped in favour of the
        // theme's secondary background colour. Hidden rows are set to GONE and given 0x0 layout
        // params so they take no space in the list.
        if (notesItemViewType.isOnSelectPage) {
            binding.root.background = null
            binding.root.elevation = 0f
            val bgColor = ThemeUtils.resolveAttributeValue(binding.root.context, R.attr.color_appSecondaryBackground)
            binding.root.setBackgroundColor(bgColor)
            if (notesItemViewType.shouldVisible) {
                binding.root.setVisibility(View.VISIBLE)
                val lp = RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT
                )
                lp.setMargins(UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(16), UiUtils.dpToPxStatic(0))
                binding.root.layoutParams = lp
            } else {
                binding.root.setVisibility(View.GONE)
                binding.root.layoutParams = RecyclerView.LayoutParams(0, 0)
            }
        }

        // This runs after the select-page block, so if both flags are set its card background
        // replaces the colour set above. The next-activity page keeps the default params.
        if (notesItemViewType.isOnDailyPlanPage && !notesItemViewType.isOnNextActivityPage) {
            binding.root.setBackgroundResource(R.drawable.bg_module_card)
            val lp = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0), UiUtils.dpToPxStatic(0))
            binding.root.layoutParams = lp
        }

        // Dim the item when it is shown on the next-activity page
        if (notesItemViewType.isOnNextActivityPage) {
            // Nothing in this holder sets the overlay back to hidden.
            binding.overlayView.setVisibility(View.VISIBLE)
            binding.overlayView.setAlpha(0.6f)

        }
    }
}
