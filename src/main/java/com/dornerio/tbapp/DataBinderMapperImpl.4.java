package com.dornerio.tbapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.CoursesTabsBinding;
import app.databinding3.PracticeItemBinding;
import app.databinding3.ExamActivityBinding;
import app.databinding3.QuickAccessBinding;
import app.databinding3.ScheduleCtaBinding;
import app.databinding3.UpdateBannerBinding;
import app.databinding3.TestCardBinding;
import app.databinding3.ExamActivityBinding2;
import app.databinding3.TitleBinding2;
import app.databinding3.PracticeSummaryBinding;
import app.databinding3.TestItemBinding;
import app.databinding3.TitleViewMoreBinding;
import app.databinding3.ViewMoreBinding2;
import app.databinding3.UncompletedModulesBinding;
import app.databinding3.ExamsCoursesBinding;
import app.databinding3.ExamVideosBinding;
import app.databinding3.StudentsPicBinding;
import app.databinding3.PracticeItemBinding2;
import app.databinding3.ExamFragmentBinding;
import app.databinding3.NordaRelBinding;
import app.databinding3.MainTabsBinding;
import app.databinding3.DialogBinding;
import app.databinding3.PracticeChapterItemBinding;
import app.databinding3.ValreVikBinding2;
import app.databinding3.ProfileBinding;
import app.databinding3.InviteChallengeBinding;
import app.databinding3.TestSeriesCardBinding;
import app.databinding3.LoadingRecyclerBinding;
import app.databinding3.TargetCardBinding3;
import app.databinding3.TestSeriesSectionBinding;
import app.databinding3.TestSeriesCardBinding2;
import app.databinding3.AttemptedTestsBinding;
import app.databinding3.SimilarExamsBinding;
import app.databinding3.ReviewExperienceBinding;
import app.databinding3.ExamNewFragmentBinding;
import app.databinding3.BlogCategoryBinding;
import app.databinding3.TargetItemBinding;
import app.databinding3.DiscussWebViewBinding2;
import bindings.PassTitleItemBinding;
import app.databinding3.BlogCategoryBinding2;
import app.databinding3.DescriptionBinding;
import app.databinding3.CourseNameBinding;
import app.databinding3.CourseCountBinding;
import app.databinding3.CouponRedeemBinding;
import app.databinding3.SelvoLiaDownloadBinding;
import app.databinding3.ExamActivityBinding3;
import app.databinding3.LiveVideoBinding;
import app.databinding3.LiveClassBinding2;
import app.databinding3.PracticeItemBinding3;
import app.databinding3.DownloadListBinding;
import app.databinding3.QuickAccessBinding2;

