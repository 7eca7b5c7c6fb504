/*
 * Maps the search package's layout resources to their view-binding classes, and maps view tags
 * back to layout resource ids. A layout id passed to getDataBinder is first turned into a small
 * local number through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root
 * view's tag and builds the matching binding. getLayoutId goes the other way, from a tag string to
 * a resource id, through the lazily built sKeys map. The constants, the sparse lookup, the switch
 * cases and sKeys describe the same 29 layouts, so a layout added to one must be added to all
 * four.
 */
package com.dornerio.tbapp.search;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.search.binding.ActivitySuperSearchBinding;
import app.search.binding.SuperSearchFragmentBinding;
import app.search.binding.SearchActivityBinding;
import app.search.binding.SuperSearchTermItemBinding2;
import app.search.binding.AllSearchResultFragmentBinding;
import app.search.binding.BlogShareBindingImpl;
import app.search.binding.SearchToolbarBindingImpl;
import app.search.binding.VideoCardBindingImpl;
import app.search.binding.SearchResultsBindingImpl;
import app.search.binding.ProgressLoadingBindingImpl;
import app.search.binding.LoadingStateBindingImpl;
import app.search.binding.SearchTermBindingImpl;
import app.search.binding.CourseItemBindingImpl;
import app.search.binding.NoDataBindingImpl;
import app.search.binding.SearchTabsBindingImpl;
import app.search.binding.TeacherCardBindingImpl;
import app.search.binding.SearchTermItemBindingImpl;
import app.search.binding.CourseCardBindingImpl;
import app.search.binding.SearchToolbarBindingImpl2;
import app.search.binding.IconCardBindingImpl;
import app.search.binding.SearchRecyclerBindingImpl;
import app.search.binding.TestsTabBindingImpl;
import app.search.binding.SearchTypeBindingImpl;
import app.search.binding.CategoryListBindingImpl;
import app.search.binding.SuperItemLandingScreenTitleViewAllBinding;
import app.search.binding.ItemViewMoreSearchBinding;
import app.search.binding.SuperSearchAllFragmentBinding;
import app.search.binding.LayoutDlcLiveClassViewNowBinding;
import app.search.binding.LayoutNoSearchResultBinding;

