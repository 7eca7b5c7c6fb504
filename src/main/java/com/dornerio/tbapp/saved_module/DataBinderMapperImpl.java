/*
 * Picks and builds the data-binding class for an inflated view of one of this module's 32 layouts,
 * and maps view tags back to layout resource ids. A layout resource id first goes through
 * layoutIds to a local number from 1 to 32. A switch on that number checks the root view's tag and
 * constructs the matching binding, and ids missing from the table give null. getLayoutId works the
 * other way, reading the nested tag table to turn a tag string into a resource id, with 0 for a
 * null or unknown tag. The local constants, both tables and the switch cases must be edited
 * together, or a layout is either never matched or rejected with an exception.
 */
package com.dornerio.tbapp.saved_module;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding6.SavedNotesFragmentBindingImpl;
import app.databinding6.FilterCheckboxBindingImpl;
import app.databinding6.WebViewQuestionBindingImpl;
import app.databinding6.TestQuestionPagerBindingImpl;
import app.databinding6.SearchBarBindingImpl;
import app.databinding6.ToolbarContainerBindingImpl;
import app.databinding6.TitleBindingImpl;
import app.databinding6.TitleCountBindingImpl;
import app.databinding6.DrariRoFragmentBindingImpl;
import app.databinding6.SnackbarBindingImpl;
import app.databinding6.DeleteNotesDialogBindingImpl;
import app.databinding6.RemoveNotesPopUpBindingImpl;
import app.databinding6.RemoveNotesCardBindingImpl;
import app.databinding6.DividerTimeBindingImpl;
import app.databinding6.RemoveQuestionCardBindingImpl;
import app.databinding6.SavedListBindingImpl;
import app.databinding6.FilterBindingImpl;
import app.databinding6.RemoveQuestionPopUpBindingImpl;
import app.databinding6.CourseModuleBindingImpl;
import app.databinding6.SavedItemsFragmentBinding;
import app.databinding6.NoteTimeBinding;
import app.databinding6.SavedNotesBinding;
import app.databinding6.SavedItemsContentBinding;
import app.databinding6.RemoveQuestionBinding;
import app.databinding6.NorraRioBinding;
import app.databinding6.SubjectTitleBinding;
import app.databinding6.ViewAllSubjectsBinding;
import app.databinding6.SavedSubjectsBinding;
import app.databinding6.ItemSavedDrariRoBinding;
import app.databinding6.FragmentSavedDrariRoBinding;
import app.databinding6.NoItemBindingImpl;
import app.databinding6.SavedItemSubjectBindingImpl;

