/*
 * Maps each layout of this module to the data-binding class that wraps its root view, and maps
 * root-view tag strings back to layout keys. A call to getDataBinder turns an R.layout key into a
 * dense internal id through layoutIds and rejects a view that has no tag. It then picks one of
 * eight helper methods by computing (id - 1) / 50. Each helper's switch compares the tag with the
 * one or two strings it accepts for that id, constructs the matching binding, and throws
 * IllegalArgumentException for any other tag. getLayoutId goes the other way, from a tag to an
 * R.layout key, through the map in LayoutIdLookup, where a layout's default and landscape tags
 * share one key. Both tables are static and filled once in static initializers, and
 * collectDependencies lists the mappers of other modules.
 */
package com.dornerio.tbapp;

import android.util.SparseIntArray;
import androidx.databinding.DataBinderMapper;
import android.view.View;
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
import app.databinding3.LinearListBindingImpl;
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
import app.databinding3.IconLabelBinding;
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
import app.databinding3.AnnouncementBinding;
import app.databinding3.AnnouncementHeadingBinding;
import app.databinding3.BannerCardBinding;
import app.databinding3.CourseProgressBinding;
import app.databinding3.DashboardBinding3;
import app.databinding3.EmailRegisterBinding;
import app.databinding3.EmptyStateBinding4;
import app.databinding3.StatusBadgeBindingImpl;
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
import app.databinding3.SearchFormBinding2Impl;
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
import app.databinding3.AddNotesBinding;
import app.databinding3.CourseCardBinding3;
import app.databinding3.CourseCardItemBinding;
import app.databinding3.CourseInfoBinding;
import app.databinding3.DownloadCardBinding;
import app.databinding3.ExamStatsBinding;
import app.databinding3.NoNotesBinding;
import app.databinding3.NoteBinding;
import app.databinding3.NotesEmptyBinding;
import app.databinding3.ProfileStrengthBinding;
import app.databinding3.ScreenshotItemBinding;
import app.databinding3.ScreenshotItemBinding2;
import app.databinding3.SearchBarBinding2;
import app.databinding3.SearchResultBinding2;
import app.databinding3.SelectCourseBinding;
import app.databinding3.SelectCourseBinding2;
import app.databinding3.SingleRootBinding;
import app.databinding3.TestPassHeaderBinding2;
import app.databinding3.TestPassIncludeBinding;
import app.databinding3.TestPassNoticeBinding;
import app.databinding3.TestPromotionBinding;
import app.databinding3.TestSeriesBinding;
import app.databinding3.TestSeriesLandingBinding;
import app.databinding3.ToolbarBinding;
import app.databinding3.ToolbarBinding2;
import app.databinding3.ToolbarFollowBindingImpl;
import app.databinding3.ToolbarSectionProgressBinding;
import app.databinding3.TormeLixBinding;
import app.databinding3.TormeLixBinding2;
import app.databinding3.VideoThumbBinding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every lookup reads only the two static tables: layoutIds for the
 * forward path from an R.layout key to a binding, and LayoutIdLookup for the reverse path from a
 * tag string to an R.layout key. Nothing in the shown code writes to either table after its static
 * block runs, so the result of a call depends only on its arguments.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Static table of layout identifiers
    private static final SparseIntArray layoutIds = new SparseIntArray(375);

    static {
        // Keys are R.layout values and values are dense internal ids, starting at 1 and rising by
        // one with each put. The value 0 is never stored, and that matters: SparseIntArray.get
        // returns 0 for a missing key, and getDataBinder reads 0 as a layout this mapper does not
        // handle. Example: activity_course_resource gets 2, and (2 - 1) / 50 = 0 routes it to
        // createLayoutBinding.
        layoutIds.put(R.layout.active_user_pass_layout, 1);
        layoutIds.put(R.layout.activity_course_resource, 2);
        layoutIds.put(R.layout.activity_course_screen, 3);
        layoutIds.put(R.layout.activity_course_search, 4);
        layoutIds.put(R.layout.activity_discuss, 5);
        layoutIds.put(R.layout.activity_new_dashboard, 6);
        layoutIds.put(R.layout.activity_pdf_viewer, 7);
        layoutIds.put(R.layout.activity_player, 8);
        layoutIds.put(R.layout.activity_previous_year_paper_pdf, 9);
        layoutIds.put(R.layout.activity_saved_videos, 10);
        layoutIds.put(R.layout.activity_test_catetegories, 11);
        layoutIds.put(R.layout.activity_theme, 12);
        layoutIds.put(R.layout.activity_video, 13);
        layoutIds.put(R.layout.activity_zoom_notes, 14);
        layoutIds.put(R.layout.all_courses_coupon_item, 15);
        layoutIds.put(R.layout.all_courses_course_pass_item, 16);
        layoutIds.put(R.layout.all_courses_fragment, 17);
        layoutIds.put(R.layout.announcements_card_item, 18);
        layoutIds.put(R.layout.banner_card_item, 19);
        layoutIds.put(R.layout.card_video_horizontal, 20);
        layoutIds.put(R.layout.card_video_vertical, 21);
        layoutIds.put(R.layout.change_language_fragment, 22);
        layoutIds.put(R.layout.change_language_item, 23);
        layoutIds.put(R.layout.class_rating_item, 24);
        layoutIds.put(R.layout.compose_viewholder_layout, 25);
        layoutIds.put(R.layout.content_exam_new_fragment, 26);
        layoutIds.put(R.layout.content_theme, 27);
        layoutIds.put(R.layout.course_announcements, 28);
        layoutIds.put(R.layout.course_category_fragment, 29);
        layoutIds.put(R.layout.course_category_pass_header_item, 30);
        layoutIds.put(R.layout.course_dashboard_schedule_item, 31);
        layoutIds.put(R.layout.course_exam_list_rv_adapter, 32);
        layoutIds.put(R.layout.course_live_chat_notes_bottomsheet_dialog_fragment, 33);
        layoutIds.put(R.layout.course_name_item, 34);
        layoutIds.put(R.layout.course_practice_activity, 35);
        layoutIds.put(R.layout.course_practice_analysis_fragment, 36);
        layoutIds.put(R.layout.course_practice_analysis_item_header, 37);
        layoutIds.put(R.layout.course_practice_analysis_item_question_stats, 38);
        layoutIds.put(R.layout.course_practice_analysis_item_questions_grid, 39);
        layoutIds.put(R.layout.course_practice_analysis_item_your_answers, 40);
        layoutIds.put(R.layout.course_practice_drawer_fragment, 41);
        layoutIds.put(R.layout.course_practice_drawer_question_item, 42);
        layoutIds.put(R.layout.course_practice_fragment, 43);
        layoutIds.put(R.layout.course_practice_language_bottom_sheet, 44);
        layoutIds.put(R.layout.course_practice_language_list, 45);
        layoutIds.put(R.layout.course_practice_question_fragment, 46);
        layoutIds.put(R.layout.course_progress_item, 47);
        layoutIds.put(R.layout.course_screen_animation_fragment, 48);
        layoutIds.put(R.layout.course_subject_tag, 49);
        // Id 50 is the last id of block 0, since (50 - 1) / 50 = 0. This layout also has a
        // landscape variant, but both variants share this one key. That is why there is a single
        // entry here, and in createLayoutBinding the tag alone picks between the two binding
        // classes.
        layoutIds.put(R.layout.course_video_activity, 50);
        // Id 51 opens block 1, since (51 - 1) / 50 = 1. course_video_fragment and its landscape
        // variant are therefore built in inflateLayoutBinding, not in createLayoutBinding, where
        // its neighbour at id 50 lives. Like id 50, this single key serves two tags.
        layoutIds.put(R.layout.course_video_fragment, 51);
        layoutIds.put(R.layout.courses_fragment, 52);
        layoutIds.put(R.layout.courses_subtitle_item, 53);
        layoutIds.put(R.layout.courses_title_item, 54);
        layoutIds.put(R.layout.courses_view_more_item, 55);
        layoutIds.put(R.layout.custom_students_imgs_layout, 56);
        layoutIds.put(R.layout.dashboard_content, 57);
        layoutIds.put(R.layout.dashboard_drawer, 58);
        layoutIds.put(R.layout.dashboard_item_new_your_targets, 59);
        layoutIds.put(R.layout.dashboard_item_your_targets, 60);
        layoutIds.put(R.layout.dashboard_targets_item_target, 61);
        layoutIds.put(R.layout.description_item, 62);
        layoutIds.put(R.layout.dialog_coupon_code, 63);
        layoutIds.put(R.layout.dialog_dont_skip_order, 64);
        layoutIds.put(R.layout.dialog_entity_questions_left, 65);
        layoutIds.put(R.layout.dialog_inapp_update, 66);
        layoutIds.put(R.layout.dialog_lesson_entities_skipped, 67);
        layoutIds.put(R.layout.dialog_lesson_entities_skipped_for_masterclass, 68);
        layoutIds.put(R.layout.dialog_next_activity, 69);
        layoutIds.put(R.layout.dialog_remove_target, 70);
        layoutIds.put(R.layout.dialog_share_live_test, 71);
        layoutIds.put(R.layout.dialog_test_series_details, 72);
        layoutIds.put(R.layout.dialog_video_rating, 73);
        layoutIds.put(R.layout.discuss_fragment, 74);
        layoutIds.put(R.layout.download_course_item, 75);
        layoutIds.put(R.layout.download_list_fragment, 76);
        layoutIds.put(R.layout.downloads_fragment, 77);
        layoutIds.put(R.layout.exam_activity, 78);
        layoutIds.put(R.layout.exam_attempted_test_series, 79);
        layoutIds.put(R.layout.exam_attempted_test_series_2, 80);
        layoutIds.put(R.layout.exam_courses_fragment, 81);
        layoutIds.put(R.layout.exam_fragment, 82);
        layoutIds.put(R.layout.exam_item_practice_chapter, 83);
        layoutIds.put(R.layout.exam_item_test_series, 84);
        layoutIds.put(R.layout.exam_item_test_series_2, 85);
        layoutIds.put(R.layout.exam_new_fragment, 86);
        layoutIds.put(R.layout.exam_pass_title_item, 87);
        layoutIds.put(R.layout.exam_pass_video_test_item, 88);
        layoutIds.put(R.layout.exam_preparation_activity, 89);
        layoutIds.put(R.layout.exam_quick_access, 90);
        layoutIds.put(R.layout.exam_quick_bar_access_item, 91);
        layoutIds.put(R.layout.exam_screen_activity, 92);
        layoutIds.put(R.layout.exam_video_category_item, 93);
        layoutIds.put(R.layout.exam_videos_list_fragment, 94);
        layoutIds.put(R.layout.explore_exams_fragment, 95);
        layoutIds.put(R.layout.fragment_about_the_course, 96);
        layoutIds.put(R.layout.fragment_all_video, 97);
        layoutIds.put(R.layout.fragment_attempted_tests, 98);
        layoutIds.put(R.layout.fragment_blog_category, 99);
        layoutIds.put(R.layout.fragment_blog_category_articles, 100);
        // Id 101 starts block 2, since (101 - 1) / 50 = 2, which sends it to
        // createBinding101To150. Renumbering any entry above would move ids across these 50-wide
        // blocks, and the case labels in every helper would have to move with them.
        layoutIds.put(R.layout.fragment_blog_common, 101);
        layoutIds.put(R.layout.fragment_blog_exams, 102);
        layoutIds.put(R.layout.fragment_blog_search, 103);
        layoutIds.put(R.layout.fragment_blog_study_notes, 104);
        layoutIds.put(R.layout.fragment_course_overview, 105);
        layoutIds.put(R.layout.fragment_course_resource, 106);
        layoutIds.put(R.layout.fragment_course_resource_common, 107);
        layoutIds.put(R.layout.fragment_course_search, 108);
        layoutIds.put(R.layout.fragment_course_search_section, 109);
        layoutIds.put(R.layout.fragment_daily_plan, 110);
        layoutIds.put(R.layout.fragment_earnings, 111);
        layoutIds.put(R.layout.fragment_enroll_new_test_series, 112);
        layoutIds.put(R.layout.fragment_enroll_test_targets, 113);
        layoutIds.put(R.layout.fragment_enrolled_tests, 114);
        layoutIds.put(R.layout.fragment_explore_test_series, 115);
        layoutIds.put(R.layout.fragment_live_classes_exam, 116);
        layoutIds.put(R.layout.fragment_live_test, 117);
        layoutIds.put(R.layout.fragment_new_vault, 118);
        layoutIds.put(R.layout.fragment_practice_attempt_dialog, 119);
        layoutIds.put(R.layout.fragment_practice_reattempt_dialog, 120);
        layoutIds.put(R.layout.fragment_preparation_exam, 121);
        layoutIds.put(R.layout.fragment_previous_year_paper_loading, 122);
        layoutIds.put(R.layout.fragment_previousyear_paper_p_d_f, 123);
        layoutIds.put(R.layout.fragment_purchased_course_select_dashboard, 124);
        layoutIds.put(R.layout.fragment_purchased_course_study_plan, 125);
        layoutIds.put(R.layout.fragment_purchased_course_timetable_view, 126);
        layoutIds.put(R.layout.fragment_reattempt_practice, 127);
        layoutIds.put(R.layout.fragment_registration_not_possible, 128);
        layoutIds.put(R.layout.fragment_saved_articles, 129);
        layoutIds.put(R.layout.fragment_saved_articles_filter, 130);
        layoutIds.put(R.layout.fragment_saved_video_list, 131);
        layoutIds.put(R.layout.fragment_saved_video_subjects, 132);
        layoutIds.put(R.layout.fragment_specific_category_tests, 133);
        layoutIds.put(R.layout.fragment_subjectwise, 134);
        layoutIds.put(R.layout.fragment_suggested_tests, 135);
        layoutIds.put(R.layout.fragment_tests_by_category, 136);
        layoutIds.put(R.layout.fragment_unenrolled_course, 137);
        layoutIds.put(R.layout.fragment_unenrolled_test_series, 138);
        layoutIds.put(R.layout.fragment_video_select_from_study_tab, 139);
        layoutIds.put(R.layout.free_course_content_item, 140);
        layoutIds.put(R.layout.free_course_feature_item, 141);
        layoutIds.put(R.layout.get_testbook_pass_bottom_sheet, 142);
        layoutIds.put(R.layout.hint_dialog, 143);
        layoutIds.put(R.layout.include_batch_full_strip, 144);
        layoutIds.put(R.layout.include_buy_pass_hat_item, 145);
        layoutIds.put(R.layout.include_course_pass_card, 146);
        layoutIds.put(R.layout.include_course_pass_offer_timer_layout, 147);
        layoutIds.put(R.layout.include_course_pass_strip, 148);
        layoutIds.put(R.layout.include_course_video_next_activity_bottomsheet_fragment, 149);
        layoutIds.put(R.layout.include_enrollment_layout, 150);
        // Id 151 starts block 3, since (151 - 1) / 50 = 3, so createBindingForLayout builds
        // include_i_have_a_coupon_item and the 49 layouts after it.
        layoutIds.put(R.layout.include_i_have_a_coupon_item, 151);
        layoutIds.put(R.layout.include_item_next_activity, 152);
        layoutIds.put(R.layout.include_item_select_dashboard_graph_view, 153);
        layoutIds.put(R.layout.include_item_timetable_go_to_class, 154);
        layoutIds.put(R.layout.include_live_chat_notes, 155);
        layoutIds.put(R.layout.include_next_activity_schedule, 156);
        layoutIds.put(R.layout.include_no_live_class_layout, 157);
        layoutIds.put(R.layout.include_pass_buy_layout, 158);
        layoutIds.put(R.layout.include_practice_mini_analysis_with_next_button, 159);
        layoutIds.put(R.layout.include_purchased_course_empty_announcement, 160);
        layoutIds.put(R.layout.include_purchased_course_empty_downloads, 161);
        layoutIds.put(R.layout.include_purchased_course_unenrolled_empty, 162);
        layoutIds.put(R.layout.include_purchased_test_series_unenrolled_empty, 163);
        layoutIds.put(R.layout.include_test_pass_card, 164);
        layoutIds.put(R.layout.include_test_pass_i_have_a_coupon_item, 165);
        layoutIds.put(R.layout.include_toolbar__new_exam, 166);
        layoutIds.put(R.layout.include_video_screen_action, 167);
        layoutIds.put(R.layout.include_view_all_layout, 168);
        layoutIds.put(R.layout.item_buy_tb_pass_widget, 169);
        layoutIds.put(R.layout.item_change_pdf_language, 170);
        layoutIds.put(R.layout.item_choose_language_pdf, 171);
        layoutIds.put(R.layout.item_combined_practice, 172);
        layoutIds.put(R.layout.item_continue_where_left, 173);
        layoutIds.put(R.layout.item_course_exam_list, 174);
        layoutIds.put(R.layout.item_course_exam_list_rv_activity, 175);
        layoutIds.put(R.layout.item_course_product_pitch_card, 176);
        layoutIds.put(R.layout.item_course_product_pitch_layout, 177);
        layoutIds.put(R.layout.item_course_what_will_you_get, 178);
        layoutIds.put(R.layout.item_courses_what_will_you_get, 179);
        layoutIds.put(R.layout.item_dashboard_popular_course, 180);
        layoutIds.put(R.layout.item_enroll_new_test_series_title, 181);
        layoutIds.put(R.layout.item_enroll_targerts, 182);
        layoutIds.put(R.layout.item_enrolled_courses_exam_screen, 183);
        layoutIds.put(R.layout.item_enrolled_exams, 184);
        layoutIds.put(R.layout.item_enrolled_exams_title, 185);
        layoutIds.put(R.layout.item_exam_category, 186);
        layoutIds.put(R.layout.item_exams_category_rv, 187);
        layoutIds.put(R.layout.item_exams_covered_list, 188);
        layoutIds.put(R.layout.item_filter_card, 189);
        layoutIds.put(R.layout.item_filter_group, 190);
        layoutIds.put(R.layout.item_filter_title, 191);
        layoutIds.put(R.layout.item_grid_header_exam_screen, 192);
        layoutIds.put(R.layout.item_img_title_view_all, 193);
        layoutIds.put(R.layout.item_live_test_card, 194);
        layoutIds.put(R.layout.item_live_test_list_layout, 195);
        layoutIds.put(R.layout.item_live_test_section_heading, 196);
        layoutIds.put(R.layout.item_mock_tests_what_will_you_get, 197);
        layoutIds.put(R.layout.item_month_view, 198);
        layoutIds.put(R.layout.item_notification, 199);
        layoutIds.put(R.layout.item_our_happy_students, 200);
        // Id 201 starts block 4, since (201 - 1) / 50 = 4, so internalGetViewDataBinding handles
        // this entry and everything up to id 250.
        layoutIds.put(R.layout.item_pass_course_overview, 201);
        layoutIds.put(R.layout.item_pass_course_overview_features, 202);
        layoutIds.put(R.layout.item_pass_course_overview_subjects, 203);
        layoutIds.put(R.layout.item_pass_only, 204);
        layoutIds.put(R.layout.item_pass_page_heading, 205);
        layoutIds.put(R.layout.item_pdf_notes_download, 206);
        layoutIds.put(R.layout.item_practice_drawer_analysis, 207);
        layoutIds.put(R.layout.item_practice_drawer_filter, 208);
        layoutIds.put(R.layout.item_practice_title, 209);
        layoutIds.put(R.layout.item_prep_read_exam_screen, 210);
        layoutIds.put(R.layout.item_prep_strategy_exam_screen, 211);
        layoutIds.put(R.layout.item_reattempt_cta, 212);
        layoutIds.put(R.layout.item_reattempt_score_card, 213);
        layoutIds.put(R.layout.item_report_video_item, 214);
        layoutIds.put(R.layout.item_section_title, 215);
        layoutIds.put(R.layout.item_select_dashboard_attempted_and_accuracy, 216);
        layoutIds.put(R.layout.item_select_dashboard_class_progress, 217);
        layoutIds.put(R.layout.item_select_dashboard_course_not_started, 218);
        layoutIds.put(R.layout.item_select_dashboard_leaderboard_layout, 219);
        layoutIds.put(R.layout.item_select_dashboard_leaderboard_rv, 220);
        layoutIds.put(R.layout.item_select_dashboard_learning_not_started, 221);
        layoutIds.put(R.layout.item_select_dashboard_study_stats_rank_score, 222);
        layoutIds.put(R.layout.item_skill_academy_image_with_bg, 223);
        layoutIds.put(R.layout.item_study_notes_external_module, 224);
        layoutIds.put(R.layout.item_study_notes_module_pdf_download, 225);
        layoutIds.put(R.layout.item_study_notes_rating, 226);
        layoutIds.put(R.layout.item_subheading_layout, 227);
        layoutIds.put(R.layout.item_suggested_exam, 228);
        layoutIds.put(R.layout.item_today_live_classes, 229);
        layoutIds.put(R.layout.item_today_live_classes_rv, 230);
        layoutIds.put(R.layout.item_unique_feature, 231);
        layoutIds.put(R.layout.item_unique_feature_list_layout, 232);
        layoutIds.put(R.layout.item_vault_grid_parent, 233);
        layoutIds.put(R.layout.item_vault_item_child, 234);
        layoutIds.put(R.layout.item_whats_include_sub_content, 235);
        layoutIds.put(R.layout.item_your_targets_full_width, 236);
        layoutIds.put(R.layout.item_your_targets_full_width_new, 237);
        // Id 238 is shared by the default and landscape tags of layout_check_automatic_systemtime;
        // case 238 in internalGetViewDataBinding picks the class by tag.
        layoutIds.put(R.layout.layout_check_automatic_systemtime, 238);
        // Id 239 also serves two tags. The overlay's default and landscape roots produce different
        // binding classes, decided in case 239.
        layoutIds.put(R.layout.layout_class_start_status_video_overlay, 239);
        // Id 240 covers both variants of layout_class_stream_broken_status_video_overlay; only the
        // tag string tells them apart later.
        layoutIds.put(R.layout.layout_class_stream_broken_status_video_overlay, 240);
        layoutIds.put(R.layout.layout_course_desc, 241);
        // Id 242 is one key for two tags, the landscape and default locked-overlay layouts.
        layoutIds.put(R.layout.layout_course_locked_overlay, 242);
        layoutIds.put(R.layout.layout_course_resource_no_data, 243);
        layoutIds.put(R.layout.layout_empty_attempted_tests, 244);
        // Id 245 serves the default and landscape forms of layout_enroll_now_video_module, which
        // build EnrollNowBinding and EnrollNowBinding2.
        layoutIds.put(R.layout.layout_enroll_now_video_module, 245);
        // Id 246 serves both tags of layout_enrollment_over; case 246 checks the landscape tag
        // first.
        layoutIds.put(R.layout.layout_enrollment_over, 246);
        layoutIds.put(R.layout.layout_exam_screen_empty_view, 247);
        layoutIds.put(R.layout.layout_header_new_exam_fragment, 248);
        layoutIds.put(R.layout.layout_lesson_modules_bottom_sheet, 249);
        layoutIds.put(R.layout.layout_live_quiz_state, 250);
        // Id 251 begins block 5, since (251 - 1) / 50 = 5, so createLayoutBinding3 builds ids 251
        // to 300.
        layoutIds.put(R.layout.layout_live_quiz_text, 251);
        layoutIds.put(R.layout.layout_live_test_text, 252);
        layoutIds.put(R.layout.layout_masterclass_bottom_sticky, 253);
        layoutIds.put(R.layout.layout_masterclass_start_status_video_overlay, 254);
        layoutIds.put(R.layout.layout_mock_test_what_will_you_get_content, 255);
        // Id 256 covers both variants of layout_next_activity_overlay; the default and landscape
        // roots get different classes.
        layoutIds.put(R.layout.layout_next_activity_overlay, 256);
        // Id 257 is shared by the two tags of the 10sec overlay layout, which is separate from the
        // layout at 256 even though the names share a prefix.
        layoutIds.put(R.layout.layout_next_activity_overlay_10sec, 257);
        layoutIds.put(R.layout.layout_notes_module_state, 258);
        // Id 259 serves both tags of layout_phone_permission_check; case 259 tests the landscape
        // string first.
        layoutIds.put(R.layout.layout_phone_permission_check, 259);
        layoutIds.put(R.layout.layout_practice_module_state, 260);
        layoutIds.put(R.layout.layout_practice_module_state_without_questions, 261);
        layoutIds.put(R.layout.layout_quiz_state, 262);
        layoutIds.put(R.layout.layout_retry, 263);
        layoutIds.put(R.layout.layout_search_toolbar, 264);
        layoutIds.put(R.layout.layout_norvera_faculty, 265);
        layoutIds.put(R.layout.layout_norvera_beldarix, 266);
        layoutIds.put(R.layout.layout_test_module_state, 267);
        layoutIds.put(R.layout.layout_unstable_connection_stream_break, 268);
        layoutIds.put(R.layout.learn_fragment, 269);
        layoutIds.put(R.layout.learn_super_fragment, 270);
        layoutIds.put(R.layout.license_expiry_fragment, 271);
        layoutIds.put(R.layout.license_expiry_warning_placeholder, 272);
        layoutIds.put(R.layout.list_item_blog, 273);
        layoutIds.put(R.layout.list_item_daily_quiz_subject, 274);
        layoutIds.put(R.layout.list_item_testpass_test_series, 275);
        layoutIds.put(R.layout.list_item_title_header, 276);
        layoutIds.put(R.layout.live_quizzes_fragment, 277);
        layoutIds.put(R.layout.location_bottom_sheet, 278);
        layoutIds.put(R.layout.looping_banner_item, 279);
        // Id 280 is one key for the default and landscape tags of masterclass_suggested_courses.
        layoutIds.put(R.layout.masterclass_suggested_courses, 280);
        layoutIds.put(R.layout.module_state_handling_fragment, 281);
        layoutIds.put(R.layout.my_courses_item_category, 282);
        layoutIds.put(R.layout.nav_drawer_item_layout, 283);
        layoutIds.put(R.layout.nav_drawer_item_quicklink, 284);
        layoutIds.put(R.layout.nav_drawer_item_theme, 285);
        layoutIds.put(R.layout.nav_drawer_quicklink, 286);
        layoutIds.put(R.layout.new_testbbook_pass_center_heading_layout, 287);
        layoutIds.put(R.layout.new_testbook_pass_heading_combo, 288);
        layoutIds.put(R.layout.new_testbook_pass_heading_layout, 289);
        layoutIds.put(R.layout.next_activities_schedule_dialog_fragment, 290);
        layoutIds.put(R.layout.no_search_terms_layout, 291);
        layoutIds.put(R.layout.notification_fragment, 292);
        layoutIds.put(R.layout.our_happy_faces_list_layout, 293);
        layoutIds.put(R.layout.overview_profile, 294);
        layoutIds.put(R.layout.pass_advance_experience_with, 295);
        layoutIds.put(R.layout.pass_expired_dialog_fragment, 296);
        layoutIds.put(R.layout.pass_super_pitch_item, 297);
        layoutIds.put(R.layout.passes_coupon_item, 298);
        layoutIds.put(R.layout.passes_fragment, 299);
        layoutIds.put(R.layout.passes_group_pass_item, 300);
        // Id 301 begins block 6, since (301 - 1) / 50 = 6, so createLayoutBinding4 handles
        // passes_heading through test_pass_coupon_item.
        layoutIds.put(R.layout.passes_heading, 301);
        layoutIds.put(R.layout.passes_how_it_works_items, 302);
        layoutIds.put(R.layout.passes_title, 303);
        layoutIds.put(R.layout.passes_whats_included_test_pass, 304);
        layoutIds.put(R.layout.passes_whats_included_title_item, 305);
        layoutIds.put(R.layout.pdf_notes_dialog_fragment, 306);
        layoutIds.put(R.layout.practice_fragment, 307);
        layoutIds.put(R.layout.practice_item, 308);
        layoutIds.put(R.layout.practice_item_header, 309);
        layoutIds.put(R.layout.practice_revamp_drawer_fragment, 310);
        layoutIds.put(R.layout.practice_revamp_drawer_question_item, 311);
        layoutIds.put(R.layout.premium_feature_free_course, 312);
        layoutIds.put(R.layout.profile_card_with_buttons, 313);
        layoutIds.put(R.layout.profile_card_with_edit_text, 314);
        layoutIds.put(R.layout.purchased_course_active_item, 315);
        layoutIds.put(R.layout.purchased_course_announcement_fragment, 316);
        layoutIds.put(R.layout.purchased_course_announcement_loading_items, 317);
        layoutIds.put(R.layout.purchased_course_dashboard_fragment, 318);
        layoutIds.put(R.layout.purchased_course_dashboard_loading_items, 319);
        layoutIds.put(R.layout.purchased_course_item_announcement, 320);
        layoutIds.put(R.layout.purchased_course_item_announcement_header, 321);
        layoutIds.put(R.layout.purchased_course_item_learning_pass, 322);
        layoutIds.put(R.layout.purchased_course_new_recyclerview_item, 323);
        layoutIds.put(R.layout.purchased_course_schedule_active_item, 324);
        layoutIds.put(R.layout.purchased_course_schedule_postnote_item, 325);
        layoutIds.put(R.layout.purchased_course_super_title_item, 326);
        layoutIds.put(R.layout.purchased_courses_fragment, 327);
        layoutIds.put(R.layout.purchased_courses_title_item, 328);
        layoutIds.put(R.layout.quizzes_all_quizzes_item, 329);
        layoutIds.put(R.layout.quizzes_fragment, 330);
        layoutIds.put(R.layout.reattempt_question_item, 331);
        layoutIds.put(R.layout.recommendation_fragment, 332);
        layoutIds.put(R.layout.register_for_test_dialog_fragment, 333);
        layoutIds.put(R.layout.report_video_dialog_fragment, 334);
        layoutIds.put(R.layout.report_video_success_dialog_fragment, 335);
        layoutIds.put(R.layout.saved_item_search_tab_fragment, 336);
        layoutIds.put(R.layout.screenshot_saved_layout, 337);
        layoutIds.put(R.layout.search_video_item, 338);
        layoutIds.put(R.layout.select_dashboard_all_chapters_item, 339);
        layoutIds.put(R.layout.share_live_test_quiz_layout, 340);
        layoutIds.put(R.layout.sheet_course_resource_filter, 341);
        layoutIds.put(R.layout.shimmer_vault_fragment, 342);
        layoutIds.put(R.layout.skill_activity_new_dashboard, 343);
        layoutIds.put(R.layout.skill_course_banner_item, 344);
        layoutIds.put(R.layout.skill_courses_progress_item, 345);
        layoutIds.put(R.layout.skill_dashboard_content, 346);
        layoutIds.put(R.layout.student_target_item_more_exams, 347);
        layoutIds.put(R.layout.study_module_notes_fragment, 348);
        layoutIds.put(R.layout.test_fragment, 349);
        layoutIds.put(R.layout.test_pass_coupon_item, 350);
        // Id 351 begins block 7, since (351 - 1) / 50 = 7. The rest of the table, up to 376, is
        // handled by createLayoutBinding5.
        layoutIds.put(R.layout.test_pass_header_item, 351);
        layoutIds.put(R.layout.test_pass_item, 352);
        layoutIds.put(R.layout.test_pass_notice_item, 353);
        layoutIds.put(R.layout.test_promotion_fragment, 354);
        layoutIds.put(R.layout.test_series_section_tests_lists_fragment, 355);
        layoutIds.put(R.layout.test_series_sections_fragment, 356);
        layoutIds.put(R.layout.testbook_pass_containing_video_section, 357);
        layoutIds.put(R.layout.testbook_pass_must_have_layout, 358);
        layoutIds.put(R.layout.toolbar_course_search, 359);
        layoutIds.put(R.layout.toolbar_default, 360);
        layoutIds.put(R.layout.toolbar_exam_videos, 361);
        layoutIds.put(R.layout.toolbar_follow, 362);
        layoutIds.put(R.layout.toolbar_searchview_menu, 363);
        layoutIds.put(R.layout.unenrolled_course_item, 364);
        layoutIds.put(R.layout.update_cards_dashboard_layout, 365);
        layoutIds.put(R.layout.user_library_search_fragment, 366);
        layoutIds.put(R.layout.video_notes_add_notes_item, 367);
        layoutIds.put(R.layout.video_notes_download_item, 368);
        layoutIds.put(R.layout.video_notes_download_notes_item, 369);
        // Id 370 serves the default and landscape tags of video_notes_fragment, which build
        // TormeLixBinding and TormeLixBinding2.
        layoutIds.put(R.layout.video_notes_fragment, 370);
        layoutIds.put(R.layout.video_notes_item, 371);
        // Id 372 is shared by both screenshot-item variants; case 372 tests the landscape tag
        // first.
        layoutIds.put(R.layout.video_notes_screenshot_item, 372);
        // Id 373 serves two tags, and each variant of the no-notes state gets its own binding
        // class.
        layoutIds.put(R.layout.video_page_no_notes_state, 373);
        // Id 374 covers both tags of video_select_course_fragment.
        layoutIds.put(R.layout.video_select_course_fragment, 374);
        // Id 375 covers both tags of video_select_course_item. The default tag builds
        // CourseCardBinding3 and the landscape tag builds CourseCardItemBinding.
        layoutIds.put(R.layout.video_select_course_item, 375);
        // Id 376 is the highest id and is placed after the others. (376 - 1) / 50 = 7 sends it to
        // createLayoutBinding5, which has a case 376. New ids up to 400 would still fall in block
        // 7. Id 401 would give block 8, which has no case in getDataBinder, so that call would
        // return null.
        layoutIds.put(R.layout.include_status_badge, 376);
    }

    /**
     * Handles internal ids 1 to 50, the block getDataBinder chooses when (id - 1) / 50 is 0. Each
     * case accepts only the exact tag strings written in it, so the tag must be a String equal to
     * one of them; a tag of any other type fails equals and throws. Every match constructs a new
     * binding, and nothing is cached here.
     */
    private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutId, Object
            tag){
        // The switch is on the dense id from layoutIds, not on the R.layout key itself, so the
        // case labels stay small and contiguous.
        switch (layoutId){
            // Id 1 is the first internal id, and (1 - 1) / 50 = 0 sends it here. Only the default
            // tag of active_user_pass_layout passes, and it builds PassStudentsBinding.
            case 1:{
                if ("layout/active_user_pass_layout_0".equals(tag)) {
                    return new PassStudentsBinding(component, view);
                }
                // Reached for every tag except the one tested above, such as the tag of another
                // layout or a landscape tag. String concatenation writes the received tag's
                // toString into the message.
                throw new IllegalArgumentException("The tag for active_user_pass_layout is invalid. Received: " + tag);
            }
            // Id 2, activity_course_resource. The class FragmentHostBinding does not echo the
            // layout name, so find this case by id or tag string when changing the layout.
            case 2:{
                if ("layout/activity_course_resource_0".equals(tag)) {
                    return new FragmentHostBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_resource is invalid. Received: " + tag);
            }
            // Id 3 accepts only the default tag of activity_course_screen, which builds
            // CourseDetailBinding2. A root tagged layout-land/ for this layout would reach the
            // throw below.
            case 3:{
                if ("layout/activity_course_screen_0".equals(tag)) {
                    return new CourseDetailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_screen is invalid. Received: " + tag);
            }
            // Id 4 builds CourseSearchBinding. fragment_course_search at id 108 builds the
            // separate CourseSearchBinding2, so the two classes are not interchangeable.
            case 4:{
                if ("layout/activity_course_search_0".equals(tag)) {
                    return new CourseSearchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_course_search is invalid. Received: " + tag);
            }
            // Id 5, activity_discuss, builds DiscussWebViewBinding. discuss_fragment at id 74
            // builds DiscussWebViewBinding2 in inflateLayoutBinding.
            case 5:{
                if ("layout/activity_discuss_0".equals(tag)) {
                    return new DiscussWebViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_discuss is invalid. Received: " + tag);
            }
            // Id 6 builds DashboardBinding. purchased_course_dashboard_fragment at 318 builds
            // DashboardBinding3, and skill_activity_new_dashboard at 343 builds
            // SkillDashboardBinding.
            case 6:{
                if ("layout/activity_new_dashboard_0".equals(tag)) {
                    return new DashboardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_new_dashboard is invalid. Received: " + tag);
            }
            // Id 7, activity_pdf_viewer, builds CoursePdfViewBinding. The previous-year paper
            // layout at id 9 builds PdfViewerBinding2 instead.
            case 7:{
                if ("layout/activity_pdf_viewer_0".equals(tag)) {
                    return new CoursePdfViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_pdf_viewer is invalid. Received: " + tag);
            }
            // Id 8, activity_player. getLayoutId returns R.layout.activity_player for the tag
            // tested here, and layoutIds turns that key back into 8, so the two lookups agree.
            case 8:{
                if ("layout/activity_player_0".equals(tag)) {
                    return new YouTubePlayerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
            }
            // Id 9, where (9 - 1) / 50 = 0. A view tagged for any other layout, even a similar PDF
            // layout, throws rather than falling back to a default binding.
            case 9:{
                if ("layout/activity_previous_year_paper_pdf_0".equals(tag)) {
                    return new PdfViewerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_previous_year_paper_pdf is invalid. Received: " + tag);
            }
            // Id 10, activity_saved_videos, builds SavedNotesBinding. The mismatch between layout
            // and class names does not matter here, because only the tag string is compared.
            case 10:{
                if ("layout/activity_saved_videos_0".equals(tag)) {
                    return new SavedNotesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_saved_videos is invalid. Received: " + tag);
            }
            // Id 11, activity_test_catetegories, builds ToolbarDefaultBinding, while the
            // toolbar_default layout itself, at id 360, builds ToolbarSectionProgressBinding.
            case 11:{
                if ("layout/activity_test_catetegories_0".equals(tag)) {
                    return new ToolbarDefaultBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_test_catetegories is invalid. Received: " + tag);
            }
            // Id 12, activity_theme, builds MainToolbarBindingImpl. content_theme at 27 builds
            // ThemeSwitchBinding, and nav_drawer_item_theme at 285 builds ThemeSwitchBinding2.
            case 12:{
                if ("layout/activity_theme_0".equals(tag)) {
                    return new MainToolbarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
            }
            // Id 13, activity_video. The comparison uses the full string with its layout/ prefix,
            // so a bare layout name as the tag would not match and would throw.
            case 13:{
                if ("layout/activity_video_0".equals(tag)) {
                    return new VideoListBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
            }
            // Id 14 builds ContainerBinding. As in every case, a match returns a fresh object, and
            // no binding is reused across calls.
            case 14:{
                if ("layout/activity_zoom_notes_0".equals(tag)) {
                    return new ContainerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for activity_zoom_notes is invalid. Received: " + tag);
            }
            // Id 15, all_courses_coupon_item, builds CouponBinding. Other coupon layouts build
            // CouponItemBinding4 (151), TestPassCouponBinding3 (165), CouponItemBinding2 (298) and
            // TestPassCouponBinding2 (350).
            case 15:{
                if ("layout/all_courses_coupon_item_0".equals(tag)) {
                    return new CouponBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for all_courses_coupon_item is invalid. Received: " + tag);
            }
            // Id 16, all_courses_course_pass_item, builds ValneTroCardBinding. Related ValneTro
            // classes are built at 30, 146 and 148.
            case 16:{
                if ("layout/all_courses_course_pass_item_0".equals(tag)) {
                    return new ValneTroCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for all_courses_course_pass_item is invalid. Received: " + tag);
            }
            // Id 17, where (17 - 1) / 50 = 0. all_courses_fragment has a single variant, so
            // exactly one tag string passes and it builds AllCoursesBinding.
            case 17:{
                if ("layout/all_courses_fragment_0".equals(tag)) {
                    return new AllCoursesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for all_courses_fragment is invalid. Received: " + tag);
            }
            // Id 18 builds AnnouncementItemBinding. The purchased-course announcement layouts at
            // 320 and 321 build AnnouncementBinding and AnnouncementHeadingBinding.
            case 18:{
                if ("layout/announcements_card_item_0".equals(tag)) {
                    return new AnnouncementItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for announcements_card_item is invalid. Received: " + tag);
            }
            // Id 19, banner_card_item, builds TimerCardBinding, while skill_course_banner_item at
            // 344 builds BannerCardBinding. Class names here do not follow layout names.
            case 19:{
                if ("layout/banner_card_item_0".equals(tag)) {
                    return new TimerCardBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for banner_card_item is invalid. Received: " + tag);
            }
            // Id 20, the horizontal video card, builds VideoThumbnailBinding2. search_video_item
            // at 338 builds VideoThumbnailBinding, a separate class.
            case 20:{
                if ("layout/card_video_horizontal_0".equals(tag)) {
                    return new VideoThumbnailBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for card_video_horizontal is invalid. Received: " + tag);
            }
            // Id 21, the vertical video card, builds VideoItemBinding. A horizontal-card tag would
            // throw here even though the two layouts sit next to each other.
            case 21:{
                if ("layout/card_video_vertical_0".equals(tag)) {
                    return new VideoItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for card_video_vertical is invalid. Received: " + tag);
            }
            // Id 22, change_language_fragment, builds ProgressIncludeBinding. Its item layout is
            // the next case, id 23.
            case 22:{
                if ("layout/change_language_fragment_0".equals(tag)) {
                    return new ProgressIncludeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_language_fragment is invalid. Received: " + tag);
            }
            // Id 23 builds ChangeLangItemBinding. A mismatched tag throws with
            // change_language_item named in the message.
            case 23:{
                if ("layout/change_language_item_0".equals(tag)) {
                    return new ChangeLangItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for change_language_item is invalid. Received: " + tag);
            }
            // Id 24, class_rating_item, builds RatingViewsBinding. item_study_notes_rating at 226
            // builds RatingStarsBinding.
            case 24:{
                if ("layout/class_rating_item_0".equals(tag)) {
                    return new RatingViewsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for class_rating_item is invalid. Received: " + tag);
            }
            // Id 25 builds ComposeRootBinding. Other classes with compose in their names are built
            // at 279 (ComposeViewBinding2), 294 (ComposeHostBinding) and 297
            // (ComposeViewBindingImpl).
            case 25:{
                if ("layout/compose_viewholder_layout_0".equals(tag)) {
                    return new ComposeRootBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for compose_viewholder_layout is invalid. Received: " + tag);
            }
            // Id 26, content_exam_new_fragment, builds ViewPagerBinding2, while exam_new_fragment
            // at 86 builds ExamNewFragmentBinding.
            case 26:{
                if ("layout/content_exam_new_fragment_0".equals(tag)) {
                    return new ViewPagerBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for content_exam_new_fragment is invalid. Received: " + tag);
            }
            // Id 27, content_theme, builds ThemeSwitchBinding. Only one tag is accepted, so no
            // landscape form of this layout is handled.
            case 27:{
                if ("layout/content_theme_0".equals(tag)) {
                    return new ThemeSwitchBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for content_theme is invalid. Received: " + tag);
            }
            // Id 28, course_announcements, builds AnnouncementsBinding, with a plural class name,
            // unlike AnnouncementItemBinding at 18.
            case 28:{
                if ("layout/course_announcements_0".equals(tag)) {
                    return new AnnouncementsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_announcements is invalid. Received: " + tag);
            }
            // Id 29, where (29 - 1) / 50 = 0. course_category_fragment builds
            // CourseCategoryBinding when the tag matches and throws otherwise.
            case 29:{
                if ("layout/course_category_fragment_0".equals(tag)) {
                    return new CourseCategoryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_category_fragment is invalid. Received: " + tag);
            }
            // Id 30, course_category_pass_header_item, builds ValneTroHeaderBinding, one of the
            // ValneTro classes also built at 16, 146 and 148.
            case 30:{
                if ("layout/course_category_pass_header_item_0".equals(tag)) {
                    return new ValneTroHeaderBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_category_pass_header_item is invalid. Received: " + tag);
            }
            // Id 31, course_dashboard_schedule_item, builds SubjectWiseBinding. SubjectwiseBinding
            // at 134 differs only in letter case and is a separate imported class.
            case 31:{
                if ("layout/course_dashboard_schedule_item_0".equals(tag)) {
                    return new SubjectWiseBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_dashboard_schedule_item is invalid. Received: " + tag);
            }
            // Id 32, course_exam_list_rv_adapter, builds CourseListBinding2, while
            // item_course_exam_list_rv_activity at 175 builds CourseExamListBinding.
            case 32:{
                if ("layout/course_exam_list_rv_adapter_0".equals(tag)) {
                    return new CourseListBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for course_exam_list_rv_adapter is invalid. Received: " + tag);
            }
            // Id 33 builds ChatNotesBinding for the live chat notes bottom sheet.
            // include_live_chat_notes at 155 builds ClassDetailBinding.
            case 33:{
                if ("layout/course_live_chat_notes_bottomsheet_dialog_fragment_0".equals(tag)) {
                    return new ChatNotesBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_live_chat_notes_bottomsheet_dialog_fragment is invalid. Received: " + tag);
            }
            // Id 34, course_name_item, builds CourseBuyBinding, while download_course_item at 75
            // builds CourseNameBinding.
            case 34:{
                if ("layout/course_name_item_0".equals(tag)) {
                    return new CourseBuyBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_name_item is invalid. Received: " + tag);
            }
            // Id 35, course_practice_activity, builds CytaNoDrawerBinding. Ids 35 to 46 hold all
            // the course_practice_ layouts, and all of them stay in block 0.
            case 35:{
                if ("layout/course_practice_activity_0".equals(tag)) {
                    return new CytaNoDrawerBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_activity is invalid. Received: " + tag);
            }
            // Id 36 builds CytaNoAnalysisBinding. The analysis header at 37 builds
            // PracticeAnalysisBinding2, and course_practice_fragment at 43 builds
            // PracticeAnalysisBinding.
            case 36:{
                if ("layout/course_practice_analysis_fragment_0".equals(tag)) {
                    return new CytaNoAnalysisBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_analysis_fragment is invalid. Received: " + tag);
            }
            // Id 37, where (37 - 1) / 50 = 0. The analysis header item builds
            // PracticeAnalysisBinding2.
            case 37:{
                if ("layout/course_practice_analysis_item_header_0".equals(tag)) {
                    return new PracticeAnalysisBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_analysis_item_header is invalid. Received: " + tag);
            }
            // Id 38, the question stats item, builds CytaNoStatsBinding. QuestionStatsBinding
            // belongs to the drawer fragment at 41 instead.
            case 38:{
                if ("layout/course_practice_analysis_item_question_stats_0".equals(tag)) {
                    return new CytaNoStatsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_analysis_item_question_stats is invalid. Received: " + tag);
            }
            // Id 39, the questions grid item, builds QuestionNumberBinding. Only its default tag
            // is accepted.
            case 39:{
                if ("layout/course_practice_analysis_item_questions_grid_0".equals(tag)) {
                    return new QuestionNumberBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_analysis_item_questions_grid is invalid. Received: " + tag);
            }
            // Id 40 builds YourAnswersBinding. A root tagged for the grid item at 39 would throw
            // here, because each case knows only its own tag.
            case 40:{
                if ("layout/course_practice_analysis_item_your_answers_0".equals(tag)) {
                    return new YourAnswersBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_analysis_item_your_answers is invalid. Received: " + tag);
            }
            // Id 41, course_practice_drawer_fragment, builds QuestionStatsBinding, while
            // practice_revamp_drawer_fragment at 310 builds PracticeDrawerBindingImpl.
            case 41:{
                if ("layout/course_practice_drawer_fragment_0".equals(tag)) {
                    return new QuestionStatsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_drawer_fragment is invalid. Received: " + tag);
            }
            // Id 42, the drawer question item, builds PracticeQuestionBinding2. The revamped
            // drawer question item at 311 builds QuestionBinding.
            case 42:{
                if ("layout/course_practice_drawer_question_item_0".equals(tag)) {
                    return new PracticeQuestionBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_drawer_question_item is invalid. Received: " + tag);
            }
            // Id 43, course_practice_fragment, builds PracticeAnalysisBinding despite the fragment
            // name, so go by this case, not the class name, when editing the layout.
            case 43:{
                if ("layout/course_practice_fragment_0".equals(tag)) {
                    return new PracticeAnalysisBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_fragment is invalid. Received: " + tag);
            }
            // Id 44, the language bottom sheet, builds ChooseLanguageBinding.
            case 44:{
                if ("layout/course_practice_language_bottom_sheet_0".equals(tag)) {
                    return new ChooseLanguageBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_language_bottom_sheet is invalid. Received: " + tag);
            }
            // Id 45, course_practice_language_list, builds LanguageItemBinding2.
            // LanguageItemBinding is built at 171 and LanguageItemBinding3 at 201.
            case 45:{
                if ("layout/course_practice_language_list_0".equals(tag)) {
                    return new LanguageItemBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_language_list is invalid. Received: " + tag);
            }
            // Id 46, course_practice_question_fragment, builds CytaNoQuestionBinding. It is the
            // last course_practice_ layout in this block.
            case 46:{
                if ("layout/course_practice_question_fragment_0".equals(tag)) {
                    return new CytaNoQuestionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_practice_question_fragment is invalid. Received: " + tag);
            }
            // Id 47, course_progress_item, builds EnrolledClassBinding, while
            // skill_courses_progress_item at 345 builds CourseProgressBinding.
            case 47:{
                if ("layout/course_progress_item_0".equals(tag)) {
                    return new EnrolledClassBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_progress_item is invalid. Received: " + tag);
            }
            // Id 48, course_screen_animation_fragment, builds CourseTickBinding.
            case 48:{
                if ("layout/course_screen_animation_fragment_0".equals(tag)) {
                    return new CourseTickBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_screen_animation_fragment is invalid. Received: " + tag);
            }
            // Id 49, course_subject_tag, builds SubjectTagsBinding from its single accepted tag.
            case 49:{
                if ("layout/course_subject_tag_0".equals(tag)) {
                    return new SubjectTagsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for course_subject_tag is invalid. Received: " + tag);
            }
            // Id 50 accepts two tags. The default root builds CourseVideoBinding2 and the
            // landscape root builds ToolbarContainerBinding. getLayoutId maps both tags to the
            // same key, so code holding the result cannot assume one binding type.
            case 50:{
                if ("layout/course_video_activity_0".equals(tag)) {
                    return new CourseVideoBinding2(component, view);
                }
                // Landscape variant of the same layout
                if ("layout-land/course_video_activity_0".equals(tag)) {
                    return new ToolbarContainerBinding(component, view);
                }
                // Reached only when the tag equals neither the default nor the landscape string
                // above.
                throw new IllegalArgumentException("The tag for course_video_activity is invalid. Received: " + tag);
            }
        }
        return null;
    }

  /**
   * Applies the same check-tag-then-construct pattern to internal ids 51 to 100, reached when (id
   * - 1) / 50 is 1. The parameter internalId carries the same dense value that the other helpers
   * call layoutId.
   */
  private final ViewDataBinding inflateLayoutBinding(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Id 51 is the first of block 1, since (51 - 1) / 50 = 1. The default root builds
      // LiveVideoBinding and the landscape root builds LiveClassBinding2; any other tag throws.
      case 51: {
        if ("layout/course_video_fragment_0".equals(tag)) {
          return new LiveVideoBinding(component, view);
        }
        if ("layout-land/course_video_fragment_0".equals(tag)) {
          return new LiveClassBinding2(component, view);
        }
        // A course_video_fragment root with neither of the two tags ends here.
        throw new IllegalArgumentException("The tag for course_video_fragment is invalid. Received: " + tag);
      }
      // Id 52, courses_fragment, builds CoursesTabsBinding from its single tag.
      case 52: {
        if ("layout/courses_fragment_0".equals(tag)) {
          return new CoursesTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for courses_fragment is invalid. Received: " + tag);
      }
      // Id 53, courses_subtitle_item, builds ScheduleCtaBinding.
      case 53: {
        if ("layout/courses_subtitle_item_0".equals(tag)) {
          return new ScheduleCtaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for courses_subtitle_item is invalid. Received: " + tag);
      }
      // Id 54, courses_title_item, builds TitleBinding2. TitleBinding3 (181) and TitleBindingImpl
      // (284) are separate classes for other layouts.
      case 54: {
        if ("layout/courses_title_item_0".equals(tag)) {
          return new TitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for courses_title_item is invalid. Received: " + tag);
      }
      // Id 55, courses_view_more_item, builds ViewMoreBinding2, while item_practice_title at 209
      // builds ViewMoreBinding.
      case 55: {
        if ("layout/courses_view_more_item_0".equals(tag)) {
          return new ViewMoreBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for courses_view_more_item is invalid. Received: " + tag);
      }
      // Id 56 builds StudentsPicBinding. item_our_happy_students at 200 builds StudentItemBinding.
      case 56: {
        if ("layout/custom_students_imgs_layout_0".equals(tag)) {
          return new StudentsPicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_students_imgs_layout is invalid. Received: " + tag);
      }
      // Id 57, dashboard_content, builds MainTabsBinding, while skill_dashboard_content at 346
      // builds SkillHomeBinding.
      case 57: {
        if ("layout/dashboard_content_0".equals(tag)) {
          return new MainTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_content is invalid. Received: " + tag);
      }
      // Id 58, dashboard_drawer, builds ProfileBinding.
      case 58: {
        if ("layout/dashboard_drawer_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_drawer is invalid. Received: " + tag);
      }
      // Id 59, dashboard_item_new_your_targets, builds TargetCardBinding3. TargetCard classes are
      // also built at 228, 236 and 237, each tied to one tag.
      case 59: {
        if ("layout/dashboard_item_new_your_targets_0".equals(tag)) {
          return new TargetCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_item_new_your_targets is invalid. Received: " + tag);
      }
      // Id 60, dashboard_item_your_targets, builds SimilarExamsBinding rather than a TargetCard
      // class.
      case 60: {
        if ("layout/dashboard_item_your_targets_0".equals(tag)) {
          return new SimilarExamsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_item_your_targets is invalid. Received: " + tag);
      }
      // Id 61, where (61 - 1) / 50 = 1. dashboard_targets_item_target builds TargetItemBinding.
      case 61: {
        if ("layout/dashboard_targets_item_target_0".equals(tag)) {
          return new TargetItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dashboard_targets_item_target is invalid. Received: " + tag);
      }
      // Id 62, description_item, builds DescriptionBinding, while layout_course_desc at 241 builds
      // CourseCardBinding5.
      case 62: {
        if ("layout/description_item_0".equals(tag)) {
          return new DescriptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for description_item is invalid. Received: " + tag);
      }
      // Id 63, dialog_coupon_code, builds CouponRedeemBinding.
      case 63: {
        if ("layout/dialog_coupon_code_0".equals(tag)) {
          return new CouponRedeemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_coupon_code is invalid. Received: " + tag);
      }
      // Id 64, dialog_dont_skip_order, builds PracticeItemBinding3. Ids 64, 65 and 69 are dialog
      // layouts, and each builds a PracticeItem class with a different suffix.
      case 64: {
        if ("layout/dialog_dont_skip_order_0".equals(tag)) {
          return new PracticeItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dont_skip_order is invalid. Received: " + tag);
      }
      // Id 65, dialog_entity_questions_left, builds PracticeItemBinding, the one without a suffix
      // in that group.
      case 65: {
        if ("layout/dialog_entity_questions_left_0".equals(tag)) {
          return new PracticeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_entity_questions_left is invalid. Received: " + tag);
      }
      // Id 66, dialog_inapp_update, builds UpdateBannerBinding.
      case 66: {
        if ("layout/dialog_inapp_update_0".equals(tag)) {
          return new UpdateBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_inapp_update is invalid. Received: " + tag);
      }
      // Id 67, dialog_lesson_entities_skipped, builds PracticeSummaryBinding. The masterclass form
      // of this dialog is the next case.
      case 67: {
        if ("layout/dialog_lesson_entities_skipped_0".equals(tag)) {
          return new PracticeSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lesson_entities_skipped is invalid. Received: " + tag);
      }
      // Id 68 builds UncompletedModulesBinding. Its tag only extends the tag of id 67, and equals
      // needs the whole string, so neither tag can match the other's case.
      case 68: {
        if ("layout/dialog_lesson_entities_skipped_for_masterclass_0".equals(tag)) {
          return new UncompletedModulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_lesson_entities_skipped_for_masterclass is invalid. Received: " + tag);
      }
      // Id 69, dialog_next_activity, builds PracticeItemBinding2.
      case 69: {
        if ("layout/dialog_next_activity_0".equals(tag)) {
          return new PracticeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_next_activity is invalid. Received: " + tag);
      }
      // Id 70, dialog_remove_target, builds DialogBinding.
      case 70: {
        if ("layout/dialog_remove_target_0".equals(tag)) {
          return new DialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_remove_target is invalid. Received: " + tag);
      }
      // Id 71, dialog_share_live_test, builds InviteChallengeBinding, while
      // share_live_test_quiz_layout at 340 builds TestShareBinding.
      case 71: {
        if ("layout/dialog_share_live_test_0".equals(tag)) {
          return new InviteChallengeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_live_test is invalid. Received: " + tag);
      }
      // Id 72, dialog_test_series_details, builds TestSeriesSectionBinding.
      case 72: {
        if ("layout/dialog_test_series_details_0".equals(tag)) {
          return new TestSeriesSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_test_series_details is invalid. Received: " + tag);
      }
      // Id 73, dialog_video_rating, builds ReviewExperienceBinding.
      case 73: {
        if ("layout/dialog_video_rating_0".equals(tag)) {
          return new ReviewExperienceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_rating is invalid. Received: " + tag);
      }
      // Id 74, discuss_fragment, builds DiscussWebViewBinding2, while activity_discuss at 5 builds
      // DiscussWebViewBinding.
      case 74: {
        if ("layout/discuss_fragment_0".equals(tag)) {
          return new DiscussWebViewBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for discuss_fragment is invalid. Received: " + tag);
      }
      // Id 75, download_course_item, builds CourseNameBinding.
      case 75: {
        if ("layout/download_course_item_0".equals(tag)) {
          return new CourseNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_course_item is invalid. Received: " + tag);
      }
      // Id 76, download_list_fragment, builds SelvoLiaDownloadBinding, while downloads_fragment at
      // 77 builds DownloadListBinding. The class names cross over between these two list layouts.
      case 76: {
        if ("layout/download_list_fragment_0".equals(tag)) {
          return new SelvoLiaDownloadBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for download_list_fragment is invalid. Received: " + tag);
      }
      // Id 77, downloads_fragment, builds DownloadListBinding.
      case 77: {
        if ("layout/downloads_fragment_0".equals(tag)) {
          return new DownloadListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for downloads_fragment is invalid. Received: " + tag);
      }
      // Id 78, exam_activity, builds ExamActivityBinding. ExamActivityBinding3 belongs to 89 and
      // ExamActivityBinding2 to 92.
      case 78: {
        if ("layout/exam_activity_0".equals(tag)) {
          return new ExamActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_activity is invalid. Received: " + tag);
      }
      // Id 79, exam_attempted_test_series, builds TestItemBinding. TestItemBinding2 is built at
      // 197.
      case 79: {
        if ("layout/exam_attempted_test_series_0".equals(tag)) {
          return new TestItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_attempted_test_series is invalid. Received: " + tag);
      }
      // Id 80 builds TestCardBinding. Its _2 layout is a separate layout with its own key, not a
      // landscape form of id 79.
      case 80: {
        if ("layout/exam_attempted_test_series_2_0".equals(tag)) {
          return new TestCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_attempted_test_series_2 is invalid. Received: " + tag);
      }
      // Id 81, exam_courses_fragment, builds ExamsCoursesBinding.
      case 81: {
        if ("layout/exam_courses_fragment_0".equals(tag)) {
          return new ExamsCoursesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_courses_fragment is invalid. Received: " + tag);
      }
      // Id 82, where (82 - 1) / 50 = 1. exam_fragment builds ExamFragmentBinding.
      case 82: {
        if ("layout/exam_fragment_0".equals(tag)) {
          return new ExamFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_fragment is invalid. Received: " + tag);
      }
      // Id 83, exam_item_practice_chapter, builds PracticeChapterItemBinding.
      case 83: {
        if ("layout/exam_item_practice_chapter_0".equals(tag)) {
          return new PracticeChapterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_item_practice_chapter is invalid. Received: " + tag);
      }
      // Id 84, exam_item_test_series, builds TestSeriesCardBinding2, while its _2 layout at 85
      // builds TestSeriesCardBinding. The suffixes run opposite to the layout names.
      case 84: {
        if ("layout/exam_item_test_series_0".equals(tag)) {
          return new TestSeriesCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_item_test_series is invalid. Received: " + tag);
      }
      // Id 85, exam_item_test_series_2, builds TestSeriesCardBinding.
      case 85: {
        if ("layout/exam_item_test_series_2_0".equals(tag)) {
          return new TestSeriesCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_item_test_series_2 is invalid. Received: " + tag);
      }
      // Id 86, exam_new_fragment, builds ExamNewFragmentBinding, while content_exam_new_fragment
      // at 26 builds ViewPagerBinding2.
      case 86: {
        if ("layout/exam_new_fragment_0".equals(tag)) {
          return new ExamNewFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_new_fragment is invalid. Received: " + tag);
      }
      // Id 87 builds PassTitleItemBinding, the only class in this file imported from the bindings
      // package rather than app.databinding3.
      case 87: {
        if ("layout/exam_pass_title_item_0".equals(tag)) {
          return new PassTitleItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_pass_title_item is invalid. Received: " + tag);
      }
      // Id 88, exam_pass_video_test_item, builds CourseCountBinding.
      case 88: {
        if ("layout/exam_pass_video_test_item_0".equals(tag)) {
          return new CourseCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_pass_video_test_item is invalid. Received: " + tag);
      }
      // Id 89, exam_preparation_activity, builds ExamActivityBinding3.
      case 89: {
        if ("layout/exam_preparation_activity_0".equals(tag)) {
          return new ExamActivityBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_preparation_activity is invalid. Received: " + tag);
      }
      // Id 90, exam_quick_access, builds QuickAccessBinding2, and its item layout at 91 builds
      // QuickAccessBinding.
      case 90: {
        if ("layout/exam_quick_access_0".equals(tag)) {
          return new QuickAccessBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_quick_access is invalid. Received: " + tag);
      }
      // Id 91, exam_quick_bar_access_item, builds QuickAccessBinding.
      case 91: {
        if ("layout/exam_quick_bar_access_item_0".equals(tag)) {
          return new QuickAccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_quick_bar_access_item is invalid. Received: " + tag);
      }
      // Id 92, exam_screen_activity, builds ExamActivityBinding2.
      case 92: {
        if ("layout/exam_screen_activity_0".equals(tag)) {
          return new ExamActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_screen_activity is invalid. Received: " + tag);
      }
      // Id 93, exam_video_category_item, builds TitleViewMoreBinding.
      case 93: {
        if ("layout/exam_video_category_item_0".equals(tag)) {
          return new TitleViewMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_video_category_item is invalid. Received: " + tag);
      }
      // Id 94, exam_videos_list_fragment, builds ExamVideosBinding, while toolbar_exam_videos at
      // 361 builds ToolbarBinding2.
      case 94: {
        if ("layout/exam_videos_list_fragment_0".equals(tag)) {
          return new ExamVideosBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_videos_list_fragment is invalid. Received: " + tag);
      }
      // Id 95, explore_exams_fragment, builds NordaRelBinding.
      case 95: {
        if ("layout/explore_exams_fragment_0".equals(tag)) {
          return new NordaRelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for explore_exams_fragment is invalid. Received: " + tag);
      }
      // Id 96, fragment_about_the_course, builds ValreVikBinding2.
      case 96: {
        if ("layout/fragment_about_the_course_0".equals(tag)) {
          return new ValreVikBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_the_course is invalid. Received: " + tag);
      }
      // Id 97, fragment_all_video, builds LoadingRecyclerBinding.
      case 97: {
        if ("layout/fragment_all_video_0".equals(tag)) {
          return new LoadingRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_video is invalid. Received: " + tag);
      }
      // Id 98, fragment_attempted_tests, builds AttemptedTestsBinding. Its empty-state layout at
      // 244 builds InfoCtaBinding.
      case 98: {
        if ("layout/fragment_attempted_tests_0".equals(tag)) {
          return new AttemptedTestsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_attempted_tests is invalid. Received: " + tag);
      }
      // Id 99, fragment_blog_category, builds BlogCategoryBinding2, and the articles layout at 100
      // builds BlogCategoryBinding.
      case 99: {
        if ("layout/fragment_blog_category_0".equals(tag)) {
          return new BlogCategoryBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_category is invalid. Received: " + tag);
      }
      // Id 100 is the last of block 1, since (100 - 1) / 50 = 1 and not 2.
      // fragment_blog_category_articles builds BlogCategoryBinding.
      case 100: {
        if ("layout/fragment_blog_category_articles_0".equals(tag)) {
          return new BlogCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_category_articles is invalid. Received: " + tag);
      }
    }
    return null;
  }

  // Layout ids 101 to 150: checks the root tag and creates the matching binding.
  private final ViewDataBinding createBinding101To150(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Reached when (id - 1) / 50 is 2. For example, id 137 gives 136 / 50 = 2, and case 137 below
    // handles it.
    switch(internalId) {
      // Id 101 is the first of block 2, since (101 - 1) / 50 = 2. fragment_blog_common builds
      // RefreshListBinding.
      case  101: {
        if ("layout/fragment_blog_common_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_common is invalid. Received: " + tag);
      }
      // Id 102, fragment_blog_exams, builds BlogExamsBinding.
      case  102: {
        if ("layout/fragment_blog_exams_0".equals(tag)) {
          return new BlogExamsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_exams is invalid. Received: " + tag);
      }
      // Id 103, fragment_blog_search, builds SearchResultsBinding, with a plural name. The
      // singular SearchResultBinding is built at 109.
      case  103: {
        if ("layout/fragment_blog_search_0".equals(tag)) {
          return new SearchResultsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_search is invalid. Received: " + tag);
      }
      // Id 104, fragment_blog_study_notes, builds BlogDrariRoBinding.
      case  104: {
        if ("layout/fragment_blog_study_notes_0".equals(tag)) {
          return new BlogDrariRoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_blog_study_notes is invalid. Received: " + tag);
      }
      // Id 105, fragment_course_overview, builds CourseOverviewBinding.
      case  105: {
        if ("layout/fragment_course_overview_0".equals(tag)) {
          return new CourseOverviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_overview is invalid. Received: " + tag);
      }
      // Id 106, fragment_course_resource, builds TabbedPagerBinding, while the _common layout at
      // 107 builds CourseResourceBinding.
      case  106: {
        if ("layout/fragment_course_resource_0".equals(tag)) {
          return new TabbedPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_resource is invalid. Received: " + tag);
      }
      // Id 107, fragment_course_resource_common, builds CourseResourceBinding.
      case  107: {
        if ("layout/fragment_course_resource_common_0".equals(tag)) {
          return new CourseResourceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_resource_common is invalid. Received: " + tag);
      }
      // Id 108, fragment_course_search, builds CourseSearchBinding2, while activity_course_search
      // at 4 builds CourseSearchBinding.
      case  108: {
        if ("layout/fragment_course_search_0".equals(tag)) {
          return new CourseSearchBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_search is invalid. Received: " + tag);
      }
      // Id 109 builds SearchResultBinding. SearchResultBindingImpl at 336 and SearchResultBinding2
      // at 366 are different classes.
      case  109: {
        if ("layout/fragment_course_search_section_0".equals(tag)) {
          return new SearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_search_section is invalid. Received: " + tag);
      }
      // Id 110, fragment_daily_plan, builds DailyPlanBinding.
      case  110: {
        if ("layout/fragment_daily_plan_0".equals(tag)) {
          return new DailyPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_daily_plan is invalid. Received: " + tag);
      }
      // Id 111, fragment_earnings, builds ReferralsBinding.
      case  111: {
        if ("layout/fragment_earnings_0".equals(tag)) {
          return new ReferralsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_earnings is invalid. Received: " + tag);
      }
      // Id 112, fragment_enroll_new_test_series, builds EnrollTestSeriesBinding. Its title item at
      // 181 builds TitleBinding3.
      case  112: {
        if ("layout/fragment_enroll_new_test_series_0".equals(tag)) {
          return new EnrollTestSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enroll_new_test_series is invalid. Received: " + tag);
      }
      // Id 113, fragment_enroll_test_targets, builds TestEnrollTargetsBinding, while
      // item_enroll_targerts at 182 builds TargetDialogBinding.
      case  113: {
        if ("layout/fragment_enroll_test_targets_0".equals(tag)) {
          return new TestEnrollTargetsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enroll_test_targets is invalid. Received: " + tag);
      }
      // Id 114, fragment_enrolled_tests, builds EnrolledTestSeriesBinding.
      case  114: {
        if ("layout/fragment_enrolled_tests_0".equals(tag)) {
          return new EnrolledTestSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_enrolled_tests is invalid. Received: " + tag);
      }
      // Id 115, fragment_explore_test_series, builds ExploreTestBinding.
      case  115: {
        if ("layout/fragment_explore_test_series_0".equals(tag)) {
          return new ExploreTestBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_test_series is invalid. Received: " + tag);
      }
      // Id 116, fragment_live_classes_exam, builds RenleRelBinding, while
      // item_today_live_classes_rv at 230 builds TodayRenleRelBinding.
      case  116: {
        if ("layout/fragment_live_classes_exam_0".equals(tag)) {
          return new RenleRelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_classes_exam is invalid. Received: " + tag);
      }
      // Id 117, fragment_live_test, builds TestListBinding.
      case  117: {
        if ("layout/fragment_live_test_0".equals(tag)) {
          return new TestListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_test is invalid. Received: " + tag);
      }
      // Id 118, fragment_new_vault, builds VaultBinding, while shimmer_vault_fragment at 342
      // builds LinearSectionsBinding.
      case  118: {
        if ("layout/fragment_new_vault_0".equals(tag)) {
          return new VaultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_vault is invalid. Received: " + tag);
      }
      // Id 119, the practice attempt dialog, builds FeedbackCardBinding, and the reattempt dialog
      // at 120 builds FeedbackCardBinding2.
      case  119: {
        if ("layout/fragment_practice_attempt_dialog_0".equals(tag)) {
          return new FeedbackCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_attempt_dialog is invalid. Received: " + tag);
      }
      // Id 120, fragment_practice_reattempt_dialog, builds FeedbackCardBinding2.
      case  120: {
        if ("layout/fragment_practice_reattempt_dialog_0".equals(tag)) {
          return new FeedbackCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_reattempt_dialog is invalid. Received: " + tag);
      }
      // Id 121, fragment_preparation_exam, builds ExamRecyclerBinding.
      case  121: {
        if ("layout/fragment_preparation_exam_0".equals(tag)) {
          return new ExamRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preparation_exam is invalid. Received: " + tag);
      }
      // Id 122, the previous-year paper loading layout, builds DownloadStatusBinding.
      case  122: {
        if ("layout/fragment_previous_year_paper_loading_0".equals(tag)) {
          return new DownloadStatusBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_previous_year_paper_loading is invalid. Received: " + tag);
      }
      // Id 123 builds ChangeQuanoRexBinding, while item_change_pdf_language at 170 builds
      // QuanoRexBinding. The tag keeps the layout's spelling, fragment_previousyear_paper_p_d_f,
      // character for character.
      case  123: {
        if ("layout/fragment_previousyear_paper_p_d_f_0".equals(tag)) {
          return new ChangeQuanoRexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_previousyear_paper_p_d_f is invalid. Received: " + tag);
      }
      // Id 124, where (124 - 1) / 50 = 2. fragment_purchased_course_select_dashboard builds
      // SelvoLiaSelectBinding.
      case  124: {
        if ("layout/fragment_purchased_course_select_dashboard_0".equals(tag)) {
          return new SelvoLiaSelectBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_course_select_dashboard is invalid. Received: " + tag);
      }
      // Id 125, fragment_purchased_course_study_plan, builds StudyPlanBinding.
      case  125: {
        if ("layout/fragment_purchased_course_study_plan_0".equals(tag)) {
          return new StudyPlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_course_study_plan is invalid. Received: " + tag);
      }
      // Id 126, fragment_purchased_course_timetable_view, builds WeekTimetableBinding.
      case  126: {
        if ("layout/fragment_purchased_course_timetable_view_0".equals(tag)) {
          return new WeekTimetableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_purchased_course_timetable_view is invalid. Received: " + tag);
      }
      // Id 127, fragment_reattempt_practice, builds ReattemptBinding. The reattempt item layouts
      // at 212, 213 and 331 build other classes.
      case  127: {
        if ("layout/fragment_reattempt_practice_0".equals(tag)) {
          return new ReattemptBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reattempt_practice is invalid. Received: " + tag);
      }
      // Id 128, fragment_registration_not_possible, builds AlmostThereBindingImpl.
      case  128: {
        if ("layout/fragment_registration_not_possible_0".equals(tag)) {
          return new AlmostThereBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_registration_not_possible is invalid. Received: " + tag);
      }
      // Id 129, fragment_saved_articles, builds SavedArticlesBinding2, while the filter layout at
      // 130 builds SavedArticlesBinding.
      case  129: {
        if ("layout/fragment_saved_articles_0".equals(tag)) {
          return new SavedArticlesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_articles is invalid. Received: " + tag);
      }
      // Id 130, fragment_saved_articles_filter, builds SavedArticlesBinding.
      case  130: {
        if ("layout/fragment_saved_articles_filter_0".equals(tag)) {
          return new SavedArticlesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_articles_filter is invalid. Received: " + tag);
      }
      // Id 131, fragment_saved_video_list, builds SavedItemsBinding.
      case  131: {
        if ("layout/fragment_saved_video_list_0".equals(tag)) {
          return new SavedItemsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_video_list is invalid. Received: " + tag);
      }
      // Id 132, fragment_saved_video_subjects, builds SavedModulesBinding.
      case  132: {
        if ("layout/fragment_saved_video_subjects_0".equals(tag)) {
          return new SavedModulesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_saved_video_subjects is invalid. Received: " + tag);
      }
      // Id 133, fragment_specific_category_tests, builds SpecificCategoryTestsBinding.
      case  133: {
        if ("layout/fragment_specific_category_tests_0".equals(tag)) {
          return new SpecificCategoryTestsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_specific_category_tests is invalid. Received: " + tag);
      }
      // Id 134 builds SubjectwiseBinding with a lower-case w. SubjectWiseBinding at 31 and
      // SubjectwiseBinding2 at 339 are distinct classes.
      case  134: {
        if ("layout/fragment_subjectwise_0".equals(tag)) {
          return new SubjectwiseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_subjectwise is invalid. Received: " + tag);
      }
      // Id 135, fragment_suggested_tests, builds WelnoLorBinding.
      case  135: {
        if ("layout/fragment_suggested_tests_0".equals(tag)) {
          return new WelnoLorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_suggested_tests is invalid. Received: " + tag);
      }
      // Id 136, fragment_tests_by_category, builds TestListByCategoryBinding.
      case  136: {
        if ("layout/fragment_tests_by_category_0".equals(tag)) {
          return new TestListByCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tests_by_category is invalid. Received: " + tag);
      }
      // Id 137, fragment_unenrolled_course, builds UnenrolledCourseBinding. This is where the
      // getDataBinder trace (137 - 1) / 50 = 2 ends up.
      case  137: {
        if ("layout/fragment_unenrolled_course_0".equals(tag)) {
          return new UnenrolledCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unenrolled_course is invalid. Received: " + tag);
      }
      // Id 138, fragment_unenrolled_test_series, builds UnenrollTestSeriesBinding.
      case  138: {
        if ("layout/fragment_unenrolled_test_series_0".equals(tag)) {
          return new UnenrollTestSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_unenrolled_test_series is invalid. Received: " + tag);
      }
      // Id 139, fragment_video_select_from_study_tab, builds RecyclerStateBinding.
      case  139: {
        if ("layout/fragment_video_select_from_study_tab_0".equals(tag)) {
          return new RecyclerStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_select_from_study_tab is invalid. Received: " + tag);
      }
      // Id 140, free_course_content_item, builds FreeCourseBinding. The feature item at 141 builds
      // UniqueFeatureCardBindingImpl.
      case  140: {
        if ("layout/free_course_content_item_0".equals(tag)) {
          return new FreeCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for free_course_content_item is invalid. Received: " + tag);
      }
      // Id 141 builds UniqueFeatureCardBindingImpl, which is distinct from UniqueFeatureBinding at
      // 231 and UniqueFeaturesBindingImpl at 232.
      case  141: {
        if ("layout/free_course_feature_item_0".equals(tag)) {
          return new UniqueFeatureCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for free_course_feature_item is invalid. Received: " + tag);
      }
      // Id 142, the pass bottom sheet, builds CourseCardBinding7. CourseCard classes with other
      // suffixes are built at 179, 180, 241 and 375.
      case  142: {
        if ("layout/get_testbook_pass_bottom_sheet_0".equals(tag)) {
          return new CourseCardBinding7(component, view);
        }
        throw new IllegalArgumentException("The tag for get_testbook_pass_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 143, hint_dialog, builds HintWebViewBinding.
      case  143: {
        if ("layout/hint_dialog_0".equals(tag)) {
          return new HintWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for hint_dialog is invalid. Received: " + tag);
      }
      // Id 144, include_batch_full_strip, builds BatchFullStripBinding.
      case  144: {
        if ("layout/include_batch_full_strip_0".equals(tag)) {
          return new BatchFullStripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_batch_full_strip is invalid. Received: " + tag);
      }
      // Id 145, include_buy_pass_hat_item, builds OfferTimerBinding, while the offer timer layout
      // at 147 builds OfferBinding.
      case  145: {
        if ("layout/include_buy_pass_hat_item_0".equals(tag)) {
          return new OfferTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_buy_pass_hat_item is invalid. Received: " + tag);
      }
      // Id 146, where (146 - 1) / 50 = 2. Only the default tag of the pass card is accepted.
      case  146: {
        if ("layout/include_course_pass_card_0".equals(tag)) {
          // The pass card in case 146 uses ValneTroBinding3 and the pass strip in case 148 uses
          // ValneTroBinding4. The numbered suffixes tell the classes apart, not the layouts.
          return new ValneTroBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_course_pass_card is invalid. Received: " + tag);
      }
      // Id 147, include_course_pass_offer_timer_layout, builds OfferBinding.
      case  147: {
        if ("layout/include_course_pass_offer_timer_layout_0".equals(tag)) {
          return new OfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_course_pass_offer_timer_layout is invalid. Received: " + tag);
      }
      // Id 148, include_course_pass_strip, builds ValneTroBinding4 from its single tag.
      case  148: {
        if ("layout/include_course_pass_strip_0".equals(tag)) {
          return new ValneTroBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for include_course_pass_strip is invalid. Received: " + tag);
      }
      // Id 149, the next-activity bottom sheet include, builds NextActivityBinding2.
      // NextActivityBinding is the landscape class at 256.
      case  149: {
        if ("layout/include_course_video_next_activity_bottomsheet_fragment_0".equals(tag)) {
          return new NextActivityBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_course_video_next_activity_bottomsheet_fragment is invalid. Received: " + tag);
      }
      // Id 150 is the last of block 2, since (150 - 1) / 50 = 2. include_enrollment_layout builds
      // GoToTestSeriesBinding.
      case  150: {
        if ("layout/include_enrollment_layout_0".equals(tag)) {
          return new GoToTestSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_enrollment_layout is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /*
   * Builds the binding for an internal layout id between 151 and 200,
   * after checking that the view's tag names the expected layout.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view, int layoutId, Object tag
  ) {
    // Reached when (id - 1) / 50 is 3. For example, id 151 gives 150 / 50 = 3 and id 200 gives 199
    // / 50 = 3.
    switch(layoutId) {
      // Id 151 is the first of block 3. include_i_have_a_coupon_item builds CouponItemBinding4,
      // and the test-pass coupon include at 165 builds TestPassCouponBinding3.
      case 151: {
        if ("layout/include_i_have_a_coupon_item_0".equals(tag)) {
          return new CouponItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for include_i_have_a_coupon_item is invalid. Received: " + tag);
      }
      // Id 152, include_item_next_activity, builds ResumeCardBinding.
      case 152: {
        if ("layout/include_item_next_activity_0".equals(tag)) {
          return new ResumeCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_next_activity is invalid. Received: " + tag);
      }
      // Id 153, the select-dashboard graph include, builds ScoreGraphBinding.
      case 153: {
        if ("layout/include_item_select_dashboard_graph_view_0".equals(tag)) {
          return new ScoreGraphBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_select_dashboard_graph_view is invalid. Received: " + tag);
      }
      // Id 154, include_item_timetable_go_to_class, builds LiveNowCardBindingImpl, while
      // layout_masterclass_bottom_sticky at 253 builds the separate LiveNowCardBinding.
      case 154: {
        if ("layout/include_item_timetable_go_to_class_0".equals(tag)) {
          return new LiveNowCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_timetable_go_to_class is invalid. Received: " + tag);
      }
      // Id 155, include_live_chat_notes, builds ClassDetailBinding.
      case 155: {
        if ("layout/include_live_chat_notes_0".equals(tag)) {
          return new ClassDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_live_chat_notes is invalid. Received: " + tag);
      }
      // Id 156, include_next_activity_schedule, builds NextActivityCategoryBinding.
      case 156: {
        if ("layout/include_next_activity_schedule_0".equals(tag)) {
          return new NextActivityCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_next_activity_schedule is invalid. Received: " + tag);
      }
      // Id 157, include_no_live_class_layout, builds EmptyStateBinding2. EmptyStateBinding4 is
      // built at 319.
      case 157: {
        if ("layout/include_no_live_class_layout_0".equals(tag)) {
          return new EmptyStateBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_no_live_class_layout is invalid. Received: " + tag);
      }
      // Id 158, include_pass_buy_layout, builds BuyPassBinding2, while item_buy_tb_pass_widget at
      // 169 builds BuyPassBinding.
      case 158: {
        if ("layout/include_pass_buy_layout_0".equals(tag)) {
          return new BuyPassBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_pass_buy_layout is invalid. Received: " + tag);
      }
      // Id 159, the practice mini-analysis include, builds PracticeResultBinding.
      case 159: {
        if ("layout/include_practice_mini_analysis_with_next_button_0".equals(tag)) {
          return new PracticeResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_practice_mini_analysis_with_next_button is invalid. Received: " + tag);
      }
      // Id 160, the empty announcement include, builds SelvoLiaBinding. SelvoLiaBinding3 is built
      // at 317.
      case 160: {
        if ("layout/include_purchased_course_empty_announcement_0".equals(tag)) {
          return new SelvoLiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_purchased_course_empty_announcement is invalid. Received: " + tag);
      }
      // Id 161, the empty downloads include, builds OopsBinding.
      case 161: {
        if ("layout/include_purchased_course_empty_downloads_0".equals(tag)) {
          return new OopsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_purchased_course_empty_downloads is invalid. Received: " + tag);
      }
      // Id 162 builds UnenrolledEmptyCourseBinding, and the test-series counterpart at 163 builds
      // UnenrolledEmptyBinding.
      case 162: {
        if ("layout/include_purchased_course_unenrolled_empty_0".equals(tag)) {
          return new UnenrolledEmptyCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_purchased_course_unenrolled_empty is invalid. Received: " + tag);
      }
      // Id 163, include_purchased_test_series_unenrolled_empty, builds UnenrolledEmptyBinding.
      case 163: {
        if ("layout/include_purchased_test_series_unenrolled_empty_0".equals(tag)) {
          return new UnenrolledEmptyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_purchased_test_series_unenrolled_empty is invalid. Received: " + tag);
      }
      // Id 164, include_test_pass_card, builds TestPassOfferBinding.
      case 164: {
        if ("layout/include_test_pass_card_0".equals(tag)) {
          return new TestPassOfferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_test_pass_card is invalid. Received: " + tag);
      }
      // Id 165, include_test_pass_i_have_a_coupon_item, builds TestPassCouponBinding3.
      case 165: {
        if ("layout/include_test_pass_i_have_a_coupon_item_0".equals(tag)) {
          return new TestPassCouponBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for include_test_pass_i_have_a_coupon_item is invalid. Received: " + tag);
      }
      // Id 166 builds ExamHeaderBinding. The tag contains a double underscore,
      // include_toolbar__new_exam, and must keep it to match.
      case 166: {
        if ("layout/include_toolbar__new_exam_0".equals(tag)) {
          return new ExamHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar__new_exam is invalid. Received: " + tag);
      }
      // Id 167, include_video_screen_action, builds NoteActionsBindingImpl.
      case 167: {
        if ("layout/include_video_screen_action_0".equals(tag)) {
          return new NoteActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_video_screen_action is invalid. Received: " + tag);
      }
      // Id 168, include_view_all_layout, builds ViewAllBinding.
      case 168: {
        if ("layout/include_view_all_layout_0".equals(tag)) {
          return new ViewAllBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_view_all_layout is invalid. Received: " + tag);
      }
      // Id 169, item_buy_tb_pass_widget, builds BuyPassBinding.
      case 169: {
        if ("layout/item_buy_tb_pass_widget_0".equals(tag)) {
          return new BuyPassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_buy_tb_pass_widget is invalid. Received: " + tag);
      }
      // Id 170, item_change_pdf_language, builds QuanoRexBinding.
      case 170: {
        if ("layout/item_change_pdf_language_0".equals(tag)) {
          return new QuanoRexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_pdf_language is invalid. Received: " + tag);
      }
      // Id 171, item_choose_language_pdf, builds LanguageItemBinding, the class without a suffix
      // in that group.
      case 171: {
        if ("layout/item_choose_language_pdf_0".equals(tag)) {
          return new LanguageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_choose_language_pdf is invalid. Received: " + tag);
      }
      // Id 172, item_combined_practice, builds SingleRecyclerBinding.
      case 172: {
        if ("layout/item_combined_practice_0".equals(tag)) {
          return new SingleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_combined_practice is invalid. Received: " + tag);
      }
      // Id 173, item_continue_where_left, builds QuizItemBinding.
      case 173: {
        if ("layout/item_continue_where_left_0".equals(tag)) {
          return new QuizItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_continue_where_left is invalid. Received: " + tag);
      }
      // Id 174, item_course_exam_list, builds CourseItemBinding2. CourseItemBinding is built at
      // 282.
      case 174: {
        if ("layout/item_course_exam_list_0".equals(tag)) {
          return new CourseItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_exam_list is invalid. Received: " + tag);
      }
      // Id 175, item_course_exam_list_rv_activity, builds CourseExamListBinding.
      case 175: {
        if ("layout/item_course_exam_list_rv_activity_0".equals(tag)) {
          return new CourseExamListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_exam_list_rv_activity is invalid. Received: " + tag);
      }
      // Id 176, the product pitch card, builds CounterItemBinding, and the pitch layout at 177
      // builds LinearListBindingImpl.
      case 176: {
        if ("layout/item_course_product_pitch_card_0".equals(tag)) {
          return new CounterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_product_pitch_card is invalid. Received: " + tag);
      }
      // Id 177, item_course_product_pitch_layout, builds LinearListBindingImpl.
      case 177: {
        if ("layout/item_course_product_pitch_layout_0".equals(tag)) {
          return new LinearListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_product_pitch_layout is invalid. Received: " + tag);
      }
      // Id 178 builds ExplanationStepBinding, while the plural courses layout at 179 builds
      // CourseCardBinding6. The two tags differ by one letter.
      case 178: {
        if ("layout/item_course_what_will_you_get_0".equals(tag)) {
          return new ExplanationStepBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_what_will_you_get is invalid. Received: " + tag);
      }
      // Id 179, item_courses_what_will_you_get, builds CourseCardBinding6.
      case 179: {
        if ("layout/item_courses_what_will_you_get_0".equals(tag)) {
          return new CourseCardBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for item_courses_what_will_you_get is invalid. Received: " + tag);
      }
      // Id 180, item_dashboard_popular_course, builds CourseCardBindingImpl.
      case 180: {
        if ("layout/item_dashboard_popular_course_0".equals(tag)) {
          return new CourseCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dashboard_popular_course is invalid. Received: " + tag);
      }
      // Id 181, item_enroll_new_test_series_title, builds TitleBinding3.
      case 181: {
        if ("layout/item_enroll_new_test_series_title_0".equals(tag)) {
          return new TitleBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enroll_new_test_series_title is invalid. Received: " + tag);
      }
      // Id 182 builds TargetDialogBinding. The tag keeps the layout's spelling,
      // item_enroll_targerts, exactly.
      case 182: {
        if ("layout/item_enroll_targerts_0".equals(tag)) {
          return new TargetDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enroll_targerts is invalid. Received: " + tag);
      }
      // Id 183, item_enrolled_courses_exam_screen, builds ThumbnailProgressCardBinding.
      case 183: {
        if ("layout/item_enrolled_courses_exam_screen_0".equals(tag)) {
          return new ThumbnailProgressCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enrolled_courses_exam_screen is invalid. Received: " + tag);
      }
      // Id 184, item_enrolled_exams, builds TestProgressBinding, while its title layout at 185
      // builds EnrolledExamsBinding.
      case 184: {
        if ("layout/item_enrolled_exams_0".equals(tag)) {
          return new TestProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enrolled_exams is invalid. Received: " + tag);
      }
      // Id 185, item_enrolled_exams_title, builds EnrolledExamsBinding.
      case 185: {
        if ("layout/item_enrolled_exams_title_0".equals(tag)) {
          return new EnrolledExamsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enrolled_exams_title is invalid. Received: " + tag);
      }
      // Id 186, item_exam_category, builds ExamCategoryBinding.
      case 186: {
        if ("layout/item_exam_category_0".equals(tag)) {
          return new ExamCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exam_category is invalid. Received: " + tag);
      }
      // Id 187, item_exams_category_rv, builds RecyclerItemBinding.
      case 187: {
        if ("layout/item_exams_category_rv_0".equals(tag)) {
          return new RecyclerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exams_category_rv is invalid. Received: " + tag);
      }
      // Id 188, item_exams_covered_list, builds LinkCardBinding.
      case 188: {
        if ("layout/item_exams_covered_list_0".equals(tag)) {
          return new LinkCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exams_covered_list is invalid. Received: " + tag);
      }
      // Id 189, item_filter_card, builds TitleCardBinding. The filter layouts at 189 to 191 each
      // build a class with an unrelated name.
      case 189: {
        if ("layout/item_filter_card_0".equals(tag)) {
          return new TitleCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_card is invalid. Received: " + tag);
      }
      // Id 190, item_filter_group, builds RecyclerViewLayoutBinding.
      case 190: {
        if ("layout/item_filter_group_0".equals(tag)) {
          return new RecyclerViewLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_group is invalid. Received: " + tag);
      }
      // Id 191, item_filter_title, builds QuestionTypeBinding.
      case 191: {
        if ("layout/item_filter_title_0".equals(tag)) {
          return new QuestionTypeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_title is invalid. Received: " + tag);
      }
      // Id 192, item_grid_header_exam_screen, builds InfoBadgeBinding.
      case 192: {
        if ("layout/item_grid_header_exam_screen_0".equals(tag)) {
          return new InfoBadgeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid_header_exam_screen is invalid. Received: " + tag);
      }
      // Id 193, item_img_title_view_all, builds FreeTestChipBindingImpl.
      case 193: {
        if ("layout/item_img_title_view_all_0".equals(tag)) {
          return new FreeTestChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_img_title_view_all is invalid. Received: " + tag);
      }
      // Id 194, item_live_test_card, builds LivePanelBinding2. The live test layouts at 194 to 196
      // build three separate classes.
      case 194: {
        if ("layout/item_live_test_card_0".equals(tag)) {
          return new LivePanelBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_test_card is invalid. Received: " + tag);
      }
      // Id 195, item_live_test_list_layout, builds LiveTestListBinding.
      case 195: {
        if ("layout/item_live_test_list_layout_0".equals(tag)) {
          return new LiveTestListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_test_list_layout is invalid. Received: " + tag);
      }
      // Id 196, item_live_test_section_heading, builds LivePanelSectionBinding.
      case 196: {
        if ("layout/item_live_test_section_heading_0".equals(tag)) {
          return new LivePanelSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_test_section_heading is invalid. Received: " + tag);
      }
      // Id 197, item_mock_tests_what_will_you_get, builds TestItemBinding2.
      case 197: {
        if ("layout/item_mock_tests_what_will_you_get_0".equals(tag)) {
          return new TestItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mock_tests_what_will_you_get is invalid. Received: " + tag);
      }
      // Id 198, item_month_view, builds MonthBinding.
      case 198: {
        if ("layout/item_month_view_0".equals(tag)) {
          return new MonthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_month_view is invalid. Received: " + tag);
      }
      // Id 199, item_notification, builds NotificationItemBinding, while notification_fragment at
      // 292 builds NotificationListBinding.
      case 199: {
        if ("layout/item_notification_0".equals(tag)) {
          return new NotificationItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
      }
      // Id 200 is the last of block 3, since (200 - 1) / 50 = 3. item_our_happy_students builds
      // StudentItemBinding.
      case 200: {
        if ("layout/item_our_happy_students_0".equals(tag)) {
          return new StudentItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_our_happy_students is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Handles ids 201 to 250, block 4. Unlike the other helpers, its switch ends in an explicit
   * default that returns null, which gives the same result as falling out of the switch. Ids 238
   * to 246 include several layouts with landscape variants. The order in which the two tags are
   * tested varies, but because the strings differ, the order never changes the result.
   */
  private final ViewDataBinding internalGetViewDataBinding(DataBindingComponent bindingComponent, View view, int localizedLayoutId,
      Object tag) {
    switch(localizedLayoutId) {
      // Id 201 is the first of block 4, since (201 - 1) / 50 = 4. item_pass_course_overview builds
      // LanguageItemBinding3.
      case  201: {
        if ("layout/item_pass_course_overview_0".equals(tag)) {
          return new LanguageItemBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_course_overview is invalid. Received: " + tag);
      }
      // Id 202, item_pass_course_overview_features, builds TestItemCountsBinding.
      case  202: {
        if ("layout/item_pass_course_overview_features_0".equals(tag)) {
          return new TestItemCountsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_course_overview_features is invalid. Received: " + tag);
      }
      // Id 203, item_pass_course_overview_subjects, builds SubjectCardBinding2.
      case  203: {
        if ("layout/item_pass_course_overview_subjects_0".equals(tag)) {
          return new SubjectCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_course_overview_subjects is invalid. Received: " + tag);
      }
      // Id 204, item_pass_only, builds SubscriptionPlanBinding.
      case  204: {
        if ("layout/item_pass_only_0".equals(tag)) {
          return new SubscriptionPlanBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_only is invalid. Received: " + tag);
      }
      // Id 205, item_pass_page_heading, builds ExamCountsBinding.
      case  205: {
        if ("layout/item_pass_page_heading_0".equals(tag)) {
          return new ExamCountsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pass_page_heading is invalid. Received: " + tag);
      }
      // Id 206, item_pdf_notes_download, builds PdfNotesItemBindingImpl. The notes dialog at 306
      // and the notes fragment at 348 build PdfNotesBinding2 and PdfNotesBinding.
      case  206: {
        if ("layout/item_pdf_notes_download_0".equals(tag)) {
          return new PdfNotesItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_pdf_notes_download is invalid. Received: " + tag);
      }
      // Id 207, item_practice_drawer_analysis, builds ProgressTitleBinding.
      case  207: {
        if ("layout/item_practice_drawer_analysis_0".equals(tag)) {
          return new ProgressTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_drawer_analysis is invalid. Received: " + tag);
      }
      // Id 208, item_practice_drawer_filter, builds FilterCheckboxBinding.
      case  208: {
        if ("layout/item_practice_drawer_filter_0".equals(tag)) {
          return new FilterCheckboxBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_drawer_filter is invalid. Received: " + tag);
      }
      // Id 209, item_practice_title, builds ViewMoreBinding. ViewMoreBinding2 is built at 55.
      case  209: {
        if ("layout/item_practice_title_0".equals(tag)) {
          return new ViewMoreBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_practice_title is invalid. Received: " + tag);
      }
      // Id 210, item_prep_read_exam_screen, builds CardItemBinding.
      case  210: {
        if ("layout/item_prep_read_exam_screen_0".equals(tag)) {
          return new CardItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prep_read_exam_screen is invalid. Received: " + tag);
      }
      // Id 211, item_prep_strategy_exam_screen, builds ThumbnailCardBinding2.
      case  211: {
        if ("layout/item_prep_strategy_exam_screen_0".equals(tag)) {
          return new ThumbnailCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_prep_strategy_exam_screen is invalid. Received: " + tag);
      }
      // Id 212, item_reattempt_cta, builds QuestionSummaryBinding.
      case  212: {
        if ("layout/item_reattempt_cta_0".equals(tag)) {
          return new QuestionSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reattempt_cta is invalid. Received: " + tag);
      }
      // Id 213, item_reattempt_score_card, builds ScoreCardBinding.
      case  213: {
        if ("layout/item_reattempt_score_card_0".equals(tag)) {
          return new ScoreCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_reattempt_score_card is invalid. Received: " + tag);
      }
      // Id 214, item_report_video_item, builds RadioOptionBinding.
      case  214: {
        if ("layout/item_report_video_item_0".equals(tag)) {
          return new RadioOptionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_report_video_item is invalid. Received: " + tag);
      }
      // Id 215, item_section_title, builds SectionTitleBinding.
      case  215: {
        if ("layout/item_section_title_0".equals(tag)) {
          return new SectionTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_section_title is invalid. Received: " + tag);
      }
      // Id 216 builds QuestionAccuracyBinding. Ids 216 to 222 hold all the item_select_dashboard_
      // layouts.
      case  216: {
        if ("layout/item_select_dashboard_attempted_and_accuracy_0".equals(tag)) {
          return new QuestionAccuracyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_attempted_and_accuracy is invalid. Received: " + tag);
      }
      // Id 217, the class progress item, builds ProgressInfoBinding.
      case  217: {
        if ("layout/item_select_dashboard_class_progress_0".equals(tag)) {
          return new ProgressInfoBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_class_progress is invalid. Received: " + tag);
      }
      // Id 218 builds CourseNotStartedBinding and id 221 builds LearningNotStartedBinding. The two
      // tags differ only in course versus learning.
      case  218: {
        if ("layout/item_select_dashboard_course_not_started_0".equals(tag)) {
          return new CourseNotStartedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_course_not_started is invalid. Received: " + tag);
      }
      // Id 219, the leaderboard layout, builds RankItemBindingImpl, and the leaderboard list at
      // 220 builds LeaderboardBinding.
      case  219: {
        if ("layout/item_select_dashboard_leaderboard_layout_0".equals(tag)) {
          return new RankItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_leaderboard_layout is invalid. Received: " + tag);
      }
      // Id 220, item_select_dashboard_leaderboard_rv, builds LeaderboardBinding.
      case  220: {
        if ("layout/item_select_dashboard_leaderboard_rv_0".equals(tag)) {
          return new LeaderboardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_leaderboard_rv is invalid. Received: " + tag);
      }
      // Id 221, item_select_dashboard_learning_not_started, builds LearningNotStartedBinding.
      case  221: {
        if ("layout/item_select_dashboard_learning_not_started_0".equals(tag)) {
          return new LearningNotStartedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_learning_not_started is invalid. Received: " + tag);
      }
      // Id 222, the study stats rank score item, builds DashboardRankBinding.
      case  222: {
        if ("layout/item_select_dashboard_study_stats_rank_score_0".equals(tag)) {
          return new DashboardRankBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_select_dashboard_study_stats_rank_score is invalid. Received: " + tag);
      }
      // Id 223, item_skill_academy_image_with_bg, builds PlaceholderBinding.
      case  223: {
        if ("layout/item_skill_academy_image_with_bg_0".equals(tag)) {
          return new PlaceholderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_skill_academy_image_with_bg is invalid. Received: " + tag);
      }
      // Id 224, the external module item, builds DividerAttachmentBinding, and the PDF download
      // item at 225 builds AttachmentItemBinding.
      case  224: {
        if ("layout/item_study_notes_external_module_0".equals(tag)) {
          return new DividerAttachmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_study_notes_external_module is invalid. Received: " + tag);
      }
      // Id 225, item_study_notes_module_pdf_download, builds AttachmentItemBinding.
      case  225: {
        if ("layout/item_study_notes_module_pdf_download_0".equals(tag)) {
          return new AttachmentItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_study_notes_module_pdf_download is invalid. Received: " + tag);
      }
      // Id 226, item_study_notes_rating, builds RatingStarsBinding.
      case  226: {
        if ("layout/item_study_notes_rating_0".equals(tag)) {
          return new RatingStarsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_study_notes_rating is invalid. Received: " + tag);
      }
      // Id 227, item_subheading_layout, builds SubheadingBinding.
      case  227: {
        if ("layout/item_subheading_layout_0".equals(tag)) {
          return new SubheadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_subheading_layout is invalid. Received: " + tag);
      }
      // Id 228, item_suggested_exam, builds TargetCardBinding4.
      case  228: {
        if ("layout/item_suggested_exam_0".equals(tag)) {
          return new TargetCardBinding4(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_suggested_exam is invalid. Received: " + tag);
      }
      // Id 229, item_today_live_classes, builds IxbeVexCardBinding, and its list layout at 230
      // builds TodayRenleRelBinding.
      case  229: {
        if ("layout/item_today_live_classes_0".equals(tag)) {
          return new IxbeVexCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_live_classes is invalid. Received: " + tag);
      }
      // Id 230, item_today_live_classes_rv, builds TodayRenleRelBinding.
      case  230: {
        if ("layout/item_today_live_classes_rv_0".equals(tag)) {
          return new TodayRenleRelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_today_live_classes_rv is invalid. Received: " + tag);
      }
      // Id 231, item_unique_feature, builds UniqueFeatureBinding, and the list layout at 232
      // builds UniqueFeaturesBindingImpl.
      case  231: {
        if ("layout/item_unique_feature_0".equals(tag)) {
          return new UniqueFeatureBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_unique_feature is invalid. Received: " + tag);
      }
      // Id 232, item_unique_feature_list_layout, builds UniqueFeaturesBindingImpl.
      case  232: {
        if ("layout/item_unique_feature_list_layout_0".equals(tag)) {
          return new UniqueFeaturesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_unique_feature_list_layout is invalid. Received: " + tag);
      }
      // Id 233, item_vault_grid_parent, builds ParentVaultBinding, and the child item at 234
      // builds ItemCountBinding.
      case  233: {
        if ("layout/item_vault_grid_parent_0".equals(tag)) {
          return new ParentVaultBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vault_grid_parent is invalid. Received: " + tag);
      }
      // Id 234, item_vault_item_child, builds ItemCountBinding.
      case  234: {
        if ("layout/item_vault_item_child_0".equals(tag)) {
          return new ItemCountBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_vault_item_child is invalid. Received: " + tag);
      }
      // Id 235, item_whats_include_sub_content, builds DropDownBinding.
      case  235: {
        if ("layout/item_whats_include_sub_content_0".equals(tag)) {
          return new DropDownBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_whats_include_sub_content is invalid. Received: " + tag);
      }
      // Id 236, item_your_targets_full_width, builds TargetCardBinding, and its _new layout at 237
      // builds TargetCardBinding2.
      case  236: {
        if ("layout/item_your_targets_full_width_0".equals(tag)) {
          return new TargetCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_your_targets_full_width is invalid. Received: " + tag);
      }
      // Id 237, item_your_targets_full_width_new, builds TargetCardBinding2.
      case  237: {
        if ("layout/item_your_targets_full_width_new_0".equals(tag)) {
          return new TargetCardBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_your_targets_full_width_new is invalid. Received: " + tag);
      }
      // Id 238 accepts two tags and tests the landscape one first: layout-land/ builds
      // TimeSettingsBinding2 and layout/ builds TimeSettingsBinding. Both tags map to one key in
      // LayoutIdLookup, so only the tag decides the class.
      case  238: {
        if ("layout-land/layout_check_automatic_systemtime_0".equals(tag)) {
          return new TimeSettingsBinding2(bindingComponent, view);
        }
        if ("layout/layout_check_automatic_systemtime_0".equals(tag)) {
          return new TimeSettingsBinding(bindingComponent, view);
        }
        // Reached when the tag equals neither system-time string, for example a tag from another
        // layout.
        throw new IllegalArgumentException("The tag for layout_check_automatic_systemtime is invalid. Received: " + tag);
      }
      // Id 239 tests the default tag first, which builds LiveClassItemBinding, and then the
      // landscape tag, which builds LiveClassBinding. The order is free, because a tag can equal
      // at most one of the two strings.
      case  239: {
        if ("layout/layout_class_start_status_video_overlay_0".equals(tag)) {
          return new LiveClassItemBinding(bindingComponent, view);
        }
        if ("layout-land/layout_class_start_status_video_overlay_0".equals(tag)) {
          return new LiveClassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_class_start_status_video_overlay is invalid. Received: " + tag);
      }
      // Id 240: the landscape tag builds StreamStatusBinding and the default tag builds
      // ClassStreamStatusBinding; any third tag throws.
      case  240: {
        if ("layout-land/layout_class_stream_broken_status_video_overlay_0".equals(tag)) {
          return new StreamStatusBinding(bindingComponent, view);
        }
        if ("layout/layout_class_stream_broken_status_video_overlay_0".equals(tag)) {
          return new ClassStreamStatusBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_class_stream_broken_status_video_overlay is invalid. Received: " + tag);
      }
      // Id 241, layout_course_desc, builds CourseCardBinding5 from its single accepted tag.
      case  241: {
        if ("layout/layout_course_desc_0".equals(tag)) {
          return new CourseCardBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_desc is invalid. Received: " + tag);
      }
      // Id 242: the landscape locked overlay builds UnlockBinding2 and the default one builds
      // UnlockBinding.
      case  242: {
        if ("layout-land/layout_course_locked_overlay_0".equals(tag)) {
          return new UnlockBinding2(bindingComponent, view);
        }
        if ("layout/layout_course_locked_overlay_0".equals(tag)) {
          return new UnlockBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_locked_overlay is invalid. Received: " + tag);
      }
      // Id 243, layout_course_resource_no_data, builds ShowAllBindingImpl.
      case  243: {
        if ("layout/layout_course_resource_no_data_0".equals(tag)) {
          return new ShowAllBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_resource_no_data is invalid. Received: " + tag);
      }
      // Id 244, layout_empty_attempted_tests, builds InfoCtaBinding.
      case  244: {
        if ("layout/layout_empty_attempted_tests_0".equals(tag)) {
          return new InfoCtaBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_empty_attempted_tests is invalid. Received: " + tag);
      }
      // Id 245: the default tag builds EnrollNowBinding and the landscape tag builds
      // EnrollNowBinding2, checked in that order.
      case  245: {
        if ("layout/layout_enroll_now_video_module_0".equals(tag)) {
          return new EnrollNowBinding(bindingComponent, view);
        }
        if ("layout-land/layout_enroll_now_video_module_0".equals(tag)) {
          return new EnrollNowBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_enroll_now_video_module is invalid. Received: " + tag);
      }
      // Id 246: the landscape tag builds AvailTimeBinding2 and the default tag builds
      // AvailTimeBinding.
      case  246: {
        if ("layout-land/layout_enrollment_over_0".equals(tag)) {
          return new AvailTimeBinding2(bindingComponent, view);
        }
        if ("layout/layout_enrollment_over_0".equals(tag)) {
          return new AvailTimeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_enrollment_over is invalid. Received: " + tag);
      }
      // Id 247, layout_exam_screen_empty_view, builds ImageTitleSubtitleBindingImpl.
      case  247: {
        if ("layout/layout_exam_screen_empty_view_0".equals(tag)) {
          return new ImageTitleSubtitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_exam_screen_empty_view is invalid. Received: " + tag);
      }
      // Id 248, layout_header_new_exam_fragment, builds CalendarAlertBinding.
      case  248: {
        if ("layout/layout_header_new_exam_fragment_0".equals(tag)) {
          return new CalendarAlertBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_new_exam_fragment is invalid. Received: " + tag);
      }
      // Id 249, layout_lesson_modules_bottom_sheet, builds LessonContentLockedBinding.
      case  249: {
        if ("layout/layout_lesson_modules_bottom_sheet_0".equals(tag)) {
          return new LessonContentLockedBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_lesson_modules_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 250 is the last id of block 4, since (250 - 1) / 50 = 4. layout_live_quiz_state builds
      // QuizDetailsBinding.
      case  250: {
        if ("layout/layout_live_quiz_state_0".equals(tag)) {
          return new QuizDetailsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_quiz_state is invalid. Received: " + tag);
      }
      // Any id without a case above gives null here, the same result the other helpers reach after
      // their switch.
      default: {
        return null;
      }
    }
  }

  /**
   * Handles ids 251 to 300, block 5. For example, id 280 gives 279 / 50 = 5. Two-tag cases here
   * are 256, 257, 259 and 280; every other case accepts one default tag.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent bindingComponent, View view, int layoutId,
      Object tag) {
    switch(layoutId) {
      // Id 251 is the first of block 5, since (251 - 1) / 50 = 5. layout_live_quiz_text builds
      // QuizTestTextBinding.
      case 251: {
        if ("layout/layout_live_quiz_text_0".equals(tag)) {
          return new QuizTestTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_quiz_text is invalid. Received: " + tag);
      }
      // Id 252, layout_live_test_text, builds LiveTagBinding.
      case 252: {
        if ("layout/layout_live_test_text_0".equals(tag)) {
          return new LiveTagBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_test_text is invalid. Received: " + tag);
      }
      // Id 253, layout_masterclass_bottom_sticky, builds LiveNowCardBinding, not the
      // LiveNowCardBindingImpl built at 154.
      case 253: {
        if ("layout/layout_masterclass_bottom_sticky_0".equals(tag)) {
          return new LiveNowCardBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_masterclass_bottom_sticky is invalid. Received: " + tag);
      }
      // Id 254 builds VideoOverlayBinding. This overlay has only a default tag, unlike the class
      // overlays at 239 and 240.
      case 254: {
        if ("layout/layout_masterclass_start_status_video_overlay_0".equals(tag)) {
          return new VideoOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_masterclass_start_status_video_overlay is invalid. Received: " + tag);
      }
      // Id 255 builds WhatsIncludeBindingImpl. WhatsIncludedBinding and WhatsIncludedBinding2, at
      // 304 and 305, are separate classes.
      case 255: {
        if ("layout/layout_mock_test_what_will_you_get_content_0".equals(tag)) {
          return new WhatsIncludeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_mock_test_what_will_you_get_content is invalid. Received: " + tag);
      }
      // Id 256: the default tag builds NextModuleBinding and the landscape tag builds
      // NextActivityBinding.
      case 256: {
        if ("layout/layout_next_activity_overlay_0".equals(tag)) {
          return new NextModuleBinding(bindingComponent, view);
        }
        if ("layout-land/layout_next_activity_overlay_0".equals(tag)) {
          return new NextActivityBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_next_activity_overlay is invalid. Received: " + tag);
      }
      // Id 257: the default tag builds NextActivityOverlayBinding2 and the landscape tag builds
      // NextActivityOverlayBinding, so here the suffix 2 belongs to the default variant.
      case 257: {
        if ("layout/layout_next_activity_overlay_10sec_0".equals(tag)) {
          return new NextActivityOverlayBinding2(bindingComponent, view);
        }
        if ("layout-land/layout_next_activity_overlay_10sec_0".equals(tag)) {
          return new NextActivityOverlayBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_next_activity_overlay_10sec is invalid. Received: " + tag);
      }
      // Id 258, layout_notes_module_state, builds NotesBinding.
      case 258: {
        if ("layout/layout_notes_module_state_0".equals(tag)) {
          return new NotesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_notes_module_state is invalid. Received: " + tag);
      }
      // Id 259 tests the landscape tag first, which builds PhoneAccessPermissionBinding, and then
      // the default tag, which builds PhoneAccessBindingImpl.
      case 259: {
        if ("layout-land/layout_phone_permission_check_0".equals(tag)) {
          return new PhoneAccessPermissionBinding(bindingComponent, view);
        }
        if ("layout/layout_phone_permission_check_0".equals(tag)) {
          return new PhoneAccessBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_phone_permission_check is invalid. Received: " + tag);
      }
      // Id 260, layout_practice_module_state, builds PracticeQuestionsBinding2, while the
      // _without_questions layout at 261 builds ModuleWithDividerBinding.
      case 260: {
        if ("layout/layout_practice_module_state_0".equals(tag)) {
          return new PracticeQuestionsBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_practice_module_state is invalid. Received: " + tag);
      }
      // Id 261 builds ModuleWithDividerBinding. Its tag extends the tag of 260, so the full-string
      // match keeps the two apart.
      case 261: {
        if ("layout/layout_practice_module_state_without_questions_0".equals(tag)) {
          return new ModuleWithDividerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_practice_module_state_without_questions is invalid. Received: " + tag);
      }
      // Id 262, layout_quiz_state, builds QuizHeaderBinding, while the live quiz state at 250
      // builds QuizDetailsBinding.
      case 262: {
        if ("layout/layout_quiz_state_0".equals(tag)) {
          return new QuizHeaderBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_quiz_state is invalid. Received: " + tag);
      }
      // Id 263, layout_retry, builds PlayerErrorBinding.
      case 263: {
        if ("layout/layout_retry_0".equals(tag)) {
          return new PlayerErrorBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_retry is invalid. Received: " + tag);
      }
      // Id 264, layout_search_toolbar, builds SearchToolbarBinding2.
      case 264: {
        if ("layout/layout_search_toolbar_0".equals(tag)) {
          return new SearchToolbarBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_toolbar is invalid. Received: " + tag);
      }
      // Id 265 builds CoachingBinding from its single tag.
      case 265: {
        if ("layout/layout_norvera_faculty_0".equals(tag)) {
          return new CoachingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_norvera_faculty is invalid. Received: " + tag);
      }
      // Id 266 builds WatchBeldaRixBinding from its single tag.
      case 266: {
        if ("layout/layout_norvera_beldarix_0".equals(tag)) {
          return new WatchBeldaRixBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_norvera_beldarix is invalid. Received: " + tag);
      }
      // Id 267, layout_test_module_state, builds TestSummaryBinding.
      case 267: {
        if ("layout/layout_test_module_state_0".equals(tag)) {
          return new TestSummaryBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_test_module_state is invalid. Received: " + tag);
      }
      // Id 268, layout_unstable_connection_stream_break, builds UnstableStreamBinding.
      case 268: {
        if ("layout/layout_unstable_connection_stream_break_0".equals(tag)) {
          return new UnstableStreamBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_unstable_connection_stream_break is invalid. Received: " + tag);
      }
      // Id 269, learn_fragment, builds ExamScreenBinding, while test_fragment at 349 builds
      // ExamScreenBindingImpl, a different class.
      case 269: {
        if ("layout/learn_fragment_0".equals(tag)) {
          return new ExamScreenBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for learn_fragment is invalid. Received: " + tag);
      }
      // Id 270, learn_super_fragment, builds RecyclerBinding2.
      case 270: {
        if ("layout/learn_super_fragment_0".equals(tag)) {
          return new RecyclerBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for learn_super_fragment is invalid. Received: " + tag);
      }
      // Id 271, license_expiry_fragment, builds LicenseExpiryWarningBinding, and the warning
      // placeholder at 272 builds DismissDialogBinding.
      case 271: {
        if ("layout/license_expiry_fragment_0".equals(tag)) {
          return new LicenseExpiryWarningBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for license_expiry_fragment is invalid. Received: " + tag);
      }
      // Id 272, license_expiry_warning_placeholder, builds DismissDialogBinding.
      case 272: {
        if ("layout/license_expiry_warning_placeholder_0".equals(tag)) {
          return new DismissDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for license_expiry_warning_placeholder is invalid. Received: " + tag);
      }
      // Id 273, list_item_blog, builds BlogItemBinding.
      case 273: {
        if ("layout/list_item_blog_0".equals(tag)) {
          return new BlogItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_blog is invalid. Received: " + tag);
      }
      // Id 274, list_item_daily_quiz_subject, builds DailyQuizSubjectBinding.
      case 274: {
        if ("layout/list_item_daily_quiz_subject_0".equals(tag)) {
          return new DailyQuizSubjectBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_daily_quiz_subject is invalid. Received: " + tag);
      }
      // Id 275 builds TestSeriesItemBinding2 from its single tag.
      case 275: {
        if ("layout/list_item_testpass_test_series_0".equals(tag)) {
          return new TestSeriesItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_testpass_test_series is invalid. Received: " + tag);
      }
      // Id 276, list_item_title_header, builds TitleTextBinding.
      case 276: {
        if ("layout/list_item_title_header_0".equals(tag)) {
          return new TitleTextBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for list_item_title_header is invalid. Received: " + tag);
      }
      // Id 277, live_quizzes_fragment, builds RenroVelBinding.
      case 277: {
        if ("layout/live_quizzes_fragment_0".equals(tag)) {
          return new RenroVelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for live_quizzes_fragment is invalid. Received: " + tag);
      }
      // Id 278, location_bottom_sheet, builds LocationPermissionBinding.
      case 278: {
        if ("layout/location_bottom_sheet_0".equals(tag)) {
          return new LocationPermissionBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for location_bottom_sheet is invalid. Received: " + tag);
      }
      // Id 279, looping_banner_item, builds ComposeViewBinding2.
      case 279: {
        if ("layout/looping_banner_item_0".equals(tag)) {
          return new ComposeViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for looping_banner_item is invalid. Received: " + tag);
      }
      // Id 280: the landscape tag builds PromoRequestBinding2 and the default tag builds
      // PromoRequestBinding.
      case 280: {
        if ("layout-land/masterclass_suggested_courses_0".equals(tag)) {
          return new PromoRequestBinding2(bindingComponent, view);
        }
        if ("layout/masterclass_suggested_courses_0".equals(tag)) {
          return new PromoRequestBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for masterclass_suggested_courses is invalid. Received: " + tag);
      }
      // Id 281, module_state_handling_fragment, builds CourseModulesBinding.
      case 281: {
        if ("layout/module_state_handling_fragment_0".equals(tag)) {
          return new CourseModulesBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for module_state_handling_fragment is invalid. Received: " + tag);
      }
      // Id 282, my_courses_item_category, builds CourseItemBinding. CourseItemBinding2 is built at
      // 174.
      case 282: {
        if ("layout/my_courses_item_category_0".equals(tag)) {
          return new CourseItemBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for my_courses_item_category is invalid. Received: " + tag);
      }
      // Id 283, nav_drawer_item_layout, builds IconLabelBinding. Ids 283 to 286 are the
      // nav_drawer_ layouts.
      case 283: {
        if ("layout/nav_drawer_item_layout_0".equals(tag)) {
          return new IconLabelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_drawer_item_layout is invalid. Received: " + tag);
      }
      // Id 284, nav_drawer_item_quicklink, builds TitleBindingImpl, while nav_drawer_quicklink at
      // 286 builds QuickLinksBinding. The two tags differ by the item_ infix.
      case 284: {
        if ("layout/nav_drawer_item_quicklink_0".equals(tag)) {
          return new TitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_drawer_item_quicklink is invalid. Received: " + tag);
      }
      // Id 285, nav_drawer_item_theme, builds ThemeSwitchBinding2. ThemeSwitchBinding is built at
      // 27.
      case 285: {
        if ("layout/nav_drawer_item_theme_0".equals(tag)) {
          return new ThemeSwitchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_drawer_item_theme is invalid. Received: " + tag);
      }
      // Id 286, nav_drawer_quicklink, builds QuickLinksBinding.
      case 286: {
        if ("layout/nav_drawer_quicklink_0".equals(tag)) {
          return new QuickLinksBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for nav_drawer_quicklink is invalid. Received: " + tag);
      }
      // Id 287 builds PassHeadingBinding. Its tag has a doubled b in the middle, and it must match
      // the layout name exactly.
      case 287: {
        if ("layout/new_testbbook_pass_center_heading_layout_0".equals(tag)) {
          return new PassHeadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_testbbook_pass_center_heading_layout is invalid. Received: " + tag);
      }
      // Id 288, the combo heading layout, builds ComboHeadingBinding.
      case 288: {
        if ("layout/new_testbook_pass_heading_combo_0".equals(tag)) {
          return new ComboHeadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_testbook_pass_heading_combo is invalid. Received: " + tag);
      }
      // Id 289, the pass heading layout, builds PassesHeadingBinding.
      case 289: {
        if ("layout/new_testbook_pass_heading_layout_0".equals(tag)) {
          return new PassesHeadingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for new_testbook_pass_heading_layout is invalid. Received: " + tag);
      }
      // Id 290, next_activities_schedule_dialog_fragment, builds ScheduleFragmentBinding.
      case 290: {
        if ("layout/next_activities_schedule_dialog_fragment_0".equals(tag)) {
          return new ScheduleFragmentBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for next_activities_schedule_dialog_fragment is invalid. Received: " + tag);
      }
      // Id 291, no_search_terms_layout, builds NoTermBinding.
      case 291: {
        if ("layout/no_search_terms_layout_0".equals(tag)) {
          return new NoTermBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for no_search_terms_layout is invalid. Received: " + tag);
      }
      // Id 292, notification_fragment, builds NotificationListBinding.
      case 292: {
        if ("layout/notification_fragment_0".equals(tag)) {
          return new NotificationListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for notification_fragment is invalid. Received: " + tag);
      }
      // Id 293, our_happy_faces_list_layout, builds ZalnoToBinding.
      case 293: {
        if ("layout/our_happy_faces_list_layout_0".equals(tag)) {
          return new ZalnoToBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for our_happy_faces_list_layout is invalid. Received: " + tag);
      }
      // Id 294, overview_profile, builds ComposeHostBinding.
      case 294: {
        if ("layout/overview_profile_0".equals(tag)) {
          return new ComposeHostBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for overview_profile is invalid. Received: " + tag);
      }
      // Id 295, pass_advance_experience_with, builds ExamTypeBinding.
      case 295: {
        if ("layout/pass_advance_experience_with_0".equals(tag)) {
          return new ExamTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pass_advance_experience_with is invalid. Received: " + tag);
      }
      // Id 296, pass_expired_dialog_fragment, builds LearningPassExpiredBinding.
      case 296: {
        if ("layout/pass_expired_dialog_fragment_0".equals(tag)) {
          return new LearningPassExpiredBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pass_expired_dialog_fragment is invalid. Received: " + tag);
      }
      // Id 297, pass_super_pitch_item, builds ComposeViewBindingImpl.
      case 297: {
        if ("layout/pass_super_pitch_item_0".equals(tag)) {
          return new ComposeViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for pass_super_pitch_item is invalid. Received: " + tag);
      }
      // Id 298, passes_coupon_item, builds CouponItemBinding2.
      case 298: {
        if ("layout/passes_coupon_item_0".equals(tag)) {
          return new CouponItemBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for passes_coupon_item is invalid. Received: " + tag);
      }
      // Id 299, passes_fragment, builds PassBuyBinding.
      case 299: {
        if ("layout/passes_fragment_0".equals(tag)) {
          return new PassBuyBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for passes_fragment is invalid. Received: " + tag);
      }
      // Id 300 is the last of block 5, since (300 - 1) / 50 = 5. passes_group_pass_item builds
      // GroupPassBinding.
      case 300: {
        if ("layout/passes_group_pass_item_0".equals(tag)) {
          return new GroupPassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for passes_group_pass_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  // Builds the binding for layout ids 301 to 350 after checking the root view's tag.
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Reached when (id - 1) / 50 is 6. For example, id 317 gives 316 / 50 = 6. Every case in this
    // block accepts only a default tag.
    switch(layoutId) {
      // Id 301 is the first of block 6, since (301 - 1) / 50 = 6. passes_heading builds
      // TestPassBinding.
      case  301: {
        if ("layout/passes_heading_0".equals(tag)) {
          return new TestPassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passes_heading is invalid. Received: " + tag);
      }
      // Id 302, passes_how_it_works_items, builds HowItWorksBinding.
      case  302: {
        if ("layout/passes_how_it_works_items_0".equals(tag)) {
          return new HowItWorksBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passes_how_it_works_items is invalid. Received: " + tag);
      }
      // Id 303, passes_title, builds PassesTitleBinding.
      case  303: {
        if ("layout/passes_title_0".equals(tag)) {
          return new PassesTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passes_title is invalid. Received: " + tag);
      }
      // Id 304, passes_whats_included_test_pass, builds WhatsIncludedBinding, and the title item
      // at 305 builds WhatsIncludedBinding2.
      case  304: {
        if ("layout/passes_whats_included_test_pass_0".equals(tag)) {
          return new WhatsIncludedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for passes_whats_included_test_pass is invalid. Received: " + tag);
      }
      // Id 305, passes_whats_included_title_item, builds WhatsIncludedBinding2.
      case  305: {
        if ("layout/passes_whats_included_title_item_0".equals(tag)) {
          return new WhatsIncludedBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for passes_whats_included_title_item is invalid. Received: " + tag);
      }
      // Id 306, pdf_notes_dialog_fragment, builds PdfNotesBinding2.
      case  306: {
        if ("layout/pdf_notes_dialog_fragment_0".equals(tag)) {
          return new PdfNotesBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for pdf_notes_dialog_fragment is invalid. Received: " + tag);
      }
      // Id 307, practice_fragment, builds PracticeCoursesBinding, while practice_item at 308
      // builds PracticeCourseBinding. The two class names differ by one letter.
      case  307: {
        if ("layout/practice_fragment_0".equals(tag)) {
          return new PracticeCoursesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for practice_fragment is invalid. Received: " + tag);
      }
      // Id 308, practice_item, builds PracticeCourseBinding.
      case  308: {
        if ("layout/practice_item_0".equals(tag)) {
          return new PracticeCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for practice_item is invalid. Received: " + tag);
      }
      // Id 309, practice_item_header, builds SingleTextBinding2.
      case  309: {
        if ("layout/practice_item_header_0".equals(tag)) {
          return new SingleTextBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for practice_item_header is invalid. Received: " + tag);
      }
      // Id 310, practice_revamp_drawer_fragment, builds PracticeDrawerBindingImpl.
      case  310: {
        if ("layout/practice_revamp_drawer_fragment_0".equals(tag)) {
          return new PracticeDrawerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for practice_revamp_drawer_fragment is invalid. Received: " + tag);
      }
      // Id 311, practice_revamp_drawer_question_item, builds QuestionBinding.
      case  311: {
        if ("layout/practice_revamp_drawer_question_item_0".equals(tag)) {
          return new QuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for practice_revamp_drawer_question_item is invalid. Received: " + tag);
      }
      // Id 312, premium_feature_free_course, builds PremiumFeaturesBinding.
      case  312: {
        if ("layout/premium_feature_free_course_0".equals(tag)) {
          return new PremiumFeaturesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for premium_feature_free_course is invalid. Received: " + tag);
      }
      // Id 313, profile_card_with_buttons, builds VerifyButtonsBinding.
      case  313: {
        if ("layout/profile_card_with_buttons_0".equals(tag)) {
          return new VerifyButtonsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_card_with_buttons is invalid. Received: " + tag);
      }
      // Id 314, profile_card_with_edit_text, builds PercentEditBinding.
      case  314: {
        if ("layout/profile_card_with_edit_text_0".equals(tag)) {
          return new PercentEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_card_with_edit_text is invalid. Received: " + tag);
      }
      // Id 315, purchased_course_active_item, builds PurchasedSectionItemBinding, while the
      // schedule active item at 324 builds PurchasedSectionBinding.
      case  315: {
        if ("layout/purchased_course_active_item_0".equals(tag)) {
          return new PurchasedSectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_active_item is invalid. Received: " + tag);
      }
      // Id 316, purchased_course_announcement_fragment, builds SelvoLiaAnnouncementBinding.
      case  316: {
        if ("layout/purchased_course_announcement_fragment_0".equals(tag)) {
          return new SelvoLiaAnnouncementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_announcement_fragment is invalid. Received: " + tag);
      }
      // Id 317, where (317 - 1) / 50 = 6. It accepts only the default loading-items tag.
      case  317: {
        // Layouts with similar names can map to unrelated-looking classes. Here the announcement
        // loading layout builds SelvoLiaBinding3, and the dashboard loading layout at 319
        // builds EmptyStateBinding4.
        if ("layout/purchased_course_announcement_loading_items_0".equals(tag)) {
          return new SelvoLiaBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_announcement_loading_items is invalid. Received: " + tag);
      }
      // Id 318, purchased_course_dashboard_fragment, builds DashboardBinding3.
      case  318: {
        if ("layout/purchased_course_dashboard_fragment_0".equals(tag)) {
          return new DashboardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_dashboard_fragment is invalid. Received: " + tag);
      }
      // Id 319, purchased_course_dashboard_loading_items, builds EmptyStateBinding4.
      case  319: {
        if ("layout/purchased_course_dashboard_loading_items_0".equals(tag)) {
          return new EmptyStateBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_dashboard_loading_items is invalid. Received: " + tag);
      }
      // Id 320, purchased_course_item_announcement, builds AnnouncementBinding.
      case  320: {
        if ("layout/purchased_course_item_announcement_0".equals(tag)) {
          return new AnnouncementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_item_announcement is invalid. Received: " + tag);
      }
      // Id 321, the announcement header item, builds AnnouncementHeadingBinding.
      case  321: {
        if ("layout/purchased_course_item_announcement_header_0".equals(tag)) {
          return new AnnouncementHeadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_item_announcement_header is invalid. Received: " + tag);
      }
      // Id 322, purchased_course_item_learning_pass, builds LearningPassClickBinding.
      case  322: {
        if ("layout/purchased_course_item_learning_pass_0".equals(tag)) {
          return new LearningPassClickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_item_learning_pass is invalid. Received: " + tag);
      }
      // Id 323, purchased_course_new_recyclerview_item, builds ExamProgressBindingImpl.
      case  323: {
        if ("layout/purchased_course_new_recyclerview_item_0".equals(tag)) {
          return new ExamProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_new_recyclerview_item is invalid. Received: " + tag);
      }
      // Id 324, purchased_course_schedule_active_item, builds PurchasedSectionBinding.
      case  324: {
        if ("layout/purchased_course_schedule_active_item_0".equals(tag)) {
          return new PurchasedSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_schedule_active_item is invalid. Received: " + tag);
      }
      // Id 325, purchased_course_schedule_postnote_item, builds PostNoteBinding.
      case  325: {
        if ("layout/purchased_course_schedule_postnote_item_0".equals(tag)) {
          return new PostNoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_schedule_postnote_item is invalid. Received: " + tag);
      }
      // Id 326, purchased_course_super_title_item, builds NotesItemBinding.
      case  326: {
        if ("layout/purchased_course_super_title_item_0".equals(tag)) {
          return new NotesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_course_super_title_item is invalid. Received: " + tag);
      }
      // Id 327, purchased_courses_fragment, builds DorvaTroBinding.
      case  327: {
        if ("layout/purchased_courses_fragment_0".equals(tag)) {
          return new DorvaTroBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_courses_fragment is invalid. Received: " + tag);
      }
      // Id 328, purchased_courses_title_item, builds LiveClassDotBinding.
      case  328: {
        if ("layout/purchased_courses_title_item_0".equals(tag)) {
          return new LiveClassDotBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for purchased_courses_title_item is invalid. Received: " + tag);
      }
      // Id 329, quizzes_all_quizzes_item, builds QuizFilterBinding, while quizzes_fragment at 330
      // builds QuizzesBinding.
      case  329: {
        if ("layout/quizzes_all_quizzes_item_0".equals(tag)) {
          return new QuizFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for quizzes_all_quizzes_item is invalid. Received: " + tag);
      }
      // Id 330, quizzes_fragment, builds QuizzesBinding.
      case  330: {
        if ("layout/quizzes_fragment_0".equals(tag)) {
          return new QuizzesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for quizzes_fragment is invalid. Received: " + tag);
      }
      // Id 331, reattempt_question_item, builds QuestionCardBinding.
      case  331: {
        if ("layout/reattempt_question_item_0".equals(tag)) {
          return new QuestionCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for reattempt_question_item is invalid. Received: " + tag);
      }
      // Id 332, recommendation_fragment, builds RecommendationBinding.
      case  332: {
        if ("layout/recommendation_fragment_0".equals(tag)) {
          return new RecommendationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recommendation_fragment is invalid. Received: " + tag);
      }
      // Id 333, register_for_test_dialog_fragment, builds EmailRegisterBinding.
      case  333: {
        if ("layout/register_for_test_dialog_fragment_0".equals(tag)) {
          return new EmailRegisterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for register_for_test_dialog_fragment is invalid. Received: " + tag);
      }
      // Id 334, report_video_dialog_fragment, builds SearchFormBinding2Impl, while the success
      // dialog at 335 builds PassPromoCardBinding.
      case  334: {
        if ("layout/report_video_dialog_fragment_0".equals(tag)) {
          return new SearchFormBinding2Impl(component, view);
        }
        throw new IllegalArgumentException("The tag for report_video_dialog_fragment is invalid. Received: " + tag);
      }
      // Id 335, report_video_success_dialog_fragment, builds PassPromoCardBinding.
      case  335: {
        if ("layout/report_video_success_dialog_fragment_0".equals(tag)) {
          return new PassPromoCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for report_video_success_dialog_fragment is invalid. Received: " + tag);
      }
      // Id 336, saved_item_search_tab_fragment, builds SearchResultBindingImpl.
      case  336: {
        if ("layout/saved_item_search_tab_fragment_0".equals(tag)) {
          return new SearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for saved_item_search_tab_fragment is invalid. Received: " + tag);
      }
      // Id 337, screenshot_saved_layout, builds ScreenshotPreviewBinding.
      case  337: {
        if ("layout/screenshot_saved_layout_0".equals(tag)) {
          return new ScreenshotPreviewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for screenshot_saved_layout is invalid. Received: " + tag);
      }
      // Id 338, search_video_item, builds VideoThumbnailBinding. VideoThumbnailBinding2 is built
      // at 20.
      case  338: {
        if ("layout/search_video_item_0".equals(tag)) {
          return new VideoThumbnailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_video_item is invalid. Received: " + tag);
      }
      // Id 339, select_dashboard_all_chapters_item, builds SubjectwiseBinding2.
      case  339: {
        if ("layout/select_dashboard_all_chapters_item_0".equals(tag)) {
          return new SubjectwiseBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for select_dashboard_all_chapters_item is invalid. Received: " + tag);
      }
      // Id 340, share_live_test_quiz_layout, builds TestShareBinding.
      case  340: {
        if ("layout/share_live_test_quiz_layout_0".equals(tag)) {
          return new TestShareBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for share_live_test_quiz_layout is invalid. Received: " + tag);
      }
      // Id 341, sheet_course_resource_filter, builds FilterOptionsBinding.
      case  341: {
        if ("layout/sheet_course_resource_filter_0".equals(tag)) {
          return new FilterOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for sheet_course_resource_filter is invalid. Received: " + tag);
      }
      // Id 342, shimmer_vault_fragment, builds LinearSectionsBinding.
      case  342: {
        if ("layout/shimmer_vault_fragment_0".equals(tag)) {
          return new LinearSectionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_vault_fragment is invalid. Received: " + tag);
      }
      // Id 343, skill_activity_new_dashboard, builds SkillDashboardBinding. Ids 343 to 346 are the
      // skill_ layouts.
      case  343: {
        if ("layout/skill_activity_new_dashboard_0".equals(tag)) {
          return new SkillDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_activity_new_dashboard is invalid. Received: " + tag);
      }
      // Id 344, skill_course_banner_item, builds BannerCardBinding.
      case  344: {
        if ("layout/skill_course_banner_item_0".equals(tag)) {
          return new BannerCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_course_banner_item is invalid. Received: " + tag);
      }
      // Id 345, skill_courses_progress_item, builds CourseProgressBinding.
      case  345: {
        if ("layout/skill_courses_progress_item_0".equals(tag)) {
          return new CourseProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_courses_progress_item is invalid. Received: " + tag);
      }
      // Id 346, skill_dashboard_content, builds SkillHomeBinding.
      case  346: {
        if ("layout/skill_dashboard_content_0".equals(tag)) {
          return new SkillHomeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_dashboard_content is invalid. Received: " + tag);
      }
      // Id 347, student_target_item_more_exams, builds MoreExamBinding.
      case  347: {
        if ("layout/student_target_item_more_exams_0".equals(tag)) {
          return new MoreExamBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for student_target_item_more_exams is invalid. Received: " + tag);
      }
      // Id 348, study_module_notes_fragment, builds PdfNotesBinding.
      case  348: {
        if ("layout/study_module_notes_fragment_0".equals(tag)) {
          return new PdfNotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for study_module_notes_fragment is invalid. Received: " + tag);
      }
      // Id 349, test_fragment, builds ExamScreenBindingImpl.
      case  349: {
        if ("layout/test_fragment_0".equals(tag)) {
          return new ExamScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for test_fragment is invalid. Received: " + tag);
      }
      // Id 350 is the last of block 6, since (350 - 1) / 50 = 6. test_pass_coupon_item builds
      // TestPassCouponBinding2.
      case  350: {
        if ("layout/test_pass_coupon_item_0".equals(tag)) {
          return new TestPassCouponBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for test_pass_coupon_item is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Returns a new list holding one new mapper instance for each listed package, starting with the
   * androidx base-adapters mapper. This mapper itself resolves only keys found in layoutIds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 28 equals the number of add calls below, so the list holds all of
    // them without growing.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
    // The androidx base-adapters mapper is added first, and the module mappers follow in the order
    // written.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.example.filter_dialog.DataBinderMapperImpl());
    result.add(new com.jaltetia.liveclasspolling.DataBinderMapperImpl());
    result.add(new com.dornerio.legacy_layouts.DataBinderMapperImpl());
    result.add(new com.dornerio.study_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_course.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_doubt.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_pass.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_select_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_study_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_tb_super.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_test_series_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.database.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.doubt.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.feedback.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.livechat_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.login.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.masterclass.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.referral.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.reqcallback_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.saved_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.scholarship_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.select.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.test.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    result.add(new com.dornerio.video_module.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for a single root view. It maps the R.layout key through layoutIds and then
   * dispatches on the 50-wide block of the internal id. It returns null when the key is absent,
   * throws RuntimeException for an untagged view, and lets the helpers throw
   * IllegalArgumentException for a wrong tag. Trace: a key stored with 137 gives (137 - 1) / 50 =
   * 2, so createBinding101To150 runs case 137.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, so a layout outside this module
    // comes back as 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive ids are dispatched. Because the tag is read inside this branch, an untagged
    // view whose layout is not in this module returns null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, and each helper compares it with its literal
      // strings.
      final Object tag = view.getTag();
      // Checking here means the helpers never see null. Without this check, equals would return
      // false for null and the helper would throw IllegalArgumentException instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 consecutive internal ids
      switch((localizedLayoutId - 1) / 50) {
        // Block 0, ids 1 to 50. For example, id 50 gives 49 / 50 = 0.
        case 0: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        // Block 1, ids 51 to 100. Id 100 gives 99 / 50 = 1, so the upper edge still lands here
        // rather than in block 2.
        case 1: {
          return inflateLayoutBinding(component, view, localizedLayoutId, tag);
        }
        // Block 2, ids 101 to 150. Id 101 gives 100 / 50 = 2.
        case 2: {
          return createBinding101To150(component, view, localizedLayoutId, tag);
        }
        // Block 3, ids 151 to 200. Id 151 gives 150 / 50 = 3.
        case 3: {
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        // Block 4, ids 201 to 250, handled by the one helper that has an explicit default.
        case 4: {
          return internalGetViewDataBinding(component, view, localizedLayoutId, tag);
        }
        // Block 5, ids 251 to 300. Id 300 gives 299 / 50 = 5.
        case 5: {
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        }
        // Block 6, ids 301 to 350.
        case 6: {
          return createLayoutBinding4(component, view, localizedLayoutId, tag);
        }
        // Block 7 would cover ids 351 to 400. layoutIds stores ids only up to 376, and
        // createLayoutBinding5 has a case for each of them.
        case 7: {
          return createLayoutBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for keys missing from layoutIds and for any block index without a case; no exception
    // is raised.
    return null;
  }

  /**
   * Overload that takes an array of root views. It returns null for a null or empty array. It
   * throws RuntimeException when this module knows the layout but the first view has no tag, and
   * returns null on every other path shown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // This guard runs before view[0] is read, so an empty array cannot raise
    // ArrayIndexOutOfBoundsException.
    if(view == null || view.length == 0) {
      return null;
    }
    // The same lookup as the single-view overload, where 0 means the key is not in this module.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is inspected; the other array elements are not read.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string, such as layout/courses_fragment_0, to its R.layout key.
   * A null tag and an unknown tag both give 0. Default and landscape tags of one layout give the
   * same key, so the result cannot tell the variants apart; getDataBinder later separates them by
   * the tag itself.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never touches LayoutIdLookup, so a call with a null tag does
    // not trigger building the map.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdLookup runs its static initializer, which fills the whole map
    // once; later calls only read it.
    Integer tmpVal = LayoutIdLookup.layoutNameToIdMap.get(tag);
    // The null check avoids unboxing a missing entry, which would throw NullPointerException, so
    // an unknown tag gives 0 instead.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  private final ViewDataBinding createLayoutBinding5(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      case 351: {
        if ("layout/test_pass_header_item_0".equals(tag)) {
          return  new TestPassHeaderBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for test_pass_header_item is invalid. Received: " + tag);
      }
      case 352: {
        if ("layout/test_pass_item_0".equals(tag)) {
          return  new TestPassIncludeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for test_pass_item is invalid. Received: " + tag);
      }
      case 353: {
        if ("layout/test_pass_notice_item_0".equals(tag)) {
          return  new TestPassNoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for test_pass_notice_item is invalid. Received: " + tag);
      }
      case 354: {
        if ("layout/test_promotion_fragment_0".equals(tag)) {
          return  new TestPromotionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for test_promotion_fragment is invalid. Received: " + tag);
      }
      case 355: {
        if ("layout/test_series_section_tests_lists_fragment_0".equals(tag)) {
          return  new TestSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for test_series_section_tests_lists_fragment is invalid. Received: " + tag);
      }
      case 356: {
        if ("layout/test_series_sections_fragment_0".equals(tag)) {
          return  new TestSeriesLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for test_series_sections_fragment is invalid. Received: " + tag);
      }
      case 357: {
        if ("layout/testbook_pass_containing_video_section_0".equals(tag)) {
          return  new VideoThumbBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for testbook_pass_containing_video_section is invalid. Received: " + tag);
      }
      case 358: {
        if ("layout/testbook_pass_must_have_layout_0".equals(tag)) {
          return  new ExamStatsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for testbook_pass_must_have_layout is invalid. Received: " + tag);
      }
      case 359: {
        if ("layout/toolbar_course_search_0".equals(tag)) {
          return  new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_course_search is invalid. Received: " + tag);
      }
      case 360: {
        if ("layout/toolbar_default_0".equals(tag)) {
          return  new ToolbarSectionProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_default is invalid. Received: " + tag);
      }
      case 361: {
        if ("layout/toolbar_exam_videos_0".equals(tag)) {
          return  new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_exam_videos is invalid. Received: " + tag);
      }
      case 362: {
        if ("layout/toolbar_follow_0".equals(tag)) {
          return  new ToolbarFollowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_follow is invalid. Received: " + tag);
      }
      case 363: {
        if ("layout/toolbar_searchview_menu_0".equals(tag)) {
          return  new SearchBarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_searchview_menu is invalid. Received: " + tag);
      }
      case 364: {
        if ("layout/unenrolled_course_item_0".equals(tag)) {
          return  new CourseInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for unenrolled_course_item is invalid. Received: " + tag);
      }
      case 365: {
        if ("layout/update_cards_dashboard_layout_0".equals(tag)) {
          return  new ProfileStrengthBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for update_cards_dashboard_layout is invalid. Received: " + tag);
      }
      case 366: {
        if ("layout/user_library_search_fragment_0".equals(tag)) {
          return  new SearchResultBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for user_library_search_fragment is invalid. Received: " + tag);
      }
      case 367: {
        if ("layout/video_notes_add_notes_item_0".equals(tag)) {
          return  new AddNotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_notes_add_notes_item is invalid. Received: " + tag);
      }
      case 368: {
        if ("layout/video_notes_download_item_0".equals(tag)) {
          return  new DownloadCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_notes_download_item is invalid. Received: " + tag);
      }
      case 369: {
        if ("layout/video_notes_download_notes_item_0".equals(tag)) {
          return  new SingleRootBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_notes_download_notes_item is invalid. Received: " + tag);
      }
      case 370: {
        if ("layout/video_notes_fragment_0".equals(tag)) {
          return  new TormeLixBinding(component, view);
        }
        if ("layout-land/video_notes_fragment_0".equals(tag)) {
          return  new TormeLixBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for video_notes_fragment is invalid. Received: " + tag);
      }
      case 371: {
        if ("layout/video_notes_item_0".equals(tag)) {
          return  new NoteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_notes_item is invalid. Received: " + tag);
      }
      case 372: {
        if ("layout-land/video_notes_screenshot_item_0".equals(tag)) {
          return  new ScreenshotItemBinding2(component, view);
        }
        if ("layout/video_notes_screenshot_item_0".equals(tag)) {
          return  new ScreenshotItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_notes_screenshot_item is invalid. Received: " + tag);
      }
      case 373: {
        if ("layout-land/video_page_no_notes_state_0".equals(tag)) {
          return  new NotesEmptyBinding(component, view);
        }
        if ("layout/video_page_no_notes_state_0".equals(tag)) {
          return  new NoNotesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_page_no_notes_state is invalid. Received: " + tag);
      }
      case 374: {
        if ("layout-land/video_select_course_fragment_0".equals(tag)) {
          return  new SelectCourseBinding2(component, view);
        }
        if ("layout/video_select_course_fragment_0".equals(tag)) {
          return  new SelectCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_select_course_fragment is invalid. Received: " + tag);
      }
      case 375: {
        if ("layout/video_select_course_item_0".equals(tag)) {
          return  new CourseCardBinding3(component, view);
        }
        if ("layout-land/video_select_course_item_0".equals(tag)) {
          return  new CourseCardItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for video_select_course_item is invalid. Received: " + tag);
      }
      case 376: {
        if ("layout/include_status_badge_0".equals(tag)) {
          return  new StatusBadgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_status_badge is invalid. Received: " + tag);
      }
    }
    return null;
  }

  /**
   * Holder class: its static block runs only when the class is first used. In this file that
   * happens only from getLayoutId, so the map is not built until a tag is looked up.
   */
  private static class LayoutIdLookup {
    /**
     * Keys are complete tag strings, including the layout/ or layout-land/ prefix. Values are
     * R.layout keys, not the dense ids stored in layoutIds.
     */
    static final HashMap<String, Integer> layoutNameToIdMap = new HashMap<String, Integer>(392);

    static {
      // Each default tag maps to its own key. These strings must match the ones tested in the
      // helper methods character for character, or a tag that resolves here could still throw in
      // getDataBinder.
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
      // The key is read into a local once and stored under both the default and the landscape tag.
      // getLayoutId therefore returns the same key for either tag, and case 50 tells the two
      // apart.
      int course_video_activity = R.layout.course_video_activity;
      layoutNameToIdMap.put("layout/course_video_activity_0", course_video_activity);
      layoutNameToIdMap.put("layout-land/course_video_activity_0", course_video_activity);
      // The same sharing applies to course_video_fragment: two tags lead to one key, and case 51
      // picks LiveVideoBinding or LiveClassBinding2.
      int course_video_fragment = R.layout.course_video_fragment;
      layoutNameToIdMap.put("layout/course_video_fragment_0", course_video_fragment);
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
      layoutNameToIdMap.put("layout/exam_attempted_test_series_2_0", R.layout.exam_attempted_test_series_2);
      layoutNameToIdMap.put("layout/exam_courses_fragment_0", R.layout.exam_courses_fragment);
      layoutNameToIdMap.put("layout/exam_fragment_0", R.layout.exam_fragment);
      layoutNameToIdMap.put("layout/exam_item_practice_chapter_0", R.layout.exam_item_practice_chapter);
      layoutNameToIdMap.put("layout/exam_item_test_series_0", R.layout.exam_item_test_series);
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
      // Both system-time tags lead to one key, and case 238 picks TimeSettingsBinding2 or
      // TimeSettingsBinding by tag.
      int layout_check_automatic_systemtime = R.layout.layout_check_automatic_systemtime;
      layoutNameToIdMap.put("layout-land/layout_check_automatic_systemtime_0", layout_check_automatic_systemtime);
      layoutNameToIdMap.put("layout/layout_check_automatic_systemtime_0", layout_check_automatic_systemtime);
      // The default and landscape tags of the class-start overlay share this key, and case 239
      // chooses the class.
      int layout_class_start_status_video_overlay = R.layout.layout_class_start_status_video_overlay;
      layoutNameToIdMap.put("layout/layout_class_start_status_video_overlay_0", layout_class_start_status_video_overlay);
      layoutNameToIdMap.put("layout-land/layout_class_start_status_video_overlay_0", layout_class_start_status_video_overlay);
      // One key for both stream-broken overlay tags, resolved by case 240.
      int layout_class_stream_broken_status_video_overlay = R.layout.layout_class_stream_broken_status_video_overlay;
      layoutNameToIdMap.put("layout-land/layout_class_stream_broken_status_video_overlay_0", layout_class_stream_broken_status_video_overlay);
      layoutNameToIdMap.put("layout/layout_class_stream_broken_status_video_overlay_0", layout_class_stream_broken_status_video_overlay);
      layoutNameToIdMap.put("layout/layout_course_desc_0", R.layout.layout_course_desc);
      // Both locked-overlay tags store the same key, which case 242 turns into UnlockBinding2 or
      // UnlockBinding.
      int layout_course_locked_overlay = R.layout.layout_course_locked_overlay;
      layoutNameToIdMap.put("layout-land/layout_course_locked_overlay_0", layout_course_locked_overlay);
      layoutNameToIdMap.put("layout/layout_course_locked_overlay_0", layout_course_locked_overlay);
      layoutNameToIdMap.put("layout/layout_course_resource_no_data_0", R.layout.layout_course_resource_no_data);
      layoutNameToIdMap.put("layout/layout_empty_attempted_tests_0", R.layout.layout_empty_attempted_tests);
      // Both enroll-now tags share this key, and case 245 separates them.
      int layout_enroll_now_video_module = R.layout.layout_enroll_now_video_module;
      layoutNameToIdMap.put("layout/layout_enroll_now_video_module_0", layout_enroll_now_video_module);
      layoutNameToIdMap.put("layout-land/layout_enroll_now_video_module_0", layout_enroll_now_video_module);
      // The landscape and default enrollment-over tags share a key, and case 246 picks the class.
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
      // Both next-activity overlay tags map to this key, and case 256 builds NextModuleBinding or
      // NextActivityBinding.
      int layout_next_activity_overlay = R.layout.layout_next_activity_overlay;
      layoutNameToIdMap.put("layout/layout_next_activity_overlay_0", layout_next_activity_overlay);
      layoutNameToIdMap.put("layout-land/layout_next_activity_overlay_0", layout_next_activity_overlay);
      // The 10sec overlay has its own key, separate from the plain overlay above, and both of its
      // tags share it.
      int layout_next_activity_overlay_10sec = R.layout.layout_next_activity_overlay_10sec;
      layoutNameToIdMap.put("layout/layout_next_activity_overlay_10sec_0", layout_next_activity_overlay_10sec);
      layoutNameToIdMap.put("layout-land/layout_next_activity_overlay_10sec_0", layout_next_activity_overlay_10sec);
      layoutNameToIdMap.put("layout/layout_notes_module_state_0", R.layout.layout_notes_module_state);
      // Both phone-permission tags share a key, resolved by case 259.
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
      // Both masterclass_suggested_courses tags give one key, and case 280 picks
      // PromoRequestBinding2 or PromoRequestBinding.
      int masterclass_suggested_courses = R.layout.masterclass_suggested_courses;
      layoutNameToIdMap.put("layout-land/masterclass_suggested_courses_0", masterclass_suggested_courses);
      layoutNameToIdMap.put("layout/masterclass_suggested_courses_0", masterclass_suggested_courses);
      layoutNameToIdMap.put("layout/module_state_handling_fragment_0", R.layout.module_state_handling_fragment);
      layoutNameToIdMap.put("layout/my_courses_item_category_0", R.layout.my_courses_item_category);
      layoutNameToIdMap.put("layout/nav_drawer_item_layout_0", R.layout.nav_drawer_item_layout);
      layoutNameToIdMap.put("layout/nav_drawer_item_quicklink_0", R.layout.nav_drawer_item_quicklink);
      layoutNameToIdMap.put("layout/nav_drawer_item_theme_0", R.layout.nav_drawer_item_theme);
      layoutNameToIdMap.put("layout/nav_drawer_quicklink_0", R.layout.nav_drawer_quicklink);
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
      // Both video_notes_fragment tags give one key, and case 370 picks TormeLixBinding or
      // TormeLixBinding2.
      int video_notes_fragment = R.layout.video_notes_fragment;
      layoutNameToIdMap.put("layout/video_notes_fragment_0", video_notes_fragment);
      layoutNameToIdMap.put("layout-land/video_notes_fragment_0", video_notes_fragment);
      layoutNameToIdMap.put("layout/video_notes_item_0", R.layout.video_notes_item);
      // Both screenshot-item tags share a key, resolved by case 372.
      int video_notes_screenshot_item = R.layout.video_notes_screenshot_item;
      layoutNameToIdMap.put("layout-land/video_notes_screenshot_item_0", video_notes_screenshot_item);
      layoutNameToIdMap.put("layout/video_notes_screenshot_item_0", video_notes_screenshot_item);
      // Both no-notes-state tags give one key, which case 373 turns into NotesEmptyBinding or
      // NoNotesBinding.
      int video_page_no_notes_state = R.layout.video_page_no_notes_state;
      layoutNameToIdMap.put("layout-land/video_page_no_notes_state_0", video_page_no_notes_state);
      layoutNameToIdMap.put("layout/video_page_no_notes_state_0", video_page_no_notes_state);
      // Both select-course fragment tags share this key, and case 374 chooses the class.
      int video_select_course_fragment = R.layout.video_select_course_fragment;
      layoutNameToIdMap.put("layout-land/video_select_course_fragment_0", video_select_course_fragment);
      layoutNameToIdMap.put("layout/video_select_course_fragment_0", video_select_course_fragment);
      // Both select-course item tags share this key, and case 375 builds CourseCardBinding3 or
      // CourseCardItemBinding.
      int video_select_course_item = R.layout.video_select_course_item;
      layoutNameToIdMap.put("layout/video_select_course_item_0", video_select_course_item);
      layoutNameToIdMap.put("layout-land/video_select_course_item_0", video_select_course_item);
      // Placed last, matching its position as id 376 in layoutIds. In this map the order of the
      // puts does not affect lookups.
      layoutNameToIdMap.put("layout/include_status_badge_0", R.layout.include_status_badge);
    }
  }
}
