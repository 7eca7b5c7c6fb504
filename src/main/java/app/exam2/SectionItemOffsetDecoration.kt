/*
 * Spaces the rows of a RecyclerView by the class of the item behind each row. getItemOffsets looks
 * up the child's adapter position; when it is valid, getItemAt fetches the item from one of four
 * known adapter types, and setItemOffset picks fixed offsets for it. When the position is unknown
 * (RecyclerView.NO_POSITION, as for a view being removed), it falls back to the item cached in the
 * view's tag. setItemOffset writes that tag on every call, so this fallback depends on an earlier
 * pass having run for the same view.
 */
package app.exam2

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.base.utils.UiUtils
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.velviRa.VelviRaResponse
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.dashboard.PassHeading
import com.dornerio.tbapp.models.exam.examEntitiesResponse.TestSeries
import com.dornerio.tbapp.models.exam.prilaVia.PrilaViaPromotion
import com.dornerio.tbapp.models.exam.prilaVia.PrilaViaTitleHeader
import com.dornerio.tbapp.models.exam.examScreen.ImgTitleViewAllModel
import com.dornerio.tbapp.models.exam.examScreen.ViewAllModel
import com.dornerio.tbapp.models.masterclassmodule.HeadingModel
import com.dornerio.tbapp.models.masterclassmodule.ViewMoreModel
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.HorizontalParent
import com.dornerio.tbapp.models.galveVan.components.LandingScreenTitle
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.subject.ViewPagerGridParentData
import com.dornerio.tbapp.models.tbPassBottomSheet.TBPassBottomSheetCoupon
import com.dornerio.tbapp.models.testSeries.explore.TestSeriesExploreSectionTitle
import com.dornerio.tbapp.models.testSeries.explore.ViewAttemptedTestCard
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.models.viewType.AttemptedTestSeriesViewType
import com.dornerio.tbapp.models.viewType.CoursesHorizontalViewType
import com.dornerio.tbapp.models.viewType.ExamQuickAccessItemViewType
import com.dornerio.tbapp.models.viewType.LiveSectionTitleView
import com.dornerio.tbapp.models.viewType.SectionTitleViewType2
import app.testseries.TestSeriesViewHolder
import app.testseries.sections3.SectionTitleViewHolder
import app.testseries.sections3.TestSeriesSectionViewHolder
import testseries.attempted.AttemptedTestViewHolder
import courselist.CourseListAdapter
import exam.screen.ExamAdapter
import app.testpromotion2.DashboardItemAdapter
import galvevan.GalveVanAdapter
import testseries.TestSeriesCard
import util.dpToPxInt as dpToPx

/*
  Offset decoration that handles the different representations of the different
  view items
 */
class SectionItemOffsetDecoration(private val context: Context) : RecyclerView.ItemDecoration() {

