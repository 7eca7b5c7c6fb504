package com.dornerio.tbapp;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Extends the data binding library's mapper class, so it is looked up through that library's
 * contract rather than called directly. Everything shown here is static, so one copy is shared by
 * every instance of the mapper.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The 375 is only a starting capacity for the sparse array. It does not limit how many entries
   * can be stored, because the array grows when more keys are added.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(375);

  /** Ties each layout tag, as written in the layout file, to its layout resource id. */
  private static class LayoutIdLookup {
    /**
     * 392 is the initial capacity, not a size limit. With the default load factor of 0.75, HashMap
     * rounds the table up to 512 buckets, which gives a resize threshold of 512 * 0.75 = 384
     * entries. Adding keys beyond that forces one rehash during class initialization. It changes
     * no lookup results.
     */
    static final HashMap<String, Integer> layoutNameToIdMap = new HashMap<String, Integer>(392);

    static {
      // Single-folder layouts are registered with one put each. Calling put again with an existing
      // key replaces the earlier value without any error. Because of that, a copy-paste duplicate
      // here would go unnoticed.
      layoutNameToIdMap.put("layout/active_user_pass_layout_0", R.layout.active_user_pass_layout);
      layoutNameToIdMap.put("layout/activity_course_resource_0", R.layout.activity_course_resource);
      layoutNameToIdMap.put("layout/activity_course_screen_0", R.layout.activity_course_screen);
      layoutNameToIdMap.put("layout/activity_course_search_0", R.layout.activity_course_search);
      layoutNameToIdMap.put("layout/activity_discuss_0", R.layout.activity_discuss);
      layoutNameToIdMap.put("layout/activity_new_dashboard_0", R.layout.activity_new_dashboard);
      layoutNameToIdMap.put("layout/activity_pdf_viewer_0", R.layout.activity_pdf_viewer);
      layoutNameToIdMap.put("layout/activity_player_0", R.layout.activity_player);
      layoutNameToIdMap.put("layout/activity_previous_year_paper_pdf_0", R.layout.activity_previous_year_paper_pdf);
      layoutNameToIdMap.put("layout/activity_saved_videos_0", R.layout.activity_saved_videos);
      layoutNameToIdMap.put("layout/activity_test_catetegories_0", R.layout.activity_test_catetegories);
      layoutNameToIdMap.put("layout/activity_theme_0", R.layout.activity_theme);
      layoutNameToIdMap.put("layout/activity_video_0", R.layout.activity_video);
      layoutNameToIdMap.put("layout/activity_zoom_notes_0", R.layout.activity_zoom_notes);
      layoutNameToIdMap.put("layout/all_courses_coupon_item_0", R.layout.all_courses_coupon_item);
      layoutNameToIdMap.put("layout/all_courses_course_pass_item_0", R.layout.all_courses_course_pass_item);
      layoutNameToIdMap.put("layout/all_courses_fragment_0", R.layout.all_courses_fragment);
      layoutNameToIdMap.put("layout/announcements_card_item_0", R.layout.announcements_card_item);
      layoutNameToIdMap.put("layout/banner_card_item_0", R.layout.banner_card_item);
      layoutNameToIdMap.put("layout/card_video_horizontal_0", R.layout.card_video_horizontal);
      layoutNameToIdMap.put("layout/card_video_vertical_0", R.layout.card_video_vertical);
      layoutNameToIdMap.put("layout/change_language_fragment_0", R.layout.change_language_fragment);
      layoutNameToIdMap.put("layout/change_language_item_0", R.layout.change_language_item);
      layoutNameToIdMap.put("layout/class_rating_item_0", R.layout.class_rating_item);
      layoutNameToIdMap.put("layout/compose_viewholder_layout_0", R.layout.compose_viewholder_layout);
      layoutNameToIdMap.put("layout/content_exam_new_fragment_0", R.layout.content_exam_new_fragment);
      layoutNameToIdMap.put("layout/content_theme_0", R.layout.content_theme);
      layoutNameToIdMap.put("layout/course_announcements_0", R.layout.course_announcements);
      layoutNameToIdMap.put("layout/course_category_fragment_0", R.layout.course_category_fragment);
      layoutNameToIdMap.put("layout/course_category_pass_header_item_0", R.layout.course_category_pass_header_item);
      layoutNameToIdMap.put("layout/course_dashboard_schedule_item_0", R.layout.course_dashboard_schedule_item);
      layoutNameToIdMap.put("layout/course_exam_list_rv_adapter_0", R.layout.course_exam_list_rv_adapter);
      layoutNameToIdMap.put("layout/course_live_chat_notes_bottomsheet_dialog_fragment_0", R.layout.course_live_chat_notes_bottomsheet_dialog_fragment);
      layoutNameToIdMap.put("layout/course_name_item_0", R.layout.course_name_item);
      layoutNameToIdMap.put("layout/course_practice_activity_0", R.layout.course_practice_activity);
      layoutNameToIdMap.put("layout/course_practice_analysis_fragment_0", R.layout.course_practice_analysis_fragment);
      layoutNameToIdMap.put("layout/course_practice_analysis_item_header_0", R.layout.course_practice_analysis_item_header);
      layoutNameToIdMap.put("layout/course_practice_analysis_item_question_stats_0", R.layout.course_practice_analysis_item_question_stats);
      layoutNameToIdMap.put("layout/course_practice_analysis_item_questions_grid_0", R.layout.course_practice_analysis_item_questions_grid);
      layoutNameToIdMap.put("layout/course_practice_analysis_item_your_answers_0", R.layout.course_practice_analysis_item_your_answers);
      layoutNameToIdMap.put("layout/course_practice_drawer_fragment_0", R.layout.course_practice_drawer_fragment);
      layoutNameToIdMap.put("layout/course_practice_drawer_question_item_0", R.layout.course_practice_drawer_question_item);
      layoutNameToIdMap.put("layout/course_practice_fragment_0", R.layout.course_practice_fragment);
      layoutNameToIdMap.put("layout/course_practice_language_bottom_sheet_0", R.layout.course_practice_language_bottom_sheet);
      layoutNameToIdMap.put("layout/course_practice_language_list_0", R.layout.course_practice_language_list);
      layoutNameToIdMap.put("layout/course_practice_question_fragment_0", R.layout.course_practice_question_fragment);
      layoutNameToIdMap.put("layout/course_progress_item_0", R.layout.course_progress_item);
      layoutNameToIdMap.put("layout/course_screen_animation_fragment_0", R.layout.course_screen_animation_fragment);
      layoutNameToIdMap.put("layout/course_subject_tag_0", R.layout.course_subject_tag);
      // This layout exists in both the default folder and the landscape folder. Both tags must map
      // to the same id, because R has only one id per layout name. Reading the field once into a
      // local and using it for both puts keeps the two entries identical.
      int course_video_activity = R.layout.course_video_activity;
      layoutNameToIdMap.put("layout/course_video_activity_0", course_video_activity);
      // The "layout-land/" key covers the tag written into the landscape variant of this file.
      // Without it, a view inflated in landscape would carry a tag that is missing from the map.
      layoutNameToIdMap.put("layout-land/course_video_activity_0", course_video_activity);
      // This is the same default-plus-landscape pairing as course_video_activity. One local id is
      // shared by both keys.
      int course_video_fragment = R.layout.course_video_fragment;
      layoutNameToIdMap.put("layout/course_video_fragment_0", course_video_fragment);
      // This landscape key points to the same id as the default key just above it.
      layoutNameToIdMap.put("layout-land/course_video_fragment_0", course_video_fragment);
      layoutNameToIdMap.put("layout/courses_fragment_0", R.layout.courses_fragment);
      layoutNameToIdMap.put("layout/courses_subtitle_item_0", R.layout.courses_subtitle_item);
      layoutNameToIdMap.put("layout/courses_title_item_0", R.layout.courses_title_item);
      layoutNameToIdMap.put("layout/courses_view_more_item_0", R.layout.courses_view_more_item);
      layoutNameToIdMap.put("layout/custom_students_imgs_layout_0", R.layout.custom_students_imgs_layout);
      layoutNameToIdMap.put("layout/dashboard_content_0", R.layout.dashboard_content);
      layoutNameToIdMap.put("layout/dashboard_drawer_0", R.layout.dashboard_drawer);
      layoutNameToIdMap.put("layout/dashboard_item_new_your_targets_0", R.layout.dashboard_item_new_your_targets);
      layoutNameToIdMap.put("layout/dashboard_item_your_targets_0", R.layout.dashboard_item_your_targets);
      layoutNameToIdMap.put("layout/dashboard_targets_item_target_0", R.layout.dashboard_targets_item_target);
      layoutNameToIdMap.put("layout/description_item_0", R.layout.description_item);
      layoutNameToIdMap.put("layout/dialog_coupon_code_0", R.layout.dialog_coupon_code);
      layoutNameToIdMap.put("layout/dialog_dont_skip_order_0", R.layout.dialog_dont_skip_order);
      layoutNameToIdMap.put("layout/dialog_entity_questions_left_0", R.layout.dialog_entity_questions_left);
      layoutNameToIdMap.put("layout/dialog_inapp_update_0", R.layout.dialog_inapp_update);
      layoutNameToIdMap.put("layout/dialog_lesson_entities_skipped_0", R.layout.dialog_lesson_entities_skipped);
      layoutNameToIdMap.put("layout/dialog_lesson_entities_skipped_for_masterclass_0", R.layout.dialog_lesson_entities_skipped_for_masterclass);
      layoutNameToIdMap.put("layout/dialog_next_activity_0", R.layout.dialog_next_activity);
      layoutNameToIdMap.put("layout/dialog_remove_target_0", R.layout.dialog_remove_target);
      layoutNameToIdMap.put("layout/dialog_share_live_test_0", R.layout.dialog_share_live_test);
      layoutNameToIdMap.put("layout/dialog_test_series_details_0", R.layout.dialog_test_series_details);
      layoutNameToIdMap.put("layout/dialog_video_rating_0", R.layout.dialog_video_rating);
      layoutNameToIdMap.put("layout/discuss_fragment_0", R.layout.discuss_fragment);
      layoutNameToIdMap.put("layout/download_course_item_0", R.layout.download_course_item);
      layoutNameToIdMap.put("layout/download_list_fragment_0", R.layout.download_list_fragment);
      layoutNameToIdMap.put("layout/downloads_fragment_0", R.layout.downloads_fragment);
      layoutNameToIdMap.put("layout/exam_activity_0", R.layout.exam_activity);
      layoutNameToIdMap.put("layout/exam_attempted_test_series_0", R.layout.exam_attempted_test_series);
      // The "_2" in this name belongs to the layout file name itself, and "_0" is then added as
      // the tag suffix. Both parts have to match the tag exactly as written.
      layoutNameToIdMap.put("layout/exam_attempted_test_series_2_0", R.layout.exam_attempted_test_series_2);
      layoutNameToIdMap.put("layout/exam_courses_fragment_0", R.layout.exam_courses_fragment);
      layoutNameToIdMap.put("layout/exam_fragment_0", R.layout.exam_fragment);
      layoutNameToIdMap.put("layout/exam_item_practice_chapter_0", R.layout.exam_item_practice_chapter);
      layoutNameToIdMap.put("layout/exam_item_test_series_0", R.layout.exam_item_test_series);
      // The suffix rule is the same as for exam_attempted_test_series_2: the file name ends in
      // "_2", and the tag adds "_0" after it.
      layoutNameToIdMap.put("layout/exam_item_test_series_2_0", R.layout.exam_item_test_series_2);
      layoutNameToIdMap.put("layout/exam_new_fragment_0", R.layout.exam_new_fragment);
      layoutNameToIdMap.put("layout/exam_pass_title_item_0", R.layout.exam_pass_title_item);
      layoutNameToIdMap.put("layout/exam_pass_video_test_item_0", R.layout.exam_pass_video_test_item);
      layoutNameToIdMap.put("layout/exam_preparation_activity_0", R.layout.exam_preparation_activity);
      layoutNameToIdMap.put("layout/exam_quick_access_0", R.layout.exam_quick_access);
      layoutNameToIdMap.put("layout/exam_quick_bar_access_item_0", R.layout.exam_quick_bar_access_item);
      layoutNameToIdMap.put("layout/exam_screen_activity_0", R.layout.exam_screen_activity);
      layoutNameToIdMap.put("layout/exam_video_category_item_0", R.layout.exam_video_category_item);
      layoutNameToIdMap.put("layout/exam_videos_list_fragment_0", R.layout.exam_videos_list_fragment);
      layoutNameToIdMap.put("layout/explore_exams_fragment_0", R.layout.explore_exams_fragment);
      layoutNameToIdMap.put("layout/fragment_about_the_course_0", R.layout.fragment_about_the_course);
      layoutNameToIdMap.put("layout/fragment_all_video_0", R.layout.fragment_all_video);
      layoutNameToIdMap.put("layout/fragment_attempted_tests_0", R.layout.fragment_attempted_tests);
      layoutNameToIdMap.put("layout/fragment_blog_category_0", R.layout.fragment_blog_category);
      layoutNameToIdMap.put("layout/fragment_blog_category_articles_0", R.layout.fragment_blog_category_articles);
      layoutNameToIdMap.put("layout/fragment_blog_common_0", R.layout.fragment_blog_common);
      layoutNameToIdMap.put("layout/fragment_blog_exams_0", R.layout.fragment_blog_exams);
      layoutNameToIdMap.put("layout/fragment_blog_search_0", R.layout.fragment_blog_search);
      layoutNameToIdMap.put("layout/fragment_blog_study_notes_0", R.layout.fragment_blog_study_notes);
      layoutNameToIdMap.put("layout/fragment_course_overview_0", R.layout.fragment_course_overview);
      layoutNameToIdMap.put("layout/fragment_course_resource_0", R.layout.fragment_course_resource);
      layoutNameToIdMap.put("layout/fragment_course_resource_common_0", R.layout.fragment_course_resource_common);
      layoutNameToIdMap.put("layout/fragment_course_search_0", R.layout.fragment_course_search);
      layoutNameToIdMap.put("layout/fragment_course_search_section_0", R.layout.fragment_course_search_section);
      layoutNameToIdMap.put("layout/fragment_daily_plan_0", R.layout.fragment_daily_plan);
      layoutNameToIdMap.put("layout/fragment_earnings_0", R.layout.fragment_earnings);
      layoutNameToIdMap.put("layout/fragment_enroll_new_test_series_0", R.layout.fragment_enroll_new_test_series);
      layoutNameToIdMap.put("layout/fragment_enroll_test_targets_0", R.layout.fragment_enroll_test_targets);
      layoutNameToIdMap.put("layout/fragment_enrolled_tests_0", R.layout.fragment_enrolled_tests);
      layoutNameToIdMap.put("layout/fragment_explore_test_series_0", R.layout.fragment_explore_test_series);
      layoutNameToIdMap.put("layout/fragment_live_classes_exam_0", R.layout.fragment_live_classes_exam);
      layoutNameToIdMap.put("layout/fragment_live_test_0", R.layout.fragment_live_test);
      layoutNameToIdMap.put("layout/fragment_new_vault_0", R.layout.fragment_new_vault);
      layoutNameToIdMap.put("layout/fragment_practice_attempt_dialog_0", R.layout.fragment_practice_attempt_dialog);
      layoutNameToIdMap.put("layout/fragment_practice_reattempt_dialog_0", R.layout.fragment_practice_reattempt_dialog);
      layoutNameToIdMap.put("layout/fragment_preparation_exam_0", R.layout.fragment_preparation_exam);
      layoutNameToIdMap.put("layout/fragment_previous_year_paper_loading_0", R.layout.fragment_previous_year_paper_loading);
      // Use the file name exactly as it stands, including the single-letter segments, because the
      // key has to match the tag character for character.
      layoutNameToIdMap.put("layout/fragment_previousyear_paper_p_d_f_0", R.layout.fragment_previousyear_paper_p_d_f);
      layoutNameToIdMap.put("layout/fragment_purchased_course_select_dashboard_0", R.layout.fragment_purchased_course_select_dashboard);
      layoutNameToIdMap.put("layout/fragment_purchased_course_study_plan_0", R.layout.fragment_purchased_course_study_plan);
      layoutNameToIdMap.put("layout/fragment_purchased_course_timetable_view_0", R.layout.fragment_purchased_course_timetable_view);
      layoutNameToIdMap.put("layout/fragment_reattempt_practice_0", R.layout.fragment_reattempt_practice);
      layoutNameToIdMap.put("layout/fragment_registration_not_possible_0", R.layout.fragment_registration_not_possible);
      layoutNameToIdMap.put("layout/fragment_saved_articles_0", R.layout.fragment_saved_articles);
      layoutNameToIdMap.put("layout/fragment_saved_articles_filter_0", R.layout.fragment_saved_articles_filter);
      layoutNameToIdMap.put("layout/fragment_saved_video_list_0", R.layout.fragment_saved_video_list);
      layoutNameToIdMap.put("layout/fragment_saved_video_subjects_0", R.layout.fragment_saved_video_subjects);
      layoutNameToIdMap.put("layout/fragment_specific_category_tests_0", R.layout.fragment_specific_category_tests);
      layoutNameToIdMap.put("layout/fragment_subjectwise_0", R.layout.fragment_subjectwise);
      layoutNameToIdMap.put("layout/fragment_suggested_tests_0", R.layout.fragment_suggested_tests);
      layoutNameToIdMap.put("layout/fragment_tests_by_category_0", R.layout.fragment_tests_by_category);
      layoutNameToIdMap.put("layout/fragment_unenrolled_course_0", R.layout.fragment_unenrolled_course);
      layoutNameToIdMap.put("layout/fragment_unenrolled_test_series_0", R.layout.fragment_unenrolled_test_series);
      layoutNameToIdMap.put("layout/fragment_video_select_from_study_tab_0", R.layout.fragment_video_select_from_study_tab);
      layoutNameToIdMap.put("layout/free_course_content_item_0", R.layout.free_course_content_item);
      layoutNameToIdMap.put("layout/free_course_feature_item_0", R.layout.free_course_feature_item);
      layoutNameToIdMap.put("layout/get_testbook_pass_bottom_sheet_0", R.layout.get_testbook_pass_bottom_sheet);
      layoutNameToIdMap.put("layout/hint_dialog_0", R.layout.hint_dialog);
      layoutNameToIdMap.put("layout/include_batch_full_strip_0", R.layout.include_batch_full_strip);
      layoutNameToIdMap.put("layout/include_buy_pass_hat_item_0", R.layout.include_buy_pass_hat_item);
      layoutNameToIdMap.put("layout/include_course_pass_card_0", R.layout.include_course_pass_card);
      layoutNameToIdMap.put("layout/include_course_pass_offer_timer_layout_0", R.layout.include_course_pass_offer_timer_layout);
      layoutNameToIdMap.put("layout/include_course_pass_strip_0", R.layout.include_course_pass_strip);
      layoutNameToIdMap.put("layout/include_course_video_next_activity_bottomsheet_fragment_0", R.layout.include_course_video_next_activity_bottomsheet_fragment);
      layoutNameToIdMap.put("layout/include_enrollment_layout_0", R.layout.include_enrollment_layout);
      layoutNameToIdMap.put("layout/include_i_have_a_coupon_item_0", R.layout.include_i_have_a_coupon_item);
      layoutNameToIdMap.put("layout/include_item_next_activity_0", R.layout.include_item_next_activity);
      layoutNameToIdMap.put("layout/include_item_select_dashboard_graph_view_0", R.layout.include_item_select_dashboard_graph_view);
      layoutNameToIdMap.put("layout/include_item_timetable_go_to_class_0", R.layout.include_item_timetable_go_to_class);
      layoutNameToIdMap.put("layout/include_live_chat_notes_0", R.layout.include_live_chat_notes);
      layoutNameToIdMap.put("layout/include_next_activity_schedule_0", R.layout.include_next_activity_schedule);
      layoutNameToIdMap.put("layout/include_no_live_class_layout_0", R.layout.include_no_live_class_layout);
      layoutNameToIdMap.put("layout/include_pass_buy_layout_0", R.layout.include_pass_buy_layout);
      layoutNameToIdMap.put("layout/include_practice_mini_analysis_with_next_button_0", R.layout.include_practice_mini_analysis_with_next_button);
      layoutNameToIdMap.put("layout/include_purchased_course_empty_announcement_0", R.layout.include_purchased_course_empty_announcement);
      layoutNameToIdMap.put("layout/include_purchased_course_empty_downloads_0", R.layout.include_purchased_course_empty_downloads);
      layoutNameToIdMap.put("layout/include_purchased_course_unenrolled_empty_0", R.layout.include_purchased_course_unenrolled_empty);
      layoutNameToIdMap.put("layout/include_purchased_test_series_unenrolled_empty_0", R.layout.include_purchased_test_series_unenrolled_empty);
      layoutNameToIdMap.put("layout/include_test_pass_card_0", R.layout.include_test_pass_card);
      layoutNameToIdMap.put("layout/include_test_pass_i_have_a_coupon_item_0", R.layout.include_test_pass_i_have_a_coupon_item);
      // The double underscore is part of the resource name. The key has to keep it, or the lookup
      // will miss.
      layoutNameToIdMap.put("layout/include_toolbar__new_exam_0", R.layout.include_toolbar__new_exam);
      layoutNameToIdMap.put("layout/include_video_screen_action_0", R.layout.include_video_screen_action);
      layoutNameToIdMap.put("layout/include_view_all_layout_0", R.layout.include_view_all_layout);
      layoutNameToIdMap.put("layout/item_buy_tb_pass_widget_0", R.layout.item_buy_tb_pass_widget);
      layoutNameToIdMap.put("layout/item_change_pdf_language_0", R.layout.item_change_pdf_language);
      layoutNameToIdMap.put("layout/item_choose_language_pdf_0", R.layout.item_choose_language_pdf);
      layoutNameToIdMap.put("layout/item_combined_practice_0", R.layout.item_combined_practice);
      layoutNameToIdMap.put("layout/item_continue_where_left_0", R.layout.item_continue_where_left);
      layoutNameToIdMap.put("layout/item_course_exam_list_0", R.layout.item_course_exam_list);
      layoutNameToIdMap.put("layout/item_course_exam_list_rv_activity_0", R.layout.item_course_exam_list_rv_activity);
      layoutNameToIdMap.put("layout/item_course_product_pitch_card_0", R.layout.item_course_product_pitch_card);
      layoutNameToIdMap.put("layout/item_course_product_pitch_layout_0", R.layout.item_course_product_pitch_layout);
      layoutNameToIdMap.put("layout/item_course_what_will_you_get_0", R.layout.item_course_what_will_you_get);
      layoutNameToIdMap.put("layout/item_courses_what_will_you_get_0", R.layout.item_courses_what_will_you_get);
      layoutNameToIdMap.put("layout/item_dashboard_popular_course_0", R.layout.item_dashboard_popular_course);
      layoutNameToIdMap.put("layout/item_enroll_new_test_series_title_0", R.layout.item_enroll_new_test_series_title);
      layoutNameToIdMap.put("layout/item_enroll_targerts_0", R.layout.item_enroll_targerts);
      layoutNameToIdMap.put("layout/item_enrolled_courses_exam_screen_0", R.layout.item_enrolled_courses_exam_screen);
      layoutNameToIdMap.put("layout/item_enrolled_exams_0", R.layout.item_enrolled_exams);
      layoutNameToIdMap.put("layout/item_enrolled_exams_title_0", R.layout.item_enrolled_exams_title);
      layoutNameToIdMap.put("layout/item_exam_category_0", R.layout.item_exam_category);
      layoutNameToIdMap.put("layout/item_exams_category_rv_0", R.layout.item_exams_category_rv);
      layoutNameToIdMap.put("layout/item_exams_covered_list_0", R.layout.item_exams_covered_list);
      layoutNameToIdMap.put("layout/item_filter_card_0", R.layout.item_filter_card);
      layoutNameToIdMap.put("layout/item_filter_group_0", R.layout.item_filter_group);
      layoutNameToIdMap.put("layout/item_filter_title_0", R.layout.item_filter_title);
      layoutNameToIdMap.put("layout/item_grid_header_exam_screen_0", R.layout.item_grid_header_exam_screen);
      layoutNameToIdMap.put("layout/item_img_title_view_all_0", R.layout.item_img_title_view_all);
      layoutNameToIdMap.put("layout/item_live_test_card_0", R.layout.item_live_test_card);
      layoutNameToIdMap.put("layout/item_live_test_list_layout_0", R.layout.item_live_test_list_layout);
      layoutNameToIdMap.put("layout/item_live_test_section_heading_0", R.layout.item_live_test_section_heading);
      layoutNameToIdMap.put("layout/item_mock_tests_what_will_you_get_0", R.layout.item_mock_tests_what_will_you_get);
      layoutNameToIdMap.put("layout/item_month_view_0", R.layout.item_month_view);
      layoutNameToIdMap.put("layout/item_notification_0", R.layout.item_notification);
      layoutNameToIdMap.put("layout/item_our_happy_students_0", R.layout.item_our_happy_students);
      layoutNameToIdMap.put("layout/item_pass_course_overview_0", R.layout.item_pass_course_overview);
      layoutNameToIdMap.put("layout/item_pass_course_overview_features_0", R.layout.item_pass_course_overview_features);
      layoutNameToIdMap.put("layout/item_pass_course_overview_subjects_0", R.layout.item_pass_course_overview_subjects);
      layoutNameToIdMap.put("layout/item_pass_only_0", R.layout.item_pass_only);
      layoutNameToIdMap.put("layout/item_pass_page_heading_0", R.layout.item_pass_page_heading);
      layoutNameToIdMap.put("layout/item_pdf_notes_download_0", R.layout.item_pdf_notes_download);
      layoutNameToIdMap.put("layout/item_practice_drawer_analysis_0", R.layout.item_practice_drawer_analysis);
      layoutNameToIdMap.put("layout/item_practice_drawer_filter_0", R.layout.item_practice_drawer_filter);
      layoutNameToIdMap.put("layout/item_practice_title_0", R.layout.item_practice_title);
      layoutNameToIdMap.put("layout/item_prep_read_exam_screen_0", R.layout.item_prep_read_exam_screen);
      layoutNameToIdMap.put("layout/item_prep_strategy_exam_screen_0", R.layout.item_prep_strategy_exam_screen);
      layoutNameToIdMap.put("layout/item_reattempt_cta_0", R.layout.item_reattempt_cta);
      layoutNameToIdMap.put("layout/item_reattempt_score_card_0", R.layout.item_reattempt_score_card);
      layoutNameToIdMap.put("layout/item_report_video_item_0", R.layout.item_report_video_item);
      layoutNameToIdMap.put("layout/item_section_title_0", R.layout.item_section_title);
      layoutNameToIdMap.put("layout/item_select_dashboard_attempted_and_accuracy_0", R.layout.item_select_dashboard_attempted_and_accuracy);
      layoutNameToIdMap.put("layout/item_select_dashboard_class_progress_0", R.layout.item_select_dashboard_class_progress);
      layoutNameToIdMap.put("layout/item_select_dashboard_course_not_started_0", R.layout.item_select_dashboard_course_not_started);
      layoutNameToIdMap.put("layout/item_select_dashboard_leaderboard_layout_0", R.layout.item_select_dashboard_leaderboard_layout);
      layoutNameToIdMap.put("layout/item_select_dashboard_leaderboard_rv_0", R.layout.item_select_dashboard_leaderboard_rv);
      layoutNameToIdMap.put("layout/item_select_dashboard_learning_not_started_0", R.layout.item_select_dashboard_learning_not_started);
      layoutNameToIdMap.put("layout/item_select_dashboard_study_stats_rank_score_0", R.layout.item_select_dashboard_study_stats_rank_score);
      layoutNameToIdMap.put("layout/item_skill_academy_image_with_bg_0", R.layout.item_skill_academy_image_with_bg);
      layoutNameToIdMap.put("layout/item_study_notes_external_module_0", R.layout.item_study_notes_external_module);
      layoutNameToIdMap.put("layout/item_study_notes_module_pdf_download_0", R.layout.item_study_notes_module_pdf_download);
      layoutNameToIdMap.put("layout/item_study_notes_rating_0", R.layout.item_study_notes_rating);
      layoutNameToIdMap.put("layout/item_subheading_layout_0", R.layout.item_subheading_layout);
      layoutNameToIdMap.put("layout/item_suggested_exam_0", R.layout.item_suggested_exam);
      layoutNameToIdMap.put("layout/item_today_live_classes_0", R.layout.item_today_live_classes);
      layoutNameToIdMap.put("layout/item_today_live_classes_rv_0", R.layout.item_today_live_classes_rv);
      layoutNameToIdMap.put("layout/item_unique_feature_0", R.layout.item_unique_feature);
      layoutNameToIdMap.put("layout/item_unique_feature_list_layout_0", R.layout.item_unique_feature_list_layout);
      layoutNameToIdMap.put("layout/item_vault_grid_parent_0", R.layout.item_vault_grid_parent);
      layoutNameToIdMap.put("layout/item_vault_item_child_0", R.layout.item_vault_item_child);
      layoutNameToIdMap.put("layout/item_whats_include_sub_content_0", R.layout.item_whats_include_sub_content);
      layoutNameToIdMap.put("layout/item_your_targets_full_width_0", R.layout.item_your_targets_full_width);
      layoutNameToIdMap.put("layout/item_your_targets_full_width_new_0", R.layout.item_your_targets_full_width_new);
      // This pairing is inserted landscape first. The order does not matter, because the two keys
      // are different strings and neither put overwrites the other.
      int layout_check_automatic_systemtime = R.layout.layout_check_automatic_systemtime;
      layoutNameToIdMap.put("layout-land/layout_check_automatic_systemtime_0", layout_check_automatic_systemtime);
      layoutNameToIdMap.put("layout/layout_check_automatic_systemtime_0", layout_check_automatic_systemtime);
      // Both folder variants of this overlay resolve to one shared id.
      int layout_class_start_status_video_overlay = R.layout.layout_class_start_status_video_overlay;
      layoutNameToIdMap.put("layout/layout_class_start_status_video_overlay_0", layout_class_start_status_video_overlay);
      layoutNameToIdMap.put("layout-land/layout_class_start_status_video_overlay_0", layout_class_start_status_video_overlay);
      // This is another landscape/default pair. The order of the two puts does not matter, since
      // the keys differ.
      int layout_class_stream_broken_status_video_overlay = R.layout.layout_class_stream_broken_status_video_overlay;
      layoutNameToIdMap.put("layout-land/layout_class_stream_broken_status_video_overlay_0", layout_class_stream_broken_status_video_overlay);
      layoutNameToIdMap.put("layout/layout_class_stream_broken_status_video_overlay_0", layout_class_stream_broken_status_video_overlay);
      layoutNameToIdMap.put("layout/layout_course_desc_0", R.layout.layout_course_desc);
      // This is the locked overlay in both orientations, sharing one id.
      int layout_course_locked_overlay = R.layout.layout_course_locked_overlay;
      layoutNameToIdMap.put("layout-land/layout_course_locked_overlay_0", layout_course_locked_overlay);
      layoutNameToIdMap.put("layout/layout_course_locked_overlay_0", layout_course_locked_overlay);
      layoutNameToIdMap.put("layout/layout_course_resource_no_data_0", R.layout.layout_course_resource_no_data);
      layoutNameToIdMap.put("layout/layout_empty_attempted_tests_0", R.layout.layout_empty_attempted_tests);
      // The enroll-now module has default and landscape variants that use the same id.
      int layout_enroll_now_video_module = R.layout.layout_enroll_now_video_module;
      layoutNameToIdMap.put("layout/layout_enroll_now_video_module_0", layout_enroll_now_video_module);
      layoutNameToIdMap.put("layout-land/layout_enroll_now_video_module_0", layout_enroll_now_video_module);
      // The enrollment-over layout is registered under both folder tags with one id.
      int layout_enrollment_over = R.layout.layout_enrollment_over;
      layoutNameToIdMap.put("layout-land/layout_enrollment_over_0", layout_enrollment_over);
      layoutNameToIdMap.put("layout/layout_enrollment_over_0", layout_enrollment_over);
      layoutNameToIdMap.put("layout/layout_exam_screen_empty_view_0", R.layout.layout_exam_screen_empty_view);
      layoutNameToIdMap.put("layout/layout_header_new_exam_fragment_0", R.layout.layout_header_new_exam_fragment);
      layoutNameToIdMap.put("layout/layout_lesson_modules_bottom_sheet_0", R.layout.layout_lesson_modules_bottom_sheet);
      layoutNameToIdMap.put("layout/layout_live_quiz_state_0", R.layout.layout_live_quiz_state);
      layoutNameToIdMap.put("layout/layout_live_quiz_text_0", R.layout.layout_live_quiz_text);
      layoutNameToIdMap.put("layout/layout_live_test_text_0", R.layout.layout_live_test_text);
      layoutNameToIdMap.put("layout/layout_masterclass_bottom_sticky_0", R.layout.layout_masterclass_bottom_sticky);
      layoutNameToIdMap.put("layout/layout_masterclass_start_status_video_overlay_0", R.layout.layout_masterclass_start_status_video_overlay);
      layoutNameToIdMap.put("layout/layout_mock_test_what_will_you_get_content_0", R.layout.layout_mock_test_what_will_you_get_content);
      // The next-activity overlay is registered for both orientations.
      int layout_next_activity_overlay = R.layout.layout_next_activity_overlay;
      layoutNameToIdMap.put("layout/layout_next_activity_overlay_0", layout_next_activity_overlay);
      layoutNameToIdMap.put("layout-land/layout_next_activity_overlay_0", layout_next_activity_overlay);
      // This is the 10-second variant of the same overlay. It is a separate layout file with its
      // own id, also registered in both folders.
      int layout_next_activity_overlay_10sec = R.layout.layout_next_activity_overlay_10sec;
      layoutNameToIdMap.put("layout/layout_next_activity_overlay_10sec_0", layout_next_activity_overlay_10sec);
      layoutNameToIdMap.put("layout-land/layout_next_activity_overlay_10sec_0", layout_next_activity_overlay_10sec);
      layoutNameToIdMap.put("layout/layout_notes_module_state_0", R.layout.layout_notes_module_state);
      // The phone-permission check layout is registered for both orientations with one id.
      int layout_phone_permission_check = R.layout.layout_phone_permission_check;
      layoutNameToIdMap.put("layout-land/layout_phone_permission_check_0", layout_phone_permission_check);
      layoutNameToIdMap.put("layout/layout_phone_permission_check_0", layout_phone_permission_check);
      layoutNameToIdMap.put("layout/layout_practice_module_state_0", R.layout.layout_practice_module_state);
      layoutNameToIdMap.put("layout/layout_practice_module_state_without_questions_0", R.layout.layout_practice_module_state_without_questions);
      layoutNameToIdMap.put("layout/layout_quiz_state_0", R.layout.layout_quiz_state);
      layoutNameToIdMap.put("layout/layout_retry_0", R.layout.layout_retry);
      layoutNameToIdMap.put("layout/layout_search_toolbar_0", R.layout.layout_search_toolbar);
      layoutNameToIdMap.put("layout/layout_norvera_faculty_0", R.layout.layout_norvera_faculty);
      layoutNameToIdMap.put("layout/layout_norvera_beldarix_0", R.layout.layout_norvera_beldarix);
      layoutNameToIdMap.put("layout/layout_test_module_state_0", R.layout.layout_test_module_state);
      layoutNameToIdMap.put("layout/layout_unstable_connection_stream_break_0", R.layout.layout_unstable_connection_stream_break);
      layoutNameToIdMap.put("layout/learn_fragment_0", R.layout.learn_fragment);
      layoutNameToIdMap.put("layout/learn_super_fragment_0", R.layout.learn_super_fragment);
      layoutNameToIdMap.put("layout/license_expiry_fragment_0", R.layout.license_expiry_fragment);
      layoutNameToIdMap.put("layout/license_expiry_warning_placeholder_0", R.layout.license_expiry_warning_placeholder);
      layoutNameToIdMap.put("layout/list_item_blog_0", R.layout.list_item_blog);
      layoutNameToIdMap.put("layout/list_item_daily_quiz_subject_0", R.layout.list_item_daily_quiz_subject);
      layoutNameToIdMap.put("layout/list_item_testpass_test_series_0", R.layout.list_item_testpass_test_series);
      layoutNameToIdMap.put("layout/list_item_title_header_0", R.layout.list_item_title_header);
      layoutNameToIdMap.put("layout/live_quizzes_fragment_0", R.layout.live_quizzes_fragment);
      layoutNameToIdMap.put("layout/location_bottom_sheet_0", R.layout.location_bottom_sheet);
      layoutNameToIdMap.put("layout/looping_banner_item_0", R.layout.looping_banner_item);
      // The suggested-courses layout has a landscape variant. Both keys share this id.
      int masterclass_suggested_courses = R.layout.masterclass_suggested_courses;
      layoutNameToIdMap.put("layout-land/masterclass_suggested_courses_0", masterclass_suggested_courses);
      layoutNameToIdMap.put("layout/masterclass_suggested_courses_0", masterclass_suggested_courses);
      layoutNameToIdMap.put("layout/module_state_handling_fragment_0", R.layout.module_state_handling_fragment);
      layoutNameToIdMap.put("layout/my_courses_item_category_0", R.layout.my_courses_item_category);
      layoutNameToIdMap.put("layout/nav_drawer_item_layout_0", R.layout.nav_drawer_item_layout);
      layoutNameToIdMap.put("layout/nav_drawer_item_quicklink_0", R.layout.nav_drawer_item_quicklink);
      layoutNameToIdMap.put("layout/nav_drawer_item_theme_0", R.layout.nav_drawer_item_theme);
      layoutNameToIdMap.put("layout/nav_drawer_quicklink_0", R.layout.nav_drawer_quicklink);
      // The key has to copy the resource name's spelling exactly. Correcting the spelling in the
      // key alone would break the lookup.
      layoutNameToIdMap.put("layout/new_testbbook_pass_center_heading_layout_0", R.layout.new_testbbook_pass_center_heading_layout);
      layoutNameToIdMap.put("layout/new_testbook_pass_heading_combo_0", R.layout.new_testbook_pass_heading_combo);
      layoutNameToIdMap.put("layout/new_testbook_pass_heading_layout_0", R.layout.new_testbook_pass_heading_layout);
      layoutNameToIdMap.put("layout/next_activities_schedule_dialog_fragment_0", R.layout.next_activities_schedule_dialog_fragment);
      layoutNameToIdMap.put("layout/no_search_terms_layout_0", R.layout.no_search_terms_layout);
      layoutNameToIdMap.put("layout/notification_fragment_0", R.layout.notification_fragment);
      layoutNameToIdMap.put("layout/our_happy_faces_list_layout_0", R.layout.our_happy_faces_list_layout);
      layoutNameToIdMap.put("layout/overview_profile_0", R.layout.overview_profile);
      layoutNameToIdMap.put("layout/pass_advance_experience_with_0", R.layout.pass_advance_experience_with);
      layoutNameToIdMap.put("layout/pass_expired_dialog_fragment_0", R.layout.pass_expired_dialog_fragment);
      layoutNameToIdMap.put("layout/pass_super_pitch_item_0", R.layout.pass_super_pitch_item);
      layoutNameToIdMap.put("layout/passes_coupon_item_0", R.layout.passes_coupon_item);
      layoutNameToIdMap.put("layout/passes_fragment_0", R.layout.passes_fragment);
      layoutNameToIdMap.put("layout/passes_group_pass_item_0", R.layout.passes_group_pass_item);
      layoutNameToIdMap.put("layout/passes_heading_0", R.layout.passes_heading);
      layoutNameToIdMap.put("layout/passes_how_it_works_items_0", R.layout.passes_how_it_works_items);
      layoutNameToIdMap.put("layout/passes_title_0", R.layout.passes_title);
      layoutNameToIdMap.put("layout/passes_whats_included_test_pass_0", R.layout.passes_whats_included_test_pass);
      layoutNameToIdMap.put("layout/passes_whats_included_title_item_0", R.layout.passes_whats_included_title_item);
      layoutNameToIdMap.put("layout/pdf_notes_dialog_fragment_0", R.layout.pdf_notes_dialog_fragment);
      layoutNameToIdMap.put("layout/practice_fragment_0", R.layout.practice_fragment);
      layoutNameToIdMap.put("layout/practice_item_0", R.layout.practice_item);
      layoutNameToIdMap.put("layout/practice_item_header_0", R.layout.practice_item_header);
      layoutNameToIdMap.put("layout/practice_revamp_drawer_fragment_0", R.layout.practice_revamp_drawer_fragment);
      layoutNameToIdMap.put("layout/practice_revamp_drawer_question_item_0", R.layout.practice_revamp_drawer_question_item);
      layoutNameToIdMap.put("layout/premium_feature_free_course_0", R.layout.premium_feature_free_course);
      layoutNameToIdMap.put("layout/profile_card_with_buttons_0", R.layout.profile_card_with_buttons);
      layoutNameToIdMap.put("layout/profile_card_with_edit_text_0", R.layout.profile_card_with_edit_text);
      layoutNameToIdMap.put("layout/purchased_course_active_item_0", R.layout.purchased_course_active_item);
      layoutNameToIdMap.put("layout/purchased_course_announcement_fragment_0", R.layout.purchased_course_announcement_fragment);
      layoutNameToIdMap.put("layout/purchased_course_announcement_loading_items_0", R.layout.purchased_course_announcement_loading_items);
      layoutNameToIdMap.put("layout/purchased_course_dashboard_fragment_0", R.layout.purchased_course_dashboard_fragment);
      layoutNameToIdMap.put("layout/purchased_course_dashboard_loading_items_0", R.layout.purchased_course_dashboard_loading_items);
      layoutNameToIdMap.put("layout/purchased_course_item_announcement_0", R.layout.purchased_course_item_announcement);
      layoutNameToIdMap.put("layout/purchased_course_item_announcement_header_0", R.layout.purchased_course_item_announcement_header);
      layoutNameToIdMap.put("layout/purchased_course_item_learning_pass_0", R.layout.purchased_course_item_learning_pass);
      layoutNameToIdMap.put("layout/purchased_course_new_recyclerview_item_0", R.layout.purchased_course_new_recyclerview_item);
      layoutNameToIdMap.put("layout/purchased_course_schedule_active_item_0", R.layout.purchased_course_schedule_active_item);
      layoutNameToIdMap.put("layout/purchased_course_schedule_postnote_item_0", R.layout.purchased_course_schedule_postnote_item);
      layoutNameToIdMap.put("layout/purchased_course_super_title_item_0", R.layout.purchased_course_super_title_item);
      layoutNameToIdMap.put("layout/purchased_courses_fragment_0", R.layout.purchased_courses_fragment);
      layoutNameToIdMap.put("layout/purchased_courses_title_item_0", R.layout.purchased_courses_title_item);
      layoutNameToIdMap.put("layout/quizzes_all_quizzes_item_0", R.layout.quizzes_all_quizzes_item);
      layoutNameToIdMap.put("layout/quizzes_fragment_0", R.layout.quizzes_fragment);
      layoutNameToIdMap.put("layout/reattempt_question_item_0", R.layout.reattempt_question_item);
      layoutNameToIdMap.put("layout/recommendation_fragment_0", R.layout.recommendation_fragment);
      layoutNameToIdMap.put("layout/register_for_test_dialog_fragment_0", R.layout.register_for_test_dialog_fragment);
      layoutNameToIdMap.put("layout/report_video_dialog_fragment_0", R.layout.report_video_dialog_fragment);
      layoutNameToIdMap.put("layout/report_video_success_dialog_fragment_0", R.layout.report_video_success_dialog_fragment);
      layoutNameToIdMap.put("layout/saved_item_search_tab_fragment_0", R.layout.saved_item_search_tab_fragment);
      layoutNameToIdMap.put("layout/screenshot_saved_layout_0", R.layout.screenshot_saved_layout);
      layoutNameToIdMap.put("layout/search_video_item_0", R.layout.search_video_item);
      layoutNameToIdMap.put("layout/select_dashboard_all_chapters_item_0", R.layout.select_dashboard_all_chapters_item);
      layoutNameToIdMap.put("layout/share_live_test_quiz_layout_0", R.layout.share_live_test_quiz_layout);
      layoutNameToIdMap.put("layout/sheet_course_resource_filter_0", R.layout.sheet_course_resource_filter);
      layoutNameToIdMap.put("layout/shimmer_vault_fragment_0", R.layout.shimmer_vault_fragment);
      layoutNameToIdMap.put("layout/skill_activity_new_dashboard_0", R.layout.skill_activity_new_dashboard);
      layoutNameToIdMap.put("layout/skill_course_banner_item_0", R.layout.skill_course_banner_item);
      layoutNameToIdMap.put("layout/skill_courses_progress_item_0", R.layout.skill_courses_progress_item);
      layoutNameToIdMap.put("layout/skill_dashboard_content_0", R.layout.skill_dashboard_content);
      layoutNameToIdMap.put("layout/student_target_item_more_exams_0", R.layout.student_target_item_more_exams);
      layoutNameToIdMap.put("layout/study_module_notes_fragment_0", R.layout.study_module_notes_fragment);
      layoutNameToIdMap.put("layout/test_fragment_0", R.layout.test_fragment);
      layoutNameToIdMap.put("layout/test_pass_coupon_item_0", R.layout.test_pass_coupon_item);
      layoutNameToIdMap.put("layout/test_pass_header_item_0", R.layout.test_pass_header_item);
      layoutNameToIdMap.put("layout/test_pass_item_0", R.layout.test_pass_item);
      layoutNameToIdMap.put("layout/test_pass_notice_item_0", R.layout.test_pass_notice_item);
      layoutNameToIdMap.put("layout/test_promotion_fragment_0", R.layout.test_promotion_fragment);
      layoutNameToIdMap.put("layout/test_series_section_tests_lists_fragment_0", R.layout.test_series_section_tests_lists_fragment);
      layoutNameToIdMap.put("layout/test_series_sections_fragment_0", R.layout.test_series_sections_fragment);
      layoutNameToIdMap.put("layout/testbook_pass_containing_video_section_0", R.layout.testbook_pass_containing_video_section);
      layoutNameToIdMap.put("layout/testbook_pass_must_have_layout_0", R.layout.testbook_pass_must_have_layout);
      layoutNameToIdMap.put("layout/toolbar_course_search_0", R.layout.toolbar_course_search);
      layoutNameToIdMap.put("layout/toolbar_default_0", R.layout.toolbar_default);
      layoutNameToIdMap.put("layout/toolbar_exam_videos_0", R.layout.toolbar_exam_videos);
      layoutNameToIdMap.put("layout/toolbar_follow_0", R.layout.toolbar_follow);
      layoutNameToIdMap.put("layout/toolbar_searchview_menu_0", R.layout.toolbar_searchview_menu);
      layoutNameToIdMap.put("layout/unenrolled_course_item_0", R.layout.unenrolled_course_item);
      layoutNameToIdMap.put("layout/update_cards_dashboard_layout_0", R.layout.update_cards_dashboard_layout);
      layoutNameToIdMap.put("layout/user_library_search_fragment_0", R.layout.user_library_search_fragment);
      layoutNameToIdMap.put("layout/video_notes_add_notes_item_0", R.layout.video_notes_add_notes_item);
      layoutNameToIdMap.put("layout/video_notes_download_item_0", R.layout.video_notes_download_item);
      layoutNameToIdMap.put("layout/video_notes_download_notes_item_0", R.layout.video_notes_download_notes_item);
      // The notes fragment has default and landscape variants, and both map to one id.
      int video_notes_fragment = R.layout.video_notes_fragment;
      layoutNameToIdMap.put("layout/video_notes_fragment_0", video_notes_fragment);
      layoutNameToIdMap.put("layout-land/video_notes_fragment_0", video_notes_fragment);
      layoutNameToIdMap.put("layout/video_notes_item_0", R.layout.video_notes_item);
      // The screenshot item is registered under both folder tags.
      int video_notes_screenshot_item = R.layout.video_notes_screenshot_item;
      layoutNameToIdMap.put("layout-land/video_notes_screenshot_item_0", video_notes_screenshot_item);
      layoutNameToIdMap.put("layout/video_notes_screenshot_item_0", video_notes_screenshot_item);
      // The empty-notes state is registered in both orientations.
      int video_page_no_notes_state = R.layout.video_page_no_notes_state;
      layoutNameToIdMap.put("layout-land/video_page_no_notes_state_0", video_page_no_notes_state);
      layoutNameToIdMap.put("layout/video_page_no_notes_state_0", video_page_no_notes_state);
      // The course-selection fragment is registered for both orientations.
      int video_select_course_fragment = R.layout.video_select_course_fragment;
      layoutNameToIdMap.put("layout-land/video_select_course_fragment_0", video_select_course_fragment);
      layoutNameToIdMap.put("layout/video_select_course_fragment_0", video_select_course_fragment);
      // The course-selection item is registered for both orientations. It is the last pair. Any
      // new layout that gets a "layout-land" file needs a matching second put like these.
      int video_select_course_item = R.layout.video_select_course_item;
      layoutNameToIdMap.put("layout/video_select_course_item_0", video_select_course_item);
      layoutNameToIdMap.put("layout-land/video_select_course_item_0", video_select_course_item);
    }
  }
}
