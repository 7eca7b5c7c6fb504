/*
 * Feeds a mixed list of course-page models into a RecyclerView and picks a row layout and view
 * holder for each item's class. getItemViewType maps each item's class to a layout resource id.
 * onCreateViewHolder turns that same id back into a matching holder. onBindViewHolder matches on
 * the holder's class, casts the item at that position and binds it. The three methods must stay in
 * step: a new item type needs an id in getItemViewType, a create branch for that id and a bind
 * branch for the holder it yields. List updates go through ListAdapter, which diffs the old and
 * new lists with AllCoursesDiffCallback.
 */
package allcourses.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dornerio.tbapp.R
import com.dornerio.tbapp.models.course.ValneTro
import com.dornerio.tbapp.models.course.allCourses.CategoryData
import com.dornerio.tbapp.models.course.allCourses.EnrolledClassData
import com.dornerio.tbapp.models.courses.allcourses.CourseProductPitch
import com.dornerio.tbapp.models.courses.allcourses.CourseProductPitches
import com.dornerio.tbapp.models.courses.allcourses.Subheading
import com.dornerio.tbapp.models.courses.courseSubjects.SubjectTagsList
import com.dornerio.tbapp.models.coursesCategory.Course
import com.dornerio.tbapp.models.mockTest.TestPassCouponItem
import com.dornerio.tbapp.models.mockTest.TestPassNoticeItem
import com.dornerio.tbapp.models.mockTest.TestPassStartsFrom
import com.dornerio.tbapp.models.passes.TBPass
import com.dornerio.tbapp.models.referral.referralCard.ReferralCardResponse
import com.dornerio.tbapp.models.search.ViewMoreItemViewType
import com.dornerio.tbapp.models.viewType.CouponItem
import com.dornerio.tbapp.models.viewType.TitleItem
import app.databinding3.CategoryItemBinding
import app.databinding3.CouponItemBinding
import app.databinding3.ValneTroBinding
import app.databinding3.ProfileCardBinding
import app.databinding3.SingleTextBinding
import app.databinding3.TextImageBaseBinding
import app.databinding3.TextItemBinding
import app.databinding5.CourseListItemBinding
import app.testcard.SubjectTagViewHolder
import app.testcard.TestPassViewHolder
import app.testcard.CouponViewHolder as TestPassCouponViewHolder
import app.testcard.NoticeViewHolder
import app.testcard.ViewMoreItemViewHolder
import app.course.viewholders2.CarouselViewHolder
import app.course.viewholders2.CategoryViewHolder
import app.course.viewholders2.CourseProgressViewHolder
import app.course.viewholders2.ProductPitchCardViewHolder
import app.course.viewholders2.SubheadingViewHolder
import app.course.viewholders2.TitleViewHolder
import app.course.viewholders2.CouponViewHolder
import app.search2.CourseViewHolder
import app.talvaren.ui.FeatureViewHolder
import valnetro.ui.ValneTroViewHolder
import app.ui.viewholders.TestPassViewHolder as TestPassStartsFromViewHolder
import referral.ReferralCardViewHolder
import testseries.explore.TestSeriesExploreViewModel

/**
 * The context, view models, fragment manager and fromScreen tag given here are passed on to the
 * holders that need them. Holders receive this context, while inflation uses the parent's context.
 */
class AllCoursesAdapter(private val context: Context,private val allCoursesViewModel:AllCoursesViewModel,private val fragmentManager:FragmentManager,private val viewModel: TestSeriesExploreViewModel,private val fromScreen:String) : ListAdapter<Any, RecyclerView.ViewHolder>(AllCoursesDiffCallback()) {

