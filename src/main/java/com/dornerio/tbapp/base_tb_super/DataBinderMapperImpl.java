/*
 * Builds data-binding objects for this module's layouts. A layout resource id is first turned into
 * a small local code through layoutCodes, and the root view's tag string then picks the concrete
 * binding class to construct. getLayoutId goes the other way, from a tag string to a layout
 * resource id, through the InnerLayoutIdLookup table. The two tables and the switch in
 * getDataBinder must agree: a layout id missing from layoutCodes yields null, and a tag missing
 * from sKeys yields 0. collectDependencies returns six further mappers that the data-binding
 * library consults alongside this one.
 */
package com.dornerio.tbapp.base_tb_super;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import databinding.DownloadCurriculumBinding;
import databinding.RecentlyViewedListBinding;
import databinding.RecommendedGoalsCardItemBinding;
import databinding.RecentlyViewedLessonItemBinding;
import databinding.DailyLiveClassesInSearchBinding;
import databinding.GoalsBottomSheetItemBinding;
import app.databinding7.GoalsBottomSheetBinding;
import app.databinding7.ComposeViewOnlyBinding;
import app.databinding7.LanguageSelectionBinding;
import app.databinding7.HostAnnouncementsBinding;
import app.databinding7.ComposeHolderImplBinding;
import app.databinding7.OfferCardImplBinding;
import app.databinding7.AnnouncementCardBinding;
import app.databinding7.ComposeWrapperImplBinding;
import app.databinding7.ComposeRootImplBinding;
import app.databinding7.GetStartedBinding;
import app.databinding7.LanguageItemBindingImpl;
import app.databinding7.ComposeItemBindingImpl;
import app.databinding7.ZalteTiaCardBindingImpl;
import app.databinding7.ComposeContainerBindingImpl;
import app.databinding7.ComposeOnlyBindingImpl;
import app.databinding7.PeltedorHomeBindingImpl;
import app.databinding7.CourseCardBindingImpl;
import app.databinding7.PeltedorComposeBindingImpl;
import app.databinding7.FacultyCardBindingImpl;
import app.databinding7.DashboardGraphContainerBindingImpl;
import app.databinding7.ViewAllBindingImpl;
import app.databinding7.ViewMoreButtonBindingImpl;
import app.databinding7.GraphScoreBinding;

