package com.dornerio.tbapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.RefreshListBinding;
import app.databinding3.BlogDrariRoBinding;
import app.databinding3.TestListBinding;
import app.databinding3.SavedArticlesBinding;
import app.databinding3.CourseOverviewBinding;
import app.databinding3.VaultBinding;
import app.databinding3.SavedItemsBinding;
import app.databinding3.BatchFullStripBinding;
import app.databinding3.TabbedPagerBinding;
import app.databinding3.FeedbackCardBinding;
import app.databinding3.SavedModulesBinding;
import app.databinding3.OfferTimerBinding;
import app.databinding3.CourseResourceBinding;
import app.databinding3.FeedbackCardBinding2;
import app.databinding3.SpecificCategoryTestsBinding;
import app.databinding3.ValneTroBinding3;
import app.databinding3.CourseSearchBinding2;
import app.databinding3.ExamRecyclerBinding;
import app.databinding3.SubjectwiseBinding;
import app.databinding3.OfferBinding;
import app.databinding3.SearchResultBinding;
import app.databinding3.DownloadStatusBinding;
import app.databinding3.WelnoLorBinding;
import app.databinding3.ValneTroBinding4;
import app.databinding3.DailyPlanBinding;
import app.databinding3.ChangeQuanoRexBinding;
import app.databinding3.TestListByCategoryBinding;
import app.databinding3.NextActivityBinding2;
import app.databinding3.ReferralsBinding;
import app.databinding3.SelvoLiaSelectBinding;
import app.databinding3.UnenrolledCourseBinding;
import app.databinding3.GoToTestSeriesBinding;
import app.databinding3.EnrollTestSeriesBinding;
import app.databinding3.StudyPlanBinding;
import app.databinding3.UnenrollTestSeriesBinding;
import app.databinding3.TestEnrollTargetsBinding;
import app.databinding3.WeekTimetableBinding;
import app.databinding3.RecyclerStateBinding;
import app.databinding3.EnrolledTestSeriesBinding;
import app.databinding3.ReattemptBinding;
import app.databinding3.FreeCourseBinding;
import app.databinding3.BlogExamsBinding;
import app.databinding3.ExploreTestBinding;
import app.databinding3.AlmostThereBindingImpl;
import app.databinding3.UniqueFeatureCardBindingImpl;
import app.databinding3.SearchResultsBinding;
import app.databinding3.RenleRelBinding;
import app.databinding3.SavedArticlesBinding2;
import app.databinding3.CourseCardBinding7;
import app.databinding3.HintWebViewBinding;

