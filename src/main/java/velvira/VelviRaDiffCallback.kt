/*
 * Decides, for DiffUtil, how two snapshots of a mixed list of row models line up, so a
 * RecyclerView adapter can animate moves, inserts and removals and rebind only the rows that
 * changed. DiffUtil first asks areItemsTheSame about a pair, and calls areContentsTheSame only
 * when that returns true, to decide whether the row needs rebinding. Both methods branch on the
 * runtime type of both items. A pair whose types differ, or whose type has no branch, gets false.
 * The methods share no state, so each result depends only on its two arguments.
 */
package velvira

import android.content.Context

import androidx.recyclerview.widget.DiffUtil

import com.dornerio.tbapp.models.BlueButtonViewType
import com.dornerio.tbapp.models.course.ClassFeature
import com.dornerio.tbapp.models.course.Instructor
import com.dornerio.tbapp.models.course.overview.CourseFaqItem
import com.dornerio.tbapp.models.course.overview.CourseOverviewSectionTitle
import com.dornerio.tbapp.models.course.overview.WebViewItem
import com.dornerio.tbapp.models.velviRa.BuyCourseItem
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerData
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.models.velviRa.CourseStudentReviews
import com.dornerio.tbapp.models.velviRa.CourseStudentsReviewsTitleItem
import com.dornerio.tbapp.models.velviRa.CourseWhatIsCoveredTitleItem
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.EnrollCourseItem
import com.dornerio.tbapp.models.velviRa.FreeDemoTitle
import com.dornerio.tbapp.models.velviRa.ImageTextSingleRow
import com.dornerio.tbapp.models.velviRa.KnowYourTeachersList
import com.dornerio.tbapp.models.velviRa.RequestACallAlreadyRegisterd
import com.dornerio.tbapp.models.velviRa.ShortDescriptionItem
import com.dornerio.tbapp.models.velviRa.SkillCourseTitleInfo
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetData
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetTitleItem
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SelectDemoModules
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.models.viewType.RequestACall
import com.dornerio.tbapp.models.viewType.TBSelectCourseCategoryTitle

/**
 * Typed on Any so one callback can serve a list of unrelated model classes; the paired type checks
 * in each when stand in for the single key a typed callback would compare.
 */
class VelviRaDiffCallback(private val context: Context) : DiffUtil.ItemCallback<Any>() {

    override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
        when {
            // Course info rows keep their identity while courseId holds, so edits to other fields
            // reach the adapter as a change to the same row rather than a removal and an
            // insertion.
            oldItem is VelviRaInfo && newItem is VelviRaInfo -> oldItem.courseId == newItem.courseId

            oldItem is Curriculum && newItem is Curriculum -> oldItem.id == newItem.id

            // Here the same field decides identity and contents, so a matching pair is never
            // rebound. A new richText value instead makes DiffUtil remove the old row and insert a
            // new one.
            oldItem is WebViewItem && newItem is WebViewItem -> oldItem.richText == newItem.richText

            oldItem is BuyCourseItem && newItem is BuyCourseItem -> oldItem.courseMetadata == newItem.courseMetadata

            // Identity rests on seatsLeft, so a count going from 5 to 4 fails here. The row is
            // then replaced by a remove and an insert, not updated in place.
            oldItem is EnrollCourseItem && newItem is EnrollCourseItem -> oldItem.seatsLeft == newItem.seatsLeft

            // The whole instructor collection acts as the key, so adding or dropping one teacher
            // replaces the entire row. Single Instructor items are matched by id below.
            oldItem is KnowYourTeachersList && newItem is KnowYourTeachersList ->
                oldItem.instructorList == newItem.instructorList

            oldItem is Instructor && newItem is Instructor -> oldItem.id == newItem.id

            oldItem is SubjectFilter && newItem is SubjectFilter -> oldItem.id == newItem.id

            oldItem is SelectDemoModules && newItem is SelectDemoModules -> oldItem.moduleList == newItem.moduleList

            oldItem is RequestACall && newItem is RequestACall -> oldItem.courseId == newItem.courseId

            oldItem is CourseStudentReviews && newItem is CourseStudentReviews -> oldItem.reviews == newItem.reviews

            oldItem is TBSelectCourseCategoryTitle && newItem is TBSelectCourseCategoryTitle ->
                oldItem.title == newItem.title

            oldItem is ImageTextSingleRow && newItem is ImageTextSingleRow ->
                oldItem.imageId == newItem.imageId

            oldItem is ClassFeature && newItem is ClassFeature ->
                oldItem.text == newItem.text

            // faq
            oldItem is CourseFaqItem && newItem is CourseFaqItem -> oldItem.faqs == newItem.faqs

            oldItem is CourseOverviewSectionTitle && newItem is CourseOverviewSectionTitle ->
                oldItem.title == newItem.title

            // Buttons are told apart only by ctaResId, so two buttons sharing one label resource
            // count as the same row.
            oldItem is BlueButtonViewType && newItem is BlueButtonViewType ->
                oldItem.ctaResId == newItem.ctaResId

            oldItem is RequestACallAlreadyRegisterd && newItem is RequestACallAlreadyRegisterd ->
                oldItem.mobileNo == newItem.mobileNo

            oldItem is ShortDescriptionItem && newItem is ShortDescriptionItem ->
                oldItem.shortDescription == newItem.shortDescription

            oldItem is WhatWillYouGetTitleItem && newItem is WhatWillYouGetTitleItem ->
                oldItem.title == newItem.title

            oldItem is WhatWillYouGetData && newItem is WhatWillYouGetData ->
                oldItem.data == newItem.data

            oldItem is CourseStudentsReviewsTitleItem && newItem is CourseStudentsReviewsTitleItem ->
                oldItem.title == newItem.title

            oldItem is CourseDetailPointerData && newItem is CourseDetailPointerData ->
                oldItem.data == newItem.data

            oldItem is SkillCourseTitleInfo && newItem is SkillCourseTitleInfo ->
                oldItem.title == newItem.title

            oldItem is CourseWhatIsCoveredTitleItem && newItem is CourseWhatIsCoveredTitleItem ->
                oldItem.title == newItem.title

            oldItem is FreeDemoTitle && newItem is FreeDemoTitle ->
                oldItem.title == newItem.title

            // Any other type, and any two items of different classes, reach else and are treated
            // as different rows.
            oldItem is SkillCoursesBanner && newItem is SkillCoursesBanner ->
                oldItem.tId == newItem.tId

            else -> false
        }