    /**
     * Only these four adapter classes are read; for any other adapter this returns null, so no
     * branch matches and the offsets stay at zero.
     */
    private fun getItemAt(adapter: ListAdapter<*, *>, position: Int): Any? {
        return when (adapter) {
            is ExamAdapter -> adapter.getItem(position)
            is DashboardItemAdapter -> adapter.getItem(position)
            is CourseListAdapter -> adapter.getItem(position)
            is GalveVanAdapter -> adapter.getItem(position)
            else -> null
        }
    }

    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any?,
        position: Int
    ) {
        // Only the LandingScreenTitle, ViewPagerGridParentData, HorizontalParent and SimpleCard
        // branches use these values; they are still computed on every call.
        val padding10dp = UiUtils.dpToPx(10)
        val padding12dp = UiUtils.dpToPx(12)
        val padding14dp = UiUtils.dpToPx(14)
        val padding24dp = UiUtils.dpToPx(24)

        // Branches are tried in order and only the first match applies. Any edge a branch leaves
        // unset keeps the zero that super set, and an item that matches nothing gets no spacing.
        when {
            item is SectionTitleViewType2 -> with(outRect) {
                // Only an exact match on the resolved title text gets the 6 bottom; any other
                // title, including one that differs only in case, gets 18.
                if (item.getTitle(context) == "TEST SERIES") {
                    bottom = 6.dpToPx()
                } else {
                    bottom = 18.dpToPx()
                }
                top = 32.dpToPx()
                left = 20.dpToPx()
                right = 20.dpToPx()
            }
            item is TestSeriesSectionTest || item is TestSeriesSectionViewHolder -> with(outRect) {
                left = 16.dpToPx()
                right = 16.dpToPx()
                bottom = 12.dpToPx()
            }
            item is ExamQuickAccessItemViewType -> with(outRect) {
                top = 32.dpToPx()
            }
            // This branch and the next two apply the same 12 top and 20 left and right offsets.
            item is TestSeries || item is TestSeriesViewHolder -> with(outRect) {
                top = 12.dpToPx()
                left = 20.dpToPx()
                right = 20.dpToPx()
            }
            item is TestSeriesCard -> with(outRect) {
                top = 12.dpToPx()
                left = 20.dpToPx()
                right = 20.dpToPx()
            }
            item is AttemptedTestSeriesViewType -> with(outRect) {
                top = 12.dpToPx()
                left = 20.dpToPx()
                right = 20.dpToPx()
            }
            // Negative offsets shrink the space given to this row, so it overlaps its neighbours
            // by the 16 on each side.
            item is CoursesHorizontalViewType -> with(outRect) {
                top = (-16).dpToPx()
                bottom = (-16).dpToPx()
            }
            item is PrilaViaPromotion -> with(outRect) {
                top = 10.dpToPx()
            }
            item is VelviRaResponse -> with(outRect) {
                top = 20.dpToPx()
            }
            // A negative top pulls this row up over the row above it.
            item is TBPassBottomSheetCoupon -> with(outRect) {
                top = (-20).dpToPx()
            }
            // The negative bottom pulls the following row up toward this heading.
            item is PassHeading -> with(outRect) {
                top = 14.dpToPx()
                bottom = (-16).dpToPx()
            }
            item is PrilaViaTitleHeader -> with(outRect) {
                bottom = 20.dpToPx()
            }
            item is LiveSectionTitleView -> with(outRect) {
                top = 32.dpToPx()
                left = 16.dpToPx()
                right = 16.dpToPx()
                bottom = 16.dpToPx()
            }
            item is Course -> with(outRect) {
                top = 12.dpToPx()
                left = 16.dpToPx()
                right = 16.dpToPx()
                bottom = 0.dpToPx()
            }
            item is LandingScreenTitle -> with(outRect) {
                left = padding14dp
                top = padding24dp
                right = padding14dp
            }
            item is ViewPagerGridParentData -> with(outRect) {
                left = padding14dp
                top = padding10dp
                right = padding14dp
            }
            item is HorizontalParent -> with(outRect) {
                top = padding10dp
            }

            item is SimpleCard -> with(outRect) {
                left = padding14dp
                top = padding10dp
                right = padding14dp
            }
            item is AttemptedTestViewHolder || item is ViewAttemptedTestCard -> with(outRect) {
                top = 16.dpToPx()
                left = 14.dpToPx()
                right = 14.dpToPx()
                bottom = 16.dpToPx()
            }
            item is EnrolledClassData || item is LanneVexCard -> with(outRect) {
                top = 12.dpToPx()
                left = 14.dpToPx()
                right = 14.dpToPx()
                bottom = 6.dpToPx()
            }
            item is SectionTitleViewHolder || item is TestSeriesExploreSectionTitle -> with(
                outRect
            ) {
                top = 20.dpToPx()
                left = 16.dpToPx()
                right = 16.dpToPx()
                bottom = 14.dpToPx()
            }
            item is ViewAllModel -> with(outRect) {
                top = 10.dpToPx()
                left = 16.dpToPx()
                right = 16.dpToPx()
                bottom = 16.dpToPx()
            }
            item is LessonsModel.Data -> with(outRect) {
                // The first row gets a wider left inset: position 0 gives 15, position 3 gives 7.
                // On the removal path the position is negative, so the non-first value of 7 is
                // used.
                left = UiUtils.dpToPx(if (position != 0) 7 else 15)
                top = UiUtils.dpToPx(0)
                right = UiUtils.dpToPx(0)
                bottom = UiUtils.dpToPx(10)
            }
            item is ImgTitleViewAllModel -> with(outRect) {
                // Position 0 gives a top of 30; any other position, including the negative one on
                // the removal path, gives 35.
                top = if (position != 0) 35.dpToPx() else 30.dpToPx()
                left = 16.dpToPx()
                right = 16.dpToPx()
                bottom = 4.dpToPx()
            }
            item is ViewMoreModel -> with(outRect) {
                top = UiUtils.dpToPx(20)
                left = UiUtils.dpToPx(16)
                right = UiUtils.dpToPx(16)
                bottom = UiUtils.dpToPx(14)
            }
            item is HeadingModel -> with(outRect) {
                // As above, the top is 15 only at position 0 and 35 everywhere else.
                top = UiUtils.dpToPx(if (position != 0) 35 else 15)
                left = UiUtils.dpToPx(16)
                right = UiUtils.dpToPx(16)
                bottom = UiUtils.dpToPx(4)
            }
        }

        // Caches the item, or null when no adapter matched, so a later pass that cannot resolve
        // this view's position can reuse it. Any other tag set on the view is overwritten.
        view.tag = item
    }

    /*
    * item was removed, so use the item last saved on the view so that correct item offset can be given
    * */
    private fun setItemOffsetOnRemoval(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        position: Int
    ) {
        // With no cached item, outRect keeps the zero offsets that super set.
        val item = view.tag
        if (item != null) {
            // The negative position is passed through unchanged, which affects the branches that
            // test for position 0.
            setItemOffset(outRect, view, parent, state, item, position)
        }
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Resets outRect to zero first, so each branch only has to set the edges it cares about.
        super.getItemOffsets(outRect, view, parent, state)

        // getChildAdapterPosition returns a negative value (NO_POSITION) when the view no longer
        // maps to an adapter position, for example while it animates out after removal.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.adapter
        when {
            position >= 0 -> setItemOffset(
                outRect,
                view,
                parent,
                state,
                getItemAt(adapter as ListAdapter<*, *>, position),
                position
            )
            else -> setItemOffsetOnRemoval(outRect, view, parent, state, position)
        }
    }
}
