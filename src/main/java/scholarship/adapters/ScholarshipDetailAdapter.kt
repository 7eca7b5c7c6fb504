/*
 * Shows a mixed list of scholarship detail rows in a RecyclerView and picks each row's layout from
 * the item's class. getItemViewType maps an item to a layout resource id, onCreateViewHolder turns
 * that same id back into the matching holder, and onBindViewHolder casts the item to the class
 * that holder expects. All three must stay in step, so a new item class needs a branch in each.
 * Items are compared with ScholarshipItemDiffCallback, which reports every pair as different.
 */
package scholarship.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.models.course.allCourses.ScholarshipPopularCourse
import com.dornerio.tbapp.models.passes.models.PassFAQs
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipStats
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTest
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTestDescParent
import com.dornerio.tbapp.models.scholarshipTest.ScholarshipTestHeading
import com.dornerio.tbapp.models.scholarshipTest.TbSelectScholarshipTestHeading
import com.dornerio.tbapp.models.scholarshipTest.marketing.PrevWinners
import com.dornerio.tbapp.models.scholarshipTest.marketing.RewardMarketing
import com.dornerio.tbapp.models.testSeriesSections.models.sections.models.TestSeriesSectionTest
import com.dornerio.tbapp.scholarship_module.R
import app.scholarship.detail.FaqViewHolder
import app.scholarship.detail.PopularCourseViewHolder
import app.scholarship.detail.PrevWinnersHolder
import app.scholarship.detail.RewardWorthHolder
import app.scholarship.detail.ScholarshipDetailViewHolder
import app.scholarship.detail.ScholarshipHeadingViewHolder
import app.scholarship.detail.ScholarshipStatsHolder
import app.scholarship.detail.ScholarshipTestHeadingViewHolder
import app.scholarship.detail.ScholarshipTestListViewHolder
import app.scholarship.detail.ScholarshipTestParentHolder

class ScholarshipDetailAdapter(fromScreen: String) :
    ListAdapter<Any, RecyclerView.ViewHolder>(ScholarshipItemDiffCallback()) {

    /**
     * The layout resource id doubles as the view type, so the id returned here is exactly the
     * value onCreateViewHolder receives. Kotlin takes the first matching branch, so an item that
     * is an instance of more than one listed class gets the earlier layout. Any other item yields
     * 0.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        return when (val item = getItem(position)) {
            is ScholarshipTest -> R.layout.tb_select_scholarship_test_parent
            is TbSelectScholarshipTestHeading -> R.layout.scholarship_test_heading
            is ScholarshipTestHeading -> R.layout.tb_select_scholarship_test_subheading
            is TestSeriesSectionTest -> R.layout.scholarship_detail_include
            is PassFAQs -> R.layout.passes_faq
            is ScholarshipStats -> R.layout.scholarship_test_winner_item
            is PrevWinners -> R.layout.scholarship_test_winner_parent
            is ScholarshipTestDescParent -> R.layout.why_scholarship_parent
            is RewardMarketing -> R.layout.scholarship_test_worth_placeholder_item
            is ScholarshipPopularCourse -> R.layout.scholarship_course_promotion_card
            else -> 0
        }
    }

    /**
     * Relies on the holder at this position having been created from this item's view type. Each
     * cast assumes that pairing and throws ClassCastException if a holder meets an item of another
     * class. A holder that matches no branch is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is ScholarshipHeadingViewHolder -> holder.bind()
            is ScholarshipTestListViewHolder -> holder.bind(item as ScholarshipTest)
            is ScholarshipTestHeadingViewHolder -> holder.bind(item as ScholarshipTestHeading)
            is FaqViewHolder -> holder.bind(item as PassFAQs)
            is ScholarshipStatsHolder -> holder.bindStats(item as ScholarshipStats)
            is PrevWinnersHolder -> holder.bindPrevWinners(item as PrevWinners)
            is ScholarshipDetailViewHolder -> holder.bind(item as TestSeriesSectionTest)
            is ScholarshipTestParentHolder -> holder.bindParent(item as ScholarshipTestDescParent)
            is RewardWorthHolder -> holder.bindReward(item as RewardMarketing)
            is PopularCourseViewHolder -> holder.bind(item as ScholarshipPopularCourse)
        }
    }

    /**
     * Reverses getItemViewType: each layout id returned there selects one holder's create factory,
     * which is given the shared inflater and the parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemInflater = LayoutInflater.from(parent.context)

        val viewHolder = when (viewType) {
            R.layout.tb_select_scholarship_test_parent -> {
                ScholarshipTestListViewHolder.create(itemInflater, parent)
            }
            R.layout.scholarship_test_heading -> {
                ScholarshipHeadingViewHolder.create(itemInflater, parent)
            }
            R.layout.tb_select_scholarship_test_subheading -> {
                ScholarshipTestHeadingViewHolder.create(itemInflater, parent)
            }
            R.layout.scholarship_detail_include -> {
                ScholarshipDetailViewHolder.create(itemInflater, parent)
            }
            R.layout.passes_faq -> {
                FaqViewHolder.create(itemInflater, parent)
            }
            R.layout.scholarship_test_winner_item -> {
                ScholarshipStatsHolder.create(itemInflater, parent)
            }
            R.layout.scholarship_test_winner_parent -> {
                PrevWinnersHolder.create(itemInflater, parent)
            }
            R.layout.why_scholarship_parent -> {
                ScholarshipTestParentHolder.create(itemInflater, parent)
            }
            R.layout.scholarship_test_worth_placeholder_item -> {
                RewardWorthHolder.create(itemInflater, parent)
            }
            R.layout.scholarship_course_promotion_card -> {
                // This is the only holder given an extra argument, the fixed text "Scholarship
                // Detail".
                PopularCourseViewHolder.create(itemInflater, parent, "Scholarship Detail")
            }
            else -> null
        }

        // View type 0, produced for an unlisted item class, falls through to null, so the non-null
        // assertion throws NullPointerException when that row is created.
        return viewHolder!!
    }
}
