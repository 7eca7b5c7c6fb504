/*
 * Gives each row of a VelviRaAdapter list its spacing by looking up the row's item and choosing
 * offsets and padding from the item's class. getItemOffsets runs for each child during layout.
 * setItemOffset then writes either outRect, the space outside the view that RecyclerView clears
 * before each call, or the view's own padding through setPadding, which stays set after the call.
 * A few branches read a field of the item, such as a flag, a resource id or a margin, to decide
 * the spacing. Classes not listed get zero margins and keep their current padding.
 */
package velvira

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dornerio.tbapp.base.utils.UiUtils.dpToPxStatic
import com.dornerio.tbapp.models.BlueButtonViewType
import com.dornerio.tbapp.models.course.ClassFeature
import com.dornerio.tbapp.models.course.VelviRaPageComponentTitleInfo
import com.dornerio.tbapp.models.course.Instructor
import com.dornerio.tbapp.models.course.instructorAndGuestSpeakers.InstructorAndSolnoDorList
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerData
import com.dornerio.tbapp.models.velviRa.VelviRaInfo
import com.dornerio.tbapp.models.velviRa.CourseStudentReviews
import com.dornerio.tbapp.models.velviRa.CourseStudentsReviewsTitleItem
import com.dornerio.tbapp.models.velviRa.CourseWhatIsCoveredTitleItem
import com.dornerio.tbapp.models.velviRa.Curriculum
import com.dornerio.tbapp.models.velviRa.CurriculumAndSelection
import com.dornerio.tbapp.models.velviRa.FeatureImages
import com.dornerio.tbapp.models.velviRa.FreeDemoTitle
import com.dornerio.tbapp.models.velviRa.ImageTextSingleRow
import com.dornerio.tbapp.models.velviRa.KnowYourTeachersList
import com.dornerio.tbapp.models.velviRa.RequestACallAlreadyRegisterd
import com.dornerio.tbapp.models.velviRa.SelectionProof
import com.dornerio.tbapp.models.velviRa.ShortDescriptionItem
import com.dornerio.tbapp.models.velviRa.SkillCourseTitleInfo
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetData
import com.dornerio.tbapp.models.velviRa.WhatWillYouGetTitleItem
import com.dornerio.tbapp.models.masterclassmodule.mcLessons.LessonsModel
import com.dornerio.tbapp.models.passes.models.PassFAQs
import com.dornerio.tbapp.models.selvoLia.skillCourses.SkillCoursesBanner
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SelectDemoModules
import com.dornerio.tbapp.models.selvoLia.subjectFilter.SubjectFilter
import com.dornerio.tbapp.models.calveDex.PricingAndEmiDataModel
import com.dornerio.tbapp.models.calveDex.CalveDexCourseProgramFeaturesTitleInfo
import com.dornerio.tbapp.models.calveDex.CalveDexCourseProjectTitleInfo
import com.dornerio.tbapp.models.calveDex.CalveDexTechnologiesTaughtTitleItemData
import com.dornerio.tbapp.models.calveDex.CalveDexTopRecruitersInfo
import com.dornerio.tbapp.models.peltedor.PeltedorData
import com.dornerio.tbapp.models.testbookSelect.uniqueFeature.TBSelectUniqueFeatures
import com.dornerio.tbapp.models.viewType.RequestACall
import com.dornerio.tbapp.models.viewType.TBSelectCourseCategoryTitle
import com.dornerio.tbapp.resource_module.R

import app.masterclass.SectionLabelName

/**
 * Spacing for the rows of VelviRaAdapter, chosen by the item's class. It has no fallback for
 * views without a position, so those get no offsets.
 */
class VelviRaPageItemDecoration : RecyclerView.ItemDecoration() {

    private val smallGap: Int
    private val smallTopGap: Int
    /**
     * 16 dp; besides top margins it is also the side padding of VelviRaInfo rows and the bottom
     * padding of WhatWillYouGetData rows.
     */
    private val topGap: Int
    /**
     * 20 dp; used for side margins and padding, and also as the top margin of BlueButtonViewType,
     * RequestACallAlreadyRegisterd and SkillCoursesBanner rows.
     */
    private val sidePadding: Int
    private val sectionTopGap: Int
    private val mediumGap: Int
    private val largeTopGap: Int
    /**
     * 60 dp; used only as the top padding of SelectionProof rows.
     */
    private val xLargeGap: Int
    private val bottomGap: Int
    private val mediumLargeGap: Int
    private val extraLargeGap: Int

