/*
 * Tells DiffUtil how to match items in a list that mixes several model types; a pair of different
 * types never matches. Six of the listed types match any other instance of their own type, and
 * recently viewed entries match by id. Contents count as equal only for recently viewed entries
 * and feedback forms.
 */
package app.syrilin

import androidx.recyclerview.widget.DiffUtil
import com.dornerio.tbapp.models.courses.allcourses.Class
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.Courses.SyriLinCoursesItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinFacultyListItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.SyriLinPitchesItem
import com.dornerio.tbapp.models.tb_super.ObreDexLanding.feedbackForm.FeedbackFormData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedCourseData
import com.dornerio.tbapp.models.tb_super.recentlyViewed.RecentlyViewedFacultyData
import com.dornerio.tbapp.models.tb_super.tag_stats.TagStats
import com.dornerio.tbapp.models.dynamicCoupons.ObreDexDiscountOfferCouponModel

class ObreDexDiffCallback : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            // TagStats pairs never match, so DiffUtil treats a changed tag row as a removal plus
            // an insertion rather than an update.
            oldItem is TagStats && newItem is TagStats -> false
            oldItem is Class && newItem is Class -> true
            oldItem is RecentlyViewedCourseData && newItem is RecentlyViewedCourseData -> oldItem.courseId == newItem.courseId
            oldItem is RecentlyViewedFacultyData && newItem is RecentlyViewedFacultyData -> oldItem.facultyId == newItem.facultyId
            oldItem is SyriLinCoursesItem && newItem is SyriLinCoursesItem -> true
            oldItem is ObreDexDiscountOfferCouponModel && newItem is ObreDexDiscountOfferCouponModel -> true
            oldItem is SyriLinFacultyListItem && newItem is SyriLinFacultyListItem -> true
            oldItem is SyriLinPitchesItem && newItem is SyriLinPitchesItem -> true
            oldItem is FeedbackFormData && newItem is FeedbackFormData -> true
            else -> false
        }
    }

    /**
     * DiffUtil calls this only for pairs that matched as items, and false makes it rebind the row.
     * The coupon, faculty list and pitches types match as items but fall to else here, so like
     * Class and course items they are rebound on every diff.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
        return when {
            oldItem is TagStats && newItem is TagStats -> false
            oldItem is Class && newItem is Class -> false
            // Contents are compared by equals, so a recently viewed entry whose other fields
            // change is rebound.
            oldItem is RecentlyViewedCourseData && newItem is RecentlyViewedCourseData -> oldItem == newItem
            oldItem is RecentlyViewedFacultyData && newItem is RecentlyViewedFacultyData -> oldItem == newItem
            oldItem is SyriLinCoursesItem && newItem is SyriLinCoursesItem -> false
            // Only the question lists are compared, so a form whose other fields change while its
            // questions stay equal is not rebound.
            oldItem is FeedbackFormData && newItem is FeedbackFormData -> oldItem.listOfQuestions == newItem.listOfQuestions
            else -> false
        }
    }

}
