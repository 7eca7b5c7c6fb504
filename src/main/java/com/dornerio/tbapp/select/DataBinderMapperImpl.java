/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP and switches on that
 * number. It then compares the root view's tag string and either constructs the matching
 * ViewDataBinding or throws. getLayoutId runs the other way, from a tag string back to the
 * resource id, through the HashMap in InnerLayoutIdLookup. The local numbers, the SparseIntArray
 * entries, the switch cases and the tag map must agree with one another, so adding or renaming a
 * layout means editing all four. Resource ids this class never registered yield null, and
 * collectDependencies lists the library's base-adapters mapper and the other modules' mappers.
 */
package com.dornerio.tbapp.select;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding2.CourseCategoriesBindingImpl;
import app.databinding2.OnBoardingBindingImpl;
import app.databinding2.WhatIsCoveredBinding;
import app.databinding2.SuggestedCoursesBinding;
import app.databinding2.FragmentHostBinding;
import app.databinding2.MivoRaBinding;
import app.databinding2.BannerBinding;
import app.databinding2.CertificateBindingImpl;
import app.databinding2.CertificateBinding;
import app.databinding2.TestbookPassBinding;
import app.databinding2.WeeklyTestBinding;
import app.databinding2.LiveDurationBinding;
import app.databinding2.VelviRaCourseOverviewLandBinding;
import app.databinding2.VelviRaCourseOverviewBinding;
import app.databinding2.CourseCardBindingImpl;
import app.databinding2.DemoListBinding;
import app.databinding2.LiveClassCardBinding;
import app.databinding2.LiveClassCardBinding2;
import app.databinding2.ToolbarListBinding;
import app.databinding2.CardBinding;
import app.databinding2.HaveDoubtsBinding;
import app.databinding2.CourseItemBindingImpl;
import app.databinding2.SubjectCardBinding;
import app.databinding2.HeaderTitleBinding;
import app.databinding2.CourseRatingStatusBinding;
import app.databinding2.LiveClassCardBinding3;
import app.databinding2.DraveToCourseItemBinding;
import app.databinding2.CouponListBindingImpl;
import app.databinding2.EmiPendingBinding;
import app.databinding2.ProductStatusBinding;
import app.databinding2.EmiDetailsSheetBinding;
import app.databinding2.ViewAllButtonBinding;
import app.databinding2.GridCardBinding;
import app.databinding2.HeadingSubtextBindingImpl;
import app.databinding2.SelectCourseCurriculumBindingImpl;
import app.databinding2.ComposeViewBinding;
import app.databinding2.ComposeHolderBinding;
import app.databinding2.CoursePointerBinding2;
import app.databinding2.CoursePointerBinding3;
import app.databinding2.ItemCourseShortDescriptionBinding;
import app.databinding2.TeacherCardBindingImpl;
import app.databinding2.ProjectDetailsBinding;
import bindings.NotesItemBinding;
import app.databinding2.DownloadBrochureBinding;
import app.databinding2.ImageBinding;
import app.databinding2.ImageOnlyBinding;
import app.databinding2.PreviewClassBindingImpl;
import app.databinding2.ShowAllBindingImpl;
import app.databinding2.ImageCardBinding2;
import app.databinding2.PurchaseCardBinding;
import app.databinding2.TitleBinding5;
import app.databinding2.TitleBinding4;
import bindings.ItemLiveTitleSectionBinding;
import bindings.ItemMyClassesCardBinding;
import bindings.ItemNewProgramCourseCardBinding;
import bindings.ItemOurPreviousSuccessfulBatchesBinding;
import bindings.ItemOurPreviousSuccessfulBatchesTitleSectionBinding;
import bindings.ItemPlacementGuideDownloadBinding;
import bindings.ItemPopularCoursesCardBinding;
import bindings.ItemPopularCoursesTbSelectBinding;
import bindings.ItemPricingDetailsBinding;
import bindings.ItemProgramChildBinding;
import bindings.ItemProgramParentBinding;
import bindings.ItemSelectCourseCategoriesBinding;
import bindings.ItemSelectStorylyLayoutBinding;
import bindings.ItemSkillCategoryBinding;
import bindings.ItemSkillCourseWhatIsCoveredTitleBinding;
import bindings.ItemSkillStorylyLayoutBinding;
import bindings.ItemStartLearningBinding;
import bindings.ItemStartLearningLandBinding;
import app.databinding2.CourseCardBinding4;
import app.databinding2.CourseCardBinding3;
import bindings.ItemSuggestedProgramBinding;
import bindings.ItemSuggestedProgramLandBinding;
import bindings.ItemTbselectClassDividerBinding;
import bindings.ItemTbselectClassNameBinding;
import bindings.ItemTbselectDailyScheduleBinding;
import bindings.ItemTbselectDailyScheduleDateBinding;
import bindings.ItemTbselectEmptyStateBinding;
import app.databinding2.ProfessionalSkillsBinding;
import app.databinding2.ItemTbselectProfessionalSkillsParentBinding;
import bindings.ItemTbselectUniqueFeatureBinding;
import bindings.ItemTbselectUniqueFeatureHorizontalBinding;
import bindings.ItemTbselectUniqueFeatureHorizontalLandBinding;
import bindings.ItemTbselectUniqueFeatureParentBinding;
import bindings.ItemTbselectUniqueFeatureParentLandBinding;
import bindings.ItemTbselectViewMoreBinding;
import app.databinding2.UniqueFeatureBinding6;
import bindings.ItemTotalCostEmiStandaloneBinding;
import bindings.ItemVerticalRvContainerBinding;
import bindings.ItemViewAllProgramCtaBinding;
import bindings.ItemViewAllSuggestedCoursesBinding;
import bindings.ItemWhatWillYouGetChildBinding;
import bindings.ItemWhatWillYouGetParentBinding;
import app.databinding2.LeadGenerationFragmentBinding;
import bindings.LeadSuccessDialogFragmentBinding;
import bindings.MiniCoursesTabFragmentBinding;
import bindings.NewBatchMobileNumberRequestBinding;
import bindings.NewBatchSuccessDailogBinding;
import bindings.OnBoardingRvItemViewBinding;
import bindings.OnboardingBrandingItemBinding;
import bindings.PersonalMentorBinding;
import bindings.PlacementSupportDescListBinding;
import bindings.PlacementSupportDescriptionBinding;
import bindings.PlacementSupportFeaturesLayoutBinding;
import bindings.ProgramCardContainerLayoutBinding;
import bindings.RequestACallBinding;
import bindings.RequestACall2FragmentBinding;
import app.databinding2.RequestACallAlreadyRegisteredBinding;
import bindings.DialogBaseBinding;
import app.databinding2.PaymentDetailsBinding;
import bindings.SkillAcademyCertificateHeaderLayoutBinding;
import bindings.SkillAcademyCoursePointerParentLandBinding;
import bindings.SkillAcademyCoursePointerParentBinding;
import bindings.SkillAcademyCourseProjectBinding;
import bindings.SkillAcademyCourseProjectDetailsItemBinding;
import bindings.SkillAcademyCourseProjectTitleItemBinding;
import bindings.SkillAcademyCuttingEdgeTechLayoutBinding;
import bindings.SkillAcademyDownloadCuriculumBinding;
import bindings.SkillAcademyFinancialAidContainerLayoutBinding;
import bindings.SkillAcademyFinancialAidEmiLayoutBinding;
import app.databinding2.CourseInfoBindingImpl;
import bindings.SkillAcademyHeadingBinding;
import bindings.SkillAcademyKeyHighlightsItemsLandBinding;
import bindings.SkillAcademyKeyHighlightsItemsBinding;
import bindings.SkillAcademyProgramFeatureItemBinding;
import bindings.SkillAcademyProgramFeaturesSingleItemBinding;
import bindings.SkillAcademyProgramFeaturesTitleBinding;
import bindings.SkillAcademySellingActivityBinding;
import bindings.SkillAcademySellingFragmentBinding;
import bindings.SkillAcademyTechTaughtTitleItemBinding;
import bindings.SkillBookNowBinding;
import bindings.SkillBookNowFragmentBinding;
import bindings.SkillCoursesBannerItemBinding;
import app.databinding2.SuccessDialogBinding;
import bindings.SuperGroupBannerCardItemBinding;
import bindings.SuperGroupLoopingBannerItemBinding;
import bindings.TbSelectCourseCatogoryDetailsFragmentBinding;
import bindings.TbSelectCustomGroupFragmentBinding;
import bindings.TbSelectOnboardingEnrollnowItemBinding;
import app.databinding2.ViewMoreBinding;
import bindings.TbSelectUniqueFeatureHeadingLandBinding;
import bindings.TbSelectUniqueFeatureHeadingBinding;
import bindings.TbSelectUniqueFeaturesDialogfragmentBinding;
import bindings.TbselectCourseCoachItemBinding;
import bindings.TbselectCustomGroupsBinding;
import bindings.TbselectCustomGroupsItemBinding;
import app.databinding2.TbselectDownloadCurriculumItemBinding;
import app.databinding2.TbselectDownloadCurriculumItemLandBinding;
import bindings.TbselectDownloadCurriculumItemNewBinding;
import bindings.TbselectDownloadSelectionProofItemBinding;
import bindings.TbselectKnowYourTeachersBinding;
import bindings.TbselectKnowYourTeachersItemBinding;
import bindings.TbselectOurTopEducatorsBinding;
import bindings.TbselectOurTopEducatorsItemBinding;
import bindings.TbselectSelectionsAtTestbookItemBinding;
import bindings.TbselectSelectionsListBinding;
import app.databinding2.StudentReviewsBinding;
import bindings.TbselectStudentReviewsItemBinding;
import bindings.TbselectTeachersItemBinding;
import bindings.TbselectTeachersRvBinding;
import app.databinding2.TbselectTopEducatorsItemBinding;
import bindings.TbselectTopEducatorsListBinding;
import bindings.TestbookSelectFragmentBinding;
import bindings.TopRecruitingCompaniesLayoutBinding;
import app.databinding2.ExamItemBinding;
import bindings.WhatIsCoveredContentFragmentBinding;
import bindings.WhatWillYouGetTitleItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Has no instance fields, so every instance answers identically and only the static tables matter.
 * The overridden methods share one key space: R.layout ids go in, the local numbers 1 to 157
 * select a binding, and getLayoutId maps tag strings back to R.layout ids. The failure mode
 * depends on which table lacks an entry. A layout missing from the SparseIntArray, or present
 * there but missing a switch case, makes getDataBinder return null. A tag missing from sKeys makes
 * getLayoutId return 0. Keeping the four places in step is the main rule when editing this class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers must start above 0. SparseIntArray.get returns 0 for a key it does not hold, and
   * getDataBinder treats any value not above 0 as a layout it does not own. A layout given the
   * value 0 would therefore be unreachable, and getDataBinder would return null for it instead of
   * a binding. The numbers run without gaps from 1 to 157, one per layout file. A landscape
   * variant has no number of its own because it shares the resource id, and so the number, of its
   * portrait layout.
   */
  private static final int LAYOUT_ACTIVITYCOURSECATEGORIESCONTENT = 1;

  private static final int LAYOUT_ACTIVITYONBOARDING = 2;

  private static final int LAYOUT_ACTIVITYWHATISCOVEREDCONTENT = 3;

  private static final int LAYOUT_ALLSUGGESTEDCOURSEDFRAGMENT = 4;

  private static final int LAYOUT_ALLSUGGESTEDCOURSESACTIVITY = 5;

  private static final int LAYOUT_CAREERPROGRAMFRAGMENT = 6;

  private static final int LAYOUT_CENTERBANNERITEM = 7;

  private static final int LAYOUT_CERTIFICATEDETAILITEM = 8;

  private static final int LAYOUT_CERTIFICATEDETAILSCONTAINERLAYOUT = 9;

  private static final int LAYOUT_COURSESELLINGCONTENTINCLUDEDDOUBLEROW = 10;

  private static final int LAYOUT_COURSESELLINGCONTENTINCLUDEDSINGLEROW = 11;

  private static final int LAYOUT_COURSESELLINGCOURSEINFO = 12;

  /**
   * Value 13 serves two layout folders at once. Android gives same-named files in layout and
   * layout-land one resource id, R.layout.course_selling_course_overview. So only one
   * SparseIntArray entry and one case exist for both files, and the folder is told apart later by
   * the tag string inside case 13. Ten more layouts share a number with their landscape copy in
   * the same way, which is why sKeys below ends up with 11 more keys than there are numbers here.
   */
  private static final int LAYOUT_COURSESELLINGCOURSEOVERVIEW = 13;

  private static final int LAYOUT_COURSESELLINGDEMOGENERICITEM = 14;

  private static final int LAYOUT_COURSESELLINGDEMOITEMS = 15;

  private static final int LAYOUT_COURSESELLINGDEMOLESSONITEM = 16;

  private static final int LAYOUT_COURSESELLINGDEMOVIDEOITEMNEW = 17;

  private static final int LAYOUT_COURSESELLINGDEMOVIEWALLFRAGMENT = 18;

  private static final int LAYOUT_COURSESELLINGDEMOVIEWALLITEM = 19;

  private static final int LAYOUT_COURSESELLINGDIALOGDOUBT = 20;

  private static final int LAYOUT_COURSESELLINGDIALOGVIDEO = 21;

  private static final int LAYOUT_COURSESELLINGITEMSUBJECT = 22;

  private static final int LAYOUT_COURSESELLINGPAGEHEADERBGLAYOUT = 23;

  private static final int LAYOUT_COURSESELLINGSKILLCOURSETITLE = 24;

  private static final int LAYOUT_COURSETODAYVIDEOITEMNEW = 25;

  private static final int LAYOUT_DYNAMICCOUPONCOURSEITEM = 26;

  private static final int LAYOUT_DYNAMICCOUPONPARENT = 27;

  private static final int LAYOUT_EMIACCESSBOTTOMSHEET = 28;

  private static final int LAYOUT_EMIDETAILITEM = 29;

  private static final int LAYOUT_EMIDETAILSBOTTOMSHEET = 30;

  private static final int LAYOUT_EXPLORESKILLPROFESSIONALSKILLSCTA = 31;

  private static final int LAYOUT_FEATURESIMAGESVIEWPAGERDIALOG = 32;

  private static final int LAYOUT_FINANCIALHEADERLAYOUT = 33;

  private static final int LAYOUT_FRAGMENTSELECTCOURSECURRICULUMSUBJECTFILTER = 34;

  private static final int LAYOUT_GUESTSPEAKERSITEM = 35;

  private static final int LAYOUT_INSTRUCTORITEM = 36;

  private static final int LAYOUT_ITEMCOURSEDETAILPOINTERCHILD = 37;

  private static final int LAYOUT_ITEMCOURSEDETAILPOINTERPARENT = 38;

  private static final int LAYOUT_ITEMCOURSESHORTDESCRIPTION = 39;

  private static final int LAYOUT_ITEMCOURSESTUDENTREVIEWSTITLE = 40;

  private static final int LAYOUT_ITEMCUTTINGEDGETECHNOLOGY = 41;

  private static final int LAYOUT_ITEMDEMOMODULE = 42;

  private static final int LAYOUT_ITEMEXPLOREBUTTON = 43;

  private static final int LAYOUT_ITEMFEAUTRESINGLEFULLIMAGE = 44;

  private static final int LAYOUT_ITEMFEAUTRESINGLEIMAGE = 45;

  private static final int LAYOUT_ITEMFREEDEMOTITLE = 46;

  private static final int LAYOUT_ITEMHIDESHOWLISTEMI = 47;

  private static final int LAYOUT_ITEMIMAGESUPPORT = 48;

  private static final int LAYOUT_ITEMINSTALLMENTCOSTEMISTANDALONE = 49;

  private static final int LAYOUT_ITEMINTRACTIVELIVECLASSES = 50;

  private static final int LAYOUT_ITEMLIVETITLESECTION = 51;

  private static final int LAYOUT_ITEMMYCLASSESCARD = 52;

  private static final int LAYOUT_ITEMNEWPROGRAMCOURSECARD = 53;

  private static final int LAYOUT_ITEMOURPREVIOUSSUCCESSFULBATCHES = 54;

  private static final int LAYOUT_ITEMOURPREVIOUSSUCCESSFULBATCHESTITLESECTION = 55;

  private static final int LAYOUT_ITEMPLACEMENTGUIDEDOWNLOAD = 56;

  private static final int LAYOUT_ITEMPOPULARCOURSESCARD = 57;

  private static final int LAYOUT_ITEMPOPULARCOURSESTBSELECT = 58;

  private static final int LAYOUT_ITEMPRICINGDETAILS = 59;

  private static final int LAYOUT_ITEMPROGRAMCHILD = 60;

  private static final int LAYOUT_ITEMPROGRAMPARENT = 61;

  private static final int LAYOUT_ITEMSELECTCOURSECATEGORIES = 62;

  private static final int LAYOUT_ITEMSELECTSTORYLYLAYOUT = 63;

  private static final int LAYOUT_ITEMSKILLCATEGORY = 64;

  private static final int LAYOUT_ITEMSKILLCOURSEWHATISCOVEREDTITLE = 65;

  private static final int LAYOUT_ITEMSKILLSTORYLYLAYOUT = 66;

  private static final int LAYOUT_ITEMSTARTLEARNING = 67;

  private static final int LAYOUT_ITEMSUGGESTEDCOURSE = 68;

  private static final int LAYOUT_ITEMSUGGESTEDPROGRAM = 69;

  private static final int LAYOUT_ITEMTBSELECTCLASSDIVIDER = 70;

  private static final int LAYOUT_ITEMTBSELECTCLASSNAME = 71;

  private static final int LAYOUT_ITEMTBSELECTDAILYSCHEDULE = 72;

  private static final int LAYOUT_ITEMTBSELECTDAILYSCHEDULEDATE = 73;

  private static final int LAYOUT_ITEMTBSELECTEMPTYSTATE = 74;

  private static final int LAYOUT_ITEMTBSELECTPROFESSIONALSKILLSHORIZONTAL = 75;

  private static final int LAYOUT_ITEMTBSELECTPROFESSIONALSKILLSPARENT = 76;

  private static final int LAYOUT_ITEMTBSELECTUNIQUEFEATURE = 77;

  private static final int LAYOUT_ITEMTBSELECTUNIQUEFEATUREHORIZONTAL = 78;

  private static final int LAYOUT_ITEMTBSELECTUNIQUEFEATUREPARENT = 79;

  private static final int LAYOUT_ITEMTBSELECTVIEWMORE = 80;

  private static final int LAYOUT_ITEMTBSKILLUNIQUEFEATUREHORIZONTAL = 81;

  private static final int LAYOUT_ITEMTOTALCOSTEMISTANDALONE = 82;

  private static final int LAYOUT_ITEMVERTICALRVCONTAINER = 83;

  private static final int LAYOUT_ITEMVIEWALLPROGRAMCTA = 84;

  private static final int LAYOUT_ITEMVIEWALLSUGGESTEDCOURSES = 85;

  private static final int LAYOUT_ITEMWHATWILLYOUGETCHILD = 86;

  private static final int LAYOUT_ITEMWHATWILLYOUGETPARENT = 87;

  private static final int LAYOUT_LEADGENERATIONFRAGMENT = 88;

  private static final int LAYOUT_LEADSUCCESSDIALOGFRAGMENT = 89;

  private static final int LAYOUT_MINICOURSESTABFRAGMENT = 90;

  private static final int LAYOUT_NEWBATCHMOBILENUMBERREQUEST = 91;

  private static final int LAYOUT_NEWBATCHSUCCESSDAILOG = 92;

  private static final int LAYOUT_ONBOARDINGRVITEMVIEW = 93;

  private static final int LAYOUT_ONBOARDINGBRANDINGITEM = 94;

  private static final int LAYOUT_PERSONALMENTOR = 95;

  private static final int LAYOUT_PLACEMENTSUPPORTDESCLIST = 96;

  private static final int LAYOUT_PLACEMENTSUPPORTDESCRIPTION = 97;

  private static final int LAYOUT_PLACEMENTSUPPORTFEATURESLAYOUT = 98;

  private static final int LAYOUT_PROGRAMCARDCONTAINERLAYOUT = 99;

  private static final int LAYOUT_REQUESTACALL = 100;

  private static final int LAYOUT_REQUESTACALL2FRAGMENT = 101;

  private static final int LAYOUT_REQUESTACALLALREADYREGISTERED = 102;

  private static final int LAYOUT_REQUESTACALLSUCCESSDIALOGFRAGMENT = 103;

  private static final int LAYOUT_SELECTEMIPENDINGITEM = 104;

  private static final int LAYOUT_SKILLACADEMYCERTIFICATEHEADERLAYOUT = 105;

  private static final int LAYOUT_SKILLACADEMYCOURSEPOINTERPARENT = 106;

  private static final int LAYOUT_SKILLACADEMYCOURSEPROJECT = 107;

  private static final int LAYOUT_SKILLACADEMYCOURSEPROJECTDETAILSITEM = 108;

  private static final int LAYOUT_SKILLACADEMYCOURSEPROJECTTITLEITEM = 109;

  private static final int LAYOUT_SKILLACADEMYCUTTINGEDGETECHLAYOUT = 110;

  private static final int LAYOUT_SKILLACADEMYDOWNLOADCURICULUM = 111;

  private static final int LAYOUT_SKILLACADEMYFINANCIALAIDCONTAINERLAYOUT = 112;

  private static final int LAYOUT_SKILLACADEMYFINANCIALAIDEMILAYOUT = 113;

  private static final int LAYOUT_SKILLACADEMYHEADERCOMPONENT = 114;

  private static final int LAYOUT_SKILLACADEMYHEADING = 115;

  private static final int LAYOUT_SKILLACADEMYKEYHIGHLIGHTSITEMS = 116;

  private static final int LAYOUT_SKILLACADEMYPROGRAMFEATUREITEM = 117;

  private static final int LAYOUT_SKILLACADEMYPROGRAMFEATURESSINGLEITEM = 118;

  private static final int LAYOUT_SKILLACADEMYPROGRAMFEATURESTITLE = 119;

  private static final int LAYOUT_SKILLACADEMYSELLINGACTIVITY = 120;

  private static final int LAYOUT_SKILLACADEMYSELLINGFRAGMENT = 121;

  private static final int LAYOUT_SKILLACADEMYTECHTAUGHTTITLEITEM = 122;

  private static final int LAYOUT_SKILLBOOKNOW = 123;

  private static final int LAYOUT_SKILLBOOKNOWFRAGMENT = 124;

  private static final int LAYOUT_SKILLCOURSESBANNERITEM = 125;

  private static final int LAYOUT_SUCCESSDIALOG = 126;

  private static final int LAYOUT_SUPERGROUPBANNERCARDITEM = 127;

  private static final int LAYOUT_SUPERGROUPLOOPINGBANNERITEM = 128;

  private static final int LAYOUT_TBSELECTCOURSECATOGORYDETAILSFRAGMENT = 129;

  private static final int LAYOUT_TBSELECTCUSTOMGROUPFRAGMENT = 130;

  private static final int LAYOUT_TBSELECTONBOARDINGENROLLNOWITEM = 131;

  private static final int LAYOUT_TBSELECTPROFESSIONALSKILLSHEADING = 132;

  private static final int LAYOUT_TBSELECTUNIQUEFEATUREHEADING = 133;

  private static final int LAYOUT_TBSELECTUNIQUEFEATURESDIALOGFRAGMENT = 134;

  /**
   * The numbers follow the layout file names character by character. That is why
   * tbselect_course_coach_item (135) comes after tb_select_unique_features_dialogfragment (134):
   * at the third character '_' is 0x5F and 's' is 0x73, so every tb_select name sorts before every
   * tbselect name. Lookup never depends on this order, since each layout is found by key. Keeping
   * the order makes a skipped or doubled value easy to spot when a new layout is slotted in and
   * the following numbers are shifted.
   */
  private static final int LAYOUT_TBSELECTCOURSECOACHITEM = 135;

  private static final int LAYOUT_TBSELECTCUSTOMGROUPS = 136;

  private static final int LAYOUT_TBSELECTCUSTOMGROUPSITEM = 137;

  private static final int LAYOUT_TBSELECTDOWNLOADCURRICULUMITEM = 138;

  private static final int LAYOUT_TBSELECTDOWNLOADCURRICULUMITEMNEW = 139;

  private static final int LAYOUT_TBSELECTDOWNLOADSELECTIONPROOFITEM = 140;

  private static final int LAYOUT_TBSELECTKNOWYOURTEACHERS = 141;

  private static final int LAYOUT_TBSELECTKNOWYOURTEACHERSITEM = 142;

  private static final int LAYOUT_TBSELECTOURTOPEDUCATORS = 143;

  private static final int LAYOUT_TBSELECTOURTOPEDUCATORSITEM = 144;

  private static final int LAYOUT_TBSELECTSELECTIONSATTESTBOOKITEM = 145;

  private static final int LAYOUT_TBSELECTSELECTIONSLIST = 146;

  private static final int LAYOUT_TBSELECTSTUDENTREVIEWS = 147;

  private static final int LAYOUT_TBSELECTSTUDENTREVIEWSITEM = 148;

  private static final int LAYOUT_TBSELECTTEACHERSITEM = 149;

  private static final int LAYOUT_TBSELECTTEACHERSRV = 150;

  private static final int LAYOUT_TBSELECTTOPEDUCATORSITEM = 151;

  private static final int LAYOUT_TBSELECTTOPEDUCATORSLIST = 152;

  private static final int LAYOUT_TESTBOOKSELECTFRAGMENT = 153;

  private static final int LAYOUT_TOPRECRUITINGCOMPANIESLAYOUT = 154;

  private static final int LAYOUT_UNPURCHASEDCOURSESUBJECTFILTER = 155;

  private static final int LAYOUT_WHATISCOVEREDCONTENTFRAGMENT = 156;

  /**
   * 157 is the highest local number. It is also the count of layouts, the initial capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP, the number of put calls in the static block and the number of
   * switch cases in getDataBinder. A new layout would take 158, or shift the numbers after its
   * sorted position, and each of those places would have to follow. The capacity is only a
   * starting size, so forgetting to raise it costs one internal array growth rather than a
   * failure.
   */
  private static final int LAYOUT_WHATWILLYOUGETTITLEITEM = 157;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. SparseIntArray keeps
   * its keys sorted and finds them by binary search, so a lookup over 157 keys takes at most 8
   * comparisons (2^7 = 128 < 157 ≤ 2^8). It stores plain ints, so no Integer is created per
   * lookup. A missing key reads back as 0, and getDataBinder relies on that value to recognise
   * resource ids it does not own.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(157);

  static {
    // Each put pairs a resource id with its local number. Putting the same key twice would
    // silently keep only the later value and leave the earlier layout unreachable, so every layout
    // must appear exactly once. Landscape variants need no put of their own because they share the
    // portrait resource id. The static block runs once, when the class is initialized, so the
    // table is complete before any getDataBinder call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_course_categories_content, LAYOUT_ACTIVITYCOURSECATEGORIESCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_on_boarding, LAYOUT_ACTIVITYONBOARDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_what_is_covered_content, LAYOUT_ACTIVITYWHATISCOVEREDCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_suggested_coursed_fragment, LAYOUT_ALLSUGGESTEDCOURSEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_suggested_courses_activity, LAYOUT_ALLSUGGESTEDCOURSESACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.career_program_fragment, LAYOUT_CAREERPROGRAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.center_banner_item, LAYOUT_CENTERBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.certificate_detail_item, LAYOUT_CERTIFICATEDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.certificate_details_container_layout, LAYOUT_CERTIFICATEDETAILSCONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_content_included_double_row, LAYOUT_COURSESELLINGCONTENTINCLUDEDDOUBLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_content_included_single_row, LAYOUT_COURSESELLINGCONTENTINCLUDEDSINGLEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_course_info, LAYOUT_COURSESELLINGCOURSEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_course_overview, LAYOUT_COURSESELLINGCOURSEOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_demo_generic_item, LAYOUT_COURSESELLINGDEMOGENERICITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_demo_items, LAYOUT_COURSESELLINGDEMOITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_demo_lesson_item, LAYOUT_COURSESELLINGDEMOLESSONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_demo_video_item_new, LAYOUT_COURSESELLINGDEMOVIDEOITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_demo_view_all_fragment, LAYOUT_COURSESELLINGDEMOVIEWALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_demo_viewall_item, LAYOUT_COURSESELLINGDEMOVIEWALLITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_dialog_doubt, LAYOUT_COURSESELLINGDIALOGDOUBT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_dialog_video, LAYOUT_COURSESELLINGDIALOGVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_item_subject, LAYOUT_COURSESELLINGITEMSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_page_header_bg_layout, LAYOUT_COURSESELLINGPAGEHEADERBGLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_selling_skill_course_title, LAYOUT_COURSESELLINGSKILLCOURSETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.course_today_video_item_new, LAYOUT_COURSETODAYVIDEOITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_coupon_course_item, LAYOUT_DYNAMICCOUPONCOURSEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dynamic_coupon_parent, LAYOUT_DYNAMICCOUPONPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emi_access_bottomsheet, LAYOUT_EMIACCESSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emi_detail_item, LAYOUT_EMIDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.emi_details_bottomsheet, LAYOUT_EMIDETAILSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.explore_skill_professional_skills_cta, LAYOUT_EXPLORESKILLPROFESSIONALSKILLSCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.features_images_viewpager_dialog, LAYOUT_FEATURESIMAGESVIEWPAGERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.financial_header_layout, LAYOUT_FINANCIALHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_course_curriculum_subject_filter, LAYOUT_FRAGMENTSELECTCOURSECURRICULUMSUBJECTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guest_speakers_item, LAYOUT_GUESTSPEAKERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.instructor_item, LAYOUT_INSTRUCTORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_detail_pointer_child, LAYOUT_ITEMCOURSEDETAILPOINTERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_detail_pointer_parent, LAYOUT_ITEMCOURSEDETAILPOINTERPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_short_description, LAYOUT_ITEMCOURSESHORTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_course_student_reviews_title, LAYOUT_ITEMCOURSESTUDENTREVIEWSTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_cutting_edge_technology, LAYOUT_ITEMCUTTINGEDGETECHNOLOGY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_demo_module, LAYOUT_ITEMDEMOMODULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_explore_button, LAYOUT_ITEMEXPLOREBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feautre_single_full_image, LAYOUT_ITEMFEAUTRESINGLEFULLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_feautre_single_image, LAYOUT_ITEMFEAUTRESINGLEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_free_demo_title, LAYOUT_ITEMFREEDEMOTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hide_show_list_emi, LAYOUT_ITEMHIDESHOWLISTEMI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_support, LAYOUT_ITEMIMAGESUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_installment_cost_emi_standalone, LAYOUT_ITEMINSTALLMENTCOSTEMISTANDALONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_intractive_live_classes, LAYOUT_ITEMINTRACTIVELIVECLASSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_title_section, LAYOUT_ITEMLIVETITLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_classes_card, LAYOUT_ITEMMYCLASSESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_program_course_card, LAYOUT_ITEMNEWPROGRAMCOURSECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_our_previous_successful_batches, LAYOUT_ITEMOURPREVIOUSSUCCESSFULBATCHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_our_previous_successful_batches_title_section, LAYOUT_ITEMOURPREVIOUSSUCCESSFULBATCHESTITLESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_placement_guide_download, LAYOUT_ITEMPLACEMENTGUIDEDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_courses_card, LAYOUT_ITEMPOPULARCOURSESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_popular_courses_tb_select, LAYOUT_ITEMPOPULARCOURSESTBSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pricing_details, LAYOUT_ITEMPRICINGDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program_child, LAYOUT_ITEMPROGRAMCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_program_parent, LAYOUT_ITEMPROGRAMPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_course_categories, LAYOUT_ITEMSELECTCOURSECATEGORIES);
    // The file item_select_peltedor_layout is registered under 63. A view inflated from it is
    // looked up with R.layout.item_select_peltedor_layout, which resolves to 63 and enters case
    // 63. It must carry the tag "layout/item_select_peltedor_layout_0" to produce
    // ItemSelectStorylyLayoutBinding. The constant is matched by value, so its spelling has no
    // effect on which case runs. Only the resource id, the tag literal and the sKeys key have to
    // follow the file name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_peltedor_layout, LAYOUT_ITEMSELECTSTORYLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skill_category, LAYOUT_ITEMSKILLCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skill_course_what_is_covered_title, LAYOUT_ITEMSKILLCOURSEWHATISCOVEREDTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_skill_peltedor_layout, LAYOUT_ITEMSKILLSTORYLYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_start_learning, LAYOUT_ITEMSTARTLEARNING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggested_course, LAYOUT_ITEMSUGGESTEDCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggested_program, LAYOUT_ITEMSUGGESTEDPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbselect_class_divider, LAYOUT_ITEMTBSELECTCLASSDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbselect_class_name, LAYOUT_ITEMTBSELECTCLASSNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbselect_daily_schedule, LAYOUT_ITEMTBSELECTDAILYSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbselect_daily_schedule_date, LAYOUT_ITEMTBSELECTDAILYSCHEDULEDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbselect_empty_state, LAYOUT_ITEMTBSELECTEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbselect_professional_skills_horizontal, LAYOUT_ITEMTBSELECTPROFESSIONALSKILLSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbselect_professional_skills_parent, LAYOUT_ITEMTBSELECTPROFESSIONALSKILLSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbselect_unique_feature, LAYOUT_ITEMTBSELECTUNIQUEFEATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbselect_unique_feature_horizontal, LAYOUT_ITEMTBSELECTUNIQUEFEATUREHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbselect_unique_feature_parent, LAYOUT_ITEMTBSELECTUNIQUEFEATUREPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbselect_view_more, LAYOUT_ITEMTBSELECTVIEWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tbskill_unique_feature_horizontal, LAYOUT_ITEMTBSKILLUNIQUEFEATUREHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_total_cost_emi_standalone, LAYOUT_ITEMTOTALCOSTEMISTANDALONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_rv_container, LAYOUT_ITEMVERTICALRVCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all_program_cta, LAYOUT_ITEMVIEWALLPROGRAMCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_all_suggested_courses, LAYOUT_ITEMVIEWALLSUGGESTEDCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_what_will_you_get_child, LAYOUT_ITEMWHATWILLYOUGETCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_what_will_you_get_parent, LAYOUT_ITEMWHATWILLYOUGETPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_generation_fragment, LAYOUT_LEADGENERATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lead_success_dialog_fragment, LAYOUT_LEADSUCCESSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mini_courses_tab_fragment, LAYOUT_MINICOURSESTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_batch_mobile_number_request, LAYOUT_NEWBATCHMOBILENUMBERREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_batch_success_dailog, LAYOUT_NEWBATCHSUCCESSDAILOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_rv_item_view, LAYOUT_ONBOARDINGRVITEMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_branding_item, LAYOUT_ONBOARDINGBRANDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personal_mentor, LAYOUT_PERSONALMENTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placement_support_desc_list, LAYOUT_PLACEMENTSUPPORTDESCLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placement_support_description, LAYOUT_PLACEMENTSUPPORTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.placement_support_features_layout, LAYOUT_PLACEMENTSUPPORTFEATURESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.program_card_container_layout, LAYOUT_PROGRAMCARDCONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_a_call, LAYOUT_REQUESTACALL);
    // request_a_call (100) and request_a_call_2_fragment (101) are separate resources with
    // separate numbers and cases. They share nothing in these tables, and a view from one passed
    // with the other's resource id ends in the other case's IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_a_call_2_fragment, LAYOUT_REQUESTACALL2FRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_a_call_already_registered, LAYOUT_REQUESTACALLALREADYREGISTERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_a_call_success_dialog_fragment, LAYOUT_REQUESTACALLSUCCESSDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.select_emi_pending_item, LAYOUT_SELECTEMIPENDINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_certificate_header_layout, LAYOUT_SKILLACADEMYCERTIFICATEHEADERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_course_pointer_parent, LAYOUT_SKILLACADEMYCOURSEPOINTERPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_course_project, LAYOUT_SKILLACADEMYCOURSEPROJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_course_project_details_item, LAYOUT_SKILLACADEMYCOURSEPROJECTDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_course_project_title_item, LAYOUT_SKILLACADEMYCOURSEPROJECTTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_cutting_edge_tech_layout, LAYOUT_SKILLACADEMYCUTTINGEDGETECHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_download_curiculum, LAYOUT_SKILLACADEMYDOWNLOADCURICULUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_financial_aid_container_layout, LAYOUT_SKILLACADEMYFINANCIALAIDCONTAINERLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_financial_aid_emi_layout, LAYOUT_SKILLACADEMYFINANCIALAIDEMILAYOUT);
    // skill_academy_header_component is stored with 114. Traced through getDataBinder: the
    // resource id reads back 114, and 114 > 0 passes the ownership guard. Case 114 then compares
    // the tag with "layout/skill_academy_header_component_0" and, on a match, returns a new
    // CourseInfoBindingImpl. Any other non-null tag throws IllegalArgumentException naming the
    // received value, and a null tag throws the RuntimeException before the switch is reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_header_component, LAYOUT_SKILLACADEMYHEADERCOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_heading, LAYOUT_SKILLACADEMYHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_key_highlights_items, LAYOUT_SKILLACADEMYKEYHIGHLIGHTSITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_program_feature_item, LAYOUT_SKILLACADEMYPROGRAMFEATUREITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_program_features_single_item, LAYOUT_SKILLACADEMYPROGRAMFEATURESSINGLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_program_features_title, LAYOUT_SKILLACADEMYPROGRAMFEATURESTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_selling_activity, LAYOUT_SKILLACADEMYSELLINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_selling_fragment, LAYOUT_SKILLACADEMYSELLINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_academy_tech_taught_title_item, LAYOUT_SKILLACADEMYTECHTAUGHTTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_book_now, LAYOUT_SKILLBOOKNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_book_now_fragment, LAYOUT_SKILLBOOKNOWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.skill_courses_banner_item, LAYOUT_SKILLCOURSESBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.success_dialog, LAYOUT_SUCCESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_group_banner_card_item, LAYOUT_SUPERGROUPBANNERCARDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_group_looping_banner_item, LAYOUT_SUPERGROUPLOOPINGBANNERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_select_course_catogory_details_fragment, LAYOUT_TBSELECTCOURSECATOGORYDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_select_custom_group_fragment, LAYOUT_TBSELECTCUSTOMGROUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_select_onboarding_enrollnow_item, LAYOUT_TBSELECTONBOARDINGENROLLNOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_select_professional_skills_heading, LAYOUT_TBSELECTPROFESSIONALSKILLSHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_select_unique_feature_heading, LAYOUT_TBSELECTUNIQUEFEATUREHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tb_select_unique_features_dialogfragment, LAYOUT_TBSELECTUNIQUEFEATURESDIALOGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_course_coach_item, LAYOUT_TBSELECTCOURSECOACHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_custom_groups, LAYOUT_TBSELECTCUSTOMGROUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_custom_groups_item, LAYOUT_TBSELECTCUSTOMGROUPSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_download_curriculum_item, LAYOUT_TBSELECTDOWNLOADCURRICULUMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_download_curriculum_item_new, LAYOUT_TBSELECTDOWNLOADCURRICULUMITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_download_selection_proof_item, LAYOUT_TBSELECTDOWNLOADSELECTIONPROOFITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_know_your_teachers, LAYOUT_TBSELECTKNOWYOURTEACHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_know_your_teachers_item, LAYOUT_TBSELECTKNOWYOURTEACHERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_our_top_educators, LAYOUT_TBSELECTOURTOPEDUCATORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_our_top_educators_item, LAYOUT_TBSELECTOURTOPEDUCATORSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_selections_at_testbook_item, LAYOUT_TBSELECTSELECTIONSATTESTBOOKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_selections_list, LAYOUT_TBSELECTSELECTIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_student_reviews, LAYOUT_TBSELECTSTUDENTREVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_student_reviews_item, LAYOUT_TBSELECTSTUDENTREVIEWSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_teachers_item, LAYOUT_TBSELECTTEACHERSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_teachers_rv, LAYOUT_TBSELECTTEACHERSRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_top_educators_item, LAYOUT_TBSELECTTOPEDUCATORSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tbselect_top_educators_list, LAYOUT_TBSELECTTOPEDUCATORSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.testbook_select_fragment, LAYOUT_TESTBOOKSELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_recruiting_companies_layout, LAYOUT_TOPRECRUITINGCOMPANIESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.unpurchased_course_subject_filter, LAYOUT_UNPURCHASEDCOURSESUBJECTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.what_is_covered_content_fragment, LAYOUT_WHATISCOVEREDCONTENTFRAGMENT);
    // This is the 157th put. After the block the table holds one entry per local number, which is
    // within the capacity given to the constructor, so the backing arrays are not regrown while
    // they are filled.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.what_will_you_get_title_item, LAYOUT_WHATWILLYOUGETTITLEITEM);
  }

  /**
   * Returns the binding for a single inflated root view, or null when layoutId is not one of this
   * module's layouts. The caller passes the resource id that was inflated together with the root
   * view of that inflation. The view's tag must be the folder-qualified string expected for that
   * layout. The DataBindingComponent is handed unchanged to the binding constructor and not
   * inspected here. Each non-null result is a newly constructed object, so two calls for the same
   * view build two separate bindings.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // Converts the resource id into a local number. For example, R.layout.item_my_classes_card
    // reads back 52 and leads to case 52. A resource id that was never put in the static block,
    // including 0, reads back 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only values above 0 are this class's layouts. For 0 the whole block is skipped, tag check
    // included, and the method returns null at its end without touching the view. Because each
    // number from 1 to 157 has a case below, any positive value reaches a return or a throw inside
    // the switch and never falls through to that final null.
    if(localizedLayoutId > 0) {
      // The tag is read only after the ownership check, so views of layouts this class does not
      // own are never required to have a tag here. It is typed Object because View.getTag can hold
      // any value. The comparisons below call equals on string literals, so a tag of another type
      // compares false instead of failing with a ClassCastException. Such a tag ends in the
      // IllegalArgumentException of its case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported as a plain RuntimeException, separate from the
        // IllegalArgumentException thrown for a tag that is present but wrong. This message names
        // no layout, whereas the per-case messages below include both the layout file name and the
        // received tag.
        throw new RuntimeException("view must have a tag");
      }
      // The view tag names the inflated resource folder, so landscape variants get their own binding class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCOURSECATEGORIESCONTENT: {
          // Each case compares against the exact string made of folder, file name and suffix, so
          // spelling and letter case must match the layout file as the tag stores it. Every case
          // body ends in a return or a throw. That is why no break statements are needed and no
          // case can run on into the next one.
          if ("layout/activity_course_categories_content_0".equals(tag)) {
            return new CourseCategoriesBindingImpl(component, view);
          }
          // Reached when the layoutId maps to this case but the view carries a different tag. One
          // way to get here is a view from one layout passed together with another layout's
          // resource id. String concatenation calls the tag's toString, so the message shows
          // whatever object is stored, which helps tell which layout the view really came from.
          throw new IllegalArgumentException("The tag for activity_course_categories_content is invalid. Received: " + tag);
        }
        // Trace for activity_on_boarding: getDataBinder(component, view,
        // R.layout.activity_on_boarding) reads 2, the tag "layout/activity_on_boarding_0" matches,
        // and OnBoardingBindingImpl is returned. If the same view were passed with
        // R.layout.activity_course_categories_content instead, case 1 would see a foreign tag and
        // throw. The layoutId and the view therefore have to come from the same inflation.
        case  LAYOUT_ACTIVITYONBOARDING: {
          if ("layout/activity_on_boarding_0".equals(tag)) {
            return new OnBoardingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWHATISCOVEREDCONTENT: {
          if ("layout/activity_what_is_covered_content_0".equals(tag)) {
            return new WhatIsCoveredBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_what_is_covered_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLSUGGESTEDCOURSEDFRAGMENT: {
          if ("layout/all_suggested_coursed_fragment_0".equals(tag)) {
            // This binding class is written with its package prefix instead of being imported. It
            // resolves the same way, but moving or renaming the class means changing this line
            // rather than the import list at the top.
            return new bindings.AllSuggestedCoursedFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for all_suggested_coursed_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLSUGGESTEDCOURSESACTIVITY: {
          if ("layout/all_suggested_courses_activity_0".equals(tag)) {
            // all_suggested_courses_activity (5) yields FragmentHostBinding. Which class a layout
            // gets is fixed only by this return and its import, not by any naming rule, so the
            // binding's name need not resemble the layout's name. Changing the binding for a
            // layout means editing only the return inside that layout's case.
            return new FragmentHostBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for all_suggested_courses_activity is invalid. Received: " + tag);
        }
        // career_program_fragment (6) yields MivoRaBinding. The suffix is part of the compared
        // string, so a tag that differs from "layout/career_program_fragment_0" only in its last
        // characters does not match. Such a tag reaches the throw, with the whole received tag
        // shown in the message.
        case  LAYOUT_CAREERPROGRAMFRAGMENT: {
          if ("layout/career_program_fragment_0".equals(tag)) {
            return new MivoRaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for career_program_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_CENTERBANNERITEM: {
          if ("layout/center_banner_item_0".equals(tag)) {
            return new BannerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for center_banner_item is invalid. Received: " + tag);
        }
        // Cases 8 and 9 return CertificateBindingImpl and CertificateBinding, two different
        // classes chosen by two different layout files. Nothing in this class relates them, and
        // each is reached only through its own resource id and tag string.
        case  LAYOUT_CERTIFICATEDETAILITEM: {
          if ("layout/certificate_detail_item_0".equals(tag)) {
            return new CertificateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for certificate_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CERTIFICATEDETAILSCONTAINERLAYOUT: {
          if ("layout/certificate_details_container_layout_0".equals(tag)) {
            return new CertificateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for certificate_details_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGCONTENTINCLUDEDDOUBLEROW: {
          if ("layout/course_selling_content_included_double_row_0".equals(tag)) {
            return new TestbookPassBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_content_included_double_row is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGCONTENTINCLUDEDSINGLEROW: {
          if ("layout/course_selling_content_included_single_row_0".equals(tag)) {
            return new WeeklyTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_content_included_single_row is invalid. Received: " + tag);
        }
        // course_selling_course_info (12) returns LiveDurationBinding. The match is String.equals,
        // so a tag with extra whitespace, different letter case or a missing suffix counts as a
        // mismatch and throws rather than falling back to another case.
        case  LAYOUT_COURSESELLINGCOURSEINFO: {
          if ("layout/course_selling_course_info_0".equals(tag)) {
            return new LiveDurationBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_course_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGCOURSEOVERVIEW: {
          // Here the landscape tag is tested first. The two literals cannot both equal one tag, so
          // the order of the two ifs does not change the result. A root tagged
          // "layout-land/course_selling_course_overview_0" returns
          // VelviRaCourseOverviewLandBinding, and one tagged
          // "layout/course_selling_course_overview_0" returns VelviRaCourseOverviewBinding. A tag
          // from any other folder reaches the throw, so code receiving the result must handle
          // either class depending on which file was inflated.
          if ("layout-land/course_selling_course_overview_0".equals(tag)) {
            return new VelviRaCourseOverviewLandBinding(component, view);
          }
          if ("layout/course_selling_course_overview_0".equals(tag)) {
            return new VelviRaCourseOverviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_course_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGDEMOGENERICITEM: {
          if ("layout/course_selling_demo_generic_item_0".equals(tag)) {
            return new CourseCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_demo_generic_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGDEMOITEMS: {
          if ("layout/course_selling_demo_items_0".equals(tag)) {
            return new DemoListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_demo_items is invalid. Received: " + tag);
        }
        // Cases 16, 17 and 25 return LiveClassCardBinding, LiveClassCardBinding2 and
        // LiveClassCardBinding3 for three separate layout files. The numeric suffix tells classes
        // apart, not folders, since each of these three cases accepts only its "layout/" tag.
        case  LAYOUT_COURSESELLINGDEMOLESSONITEM: {
          if ("layout/course_selling_demo_lesson_item_0".equals(tag)) {
            return new LiveClassCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_demo_lesson_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGDEMOVIDEOITEMNEW: {
          if ("layout/course_selling_demo_video_item_new_0".equals(tag)) {
            return new LiveClassCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_demo_video_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGDEMOVIEWALLFRAGMENT: {
          if ("layout/course_selling_demo_view_all_fragment_0".equals(tag)) {
            return new ToolbarListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_demo_view_all_fragment is invalid. Received: " + tag);
        }
        // course_selling_demo_view_all_fragment (18) and course_selling_demo_viewall_item (19)
        // differ in "view_all" versus "viewall". Each literal follows its own file name exactly,
        // so copying one case to make another must keep the spelling of the target file or every
        // view from it will throw.
        case  LAYOUT_COURSESELLINGDEMOVIEWALLITEM: {
          if ("layout/course_selling_demo_viewall_item_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_demo_viewall_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGDIALOGDOUBT: {
          if ("layout/course_selling_dialog_doubt_0".equals(tag)) {
            return new HaveDoubtsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_dialog_doubt is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGDIALOGVIDEO: {
          if ("layout/course_selling_dialog_video_0".equals(tag)) {
            return new CourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_dialog_video is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGITEMSUBJECT: {
          if ("layout/course_selling_item_subject_0".equals(tag)) {
            return new SubjectCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_item_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGPAGEHEADERBGLAYOUT: {
          if ("layout/course_selling_page_header_bg_layout_0".equals(tag)) {
            return new HeaderTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_page_header_bg_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSESELLINGSKILLCOURSETITLE: {
          if ("layout/course_selling_skill_course_title_0".equals(tag)) {
            return new CourseRatingStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for course_selling_skill_course_title is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSETODAYVIDEOITEMNEW: {
          if ("layout/course_today_video_item_new_0".equals(tag)) {
            return new LiveClassCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for course_today_video_item_new is invalid. Received: " + tag);
        }
        // dynamic_coupon_course_item (26) and dynamic_coupon_parent (27) are neighbours only
        // because their file names sort together. Each checks its own tag and returns its own
        // class, DraveToCourseItemBinding or CouponListBindingImpl. A parent layout and the items
        // shown inside it are bound by separate calls, one per inflation.
        case  LAYOUT_DYNAMICCOUPONCOURSEITEM: {
          if ("layout/dynamic_coupon_course_item_0".equals(tag)) {
            return new DraveToCourseItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_coupon_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DYNAMICCOUPONPARENT: {
          if ("layout/dynamic_coupon_parent_0".equals(tag)) {
            return new CouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dynamic_coupon_parent is invalid. Received: " + tag);
        }
        // emi_access_bottomsheet (28), emi_detail_item (29) and emi_details_bottomsheet (30) are
        // three separate files. The singular "detail" in 29 and the plural "details" in 30 are
        // part of different tag literals, so a typo between them sends the view to the wrong
        // number or makes the tag check throw.
        case  LAYOUT_EMIACCESSBOTTOMSHEET: {
          if ("layout/emi_access_bottomsheet_0".equals(tag)) {
            return new EmiPendingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for emi_access_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_EMIDETAILITEM: {
          if ("layout/emi_detail_item_0".equals(tag)) {
            return new ProductStatusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for emi_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EMIDETAILSBOTTOMSHEET: {
          if ("layout/emi_details_bottomsheet_0".equals(tag)) {
            return new EmiDetailsSheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for emi_details_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPLORESKILLPROFESSIONALSKILLSCTA: {
          if ("layout/explore_skill_professional_skills_cta_0".equals(tag)) {
            return new ViewAllButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for explore_skill_professional_skills_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_FEATURESIMAGESVIEWPAGERDIALOG: {
          if ("layout/features_images_viewpager_dialog_0".equals(tag)) {
            return new GridCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for features_images_viewpager_dialog is invalid. Received: " + tag);
        }
        // financial_header_layout (33) returns HeadingSubtextBindingImpl. As in every
        // single-folder case, only the "layout/" tag is accepted, so adding a landscape copy of
        // this file would need a second if here and a second sKeys entry.
        case  LAYOUT_FINANCIALHEADERLAYOUT: {
          if ("layout/financial_header_layout_0".equals(tag)) {
            return new HeadingSubtextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for financial_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTCOURSECURRICULUMSUBJECTFILTER: {
          if ("layout/fragment_select_course_curriculum_subject_filter_0".equals(tag)) {
            return new SelectCourseCurriculumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_course_curriculum_subject_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_GUESTSPEAKERSITEM: {
          if ("layout/guest_speakers_item_0".equals(tag)) {
            return new ComposeViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for guest_speakers_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INSTRUCTORITEM: {
          if ("layout/instructor_item_0".equals(tag)) {
            return new ComposeHolderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for instructor_item is invalid. Received: " + tag);
        }
        // The pointer child (37) and parent (38) layouts get CoursePointerBinding2 and
        // CoursePointerBinding3. The child case comes first only because its file name sorts
        // first. As far as this lookup is concerned, either layout can be bound without the other.
        case  LAYOUT_ITEMCOURSEDETAILPOINTERCHILD: {
          if ("layout/item_course_detail_pointer_child_0".equals(tag)) {
            return new CoursePointerBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_detail_pointer_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSEDETAILPOINTERPARENT: {
          if ("layout/item_course_detail_pointer_parent_0".equals(tag)) {
            return new CoursePointerBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_detail_pointer_parent is invalid. Received: " + tag);
        }
        // item_course_short_description (39) returns ItemCourseShortDescriptionBinding, imported
        // from app.databinding2 rather than bindings. The import list, not the class name, decides
        // which package each binding comes from.
        case  LAYOUT_ITEMCOURSESHORTDESCRIPTION: {
          if ("layout/item_course_short_description_0".equals(tag)) {
            return new ItemCourseShortDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_short_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOURSESTUDENTREVIEWSTITLE: {
          if ("layout/item_course_student_reviews_title_0".equals(tag)) {
            return new TeacherCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_course_student_reviews_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCUTTINGEDGETECHNOLOGY: {
          if ("layout/item_cutting_edge_technology_0".equals(tag)) {
            return new ProjectDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cutting_edge_technology is invalid. Received: " + tag);
        }
        // item_demo_module (42) returns NotesItemBinding from the bindings package, while
        // neighbouring cases use classes from app.databinding2. The switch treats both packages
        // alike. It only needs each class to have a constructor taking a DataBindingComponent and
        // a View, and to be a ViewDataBinding, which the declared return type enforces at compile
        // time.
        case  LAYOUT_ITEMDEMOMODULE: {
          if ("layout/item_demo_module_0".equals(tag)) {
            return new NotesItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_demo_module is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPLOREBUTTON: {
          if ("layout/item_explore_button_0".equals(tag)) {
            return new DownloadBrochureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_explore_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEAUTRESINGLEFULLIMAGE: {
          if ("layout/item_feautre_single_full_image_0".equals(tag)) {
            return new ImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feautre_single_full_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEAUTRESINGLEIMAGE: {
          if ("layout/item_feautre_single_image_0".equals(tag)) {
            return new ImageOnlyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feautre_single_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREEDEMOTITLE: {
          if ("layout/item_free_demo_title_0".equals(tag)) {
            return new PreviewClassBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_demo_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHIDESHOWLISTEMI: {
          if ("layout/item_hide_show_list_emi_0".equals(tag)) {
            return new ShowAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hide_show_list_emi is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGESUPPORT: {
          if ("layout/item_image_support_0".equals(tag)) {
            return new ImageCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_support is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSTALLMENTCOSTEMISTANDALONE: {
          if ("layout/item_installment_cost_emi_standalone_0".equals(tag)) {
            return new PurchaseCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_installment_cost_emi_standalone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTRACTIVELIVECLASSES: {
          // For item_intractive_live_classes the landscape tag yields TitleBinding5 and the
          // portrait tag yields TitleBinding4. Both arrive with the same layoutId and the same
          // local number, 50. Only the folder part of the tag decides between them, so code that
          // casts the result must expect either class depending on the orientation of the inflated
          // file.
          if ("layout-land/item_intractive_live_classes_0".equals(tag)) {
            return new TitleBinding5(component, view);
          }
          if ("layout/item_intractive_live_classes_0".equals(tag)) {
            return new TitleBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for item_intractive_live_classes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVETITLESECTION: {
          if ("layout/item_live_title_section_0".equals(tag)) {
            return new ItemLiveTitleSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_title_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCLASSESCARD: {
          if ("layout/item_my_classes_card_0".equals(tag)) {
            return new ItemMyClassesCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_classes_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWPROGRAMCOURSECARD: {
          if ("layout/item_new_program_course_card_0".equals(tag)) {
            return new ItemNewProgramCourseCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new_program_course_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOURPREVIOUSSUCCESSFULBATCHES: {
          if ("layout/item_our_previous_successful_batches_0".equals(tag)) {
            return new ItemOurPreviousSuccessfulBatchesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_our_previous_successful_batches is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOURPREVIOUSSUCCESSFULBATCHESTITLESECTION: {
          if ("layout/item_our_previous_successful_batches_title_section_0".equals(tag)) {
            return new ItemOurPreviousSuccessfulBatchesTitleSectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_our_previous_successful_batches_title_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLACEMENTGUIDEDOWNLOAD: {
          if ("layout/item_placement_guide_download_0".equals(tag)) {
            return new ItemPlacementGuideDownloadBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_placement_guide_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARCOURSESCARD: {
          if ("layout/item_popular_courses_card_0".equals(tag)) {
            return new ItemPopularCoursesCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_courses_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPULARCOURSESTBSELECT: {
          if ("layout/item_popular_courses_tb_select_0".equals(tag)) {
            return new ItemPopularCoursesTbSelectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_popular_courses_tb_select is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRICINGDETAILS: {
          if ("layout/item_pricing_details_0".equals(tag)) {
            return new ItemPricingDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pricing_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAMCHILD: {
          if ("layout/item_program_child_0".equals(tag)) {
            return new ItemProgramChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROGRAMPARENT: {
          if ("layout/item_program_parent_0".equals(tag)) {
            return new ItemProgramParentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_program_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTCOURSECATEGORIES: {
          if ("layout/item_select_course_categories_0".equals(tag)) {
            return new ItemSelectCourseCategoriesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_course_categories is invalid. Received: " + tag);
        }
        // The message names the layout file, item_select_peltedor_layout, while the constant is
        // LAYOUT_ITEMSELECTSTORYLYLAYOUT. When tracing this exception, search for the file name or
        // the tag literal rather than the constant.
        case  LAYOUT_ITEMSELECTSTORYLYLAYOUT: {
          if ("layout/item_select_peltedor_layout_0".equals(tag)) {
            return new ItemSelectStorylyLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_peltedor_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKILLCATEGORY: {
          if ("layout/item_skill_category_0".equals(tag)) {
            return new ItemSkillCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skill_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKILLCOURSEWHATISCOVEREDTITLE: {
          if ("layout/item_skill_course_what_is_covered_title_0".equals(tag)) {
            return new ItemSkillCourseWhatIsCoveredTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skill_course_what_is_covered_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSKILLSTORYLYLAYOUT: {
          if ("layout/item_skill_peltedor_layout_0".equals(tag)) {
            return new ItemSkillStorylyLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_skill_peltedor_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTARTLEARNING: {
          // Unlike case 13, the portrait tag is checked before the landscape one here. Because the
          // two literals differ, either order returns the same binding: ItemStartLearningBinding
          // for "layout/" and ItemStartLearningLandBinding for "layout-land/". Both classes come
          // from the bindings package.
          if ("layout/item_start_learning_0".equals(tag)) {
            return new ItemStartLearningBinding(component, view);
          }
          if ("layout-land/item_start_learning_0".equals(tag)) {
            return new ItemStartLearningLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_start_learning is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGESTEDCOURSE: {
          // item_suggested_course (68) splits by folder into CourseCardBinding4 for landscape and
          // CourseCardBinding3 for portrait. Only these two folders are accepted. A tag with any
          // other folder prefix, even for this same file, ends in the IllegalArgumentException
          // below, so another resource-qualified copy of the layout would need its own if here and
          // its own sKeys key.
          if ("layout-land/item_suggested_course_0".equals(tag)) {
            return new CourseCardBinding4(component, view);
          }
          if ("layout/item_suggested_course_0".equals(tag)) {
            return new CourseCardBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggested_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGESTEDPROGRAM: {
          // Both item_suggested_program tags lead to classes in the bindings package,
          // ItemSuggestedProgramBinding and ItemSuggestedProgramLandBinding. sKeys maps both tags
          // to the same R.layout.item_suggested_program. getLayoutId therefore returns one id for
          // either orientation, and the difference survives only in the view's tag.
          if ("layout/item_suggested_program_0".equals(tag)) {
            return new ItemSuggestedProgramBinding(component, view);
          }
          if ("layout-land/item_suggested_program_0".equals(tag)) {
            return new ItemSuggestedProgramLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggested_program is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTBSELECTCLASSDIVIDER: {
          if ("layout/item_tbselect_class_divider_0".equals(tag)) {
            return new ItemTbselectClassDividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbselect_class_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTBSELECTCLASSNAME: {
          if ("layout/item_tbselect_class_name_0".equals(tag)) {
            return new ItemTbselectClassNameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbselect_class_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTBSELECTDAILYSCHEDULE: {
          if ("layout/item_tbselect_daily_schedule_0".equals(tag)) {
            return new ItemTbselectDailyScheduleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbselect_daily_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTBSELECTDAILYSCHEDULEDATE: {
          if ("layout/item_tbselect_daily_schedule_date_0".equals(tag)) {
            return new ItemTbselectDailyScheduleDateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbselect_daily_schedule_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTBSELECTEMPTYSTATE: {
          if ("layout/item_tbselect_empty_state_0".equals(tag)) {
            return new ItemTbselectEmptyStateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbselect_empty_state is invalid. Received: " + tag);
        }
        // item_tbselect_professional_skills_horizontal (75) returns ProfessionalSkillsBinding,
        // imported from app.databinding2 like the parent layout's
        // ItemTbselectProfessionalSkillsParentBinding in case 76. This item has no landscape
        // branch here, so a "layout-land/" tag for it throws.
        case  LAYOUT_ITEMTBSELECTPROFESSIONALSKILLSHORIZONTAL: {
          if ("layout/item_tbselect_professional_skills_horizontal_0".equals(tag)) {
            return new ProfessionalSkillsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbselect_professional_skills_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTBSELECTPROFESSIONALSKILLSPARENT: {
          if ("layout/item_tbselect_professional_skills_parent_0".equals(tag)) {
            return new ItemTbselectProfessionalSkillsParentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbselect_professional_skills_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTBSELECTUNIQUEFEATURE: {
          if ("layout/item_tbselect_unique_feature_0".equals(tag)) {
            return new ItemTbselectUniqueFeatureBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbselect_unique_feature is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTBSELECTUNIQUEFEATUREHORIZONTAL: {
          // Cases 78 and 79 each accept two tags, and both check portrait first. The four
          // resulting classes are distinct, so the unique-feature horizontal item and its parent
          // each pick their own class by orientation, independently of the other.
          if ("layout/item_tbselect_unique_feature_horizontal_0".equals(tag)) {
            return new ItemTbselectUniqueFeatureHorizontalBinding(component, view);
          }
          if ("layout-land/item_tbselect_unique_feature_horizontal_0".equals(tag)) {
            return new ItemTbselectUniqueFeatureHorizontalLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbselect_unique_feature_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTBSELECTUNIQUEFEATUREPARENT: {
          if ("layout/item_tbselect_unique_feature_parent_0".equals(tag)) {
            return new ItemTbselectUniqueFeatureParentBinding(component, view);
          }
          if ("layout-land/item_tbselect_unique_feature_parent_0".equals(tag)) {
            return new ItemTbselectUniqueFeatureParentLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbselect_unique_feature_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTBSELECTVIEWMORE: {
          if ("layout/item_tbselect_view_more_0".equals(tag)) {
            return new ItemTbselectViewMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbselect_view_more is invalid. Received: " + tag);
        }
        // item_tbskill_unique_feature_horizontal (81) is a separate file from
        // item_tbselect_unique_feature_horizontal (78). It accepts only the portrait tag and
        // returns UniqueFeatureBinding6, so it gains nothing from case 78's landscape branch.
        case  LAYOUT_ITEMTBSKILLUNIQUEFEATUREHORIZONTAL: {
          if ("layout/item_tbskill_unique_feature_horizontal_0".equals(tag)) {
            return new UniqueFeatureBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tbskill_unique_feature_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOTALCOSTEMISTANDALONE: {
          if ("layout/item_total_cost_emi_standalone_0".equals(tag)) {
            return new ItemTotalCostEmiStandaloneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_total_cost_emi_standalone is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICALRVCONTAINER: {
          if ("layout/item_vertical_rv_container_0".equals(tag)) {
            return new ItemVerticalRvContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_rv_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWALLPROGRAMCTA: {
          if ("layout/item_view_all_program_cta_0".equals(tag)) {
            return new ItemViewAllProgramCtaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_all_program_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWALLSUGGESTEDCOURSES: {
          if ("layout/item_view_all_suggested_courses_0".equals(tag)) {
            return new ItemViewAllSuggestedCoursesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_all_suggested_courses is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHATWILLYOUGETCHILD: {
          if ("layout/item_what_will_you_get_child_0".equals(tag)) {
            return new ItemWhatWillYouGetChildBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_what_will_you_get_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWHATWILLYOUGETPARENT: {
          if ("layout/item_what_will_you_get_parent_0".equals(tag)) {
            return new ItemWhatWillYouGetParentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_what_will_you_get_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADGENERATIONFRAGMENT: {
          if ("layout/lead_generation_fragment_0".equals(tag)) {
            return new LeadGenerationFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_generation_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_LEADSUCCESSDIALOGFRAGMENT: {
          if ("layout/lead_success_dialog_fragment_0".equals(tag)) {
            return new LeadSuccessDialogFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for lead_success_dialog_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINICOURSESTABFRAGMENT: {
          if ("layout/mini_courses_tab_fragment_0".equals(tag)) {
            return new MiniCoursesTabFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for mini_courses_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWBATCHMOBILENUMBERREQUEST: {
          if ("layout/new_batch_mobile_number_request_0".equals(tag)) {
            return new NewBatchMobileNumberRequestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_batch_mobile_number_request is invalid. Received: " + tag);
        }
        // new_batch_success_dailog appears with the same spelling in the constant, the put, this
        // tag literal, the exception message and the sKeys key. The tag compared here must equal
        // the one stored on the view character for character, so renaming the file in only some of
        // these places breaks the match.
        case  LAYOUT_NEWBATCHSUCCESSDAILOG: {
          if ("layout/new_batch_success_dailog_0".equals(tag)) {
            return new NewBatchSuccessDailogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_batch_success_dailog is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGRVITEMVIEW: {
          if ("layout/on_boarding_rv_item_view_0".equals(tag)) {
            return new OnBoardingRvItemViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for on_boarding_rv_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGBRANDINGITEM: {
          if ("layout/onboarding_branding_item_0".equals(tag)) {
            return new OnboardingBrandingItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_branding_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERSONALMENTOR: {
          if ("layout/personal_mentor_0".equals(tag)) {
            return new PersonalMentorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for personal_mentor is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEMENTSUPPORTDESCLIST: {
          if ("layout/placement_support_desc_list_0".equals(tag)) {
            return new PlacementSupportDescListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for placement_support_desc_list is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEMENTSUPPORTDESCRIPTION: {
          if ("layout/placement_support_description_0".equals(tag)) {
            return new PlacementSupportDescriptionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for placement_support_description is invalid. Received: " + tag);
        }
        case  LAYOUT_PLACEMENTSUPPORTFEATURESLAYOUT: {
          if ("layout/placement_support_features_layout_0".equals(tag)) {
            return new PlacementSupportFeaturesLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for placement_support_features_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRAMCARDCONTAINERLAYOUT: {
          if ("layout/program_card_container_layout_0".equals(tag)) {
            return new ProgramCardContainerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for program_card_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTACALL: {
          if ("layout/request_a_call_0".equals(tag)) {
            return new RequestACallBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for request_a_call is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTACALL2FRAGMENT: {
          if ("layout/request_a_call_2_fragment_0".equals(tag)) {
            return new RequestACall2FragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for request_a_call_2_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTACALLALREADYREGISTERED: {
          if ("layout/request_a_call_already_registered_0".equals(tag)) {
            return new RequestACallAlreadyRegisteredBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for request_a_call_already_registered is invalid. Received: " + tag);
        }
        // getLayoutId("layout/request_a_call_success_dialog_fragment_0") returns
        // R.layout.request_a_call_success_dialog_fragment. Passing that id back here with the same
        // tagged view reads 103, enters this case and returns DialogBaseBinding. For single-folder
        // layouts the two methods round-trip exactly.
        case  LAYOUT_REQUESTACALLSUCCESSDIALOGFRAGMENT: {
          if ("layout/request_a_call_success_dialog_fragment_0".equals(tag)) {
            return new DialogBaseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for request_a_call_success_dialog_fragment is invalid. Received: " + tag);
        }
        // select_emi_pending_item (104) returns PaymentDetailsBinding, while
        // emi_access_bottomsheet (28) returns EmiPendingBinding. The pairing is set only by these
        // returns, so finding which layout a binding class serves means searching this switch
        // rather than matching names.
        case  LAYOUT_SELECTEMIPENDINGITEM: {
          if ("layout/select_emi_pending_item_0".equals(tag)) {
            return new PaymentDetailsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for select_emi_pending_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYCERTIFICATEHEADERLAYOUT: {
          if ("layout/skill_academy_certificate_header_layout_0".equals(tag)) {
            return new SkillAcademyCertificateHeaderLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_certificate_header_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYCOURSEPOINTERPARENT: {
          // getLayoutId maps both "layout-land/skill_academy_course_pointer_parent_0" and the
          // portrait tag to one resource id. Passing that id back here with a landscape-tagged
          // view returns SkillAcademyCoursePointerParentLandBinding. The orientation survives the
          // round trip only because the view's own tag is read again here.
          if ("layout-land/skill_academy_course_pointer_parent_0".equals(tag)) {
            return new SkillAcademyCoursePointerParentLandBinding(component, view);
          }
          if ("layout/skill_academy_course_pointer_parent_0".equals(tag)) {
            return new SkillAcademyCoursePointerParentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_course_pointer_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYCOURSEPROJECT: {
          if ("layout/skill_academy_course_project_0".equals(tag)) {
            return new SkillAcademyCourseProjectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_course_project is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYCOURSEPROJECTDETAILSITEM: {
          if ("layout/skill_academy_course_project_details_item_0".equals(tag)) {
            return new SkillAcademyCourseProjectDetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_course_project_details_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYCOURSEPROJECTTITLEITEM: {
          if ("layout/skill_academy_course_project_title_item_0".equals(tag)) {
            return new SkillAcademyCourseProjectTitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_course_project_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYCUTTINGEDGETECHLAYOUT: {
          if ("layout/skill_academy_cutting_edge_tech_layout_0".equals(tag)) {
            return new SkillAcademyCuttingEdgeTechLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_cutting_edge_tech_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYDOWNLOADCURICULUM: {
          if ("layout/skill_academy_download_curiculum_0".equals(tag)) {
            return new SkillAcademyDownloadCuriculumBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_download_curiculum is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYFINANCIALAIDCONTAINERLAYOUT: {
          if ("layout/skill_academy_financial_aid_container_layout_0".equals(tag)) {
            return new SkillAcademyFinancialAidContainerLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_financial_aid_container_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYFINANCIALAIDEMILAYOUT: {
          if ("layout/skill_academy_financial_aid_emi_layout_0".equals(tag)) {
            return new SkillAcademyFinancialAidEmiLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_financial_aid_emi_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYHEADERCOMPONENT: {
          if ("layout/skill_academy_header_component_0".equals(tag)) {
            return new CourseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_header_component is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYHEADING: {
          if ("layout/skill_academy_heading_0".equals(tag)) {
            return new SkillAcademyHeadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYKEYHIGHLIGHTSITEMS: {
          // Case 116 checks the landscape tag first, as cases 13, 50, 68, 106 and 133 do, while
          // cases 67, 69, 78, 79 and 138 check portrait first. All eleven two-tag cases behave the
          // same whatever the order, because a tag can equal at most one of the two literals.
          if ("layout-land/skill_academy_key_highlights_items_0".equals(tag)) {
            return new SkillAcademyKeyHighlightsItemsLandBinding(component, view);
          }
          if ("layout/skill_academy_key_highlights_items_0".equals(tag)) {
            return new SkillAcademyKeyHighlightsItemsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_key_highlights_items is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYPROGRAMFEATUREITEM: {
          if ("layout/skill_academy_program_feature_item_0".equals(tag)) {
            return new SkillAcademyProgramFeatureItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_program_feature_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYPROGRAMFEATURESSINGLEITEM: {
          if ("layout/skill_academy_program_features_single_item_0".equals(tag)) {
            return new SkillAcademyProgramFeaturesSingleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_program_features_single_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYPROGRAMFEATURESTITLE: {
          if ("layout/skill_academy_program_features_title_0".equals(tag)) {
            return new SkillAcademyProgramFeaturesTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_program_features_title is invalid. Received: " + tag);
        }
        // skill_academy_selling_activity (120) and skill_academy_selling_fragment (121) are
        // separate layouts with separate bindings. Passing the activity layout's root view with
        // the fragment's resource id would reach case 121 and throw, because the tag names the
        // activity file.
        case  LAYOUT_SKILLACADEMYSELLINGACTIVITY: {
          if ("layout/skill_academy_selling_activity_0".equals(tag)) {
            return new SkillAcademySellingActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_selling_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYSELLINGFRAGMENT: {
          if ("layout/skill_academy_selling_fragment_0".equals(tag)) {
            return new SkillAcademySellingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_selling_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLACADEMYTECHTAUGHTTITLEITEM: {
          if ("layout/skill_academy_tech_taught_title_item_0".equals(tag)) {
            return new SkillAcademyTechTaughtTitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_academy_tech_taught_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLBOOKNOW: {
          if ("layout/skill_book_now_0".equals(tag)) {
            return new SkillBookNowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_book_now is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLBOOKNOWFRAGMENT: {
          if ("layout/skill_book_now_fragment_0".equals(tag)) {
            return new SkillBookNowFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_book_now_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SKILLCOURSESBANNERITEM: {
          if ("layout/skill_courses_banner_item_0".equals(tag)) {
            return new SkillCoursesBannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for skill_courses_banner_item is invalid. Received: " + tag);
        }
        // success_dialog (126), lead_success_dialog_fragment (89) and
        // request_a_call_success_dialog_fragment (103) are three unrelated files with their own
        // numbers, tags and classes. Binding one of them never depends on the others.
        case  LAYOUT_SUCCESSDIALOG: {
          if ("layout/success_dialog_0".equals(tag)) {
            return new SuccessDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for success_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERGROUPBANNERCARDITEM: {
          if ("layout/super_group_banner_card_item_0".equals(tag)) {
            return new SuperGroupBannerCardItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for super_group_banner_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERGROUPLOOPINGBANNERITEM: {
          if ("layout/super_group_looping_banner_item_0".equals(tag)) {
            return new SuperGroupLoopingBannerItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for super_group_looping_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTCOURSECATOGORYDETAILSFRAGMENT: {
          if ("layout/tb_select_course_catogory_details_fragment_0".equals(tag)) {
            return new TbSelectCourseCatogoryDetailsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_select_course_catogory_details_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTCUSTOMGROUPFRAGMENT: {
          if ("layout/tb_select_custom_group_fragment_0".equals(tag)) {
            return new TbSelectCustomGroupFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_select_custom_group_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTONBOARDINGENROLLNOWITEM: {
          if ("layout/tb_select_onboarding_enrollnow_item_0".equals(tag)) {
            return new TbSelectOnboardingEnrollnowItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_select_onboarding_enrollnow_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTPROFESSIONALSKILLSHEADING: {
          if ("layout/tb_select_professional_skills_heading_0".equals(tag)) {
            return new ViewMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_select_professional_skills_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTUNIQUEFEATUREHEADING: {
          if ("layout-land/tb_select_unique_feature_heading_0".equals(tag)) {
            return new TbSelectUniqueFeatureHeadingLandBinding(component, view);
          }
          if ("layout/tb_select_unique_feature_heading_0".equals(tag)) {
            return new TbSelectUniqueFeatureHeadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_select_unique_feature_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTUNIQUEFEATURESDIALOGFRAGMENT: {
          if ("layout/tb_select_unique_features_dialogfragment_0".equals(tag)) {
            return new TbSelectUniqueFeaturesDialogfragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_select_unique_features_dialogfragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTCOURSECOACHITEM: {
          if ("layout/tbselect_course_coach_item_0".equals(tag)) {
            return new TbselectCourseCoachItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_course_coach_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTCUSTOMGROUPS: {
          if ("layout/tbselect_custom_groups_0".equals(tag)) {
            return new TbselectCustomGroupsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_custom_groups is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTCUSTOMGROUPSITEM: {
          if ("layout/tbselect_custom_groups_item_0".equals(tag)) {
            return new TbselectCustomGroupsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_custom_groups_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTDOWNLOADCURRICULUMITEM: {
          // tbselect_download_curriculum_item (138) has a landscape split.
          // tbselect_download_curriculum_item_new (139) is a separate file with only a portrait
          // tag. Its tag is "layout/tbselect_download_curriculum_item_new_0", which never equals
          // either literal here, so the two files cannot be confused.
          if ("layout/tbselect_download_curriculum_item_0".equals(tag)) {
            return new TbselectDownloadCurriculumItemBinding(component, view);
          }
          if ("layout-land/tbselect_download_curriculum_item_0".equals(tag)) {
            return new TbselectDownloadCurriculumItemLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_download_curriculum_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTDOWNLOADCURRICULUMITEMNEW: {
          if ("layout/tbselect_download_curriculum_item_new_0".equals(tag)) {
            return new TbselectDownloadCurriculumItemNewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_download_curriculum_item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTDOWNLOADSELECTIONPROOFITEM: {
          if ("layout/tbselect_download_selection_proof_item_0".equals(tag)) {
            return new TbselectDownloadSelectionProofItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_download_selection_proof_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTKNOWYOURTEACHERS: {
          if ("layout/tbselect_know_your_teachers_0".equals(tag)) {
            return new TbselectKnowYourTeachersBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_know_your_teachers is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTKNOWYOURTEACHERSITEM: {
          if ("layout/tbselect_know_your_teachers_item_0".equals(tag)) {
            return new TbselectKnowYourTeachersItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_know_your_teachers_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTOURTOPEDUCATORS: {
          if ("layout/tbselect_our_top_educators_0".equals(tag)) {
            return new TbselectOurTopEducatorsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_our_top_educators is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTOURTOPEDUCATORSITEM: {
          if ("layout/tbselect_our_top_educators_item_0".equals(tag)) {
            return new TbselectOurTopEducatorsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_our_top_educators_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTSELECTIONSATTESTBOOKITEM: {
          if ("layout/tbselect_selections_at_testbook_item_0".equals(tag)) {
            return new TbselectSelectionsAtTestbookItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_selections_at_testbook_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTSELECTIONSLIST: {
          if ("layout/tbselect_selections_list_0".equals(tag)) {
            return new TbselectSelectionsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_selections_list is invalid. Received: " + tag);
        }
        // tbselect_student_reviews (147) returns StudentReviewsBinding from app.databinding2, and
        // its item layout (148) returns TbselectStudentReviewsItemBinding from bindings. A list
        // layout and its item layout are looked up independently, each through its own inflation
        // and tag.
        case  LAYOUT_TBSELECTSTUDENTREVIEWS: {
          if ("layout/tbselect_student_reviews_0".equals(tag)) {
            return new StudentReviewsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_student_reviews is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTSTUDENTREVIEWSITEM: {
          if ("layout/tbselect_student_reviews_item_0".equals(tag)) {
            return new TbselectStudentReviewsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_student_reviews_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTTEACHERSITEM: {
          if ("layout/tbselect_teachers_item_0".equals(tag)) {
            return new TbselectTeachersItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_teachers_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTTEACHERSRV: {
          if ("layout/tbselect_teachers_rv_0".equals(tag)) {
            return new TbselectTeachersRvBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_teachers_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTTOPEDUCATORSITEM: {
          if ("layout/tbselect_top_educators_item_0".equals(tag)) {
            return new TbselectTopEducatorsItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_top_educators_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTTOPEDUCATORSLIST: {
          if ("layout/tbselect_top_educators_list_0".equals(tag)) {
            return new TbselectTopEducatorsListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tbselect_top_educators_list is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTBOOKSELECTFRAGMENT: {
          if ("layout/testbook_select_fragment_0".equals(tag)) {
            return new TestbookSelectFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for testbook_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPRECRUITINGCOMPANIESLAYOUT: {
          if ("layout/top_recruiting_companies_layout_0".equals(tag)) {
            return new TopRecruitingCompaniesLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for top_recruiting_companies_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_UNPURCHASEDCOURSESUBJECTFILTER: {
          if ("layout/unpurchased_course_subject_filter_0".equals(tag)) {
            return new ExamItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for unpurchased_course_subject_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_WHATISCOVEREDCONTENTFRAGMENT: {
          if ("layout/what_is_covered_content_fragment_0".equals(tag)) {
            return new WhatIsCoveredContentFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for what_is_covered_content_fragment is invalid. Received: " + tag);
        }
        // This is the last case, 157. There are 157 distinct case labels covering 1 to 157, so the
        // switch needs no default branch: every positive value from the SparseIntArray lands in a
        // case. A number added to the table without a matching case would instead fall out of the
        // switch and return null without any error.
        case  LAYOUT_WHATWILLYOUGETTITLEITEM: {
          if ("layout/what_will_you_get_title_item_0".equals(tag)) {
            return new WhatWillYouGetTitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for what_will_you_get_title_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local number is 0, meaning the layoutId was never put in
    // INTERNAL_LAYOUT_ID_LOOKUP, for instance a resource id this class does not register or 0
    // itself. The view and its tag are not inspected on this path.
    return null;
  }

  /**
   * Overload for a layout whose root is several views, passed as an array. It shares the lookup
   * table with the single-view overload but has no switch, so it never constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns before any lookup, which keeps the views[0] access below
    // within bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same SparseIntArray lookup as in the single-view overload; a layoutId this class does not
    // register skips the block.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and it is checked only for null; its value is not
      // compared with any string.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, a registered layout with a non-null tag included.
    // Callers using the array form receive null for all of this class's layouts.
    return null;
  }

  /**
   * Reverse lookup from a tag string to the R.layout id it was registered under. Both orientation
   * tags of a layout map to the same id; for example "layout-land/item_suggested_course_0" and
   * "layout/item_suggested_course_0" both give R.layout.item_suggested_course. A null or
   * unregistered tag returns 0, the same value SparseIntArray.get uses for a missing key, so 0
   * means not found throughout this class.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null is answered before InnerLayoutIdLookup is touched, so a null tag never causes that
    // holder class to be initialized. HashMap.get(null) would also yield null here, so this check
    // changes no result and only skips the class load.
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys initializes InnerLayoutIdLookup and runs its static block. The JVM
    // performs class initialization once, even when several threads make their first call
    // together. The 168-entry map is therefore built lazily, and only if getLayoutId is ever
    // called with a non-null tag.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the Integer only after the null check; unboxing a missing entry directly would throw
    // NullPointerException. Matching is exact and case-sensitive, so a capitalised folder name or
    // a trailing space gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The id is compared only with 0; any other value, negatives included, returns null rather than
   * throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Lists the mappers of the other modules together with the data-binding library's base-adapters
   * mapper. A new list with new mapper objects is built on every call, so callers share no state
   * through it. A further module that contributes layouts would need its mapper added here, with
   * the capacity raised to match.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 12 equals the number of add calls below, so the backing array is not reallocated
    // while the list is filled. A thirteenth add would still work, at the cost of one growth.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(12);
    // The first entry comes from the data-binding library's base adapters. The remaining eleven
    // are the app modules' own mappers, kept in the order they are added here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_course.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_select_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.feedback.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.masterclass.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.referral.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.reqcallback_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.scholarship_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    result.add(new com.dornerio.video_module.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class that keeps the tag-to-id map out of the outer class's static initialization. The
   * outer static block fills only the SparseIntArray. This map is created the first time sKeys is
   * read, which in this class happens only in getLayoutId with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 168 keys: 157 portrait tags plus 11 landscape tags for the layouts that have two
     * folders. HashMap rounds the requested capacity up to a 256-slot table with a resize
     * threshold of 256 × 0.75 = 192, so all 168 puts fit without rehashing. Values are R.layout
     * ids rather than local numbers, because getLayoutId returns resource ids.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(168);

    static {
      // Keys are the exact tag strings, folder included. A key put twice would keep only the later
      // value, so each tag must appear once and map to its own file's resource id.
      sKeys.put("layout/activity_course_categories_content_0", R.layout.activity_course_categories_content);
      sKeys.put("layout/activity_on_boarding_0", R.layout.activity_on_boarding);
      sKeys.put("layout/activity_what_is_covered_content_0", R.layout.activity_what_is_covered_content);
      sKeys.put("layout/all_suggested_coursed_fragment_0", R.layout.all_suggested_coursed_fragment);
      sKeys.put("layout/all_suggested_courses_activity_0", R.layout.all_suggested_courses_activity);
      sKeys.put("layout/career_program_fragment_0", R.layout.career_program_fragment);
      sKeys.put("layout/center_banner_item_0", R.layout.center_banner_item);
      sKeys.put("layout/certificate_detail_item_0", R.layout.certificate_detail_item);
      sKeys.put("layout/certificate_details_container_layout_0", R.layout.certificate_details_container_layout);
      sKeys.put("layout/course_selling_content_included_double_row_0", R.layout.course_selling_content_included_double_row);
      sKeys.put("layout/course_selling_content_included_single_row_0", R.layout.course_selling_content_included_single_row);
      sKeys.put("layout/course_selling_course_info_0", R.layout.course_selling_course_info);
      // The two course_selling_course_overview tags share one value, so the map is not one-to-one.
      // The id that getLayoutId returns does not reveal the orientation; only getDataBinder's tag
      // comparison does.
      sKeys.put("layout-land/course_selling_course_overview_0", R.layout.course_selling_course_overview);
      sKeys.put("layout/course_selling_course_overview_0", R.layout.course_selling_course_overview);
      sKeys.put("layout/course_selling_demo_generic_item_0", R.layout.course_selling_demo_generic_item);
      sKeys.put("layout/course_selling_demo_items_0", R.layout.course_selling_demo_items);
      sKeys.put("layout/course_selling_demo_lesson_item_0", R.layout.course_selling_demo_lesson_item);
      sKeys.put("layout/course_selling_demo_video_item_new_0", R.layout.course_selling_demo_video_item_new);
      sKeys.put("layout/course_selling_demo_view_all_fragment_0", R.layout.course_selling_demo_view_all_fragment);
      sKeys.put("layout/course_selling_demo_viewall_item_0", R.layout.course_selling_demo_viewall_item);
      sKeys.put("layout/course_selling_dialog_doubt_0", R.layout.course_selling_dialog_doubt);
      sKeys.put("layout/course_selling_dialog_video_0", R.layout.course_selling_dialog_video);
      sKeys.put("layout/course_selling_item_subject_0", R.layout.course_selling_item_subject);
      sKeys.put("layout/course_selling_page_header_bg_layout_0", R.layout.course_selling_page_header_bg_layout);
      sKeys.put("layout/course_selling_skill_course_title_0", R.layout.course_selling_skill_course_title);
      sKeys.put("layout/course_today_video_item_new_0", R.layout.course_today_video_item_new);
      sKeys.put("layout/dynamic_coupon_course_item_0", R.layout.dynamic_coupon_course_item);
      sKeys.put("layout/dynamic_coupon_parent_0", R.layout.dynamic_coupon_parent);
      sKeys.put("layout/emi_access_bottomsheet_0", R.layout.emi_access_bottomsheet);
      sKeys.put("layout/emi_detail_item_0", R.layout.emi_detail_item);
      sKeys.put("layout/emi_details_bottomsheet_0", R.layout.emi_details_bottomsheet);
      sKeys.put("layout/explore_skill_professional_skills_cta_0", R.layout.explore_skill_professional_skills_cta);
      sKeys.put("layout/features_images_viewpager_dialog_0", R.layout.features_images_viewpager_dialog);
      sKeys.put("layout/financial_header_layout_0", R.layout.financial_header_layout);
      sKeys.put("layout/fragment_select_course_curriculum_subject_filter_0", R.layout.fragment_select_course_curriculum_subject_filter);
      sKeys.put("layout/guest_speakers_item_0", R.layout.guest_speakers_item);
      sKeys.put("layout/instructor_item_0", R.layout.instructor_item);
      sKeys.put("layout/item_course_detail_pointer_child_0", R.layout.item_course_detail_pointer_child);
      sKeys.put("layout/item_course_detail_pointer_parent_0", R.layout.item_course_detail_pointer_parent);
      sKeys.put("layout/item_course_short_description_0", R.layout.item_course_short_description);
      sKeys.put("layout/item_course_student_reviews_title_0", R.layout.item_course_student_reviews_title);
      sKeys.put("layout/item_cutting_edge_technology_0", R.layout.item_cutting_edge_technology);
      sKeys.put("layout/item_demo_module_0", R.layout.item_demo_module);
      sKeys.put("layout/item_explore_button_0", R.layout.item_explore_button);
      sKeys.put("layout/item_feautre_single_full_image_0", R.layout.item_feautre_single_full_image);
      sKeys.put("layout/item_feautre_single_image_0", R.layout.item_feautre_single_image);
      sKeys.put("layout/item_free_demo_title_0", R.layout.item_free_demo_title);
      sKeys.put("layout/item_hide_show_list_emi_0", R.layout.item_hide_show_list_emi);
      sKeys.put("layout/item_image_support_0", R.layout.item_image_support);
      sKeys.put("layout/item_installment_cost_emi_standalone_0", R.layout.item_installment_cost_emi_standalone);
      sKeys.put("layout-land/item_intractive_live_classes_0", R.layout.item_intractive_live_classes);
      sKeys.put("layout/item_intractive_live_classes_0", R.layout.item_intractive_live_classes);
      sKeys.put("layout/item_live_title_section_0", R.layout.item_live_title_section);
      sKeys.put("layout/item_my_classes_card_0", R.layout.item_my_classes_card);
      sKeys.put("layout/item_new_program_course_card_0", R.layout.item_new_program_course_card);
      sKeys.put("layout/item_our_previous_successful_batches_0", R.layout.item_our_previous_successful_batches);
      sKeys.put("layout/item_our_previous_successful_batches_title_section_0", R.layout.item_our_previous_successful_batches_title_section);
      sKeys.put("layout/item_placement_guide_download_0", R.layout.item_placement_guide_download);
      sKeys.put("layout/item_popular_courses_card_0", R.layout.item_popular_courses_card);
      sKeys.put("layout/item_popular_courses_tb_select_0", R.layout.item_popular_courses_tb_select);
      sKeys.put("layout/item_pricing_details_0", R.layout.item_pricing_details);
      sKeys.put("layout/item_program_child_0", R.layout.item_program_child);
      sKeys.put("layout/item_program_parent_0", R.layout.item_program_parent);
      sKeys.put("layout/item_select_course_categories_0", R.layout.item_select_course_categories);
      sKeys.put("layout/item_select_peltedor_layout_0", R.layout.item_select_peltedor_layout);
      sKeys.put("layout/item_skill_category_0", R.layout.item_skill_category);
      sKeys.put("layout/item_skill_course_what_is_covered_title_0", R.layout.item_skill_course_what_is_covered_title);
      sKeys.put("layout/item_skill_peltedor_layout_0", R.layout.item_skill_peltedor_layout);
      sKeys.put("layout/item_start_learning_0", R.layout.item_start_learning);
      // Here the landscape tag is put after the portrait one, the reverse of the overview entries
      // above. Put order has no effect on HashMap lookups, so the order within a pair carries no
      // meaning.
      sKeys.put("layout-land/item_start_learning_0", R.layout.item_start_learning);
      sKeys.put("layout-land/item_suggested_course_0", R.layout.item_suggested_course);
      sKeys.put("layout/item_suggested_course_0", R.layout.item_suggested_course);
      sKeys.put("layout/item_suggested_program_0", R.layout.item_suggested_program);
      sKeys.put("layout-land/item_suggested_program_0", R.layout.item_suggested_program);
      sKeys.put("layout/item_tbselect_class_divider_0", R.layout.item_tbselect_class_divider);
      sKeys.put("layout/item_tbselect_class_name_0", R.layout.item_tbselect_class_name);
      sKeys.put("layout/item_tbselect_daily_schedule_0", R.layout.item_tbselect_daily_schedule);
      sKeys.put("layout/item_tbselect_daily_schedule_date_0", R.layout.item_tbselect_daily_schedule_date);
      sKeys.put("layout/item_tbselect_empty_state_0", R.layout.item_tbselect_empty_state);
      sKeys.put("layout/item_tbselect_professional_skills_horizontal_0", R.layout.item_tbselect_professional_skills_horizontal);
      sKeys.put("layout/item_tbselect_professional_skills_parent_0", R.layout.item_tbselect_professional_skills_parent);
      sKeys.put("layout/item_tbselect_unique_feature_0", R.layout.item_tbselect_unique_feature);
      sKeys.put("layout/item_tbselect_unique_feature_horizontal_0", R.layout.item_tbselect_unique_feature_horizontal);
      sKeys.put("layout-land/item_tbselect_unique_feature_horizontal_0", R.layout.item_tbselect_unique_feature_horizontal);
      sKeys.put("layout/item_tbselect_unique_feature_parent_0", R.layout.item_tbselect_unique_feature_parent);
      sKeys.put("layout-land/item_tbselect_unique_feature_parent_0", R.layout.item_tbselect_unique_feature_parent);
      sKeys.put("layout/item_tbselect_view_more_0", R.layout.item_tbselect_view_more);
      sKeys.put("layout/item_tbskill_unique_feature_horizontal_0", R.layout.item_tbskill_unique_feature_horizontal);
      sKeys.put("layout/item_total_cost_emi_standalone_0", R.layout.item_total_cost_emi_standalone);
      sKeys.put("layout/item_vertical_rv_container_0", R.layout.item_vertical_rv_container);
      sKeys.put("layout/item_view_all_program_cta_0", R.layout.item_view_all_program_cta);
      sKeys.put("layout/item_view_all_suggested_courses_0", R.layout.item_view_all_suggested_courses);
      sKeys.put("layout/item_what_will_you_get_child_0", R.layout.item_what_will_you_get_child);
      sKeys.put("layout/item_what_will_you_get_parent_0", R.layout.item_what_will_you_get_parent);
      sKeys.put("layout/lead_generation_fragment_0", R.layout.lead_generation_fragment);
      sKeys.put("layout/lead_success_dialog_fragment_0", R.layout.lead_success_dialog_fragment);
      sKeys.put("layout/mini_courses_tab_fragment_0", R.layout.mini_courses_tab_fragment);
      sKeys.put("layout/new_batch_mobile_number_request_0", R.layout.new_batch_mobile_number_request);
      sKeys.put("layout/new_batch_success_dailog_0", R.layout.new_batch_success_dailog);
      sKeys.put("layout/on_boarding_rv_item_view_0", R.layout.on_boarding_rv_item_view);
      sKeys.put("layout/onboarding_branding_item_0", R.layout.onboarding_branding_item);
      sKeys.put("layout/personal_mentor_0", R.layout.personal_mentor);
      sKeys.put("layout/placement_support_desc_list_0", R.layout.placement_support_desc_list);
      sKeys.put("layout/placement_support_description_0", R.layout.placement_support_description);
      sKeys.put("layout/placement_support_features_layout_0", R.layout.placement_support_features_layout);
      sKeys.put("layout/program_card_container_layout_0", R.layout.program_card_container_layout);
      sKeys.put("layout/request_a_call_0", R.layout.request_a_call);
      sKeys.put("layout/request_a_call_2_fragment_0", R.layout.request_a_call_2_fragment);
      sKeys.put("layout/request_a_call_already_registered_0", R.layout.request_a_call_already_registered);
      sKeys.put("layout/request_a_call_success_dialog_fragment_0", R.layout.request_a_call_success_dialog_fragment);
      sKeys.put("layout/select_emi_pending_item_0", R.layout.select_emi_pending_item);
      sKeys.put("layout/skill_academy_certificate_header_layout_0", R.layout.skill_academy_certificate_header_layout);
      sKeys.put("layout-land/skill_academy_course_pointer_parent_0", R.layout.skill_academy_course_pointer_parent);
      sKeys.put("layout/skill_academy_course_pointer_parent_0", R.layout.skill_academy_course_pointer_parent);
      sKeys.put("layout/skill_academy_course_project_0", R.layout.skill_academy_course_project);
      sKeys.put("layout/skill_academy_course_project_details_item_0", R.layout.skill_academy_course_project_details_item);
      sKeys.put("layout/skill_academy_course_project_title_item_0", R.layout.skill_academy_course_project_title_item);
      sKeys.put("layout/skill_academy_cutting_edge_tech_layout_0", R.layout.skill_academy_cutting_edge_tech_layout);
      sKeys.put("layout/skill_academy_download_curiculum_0", R.layout.skill_academy_download_curiculum);
      sKeys.put("layout/skill_academy_financial_aid_container_layout_0", R.layout.skill_academy_financial_aid_container_layout);
      sKeys.put("layout/skill_academy_financial_aid_emi_layout_0", R.layout.skill_academy_financial_aid_emi_layout);
      sKeys.put("layout/skill_academy_header_component_0", R.layout.skill_academy_header_component);
      sKeys.put("layout/skill_academy_heading_0", R.layout.skill_academy_heading);
      sKeys.put("layout-land/skill_academy_key_highlights_items_0", R.layout.skill_academy_key_highlights_items);
      sKeys.put("layout/skill_academy_key_highlights_items_0", R.layout.skill_academy_key_highlights_items);
      sKeys.put("layout/skill_academy_program_feature_item_0", R.layout.skill_academy_program_feature_item);
      sKeys.put("layout/skill_academy_program_features_single_item_0", R.layout.skill_academy_program_features_single_item);
      sKeys.put("layout/skill_academy_program_features_title_0", R.layout.skill_academy_program_features_title);
      sKeys.put("layout/skill_academy_selling_activity_0", R.layout.skill_academy_selling_activity);
      sKeys.put("layout/skill_academy_selling_fragment_0", R.layout.skill_academy_selling_fragment);
      sKeys.put("layout/skill_academy_tech_taught_title_item_0", R.layout.skill_academy_tech_taught_title_item);
      sKeys.put("layout/skill_book_now_0", R.layout.skill_book_now);
      sKeys.put("layout/skill_book_now_fragment_0", R.layout.skill_book_now_fragment);
      sKeys.put("layout/skill_courses_banner_item_0", R.layout.skill_courses_banner_item);
      sKeys.put("layout/success_dialog_0", R.layout.success_dialog);
      sKeys.put("layout/super_group_banner_card_item_0", R.layout.super_group_banner_card_item);
      sKeys.put("layout/super_group_looping_banner_item_0", R.layout.super_group_looping_banner_item);
      sKeys.put("layout/tb_select_course_catogory_details_fragment_0", R.layout.tb_select_course_catogory_details_fragment);
      sKeys.put("layout/tb_select_custom_group_fragment_0", R.layout.tb_select_custom_group_fragment);
      sKeys.put("layout/tb_select_onboarding_enrollnow_item_0", R.layout.tb_select_onboarding_enrollnow_item);
      sKeys.put("layout/tb_select_professional_skills_heading_0", R.layout.tb_select_professional_skills_heading);
      sKeys.put("layout-land/tb_select_unique_feature_heading_0", R.layout.tb_select_unique_feature_heading);
      sKeys.put("layout/tb_select_unique_feature_heading_0", R.layout.tb_select_unique_feature_heading);
      sKeys.put("layout/tb_select_unique_features_dialogfragment_0", R.layout.tb_select_unique_features_dialogfragment);
      sKeys.put("layout/tbselect_course_coach_item_0", R.layout.tbselect_course_coach_item);
      sKeys.put("layout/tbselect_custom_groups_0", R.layout.tbselect_custom_groups);
      sKeys.put("layout/tbselect_custom_groups_item_0", R.layout.tbselect_custom_groups_item);
      sKeys.put("layout/tbselect_download_curriculum_item_0", R.layout.tbselect_download_curriculum_item);
      sKeys.put("layout-land/tbselect_download_curriculum_item_0", R.layout.tbselect_download_curriculum_item);
      sKeys.put("layout/tbselect_download_curriculum_item_new_0", R.layout.tbselect_download_curriculum_item_new);
      sKeys.put("layout/tbselect_download_selection_proof_item_0", R.layout.tbselect_download_selection_proof_item);
      sKeys.put("layout/tbselect_know_your_teachers_0", R.layout.tbselect_know_your_teachers);
      sKeys.put("layout/tbselect_know_your_teachers_item_0", R.layout.tbselect_know_your_teachers_item);
      sKeys.put("layout/tbselect_our_top_educators_0", R.layout.tbselect_our_top_educators);
      sKeys.put("layout/tbselect_our_top_educators_item_0", R.layout.tbselect_our_top_educators_item);
      sKeys.put("layout/tbselect_selections_at_testbook_item_0", R.layout.tbselect_selections_at_testbook_item);
      sKeys.put("layout/tbselect_selections_list_0", R.layout.tbselect_selections_list);
      sKeys.put("layout/tbselect_student_reviews_0", R.layout.tbselect_student_reviews);
      sKeys.put("layout/tbselect_student_reviews_item_0", R.layout.tbselect_student_reviews_item);
      sKeys.put("layout/tbselect_teachers_item_0", R.layout.tbselect_teachers_item);
      sKeys.put("layout/tbselect_teachers_rv_0", R.layout.tbselect_teachers_rv);
      sKeys.put("layout/tbselect_top_educators_item_0", R.layout.tbselect_top_educators_item);
      sKeys.put("layout/tbselect_top_educators_list_0", R.layout.tbselect_top_educators_list);
      sKeys.put("layout/testbook_select_fragment_0", R.layout.testbook_select_fragment);
      sKeys.put("layout/top_recruiting_companies_layout_0", R.layout.top_recruiting_companies_layout);
      sKeys.put("layout/unpurchased_course_subject_filter_0", R.layout.unpurchased_course_subject_filter);
      sKeys.put("layout/what_is_covered_content_fragment_0", R.layout.what_is_covered_content_fragment);
      // The map ends with 168 keys, as many as there are tag literals in getDataBinder's switch.
      // When a layout or a landscape copy is added, its tag has to be put here too. Otherwise
      // getLayoutId returns 0 for a tag that getDataBinder still accepts.
      sKeys.put("layout/what_will_you_get_title_item_0", R.layout.what_will_you_get_title_item);
    }
  }
}
