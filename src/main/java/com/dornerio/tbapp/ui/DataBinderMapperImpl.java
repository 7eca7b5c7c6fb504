/*
 * Maps this module's layout resources to their binding classes, in both directions. A layout
 * resource id is first turned into a dense local index through INTERNAL_LAYOUT_ID_LOOKUP.
 * getDataBinder then sends indices 1 to 50 and 51 to 92 to two private switch methods, which check
 * the root view's tag string and build the binding class for that layout folder variant.
 * getLayoutId goes the other way: it turns a tag string such as "layout/x_fragment_0" into an
 * R.layout id through the lazily built LayoutTags map. The constants, the lookup table, the two
 * switches and the tag map must all list the same layouts and tags, because nothing checks them
 * against each other.
 */
package com.dornerio.tbapp.ui;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.layouts.AnalysisBinding;
import app.layouts.AppliedStateBindingImpl;
import app.layouts.AttachmentBinding;
import app.layouts.BuyCourseBinding;
import app.layouts.BuyCourseInfoBinding;
import app.layouts.CategoryBinding;
import app.layouts.CategoryNameBindingImpl;
import app.layouts.ChatBoxBinding;
import app.layouts.ComposeBinding;
import app.layouts.ComposeContainerBinding;
import app.layouts.ComposeTestsBinding;
import app.layouts.ComposeViewBinding;
import app.layouts.CardGroupBindingImpl;
import app.layouts.CourseCardBindingImpl;
import app.layouts.CourseItemBinding;
import app.layouts.CourseItemBinding2;
import app.layouts.VelviRaBinding;
import app.layouts.VelviRaBinding2;
import app.layouts.VelviRaEnrollBinding;
import app.layouts.CourseTimerBinding;
import app.layouts.CouponItemBinding;
import app.layouts.DoubtChatBinding;
import app.layouts.DoubtChatCopyBinding;
import app.layouts.EmptyStateBindingImpl;
import app.layouts.EmptyStateBindingImpl2;
import app.layouts.EnrollBottomBinding;
import app.layouts.EnrolledExamCardBinding;
import app.layouts.CylaTixBinding;
import app.layouts.CylaTixBinding2;
import app.layouts.ExpiredCourseBindingImpl;
import app.layouts.ExpiredCoursesBinding;
import app.layouts.FabBinding;
import app.layouts.FaqBinding;
import app.layouts.FaqItemBindingImpl;
import app.layouts.FaqListBindingImpl;
import app.layouts.FeatureCardBindingImpl;
import app.layouts.FiltersPypBindingImpl;
import app.layouts.FilterItemBinding;
import app.layouts.FrameBindingImpl;
import app.layouts.BeldaRixFragmentBindingImpl;
import app.layouts.HostPagerBinding;
import app.layouts.ImproveScoreBinding;
import app.layouts.IncludeRecyclerBindingImpl;
import app.layouts.LinearLayoutBinding;
import app.layouts.LiveClassItemBinding;
import app.layouts.LiveTagBinding;
import app.layouts.ModelClickBindingImpl;
import app.layouts.NoQuestionBinding;
import app.layouts.OfferTimerBindingImpl;
import app.layouts.PdfStatusBindingImpl;
import app.layouts.PdfViewerBinding;
import app.layouts.PreviewFabBindingImpl;
import app.layouts.ProgressFrameBinding;
import app.layouts.QuizProgressBinding;
import app.layouts.RecyclerBindingImpl;
import app.layouts.RecyclerBindingImpl2;
import app.layouts.RecyclerListBindingImpl;
import app.layouts.ReferralStripBinding;
import app.layouts.ReportFragmentBinding;
import app.layouts.ReportOptionBinding;
import app.layouts.RetryLayoutBindingImpl;
import app.layouts.SearchBarBinding;
import app.layouts.SearchBindingImpl;
import app.layouts.SectionBinding;
import app.layouts.SectionHeaderBindingImpl;
import app.layouts.SectionItemBinding;
import app.layouts.SectionToolbarBinding;
import app.layouts.SingleTextBinding;
import app.layouts.SingleViewBindingImpl;
import app.layouts.SingleViewOnlyBindingImpl;
import app.layouts.SkillTabsBinding;
import app.layouts.ShimmerSectionBinding;
import app.layouts.PeltedorBinding;
import app.layouts.StoryGroupBinding;
import app.layouts.SubtitleBindingImpl;
import app.layouts.SuperBuyBinding;
import app.layouts.SyriLinBindingImpl;
import app.layouts.TaqCountBinding;
import app.layouts.TestCardBinding;
import app.layouts.TestCardBinding2;
import app.layouts.TestCardBinding3;
import app.layouts.TextOnlyBindingImpl;
import app.layouts.TimerItemBinding;
import app.layouts.TitleBinding;
import app.layouts.TitleViewAllBindingImpl;
import app.layouts.ToolbarBinding;
import app.layouts.ToolbarBinding2;
import app.layouts.ToolbarSearchBindingImpl;
import app.layouts.ToolbarTitleBinding;
import app.layouts.ToolbarTitleBinding2;
import app.layouts.TopicPerformanceBinding;
import app.layouts.TwoTextBindingImpl;
import app.layouts.WebViewBinding;
import app.layouts.YearListBinding;
import app.layouts.YearListBindingImpl;
import app.layouts.ActivityLessonDetailsBindingImpl;