/**
 * Holds no instance state; every table is static and filled once, so any number of instances
 * behave identically. The lookups depend only on the layout id or tag passed in.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 29 with no gaps or repeats. They must stay above zero, because
   * getDataBinder reads zero from the sparse lookup as "layout not handled here". Each value is
   * used both as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a case label, so changing one means
   * changing the other.
   */
  private static final int LAYOUT_ACTIVITYSUPERSEARCH = 1;

  private static final int LAYOUT_ALLSEARCHRESULTFRAGMENT = 2;

  private static final int LAYOUT_APPSEARCHVIDEOITEM = 3;

  private static final int LAYOUT_INCLUDELOADINGTEXT = 4;

  private static final int LAYOUT_INCLUDELOADINGTEXTSUPER = 5;

  private static final int LAYOUT_INCLUDENOSEARCHRESULTSUPER = 6;

  private static final int LAYOUT_INCLUDESEARCHFRAGMENT = 7;

  private static final int LAYOUT_ITEMALLSEARCHCOURSES = 8;

  private static final int LAYOUT_ITEMTRENDINGEXAMS = 9;

  private static final int LAYOUT_ITEMTRENDINGEXAMSRV = 10;

  private static final int LAYOUT_ITEMVIEWMORE = 11;

  private static final int LAYOUT_ITEMVIEWMORESEARCH = 12;

  private static final int LAYOUT_LAYOUTDLCLIVECLASSVIEWNOW = 13;

  private static final int LAYOUT_LAYOUTNOSEARCHRESULT = 14;

  private static final int LAYOUT_SEARCHACTIVITY = 15;

  private static final int LAYOUT_SEARCHBLOGITEM = 16;

  private static final int LAYOUT_SEARCHFRAGMENT = 17;

  private static final int LAYOUT_SEARCHSUGGESTIONITEM = 18;

  private static final int LAYOUT_SEARCHTARGETITEM = 19;

  private static final int LAYOUT_SEARCHTEACHERITEM = 20;

  private static final int LAYOUT_SEARCHTERMITEM = 21;

  private static final int LAYOUT_SEARCHTOOLBAR = 22;

  private static final int LAYOUT_SEARCHESCATEGORYTESTFRAGMENT = 23;

  private static final int LAYOUT_SEARCHESCATEOGORYFRAGMENT = 24;

  private static final int LAYOUT_SUPERITEMLANDINGSCREENTITLEVIEWALL = 25;

  private static final int LAYOUT_SUPERSEARCHALLFRAGMENT = 26;

  private static final int LAYOUT_SUPERSEARCHFRAGMENT = 27;

  private static final int LAYOUT_SUPERSEARCHTERMITEM = 28;

  private static final int LAYOUT_SUPERSEARCHTOOLBAR = 29;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity of
   * 29 equals the number of entries put in the static block, so filling it does not force the
   * array to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each put pairs a layout resource with its local number. For example,
    // R.layout.search_blog_item is stored under 16, which getDataBinder later matches to
    // LAYOUT_SEARCHBLOGITEM. Order does not matter here, because SparseIntArray keeps its keys
    // sorted.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_super_search, LAYOUT_ACTIVITYSUPERSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_search_result_fragment, LAYOUT_ALLSEARCHRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_search_video_item, LAYOUT_APPSEARCHVIDEOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_loading_text, LAYOUT_INCLUDELOADINGTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_loading_text_super, LAYOUT_INCLUDELOADINGTEXTSUPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_no_search_result_super, LAYOUT_INCLUDENOSEARCHRESULTSUPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_search_fragment, LAYOUT_INCLUDESEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_all_search_courses, LAYOUT_ITEMALLSEARCHCOURSES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending_exams, LAYOUT_ITEMTRENDINGEXAMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending_exams_rv, LAYOUT_ITEMTRENDINGEXAMSRV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_more, LAYOUT_ITEMVIEWMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_more_search, LAYOUT_ITEMVIEWMORESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_dlc_live_class_view_now, LAYOUT_LAYOUTDLCLIVECLASSVIEWNOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_search_result, LAYOUT_LAYOUTNOSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_activity, LAYOUT_SEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_blog_item, LAYOUT_SEARCHBLOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_fragment, LAYOUT_SEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_suggestion_item, LAYOUT_SEARCHSUGGESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_target_item, LAYOUT_SEARCHTARGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_teacher_item, LAYOUT_SEARCHTEACHERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_term_item, LAYOUT_SEARCHTERMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_toolbar, LAYOUT_SEARCHTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searches_category_test_fragment, LAYOUT_SEARCHESCATEGORYTESTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.searches_cateogory_fragment, LAYOUT_SEARCHESCATEOGORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_item_landing_screen_title_view_all, LAYOUT_SUPERITEMLANDINGSCREENTITLEVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_search_all_fragment, LAYOUT_SUPERSEARCHALLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_search_fragment, LAYOUT_SUPERSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_search_term_item, LAYOUT_SUPERSEARCHTERMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.super_search_toolbar, LAYOUT_SUPERSEARCHTOOLBAR);
  }

  /**
   * Returns the mappers of other packages whose layouts this package can also meet, so bindings
   * for those layouts can be found through them. A new list is built on each call, and the caller
   * owns it.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 11 matches the eleven mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(11);
    // The first entry is the mapper from the androidx data-binding base adapters library. The rest
    // come from sibling packages of this app.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_course.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_study_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_tb_super.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_test_series_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.database.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.masterclass.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.test.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single inflated root view. If the layout id is not in this package's
   * table, it returns null. If the id is known but the tag is missing or names a different layout,
   * it throws instead of returning a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an unknown layout id yields 0
    // here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive local numbers are handled. An unknown id skips the tag check completely and
    // ends at the final return null, even when the view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is expected to be the string "layout/<name>_0", placed on the root view of each
      // layout that takes part in data binding.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked against the expected name, so
      // this case throws a RuntimeException rather than guess.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string expected for that layout. It returns the
      // binding only on an exact match and throws IllegalArgumentException otherwise. No case
      // falls through, since each one ends in either return or throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSUPERSEARCH: {
          // equals is called on the string literal, so the comparison also works when the tag is
          // not a String. Any non-String tag just fails the match and leads to the throw below.
          if ("layout/activity_super_search_0".equals(tag)) {
            return new ActivitySuperSearchBinding(component, view);
          }
          // The message includes the tag that was received, which shows which layout's view
          // reached this layout id.
          throw new IllegalArgumentException("The tag for activity_super_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLSEARCHRESULTFRAGMENT: {
          if ("layout/all_search_result_fragment_0".equals(tag)) {
            return new AllSearchResultFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for all_search_result_fragment is invalid. Received: " + tag);
        }
        // The binding class name need not match the layout name. Here app_search_video_item yields
        // a VideoCardBindingImpl.
        case  LAYOUT_APPSEARCHVIDEOITEM: {
          if ("layout/app_search_video_item_0".equals(tag)) {
            return new VideoCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_search_video_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOADINGTEXT: {
          if ("layout/include_loading_text_0".equals(tag)) {
            return new ProgressLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_loading_text is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOADINGTEXTSUPER: {
          if ("layout/include_loading_text_super_0".equals(tag)) {
            return new LoadingStateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_loading_text_super is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDENOSEARCHRESULTSUPER: {
          if ("layout/include_no_search_result_super_0".equals(tag)) {
            return new NoDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_no_search_result_super is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESEARCHFRAGMENT: {
          if ("layout/include_search_fragment_0".equals(tag)) {
            return new SearchTabsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMALLSEARCHCOURSES: {
          if ("layout/item_all_search_courses_0".equals(tag)) {
            return new CourseCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_all_search_courses is invalid. Received: " + tag);
        }
        // item_trending_exams and item_trending_exams_rv are separate cases with different tags
        // and different binding classes. A view carrying one tag will not match the other's case.
        case  LAYOUT_ITEMTRENDINGEXAMS: {
          if ("layout/item_trending_exams_0".equals(tag)) {
            return new IconCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trending_exams is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRENDINGEXAMSRV: {
          if ("layout/item_trending_exams_rv_0".equals(tag)) {
            return new SearchRecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_trending_exams_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWMORE: {
          if ("layout/item_view_more_0".equals(tag)) {
            return new SearchTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWMORESEARCH: {
          if ("layout/item_view_more_search_0".equals(tag)) {
            return new ItemViewMoreSearchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_more_search is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTDLCLIVECLASSVIEWNOW: {
          if ("layout/layout_dlc_live_class_view_now_0".equals(tag)) {
            return new LayoutDlcLiveClassViewNowBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_dlc_live_class_view_now is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOSEARCHRESULT: {
          if ("layout/layout_no_search_result_0".equals(tag)) {
            return new LayoutNoSearchResultBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHACTIVITY: {
          if ("layout/search_activity_0".equals(tag)) {
            return new SearchActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for search_activity is invalid. Received: " + tag);
        }
        // Worked trace: layoutId R.layout.search_blog_item looks up to 16, which selects this
        // case. A root tag of "layout/search_blog_item_0" returns a BlogShareBindingImpl. A tag of
        // "layout/search_fragment_0" reaching this case throws IllegalArgumentException, even
        // though that tag is valid for case 17.
        case  LAYOUT_SEARCHBLOGITEM: {
          if ("layout/search_blog_item_0".equals(tag)) {
            return new BlogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_blog_item is invalid. Received: " + tag);
        }
        // search_fragment produces SearchResultsBindingImpl, while include_search_fragment (case
        // 7) produces SearchTabsBindingImpl. The two are told apart only by layout id and tag.
        case  LAYOUT_SEARCHFRAGMENT: {
          if ("layout/search_fragment_0".equals(tag)) {
            return new SearchResultsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHSUGGESTIONITEM: {
          if ("layout/search_suggestion_item_0".equals(tag)) {
            return new SearchTermBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_suggestion_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTARGETITEM: {
          if ("layout/search_target_item_0".equals(tag)) {
            return new CourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_target_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTEACHERITEM: {
          if ("layout/search_teacher_item_0".equals(tag)) {
            return new TeacherCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_teacher_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHTERMITEM: {
          if ("layout/search_term_item_0".equals(tag)) {
            return new SearchTermItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_term_item is invalid. Received: " + tag);
        }
        // search_toolbar builds SearchToolbarBindingImpl2. super_search_toolbar, at case 29,
        // builds SearchToolbarBindingImpl. When editing either case, keep each layout paired with
        // its own class.
        case  LAYOUT_SEARCHTOOLBAR: {
          if ("layout/search_toolbar_0".equals(tag)) {
            return new SearchToolbarBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for search_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHESCATEGORYTESTFRAGMENT: {
          if ("layout/searches_category_test_fragment_0".equals(tag)) {
            return new TestsTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searches_category_test_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHESCATEOGORYFRAGMENT: {
          if ("layout/searches_cateogory_fragment_0".equals(tag)) {
            return new CategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for searches_cateogory_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERITEMLANDINGSCREENTITLEVIEWALL: {
          if ("layout/super_item_landing_screen_title_view_all_0".equals(tag)) {
            return new SuperItemLandingScreenTitleViewAllBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for super_item_landing_screen_title_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERSEARCHALLFRAGMENT: {
          if ("layout/super_search_all_fragment_0".equals(tag)) {
            return new SuperSearchAllFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for super_search_all_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERSEARCHFRAGMENT: {
          if ("layout/super_search_fragment_0".equals(tag)) {
            return new SuperSearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for super_search_fragment is invalid. Received: " + tag);
        }
        // super_search_term_item builds SuperSearchTermItemBinding2. search_term_item, at case 21,
        // builds SearchTermItemBindingImpl.
        case  LAYOUT_SUPERSEARCHTERMITEM: {
          if ("layout/super_search_term_item_0".equals(tag)) {
            return new SuperSearchTermItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for super_search_term_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUPERSEARCHTOOLBAR: {
          if ("layout/super_search_toolbar_0".equals(tag)) {
            return new SearchToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for super_search_toolbar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this package's table. Null here means this mapper
    // has no binding for the id.
    return null;
  }

  /**
   * The overload for a layout whose root holds several views. It takes the tag from the first
   * element only.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked. A null tag on a known layout throws just as in the single-view
      // overload, and every other path returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the lookup in getDataBinder: it takes a tag such as "layout/search_activity_0"
   * and returns R.layout.search_activity. Both a null tag and an unlisted tag give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first read of sKeys loads InnerLayoutIdLookup and runs its static block. The string map
    // is therefore built only when a tag is first converted.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer, which is mapped to 0 before it is returned as an int.
    // Unboxing the null directly would throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holder class for the tag-to-id map, so the map is built apart from the outer class's sparse
   * lookup. Java initializes the class on its first use, and that initialization happens once and
   * is thread-safe.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are full tag strings and values are R.layout ids. The capacity of 29 matches the number
     * of entries, although a HashMap at its default load factor resizes before it holds that many.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key has the form "layout/" + layout name + "_0" and must match, character for
      // character, the string that getDataBinder compares against for the same layout. Otherwise
      // getLayoutId and getDataBinder would disagree about the tag.
      sKeys.put("layout/activity_super_search_0", R.layout.activity_super_search);
      sKeys.put("layout/all_search_result_fragment_0", R.layout.all_search_result_fragment);
      sKeys.put("layout/app_search_video_item_0", R.layout.app_search_video_item);
      sKeys.put("layout/include_loading_text_0", R.layout.include_loading_text);
      sKeys.put("layout/include_loading_text_super_0", R.layout.include_loading_text_super);
      sKeys.put("layout/include_no_search_result_super_0", R.layout.include_no_search_result_super);
      sKeys.put("layout/include_search_fragment_0", R.layout.include_search_fragment);
      sKeys.put("layout/item_all_search_courses_0", R.layout.item_all_search_courses);
      sKeys.put("layout/item_trending_exams_0", R.layout.item_trending_exams);
      sKeys.put("layout/item_trending_exams_rv_0", R.layout.item_trending_exams_rv);
      sKeys.put("layout/item_view_more_0", R.layout.item_view_more);
      sKeys.put("layout/item_view_more_search_0", R.layout.item_view_more_search);
      sKeys.put("layout/layout_dlc_live_class_view_now_0", R.layout.layout_dlc_live_class_view_now);
      sKeys.put("layout/layout_no_search_result_0", R.layout.layout_no_search_result);
      sKeys.put("layout/search_activity_0", R.layout.search_activity);
      sKeys.put("layout/search_blog_item_0", R.layout.search_blog_item);
      sKeys.put("layout/search_fragment_0", R.layout.search_fragment);
      sKeys.put("layout/search_suggestion_item_0", R.layout.search_suggestion_item);
      sKeys.put("layout/search_target_item_0", R.layout.search_target_item);
      sKeys.put("layout/search_teacher_item_0", R.layout.search_teacher_item);
      sKeys.put("layout/search_term_item_0", R.layout.search_term_item);
      sKeys.put("layout/search_toolbar_0", R.layout.search_toolbar);
      sKeys.put("layout/searches_category_test_fragment_0", R.layout.searches_category_test_fragment);
      sKeys.put("layout/searches_cateogory_fragment_0", R.layout.searches_cateogory_fragment);
      sKeys.put("layout/super_item_landing_screen_title_view_all_0", R.layout.super_item_landing_screen_title_view_all);
      sKeys.put("layout/super_search_all_fragment_0", R.layout.super_search_all_fragment);
      sKeys.put("layout/super_search_fragment_0", R.layout.super_search_fragment);
      sKeys.put("layout/super_search_term_item_0", R.layout.super_search_term_item);
      // The last entry. The table now holds the same 29 layouts, in the same order, as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/super_search_toolbar_0", R.layout.super_search_toolbar);
    }
  }
}