/**
 * Answers lookups only for the layouts registered in its own tables, and lists through
 * collectDependencies the other mappers it depends on.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local numbers used by the switch in getDataBinder. They start at 1 because SparseIntArray.get
   * returns 0 for a missing key, so 0 has to mean "not one of this module's layouts". Each value
   * must be unique and must be the value of exactly one entry in layoutIds.
   */
  private static final int LAYOUT_ACTIVITYSAVEDLESSONS = 1;
  private static final int LAYOUT_ACTIVITYSAVEDQUESTIONS = 2;
  private static final int LAYOUT_ACTIVITYSAVEDSTUDYNOTES = 3;
  private static final int LAYOUT_CUSTOMSNACKBARUNDO = 4;
  private static final int LAYOUT_FRAGMENTREMOVESAVEDITEM = 5;
  private static final int LAYOUT_FRAGMENTSAVEDITEMSUBJECTS = 6;
  private static final int LAYOUT_FRAGMENTSAVEDITEMSFILTER = 7;
  private static final int LAYOUT_FRAGMENTSAVEDLESSONLIST = 8;
  private static final int LAYOUT_FRAGMENTSAVEDNOTES = 9;
  private static final int LAYOUT_FRAGMENTSAVEDNOTESLIST = 10;
  private static final int LAYOUT_FRAGMENTSAVEDQUESTIONLIST = 11;
  private static final int LAYOUT_FRAGMENTSAVEDQUESTIONSUBJECTS = 12;
  private static final int LAYOUT_FRAGMENTSAVEDSTUDYNOTES = 13;
  private static final int LAYOUT_FRAGMENTSUBJECTQUESTIONDESCRIPTION = 14;
  private static final int LAYOUT_FRAGMENTSUBJECTQUESTIONDETAILS = 15;
  private static final int LAYOUT_ITEMDEFAULTPAGETITLE = 16;
  private static final int LAYOUT_ITEMNOSAVEDITEM = 17;
  private static final int LAYOUT_ITEMNOTESSAVEDITEMLIST = 18;
  private static final int LAYOUT_ITEMSAVEDITEMDATETITLE = 19;
  private static final int LAYOUT_ITEMSAVEDITEMLIST = 20;
  private static final int LAYOUT_ITEMSAVEDNOTES = 21;
  private static final int LAYOUT_ITEMSAVEDQUESTIONDATE = 22;
  private static final int LAYOUT_ITEMSAVEDQUESTIONLIST = 23;
  private static final int LAYOUT_ITEMSAVEDQUESTIONSUBJECTS = 24;
  private static final int LAYOUT_ITEMSAVEDQUESTIONSSUBJECTSRV = 25;
  private static final int LAYOUT_ITEMSAVEDSTUDYNOTES = 26;
  private static final int LAYOUT_ITEMSAVEDTYPEFILTER = 27;
  private static final int LAYOUT_ITEMSEARCHBAR = 28;
  private static final int LAYOUT_ITEMSUBJECTGRID = 29;
  private static final int LAYOUT_ITEMSUBJECTGRIDPARENTRV = 30;
  private static final int LAYOUT_REMOVENOTESPOPUPLAYOUT = 31;
  private static final int LAYOUT_REMOVEQUESTIONPOPUPLAYOUT = 32;

  /**
   * Maps a layout resource id to its local number. The capacity of 32 equals the number of puts
   * below. The table is filled once when the class is initialised and afterwards it is only read
   * with get.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(32);

  static {
    // Each resource id appears once here. A second put with the same key would overwrite the
    // first, leaving one local number, and so one switch case, unreachable.
    layoutIds.put(R.layout.activity_saved_lessons, LAYOUT_ACTIVITYSAVEDLESSONS);
    layoutIds.put(R.layout.activity_saved_questions, LAYOUT_ACTIVITYSAVEDQUESTIONS);
    layoutIds.put(R.layout.activity_saved_study_notes, LAYOUT_ACTIVITYSAVEDSTUDYNOTES);
    layoutIds.put(R.layout.custom_snackbar_undo, LAYOUT_CUSTOMSNACKBARUNDO);
    layoutIds.put(R.layout.fragment_remove_saved_item, LAYOUT_FRAGMENTREMOVESAVEDITEM);
    layoutIds.put(R.layout.fragment_saved_item_subjects, LAYOUT_FRAGMENTSAVEDITEMSUBJECTS);
    layoutIds.put(R.layout.fragment_saved_items_filter, LAYOUT_FRAGMENTSAVEDITEMSFILTER);
    layoutIds.put(R.layout.fragment_saved_lesson_list, LAYOUT_FRAGMENTSAVEDLESSONLIST);
    layoutIds.put(R.layout.fragment_saved_notes, LAYOUT_FRAGMENTSAVEDNOTES);
    layoutIds.put(R.layout.fragment_saved_notes_list, LAYOUT_FRAGMENTSAVEDNOTESLIST);
    layoutIds.put(R.layout.fragment_saved_question_list, LAYOUT_FRAGMENTSAVEDQUESTIONLIST);
    layoutIds.put(R.layout.fragment_saved_question_subjects, LAYOUT_FRAGMENTSAVEDQUESTIONSUBJECTS);
    layoutIds.put(R.layout.fragment_saved_study_notes, LAYOUT_FRAGMENTSAVEDSTUDYNOTES);
    layoutIds.put(R.layout.fragment_subject_question_description, LAYOUT_FRAGMENTSUBJECTQUESTIONDESCRIPTION);
    layoutIds.put(R.layout.fragment_subject_question_details, LAYOUT_FRAGMENTSUBJECTQUESTIONDETAILS);
    layoutIds.put(R.layout.item_default_page_title, LAYOUT_ITEMDEFAULTPAGETITLE);
    layoutIds.put(R.layout.item_no_saved_item, LAYOUT_ITEMNOSAVEDITEM);
    layoutIds.put(R.layout.item_notes_saved_item_list, LAYOUT_ITEMNOTESSAVEDITEMLIST);
    layoutIds.put(R.layout.item_saved_item_date_title, LAYOUT_ITEMSAVEDITEMDATETITLE);
    layoutIds.put(R.layout.item_saved_item_list, LAYOUT_ITEMSAVEDITEMLIST);
    layoutIds.put(R.layout.item_saved_notes, LAYOUT_ITEMSAVEDNOTES);
    layoutIds.put(R.layout.item_saved_question_date, LAYOUT_ITEMSAVEDQUESTIONDATE);
    layoutIds.put(R.layout.item_saved_question_list, LAYOUT_ITEMSAVEDQUESTIONLIST);
    layoutIds.put(R.layout.item_saved_question_subjects, LAYOUT_ITEMSAVEDQUESTIONSUBJECTS);
    layoutIds.put(R.layout.item_saved_questions_subjects_rv, LAYOUT_ITEMSAVEDQUESTIONSSUBJECTSRV);
    layoutIds.put(R.layout.item_saved_study_notes, LAYOUT_ITEMSAVEDSTUDYNOTES);
    layoutIds.put(R.layout.item_saved_type_filter, LAYOUT_ITEMSAVEDTYPEFILTER);
    layoutIds.put(R.layout.item_search_bar, LAYOUT_ITEMSEARCHBAR);
    layoutIds.put(R.layout.item_subject_grid, LAYOUT_ITEMSUBJECTGRID);
    layoutIds.put(R.layout.item_subject_grid_parent_rv, LAYOUT_ITEMSUBJECTGRIDPARENTRV);
    layoutIds.put(R.layout.remove_notes_pop_up_layout, LAYOUT_REMOVENOTESPOPUPLAYOUT);
    layoutIds.put(R.layout.remove_question_pop_up_layout, LAYOUT_REMOVEQUESTIONPOPUPLAYOUT);
  }

  /**
   * Returns a new list on each call, holding one mapper from the data-binding base adapters and
   * one from each of four other packages. Its initial capacity of 5 equals the number of adds, so
   * the list does not have to grow.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.test.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    result.add(new com.dornerio.video_module.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.item_search_bar maps to 28,
   * the view's tag must equal "layout/item_search_bar_0", and a SearchBarBindingImpl is returned.
   * The same id with any other tag throws IllegalArgumentException. An id that is not in layoutIds
   * returns null without reading the view at all.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // A missing key comes back as 0, which the next check treats as a layout this mapper does not
    // handle.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for layouts in layoutIds, so a view needs a tag only when its layout
      // id is one of this module's.
      final Object tag = view.getTag();
      // Throwing here, instead of returning null, lets a caller tell an untagged view of a known
      // layout apart from a layout this mapper does not handle. Null is also the result for an
      // unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts one tag string, the layout name written as "layout/<name>_0". The string
      // literal's equals does the comparison, so a tag that is not a String never matches and ends
      // in the exception. The binding class built for each layout is fixed by its case alone.
      switch(localizedLayoutId) {
        // No case falls through. Each one either returns a new binding or throws with the received
        // tag in the message.
        case  LAYOUT_ACTIVITYSAVEDLESSONS: {
          // The tag's toString appears in the exception message below, so a mismatch shows which
          // tag the view actually carried.
          if ("layout/activity_saved_lessons_0".equals(tag)) {
            return new SavedNotesFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved_lessons is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEDQUESTIONS: {
          if ("layout/activity_saved_questions_0".equals(tag)) {
            return new ToolbarContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved_questions is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAVEDSTUDYNOTES: {
          if ("layout/activity_saved_study_notes_0".equals(tag)) {
            return new DrariRoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_saved_study_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMSNACKBARUNDO: {
          if ("layout/custom_snackbar_undo_0".equals(tag)) {
            return new SnackbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_snackbar_undo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVESAVEDITEM: {
          if ("layout/fragment_remove_saved_item_0".equals(tag)) {
            return new DeleteNotesDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_saved_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDITEMSUBJECTS: {
          if ("layout/fragment_saved_item_subjects_0".equals(tag)) {
            return new SavedListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_item_subjects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDITEMSFILTER: {
          if ("layout/fragment_saved_items_filter_0".equals(tag)) {
            return new FilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_items_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDLESSONLIST: {
          if ("layout/fragment_saved_lesson_list_0".equals(tag)) {
            return new SavedItemsFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_lesson_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDNOTES: {
          if ("layout/fragment_saved_notes_0".equals(tag)) {
            return new SavedNotesBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDNOTESLIST: {
          if ("layout/fragment_saved_notes_list_0".equals(tag)) {
            return new SavedItemsContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_notes_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDQUESTIONLIST: {
          if ("layout/fragment_saved_question_list_0".equals(tag)) {
            return new NorraRioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDQUESTIONSUBJECTS: {
          if ("layout/fragment_saved_question_subjects_0".equals(tag)) {
            return new SavedSubjectsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_question_subjects is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAVEDSTUDYNOTES: {
          if ("layout/fragment_saved_study_notes_0".equals(tag)) {
            return new FragmentSavedDrariRoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_saved_study_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECTQUESTIONDESCRIPTION: {
          if ("layout/fragment_subject_question_description_0".equals(tag)) {
            return new WebViewQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject_question_description is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBJECTQUESTIONDETAILS: {
          if ("layout/fragment_subject_question_details_0".equals(tag)) {
            return new TestQuestionPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subject_question_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDEFAULTPAGETITLE: {
          if ("layout/item_default_page_title_0".equals(tag)) {
            return new TitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_default_page_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOSAVEDITEM: {
          if ("layout/item_no_saved_item_0".equals(tag)) {
            return new NoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_no_saved_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTESSAVEDITEMLIST: {
          if ("layout/item_notes_saved_item_list_0".equals(tag)) {
            return new RemoveNotesPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notes_saved_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDITEMDATETITLE: {
          if ("layout/item_saved_item_date_title_0".equals(tag)) {
            return new DividerTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_item_date_title is invalid. Received: " + tag);
        }
        // Example: R.layout.item_saved_item_list maps to 20, and a view tagged
        // "layout/item_saved_item_list_0" yields a RemoveQuestionPopUpBindingImpl built from the
        // given component and view.
        case  LAYOUT_ITEMSAVEDITEMLIST: {
          if ("layout/item_saved_item_list_0".equals(tag)) {
            return new RemoveQuestionPopUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_item_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDNOTES: {
          if ("layout/item_saved_notes_0".equals(tag)) {
            return new CourseModuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDQUESTIONDATE: {
          if ("layout/item_saved_question_date_0".equals(tag)) {
            return new NoteTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_question_date is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDQUESTIONLIST: {
          if ("layout/item_saved_question_list_0".equals(tag)) {
            return new RemoveQuestionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_question_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDQUESTIONSUBJECTS: {
          if ("layout/item_saved_question_subjects_0".equals(tag)) {
            return new SubjectTitleBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_question_subjects is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDQUESTIONSSUBJECTSRV: {
          if ("layout/item_saved_questions_subjects_rv_0".equals(tag)) {
            return new ViewAllSubjectsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_questions_subjects_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDSTUDYNOTES: {
          if ("layout/item_saved_study_notes_0".equals(tag)) {
            return new ItemSavedDrariRoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_study_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAVEDTYPEFILTER: {
          if ("layout/item_saved_type_filter_0".equals(tag)) {
            return new FilterCheckboxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_saved_type_filter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHBAR: {
          if ("layout/item_search_bar_0".equals(tag)) {
            return new SearchBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTGRID: {
          if ("layout/item_subject_grid_0".equals(tag)) {
            return new TitleCountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSUBJECTGRIDPARENTRV: {
          if ("layout/item_subject_grid_parent_rv_0".equals(tag)) {
            return new SavedItemSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_subject_grid_parent_rv is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOVENOTESPOPUPLAYOUT: {
          if ("layout/remove_notes_pop_up_layout_0".equals(tag)) {
            return new RemoveNotesCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remove_notes_pop_up_layout is invalid. Received: " + tag);
        }
        // This is the last local number, 32. A new layout needs a new constant, a layoutIds entry,
        // a case here and a matching entry in LayoutIdLookup.tagToLayoutId.
        case  LAYOUT_REMOVEQUESTIONPOPUPLAYOUT: {
          if ("layout/remove_question_pop_up_layout_0".equals(tag)) {
            return new RemoveQuestionCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remove_question_pop_up_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is absent from layoutIds. The stored values are 1 to 32 and each
    // has a case that returns or throws, so no known layout gets here.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array. For a layout in layoutIds it
   * throws if the first view has no tag. In every other case it also returns null, because no
   * branch here constructs a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // This check comes before views[0] is indexed, which would throw on a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // This is the same lookup as in the single-view overload: 0 means the layout is not one of
    // this module's.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined, and the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Both an unknown layout and a known layout with a tagged first view end here with null.
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. For example,
   * "layout/item_no_saved_item_0" gives R.layout.item_no_saved_item. A tag not in the table, such
   * as one without the "_0" suffix, gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 here without touching LayoutIdLookup, so the tag table is not built
    // just to answer a null.
    if (tag == null) {
      return 0;
    }
    // The first access to LayoutIdLookup initialises its static table. The 32 entries are
    // therefore built on the first call with a non-null tag, not when this mapper class is loaded.
    Integer tmpVal = LayoutIdLookup.tagToLayoutId.get(tag);
    // The Integer is unboxed only after the null check, because unboxing a missing entry directly
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  /**
   * As a separate nested class, its map is created only when getLayoutId first reads it,
   * independently of layoutIds.
   */
  private static class LayoutIdLookup {

    /**
     * Maps a tag string to an R.layout id, the inverse of the tags checked in getDataBinder. Each
     * key here must equal the literal in the matching switch case, or getLayoutId and
     * getDataBinder disagree about that layout. The capacity of 32 equals the number of puts
     * below.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(32);

    static {
      // Keys are distinct strings, and each value is a layout id that is also a key in layoutIds.
      // A lookup through getLayoutId followed by getDataBinder therefore reaches a switch case for
      // each tag listed here.
      tagToLayoutId.put("layout/activity_saved_lessons_0", R.layout.activity_saved_lessons);
      tagToLayoutId.put("layout/activity_saved_questions_0", R.layout.activity_saved_questions);
      tagToLayoutId.put("layout/activity_saved_study_notes_0", R.layout.activity_saved_study_notes);
      tagToLayoutId.put("layout/custom_snackbar_undo_0", R.layout.custom_snackbar_undo);
      tagToLayoutId.put("layout/fragment_remove_saved_item_0", R.layout.fragment_remove_saved_item);
      tagToLayoutId.put("layout/fragment_saved_item_subjects_0", R.layout.fragment_saved_item_subjects);
      tagToLayoutId.put("layout/fragment_saved_items_filter_0", R.layout.fragment_saved_items_filter);
      tagToLayoutId.put("layout/fragment_saved_lesson_list_0", R.layout.fragment_saved_lesson_list);
      tagToLayoutId.put("layout/fragment_saved_notes_0", R.layout.fragment_saved_notes);
      tagToLayoutId.put("layout/fragment_saved_notes_list_0", R.layout.fragment_saved_notes_list);
      tagToLayoutId.put("layout/fragment_saved_question_list_0", R.layout.fragment_saved_question_list);
      tagToLayoutId.put("layout/fragment_saved_question_subjects_0", R.layout.fragment_saved_question_subjects);
      tagToLayoutId.put("layout/fragment_saved_study_notes_0", R.layout.fragment_saved_study_notes);
      tagToLayoutId.put("layout/fragment_subject_question_description_0", R.layout.fragment_subject_question_description);
      tagToLayoutId.put("layout/fragment_subject_question_details_0", R.layout.fragment_subject_question_details);
      tagToLayoutId.put("layout/item_default_page_title_0", R.layout.item_default_page_title);
      tagToLayoutId.put("layout/item_no_saved_item_0", R.layout.item_no_saved_item);
      tagToLayoutId.put("layout/item_notes_saved_item_list_0", R.layout.item_notes_saved_item_list);
      tagToLayoutId.put("layout/item_saved_item_date_title_0", R.layout.item_saved_item_date_title);
      tagToLayoutId.put("layout/item_saved_item_list_0", R.layout.item_saved_item_list);
      tagToLayoutId.put("layout/item_saved_notes_0", R.layout.item_saved_notes);
      tagToLayoutId.put("layout/item_saved_question_date_0", R.layout.item_saved_question_date);
      tagToLayoutId.put("layout/item_saved_question_list_0", R.layout.item_saved_question_list);
      tagToLayoutId.put("layout/item_saved_question_subjects_0", R.layout.item_saved_question_subjects);
      tagToLayoutId.put("layout/item_saved_questions_subjects_rv_0", R.layout.item_saved_questions_subjects_rv);
      tagToLayoutId.put("layout/item_saved_study_notes_0", R.layout.item_saved_study_notes);
      tagToLayoutId.put("layout/item_saved_type_filter_0", R.layout.item_saved_type_filter);
      tagToLayoutId.put("layout/item_search_bar_0", R.layout.item_search_bar);
      tagToLayoutId.put("layout/item_subject_grid_0", R.layout.item_subject_grid);
      tagToLayoutId.put("layout/item_subject_grid_parent_rv_0", R.layout.item_subject_grid_parent_rv);
      tagToLayoutId.put("layout/remove_notes_pop_up_layout_0", R.layout.remove_notes_pop_up_layout);
      tagToLayoutId.put("layout/remove_question_pop_up_layout_0", R.layout.remove_question_pop_up_layout);
    }
  }
}