    init {
        this.topGap = 16.dpToPxStatic
        this.sidePadding = 20.dpToPxStatic
        this.smallGap = 12.dpToPxStatic
        this.smallTopGap = 8.dpToPxStatic
        this.sectionTopGap = 34.dpToPxStatic
        this.mediumGap = 30.dpToPxStatic
        this.largeTopGap = 40.dpToPxStatic
        this.xLargeGap = 60.dpToPxStatic
        this.bottomGap = 10.dpToPxStatic
        this.mediumLargeGap = 32.dpToPxStatic
        this.extraLargeGap = 48.dpToPxStatic
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call clears outRect to zero, so every side a branch leaves unset stays 0.
        super.getItemOffsets(outRect, view, parent, state)
        // Returns -1 (NO_POSITION) while a view is removed or not yet bound; such views skip the
        // item lookup and keep a zero outRect.
        val position = parent.getChildAdapterPosition(view)
        val adapter = parent.getAdapter()
        if (adapter is VelviRaAdapter) {
            if (position >= 0) {
                val item = adapter.getItem(position)
                setItemOffset(outRect, view, parent, state, item, position)
            }
        }
    }

    private fun setItemOffset(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
        item: Any,
        position: Int
    ) {
        // The first matching branch wins and there is no else, so an item whose class matches two
        // listed types gets the earlier branch, and any other item gets nothing.
        when (item) {
            is KnowYourTeachersList -> {
                outRect.top = topGap
            }

            is InstructorAndSolnoDorList -> {
                outRect.top = topGap
            }
            is FreeDemoTitle -> {
                // Skill-course titles get 12 dp top padding and other titles get 20 dp; both get
                // 20 dp left, 12 dp right and no bottom padding.
                if (item.isSkillCourse) {
                    view.setPadding(
                        sidePadding,
                        smallGap,
                        smallGap,
                        0
                    )
                } else {
                    view.setPadding(
                        sidePadding,
                        sidePadding,
                        smallGap,
                        0
                    )
                }
            }
            is SubjectFilter -> {
                // marginTop is used as given, without dpToPxStatic, so it has to already be in
                // pixels, the unit outRect uses.
                outRect.top = item.marginTop
                outRect.left = sidePadding
                outRect.right = sidePadding
            }
            is SelectDemoModules -> {
                // Only vertical padding is given, 12 dp above and 20 dp below; the side padding is
                // reset to 0.
                view.setPadding(0, smallGap, 0, 20.dpToPxStatic)
            }

            is VelviRaInfo -> {
                // The 16 dp topGap is used on the left, top and right alike, with no bottom
                // padding.
                view.setPadding(
                    topGap,
                    topGap,
                    topGap,
                    0
                )
            }
            is ClassFeature -> {
                view.setPadding(
                    sidePadding,
                    0,
                    sidePadding,
                    sidePadding
                )
            }
            is ImageTextSingleRow -> {
                // The comparison is between drawable resource ids: only rows showing that ticket
                // icon get 12 dp bottom padding, and every other image gets none.
                if (item.imageId == R.drawable.ic_test_pass_small_ticket) {
                    view.setPadding(
                        sidePadding,
                        0,
                        sidePadding,
                        smallGap
                    )
                } else {
                    view.setPadding(
                        sidePadding,
                        0,
                        sidePadding,
                        0
                    )
                }
            }
            is TBSelectUniqueFeatures -> {
                view.setPadding(
                    sidePadding,
                    0,
                    sidePadding,
                    0
                )
            }
            is TBSelectCourseCategoryTitle -> {
                // Section titles get a 34 dp gap above and 20 dp side margins.
                outRect.top = sectionTopGap
                outRect.left = sidePadding
                outRect.right = sidePadding
            }
            is CourseStudentReviews -> {
                outRect.top = topGap
            }
            is RequestACall -> {
                // At 48 dp, this is the largest top margin applied to any single class here.
                outRect.top = extraLargeGap
            }
            is BlueButtonViewType -> {
                outRect.left = sidePadding
                outRect.top = sidePadding
                outRect.right = sidePadding
            }
            is RequestACallAlreadyRegisterd -> {
                outRect.top = sidePadding
            }
            is PassFAQs -> {
                outRect.top = topGap
            }

            is Curriculum, is CurriculumAndSelection -> {
                // Both classes share this branch, so they always get the same padding: 20 dp on
                // the sides and bottom, none on top.
                view.setPadding(
                    sidePadding,
                    0,
                    sidePadding,
                    sidePadding
                )
            }
            is Instructor -> {
                outRect.left = sidePadding
                outRect.right = sidePadding
                outRect.top = topGap
            }
            is ShortDescriptionItem -> {
                view.setPadding(sidePadding, smallGap, sidePadding, 0)
            }
            is WhatWillYouGetTitleItem -> {
                view.setPadding(sidePadding, smallGap, sidePadding, 0)
            }
            is WhatWillYouGetData -> {
                // 12 dp left, top and right, and 16 dp below.
                view.setPadding(smallGap, smallGap, smallGap, topGap)
            }
            is CourseStudentsReviewsTitleItem -> {
                // Same spacing as TBSelectCourseCategoryTitle: 34 dp above and 20 dp on each side.
                outRect.top = sectionTopGap
                outRect.left = sidePadding
                outRect.right = sidePadding
            }
            is CourseDetailPointerData -> {
                view.setPadding(
                    sidePadding,
                    topGap,
                    sidePadding,
                    0
                )
            }

            is SkillCourseTitleInfo -> {
                view.setPadding(
                    sidePadding,
                    sidePadding,
                    sidePadding,
                    smallGap
                )
            }
            is CourseWhatIsCoveredTitleItem -> {
                // This keeps the title's side padding at 20 dp and puts 16 dp above the content.
                view.setPadding(sidePadding, topGap, sidePadding, 0)
            }

            is SkillCoursesBanner -> {
                // The banner is the only item here given margins on all four sides: 20 dp top,
                // left and right, and 12 dp below.
                outRect.top = sidePadding
                outRect.left = sidePadding
                outRect.right = sidePadding
                outRect.bottom = smallGap
            }
            is SectionLabelName -> {
                // 40 dp above, with narrower 12 dp side margins than most other rows.
                outRect.top = largeTopGap
                outRect.left = smallGap
                outRect.right = smallGap
            }
            is LessonsModel.Data -> {
                // Only the left margin is set; top, right and bottom stay 0 from the base call.
                outRect.left = smallGap
            }

            is SelectionProof -> {
                // left padding is a raw pixel value, not converted from dp
                view.setPadding(
                    6,
                    xLargeGap,
                    0,
                    largeTopGap
                )
            }
            is FeatureImages -> {
                // Like SelectionProof, this uses a raw left padding of 6, but with only 12 dp on
                // top instead of 60 dp.
                view.setPadding(
                    6,
                    smallGap,
                    0,
                    largeTopGap
                )
            }
            is VelviRaPageComponentTitleInfo -> {
                // On the select page the top margin stays 0 from the base call; elsewhere it is 34
                // dp.
                if (!item.isForSelectPage) outRect.top = sectionTopGap
            }
            is CalveDexCourseProjectTitleInfo -> {
                outRect.top = largeTopGap
            }
            is CalveDexTopRecruitersInfo -> {
                outRect.top = largeTopGap
            }
            is CalveDexTechnologiesTaughtTitleItemData -> {
                // 32 dp, a little less than the 34 dp used for the program-features title below.
                outRect.top = mediumLargeGap
            }
            is CalveDexCourseProgramFeaturesTitleInfo -> {
                outRect.top = sectionTopGap
            }
            is PricingAndEmiDataModel -> {
                // Only a 10 dp bottom margin is set; there is no space above.
                outRect.bottom = bottomGap
            }
            is PeltedorData -> {
                outRect.top = sectionTopGap
            }
        }
    }
}
