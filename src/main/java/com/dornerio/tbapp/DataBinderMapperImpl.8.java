package com.dornerio.tbapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding3.NextActivityOverlayBinding;
import app.databinding3.UnstableStreamBinding;
import app.databinding3.CourseModulesBinding;
import app.databinding3.ComposeHostBinding;
import app.databinding3.NextModuleBinding;
import app.databinding3.ExamScreenBinding;
import app.databinding3.NextActivityBinding;
import app.databinding3.CourseItemBinding;
import app.databinding3.ExamTypeBinding;
import app.databinding3.RecyclerBinding2;
import app.databinding3.NotesBinding;
import app.databinding3.NavDrawerItemBinding;
import app.databinding3.LearningPassExpiredBinding;
import app.databinding3.LicenseExpiryWarningBinding;
import app.databinding3.PhoneAccessBindingImpl;
import app.databinding3.TitleBindingImpl;
import app.databinding3.ComposeViewBindingImpl;
import app.databinding3.PhoneAccessPermissionBinding;
import app.databinding3.DismissDialogBinding;
import app.databinding3.ThemeSwitchBinding2;
import app.databinding3.CouponItemBinding2;
import app.databinding3.PracticeQuestionsBinding2;
import app.databinding3.BlogItemBinding;
import app.databinding3.QuickLinksBinding;
import app.databinding3.PassBuyBinding;
import app.databinding3.ModuleWithDividerBinding;
import app.databinding3.DailyQuizSubjectBinding;
import app.databinding3.PassHeadingBinding;
import app.databinding3.GroupPassBinding;
import app.databinding3.QuizHeaderBinding;
import app.databinding3.TestSeriesItemBinding2;
import app.databinding3.PassesHeadingBinding;
import app.databinding3.ComboHeadingBinding;
import app.databinding3.PlayerErrorBinding;
import app.databinding3.TitleTextBinding;
import app.databinding3.SearchToolbarBinding2;
import app.databinding3.RenroVelBinding;
import app.databinding3.LocationPermissionBinding;
import app.databinding3.ComposeViewBinding2;
import app.databinding3.PromoRequestBinding2;
import app.databinding3.PromoRequestBinding;
import app.databinding3.ScheduleFragmentBinding;
import app.databinding3.NoTermBinding;
import app.databinding3.NotificationListBinding;
import app.databinding3.ZalnoToBinding;
import app.databinding3.CoachingBinding;
import app.databinding3.WatchBeldaRixBinding;
import app.databinding3.TestSummaryBinding;
import app.databinding3.VideoOverlayBinding;
import app.databinding3.WhatsIncludeBindingImpl;
import app.databinding3.QuizTestTextBinding;
import app.databinding3.LiveTagBinding;
import app.databinding3.LiveNowCardBinding;
import app.databinding3.NextActivityOverlayBinding2;

