/*
 * Maps layout resource ids and root-view tags to the binding classes of this module's 74
 * data-bound layouts, and lists the mappers of other modules. getDataBinder turns an R.layout id
 * into a local ordinal from 1 to 74 through layoutCodes and checks that the root view carries a
 * tag. It then sends ordinals 1 to 50 to internalGetViewDataBinding0 and 51 to 74 to
 * internalGetViewDataBinding1, which compare the tag with one exact string and either construct
 * the matching binding or throw. getLayoutId goes the other way, from a tag string to an R.layout
 * id, through LayoutTagMap. Both static tables are filled once during class initialization, and
 * the methods shown only read them.
 */
package com.dornerio.tbapp.tb_super;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.lorvelin.ActivityGoalSelectionBinding;
import lorvelin.ActivityHelpBinding;
import lorvelin.ActivitySearchGoalBinding;
import lorvelin.ActivitySuperAnnouncementBinding;
import lorvelin.DialogDoubtResolutionBinding;
import lorvelin.DialogFeedbackFormBinding;
import lorvelin.DialogTestSeriesContentBinding;
import lorvelin.FragmentAllPostLiveSerieseBinding;
import lorvelin.FragmentRequestCallbackBinding;
import app.lorvelin.CallSuccessDialogBinding;
import lorvelin.FragmentSearchGoalBinding;
import app.lorvelin.FragmentGartaNexBinding;
import app.lorvelin.FragmentDalteViaFilterBottomSheetBinding;
import app.lorvelin.FragmentSuperHelpBinding;
import app.lorvelin.SuperPurchasedBinding;
import lorvelin.FragmentSuperSelvoLiaBinding;
import app.lorvelin.SuperPurchasedDashboardBinding;
import lorvelin.FragmentSuperPurchasedPracticeBinding;
import lorvelin.FragmentSuperPurchasedDrariRoBinding;
import lorvelin.IncludeItemNextActivityLorveLin;
import lorvelin.ItemAboutToExpireBinding;
import lorvelin.ItemAllCoursesBinding;
import lorvelin.ItemCantFindYourGoalBinding;
import lorvelin.ItemCategoryBinding;
import lorvelin.ItemCategoryHorizontalBinding;
import app.lorvelin.ItemEmptyEnrolledCourseBinding;
import app.lorvelin.ItemEmptyStateForFilterBinding;
import lorvelin.ItemFilterLayoutBinding;
import lorvelin.ItemGenericModuleBinding;
import lorvelin.ItemElviLiaErrorBinding;
import lorvelin.ItemQuickNavComponentBinding;
import lorvelin.ItemQuickNavHorizontalBinding;
import lorvelin.ItemRoundedTabBinding;
import lorvelin.ItemSimilarGoalBinding;
import lorvelin.ItemSimilarGoalsParentBinding;
import lorvelin.ItemSubscriptionExpiredBinding;
import lorvelin.ItemSuperAllCoursesLandingBinding;
import lorvelin.ItemSuperSimilarGoalsParentComposeBinding;
import app.lorvelin.ItemVpadapterHolderBinding;
import app.lorvelin.LayoutBottomStickyBinding;
import app.lorvelin.NotesItemBinding;
import lorvelin.LayoutMiniGoalTopComponentBinding;
import lorvelin.LayoutSuperFeedbackFormBinding;
import lorvelin.LayoutSuperFeedbackFormQuestionItemBinding;
import lorvelin.LayoutSuperFeedbackOptionItemBinding;
import lorvelin.LayoutSyriLinAboutGoalBinding;
import lorvelin.LayoutSyriLinAboutTheGoalBinding;
import lorvelin.LayoutSyriLinCouponComposeBinding;
import lorvelin.LayoutSyriLinCoursesBinding;
import lorvelin.LayoutSyriLinDoubtResolutionBottomsheetBinding;
import lorvelin.LayoutSyriLinFaqHeadingBinding;
import app.lorvelin.LayoutSyriLinMasterclassBinding;
import app.lorvelin.LayoutSyriLinMasterclassCardBinding;
import app.lorvelin.MasterclassSeriesBinding;
import lorvelin.LayoutSyriLinOverviewPurchaseButtonBinding;
import app.lorvelin.SaleBannerBinding;
import lorvelin.LayoutSyriLinStudyBinding;
import lorvelin.LayoutSyriLinSuccessStoriesBinding;
import lorvelin.LayoutSyriLinTestSeriesBinding;
import lorvelin.LayoutSyriLinV2Binding;
import app.lorvelin.HubLayoutBinding;
import lorvelin.LayoutSyriLinVersion3Binding;
import lorvelin.LayoutSuperPendingPaymentComposeBinding;
import app.lorvelin.BannerHostBinding;
import app.lorvelin.LoadingItemsLorveLin;
import app.lorvelin.MenuItemAnnouncementBinding;
import app.lorvelin.RenewalSubscriptionItemBinding;
import lorvelin.ShimmerSuperPurchasedDashboardBinding;
import lorvelin.ShimmerSuperPurchasedPracticeBinding;
import lorvelin.GartaNexItemBinding;
import lorvelin.DalteViaShimmerBinding;
import lorvelin.SyriLinHeadingBinding;
import lorvelin.TestSeriesTabFragmentBinding;
import lorvelin.TooltipForSuperGoalChangeBinding;

