/*
 * Sets the spacing around each RecyclerView row by asking the adapter for the row's view type,
 * which the adapters here use as the row's layout resource id, and assigning margins per layout.
 * RecyclerView calls getItemOffsets for each child during layout. The method resolves the child's
 * adapter position, reads the view type and fills outRect from a when over known layout ids. Most
 * values are dp counts passed through UiUtils.dpToPxStatic, while a few use
 * UiUtils.pxToDpWithXdpiFloat with the stored context, and useCompactTitle switches the
 * category-title top gap.
 */
package app.category

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.course.viewholder.BannerPaddingHolder
import app.course.viewholder.StudentsReviewsViewHolder
import app.select.viewholder.AllSuggestedCoursesViewHolder
import app.select.viewholder.DailyScheduleViewHolder
import app.select.viewholder.LiveSectionTitleViewHolder
import app.select.viewholder.PopularCoursesTbSelectViewHolder
import app.select.viewholder.ProgramCardViewHolder
import app.select.viewholder.ProgramViewHolder
import app.select.viewholder.CalveDexHeadingViewHolder
import app.select.viewholder.SuggestedCourseViewHolder
import app.select.viewholder.UniqueFeatureHeadingViewHolder
import app.select.viewholder.UniqueFeatureViewHolder
import app.viewholders.LiveCoachingViewHolder2
import app.viewholders.WhyCalveDexViewHolder
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.select.R
import instructor.speakers.ui.InstructorViewHolder
import masterclass.viewholders.HorizontalListViewHolder
import masterclass.viewholders.LiveDashboardViewHolder