/**
 * The class maps layout ids and root view tags to generated binding classes, so inflated views get
 * the binding type that matches their layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids 101 to 150: checks the root tag and creates the matching binding.
  private final ViewDataBinding createBinding101To150(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each case pairs one internal id with one layout tag and one binding class. Changing an id,
    // tag or class alone breaks the mapping, so the three must be changed together.
    switch(internalId) {
      case  101: {
        if ("layout/fragment_blog_common_0".equals(tag)) {
          // The blog common layout is bound with RefreshListBinding, whose name differs from the
          // layout name. The error message below still names the layout, not the class.
          return new RefreshListBinding(component, view);
        }
        // A view whose root tag names another layout, or has no tag, is rejected here instead of
        // being bound by the wrong class. A wrong binding class would look up child views that the
        // layout does not contain.
        throw new IllegalArgumentException("The tag for fragment_blog_common is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/fragment_blog_exams_0".equals(tag)) {
          return new BlogExamsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_exams is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/fragment_blog_search_0".equals(tag)) {
          return new SearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_search is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/fragment_blog_study_notes_0".equals(tag)) {
          return new BlogDrariRoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_study_notes is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/fragment_course_overview_0".equals(tag)) {
          return new CourseOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_overview is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/fragment_course_resource_0".equals(tag)) {
          // This case takes fragment_course_resource, not fragment_course_resource_common, and
          // gives it TabbedPagerBinding. Case 107 takes the _common layout and gives it
          // CourseResourceBinding, so the similar names must not be swapped.
          return new TabbedPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_resource is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/fragment_course_resource_common_0".equals(tag)) {
          return new CourseResourceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_resource_common is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/fragment_course_search_0".equals(tag)) {
          return new CourseSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_search is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/fragment_course_search_section_0".equals(tag)) {
          // The search section layout uses SearchResultBinding. The blog search layout in case 103
          // uses SearchResultsBinding, and the two names differ by one letter.
          return new SearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_search_section is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/fragment_daily_plan_0".equals(tag)) {
          return new DailyPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_plan is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/fragment_earnings_0".equals(tag)) {
          return new ReferralsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earnings is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/fragment_enroll_new_test_series_0".equals(tag)) {
          return new EnrollTestSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enroll_new_test_series is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/fragment_enroll_test_targets_0".equals(tag)) {
          return new TestEnrollTargetsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enroll_test_targets is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/fragment_enrolled_tests_0".equals(tag)) {
          return new EnrolledTestSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enrolled_tests is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/fragment_explore_test_series_0".equals(tag)) {
          return new ExploreTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_test_series is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/fragment_live_classes_exam_0".equals(tag)) {
          return new RenleRelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_classes_exam is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/fragment_live_test_0".equals(tag)) {
          return new TestListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_test is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/fragment_new_vault_0".equals(tag)) {
          return new VaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_vault is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/fragment_practice_attempt_dialog_0".equals(tag)) {
          // The attempt and reattempt dialogs use two separate classes. Case 119 uses
          // FeedbackCardBinding and case 120 uses FeedbackCardBinding2, and the two must not be
          // swapped.
          return new FeedbackCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_attempt_dialog is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/fragment_practice_reattempt_dialog_0".equals(tag)) {
          return new FeedbackCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_reattempt_dialog is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/fragment_preparation_exam_0".equals(tag)) {
          return new ExamRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preparation_exam is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/fragment_previous_year_paper_loading_0".equals(tag)) {
          return new DownloadStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_previous_year_paper_loading is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/fragment_previousyear_paper_p_d_f_0".equals(tag)) {
          // The tag spells "p_d_f" with underscores, so the literal must match that form exactly.
          return new ChangeQuanoRexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_previousyear_paper_p_d_f is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/fragment_purchased_course_select_dashboard_0".equals(tag)) {
          return new SelvoLiaSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_course_select_dashboard is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/fragment_purchased_course_study_plan_0".equals(tag)) {
          return new StudyPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_course_study_plan is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/fragment_purchased_course_timetable_view_0".equals(tag)) {
          return new WeekTimetableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_course_timetable_view is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/fragment_reattempt_practice_0".equals(tag)) {
          return new ReattemptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reattempt_practice is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/fragment_registration_not_possible_0".equals(tag)) {
          // This case and case 141 build the *Impl classes directly, while the other cases use the
          // plain binding class names.
          return new AlmostThereBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_not_possible is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/fragment_saved_articles_0".equals(tag)) {
          // Case 129 takes the saved articles layout and uses SavedArticlesBinding2. Case 130
          // takes the filter layout and uses the plain SavedArticlesBinding, the reverse of what
          // the names suggest.
          return new SavedArticlesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_articles is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/fragment_saved_articles_filter_0".equals(tag)) {
          return new SavedArticlesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_articles_filter is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/fragment_saved_video_list_0".equals(tag)) {
          return new SavedItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_video_list is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/fragment_saved_video_subjects_0".equals(tag)) {
          return new SavedModulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_video_subjects is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/fragment_specific_category_tests_0".equals(tag)) {
          return new SpecificCategoryTestsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_specific_category_tests is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/fragment_subjectwise_0".equals(tag)) {
          return new SubjectwiseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subjectwise is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/fragment_suggested_tests_0".equals(tag)) {
          return new WelnoLorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suggested_tests is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/fragment_tests_by_category_0".equals(tag)) {
          return new TestListByCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tests_by_category is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/fragment_unenrolled_course_0".equals(tag)) {
          return new UnenrolledCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unenrolled_course is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/fragment_unenrolled_test_series_0".equals(tag)) {
          return new UnenrollTestSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unenrolled_test_series is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/fragment_video_select_from_study_tab_0".equals(tag)) {
          return new RecyclerStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_select_from_study_tab is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/free_course_content_item_0".equals(tag)) {
          return new FreeCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for free_course_content_item is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/free_course_feature_item_0".equals(tag)) {
          return new UniqueFeatureCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for free_course_feature_item is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/get_testbook_pass_bottom_sheet_0".equals(tag)) {
          return new CourseCardBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for get_testbook_pass_bottom_sheet is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/hint_dialog_0".equals(tag)) {
          return new HintWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hint_dialog is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/include_batch_full_strip_0".equals(tag)) {
          return new BatchFullStripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_batch_full_strip is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/include_buy_pass_hat_item_0".equals(tag)) {
          return new OfferTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_buy_pass_hat_item is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/include_course_pass_card_0".equals(tag)) {
          // The pass card in case 146 uses ValneTroBinding3 and the pass strip in case 148 uses
          // ValneTroBinding4. The numbered suffixes tell the classes apart, not the layouts.
          return new ValneTroBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_course_pass_card is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/include_course_pass_offer_timer_layout_0".equals(tag)) {
          return new OfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_course_pass_offer_timer_layout is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/include_course_pass_strip_0".equals(tag)) {
          return new ValneTroBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for include_course_pass_strip is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/include_course_video_next_activity_bottomsheet_fragment_0".equals(tag)) {
          return new NextActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_course_video_next_activity_bottomsheet_fragment is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/include_enrollment_layout_0".equals(tag)) {
          return new GoToTestSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_enrollment_layout is invalid. Received: " + tag);
      }
    }
    // Only ids outside 101 to 150 reach this line, because every case either returns or throws.
    // The caller gets null and so can tell "not in this range" apart from "in range but wrongly
    // tagged".
    return null;
  }

}
