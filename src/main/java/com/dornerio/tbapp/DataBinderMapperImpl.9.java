package com.dornerio.tbapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.AnnouncementBinding;
import app.databinding3.AnnouncementHeadingBinding;
import app.databinding3.BannerCardBinding;
import app.databinding3.CourseProgressBinding;
import app.databinding3.DashboardBinding3;
import app.databinding3.EmailRegisterBinding;
import app.databinding3.EmptyStateBinding4;
import app.databinding3.ExamProgressBindingImpl;
import app.databinding3.ExamScreenBindingImpl;
import app.databinding3.FilterOptionsBinding;
import app.databinding3.HowItWorksBinding;
import app.databinding3.LearningPassClickBinding;
import app.databinding3.LinearSectionsBinding;
import app.databinding3.LiveClassDotBinding;
import app.databinding3.MoreExamBinding;
import app.databinding3.NotesItemBinding;
import app.databinding3.PassPromoCardBinding;
import app.databinding3.PassesTitleBinding;
import app.databinding3.PdfNotesBinding;
import app.databinding3.PdfNotesBinding2;
import app.databinding3.PercentEditBinding;
import app.databinding3.PostNoteBinding;
import app.databinding3.PracticeCourseBinding;
import app.databinding3.PracticeCoursesBinding;
import app.databinding3.PracticeDrawerBindingImpl;
import app.databinding3.PremiumFeaturesBinding;
import app.databinding3.SelvoLiaAnnouncementBinding;
import app.databinding3.SelvoLiaBinding3;
import app.databinding3.DorvaTroBinding;
import app.databinding3.PurchasedSectionBinding;
import app.databinding3.PurchasedSectionItemBinding;
import app.databinding3.QuestionBinding;
import app.databinding3.QuestionCardBinding;
import app.databinding3.QuizFilterBinding;
import app.databinding3.QuizzesBinding;
import app.databinding3.RecommendationBinding;
import app.databinding3.ReportIssueBinding;
import app.databinding3.ScreenshotPreviewBinding;
import app.databinding3.SearchResultBindingImpl;
import app.databinding3.SingleTextBinding2;
import app.databinding3.SkillDashboardBinding;
import app.databinding3.SkillHomeBinding;
import app.databinding3.SubjectwiseBinding2;
import app.databinding3.TestPassBinding;
import app.databinding3.TestPassCouponBinding2;
import app.databinding3.TestShareBinding;
import app.databinding3.VerifyButtonsBinding;
import app.databinding3.VideoThumbnailBinding;
import app.databinding3.WhatsIncludedBinding;
import app.databinding3.WhatsIncludedBinding2;