class CourseItemDecoration(private val context: Context, private val useCompactTitle: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The default implementation zeroes outRect, so any side a branch leaves untouched stays
        // at zero, and so does every side of a row whose view type matches no branch.
        super.getItemOffsets(outRect, view, parent, state)
        val adapter = parent.adapter as? StudentTestimonialAdapter
        val index = parent.getChildAdapterPosition(view)
        // A child with no adapter position returns here with the zeroed rect, so the adapter is
        // never asked about position -1.
        if (index == RecyclerView.NO_POSITION) return
        val adapterItem = adapter?.getItem(index)
        val defaultNumber = 16
        val widthNumber = 32
        val adapterPosition = parent.getChildAdapterPosition(view)
        // The !! throws if the parent has no adapter.
        when (parent.adapter?.getItemViewType(adapterPosition)!!) {
            // Branches are tried top to bottom and the first matching id wins, so if two holders
            // share a layout id only the earlier branch applies.
            R.layout.request_a_call -> {

                outRect.left = UiUtils.dpToPxStatic(0)
                outRect.top = UiUtils.dpToPxStatic(24)
                outRect.right = UiUtils.dpToPxStatic(0)
            }
            R.layout.item_select_course_categories -> {

                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
                outRect.top = UiUtils.dpToPxStatic(8)
            }
            SuggestedCourseViewHolder.layoutId -> {

                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
                outRect.top = UiUtils.dpToPxStatic(8)
            }
            ProgramViewHolder.getLayoutRes() -> {

                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
                // Only adapter position 0 gets the smaller 4 dp top; every later program row gets
                // 8 dp, giving 4, 8, 8 for the first three.
                outRect.top = UiUtils.dpToPxStatic(if (adapterPosition == 0) 4 else 8)
            }
            LiveSectionTitleViewHolder.getLayoutId() -> {

                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
                // A section title at the very top of the list gets 32 dp above it and 16 dp
                // anywhere else, with 8 dp below in both cases.
                outRect.top = UiUtils.dpToPxStatic(if (adapterPosition == 0) widthNumber else 16)
                outRect.bottom = UiUtils.dpToPxStatic(8)
            }
            ProgramCardViewHolder.layoutRes -> {

                // Horizontal margins stay at zero here; position 0 gets no top gap and later cards
                // get 16 dp.
                outRect.top = UiUtils.dpToPxStatic(if (adapterPosition == 0) 0 else 16)
                outRect.bottom = UiUtils.dpToPxStatic(8)
            }
            R.layout.tb_select_course_category_title -> {

                // With useCompactTitle the title sits flush at the top, otherwise 40 dp above it;
                // the 8 dp bottom and 16 dp left apply either way.
                if (useCompactTitle) {
                    outRect.top = UiUtils.dpToPxStatic(0)
                } else {
                    outRect.top = UiUtils.dpToPxStatic(40)
                }
                outRect.bottom = UiUtils.dpToPxStatic(8)
                outRect.left = UiUtils.dpToPxStatic(16)
            }
            LiveCoachingViewHolder2.layoutRes -> {

                outRect.top = UiUtils.dpToPxStatic(8)
            }
            AllSuggestedCoursesViewHolder.getLayoutRes() -> {

                outRect.top = UiUtils.dpToPxStatic(24)
                outRect.bottom = UiUtils.dpToPxStatic(8)
            }
            PopularCoursesTbSelectViewHolder.getLayoutId() -> {

                // These values go through pxToDpWithXdpiFloat with the stored context rather than
                // dpToPxStatic, and this branch plus the referral and instructor branches are the
                // only uses of context.
                outRect.top = UiUtils.pxToDpWithXdpiFloat(context, 16.00f)
                outRect.bottom = UiUtils.pxToDpWithXdpiFloat(context, 24.00f)
            }

            DailyScheduleViewHolder.layoutId -> {

                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
                outRect.bottom = UiUtils.dpToPxStatic(0)
            }
            UniqueFeatureHeadingViewHolder.getLayoutId() -> {

                outRect.top = UiUtils.dpToPxStatic(0)
            }

            R.layout.referral_card_layout -> {

                outRect.top = UiUtils.pxToDpWithXdpiFloat(context, 16.00f)
            }
            R.layout.instructor_item -> {

                outRect.top = UiUtils.pxToDpWithXdpiFloat(context, 16.00f)
            }
            LiveDashboardViewHolder.getLayoutId() -> {

                outRect.left = UiUtils.dpToPxStatic(15)
                outRect.top = UiUtils.dpToPxStatic(widthNumber)
                outRect.right = UiUtils.dpToPxStatic(15)
            }
            HorizontalListViewHolder.getLayoutId() -> {

                // Position 0 gets a 15 dp left inset and every other row 8 dp, while the right
                // side is a fixed 5 dp.
                outRect.left = UiUtils.dpToPxStatic(if (adapterPosition == 0) 15 else 8)
                outRect.right = UiUtils.dpToPxStatic(5)
            }

            R.layout.item_select_peltedor_layout -> {

                outRect.top = UiUtils.dpToPxStatic(12)
                outRect.bottom = UiUtils.dpToPxStatic(0)
            }
            BannerPaddingHolder.layoutId -> {

                outRect.left = UiUtils.dpToPxStatic(16)
                outRect.right = UiUtils.dpToPxStatic(16)
                outRect.top = UiUtils.dpToPxStatic(widthNumber)
                outRect.bottom = UiUtils.dpToPxStatic(0)
            }
            WhyCalveDexViewHolder.getLayoutRes() -> {

                outRect.top = UiUtils.dpToPxStatic(widthNumber)
                outRect.bottom = UiUtils.dpToPxStatic(0)
            }
            UniqueFeatureViewHolder.layoutId -> {

                outRect.top = UiUtils.dpToPxStatic(defaultNumber)
                outRect.bottom = UiUtils.dpToPxStatic(0)
            }
            CalveDexHeadingViewHolder.layoutId -> {

                outRect.top = UiUtils.dpToPxStatic(8)
                outRect.bottom = UiUtils.dpToPxStatic(0)
            }
            StudentsReviewsViewHolder.getLayoutRes() -> {
                outRect.top = UiUtils.dpToPxStatic(8)
            }
            // As in the reviews branch above, only the top is set, so left, right and bottom keep
            // the zero from super.
            InstructorViewHolder.getLayoutId() -> {
                outRect.top = UiUtils.dpToPxStatic(8)
            }
        }
    }
}