    /**
     * Called only for pairs that areItemsTheSame accepted, so every type needs a branch here too.
     * A type without one, such as BuyCourseItem, falls to else and is reported changed on every
     * diff, which rebinds it each time.
     */
    override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
        when {
            // Whatever fields VelviRaInfo's equals includes are compared here. If any of them
            // changes, the row is rebound while courseId keeps it in its position.
            oldItem is VelviRaInfo && newItem is VelviRaInfo -> oldItem == newItem

            // The whole item is compared, so edits to other Curriculum fields with the same id
            // are seen by the adapter.
            oldItem is Curriculum && newItem is Curriculum -> oldItem == newItem

            oldItem is WebViewItem && newItem is WebViewItem -> oldItem.richText == newItem.richText

            // Because areItemsTheSame already required equal seatsLeft, this check is true
            // whenever it is reached.
            oldItem is EnrollCourseItem && newItem is EnrollCourseItem -> oldItem.seatsLeft == newItem.seatsLeft

            oldItem is KnowYourTeachersList && newItem is KnowYourTeachersList ->
                oldItem.instructorList == newItem.instructorList

            // Instructor and SubjectFilter are matched by id but compared with equals. An item
            // with the same id and an edited field keeps its place and is rebound.
            oldItem is Instructor && newItem is Instructor -> oldItem == newItem

            oldItem is SubjectFilter && newItem is SubjectFilter -> oldItem == newItem

            oldItem is SelectDemoModules && newItem is SelectDemoModules -> oldItem.moduleList == newItem.moduleList

            // Like most branches below, this repeats the identity test, so once two items match
            // they are never rebound.
            oldItem is RequestACall && newItem is RequestACall -> oldItem.courseId == newItem.courseId

            oldItem is CourseStudentReviews && newItem is CourseStudentReviews -> oldItem.reviews == newItem.reviews

            oldItem is TBSelectCourseCategoryTitle && newItem is TBSelectCourseCategoryTitle ->
                oldItem.title == newItem.title

            oldItem is ImageTextSingleRow && newItem is ImageTextSingleRow ->
                oldItem.imageId == newItem.imageId
            // Identity used text alone. Adding features here means a ClassFeature whose features
            // change under the same text is rebound in place.
            oldItem is ClassFeature && newItem is ClassFeature ->
                oldItem.text == newItem.text && oldItem.features == newItem.features
            // faq
            oldItem is CourseFaqItem && newItem is CourseFaqItem ->
                oldItem.faqs == newItem.faqs
            oldItem is CourseOverviewSectionTitle && newItem is CourseOverviewSectionTitle ->
                oldItem.title == newItem.title
            // cta
            oldItem is BlueButtonViewType && newItem is BlueButtonViewType ->
                oldItem.ctaResId == newItem.ctaResId

            oldItem is RequestACallAlreadyRegisterd && newItem is RequestACallAlreadyRegisterd ->
                oldItem.mobileNo == newItem.mobileNo
            oldItem is ShortDescriptionItem && newItem is ShortDescriptionItem ->
                oldItem.shortDescription == newItem.shortDescription

            oldItem is WhatWillYouGetTitleItem && newItem is WhatWillYouGetTitleItem ->
                oldItem.title == newItem.title

            oldItem is WhatWillYouGetData && newItem is WhatWillYouGetData ->
                oldItem.data == newItem.data

            oldItem is CourseStudentsReviewsTitleItem && newItem is CourseStudentsReviewsTitleItem ->
                oldItem.title == newItem.title

            oldItem is CourseDetailPointerData && newItem is CourseDetailPointerData ->
                oldItem.data == newItem.data

            oldItem is SkillCourseTitleInfo && newItem is SkillCourseTitleInfo ->
                oldItem.title == newItem.title

            oldItem is CourseWhatIsCoveredTitleItem && newItem is CourseWhatIsCoveredTitleItem ->
                oldItem.title == newItem.title

            oldItem is FreeDemoTitle && newItem is FreeDemoTitle ->
                oldItem.title == newItem.title

            // This when must stay in step with areItemsTheSame. A type matched above but dropped
            // here is rebound on every update.
            oldItem is SkillCoursesBanner && newItem is SkillCoursesBanner ->
                oldItem.tId == newItem.tId

            else -> false
        }
}
