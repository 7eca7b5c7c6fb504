/*
 * Shows a course page as one RecyclerView list built from many unrelated model objects. An item's
 * class becomes an integer view type in getItemViewType. onCreateViewHolder turns that integer
 * into a holder, passing in the view models, fragment managers and context given to the
 * constructor. onBindViewHolder then picks a branch by the holder's class and casts the item back
 * to the model that holder expects. Binding info and title rows stores a course id and title in
 * adapter fields that later curriculum, selection and placement rows read. The last bound
 * horizontal lesson row is also kept, so setLesson can push updates into it from outside.
 */
package velvira

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.analytics.CurriculumSelectionListener

import app.coupon3.CouponCodeViewModel
import app.coupon3.CouponViewModel
import app.course.holder.BlueButtonViewHolder
import app.course.holder.CourseFaqViewHolder
import app.course.holder.CourseOverviewSectionTitleViewHolder
import app.course.holder.ExamSectionTitleViewHolder
import app.course.holder.RichTextViewHolder
import app.course.unpurchased.CourseDemoReminderViewModel
import app.course.viewholder.AlreadyRegisteredViewHolder
import app.course.viewholder.BuyCourseViewHolder
import app.course.viewholder.CertificateHeaderViewHolder
import app.course.viewholder.ClassFeatureViewHolder
import app.course.viewholder.CourseDetailPointerParentHolder
import app.course.viewholder.CourseProjectTitleHolder
import app.course.viewholder.CourseProjectsHolder
import app.course.viewholder.VelviRaDemoHolder
import app.course.viewholder.VelviRaDemoViewHolder
import app.course.viewholder.VelviRaInfoViewHolder
import app.course.viewholder.VelviRaSubjectViewHolder
import app.course.viewholder.CuttingEdgeTechViewHolder2
import app.course.viewholder.DraveToViewHolder
import app.course.viewholder.EnrollNowViewHolder
import app.course.viewholder.FinancialAidHeaderViewHolder
import app.course.viewholder.FinancialAidViewHolder
import app.course.viewholder.KnowYourTeachersHolder
import app.course.viewholder.PageHeaderViewHolder
import app.course.viewholder.PlacementGuideDownloadViewHolder
import app.course.viewholder.PlacementSupportViewHolder2
import app.course.viewholder.PointerParentViewHolder
import app.course.viewholder.PricingEmiViewHolder
import app.course.viewholder.ProgramFeatureViewHolder
import app.course.viewholder.ProgramFeaturesTitleViewHolder
import app.course.viewholder.ScholarshipRewardViewHolder
import app.course.viewholder.ShortDescriptionViewHolder
import app.course.viewholder.SingleRowViewHolder
import app.course.viewholder.CalveDexHeaderViewHolder
import app.course.viewholder.SkillCourseTitleViewHolder
import app.course.viewholder.SkillCoursesBannerViewHolder2
import app.course.viewholder.SkillTechTitleViewHolder
import app.course.viewholder.StudentReviewsTitleViewHolder
import app.course.viewholder.StudentsReviewsViewHolder
import app.course.viewholder.TeachersViewHolder
import app.course.viewholder.TopRecruitersViewHolder
import app.course.viewholder.WhatWillYouGetTitleViewHolder
import app.course.viewholder.WhatWillYouGetViewHolder2
import app.databinding5.AbstractRichTextBinding
import app.masterclass.SectionLabelName
import masterclass.viewholders.LiveDashboardViewHolder
import androidx.paging.PagingData
import app.select.viewholder.CourseWhatIsCoveredTitleViewHolder
import app.select.viewholder.FreeDemoTitleViewHolder
import app.select.viewholder.ImageSupportViewHolder
import app.select.viewholder.PersonalMentorViewHolder
import app.select.viewholder.RequestACallViewHolder
import app.viewholders.CategoryTitleViewHolder
import coupon.Coupon
import coupon.CouponViewHolder
import masterclass.viewholders.HorizontalListViewHolder
import velvira.curriculum.CurriculumDownloadViewHolder
import velvira.curriculum.SelectionProofViewHolder
import velvira.curriculum.SelectionViewHolder
import velvira.curriculum.CalveDexViewHolder
import instructor.speakers.ui.InstructorViewHolder
import skill.peltedor.SkillPeltedorViewHolder
import com.dornerio.tbapp.base_course.R as BaseCourseR
import com.dornerio.tbapp.ui.R as UiR
import com.dornerio.tbapp.models.BlueButtonViewType
import com.dornerio.tbapp.models.course.ClassFeature
import com.dornerio.tbapp.models.course.VelviRaPageComponentTitleInfo
import com.dornerio.tbapp.models.course.ProgramFeatures
import com.dornerio.tbapp.models.course.ProjectsTaught
import com.dornerio.tbapp.models.course.TechnologiesTaught
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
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
import com.dornerio.tbapp.models.velviRa.CurriculumAndSelection
import com.dornerio.tbapp.models.velviRa.DraveToList
import com.dornerio.tbapp.models.velviRa.EnrollCourseItem
import com.dornerio.tbapp.models.velviRa.FeatureImages
import com.dornerio.tbapp.models.velviRa.FreeDemoTitle
import com.dornerio.tbapp.models.velviRa.ImageTextSingleRow
import com.dornerio.tbapp.models.velviRa.InstructorList
import com.dornerio.tbapp.models.velviRa.KnowYourTeachersList
import com.dornerio.tbapp.models.velviRa.RequestACallAlreadyRegisterd
import com.dornerio.tbapp.models.velviRa.SelectionProof
import com.dornerio.tbapp.models.velviRa.ShortDescriptionItem
import com.dornerio.tbapp.models.velviRa.SkillCourseTitleInfo
import com.dornerio.tbapp.models.velviRa.SupportImageItem
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetData
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetTitleItem
import com.dornerio.tbapp.models.masterclassmodule.GenericModel
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.Lesson
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.passes.models.PassFAQs
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SelectDemoModules
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.models.scholarshipTest.courseReward.SelectRewardItem
import com.dornerio.tbapp.models.calveDex.VelviRaFinancialAidTitleInfo
import com.dornerio.tbapp.models.calveDex.PlacementGuideDownloadDataModel
import com.dornerio.tbapp.models.calveDex.PlacementSupportDataModel
import com.dornerio.tbapp.models.calveDex.PricingAndEmiDataModel
import com.dornerio.tbapp.models.calveDex.CalveDexCourseCertificateData
import com.dornerio.tbapp.models.calveDex.CalveDexCourseProgramFeaturesTitleInfo
import com.dornerio.tbapp.models.calveDex.CalveDexCourseProjectTitleInfo
import com.dornerio.tbapp.models.calveDex.CalveDexCourseTitleInfo
import com.dornerio.tbapp.models.calveDex.CalveDexCurriculumData
import com.dornerio.tbapp.models.calveDex.CalveDexDetailPointerData
import com.dornerio.tbapp.models.calveDex.CalveDexFinancialAidData
import com.dornerio.tbapp.models.calveDex.CalveDexTechnologiesTaughtTitleItemData
import com.dornerio.tbapp.models.calveDex.CalveDexTopRecruitersInfo
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures
import com.dornerio.tbapp.models.viewType.RequestACall
import com.dornerio.tbapp.models.viewType.TBSelectCourseCategoryTitle
import com.dornerio.tbapp.select.R