/**
 * Maps a layout's internal id plus the tag stored on its root view to the binding class that wraps
 * that view. The ids 51 to 100 each stand for one layout; ids outside that range match no case and
 * yield null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The tag is the root view's tag, written as "<folder>/<layout name>_0". A tag that names the
   * wrong layout or folder for the given id throws instead of returning a mismatched binding. A
   * null tag fails every equals check, so it also throws for any id in 51 to 100. The component
   * and view are passed unchanged to the binding constructor.
   */
  private final ViewDataBinding inflateLayoutBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    // Each case returns or throws, so control reaches the final return only when internalId has no
    // case here.
    switch(internalId) {
      // This is the only id with two accepted tags. The portrait "layout/" and landscape
      // "layout-land/" variants of course_video_fragment get different binding classes, so a
      // caller must not assume one concrete type for this layout. Any other folder prefix throws.
      case 51: {
        if ("layout/course_video_fragment_0".equals(tag)) {
          return new LiveVideoBinding(component, view);
        }
        // The landscape tag is checked only after the portrait tag fails. The order does not
        // matter for correctness, because the two strings cannot both match.
        if ("layout-land/course_video_fragment_0".equals(tag)) {
          return new LiveClassBinding2(component, view);
        }
        // The message gives the layout name and the tag actually received, so a mismatch between a
        // layout file and this table can be traced.
        throw new IllegalArgumentException("The tag for course_video_fragment is invalid. Received: " + tag);
      }
      case 52: {
        if ("layout/courses_fragment_0".equals(tag)) {
          return new CoursesTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for courses_fragment is invalid. Received: " + tag);
      }
      case 53: {
        if ("layout/courses_subtitle_item_0".equals(tag)) {
          return new ScheduleCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for courses_subtitle_item is invalid. Received: " + tag);
      }
      case 54: {
        // This binding comes from the bindings package rather than app.databinding3. Renaming or
        // moving either package requires changing the import as well as this case.
        if ("layout/courses_title_item_0".equals(tag)) {
          return new TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for courses_title_item is invalid. Received: " + tag);
      }
      // Three separate exam layouts map to ExamActivityBinding, ExamActivityBinding2 and
      // ExamActivityBinding3. The numeric suffix does not follow case order, so look up the id,
      // not the class name, when editing.
      case 55: {
        if ("layout/courses_view_more_item_0".equals(tag)) {
          return new ViewMoreBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for courses_view_more_item is invalid. Received: " + tag);
      }
      case 56: {
        if ("layout/custom_students_imgs_layout_0".equals(tag)) {
          return new StudentsPicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_students_imgs_layout is invalid. Received: " + tag);
      }
      case 57: {
        if ("layout/dashboard_content_0".equals(tag)) {
          return new MainTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_content is invalid. Received: " + tag);
      }
      case 58: {
        if ("layout/dashboard_drawer_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_drawer is invalid. Received: " + tag);
      }
      case 59: {
        if ("layout/dashboard_item_new_your_targets_0".equals(tag)) {
          return new TargetCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_item_new_your_targets is invalid. Received: " + tag);
      }
      case 60: {
        if ("layout/dashboard_item_your_targets_0".equals(tag)) {
          return new SimilarExamsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_item_your_targets is invalid. Received: " + tag);
      }
      case 61: {
        if ("layout/dashboard_targets_item_target_0".equals(tag)) {
          return new TargetItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_targets_item_target is invalid. Received: " + tag);
      }
      case 62: {
        if ("layout/description_item_0".equals(tag)) {
          return new DescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for description_item is invalid. Received: " + tag);
      }
      case 63: {
        if ("layout/dialog_coupon_code_0".equals(tag)) {
          return new CouponRedeemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon_code is invalid. Received: " + tag);
      }
      case 64: {
        if ("layout/dialog_dont_skip_order_0".equals(tag)) {
          return new PracticeItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dont_skip_order is invalid. Received: " + tag);
      }
      case 65: {
        if ("layout/dialog_entity_questions_left_0".equals(tag)) {
          return new PracticeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_entity_questions_left is invalid. Received: " + tag);
      }
      case 66: {
        if ("layout/dialog_inapp_update_0".equals(tag)) {
          return new UpdateBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inapp_update is invalid. Received: " + tag);
      }
      case 67: {
        if ("layout/dialog_lesson_entities_skipped_0".equals(tag)) {
          return new PracticeSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lesson_entities_skipped is invalid. Received: " + tag);
      }
      case 68: {
        if ("layout/dialog_lesson_entities_skipped_for_masterclass_0".equals(tag)) {
          return new UncompletedModulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lesson_entities_skipped_for_masterclass is invalid. Received: " + tag);
      }
      case 69: {
        if ("layout/dialog_next_activity_0".equals(tag)) {
          return new PracticeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_next_activity is invalid. Received: " + tag);
      }
      case 70: {
        if ("layout/dialog_remove_target_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_target is invalid. Received: " + tag);
      }
      case 71: {
        if ("layout/dialog_share_live_test_0".equals(tag)) {
          return new InviteChallengeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_live_test is invalid. Received: " + tag);
      }
      case 72: {
        if ("layout/dialog_test_series_details_0".equals(tag)) {
          return new TestSeriesSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_test_series_details is invalid. Received: " + tag);
      }
      case 73: {
        if ("layout/dialog_video_rating_0".equals(tag)) {
          return new ReviewExperienceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_rating is invalid. Received: " + tag);
      }
      case 74: {
        if ("layout/discuss_fragment_0".equals(tag)) {
          return new DiscussWebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for discuss_fragment is invalid. Received: " + tag);
      }
      case 75: {
        if ("layout/download_course_item_0".equals(tag)) {
          return new CourseNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_course_item is invalid. Received: " + tag);
      }
      case 76: {
        if ("layout/download_list_fragment_0".equals(tag)) {
          return new SelvoLiaDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_list_fragment is invalid. Received: " + tag);
      }
      case 77: {
        if ("layout/downloads_fragment_0".equals(tag)) {
          return new DownloadListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for downloads_fragment is invalid. Received: " + tag);
      }
      case 78: {
        if ("layout/exam_activity_0".equals(tag)) {
          return new ExamActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_activity is invalid. Received: " + tag);
      }
      case 79: {
        if ("layout/exam_attempted_test_series_0".equals(tag)) {
          return new TestItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_attempted_test_series is invalid. Received: " + tag);
      }
      case 80: {
        // The tag for exam_attempted_test_series_2 ends in "_2_0". The "_2" is part of the layout
        // name and the trailing "_0" is the suffix shared by every tag. Removing either part makes
        // the match fail.
        if ("layout/exam_attempted_test_series_2_0".equals(tag)) {
          return new TestCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_attempted_test_series_2 is invalid. Received: " + tag);
      }
      case 81: {
        if ("layout/exam_courses_fragment_0".equals(tag)) {
          return new ExamsCoursesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_courses_fragment is invalid. Received: " + tag);
      }
      case 82: {
        if ("layout/exam_fragment_0".equals(tag)) {
          return new ExamFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_fragment is invalid. Received: " + tag);
      }
      case 83: {
        if ("layout/exam_item_practice_chapter_0".equals(tag)) {
          return new PracticeChapterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_item_practice_chapter is invalid. Received: " + tag);
      }
      case 84: {
        if ("layout/exam_item_test_series_0".equals(tag)) {
          return new TestSeriesCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_item_test_series is invalid. Received: " + tag);
      }
      case 85: {
        // As with id 80, "_2" belongs to the layout name, so the full tag is
        // "exam_item_test_series_2" followed by "_0".
        if ("layout/exam_item_test_series_2_0".equals(tag)) {
          return new TestSeriesCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_item_test_series_2 is invalid. Received: " + tag);
      }
      case 86: {
        if ("layout/exam_new_fragment_0".equals(tag)) {
          return new ExamNewFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_new_fragment is invalid. Received: " + tag);
      }
      case 87: {
        if ("layout/exam_pass_title_item_0".equals(tag)) {
          return new PassTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_pass_title_item is invalid. Received: " + tag);
      }
      case 88: {
        if ("layout/exam_pass_video_test_item_0".equals(tag)) {
          return new CourseCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_pass_video_test_item is invalid. Received: " + tag);
      }
      case 89: {
        if ("layout/exam_preparation_activity_0".equals(tag)) {
          return new ExamActivityBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_preparation_activity is invalid. Received: " + tag);
      }
      case 90: {
        if ("layout/exam_quick_access_0".equals(tag)) {
          return new QuickAccessBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_quick_access is invalid. Received: " + tag);
      }
      case 91: {
        if ("layout/exam_quick_bar_access_item_0".equals(tag)) {
          return new QuickAccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_quick_bar_access_item is invalid. Received: " + tag);
      }
      case 92: {
        if ("layout/exam_screen_activity_0".equals(tag)) {
          return new ExamActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_screen_activity is invalid. Received: " + tag);
      }
      case 93: {
        if ("layout/exam_video_category_item_0".equals(tag)) {
          return new TitleViewMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_video_category_item is invalid. Received: " + tag);
      }
      case 94: {
        if ("layout/exam_videos_list_fragment_0".equals(tag)) {
          return new ExamVideosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_videos_list_fragment is invalid. Received: " + tag);
      }
      case 95: {
        if ("layout/explore_exams_fragment_0".equals(tag)) {
          return new NordaRelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_exams_fragment is invalid. Received: " + tag);
      }
      case 96: {
        if ("layout/fragment_about_the_course_0".equals(tag)) {
          return new ValreVikBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_the_course is invalid. Received: " + tag);
      }
      case 97: {
        if ("layout/fragment_all_video_0".equals(tag)) {
          return new LoadingRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_video is invalid. Received: " + tag);
      }
      case 98: {
        if ("layout/fragment_attempted_tests_0".equals(tag)) {
          return new AttemptedTestsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attempted_tests is invalid. Received: " + tag);
      }
      case 99: {
        if ("layout/fragment_blog_category_0".equals(tag)) {
          return new BlogCategoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_category is invalid. Received: " + tag);
      }
      // This is the highest id handled here; id 101 and above fall through to the null return.
      case 100: {
        if ("layout/fragment_blog_category_articles_0".equals(tag)) {
          return new BlogCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_category_articles is invalid. Received: " + tag);
      }
    }
    // Null means this method does not know the id. It does not mean the tag was invalid, because a
    // known id with a bad tag has already thrown. Callers must check for null rather than rely on
    // an exception.
    return null;
  }

}
