/*
 * Resolves Android data binding requests for this module's layouts. A layout resource id is first
 * turned into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP, and that constant selects
 * which binding class to build once the root view's tag has been checked. A second table maps the
 * same tags back to layout resource ids for getLayoutId. Layouts not listed give null or 0, and
 * collectDependencies names the other mappers that cover library and sibling-module layouts. The
 * constants, both tables and the switch each list the same 29 layouts and must be kept in step.
 */
package com.dornerio.tbapp.onboarding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.onboarding.binding.BottomOnboardingBinding;
import app.onboarding.binding.BottomOnboardingBinding2;
import app.onboarding.binding.CategoryListBinding;
import app.onboarding.binding.ConstraintSubcategoryTitleBinding;
import app.onboarding.binding.ExamCategoryBinding;
import app.onboarding.binding.ExamCategoryBinding2;
import app.onboarding.binding.ExamCategoryItemBinding;
import app.onboarding.binding.ExamCategoryRvItemBinding;
import app.onboarding.binding.ExamSelectionBinding;
import app.onboarding.binding.ExamTagsBinding;
import app.onboarding.binding.GroupListBinding;
import app.onboarding.binding.MultiAppOnboardingBinding;
import app.onboarding.binding.OnboardingFragmentBinding;
import app.onboarding.binding.OnboardingRvFragmentBinding2;
import app.onboarding.binding.OnboardingSearchFragmentBinding;
import app.onboarding.binding.OnboardingShimmerBinding;
import app.onboarding.binding.OnboardingStateExamsFragmentBinding;
import app.onboarding.binding.OnboardingTitleBinding;
import app.onboarding.binding.OnboardingTitleBinding2;
import app.onboarding.binding.PermissionDialogBinding;
import app.onboarding.binding.RequestExamBinding;
import app.onboarding.binding.RequestNewExamItemBinding;
import app.onboarding.binding.RequestNewExamSearchSubtitleItemBinding;
import app.onboarding.binding.StateExamGridCardBinding;
import app.onboarding.binding.SubcategoryTitleBinding;
import app.onboarding.binding.TargetItemBinding;
import app.onboarding.binding.TargetItemBinding2;
import app.onboarding.binding.TargetCardBinding;
import app.onboarding.binding.TargetSelectionBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 29 with no gaps. 0 is left unused because SparseIntArray.get returns 0
   * for a missing key, and getDataBinder reads 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_EXAMCATEGORYITEM = 1;

  private static final int LAYOUT_EXAMCATEGORYRVITEM = 2;

  private static final int LAYOUT_EXAMMORECATEGORYRVITEM = 3;

  private static final int LAYOUT_EXAMSELECTION = 4;

  private static final int LAYOUT_FRAGMENTEXAMCATEGORIES = 5;

  private static final int LAYOUT_LOCATIONPERMISSIONBOTTOMSHEET = 6;

  private static final int LAYOUT_MORECATEGORIESLAYOUT = 7;

  private static final int LAYOUT_MULTIAPPONBOARDINGFRAGMENT = 8;

  private static final int LAYOUT_NEWEXAMREQUESTEDFRAGMENT = 9;

  private static final int LAYOUT_ONBOARDINGACTIVITY = 10;

  private static final int LAYOUT_ONBOARDINGALLEXAMSFRAGMENT = 11;

  private static final int LAYOUT_ONBOARDINGEXAMPREPFRAGMENT = 12;

  private static final int LAYOUT_ONBOARDINGFRAGMENT = 13;

  private static final int LAYOUT_ONBOARDINGRVFRAGMENT = 14;

  private static final int LAYOUT_ONBOARDINGSEARCHFRAGMENT = 15;

  private static final int LAYOUT_ONBOARDINGSTATEEXAMSFRAGMENT = 16;

  private static final int LAYOUT_ONBOARDINGSUBTITLEITEM = 17;

  private static final int LAYOUT_ONBOARDINGSUBTITLERVITEM = 18;

  private static final int LAYOUT_ONBOARDINGTARGETBOTTOMSHEET = 19;

  private static final int LAYOUT_ONBOARDINGTARGETBOTTOMSHEETITEM = 20;

  private static final int LAYOUT_ONBOARDINGTARGETITEM = 21;

  private static final int LAYOUT_ONBOARDINGTARGETRVITEM = 22;

  private static final int LAYOUT_ONBOARDINGTITLEITEM = 23;

  private static final int LAYOUT_POPULARCOURSETAG = 24;

  private static final int LAYOUT_REQUESTNEWEXAMFRAGMENT = 25;

  private static final int LAYOUT_REQUESTNEWEXAMITEM = 26;

  private static final int LAYOUT_REQUESTNEWEXAMSEARCHSUBTITLEITEM = 27;

  private static final int LAYOUT_STATEEXAMGRIDCARD = 28;

  private static final int LAYOUT_TARGETSELECTIONFRAGMENT = 29;

  /**
   * Keyed by R.layout resource id and valued by the local constants above. 29 is only the starting
   * capacity and matches the entry count, so the array does not need to grow while the static
   * block runs.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Each layout needs an entry here, a case in getDataBinder and a tag key in
    // InnerLayoutIdLookup. A layout missing from this block makes getDataBinder return null for it
    // even if the other two are present.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_category_item, LAYOUT_EXAMCATEGORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_category_rv_item, LAYOUT_EXAMCATEGORYRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_more_category_rv_item, LAYOUT_EXAMMORECATEGORYRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exam_selection, LAYOUT_EXAMSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exam_categories, LAYOUT_FRAGMENTEXAMCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.location_permission_bottomsheet, LAYOUT_LOCATIONPERMISSIONBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_categories_layout, LAYOUT_MORECATEGORIESLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.multi_app_onboarding_fragment, LAYOUT_MULTIAPPONBOARDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_exam_requested_fragment, LAYOUT_NEWEXAMREQUESTEDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_activity, LAYOUT_ONBOARDINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_all_exams_fragment, LAYOUT_ONBOARDINGALLEXAMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_exam_prep_fragment, LAYOUT_ONBOARDINGEXAMPREPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_fragment, LAYOUT_ONBOARDINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_rv_fragment, LAYOUT_ONBOARDINGRVFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_search_fragment, LAYOUT_ONBOARDINGSEARCHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_state_exams_fragment, LAYOUT_ONBOARDINGSTATEEXAMSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_subtitle_item, LAYOUT_ONBOARDINGSUBTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_subtitle_rv_item, LAYOUT_ONBOARDINGSUBTITLERVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_target_bottomsheet, LAYOUT_ONBOARDINGTARGETBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_target_bottomsheet_item, LAYOUT_ONBOARDINGTARGETBOTTOMSHEETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_target_item, LAYOUT_ONBOARDINGTARGETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_target_rv_item, LAYOUT_ONBOARDINGTARGETRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.onboarding_title_item, LAYOUT_ONBOARDINGTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popular_course_tag, LAYOUT_POPULARCOURSETAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_new_exam_fragment, LAYOUT_REQUESTNEWEXAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_new_exam_item, LAYOUT_REQUESTNEWEXAMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_new_exam_search_subtitle_item, LAYOUT_REQUESTNEWEXAMSEARCHSUBTITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.state_exam_grid_card, LAYOUT_STATEEXAMGRIDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.target_selection_fragment, LAYOUT_TARGETSELECTIONFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added below. Each one handles the layouts and
    // binding ids of its own module, so a layout unknown to this class can still be bound by one
    // of them.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_course.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.onboarding_fragment yields 13 (LAYOUT_ONBOARDINGFRAGMENT). A resource
    // id from another module yields 0 and goes straight to the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // Thrown before the switch, so a view with no tag fails with this RuntimeException rather
        // than the per-layout IllegalArgumentException message.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other tag throws IllegalArgumentException
      // naming the layout and the tag received, so a view from a different layout or variant never
      // gets a binding of the wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_EXAMCATEGORYITEM: {
          // Only the _0 variant is recognised for every layout here; a tag such as
          // "layout/exam_category_item_1" fails the equals check and reaches the exception.
          if ("layout/exam_category_item_0".equals(tag)) {
            return new ExamCategoryItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMCATEGORYRVITEM: {
          if ("layout/exam_category_rv_item_0".equals(tag)) {
            return new ExamCategoryRvItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_category_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMMORECATEGORYRVITEM: {
          if ("layout/exam_more_category_rv_item_0".equals(tag)) {
            // The binding class need not share the layout's name: exam_more_category_rv_item is
            // bound to OnboardingTitleBinding, and callers receive that type.
            return new OnboardingTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_more_category_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMSELECTION: {
          if ("layout/exam_selection_0".equals(tag)) {
            // exam_selection is bound to ExamCategoryBinding, while new_exam_requested_fragment
            // below gets ExamSelectionBinding. The class is chosen by the case, not by any match
            // of names.
            return new ExamCategoryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_selection is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXAMCATEGORIES: {
          if ("layout/fragment_exam_categories_0".equals(tag)) {
            return new CategoryListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exam_categories is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCATIONPERMISSIONBOTTOMSHEET: {
          if ("layout/location_permission_bottomsheet_0".equals(tag)) {
            return new PermissionDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for location_permission_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_MORECATEGORIESLAYOUT: {
          if ("layout/more_categories_layout_0".equals(tag)) {
            return new GroupListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for more_categories_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MULTIAPPONBOARDINGFRAGMENT: {
          if ("layout/multi_app_onboarding_fragment_0".equals(tag)) {
            return new MultiAppOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for multi_app_onboarding_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWEXAMREQUESTEDFRAGMENT: {
          if ("layout/new_exam_requested_fragment_0".equals(tag)) {
            return new ExamSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for new_exam_requested_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGACTIVITY: {
          if ("layout/onboarding_activity_0".equals(tag)) {
            // onboarding_activity maps to BottomOnboardingBinding2, whereas
            // onboarding_target_bottomsheet further down maps to BottomOnboardingBinding.
            return new BottomOnboardingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGALLEXAMSFRAGMENT: {
          if ("layout/onboarding_all_exams_fragment_0".equals(tag)) {
            return new OnboardingShimmerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_all_exams_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGEXAMPREPFRAGMENT: {
          if ("layout/onboarding_exam_prep_fragment_0".equals(tag)) {
            return new ExamCategoryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_exam_prep_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGFRAGMENT: {
          if ("layout/onboarding_fragment_0".equals(tag)) {
            return new OnboardingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGRVFRAGMENT: {
          if ("layout/onboarding_rv_fragment_0".equals(tag)) {
            return new OnboardingRvFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_rv_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGSEARCHFRAGMENT: {
          if ("layout/onboarding_search_fragment_0".equals(tag)) {
            return new OnboardingSearchFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_search_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGSTATEEXAMSFRAGMENT: {
          if ("layout/onboarding_state_exams_fragment_0".equals(tag)) {
            return new OnboardingStateExamsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_state_exams_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGSUBTITLEITEM: {
          if ("layout/onboarding_subtitle_item_0".equals(tag)) {
            // onboarding_subtitle_item takes SubcategoryTitleBinding and
            // onboarding_subtitle_rv_item takes ConstraintSubcategoryTitleBinding; the two layouts
            // do not share a binding class.
            return new SubcategoryTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_subtitle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGSUBTITLERVITEM: {
          if ("layout/onboarding_subtitle_rv_item_0".equals(tag)) {
            return new ConstraintSubcategoryTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_subtitle_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGTARGETBOTTOMSHEET: {
          if ("layout/onboarding_target_bottomsheet_0".equals(tag)) {
            return new BottomOnboardingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_target_bottomsheet is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGTARGETBOTTOMSHEETITEM: {
          if ("layout/onboarding_target_bottomsheet_item_0".equals(tag)) {
            // The bottom-sheet item uses TargetItemBinding and the plain target item uses
            // TargetItemBinding2. Swapping these two cases would hand each layout the other's
            // binding class.
            return new TargetItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_target_bottomsheet_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGTARGETITEM: {
          if ("layout/onboarding_target_item_0".equals(tag)) {
            return new TargetItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_target_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGTARGETRVITEM: {
          if ("layout/onboarding_target_rv_item_0".equals(tag)) {
            return new TargetCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_target_rv_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGTITLEITEM: {
          if ("layout/onboarding_title_item_0".equals(tag)) {
            // onboarding_title_item takes OnboardingTitleBinding2, because OnboardingTitleBinding
            // is already used above for exam_more_category_rv_item.
            return new OnboardingTitleBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for onboarding_title_item is invalid. Received: " + tag);
        }
        case  LAYOUT_POPULARCOURSETAG: {
          if ("layout/popular_course_tag_0".equals(tag)) {
            return new ExamTagsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for popular_course_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTNEWEXAMFRAGMENT: {
          if ("layout/request_new_exam_fragment_0".equals(tag)) {
            return new RequestExamBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for request_new_exam_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTNEWEXAMITEM: {
          if ("layout/request_new_exam_item_0".equals(tag)) {
            return new RequestNewExamItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for request_new_exam_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTNEWEXAMSEARCHSUBTITLEITEM: {
          if ("layout/request_new_exam_search_subtitle_item_0".equals(tag)) {
            return new RequestNewExamSearchSubtitleItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for request_new_exam_search_subtitle_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATEEXAMGRIDCARD: {
          if ("layout/state_exam_grid_card_0".equals(tag)) {
            return new StateExamGridCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for state_exam_grid_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TARGETSELECTIONFRAGMENT: {
          if ("layout/target_selection_fragment_0".equals(tag)) {
            // This is the last of the 29 cases. A new layout needs its own case with a matching
            // tag string, and its constant must be registered in INTERNAL_LAYOUT_ID_LOOKUP;
            // otherwise its local id never reaches a case and null is returned.
            return new TargetSelectionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for target_selection_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0. Every constant from 1 to 29 has a case that either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload takes several root views; a null or empty array has no tag to read and is
    // answered with null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a layout of this module, only the first view's tag is checked, and a missing tag throws.
    // No case builds a binding, so this method returns null for every input that does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without a lookup; 0 is not a valid resource id and means unknown to the
    // caller.
    if (tag == null) {
      return 0;
    }
    // This is the reverse of the tag check in getDataBinder: "layout/onboarding_fragment_0"
    // returns R.layout.onboarding_fragment. Any tag not listed, including other variants such as
    // _1, returns 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holder class: the JVM initialises a nested class on its first use, so this table is built only
   * when getLayoutId first reads it, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings the switch in getDataBinder compares against, and values are
     * the R.layout ids. With an initial capacity of 29 the table has 32 slots and, at the default
     * load factor of 0.75, a threshold of 24, so it resizes once while the 29 entries go in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key must match its case in getDataBinder character for character. A tag that is
      // present there but missing here makes getLayoutId return 0 for a layout that can still be
      // bound.
      sKeys.put("layout/exam_category_item_0", R.layout.exam_category_item);
      sKeys.put("layout/exam_category_rv_item_0", R.layout.exam_category_rv_item);
      sKeys.put("layout/exam_more_category_rv_item_0", R.layout.exam_more_category_rv_item);
      sKeys.put("layout/exam_selection_0", R.layout.exam_selection);
      sKeys.put("layout/fragment_exam_categories_0", R.layout.fragment_exam_categories);
      sKeys.put("layout/location_permission_bottomsheet_0", R.layout.location_permission_bottomsheet);
      sKeys.put("layout/more_categories_layout_0", R.layout.more_categories_layout);
      sKeys.put("layout/multi_app_onboarding_fragment_0", R.layout.multi_app_onboarding_fragment);
      sKeys.put("layout/new_exam_requested_fragment_0", R.layout.new_exam_requested_fragment);
      sKeys.put("layout/onboarding_activity_0", R.layout.onboarding_activity);
      sKeys.put("layout/onboarding_all_exams_fragment_0", R.layout.onboarding_all_exams_fragment);
      sKeys.put("layout/onboarding_exam_prep_fragment_0", R.layout.onboarding_exam_prep_fragment);
      sKeys.put("layout/onboarding_fragment_0", R.layout.onboarding_fragment);
      sKeys.put("layout/onboarding_rv_fragment_0", R.layout.onboarding_rv_fragment);
      sKeys.put("layout/onboarding_search_fragment_0", R.layout.onboarding_search_fragment);
      sKeys.put("layout/onboarding_state_exams_fragment_0", R.layout.onboarding_state_exams_fragment);
      sKeys.put("layout/onboarding_subtitle_item_0", R.layout.onboarding_subtitle_item);
      sKeys.put("layout/onboarding_subtitle_rv_item_0", R.layout.onboarding_subtitle_rv_item);
      sKeys.put("layout/onboarding_target_bottomsheet_0", R.layout.onboarding_target_bottomsheet);
      sKeys.put("layout/onboarding_target_bottomsheet_item_0", R.layout.onboarding_target_bottomsheet_item);
      sKeys.put("layout/onboarding_target_item_0", R.layout.onboarding_target_item);
      sKeys.put("layout/onboarding_target_rv_item_0", R.layout.onboarding_target_rv_item);
      sKeys.put("layout/onboarding_title_item_0", R.layout.onboarding_title_item);
      sKeys.put("layout/popular_course_tag_0", R.layout.popular_course_tag);
      sKeys.put("layout/request_new_exam_fragment_0", R.layout.request_new_exam_fragment);
      sKeys.put("layout/request_new_exam_item_0", R.layout.request_new_exam_item);
      sKeys.put("layout/request_new_exam_search_subtitle_item_0", R.layout.request_new_exam_search_subtitle_item);
      sKeys.put("layout/state_exam_grid_card_0", R.layout.state_exam_grid_card);
      sKeys.put("layout/target_selection_fragment_0", R.layout.target_selection_fragment);
    }
  }
}
