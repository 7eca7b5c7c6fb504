/*
 * Maps Android layout resource ids and view tags from this module to data binding classes, for the
 * data binding library. A static table turns each of 29 layout resource ids into a small local
 * number from 1 to 29. getDataBinder switches on that number, checks the root view's tag against
 * the one tag string expected for that layout, and builds the matching binding. Layout ids not in
 * the table give null, and collectDependencies lists five other mappers a caller can try instead.
 * getLayoutId goes the other way, from a tag string back to a layout resource id, through a nested
 * table that is loaded the first time it is used.
 */
package com.dornerio.tbapp.scholarship_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import scholarship.databinding.ScholarshipTestSuccessfulAnimationItemBinding;
import scholarship.databinding.TbSelectScholarshipTestSubheadingBinding;
import scholarship.databinding.CustomScholarshipToastLayoutBinding;
import scholarship.databinding.ScholarshipTestSuccessfulQuestionItemBinding;
import scholarship.databinding.WhyScholarshipItemBinding;
import scholarship.databinding.EmptyStateNoScholarshipTestBinding2;
import scholarship.databinding.SuccessSubtitleBindingImpl;
import scholarship.databinding.RecyclerBindingImpl;
import scholarship.databinding.PopularCoursesBindingImpl;
import scholarship.databinding.BannerRegisterBindingImpl;
import scholarship.databinding.FrameLayoutBindingImpl;
import scholarship.databinding.SuccessMoreBindingImpl;
import scholarship.databinding.SurveyResultBindingImpl;
import scholarship.databinding.SurveyOptionBindingImpl;
import scholarship.databinding.RegisterItemBindingImpl;
import scholarship.databinding.WinnerImageBindingImpl;
import scholarship.databinding.ContainerFrameBindingImpl;
import scholarship.databinding.AttendeeCardBindingImpl;
import scholarship.databinding.ScholarshipListBindingImpl;
import scholarship.databinding.WinnerImageListBindingImpl;
import scholarship.databinding.ScholarshipTrophyBindingImpl;
import scholarship.databinding.ScholarshipWonBindingImpl;
import scholarship.databinding.ScholarshipTestItemBindingImpl;
import scholarship.databinding.ScholarshipWorthBindingImpl;
import scholarship.databinding.ScholarshipRegisterBindingImpl;
import scholarship.databinding.ScholarshipTestRewardCardBinding;
import scholarship.databinding.ScholarshipTrophyHeaderBindingImpl;
import scholarship.databinding.ScholarshipTestListBindingImpl;
import scholarship.databinding.WhyScholarshipBindingImpl;

