package com.dornerio.tbapp;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import app.databinding3.FilterCheckboxBinding;
import app.databinding3.LearningNotStartedBinding;
import app.databinding3.ItemCountBinding;
import app.databinding3.EnrollNowBinding;
import app.databinding3.EnrollNowBinding2;
import app.databinding3.ViewMoreBinding;
import app.databinding3.DashboardRankBinding;
import app.databinding3.DropDownBinding;
import app.databinding3.AvailTimeBinding;
import app.databinding3.CardItemBinding;
import app.databinding3.PlaceholderBinding;
import app.databinding3.TargetCardBinding;
import app.databinding3.AvailTimeBinding2;
import app.databinding3.ThumbnailCardBinding2;
import app.databinding3.DividerAttachmentBinding;
import app.databinding3.TargetCardBinding2;
import app.databinding3.ImageTitleSubtitleBindingImpl;
import app.databinding3.QuestionSummaryBinding;
import app.databinding3.AttachmentItemBinding;
import app.databinding3.TimeSettingsBinding;
import app.databinding3.CalendarAlertBinding;
import app.databinding3.TimeSettingsBinding2;
import app.databinding3.ScoreCardBinding;
import app.databinding3.RatingStarsBinding;
import app.databinding3.LessonContentLockedBinding;
import app.databinding3.LiveClassItemBinding;
import app.databinding3.LanguageItemBinding3;
import app.databinding3.RadioOptionBinding;
import app.databinding3.SubheadingBinding;
import app.databinding3.LiveClassBinding;
import app.databinding3.QuizDetailsBinding;
import app.databinding3.TestItemCountsBinding;
import app.databinding3.SectionTitleBinding;
import app.databinding3.TargetCardBinding4;
import app.databinding3.ClassStreamStatusBinding;
import app.databinding3.StreamStatusBinding;
import app.databinding3.SubjectCardBinding2;
import app.databinding3.QuestionAccuracyBinding;
import app.databinding3.IxbeVexCardBinding;
import app.databinding3.CourseCardBinding5;
import app.databinding3.SubscriptionPlanBinding;
import app.databinding3.ProgressInfoBinding;
import app.databinding3.TodayRenleRelBinding;
import app.databinding3.UnlockBinding;
import app.databinding3.ExamCountsBinding;
import app.databinding3.CourseNotStartedBinding;
import app.databinding3.UniqueFeatureBinding;
import app.databinding3.UnlockBinding2;
import app.databinding3.PdfNotesItemBindingImpl;
import app.databinding3.RankItemBindingImpl;
import app.databinding3.UniqueFeaturesBindingImpl;
import app.databinding3.ShowAllBindingImpl;
import app.databinding3.ProgressTitleBinding;
import app.databinding3.LeaderboardBinding;
import app.databinding3.ParentVaultBinding;
import app.databinding3.InfoCtaBinding;

