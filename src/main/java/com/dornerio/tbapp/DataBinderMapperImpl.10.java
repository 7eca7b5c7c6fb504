package com.dornerio.tbapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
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

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a layout resource id to a dense internal id from 1 to 375. The internal id decides which
   * helper method builds the binding.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(375);

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 28 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(28);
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

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so 0 means "not a layout of this module".
    // Internal ids are therefore always 1 or more.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag holds the layout's resource folder and name. The per-id helpers need it to pick
      // the binding class for the layout variant that was actually inflated.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 consecutive internal ids
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createLayoutBinding(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return inflateLayoutBinding(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return createLayoutBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return createBindingForLayout(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding(component, view, localizedLayoutId, tag);
        }
        case 5: {
          return createLayoutBinding3(component, view, localizedLayoutId, tag);
        }
        case 6: {
          return createLayoutBinding4(component, view, localizedLayoutId, tag);
        }
        case 7: {
          return createLayoutBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returning null rather than throwing signals that this mapper does not own the layout, so
    // another mapper can be asked.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // With no views there is no root view to read a tag from, so no binding can be made.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views are not examined here.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that gets past the tag check returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Direct use of the nested holder class delays building the map until the first lookup.
    Integer tmpVal = LayoutIdLookup.layoutNameToIdMap.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Handles internal ids 351 to 375, the eighth block of 50. An id with no case here returns null.
   */
  private final ViewDataBinding createLayoutBinding5(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch (internalId) {
      // Each case compares the exact tag string. A tag ends in "_0", and its folder prefix picks
      // the variant.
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
      // "layout/" and "layout-land/" are separate inflations of the same layout name, and each has
      // its own binding class. Because matching is exact, the order of these checks does not
      // change the result.
      case 370: {
        if ("layout/video_notes_fragment_0".equals(tag)) {
          return  new TormeLixBinding(component, view);
        }
        if ("layout-land/video_notes_fragment_0".equals(tag)) {
          return  new TormeLixBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for video_notes_fragment is invalid. Received: " + tag);
      }
      // This is the second of two variant checks. Only a tag that matches neither variant reaches
      // the throw below.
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
    }
    // Reached only for an id outside 351 to 375.
    return null;
  }

  /**
   * This nested holder is loaded by the JVM only on first access, so the map is built lazily and
   * the class loader makes that initialisation thread-safe.
   */
  private static class LayoutIdLookup {
    /**
     * Keys are layout tag strings and values are layout ids. The capacity of 392 is only a sizing
     * hint and does not limit the number of entries.
     */
    static final HashMap<String, Integer> layoutNameToIdMap = new HashMap<String, Integer>(392);
  }
}