/**
 * Generated-style data binding mapper for this module. It converts an R.layout id plus an inflated
 * root view into the matching ViewDataBinding subclass, and converts a root view tag back into an
 * R.layout id. Layouts outside its tables yield null or 0, and collectDependencies names the mappers
 * that cover those.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 92 with no gaps, in the same order as the puts in the static block
   * and the cases in the two switch methods. Index 0 is never used. SparseIntArray.get returns 0
   * for a key it does not hold, and getDataBinder reads that 0 as a layout this mapper does not
   * cover.
   */
  private static final int LAYOUT_ACTIVITYQUESTIONSANSWERS = 1;

  private static final int LAYOUT_ACTIVITYSUPERCOACHINGFREELESSONS = 2;

  private static final int LAYOUT_ACTIVITYSUPERLANDING = 3;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 4;

  /**
   * Keyed to R.layout.buy_course_info_hat_item, and createFirstGroupBinding builds
   * OfferTimerBindingImpl for it. Binding class names in this mapper do not follow layout names,
   * so the switch case is the only link between the two.
   */
  private static final int LAYOUT_BUYCOURSEINFOHATITEM = 5;

  private static final int LAYOUT_COUPONAPPLIEDHATITEM = 6;

  private static final int LAYOUT_COUPONCODELAYOUT = 7;

  /**
   * One of four layouts here that have both a layout and a layout-land variant. One index covers
   * both variants, and the tag string decides which binding class is built.
   */
  private static final int LAYOUT_COURSESELLINGBUYCOURSEITEM = 8;

  private static final int LAYOUT_COURSESELLINGENROLLDIALOGFRAGMENT = 9;

  private static final int LAYOUT_COURSESELLINGENROLLNOWITEM = 10;

  /**
   * Also has a layout-land variant, which is resolved by tag in createFirstGroupBinding.
   */
  private static final int LAYOUT_COURSESELLINGFRAGMENT = 11;

  private static final int LAYOUT_CUSTOMSTUDENTSIMGSLAYOUT = 12;

  private static final int LAYOUT_DIVIDERHORIZONTAL = 13;

  private static final int LAYOUT_EMPTYSTATEERROR = 14;

  private static final int LAYOUT_EMPTYSTATENONETWORK = 15;

  private static final int LAYOUT_ENROLLEDEXAMCARDS = 16;

  private static final int LAYOUT_EXAMITEMSECTIONTITLE = 17;

  private static final int LAYOUT_FRAGMENTDOWNLOADPDF = 18;

  private static final int LAYOUT_FRAGMENTLESSONSEXPLORE = 19;

  private static final int LAYOUT_FRAGMENTREPORTQUESTIONDIALOG = 20;

  private static final int LAYOUT_FRAGMENTSUPERLANDING = 21;

  private static final int LAYOUT_FRAGMENTSUPERLANDINGV2 = 22;

  private static final int LAYOUT_GOALFAQITEM = 23;

  private static final int LAYOUT_HEADINGLIVECOACHINGMODULECATEGORY = 24;

  private static final int LAYOUT_ICPASSPROFILTERTAG = 25;

  private static final int LAYOUT_IMAGEPREVIEWDIALOGFRAGMENT = 26;

  private static final int LAYOUT_INCLUDECARDTOPSHADOW = 27;

  /**
   * Has a layout-land variant as well. The case for this index tests the landscape tag before the
   * portrait one.
   */
  private static final int LAYOUT_INCLUDEEXPIREDSELECTCOURSEBOTTOMLAYOUT = 28;

  private static final int LAYOUT_INCLUDENOLEADERBOARDAVAILABLE = 29;

  private static final int LAYOUT_INCLUDENOQUESTIONAVAILABLE = 30;

  private static final int LAYOUT_INCLUDETOOLBARBACKARROW = 31;

  private static final int LAYOUT_ITEMCOURSECOMPLETED = 32;

  private static final int LAYOUT_ITEMCOURSENOTSTARTED = 33;

  private static final int LAYOUT_ITEMDOUBTSONANALYSISINFORMATIONVIEW = 34;

  private static final int LAYOUT_ITEMENROLLEDCOURSES = 35;

  private static final int LAYOUT_ITEMIMPROVEYOURSCOREWITH = 36;

  private static final int LAYOUT_ITEMIMPROVEYOURSCOREWITHLISTS = 37;

  private static final int LAYOUT_ITEMMYCOURSESTBSELECT = 38;

  /**
   * Keyed to R.layout.item_new_cylatix_supergroup, not to a resource whose name matches the
   * constant. Check the put in the static block before relying on a constant's name.
   */
  private static final int LAYOUT_ITEMNEWEXAMCATEGORIESSUPERGROUP = 39;

  private static final int LAYOUT_ITEMPYPFILTERSHORIZONTALRV = 40;

  private static final int LAYOUT_ITEMPYPINDIVIDUALTARGETCARDS = 41;

  private static final int LAYOUT_ITEMPYPINDIVIDUALTARGETSCOLLAPSEDSTATE = 42;

  private static final int LAYOUT_ITEMPYPINDIVIDUALYEARWISETARGET = 43;

  private static final int LAYOUT_ITEMQABCOMPOSEVIEWHOLDER = 44;

  private static final int LAYOUT_ITEMREFERRALSTRIPCOMPONENT = 45;

  private static final int LAYOUT_ITEMREPORTQUESTION = 46;

  /**
   * Keyed to R.layout.item_peltedor_layout and built as PeltedorBinding.
   */
  private static final int LAYOUT_ITEMSTORYLYLAYOUT = 47;

  private static final int LAYOUT_ITEMSUPERFILTERBUTTON = 48;

  private static final int LAYOUT_ITEMSUPERLANDINGSCREENHEADING = 49;

  /**
   * Index 50 is the last one the first switch handles. (50 - 1) / 50 * 50 gives 0, so
   * getDataBinder sends it to createFirstGroupBinding.
   */
  private static final int LAYOUT_ITEMSUPERGROUPTARGETSDATAITEMS = 50;

  /**
   * Index 51 opens the second group. (51 - 1) / 50 * 50 gives 50, so getDataBinder sends it to
   * createSecondGroupBinding.
   */
  private static final int LAYOUT_ITEMTITLESUPERCOURSEDASHBOARD = 51;

  private static final int LAYOUT_ITEMVIEWALLTYPESECTIONTITLE = 52;

  private static final int LAYOUT_ITEMYOURLIVECOACHINGCARD = 53;

  private static final int LAYOUT_LAYOUTALLPRACTICEUNLOCKITEM = 54;

  private static final int LAYOUT_LAYOUTATTACHMENTLIST = 55;

  private static final int LAYOUT_LAYOUTCOURSERATINGTAG = 56;

  private static final int LAYOUT_LAYOUTCOURSESELLINGSTATUSTAG = 57;

  private static final int LAYOUT_LAYOUTLESSONDETAILSHEADERMASTERCLASS = 58;

  private static final int LAYOUT_LAYOUTLIVECOURSESSUPER = 59;

  private static final int LAYOUT_LAYOUTPYPTRENDINGEXAMSITEM = 60;

  private static final int LAYOUT_LAYOUTWRITECHATSPACE = 61;

  /**
   * Has a layout-land variant too, which is handled in createSecondGroupBinding.
   */
  private static final int LAYOUT_LAYOUTWRITEDOUBTSPACE = 62;

  private static final int LAYOUT_NEWEXAMCATEGORIESDESIGN = 63;

  /**
   * Keyed to R.layout.new_cylatix_grouped_targets_design.
   */
  private static final int LAYOUT_NEWEXAMCATEGORIESGROUPEDTARGETSDESIGN = 64;

  private static final int LAYOUT_NOQUIZTESTITEM = 65;

  private static final int LAYOUT_ONBOARDINGSEARCHITEM = 66;

  private static final int LAYOUT_ONBOARDINGSEARCHRVITEM = 67;

  private static final int LAYOUT_PASSESFAQ = 68;

  private static final int LAYOUT_PASSESFAQITEMS = 69;

  private static final int LAYOUT_PROGRESSBAR = 70;

  private static final int LAYOUT_PYPFILTERCHIPCARDS = 71;

  private static final int LAYOUT_SEARCHPYPEXAMCATEGORIESDESIGN = 72;

  private static final int LAYOUT_SHIMMERITEMCONTINUEPRACTICE = 73;

  private static final int LAYOUT_SKILLACADEMYTABS = 74;

  private static final int LAYOUT_SMARTDYNAMICCOUPONPARENTLAYOUT = 75;

  /**
   * Keyed to R.layout.peltedor_custom_view and built as StoryGroupBinding.
   */
  private static final int LAYOUT_STORYLYCUSTOMVIEW = 76;

  private static final int LAYOUT_STUDENTSTARGETSHORIZONTALHOLDER = 77;

  private static final int LAYOUT_TARGETCATEGORY = 78;

  private static final int LAYOUT_TARGETGROUPHORIZONTALITEM = 79;

  private static final int LAYOUT_TBSELECTCOURSECATEGORYTITLE = 80;

  private static final int LAYOUT_TBSELECTUNIQUEFEATURESFRAGMENT = 81;

  private static final int LAYOUT_TOOLBARBACKARROWTEXTVIEW = 82;

  private static final int LAYOUT_TOOLBARDEFAULTBASE = 83;

  private static final int LAYOUT_TOOLBARMUTIPLETEXTVIEWS = 84;

  private static final int LAYOUT_TOOLBARMUTIPLETEXTVIEWSOLDTEST = 85;

  private static final int LAYOUT_TOOLBARSUPERLANDING = 86;

  private static final int LAYOUT_TOOLBARTESTINSTRUCTION = 87;

  private static final int LAYOUT_TOOLBARTESTQUESTIONREATTEMPT = 88;

  private static final int LAYOUT_TOOLBARTESTQUIZ = 89;

  private static final int LAYOUT_WHYSKILLACADEMY = 90;

  private static final int LAYOUT_XFRAGMENT = 91;

  /**
   * 92 is the highest index and equals the initial capacity given to INTERNAL_LAYOUT_ID_LOOKUP
   * below. A new layout would take 93, still inside the second group. Indices from 101 up give a
   * block start of 100, which has no case in getDataBinder's switch, so they would return null
   * until a third group method and case are added.
   */
  private static final int LAYOUT_XITEMONE = 92;

  /**
   * Turns R.layout ids, which are large and sparse, into the dense local indices above. It is
   * filled once in the static initializer and only read after that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(92);

  static {
    // Each R.layout id appears exactly once, so no put overwrites an earlier one. The layout-land
    // variants need no entry here because they share the resource id of their portrait layout;
    // only the tag strings tell them apart.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_questions_answers, LAYOUT_ACTIVITYQUESTIONSANSWERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_super_coaching_free_lessons, LAYOUT_ACTIVITYSUPERCOACHINGFREELESSONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_super_landing, LAYOUT_ACTIVITYSUPERLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.buy_course_info_hat_item, LAYOUT_BUYCOURSEINFOHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_applied_hat_item, LAYOUT_COUPONAPPLIEDHATITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_code_layout, LAYOUT_COUPONCODELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_buy_course_item, LAYOUT_COURSESELLINGBUYCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_enroll_dialog_fragment, LAYOUT_COURSESELLINGENROLLDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_enroll_now_item, LAYOUT_COURSESELLINGENROLLNOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_fragment, LAYOUT_COURSESELLINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_students_imgs_layout, LAYOUT_CUSTOMSTUDENTSIMGSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.divider_horizontal, LAYOUT_DIVIDERHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_state_error, LAYOUT_EMPTYSTATEERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_state_no_network, LAYOUT_EMPTYSTATENONETWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.enrolled_exam_cards, LAYOUT_ENROLLEDEXAMCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_item_section_title, LAYOUT_EXAMITEMSECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_pdf, LAYOUT_FRAGMENTDOWNLOADPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lessons_explore, LAYOUT_FRAGMENTLESSONSEXPLORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_report_question_dialog, LAYOUT_FRAGMENTREPORTQUESTIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_super_landing, LAYOUT_FRAGMENTSUPERLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_super_landing_v2, LAYOUT_FRAGMENTSUPERLANDINGV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.goal_faq_item, LAYOUT_GOALFAQITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.heading_live_coaching_module_category, LAYOUT_HEADINGLIVECOACHINGMODULECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ic_pass_pro_filter_tag, LAYOUT_ICPASSPROFILTERTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_preview_dialogfragment, LAYOUT_IMAGEPREVIEWDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_card_top_shadow, LAYOUT_INCLUDECARDTOPSHADOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_expired_select_course_bottom_layout, LAYOUT_INCLUDEEXPIREDSELECTCOURSEBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_leaderboard_available, LAYOUT_INCLUDENOLEADERBOARDAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_question_available, LAYOUT_INCLUDENOQUESTIONAVAILABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_back_arrow, LAYOUT_INCLUDETOOLBARBACKARROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_completed, LAYOUT_ITEMCOURSECOMPLETED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_not_started, LAYOUT_ITEMCOURSENOTSTARTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doubts_on_analysis_information_view, LAYOUT_ITEMDOUBTSONANALYSISINFORMATIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_enrolled_courses, LAYOUT_ITEMENROLLEDCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_improve_your_score_with, LAYOUT_ITEMIMPROVEYOURSCOREWITH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_improve_your_score_with_lists, LAYOUT_ITEMIMPROVEYOURSCOREWITHLISTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_courses_tb_select, LAYOUT_ITEMMYCOURSESTBSELECT);
    // The lookup works by resource id. A constant whose name differs from its resource still
    // works, as long as the same constant is used in the matching switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_cylatix_supergroup, LAYOUT_ITEMNEWEXAMCATEGORIESSUPERGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pyp_filters_horizontal_rv, LAYOUT_ITEMPYPFILTERSHORIZONTALRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pyp_individual_target_cards, LAYOUT_ITEMPYPINDIVIDUALTARGETCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pyp_individual_targets_collapsed_state, LAYOUT_ITEMPYPINDIVIDUALTARGETSCOLLAPSEDSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pyp_individual_yearwise_target, LAYOUT_ITEMPYPINDIVIDUALYEARWISETARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qab_compose_view_holder, LAYOUT_ITEMQABCOMPOSEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_referral_strip_component, LAYOUT_ITEMREFERRALSTRIPCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_report_question, LAYOUT_ITEMREPORTQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_peltedor_layout, LAYOUT_ITEMSTORYLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_super_filter_button, LAYOUT_ITEMSUPERFILTERBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_super_landing_screen_heading, LAYOUT_ITEMSUPERLANDINGSCREENHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_supergroup_targets_data_items, LAYOUT_ITEMSUPERGROUPTARGETSDATAITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_title_super_course_dashboard, LAYOUT_ITEMTITLESUPERCOURSEDASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all_type_section_title, LAYOUT_ITEMVIEWALLTYPESECTIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_your_live_coaching_card, LAYOUT_ITEMYOURLIVECOACHINGCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_all_practice_unlock_item, LAYOUT_LAYOUTALLPRACTICEUNLOCKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_attachment_list, LAYOUT_LAYOUTATTACHMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_rating_tag, LAYOUT_LAYOUTCOURSERATINGTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_course_selling_status_tag, LAYOUT_LAYOUTCOURSESELLINGSTATUSTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_lesson_details_header_masterclass, LAYOUT_LAYOUTLESSONDETAILSHEADERMASTERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_live_courses_super, LAYOUT_LAYOUTLIVECOURSESSUPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pyp_trending_exams_item, LAYOUT_LAYOUTPYPTRENDINGEXAMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_write_chat_space, LAYOUT_LAYOUTWRITECHATSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_write_doubt_space, LAYOUT_LAYOUTWRITEDOUBTSPACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_exam_categories_design, LAYOUT_NEWEXAMCATEGORIESDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_cylatix_grouped_targets_design, LAYOUT_NEWEXAMCATEGORIESGROUPEDTARGETSDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_quiz_test_item, LAYOUT_NOQUIZTESTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_search_item, LAYOUT_ONBOARDINGSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_search_rv_item, LAYOUT_ONBOARDINGSEARCHRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passes_faq, LAYOUT_PASSESFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.passes_faq_items, LAYOUT_PASSESFAQITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_bar, LAYOUT_PROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pyp_filter_chip_cards, LAYOUT_PYPFILTERCHIPCARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_pyp_exam_categories_design, LAYOUT_SEARCHPYPEXAMCATEGORIESDESIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.shimmer_item_continue_practice, LAYOUT_SHIMMERITEMCONTINUEPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_tabs, LAYOUT_SKILLACADEMYTABS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.smart_dynamic_coupon_parent_layout, LAYOUT_SMARTDYNAMICCOUPONPARENTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.peltedor_custom_view, LAYOUT_STORYLYCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.students_target_horizontal_holder, LAYOUT_STUDENTSTARGETSHORIZONTALHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.target_category, LAYOUT_TARGETCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.target_group_horizontal_item, LAYOUT_TARGETGROUPHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_select_course_category_title, LAYOUT_TBSELECTCOURSECATEGORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_select_unique_features_fragment, LAYOUT_TBSELECTUNIQUEFEATURESFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_back_arrow_textview, LAYOUT_TOOLBARBACKARROWTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_default_base, LAYOUT_TOOLBARDEFAULTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_mutiple_textviews, LAYOUT_TOOLBARMUTIPLETEXTVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_mutiple_textviews_old_test, LAYOUT_TOOLBARMUTIPLETEXTVIEWSOLDTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_super_landing, LAYOUT_TOOLBARSUPERLANDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_test_instruction, LAYOUT_TOOLBARTESTINSTRUCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_test_question_reattempt, LAYOUT_TOOLBARTESTQUESTIONREATTEMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_test_quiz, LAYOUT_TOOLBARTESTQUIZ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.why_skill_academy, LAYOUT_WHYSKILLACADEMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x_fragment, LAYOUT_XFRAGMENT);
    // The last put must use LAYOUT_XITEMONE. A layout with a switch case but no put here makes
    // getDataBinder return null, because its id looks up as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.x_item_one, LAYOUT_XITEMONE);
  }

  /**
   * Returns the binding for a single-rooted layout. An index of 0 means the layout is not covered
   * here, and the method returns null without reading the view's tag, so another mapper can be
   * asked. For a covered layout the view must carry a tag, which the switch methods compare with
   * strings of the form layout/<name>_0 or layout-land/<name>_0. A null tag throws
   * RuntimeException, and a null view throws NullPointerException at getTag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown id comes back as 0 from SparseIntArray.get, which fails the > 0 test below.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be covered, so views of layouts handled
      // by other mappers need no tag for this method.
      final Object tag = view.getTag();
      // Without a tag, neither switch could choose between folder variants or confirm that the
      // view came from the expected layout, so a missing tag stops binding here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Rounds the index down to the start of its block of 50. Index 1 gives (0 / 50) * 50 = 0,
      // index 50 gives (49 / 50) * 50 = 0, index 51 gives (50 / 50) * 50 = 50, and index 92 gives
      // (91 / 50) * 50 = 50. Subtracting 1 keeps index 50 in the first block. Without it, 50 would
      // give 50 and go to the second switch, which has no case for it.
      int localizedLayoutIdStart = ((localizedLayoutId - 1) / 50) * 50;
      // Only the starts 0 and 50 have cases. Any other start leaves the switch and reaches the
      // null return below.
      switch(localizedLayoutIdStart) {
        case (0) : {
          // The tag is passed along so the group method can choose between folder variants and
          // name the bad value in its exception.
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        case (50) : {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layouts outside this mapper's table and for indices whose block has no case.
    return null;
  }

  /**
   * Version for a layout whose inflated root gives several views. It returns null for a null or
   * empty array before any lookup. For a covered layout it reads only the tag of views[0] and
   * throws RuntimeException when that tag is null. In every other case it returns null, because no
   * switch method is called from here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // An empty array has no first view to read a tag from, so the method returns before the
    // lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root view tag to an R.layout id. A null tag and a tag not in LayoutTags
   * both give 0, so 0 means the tag is not one of this mapper's. Both folder variants of a layout
   * map to the same id. For example, "layout-land/course_selling_fragment_0" and
   * "layout/course_selling_fragment_0" both give R.layout.course_selling_fragment.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first use of LayoutTags here runs its static initializer, so the map is built on the
    // first call to getLayoutId, not when this mapper class is loaded.
    Integer tmpVal = LayoutTags.tagToLayoutId.get(tag);
    // The null check before returning stops a missing entry from being auto-unboxed, which would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Names the two further mappers for layouts outside this one's table: the base adapters mapper
   * from the data binding library and the mapper in com.dornerio.tbapp.repo. Each call builds a
   * new list holding new mapper instances. The capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles local indices 1 through 50. Each case compares the tag with the exact string for its
   * layout and builds the binding class for that string; otherwise it throws
   * IllegalArgumentException with the layout name and the tag received. Because equals is called
   * on the string literal, a tag that is not a String never matches and ends in that exception,
   * with the tag's toString in the message.
   */
  private ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // The _0 suffix is part of every tag compared here. A tag that differs only in that suffix
      // still fails the match and throws.
      case LAYOUT_ACTIVITYQUESTIONSANSWERS: {
        if ("layout/activity_questions_answers_0".equals(tag)) {
          // FrameBindingImpl is built for activity_questions_answers. Renaming the layout, its tag
          // or the class means editing this case to match.
          return new FrameBindingImpl(component, view);
        }
        // The message carries the received tag as text. A null tag never gets this far, because
        // getDataBinder throws before dispatching.
        throw new IllegalArgumentException("The tag for activity_questions_answers is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSUPERCOACHINGFREELESSONS: {
        if ("layout/activity_super_coaching_free_lessons_0".equals(tag)) {
          return new BeldaRixFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_super_coaching_free_lessons is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYSUPERLANDING: {
        if ("layout/activity_super_landing_0".equals(tag)) {
          return new SyriLinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_super_landing is invalid. Received: " + tag);
      }
      case LAYOUT_ACTIVITYWEBVIEW: {
        if ("layout/activity_web_view_0".equals(tag)) {
          return new WebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
      }
      // A layout with a single folder variant has exactly one accepted tag. Any other tag throws,
      // including a layout-land tag for the same layout.
      case LAYOUT_BUYCOURSEINFOHATITEM: {
        if ("layout/buy_course_info_hat_item_0".equals(tag)) {
          return new OfferTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for buy_course_info_hat_item is invalid. Received: " + tag);
      }
      case LAYOUT_COUPONAPPLIEDHATITEM: {
        if ("layout/coupon_applied_hat_item_0".equals(tag)) {
          return new AppliedStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_applied_hat_item is invalid. Received: " + tag);
      }
      case LAYOUT_COUPONCODELAYOUT: {
        if ("layout/coupon_code_layout_0".equals(tag)) {
          return new CouponItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_code_layout is invalid. Received: " + tag);
      }
      // This layout has two folder variants that share one resource id. The portrait tag gives
      // BuyCourseBinding and the landscape tag gives BuyCourseInfoBinding. The concrete type
      // therefore depends on which resource folder the layout was inflated from, so callers must
      // treat the result as a ViewDataBinding or check its class.
      case LAYOUT_COURSESELLINGBUYCOURSEITEM: {
        if ("layout/course_selling_buy_course_item_0".equals(tag)) {
          return new BuyCourseBinding(component, view);
        }
        // The order of the two checks does not matter: the tag strings are distinct, so at most
        // one can match.
        if ("layout-land/course_selling_buy_course_item_0".equals(tag)) {
          return new BuyCourseInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for course_selling_buy_course_item is invalid. Received: " + tag);
      }
      case LAYOUT_COURSESELLINGENROLLDIALOGFRAGMENT: {
        if ("layout/course_selling_enroll_dialog_fragment_0".equals(tag)) {
          return new VelviRaEnrollBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for course_selling_enroll_dialog_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_COURSESELLINGENROLLNOWITEM: {
        if ("layout/course_selling_enroll_now_item_0".equals(tag)) {
          return new EnrollBottomBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for course_selling_enroll_now_item is invalid. Received: " + tag);
      }
      // Two folder variants again. The portrait tag yields VelviRaBinding and the landscape
      // tag yields VelviRaBinding2.
      case LAYOUT_COURSESELLINGFRAGMENT: {
        if ("layout/course_selling_fragment_0".equals(tag)) {
          return new VelviRaBinding(component, view);
        }
        if ("layout-land/course_selling_fragment_0".equals(tag)) {
          return new VelviRaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for course_selling_fragment is invalid. Received: " + tag);
      }
      case LAYOUT_CUSTOMSTUDENTSIMGSLAYOUT: {
        if ("layout/custom_students_imgs_layout_0".equals(tag)) {
          return new LinearLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for custom_students_imgs_layout is invalid. Received: " + tag);
      }
      case LAYOUT_DIVIDERHORIZONTAL: {
        if ("layout/divider_horizontal_0".equals(tag)) {
          return new SingleViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for divider_horizontal is invalid. Received: " + tag);
      }
      // empty_state_error and the next layout, empty_state_no_network, have separate indices and
      // separate classes, EmptyStateBindingImpl and RetryLayoutBindingImpl.
      case LAYOUT_EMPTYSTATEERROR: {
        if ("layout/empty_state_error_0".equals(tag)) {
          return new EmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_error is invalid. Received: " + tag);
      }
      case LAYOUT_EMPTYSTATENONETWORK: {
        if ("layout/empty_state_no_network_0".equals(tag)) {
          return new RetryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_state_no_network is invalid. Received: " + tag);
      }
      case LAYOUT_ENROLLEDEXAMCARDS: {
        if ("layout/enrolled_exam_cards_0".equals(tag)) {
          return new EnrolledExamCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for enrolled_exam_cards is invalid. Received: " + tag);
      }
      case LAYOUT_EXAMITEMSECTIONTITLE: {
        if ("layout/exam_item_section_title_0".equals(tag)) {
          return new SectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_item_section_title is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTDOWNLOADPDF: {
        if ("layout/fragment_download_pdf_0".equals(tag)) {
          return new PdfStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_download_pdf is invalid. Received: " + tag);
      }
      // ActivityLessonDetailsBindingImpl is the class built for fragment_lessons_explore. Changing
      // the layout's tag or this class means editing this case.
      case LAYOUT_FRAGMENTLESSONSEXPLORE: {
        if ("layout/fragment_lessons_explore_0".equals(tag)) {
          return new ActivityLessonDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lessons_explore is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTREPORTQUESTIONDIALOG: {
        if ("layout/fragment_report_question_dialog_0".equals(tag)) {
          return new ReportFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_report_question_dialog is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSUPERLANDING: {
        if ("layout/fragment_super_landing_0".equals(tag)) {
          return new SuperBuyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_landing is invalid. Received: " + tag);
      }
      case LAYOUT_FRAGMENTSUPERLANDINGV2: {
        if ("layout/fragment_super_landing_v2_0".equals(tag)) {
          return new ShimmerSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_landing_v2 is invalid. Received: " + tag);
      }
      case LAYOUT_GOALFAQITEM: {
        if ("layout/goal_faq_item_0".equals(tag)) {
          return new FaqBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for goal_faq_item is invalid. Received: " + tag);
      }
      case LAYOUT_HEADINGLIVECOACHINGMODULECATEGORY: {
        if ("layout/heading_live_coaching_module_category_0".equals(tag)) {
          return new CategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for heading_live_coaching_module_category is invalid. Received: " + tag);
      }
      case LAYOUT_ICPASSPROFILTERTAG: {
        if ("layout/ic_pass_pro_filter_tag_0".equals(tag)) {
          return new ComposeTestsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for ic_pass_pro_filter_tag is invalid. Received: " + tag);
      }
      case LAYOUT_IMAGEPREVIEWDIALOGFRAGMENT: {
        if ("layout/image_preview_dialogfragment_0".equals(tag)) {
          return new PreviewFabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for image_preview_dialogfragment is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDECARDTOPSHADOW: {
        if ("layout/include_card_top_shadow_0".equals(tag)) {
          return new SingleViewOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_card_top_shadow is invalid. Received: " + tag);
      }
      // The only case in this switch that tests the layout-land tag first. The landscape tag gives
      // ExpiredCoursesBinding and the portrait tag gives ExpiredCourseBindingImpl.
      case LAYOUT_INCLUDEEXPIREDSELECTCOURSEBOTTOMLAYOUT: {
        if ("layout-land/include_expired_select_course_bottom_layout_0".equals(tag)) {
          return new ExpiredCoursesBinding(component, view);
        }
        if ("layout/include_expired_select_course_bottom_layout_0".equals(tag)) {
          return new ExpiredCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_expired_select_course_bottom_layout is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDENOLEADERBOARDAVAILABLE: {
        if ("layout/include_no_leaderboard_available_0".equals(tag)) {
          return new NoQuestionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_no_leaderboard_available is invalid. Received: " + tag);
      }
      // Pairs include_no_question_available with EmptyStateBindingImpl2, while the case above
      // pairs include_no_leaderboard_available with NoQuestionBinding. The tag strings decide
      // which class is built, not the class names.
      case LAYOUT_INCLUDENOQUESTIONAVAILABLE: {
        if ("layout/include_no_question_available_0".equals(tag)) {
          return new EmptyStateBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for include_no_question_available is invalid. Received: " + tag);
      }
      case LAYOUT_INCLUDETOOLBARBACKARROW: {
        if ("layout/include_toolbar_back_arrow_0".equals(tag)) {
          return new ToolbarTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_toolbar_back_arrow is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOURSECOMPLETED: {
        if ("layout/item_course_completed_0".equals(tag)) {
          return new TimerItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_completed is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMCOURSENOTSTARTED: {
        if ("layout/item_course_not_started_0".equals(tag)) {
          return new CourseTimerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_course_not_started is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMDOUBTSONANALYSISINFORMATIONVIEW: {
        if ("layout/item_doubts_on_analysis_information_view_0".equals(tag)) {
          return new AnalysisBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_doubts_on_analysis_information_view is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMENROLLEDCOURSES: {
        if ("layout/item_enrolled_courses_0".equals(tag)) {
          return new CourseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_enrolled_courses is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMIMPROVEYOURSCOREWITH: {
        if ("layout/item_improve_your_score_with_0".equals(tag)) {
          return new CourseItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_improve_your_score_with is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMIMPROVEYOURSCOREWITHLISTS: {
        if ("layout/item_improve_your_score_with_lists_0".equals(tag)) {
          return new ImproveScoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_improve_your_score_with_lists is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMMYCOURSESTBSELECT: {
        if ("layout/item_my_courses_tb_select_0".equals(tag)) {
          return new HostPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_courses_tb_select is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMNEWEXAMCATEGORIESSUPERGROUP: {
        if ("layout/item_new_cylatix_supergroup_0".equals(tag)) {
          return new CardGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_new_cylatix_supergroup is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPYPFILTERSHORIZONTALRV: {
        if ("layout/item_pyp_filters_horizontal_rv_0".equals(tag)) {
          return new FiltersPypBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pyp_filters_horizontal_rv is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPYPINDIVIDUALTARGETCARDS: {
        if ("layout/item_pyp_individual_target_cards_0".equals(tag)) {
          return new TestCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pyp_individual_target_cards is invalid. Received: " + tag);
      }
      // The collapsed-state layout gets YearListBinding, and the yearwise layout in the next case
      // gets YearListBindingImpl. These are two different imported classes, so the two cases
      // cannot be merged.
      case LAYOUT_ITEMPYPINDIVIDUALTARGETSCOLLAPSEDSTATE: {
        if ("layout/item_pyp_individual_targets_collapsed_state_0".equals(tag)) {
          return new YearListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pyp_individual_targets_collapsed_state is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMPYPINDIVIDUALYEARWISETARGET: {
        if ("layout/item_pyp_individual_yearwise_target_0".equals(tag)) {
          return new YearListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pyp_individual_yearwise_target is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMQABCOMPOSEVIEWHOLDER: {
        if ("layout/item_qab_compose_view_holder_0".equals(tag)) {
          return new ComposeViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qab_compose_view_holder is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREFERRALSTRIPCOMPONENT: {
        if ("layout/item_referral_strip_component_0".equals(tag)) {
          return new ReferralStripBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_referral_strip_component is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMREPORTQUESTION: {
        if ("layout/item_report_question_0".equals(tag)) {
          return new ReportOptionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_report_question is invalid. Received: " + tag);
      }
      // The constant is named LAYOUT_ITEMSTORYLYLAYOUT, but its accepted tag and its message both
      // use item_peltedor_layout, the resource it is keyed to in the lookup.
      case LAYOUT_ITEMSTORYLYLAYOUT: {
        if ("layout/item_peltedor_layout_0".equals(tag)) {
          return new PeltedorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_peltedor_layout is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUPERFILTERBUTTON: {
        if ("layout/item_super_filter_button_0".equals(tag)) {
          return new FabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_super_filter_button is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMSUPERLANDINGSCREENHEADING: {
        if ("layout/item_super_landing_screen_heading_0".equals(tag)) {
          return new SectionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_super_landing_screen_heading is invalid. Received: " + tag);
      }
      // Index 50, the last case of this switch. An index above 50 reaching this method would fall
      // through to the null return.
      case LAYOUT_ITEMSUPERGROUPTARGETSDATAITEMS: {
        if ("layout/item_supergroup_targets_data_items_0".equals(tag)) {
          return new TestCardBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_supergroup_targets_data_items is invalid. Received: " + tag);
      }
    }
    // Reached only for an index with no case here. getDataBinder sends only indices 1 to 50 to
    // this method, and each of them has a case.
    return null;
  }

  /**
   * Handles local indices 51 through 92 in the same way as createFirstGroupBinding: exact tag
   * match, then either build the class or throw IllegalArgumentException naming the layout and the
   * tag. Splitting the cases over two methods keeps each switch to at most 50 cases, and
   * getDataBinder picks the method from the index's block start.
   */
  private ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // Index 51, the first case handled by this switch.
      case LAYOUT_ITEMTITLESUPERCOURSEDASHBOARD: {
        if ("layout/item_title_super_course_dashboard_0".equals(tag)) {
          return new SectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_title_super_course_dashboard is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMVIEWALLTYPESECTIONTITLE: {
        if ("layout/item_view_all_type_section_title_0".equals(tag)) {
          return new TitleViewAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_view_all_type_section_title is invalid. Received: " + tag);
      }
      case LAYOUT_ITEMYOURLIVECOACHINGCARD: {
        if ("layout/item_your_live_coaching_card_0".equals(tag)) {
          return new CourseCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_your_live_coaching_card is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTALLPRACTICEUNLOCKITEM: {
        if ("layout/layout_all_practice_unlock_item_0".equals(tag)) {
          return new ComposeContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_all_practice_unlock_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTATTACHMENTLIST: {
        if ("layout/layout_attachment_list_0".equals(tag)) {
          return new AttachmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_attachment_list is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTCOURSERATINGTAG: {
        if ("layout/layout_course_rating_tag_0".equals(tag)) {
          return new TextOnlyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_rating_tag is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTCOURSESELLINGSTATUSTAG: {
        if ("layout/layout_course_selling_status_tag_0".equals(tag)) {
          return new SingleTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_course_selling_status_tag is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLESSONDETAILSHEADERMASTERCLASS: {
        if ("layout/layout_lesson_details_header_masterclass_0".equals(tag)) {
          return new LiveClassItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_lesson_details_header_masterclass is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTLIVECOURSESSUPER: {
        if ("layout/layout_live_courses_super_0".equals(tag)) {
          return new LiveTagBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_courses_super is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTPYPTRENDINGEXAMSITEM: {
        if ("layout/layout_pyp_trending_exams_item_0".equals(tag)) {
          return new TestCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_pyp_trending_exams_item is invalid. Received: " + tag);
      }
      case LAYOUT_LAYOUTWRITECHATSPACE: {
        if ("layout/layout_write_chat_space_0".equals(tag)) {
          return new ChatBoxBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_write_chat_space is invalid. Received: " + tag);
      }
      // The second switch's only layout with two folder variants. The portrait tag gives
      // DoubtChatBinding and the landscape tag gives DoubtChatCopyBinding. Both tags must also be
      // in LayoutTags for getLayoutId to recognise them.
      case LAYOUT_LAYOUTWRITEDOUBTSPACE: {
        if ("layout/layout_write_doubt_space_0".equals(tag)) {
          return new DoubtChatBinding(component, view);
        }
        if ("layout-land/layout_write_doubt_space_0".equals(tag)) {
          return new DoubtChatCopyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_write_doubt_space is invalid. Received: " + tag);
      }
      // new_exam_categories_design gives CylaTixBinding2, while search_pyp_exam_categories_design
      // further down gives CylaTixBinding.
      case LAYOUT_NEWEXAMCATEGORIESDESIGN: {
        if ("layout/new_exam_categories_design_0".equals(tag)) {
          return new CylaTixBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for new_exam_categories_design is invalid. Received: " + tag);
      }
      // The tag uses new_cylatix_grouped_targets_design, the resource that this constant is keyed
      // to in the lookup.
      case LAYOUT_NEWEXAMCATEGORIESGROUPEDTARGETSDESIGN: {
        if ("layout/new_cylatix_grouped_targets_design_0".equals(tag)) {
          // RecyclerBindingImpl is built here, and RecyclerBindingImpl2 is built for
          // target_group_horizontal_item. The two are distinct classes even though their names
          // differ by one character.
          return new RecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_cylatix_grouped_targets_design is invalid. Received: " + tag);
      }
      case LAYOUT_NOQUIZTESTITEM: {
        if ("layout/no_quiz_test_item_0".equals(tag)) {
          return new SubtitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for no_quiz_test_item is invalid. Received: " + tag);
      }
      case LAYOUT_ONBOARDINGSEARCHITEM: {
        if ("layout/onboarding_search_item_0".equals(tag)) {
          return new SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_search_item is invalid. Received: " + tag);
      }
      case LAYOUT_ONBOARDINGSEARCHRVITEM: {
        if ("layout/onboarding_search_rv_item_0".equals(tag)) {
          return new SearchBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for onboarding_search_rv_item is invalid. Received: " + tag);
      }
      case LAYOUT_PASSESFAQ: {
        if ("layout/passes_faq_0".equals(tag)) {
          return new FaqListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for passes_faq is invalid. Received: " + tag);
      }
      case LAYOUT_PASSESFAQITEMS: {
        if ("layout/passes_faq_items_0".equals(tag)) {
          return new FaqItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for passes_faq_items is invalid. Received: " + tag);
      }
      case LAYOUT_PROGRESSBAR: {
        if ("layout/progress_bar_0".equals(tag)) {
          return new ProgressFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_bar is invalid. Received: " + tag);
      }
      case LAYOUT_PYPFILTERCHIPCARDS: {
        if ("layout/pyp_filter_chip_cards_0".equals(tag)) {
          return new FilterItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pyp_filter_chip_cards is invalid. Received: " + tag);
      }
      case LAYOUT_SEARCHPYPEXAMCATEGORIESDESIGN: {
        if ("layout/search_pyp_exam_categories_design_0".equals(tag)) {
          return new CylaTixBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for search_pyp_exam_categories_design is invalid. Received: " + tag);
      }
      case LAYOUT_SHIMMERITEMCONTINUEPRACTICE: {
        if ("layout/shimmer_item_continue_practice_0".equals(tag)) {
          return new TopicPerformanceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_item_continue_practice is invalid. Received: " + tag);
      }
      case LAYOUT_SKILLACADEMYTABS: {
        if ("layout/skill_academy_tabs_0".equals(tag)) {
          return new SkillTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for skill_academy_tabs is invalid. Received: " + tag);
      }
      case LAYOUT_SMARTDYNAMICCOUPONPARENTLAYOUT: {
        if ("layout/smart_dynamic_coupon_parent_layout_0".equals(tag)) {
          return new ComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for smart_dynamic_coupon_parent_layout is invalid. Received: " + tag);
      }
      // The constant is named LAYOUT_STORYLYCUSTOMVIEW, but the tag and message use
      // peltedor_custom_view, matching its put in the lookup.
      case LAYOUT_STORYLYCUSTOMVIEW: {
        if ("layout/peltedor_custom_view_0".equals(tag)) {
          return new StoryGroupBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for peltedor_custom_view is invalid. Received: " + tag);
      }
      case LAYOUT_STUDENTSTARGETSHORIZONTALHOLDER: {
        if ("layout/students_target_horizontal_holder_0".equals(tag)) {
          return new RecyclerListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for students_target_horizontal_holder is invalid. Received: " + tag);
      }
      case LAYOUT_TARGETCATEGORY: {
        if ("layout/target_category_0".equals(tag)) {
          return new CategoryNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for target_category is invalid. Received: " + tag);
      }
      case LAYOUT_TARGETGROUPHORIZONTALITEM: {
        if ("layout/target_group_horizontal_item_0".equals(tag)) {
          return new RecyclerBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for target_group_horizontal_item is invalid. Received: " + tag);
      }
      case LAYOUT_TBSELECTCOURSECATEGORYTITLE: {
        if ("layout/tb_select_course_category_title_0".equals(tag)) {
          return new TitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tb_select_course_category_title is invalid. Received: " + tag);
      }
      case LAYOUT_TBSELECTUNIQUEFEATURESFRAGMENT: {
        if ("layout/tb_select_unique_features_fragment_0".equals(tag)) {
          return new FeatureCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tb_select_unique_features_fragment is invalid. Received: " + tag);
      }
      // toolbar_back_arrow_textview gives ToolbarSearchBindingImpl, and include_toolbar_back_arrow
      // in the first switch gives ToolbarTitleBinding. The two back-arrow layouts are bound to
      // unrelated classes.
      case LAYOUT_TOOLBARBACKARROWTEXTVIEW: {
        if ("layout/toolbar_back_arrow_textview_0".equals(tag)) {
          return new ToolbarSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_back_arrow_textview is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARDEFAULTBASE: {
        if ("layout/toolbar_default_base_0".equals(tag)) {
          return new ToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_default_base is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARMUTIPLETEXTVIEWS: {
        if ("layout/toolbar_mutiple_textviews_0".equals(tag)) {
          return new ToolbarTitleBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_mutiple_textviews is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARMUTIPLETEXTVIEWSOLDTEST: {
        if ("layout/toolbar_mutiple_textviews_old_test_0".equals(tag)) {
          return new TaqCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_mutiple_textviews_old_test is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARSUPERLANDING: {
        if ("layout/toolbar_super_landing_0".equals(tag)) {
          return new ToolbarBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_super_landing is invalid. Received: " + tag);
      }
      // toolbar_test_instruction is built as PdfViewerBinding. As elsewhere, only this case links
      // the layout to its class.
      case LAYOUT_TOOLBARTESTINSTRUCTION: {
        if ("layout/toolbar_test_instruction_0".equals(tag)) {
          return new PdfViewerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_test_instruction is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARTESTQUESTIONREATTEMPT: {
        if ("layout/toolbar_test_question_reattempt_0".equals(tag)) {
          return new SectionToolbarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_test_question_reattempt is invalid. Received: " + tag);
      }
      case LAYOUT_TOOLBARTESTQUIZ: {
        if ("layout/toolbar_test_quiz_0".equals(tag)) {
          return new QuizProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_test_quiz is invalid. Received: " + tag);
      }
      case LAYOUT_WHYSKILLACADEMY: {
        if ("layout/why_skill_academy_0".equals(tag)) {
          return new TwoTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for why_skill_academy is invalid. Received: " + tag);
      }
      case LAYOUT_XFRAGMENT: {
        if ("layout/x_fragment_0".equals(tag)) {
          return new IncludeRecyclerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x_fragment is invalid. Received: " + tag);
      }
      // Index 92, the last case. Adding a layout needs four edits: a new constant, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch chosen by (index - 1) / 50, and one tag
      // entry in LayoutTags for each folder variant.
      case LAYOUT_XITEMONE: {
        if ("layout/x_item_one_0".equals(tag)) {
          return new ModelClickBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for x_item_one is invalid. Received: " + tag);
      }
    }
    // Returns null only for an index with no case. getDataBinder routes indices 51 through 92
    // here, and each has a case.
    return null;
  }

  /**
   * Keeps the tag-to-layout map in its own nested class, so the map is built when getLayoutId
   * first reads it, not when DataBinderMapperImpl is initialised.
   */
  private static class LayoutTags {
    /**
     * Holds 96 entries: one tag for each of the 92 layouts, plus a layout-land tag for four of
     * them. Several tags can map to one resource id, but each tag is a key only once.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(96);

    static {
      // Keys must match the strings in the switch methods character for character. A tag accepted
      // there but missing here makes getLayoutId return 0 for a view that getDataBinder can bind.
      tagToLayoutId.put("layout/activity_questions_answers_0", R.layout.activity_questions_answers);
      tagToLayoutId.put("layout/activity_super_coaching_free_lessons_0", R.layout.activity_super_coaching_free_lessons);
      tagToLayoutId.put("layout/activity_super_landing_0", R.layout.activity_super_landing);
      tagToLayoutId.put("layout/activity_web_view_0", R.layout.activity_web_view);
      tagToLayoutId.put("layout/buy_course_info_hat_item_0", R.layout.buy_course_info_hat_item);
      tagToLayoutId.put("layout/coupon_applied_hat_item_0", R.layout.coupon_applied_hat_item);
      tagToLayoutId.put("layout/coupon_code_layout_0", R.layout.coupon_code_layout);
      tagToLayoutId.put("layout/course_selling_buy_course_item_0", R.layout.course_selling_buy_course_item);
      // A second key for the same resource id, so getLayoutId gives the same result for the
      // portrait and landscape tags of this layout.
      tagToLayoutId.put("layout-land/course_selling_buy_course_item_0", R.layout.course_selling_buy_course_item);
      tagToLayoutId.put("layout/course_selling_enroll_dialog_fragment_0", R.layout.course_selling_enroll_dialog_fragment);
      tagToLayoutId.put("layout/course_selling_enroll_now_item_0", R.layout.course_selling_enroll_now_item);
      tagToLayoutId.put("layout/course_selling_fragment_0", R.layout.course_selling_fragment);
      tagToLayoutId.put("layout-land/course_selling_fragment_0", R.layout.course_selling_fragment);
      tagToLayoutId.put("layout/custom_students_imgs_layout_0", R.layout.custom_students_imgs_layout);
      tagToLayoutId.put("layout/divider_horizontal_0", R.layout.divider_horizontal);
      tagToLayoutId.put("layout/empty_state_error_0", R.layout.empty_state_error);
      tagToLayoutId.put("layout/empty_state_no_network_0", R.layout.empty_state_no_network);
      tagToLayoutId.put("layout/enrolled_exam_cards_0", R.layout.enrolled_exam_cards);
      tagToLayoutId.put("layout/exam_item_section_title_0", R.layout.exam_item_section_title);
      tagToLayoutId.put("layout/fragment_download_pdf_0", R.layout.fragment_download_pdf);
      tagToLayoutId.put("layout/fragment_lessons_explore_0", R.layout.fragment_lessons_explore);
      tagToLayoutId.put("layout/fragment_report_question_dialog_0", R.layout.fragment_report_question_dialog);
      tagToLayoutId.put("layout/fragment_super_landing_0", R.layout.fragment_super_landing);
      tagToLayoutId.put("layout/fragment_super_landing_v2_0", R.layout.fragment_super_landing_v2);
      tagToLayoutId.put("layout/goal_faq_item_0", R.layout.goal_faq_item);
      tagToLayoutId.put("layout/heading_live_coaching_module_category_0", R.layout.heading_live_coaching_module_category);
      tagToLayoutId.put("layout/ic_pass_pro_filter_tag_0", R.layout.ic_pass_pro_filter_tag);
      tagToLayoutId.put("layout/image_preview_dialogfragment_0", R.layout.image_preview_dialogfragment);
      tagToLayoutId.put("layout/include_card_top_shadow_0", R.layout.include_card_top_shadow);
      // The landscape tag is put before the portrait one, as in the switch case. The order of puts
      // has no effect on lookups.
      tagToLayoutId.put("layout-land/include_expired_select_course_bottom_layout_0", R.layout.include_expired_select_course_bottom_layout);
      tagToLayoutId.put("layout/include_expired_select_course_bottom_layout_0", R.layout.include_expired_select_course_bottom_layout);
      tagToLayoutId.put("layout/include_no_leaderboard_available_0", R.layout.include_no_leaderboard_available);
      tagToLayoutId.put("layout/include_no_question_available_0", R.layout.include_no_question_available);
      tagToLayoutId.put("layout/include_toolbar_back_arrow_0", R.layout.include_toolbar_back_arrow);
      tagToLayoutId.put("layout/item_course_completed_0", R.layout.item_course_completed);
      tagToLayoutId.put("layout/item_course_not_started_0", R.layout.item_course_not_started);
      tagToLayoutId.put("layout/item_doubts_on_analysis_information_view_0", R.layout.item_doubts_on_analysis_information_view);
      tagToLayoutId.put("layout/item_enrolled_courses_0", R.layout.item_enrolled_courses);
      tagToLayoutId.put("layout/item_improve_your_score_with_0", R.layout.item_improve_your_score_with);
      tagToLayoutId.put("layout/item_improve_your_score_with_lists_0", R.layout.item_improve_your_score_with_lists);
      tagToLayoutId.put("layout/item_my_courses_tb_select_0", R.layout.item_my_courses_tb_select);
      tagToLayoutId.put("layout/item_new_cylatix_supergroup_0", R.layout.item_new_cylatix_supergroup);
      tagToLayoutId.put("layout/item_pyp_filters_horizontal_rv_0", R.layout.item_pyp_filters_horizontal_rv);
      tagToLayoutId.put("layout/item_pyp_individual_target_cards_0", R.layout.item_pyp_individual_target_cards);
      tagToLayoutId.put("layout/item_pyp_individual_targets_collapsed_state_0", R.layout.item_pyp_individual_targets_collapsed_state);
      tagToLayoutId.put("layout/item_pyp_individual_yearwise_target_0", R.layout.item_pyp_individual_yearwise_target);
      tagToLayoutId.put("layout/item_qab_compose_view_holder_0", R.layout.item_qab_compose_view_holder);
      tagToLayoutId.put("layout/item_referral_strip_component_0", R.layout.item_referral_strip_component);
      tagToLayoutId.put("layout/item_report_question_0", R.layout.item_report_question);
      tagToLayoutId.put("layout/item_peltedor_layout_0", R.layout.item_peltedor_layout);
      tagToLayoutId.put("layout/item_super_filter_button_0", R.layout.item_super_filter_button);
      tagToLayoutId.put("layout/item_super_landing_screen_heading_0", R.layout.item_super_landing_screen_heading);
      tagToLayoutId.put("layout/item_supergroup_targets_data_items_0", R.layout.item_supergroup_targets_data_items);
      tagToLayoutId.put("layout/item_title_super_course_dashboard_0", R.layout.item_title_super_course_dashboard);
      tagToLayoutId.put("layout/item_view_all_type_section_title_0", R.layout.item_view_all_type_section_title);
      tagToLayoutId.put("layout/item_your_live_coaching_card_0", R.layout.item_your_live_coaching_card);
      tagToLayoutId.put("layout/layout_all_practice_unlock_item_0", R.layout.layout_all_practice_unlock_item);
      tagToLayoutId.put("layout/layout_attachment_list_0", R.layout.layout_attachment_list);
      tagToLayoutId.put("layout/layout_course_rating_tag_0", R.layout.layout_course_rating_tag);
      tagToLayoutId.put("layout/layout_course_selling_status_tag_0", R.layout.layout_course_selling_status_tag);
      tagToLayoutId.put("layout/layout_lesson_details_header_masterclass_0", R.layout.layout_lesson_details_header_masterclass);
      tagToLayoutId.put("layout/layout_live_courses_super_0", R.layout.layout_live_courses_super);
      tagToLayoutId.put("layout/layout_pyp_trending_exams_item_0", R.layout.layout_pyp_trending_exams_item);
      tagToLayoutId.put("layout/layout_write_chat_space_0", R.layout.layout_write_chat_space);
      tagToLayoutId.put("layout/layout_write_doubt_space_0", R.layout.layout_write_doubt_space);
      // The fourth and last layout-land key. Adding another folder variant means a key here and a
      // branch in the matching switch case.
      tagToLayoutId.put("layout-land/layout_write_doubt_space_0", R.layout.layout_write_doubt_space);
      tagToLayoutId.put("layout/new_exam_categories_design_0", R.layout.new_exam_categories_design);
      tagToLayoutId.put("layout/new_cylatix_grouped_targets_design_0", R.layout.new_cylatix_grouped_targets_design);
      tagToLayoutId.put("layout/no_quiz_test_item_0", R.layout.no_quiz_test_item);
      tagToLayoutId.put("layout/onboarding_search_item_0", R.layout.onboarding_search_item);
      tagToLayoutId.put("layout/onboarding_search_rv_item_0", R.layout.onboarding_search_rv_item);
      tagToLayoutId.put("layout/passes_faq_0", R.layout.passes_faq);
      tagToLayoutId.put("layout/passes_faq_items_0", R.layout.passes_faq_items);
      tagToLayoutId.put("layout/progress_bar_0", R.layout.progress_bar);
      tagToLayoutId.put("layout/pyp_filter_chip_cards_0", R.layout.pyp_filter_chip_cards);
      tagToLayoutId.put("layout/search_pyp_exam_categories_design_0", R.layout.search_pyp_exam_categories_design);
      tagToLayoutId.put("layout/shimmer_item_continue_practice_0", R.layout.shimmer_item_continue_practice);
      tagToLayoutId.put("layout/skill_academy_tabs_0", R.layout.skill_academy_tabs);
      tagToLayoutId.put("layout/smart_dynamic_coupon_parent_layout_0", R.layout.smart_dynamic_coupon_parent_layout);
      tagToLayoutId.put("layout/peltedor_custom_view_0", R.layout.peltedor_custom_view);
      tagToLayoutId.put("layout/students_target_horizontal_holder_0", R.layout.students_target_horizontal_holder);
      tagToLayoutId.put("layout/target_category_0", R.layout.target_category);
      tagToLayoutId.put("layout/target_group_horizontal_item_0", R.layout.target_group_horizontal_item);
      tagToLayoutId.put("layout/tb_select_course_category_title_0", R.layout.tb_select_course_category_title);
      tagToLayoutId.put("layout/tb_select_unique_features_fragment_0", R.layout.tb_select_unique_features_fragment);
      tagToLayoutId.put("layout/toolbar_back_arrow_textview_0", R.layout.toolbar_back_arrow_textview);
      tagToLayoutId.put("layout/toolbar_default_base_0", R.layout.toolbar_default_base);
      tagToLayoutId.put("layout/toolbar_mutiple_textviews_0", R.layout.toolbar_mutiple_textviews);
      tagToLayoutId.put("layout/toolbar_mutiple_textviews_old_test_0", R.layout.toolbar_mutiple_textviews_old_test);
      tagToLayoutId.put("layout/toolbar_super_landing_0", R.layout.toolbar_super_landing);
      tagToLayoutId.put("layout/toolbar_test_instruction_0", R.layout.toolbar_test_instruction);
      tagToLayoutId.put("layout/toolbar_test_question_reattempt_0", R.layout.toolbar_test_question_reattempt);
      tagToLayoutId.put("layout/toolbar_test_quiz_0", R.layout.toolbar_test_quiz);
      tagToLayoutId.put("layout/why_skill_academy_0", R.layout.why_skill_academy);
      tagToLayoutId.put("layout/x_fragment_0", R.layout.x_fragment);
      // The last of the 96 puts, holding the x_item_one tag that the LAYOUT_XITEMONE case accepts.
      tagToLayoutId.put("layout/x_item_one_0", R.layout.x_item_one);
    }
  }
}
