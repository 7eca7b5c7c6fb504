/*
 * Routes a layout resource id and its root view to the generated binding class for 40 layouts, and
 * maps each root tag string back to its layout id. getDataBinder first turns the resource id into
 * a local index through layoutCodes, then reads the view's tag and builds the binding only if the
 * tag equals the one string that index expects. getLayoutId answers the reverse question through
 * the TagLookup map, which is built on first use, and collectDependencies returns the eight other
 * mappers this one depends on. The three tables must stay in step: every layout needs a
 * layoutCodes index, a matching case and an identical TagLookup key.
 */
package com.dornerio.study_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import study.databinding.ActivityGalveVanBinding;
import study.databinding.ChapterActivityBinding;
import study.databinding.ChapterTabsBindingImpl;
import study.databinding.LessonsBindingImpl;
import study.databinding.NotesBindingImpl;
import study.databinding.PracticeTopicsBinding;
import study.databinding.PracticeBinding;
import study.databinding.GroupBinding;
import study.databinding.NoDataAvailableBinding;
import study.databinding.TabsPagerBinding;
import study.databinding.TitleBinding;
import study.databinding.TitleSubtitleBinding;
import study.databinding.TitleOnlyBinding;
import study.databinding.LandingScreenSearchBinding;
import study.databinding.OldPracticeWidgetBinding;
import study.databinding.ScoreCardBindingImpl;
import study.databinding.DailyNewsBindingImpl;
import study.databinding.AllContentBindingImpl;
import study.databinding.ExamCategoryCardBinding;
import study.databinding.SubjectsGridBinding;
import study.databinding.ExamQuestionsBinding;
import study.databinding.RecommendedPracticeBinding;
import study.databinding.ConstraintTitleBinding;
import study.databinding.LessonToolbarBinding;
import study.databinding.TitleTextBinding;
import study.databinding.GalveVanFragmentBinding;
import study.databinding.ShimmerGalveVanFragmentBinding;
import study.databinding.SimpleRadioItemBinding;
import study.databinding.StudyCourseTabBindingImpl;
import study.databinding.OnBoardingTabBindingImpl;
import study.databinding.OnBoardingItemBindingImpl;
import study.databinding.GalveVanBinding;
import study.databinding.PopupBinding;
import study.databinding.SearchResultBinding;
import study.databinding.StudySearchResultBinding;
import study.databinding.SearchToolbarBinding;
import study.databinding.RootFrameBinding;
import study.databinding.SubjectPageBinding;
import study.databinding.LessonListBinding;
import study.databinding.SubjectDrariRoFragmentBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    
  // Maps layout resource ids to the local indices used by getDataBinder.
  private static final SparseIntArray layoutCodes = new SparseIntArray(40);

  static {
    // Indices run from 1 to 40 in the order below and serve as the case labels in getDataBinder.
    // Index 0 stays unused because SparseIntArray.get returns 0 for absent keys. A new layout
    // needs the next free index (41) here, a case with the same number, and a TagLookup entry
    // whose key equals that case's literal.
    layoutCodes.put(R.layout.activity_study_tab, 1);
    layoutCodes.put(R.layout.chapter_activity, 2);
    layoutCodes.put(R.layout.chapter_fragment, 3);
    layoutCodes.put(R.layout.chapter_lesson_fragment, 4);
    layoutCodes.put(R.layout.chapter_study_notes_fragment, 5);
    layoutCodes.put(R.layout.fragment_chapter_practice, 6);
    layoutCodes.put(R.layout.fragment_practice_lessons, 7);
    layoutCodes.put(R.layout.group_bottom_sheet_dialog, 8);
    layoutCodes.put(R.layout.include_no_search_result_study_module, 9);
    layoutCodes.put(R.layout.include_subject_page_content, 10);
    layoutCodes.put(R.layout.item_chapter_screen_title, 11);
    layoutCodes.put(R.layout.item_chapter_screen_title_with_subtitle, 12);
    layoutCodes.put(R.layout.item_landing_screen_header, 13);
    layoutCodes.put(R.layout.item_landing_screen_search, 14);
    layoutCodes.put(R.layout.item_old_practice_widget, 15);
    layoutCodes.put(R.layout.item_practice_analysis, 16);
    layoutCodes.put(R.layout.item_simple_card_with_icon, 17);
    layoutCodes.put(R.layout.layout_all_practice_groups_fragment, 18);
    layoutCodes.put(R.layout.layout_all_practice_item, 19);
    layoutCodes.put(R.layout.layout_all_practice_parent, 20);
    layoutCodes.put(R.layout.layout_recommended_practice_item, 21);
    layoutCodes.put(R.layout.layout_recommended_practice_parent, 22);
    layoutCodes.put(R.layout.left_link_cta_item, 23);
    layoutCodes.put(R.layout.lesson_list_activity, 24);
    layoutCodes.put(R.layout.screen_title_2_item, 25);
    layoutCodes.put(R.layout.shimmer_study_course_tab_fragment, 26);
    layoutCodes.put(R.layout.shimmer_study_tab_fragment, 27);
    layoutCodes.put(R.layout.simple_radio_item, 28);
    layoutCodes.put(R.layout.study_course_tab_fragment, 29);
    layoutCodes.put(R.layout.study_notes_on_boarding_dialog_fragment, 30);
    layoutCodes.put(R.layout.study_notes_on_boarding_item, 31);
    layoutCodes.put(R.layout.study_tab_fragment, 32);
    layoutCodes.put(R.layout.study_tab_on_boarding_dialog_fragment, 33);
    layoutCodes.put(R.layout.study_tab_search_all_fragment, 34);
    layoutCodes.put(R.layout.study_tab_search_fragment, 35);
    layoutCodes.put(R.layout.study_tab_search_toolbar, 36);
    layoutCodes.put(R.layout.subject_activity, 37);
    layoutCodes.put(R.layout.subject_fragment, 38);
    layoutCodes.put(R.layout.subject_lessons_fragment, 39);
    layoutCodes.put(R.layout.subject_study_notes_fragment, 40);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 8 matches the eight adds below; each call builds a new list and new mapper
    // instances, so nothing is shared between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    // The base adapters mapper comes first, followed by the module mappers; this class itself
    // returns null for any layout id absent from layoutCodes.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_study_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ca_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.masterclass.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.referral.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.subject_fragment was put under 38, so the switch reaches case 38. A layout
    // id that is not listed gives 0, skips the if, and reaches the null at the end.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be local, so views of layouts that are
      // not listed never fail on a missing tag.
      final Object tag = view.getTag();
      // A local layout whose root has no tag cannot be verified, so it throws instead of building
      // a binding on an unexpected view.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one String of the form "layout/<layout name>_0". Calling equals
      // on the literal means a non-String tag compares false and reaches that case's
      // IllegalArgumentException, not a ClassCastException.
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_study_tab_0".equals(tag)) {
            return new ActivityGalveVanBinding(bindingComponent, view);
          }
          // A tag that belongs to another layout, such as "layout/chapter_activity_0" arriving
          // with index 1, still throws here; the message appends the tag's toString.
          throw new IllegalArgumentException("The tag for activity_study_tab is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/chapter_activity_0".equals(tag)) {
            return new ChapterActivityBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chapter_activity is invalid. Received: " + tag);
        }
        // Index 3 is R.layout.chapter_fragment. The binding class name differs from the layout
        // name, and this switch is the only place where the two are paired.
        case  3: {
          if ("layout/chapter_fragment_0".equals(tag)) {
            return new ChapterTabsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chapter_fragment is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/chapter_lesson_fragment_0".equals(tag)) {
            return new LessonsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chapter_lesson_fragment is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/chapter_study_notes_fragment_0".equals(tag)) {
            return new NotesBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for chapter_study_notes_fragment is invalid. Received: " + tag);
        }
        // Index 6 is fragment_chapter_practice, and index 7 below is fragment_practice_lessons;
        // each has its own binding class and accepts only its own tag.
        case  6: {
          if ("layout/fragment_chapter_practice_0".equals(tag)) {
            return new PracticeTopicsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapter_practice is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/fragment_practice_lessons_0".equals(tag)) {
            return new PracticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_practice_lessons is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/group_bottom_sheet_dialog_0".equals(tag)) {
            return new GroupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for group_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // Index 9 is include_no_search_result_study_module. A typo in either this literal or its
        // TagLookup key breaks the round trip: getLayoutId would give 0 for the real tag, or this
        // case would throw.
        case  9: {
          if ("layout/include_no_search_result_study_module_0".equals(tag)) {
            return new NoDataAvailableBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_no_search_result_study_module is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/include_subject_page_content_0".equals(tag)) {
            return new TabsPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_subject_page_content is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/item_chapter_screen_title_0".equals(tag)) {
            return new TitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_screen_title is invalid. Received: " + tag);
        }
        // The layout name for index 12 begins with the layout name for index 11, but equals needs
        // the whole string. Case 11's tag arriving with this layout id therefore throws below.
        case  12: {
          if ("layout/item_chapter_screen_title_with_subtitle_0".equals(tag)) {
            return new TitleSubtitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_screen_title_with_subtitle is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/item_landing_screen_header_0".equals(tag)) {
            return new TitleOnlyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_landing_screen_header is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/item_landing_screen_search_0".equals(tag)) {
            return new LandingScreenSearchBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_landing_screen_search is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/item_old_practice_widget_0".equals(tag)) {
            return new OldPracticeWidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_old_practice_widget is invalid. Received: " + tag);
        }
        // Index 16, item_practice_analysis, is among the cases whose class ends in BindingImpl;
        // the others construct a class named ...Binding directly. Both kinds are returned as
        // ViewDataBinding.
        case  16: {
          if ("layout/item_practice_analysis_0".equals(tag)) {
            return new ScoreCardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_practice_analysis is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/item_simple_card_with_icon_0".equals(tag)) {
            return new DailyNewsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_card_with_icon is invalid. Received: " + tag);
        }
        // Indices 18 to 22 cover the five practice layouts put into layoutCodes in that order; a
        // parent layout and its item layout map to different binding classes.
        case  18: {
          if ("layout/layout_all_practice_groups_fragment_0".equals(tag)) {
            return new AllContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_all_practice_groups_fragment is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/layout_all_practice_item_0".equals(tag)) {
            return new ExamCategoryCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_all_practice_item is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/layout_all_practice_parent_0".equals(tag)) {
            return new SubjectsGridBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_all_practice_parent is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/layout_recommended_practice_item_0".equals(tag)) {
            return new ExamQuestionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommended_practice_item is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/layout_recommended_practice_parent_0".equals(tag)) {
            return new RecommendedPracticeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for layout_recommended_practice_parent is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/left_link_cta_item_0".equals(tag)) {
            return new ConstraintTitleBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for left_link_cta_item is invalid. Received: " + tag);
        }
        // Index 24 is lesson_list_activity, and index 39 is subject_lessons_fragment; the two are
        // separate entries, each with its own tag.
        case  24: {
          if ("layout/lesson_list_activity_0".equals(tag)) {
            return new LessonToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lesson_list_activity is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/screen_title_2_item_0".equals(tag)) {
            return new TitleTextBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for screen_title_2_item is invalid. Received: " + tag);
        }
        // The two shimmer layouts at 26 and 27 use different binding classes. Swapping their
        // literals would make both cases throw, because each case checks only its own tag.
        case  26: {
          if ("layout/shimmer_study_course_tab_fragment_0".equals(tag)) {
            return new GalveVanFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_study_course_tab_fragment is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/shimmer_study_tab_fragment_0".equals(tag)) {
            return new ShimmerGalveVanFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for shimmer_study_tab_fragment is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/simple_radio_item_0".equals(tag)) {
            return new SimpleRadioItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for simple_radio_item is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/study_course_tab_fragment_0".equals(tag)) {
            return new StudyCourseTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for study_course_tab_fragment is invalid. Received: " + tag);
        }
        // Indices 30 and 33 are the two on_boarding dialog fragment layouts, and index 31 is the
        // item layout; each is matched to its own class.
        case  30: {
          if ("layout/study_notes_on_boarding_dialog_fragment_0".equals(tag)) {
            return new OnBoardingTabBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for study_notes_on_boarding_dialog_fragment is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/study_notes_on_boarding_item_0".equals(tag)) {
            return new OnBoardingItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for study_notes_on_boarding_item is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/study_tab_fragment_0".equals(tag)) {
            return new GalveVanBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for study_tab_fragment is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/study_tab_on_boarding_dialog_fragment_0".equals(tag)) {
            return new PopupBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for study_tab_on_boarding_dialog_fragment is invalid. Received: " + tag);
        }
        // Index 34 (study_tab_search_all_fragment) and index 35 (study_tab_search_fragment) differ
        // only by "_all", so the full-string comparison keeps them apart.
        case  34: {
          if ("layout/study_tab_search_all_fragment_0".equals(tag)) {
            return new SearchResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for study_tab_search_all_fragment is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/study_tab_search_fragment_0".equals(tag)) {
            return new StudySearchResultBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for study_tab_search_fragment is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/study_tab_search_toolbar_0".equals(tag)) {
            return new SearchToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for study_tab_search_toolbar is invalid. Received: " + tag);
        }
        // Index 37 is subject_activity, the first of the four subject layouts that close the
        // table.
        case  37: {
          if ("layout/subject_activity_0".equals(tag)) {
            return new RootFrameBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subject_activity is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/subject_fragment_0".equals(tag)) {
            return new SubjectPageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subject_fragment is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/subject_lessons_fragment_0".equals(tag)) {
            return new LessonListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subject_lessons_fragment is invalid. Received: " + tag);
        }
        // Index 40 is the last entry; an index with no case falls out of the switch and returns
        // null without throwing.
        case  40: {
          if ("layout/subject_study_notes_fragment_0".equals(tag)) {
            return new SubjectDrariRoFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for subject_study_notes_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Multi-root path: a null or empty array returns null before the table is read, which also
    // keeps views[0] below in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0]'s tag is checked. No switch follows, so even a listed layout with a tagged
      // first view ends at the null below.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // getLayoutId is the reverse of the tag checks: for a known tag it returns the resource id
    // whose getDataBinder case accepts that same tag. Null and unknown tags both give 0.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/subject_fragment_0" yields R.layout.subject_fragment, which layoutCodes
    // maps to 38; a tag missing its "_0" suffix finds no key and gives 0.
    Integer tmpVal = TagLookup.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holder class: Java initialises it on the first read of tagLayoutIds, so the 40-entry map is
   * built only when getLayoutId first runs.
   */
  private static class TagLookup {
    static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(40);

    static {
      // Keys must equal the literals in getDataBinder character for character. Values are the same
      // R.layout ids put into layoutCodes, with one entry for each index from 1 to 40.
      tagLayoutIds.put("layout/activity_study_tab_0", R.layout.activity_study_tab);
      tagLayoutIds.put("layout/chapter_activity_0", R.layout.chapter_activity);
      tagLayoutIds.put("layout/chapter_fragment_0", R.layout.chapter_fragment);
      tagLayoutIds.put("layout/chapter_lesson_fragment_0", R.layout.chapter_lesson_fragment);
      tagLayoutIds.put("layout/chapter_study_notes_fragment_0", R.layout.chapter_study_notes_fragment);
      tagLayoutIds.put("layout/fragment_chapter_practice_0", R.layout.fragment_chapter_practice);
      tagLayoutIds.put("layout/fragment_practice_lessons_0", R.layout.fragment_practice_lessons);
      tagLayoutIds.put("layout/group_bottom_sheet_dialog_0", R.layout.group_bottom_sheet_dialog);
      tagLayoutIds.put("layout/include_no_search_result_study_module_0", R.layout.include_no_search_result_study_module);
      tagLayoutIds.put("layout/include_subject_page_content_0", R.layout.include_subject_page_content);
      tagLayoutIds.put("layout/item_chapter_screen_title_0", R.layout.item_chapter_screen_title);
      tagLayoutIds.put("layout/item_chapter_screen_title_with_subtitle_0", R.layout.item_chapter_screen_title_with_subtitle);
      tagLayoutIds.put("layout/item_landing_screen_header_0", R.layout.item_landing_screen_header);
      tagLayoutIds.put("layout/item_landing_screen_search_0", R.layout.item_landing_screen_search);
      tagLayoutIds.put("layout/item_old_practice_widget_0", R.layout.item_old_practice_widget);
      tagLayoutIds.put("layout/item_practice_analysis_0", R.layout.item_practice_analysis);
      tagLayoutIds.put("layout/item_simple_card_with_icon_0", R.layout.item_simple_card_with_icon);
      tagLayoutIds.put("layout/layout_all_practice_groups_fragment_0", R.layout.layout_all_practice_groups_fragment);
      tagLayoutIds.put("layout/layout_all_practice_item_0", R.layout.layout_all_practice_item);
      tagLayoutIds.put("layout/layout_all_practice_parent_0", R.layout.layout_all_practice_parent);
      tagLayoutIds.put("layout/layout_recommended_practice_item_0", R.layout.layout_recommended_practice_item);
      tagLayoutIds.put("layout/layout_recommended_practice_parent_0", R.layout.layout_recommended_practice_parent);
      tagLayoutIds.put("layout/left_link_cta_item_0", R.layout.left_link_cta_item);
      tagLayoutIds.put("layout/lesson_list_activity_0", R.layout.lesson_list_activity);
      tagLayoutIds.put("layout/screen_title_2_item_0", R.layout.screen_title_2_item);
      tagLayoutIds.put("layout/shimmer_study_course_tab_fragment_0", R.layout.shimmer_study_course_tab_fragment);
      tagLayoutIds.put("layout/shimmer_study_tab_fragment_0", R.layout.shimmer_study_tab_fragment);
      tagLayoutIds.put("layout/simple_radio_item_0", R.layout.simple_radio_item);
      tagLayoutIds.put("layout/study_course_tab_fragment_0", R.layout.study_course_tab_fragment);
      tagLayoutIds.put("layout/study_notes_on_boarding_dialog_fragment_0", R.layout.study_notes_on_boarding_dialog_fragment);
      tagLayoutIds.put("layout/study_notes_on_boarding_item_0", R.layout.study_notes_on_boarding_item);
      tagLayoutIds.put("layout/study_tab_fragment_0", R.layout.study_tab_fragment);
      tagLayoutIds.put("layout/study_tab_on_boarding_dialog_fragment_0", R.layout.study_tab_on_boarding_dialog_fragment);
      tagLayoutIds.put("layout/study_tab_search_all_fragment_0", R.layout.study_tab_search_all_fragment);
      tagLayoutIds.put("layout/study_tab_search_fragment_0", R.layout.study_tab_search_fragment);
      tagLayoutIds.put("layout/study_tab_search_toolbar_0", R.layout.study_tab_search_toolbar);
      tagLayoutIds.put("layout/subject_activity_0", R.layout.subject_activity);
      tagLayoutIds.put("layout/subject_fragment_0", R.layout.subject_fragment);
      tagLayoutIds.put("layout/subject_lessons_fragment_0", R.layout.subject_lessons_fragment);
      // Last of the 40 keys; its tag is the one accepted by case 40.
      tagLayoutIds.put("layout/subject_study_notes_fragment_0", R.layout.subject_study_notes_fragment);
    }
  }
}
