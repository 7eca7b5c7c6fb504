package com.dornerio.tbapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.databinding3.AllCoursesBinding;
import app.databinding3.AnnouncementItemBinding;
import app.databinding3.AnnouncementsBinding;
import app.databinding3.ChangeLangItemBinding;
import app.databinding3.ChatNotesBinding;
import app.databinding3.ChooseLanguageBinding;
import app.databinding3.ComposeRootBinding;
import app.databinding3.ContainerBinding;
import app.databinding3.CourseBuyBinding;
import app.databinding3.CourseCategoryBinding;
import app.databinding3.CourseListBinding2;
import app.databinding3.ValneTroCardBinding;
import app.databinding3.ValneTroHeaderBinding;
import app.databinding3.CoursePdfViewBinding;
import app.databinding3.CytaNoAnalysisBinding;
import app.databinding3.CytaNoDrawerBinding;
import app.databinding3.CytaNoQuestionBinding;
import app.databinding3.CytaNoStatsBinding;
import app.databinding3.CourseSearchBinding;
import app.databinding3.CourseTickBinding;
import app.databinding3.CouponBinding;
import app.databinding3.DashboardBinding;
import app.databinding3.DiscussWebViewBinding;
import app.databinding3.EnrolledClassBinding;
import app.databinding3.FragmentHostBinding;
import app.databinding3.LanguageItemBinding2;
import app.databinding3.MainToolbarBindingImpl;
import app.databinding3.PassStudentsBinding;
import app.databinding3.PdfViewerBinding2;
import app.databinding3.PracticeAnalysisBinding;
import app.databinding3.PracticeAnalysisBinding2;
import app.databinding3.PracticeQuestionBinding2;
import app.databinding3.ProgressIncludeBinding;
import app.databinding3.QuestionNumberBinding;
import app.databinding3.QuestionStatsBinding;
import app.databinding3.RatingViewsBinding;
import app.databinding3.SavedNotesBinding;
import app.databinding3.SubjectTagsBinding;
import app.databinding3.SubjectWiseBinding;
import app.databinding3.ThemeSwitchBinding;
import app.databinding3.TimerCardBinding;
import app.databinding3.ToolbarContainerBinding;
import app.databinding3.ToolbarDefaultBinding;
import app.databinding3.VideoItemBinding;
import app.databinding3.VideoListBinding;
import app.databinding3.VideoThumbnailBinding2;
import app.databinding3.ViewPagerBinding2;
import app.databinding3.YouTubePlayerBinding2;
import app.databinding3.YourAnswersBinding;
import app.databinding3.CourseVideoBinding2;
import app.databinding3.CourseDetailBinding2;

public class DataBinderMapperImpl extends DataBinderMapper {