import viewmodels.EmiAccessViewModel

/**
 * Adapter for the course selling page. It holds a mixed list of model objects and picks each row's
 * layout from the item's runtime class. The item's class decides both the view type and the
 * holder, so a new model type needs a branch in getItemViewType, in onCreateViewHolder and in
 * onBindViewHolder. Row diffing is done by VelviRaDiffCallback, which is built with the same
 * context.
 */
class VelviRaAdapter(
    private val context: Context,
    private val fragmentManager: FragmentManager,
    private val courseDemoViewModel: CourseDemoReminderViewModel,
    private val fromScreen:String,
    private val couponCodeApplyViewModel: CouponCodeViewModel,
    private val couponViewModel: CouponViewModel?,
    private val lifecycleOwner: LifecycleOwner?,
    private val cardConfig: CurriculumSelectionListener?,
    private val childFragmentManager: FragmentManager,
    private val isEnrolled:Boolean,
    private val viewModel: EmiAccessViewModel,
    private val _courseId: String,
    private val _courseName: String
) : ListAdapter<Any, RecyclerView.ViewHolder>(VelviRaDiffCallback(context)) {

    /**
     * Set in onBindViewHolder each time a HorizontalListViewHolder is bound, so it refers to the
     * most recently bound such row. PagingData, LessonsModel.Data and GenericModel items all use
     * that holder, so whichever of them bound last is the row setLesson reaches. It stays null
     * until the first such bind.
     */
    private var lessonHolder: HorizontalListViewHolder? = null

    // Forwards a lesson update to the currently bound lesson list row, if any.
    fun setLesson(lesson: Lesson?) {
        // With no lesson row bound yet, the call does nothing. Once a holder is held, the lesson
        // is passed on through !!, so callers must pass a non-null lesson at that point or a
        // NullPointerException is thrown.
        if (lessonHolder != null) {
            lessonHolder?.updateLesson(lesson!!)
        }
    }

    /**
     * Course id copied from the most recently bound VelviRaInfo row. SelectionViewHolder,
     * CurriculumDownloadViewHolder and SelectionProofViewHolder binds read it. It keeps its
     * initial value until an info row has been bound, so those rows depend on an info row binding
     * first.
     */
    private var selectedCourseId: String = ""
    /**
     * Title written by both VelviRaInfo and SkillCourseTitleInfo binds, whichever ran last. The
     * curriculum, selection, selection-proof, CalveDex curriculum and placement guide binds read
     * it. Example: an info row titled A binds, then a skill title row B binds, then a Curriculum
     * row binds; the Curriculum row receives B.
     */
    private var selectedTitle = ""
    /**
     * Negative view type for SelectDemoModules rows. Android resource ids are positive, so a
     * negative value cannot equal any layout id used as a view type elsewhere in this adapter.
     */
    private val demoModulesViewType = -1
    /**
     * A second negative view type, used for FeatureImages rows. onCreateViewHolder resolves it to
     * VelviRaDemoViewHolder.
     */
    private val featureImagesViewType = -2

    companion object {}

    /**
     * ListAdapter declares getItem as protected. Overriding it as public lets code holding the
     * adapter read the model at a position. It only delegates to the current list, so the position
     * must be inside that list or an IndexOutOfBoundsException follows.
     */
    public override fun getItem(position: Int): Any {
        return super.getItem(position)
    }

    /**
     * Maps the item's runtime class to a view type. Most branches return a layout resource id,
     * which onCreateViewHolder compares against the same constant or holder accessor. A few return
     * small fixed numbers instead. Branches are tested top to bottom with is, so if a model class
     * extends another class listed above it, the earlier branch wins. Example: a DraveToList item
     * yields 1, onCreateViewHolder turns 1 into a CouponViewHolder, and onBindViewHolder fills
     * that holder from couponList.
     */
    override fun getItemViewType(position: Int): Int {
        super.getItemViewType(position)
        val item = getItem(position)
        return when (item) {
            is CalveDexCourseTitleInfo -> {
                // The first group of branches covers the CalveDex models. Each returned R.layout
                // id appears as a branch of the same value in onCreateViewHolder, which builds the
                // matching holder.
                R.layout.skill_academy_header_component
            }
            is CalveDexDetailPointerData -> {
                R.layout.skill_academy_course_pointer_parent
            }
            is CalveDexCurriculumData -> {
                R.layout.skill_academy_download_curiculum
            }
            is CalveDexCourseProjectTitleInfo -> {
                R.layout.skill_academy_course_project_title_item
            }
            is ProjectsTaught -> {
                R.layout.skill_academy_course_project
            }
            is CalveDexCourseCertificateData -> {
                R.layout.skill_academy_certificate_header_layout
            }
            is CalveDexTechnologiesTaughtTitleItemData -> {
                R.layout.skill_academy_tech_taught_title_item
            }
            is TechnologiesTaught -> {
                R.layout.skill_academy_cutting_edge_tech_layout
            }
            is CalveDexCourseProgramFeaturesTitleInfo -> {
                R.layout.skill_academy_program_features_title
            }
            is ProgramFeatures -> {
                R.layout.skill_academy_program_feature_item
            }
            is VelviRaPageComponentTitleInfo -> {
                // The page header and financial aid header return layout ids from this module's R.
                // Their holders, PageHeaderViewHolder and FinancialAidHeaderViewHolder, are
                // created from the same ids.
                R.layout.course_selling_page_header_bg_layout
            }
            is VelviRaFinancialAidTitleInfo -> {
                R.layout.financial_header_layout
            }
            is PricingAndEmiDataModel -> {
                R.layout.pricing_and_emi
            }
            is CalveDexFinancialAidData -> {
                R.layout.skill_academy_financial_aid_container_layout
            }
            is CalveDexTopRecruitersInfo -> {
                R.layout.top_recruiting_companies_layout
            }
            is CourseOverviewSectionTitle -> {
                // Here and in later branches, the view type comes from the holder class's own
                // layout accessor rather than from R. onCreateViewHolder must switch on that same
                // accessor, so changing it in one place changes both.
                CourseOverviewSectionTitleViewHolder.layoutRes
            }
            is VelviRaInfo -> {
                R.layout.course_selling_course_info
            }
            is CurriculumAndSelection -> {
                R.layout.tbselect_download_curriculum_item
            }
            is SelectionProof -> {
                // SelectionProofViewHolder and CurriculumDownloadViewHolder both belong to the
                // curriculum package and supply their own layout ids. Both are later bound with
                // the stored course id and title.
                SelectionProofViewHolder.getLayoutRes()
            }
            is Curriculum -> {
                CurriculumDownloadViewHolder.layoutRes
            }
            is WebViewItem -> {
                // The rich text layout comes from the base course module's R class.
                // onCreateViewHolder inflates it through data binding instead of a holder factory.
                BaseCourseR.layout.item_rich_text_layout
            }
            is TBSelectUniqueFeatures -> {
                R.layout.personal_mentor
            }
            is BuyCourseItem -> {
                // The buy and enroll rows use layouts from the ui module's R class. In the final
                // app, resource ids from all modules share one id space, so these values stay
                // distinct from this module's layouts.
                UiR.layout.course_selling_buy_course_item
            }
            is EnrollCourseItem -> {
                UiR.layout.course_selling_enroll_now_item
            }
            is PassFAQs -> {
                BaseCourseR.layout.passes_faq
            }
            is CourseFaqItem -> {
                CourseFaqViewHolder.getLayoutId()
            }
            is KnowYourTeachersList -> {
                KnowYourTeachersHolder.layoutId
            }
            is InstructorList -> {
                TeachersViewHolder.layoutRes
            }
            is RequestACall -> {
                RequestACallViewHolder.layoutId
            }
            is CourseStudentReviews -> {
                StudentsReviewsViewHolder.getLayoutRes()
            }
            is ImageTextSingleRow -> {
                R.layout.course_selling_content_included_single_row
            }
            is ClassFeature -> {
                R.layout.course_selling_course_overview
            }
            is TBSelectCourseCategoryTitle -> {
                CategoryTitleViewHolder.getLayoutRes()
            }
            is SubjectFilter -> {
                VelviRaSubjectViewHolder.getLayoutRes()
            }
            is SelectDemoModules -> {
                // SelectDemoModules is the only model that maps to the negative demo modules
                // value. onCreateViewHolder turns that value into VelviRaDemoHolder.
                demoModulesViewType
            }
            is BlueButtonViewType -> {
                BlueButtonViewHolder.layoutRes
            }
            is RequestACallAlreadyRegisterd -> {
                AlreadyRegisteredViewHolder.getLayoutRes()
            }
            is ShortDescriptionItem -> {
                ShortDescriptionViewHolder.getLayoutId()
            }
            is WhatWillYouGetTitleItem -> {
                WhatWillYouGetTitleViewHolder.layoutRes
            }
            is WhatWillYouGetData -> {
                WhatWillYouGetViewHolder2.getLayoutResId()
            }
            is CourseStudentsReviewsTitleItem -> {
                StudentReviewsTitleViewHolder.getLayoutId()
            }
            is CourseDetailPointerData -> {
                CourseDetailPointerParentHolder.layoutId
            }
            is SkillCourseTitleInfo -> {
                SkillCourseTitleViewHolder.getLayoutId()
            }
            is CourseWhatIsCoveredTitleItem -> {
                CourseWhatIsCoveredTitleViewHolder.layoutRes
            }
            is FreeDemoTitle -> {
                FreeDemoTitleViewHolder.layoutId
            }
            is SkillCoursesBanner -> {
                SkillCoursesBannerViewHolder2.layoutRes
            }
            is SelectRewardItem -> {
                R.layout.scholarship_test_won_card
            }
            is DraveToList -> {
                // Small fixed numbers such as this 1 and the 0 below stay clear of layout ids,
                // which are large positive values.
                1 // dedicated view type for the coupon list row
            }
            is PagingData<*>, is LessonsModel.Data -> {
                // PagingData and LessonsModel.Data share one view type. The star projection is
                // needed because type arguments are erased at runtime, so is can test only the raw
                // class.
                HorizontalListViewHolder.getLayoutId()
            }
            is GenericModel<*> -> {
                // GenericModel rows also land on the horizontal list layout. All three kinds
                // therefore reach HorizontalListViewHolder.bind, which takes the item untyped.
                HorizontalListViewHolder.getLayoutId()
            }
            is SectionLabelName -> {
                LiveDashboardViewHolder.getLayoutId()
            }
            is FeatureImages -> {
                // FeatureImages uses the second negative view type instead of a layout id.
                // VelviRaDemoViewHolder is created for it.
                featureImagesViewType
            }
            is PlacementSupportDataModel -> {
                PlacementSupportViewHolder2.getLayoutRes()
            }
            is PlacementGuideDownloadDataModel -> {
                PlacementGuideDownloadViewHolder.getLayoutId()
            }
            is SupportImageItem -> {
                ImageSupportViewHolder.getLayoutRes()
            }
            is InstructorAndSolnoDorList -> {
                // InstructorAndSolnoDorList is the last model with a holder-supplied layout id. At
                // bind time it is passed together with a fixed screen label.
                InstructorViewHolder.getLayoutId()
            }
            is PeltedorData -> {
                // Fixed small integer, not a layout id. In onCreateViewHolder, 0 builds
                // SkillPeltedorViewHolder, so the two must stay in step.
                0 // dedicated view type for the Peltedor row
            }
            else ->
                -1
        }
    }



    /**
     * Picks a branch by the holder's class, not the item's. The holder was built from the view
     * type of the item at this position, so each branch can cast the item to the model its holder
     * was created for; a mismatch throws ClassCastException at the as cast. Some branches test
     * with is instead and leave the row unbound when the type differs. RecyclerView calls this as
     * rows come into view, so the order in which the selected id and title fields are written
     * follows scrolling, not list order.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is CalveDexHeaderViewHolder -> {
                holder.bind(item as CalveDexCourseTitleInfo)
            }
            is PointerParentViewHolder -> {
                holder.bind(item as CalveDexDetailPointerData)
            }
            is CalveDexViewHolder -> {
                // CalveDex curriculum rows take the course id given to the constructor, not
                // selectedCourseId. The title, by contrast, is whatever the last bound title row
                // stored.
                holder.bind(item as CalveDexCurriculumData, _courseId, selectedTitle, isEnrolled, childFragmentManager)
            }
            is CourseProjectTitleHolder -> {
                holder.bind(item as CalveDexCourseProjectTitleInfo)
            }

            is CourseProjectsHolder -> {
                holder.bind(item as ProjectsTaught)
            }

            is CertificateHeaderViewHolder -> {
                holder.bind(item as CalveDexCourseCertificateData)
            }

            is SkillTechTitleViewHolder -> {
                holder.bind(item as CalveDexTechnologiesTaughtTitleItemData)
            }

            is CuttingEdgeTechViewHolder2 -> {
                // CuttingEdgeTechViewHolder2 is filled through bindTechnologies rather than bind.
                // Its model is the TechnologiesTaught item, matching the layout chosen for it.
                holder.bindTechnologies(item as TechnologiesTaught)
            }

            is ProgramFeaturesTitleViewHolder -> {
                holder.bind(item as CalveDexCourseProgramFeaturesTitleInfo)
            }
            is ProgramFeatureViewHolder -> {
                holder.bind(item as ProgramFeatures)
            }
            is PageHeaderViewHolder -> {
                holder.bind(item as VelviRaPageComponentTitleInfo)
            }
            is FinancialAidHeaderViewHolder -> {
                holder.bind(item as VelviRaFinancialAidTitleInfo)
            }

            is PricingEmiViewHolder -> {
                // The pricing row is the only bind that receives the EMI view model. It also
                // receives the adapter's context alongside the item.
                holder.bind(item as PricingAndEmiDataModel, viewModel, context)
            }

            is FinancialAidViewHolder -> {
                holder.bind(item as CalveDexFinancialAidData)
            }
            is TopRecruitersViewHolder -> {
                holder.bind(item as CalveDexTopRecruitersInfo)
            }

            is VelviRaInfoViewHolder -> {
                // The fields are written before bind, so rows bound after this one use this
                // course. Both courseId and title must be non-null, because the !! operators throw
                // NullPointerException on null.
                if(item is VelviRaInfo) {
                    selectedCourseId = item.courseId!!
                    selectedTitle = item.title!!
                }
                holder.bind(item as VelviRaInfo)
            }
            is SkillCourseTitleViewHolder -> {
                if(item is SkillCourseTitleInfo) {
                    // Only the title is replaced here. selectedCourseId keeps the value from the
                    // last VelviRaInfo row.
                    selectedTitle = item.title
                }
                holder.bindCourseTitle(item as SkillCourseTitleInfo)
            }
            is SelectionViewHolder -> {
                // cardConfig may be null, since the constructor accepts a nullable listener. It is
                // passed through as the named listener argument.
                holder.bind(item as CurriculumAndSelection, selectedCourseId, selectedTitle, listener = cardConfig)
            }
            is CurriculumDownloadViewHolder -> {
                // Uses the stored course id and title, so the row reflects whichever info and
                // title rows were bound before it.
                holder.bind(item as Curriculum, selectedCourseId, selectedTitle)
            }
            is RichTextViewHolder -> {
                holder.bind(item as WebViewItem)
            }
            is PersonalMentorViewHolder -> {
                holder.bind(item as TBSelectUniqueFeatures)
            }

            is BuyCourseViewHolder -> {
                holder.bind(item as BuyCourseItem)
            }
            is EnrollNowViewHolder -> {
                holder.bind(item as EnrollCourseItem)
            }
            is KnowYourTeachersHolder -> {
                if(item is KnowYourTeachersList) {
                    // instructorList is cast to ArrayList<Any>. The cast succeeds only when the
                    // list object is an ArrayList at runtime. If the item is not a
                    // KnowYourTeachersList, the row is left as it was.
                    holder.bind(item.instructorList as ArrayList<Any>)
                }
            }
            is TeachersViewHolder -> {
                if(item is InstructorList){
                    // Same pattern as the teachers row above: the list must be an ArrayList at
                    // runtime. A non-matching item skips binding.
                    holder.setInstructors(item.instructorList as ArrayList<Any>)
                }
            }
            is VelviRaSubjectViewHolder -> {
                // isEnrolled is fixed at construction and passed to every subject filter row.
                holder.bind(item as SubjectFilter,isEnrolled)
            }
            is VelviRaDemoHolder -> {
                holder.bind(item as SelectDemoModules)
            }
            is RequestACallViewHolder -> {
                if(item is RequestACall) {
                    // The screen name passed here is the fixed IndividualCourse string, not the
                    // adapter's fromScreen property. Curriculum, course id and course name come
                    // from the item itself.
                    holder.bindRequestButton(item.curriculum, item.courseId, item.courseName, fromScreen = "IndividualCourse",isEnrolled)
                }
            }
            is StudentsReviewsViewHolder -> {
                if(item is CourseStudentReviews)
                {
                    // The review list gets the same ArrayList cast as the teacher lists. When the
                    // item is not CourseStudentReviews, binding is skipped.
                    holder.bindReviews(item.reviews as ArrayList<Any>)
                }
            }

            is CategoryTitleViewHolder -> {
                holder.bind(item as TBSelectCourseCategoryTitle)
            }

            is SingleRowViewHolder -> {
                holder.bind(item as ImageTextSingleRow)
            }
            is ClassFeatureViewHolder -> {
                holder.bind(item as ClassFeature)
            }
            is CourseFaqViewHolder -> {
                holder.bind(item as CourseFaqItem)
            }
            is CourseOverviewSectionTitleViewHolder -> {
                holder.bind(item as CourseOverviewSectionTitle)
            }
            is BlueButtonViewHolder -> {
                holder.bind(item as BlueButtonViewType)
            }

            is AlreadyRegisteredViewHolder -> {
                if(item is RequestACallAlreadyRegisterd) {
                    // Only the item's mobile number reaches the holder. A non-matching item leaves
                    // the row unbound.
                    holder.bindMobileNo(item.mobileNo)
                }
            }
            is ShortDescriptionViewHolder -> {
                holder.bind(item as ShortDescriptionItem)
            }
            is WhatWillYouGetTitleViewHolder -> {
                holder.bind(item as WhatWillYouGetTitleItem)
            }
            is WhatWillYouGetViewHolder2 -> {
                holder.bind(item as WhatWillYouGetData)
            }
            is StudentReviewsTitleViewHolder -> {
                holder.bind(item as CourseStudentsReviewsTitleItem)
            }

            is CourseDetailPointerParentHolder->{
                holder.bind(item as CourseDetailPointerData)
            }

            is CourseWhatIsCoveredTitleViewHolder -> {
                holder.bind(item as CourseWhatIsCoveredTitleItem)
            }
            is FreeDemoTitleViewHolder -> {
                holder.bind(item as FreeDemoTitle)
            }

            is SkillCoursesBannerViewHolder2 -> {
                holder.bind(item as SkillCoursesBanner)
            }
            is ScholarshipRewardViewHolder -> {
                holder.bind(item as SelectRewardItem)
            }
            is CouponViewHolder -> {
                // Each API coupon is converted to the Coupon model the coupon holder takes. A
                // null shortDesc becomes an empty description, and the other fields are copied as
                // they are. An empty couponList gives an empty list.
                val coupons = (item as DraveToList).couponList
                // Coupons are rebuilt from the current item on every bind, so rebinding after the
                // list changes shows the new couponList.
                val allCoupons = coupons.map {
                    Coupon(
                        title = it.shortDesc ?: "",
                        desc = it.longDesc,
                        img = it.image,
                        coupon = it.code,
                        expiresIn = it.expiresOn,
                        isApplied = it.isApplied
                    )
                }.toList()

                // setCoupons runs only when couponViewModel is non-null. With a null view model
                // the holder is bound with no coupons at all. couponCodeApplyViewModel is always
                // passed, together with the fixed screen key.
                couponViewModel?.let {
                    holder.setCoupons(
                        allCoupons, couponCodeApplyViewModel, it, null, "velviRaPage"
                    )
                }

            }
            is HorizontalListViewHolder -> {
                // Stored before binding so that setLesson reaches this row. A later bind of any
                // other horizontal list row replaces it. The second argument is always true here.
                lessonHolder = holder
                holder.bind(item, true)
            }
            is LiveDashboardViewHolder -> {
                holder.bind(item as SectionLabelName)
            }
            is VelviRaDemoViewHolder -> {
               holder.bind(item as FeatureImages)
            }
            is SelectionProofViewHolder -> {
                // Uses as? rather than as, so an item that is not a SelectionProof arrives as null
                // instead of throwing.
                holder.bind((item as? SelectionProof), selectedCourseId, selectedTitle)
            }
            is PlacementSupportViewHolder2 -> {
                holder.bindPlacement(item as PlacementSupportDataModel)
            }
            is PlacementGuideDownloadViewHolder -> {
                // Combines the constructor's course id, the last stored title, the enrollment flag
                // and the adapter's fromScreen. Note the mix: the id is not taken from
                // selectedCourseId.
                holder.bind(item as PlacementGuideDownloadDataModel,_courseId,selectedTitle,isEnrolled,fromScreen)
            }
            is ImageSupportViewHolder -> {
               holder.bind(item as SupportImageItem)
            }
            is InstructorViewHolder -> {
                // A fixed screen label is passed instead of fromScreen.
                holder.bind(item as InstructorAndSolnoDorList, "course_landing_page")
            }
            is SkillPeltedorViewHolder -> {
                // courseDemoViewModel serves as the completion listener here. The same object is
                // handed to VelviRaDemoHolder, FreeDemoTitleViewHolder and
                // HorizontalListViewHolder when they are created.
                holder.bind(item as PeltedorData, completionListener = courseDemoViewModel)
            }
        }
    }


    /**
     * Turns a view type back into a holder. The branch values are expressions, compared in order,
     * and the first equal one wins. Every holder inflates with the parent's context, while the
     * adapter's own context goes to the factories that take one. An unmatched view type yields
     * null, and the trailing !! then throws NullPointerException. So every value getItemViewType
     * can return needs a branch here.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Each layout id in this block equals the value returned for the matching model in
            // getItemViewType.
            R.layout.skill_academy_header_component -> CalveDexHeaderViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.skill_academy_course_pointer_parent -> PointerParentViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.skill_academy_download_curiculum -> CalveDexViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.skill_academy_course_project_title_item -> CourseProjectTitleHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.skill_academy_tech_taught_title_item -> SkillTechTitleViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.skill_academy_cutting_edge_tech_layout -> CuttingEdgeTechViewHolder2.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.skill_academy_course_project -> CourseProjectsHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.skill_academy_certificate_header_layout -> CertificateHeaderViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.skill_academy_program_features_title -> ProgramFeaturesTitleViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.skill_academy_program_feature_item -> ProgramFeatureViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.course_selling_page_header_bg_layout -> PageHeaderViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.financial_header_layout -> FinancialAidHeaderViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            // The pricing and financial aid holders get childFragmentManager. The personal mentor
            // and request call holders get fragmentManager instead. The constructor takes the two
            // managers separately.
            R.layout.pricing_and_emi -> PricingEmiViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                childFragmentManager,
                context
            )
            R.layout.skill_academy_financial_aid_container_layout -> FinancialAidViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                childFragmentManager
            )
            R.layout.top_recruiting_companies_layout -> TopRecruitersViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.course_selling_course_info -> VelviRaInfoViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            R.layout.tbselect_download_curriculum_item -> SelectionViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                context
            )
            CurriculumDownloadViewHolder.layoutRes -> CurriculumDownloadViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                context
            )
            // Built inline instead of through a factory. attachToParent is false because
            // RecyclerView adds the holder's view to the list itself.
            BaseCourseR.layout.item_rich_text_layout -> {
                val binding: AbstractRichTextBinding = DataBindingUtil.inflate(
                        LayoutInflater.from(viewGroup.context),
                        BaseCourseR.layout.item_rich_text_layout,
                        viewGroup,
                        false)
                RichTextViewHolder(binding)
            }
            R.layout.personal_mentor -> PersonalMentorViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                fragmentManager
            )
            UiR.layout.course_selling_buy_course_item -> BuyCourseViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            UiR.layout.course_selling_enroll_now_item -> EnrollNowViewHolder.create(
                LayoutInflater.from(viewGroup.context),
                viewGroup
            )
            // KnowYourTeachersHolder and TeachersViewHolder receive the adapter context by name,
            // with the inflater taken from the parent.
            KnowYourTeachersHolder.layoutId -> KnowYourTeachersHolder.create(context = context,
                inflater = LayoutInflater.from(viewGroup.context), parent = viewGroup)
            TeachersViewHolder.layoutRes -> TeachersViewHolder.create(context = context,
                inflater = LayoutInflater.from(viewGroup.context), parent = viewGroup)
            // The request call holder is created with fragmentManager. Its bind later passes the
            // fixed screen name.
            RequestACallViewHolder.layoutId -> RequestACallViewHolder.createViewHolder(
                inflater = LayoutInflater.from(viewGroup.context),
                container = viewGroup,
                fragmentManager = fragmentManager
            )
            // Here the adapter's fromScreen is given at creation, unlike the request call bind,
            // which uses a fixed string.
            StudentsReviewsViewHolder.getLayoutRes() -> StudentsReviewsViewHolder.create(
                context,
                inflater = LayoutInflater.from(viewGroup.context),
                parent = viewGroup,
                fromScreen
            )
            CourseFaqViewHolder.getLayoutId() -> CourseFaqViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                parent = viewGroup
            )
            CourseOverviewSectionTitleViewHolder.layoutRes -> CourseOverviewSectionTitleViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                parent = viewGroup
            )
            ExamSectionTitleViewHolder.layoutRes -> ExamSectionTitleViewHolder.create(
                context = context,
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup
            )
            CategoryTitleViewHolder.getLayoutRes() -> CategoryTitleViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup
            )

            VelviRaSubjectViewHolder.getLayoutRes() -> VelviRaSubjectViewHolder.create(context, LayoutInflater.from(viewGroup.context), viewGroup)
            // The negative demo modules value creates VelviRaDemoHolder, which is given
            // courseDemoViewModel.
            demoModulesViewType -> VelviRaDemoHolder.create(context, LayoutInflater.from(viewGroup.context), viewGroup, courseDemoViewModel)
            R.layout.course_selling_content_included_single_row -> SingleRowViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup)
            R.layout.course_selling_course_overview -> ClassFeatureViewHolder.create(inflater = LayoutInflater.from(viewGroup.context), container = viewGroup)

            BlueButtonViewHolder.layoutRes -> BlueButtonViewHolder.create(
                context = context, 
                inflater = LayoutInflater.from(viewGroup.context),
                parent = viewGroup
            )
            AlreadyRegisteredViewHolder.getLayoutRes() -> AlreadyRegisteredViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup,
                context = context
            )
            ShortDescriptionViewHolder.getLayoutId() -> ShortDescriptionViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup
            )

            WhatWillYouGetTitleViewHolder.layoutRes -> WhatWillYouGetTitleViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                parent = viewGroup
            )
            WhatWillYouGetViewHolder2.getLayoutResId() -> WhatWillYouGetViewHolder2.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup
            )
            StudentReviewsTitleViewHolder.getLayoutId() -> StudentReviewsTitleViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup
            )
            CourseDetailPointerParentHolder.layoutId -> CourseDetailPointerParentHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup
            )
            SkillCourseTitleViewHolder.getLayoutId() -> SkillCourseTitleViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup,
                context = context
            )
            CourseWhatIsCoveredTitleViewHolder.layoutRes -> CourseWhatIsCoveredTitleViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup
            )
            // The free demo title holder is also given courseDemoViewModel, positionally after the
            // named arguments.
            FreeDemoTitleViewHolder.layoutId -> FreeDemoTitleViewHolder.create(
                layoutInflater = LayoutInflater.from(viewGroup.context),
                parent = viewGroup,
                courseDemoViewModel
            )
            SkillCoursesBannerViewHolder2.layoutRes -> SkillCoursesBannerViewHolder2.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup
            )
            R.layout.scholarship_test_won_card -> ScholarshipRewardViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup
            )
            R.layout.dynamic_coupon_parent -> DraveToViewHolder.create(
                inflater = LayoutInflater.from(viewGroup.context),
                viewGroup = viewGroup
            )
            // lifecycleOwner must be non-null whenever a horizontal list row is created, because
            // !! throws otherwise. The holder is given the owner's lifecycle and
            // courseDemoViewModel.
            HorizontalListViewHolder.getLayoutId() -> HorizontalListViewHolder.create(
                context, LayoutInflater.from(viewGroup.context), viewGroup, courseDemoViewModel,
                lifecycle = lifecycleOwner!!.lifecycle
            )
            LiveDashboardViewHolder.getLayoutId() -> LiveDashboardViewHolder.create(
                context,
                LayoutInflater.from(viewGroup.context), viewGroup
            )
            // The negative feature images value builds VelviRaDemoViewHolder, which is bound with
            // FeatureImages.
            featureImagesViewType -> VelviRaDemoViewHolder.create(inflater = LayoutInflater.from(viewGroup.context), parent = viewGroup)
            // The selection proof and placement guide holders take the adapter context as their
            // third argument. The other single-line factories here take only the inflater and
            // parent.
            SelectionProofViewHolder.getLayoutRes() -> SelectionProofViewHolder.create(LayoutInflater.from(viewGroup.context), viewGroup, context)
            PlacementSupportViewHolder2.getLayoutRes() -> PlacementSupportViewHolder2.create(LayoutInflater.from(viewGroup.context), viewGroup)
            PlacementGuideDownloadViewHolder.getLayoutId() -> PlacementGuideDownloadViewHolder.create(LayoutInflater.from(viewGroup.context),viewGroup,context)
            ImageSupportViewHolder.getLayoutRes() -> ImageSupportViewHolder.create(LayoutInflater.from(viewGroup.context),viewGroup)
            // This holder's factory takes no context or view model; the screen label arrives at
            // bind time.
            InstructorViewHolder.getLayoutId() -> InstructorViewHolder.create(LayoutInflater.from(viewGroup.context),viewGroup)
            // Matches the fixed 0 that getItemViewType returns for PeltedorData.
            0 -> SkillPeltedorViewHolder.create(LayoutInflater.from(viewGroup.context), viewGroup)
            // Matches the fixed 1 that getItemViewType returns for DraveToList. The holder
            // is built with the couponViewModel the adapter received, which may be null.
            1 -> CouponViewHolder.create(
                LayoutInflater.from(viewGroup.context), viewGroup,
                null, couponViewModel
            )
            else -> null
        }!!
    }



}