/**
 * Holds two lookup tables keyed in opposite directions. layoutCodes goes from an R.layout id to a
 * dense ordinal used as a switch label, and LayoutTagMap.layoutTags goes from a tag string to an
 * R.layout id. A layout added here needs an entry in both tables, plus a case with the same
 * ordinal and tag string in the lookup method that owns its block of 50. Without these,
 * getDataBinder returns null or throws for it, and getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Ordinals run from 1 to 74 with no gaps, in the alphabetical order of the layout names. 0 is
   * never stored, because SparseIntArray.get returns 0 for a missing key and getDataBinder reads 0
   * as not one of this module's layouts. The initial capacity of 74 equals the number of puts
   * below, so the array does not grow while the static block runs.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(74);

  static {
    // Each ordinal must equal a case label in internalGetViewDataBinding0 (1 to 50) or
    // internalGetViewDataBinding1 (51 to 74) whose tag string names the same layout. The pairing
    // is by number only, so moving an ordinal here without moving its case makes the lookup
    // compare against another layout's tag and throw.
    layoutCodes.put(R.layout.activity_goal_selection, 1);
    layoutCodes.put(R.layout.activity_help, 2);
    layoutCodes.put(R.layout.activity_search_goal, 3);
    layoutCodes.put(R.layout.activity_super_announcement, 4);
    layoutCodes.put(R.layout.dialog_doubt_resolution, 5);
    layoutCodes.put(R.layout.dialog_feedback_form, 6);
    layoutCodes.put(R.layout.dialog_test_series_content, 7);
    layoutCodes.put(R.layout.fragment_all_post_live_seriese, 8);
    layoutCodes.put(R.layout.fragment_request_callback, 9);
    layoutCodes.put(R.layout.fragment_request_callback_success, 10);
    layoutCodes.put(R.layout.fragment_search_goal, 11);
    layoutCodes.put(R.layout.fragment_super_announcements, 12);
    layoutCodes.put(R.layout.fragment_super_course_filter_bottom_sheet, 13);
    layoutCodes.put(R.layout.fragment_super_help, 14);
    layoutCodes.put(R.layout.fragment_super_purchased, 15);
    layoutCodes.put(R.layout.fragment_super_purchased_course, 16);
    layoutCodes.put(R.layout.fragment_super_purchased_dashboard, 17);
    layoutCodes.put(R.layout.fragment_super_purchased_practice, 18);
    layoutCodes.put(R.layout.fragment_super_purchased_study_notes, 19);
    layoutCodes.put(R.layout.include_item_next_activity_super, 20);
    layoutCodes.put(R.layout.item_about_to_expire, 21);
    layoutCodes.put(R.layout.item_all_courses, 22);
    layoutCodes.put(R.layout.item_cant_find_your_goal, 23);
    layoutCodes.put(R.layout.item_category, 24);
    layoutCodes.put(R.layout.item_category_horizontal, 25);
    layoutCodes.put(R.layout.item_empty_enrolled_course, 26);
    layoutCodes.put(R.layout.item_empty_state_for_filter, 27);
    layoutCodes.put(R.layout.item_filter_layout, 28);
    layoutCodes.put(R.layout.item_generic_module, 29);
    layoutCodes.put(R.layout.item_goal_search_error, 30);
    layoutCodes.put(R.layout.item_quick_nav_component, 31);
    layoutCodes.put(R.layout.item_quick_nav_horizontal, 32);
    layoutCodes.put(R.layout.item_rounded_tab, 33);
    layoutCodes.put(R.layout.item_similar_goal, 34);
    layoutCodes.put(R.layout.item_similar_goals_parent, 35);
    layoutCodes.put(R.layout.item_subscription_expired, 36);
    layoutCodes.put(R.layout.item_super_all_courses_landing, 37);
    layoutCodes.put(R.layout.item_super_similar_goals_parent_compose, 38);
    layoutCodes.put(R.layout.item_vpadapter_holder, 39);
    layoutCodes.put(R.layout.layout_bottom_sticky, 40);
    layoutCodes.put(R.layout.layout_live_class_bottom_sticky, 41);
    layoutCodes.put(R.layout.layout_mini_goal_top_component, 42);
    layoutCodes.put(R.layout.layout_super_feedback_form, 43);
    layoutCodes.put(R.layout.layout_super_feedback_form_question_item, 44);
    layoutCodes.put(R.layout.layout_super_feedback_option_item, 45);
    layoutCodes.put(R.layout.layout_super_landing_about_goal, 46);
    layoutCodes.put(R.layout.layout_super_landing_about_the_goal, 47);
    layoutCodes.put(R.layout.layout_super_landing_coupon_compose, 48);
    layoutCodes.put(R.layout.layout_super_landing_courses, 49);
    // Ordinal 50 is the last one in the first block: (50 - 1) / 50 = 0, so
    // internalGetViewDataBinding0 still serves it.
    layoutCodes.put(R.layout.layout_super_landing_doubt_resolution_bottomsheet, 50);
    // Ordinal 51 starts the second block: (51 - 1) / 50 = 1 routes it to
    // internalGetViewDataBinding1.
    layoutCodes.put(R.layout.layout_super_landing_faq_heading, 51);
    layoutCodes.put(R.layout.layout_super_landing_masterclass, 52);
    layoutCodes.put(R.layout.layout_super_landing_masterclass_card, 53);
    layoutCodes.put(R.layout.layout_super_landing_masterclass_dialog, 54);
    layoutCodes.put(R.layout.layout_super_landing_overview_purchase_button, 55);
    layoutCodes.put(R.layout.layout_super_landing_sale_banner, 56);
    layoutCodes.put(R.layout.layout_super_landing_study, 57);
    layoutCodes.put(R.layout.layout_super_landing_success_stories, 58);
    layoutCodes.put(R.layout.layout_super_landing_test_series, 59);
    layoutCodes.put(R.layout.layout_super_landing_v2, 60);
    layoutCodes.put(R.layout.layout_super_landing_v2_trial, 61);
    layoutCodes.put(R.layout.layout_super_landing_version_3, 62);
    layoutCodes.put(R.layout.layout_super_pending_payment_compose, 63);
    layoutCodes.put(R.layout.layout_super_sale_banners_list, 64);
    layoutCodes.put(R.layout.loading_items_super, 65);
    layoutCodes.put(R.layout.menu_item_announcement, 66);
    layoutCodes.put(R.layout.renewal_subscription_item, 67);
    layoutCodes.put(R.layout.shimmer_super_purchased_dashboard, 68);
    layoutCodes.put(R.layout.shimmer_super_purchased_practice, 69);
    layoutCodes.put(R.layout.super_announcements_item, 70);
    layoutCodes.put(R.layout.super_course_shimmer, 71);
    layoutCodes.put(R.layout.super_landing_heading, 72);
    layoutCodes.put(R.layout.test_series_tab_fragment, 73);
    // 74 is the highest ordinal, and (74 - 1) / 50 = 1. The second lookup method's block reaches
    // up to ordinal 100, so only an ordinal above 100 would produce a block index that the
    // dispatch switch has no case for.
    layoutCodes.put(R.layout.tooltip_for_super_goal_change, 74);
  }

  /**
   * Builds the binding for ordinals 1 to 50. Each case accepts the view only when its tag equals
   * the one string written for that layout. Otherwise it throws IllegalArgumentException naming
   * the layout and the tag received, so a view inflated from a different layout fails here instead
   * of being bound to the wrong class.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId is the local ordinal from layoutCodes, not an R.layout id. Passing a resource id
    // here would match no case and fall through to the final null.
    switch(internalId) {
      // Example: a root view tagged "layout/activity_goal_selection_0" yields a new
      // ActivityGoalSelectionBinding. The same view tagged with any other value, say
      // "layout/activity_help_0", throws with that value in the message.
      case  1: {
        // The literal sits on the left of equals, so a tag that is not a String simply compares
        // unequal and reaches the throw. A null tag would also compare unequal, but getDataBinder
        // rejects null before calling in.
        if ("layout/activity_goal_selection_0".equals(tag)) {
          return new ActivityGoalSelectionBinding(component, view);
        }
        // String concatenation puts the received tag's text into the message, which shows which
        // layout's tag actually reached this case.
        throw new IllegalArgumentException("The tag for activity_goal_selection is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_help_0".equals(tag)) {
          return new ActivityHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_search_goal_0".equals(tag)) {
          return new ActivitySearchGoalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_goal is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_super_announcement_0".equals(tag)) {
          return new ActivitySuperAnnouncementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_super_announcement is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/dialog_doubt_resolution_0".equals(tag)) {
          return new DialogDoubtResolutionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_doubt_resolution is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/dialog_feedback_form_0".equals(tag)) {
          return new DialogFeedbackFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_feedback_form is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/dialog_test_series_content_0".equals(tag)) {
          return new DialogTestSeriesContentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_test_series_content is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/fragment_all_post_live_seriese_0".equals(tag)) {
          return new FragmentAllPostLiveSerieseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_all_post_live_seriese is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/fragment_request_callback_0".equals(tag)) {
          return new FragmentRequestCallbackBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_callback is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/fragment_request_callback_success_0".equals(tag)) {
          // The class built for fragment_request_callback_success is CallSuccessDialogBinding from
          // app.lorvelin. The tag string and the error text still use the layout name, so search
          // by layout name to find this case.
          return new CallSuccessDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_callback_success is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/fragment_search_goal_0".equals(tag)) {
          return new FragmentSearchGoalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_goal is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/fragment_super_announcements_0".equals(tag)) {
          // fragment_super_announcements is bound by FragmentGartaNexBinding from app.lorvelin,
          // while ordinal 70 uses GartaNexItemBinding from lorvelin. The imports at the top decide
          // which class each case constructs.
          return new FragmentGartaNexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_announcements is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/fragment_super_course_filter_bottom_sheet_0".equals(tag)) {
          return new FragmentDalteViaFilterBottomSheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_course_filter_bottom_sheet is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/fragment_super_help_0".equals(tag)) {
          return new FragmentSuperHelpBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_help is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/fragment_super_purchased_0".equals(tag)) {
          return new SuperPurchasedBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_purchased is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/fragment_super_purchased_course_0".equals(tag)) {
          return new FragmentSuperSelvoLiaBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_purchased_course is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/fragment_super_purchased_dashboard_0".equals(tag)) {
          return new SuperPurchasedDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_purchased_dashboard is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/fragment_super_purchased_practice_0".equals(tag)) {
          return new FragmentSuperPurchasedPracticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_purchased_practice is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/fragment_super_purchased_study_notes_0".equals(tag)) {
          return new FragmentSuperPurchasedDrariRoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_super_purchased_study_notes is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/include_item_next_activity_super_0".equals(tag)) {
          // Cases 20 and 65 construct classes whose names end in LorveLin rather than Binding.
          // Both are returned as ViewDataBinding, so both must extend it.
          return new IncludeItemNextActivityLorveLin(component, view);
        }
        throw new IllegalArgumentException("The tag for include_item_next_activity_super is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/item_about_to_expire_0".equals(tag)) {
          return new ItemAboutToExpireBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_about_to_expire is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/item_all_courses_0".equals(tag)) {
          return new ItemAllCoursesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_courses is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/item_cant_find_your_goal_0".equals(tag)) {
          return new ItemCantFindYourGoalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cant_find_your_goal is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/item_category_horizontal_0".equals(tag)) {
          return new ItemCategoryHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_horizontal is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/item_empty_enrolled_course_0".equals(tag)) {
          return new ItemEmptyEnrolledCourseBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_enrolled_course is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/item_empty_state_for_filter_0".equals(tag)) {
          return new ItemEmptyStateForFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_empty_state_for_filter is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/item_filter_layout_0".equals(tag)) {
          return new ItemFilterLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_layout is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/item_generic_module_0".equals(tag)) {
          return new ItemGenericModuleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_generic_module is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/item_goal_search_error_0".equals(tag)) {
          return new ItemElviLiaErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_goal_search_error is invalid. Received: " + tag);
      }
      case  31: {
        if ("layout/item_quick_nav_component_0".equals(tag)) {
          return new ItemQuickNavComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_nav_component is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/item_quick_nav_horizontal_0".equals(tag)) {
          return new ItemQuickNavHorizontalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_quick_nav_horizontal is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/item_rounded_tab_0".equals(tag)) {
          return new ItemRoundedTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_rounded_tab is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/item_similar_goal_0".equals(tag)) {
          return new ItemSimilarGoalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_similar_goal is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/item_similar_goals_parent_0".equals(tag)) {
          return new ItemSimilarGoalsParentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_similar_goals_parent is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/item_subscription_expired_0".equals(tag)) {
          return new ItemSubscriptionExpiredBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_subscription_expired is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/item_super_all_courses_landing_0".equals(tag)) {
          return new ItemSuperAllCoursesLandingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_super_all_courses_landing is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/item_super_similar_goals_parent_compose_0".equals(tag)) {
          return new ItemSuperSimilarGoalsParentComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_super_similar_goals_parent_compose is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/item_vpadapter_holder_0".equals(tag)) {
          return new ItemVpadapterHolderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vpadapter_holder is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/layout_bottom_sticky_0".equals(tag)) {
          return new LayoutBottomStickyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sticky is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/layout_live_class_bottom_sticky_0".equals(tag)) {
          return new NotesItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_live_class_bottom_sticky is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/layout_mini_goal_top_component_0".equals(tag)) {
          return new LayoutMiniGoalTopComponentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_mini_goal_top_component is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/layout_super_feedback_form_0".equals(tag)) {
          return new LayoutSuperFeedbackFormBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_feedback_form is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/layout_super_feedback_form_question_item_0".equals(tag)) {
          return new LayoutSuperFeedbackFormQuestionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_feedback_form_question_item is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/layout_super_feedback_option_item_0".equals(tag)) {
          return new LayoutSuperFeedbackOptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_feedback_option_item is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/layout_super_landing_about_goal_0".equals(tag)) {
          return new LayoutSyriLinAboutGoalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_about_goal is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/layout_super_landing_about_the_goal_0".equals(tag)) {
          return new LayoutSyriLinAboutTheGoalBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_about_the_goal is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/layout_super_landing_coupon_compose_0".equals(tag)) {
          return new LayoutSyriLinCouponComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_coupon_compose is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/layout_super_landing_courses_0".equals(tag)) {
          return new LayoutSyriLinCoursesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_courses is invalid. Received: " + tag);
      }
      // Ordinal 50 is the last case in this method; ordinal 51 onward lives in
      // internalGetViewDataBinding1.
      case  50: {
        if ("layout/layout_super_landing_doubt_resolution_bottomsheet_0".equals(tag)) {
          return new LayoutSyriLinDoubtResolutionBottomsheetBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_doubt_resolution_bottomsheet is invalid. Received: " + tag);
      }
    }
    // Reached only for an id outside 1 to 50. getDataBinder routes only ordinals 1 to 50 here, and
    // each of them either returns a binding or throws.
    return null;
  }

  /**
   * Same contract as internalGetViewDataBinding0 for ordinals 51 to 74: an exact tag match builds
   * the binding, and any other tag throws IllegalArgumentException. Each method holds at most 50
   * cases, matching the (ordinal - 1) / 50 split in getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ordinals 51 to 74 have cases. The arithmetic in getDataBinder could route 51 to 100
    // here, but layoutCodes holds nothing above 74.
    switch(internalId) {
      case  51: {
        if ("layout/layout_super_landing_faq_heading_0".equals(tag)) {
          return new LayoutSyriLinFaqHeadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_faq_heading is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/layout_super_landing_masterclass_0".equals(tag)) {
          return new LayoutSyriLinMasterclassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_masterclass is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/layout_super_landing_masterclass_card_0".equals(tag)) {
          return new LayoutSyriLinMasterclassCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_masterclass_card is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/layout_super_landing_masterclass_dialog_0".equals(tag)) {
          return new MasterclassSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_masterclass_dialog is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/layout_super_landing_overview_purchase_button_0".equals(tag)) {
          return new LayoutSyriLinOverviewPurchaseButtonBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_overview_purchase_button is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/layout_super_landing_sale_banner_0".equals(tag)) {
          return new SaleBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_sale_banner is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/layout_super_landing_study_0".equals(tag)) {
          return new LayoutSyriLinStudyBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_study is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/layout_super_landing_success_stories_0".equals(tag)) {
          return new LayoutSyriLinSuccessStoriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_success_stories is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/layout_super_landing_test_series_0".equals(tag)) {
          return new LayoutSyriLinTestSeriesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_test_series is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/layout_super_landing_v2_0".equals(tag)) {
          return new LayoutSyriLinV2Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_v2 is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/layout_super_landing_v2_trial_0".equals(tag)) {
          // layout_super_landing_v2_trial is bound by HubLayoutBinding, while
          // layout_super_landing_v2 at ordinal 60 uses LayoutSyriLinV2Binding. The two tag strings
          // differ only in the part before the final _0.
          return new HubLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_v2_trial is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/layout_super_landing_version_3_0".equals(tag)) {
          return new LayoutSyriLinVersion3Binding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_landing_version_3 is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/layout_super_pending_payment_compose_0".equals(tag)) {
          return new LayoutSuperPendingPaymentComposeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_pending_payment_compose is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/layout_super_sale_banners_list_0".equals(tag)) {
          return new BannerHostBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_super_sale_banners_list is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/loading_items_super_0".equals(tag)) {
          return new LoadingItemsLorveLin(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_items_super is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/menu_item_announcement_0".equals(tag)) {
          return new MenuItemAnnouncementBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_item_announcement is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/renewal_subscription_item_0".equals(tag)) {
          return new RenewalSubscriptionItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for renewal_subscription_item is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/shimmer_super_purchased_dashboard_0".equals(tag)) {
          return new ShimmerSuperPurchasedDashboardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_super_purchased_dashboard is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/shimmer_super_purchased_practice_0".equals(tag)) {
          return new ShimmerSuperPurchasedPracticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for shimmer_super_purchased_practice is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/super_announcements_item_0".equals(tag)) {
          return new GartaNexItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for super_announcements_item is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/super_course_shimmer_0".equals(tag)) {
          return new DalteViaShimmerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for super_course_shimmer is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/super_landing_heading_0".equals(tag)) {
          return new SyriLinHeadingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for super_landing_heading is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/test_series_tab_fragment_0".equals(tag)) {
          return new TestSeriesTabFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for test_series_tab_fragment is invalid. Received: " + tag);
      }
      // Ordinal 74 is the final case. A layout sorting after tooltip_for_super_goal_change would
      // take ordinal 75 and need a case here plus entries in both tables.
      case  74: {
        if ("layout/tooltip_for_super_goal_change_0".equals(tag)) {
          return new TooltipForSuperGoalChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for tooltip_for_super_goal_change is invalid. Received: " + tag);
      }
    }
    // Reached only for an id without a case here. No ordinal stored in layoutCodes leads here
    // without matching a case, since ordinals 51 to 74 all have one.
    return null;
  }

  /**
   * Entry point for a single root view. It resolves the local ordinal, requires a non-null tag,
   * and hands both to the lookup method that owns the ordinal's block. It returns null when
   * layoutId is not one of this module's layouts and throws RuntimeException when the view has no
   * tag. The lookup throws IllegalArgumentException when the tag names another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an id not in layoutCodes, such as a layout owned by another
    // module or any other resource id.
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only positive ordinals belong to this module. For 0 the tag is never read and the method
    // returns null, so an unknown layout does not throw even if its view lacks a tag.
    if(localizedLayoutId > 0) {
      // The tag is read from the view passed in; views nested inside it are not consulted here.
      final Object tag = view.getTag();
      // A missing tag is reported before dispatch, so the lookup methods never see null, and their
      // IllegalArgumentException always describes a tag that was present.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 per lookup method
      switch ((localizedLayoutId - 1) / 50) {
        // The block index is (ordinal - 1) / 50 with integer division: ordinal 1 gives 0, 50 gives
        // 49 / 50 = 0, 51 gives 50 / 50 = 1, and 74 gives 73 / 50 = 1. Subtracting 1 first keeps
        // 50 in the first block. Without it, 50 / 50 = 1 would send ordinal 50 to
        // internalGetViewDataBinding1, which has no case for it and returns null.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Ordinals 51 to 74 arrive here. No ordinal in layoutCodes yields an index of 2 or more,
        // so the switch has no further case.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when layoutId is not in layoutCodes. The other route, a block index with no case,
    // does not occur for the stored ordinals 1 to 74.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. A null or empty array returns null. For a
   * layout in layoutCodes, the first view must carry a tag, or RuntimeException is thrown. No
   * binding is constructed, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // As in the single-view form, an id missing from layoutCodes reads as 0 and skips the tag
    // check.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other entries in views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also the result for a known layout whose first view has a tag, and for any layoutId not in
    // layoutCodes.
    return null;
  }

  /**
   * Converts a root-view tag string into an R.layout id using LayoutTagMap; 0 means the tag is not
   * one of this module's 74 tags.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never touches LayoutTagMap, so it does not trigger that
    // class's initialization.
    if (tag == null) {
      return 0;
    }
    // The first non-null lookup initializes LayoutTagMap and fills its map once; later calls only
    // read it. Keys must match exactly, so "layout/item_category" without the trailing _0 is not a
    // key and yields 0.
    Integer tmpVal = LayoutTagMap.layoutTags.get(tag);
    // A missing key gives a null Integer. It is mapped to 0 here, because unboxing null would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Any id other than 0, positive or negative, yields null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Lists the androidx base-adapters mapper and the mappers of twelve other modules, 13 in all.
   * Each is created fresh on every call, and the list keeps the order in which they are added
   * below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 13 equals the number of add calls, so the list never grows while it
    // is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(13);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_select_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_study_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_tb_super.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_test_series_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.feedback.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.masterclass.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.reqcallback_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.scholarship_module.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    result.add(new com.dornerio.video_module.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag-to-layout map in its own nested class, so its static initializer runs once, on
   * the first access to layoutTags from getLayoutId, rather than when DataBinderMapperImpl itself
   * is initialized. Class initialization also means concurrent first calls see one fully built
   * map.
   */
  private static class LayoutTagMap {
    /**
     * new HashMap(74) rounds the table up to 128 buckets, with a resize threshold of 128 × 0.75 =
     * 96, so the 74 entries below fit without a rehash.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(74);

    static {
      // Each key is the exact string a lookup case compares with, and each value is the same
      // R.layout constant used as a key in layoutCodes. Tracing one: "layout/item_category_0"
      // gives R.layout.item_category, layoutCodes maps that to 24, and case 24 builds
      // ItemCategoryBinding for a view carrying that same tag.
      layoutTags.put("layout/activity_goal_selection_0", R.layout.activity_goal_selection);
      layoutTags.put("layout/activity_help_0", R.layout.activity_help);
      layoutTags.put("layout/activity_search_goal_0", R.layout.activity_search_goal);
      layoutTags.put("layout/activity_super_announcement_0", R.layout.activity_super_announcement);
      layoutTags.put("layout/dialog_doubt_resolution_0", R.layout.dialog_doubt_resolution);
      layoutTags.put("layout/dialog_feedback_form_0", R.layout.dialog_feedback_form);
      layoutTags.put("layout/dialog_test_series_content_0", R.layout.dialog_test_series_content);
      layoutTags.put("layout/fragment_all_post_live_seriese_0", R.layout.fragment_all_post_live_seriese);
      layoutTags.put("layout/fragment_request_callback_0", R.layout.fragment_request_callback);
      layoutTags.put("layout/fragment_request_callback_success_0", R.layout.fragment_request_callback_success);
      layoutTags.put("layout/fragment_search_goal_0", R.layout.fragment_search_goal);
      layoutTags.put("layout/fragment_super_announcements_0", R.layout.fragment_super_announcements);
      layoutTags.put("layout/fragment_super_course_filter_bottom_sheet_0", R.layout.fragment_super_course_filter_bottom_sheet);
      layoutTags.put("layout/fragment_super_help_0", R.layout.fragment_super_help);
      layoutTags.put("layout/fragment_super_purchased_0", R.layout.fragment_super_purchased);
      layoutTags.put("layout/fragment_super_purchased_course_0", R.layout.fragment_super_purchased_course);
      layoutTags.put("layout/fragment_super_purchased_dashboard_0", R.layout.fragment_super_purchased_dashboard);
      layoutTags.put("layout/fragment_super_purchased_practice_0", R.layout.fragment_super_purchased_practice);
      layoutTags.put("layout/fragment_super_purchased_study_notes_0", R.layout.fragment_super_purchased_study_notes);
      layoutTags.put("layout/include_item_next_activity_super_0", R.layout.include_item_next_activity_super);
      layoutTags.put("layout/item_about_to_expire_0", R.layout.item_about_to_expire);
      layoutTags.put("layout/item_all_courses_0", R.layout.item_all_courses);
      layoutTags.put("layout/item_cant_find_your_goal_0", R.layout.item_cant_find_your_goal);
      layoutTags.put("layout/item_category_0", R.layout.item_category);
      layoutTags.put("layout/item_category_horizontal_0", R.layout.item_category_horizontal);
      layoutTags.put("layout/item_empty_enrolled_course_0", R.layout.item_empty_enrolled_course);
      layoutTags.put("layout/item_empty_state_for_filter_0", R.layout.item_empty_state_for_filter);
      layoutTags.put("layout/item_filter_layout_0", R.layout.item_filter_layout);
      layoutTags.put("layout/item_generic_module_0", R.layout.item_generic_module);
      layoutTags.put("layout/item_goal_search_error_0", R.layout.item_goal_search_error);
      layoutTags.put("layout/item_quick_nav_component_0", R.layout.item_quick_nav_component);
      layoutTags.put("layout/item_quick_nav_horizontal_0", R.layout.item_quick_nav_horizontal);
      layoutTags.put("layout/item_rounded_tab_0", R.layout.item_rounded_tab);
      layoutTags.put("layout/item_similar_goal_0", R.layout.item_similar_goal);
      layoutTags.put("layout/item_similar_goals_parent_0", R.layout.item_similar_goals_parent);
      layoutTags.put("layout/item_subscription_expired_0", R.layout.item_subscription_expired);
      layoutTags.put("layout/item_super_all_courses_landing_0", R.layout.item_super_all_courses_landing);
      layoutTags.put("layout/item_super_similar_goals_parent_compose_0", R.layout.item_super_similar_goals_parent_compose);
      layoutTags.put("layout/item_vpadapter_holder_0", R.layout.item_vpadapter_holder);
      layoutTags.put("layout/layout_bottom_sticky_0", R.layout.layout_bottom_sticky);
      layoutTags.put("layout/layout_live_class_bottom_sticky_0", R.layout.layout_live_class_bottom_sticky);
      layoutTags.put("layout/layout_mini_goal_top_component_0", R.layout.layout_mini_goal_top_component);
      layoutTags.put("layout/layout_super_feedback_form_0", R.layout.layout_super_feedback_form);
      layoutTags.put("layout/layout_super_feedback_form_question_item_0", R.layout.layout_super_feedback_form_question_item);
      layoutTags.put("layout/layout_super_feedback_option_item_0", R.layout.layout_super_feedback_option_item);
      layoutTags.put("layout/layout_super_landing_about_goal_0", R.layout.layout_super_landing_about_goal);
      layoutTags.put("layout/layout_super_landing_about_the_goal_0", R.layout.layout_super_landing_about_the_goal);
      layoutTags.put("layout/layout_super_landing_coupon_compose_0", R.layout.layout_super_landing_coupon_compose);
      layoutTags.put("layout/layout_super_landing_courses_0", R.layout.layout_super_landing_courses);
      layoutTags.put("layout/layout_super_landing_doubt_resolution_bottomsheet_0", R.layout.layout_super_landing_doubt_resolution_bottomsheet);
      layoutTags.put("layout/layout_super_landing_faq_heading_0", R.layout.layout_super_landing_faq_heading);
      layoutTags.put("layout/layout_super_landing_masterclass_0", R.layout.layout_super_landing_masterclass);
      layoutTags.put("layout/layout_super_landing_masterclass_card_0", R.layout.layout_super_landing_masterclass_card);
      layoutTags.put("layout/layout_super_landing_masterclass_dialog_0", R.layout.layout_super_landing_masterclass_dialog);
      layoutTags.put("layout/layout_super_landing_overview_purchase_button_0", R.layout.layout_super_landing_overview_purchase_button);
      layoutTags.put("layout/layout_super_landing_sale_banner_0", R.layout.layout_super_landing_sale_banner);
      layoutTags.put("layout/layout_super_landing_study_0", R.layout.layout_super_landing_study);
      layoutTags.put("layout/layout_super_landing_success_stories_0", R.layout.layout_super_landing_success_stories);
      layoutTags.put("layout/layout_super_landing_test_series_0", R.layout.layout_super_landing_test_series);
      layoutTags.put("layout/layout_super_landing_v2_0", R.layout.layout_super_landing_v2);
      layoutTags.put("layout/layout_super_landing_v2_trial_0", R.layout.layout_super_landing_v2_trial);
      layoutTags.put("layout/layout_super_landing_version_3_0", R.layout.layout_super_landing_version_3);
      layoutTags.put("layout/layout_super_pending_payment_compose_0", R.layout.layout_super_pending_payment_compose);
      layoutTags.put("layout/layout_super_sale_banners_list_0", R.layout.layout_super_sale_banners_list);
      layoutTags.put("layout/loading_items_super_0", R.layout.loading_items_super);
      layoutTags.put("layout/menu_item_announcement_0", R.layout.menu_item_announcement);
      layoutTags.put("layout/renewal_subscription_item_0", R.layout.renewal_subscription_item);
      layoutTags.put("layout/shimmer_super_purchased_dashboard_0", R.layout.shimmer_super_purchased_dashboard);
      layoutTags.put("layout/shimmer_super_purchased_practice_0", R.layout.shimmer_super_purchased_practice);
      layoutTags.put("layout/super_announcements_item_0", R.layout.super_announcements_item);
      layoutTags.put("layout/super_course_shimmer_0", R.layout.super_course_shimmer);
      layoutTags.put("layout/super_landing_heading_0", R.layout.super_landing_heading);
      layoutTags.put("layout/test_series_tab_fragment_0", R.layout.test_series_tab_fragment);
      // Last of the 74 entries, the same count as layoutCodes. A layout present in one table but
      // not the other resolves in only one direction: getLayoutId finds it but getDataBinder
      // returns null, or the reverse.
      layoutTags.put("layout/tooltip_for_super_goal_change_0", R.layout.tooltip_for_super_goal_change);
    }
  }
}