    private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutId, Object
            tag){
        switch (layoutId){
            case 1:{
                if ("layout/active_user_pass_layout_0".equals(tag)) {
                    return new PassStudentsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for active_user_pass_layout is invalid. Received: " + tag);
            }
            case 2:{
                if ("layout/activity_course_resource_0".equals(tag)) {
                    return new FragmentHostBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_resource is invalid. Received: " + tag);
            }
            case 3:{
                if ("layout/activity_course_screen_0".equals(tag)) {
                    return new CourseDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_screen is invalid. Received: " + tag);
            }
            case 4:{
                if ("layout/activity_course_search_0".equals(tag)) {
                    return new CourseSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_search is invalid. Received: " + tag);
            }
            case 5:{
                if ("layout/activity_discuss_0".equals(tag)) {
                    return new DiscussWebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_discuss is invalid. Received: " + tag);
            }
            case 6:{
                if ("layout/activity_new_dashboard_0".equals(tag)) {
                    return new DashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_dashboard is invalid. Received: " + tag);
            }
            case 7:{
                if ("layout/activity_pdf_viewer_0".equals(tag)) {
                    return new CoursePdfViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
            }
            case 8:{
                if ("layout/activity_player_0".equals(tag)) {
                    return new YouTubePlayerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
            }
            case 9:{
                if ("layout/activity_previous_year_paper_pdf_0".equals(tag)) {
                    return new PdfViewerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_previous_year_paper_pdf is invalid. Received: " + tag);
            }
            case 10:{
                if ("layout/activity_saved_videos_0".equals(tag)) {
                    return new SavedNotesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_saved_videos is invalid. Received: " + tag);
            }
            case 11:{
                if ("layout/activity_test_catetegories_0".equals(tag)) {
                    return new ToolbarDefaultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_test_catetegories is invalid. Received: " + tag);
            }
            case 12:{
                if ("layout/activity_theme_0".equals(tag)) {
                    return new MainToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
            }
            case 13:{
                if ("layout/activity_video_0".equals(tag)) {
                    return new VideoListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
            }
            case 14:{
                if ("layout/activity_zoom_notes_0".equals(tag)) {
                    return new ContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_zoom_notes is invalid. Received: " + tag);
            }
            case 15:{
                if ("layout/all_courses_coupon_item_0".equals(tag)) {
                    return new CouponBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for all_courses_coupon_item is invalid. Received: " + tag);
            }
            case 16:{
                if ("layout/all_courses_course_pass_item_0".equals(tag)) {
                    return new ValneTroCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for all_courses_course_pass_item is invalid. Received: " + tag);
            }
            case 17:{
                if ("layout/all_courses_fragment_0".equals(tag)) {
                    return new AllCoursesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for all_courses_fragment is invalid. Received: " + tag);
            }
            case 18:{
                if ("layout/announcements_card_item_0".equals(tag)) {
                    return new AnnouncementItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for announcements_card_item is invalid. Received: " + tag);
            }
            case 19:{
                if ("layout/banner_card_item_0".equals(tag)) {
                    return new TimerCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for banner_card_item is invalid. Received: " + tag);
            }
            case 20:{
                if ("layout/card_video_horizontal_0".equals(tag)) {
                    return new VideoThumbnailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for card_video_horizontal is invalid. Received: " + tag);
            }
            case 21:{
                if ("layout/card_video_vertical_0".equals(tag)) {
                    return new VideoItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_video_vertical is invalid. Received: " + tag);
            }
            case 22:{
                if ("layout/change_language_fragment_0".equals(tag)) {
                    return new ProgressIncludeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_language_fragment is invalid. Received: " + tag);
            }
            case 23:{
                if ("layout/change_language_item_0".equals(tag)) {
                    return new ChangeLangItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_language_item is invalid. Received: " + tag);
            }
            case 24:{
                if ("layout/class_rating_item_0".equals(tag)) {
                    return new RatingViewsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for class_rating_item is invalid. Received: " + tag);
            }
            case 25:{
                if ("layout/compose_viewholder_layout_0".equals(tag)) {
                    return new ComposeRootBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for compose_viewholder_layout is invalid. Received: " + tag);
            }
            case 26:{
                if ("layout/content_exam_new_fragment_0".equals(tag)) {
                    return new ViewPagerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for content_exam_new_fragment is invalid. Received: " + tag);
            }
            case 27:{
                if ("layout/content_theme_0".equals(tag)) {
                    return new ThemeSwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_theme is invalid. Received: " + tag);
            }
            case 28:{
                if ("layout/course_announcements_0".equals(tag)) {
                    return new AnnouncementsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_announcements is invalid. Received: " + tag);
            }
            case 29:{
                if ("layout/course_category_fragment_0".equals(tag)) {
                    return new CourseCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_category_fragment is invalid. Received: " + tag);
            }
            case 30:{
                if ("layout/course_category_pass_header_item_0".equals(tag)) {
                    return new ValneTroHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_category_pass_header_item is invalid. Received: " + tag);
            }
            case 31:{
                if ("layout/course_dashboard_schedule_item_0".equals(tag)) {
                    return new SubjectWiseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_dashboard_schedule_item is invalid. Received: " + tag);
            }
            case 32:{
                if ("layout/course_exam_list_rv_adapter_0".equals(tag)) {
                    return new CourseListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for course_exam_list_rv_adapter is invalid. Received: " + tag);
            }
            case 33:{
                if ("layout/course_live_chat_notes_bottomsheet_dialog_fragment_0".equals(tag)) {
                    return new ChatNotesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_live_chat_notes_bottomsheet_dialog_fragment is invalid. Received: " + tag);
            }
            case 34:{
                if ("layout/course_name_item_0".equals(tag)) {
                    return new CourseBuyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_name_item is invalid. Received: " + tag);
            }
            case 35:{
                if ("layout/course_practice_activity_0".equals(tag)) {
                    return new CytaNoDrawerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_activity is invalid. Received: " + tag);
            }
            case 36:{
                if ("layout/course_practice_analysis_fragment_0".equals(tag)) {
                    return new CytaNoAnalysisBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_analysis_fragment is invalid. Received: " + tag);
            }
            case 37:{
                if ("layout/course_practice_analysis_item_header_0".equals(tag)) {
                    return new PracticeAnalysisBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_analysis_item_header is invalid. Received: " + tag);
            }
            case 38:{
                if ("layout/course_practice_analysis_item_question_stats_0".equals(tag)) {
                    return new CytaNoStatsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_analysis_item_question_stats is invalid. Received: " + tag);
            }
            case 39:{
                if ("layout/course_practice_analysis_item_questions_grid_0".equals(tag)) {
                    return new QuestionNumberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_analysis_item_questions_grid is invalid. Received: " + tag);
            }
            case 40:{
                if ("layout/course_practice_analysis_item_your_answers_0".equals(tag)) {
                    return new YourAnswersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_analysis_item_your_answers is invalid. Received: " + tag);
            }
            case 41:{
                if ("layout/course_practice_drawer_fragment_0".equals(tag)) {
                    return new QuestionStatsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_drawer_fragment is invalid. Received: " + tag);
            }
            case 42:{
                if ("layout/course_practice_drawer_question_item_0".equals(tag)) {
                    return new PracticeQuestionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_drawer_question_item is invalid. Received: " + tag);
            }
            case 43:{
                if ("layout/course_practice_fragment_0".equals(tag)) {
                    return new PracticeAnalysisBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_fragment is invalid. Received: " + tag);
            }
            case 44:{
                if ("layout/course_practice_language_bottom_sheet_0".equals(tag)) {
                    return new ChooseLanguageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_language_bottom_sheet is invalid. Received: " + tag);
            }
            case 45:{
                if ("layout/course_practice_language_list_0".equals(tag)) {
                    return new LanguageItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_language_list is invalid. Received: " + tag);
            }
            case 46:{
                if ("layout/course_practice_question_fragment_0".equals(tag)) {
                    return new CytaNoQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_question_fragment is invalid. Received: " + tag);
            }
            case 47:{
                if ("layout/course_progress_item_0".equals(tag)) {
                    return new EnrolledClassBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_progress_item is invalid. Received: " + tag);
            }
            case 48:{
                if ("layout/course_screen_animation_fragment_0".equals(tag)) {
                    return new CourseTickBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_screen_animation_fragment is invalid. Received: " + tag);
            }
            case 49:{
                if ("layout/course_subject_tag_0".equals(tag)) {
                    return new SubjectTagsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_subject_tag is invalid. Received: " + tag);
            }
            case 50:{
                if ("layout/course_video_activity_0".equals(tag)) {
                    return new CourseVideoBinding2(component, view);
                }
                // Landscape variant of the same layout
                if ("layout-land/course_video_activity_0".equals(tag)) {
                    return new ToolbarContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_video_activity is invalid. Received: " + tag);
            }
        }
        return null;
    }
}