/**
 * Maps layout ids in this range to generated binding classes. Each id pairs with exactly one
 * layout tag and one binding class, so adding or renaming a layout means updating the id, the tag
 * string and the constructor together.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Builds the binding for layout ids 301 to 350 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Any layoutId outside 301 to 350 matches no case and falls through to the final return of
    // null. The range check therefore lives here and not in the caller, which sees null rather
    // than an exception for an unknown id.
    switch(layoutId) {
      case  301: {
        // The tag is compared with the constant on the left, so a null tag just fails the match
        // and reaches the throw instead of raising a NullPointerException. The "_0" suffix is part
        // of the exact string, so a tag with any other suffix is rejected.
        if ("layout/passes_heading_0".equals(tag)) {
          return new TestPassBinding(component, view);
        }
        // A known id paired with the wrong tag is treated as an error, not as a miss. This stops a
        // binding class from being built over a view inflated from a different layout, whose child
        // views would not line up with the fields the binding expects.
        throw new IllegalArgumentException("The tag for passes_heading is invalid. Received: " + tag);
      }
      case  302: {
        if ("layout/passes_how_it_works_items_0".equals(tag)) {
          return new HowItWorksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passes_how_it_works_items is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/passes_title_0".equals(tag)) {
          return new PassesTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passes_title is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/passes_whats_included_test_pass_0".equals(tag)) {
          return new WhatsIncludedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passes_whats_included_test_pass is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/passes_whats_included_title_item_0".equals(tag)) {
          return new WhatsIncludedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for passes_whats_included_title_item is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/pdf_notes_dialog_fragment_0".equals(tag)) {
          return new PdfNotesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_notes_dialog_fragment is invalid. Received: " + tag);
      }
      case  307: {
        // The binding class name does not always follow the layout name, e.g. practice_fragment
        // builds PracticeCoursesBinding. Go by this table rather than by the names when tracing
        // which class a layout produces.
        if ("layout/practice_fragment_0".equals(tag)) {
          return new PracticeCoursesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for practice_fragment is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/practice_item_0".equals(tag)) {
          return new PracticeCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for practice_item is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/practice_item_header_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for practice_item_header is invalid. Received: " + tag);
      }
      case  310: {
        // This case and cases 197, 275 and 353 build classes ending in Impl, while the rest build
        // classes without that suffix. The mapping still takes the same component and view
        // arguments in every case.
        if ("layout/practice_revamp_drawer_fragment_0".equals(tag)) {
          return new PracticeDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for practice_revamp_drawer_fragment is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/practice_revamp_drawer_question_item_0".equals(tag)) {
          return new QuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for practice_revamp_drawer_question_item is invalid. Received: " + tag);
      }
      case  312: {
        if ("layout/premium_feature_free_course_0".equals(tag)) {
          return new PremiumFeaturesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_feature_free_course is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/profile_card_with_buttons_0".equals(tag)) {
          return new VerifyButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_card_with_buttons is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/profile_card_with_edit_text_0".equals(tag)) {
          return new PercentEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_card_with_edit_text is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/purchased_course_active_item_0".equals(tag)) {
          return new PurchasedSectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_active_item is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/purchased_course_announcement_fragment_0".equals(tag)) {
          return new SelvoLiaAnnouncementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_announcement_fragment is invalid. Received: " + tag);
      }
      case  317: {
        // Layouts with similar names can map to unrelated-looking classes. Here the announcement
        // loading layout builds SelvoLiaBinding3, and the dashboard loading layout at 319
        // builds EmptyStateBinding4.
        if ("layout/purchased_course_announcement_loading_items_0".equals(tag)) {
          return new SelvoLiaBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_announcement_loading_items is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/purchased_course_dashboard_fragment_0".equals(tag)) {
          return new DashboardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_dashboard_fragment is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/purchased_course_dashboard_loading_items_0".equals(tag)) {
          return new EmptyStateBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_dashboard_loading_items is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/purchased_course_item_announcement_0".equals(tag)) {
          return new AnnouncementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_item_announcement is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/purchased_course_item_announcement_header_0".equals(tag)) {
          return new AnnouncementHeadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_item_announcement_header is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/purchased_course_item_learning_pass_0".equals(tag)) {
          return new LearningPassClickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_item_learning_pass is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/purchased_course_new_recyclerview_item_0".equals(tag)) {
          return new ExamProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_new_recyclerview_item is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/purchased_course_schedule_active_item_0".equals(tag)) {
          return new PurchasedSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_schedule_active_item is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/purchased_course_schedule_postnote_item_0".equals(tag)) {
          return new PostNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_schedule_postnote_item is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/purchased_course_super_title_item_0".equals(tag)) {
          return new NotesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_super_title_item is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/purchased_courses_fragment_0".equals(tag)) {
          return new DorvaTroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_courses_fragment is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/purchased_courses_title_item_0".equals(tag)) {
          return new LiveClassDotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_courses_title_item is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/quizzes_all_quizzes_item_0".equals(tag)) {
          return new QuizFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for quizzes_all_quizzes_item is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/quizzes_fragment_0".equals(tag)) {
          return new QuizzesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for quizzes_fragment is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/reattempt_question_item_0".equals(tag)) {
          return new QuestionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reattempt_question_item is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/recommendation_fragment_0".equals(tag)) {
          return new RecommendationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_fragment is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/register_for_test_dialog_fragment_0".equals(tag)) {
          return new EmailRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for register_for_test_dialog_fragment is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/report_video_dialog_fragment_0".equals(tag)) {
          return new ReportIssueBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_video_dialog_fragment is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/report_video_success_dialog_fragment_0".equals(tag)) {
          return new PassPromoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_video_success_dialog_fragment is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/saved_item_search_tab_fragment_0".equals(tag)) {
          return new SearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for saved_item_search_tab_fragment is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/screenshot_saved_layout_0".equals(tag)) {
          return new ScreenshotPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screenshot_saved_layout is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/search_video_item_0".equals(tag)) {
          return new VideoThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_video_item is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/select_dashboard_all_chapters_item_0".equals(tag)) {
          return new SubjectwiseBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for select_dashboard_all_chapters_item is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/share_live_test_quiz_layout_0".equals(tag)) {
          return new TestShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_live_test_quiz_layout is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/sheet_course_resource_filter_0".equals(tag)) {
          return new FilterOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_course_resource_filter is invalid. Received: " + tag);
      }
      case  342: {
        if ("layout/shimmer_vault_fragment_0".equals(tag)) {
          return new LinearSectionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_vault_fragment is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/skill_activity_new_dashboard_0".equals(tag)) {
          return new SkillDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_activity_new_dashboard is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/skill_course_banner_item_0".equals(tag)) {
          return new BannerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_course_banner_item is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/skill_courses_progress_item_0".equals(tag)) {
          return new CourseProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_courses_progress_item is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/skill_dashboard_content_0".equals(tag)) {
          return new SkillHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_dashboard_content is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/student_target_item_more_exams_0".equals(tag)) {
          return new MoreExamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for student_target_item_more_exams is invalid. Received: " + tag);
      }
      case  348: {
        if ("layout/study_module_notes_fragment_0".equals(tag)) {
          return new PdfNotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for study_module_notes_fragment is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/test_fragment_0".equals(tag)) {
          return new ExamScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_fragment is invalid. Received: " + tag);
      }
      case  350: {
        if ("layout/test_pass_coupon_item_0".equals(tag)) {
          return new TestPassCouponBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for test_pass_coupon_item is invalid. Received: " + tag);
      }
    }
    // This is reached only when layoutId is not 301 to 350. Every matched case either returns a
    // binding or throws, so no matched id ever gets here.
    return null;
  }

}
