package com.dornerio.tbapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.BuyPassBinding;
import app.databinding3.BuyPassBinding2;
import app.databinding3.TestPassCouponBinding3;
import app.databinding3.TargetDialogBinding;
import app.databinding3.LiveTestListBinding;
import app.databinding3.EmptyStateBinding2;
import app.databinding3.QuanoRexBinding;
import app.databinding3.ThumbnailProgressCardBinding;
import app.databinding3.LivePanelSectionBinding;
import app.databinding3.LanguageItemBinding;
import app.databinding3.TestProgressBinding;
import app.databinding3.TestItemBinding2;
import app.databinding3.PracticeResultBinding;
import app.databinding3.SingleRecyclerBinding;
import app.databinding3.EnrolledExamsBinding;
import app.databinding3.MonthBinding;
import app.databinding3.SelvoLiaBinding;
import app.databinding3.QuizItemBinding;
import app.databinding3.ExamCategoryBinding;
import app.databinding3.NotificationItemBinding;
import app.databinding3.OopsBinding;
import app.databinding3.CourseItemBinding2;
import app.databinding3.RecyclerItemBinding;
import app.databinding3.StudentItemBinding;
import app.databinding3.UnenrolledEmptyCourseBinding;
import app.databinding3.CourseExamListBinding;
import app.databinding3.LinkCardBinding;
import app.databinding3.UnenrolledEmptyBinding;
import app.databinding3.CounterItemBinding;
import app.databinding3.TitleCardBinding;
import app.databinding3.CouponItemBinding4;
import app.databinding3.TestPassOfferBinding;
import app.databinding3.CourseProductPitchBinding;
import app.databinding3.RecyclerViewLayoutBinding;
import app.databinding3.ResumeCardBinding;
import app.databinding3.ExplanationStepBinding;
import app.databinding3.QuestionTypeBinding;
import app.databinding3.ScoreGraphBinding;
import app.databinding3.ExamHeaderBinding;
import app.databinding3.CourseCardBinding6;
import app.databinding3.InfoBadgeBinding;
import app.databinding3.LiveNowCardBindingImpl;
import app.databinding3.NoteActionsBindingImpl;
import app.databinding3.CourseCardBindingImpl;
import app.databinding3.FreeTestChipBindingImpl;
import app.databinding3.ClassDetailBinding;
import app.databinding3.ViewAllBinding;
import app.databinding3.TitleBinding3;
import app.databinding3.LivePanelBinding2;
import app.databinding3.NextActivityCategoryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /*
   * Builds the binding for an internal layout id between 151 and 200,
   * after checking that the view's tag names the expected layout.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId, Object tag
  ) {
    // Each case pairs one layout id with one tag string and one binding class. The binding class
    // names do not follow the layout names; for example, 152 checks include_item_next_activity but
    // builds ResumeCardBinding. When editing, keep all three values in a case in step, because
    // nothing checks that they belong together. Cases hold no shared state, so their order in the
    // switch does not matter. An id must appear only once, or the switch will not compile.
    switch(layoutId) {
      // Every case is wrapped in its own braces and ends in either a return or a throw. No case
      // falls through into the next, so adding or removing a case cannot change what another id
      // produces.
      case 151: {
        // The constant goes on the left of equals, so a null tag gives false instead of a
        // NullPointerException. A view with no tag therefore ends up at the throw below, with
        // "Received: null" in the message. The match is exact and case-sensitive: the "layout/"
        // prefix and the "_0" suffix must both be present. A tag with any other suffix is rejected
        // even if the layout name matches.
        if ("layout/include_i_have_a_coupon_item_0".equals(tag)) {
          return new CouponItemBinding4(component, view);
        }
        // The layout id and the tag must agree. A view whose tag names a different layout fails
        // here and is never handed to the wrong binding class. The message repeats the received
        // tag so the mismatch can be seen in the log.
        throw new IllegalArgumentException("The tag for include_i_have_a_coupon_item is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/include_item_next_activity_0".equals(tag)) {
          return new ResumeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_next_activity is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/include_item_select_dashboard_graph_view_0".equals(tag)) {
          return new ScoreGraphBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_select_dashboard_graph_view is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/include_item_timetable_go_to_class_0".equals(tag)) {
          return new LiveNowCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_timetable_go_to_class is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/include_live_chat_notes_0".equals(tag)) {
          return new ClassDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_live_chat_notes is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/include_next_activity_schedule_0".equals(tag)) {
          return new NextActivityCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_next_activity_schedule is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/include_no_live_class_layout_0".equals(tag)) {
          return new EmptyStateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_no_live_class_layout is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/include_pass_buy_layout_0".equals(tag)) {
          return new BuyPassBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_pass_buy_layout is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/include_practice_mini_analysis_with_next_button_0".equals(tag)) {
          return new PracticeResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_practice_mini_analysis_with_next_button is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/include_purchased_course_empty_announcement_0".equals(tag)) {
          return new SelvoLiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_purchased_course_empty_announcement is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/include_purchased_course_empty_downloads_0".equals(tag)) {
          return new OopsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_purchased_course_empty_downloads is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/include_purchased_course_unenrolled_empty_0".equals(tag)) {
          return new UnenrolledEmptyCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_purchased_course_unenrolled_empty is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/include_purchased_test_series_unenrolled_empty_0".equals(tag)) {
          return new UnenrolledEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_purchased_test_series_unenrolled_empty is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/include_test_pass_card_0".equals(tag)) {
          return new TestPassOfferBinding(component, view);
        }
        // Case 151 and case 165 both name i_have_a_coupon_item layouts, but the test_pass prefix
        // keeps their tags distinct. They build different binding classes, CouponItemBinding4 and
        // TestPassCouponBinding3.
        throw new IllegalArgumentException("The tag for include_test_pass_card is invalid. Received: " + tag);
      }
      case 165: {
        // This case, 167, 180 and 193 construct the Impl class directly, while the other cases
        // construct the base-named class. Whichever class is named is exactly the type returned
        // for that id.
        if ("layout/include_test_pass_i_have_a_coupon_item_0".equals(tag)) {
          return new TestPassCouponBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_test_pass_i_have_a_coupon_item is invalid. Received: " + tag);
      }
      case 166: {
        // The double underscore in this tag is part of the exact string being compared. It must
        // stay identical to the tag on the view.
        if ("layout/include_toolbar__new_exam_0".equals(tag)) {
          // Cases 160 to 163 all check purchased empty-state tags. Each returns a different
          // binding class, so the id alone decides which empty-state binding the caller gets.
          return new ExamHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar__new_exam is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/include_video_screen_action_0".equals(tag)) {
          return new NoteActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_video_screen_action is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/include_view_all_layout_0".equals(tag)) {
          return new ViewAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_view_all_layout is invalid. Received: " + tag);
      }
      case 169: {
        // Cases 178 and 179 differ only in course versus courses in the tag. Each maps to a
        // different binding class, so a one-letter slip in a tag string sends the view to the
        // throw branch.
        if ("layout/item_buy_tb_pass_widget_0".equals(tag)) {
          return new BuyPassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_tb_pass_widget is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/item_change_pdf_language_0".equals(tag)) {
          return new QuanoRexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_pdf_language is invalid. Received: " + tag);
      }
      case 171: {
        if ("layout/item_choose_language_pdf_0".equals(tag)) {
          return new LanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_language_pdf is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/item_combined_practice_0".equals(tag)) {
          return new SingleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_combined_practice is invalid. Received: " + tag);
      }
      case 173: {
        if ("layout/item_continue_where_left_0".equals(tag)) {
          return new QuizItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_continue_where_left is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/item_course_exam_list_0".equals(tag)) {
          return new CourseItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_exam_list is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/item_course_exam_list_rv_activity_0".equals(tag)) {
          return new CourseExamListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_exam_list_rv_activity is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/item_course_product_pitch_card_0".equals(tag)) {
          return new CounterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_product_pitch_card is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/item_course_product_pitch_layout_0".equals(tag)) {
          return new CourseProductPitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_product_pitch_layout is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/item_course_what_will_you_get_0".equals(tag)) {
          return new ExplanationStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_what_will_you_get is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/item_courses_what_will_you_get_0".equals(tag)) {
          return new CourseCardBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_courses_what_will_you_get is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/item_dashboard_popular_course_0".equals(tag)) {
          return new CourseCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_popular_course is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/item_enroll_new_test_series_title_0".equals(tag)) {
          return new TitleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enroll_new_test_series_title is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/item_enroll_targerts_0".equals(tag)) {
          return new TargetDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enroll_targerts is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/item_enrolled_courses_exam_screen_0".equals(tag)) {
          return new ThumbnailProgressCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enrolled_courses_exam_screen is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/item_enrolled_exams_0".equals(tag)) {
          return new TestProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enrolled_exams is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/item_enrolled_exams_title_0".equals(tag)) {
          return new EnrolledExamsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enrolled_exams_title is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/item_exam_category_0".equals(tag)) {
          return new ExamCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exam_category is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/item_exams_category_rv_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exams_category_rv is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/item_exams_covered_list_0".equals(tag)) {
          return new LinkCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exams_covered_list is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/item_filter_card_0".equals(tag)) {
          return new TitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_card is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/item_filter_group_0".equals(tag)) {
          return new RecyclerViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_group is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/item_filter_title_0".equals(tag)) {
          return new QuestionTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_title is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/item_grid_header_exam_screen_0".equals(tag)) {
          return new InfoBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_header_exam_screen is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/item_img_title_view_all_0".equals(tag)) {
          return new FreeTestChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img_title_view_all is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/item_live_test_card_0".equals(tag)) {
          return new LivePanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_test_card is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/item_live_test_list_layout_0".equals(tag)) {
          return new LiveTestListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_test_list_layout is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/item_live_test_section_heading_0".equals(tag)) {
          return new LivePanelSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_test_section_heading is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/item_mock_tests_what_will_you_get_0".equals(tag)) {
          return new TestItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mock_tests_what_will_you_get is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/item_month_view_0".equals(tag)) {
          return new MonthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_month_view is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/item_notification_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/item_our_happy_students_0".equals(tag)) {
          return new StudentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_our_happy_students is invalid. Received: " + tag);
      }
    }
    // Layout ids outside 151 to 200 reach this line and get null rather than an exception. A
    // caller therefore has to treat null as "not handled here" and not as a failed inflation. A
    // bad id is never reported by this method.
    return null;
  }
}
