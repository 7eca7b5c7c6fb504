/*
 * Builds the data-binding object for an inflated view. getDataBinder turns a caller's layout id
 * into a private case number through layoutIds, checks the root view's tag string, and constructs
 * the binding class chosen for that case. getLayoutId does the reverse, going from a tag string to
 * a layout id through the lazily built InnerLayoutIdLookup table. Unknown ids and tags give null
 * or 0 rather than an error, which leaves room for other mappers such as the five returned by
 * collectDependencies. Both tables are filled once in static initializers and only read
 * afterwards, so a new layout must be added to layoutIds, the switch and sKeys together.
 */
package com.dornerio.tbapp.base_test_series_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.testseries.binding.AboutTestSeriesBinding;
import app.testseries.binding.ImproveScoreCardBinding;
import app.testseries.binding.AnalysisCardsBinding;
import app.testseries.binding.EmptyStateBinding;
import app.testseries.binding.LeaderboardItemBinding;
import app.testseries.binding.SectionGroupBinding;
import app.testseries.binding.PririRiaBinding;
import app.testseries.binding.StageAnalysisBinding;
import app.testseries.binding.ImproveScoreListBinding;
import app.testseries.binding.AnalysisCardBinding;
import app.testseries.binding.SeriesInfoBinding;
import app.testseries.binding.LeaderboardBinding;
import app.testseries.binding.SubsectionItemBinding;
import app.testseries.binding.ContainerBinding;
import app.testseries.binding.TabsViewPagerBinding;
import app.testseries.binding.ToolbarRightIconBindingImpl;
import app.testseries.binding.InfoBinding;
import app.testseries.binding.ChipBinding;
import app.testseries.binding.ImprovementBinding;
import app.testseries.binding.OopsBinding;
import app.testseries.binding.SubsectionListBinding;
import app.testseries.binding.BranchDialogBindingImpl;
import app.testseries.binding.RankRowBindingImpl;
import app.testseries.binding.StagesChipsBindingImpl;
import app.testseries.binding.QuickNavBindingImpl;
import app.testseries.binding.SectionCardBindingImpl;
import app.testseries.binding.TestCardBindingImpl;
import app.testseries.binding.ContainerBindingImpl;
import app.testseries.binding.ProTestsBindingImpl;
import app.testseries.binding.LeaderboardBindingImpl;
import app.testseries.binding.LeaderboardRankBindingImpl;
import app.testseries.binding.FullTestSelectionBindingImpl;
import app.testseries.binding.TitleBindingImpl;
import app.testseries.binding.RecyclerBindingImpl;
import app.testseries.binding.StateExamBindingImpl;
import app.testseries.binding.HorizontalListBindingImpl;
import app.testseries.binding.RankBindingImpl;
import app.testseries.binding.LottieTagBindingImpl;
import app.testseries.binding.TestSeriesIconBinding;
import app.testseries.binding.ExamSelectBinding;
import app.testseries.binding.TickCardBinding;
import app.testseries.binding.AttemptChipsBinding;
import app.testseries.binding.CustomTagsBinding;
import app.testseries.binding.AttemptChipCardBinding;
import app.testseries.binding.UserRankBinding;
import app.testseries.binding.EnrolledTestTitleBinding;
import app.testseries.binding.GiftBoxCardBinding;
import app.testseries.binding.SubTitleBinding;
import app.testseries.binding.ToolbarBinding;
import app.testseries.binding.PartialInfoBindingImpl;
import app.testseries.binding.ResultRankBindingImpl;
import app.testseries.binding.ScoreStatsBindingImpl;
import app.testseries.binding.ComposeHostBindingImpl;
import app.testseries.binding.ShareResultBindingImpl;
import app.testseries.binding.CategoryTypeBindingImpl;
import app.testseries.binding.CheckableItemBindingImpl;
import app.testseries.binding.StageBindingImpl;
import app.testseries.binding.ReattemptBindingImpl;
import app.testseries.binding.UniqueFeatureBindingImpl;
import app.testseries.binding.PassCardBindingImpl;
import app.testseries.binding.ResultBindingImpl;
import app.testseries.binding.TitleBindingImpl2;
import app.testseries.binding.LoadingBindingImpl;
import app.testseries.binding.TestSeriesTestsBinding;
import app.testseries.binding.TestSeriesPopupBinding;
import app.testseries.binding.ComposeContainerBinding;
import app.testseries.binding.TopRankersBinding;
import app.testseries.binding.SelectCardBinding;
import app.testseries.binding.TestSeriesHeaderBinding;
import app.testseries.binding.TalneVikCouponBinding;
import app.testseries.binding.BranchChoiceBinding;
import app.testseries.binding.BranchItemBinding;
import app.testseries.binding.StageChipBinding;
import app.testseries.binding.AttemptedTestCardBinding;
import app.testseries.binding.CongratsBinding;
import app.testseries.binding.TestSeriesStageBinding;
import app.testseries.binding.EnrolledTestCardBinding;
import app.testseries.binding.ProTagSectionBinding;
import app.testseries.binding.TestSeriesItemBinding;
import app.testseries.binding.ThanksBinding;
import app.testseries.binding.VerticalLineSectionBinding;
import app.testseries.binding.PririRiaStateBinding;
import binding.EnrolledTestLayoutBinding;
import binding.AnalysisHeadingBinding;
import binding.YourExamsTitleBinding;
import binding.PassTextBinding;
import binding.SectionFragmentBinding;
import binding.TestSeriesExploreBinding;