/**
 * Answers only for the 28 layouts registered in the static block at the end of the class; every
 * other layout id gets null from getDataBinder, because layoutCodes has no code for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the local layout codes used in getDataBinder.
  private static final SparseIntArray layoutCodes = new SparseIntArray(28);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // A new instance of each dependency is created on every call, so callers that keep the list
    // own these instances.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.feedback.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.reqcallback_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Creates the binding in two steps: the layout resource id picks a case, and the root view's tag
   * must then equal the exact tag string expected for that layout. For example, the resource for
   * item_get_started maps to code 4, and a view tagged "layout/item_get_started_0" yields a
   * GetStartedBinding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, and the registered codes run from 1 to 28,
    // so 0 means the layout does not belong to this module.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Unregistered layouts skip all tag checks and fall through to the null return at the end.
    if(localizedLayoutId > 0) {
      // The tag carries the layout name, the configuration folder and the "_0" suffix, and it is
      // the only way to tell which variant of a layout was inflated.
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag cannot be matched to a binding class, so
      // this fails hard instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on a string literal, so a tag that is not a String,
      // or a string with a different folder or suffix, never matches and reaches the throw.
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTPDFLANGUAGESELECTION: {
          if ("layout/fragment_pdf_language_selection_0".equals(tag)) {
            return new LanguageSelectionBinding(bindingComponent, view);
          }
          // A wrong tag on a registered layout is an error rather than a null result. The message
          // includes the received tag so the variant that was actually inflated can be seen.
          throw new IllegalArgumentException("The tag for fragment_pdf_language_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPERCOUPONS: {
          if ("layout/fragment_super_coupons_0".equals(tag)) {
            return new OfferCardImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_super_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEITEMDASHBOARDGRAPHVIEW: {
          if ("layout/include_item_dashboard_graph_view_0".equals(tag)) {
            return new GraphScoreBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_item_dashboard_graph_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGETSTARTED: {
          if ("layout/item_get_started_0".equals(tag)) {
            return new GetStartedBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_get_started is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGESELECTION: {
          if ("layout/item_language_selection_0".equals(tag)) {
            return new LanguageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_language_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYSTREAK: {
          if ("layout/item_study_streak_0".equals(tag)) {
            return new ComposeContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_study_streak is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPERSTORYLYLAYOUT: {
          if ("layout/item_super_peltedor_layout_0".equals(tag)) {
            return new PeltedorHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_super_peltedor_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUPERSTORYLYPRE: {
          if ("layout/item_super_peltedor_pre_0".equals(tag)) {
            return new PeltedorComposeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_super_peltedor_pre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOTALSTUDYHOURS: {
          if ("layout/item_total_study_hours_0".equals(tag)) {
            return new DashboardGraphContainerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_total_study_hours is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWALLFULLWIDTH: {
          if ("layout/item_view_all_full_width_0".equals(tag)) {
            return new ViewMoreButtonBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_view_all_full_width is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDAILYLIVECLASSESINSEARCH: {
          if ("layout/layout_daily_live_classes_in_search_0".equals(tag)) {
            return new DailyLiveClassesInSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_daily_live_classes_in_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDOWNLOADCURRICULUM: {
          if ("layout/layout_download_curriculum_0".equals(tag)) {
            return new DownloadCurriculumBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_download_curriculum is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTGOALSBOTTOMSHEETITEM: {
          if ("layout/layout_goals_bottom_sheet_item_0".equals(tag)) {
            return new GoalsBottomSheetItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_goals_bottom_sheet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMPROVEYOURSCOREBANNER: {
          if ("layout/layout_improve_your_score_banner_0".equals(tag)) {
            return new ComposeViewOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_improve_your_score_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPRESUPERLANDINGGOALS: {
          if ("layout/layout_pre_super_landing_goals_0".equals(tag)) {
            return new ComposeHolderImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_pre_super_landing_goals is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSTUDYPLANNER: {
          if ("layout/layout_study_planner_0".equals(tag)) {
            return new ComposeWrapperImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_study_planner is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPERLANDINGCOURSECARD: {
          if ("layout/layout_super_landing_course_card_0".equals(tag)) {
            return new ComposeRootImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_super_landing_course_card is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPERLANDINGFACULTYLIST: {
          // This layout has a separate landscape variant with its own binding.
          if ("layout-land/layout_super_landing_faculty_list_0".equals(tag)) {
            // The landscape tag is checked first and builds a different binding class than the
            // default folder. Both tags come from the same layout resource id, since both map to
            // code 18.
            return new ZalteTiaCardBindingImpl(bindingComponent, view);
          }
          // Reached when the tag is not the landscape one. Any third variant of this layout, such
          // as another folder, would reach the throw below.
          if ("layout/layout_super_landing_faculty_list_0".equals(tag)) {
            return new ComposeItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_super_landing_faculty_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPERLANDINGPITCHES: {
          if ("layout/layout_super_landing_pitches_0".equals(tag)) {
            return new ComposeOnlyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_super_landing_pitches is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPERRECENTLYVIEWEDCOURSEITEM: {
          if ("layout/layout_super_recently_viewed_course_item_0".equals(tag)) {
            return new CourseCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_super_recently_viewed_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPERRECENTLYVIEWEDFACULTYITEM: {
          if ("layout/layout_super_recently_viewed_faculty_item_0".equals(tag)) {
            return new FacultyCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_super_recently_viewed_faculty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPERRECENTLYVIEWEDLESSONHEADING: {
          if ("layout/layout_super_recently_viewed_lesson_heading_0".equals(tag)) {
            return new ViewAllBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_super_recently_viewed_lesson_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPERRECENTLYVIEWEDLESSONITEM: {
          if ("layout/layout_super_recently_viewed_lesson_item_0".equals(tag)) {
            return new RecentlyViewedLessonItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_super_recently_viewed_lesson_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPERRECENTLYVIEWEDLIST: {
          if ("layout/layout_super_recently_viewed_list_0".equals(tag)) {
            return new RecentlyViewedListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_super_recently_viewed_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSUPERRECOMMENDEDGOALSCARDITEM: {
          if ("layout/layout_super_recommended_goals_card_item_0".equals(tag)) {
            return new RecommendedGoalsCardItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_super_recommended_goals_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERANNOUNCEMENTBOTTOMSHEET: {
          if ("layout/super_announcement_bottom_sheet_0".equals(tag)) {
            return new GoalsBottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for super_announcement_bottom_sheet is invalid. Received: " + tag);
        }
        // Code 27 is the one registered for R.layout.super_announcements, so the tag checked here
        // names that layout.
        case  LAYOUT_GARTANEX: {
          if ("layout/super_announcements_0".equals(tag)) {
            return new HostAnnouncementsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for super_announcements is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERANNOUNCEMENTSCARDITEM: {
          if ("layout/super_announcements_card_item_0".equals(tag)) {
            return new AnnouncementCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for super_announcements_card_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids without a code; every registered code either returns a binding
    // or throws.
    return null;
  }

  /**
   * Variant for layouts whose root yields several views; only the first view's tag is inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below is always a valid
    // index.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // For a registered layout, the first view must still carry a tag, the same rule as the
    // single-view method.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, every path returns null, so no binding is built from a view array for
    // these layouts.
    return null;
  }

  /**
   * Turns a tag string back into a layout resource id, the reverse of the switch in getDataBinder.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the lookup table. The first non-null call loads
    // InnerLayoutIdLookup, which fills sKeys in its static block.
    if (tag == null) {
      return 0;
    }
    // The map holds Integer values, so a missing tag gives null, which must be checked before
    // unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags give 0, the same value used for "not found" in layoutCodes.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Any id other than 0 returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  // Maps view tags to layout resource ids.
  private static class InnerLayoutIdLookup {
    /**
     * Holds 29 entries for 28 layouts, because the faculty-list layout has two tags, one per
     * configuration folder. The map is filled once when the nested class is first used and only
     * read afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      sKeys.put("layout/fragment_pdf_language_selection_0", R.layout.fragment_pdf_language_selection);
      sKeys.put("layout/fragment_super_coupons_0", R.layout.fragment_super_coupons);
      sKeys.put("layout/include_item_dashboard_graph_view_0", R.layout.include_item_dashboard_graph_view);
      sKeys.put("layout/item_get_started_0", R.layout.item_get_started);
      sKeys.put("layout/item_language_selection_0", R.layout.item_language_selection);
      sKeys.put("layout/item_study_streak_0", R.layout.item_study_streak);
      sKeys.put("layout/item_super_peltedor_layout_0", R.layout.item_super_peltedor_layout);
      sKeys.put("layout/item_super_peltedor_pre_0", R.layout.item_super_peltedor_pre);
      sKeys.put("layout/item_total_study_hours_0", R.layout.item_total_study_hours);
      sKeys.put("layout/item_view_all_full_width_0", R.layout.item_view_all_full_width);
      sKeys.put("layout/layout_daily_live_classes_in_search_0", R.layout.layout_daily_live_classes_in_search);
      sKeys.put("layout/layout_download_curriculum_0", R.layout.layout_download_curriculum);
      sKeys.put("layout/layout_goals_bottom_sheet_item_0", R.layout.layout_goals_bottom_sheet_item);
      sKeys.put("layout/layout_improve_your_score_banner_0", R.layout.layout_improve_your_score_banner);
      sKeys.put("layout/layout_pre_super_landing_goals_0", R.layout.layout_pre_super_landing_goals);
      sKeys.put("layout/layout_study_planner_0", R.layout.layout_study_planner);
      sKeys.put("layout/layout_super_landing_course_card_0", R.layout.layout_super_landing_course_card);
      // This key and the next both map to the same resource id, so getLayoutId cannot tell the
      // landscape and default variants apart; only getDataBinder, which sees the tag, picks
      // between them.
      sKeys.put("layout-land/layout_super_landing_faculty_list_0", R.layout.layout_super_landing_faculty_list);
      sKeys.put("layout/layout_super_landing_faculty_list_0", R.layout.layout_super_landing_faculty_list);
      sKeys.put("layout/layout_super_landing_pitches_0", R.layout.layout_super_landing_pitches);
      sKeys.put("layout/layout_super_recently_viewed_course_item_0", R.layout.layout_super_recently_viewed_course_item);
      sKeys.put("layout/layout_super_recently_viewed_faculty_item_0", R.layout.layout_super_recently_viewed_faculty_item);
      sKeys.put("layout/layout_super_recently_viewed_lesson_heading_0", R.layout.layout_super_recently_viewed_lesson_heading);
      sKeys.put("layout/layout_super_recently_viewed_lesson_item_0", R.layout.layout_super_recently_viewed_lesson_item);
      sKeys.put("layout/layout_super_recently_viewed_list_0", R.layout.layout_super_recently_viewed_list);
      sKeys.put("layout/layout_super_recommended_goals_card_item_0", R.layout.layout_super_recommended_goals_card_item);
      sKeys.put("layout/super_announcement_bottom_sheet_0", R.layout.super_announcement_bottom_sheet);
      sKeys.put("layout/super_announcements_0", R.layout.super_announcements);
      sKeys.put("layout/super_announcements_card_item_0", R.layout.super_announcements_card_item);
    }
  }
  /**
   * Local codes start at 1, never 0, so a code can be told apart from the 0 that layoutCodes
   * returns for a missing key. They must stay unique, because each one selects a single switch
   * case.
   */
  private static final int LAYOUT_FRAGMENTPDFLANGUAGESELECTION = 1;
  private static final int LAYOUT_FRAGMENTSUPERCOUPONS = 2;
  private static final int LAYOUT_INCLUDEITEMDASHBOARDGRAPHVIEW = 3;
  private static final int LAYOUT_ITEMGETSTARTED = 4;
  private static final int LAYOUT_ITEMLANGUAGESELECTION = 5;
  private static final int LAYOUT_ITEMSTUDYSTREAK = 6;
  private static final int LAYOUT_ITEMSUPERSTORYLYLAYOUT = 7;
  private static final int LAYOUT_ITEMSUPERSTORYLYPRE = 8;
  private static final int LAYOUT_ITEMTOTALSTUDYHOURS = 9;
  private static final int LAYOUT_ITEMVIEWALLFULLWIDTH = 10;
  private static final int LAYOUT_LAYOUTDAILYLIVECLASSESINSEARCH = 11;
  private static final int LAYOUT_LAYOUTDOWNLOADCURRICULUM = 12;
  private static final int LAYOUT_LAYOUTGOALSBOTTOMSHEETITEM = 13;
  private static final int LAYOUT_LAYOUTIMPROVEYOURSCOREBANNER = 14;
  private static final int LAYOUT_LAYOUTPRESUPERLANDINGGOALS = 15;
  private static final int LAYOUT_LAYOUTSTUDYPLANNER = 16;
  private static final int LAYOUT_LAYOUTSUPERLANDINGCOURSECARD = 17;
  private static final int LAYOUT_LAYOUTSUPERLANDINGFACULTYLIST = 18;
  private static final int LAYOUT_LAYOUTSUPERLANDINGPITCHES = 19;
  private static final int LAYOUT_LAYOUTSUPERRECENTLYVIEWEDCOURSEITEM = 20;
  private static final int LAYOUT_LAYOUTSUPERRECENTLYVIEWEDFACULTYITEM = 21;
  private static final int LAYOUT_LAYOUTSUPERRECENTLYVIEWEDLESSONHEADING = 22;
  private static final int LAYOUT_LAYOUTSUPERRECENTLYVIEWEDLESSONITEM = 23;
  private static final int LAYOUT_LAYOUTSUPERRECENTLYVIEWEDLIST = 24;
  private static final int LAYOUT_LAYOUTSUPERRECOMMENDEDGOALSCARDITEM = 25;
  private static final int LAYOUT_SUPERANNOUNCEMENTBOTTOMSHEET = 26;
  private static final int LAYOUT_GARTANEX = 27;
  /**
   * The last code is 28, which matches the capacity given to layoutCodes.
   */
  private static final int LAYOUT_SUPERANNOUNCEMENTSCARDITEM = 28;
  static {
    // Fills layoutCodes. This block relies on the field being created above, which holds because
    // static initializers run in textual order. Each layout resource appears once here, even the
    // faculty-list layout that has two tags.
    layoutCodes.put(R.layout.fragment_pdf_language_selection, LAYOUT_FRAGMENTPDFLANGUAGESELECTION);
    layoutCodes.put(R.layout.fragment_super_coupons, LAYOUT_FRAGMENTSUPERCOUPONS);
    layoutCodes.put(R.layout.include_item_dashboard_graph_view, LAYOUT_INCLUDEITEMDASHBOARDGRAPHVIEW);
    layoutCodes.put(R.layout.item_get_started, LAYOUT_ITEMGETSTARTED);
    layoutCodes.put(R.layout.item_language_selection, LAYOUT_ITEMLANGUAGESELECTION);
    layoutCodes.put(R.layout.item_study_streak, LAYOUT_ITEMSTUDYSTREAK);
    layoutCodes.put(R.layout.item_super_peltedor_layout, LAYOUT_ITEMSUPERSTORYLYLAYOUT);
    layoutCodes.put(R.layout.item_super_peltedor_pre, LAYOUT_ITEMSUPERSTORYLYPRE);
    layoutCodes.put(R.layout.item_total_study_hours, LAYOUT_ITEMTOTALSTUDYHOURS);
    layoutCodes.put(R.layout.item_view_all_full_width, LAYOUT_ITEMVIEWALLFULLWIDTH);
    layoutCodes.put(R.layout.layout_daily_live_classes_in_search, LAYOUT_LAYOUTDAILYLIVECLASSESINSEARCH);
    layoutCodes.put(R.layout.layout_download_curriculum, LAYOUT_LAYOUTDOWNLOADCURRICULUM);
    layoutCodes.put(R.layout.layout_goals_bottom_sheet_item, LAYOUT_LAYOUTGOALSBOTTOMSHEETITEM);
    layoutCodes.put(R.layout.layout_improve_your_score_banner, LAYOUT_LAYOUTIMPROVEYOURSCOREBANNER);
    layoutCodes.put(R.layout.layout_pre_super_landing_goals, LAYOUT_LAYOUTPRESUPERLANDINGGOALS);
    layoutCodes.put(R.layout.layout_study_planner, LAYOUT_LAYOUTSTUDYPLANNER);
    layoutCodes.put(R.layout.layout_super_landing_course_card, LAYOUT_LAYOUTSUPERLANDINGCOURSECARD);
    layoutCodes.put(R.layout.layout_super_landing_faculty_list, LAYOUT_LAYOUTSUPERLANDINGFACULTYLIST);
    layoutCodes.put(R.layout.layout_super_landing_pitches, LAYOUT_LAYOUTSUPERLANDINGPITCHES);
    layoutCodes.put(R.layout.layout_super_recently_viewed_course_item, LAYOUT_LAYOUTSUPERRECENTLYVIEWEDCOURSEITEM);
    layoutCodes.put(R.layout.layout_super_recently_viewed_faculty_item, LAYOUT_LAYOUTSUPERRECENTLYVIEWEDFACULTYITEM);
    layoutCodes.put(R.layout.layout_super_recently_viewed_lesson_heading, LAYOUT_LAYOUTSUPERRECENTLYVIEWEDLESSONHEADING);
    layoutCodes.put(R.layout.layout_super_recently_viewed_lesson_item, LAYOUT_LAYOUTSUPERRECENTLYVIEWEDLESSONITEM);
    layoutCodes.put(R.layout.layout_super_recently_viewed_list, LAYOUT_LAYOUTSUPERRECENTLYVIEWEDLIST);
    layoutCodes.put(R.layout.layout_super_recommended_goals_card_item, LAYOUT_LAYOUTSUPERRECOMMENDEDGOALSCARDITEM);
    layoutCodes.put(R.layout.super_announcement_bottom_sheet, LAYOUT_SUPERANNOUNCEMENTBOTTOMSHEET);
    // R.layout.super_announcements maps to LAYOUT_GARTANEX. That code must keep its own case in
    // getDataBinder, or views of this layout would fall through to null.
    layoutCodes.put(R.layout.super_announcements, LAYOUT_GARTANEX);
    layoutCodes.put(R.layout.super_announcements_card_item, LAYOUT_SUPERANNOUNCEMENTSCARDITEM);
  }
}