    /**
     * Layout resource ids double as view type keys, so each id should come from only one item
     * class here. If two classes shared an id, they would get the same holder, and one of them
     * would fail its cast in onBindViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        // Items are matched by runtime class in the order written, and the first branch an item
        // satisfies wins. An item of any other class gets 0, which no branch of onCreateViewHolder
        // accepts.
        return when (val item = getItem(position)) {
            is TBPass -> {
                 R.layout.test_pass_item
            }
            is ValneTro -> {
                R.layout.all_courses_course_pass_item
            }
            is TestPassNoticeItem -> {
                R.layout.test_pass_notice_item
            }
            is CouponItem -> {
                R.layout.all_courses_coupon_item
            }
            is EnrolledClassData -> {
                R.layout.course_progress_item
            }
            is Course -> {
                R.layout.course_item
            }
            is CategoryData -> {
                R.layout.my_courses_item_category
            }
            is TitleItem -> {
                R.layout.courses_title_item
            }
            is com.dornerio.tbapp.models.course.Feature -> {
                R.layout.item_course_what_will_you_get
            }
            is TestPassStartsFrom -> {
                com.dornerio.tbapp.payment.R.layout.test_pass_starts_from_item
            }
            is TestPassCouponItem -> {
                R.layout.test_pass_coupon_item
            }
            is SubjectTagsList -> {
                R.layout.course_subject_tag
            }
            is ViewMoreItemViewType -> {
                R.layout.courses_view_more_item
            }
            is CourseProductPitches -> {
                // The carousel's type comes from the holder itself, but onCreateViewHolder matches
                // R.layout.item_course_product_pitch_layout. The two must be the same value for a
                // CourseProductPitches row to be created.
                CarouselViewHolder.getLayoutRes()
            }
            is CourseProductPitch -> {
                // This value must equal R.layout.item_course_product_pitch_card, the id
                // onCreateViewHolder matches to build this holder.
                ProductPitchCardViewHolder.getLayoutRes()
            }
            is Subheading -> {
               R.layout.item_subheading_layout
            }
            is ReferralCardResponse ->{
                com.dornerio.tbapp.referral.R.layout.referral_card_layout
            }
            else -> 0
        }
    }

    /**
     * Dispatches on the holder's class, which onCreateViewHolder chose from this position's view
     * type, then casts the item to the model that holder expects. A holder class not listed here
     * gets no bind call.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ValneTroViewHolder -> holder.bind(allCoursesViewModel,getItem(position) as ValneTro,position)
            is NoticeViewHolder -> holder.bind(allCoursesViewModel,getItem(position) as TestPassNoticeItem)
            is CouponViewHolder -> holder.bind(allCoursesViewModel,getItem(position) as CouponItem)
            is CourseProgressViewHolder -> holder.bind(context,allCoursesViewModel,getItem(position) as EnrolledClassData)
            is CourseViewHolder -> holder.bindWithListener(allCoursesViewModel,getItem(position) as Course)
            is CategoryViewHolder -> holder.bind(allCoursesViewModel,getItem(position) as CategoryData)
            is TitleViewHolder -> holder.bind(getItem(position) as TitleItem)
            is FeatureViewHolder -> holder.bind(getItem(position) as com.dornerio.tbapp.models.course.Feature)
            is TestPassViewHolder -> holder.bind(null,getItem(position) as TBPass,"")
            is TestPassCouponViewHolder -> holder.bind(viewModel,getItem(position) as TestPassCouponItem)
            is TestPassStartsFromViewHolder -> {
                // Before binding, the pass inside the starts-from item gets item type
                // allCoursesPage and its item id is overwritten. getItem returns the object held
                // in the adapter's current list, so this edits that list entry in place, and every
                // rebind writes the same values again.
                if (getItem(position) is TestPassStartsFrom) {
                    (getItem(position) as TestPassStartsFrom).tbPass.itemId =""
                    (getItem(position) as TestPassStartsFrom).tbPass.itemType = "allCoursesPage"
                }
                // This cast does not depend on the check above, which only gates the tagging.
                holder.bind(null,getItem(position) as TestPassStartsFrom,"")
            }
            is SubjectTagViewHolder -> holder.bind(getItem(position) as SubjectTagsList,allCoursesViewModel)
            is ViewMoreItemViewHolder -> holder.bind(allCoursesViewModel,getItem(position) as ViewMoreItemViewType)
            is CarouselViewHolder -> holder.bind(getItem(position) as CourseProductPitches )
            is ProductPitchCardViewHolder -> holder.bind(getItem(position) as CourseProductPitch )
            is SubheadingViewHolder -> holder.bind(getItem(position) as Subheading)
            is ReferralCardViewHolder-> holder.bind(getItem(position) as ReferralCardResponse)
        }
    }


    /**
     * Builds the holder for a layout id returned by getItemViewType. Some branches inflate a data
     * binding with attachToParent false, which leaves attaching the view to RecyclerView, and
     * construct the holder directly. The others delegate to the holder's own create or
     * Factory.create.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        // Any id without a branch, including the 0 that getItemViewType gives unknown items,
        // yields null, and the trailing !! then throws NullPointerException. Every view type
        // therefore needs a branch here.
        return when (viewType) {
           R.layout.test_pass_item -> {
               TestPassViewHolder.Factory.create(context,inflater, parent )
            }
            // Each DataBindingUtil branch inflates the same layout id it matched, so the binding
            // type declared must be the one generated for that layout.
            R.layout.all_courses_course_pass_item ->{
                val binding: ValneTroBinding = DataBindingUtil.inflate(
                    inflater, R.layout.all_courses_course_pass_item, parent, false
                )
                ValneTroViewHolder(context,binding )
            }
            R.layout.test_pass_notice_item -> {
                val binding: ProfileCardBinding = DataBindingUtil.inflate(
                    inflater, R.layout.test_pass_notice_item, parent, false
                )
                NoticeViewHolder(context,binding ,fragmentManager)
            }
            R.layout.all_courses_coupon_item ->{
                val binding: CouponItemBinding = DataBindingUtil.inflate(
                    inflater, R.layout.all_courses_coupon_item, parent, false
                )
                CouponViewHolder(binding)
            }
            R.layout.course_progress_item -> {
                CourseProgressViewHolder.create(inflater, parent)
            }
            R.layout.course_item -> {
                val binding: CourseListItemBinding = DataBindingUtil.inflate(
                    inflater, R.layout.course_item, parent, false
                )
                // Of all the holders, only the course holder receives fromScreen.
                CourseViewHolder(context,binding,fromScreen)
            }
            R.layout.my_courses_item_category -> {

                val binding: CategoryItemBinding = DataBindingUtil.inflate(
                    inflater, R.layout.my_courses_item_category, parent, false
                )
                CategoryViewHolder(binding)
            }
            R.layout.courses_title_item -> {
                val binding: SingleTextBinding = DataBindingUtil.inflate(
                    inflater, R.layout.courses_title_item, parent, false
                )
                TitleViewHolder(binding,context)
            }
            R.layout.item_course_what_will_you_get -> {
                val binding: TextImageBaseBinding = DataBindingUtil.inflate(
                    inflater, R.layout.item_course_what_will_you_get, parent, false
                )
                FeatureViewHolder(binding)
            }
            // This id comes from the payment module's R class and matches the one getItemViewType
            // returns for TestPassStartsFrom.
            com.dornerio.tbapp.payment.R.layout.test_pass_starts_from_item -> {
                TestPassStartsFromViewHolder.create(context,inflater, parent,fragmentManager)
            }
            R.layout.test_pass_coupon_item -> {
                TestPassCouponViewHolder.Factory.create(inflater, parent)
            }
            R.layout.course_subject_tag -> {
                SubjectTagViewHolder.Factory.create(inflater, parent)
            }
            R.layout.courses_view_more_item -> {
                ViewMoreItemViewHolder.create(inflater, parent)
            }
            R.layout.item_course_product_pitch_layout -> {
                CarouselViewHolder.create(inflater, parent)
            }
            // Referral cards use the referral module's layout id and are created with a fixed
            // course tag instead of fromScreen.
            com.dornerio.tbapp.referral.R.layout.referral_card_layout -> {
                ReferralCardViewHolder.create(inflater, parent,"course")
            }
            R.layout.item_course_product_pitch_card->{
                ProductPitchCardViewHolder.create(inflater,parent)
            }
            R.layout.item_subheading_layout->{
                val binding: TextItemBinding = DataBindingUtil.inflate(
                    inflater, R.layout.item_subheading_layout, parent, false
                )
                SubheadingViewHolder(binding,context)
            }
            else -> null
        }!!
    }
}
