/*
 * Turns Android layout resource ids and root-view tags into generated ViewDataBinding objects for
 * twenty layouts, and names the other mappers this one depends on. A layout id first goes through
 * INTERNAL_LAYOUT_ID_LOOKUP to a small local index, which a switch uses to check the root view's
 * tag before it constructs the matching binding class. getLayoutId runs the other way, from a tag
 * string to a resource id, using the lazily loaded InnerLayoutIdLookup table. Both tables and the
 * switch must list the same layouts and tag strings, or lookups in one direction will fail.
 */
package com.dornerio.tbapp.base_study_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.ChapterCardBindingImpl;
import app.databinding.ArticleCardBinding;
import app.databinding.CardBinding;
import app.databinding.CtaBinding;
import app.databinding.DividerCardBinding;
import app.databinding.ExamCardBindingImpl;
import app.databinding.GridCardBinding;
import app.databinding.HorizontalCardBinding;
import app.databinding.ImageTitleBindingImpl;
import app.databinding.LinkCardBinding;
import app.databinding.ProgressCardBindingImpl;
import app.databinding.RecyclerBindingImpl;
import app.databinding.RecyclerGridBindingImpl;
import app.databinding.ResumeCardBinding;
import app.databinding.ResumeItemBindingImpl;
import app.databinding.ResumeItemSecondaryBindingImpl;
import app.databinding.TitleDividerBinding;
import app.databinding.TitleMoreBinding;
import app.databinding.TopicCardBindingImpl;
import app.databinding.TopicListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * DataBinderMapper for this module; it holds no instance state, so every instance reads the same
 * static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run from 1 to 20 and never use 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as "layout not handled here".
   */
  private static final int LAYOUT_ITEMCONTINUEPRACTICE = 1;

  private static final int LAYOUT_ITEMGRIDCARDPAGE = 2;

  private static final int LAYOUT_ITEMGRIDCARDWITHBORDER = 3;

  private static final int LAYOUT_ITEMHORIZONTALCARD = 4;

  private static final int LAYOUT_ITEMHORIZONTALPARENT = 5;

  private static final int LAYOUT_ITEMLANDINGSCREENTITLE = 6;

  private static final int LAYOUT_ITEMLANDINGSCREENTITLEVIEWALL = 7;

  private static final int LAYOUT_ITEMNODATACOMPONENT = 8;

  private static final int LAYOUT_ITEMPRACTICECHAPTERLEVEL = 9;

  private static final int LAYOUT_ITEMSIMPLECARD = 10;

  private static final int LAYOUT_ITEMSIMPLECARDWITHPROGRESS = 11;

  private static final int LAYOUT_ITEMSIMPLENOTESCARD = 12;

  private static final int LAYOUT_ITEMSINGLELINECARD = 13;

  private static final int LAYOUT_ITEMSTUDYNOTESCARD = 14;

  private static final int LAYOUT_ITEMSUGGESTEDPRACTICECATEGORYHORIZONTAL = 15;

  private static final int LAYOUT_ITEMVERTICALCARD = 16;

  private static final int LAYOUT_ITEMVERTICALCTA = 17;

  private static final int LAYOUT_ITEMVIEWPAGERGRIDPARENT = 18;

  private static final int LAYOUT_SUGGESTCHAPTERPRACTICECARD = 19;

  private static final int LAYOUT_TOPICLISTBOTTOMSHEETDIALOG = 20;

  /**
   * Keys are R.layout resource ids and values are the local indices above; the initial capacity of
   * 20 equals the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Filled once at class initialisation. Adding a layout needs an entry here, a new local index,
    // a switch case in getDataBinder and a matching sKeys entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_continue_practice, LAYOUT_ITEMCONTINUEPRACTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_card_page, LAYOUT_ITEMGRIDCARDPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_grid_card_with_border, LAYOUT_ITEMGRIDCARDWITHBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_card, LAYOUT_ITEMHORIZONTALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_parent, LAYOUT_ITEMHORIZONTALPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_landing_screen_title, LAYOUT_ITEMLANDINGSCREENTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_landing_screen_title_view_all, LAYOUT_ITEMLANDINGSCREENTITLEVIEWALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_data_component, LAYOUT_ITEMNODATACOMPONENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_practice_chapter_level, LAYOUT_ITEMPRACTICECHAPTERLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_card, LAYOUT_ITEMSIMPLECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_card_with_progress, LAYOUT_ITEMSIMPLECARDWITHPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_notes_card, LAYOUT_ITEMSIMPLENOTESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_line_card, LAYOUT_ITEMSINGLELINECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_study_notes_card, LAYOUT_ITEMSTUDYNOTESCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_suggested_practice_category_horizontal, LAYOUT_ITEMSUGGESTEDPRACTICECATEGORYHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_card, LAYOUT_ITEMVERTICALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_cta, LAYOUT_ITEMVERTICALCTA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_view_pager_grid_parent, LAYOUT_ITEMVIEWPAGERGRIDPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggest_chapter_practice_card, LAYOUT_SUGGESTCHAPTERPRACTICECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.topic_list_bottom_sheet_dialog, LAYOUT_TOPICLISTBOTTOMSHEETDIALOG);
  }

  /**
   * Returns a fresh list on each call, holding the androidx base adapters mapper and three other
   * module mappers; the capacity of 4 matches those four adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.referral.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a single root view. Example: R.layout.item_vertical_card maps to 16, the tag must
   * equal "layout/item_vertical_card_0", and an ArticleCardBinding is returned. A layout missing
   * from the table gives index 0 and falls through to null. A registered layout with a null tag
   * throws RuntimeException, and a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // get yields 0 for any layoutId not put in the static block, so the check below skips the tag
    // read entirely for layouts this mapper does not own.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read from the root view only and is compared as a whole string; no child views
      // are looked at.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case calls equals on the string literal, so a tag that is not a String, or holds
      // different text, fails the match and throws, never a ClassCastException. The switch has no
      // default branch.
      switch(localizedLayoutId) {
        case  LAYOUT_ITEMCONTINUEPRACTICE: {
          if ("layout/item_continue_practice_0".equals(tag)) {
            return new ExamCardBindingImpl(component, view);
          }
          // The message includes the tag it received, so a layout inflated with an unexpected
          // variant can be identified from the exception alone.
          throw new IllegalArgumentException("The tag for item_continue_practice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDCARDPAGE: {
          if ("layout/item_grid_card_page_0".equals(tag)) {
            return new RecyclerGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_card_page is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGRIDCARDWITHBORDER: {
          if ("layout/item_grid_card_with_border_0".equals(tag)) {
            return new DividerCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_grid_card_with_border is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALCARD: {
          if ("layout/item_horizontal_card_0".equals(tag)) {
            return new LinkCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALPARENT: {
          if ("layout/item_horizontal_parent_0".equals(tag)) {
            return new HorizontalCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANDINGSCREENTITLE: {
          if ("layout/item_landing_screen_title_0".equals(tag)) {
            return new TitleDividerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_landing_screen_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANDINGSCREENTITLEVIEWALL: {
          if ("layout/item_landing_screen_title_view_all_0".equals(tag)) {
            return new TitleMoreBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_landing_screen_title_view_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNODATACOMPONENT: {
          if ("layout/item_no_data_component_0".equals(tag)) {
            return new CardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_data_component is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRACTICECHAPTERLEVEL: {
          if ("layout/item_practice_chapter_level_0".equals(tag)) {
            return new TopicCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_practice_chapter_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLECARD: {
          if ("layout/item_simple_card_0".equals(tag)) {
            return new ResumeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLECARDWITHPROGRESS: {
          if ("layout/item_simple_card_with_progress_0".equals(tag)) {
            return new ProgressCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_card_with_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLENOTESCARD: {
          if ("layout/item_simple_notes_card_0".equals(tag)) {
            return new ResumeItemSecondaryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_notes_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLELINECARD: {
          if ("layout/item_single_line_card_0".equals(tag)) {
            return new ImageTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_line_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSTUDYNOTESCARD: {
          if ("layout/item_study_notes_card_0".equals(tag)) {
            return new ChapterCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_study_notes_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUGGESTEDPRACTICECATEGORYHORIZONTAL: {
          if ("layout/item_suggested_practice_category_horizontal_0".equals(tag)) {
            return new RecyclerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_suggested_practice_category_horizontal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICALCARD: {
          if ("layout/item_vertical_card_0".equals(tag)) {
            return new ArticleCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICALCTA: {
          if ("layout/item_vertical_cta_0".equals(tag)) {
            return new CtaBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_cta is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWPAGERGRIDPARENT: {
          if ("layout/item_view_pager_grid_parent_0".equals(tag)) {
            return new GridCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_view_pager_grid_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_SUGGESTCHAPTERPRACTICECARD: {
          if ("layout/suggest_chapter_practice_card_0".equals(tag)) {
            return new ResumeCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for suggest_chapter_practice_card is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPICLISTBOTTOMSHEETDIALOG: {
          if ("layout/topic_list_bottom_sheet_dialog_0".equals(tag)) {
            return new TopicListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for topic_list_bottom_sheet_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every registered
    // case either returns a binding or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. A null or empty array gives null straight
   * away. For a registered layout only views[0] is checked for a non-null tag, and a missing tag
   * throws. There is no switch here, so every call that gets past the check returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of later views in the array are never checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its R.layout id. Example: "layout/item_vertical_cta_0" gives
   * R.layout.item_vertical_cta. Both a null tag and an unknown tag give 0, the same value
   * INTERNAL_LAYOUT_ID_LOOKUP uses for "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check is needed because HashMap accepts a null key, and returning early keeps a
    // null tag from being treated as a lookup.
    if (tag == null) {
      return 0;
    }
    // Referencing sKeys here is what first initialises InnerLayoutIdLookup, so the string table is
    // built on the first getLayoutId call and not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw a NullPointerException, so an unknown tag is turned into
    // 0 before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Any nonzero localId gives null, so callers need to handle a null name for every id except 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * Holder class for the tag-to-id table. Java initialises it only on first access, and after that
   * the static block has run exactly once.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds twenty entries, with the same layouts as INTERNAL_LAYOUT_ID_LOOKUP; after the static
     * block runs, nothing in this class writes to it again.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      // Each key is the exact literal that getDataBinder compares against. Passing
      // getLayoutId(tag) on to getDataBinder with a view carrying that tag therefore reaches the
      // same case and builds its binding; changing a string in only one place breaks this round
      // trip.
      sKeys.put("layout/item_continue_practice_0", R.layout.item_continue_practice);
      sKeys.put("layout/item_grid_card_page_0", R.layout.item_grid_card_page);
      sKeys.put("layout/item_grid_card_with_border_0", R.layout.item_grid_card_with_border);
      sKeys.put("layout/item_horizontal_card_0", R.layout.item_horizontal_card);
      sKeys.put("layout/item_horizontal_parent_0", R.layout.item_horizontal_parent);
      sKeys.put("layout/item_landing_screen_title_0", R.layout.item_landing_screen_title);
      sKeys.put("layout/item_landing_screen_title_view_all_0", R.layout.item_landing_screen_title_view_all);
      sKeys.put("layout/item_no_data_component_0", R.layout.item_no_data_component);
      sKeys.put("layout/item_practice_chapter_level_0", R.layout.item_practice_chapter_level);
      sKeys.put("layout/item_simple_card_0", R.layout.item_simple_card);
      sKeys.put("layout/item_simple_card_with_progress_0", R.layout.item_simple_card_with_progress);
      sKeys.put("layout/item_simple_notes_card_0", R.layout.item_simple_notes_card);
      sKeys.put("layout/item_single_line_card_0", R.layout.item_single_line_card);
      sKeys.put("layout/item_study_notes_card_0", R.layout.item_study_notes_card);
      sKeys.put("layout/item_suggested_practice_category_horizontal_0", R.layout.item_suggested_practice_category_horizontal);
      sKeys.put("layout/item_vertical_card_0", R.layout.item_vertical_card);
      sKeys.put("layout/item_vertical_cta_0", R.layout.item_vertical_cta);
      sKeys.put("layout/item_view_pager_grid_parent_0", R.layout.item_view_pager_grid_parent);
      sKeys.put("layout/suggest_chapter_practice_card_0", R.layout.suggest_chapter_practice_card);
      sKeys.put("layout/topic_list_bottom_sheet_dialog_0", R.layout.topic_list_bottom_sheet_dialog);
    }
  }
}
