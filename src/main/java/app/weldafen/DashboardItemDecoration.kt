/*
 * Adds spacing around each row of a RecyclerView, choosing the insets from the view type that the
 * attached adapter reports for that row's position. Insets are given in dp and converted to pixels
 * on every call. For each type, one when branch writes some sides of outRect. Afterwards the first
 * row's top and the last row's bottom are set to 20dp, overriding whatever the branch wrote. Types
 * with no branch get only those edge rules.
 */
package app.weldafen

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.testseries.adapter.TestSeriesListViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import app.galvevan.adapter.SimpleCardViewHolder
import app.galvevan.adapter.ProgressCardViewHolder
import ui.continuepractice.ContinuePracticeViewHolder
import com.dornerio.tbapp.base.utils.UiUtils
import goals.adapter.RoundedTabViewHolder
import syrilin.ViewAllViewHolder
import supercategory.CategoryItemHorizontalViewHolder
import daltevia.AllCoursesViewHolder
import daltevia.EnrolledCourseViewHolder
import testseries.attempted.AttemptedTestViewHolder
import nodata.NoDataViewHolder
import app.galvevan.studynote.StudyNoteCardViewHolder

/**
 * Spacing is chosen by view type, matching WeldaFenAdapter's numbers and also the view type
 * constants of holders from other lists, so it can decorate any of those adapters. Sides a branch
 * does not set keep the values outRect already held.
 */
open class DashboardItemDecoration(private val context: Context) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views being removed or not yet laid out report RecyclerView.NO_POSITION (-1). Such a
        // view returns early and is left with outRect untouched.
        val position = parent.getChildAdapterPosition(view)

        if (RecyclerView.NO_POSITION >= position) return
        val adapter : RecyclerView.Adapter<*> = parent.adapter!!
        // The view type comes from the adapter itself, so this decoration follows whatever
        // numbering that adapter's getItemViewType uses. The same number means the same spacing in
        // every adapter it is attached to.
        val viewType = adapter.getItemViewType(position)

        val tinyPadding5 = UiUtils.dpToPxStatic(5)
        val smallPadding = UiUtils.dpToPxStatic(10)
        val mediumPadding = UiUtils.dpToPxStatic(15)
        val sixteenPadding = UiUtils.dpToPxStatic(16)
        val comfortablePadding = UiUtils.dpToPxStatic(18)
        val padding20 = UiUtils.dpToPxStatic(20)
        val largePadding = UiUtils.dpToPxStatic(25)
        val extraLargePadding = UiUtils.dpToPxStatic(250)
        val maxPadding = UiUtils.dpToPxStatic(30)

        // Literal numbers and holder constants share one when, and Kotlin takes the first matching
        // branch. If a holder constant ever equals a literal listed earlier, the literal's spacing
        // applies to it.
        when (viewType) {
            // quick navigation
            0 -> {
                // Top is zeroed here, but a quick navigation row at position 0 still gets 20dp
                // from the first-row rule below.
                outRect.top = 0
                outRect.bottom = padding20
            }
            // generic module card
            18 -> outRect.bottom = largePadding
            // peltedor
            11 -> {
                outRect.top = smallPadding
                outRect.bottom = largePadding
            }
            // Nothing in WeldaFenAdapter yields view type 1, so this branch only serves
            // other adapters that use it.
            1 -> {
                outRect.top = smallPadding
                outRect.bottom = smallPadding
            }
            // live coaching
            3 -> {
                outRect.top = smallPadding
                outRect.right = smallPadding
                outRect.bottom = padding20
            }
            // landing screen heading
            2 -> {
                outRect.top = smallPadding
                outRect.left = padding20
                outRect.right = padding20
            }
            // masterclass lessons
            4 -> {
                outRect.left = smallPadding
                outRect.bottom = smallPadding
            }
            // view more
            6 -> {
                outRect.top = mediumPadding
                outRect.left = padding20
                outRect.right = padding20
                outRect.bottom = largePadding
            }
            // This branch and the other holder-constant branches below must equal the number that
            // those lists' adapters return as the view type.
            TestSeriesListViewHolder.getLayoutResId() -> outRect.bottom = padding20
            TestSeriesSectionViewHolder.viewType -> {
                outRect.left = padding20
                outRect.right = padding20
                outRect.bottom = padding20
            }
            AttemptedTestViewHolder.getLayoutId() -> {
                outRect.left = padding20
                outRect.right = padding20
                outRect.bottom = padding20

            }
            RoundedTabViewHolder.getLayoutId(), ViewAllViewHolder.getLayoutId() -> {
                outRect.left = padding20
                outRect.right = padding20
            }
            SimpleCardViewHolder.layoutId -> {
                outRect.left = padding20
                outRect.right = padding20
                outRect.bottom = smallPadding
            }
            CategoryItemHorizontalViewHolder.layoutId -> {
                outRect.bottom = smallPadding
            }
            ProgressCardViewHolder.layoutId -> {
                outRect.left = padding20
                outRect.right = padding20
                outRect.bottom = smallPadding
            }
            ContinuePracticeViewHolder.getLayoutId(), StudyNoteCardViewHolder.VIEW_TYPE -> {
                outRect.left = padding20
                outRect.right = padding20
                outRect.bottom = smallPadding
            }
            AllCoursesViewHolder.getLayoutId(), EnrolledCourseViewHolder.getLayoutId() -> {
                outRect.left = padding20
                outRect.right = padding20
                outRect.bottom = smallPadding
            }

            // about to expire, subscription expired
            7, 8 -> {
                outRect.left = padding20
                outRect.right = padding20
                outRect.bottom = smallPadding
            }
            NoDataViewHolder.layoutId ->{
                outRect.left = padding20
                outRect.right = padding20
                outRect.bottom = smallPadding
            }
            // study streak
            13 -> {
                // Analytics cards 13 to 17 use 18dp sides, 2dp narrower than the 20dp used by most
                // other cards here.
                outRect.left = comfortablePadding
                outRect.right = comfortablePadding
                outRect.bottom = padding20
            }
            // class analysis rank and score
            14 -> {
                // Type 14 is the only one of the analytics cards 13 to 17 with a top inset, so it
                // alone is spaced from the row above it.
                outRect.top = comfortablePadding
                outRect.left = comfortablePadding
                outRect.right = comfortablePadding
                outRect.bottom = smallPadding
            }
            // total questions attempted
            15 -> {
                outRect.left = comfortablePadding
                outRect.right = comfortablePadding
                outRect.bottom = smallPadding
            }
            // tests and notes analytics
            16 -> {
                outRect.left = comfortablePadding
                outRect.right = comfortablePadding
                outRect.bottom = smallPadding
            }
            // weekly leaderboard
            17 -> {
                outRect.left = comfortablePadding
                outRect.right = comfortablePadding
                outRect.bottom = smallPadding
            }
            // masterclass lessons on the super dashboard
            20 -> {
                outRect.top = smallPadding
                outRect.left = comfortablePadding
                outRect.right = comfortablePadding
                outRect.bottom = padding20
            }
        }


        // This runs after the switch so it wins. For example, a peltedor row (type 11) at position
        // 0 gets a 20dp top instead of 10dp.
        if (0 == position) {
            outRect.top = padding20
        }
        // The last row gets a 20dp bottom even if its branch set more, so a view-more row (type 6)
        // there drops from 25dp to 20dp. A single-row list gets both edge rules.
        if (state.itemCount - 1 == position) {
            outRect.bottom = padding20
        }
    }

}
