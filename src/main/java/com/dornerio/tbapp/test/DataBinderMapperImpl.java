/*
 * Resolves Android data-binding requests for this module's 139 layouts. A layout resource id is
 * first turned into a private ordinal through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then
 * switches on that ordinal, checks the root view's tag and builds the single binding class paired
 * with that layout. getLayoutId works the other way, turning a root tag such as
 * "layout/fragment_pause_test_0" back into its R.layout id through the LayoutTagHolder map, which
 * is built on first use. Unknown layouts give null or 0 rather than an error. For each layout, the
 * constant, the lookup entry, the switch case and the tag-map entry must agree, or that layout
 * cannot be resolved or throws when it is bound.
 */
package com.dornerio.tbapp.test;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import databinding.InstructionsBindingImpl;
import databinding.TestQuestionsBindingImpl;
import databinding.TestInstructionsBindingImpl;
import app.test.databinding.FeedbackRatingBinding;
import app.test.databinding.SubjectItemBinding;
import app.test.databinding.QuestionOptionsBinding;
import app.test.databinding.TimeTitleBinding;
import app.test.databinding.CutoffScoreBinding;
import app.test.databinding.OptionalSectionBinding;
import app.test.databinding.SearchResultBinding;
import databinding.QuestionContainerBindingImpl;
import databinding.TestQuestionsBindingImpl2;
import databinding.TestAttemptBindingImpl;
import databinding.LeaderboardBindingImpl;
import app.test.databinding.OptionRadioItemBinding;
import app.test.databinding.QuestionImageItemBinding;
import app.test.databinding.TitleDetailsItemBinding;
import app.test.databinding.QuestionListItemBinding;
import app.test.databinding.ScoreCardBinding2;
import app.test.databinding.DescriptionBinding;
import app.test.databinding.PaperCtaBinding;
import databinding.ToolbarBindingImpl;
import databinding.SubmissionBindingImpl;
import databinding.InstructionBindingImpl;
import databinding.AsmNavBindingImpl;
import app.test.databinding.SingleCompOptionsBinding;
import app.test.databinding.QuestionImageBinding2;
import app.test.databinding.SectionTooltipBinding;
import app.test.databinding.OptionalSectionBinding2;
import app.test.databinding.YourAnswersBinding;
import app.test.databinding.PreviewImageBinding;
import app.test.databinding.QuestionPaperBinding;
import databinding.TestAttemptBindingImpl2;
import databinding.SubmitDialogBindingImpl;
import databinding.FilterBindingImpl;
import databinding.SectionsSummaryBindingImpl;
import app.test.databinding.TitleSubtitleBinding;
import app.test.databinding.ShimmerQuestionBinding;
import app.test.databinding.MelvaVoBinding;
import app.test.databinding.CutoffBinding;
import app.test.databinding.QuestionNumberBinding;
import app.test.databinding.UpgradeCardBinding;
import app.test.databinding.SearchTermBinding;
import databinding.QuestionHeaderBindingImpl;
import app.test.databinding.WebViewBindingImpl;
import app.test.databinding.TestAnalysisNavigationBindingImpl;
import app.test.databinding.SectionFilterBindingImpl;
import app.test.databinding.TestSubmitDialogBindingImpl;
import app.test.databinding.FilterCheckboxBindingImpl;
import app.test.databinding.OptionsWebViewBindingImpl;
import app.test.databinding.MelvaVoBindingImpl;
import app.test.databinding.PersonalitySkillsBindingImpl;
import app.test.databinding.QuestionItemBindingImpl;
import app.test.databinding.EditorNoteBinding;
import app.test.databinding.PypUploadBinding;
import app.test.databinding.FilterBarBindingImpl;
import app.test.databinding.ItemsListBindingImpl;
import app.test.databinding.PdfAttemptsBindingImpl;
import app.test.databinding.TitleValueBindingImpl;
import app.test.databinding.TestSummaryBindingImpl;
import app.test.databinding.CriteriaBindingImpl;
import app.test.databinding.SkillProgressBindingImpl;
import app.test.databinding.OptionLayoutBinding;
import app.test.databinding.AnalysisRankMarksBinding;
import app.test.databinding.TypeTextBinding;
import databinding.ChooseLanguageBindingImpl;
import databinding.InstructionsBindingImpl2;
import databinding.SubmitBottomSheetBindingImpl;
import databinding.SubmissionBindingImpl2;
import app.test.databinding.SectionBinding;
import app.test.databinding.PitchSelectorBinding;
import app.test.databinding.ScoreSummaryBindingImpl;
import app.test.databinding.StrengthChipsBindingImpl;
import app.test.databinding.OptionItemBindingImpl;
import app.test.databinding.VideoSolutionItemBindingImpl;
import app.test.databinding.HeaderDialogBindingImpl;
import databinding.UpdateBindingImpl;
import app.test.databinding.FragmentChooseTestOptionalSectionBindingImpl;
import app.test.databinding.ActivityTestAnalysisBindingImpl;
import app.test.databinding.TestQuizFragmentBinding;
import app.test.databinding.LanguageInfoItemBinding;
import app.test.databinding.QuestionLabelBinding;
import app.test.databinding.SectionAnalysisBinding;
import app.test.databinding.ChapterAccuracyBinding;
import app.test.databinding.QuestionDetailBinding;
import app.test.databinding.FeedbackRatingBinding2;
import app.test.databinding.QuestionCardBinding;
import databinding.SpeedComparisonBindingImpl;
import app.test.databinding.TestPauseConfirmationBindingImpl;
import app.test.databinding.TestAnalysisBindingImpl;
import app.test.databinding.UpdateWarningBindingImpl;
import app.test.databinding.SubsectionItemBindingImpl;
import app.test.databinding.TestSectionItemBindingImpl;
import app.test.databinding.SectionBreakBindingImpl;
import app.test.databinding.QuestionNumberBindingImpl;
import app.test.databinding.ShimmerPlaceholderBindingImpl;
import app.test.databinding.ItemTestInstructionBinding;
import app.test.databinding.ErrorDialogBinding;
import databinding.FilterBottomSheetBindingImpl;
import databinding.OvertimeToggleBindingImpl;
import databinding.ChangeLanguageBindingImpl;
import databinding.SubmitTestBindingImpl;
import databinding.ImagePreviewBindingImpl;
import app.test.databinding.QuestionNumberBinding3;
import app.test.databinding.SectionItemBinding;
import app.test.databinding.CourseCardBinding;
import app.test.databinding.QuestionListBinding2;
import app.test.databinding.TestInstructionsBinding2;
import app.test.databinding.AttemptLimitBinding;
import app.test.databinding.CategoryBindingImpl;
import app.test.databinding.ZenraLinBindingImpl;
import app.test.databinding.TestQuestionBindingImpl;
import app.test.databinding.TestHeaderBindingImpl;
import app.test.databinding.DownloadBindingImpl;
import app.test.databinding.QuestionNavigationBinding;
import app.test.databinding.ParentCardBinding;
import app.test.databinding.GraphDateBinding;
import app.test.databinding.ShimmerLoadingBinding;
import app.test.databinding.CategoryNextBinding;
import databinding.PypLoadingBindingImpl;
import databinding.NavSubmitBindingImpl;
import app.test.databinding.ReattemptBinding;
import app.test.databinding.SectionStatusBinding;
import app.test.databinding.NoInternetBinding;
import app.test.databinding.ShimmerLayoutBinding;
import app.test.databinding.DividerIncludeBinding;
import app.test.databinding.TextViewLayoutBinding;
import app.test.databinding.NoTermLayoutBinding;
import databinding.TestPauseDialogBindingImpl;
import databinding.QuestionWebBindingImpl;
import databinding.TestQuizBindingImpl;
import app.test.databinding.ConfirmDialogBinding;
import app.test.databinding.SectionProgressBinding2;
import app.test.databinding.RadioOptionBinding;
import app.test.databinding.SectionDetailsBinding;
import app.test.databinding.TestAnalysisCompareBinding;
import app.test.databinding.QuestionResponseBinding;
import app.test.databinding.ExamCardBinding;
import databinding.TestQuestionsBindingImpl3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data-binding library's DataBinderMapper, and all its state is static and filled
 * during class initialisation, so instances have no fields of their own and every instance answers
 * the same way. Two static tables describe the same 139 layouts from opposite sides: the
 * SparseIntArray is keyed by resource id, and the nested holder's HashMap is keyed by root tag
 * string.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Ordinals start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder treats 0 as "not one of this module's layouts", so a layout given ordinal 0
   * could not be told apart from an unknown one and would silently get null.
   */
  private static final int LAYOUT_ACTIVITYASMTESTQUESTIONLAYOUT = 1;

  /**
   * These ordinals are private and only travel from INTERNAL_LAYOUT_ID_LOOKUP into the switch in
   * getDataBinder, so they never need to match the values of R.layout, which the Android resource
   * build generates on its own.
   */
  private static final int LAYOUT_ACTIVITYPREVIOUSYEARPAPER = 2;

  /**
   * The numbering follows the alphabetical order of the layout file names. For example,
   * activity_test_attempt_layout is 3 because it sorts after activity_asm_test_question_layout (1)
   * and activity_previous_year_paper (2).
   */
  private static final int LAYOUT_ACTIVITYTESTATTEMPTLAYOUT = 3;

  private static final int LAYOUT_ASMTESTQUESTIONHEADER = 4;

  private static final int LAYOUT_ASMTESTSINGLEPAGECOMPQUESTION = 5;

  /**
   * Each ordinal must be unique. Switch labels in Java must be distinct, so two constants with the
   * same value would stop the case labels in getDataBinder from compiling, rather than failing
   * quietly at run time.
   */
  private static final int LAYOUT_CHOOSELANGUAGEBOTTOMSHEET = 6;

  private static final int LAYOUT_DIALOGINAPPUPDATEFORTEST = 7;

  private static final int LAYOUT_DIALOGTIMEMOREDETAILS = 8;

  private static final int LAYOUT_FILTERBOTTOMNAV = 9;

  /**
   * The values fill the range 1 to 139 with no gaps. Inserting a new layout in alphabetical order
   * would renumber every constant after it, but only the constants themselves change, because the
   * lookup puts and the case labels refer to them by name.
   */
  private static final int LAYOUT_FILTERONLYOVERTIME = 10;

  private static final int LAYOUT_FRAGMENTANALYSISCUTOFF = 11;

  private static final int LAYOUT_FRAGMENTASMRESUMETESTCONFIRMATIONDIALOG = 12;

  private static final int LAYOUT_FRAGMENTASMTESTFIXEDPAGECOMPQUESTIONSLAYOUT = 13;

  private static final int LAYOUT_FRAGMENTASMTESTINSTRUCTIONS = 14;

  private static final int LAYOUT_FRAGMENTASMTESTSINGLEPAGECOMPQUESTIONSLAYOUT = 15;

  private static final int LAYOUT_FRAGMENTASMTESTSUBMISSIONANIMATIONDIALOG = 16;

  private static final int LAYOUT_FRAGMENTASMTESTSUBMITDIALOG = 17;

  /**
   * fragment_asmtest_question_viewpager_layout sorts after fragment_asm_test_submit_dialog (17)
   * because, comparing "asm_" with "asmt", the underscore has a lower character code than 't'.
   * That is why this one name without an underscore sits at the end of the asm group.
   */
  private static final int LAYOUT_FRAGMENTASMTESTQUESTIONVIEWPAGERLAYOUT = 18;

  private static final int LAYOUT_FRAGMENTINDIVIDUALYEARWISEPYP = 19;

  private static final int LAYOUT_FRAGMENTINSTRUCTIONSDIALOGFRAGMENT = 20;

  private static final int LAYOUT_FRAGMENTOPTIONALTESTSECTION = 21;

  private static final int LAYOUT_FRAGMENTPAUSETEST = 22;

  private static final int LAYOUT_FRAGMENTPREFERREDLANGDIALOG = 23;

  private static final int LAYOUT_FRAGMENTPREVIOUSYEARPAPERSEARCH = 24;

  private static final int LAYOUT_FRAGMENTPYPSECTIONS = 25;

  /**
   * Ordinals 26 and 27 differ only by an 's' in the layout name (fragment_question_reattempt
   * versus fragment_questions_reattempt). They are separate layouts, bound to
   * QuestionWebBindingImpl and to app.test.databinding.TestQuestionsBinding respectively, so
   * mixing up the two constants sends a layout to the wrong tag check.
   */
  private static final int LAYOUT_FRAGMENTQUESTIONREATTEMPT = 26;

  private static final int LAYOUT_FRAGMENTQUESTIONSREATTEMPT = 27;

  private static final int LAYOUT_FRAGMENTQUIZOVERVIEW = 28;

  private static final int LAYOUT_FRAGMENTSECTIONINSTRUCTIONS = 29;

  private static final int LAYOUT_FRAGMENTSOLUTIONATTEMPTSTATUSFILTERS = 30;

  private static final int LAYOUT_FRAGMENTSOLUTIONFILTERS = 31;

  private static final int LAYOUT_FRAGMENTSOLUTIONNAVDRAWER = 32;

  private static final int LAYOUT_FRAGMENTSUBMITBOTTOMSHEETLAYOUT = 33;

  /**
   * fragment_test_analysis2 (34) sorts before fragment_test_analysis_solutions (35) because '2'
   * has a lower character code than '_'. The trailing digit is part of the layout name, not a
   * separate counter.
   */
  private static final int LAYOUT_FRAGMENTTESTANALYSIS2 = 34;

  private static final int LAYOUT_FRAGMENTTESTANALYSISSOLUTIONS = 35;

  private static final int LAYOUT_FRAGMENTTESTATTEMPTDETAILSCONFIRMATION = 36;

  private static final int LAYOUT_FRAGMENTTESTATTEMPTGENERICQUESTION = 37;

  private static final int LAYOUT_FRAGMENTTESTATTEMPTNAVIGATION = 38;

  private static final int LAYOUT_FRAGMENTTESTATTEMPTVP = 39;

  private static final int LAYOUT_FRAGMENTTESTINSTRUCTIONS = 40;

  private static final int LAYOUT_FRAGMENTTESTLEADERBOARD = 41;

  private static final int LAYOUT_FRAGMENTTESTQUESTIONNAVIGATION = 42;

  private static final int LAYOUT_FRAGMENTTESTSECTIONSSUMMARYDIALOG = 43;

  private static final int LAYOUT_FRAGMENTTESTSKIPLAYOUT = 44;

  private static final int LAYOUT_FRAGMENTTESTSOLUTION = 45;

  private static final int LAYOUT_FRAGMENTTESTSUBMISSIONANIMATIONDIALOG = 46;

  private static final int LAYOUT_FRAGMENTTESTTYPEQUIZVIEWPAGERLAYOUT = 47;

  private static final int LAYOUT_FRAGMENTUPDATEWEBVIEW = 48;

  private static final int LAYOUT_FRAGMENTZOOMTESTCONTENTDIALOGFRAGMENT = 49;

  /**
   * Constants 50 to 52 cover the include_ layouts. Each one still has its own tag check and
   * binding class in getDataBinder, so they need entries in both tables just like the full-screen
   * layouts.
   */
  private static final int LAYOUT_INCLUDEASMTESTTOOLBARLAYOUT = 50;

  private static final int LAYOUT_INCLUDEREATTEMPTBOTTOMNAV = 51;

  private static final int LAYOUT_INCLUDESUBMITTESTBUTTONLAYOUT = 52;

  private static final int LAYOUT_ITEMANALYSIS2RATINGITEM = 53;

  private static final int LAYOUT_ITEMASMSINGLECOMPOPTION = 54;

  private static final int LAYOUT_ITEMASMSINGLECOMPOPTIONSLINEARLAYOUT = 55;

  private static final int LAYOUT_ITEMASMTITLEVIEWHOLDER = 56;

  private static final int LAYOUT_ITEMATTEMPTFILTER = 57;

  /**
   * item_attempt_filter (57) comes before item_attempted_section_summary_layout (58) because the
   * underscore after "attempt" sorts before the letter 'e'.
   */
  private static final int LAYOUT_ITEMATTEMPTEDSECTIONSUMMARYLAYOUT = 58;

  private static final int LAYOUT_ITEMATTEMPTEDSECTIONSUMMARYRV = 59;

  private static final int LAYOUT_ITEMCHOOSELANGUAGE = 60;

  private static final int LAYOUT_ITEMCHOOSESECTIONITEM = 61;

  private static final int LAYOUT_ITEMCUSTOMTAB = 62;

  private static final int LAYOUT_ITEMDOWNLOADTESTANALYSIS = 63;

  private static final int LAYOUT_ITEMDRAWERCOLLAPSEDLAYOUT = 64;

  private static final int LAYOUT_ITEMDRAWEREXPANDEDLAYOUT = 65;

  private static final int LAYOUT_ITEMFILTERSUBJECT = 66;

  private static final int LAYOUT_ITEMFIXEDCOMPLAYOUT = 67;

  private static final int LAYOUT_ITEMFIXEDCOMPQUESTIONS = 68;

  private static final int LAYOUT_ITEMFIXEDCOMPSHIMMERLOADING = 69;

  private static final int LAYOUT_ITEMGENERICOPTIONS = 70;

  private static final int LAYOUT_ITEMINSTRUCTIONSTESTTITLEINFO = 71;

  private static final int LAYOUT_ITEMMYCOURSESSELECTPITCH = 72;

  private static final int LAYOUT_ITEMNAVDRAWERQUESTION = 73;

  private static final int LAYOUT_ITEMNAVDRAWERSECTION = 74;

  private static final int LAYOUT_ITEMNAVFRAGSECTIONDETAILS = 75;

  private static final int LAYOUT_ITEMNAVTABVIEW = 76;

  private static final int LAYOUT_ITEMNOINTERNET = 77;

  private static final int LAYOUT_ITEMOPTIONRADIOBTN = 78;

  private static final int LAYOUT_ITEMQUESTIONOPTIONFIXEDLAYOUT = 79;

  /**
   * item_section_summary_test_layout (80) comes before the item_sectional_summary group (81 to
   * 86), and item_sections_summary_title (87) comes after it. Right after "item_section" the next
   * characters are '_', 'a' and 's', and they sort in that order.
   */
  private static final int LAYOUT_ITEMSECTIONSUMMARYTESTLAYOUT = 80;

  private static final int LAYOUT_ITEMSECTIONALSUMMARYANALYSIS = 81;

  private static final int LAYOUT_ITEMSECTIONALSUMMARYCHIP = 82;

  private static final int LAYOUT_ITEMSECTIONALSUMMARYCRITERIA = 83;

  /**
   * The trailing 2 comes from the _2 in the layout name item_sectional_summary_criteria_2.
   * Underscores are dropped when forming these constant names, so a new layout whose name differs
   * from an existing one only by underscores would need a constant name chosen by hand to stay
   * unique.
   */
  private static final int LAYOUT_ITEMSECTIONALSUMMARYCRITERIA2 = 84;

  private static final int LAYOUT_ITEMSECTIONALSUMMARYPROGRESSBAR = 85;

  private static final int LAYOUT_ITEMSECTIONALSUMMARYSECTIONDETAILS = 86;

  private static final int LAYOUT_ITEMSECTIONSSUMMARYTITLE = 87;

  /**
   * Ordinals 88 and 89 come from the _1 and _2 endings of item_select_pitch_card_type_1 and _2.
   * They are two layouts with two different binding classes, CourseCardBinding and
   * ParentCardBinding.
   */
  private static final int LAYOUT_ITEMSELECTPITCHCARDTYPE1 = 88;

  private static final int LAYOUT_ITEMSELECTPITCHCARDTYPE2 = 89;

  private static final int LAYOUT_ITEMSINGLECOMPSHIMMERLOADING = 90;

  private static final int LAYOUT_ITEMSOLUTIONSECTION = 91;

  private static final int LAYOUT_ITEMSUBMITTESTLAYOUT = 92;

  private static final int LAYOUT_ITEMSUBSECTIONTITLERECYCLERVIEW = 93;

  private static final int LAYOUT_ITEMTABWITHTAQ = 94;

  /**
   * Entries 95 to 101 share the item_test_analysis2_ prefix and sort ahead of
   * item_test_analysis_bar_graph (102), for the same '2' before '_' reason that places 34 before
   * 35.
   */
  private static final int LAYOUT_ITEMTESTANALYSIS2HEADING = 95;

  private static final int LAYOUT_ITEMTESTANALYSIS2PERSONALITYTEST = 96;

  private static final int LAYOUT_ITEMTESTANALYSIS2PERSONALITYTESTSKILLITEM = 97;

  private static final int LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSES = 98;

  private static final int LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSESCHAPTERITEM = 99;

  private static final int LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSESQUESTIONITEM = 100;

  private static final int LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSESQUESTIONS = 101;

  private static final int LAYOUT_ITEMTESTANALYSISBARGRAPH = 102;

  private static final int LAYOUT_ITEMTESTANALYSISDIVIDERITEM = 103;

  private static final int LAYOUT_ITEMTESTANALYSISGRAPHPARENT = 104;

  private static final int LAYOUT_ITEMTESTANALYSISSINGLEATTEMPTQUICKSTATS = 105;

  /**
   * The 2 again belongs to the layout name item_test_analysis_single_attempt_quick_stats_2. That
   * layout is bound to CutoffScoreBinding, while ordinal 105 without the suffix is bound to
   * ScoreCardBinding2.
   */
  private static final int LAYOUT_ITEMTESTANALYSISSINGLEATTEMPTQUICKSTATS2 = 106;

  private static final int LAYOUT_ITEMTESTATTEMPTGRIDVIEW = 107;

  private static final int LAYOUT_ITEMTESTATTEMPTGRIDVIEWQUESITEM = 108;

  private static final int LAYOUT_ITEMTESTATTEMPTLISTVIEWQUESTIONDESCRIPTION = 109;

  private static final int LAYOUT_ITEMTESTATTEMPTOPTION = 110;

  private static final int LAYOUT_ITEMTESTATTEMPTOPTIONVIEW = 111;

  private static final int LAYOUT_ITEMTESTATTEMPTQUESTIONWEBVIEW = 112;

  private static final int LAYOUT_ITEMTESTATTEMPTSHIMMERLOADING = 113;

  private static final int LAYOUT_ITEMTESTINSTRUCTIONSINFO = 114;

  private static final int LAYOUT_ITEMTESTINSTRUCTIONSSHIMMERLOADING = 115;

  private static final int LAYOUT_ITEMTESTNAVDRAWERSUBSECTION = 116;

  private static final int LAYOUT_ITEMTESTOPTIONTYPENUMERICAL = 117;

  private static final int LAYOUT_ITEMTESTOPTIONALSECTIONS = 118;

  private static final int LAYOUT_ITEMUNATTEMPTEDSECTIONSSUMMARYLAYOUT = 119;

  private static final int LAYOUT_ITEMZOOMTESTCONTENT = 120;

  /**
   * layout_bg_upgrade_super keeps its "layout_" prefix in the constant, giving
   * LAYOUT_LAYOUTBGUPGRADESUPER. The doubled word is the "LAYOUT_" prefix used by every constant,
   * followed by the file name.
   */
  private static final int LAYOUT_LAYOUTBGUPGRADESUPER = 121;

  private static final int LAYOUT_LISTITEMANALYSISEDITORSNOTE = 122;

  private static final int LAYOUT_LISTITEMANALYSISRANKPREDICTOR = 123;

  private static final int LAYOUT_LISTITEMANALYSISTESTDISCUSSION = 124;

  private static final int LAYOUT_LISTITEMTESTANALYSISRATING = 125;

  private static final int LAYOUT_LISTITEMTESTINSTRUCTIONS = 126;

  private static final int LAYOUT_MAXATTEMPTABLEQUESTIONSEXCEEDEDDIALOG = 127;

  private static final int LAYOUT_NEXTACTIVITYBOTTOMLAYOUT = 128;

  private static final int LAYOUT_NOSEARCHTERMSLAYOUT = 129;

  private static final int LAYOUT_PYPSEARCHEXAMCARD = 130;

  private static final int LAYOUT_PYPSEARCHNORESULT = 131;

  private static final int LAYOUT_PYPSEARCHQUESPAPERCARD = 132;

  private static final int LAYOUT_PYPSEARCHRESULTCARD = 133;

  private static final int LAYOUT_PYPSEARCHTERMITEM = 134;

  private static final int LAYOUT_PYPUPLOADPYPCARD = 135;

  private static final int LAYOUT_QUESTIONTYPEFILTERITEM = 136;

  private static final int LAYOUT_SPEEDINDICATORBOTTOMLAYOUT = 137;

  private static final int LAYOUT_TESTQUESTIONSOLUTIONITEM = 138;

  /**
   * 139 is the last ordinal and equals the number of layouts handled here. It matches the capacity
   * given to INTERNAL_LAYOUT_ID_LOOKUP below and to LayoutTagHolder.tagToLayoutId.
   */
  private static final int LAYOUT_WEBVIEWNOTINSTALLEDDIALOGFRAGMENT = 139;

  /**
   * Maps each of this module's R.layout ids to its ordinal. The argument 139 is only an initial
   * capacity, sized to the 139 puts below so the backing arrays need not grow during the static
   * block. A key that was never put reads back as 0, which getDataBinder uses as its not-found
   * signal.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(139);

  static {
    // Filled once during class initialisation, so the table is complete before any getDataBinder
    // call can read it. Each R.layout id must appear once: a second put with the same key would
    // replace the first ordinal and silently send that layout to the other case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_asm_test_question_layout, LAYOUT_ACTIVITYASMTESTQUESTIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_previous_year_paper, LAYOUT_ACTIVITYPREVIOUSYEARPAPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test_attempt_layout, LAYOUT_ACTIVITYTESTATTEMPTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asm_test_question_header, LAYOUT_ASMTESTQUESTIONHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.asm_test_single_page_comp_question, LAYOUT_ASMTESTSINGLEPAGECOMPQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_language_bottomsheet, LAYOUT_CHOOSELANGUAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_inapp_update_for_test, LAYOUT_DIALOGINAPPUPDATEFORTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_time_more_details, LAYOUT_DIALOGTIMEMOREDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_bottom_nav, LAYOUT_FILTERBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_only_overtime, LAYOUT_FILTERONLYOVERTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_analysis_cutoff, LAYOUT_FRAGMENTANALYSISCUTOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asm_resume_test_confirmation_dialog, LAYOUT_FRAGMENTASMRESUMETESTCONFIRMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asm_test_fixed_page_comp_questions_layout, LAYOUT_FRAGMENTASMTESTFIXEDPAGECOMPQUESTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asm_test_instructions, LAYOUT_FRAGMENTASMTESTINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asm_test_single_page_comp_questions_layout, LAYOUT_FRAGMENTASMTESTSINGLEPAGECOMPQUESTIONSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asm_test_submission_animation_dialog, LAYOUT_FRAGMENTASMTESTSUBMISSIONANIMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asm_test_submit_dialog, LAYOUT_FRAGMENTASMTESTSUBMITDIALOG);
    // The key is R.layout.fragment_asmtest_question_viewpager_layout, with no underscore between
    // asm and test, unlike the fragment_asm_test_ keys around it. R.layout only has fields for
    // layouts that exist, so a misspelt key fails at compile time rather than at run time.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_asmtest_question_viewpager_layout, LAYOUT_FRAGMENTASMTESTQUESTIONVIEWPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_individual_yearwise_pyp, LAYOUT_FRAGMENTINDIVIDUALYEARWISEPYP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_instructions_dialog_fragment, LAYOUT_FRAGMENTINSTRUCTIONSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_optional_test_section, LAYOUT_FRAGMENTOPTIONALTESTSECTION);
    // Worked trace: getDataBinder(component, view, R.layout.fragment_pause_test) reads 22 from
    // this entry and lands in case LAYOUT_FRAGMENTPAUSETEST, which expects the tag
    // "layout/fragment_pause_test_0".
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pause_test, LAYOUT_FRAGMENTPAUSETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preferred_lang_dialog, LAYOUT_FRAGMENTPREFERREDLANGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_previous_year_paper_search, LAYOUT_FRAGMENTPREVIOUSYEARPAPERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pyp_sections, LAYOUT_FRAGMENTPYPSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_question_reattempt, LAYOUT_FRAGMENTQUESTIONREATTEMPT);
    // The ordinal on the right must be the constant whose name matches this layout. Pairing
    // fragment_questions_reattempt with LAYOUT_FRAGMENTQUESTIONREATTEMPT instead would send it to
    // case 26, which expects "layout/fragment_question_reattempt_0" and would throw
    // IllegalArgumentException for every correctly tagged view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_questions_reattempt, LAYOUT_FRAGMENTQUESTIONSREATTEMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_quiz_overview, LAYOUT_FRAGMENTQUIZOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_section_instructions, LAYOUT_FRAGMENTSECTIONINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_solution_attempt_status_filters, LAYOUT_FRAGMENTSOLUTIONATTEMPTSTATUSFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_solution_filters, LAYOUT_FRAGMENTSOLUTIONFILTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_solution_nav_drawer, LAYOUT_FRAGMENTSOLUTIONNAVDRAWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_submit_bottomsheet_layout, LAYOUT_FRAGMENTSUBMITBOTTOMSHEETLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_analysis2, LAYOUT_FRAGMENTTESTANALYSIS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_analysis_solutions, LAYOUT_FRAGMENTTESTANALYSISSOLUTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_attempt_details_confirmation, LAYOUT_FRAGMENTTESTATTEMPTDETAILSCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_attempt_generic_question, LAYOUT_FRAGMENTTESTATTEMPTGENERICQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_attempt_navigation, LAYOUT_FRAGMENTTESTATTEMPTNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_attempt_vp, LAYOUT_FRAGMENTTESTATTEMPTVP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_instructions, LAYOUT_FRAGMENTTESTINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_leaderboard, LAYOUT_FRAGMENTTESTLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_question_navigation, LAYOUT_FRAGMENTTESTQUESTIONNAVIGATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_sections_summary_dialog, LAYOUT_FRAGMENTTESTSECTIONSSUMMARYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_skip_layout, LAYOUT_FRAGMENTTESTSKIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_solution, LAYOUT_FRAGMENTTESTSOLUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_submission_animation_dialog, LAYOUT_FRAGMENTTESTSUBMISSIONANIMATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_test_type_quiz_view_pager_layout, LAYOUT_FRAGMENTTESTTYPEQUIZVIEWPAGERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_webview, LAYOUT_FRAGMENTUPDATEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_zoom_test_content_dialog_fragment, LAYOUT_FRAGMENTZOOMTESTCONTENTDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_asm_test_toolbar_layout, LAYOUT_INCLUDEASMTESTTOOLBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_reattempt_bottom_nav, LAYOUT_INCLUDEREATTEMPTBOTTOMNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_submit_test_button_layout, LAYOUT_INCLUDESUBMITTESTBUTTONLAYOUT);
    // SparseIntArray keeps its keys sorted and finds them by binary search. The large, scattered
    // values of R.layout ids therefore cost no more than small ones, and no array indexed directly
    // by resource id is needed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_analysis2_rating_item, LAYOUT_ITEMANALYSIS2RATINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_asm_single_comp_option, LAYOUT_ITEMASMSINGLECOMPOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_asm_single_comp_options_linear_layout, LAYOUT_ITEMASMSINGLECOMPOPTIONSLINEARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_asm_title_view_holder, LAYOUT_ITEMASMTITLEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attempt_filter, LAYOUT_ITEMATTEMPTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attempted_section_summary_layout, LAYOUT_ITEMATTEMPTEDSECTIONSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attempted_section_summary_rv, LAYOUT_ITEMATTEMPTEDSECTIONSUMMARYRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_language, LAYOUT_ITEMCHOOSELANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_section_item, LAYOUT_ITEMCHOOSESECTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_custom_tab, LAYOUT_ITEMCUSTOMTAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_download_test_analysis, LAYOUT_ITEMDOWNLOADTESTANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_collapsed_layout, LAYOUT_ITEMDRAWERCOLLAPSEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawer_expanded_layout, LAYOUT_ITEMDRAWEREXPANDEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_subject, LAYOUT_ITEMFILTERSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fixed_comp_layout, LAYOUT_ITEMFIXEDCOMPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fixed_comp_questions, LAYOUT_ITEMFIXEDCOMPQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_fixed_comp_shimmer_loading, LAYOUT_ITEMFIXEDCOMPSHIMMERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generic_options, LAYOUT_ITEMGENERICOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_instructions_test_title_info, LAYOUT_ITEMINSTRUCTIONSTESTTITLEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_courses_select_pitch, LAYOUT_ITEMMYCOURSESSELECTPITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_drawer_question, LAYOUT_ITEMNAVDRAWERQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_drawer_section, LAYOUT_ITEMNAVDRAWERSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_frag_section_details, LAYOUT_ITEMNAVFRAGSECTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_nav_tab_view, LAYOUT_ITEMNAVTABVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_internet, LAYOUT_ITEMNOINTERNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_option_radio_btn, LAYOUT_ITEMOPTIONRADIOBTN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_option_fixed_layout, LAYOUT_ITEMQUESTIONOPTIONFIXEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section_summary_test_layout, LAYOUT_ITEMSECTIONSUMMARYTESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sectional_summary_analysis, LAYOUT_ITEMSECTIONALSUMMARYANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sectional_summary_chip, LAYOUT_ITEMSECTIONALSUMMARYCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sectional_summary_criteria, LAYOUT_ITEMSECTIONALSUMMARYCRITERIA);
    // Key and ordinal both carry the _2 of item_sectional_summary_criteria_2. This entry leads to
    // MelvaVoBindingImpl, while the plain criteria layout on the line above leads to
    // CriteriaBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sectional_summary_criteria_2, LAYOUT_ITEMSECTIONALSUMMARYCRITERIA2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sectional_summary_progressbar, LAYOUT_ITEMSECTIONALSUMMARYPROGRESSBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sectional_summary_section_details, LAYOUT_ITEMSECTIONALSUMMARYSECTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sections_summary_title, LAYOUT_ITEMSECTIONSSUMMARYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_pitch_card_type_1, LAYOUT_ITEMSELECTPITCHCARDTYPE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_pitch_card_type_2, LAYOUT_ITEMSELECTPITCHCARDTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_comp_shimmer_loading, LAYOUT_ITEMSINGLECOMPSHIMMERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_solution_section, LAYOUT_ITEMSOLUTIONSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_submit_test_layout, LAYOUT_ITEMSUBMITTESTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_subsection_title_recycler_view, LAYOUT_ITEMSUBSECTIONTITLERECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tab_with_taq, LAYOUT_ITEMTABWITHTAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis2_heading, LAYOUT_ITEMTESTANALYSIS2HEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis2_personality_test, LAYOUT_ITEMTESTANALYSIS2PERSONALITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis2_personality_test_skill_item, LAYOUT_ITEMTESTANALYSIS2PERSONALITYTESTSKILLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis2_strengths_weaknesses, LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis2_strengths_weaknesses_chapter_item, LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSESCHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis2_strengths_weaknesses_question_item, LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSESQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis2_strengths_weaknesses_questions, LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSESQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis_bar_graph, LAYOUT_ITEMTESTANALYSISBARGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis_divider_item, LAYOUT_ITEMTESTANALYSISDIVIDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis_graph_parent, LAYOUT_ITEMTESTANALYSISGRAPHPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis_single_attempt_quick_stats, LAYOUT_ITEMTESTANALYSISSINGLEATTEMPTQUICKSTATS);
    // The quick_stats layout and its _2 variant are separate keys with separate ordinals (105 and
    // 106), so each can be bound to its own class.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_analysis_single_attempt_quick_stats_2, LAYOUT_ITEMTESTANALYSISSINGLEATTEMPTQUICKSTATS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_attempt_grid_view, LAYOUT_ITEMTESTATTEMPTGRIDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_attempt_grid_view_ques_item, LAYOUT_ITEMTESTATTEMPTGRIDVIEWQUESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_attempt_list_view_question_description, LAYOUT_ITEMTESTATTEMPTLISTVIEWQUESTIONDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_attempt_option, LAYOUT_ITEMTESTATTEMPTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_attempt_option_view, LAYOUT_ITEMTESTATTEMPTOPTIONVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_attempt_question_webview, LAYOUT_ITEMTESTATTEMPTQUESTIONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_attempt_shimmer_loading, LAYOUT_ITEMTESTATTEMPTSHIMMERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_instructions_info, LAYOUT_ITEMTESTINSTRUCTIONSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_instructions_shimmer_loading, LAYOUT_ITEMTESTINSTRUCTIONSSHIMMERLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_nav_drawer_sub_section, LAYOUT_ITEMTESTNAVDRAWERSUBSECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_option_type_numerical, LAYOUT_ITEMTESTOPTIONTYPENUMERICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_test_optional_sections, LAYOUT_ITEMTESTOPTIONALSECTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_unattempted_sections_summary_layout, LAYOUT_ITEMUNATTEMPTEDSECTIONSSUMMARYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_zoom_test_content, LAYOUT_ITEMZOOMTESTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bg_upgrade_super, LAYOUT_LAYOUTBGUPGRADESUPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_analysis_editors_note, LAYOUT_LISTITEMANALYSISEDITORSNOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_analysis_rank_predictor, LAYOUT_LISTITEMANALYSISRANKPREDICTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_analysis_test_discussion, LAYOUT_LISTITEMANALYSISTESTDISCUSSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_test_analysis_rating, LAYOUT_LISTITEMTESTANALYSISRATING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_test_instructions, LAYOUT_LISTITEMTESTINSTRUCTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.max_attemptable_questions_exceeded_dialog, LAYOUT_MAXATTEMPTABLEQUESTIONSEXCEEDEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.next_activity_bottom_layout, LAYOUT_NEXTACTIVITYBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_search_terms_layout, LAYOUT_NOSEARCHTERMSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pyp_search_exam_card, LAYOUT_PYPSEARCHEXAMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pyp_search_no_result, LAYOUT_PYPSEARCHNORESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pyp_search_ques_paper_card, LAYOUT_PYPSEARCHQUESPAPERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pyp_search_result_card, LAYOUT_PYPSEARCHRESULTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pyp_search_term_item, LAYOUT_PYPSEARCHTERMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pyp_upload_pyp_card, LAYOUT_PYPUPLOADPYPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.question_type_filter_item, LAYOUT_QUESTIONTYPEFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.speed_indicator_bottom_layout, LAYOUT_SPEEDINDICATORBOTTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.test_question_solution_item, LAYOUT_TESTQUESTIONSOLUTIONITEM);
    // This is the last entry, after which the table holds exactly 139 pairs. That matches the 139
    // case labels in getDataBinder and the 139 keys in LayoutTagHolder.tagToLayoutId, and a new
    // layout needs a line in all three places.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.webview_not_installed_dialog_fragment, LAYOUT_WEBVIEWNOTINSTALLEDDIALOGFRAGMENT);
  }

  /**
   * Builds the binding for a single root view. It turns layoutId into an ordinal and returns null
   * at once when the ordinal is 0. Otherwise it reads the view's tag, rejects a null tag, and in
   * the matching case builds the binding only when the tag is exactly "layout/<name>_0". For
   * example, R.layout.fragment_pause_test gives ordinal 22, expects "layout/fragment_pause_test_0"
   * and returns a new TestPauseConfirmationBindingImpl. Each call builds a new instance, since
   * nothing is cached here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // For an id not registered above, SparseIntArray.get returns 0, so other modules' layouts skip
    // the block below and reach the final return null without the view being touched. A null view
    // is therefore tolerated for them, but would throw NullPointerException at getTag for a known
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and kept in a local, so the null check and the case's equals test see
      // the same object.
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException, not the IllegalArgumentException used for a wrong
      // tag, so a caller catching only IllegalArgumentException will not catch this one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case below either returns or throws, so no case falls through to the next. All 139
      // ordinals have a case, so a known layout never leaves the switch normally.
      switch(localizedLayoutId) {
        // The literal comes first in equals, so a tag that is not a String, for instance an
        // Integer, simply compares false. It then ends in the IllegalArgumentException below,
        // whose message includes the tag's toString through string concatenation.
        case  LAYOUT_ACTIVITYASMTESTQUESTIONLAYOUT: {
          if ("layout/activity_asm_test_question_layout_0".equals(tag)) {
            return new QuestionContainerBindingImpl(component, view);
          }
          // Only the _0 suffix is accepted. A root tagged, for example,
          // "layout/activity_asm_test_question_layout_1" still reaches this throw, because each
          // case knows exactly one tag and one binding class.
          throw new IllegalArgumentException("The tag for activity_asm_test_question_layout is invalid. Received: " + tag);
        }
        // activity_previous_year_paper is bound by ToolbarBindingImpl. The pairing is fixed by
        // this case, not by any naming rule, so renaming either the layout or the class means
        // updating this case, the lookup entry and the tag map together.
        case  LAYOUT_ACTIVITYPREVIOUSYEARPAPER: {
          if ("layout/activity_previous_year_paper_0".equals(tag)) {
            return new ToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_previous_year_paper is invalid. Received: " + tag);
        }
        // activity_test_attempt_layout uses TestAttemptBindingImpl2, while fragment_quiz_overview
        // (case 28) uses TestAttemptBindingImpl. Both are distinct classes from the databinding
        // package and cannot stand in for each other.
        case  LAYOUT_ACTIVITYTESTATTEMPTLAYOUT: {
          if ("layout/activity_test_attempt_layout_0".equals(tag)) {
            return new TestAttemptBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_test_attempt_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ASMTESTQUESTIONHEADER: {
          if ("layout/asm_test_question_header_0".equals(tag)) {
            return new QuestionHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asm_test_question_header is invalid. Received: " + tag);
        }
        // WebViewBindingImpl comes from the app.test.databinding import, while most of the
        // ...BindingImpl names in nearby cases come from the databinding package. The import list
        // decides which class each simple name means.
        case  LAYOUT_ASMTESTSINGLEPAGECOMPQUESTION: {
          if ("layout/asm_test_single_page_comp_question_0".equals(tag)) {
            return new WebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for asm_test_single_page_comp_question is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSELANGUAGEBOTTOMSHEET: {
          if ("layout/choose_language_bottomsheet_0".equals(tag)) {
            return new ChooseLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_language_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINAPPUPDATEFORTEST: {
          if ("layout/dialog_inapp_update_for_test_0".equals(tag)) {
            return new UpdateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_inapp_update_for_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIMEMOREDETAILS: {
          if ("layout/dialog_time_more_details_0".equals(tag)) {
            return new SpeedComparisonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_time_more_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERBOTTOMNAV: {
          if ("layout/filter_bottom_nav_0".equals(tag)) {
            return new FilterBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_bottom_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERONLYOVERTIME: {
          if ("layout/filter_only_overtime_0".equals(tag)) {
            return new OvertimeToggleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_only_overtime is invalid. Received: " + tag);
        }
        // fragment_analysis_cutoff is bound by CategoryBindingImpl. CutoffBinding (case 95) and
        // CutoffScoreBinding (case 106) are separate classes for other layouts.
        case  LAYOUT_FRAGMENTANALYSISCUTOFF: {
          if ("layout/fragment_analysis_cutoff_0".equals(tag)) {
            return new CategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_analysis_cutoff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASMRESUMETESTCONFIRMATIONDIALOG: {
          if ("layout/fragment_asm_resume_test_confirmation_dialog_0".equals(tag)) {
            return new TestPauseDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asm_resume_test_confirmation_dialog is invalid. Received: " + tag);
        }
        // Three similarly named classes are each tied to one layout. This fixed-page layout (13)
        // gets TestQuestionsBindingImpl3 from the databinding package, the single-page layout (15)
        // gets app.test.databinding.TestQuestionsBinding2, and fragment_questions_reattempt (27)
        // gets app.test.databinding.TestQuestionsBinding.
        case  LAYOUT_FRAGMENTASMTESTFIXEDPAGECOMPQUESTIONSLAYOUT: {
          if ("layout/fragment_asm_test_fixed_page_comp_questions_layout_0".equals(tag)) {
            return new TestQuestionsBindingImpl3(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asm_test_fixed_page_comp_questions_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASMTESTINSTRUCTIONS: {
          if ("layout/fragment_asm_test_instructions_0".equals(tag)) {
            return new InstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asm_test_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASMTESTSINGLEPAGECOMPQUESTIONSLAYOUT: {
          if ("layout/fragment_asm_test_single_page_comp_questions_layout_0".equals(tag)) {
            // TestQuestionsBinding2 is written with its full package because it is not among the
            // imports. The imported TestQuestionsBindingImpl and TestQuestionsBindingImpl2 belong
            // to the databinding package and are different classes.
            return new app.test.databinding.TestQuestionsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asm_test_single_page_comp_questions_layout is invalid. Received: " + tag);
        }
        // This asm submission dialog (16) uses SubmissionBindingImpl, while
        // fragment_test_submission_animation_dialog (46) uses SubmissionBindingImpl2. The two
        // classes share a name stem but are bound to different layouts.
        case  LAYOUT_FRAGMENTASMTESTSUBMISSIONANIMATIONDIALOG: {
          if ("layout/fragment_asm_test_submission_animation_dialog_0".equals(tag)) {
            return new SubmissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asm_test_submission_animation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTASMTESTSUBMITDIALOG: {
          if ("layout/fragment_asm_test_submit_dialog_0".equals(tag)) {
            // SubmitDialogBinding is named with its full package because only
            // databinding.SubmitDialogBindingImpl is imported. That imported class is a different
            // type and is not what this case builds.
            return new app.test.databinding.SubmitDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asm_test_submit_dialog is invalid. Received: " + tag);
        }
        // fragment_asmtest_question_viewpager_layout gets TestAnalysisNavigationBindingImpl. When
        // renaming a binding class, search these cases for its constructor rather than guessing
        // the layout from the class name.
        case  LAYOUT_FRAGMENTASMTESTQUESTIONVIEWPAGERLAYOUT: {
          if ("layout/fragment_asmtest_question_viewpager_layout_0".equals(tag)) {
            return new TestAnalysisNavigationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_asmtest_question_viewpager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINDIVIDUALYEARWISEPYP: {
          if ("layout/fragment_individual_yearwise_pyp_0".equals(tag)) {
            return new FilterBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_individual_yearwise_pyp is invalid. Received: " + tag);
        }
        // Three instruction-related classes are kept apart here: InstructionsBindingImpl (case
        // 14), InstructionsBindingImpl2 (this case) and InstructionBindingImpl (case 29). All
        // three come from the databinding package.
        case  LAYOUT_FRAGMENTINSTRUCTIONSDIALOGFRAGMENT: {
          if ("layout/fragment_instructions_dialog_fragment_0".equals(tag)) {
            return new InstructionsBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_instructions_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOPTIONALTESTSECTION: {
          if ("layout/fragment_optional_test_section_0".equals(tag)) {
            return new FragmentChooseTestOptionalSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_optional_test_section is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAUSETEST: {
          if ("layout/fragment_pause_test_0".equals(tag)) {
            return new TestPauseConfirmationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pause_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREFERREDLANGDIALOG: {
          if ("layout/fragment_preferred_lang_dialog_0".equals(tag)) {
            return new ChangeLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_preferred_lang_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREVIOUSYEARPAPERSEARCH: {
          if ("layout/fragment_previous_year_paper_search_0".equals(tag)) {
            return new ZenraLinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_previous_year_paper_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPYPSECTIONS: {
          if ("layout/fragment_pyp_sections_0".equals(tag)) {
            return new PypLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pyp_sections is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTQUESTIONREATTEMPT: {
          if ("layout/fragment_question_reattempt_0".equals(tag)) {
            return new QuestionWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_question_reattempt is invalid. Received: " + tag);
        }
        // Written with its full package because TestQuestionsBinding is not imported. It is the
        // app.test.databinding class, not one of the TestQuestionsBindingImpl classes from the
        // databinding package.
        case  LAYOUT_FRAGMENTQUESTIONSREATTEMPT: {
          if ("layout/fragment_questions_reattempt_0".equals(tag)) {
            return new app.test.databinding.TestQuestionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_questions_reattempt is invalid. Received: " + tag);
        }
        // fragment_quiz_overview is bound by TestAttemptBindingImpl, the counterpart of
        // TestAttemptBindingImpl2 in case 3.
        case  LAYOUT_FRAGMENTQUIZOVERVIEW: {
          if ("layout/fragment_quiz_overview_0".equals(tag)) {
            return new TestAttemptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_quiz_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSECTIONINSTRUCTIONS: {
          if ("layout/fragment_section_instructions_0".equals(tag)) {
            return new InstructionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_section_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOLUTIONATTEMPTSTATUSFILTERS: {
          if ("layout/fragment_solution_attempt_status_filters_0".equals(tag)) {
            return new FilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_solution_attempt_status_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOLUTIONFILTERS: {
          if ("layout/fragment_solution_filters_0".equals(tag)) {
            return new SectionFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_solution_filters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSOLUTIONNAVDRAWER: {
          if ("layout/fragment_solution_nav_drawer_0".equals(tag)) {
            return new ItemsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_solution_nav_drawer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBMITBOTTOMSHEETLAYOUT: {
          if ("layout/fragment_submit_bottomsheet_layout_0".equals(tag)) {
            return new SubmitBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_submit_bottomsheet_layout is invalid. Received: " + tag);
        }
        // fragment_test_analysis2 is bound by ActivityTestAnalysisBindingImpl even though the
        // layout name starts with fragment_. Only the tag string decides whether the view passes
        // the check.
        case  LAYOUT_FRAGMENTTESTANALYSIS2: {
          if ("layout/fragment_test_analysis2_0".equals(tag)) {
            return new ActivityTestAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_analysis2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTANALYSISSOLUTIONS: {
          if ("layout/fragment_test_analysis_solutions_0".equals(tag)) {
            return new TestAnalysisBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_analysis_solutions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTATTEMPTDETAILSCONFIRMATION: {
          if ("layout/fragment_test_attempt_details_confirmation_0".equals(tag)) {
            return new SubmitTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_attempt_details_confirmation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTATTEMPTGENERICQUESTION: {
          if ("layout/fragment_test_attempt_generic_question_0".equals(tag)) {
            return new TestQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_attempt_generic_question is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTATTEMPTNAVIGATION: {
          if ("layout/fragment_test_attempt_navigation_0".equals(tag)) {
            return new NavSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_attempt_navigation is invalid. Received: " + tag);
        }
        // fragment_test_attempt_vp uses TestQuizBindingImpl from the databinding package, while
        // fragment_test_type_quiz_view_pager_layout (case 47) uses TestQuizFragmentBinding from
        // app.test.databinding.
        case  LAYOUT_FRAGMENTTESTATTEMPTVP: {
          if ("layout/fragment_test_attempt_vp_0".equals(tag)) {
            return new TestQuizBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_attempt_vp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTINSTRUCTIONS: {
          if ("layout/fragment_test_instructions_0".equals(tag)) {
            return new TestInstructionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTLEADERBOARD: {
          if ("layout/fragment_test_leaderboard_0".equals(tag)) {
            return new LeaderboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_leaderboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTQUESTIONNAVIGATION: {
          if ("layout/fragment_test_question_navigation_0".equals(tag)) {
            return new AsmNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_question_navigation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSECTIONSSUMMARYDIALOG: {
          if ("layout/fragment_test_sections_summary_dialog_0".equals(tag)) {
            return new SectionsSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_sections_summary_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSKIPLAYOUT: {
          if ("layout/fragment_test_skip_layout_0".equals(tag)) {
            return new TestSubmitDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_skip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTSOLUTION: {
          if ("layout/fragment_test_solution_0".equals(tag)) {
            return new PdfAttemptsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_solution is invalid. Received: " + tag);
        }
        // The counterpart of case 16: this non-asm submission dialog takes SubmissionBindingImpl2.
        case  LAYOUT_FRAGMENTTESTSUBMISSIONANIMATIONDIALOG: {
          if ("layout/fragment_test_submission_animation_dialog_0".equals(tag)) {
            return new SubmissionBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_submission_animation_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTESTTYPEQUIZVIEWPAGERLAYOUT: {
          if ("layout/fragment_test_type_quiz_view_pager_layout_0".equals(tag)) {
            return new TestQuizFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_type_quiz_view_pager_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEWEBVIEW: {
          if ("layout/fragment_update_webview_0".equals(tag)) {
            return new UpdateWarningBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTZOOMTESTCONTENTDIALOGFRAGMENT: {
          if ("layout/fragment_zoom_test_content_dialog_fragment_0".equals(tag)) {
            // ImagePreviewBinding is named with its full package because the imported
            // ImagePreviewBindingImpl is a different class from the databinding package. That
            // imported class is not what this case builds.
            return new app.test.databinding.ImagePreviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_zoom_test_content_dialog_fragment is invalid. Received: " + tag);
        }
        // The include_ layouts (cases 50 to 52) are resolved just like full layouts. Their roots
        // must carry their own "layout/include_..._0" tag to pass this check.
        case  LAYOUT_INCLUDEASMTESTTOOLBARLAYOUT: {
          if ("layout/include_asm_test_toolbar_layout_0".equals(tag)) {
            return new TestHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_asm_test_toolbar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEREATTEMPTBOTTOMNAV: {
          if ("layout/include_reattempt_bottom_nav_0".equals(tag)) {
            return new ReattemptBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_reattempt_bottom_nav is invalid. Received: " + tag);
        }
        // include_submit_test_button_layout is bound by ConfirmDialogBinding. The pairing exists
        // only in this case.
        case  LAYOUT_INCLUDESUBMITTESTBUTTONLAYOUT: {
          if ("layout/include_submit_test_button_layout_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_submit_test_button_layout is invalid. Received: " + tag);
        }
        // FeedbackRatingBinding serves item_analysis2_rating_item here, while
        // list_item_test_analysis_rating (case 125) uses FeedbackRatingBinding2. Both come from
        // app.test.databinding.
        case  LAYOUT_ITEMANALYSIS2RATINGITEM: {
          if ("layout/item_analysis2_rating_item_0".equals(tag)) {
            return new FeedbackRatingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_analysis2_rating_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASMSINGLECOMPOPTION: {
          if ("layout/item_asm_single_comp_option_0".equals(tag)) {
            return new OptionRadioItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asm_single_comp_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASMSINGLECOMPOPTIONSLINEARLAYOUT: {
          if ("layout/item_asm_single_comp_options_linear_layout_0".equals(tag)) {
            return new SingleCompOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asm_single_comp_options_linear_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMASMTITLEVIEWHOLDER: {
          if ("layout/item_asm_title_view_holder_0".equals(tag)) {
            return new TitleSubtitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_asm_title_view_holder is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTEMPTFILTER: {
          if ("layout/item_attempt_filter_0".equals(tag)) {
            return new FilterCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attempt_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTEMPTEDSECTIONSUMMARYLAYOUT: {
          if ("layout/item_attempted_section_summary_layout_0".equals(tag)) {
            return new TitleValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attempted_section_summary_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMATTEMPTEDSECTIONSUMMARYRV: {
          if ("layout/item_attempted_section_summary_rv_0".equals(tag)) {
            return new SectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_attempted_section_summary_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSELANGUAGE: {
          if ("layout/item_choose_language_0".equals(tag)) {
            return new LanguageInfoItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSESECTIONITEM: {
          if ("layout/item_choose_section_item_0".equals(tag)) {
            return new SubsectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_section_item is invalid. Received: " + tag);
        }
        // Three QuestionNumber classes are each tied to a different layout: QuestionNumberBinding3
        // for item_custom_tab here, QuestionNumberBindingImpl in case 100 and
        // QuestionNumberBinding in case 108.
        case  LAYOUT_ITEMCUSTOMTAB: {
          if ("layout/item_custom_tab_0".equals(tag)) {
            return new QuestionNumberBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_custom_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDOWNLOADTESTANALYSIS: {
          if ("layout/item_download_test_analysis_0".equals(tag)) {
            return new DownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_download_test_analysis is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDRAWERCOLLAPSEDLAYOUT: {
          if ("layout/item_drawer_collapsed_layout_0".equals(tag)) {
            return new SectionStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_collapsed_layout is invalid. Received: " + tag);
        }
        // The collapsed drawer layout (64) takes SectionStatusBinding and this expanded one takes
        // SectionProgressBinding2. They are two distinct classes for two distinct layouts.
        case  LAYOUT_ITEMDRAWEREXPANDEDLAYOUT: {
          if ("layout/item_drawer_expanded_layout_0".equals(tag)) {
            return new SectionProgressBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_drawer_expanded_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFILTERSUBJECT: {
          if ("layout/item_filter_subject_0".equals(tag)) {
            return new SubjectItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_filter_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIXEDCOMPLAYOUT: {
          if ("layout/item_fixed_comp_layout_0".equals(tag)) {
            return new QuestionImageItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fixed_comp_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIXEDCOMPQUESTIONS: {
          if ("layout/item_fixed_comp_questions_0".equals(tag)) {
            return new QuestionImageBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fixed_comp_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFIXEDCOMPSHIMMERLOADING: {
          if ("layout/item_fixed_comp_shimmer_loading_0".equals(tag)) {
            return new ShimmerQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_fixed_comp_shimmer_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERICOPTIONS: {
          if ("layout/item_generic_options_0".equals(tag)) {
            return new OptionsWebViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generic_options is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTRUCTIONSTESTTITLEINFO: {
          if ("layout/item_instructions_test_title_info_0".equals(tag)) {
            return new TestSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_instructions_test_title_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCOURSESSELECTPITCH: {
          if ("layout/item_my_courses_select_pitch_0".equals(tag)) {
            return new PitchSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_courses_select_pitch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVDRAWERQUESTION: {
          if ("layout/item_nav_drawer_question_0".equals(tag)) {
            return new QuestionLabelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_drawer_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVDRAWERSECTION: {
          if ("layout/item_nav_drawer_section_0".equals(tag)) {
            return new TestSectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_drawer_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVFRAGSECTIONDETAILS: {
          if ("layout/item_nav_frag_section_details_0".equals(tag)) {
            return new SectionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_frag_section_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNAVTABVIEW: {
          if ("layout/item_nav_tab_view_0".equals(tag)) {
            return new QuestionNavigationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nav_tab_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOINTERNET: {
          if ("layout/item_no_internet_0".equals(tag)) {
            return new NoInternetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_internet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOPTIONRADIOBTN: {
          if ("layout/item_option_radio_btn_0".equals(tag)) {
            return new RadioOptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_option_radio_btn is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUESTIONOPTIONFIXEDLAYOUT: {
          if ("layout/item_question_option_fixed_layout_0".equals(tag)) {
            return new QuestionOptionsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_question_option_fixed_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONSUMMARYTESTLAYOUT: {
          if ("layout/item_section_summary_test_layout_0".equals(tag)) {
            return new TitleDetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_section_summary_test_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONALSUMMARYANALYSIS: {
          if ("layout/item_sectional_summary_analysis_0".equals(tag)) {
            return new SectionTooltipBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sectional_summary_analysis is invalid. Received: " + tag);
        }
        // MelvaVoBinding serves the chip layout here, while MelvaVoBindingImpl serves
        // item_sectional_summary_criteria_2 in case 84. The names differ only by the Impl suffix,
        // but they are separate classes and must not be swapped.
        case  LAYOUT_ITEMSECTIONALSUMMARYCHIP: {
          if ("layout/item_sectional_summary_chip_0".equals(tag)) {
            return new MelvaVoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sectional_summary_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONALSUMMARYCRITERIA: {
          if ("layout/item_sectional_summary_criteria_0".equals(tag)) {
            return new CriteriaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sectional_summary_criteria is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONALSUMMARYCRITERIA2: {
          if ("layout/item_sectional_summary_criteria_2_0".equals(tag)) {
            return new MelvaVoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sectional_summary_criteria_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONALSUMMARYPROGRESSBAR: {
          if ("layout/item_sectional_summary_progressbar_0".equals(tag)) {
            return new ScoreSummaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sectional_summary_progressbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONALSUMMARYSECTIONDETAILS: {
          if ("layout/item_sectional_summary_section_details_0".equals(tag)) {
            return new SectionAnalysisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sectional_summary_section_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSECTIONSSUMMARYTITLE: {
          if ("layout/item_sections_summary_title_0".equals(tag)) {
            return new SectionBreakBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sections_summary_title is invalid. Received: " + tag);
        }
        // The two pitch card layouts use unrelated class names, CourseCardBinding here and
        // ParentCardBinding in the next case, even though the layout names differ only by _1 and
        // _2.
        case  LAYOUT_ITEMSELECTPITCHCARDTYPE1: {
          if ("layout/item_select_pitch_card_type_1_0".equals(tag)) {
            return new CourseCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_pitch_card_type_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTPITCHCARDTYPE2: {
          if ("layout/item_select_pitch_card_type_2_0".equals(tag)) {
            return new ParentCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_pitch_card_type_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECOMPSHIMMERLOADING: {
          if ("layout/item_single_comp_shimmer_loading_0".equals(tag)) {
            return new ShimmerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_comp_shimmer_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOLUTIONSECTION: {
          if ("layout/item_solution_section_0".equals(tag)) {
            return new SectionDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_solution_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBMITTESTLAYOUT: {
          if ("layout/item_submit_test_layout_0".equals(tag)) {
            return new TimeTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_submit_test_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBSECTIONTITLERECYCLERVIEW: {
          if ("layout/item_subsection_title_recycler_view_0".equals(tag)) {
            return new QuestionListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subsection_title_recycler_view is invalid. Received: " + tag);
        }
        // OptionalSectionBinding2 serves item_tab_with_taq, while item_test_optional_sections
        // (case 118) uses OptionalSectionBinding.
        case  LAYOUT_ITEMTABWITHTAQ: {
          if ("layout/item_tab_with_taq_0".equals(tag)) {
            return new OptionalSectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_with_taq is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTANALYSIS2HEADING: {
          if ("layout/item_test_analysis2_heading_0".equals(tag)) {
            return new CutoffBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis2_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTANALYSIS2PERSONALITYTEST: {
          if ("layout/item_test_analysis2_personality_test_0".equals(tag)) {
            return new PersonalitySkillsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis2_personality_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTANALYSIS2PERSONALITYTESTSKILLITEM: {
          if ("layout/item_test_analysis2_personality_test_skill_item_0".equals(tag)) {
            return new SkillProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis2_personality_test_skill_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSES: {
          if ("layout/item_test_analysis2_strengths_weaknesses_0".equals(tag)) {
            return new StrengthChipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis2_strengths_weaknesses is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSESCHAPTERITEM: {
          if ("layout/item_test_analysis2_strengths_weaknesses_chapter_item_0".equals(tag)) {
            return new ChapterAccuracyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis2_strengths_weaknesses_chapter_item is invalid. Received: " + tag);
        }
        // QuestionNumberBindingImpl is the Impl-suffixed member of the QuestionNumber classes.
        // Case 108 uses QuestionNumberBinding and case 62 uses QuestionNumberBinding3.
        case  LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSESQUESTIONITEM: {
          if ("layout/item_test_analysis2_strengths_weaknesses_question_item_0".equals(tag)) {
            return new QuestionNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis2_strengths_weaknesses_question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTANALYSIS2STRENGTHSWEAKNESSESQUESTIONS: {
          if ("layout/item_test_analysis2_strengths_weaknesses_questions_0".equals(tag)) {
            return new QuestionListBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis2_strengths_weaknesses_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTANALYSISBARGRAPH: {
          if ("layout/item_test_analysis_bar_graph_0".equals(tag)) {
            return new GraphDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis_bar_graph is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTANALYSISDIVIDERITEM: {
          if ("layout/item_test_analysis_divider_item_0".equals(tag)) {
            return new DividerIncludeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis_divider_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTANALYSISGRAPHPARENT: {
          if ("layout/item_test_analysis_graph_parent_0".equals(tag)) {
            return new TestAnalysisCompareBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis_graph_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTANALYSISSINGLEATTEMPTQUICKSTATS: {
          if ("layout/item_test_analysis_single_attempt_quick_stats_0".equals(tag)) {
            // ScoreCardBinding2 is used for the quick-stats layout without a suffix, and
            // CutoffScoreBinding for its _2 variant in the next case.
            return new ScoreCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis_single_attempt_quick_stats is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTANALYSISSINGLEATTEMPTQUICKSTATS2: {
          if ("layout/item_test_analysis_single_attempt_quick_stats_2_0".equals(tag)) {
            return new CutoffScoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_analysis_single_attempt_quick_stats_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTATTEMPTGRIDVIEW: {
          if ("layout/item_test_attempt_grid_view_0".equals(tag)) {
            return new YourAnswersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_attempt_grid_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTATTEMPTGRIDVIEWQUESITEM: {
          if ("layout/item_test_attempt_grid_view_ques_item_0".equals(tag)) {
            return new QuestionNumberBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_attempt_grid_view_ques_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTATTEMPTLISTVIEWQUESTIONDESCRIPTION: {
          if ("layout/item_test_attempt_list_view_question_description_0".equals(tag)) {
            return new QuestionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_attempt_list_view_question_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTATTEMPTOPTION: {
          if ("layout/item_test_attempt_option_0".equals(tag)) {
            return new OptionLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_attempt_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTATTEMPTOPTIONVIEW: {
          if ("layout/item_test_attempt_option_view_0".equals(tag)) {
            return new OptionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_attempt_option_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTATTEMPTQUESTIONWEBVIEW: {
          if ("layout/item_test_attempt_question_webview_0".equals(tag)) {
            return new QuestionDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_attempt_question_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTATTEMPTSHIMMERLOADING: {
          if ("layout/item_test_attempt_shimmer_loading_0".equals(tag)) {
            return new ShimmerPlaceholderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_attempt_shimmer_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTINSTRUCTIONSINFO: {
          if ("layout/item_test_instructions_info_0".equals(tag)) {
            return new TestInstructionsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_instructions_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTINSTRUCTIONSSHIMMERLOADING: {
          if ("layout/item_test_instructions_shimmer_loading_0".equals(tag)) {
            return new ShimmerLoadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_instructions_shimmer_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTNAVDRAWERSUBSECTION: {
          if ("layout/item_test_nav_drawer_sub_section_0".equals(tag)) {
            return new TextViewLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_nav_drawer_sub_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTOPTIONTYPENUMERICAL: {
          if ("layout/item_test_option_type_numerical_0".equals(tag)) {
            return new QuestionResponseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_option_type_numerical is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTESTOPTIONALSECTIONS: {
          if ("layout/item_test_optional_sections_0".equals(tag)) {
            return new OptionalSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_test_optional_sections is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMUNATTEMPTEDSECTIONSSUMMARYLAYOUT: {
          if ("layout/item_unattempted_sections_summary_layout_0".equals(tag)) {
            return new DescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_unattempted_sections_summary_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMZOOMTESTCONTENT: {
          if ("layout/item_zoom_test_content_0".equals(tag)) {
            return new PreviewImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_zoom_test_content is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBGUPGRADESUPER: {
          if ("layout/layout_bg_upgrade_super_0".equals(tag)) {
            return new UpgradeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_bg_upgrade_super is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMANALYSISEDITORSNOTE: {
          if ("layout/list_item_analysis_editors_note_0".equals(tag)) {
            return new EditorNoteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_analysis_editors_note is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMANALYSISRANKPREDICTOR: {
          if ("layout/list_item_analysis_rank_predictor_0".equals(tag)) {
            return new AnalysisRankMarksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_analysis_rank_predictor is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMANALYSISTESTDISCUSSION: {
          if ("layout/list_item_analysis_test_discussion_0".equals(tag)) {
            return new VideoSolutionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_analysis_test_discussion is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTESTANALYSISRATING: {
          if ("layout/list_item_test_analysis_rating_0".equals(tag)) {
            return new FeedbackRatingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_test_analysis_rating is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTITEMTESTINSTRUCTIONS: {
          if ("layout/list_item_test_instructions_0".equals(tag)) {
            return new ItemTestInstructionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_test_instructions is invalid. Received: " + tag);
        }
        case  LAYOUT_MAXATTEMPTABLEQUESTIONSEXCEEDEDDIALOG: {
          if ("layout/max_attemptable_questions_exceeded_dialog_0".equals(tag)) {
            return new AttemptLimitBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for max_attemptable_questions_exceeded_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NEXTACTIVITYBOTTOMLAYOUT: {
          if ("layout/next_activity_bottom_layout_0".equals(tag)) {
            return new CategoryNextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for next_activity_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_NOSEARCHTERMSLAYOUT: {
          if ("layout/no_search_terms_layout_0".equals(tag)) {
            return new NoTermLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for no_search_terms_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PYPSEARCHEXAMCARD: {
          if ("layout/pyp_search_exam_card_0".equals(tag)) {
            return new ExamCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pyp_search_exam_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PYPSEARCHNORESULT: {
          if ("layout/pyp_search_no_result_0".equals(tag)) {
            return new SearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pyp_search_no_result is invalid. Received: " + tag);
        }
        case  LAYOUT_PYPSEARCHQUESPAPERCARD: {
          if ("layout/pyp_search_ques_paper_card_0".equals(tag)) {
            return new PaperCtaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pyp_search_ques_paper_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PYPSEARCHRESULTCARD: {
          if ("layout/pyp_search_result_card_0".equals(tag)) {
            return new QuestionPaperBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pyp_search_result_card is invalid. Received: " + tag);
        }
        case  LAYOUT_PYPSEARCHTERMITEM: {
          if ("layout/pyp_search_term_item_0".equals(tag)) {
            return new SearchTermBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pyp_search_term_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PYPUPLOADPYPCARD: {
          if ("layout/pyp_upload_pyp_card_0".equals(tag)) {
            return new PypUploadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for pyp_upload_pyp_card is invalid. Received: " + tag);
        }
        case  LAYOUT_QUESTIONTYPEFILTERITEM: {
          if ("layout/question_type_filter_item_0".equals(tag)) {
            return new TypeTextBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for question_type_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SPEEDINDICATORBOTTOMLAYOUT: {
          if ("layout/speed_indicator_bottom_layout_0".equals(tag)) {
            return new HeaderDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for speed_indicator_bottom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTQUESTIONSOLUTIONITEM: {
          if ("layout/test_question_solution_item_0".equals(tag)) {
            return new QuestionCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_question_solution_item is invalid. Received: " + tag);
        }
        // This is the last case. The switch now covers ordinals 1 to 139 with no gap, which is
        // what lets the method reach its final return only for ordinal 0.
        case  LAYOUT_WEBVIEWNOTINSTALLEDDIALOGFRAGMENT: {
          if ("layout/webview_not_installed_dialog_fragment_0".equals(tag)) {
            return new ErrorDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for webview_not_installed_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the ordinal was 0, meaning the layout id is not one of the 139 registered
    // above. Returning null rather than throwing leaves that layout unanswered by this mapper
    // instead of failing.
    return null;
  }

  /**
   * Handles layouts whose binding is built from several root views. For this module it returns
   * null in every case. Its only effect is a RuntimeException when the array is non-empty, the
   * layout is one of the 139 registered, and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view,
      int layoutId) {
    // The null and empty checks come first so view[0] is read only when it exists. A null or empty
    // array, or an unregistered layout, skips the tag check altogether, and only the first
    // element's tag is ever examined.
    if(!(view == null || view.length == 0)  && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(view[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path ends here, so even a correctly tagged array for a known layout gives null. Within
    // this class, bindings are built only by the single-view overload.
    return null;
  }

  /**
   * Maps a root tag back to its R.layout id, with 0 meaning not found. For example,
   * "layout/fragment_pause_test_0" gives R.layout.fragment_pause_test, which getDataBinder maps to
   * ordinal 22.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the holder is touched, so it never triggers initialisation of
    // LayoutTagHolder or a map lookup.
    if (tag == null) {
      return 0;
    }
    // The first read of LayoutTagHolder.tagToLayoutId runs that nested class's static initialiser,
    // so the 139-entry map is built on the first non-null lookup. The JVM runs that initialiser
    // only once, even if several threads arrive together.
    Integer tmpVal = LayoutTagHolder.tagToLayoutId.get(tag);
    // A missing key gives null, which is turned into 0 before unboxing, since unboxing null would
    // throw NullPointerException. Matching is exact and case-sensitive, so
    // "layout/fragment_pause_test_1" and "Layout/fragment_pause_test_0" both return 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name. Any id other than 0, for example 5 or -1, gives
   * null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Returns a new list of 14 mappers on each call, one new instance per module, starting with the
   * library's baseAdapters mapper. The capacity of 14 equals the number of add calls below, so the
   * list never needs to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
    // Entries keep the order of these add calls. Nothing here removes duplicates, so adding the
    // same module twice would list two mappers for it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_course.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_doubt.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_pass.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_tb_super.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_test_series_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.database.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.doubt.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.feedback.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.referral.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    result.add(new com.dornerio.video_module.DataBinderMapperImpl());
    // Nothing is stored in a field, so each caller gets its own ArrayList and changing it does not
    // affect later calls.
    return result;
  }

  /**
   * Holds the tag-to-id map in a nested class so that the map is built only when getLayoutId first
   * reads it. getDataBinder never touches it, so code that only binds views never pays for the 139
   * string insertions.
   */
  private static class LayoutTagHolder {
    /**
     * Keys are the exact root tags that the getDataBinder cases compare against, each "layout/"
     * plus the layout name plus "_0", and values are the same R.layout ids used as keys of
     * INTERNAL_LAYOUT_ID_LOOKUP. HashMap rounds the requested capacity of 139 up to 256 buckets,
     * giving a resize threshold of 192 at the default load factor of 0.75, so the 139 insertions
     * below never trigger a resize.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(139);

    static {
      // Each key must repeat, character for character, the tag literal tested in the matching
      // getDataBinder case. A mismatch would make getLayoutId and getDataBinder disagree about
      // which tag belongs to a layout.
      tagToLayoutId.put("layout/activity_asm_test_question_layout_0", R.layout.activity_asm_test_question_layout);
      tagToLayoutId.put("layout/activity_previous_year_paper_0", R.layout.activity_previous_year_paper);
      tagToLayoutId.put("layout/activity_test_attempt_layout_0", R.layout.activity_test_attempt_layout);
      tagToLayoutId.put("layout/asm_test_question_header_0", R.layout.asm_test_question_header);
      tagToLayoutId.put("layout/asm_test_single_page_comp_question_0", R.layout.asm_test_single_page_comp_question);
      tagToLayoutId.put("layout/choose_language_bottomsheet_0", R.layout.choose_language_bottomsheet);
      tagToLayoutId.put("layout/dialog_inapp_update_for_test_0", R.layout.dialog_inapp_update_for_test);
      tagToLayoutId.put("layout/dialog_time_more_details_0", R.layout.dialog_time_more_details);
      tagToLayoutId.put("layout/filter_bottom_nav_0", R.layout.filter_bottom_nav);
      tagToLayoutId.put("layout/filter_only_overtime_0", R.layout.filter_only_overtime);
      tagToLayoutId.put("layout/fragment_analysis_cutoff_0", R.layout.fragment_analysis_cutoff);
      tagToLayoutId.put("layout/fragment_asm_resume_test_confirmation_dialog_0", R.layout.fragment_asm_resume_test_confirmation_dialog);
      tagToLayoutId.put("layout/fragment_asm_test_fixed_page_comp_questions_layout_0", R.layout.fragment_asm_test_fixed_page_comp_questions_layout);
      tagToLayoutId.put("layout/fragment_asm_test_instructions_0", R.layout.fragment_asm_test_instructions);
      tagToLayoutId.put("layout/fragment_asm_test_single_page_comp_questions_layout_0", R.layout.fragment_asm_test_single_page_comp_questions_layout);
      tagToLayoutId.put("layout/fragment_asm_test_submission_animation_dialog_0", R.layout.fragment_asm_test_submission_animation_dialog);
      tagToLayoutId.put("layout/fragment_asm_test_submit_dialog_0", R.layout.fragment_asm_test_submit_dialog);
      // This key keeps the "asmtest" spelling of the layout name, matching both the R.layout field
      // and the literal in case 18.
      tagToLayoutId.put("layout/fragment_asmtest_question_viewpager_layout_0", R.layout.fragment_asmtest_question_viewpager_layout);
      tagToLayoutId.put("layout/fragment_individual_yearwise_pyp_0", R.layout.fragment_individual_yearwise_pyp);
      tagToLayoutId.put("layout/fragment_instructions_dialog_fragment_0", R.layout.fragment_instructions_dialog_fragment);
      tagToLayoutId.put("layout/fragment_optional_test_section_0", R.layout.fragment_optional_test_section);
      tagToLayoutId.put("layout/fragment_pause_test_0", R.layout.fragment_pause_test);
      tagToLayoutId.put("layout/fragment_preferred_lang_dialog_0", R.layout.fragment_preferred_lang_dialog);
      tagToLayoutId.put("layout/fragment_previous_year_paper_search_0", R.layout.fragment_previous_year_paper_search);
      tagToLayoutId.put("layout/fragment_pyp_sections_0", R.layout.fragment_pyp_sections);
      tagToLayoutId.put("layout/fragment_question_reattempt_0", R.layout.fragment_question_reattempt);
      // The two reattempt tags differ by a single 's', and each must map to its own R.layout id.
      // Swapping the values would return the other layout's id for a tag that only its own case
      // accepts.
      tagToLayoutId.put("layout/fragment_questions_reattempt_0", R.layout.fragment_questions_reattempt);
      tagToLayoutId.put("layout/fragment_quiz_overview_0", R.layout.fragment_quiz_overview);
      tagToLayoutId.put("layout/fragment_section_instructions_0", R.layout.fragment_section_instructions);
      tagToLayoutId.put("layout/fragment_solution_attempt_status_filters_0", R.layout.fragment_solution_attempt_status_filters);
      tagToLayoutId.put("layout/fragment_solution_filters_0", R.layout.fragment_solution_filters);
      tagToLayoutId.put("layout/fragment_solution_nav_drawer_0", R.layout.fragment_solution_nav_drawer);
      tagToLayoutId.put("layout/fragment_submit_bottomsheet_layout_0", R.layout.fragment_submit_bottomsheet_layout);
      tagToLayoutId.put("layout/fragment_test_analysis2_0", R.layout.fragment_test_analysis2);
      tagToLayoutId.put("layout/fragment_test_analysis_solutions_0", R.layout.fragment_test_analysis_solutions);
      tagToLayoutId.put("layout/fragment_test_attempt_details_confirmation_0", R.layout.fragment_test_attempt_details_confirmation);
      tagToLayoutId.put("layout/fragment_test_attempt_generic_question_0", R.layout.fragment_test_attempt_generic_question);
      tagToLayoutId.put("layout/fragment_test_attempt_navigation_0", R.layout.fragment_test_attempt_navigation);
      tagToLayoutId.put("layout/fragment_test_attempt_vp_0", R.layout.fragment_test_attempt_vp);
      tagToLayoutId.put("layout/fragment_test_instructions_0", R.layout.fragment_test_instructions);
      tagToLayoutId.put("layout/fragment_test_leaderboard_0", R.layout.fragment_test_leaderboard);
      tagToLayoutId.put("layout/fragment_test_question_navigation_0", R.layout.fragment_test_question_navigation);
      tagToLayoutId.put("layout/fragment_test_sections_summary_dialog_0", R.layout.fragment_test_sections_summary_dialog);
      tagToLayoutId.put("layout/fragment_test_skip_layout_0", R.layout.fragment_test_skip_layout);
      tagToLayoutId.put("layout/fragment_test_solution_0", R.layout.fragment_test_solution);
      tagToLayoutId.put("layout/fragment_test_submission_animation_dialog_0", R.layout.fragment_test_submission_animation_dialog);
      tagToLayoutId.put("layout/fragment_test_type_quiz_view_pager_layout_0", R.layout.fragment_test_type_quiz_view_pager_layout);
      tagToLayoutId.put("layout/fragment_update_webview_0", R.layout.fragment_update_webview);
      tagToLayoutId.put("layout/fragment_zoom_test_content_dialog_fragment_0", R.layout.fragment_zoom_test_content_dialog_fragment);
      tagToLayoutId.put("layout/include_asm_test_toolbar_layout_0", R.layout.include_asm_test_toolbar_layout);
      tagToLayoutId.put("layout/include_reattempt_bottom_nav_0", R.layout.include_reattempt_bottom_nav);
      tagToLayoutId.put("layout/include_submit_test_button_layout_0", R.layout.include_submit_test_button_layout);
      tagToLayoutId.put("layout/item_analysis2_rating_item_0", R.layout.item_analysis2_rating_item);
      tagToLayoutId.put("layout/item_asm_single_comp_option_0", R.layout.item_asm_single_comp_option);
      tagToLayoutId.put("layout/item_asm_single_comp_options_linear_layout_0", R.layout.item_asm_single_comp_options_linear_layout);
      tagToLayoutId.put("layout/item_asm_title_view_holder_0", R.layout.item_asm_title_view_holder);
      tagToLayoutId.put("layout/item_attempt_filter_0", R.layout.item_attempt_filter);
      tagToLayoutId.put("layout/item_attempted_section_summary_layout_0", R.layout.item_attempted_section_summary_layout);
      tagToLayoutId.put("layout/item_attempted_section_summary_rv_0", R.layout.item_attempted_section_summary_rv);
      tagToLayoutId.put("layout/item_choose_language_0", R.layout.item_choose_language);
      tagToLayoutId.put("layout/item_choose_section_item_0", R.layout.item_choose_section_item);
      tagToLayoutId.put("layout/item_custom_tab_0", R.layout.item_custom_tab);
      tagToLayoutId.put("layout/item_download_test_analysis_0", R.layout.item_download_test_analysis);
      tagToLayoutId.put("layout/item_drawer_collapsed_layout_0", R.layout.item_drawer_collapsed_layout);
      tagToLayoutId.put("layout/item_drawer_expanded_layout_0", R.layout.item_drawer_expanded_layout);
      tagToLayoutId.put("layout/item_filter_subject_0", R.layout.item_filter_subject);
      tagToLayoutId.put("layout/item_fixed_comp_layout_0", R.layout.item_fixed_comp_layout);
      tagToLayoutId.put("layout/item_fixed_comp_questions_0", R.layout.item_fixed_comp_questions);
      tagToLayoutId.put("layout/item_fixed_comp_shimmer_loading_0", R.layout.item_fixed_comp_shimmer_loading);
      tagToLayoutId.put("layout/item_generic_options_0", R.layout.item_generic_options);
      tagToLayoutId.put("layout/item_instructions_test_title_info_0", R.layout.item_instructions_test_title_info);
      tagToLayoutId.put("layout/item_my_courses_select_pitch_0", R.layout.item_my_courses_select_pitch);
      tagToLayoutId.put("layout/item_nav_drawer_question_0", R.layout.item_nav_drawer_question);
      tagToLayoutId.put("layout/item_nav_drawer_section_0", R.layout.item_nav_drawer_section);
      tagToLayoutId.put("layout/item_nav_frag_section_details_0", R.layout.item_nav_frag_section_details);
      tagToLayoutId.put("layout/item_nav_tab_view_0", R.layout.item_nav_tab_view);
      tagToLayoutId.put("layout/item_no_internet_0", R.layout.item_no_internet);
      tagToLayoutId.put("layout/item_option_radio_btn_0", R.layout.item_option_radio_btn);
      tagToLayoutId.put("layout/item_question_option_fixed_layout_0", R.layout.item_question_option_fixed_layout);
      tagToLayoutId.put("layout/item_section_summary_test_layout_0", R.layout.item_section_summary_test_layout);
      tagToLayoutId.put("layout/item_sectional_summary_analysis_0", R.layout.item_sectional_summary_analysis);
      tagToLayoutId.put("layout/item_sectional_summary_chip_0", R.layout.item_sectional_summary_chip);
      tagToLayoutId.put("layout/item_sectional_summary_criteria_0", R.layout.item_sectional_summary_criteria);
      // The key ends in _2_0: the _2 belongs to the layout name and the final _0 is the tag suffix
      // that every key here shares.
      tagToLayoutId.put("layout/item_sectional_summary_criteria_2_0", R.layout.item_sectional_summary_criteria_2);
      tagToLayoutId.put("layout/item_sectional_summary_progressbar_0", R.layout.item_sectional_summary_progressbar);
      tagToLayoutId.put("layout/item_sectional_summary_section_details_0", R.layout.item_sectional_summary_section_details);
      tagToLayoutId.put("layout/item_sections_summary_title_0", R.layout.item_sections_summary_title);
      // The pitch card keys end in _1_0 and _2_0 for the same reason: the digit before the last
      // underscore is part of the layout name.
      tagToLayoutId.put("layout/item_select_pitch_card_type_1_0", R.layout.item_select_pitch_card_type_1);
      tagToLayoutId.put("layout/item_select_pitch_card_type_2_0", R.layout.item_select_pitch_card_type_2);
      tagToLayoutId.put("layout/item_single_comp_shimmer_loading_0", R.layout.item_single_comp_shimmer_loading);
      tagToLayoutId.put("layout/item_solution_section_0", R.layout.item_solution_section);
      tagToLayoutId.put("layout/item_submit_test_layout_0", R.layout.item_submit_test_layout);
      tagToLayoutId.put("layout/item_subsection_title_recycler_view_0", R.layout.item_subsection_title_recycler_view);
      tagToLayoutId.put("layout/item_tab_with_taq_0", R.layout.item_tab_with_taq);
      tagToLayoutId.put("layout/item_test_analysis2_heading_0", R.layout.item_test_analysis2_heading);
      tagToLayoutId.put("layout/item_test_analysis2_personality_test_0", R.layout.item_test_analysis2_personality_test);
      tagToLayoutId.put("layout/item_test_analysis2_personality_test_skill_item_0", R.layout.item_test_analysis2_personality_test_skill_item);
      tagToLayoutId.put("layout/item_test_analysis2_strengths_weaknesses_0", R.layout.item_test_analysis2_strengths_weaknesses);
      tagToLayoutId.put("layout/item_test_analysis2_strengths_weaknesses_chapter_item_0", R.layout.item_test_analysis2_strengths_weaknesses_chapter_item);
      tagToLayoutId.put("layout/item_test_analysis2_strengths_weaknesses_question_item_0", R.layout.item_test_analysis2_strengths_weaknesses_question_item);
      tagToLayoutId.put("layout/item_test_analysis2_strengths_weaknesses_questions_0", R.layout.item_test_analysis2_strengths_weaknesses_questions);
      tagToLayoutId.put("layout/item_test_analysis_bar_graph_0", R.layout.item_test_analysis_bar_graph);
      tagToLayoutId.put("layout/item_test_analysis_divider_item_0", R.layout.item_test_analysis_divider_item);
      tagToLayoutId.put("layout/item_test_analysis_graph_parent_0", R.layout.item_test_analysis_graph_parent);
      tagToLayoutId.put("layout/item_test_analysis_single_attempt_quick_stats_0", R.layout.item_test_analysis_single_attempt_quick_stats);
      // As with criteria_2, the _2 is part of the layout name, and the _0 that follows is the
      // shared tag suffix.
      tagToLayoutId.put("layout/item_test_analysis_single_attempt_quick_stats_2_0", R.layout.item_test_analysis_single_attempt_quick_stats_2);
      tagToLayoutId.put("layout/item_test_attempt_grid_view_0", R.layout.item_test_attempt_grid_view);
      tagToLayoutId.put("layout/item_test_attempt_grid_view_ques_item_0", R.layout.item_test_attempt_grid_view_ques_item);
      tagToLayoutId.put("layout/item_test_attempt_list_view_question_description_0", R.layout.item_test_attempt_list_view_question_description);
      tagToLayoutId.put("layout/item_test_attempt_option_0", R.layout.item_test_attempt_option);
      tagToLayoutId.put("layout/item_test_attempt_option_view_0", R.layout.item_test_attempt_option_view);
      tagToLayoutId.put("layout/item_test_attempt_question_webview_0", R.layout.item_test_attempt_question_webview);
      tagToLayoutId.put("layout/item_test_attempt_shimmer_loading_0", R.layout.item_test_attempt_shimmer_loading);
      tagToLayoutId.put("layout/item_test_instructions_info_0", R.layout.item_test_instructions_info);
      tagToLayoutId.put("layout/item_test_instructions_shimmer_loading_0", R.layout.item_test_instructions_shimmer_loading);
      tagToLayoutId.put("layout/item_test_nav_drawer_sub_section_0", R.layout.item_test_nav_drawer_sub_section);
      tagToLayoutId.put("layout/item_test_option_type_numerical_0", R.layout.item_test_option_type_numerical);
      tagToLayoutId.put("layout/item_test_optional_sections_0", R.layout.item_test_optional_sections);
      tagToLayoutId.put("layout/item_unattempted_sections_summary_layout_0", R.layout.item_unattempted_sections_summary_layout);
      tagToLayoutId.put("layout/item_zoom_test_content_0", R.layout.item_zoom_test_content);
      tagToLayoutId.put("layout/layout_bg_upgrade_super_0", R.layout.layout_bg_upgrade_super);
      tagToLayoutId.put("layout/list_item_analysis_editors_note_0", R.layout.list_item_analysis_editors_note);
      tagToLayoutId.put("layout/list_item_analysis_rank_predictor_0", R.layout.list_item_analysis_rank_predictor);
      tagToLayoutId.put("layout/list_item_analysis_test_discussion_0", R.layout.list_item_analysis_test_discussion);
      tagToLayoutId.put("layout/list_item_test_analysis_rating_0", R.layout.list_item_test_analysis_rating);
      tagToLayoutId.put("layout/list_item_test_instructions_0", R.layout.list_item_test_instructions);
      tagToLayoutId.put("layout/max_attemptable_questions_exceeded_dialog_0", R.layout.max_attemptable_questions_exceeded_dialog);
      tagToLayoutId.put("layout/next_activity_bottom_layout_0", R.layout.next_activity_bottom_layout);
      tagToLayoutId.put("layout/no_search_terms_layout_0", R.layout.no_search_terms_layout);
      tagToLayoutId.put("layout/pyp_search_exam_card_0", R.layout.pyp_search_exam_card);
      tagToLayoutId.put("layout/pyp_search_no_result_0", R.layout.pyp_search_no_result);
      tagToLayoutId.put("layout/pyp_search_ques_paper_card_0", R.layout.pyp_search_ques_paper_card);
      tagToLayoutId.put("layout/pyp_search_result_card_0", R.layout.pyp_search_result_card);
      tagToLayoutId.put("layout/pyp_search_term_item_0", R.layout.pyp_search_term_item);
      tagToLayoutId.put("layout/pyp_upload_pyp_card_0", R.layout.pyp_upload_pyp_card);
      tagToLayoutId.put("layout/question_type_filter_item_0", R.layout.question_type_filter_item);
      tagToLayoutId.put("layout/speed_indicator_bottom_layout_0", R.layout.speed_indicator_bottom_layout);
      tagToLayoutId.put("layout/test_question_solution_item_0", R.layout.test_question_solution_item);
      // The last of 139 entries, matching the last case and the last lookup put. A new layout
      // needs a line here as well as a constant, a lookup entry and a case.
      tagToLayoutId.put("layout/webview_not_installed_dialog_fragment_0", R.layout.webview_not_installed_dialog_fragment);
    }
  }
}