/**
 * Maps a layout number and the tag on the inflated root view to the binding class for that layout.
 * This class holds one slice of the table, layout numbers 251 to 300. Each layout number owns
 * exactly one case, and each case accepts only the tag strings listed in it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Returns null only when layoutId falls outside 251 to 300, so a caller can try another slice of
   * the table. A number inside the range whose tag does not match, including a null tag, throws
   * IllegalArgumentException instead. A caller that treats null as "not found" therefore never
   * sees the throw as a miss.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    // The tag is compared with equals on the string literal, so a null tag never throws a
    // NullPointerException here. It falls through to the IllegalArgumentException for its case.
    switch(layoutId) {
      case 251: {
        // A tag takes the form "layout/" plus the layout name plus "_0". The trailing "_0" marks
        // the root view of that layout. A view tagged with any other suffix is rejected by this
        // case.
        if ("layout/layout_live_quiz_text_0".equals(tag)) {
          return new QuizTestTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_quiz_text is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/layout_live_test_text_0".equals(tag)) {
          return new LiveTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_test_text is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/layout_masterclass_bottom_sticky_0".equals(tag)) {
          return new LiveNowCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_masterclass_bottom_sticky is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/layout_masterclass_start_status_video_overlay_0".equals(tag)) {
          return new VideoOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_masterclass_start_status_video_overlay is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/layout_mock_test_what_will_you_get_content_0".equals(tag)) {
          return new WhatsIncludeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_mock_test_what_will_you_get_content is invalid. Received: " + tag);
      }
      // This layout has two variants, a "layout/" tag and a "layout-land/" tag, and each variant
      // gets its own binding class. The view carries the tag of the variant that was actually
      // inflated. Dropping either branch makes that variant throw.
      case 256: {
        if ("layout/layout_next_activity_overlay_0".equals(tag)) {
          return new NextModuleBinding(bindingComponent, view);
        }
        // The landscape tag is checked only after the default tag fails. The two literals differ,
        // so the order of these checks does not change which binding class is returned.
        if ("layout-land/layout_next_activity_overlay_0".equals(tag)) {
          return new NextActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_next_activity_overlay is invalid. Received: " + tag);
      }
      // This is the same two-variant split as the case for 256, here for the 10sec overlay. The
      // default tag returns NextActivityOverlayBinding2 and the landscape tag returns
      // NextActivityOverlayBinding, which is the reverse of what the class names suggest.
      case 257: {
        if ("layout/layout_next_activity_overlay_10sec_0".equals(tag)) {
          return new NextActivityOverlayBinding2(bindingComponent, view);
        }
        if ("layout-land/layout_next_activity_overlay_10sec_0".equals(tag)) {
          return new NextActivityOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_next_activity_overlay_10sec is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/layout_notes_module_state_0".equals(tag)) {
          return new NotesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notes_module_state is invalid. Received: " + tag);
      }
      // The landscape tag is tested before the default tag here. Any one tag matches at most one
      // branch, so the result is the same as testing them in the other order.
      case 259: {
        if ("layout-land/layout_phone_permission_check_0".equals(tag)) {
          return new PhoneAccessPermissionBinding(bindingComponent, view);
        }
        if ("layout/layout_phone_permission_check_0".equals(tag)) {
          return new PhoneAccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_permission_check is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/layout_practice_module_state_0".equals(tag)) {
          return new PracticeQuestionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_practice_module_state is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/layout_practice_module_state_without_questions_0".equals(tag)) {
          return new ModuleWithDividerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_practice_module_state_without_questions is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/layout_quiz_state_0".equals(tag)) {
          return new QuizHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quiz_state is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/layout_retry_0".equals(tag)) {
          return new PlayerErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_retry is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/layout_search_toolbar_0".equals(tag)) {
          return new SearchToolbarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_toolbar is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/layout_norvera_faculty_0".equals(tag)) {
          return new CoachingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_norvera_faculty is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/layout_norvera_beldarix_0".equals(tag)) {
          return new WatchBeldaRixBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_norvera_beldarix is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/layout_test_module_state_0".equals(tag)) {
          return new TestSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_module_state is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/layout_unstable_connection_stream_break_0".equals(tag)) {
          return new UnstableStreamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_unstable_connection_stream_break is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/learn_fragment_0".equals(tag)) {
          return new ExamScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for learn_fragment is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/learn_super_fragment_0".equals(tag)) {
          return new RecyclerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for learn_super_fragment is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/license_expiry_fragment_0".equals(tag)) {
          return new LicenseExpiryWarningBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for license_expiry_fragment is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/license_expiry_warning_placeholder_0".equals(tag)) {
          return new DismissDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for license_expiry_warning_placeholder is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/list_item_blog_0".equals(tag)) {
          return new BlogItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_blog is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/list_item_daily_quiz_subject_0".equals(tag)) {
          return new DailyQuizSubjectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_daily_quiz_subject is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/list_item_testpass_test_series_0".equals(tag)) {
          return new TestSeriesItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_testpass_test_series is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/list_item_title_header_0".equals(tag)) {
          return new TitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_title_header is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/live_quizzes_fragment_0".equals(tag)) {
          return new RenroVelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_quizzes_fragment is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/location_bottom_sheet_0".equals(tag)) {
          return new LocationPermissionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for location_bottom_sheet is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/looping_banner_item_0".equals(tag)) {
          return new ComposeViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for looping_banner_item is invalid. Received: " + tag);
      }
      // Here too the landscape tag is tested before the default tag, and each tag maps to its own
      // binding class. The two classes are not interchangeable, so swapping the returned types
      // would hand callers the wrong binding for that orientation.
      case 280: {
        if ("layout-land/masterclass_suggested_courses_0".equals(tag)) {
          return new PromoRequestBinding2(bindingComponent, view);
        }
        if ("layout/masterclass_suggested_courses_0".equals(tag)) {
          return new PromoRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for masterclass_suggested_courses is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/module_state_handling_fragment_0".equals(tag)) {
          return new CourseModulesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for module_state_handling_fragment is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/my_courses_item_category_0".equals(tag)) {
          // The tag literal and the layout name in the message must both stay in step with the
          // resource file name. Renaming the layout without updating this case makes every
          // inflation of it throw.
          return new CourseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_courses_item_category is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/nav_drawer_item_layout_0".equals(tag)) {
          return new NavDrawerItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_drawer_item_layout is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/nav_drawer_item_quicklink_0".equals(tag)) {
          return new TitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_drawer_item_quicklink is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/nav_drawer_item_theme_0".equals(tag)) {
          // The tag keeps the spelling "testbbook" from the layout file name. It must match the
          // resource exactly, so it must not be corrected on its own.
          return new ThemeSwitchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_drawer_item_theme is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/nav_drawer_quicklink_0".equals(tag)) {
          return new QuickLinksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_drawer_quicklink is invalid. Received: " + tag);
      }
      case 287: {
        if ("layout/new_testbbook_pass_center_heading_layout_0".equals(tag)) {
          return new PassHeadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_testbbook_pass_center_heading_layout is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/new_testbook_pass_heading_combo_0".equals(tag)) {
          return new ComboHeadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_testbook_pass_heading_combo is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/new_testbook_pass_heading_layout_0".equals(tag)) {
          return new PassesHeadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_testbook_pass_heading_layout is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/next_activities_schedule_dialog_fragment_0".equals(tag)) {
          return new ScheduleFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for next_activities_schedule_dialog_fragment is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/no_search_terms_layout_0".equals(tag)) {
          return new NoTermBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_search_terms_layout is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/notification_fragment_0".equals(tag)) {
          return new NotificationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/our_happy_faces_list_layout_0".equals(tag)) {
          return new ZalnoToBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for our_happy_faces_list_layout is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/overview_profile_0".equals(tag)) {
          return new ComposeHostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for overview_profile is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/pass_advance_experience_with_0".equals(tag)) {
          return new ExamTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pass_advance_experience_with is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/pass_expired_dialog_fragment_0".equals(tag)) {
          return new LearningPassExpiredBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pass_expired_dialog_fragment is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/pass_super_pitch_item_0".equals(tag)) {
          return new ComposeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pass_super_pitch_item is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/passes_coupon_item_0".equals(tag)) {
          return new CouponItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for passes_coupon_item is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/passes_fragment_0".equals(tag)) {
          return new PassBuyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for passes_fragment is invalid. Received: " + tag);
      }
      // This is the last layout number in this slice. Numbers above 300 fall out of the switch and
      // return null.
      case 300: {
        if ("layout/passes_group_pass_item_0".equals(tag)) {
          return new GroupPassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for passes_group_pass_item is invalid. Received: " + tag);
      }
    }
    // This is reached only when no case matches layoutId. It signals an unknown layout to the
    // caller, not a bad tag for a known layout.
    return null;
  }

}