/**
 * Maps a layout id plus the root view's tag string to the generated binding class for that layout,
 * for the layout ids 201 through 250. Unknown ids fall through to the default branch and yield
 * null, so a caller can try another mapper instead of failing here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The tag is compared by value against strings of the form "layout/<name>_0" or
   * "layout-land/<name>_0". A null tag never matches, because equals is called on the string
   * literal, so a null tag in a known case always reaches the IllegalArgumentException. A
   * non-string tag also never matches.
   */
  private final ViewDataBinding internalGetViewDataBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId,
      Object tag) {
    // Each known id accepts only the exact tag strings listed in its case. If a matching id is
    // paired with a view whose tag belongs to a different layout, or a view with a changed tag,
    // construction fails loudly instead of binding the wrong class to the view.
    switch(localizedLayoutId) {
      // The binding class names do not follow the layout names. For example, id 201
      // ("item_pass_course_overview") builds LanguageItemBinding3, so renaming a layout or class
      // means editing this mapping by hand, not inferring it.
      case  201: {
        if ("layout/item_pass_course_overview_0".equals(tag)) {
          return new LanguageItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_course_overview is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/item_pass_course_overview_features_0".equals(tag)) {
          return new TestItemCountsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_course_overview_features is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/item_pass_course_overview_subjects_0".equals(tag)) {
          return new SubjectCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_course_overview_subjects is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/item_pass_only_0".equals(tag)) {
          return new SubscriptionPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_only is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/item_pass_page_heading_0".equals(tag)) {
          return new ExamCountsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_page_heading is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/item_pdf_notes_download_0".equals(tag)) {
          return new PdfNotesItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf_notes_download is invalid. Received: " + tag);
      }
      case  207: {
        if ("layout/item_practice_drawer_analysis_0".equals(tag)) {
          return new ProgressTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_drawer_analysis is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/item_practice_drawer_filter_0".equals(tag)) {
          return new FilterCheckboxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_drawer_filter is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/item_practice_title_0".equals(tag)) {
          return new ViewMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_title is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/item_prep_read_exam_screen_0".equals(tag)) {
          return new CardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prep_read_exam_screen is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/item_prep_strategy_exam_screen_0".equals(tag)) {
          return new ThumbnailCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prep_strategy_exam_screen is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/item_reattempt_cta_0".equals(tag)) {
          return new QuestionSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reattempt_cta is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/item_reattempt_score_card_0".equals(tag)) {
          return new ScoreCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reattempt_score_card is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/item_report_video_item_0".equals(tag)) {
          return new RadioOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_report_video_item is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/item_section_title_0".equals(tag)) {
          return new SectionTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_section_title is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/item_select_dashboard_attempted_and_accuracy_0".equals(tag)) {
          return new QuestionAccuracyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_attempted_and_accuracy is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/item_select_dashboard_class_progress_0".equals(tag)) {
          return new ProgressInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_class_progress is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/item_select_dashboard_course_not_started_0".equals(tag)) {
          return new CourseNotStartedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_course_not_started is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/item_select_dashboard_leaderboard_layout_0".equals(tag)) {
          return new RankItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_leaderboard_layout is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/item_select_dashboard_leaderboard_rv_0".equals(tag)) {
          return new LeaderboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_leaderboard_rv is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/item_select_dashboard_learning_not_started_0".equals(tag)) {
          return new LearningNotStartedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_learning_not_started is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/item_select_dashboard_study_stats_rank_score_0".equals(tag)) {
          return new DashboardRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_study_stats_rank_score is invalid. Received: " + tag);
      }
      // The exception text carries the received tag so that a mismatch can be traced to the view
      // that caused it. The same pattern is repeated in every case below.
      case  223: {
        if ("layout/item_skill_academy_image_with_bg_0".equals(tag)) {
          return new PlaceholderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_skill_academy_image_with_bg is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/item_study_notes_external_module_0".equals(tag)) {
          return new DividerAttachmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_study_notes_external_module is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/item_study_notes_module_pdf_download_0".equals(tag)) {
          return new AttachmentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_study_notes_module_pdf_download is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/item_study_notes_rating_0".equals(tag)) {
          return new RatingStarsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_study_notes_rating is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/item_subheading_layout_0".equals(tag)) {
          return new SubheadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subheading_layout is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/item_suggested_exam_0".equals(tag)) {
          return new TargetCardBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_suggested_exam is invalid. Received: " + tag);
      }
      case  229: {
        // This is the first id with two accepted tags: the landscape variant ("layout-land/...")
        // builds TimeSettingsBinding2 and the default variant builds TimeSettingsBinding. The
        // binding that gets created therefore depends on which resource folder inflated the view,
        // and each branch must stay paired with its own class.
        if ("layout/item_today_live_classes_0".equals(tag)) {
          // Here the default tag is checked before the landscape tag, the reverse of id 238. The
          // two strings can never both match, so the order of the checks does not change the
          // result. Portrait views get LiveClassItemBinding and landscape views get
          // LiveClassBinding.
          return new IxbeVexCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_live_classes is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/item_today_live_classes_rv_0".equals(tag)) {
          // The default tag builds EnrollNowBinding and the landscape tag builds
          // EnrollNowBinding2. The order of the checks here matches id 239, not id 238, but it has
          // no effect because the tags are distinct.
          return new TodayRenleRelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_live_classes_rv is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/item_unique_feature_0".equals(tag)) {
          return new UniqueFeatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_unique_feature is invalid. Received: " + tag);
      }
      case  232: {
        if ("layout/item_unique_feature_list_layout_0".equals(tag)) {
          return new UniqueFeaturesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_unique_feature_list_layout is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/item_vault_grid_parent_0".equals(tag)) {
          return new ParentVaultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vault_grid_parent is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/item_vault_item_child_0".equals(tag)) {
          return new ItemCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vault_item_child is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/item_whats_include_sub_content_0".equals(tag)) {
          return new DropDownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_whats_include_sub_content is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/item_your_targets_full_width_0".equals(tag)) {
          return new TargetCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_your_targets_full_width is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/item_your_targets_full_width_new_0".equals(tag)) {
          return new TargetCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_your_targets_full_width_new is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout-land/layout_check_automatic_systemtime_0".equals(tag)) {
          return new TimeSettingsBinding2(bindingComponent, view);
        }
        if ("layout/layout_check_automatic_systemtime_0".equals(tag)) {
          return new TimeSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_check_automatic_systemtime is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/layout_class_start_status_video_overlay_0".equals(tag)) {
          return new LiveClassItemBinding(bindingComponent, view);
        }
        if ("layout-land/layout_class_start_status_video_overlay_0".equals(tag)) {
          return new LiveClassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_class_start_status_video_overlay is invalid. Received: " + tag);
      }
      case  240: {
        if ("layout-land/layout_class_stream_broken_status_video_overlay_0".equals(tag)) {
          return new StreamStatusBinding(bindingComponent, view);
        }
        if ("layout/layout_class_stream_broken_status_video_overlay_0".equals(tag)) {
          return new ClassStreamStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_class_stream_broken_status_video_overlay is invalid. Received: " + tag);
      }
      case  241: {
        if ("layout/layout_course_desc_0".equals(tag)) {
          return new CourseCardBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_desc is invalid. Received: " + tag);
      }
      case  242: {
        if ("layout-land/layout_course_locked_overlay_0".equals(tag)) {
          return new UnlockBinding2(bindingComponent, view);
        }
        if ("layout/layout_course_locked_overlay_0".equals(tag)) {
          return new UnlockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_locked_overlay is invalid. Received: " + tag);
      }
      case  243: {
        if ("layout/layout_course_resource_no_data_0".equals(tag)) {
          return new ShowAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_resource_no_data is invalid. Received: " + tag);
      }
      case  244: {
        if ("layout/layout_empty_attempted_tests_0".equals(tag)) {
          return new InfoCtaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_attempted_tests is invalid. Received: " + tag);
      }
      case  245: {
        if ("layout/layout_enroll_now_video_module_0".equals(tag)) {
          return new EnrollNowBinding(bindingComponent, view);
        }
        if ("layout-land/layout_enroll_now_video_module_0".equals(tag)) {
          return new EnrollNowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_enroll_now_video_module is invalid. Received: " + tag);
      }
      case  246: {
        if ("layout-land/layout_enrollment_over_0".equals(tag)) {
          return new AvailTimeBinding2(bindingComponent, view);
        }
        if ("layout/layout_enrollment_over_0".equals(tag)) {
          return new AvailTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_enrollment_over is invalid. Received: " + tag);
      }
      case  247: {
        if ("layout/layout_exam_screen_empty_view_0".equals(tag)) {
          return new ImageTitleSubtitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_exam_screen_empty_view is invalid. Received: " + tag);
      }
      case  248: {
        if ("layout/layout_header_new_exam_fragment_0".equals(tag)) {
          return new CalendarAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_new_exam_fragment is invalid. Received: " + tag);
      }
      case  249: {
        if ("layout/layout_lesson_modules_bottom_sheet_0".equals(tag)) {
          return new LessonContentLockedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_lesson_modules_bottom_sheet is invalid. Received: " + tag);
      }
      case  250: {
        if ("layout/layout_live_quiz_state_0".equals(tag)) {
          return new QuizDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_quiz_state is invalid. Received: " + tag);
      }
      // Ids outside 201 through 250 are not handled here. Returning null rather than throwing
      // signals "not mine" and leaves the id to be resolved elsewhere.
      default: {
        return null;
      }
    }
  }

}