/**
 * Holds no instance state. Both lookup tables are static and filled once when their classes are
 * initialised, so every instance of this mapper gives the same answers and creating extra
 * instances costs almost nothing.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 29, so 0 stays free to mean "not a layout of
   * this module" in layoutIds lookups. A new layout needs four things: a new unused number here, a
   * put in layoutIds, a case in getDataBinder, and a tag entry in sKeys.
   */
  private static final int LAYOUT_CUSTOMSCHOLARSHIPTOASTLAYOUT = 1;

  private static final int LAYOUT_EMPTYSTATENOSCHOLARSHIPTEST = 2;

  private static final int LAYOUT_SCHOLARSHIPCOURSEPROMOTIONCARD = 3;

  private static final int LAYOUT_SCHOLARSHIPDETAILINCLUDE = 4;

  private static final int LAYOUT_SCHOLARSHIPSURVEYACTIVITY = 5;

  private static final int LAYOUT_SCHOLARSHIPSURVEYFRAGMENT = 6;

  private static final int LAYOUT_SCHOLARSHIPTESTBANNERITEM = 7;

  private static final int LAYOUT_SCHOLARSHIPTESTDETAILACTIVITY = 8;

  private static final int LAYOUT_SCHOLARSHIPTESTDETAILFRAGMENT = 9;

  private static final int LAYOUT_SCHOLARSHIPTESTHEADING = 10;

  private static final int LAYOUT_SCHOLARSHIPTESTITEM = 11;

  private static final int LAYOUT_SCHOLARSHIPTESTREGISTERITEM = 12;

  private static final int LAYOUT_SCHOLARSHIPTESTREWARDCARD = 13;

  private static final int LAYOUT_SCHOLARSHIPTESTSUCCESSFULANIMATIONITEM = 14;

  private static final int LAYOUT_SCHOLARSHIPTESTSUCCESSFULQUESTIONITEM = 15;

  private static final int LAYOUT_SCHOLARSHIPTESTSUCCESSFULSUBTITLE = 16;

  private static final int LAYOUT_SCHOLARSHIPTESTSUCCESSFULSURVEY = 17;

  private static final int LAYOUT_SCHOLARSHIPTESTSUCCESSFULTEXTITEM = 18;

  private static final int LAYOUT_SCHOLARSHIPTESTSURVEYOPTIONITEM = 19;

  private static final int LAYOUT_SCHOLARSHIPTESTWINPLACEHOLDERITEM = 20;

  private static final int LAYOUT_SCHOLARSHIPTESTWINNERITEM = 21;

  private static final int LAYOUT_SCHOLARSHIPTESTWINNERPARENT = 22;

  private static final int LAYOUT_SCHOLARSHIPTESTWONCARD = 23;

  private static final int LAYOUT_SCHOLARSHIPTESTWORTHPLACEHOLDERITEM = 24;

  private static final int LAYOUT_TBSELECTSCHOLARSHIPTESTHEADING = 25;

  private static final int LAYOUT_TBSELECTSCHOLARSHIPTESTPARENT = 26;

  private static final int LAYOUT_TBSELECTSCHOLARSHIPTESTSUBHEADING = 27;

  private static final int LAYOUT_WHYSCHOLARSHIPITEM = 28;

  private static final int LAYOUT_WHYSCHOLARSHIPPARENT = 29;

  /**
   * Keyed by R.layout resource id, with the local numbers above as values. 29 is the initial
   * capacity and matches the count of puts below. SparseIntArray stores the int keys without
   * boxing them.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(29);

  static {
    // Each put pairs one layout resource with its own constant. If two layouts shared a constant,
    // the switch would compare the view's tag against the other layout's expected string and throw
    // IllegalArgumentException for one of them.
    layoutIds.put(R.layout.custom_scholarship_toast_layout, LAYOUT_CUSTOMSCHOLARSHIPTOASTLAYOUT);
    layoutIds.put(R.layout.empty_state_no_scholarship_test, LAYOUT_EMPTYSTATENOSCHOLARSHIPTEST);
    layoutIds.put(R.layout.scholarship_course_promotion_card, LAYOUT_SCHOLARSHIPCOURSEPROMOTIONCARD);
    layoutIds.put(R.layout.scholarship_detail_include, LAYOUT_SCHOLARSHIPDETAILINCLUDE);
    layoutIds.put(R.layout.scholarship_survey_activity, LAYOUT_SCHOLARSHIPSURVEYACTIVITY);
    layoutIds.put(R.layout.scholarship_survey_fragment, LAYOUT_SCHOLARSHIPSURVEYFRAGMENT);
    layoutIds.put(R.layout.scholarship_test_banner_item, LAYOUT_SCHOLARSHIPTESTBANNERITEM);
    layoutIds.put(R.layout.scholarship_test_detail_activity, LAYOUT_SCHOLARSHIPTESTDETAILACTIVITY);
    layoutIds.put(R.layout.scholarship_test_detail_fragment, LAYOUT_SCHOLARSHIPTESTDETAILFRAGMENT);
    layoutIds.put(R.layout.scholarship_test_heading, LAYOUT_SCHOLARSHIPTESTHEADING);
    layoutIds.put(R.layout.scholarship_test_item, LAYOUT_SCHOLARSHIPTESTITEM);
    layoutIds.put(R.layout.scholarship_test_register_item, LAYOUT_SCHOLARSHIPTESTREGISTERITEM);
    layoutIds.put(R.layout.scholarship_test_reward_card, LAYOUT_SCHOLARSHIPTESTREWARDCARD);
    layoutIds.put(R.layout.scholarship_test_successful_animation_item, LAYOUT_SCHOLARSHIPTESTSUCCESSFULANIMATIONITEM);
    layoutIds.put(R.layout.scholarship_test_successful_question_item, LAYOUT_SCHOLARSHIPTESTSUCCESSFULQUESTIONITEM);
    layoutIds.put(R.layout.scholarship_test_successful_subtitle, LAYOUT_SCHOLARSHIPTESTSUCCESSFULSUBTITLE);
    layoutIds.put(R.layout.scholarship_test_successful_survey, LAYOUT_SCHOLARSHIPTESTSUCCESSFULSURVEY);
    layoutIds.put(R.layout.scholarship_test_successful_text_item, LAYOUT_SCHOLARSHIPTESTSUCCESSFULTEXTITEM);
    layoutIds.put(R.layout.scholarship_test_survey_option_item, LAYOUT_SCHOLARSHIPTESTSURVEYOPTIONITEM);
    layoutIds.put(R.layout.scholarship_test_win_placeholder_item, LAYOUT_SCHOLARSHIPTESTWINPLACEHOLDERITEM);
    layoutIds.put(R.layout.scholarship_test_winner_item, LAYOUT_SCHOLARSHIPTESTWINNERITEM);
    layoutIds.put(R.layout.scholarship_test_winner_parent, LAYOUT_SCHOLARSHIPTESTWINNERPARENT);
    layoutIds.put(R.layout.scholarship_test_won_card, LAYOUT_SCHOLARSHIPTESTWONCARD);
    layoutIds.put(R.layout.scholarship_test_worth_placeholder_item, LAYOUT_SCHOLARSHIPTESTWORTHPLACEHOLDERITEM);
    layoutIds.put(R.layout.tb_select_scholarship_test_heading, LAYOUT_TBSELECTSCHOLARSHIPTESTHEADING);
    layoutIds.put(R.layout.tb_select_scholarship_test_parent, LAYOUT_TBSELECTSCHOLARSHIPTESTPARENT);
    layoutIds.put(R.layout.tb_select_scholarship_test_subheading, LAYOUT_TBSELECTSCHOLARSHIPTESTSUBHEADING);
    layoutIds.put(R.layout.why_scholarship_item, LAYOUT_WHYSCHOLARSHIPITEM);
    // The last of 29 puts, so the table holds exactly as many entries as its initial capacity.
    layoutIds.put(R.layout.why_scholarship_parent, LAYOUT_WHYSCHOLARSHIPPARENT);
  }

  /**
   * Returns a new list on every call, holding newly constructed mappers: the library's base
   * adapters mapper first, then four mappers from sibling packages, in the order they are added.
   * The initial capacity of 5 matches those five adds exactly.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.referral.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For a layout of this module, the view must be
   * non-null and carry a tag: a null tag raises RuntimeException, and any tag other than the one
   * expected string raises IllegalArgumentException. For example, R.layout.scholarship_test_item
   * maps to 11, the tag must equal "layout/scholarship_test_item_0", and the result is a new
   * ScholarshipTestItemBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a layout id not in layoutIds, and every local constant is 1
    // or more, so a check for greater than zero is what tells a layout of this module from a
    // foreign one. A foreign id falls through to the null at the end, and the caller can then try
    // the mappers from collectDependencies.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be local, so a view for a foreign layout
      // is never touched here and needs no tag.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through to the next.
      // There is one case for each of the 29 constants, so only ids that are not local reach the
      // final null.
      switch(localizedLayoutId) {
        case  LAYOUT_CUSTOMSCHOLARSHIPTOASTLAYOUT: {
          // equals is called on the string literal, so any tag object can be compared, including
          // one that is not a String. Only a String with exactly this text passes;
          // "layout/custom_scholarship_toast_layout_1", for example, would throw below.
          if ("layout/custom_scholarship_toast_layout_0".equals(tag)) {
            // The component and root view go straight to the binding's constructor; this mapper
            // keeps no reference to the result.
            return new CustomScholarshipToastLayoutBinding(component, view);
          }
          // The message names the layout file and the received tag, so a mismatch shows both
          // sides, e.g. "... Received: layout/other_0".
          throw new IllegalArgumentException("The tag for custom_scholarship_toast_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYSTATENOSCHOLARSHIPTEST: {
          if ("layout/empty_state_no_scholarship_test_0".equals(tag)) {
            return new EmptyStateNoScholarshipTestBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_state_no_scholarship_test is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPCOURSEPROMOTIONCARD: {
          if ("layout/scholarship_course_promotion_card_0".equals(tag)) {
            // The binding class built here does not share the layout's file name. Only this case
            // links local number 3 to PopularCoursesBindingImpl, so renaming the layout or the
            // class means updating this case by hand.
            return new PopularCoursesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_course_promotion_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPDETAILINCLUDE: {
          if ("layout/scholarship_detail_include_0".equals(tag)) {
            return new BannerRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_detail_include is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPSURVEYACTIVITY: {
          if ("layout/scholarship_survey_activity_0".equals(tag)) {
            return new FrameLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_survey_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPSURVEYFRAGMENT: {
          if ("layout/scholarship_survey_fragment_0".equals(tag)) {
            return new SurveyResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_survey_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTBANNERITEM: {
          if ("layout/scholarship_test_banner_item_0".equals(tag)) {
            return new RegisterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_banner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTDETAILACTIVITY: {
          if ("layout/scholarship_test_detail_activity_0".equals(tag)) {
            return new ContainerFrameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_detail_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTDETAILFRAGMENT: {
          if ("layout/scholarship_test_detail_fragment_0".equals(tag)) {
            return new ScholarshipListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_detail_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTHEADING: {
          if ("layout/scholarship_test_heading_0".equals(tag)) {
            return new ScholarshipTrophyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTITEM: {
          if ("layout/scholarship_test_item_0".equals(tag)) {
            // The tag is checked against the literal alone, not against sKeys, so the two copies
            // of each tag string must be kept identical.
            return new ScholarshipTestItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTREGISTERITEM: {
          if ("layout/scholarship_test_register_item_0".equals(tag)) {
            return new ScholarshipRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_register_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTREWARDCARD: {
          if ("layout/scholarship_test_reward_card_0".equals(tag)) {
            return new ScholarshipTestRewardCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_reward_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTSUCCESSFULANIMATIONITEM: {
          if ("layout/scholarship_test_successful_animation_item_0".equals(tag)) {
            return new ScholarshipTestSuccessfulAnimationItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_successful_animation_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTSUCCESSFULQUESTIONITEM: {
          if ("layout/scholarship_test_successful_question_item_0".equals(tag)) {
            return new ScholarshipTestSuccessfulQuestionItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_successful_question_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTSUCCESSFULSUBTITLE: {
          if ("layout/scholarship_test_successful_subtitle_0".equals(tag)) {
            return new SuccessSubtitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_successful_subtitle is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTSUCCESSFULSURVEY: {
          if ("layout/scholarship_test_successful_survey_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_successful_survey is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTSUCCESSFULTEXTITEM: {
          if ("layout/scholarship_test_successful_text_item_0".equals(tag)) {
            return new SuccessMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_successful_text_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTSURVEYOPTIONITEM: {
          if ("layout/scholarship_test_survey_option_item_0".equals(tag)) {
            return new SurveyOptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_survey_option_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTWINPLACEHOLDERITEM: {
          if ("layout/scholarship_test_win_placeholder_item_0".equals(tag)) {
            return new WinnerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_win_placeholder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTWINNERITEM: {
          if ("layout/scholarship_test_winner_item_0".equals(tag)) {
            return new AttendeeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_winner_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTWINNERPARENT: {
          if ("layout/scholarship_test_winner_parent_0".equals(tag)) {
            return new WinnerImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_winner_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTWONCARD: {
          if ("layout/scholarship_test_won_card_0".equals(tag)) {
            return new ScholarshipWonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_won_card is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHOLARSHIPTESTWORTHPLACEHOLDERITEM: {
          if ("layout/scholarship_test_worth_placeholder_item_0".equals(tag)) {
            return new ScholarshipWorthBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scholarship_test_worth_placeholder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTSCHOLARSHIPTESTHEADING: {
          if ("layout/tb_select_scholarship_test_heading_0".equals(tag)) {
            return new ScholarshipTrophyHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_select_scholarship_test_heading is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTSCHOLARSHIPTESTPARENT: {
          if ("layout/tb_select_scholarship_test_parent_0".equals(tag)) {
            // Layout 26 builds ScholarshipTestListBindingImpl, while layout 27 below builds
            // TbSelectScholarshipTestSubheadingBinding. Each case names exactly the class it
            // constructs.
            return new ScholarshipTestListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_select_scholarship_test_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_TBSELECTSCHOLARSHIPTESTSUBHEADING: {
          if ("layout/tb_select_scholarship_test_subheading_0".equals(tag)) {
            return new TbSelectScholarshipTestSubheadingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_select_scholarship_test_subheading is invalid. Received: " + tag);
        }
        case  LAYOUT_WHYSCHOLARSHIPITEM: {
          if ("layout/why_scholarship_item_0".equals(tag)) {
            return new WhyScholarshipItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for why_scholarship_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WHYSCHOLARSHIPPARENT: {
          if ("layout/why_scholarship_parent_0".equals(tag)) {
            // The last case. A layout added after this needs its own case here, or its views would
            // fall through to the final null even though layoutIds knows the layout.
            return new WhyScholarshipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for why_scholarship_parent is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layoutIds lookup gave 0, that is, for layouts outside this module.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array before any lookup. For a local
   * layout it reads only the first view's tag and throws RuntimeException when that tag is null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to its layout resource id. Null and unknown tags give 0, the
   * same value layoutIds uses for "not found". Example: "layout/why_scholarship_item_0" gives
   * R.layout.why_scholarship_item, while "layout/why_scholarship_item_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for null before the map is touched, so a null tag never triggers loading of the
    // nested lookup class.
    if (tag == null) {
      return 0;
    }
    // This is the only use of InnerLayoutIdLookup, so the first tag lookup is when the JVM runs
    // its static block. The map costs nothing until a tag actually needs resolving.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing key is turned into 0
    // before unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Keeps the tag-to-layout map in its own class so it is built only on demand. Its keys are the
   * same strings that getDataBinder compares tags against, and they must stay in step with those
   * checks.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 29 is the initial capacity for 29 puts. With HashMap's default load factor of 0.75, a
     * capacity of 29 becomes a table of 32 with a threshold of 24, so the map resizes once while
     * it is being filled.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key is "layout/", then the layout file name, then "_0", and maps to that layout's
      // R.layout id. A tag left out of this map makes getLayoutId return 0 even when getDataBinder
      // accepts the tag.
      sKeys.put("layout/custom_scholarship_toast_layout_0", R.layout.custom_scholarship_toast_layout);
      sKeys.put("layout/empty_state_no_scholarship_test_0", R.layout.empty_state_no_scholarship_test);
      sKeys.put("layout/scholarship_course_promotion_card_0", R.layout.scholarship_course_promotion_card);
      sKeys.put("layout/scholarship_detail_include_0", R.layout.scholarship_detail_include);
      sKeys.put("layout/scholarship_survey_activity_0", R.layout.scholarship_survey_activity);
      sKeys.put("layout/scholarship_survey_fragment_0", R.layout.scholarship_survey_fragment);
      sKeys.put("layout/scholarship_test_banner_item_0", R.layout.scholarship_test_banner_item);
      sKeys.put("layout/scholarship_test_detail_activity_0", R.layout.scholarship_test_detail_activity);
      sKeys.put("layout/scholarship_test_detail_fragment_0", R.layout.scholarship_test_detail_fragment);
      sKeys.put("layout/scholarship_test_heading_0", R.layout.scholarship_test_heading);
      sKeys.put("layout/scholarship_test_item_0", R.layout.scholarship_test_item);
      sKeys.put("layout/scholarship_test_register_item_0", R.layout.scholarship_test_register_item);
      sKeys.put("layout/scholarship_test_reward_card_0", R.layout.scholarship_test_reward_card);
      sKeys.put("layout/scholarship_test_successful_animation_item_0", R.layout.scholarship_test_successful_animation_item);
      sKeys.put("layout/scholarship_test_successful_question_item_0", R.layout.scholarship_test_successful_question_item);
      sKeys.put("layout/scholarship_test_successful_subtitle_0", R.layout.scholarship_test_successful_subtitle);
      sKeys.put("layout/scholarship_test_successful_survey_0", R.layout.scholarship_test_successful_survey);
      sKeys.put("layout/scholarship_test_successful_text_item_0", R.layout.scholarship_test_successful_text_item);
      sKeys.put("layout/scholarship_test_survey_option_item_0", R.layout.scholarship_test_survey_option_item);
      sKeys.put("layout/scholarship_test_win_placeholder_item_0", R.layout.scholarship_test_win_placeholder_item);
      sKeys.put("layout/scholarship_test_winner_item_0", R.layout.scholarship_test_winner_item);
      sKeys.put("layout/scholarship_test_winner_parent_0", R.layout.scholarship_test_winner_parent);
      sKeys.put("layout/scholarship_test_won_card_0", R.layout.scholarship_test_won_card);
      sKeys.put("layout/scholarship_test_worth_placeholder_item_0", R.layout.scholarship_test_worth_placeholder_item);
      sKeys.put("layout/tb_select_scholarship_test_heading_0", R.layout.tb_select_scholarship_test_heading);
      sKeys.put("layout/tb_select_scholarship_test_parent_0", R.layout.tb_select_scholarship_test_parent);
      sKeys.put("layout/tb_select_scholarship_test_subheading_0", R.layout.tb_select_scholarship_test_subheading);
      sKeys.put("layout/why_scholarship_item_0", R.layout.why_scholarship_item);
      // The final entry. The map now holds one key for each of the 29 layouts in layoutIds, giving
      // a round trip: tag to layout id here, then layout id to local number there.
      sKeys.put("layout/why_scholarship_parent_0", R.layout.why_scholarship_parent);
    }
  }
}
