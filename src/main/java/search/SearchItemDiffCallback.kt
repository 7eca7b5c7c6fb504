/*
 * Compares items of a mixed-type search results list for RecyclerView's DiffUtil. Both methods
 * match a pair only when both objects are of the same listed type; any other pair falls through to
 * false, so DiffUtil treats it as one item removed and another inserted. Item identity is decided
 * by equals on the whole object. Contents are then checked only on id fields, plus status for
 * section tests and size for lists.
 */
package search

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.masterclass.v2.models.MasterclassUILessonItem
import com.dornerio.tbapp.models.common.Target
import com.dornerio.tbapp.models.common.pyp.IndividualYearFiltersTargetResponse
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.ixbeVex.model.Entity
import com.dornerio.tbapp.models.misc.BlogPost
import com.dornerio.tbapp.models.search.ViewMoreItemViewType
import com.dornerio.tbapp.models.galveVan.components.LanneVexCard
import com.dornerio.tbapp.models.galveVan.components.SimpleCard
import com.dornerio.tbapp.models.galveVan.components.VerticalCard
import com.dornerio.tbapp.models.tb_super.goalSelection.GoalCard
import com.dornerio.tbapp.models.testSeries.popularTests.PopularTestSeries
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest

class SearchItemDiffCallback : DiffUtil.ItemCallback<Any>() {

    /**
     * DiffUtil asks this first for each old/new pair. Branches are tried top to bottom, so an
     * object matching several listed types is judged by the first one.
     */
    override fun areItemsTheSame(old: Any, new: Any): Boolean {
        // Mixed pairs, such as a Course beside a BlogPost, reach the else branch and are never the
        // same item.
        return when {

            (old is TestSeriesSectionTest && new is TestSeriesSectionTest) -> {
                old == new
            }

            (old is PopularTestSeries
                && new is PopularTestSeries) -> {
                old == new
            }

            (old is Course && new is Course) -> {
                old == new
            }

            (old is BlogPost && new is BlogPost) -> {
                old == new
            }

            old is Entity && new is Entity -> old == new
            old is Target && new is Target -> old == new

            (old is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test
                && new is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test) -> {
                old == new
            }

            (old is ArrayList<*> && new is ArrayList<*>) -> {
                old == new
            }
            old is ViewMoreItemViewType && new is ViewMoreItemViewType -> old == new
            old is VerticalCard && new is VerticalCard -> old == new
            old is LanneVexCard && new is LanneVexCard -> old == new
            old is SimpleCard && new is SimpleCard -> old == new
            old is GoalCard && new is GoalCard -> old == new
            old is MasterclassUILessonItem && new is MasterclassUILessonItem -> {
                old == new
            }

            else -> false
        }
    }

    /**
     * DiffUtil calls this only for pairs that areItemsTheSame accepted; returning true means the
     * row is not rebound.
     */
    override fun areContentsTheSame(old: Any, new: Any): Boolean {
        return when {
            (old is TestSeriesSectionTest && new is TestSeriesSectionTest) -> {
                // Status is compared as well, so the same test with a changed status is rebound.
                old.id == new.id && old.status == new.status
            }
            (old is PopularTestSeries
                && new is PopularTestSeries) -> {
                old.id == new.id
            }
            (old is Course && new is Course) -> {
                old._id == new._id
            }
            (old is BlogPost && new is BlogPost) -> {
                old.id == new.id
            }

            (old is Entity && new is Entity) -> {
                old.id == new.id
            }
            (old is Target && new is Target) -> {
                old._id == new._id
            }
            (old is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test
                && new is IndividualYearFiltersTargetResponse.Data.YearWiseTest.Test) -> {
                old.id == new.id
            }
            (old is ArrayList<*> && new is ArrayList<*>) -> {
                // Only sizes are compared here, so [a, b] against [c, d] counts as unchanged.
                old.size == new.size
            }
            (old is ViewMoreItemViewType && new is ViewMoreItemViewType) -> {
                old.id == new.id
            }

            (old is VerticalCard && new is VerticalCard) -> {
                old.id == new.id
            }
            (old is LanneVexCard && new is LanneVexCard) -> {
                old.id == new.id
            }
            (old is SimpleCard && new is SimpleCard) -> {
                old.id == new.id
            }
            (old is GoalCard && new is GoalCard) -> {
                old.id == new.id
            }

            (old is MasterclassUILessonItem && new is MasterclassUILessonItem) -> {
                // Compares the series id, so two lessons sharing a series report the same
                // contents.
                old.mcSeriesId == new.mcSeriesId
            }
            else -> false
        }
    }
}