/**
 * Holds no instance state, and every lookup reads the two static tables. Any number of instances
 * therefore behave alike and can be created freely, as collectDependencies does for its sibling
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats any value not above 0 as a layout this mapper does not handle. A constant
   * of 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ABOUTTESTSERIES = 1;

  /**
   * Numbers run from 1 up to 89 in the order of the puts below. Only being positive and unique
   * matters to the switch, so a new layout can take the next free number, 90, without renumbering
   * the others.
   */
  private static final int LAYOUT_ACTIVITYENROLLEDSTATETESTSERIES = 2;

  /**
   * Two constants with the same value would fail to compile once both appear as case labels, so a
   * clash made while adding entries shows up at build time.
   */
  private static final int LAYOUT_ACTIVITYSTATETESTSERIESEXPLORE = 3;

  private static final int LAYOUT_ACTIVITYTESTSERIESANALYSIS = 4;

  /**
   * Selects the case that builds ProTestsBindingImpl. Binding class names and layout names often
   * differ, so read the switch, not the constant's name, to learn which class a layout gets.
   */
  private static final int LAYOUT_ALLTESTQUIZZESITEM = 5;

  private static final int LAYOUT_ATTEMPTSCHIPSRV = 6;

  private static final int LAYOUT_CUSTOMTAG = 7;

  private static final int LAYOUT_EXAMCATEGORYFILTERITEM = 8;

  private static final int LAYOUT_FRAGMENTATTEMPTEDLIVETEST = 9;

  private static final int LAYOUT_FRAGMENTLIVEPANEL = 10;

  private static final int LAYOUT_FRAGMENTREATTEMPTTESTDIALOG = 11;

  private static final int LAYOUT_FRAGMENTSTATEENROLLEDTESTSERIES = 12;

  private static final int LAYOUT_FRAGMENTSTATETESTSERIESEXPLORE = 13;

  private static final int LAYOUT_FRAGMENTSTATETESTSERIESSEARCH = 14;

  private static final int LAYOUT_FRAGMENTTESTSERIESANALYSIS = 15;

  private static final int LAYOUT_FRAGMENTTESTSERIESANALYSISLANDING = 16;

  private static final int LAYOUT_FRAGMENTTESTSERIESBRANCHSELECTIONBOTTOMSHEET = 17;

  private static final int LAYOUT_FRAGMENTTESTSERIESLEADERBOARD = 18;

  private static final int LAYOUT_HORIZONTALRV = 19;

  private static final int LAYOUT_ITEMATTEMPTCHIP = 20;

  private static final int LAYOUT_ITEMATTEMPTDATECARD = 21;

  private static final int LAYOUT_ITEMATTEMPTMOREFULLTEST = 22;

  private static final int LAYOUT_ITEMATTEMPTONWEBDIALOG = 23;

  private static final int LAYOUT_ITEMBRANCHSELECTION = 24;

  private static final int LAYOUT_ITEMENROLLEDTESTS = 25;

  private static final int LAYOUT_ITEMENROLLEDTESTSLAYOUT = 26;

  private static final int LAYOUT_ITEMIMPROVEYOURSCOREWITH = 27;

  private static final int LAYOUT_ITEMIMPROVEYOURSCOREWITHLISTS = 28;

  private static final int LAYOUT_ITEMLEADERBOARDATTEMPTINFO = 29;

  private static final int LAYOUT_ITEMLEADERBOARDFIRSTITEM = 30;

  private static final int LAYOUT_ITEMLEADERBOARDFIRSTLASTITEM = 31;

  private static final int LAYOUT_ITEMLEADERBOARDLASTITEM = 32;

  private static final int LAYOUT_ITEMLEADERBOARDRANK = 33;

  private static final int LAYOUT_ITEMMINIANALYSIS = 34;

  private static final int LAYOUT_ITEMREATTEMPTTESTCARD = 35;

  private static final int LAYOUT_ITEMREATTEMPTTESTCARDWITHPASSPROPITCH = 36;

  private static final int LAYOUT_ITEMSTAGETAB = 37;

  private static final int LAYOUT_ITEMTABWITHPROTAG = 38;

  private static final int LAYOUT_ITEMTESTSERIESANALYSISHEADING = 39;

  /**
   * The spelling follows the layout item_test_series_analysis_performace_summary. The constant can
   * be renamed freely, but the tag literal and the R.layout name must keep the layout's own
   * spelling, or the lookups stop matching.
   */
  private static final int LAYOUT_ITEMTESTSERIESANALYSISPERFORACESUMMARY = 40;

  private static final int LAYOUT_ITEMTESTSERIESANALYSISPERFORMANCECARD = 41;

  private static final int LAYOUT_ITEMTESTSERIESANALYSISSTAGESCHIPS = 42;

  private static final int LAYOUT_ITEMTESTSERIESANALYSISSTAGESCHIPSLAYOUT = 43;

  private static final int LAYOUT_ITEMTESTSERIESANALYSISZEROONEORTWOFULLTESTATTEMPTEDCARD = 44;

  private static final int LAYOUT_ITEMTESTSERIESEXPLOREQUICKNAV = 45;

  private static final int LAYOUT_ITEMTESTSERIESSECTIONTITLE = 46;

  private static final int LAYOUT_ITEMTESTSERIESSTAGESUMMARY = 47;

  private static final int LAYOUT_ITEMTESTSERIESUNIQUEFEATURES = 48;

  private static final int LAYOUT_ITEMTOP3LEADERBOARD = 49;

  private static final int LAYOUT_ITEMVIEWATTEMPTEDTESTCARD = 50;

  private static final int LAYOUT_ITEMYOUREXAMS = 51;

  private static final int LAYOUT_ITEMYOUREXAMSTITLE = 52;

  private static final int LAYOUT_LAYOUTATTEMPTEDLIVETESTSEMPTYSTATE = 53;

  private static final int LAYOUT_LAYOUTEMPTYENROLLEDTESTS = 54;

  /**
   * The put below pairs this constant with layout_norvera_mocktest, and the switch builds
   * ImprovementBinding for it. Lookup goes by the number, so the differing names have no effect on
   * behaviour.
   */
  private static final int LAYOUT_LAYOUTSUPERPITCHMOCKTEST = 55;

  private static final int LAYOUT_LAYOUTTESTSERIESEXPLOREQUICKNAV = 56;

  /**
   * Shares its binding class, TitleBindingImpl2, with LAYOUT_UNSELECTEDEXAMCATEGORYITEM. The two
   * stay separate constants because each case checks its own tag string.
   */
  private static final int LAYOUT_MORECATEGORIESITEM = 57;

  private static final int LAYOUT_NEWTESTSERIESITEM = 58;

  private static final int LAYOUT_PASSPROPYPACCESSLIMITDIALOG = 59;

  private static final int LAYOUT_PROPITCHTESTSVIEWHOLDER = 60;

  private static final int LAYOUT_SCHOLARSHIPCOURSEPROMOTIONCARDPASS = 61;

  private static final int LAYOUT_SCHOLARSHIPCOURSEPROMOTIONCARDSELECT = 62;

  private static final int LAYOUT_SCHOLARSHIPCOURSEPROMOTIONTEXTKIND = 63;

  private static final int LAYOUT_SCHOLARSHIPCOURSEPROMOTIONTEXTNOTWON = 64;

  private static final int LAYOUT_SCHOLARSHIPCOURSEPROMOTIONTEXTPASS = 65;

  private static final int LAYOUT_SCHOLARSHIPLEADERBOARDITEM = 66;

  private static final int LAYOUT_SCHOLARSHIPLEADERBOARDRV = 67;

  private static final int LAYOUT_SCHOLARSHIPOUTLIERCARDITEM = 68;

  private static final int LAYOUT_SECTIONCARDCHILDITEM = 69;

  private static final int LAYOUT_SECTIONHORIZONTALRVITEM = 70;

  private static final int LAYOUT_SELECTEXAMBOTTOMSHEET = 71;

  private static final int LAYOUT_SELECTEDEXAMCATEGORYITEM = 72;

  private static final int LAYOUT_SHAREATTEMPTEDLIVEQUIZTESTLAYOUT = 73;

  private static final int LAYOUT_TESTPROMOTIONRESULT = 74;

  private static final int LAYOUT_TESTSERIESAPPBARSTATE0 = 75;

  private static final int LAYOUT_TESTSERIESFULLTESTPITCHDIALOGFRAGMENT = 76;

  private static final int LAYOUT_TESTSERIESITEMSECTIONTITLE = 77;

  private static final int LAYOUT_TESTSERIESSECTIONFRAGMENT = 78;

  private static final int LAYOUT_TESTSERIESSECTIONITEMGROUP = 79;

  private static final int LAYOUT_TESTSERIESSECTIONITEMSUBSECTION = 80;

  private static final int LAYOUT_TESTSERIESSECTIONITEMSUBSECTIONS = 81;

  private static final int LAYOUT_TESTSERIESSECTIONITEMTEST = 82;

  private static final int LAYOUT_TESTSERIESSTATECATEGORIESLAYOUT = 83;

  private static final int LAYOUT_TESTSERIESSTATEEXAMGRIDCARD = 84;

  private static final int LAYOUT_TESTSERIESSUMMARYVIEW = 85;

  private static final int LAYOUT_TESTSERIESTARGETTYPECATEGORYVIEW = 86;

  private static final int LAYOUT_UNSELECTEDEXAMCATEGORYITEM = 87;

  private static final int LAYOUT_UPGRADETOPASSPROSUPERSECTIONVIEWHOLDERITEM = 88;

  /**
   * Highest number in use, 89. It comes after the alphabetical run of the others in both tables
   * and in the switch, which changes nothing, since neither SparseIntArray keys nor switch cases
   * depend on declaration order.
   */
  private static final int LAYOUT_INCLUDETOOLBARRIGHTICON = 89;

  /**
   * Maps a caller's layoutId, an R.layout value, to one of the case numbers above. 88 is only the
   * initial capacity, and SparseIntArray grows as the puts arrive.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(88);

  static {
    // Each put pairs an R.layout value with its case number. If a layout id is missing here,
    // getDataBinder returns null for it even when a matching case exists, so this table and the
    // switch must change together.
    layoutIds.put(R.layout.about_test_series, LAYOUT_ABOUTTESTSERIES);
    // Worked trace: getDataBinder(component, view, R.layout.activity_enrolled_state_test_series)
    // reads 2 here and enters case LAYOUT_ACTIVITYENROLLEDSTATETESTSERIES. When the tag is
    // "layout/activity_enrolled_state_test_series_0", it returns a new ContainerBinding.
    layoutIds.put(R.layout.activity_enrolled_state_test_series, LAYOUT_ACTIVITYENROLLEDSTATETESTSERIES);
    layoutIds.put(R.layout.activity_state_test_series_explore, LAYOUT_ACTIVITYSTATETESTSERIESEXPLORE);
    layoutIds.put(R.layout.activity_test_series_analysis, LAYOUT_ACTIVITYTESTSERIESANALYSIS);
    layoutIds.put(R.layout.all_test_quizzes_item, LAYOUT_ALLTESTQUIZZESITEM);
    layoutIds.put(R.layout.attempts_chips_rv, LAYOUT_ATTEMPTSCHIPSRV);
    layoutIds.put(R.layout.custom_tag, LAYOUT_CUSTOMTAG);
    layoutIds.put(R.layout.exam_category_filter_item, LAYOUT_EXAMCATEGORYFILTERITEM);
    layoutIds.put(R.layout.fragment_attempted_live_test, LAYOUT_FRAGMENTATTEMPTEDLIVETEST);
    layoutIds.put(R.layout.fragment_live_panel, LAYOUT_FRAGMENTLIVEPANEL);
    layoutIds.put(R.layout.fragment_reattempt_test_dialog, LAYOUT_FRAGMENTREATTEMPTTESTDIALOG);
    layoutIds.put(R.layout.fragment_state_enrolled_test_series, LAYOUT_FRAGMENTSTATEENROLLEDTESTSERIES);
    layoutIds.put(R.layout.fragment_state_test_series_explore, LAYOUT_FRAGMENTSTATETESTSERIESEXPLORE);
    layoutIds.put(R.layout.fragment_state_test_series_search, LAYOUT_FRAGMENTSTATETESTSERIESSEARCH);
    layoutIds.put(R.layout.fragment_test_series_analysis, LAYOUT_FRAGMENTTESTSERIESANALYSIS);
    layoutIds.put(R.layout.fragment_test_series_analysis_landing, LAYOUT_FRAGMENTTESTSERIESANALYSISLANDING);
    layoutIds.put(R.layout.fragment_test_series_branch_selection_bottom_sheet, LAYOUT_FRAGMENTTESTSERIESBRANCHSELECTIONBOTTOMSHEET);
    layoutIds.put(R.layout.fragment_test_series_leaderboard, LAYOUT_FRAGMENTTESTSERIESLEADERBOARD);
    // The key is whatever int the caller passes as layoutId. Nothing here checks that the view
    // really came from that layout, which is why getDataBinder also compares the view's tag.
    layoutIds.put(R.layout.horizontal_rv, LAYOUT_HORIZONTALRV);
    layoutIds.put(R.layout.item_attempt_chip, LAYOUT_ITEMATTEMPTCHIP);
    layoutIds.put(R.layout.item_attempt_date_card, LAYOUT_ITEMATTEMPTDATECARD);
    layoutIds.put(R.layout.item_attempt_more_full_test, LAYOUT_ITEMATTEMPTMOREFULLTEST);
    layoutIds.put(R.layout.item_attempt_on_web_dialog, LAYOUT_ITEMATTEMPTONWEBDIALOG);
    layoutIds.put(R.layout.item_branch_selection, LAYOUT_ITEMBRANCHSELECTION);
    layoutIds.put(R.layout.item_enrolled_tests, LAYOUT_ITEMENROLLEDTESTS);
    layoutIds.put(R.layout.item_enrolled_tests_layout, LAYOUT_ITEMENROLLEDTESTSLAYOUT);
    layoutIds.put(R.layout.item_improve_your_score_with, LAYOUT_ITEMIMPROVEYOURSCOREWITH);
    layoutIds.put(R.layout.item_improve_your_score_with_lists, LAYOUT_ITEMIMPROVEYOURSCOREWITHLISTS);
    layoutIds.put(R.layout.item_leaderboard_attempt_info, LAYOUT_ITEMLEADERBOARDATTEMPTINFO);
    layoutIds.put(R.layout.item_leaderboard_first_item, LAYOUT_ITEMLEADERBOARDFIRSTITEM);
    layoutIds.put(R.layout.item_leaderboard_first_last_item, LAYOUT_ITEMLEADERBOARDFIRSTLASTITEM);
    layoutIds.put(R.layout.item_leaderboard_last_item, LAYOUT_ITEMLEADERBOARDLASTITEM);
    layoutIds.put(R.layout.item_leaderboard_rank, LAYOUT_ITEMLEADERBOARDRANK);
    layoutIds.put(R.layout.item_mini_analysis, LAYOUT_ITEMMINIANALYSIS);
    layoutIds.put(R.layout.item_reattempt_test_card, LAYOUT_ITEMREATTEMPTTESTCARD);
    layoutIds.put(R.layout.item_reattempt_test_card_with_pass_pro_pitch, LAYOUT_ITEMREATTEMPTTESTCARDWITHPASSPROPITCH);
    layoutIds.put(R.layout.item_stage_tab, LAYOUT_ITEMSTAGETAB);
    layoutIds.put(R.layout.item_tab_with_pro_tag, LAYOUT_ITEMTABWITHPROTAG);
    layoutIds.put(R.layout.item_test_series_analysis_heading, LAYOUT_ITEMTESTSERIESANALYSISHEADING);
    layoutIds.put(R.layout.item_test_series_analysis_performace_summary, LAYOUT_ITEMTESTSERIESANALYSISPERFORACESUMMARY);
    layoutIds.put(R.layout.item_test_series_analysis_performance_card, LAYOUT_ITEMTESTSERIESANALYSISPERFORMANCECARD);
    layoutIds.put(R.layout.item_test_series_analysis_stages_chips, LAYOUT_ITEMTESTSERIESANALYSISSTAGESCHIPS);
    layoutIds.put(R.layout.item_test_series_analysis_stages_chips_layout, LAYOUT_ITEMTESTSERIESANALYSISSTAGESCHIPSLAYOUT);
    layoutIds.put(R.layout.item_test_series_analysis_zero_one_or_two_full_test_attempted_card, LAYOUT_ITEMTESTSERIESANALYSISZEROONEORTWOFULLTESTATTEMPTEDCARD);
    layoutIds.put(R.layout.item_test_series_explore_quick_nav, LAYOUT_ITEMTESTSERIESEXPLOREQUICKNAV);
    layoutIds.put(R.layout.item_test_series_section_title, LAYOUT_ITEMTESTSERIESSECTIONTITLE);
    layoutIds.put(R.layout.item_test_series_stage_summary, LAYOUT_ITEMTESTSERIESSTAGESUMMARY);
    layoutIds.put(R.layout.item_test_series_unique_features, LAYOUT_ITEMTESTSERIESUNIQUEFEATURES);
    layoutIds.put(R.layout.item_top3_leaderboard, LAYOUT_ITEMTOP3LEADERBOARD);
    layoutIds.put(R.layout.item_view_attempted_test_card, LAYOUT_ITEMVIEWATTEMPTEDTESTCARD);
    layoutIds.put(R.layout.item_your_exams, LAYOUT_ITEMYOUREXAMS);
    layoutIds.put(R.layout.item_your_exams_title, LAYOUT_ITEMYOUREXAMSTITLE);
    layoutIds.put(R.layout.layout_attempted_live_tests_empty_state, LAYOUT_LAYOUTATTEMPTEDLIVETESTSEMPTYSTATE);
    layoutIds.put(R.layout.layout_empty_enrolled_tests, LAYOUT_LAYOUTEMPTYENROLLEDTESTS);
    // Keys layout_norvera_mocktest to LAYOUT_LAYOUTSUPERPITCHMOCKTEST, 55. The switch case with
    // that number, not the constant's name, decides the binding class.
    layoutIds.put(R.layout.layout_norvera_mocktest, LAYOUT_LAYOUTSUPERPITCHMOCKTEST);
    layoutIds.put(R.layout.layout_test_series_explore_quick_nav, LAYOUT_LAYOUTTESTSERIESEXPLOREQUICKNAV);
    // Number 57 and, further down, number 87 lead to different cases that both construct
    // TitleBindingImpl2, each after matching its own tag.
    layoutIds.put(R.layout.more_categories_item, LAYOUT_MORECATEGORIESITEM);
    layoutIds.put(R.layout.new_testseries_item, LAYOUT_NEWTESTSERIESITEM);
    layoutIds.put(R.layout.pass_pro_pyp_access_limit_dialog, LAYOUT_PASSPROPYPACCESSLIMITDIALOG);
    layoutIds.put(R.layout.pro_pitch_tests_viewholder, LAYOUT_PROPITCHTESTSVIEWHOLDER);
    layoutIds.put(R.layout.scholarship_course_promotion_card_pass, LAYOUT_SCHOLARSHIPCOURSEPROMOTIONCARDPASS);
    layoutIds.put(R.layout.scholarship_course_promotion_card_select, LAYOUT_SCHOLARSHIPCOURSEPROMOTIONCARDSELECT);
    layoutIds.put(R.layout.scholarship_course_promotion_text_kind, LAYOUT_SCHOLARSHIPCOURSEPROMOTIONTEXTKIND);
    layoutIds.put(R.layout.scholarship_course_promotion_text_notwon, LAYOUT_SCHOLARSHIPCOURSEPROMOTIONTEXTNOTWON);
    layoutIds.put(R.layout.scholarship_course_promotion_text_pass, LAYOUT_SCHOLARSHIPCOURSEPROMOTIONTEXTPASS);
    layoutIds.put(R.layout.scholarship_leaderboard_item, LAYOUT_SCHOLARSHIPLEADERBOARDITEM);
    layoutIds.put(R.layout.scholarship_leaderboard_rv, LAYOUT_SCHOLARSHIPLEADERBOARDRV);
    layoutIds.put(R.layout.scholarship_outlier_card_item, LAYOUT_SCHOLARSHIPOUTLIERCARDITEM);
    layoutIds.put(R.layout.section_card_child_item, LAYOUT_SECTIONCARDCHILDITEM);
    layoutIds.put(R.layout.section_horizontal_rv_item, LAYOUT_SECTIONHORIZONTALRVITEM);
    layoutIds.put(R.layout.select_exam_bottomsheet, LAYOUT_SELECTEXAMBOTTOMSHEET);
    layoutIds.put(R.layout.selected_exam_category_item, LAYOUT_SELECTEDEXAMCATEGORYITEM);
    layoutIds.put(R.layout.share_attempted_live_quiz_test_layout, LAYOUT_SHAREATTEMPTEDLIVEQUIZTESTLAYOUT);
    layoutIds.put(R.layout.test_promotion_result, LAYOUT_TESTPROMOTIONRESULT);
    layoutIds.put(R.layout.test_series_appbar_state0, LAYOUT_TESTSERIESAPPBARSTATE0);
    layoutIds.put(R.layout.test_series_full_test_pitch_dialog_fragment, LAYOUT_TESTSERIESFULLTESTPITCHDIALOGFRAGMENT);
    layoutIds.put(R.layout.test_series_item_section_title, LAYOUT_TESTSERIESITEMSECTIONTITLE);
    layoutIds.put(R.layout.test_series_section_fragment, LAYOUT_TESTSERIESSECTIONFRAGMENT);
    layoutIds.put(R.layout.test_series_section_item_group, LAYOUT_TESTSERIESSECTIONITEMGROUP);
    layoutIds.put(R.layout.test_series_section_item_subsection, LAYOUT_TESTSERIESSECTIONITEMSUBSECTION);
    layoutIds.put(R.layout.test_series_section_item_subsections, LAYOUT_TESTSERIESSECTIONITEMSUBSECTIONS);
    layoutIds.put(R.layout.test_series_section_item_test, LAYOUT_TESTSERIESSECTIONITEMTEST);
    layoutIds.put(R.layout.test_series_state_categories_layout, LAYOUT_TESTSERIESSTATECATEGORIESLAYOUT);
    layoutIds.put(R.layout.test_series_state_exam_grid_card, LAYOUT_TESTSERIESSTATEEXAMGRIDCARD);
    layoutIds.put(R.layout.test_series_summary_view, LAYOUT_TESTSERIESSUMMARYVIEW);
    layoutIds.put(R.layout.test_series_target_type_category_view, LAYOUT_TESTSERIESTARGETTYPECATEGORYVIEW);
    layoutIds.put(R.layout.unselected_exam_category_item, LAYOUT_UNSELECTEDEXAMCATEGORYITEM);
    layoutIds.put(R.layout.upgrade_to_pass_pro_supersection_viewholder_item, LAYOUT_UPGRADETOPASSPROSUPERSECTIONVIEWHOLDERITEM);
    // Registers the last number, 89. After this block has run, layoutIds is only read, by the two
    // getDataBinder overloads.
    layoutIds.put(R.layout.include_toolbar_right_icon, LAYOUT_INCLUDETOOLBARRIGHTICON);
  }

  /**
   * Builds a new list of new mapper instances on every call, in a fixed order: the androidx
   * baseAdapters mapper first, then four mappers from sibling packages. The 5 is an initial
   * capacity equal to the number added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    // Comes from the androidx data-binding library itself, while the four after it come from this
    // program's other packages.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_tb_super.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    // Hands the caller a fresh mutable ArrayList and keeps no reference to it, so changes the
    // caller makes do not carry into later calls.
    return result;
  }

  /**
   * Works in three steps: layoutIds turns layoutId into a case number, the root view's tag must be
   * non-null, and the case compares the tag with one exact string before constructing the binding
   * from component and view. An unknown layoutId returns null. A registered id with a null tag
   * throws RuntimeException. A registered id with any other wrong tag throws
   * IllegalArgumentException naming the layout and the received tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, for example an id handled by another
    // mapper, which is why no case number is 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // An unregistered id skips the tag read entirely. A view with a null tag from a layout this
    // mapper does not know therefore gets null here, not an exception.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. Tags on child views play no part in choosing the binding
      // class.
      final Object tag = view.getTag();
      // Null is rejected before the switch so every case can call equals on its literal without
      // its own null check. This message, unlike the per-case ones, does not name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case has the same shape: compare the tag with a string literal through
      // literal.equals(tag), then construct the binding or throw. A tag of another type, such as
      // an Integer, simply fails the match. There is no default branch, but every number in
      // layoutIds has a case that returns or throws, so the null at the end is reached only for
      // unregistered ids.
      switch(localizedLayoutId) {
        case  LAYOUT_ABOUTTESTSERIES: {
          // Worked trace: for layoutId R.layout.about_test_series, layoutIds yields 1. A tag of
          // "layout/about_test_series_0" returns a new AboutTestSeriesBinding, while
          // "layout/about_test_series_1" falls through to the exception below.
          if ("layout/about_test_series_0".equals(tag)) {
            return new AboutTestSeriesBinding(component, view);
          }
          // The message joins in the received tag through string concatenation, so a non-String
          // tag shows up as its toString text. This helps tell a view from the wrong layout apart
          // from a tag that was never set as expected.
          throw new IllegalArgumentException("The tag for about_test_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYENROLLEDSTATETESTSERIES: {
          // In every case here, the literal is "layout/" plus the layout name plus "_0". It must
          // equal the matching key in InnerLayoutIdLookup.sKeys so that getLayoutId and this
          // method agree.
          if ("layout/activity_enrolled_state_test_series_0".equals(tag)) {
            // ContainerBinding, ContainerBindingImpl and
            // app.testseries.binding.ContainerLayoutBindingImpl are three distinct classes used by
            // the first three activity layouts. Which one is built follows the case, not any
            // shared name.
            return new ContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_enrolled_state_test_series is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTATETESTSERIESEXPLORE: {
          if ("layout/activity_state_test_series_explore_0".equals(tag)) {
            // Written fully qualified because it is not among the imports. It sits in the same
            // app.testseries.binding package as most other binding classes used here.
            return new app.testseries.binding.ContainerLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_state_test_series_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTESTSERIESANALYSIS: {
          if ("layout/activity_test_series_analysis_0".equals(tag)) {
            return new ContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_series_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLTESTQUIZZESITEM: {
          if ("layout/all_test_quizzes_item_0".equals(tag)) {
            return new ProTestsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_test_quizzes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATTEMPTSCHIPSRV: {
          if ("layout/attempts_chips_rv_0".equals(tag)) {
            return new AttemptChipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for attempts_chips_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMTAG: {
          if ("layout/custom_tag_0".equals(tag)) {
            return new CustomTagsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMCATEGORYFILTERITEM: {
          if ("layout/exam_category_filter_item_0".equals(tag)) {
            return new CheckableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_category_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTATTEMPTEDLIVETEST: {
          if ("layout/fragment_attempted_live_test_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_attempted_live_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLIVEPANEL: {
          if ("layout/fragment_live_panel_0".equals(tag)) {
            return new TestSeriesTestsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREATTEMPTTESTDIALOG: {
          if ("layout/fragment_reattempt_test_dialog_0".equals(tag)) {
            return new BranchChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reattempt_test_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATEENROLLEDTESTSERIES: {
          if ("layout/fragment_state_enrolled_test_series_0".equals(tag)) {
            // fragment_state_enrolled_test_series builds PririRiaStateBinding, while
            // fragment_state_test_series_search builds PririRiaBinding. They are distinct classes
            // and cannot be swapped between these two cases.
            return new PririRiaStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_state_enrolled_test_series is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATETESTSERIESEXPLORE: {
          if ("layout/fragment_state_test_series_explore_0".equals(tag)) {
            // TestSeriesExploreBinding is imported from the top-level binding package, like five
            // other classes used here. Which package a class comes from does not change how the
            // case resolves.
            return new TestSeriesExploreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_state_test_series_explore is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTATETESTSERIESSEARCH: {
          if ("layout/fragment_state_test_series_search_0".equals(tag)) {
            return new PririRiaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_state_test_series_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSERIESANALYSIS: {
          if ("layout/fragment_test_series_analysis_0".equals(tag)) {
            return new StageAnalysisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_series_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSERIESANALYSISLANDING: {
          if ("layout/fragment_test_series_analysis_landing_0".equals(tag)) {
            return new TabsViewPagerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_series_analysis_landing is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSERIESBRANCHSELECTIONBOTTOMSHEET: {
          if ("layout/fragment_test_series_branch_selection_bottom_sheet_0".equals(tag)) {
            return new BranchDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_series_branch_selection_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSERIESLEADERBOARD: {
          if ("layout/fragment_test_series_leaderboard_0".equals(tag)) {
            // LeaderboardBindingImpl here and LeaderboardBinding in the scholarship_leaderboard_rv
            // case are different classes. Swapping them would construct a binding type the other
            // layout's views were not built for.
            return new LeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_series_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_HORIZONTALRV: {
          if ("layout/horizontal_rv_0".equals(tag)) {
            return new HorizontalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for horizontal_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTEMPTCHIP: {
          if ("layout/item_attempt_chip_0".equals(tag)) {
            return new AttemptChipCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attempt_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTEMPTDATECARD: {
          if ("layout/item_attempt_date_card_0".equals(tag)) {
            return new PartialInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attempt_date_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTEMPTMOREFULLTEST: {
          if ("layout/item_attempt_more_full_test_0".equals(tag)) {
            return new StageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attempt_more_full_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTEMPTONWEBDIALOG: {
          if ("layout/item_attempt_on_web_dialog_0".equals(tag)) {
            return new TestSeriesPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attempt_on_web_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBRANCHSELECTION: {
          if ("layout/item_branch_selection_0".equals(tag)) {
            return new BranchItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_branch_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENROLLEDTESTS: {
          if ("layout/item_enrolled_tests_0".equals(tag)) {
            return new EnrolledTestCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_enrolled_tests is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMENROLLEDTESTSLAYOUT: {
          if ("layout/item_enrolled_tests_layout_0".equals(tag)) {
            return new EnrolledTestLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_enrolled_tests_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMPROVEYOURSCOREWITH: {
          if ("layout/item_improve_your_score_with_0".equals(tag)) {
            return new ImproveScoreCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_improve_your_score_with is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMPROVEYOURSCOREWITHLISTS: {
          if ("layout/item_improve_your_score_with_lists_0".equals(tag)) {
            return new ImproveScoreListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_improve_your_score_with_lists is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERBOARDATTEMPTINFO: {
          if ("layout/item_leaderboard_attempt_info_0".equals(tag)) {
            return new InfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leaderboard_attempt_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERBOARDFIRSTITEM: {
          if ("layout/item_leaderboard_first_item_0".equals(tag)) {
            // The first, first_last and last leaderboard row layouts each get their own class:
            // RankRowBindingImpl, LeaderboardRankBindingImpl and RankBindingImpl. They are
            // separate cases with separate tags even where the layout names are close.
            return new RankRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leaderboard_first_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERBOARDFIRSTLASTITEM: {
          if ("layout/item_leaderboard_first_last_item_0".equals(tag)) {
            return new LeaderboardRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leaderboard_first_last_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERBOARDLASTITEM: {
          if ("layout/item_leaderboard_last_item_0".equals(tag)) {
            return new RankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leaderboard_last_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEADERBOARDRANK: {
          if ("layout/item_leaderboard_rank_0".equals(tag)) {
            return new UserRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_leaderboard_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMINIANALYSIS: {
          if ("layout/item_mini_analysis_0".equals(tag)) {
            return new ResultRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_mini_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREATTEMPTTESTCARD: {
          if ("layout/item_reattempt_test_card_0".equals(tag)) {
            return new ReattemptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reattempt_test_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREATTEMPTTESTCARDWITHPASSPROPITCH: {
          if ("layout/item_reattempt_test_card_with_pass_pro_pitch_0".equals(tag)) {
            return new ComposeContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_reattempt_test_card_with_pass_pro_pitch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTAGETAB: {
          if ("layout/item_stage_tab_0".equals(tag)) {
            return new StageChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_stage_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABWITHPROTAG: {
          if ("layout/item_tab_with_pro_tag_0".equals(tag)) {
            return new ProTagSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_with_pro_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTSERIESANALYSISHEADING: {
          if ("layout/item_test_series_analysis_heading_0".equals(tag)) {
            return new AnalysisHeadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_series_analysis_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTSERIESANALYSISPERFORACESUMMARY: {
          if ("layout/item_test_series_analysis_performace_summary_0".equals(tag)) {
            return new AnalysisCardsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_series_analysis_performace_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTSERIESANALYSISPERFORMANCECARD: {
          if ("layout/item_test_series_analysis_performance_card_0".equals(tag)) {
            return new AnalysisCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_series_analysis_performance_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTSERIESANALYSISSTAGESCHIPS: {
          if ("layout/item_test_series_analysis_stages_chips_0".equals(tag)) {
            // item_test_series_analysis_stages_chips gets ChipBinding, while its _layout variant
            // in the next case gets StagesChipsBindingImpl. Layouts that share a name prefix
            // remain separate cases with their own tags.
            return new ChipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_series_analysis_stages_chips is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTSERIESANALYSISSTAGESCHIPSLAYOUT: {
          if ("layout/item_test_series_analysis_stages_chips_layout_0".equals(tag)) {
            return new StagesChipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_series_analysis_stages_chips_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTSERIESANALYSISZEROONEORTWOFULLTESTATTEMPTEDCARD: {
          if ("layout/item_test_series_analysis_zero_one_or_two_full_test_attempted_card_0".equals(tag)) {
            // The longest tag in the switch. A single changed character in this literal or its
            // sKeys twin makes a correctly tagged view throw here.
            return new FullTestSelectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_series_analysis_zero_one_or_two_full_test_attempted_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTSERIESEXPLOREQUICKNAV: {
          if ("layout/item_test_series_explore_quick_nav_0".equals(tag)) {
            return new LottieTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_series_explore_quick_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTSERIESSECTIONTITLE: {
          if ("layout/item_test_series_section_title_0".equals(tag)) {
            return new EnrolledTestTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_series_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTSERIESSTAGESUMMARY: {
          if ("layout/item_test_series_stage_summary_0".equals(tag)) {
            return new ScoreStatsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_series_stage_summary is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTSERIESUNIQUEFEATURES: {
          if ("layout/item_test_series_unique_features_0".equals(tag)) {
            return new UniqueFeatureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_series_unique_features is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOP3LEADERBOARD: {
          if ("layout/item_top3_leaderboard_0".equals(tag)) {
            return new TopRankersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_top3_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWATTEMPTEDTESTCARD: {
          if ("layout/item_view_attempted_test_card_0".equals(tag)) {
            return new AttemptedTestCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_attempted_test_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYOUREXAMS: {
          if ("layout/item_your_exams_0".equals(tag)) {
            return new TestSeriesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_your_exams is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMYOUREXAMSTITLE: {
          if ("layout/item_your_exams_title_0".equals(tag)) {
            return new YourExamsTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_your_exams_title is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTATTEMPTEDLIVETESTSEMPTYSTATE: {
          if ("layout/layout_attempted_live_tests_empty_state_0".equals(tag)) {
            return new EmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_attempted_live_tests_empty_state is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYENROLLEDTESTS: {
          if ("layout/layout_empty_enrolled_tests_0".equals(tag)) {
            return new SeriesInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_enrolled_tests is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPERPITCHMOCKTEST: {
          if ("layout/layout_norvera_mocktest_0".equals(tag)) {
            return new ImprovementBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_norvera_mocktest is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTESTSERIESEXPLOREQUICKNAV: {
          if ("layout/layout_test_series_explore_quick_nav_0".equals(tag)) {
            return new QuickNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_test_series_explore_quick_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_MORECATEGORIESITEM: {
          if ("layout/more_categories_item_0".equals(tag)) {
            // The same class as in the LAYOUT_UNSELECTEDEXAMCATEGORYITEM case.
            // more_categories_item and unselected_exam_category_item both produce a
            // TitleBindingImpl2, each after checking its own tag.
            return new TitleBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for more_categories_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWTESTSERIESITEM: {
          if ("layout/new_testseries_item_0".equals(tag)) {
            return new TestSeriesIconBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_testseries_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PASSPROPYPACCESSLIMITDIALOG: {
          if ("layout/pass_pro_pyp_access_limit_dialog_0".equals(tag)) {
            return new GiftBoxCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pass_pro_pyp_access_limit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PROPITCHTESTSVIEWHOLDER: {
          if ("layout/pro_pitch_tests_viewholder_0".equals(tag)) {
            return new ComposeHostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pro_pitch_tests_viewholder is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPCOURSEPROMOTIONCARDPASS: {
          if ("layout/scholarship_course_promotion_card_pass_0".equals(tag)) {
            return new PassCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_course_promotion_card_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPCOURSEPROMOTIONCARDSELECT: {
          if ("layout/scholarship_course_promotion_card_select_0".equals(tag)) {
            return new SelectCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_course_promotion_card_select is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPCOURSEPROMOTIONTEXTKIND: {
          if ("layout/scholarship_course_promotion_text_kind_0".equals(tag)) {
            return new CongratsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_course_promotion_text_kind is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPCOURSEPROMOTIONTEXTNOTWON: {
          if ("layout/scholarship_course_promotion_text_notwon_0".equals(tag)) {
            return new ThanksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_course_promotion_text_notwon is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPCOURSEPROMOTIONTEXTPASS: {
          if ("layout/scholarship_course_promotion_text_pass_0".equals(tag)) {
            return new PassTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_course_promotion_text_pass is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPLEADERBOARDITEM: {
          if ("layout/scholarship_leaderboard_item_0".equals(tag)) {
            return new LeaderboardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_leaderboard_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPLEADERBOARDRV: {
          if ("layout/scholarship_leaderboard_rv_0".equals(tag)) {
            return new LeaderboardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_leaderboard_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPOUTLIERCARDITEM: {
          if ("layout/scholarship_outlier_card_item_0".equals(tag)) {
            return new OopsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_outlier_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONCARDCHILDITEM: {
          if ("layout/section_card_child_item_0".equals(tag)) {
            return new SectionCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_card_child_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SECTIONHORIZONTALRVITEM: {
          if ("layout/section_horizontal_rv_item_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for section_horizontal_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEXAMBOTTOMSHEET: {
          if ("layout/select_exam_bottomsheet_0".equals(tag)) {
            return new ExamSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_exam_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_SELECTEDEXAMCATEGORYITEM: {
          if ("layout/selected_exam_category_item_0".equals(tag)) {
            return new SubTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for selected_exam_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHAREATTEMPTEDLIVEQUIZTESTLAYOUT: {
          if ("layout/share_attempted_live_quiz_test_layout_0".equals(tag)) {
            return new ShareResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_attempted_live_quiz_test_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTPROMOTIONRESULT: {
          if ("layout/test_promotion_result_0".equals(tag)) {
            return new ResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_promotion_result is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESAPPBARSTATE0: {
          // The layout name test_series_appbar_state0 already ends in 0, so its tag ends in
          // "state0_0". The literal has to keep both zeros.
          if ("layout/test_series_appbar_state0_0".equals(tag)) {
            return new TestSeriesHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_appbar_state0 is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESFULLTESTPITCHDIALOGFRAGMENT: {
          if ("layout/test_series_full_test_pitch_dialog_fragment_0".equals(tag)) {
            return new TestSeriesStageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_full_test_pitch_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESITEMSECTIONTITLE: {
          if ("layout/test_series_item_section_title_0".equals(tag)) {
            return new VerticalLineSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_item_section_title is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESSECTIONFRAGMENT: {
          if ("layout/test_series_section_fragment_0".equals(tag)) {
            return new SectionFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_section_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESSECTIONITEMGROUP: {
          if ("layout/test_series_section_item_group_0".equals(tag)) {
            return new SectionGroupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_section_item_group is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESSECTIONITEMSUBSECTION: {
          if ("layout/test_series_section_item_subsection_0".equals(tag)) {
            return new SubsectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_section_item_subsection is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESSECTIONITEMSUBSECTIONS: {
          if ("layout/test_series_section_item_subsections_0".equals(tag)) {
            return new SubsectionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_section_item_subsections is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESSECTIONITEMTEST: {
          if ("layout/test_series_section_item_test_0".equals(tag)) {
            return new TestCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_section_item_test is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESSTATECATEGORIESLAYOUT: {
          if ("layout/test_series_state_categories_layout_0".equals(tag)) {
            return new StateExamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_state_categories_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESSTATEEXAMGRIDCARD: {
          if ("layout/test_series_state_exam_grid_card_0".equals(tag)) {
            return new TickCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_state_exam_grid_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESSUMMARYVIEW: {
          if ("layout/test_series_summary_view_0".equals(tag)) {
            return new ToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_summary_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTSERIESTARGETTYPECATEGORYVIEW: {
          if ("layout/test_series_target_type_category_view_0".equals(tag)) {
            return new CategoryTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_series_target_type_category_view is invalid. Received: " + tag);
        }
        case  LAYOUT_UNSELECTEDEXAMCATEGORYITEM: {
          if ("layout/unselected_exam_category_item_0".equals(tag)) {
            // Shares TitleBindingImpl2 with the more_categories_item case. Only the tag literal
            // and the error text tell the two apart.
            return new TitleBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for unselected_exam_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_UPGRADETOPASSPROSUPERSECTIONVIEWHOLDERITEM: {
          if ("layout/upgrade_to_pass_pro_supersection_viewholder_item_0".equals(tag)) {
            return new TalneVikCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for upgrade_to_pass_pro_supersection_viewholder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARRIGHTICON: {
          if ("layout/include_toolbar_right_icon_0".equals(tag)) {
            // The last case, number 89. A layout added later needs its own case, its own constant,
            // a layoutIds put and an sKeys entry, or one of the lookups misses it.
            return new ToolbarRightIconBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_right_icon is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIds, since every case above returns or throws.
    // The null tells the caller that this mapper does not handle the id.
    return null;
  }

  /**
   * Array form for a binding whose root spans several views. It returns null for a null or empty
   * array, reads only the first view's tag, and applies the same unknown-id and null-tag rules as
   * the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before indexing so that views[0] below cannot throw. A null array and an empty array
    // give the same null result.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same layoutIds table, so an id this mapper does not know yields 0 here too, and the
    // method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The tags of any further views in the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For a registered id with a non-null tag, control leaves it and
      // returns null, so this overload never constructs a binding.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check: looks the whole tag string up in InnerLayoutIdLookup.sKeys and
   * returns the stored R.layout value, or 0 for a null or unknown tag. For example,
   * "layout/custom_tag_0" returns R.layout.custom_tag, while "layout/custom_tag_1" or "custom_tag"
   * return 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null also means a null tag never triggers class initialisation of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys triggers InnerLayoutIdLookup's class initialisation. Its table is
    // built on the first non-null lookup and reused after that.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // tmpVal is null for a missing key, and unboxing null would throw NullPointerException, so the
    // conditional returns 0 before any unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Every id other than 0, for example 1 or -1, maps to null, so callers get no name for ids this
   * mapper does not register.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holder class whose table is built only when getLayoutId first reads it. The JVM runs its
   * static block once, before that first read, so no locking is needed here to fill it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are complete tag strings and values are R.layout values. 88 is only an initial
     * capacity, and the HashMap resizes as the puts below run.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(88);

    static {
      // Each key must match, character for character, the literal the corresponding getDataBinder
      // case compares against. Otherwise a tag accepted there would give 0 here, or the reverse.
      sKeys.put("layout/about_test_series_0", R.layout.about_test_series);
      sKeys.put("layout/activity_enrolled_state_test_series_0", R.layout.activity_enrolled_state_test_series);
      sKeys.put("layout/activity_state_test_series_explore_0", R.layout.activity_state_test_series_explore);
      sKeys.put("layout/activity_test_series_analysis_0", R.layout.activity_test_series_analysis);
      sKeys.put("layout/all_test_quizzes_item_0", R.layout.all_test_quizzes_item);
      sKeys.put("layout/attempts_chips_rv_0", R.layout.attempts_chips_rv);
      sKeys.put("layout/custom_tag_0", R.layout.custom_tag);
      sKeys.put("layout/exam_category_filter_item_0", R.layout.exam_category_filter_item);
      sKeys.put("layout/fragment_attempted_live_test_0", R.layout.fragment_attempted_live_test);
      sKeys.put("layout/fragment_live_panel_0", R.layout.fragment_live_panel);
      sKeys.put("layout/fragment_reattempt_test_dialog_0", R.layout.fragment_reattempt_test_dialog);
      sKeys.put("layout/fragment_state_enrolled_test_series_0", R.layout.fragment_state_enrolled_test_series);
      sKeys.put("layout/fragment_state_test_series_explore_0", R.layout.fragment_state_test_series_explore);
      sKeys.put("layout/fragment_state_test_series_search_0", R.layout.fragment_state_test_series_search);
      sKeys.put("layout/fragment_test_series_analysis_0", R.layout.fragment_test_series_analysis);
      sKeys.put("layout/fragment_test_series_analysis_landing_0", R.layout.fragment_test_series_analysis_landing);
      sKeys.put("layout/fragment_test_series_branch_selection_bottom_sheet_0", R.layout.fragment_test_series_branch_selection_bottom_sheet);
      sKeys.put("layout/fragment_test_series_leaderboard_0", R.layout.fragment_test_series_leaderboard);
      // Example: getLayoutId("layout/horizontal_rv_0") returns R.layout.horizontal_rv. Passed back
      // to getDataBinder, that goes through layoutIds to 19 and builds a
      // HorizontalListBindingImpl.
      sKeys.put("layout/horizontal_rv_0", R.layout.horizontal_rv);
      sKeys.put("layout/item_attempt_chip_0", R.layout.item_attempt_chip);
      sKeys.put("layout/item_attempt_date_card_0", R.layout.item_attempt_date_card);
      sKeys.put("layout/item_attempt_more_full_test_0", R.layout.item_attempt_more_full_test);
      sKeys.put("layout/item_attempt_on_web_dialog_0", R.layout.item_attempt_on_web_dialog);
      sKeys.put("layout/item_branch_selection_0", R.layout.item_branch_selection);
      sKeys.put("layout/item_enrolled_tests_0", R.layout.item_enrolled_tests);
      sKeys.put("layout/item_enrolled_tests_layout_0", R.layout.item_enrolled_tests_layout);
      sKeys.put("layout/item_improve_your_score_with_0", R.layout.item_improve_your_score_with);
      sKeys.put("layout/item_improve_your_score_with_lists_0", R.layout.item_improve_your_score_with_lists);
      sKeys.put("layout/item_leaderboard_attempt_info_0", R.layout.item_leaderboard_attempt_info);
      sKeys.put("layout/item_leaderboard_first_item_0", R.layout.item_leaderboard_first_item);
      sKeys.put("layout/item_leaderboard_first_last_item_0", R.layout.item_leaderboard_first_last_item);
      sKeys.put("layout/item_leaderboard_last_item_0", R.layout.item_leaderboard_last_item);
      sKeys.put("layout/item_leaderboard_rank_0", R.layout.item_leaderboard_rank);
      sKeys.put("layout/item_mini_analysis_0", R.layout.item_mini_analysis);
      sKeys.put("layout/item_reattempt_test_card_0", R.layout.item_reattempt_test_card);
      sKeys.put("layout/item_reattempt_test_card_with_pass_pro_pitch_0", R.layout.item_reattempt_test_card_with_pass_pro_pitch);
      sKeys.put("layout/item_stage_tab_0", R.layout.item_stage_tab);
      sKeys.put("layout/item_tab_with_pro_tag_0", R.layout.item_tab_with_pro_tag);
      sKeys.put("layout/item_test_series_analysis_heading_0", R.layout.item_test_series_analysis_heading);
      sKeys.put("layout/item_test_series_analysis_performace_summary_0", R.layout.item_test_series_analysis_performace_summary);
      sKeys.put("layout/item_test_series_analysis_performance_card_0", R.layout.item_test_series_analysis_performance_card);
      sKeys.put("layout/item_test_series_analysis_stages_chips_0", R.layout.item_test_series_analysis_stages_chips);
      sKeys.put("layout/item_test_series_analysis_stages_chips_layout_0", R.layout.item_test_series_analysis_stages_chips_layout);
      // Example: this key returns
      // R.layout.item_test_series_analysis_zero_one_or_two_full_test_attempted_card. Its case in
      // getDataBinder then builds FullTestSelectionBindingImpl once the same tag is found on the
      // view.
      sKeys.put("layout/item_test_series_analysis_zero_one_or_two_full_test_attempted_card_0", R.layout.item_test_series_analysis_zero_one_or_two_full_test_attempted_card);
      sKeys.put("layout/item_test_series_explore_quick_nav_0", R.layout.item_test_series_explore_quick_nav);
      sKeys.put("layout/item_test_series_section_title_0", R.layout.item_test_series_section_title);
      sKeys.put("layout/item_test_series_stage_summary_0", R.layout.item_test_series_stage_summary);
      sKeys.put("layout/item_test_series_unique_features_0", R.layout.item_test_series_unique_features);
      sKeys.put("layout/item_top3_leaderboard_0", R.layout.item_top3_leaderboard);
      sKeys.put("layout/item_view_attempted_test_card_0", R.layout.item_view_attempted_test_card);
      sKeys.put("layout/item_your_exams_0", R.layout.item_your_exams);
      sKeys.put("layout/item_your_exams_title_0", R.layout.item_your_exams_title);
      sKeys.put("layout/layout_attempted_live_tests_empty_state_0", R.layout.layout_attempted_live_tests_empty_state);
      sKeys.put("layout/layout_empty_enrolled_tests_0", R.layout.layout_empty_enrolled_tests);
      // Keyed by the layout's own name, layout_norvera_mocktest. The constant
      // LAYOUT_LAYOUTSUPERPITCHMOCKTEST plays no part in this table, which maps straight to the
      // R.layout value.
      sKeys.put("layout/layout_norvera_mocktest_0", R.layout.layout_norvera_mocktest);
      sKeys.put("layout/layout_test_series_explore_quick_nav_0", R.layout.layout_test_series_explore_quick_nav);
      // This key and the one for unselected_exam_category_item map to different R.layout values,
      // even though getDataBinder builds TitleBindingImpl2 for both.
      sKeys.put("layout/more_categories_item_0", R.layout.more_categories_item);
      sKeys.put("layout/new_testseries_item_0", R.layout.new_testseries_item);
      sKeys.put("layout/pass_pro_pyp_access_limit_dialog_0", R.layout.pass_pro_pyp_access_limit_dialog);
      sKeys.put("layout/pro_pitch_tests_viewholder_0", R.layout.pro_pitch_tests_viewholder);
      sKeys.put("layout/scholarship_course_promotion_card_pass_0", R.layout.scholarship_course_promotion_card_pass);
      sKeys.put("layout/scholarship_course_promotion_card_select_0", R.layout.scholarship_course_promotion_card_select);
      sKeys.put("layout/scholarship_course_promotion_text_kind_0", R.layout.scholarship_course_promotion_text_kind);
      sKeys.put("layout/scholarship_course_promotion_text_notwon_0", R.layout.scholarship_course_promotion_text_notwon);
      sKeys.put("layout/scholarship_course_promotion_text_pass_0", R.layout.scholarship_course_promotion_text_pass);
      sKeys.put("layout/scholarship_leaderboard_item_0", R.layout.scholarship_leaderboard_item);
      sKeys.put("layout/scholarship_leaderboard_rv_0", R.layout.scholarship_leaderboard_rv);
      sKeys.put("layout/scholarship_outlier_card_item_0", R.layout.scholarship_outlier_card_item);
      sKeys.put("layout/section_card_child_item_0", R.layout.section_card_child_item);
      sKeys.put("layout/section_horizontal_rv_item_0", R.layout.section_horizontal_rv_item);
      sKeys.put("layout/select_exam_bottomsheet_0", R.layout.select_exam_bottomsheet);
      sKeys.put("layout/selected_exam_category_item_0", R.layout.selected_exam_category_item);
      sKeys.put("layout/share_attempted_live_quiz_test_layout_0", R.layout.share_attempted_live_quiz_test_layout);
      sKeys.put("layout/test_promotion_result_0", R.layout.test_promotion_result);
      // Keeps the double zero of "state0_0", matching the literal in the
      // LAYOUT_TESTSERIESAPPBARSTATE0 case.
      sKeys.put("layout/test_series_appbar_state0_0", R.layout.test_series_appbar_state0);
      sKeys.put("layout/test_series_full_test_pitch_dialog_fragment_0", R.layout.test_series_full_test_pitch_dialog_fragment);
      sKeys.put("layout/test_series_item_section_title_0", R.layout.test_series_item_section_title);
      sKeys.put("layout/test_series_section_fragment_0", R.layout.test_series_section_fragment);
      sKeys.put("layout/test_series_section_item_group_0", R.layout.test_series_section_item_group);
      sKeys.put("layout/test_series_section_item_subsection_0", R.layout.test_series_section_item_subsection);
      sKeys.put("layout/test_series_section_item_subsections_0", R.layout.test_series_section_item_subsections);
      sKeys.put("layout/test_series_section_item_test_0", R.layout.test_series_section_item_test);
      sKeys.put("layout/test_series_state_categories_layout_0", R.layout.test_series_state_categories_layout);
      sKeys.put("layout/test_series_state_exam_grid_card_0", R.layout.test_series_state_exam_grid_card);
      sKeys.put("layout/test_series_summary_view_0", R.layout.test_series_summary_view);
      sKeys.put("layout/test_series_target_type_category_view_0", R.layout.test_series_target_type_category_view);
      sKeys.put("layout/unselected_exam_category_item_0", R.layout.unselected_exam_category_item);
      sKeys.put("layout/upgrade_to_pass_pro_supersection_viewholder_item_0", R.layout.upgrade_to_pass_pro_supersection_viewholder_item);
      // The last entry. getLayoutId never reads layoutIds, so this table alone decides which tags
      // it recognises, and a layout registered only in layoutIds still gives 0 here.
      sKeys.put("layout/include_toolbar_right_icon_0", R.layout.include_toolbar_right_icon);
    }
  }
}
