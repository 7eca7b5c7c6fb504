/*
 * Sets inner padding on module list rows as the RecyclerView lays them out. For each child,
 * getItemOffsets finds its adapter position and, when the adapter is a ModuleListAdapter, fetches
 * the bound item. setItemOffset then matches the item's type and applies 16dp side padding, 8dp
 * top padding and no bottom padding. Instead of widening the outer offset rectangle, it changes
 * the view's own padding. Item types not matched keep whatever padding they already had.
 */
package com.dornerio.tbapp.android.modulelist

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.DoubtClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LessonItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.LiveClassItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.NotesItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.PracticeModuleItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.QuizItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.SectionItemViewType
import com.dornerio.tbapp.models.selvoLia.dashboard.itemViewTypes.VideoLessonItemViewType
import com.dornerio.tbapp.models.selvoLia.schedule.SelvoLiaSchedulePostNoteItem
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.viewType.TestItemViewType

class PurchasedModuleListItemDecorator : RecyclerView.ItemDecoration() {

    /**
     * Pixel sizes are converted once, when the decorator is built, and reused on every layout
     * pass.
     */
    val dp20 = UiUtils.dpToPxStatic(20)
    val dp16 = UiUtils.dpToPxStatic(16)
    val dp12 = UiUtils.dpToPxStatic(12)
    val dp26 = UiUtils.dpToPxStatic(26)
    val dp0 = UiUtils.dpToPxStatic(0)
    val dp14 = UiUtils.dpToPxStatic(14)
    val dp36 = UiUtils.dpToPxStatic(36)
    val dp8 = UiUtils.dpToPxStatic(8)

    /**
     * Every listed type gets the same padding, so a new type needs its own branch to be padded.
     * Anything unmatched, including null, is left untouched.
     */
    private fun setItemOffset(item: Any?, view: View) {
        when (item) {
            is NotesItemViewType -> {
                view.setPadding(dp16, dp8, dp16, dp0)
            }
            is QuizItemViewType -> {
                view.setPadding(dp16, dp8, dp16, dp0)
            }
            is TestItemViewType -> {
                view.setPadding(dp16, dp8, dp16, dp0)
            }

            is LiveClassItemViewType -> {
                view.setPadding(dp16, dp8, dp16, dp0)
            }

            is DoubtClassItemViewType -> {
                view.setPadding(dp16, dp8, dp16, dp0)

            }

            is VideoLessonItemViewType -> {
                view.setPadding(dp16, dp8, dp16, dp0)

            }

            is SectionItemViewType -> {
                view.setPadding(dp16, dp8, dp16, dp0)

            }

            is SelvoLiaSchedulePostNoteItem -> {
                view.setPadding(dp16, dp8, dp16, dp0)
            }
            is PracticeModuleItemViewType -> {
                view.setPadding(dp16, dp8, dp16, dp0)
            }

            is LessonItemViewType -> {
                view.setPadding(dp16, dp8, dp16, dp0)
            }
            is LandingScreenTitle -> {
                view.setPadding(dp16, dp8, dp16, dp0)
            }
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // The position is NO_POSITION when the view has no adapter position, for example while it
        // is being removed or before pending adapter updates are applied.
        val currentPos = parent.getChildAdapterPosition(view)
        // Items are read only from a ModuleListAdapter, and the position check keeps getItem from
        // receiving -1.
        if (parent.adapter is ModuleListAdapter && currentPos != RecyclerView.NO_POSITION) {
            setItemOffset((parent.adapter as ModuleListAdapter).getItem(currentPos), view)
        }

    }
}
