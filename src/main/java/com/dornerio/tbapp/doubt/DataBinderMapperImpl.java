/*
 * Maps this module's layout resources to the data-binding classes that wrap their inflated views,
 * and maps layout tags back to resource ids. A static table turns each R.layout id into a local
 * number from 1 to 53. getDataBinder looks that number up, checks the root view's tag string
 * against the one expected for the layout, and builds the matching binding. It throws when the tag
 * is missing or differs, and returns null when the layout is not in the table. getLayoutId reads a
 * second table from tag string to resource id, convertBrIdToString answers from a one-entry table,
 * and collectDependencies supplies five further mappers for the data-binding library to consult.
 */
package com.dornerio.tbapp.doubt;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.doubt.databinding.AddDoubtBinding;
import app.doubt.databinding.AlertDialogBinding;
import app.doubt.databinding.AllDoubtsBinding;
import app.doubt.databinding.AnswerItemBindingImpl;
import app.doubt.databinding.ApplyFilterBinding;
import app.doubt.databinding.AskDoubtBinding;
import app.doubt.databinding.AskDoubtBindingImpl;
import app.doubt.databinding.AttachImageBinding;
import app.doubt.databinding.CategoryItemBinding;
import app.doubt.databinding.ChapterItemBindingImpl;
import app.doubt.databinding.ContainerBindingImpl;
import app.doubt.databinding.CrossImageBinding;
import app.doubt.databinding.DoubtAnalysisBindingImpl;
import app.doubt.databinding.DoubtAnswerBinding;
import app.doubt.databinding.DoubtAnswerBindingImpl;
import app.doubt.databinding.DoubtAnswerBindingImpl2;
import app.doubt.databinding.DoubtAttachmentsBinding;
import app.doubt.databinding.DoubtCardBinding;
import app.doubt.databinding.DoubtHeaderBinding;
import app.doubt.databinding.DoubtItemBinding;
import app.doubt.databinding.PelriRelBinding;
import app.doubt.databinding.DoubtRecyclerBindingImpl;
import app.doubt.databinding.DoubtTabsBinding;
import app.doubt.databinding.DoubtsBindingImpl;
import app.doubt.databinding.ExamSearchBinding;
import app.doubt.databinding.FilterBinding;
import app.doubt.databinding.GoToAnswerBinding;
import app.doubt.databinding.NoDataBinding;
import app.doubt.databinding.NoDoubtFoundBinding;
import app.doubt.databinding.NoSearchFoundBinding;
import app.doubt.databinding.QuestionWebBinding;
import app.doubt.databinding.SearchHeaderBinding;
import app.doubt.databinding.SearchTermBinding;
import app.doubt.databinding.SearchTypeBinding;
import app.doubt.databinding.SimilarDoubtDialogBinding;
import app.doubt.databinding.SimilarDoubtItemBindingImpl;
import app.doubt.databinding.SimilarDoubtTextBinding;
import app.doubt.databinding.SimilarDoubtsBinding;
import app.doubt.databinding.SimilarDoubtsBinding2;
import app.doubt.databinding.SimilarDoubtsBottomBindingImpl;
import app.doubt.databinding.SubjectFilterBinding;
import app.doubt.databinding.SubjectFilterBindingImpl;
import app.doubt.databinding.SubjectItemBinding;
import app.doubt.databinding.SubjectItemBinding2;
import app.doubt.databinding.SubjectListBindingImpl;
import app.doubt.databinding.SuggestionBindingImpl;
import app.doubt.databinding.TagFilterBindingImpl;
import app.doubt.databinding.TagHeadingBinding;
import app.doubt.databinding.TagsBinding;
import app.doubt.databinding.ThankYouDialogBinding;
import app.doubt.databinding.ToolbarBindingImpl;
import app.doubt.databinding.UserItemBindingImpl;
import app.doubt.databinding.EmptyStateBinding;

/**
 * Holds no instance state: every table is static and filled once when its class initializes, so
 * any two instances answer every lookup identically and calls need no particular order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 and run without gaps to 53, one per layout. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats any value not above 0
   * as a layout it does not own. The numbers also pick the dispatch group in getDataBinder, so
   * renumbering must keep the cases and groups in step.
   */
  private static final int LAYOUT_ACTIVITYDOUBTS = 1;

  private static final int LAYOUT_ADDANSWERFRAGMENT = 2;

  private static final int LAYOUT_ADDCOMMENTFRAGMENT = 3;

  private static final int LAYOUT_ADDDOUBTCATEGORYACTIVITY = 4;

  private static final int LAYOUT_ADDDOUBTFRAGMENT = 5;

  /**
   * This empty-state layout and common_empty_state (10) are separate layouts with separate binding
   * classes, NoDataBinding and EmptyStateBinding, so each must keep its own case.
   */
  private static final int LAYOUT_ALLDOUBTSEMPTYSTATE = 6;

  private static final int LAYOUT_ALLDOUBTSFRAGMENT = 7;

  private static final int LAYOUT_APPRECIATIONLAYOUT = 8;

  private static final int LAYOUT_ASKYOURDOUBTLAYOUT = 9;

  private static final int LAYOUT_COMMONEMPTYSTATE = 10;

  private static final int LAYOUT_CUSTOMALERTDIALOG = 11;

  private static final int LAYOUT_DOUBTANSWERACTIONSINCLUDE = 12;

  private static final int LAYOUT_DOUBTANWSERITEM = 13;

  private static final int LAYOUT_DOUBTCHAPTERITEM = 14;

  private static final int LAYOUT_DOUBTCHAPTERONLYITEM = 15;

  private static final int LAYOUT_DOUBTCHAPTERSUBJECTBOTHITEM = 16;

  private static final int LAYOUT_DOUBTFRAGMENT = 17;

  private static final int LAYOUT_DOUBTNOSEARCHFOUNDINCLUDE = 18;

  private static final int LAYOUT_DOUBTNOSEARCHITEM = 19;

  private static final int LAYOUT_DOUBTSAVEDCUSTOMLAYOUT = 20;

  private static final int LAYOUT_DOUBTSUBJECTITEM = 21;

  private static final int LAYOUT_DOUBTTAGFRAGMENT = 22;

  private static final int LAYOUT_DOUBTTAGHEADING = 23;

  private static final int LAYOUT_DOUBTTAGITEM = 24;

  private static final int LAYOUT_DOUBTTAGSINCLUDE = 25;

  private static final int LAYOUT_DOUBTSFRAGMENT = 26;

  private static final int LAYOUT_DOUBTSSIMILARBOTTOMSHEET = 27;

  private static final int LAYOUT_DRAFTDOUBTACTIONINCLUDE = 28;

  private static final int LAYOUT_GLOBALDOUBTFILTERFRAGMENT = 29;

  private static final int LAYOUT_GLOBALFILTERAPPLYINCLUDE = 30;

  private static final int LAYOUT_GLOBALFILTERFRAGMENT = 31;

  private static final int LAYOUT_ITEMATTACHMENT = 32;

  private static final int LAYOUT_ITEMDOUBTATTACHMENTS = 33;

  private static final int LAYOUT_ITEMDOUBTCATEGORY = 34;

  private static final int LAYOUT_ITEMDOUBTDESCRIPTION = 35;

  private static final int LAYOUT_ITEMHEADING = 36;

  private static final int LAYOUT_ITEMNOANSWER = 37;

  private static final int LAYOUT_ITEMUSERSUGGESTION = 38;

  private static final int LAYOUT_QUICKSOLVEDDOUBTFRAGMENT = 39;

  private static final int LAYOUT_SIMILARDOUBTACTIONSINCLUDE = 40;

  private static final int LAYOUT_SIMILARDOUBTITEM = 41;

  private static final int LAYOUT_SIMILARDOUBTMETADATAINCLUDE = 42;

  private static final int LAYOUT_SIMILARDOUBTUSERINCLUDE = 43;

  private static final int LAYOUT_SIMILARDOUBTSQUESTIONDETAILSFRAGMENT = 44;

  private static final int LAYOUT_SIMILARDOUBTSQUESTIONFRAGMENT = 45;

  private static final int LAYOUT_SIMILARQUESTIONITEM = 46;

  private static final int LAYOUT_SIMILARQUESTIONSAVEDSNACKBARLAYOUT = 47;

  private static final int LAYOUT_SIMILARQUESTIONTACTIONSINCLUDE = 48;

  private static final int LAYOUT_SUBJECTFILTERFRAGMENT = 49;

  /**
   * 50 is the last number that stays in group 0 of getDataBinder, because (50 - 1) / 50 = 0.
   */
  private static final int LAYOUT_SUBJECTFILTERITEM = 50;

  /**
   * 51 is the first number in group 1, because (51 - 1) / 50 = 1, so its case sits in the second
   * inner switch, not the first.
   */
  private static final int LAYOUT_SUBJECTFILTERRVITEM = 51;

  private static final int LAYOUT_TOOLBARWHITE = 52;

  /**
   * 53 is the highest local number and equals the count of layouts, which matches the initial
   * capacity given to both lookup tables.
   */
  private static final int LAYOUT_USERSUGGESTIONDIALOG = 53;

  /**
   * Keyed by the module's R.layout resource id and valued by the local numbers above. It is filled
   * once in the static block below and only read afterwards, by both getDataBinder overloads.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(53);

  static {
    // Each layout needs three matching pieces: an entry here, a case with its tag string in
    // getDataBinder, and a key in InnerLayoutIdLookup. If the entry here is missing, getDataBinder
    // returns null for that layout even when the other two pieces exist.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_doubts, LAYOUT_ACTIVITYDOUBTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_answer_fragment, LAYOUT_ADDANSWERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_comment_fragment, LAYOUT_ADDCOMMENTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_doubt_category_activity, LAYOUT_ADDDOUBTCATEGORYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_doubt_fragment, LAYOUT_ADDDOUBTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_doubts_empty_state, LAYOUT_ALLDOUBTSEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.all_doubts_fragment, LAYOUT_ALLDOUBTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.appreciation_layout, LAYOUT_APPRECIATIONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ask_your_doubt_layout, LAYOUT_ASKYOURDOUBTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_empty_state, LAYOUT_COMMONEMPTYSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_alert_dialog, LAYOUT_CUSTOMALERTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_answer_actions_include, LAYOUT_DOUBTANSWERACTIONSINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_anwser_item, LAYOUT_DOUBTANWSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_chapter_item, LAYOUT_DOUBTCHAPTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_chapter_only_item, LAYOUT_DOUBTCHAPTERONLYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_chapter_subject_both_item, LAYOUT_DOUBTCHAPTERSUBJECTBOTHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_fragment, LAYOUT_DOUBTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_no_search_found_include, LAYOUT_DOUBTNOSEARCHFOUNDINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_no_search_item, LAYOUT_DOUBTNOSEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_saved_custom_layout, LAYOUT_DOUBTSAVEDCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_subject_item, LAYOUT_DOUBTSUBJECTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_tag_fragment, LAYOUT_DOUBTTAGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_tag_heading, LAYOUT_DOUBTTAGHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_tag_item, LAYOUT_DOUBTTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubt_tags_include, LAYOUT_DOUBTTAGSINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubts_fragment, LAYOUT_DOUBTSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.doubts_similar_bottom_sheet, LAYOUT_DOUBTSSIMILARBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.draft_doubt_action_include, LAYOUT_DRAFTDOUBTACTIONINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_doubt_filter_fragment, LAYOUT_GLOBALDOUBTFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_filter_apply_include, LAYOUT_GLOBALFILTERAPPLYINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.global_filter_fragment, LAYOUT_GLOBALFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_attachment, LAYOUT_ITEMATTACHMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doubt_attachments, LAYOUT_ITEMDOUBTATTACHMENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doubt_category, LAYOUT_ITEMDOUBTCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_doubt_description, LAYOUT_ITEMDOUBTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heading, LAYOUT_ITEMHEADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_no_answer, LAYOUT_ITEMNOANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user_suggestion, LAYOUT_ITEMUSERSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.quick_solved_doubt_fragment, LAYOUT_QUICKSOLVEDDOUBTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_doubt_actions_include, LAYOUT_SIMILARDOUBTACTIONSINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_doubt_item, LAYOUT_SIMILARDOUBTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_doubt_metadata_include, LAYOUT_SIMILARDOUBTMETADATAINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_doubt_user_include, LAYOUT_SIMILARDOUBTUSERINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_doubts_question_details_fragment, LAYOUT_SIMILARDOUBTSQUESTIONDETAILSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_doubts_question_fragment, LAYOUT_SIMILARDOUBTSQUESTIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_question_item, LAYOUT_SIMILARQUESTIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_question_saved_snackbar_layout, LAYOUT_SIMILARQUESTIONSAVEDSNACKBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.similar_questiont_actions_include, LAYOUT_SIMILARQUESTIONTACTIONSINCLUDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_filter_fragment, LAYOUT_SUBJECTFILTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_filter_item, LAYOUT_SUBJECTFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subject_filter_rv_item, LAYOUT_SUBJECTFILTERRVITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.toolbar_white, LAYOUT_TOOLBARWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_suggestion_dialog, LAYOUT_USERSUGGESTIONDIALOG);
  }

  /**
   * Returns new mapper instances for the androidx base adapters and four other app packages, so
   * layouts and ids outside this module can be resolved alongside it. The list is a fresh
   * ArrayList on each call, so a caller may keep or change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_doubt.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.database.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a binding for a view with a single root in four steps: local number lookup, tag
   * presence check, grouping by fifties, then an exact tag match that picks the class. For
   * example, an R.layout.doubt_tag_item id gives local 24, group (24 - 1) / 50 = 0, and a root
   * tagged "layout/doubt_tag_item_0" gets a new TagsBinding. The component argument is passed
   * unchanged to the binding's constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not registered in the static block comes back as 0. That skips all checks and reaches
    // the final return null, so layouts from other modules pass through without error.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. For a known layout, a null tag is a hard error rather
      // than a null result, because without a tag the view cannot be matched to any case.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag raises a plain RuntimeException, while a wrong tag raises
        // IllegalArgumentException below, so callers can tell the two failures apart by type.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int _localizedLayoutId = (localizedLayoutId - 1) / 50;
      // Subtracting 1 first keeps 50 in group 0 and starts group 1 at 51: (50 - 1) / 50 = 0, (51 -
      // 1) / 50 = 1, (53 - 1) / 50 = 1. A layout numbered 101 would fall into group 2, which has
      // no case here and would return null.
      switch(_localizedLayoutId) {
        case  0: {
          // Group 0 has a case for every local number from 1 to 50, so any valid number in this
          // group either returns a binding or throws.
          switch(localizedLayoutId) {
            case  LAYOUT_ACTIVITYDOUBTS: {
              // Calling equals on the literal means a tag that is not a String, such as an
              // Integer, just fails the comparison instead of throwing. The literal must be
              // identical to this layout's key in InnerLayoutIdLookup.
              if ("layout/activity_doubts_0".equals(tag)) {
                return new ContainerBindingImpl(component, view);
              }
              // A non-null tag that differs, for example "layout/doubts_fragment_0" arriving with
              // the activity_doubts id, means the view and the requested layout disagree. The
              // error includes the received tag rather than returning a binding of the wrong
              // class.
              throw new IllegalArgumentException("The tag for activity_doubts is invalid. Received: " + tag);
            }
            // AskDoubtBinding here and AskDoubtBindingImpl in the next case are different classes
            // for different layouts. When editing a case, match the class by layout, not by the
            // similar names.
            case  LAYOUT_ADDANSWERFRAGMENT: {
              if ("layout/add_answer_fragment_0".equals(tag)) {
                return new AskDoubtBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for add_answer_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDCOMMENTFRAGMENT: {
              if ("layout/add_comment_fragment_0".equals(tag)) {
                return new AskDoubtBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for add_comment_fragment is invalid. Received: " + tag);
            }
            // This layout returns SimilarDoubtsBinding, while doubt_tag_fragment (22) returns
            // SimilarDoubtsBinding2. The two are distinct classes and must not be swapped.
            case  LAYOUT_ADDDOUBTCATEGORYACTIVITY: {
              if ("layout/add_doubt_category_activity_0".equals(tag)) {
                return new SimilarDoubtsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for add_doubt_category_activity is invalid. Received: " + tag);
            }
            case  LAYOUT_ADDDOUBTFRAGMENT: {
              if ("layout/add_doubt_fragment_0".equals(tag)) {
                return new AttachImageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for add_doubt_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_ALLDOUBTSEMPTYSTATE: {
              if ("layout/all_doubts_empty_state_0".equals(tag)) {
                return new NoDataBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for all_doubts_empty_state is invalid. Received: " + tag);
            }
            case  LAYOUT_ALLDOUBTSFRAGMENT: {
              if ("layout/all_doubts_fragment_0".equals(tag)) {
                return new AllDoubtsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for all_doubts_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_APPRECIATIONLAYOUT: {
              if ("layout/appreciation_layout_0".equals(tag)) {
                return new ThankYouDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for appreciation_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_ASKYOURDOUBTLAYOUT: {
              if ("layout/ask_your_doubt_layout_0".equals(tag)) {
                return new SearchHeaderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for ask_your_doubt_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_COMMONEMPTYSTATE: {
              if ("layout/common_empty_state_0".equals(tag)) {
                return new EmptyStateBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for common_empty_state is invalid. Received: " + tag);
            }
            case  LAYOUT_CUSTOMALERTDIALOG: {
              if ("layout/custom_alert_dialog_0".equals(tag)) {
                return new AlertDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for custom_alert_dialog is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTANSWERACTIONSINCLUDE: {
              if ("layout/doubt_answer_actions_include_0".equals(tag)) {
                return new AnswerItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_answer_actions_include is invalid. Received: " + tag);
            }
            // Three similarly named classes serve three layouts: DoubtAnswerBindingImpl2 here,
            // DoubtAnswerBindingImpl for similar_doubt_actions_include (40), and
            // DoubtAnswerBinding for similar_question_item (46).
            case  LAYOUT_DOUBTANWSERITEM: {
              if ("layout/doubt_anwser_item_0".equals(tag)) {
                return new DoubtAnswerBindingImpl2(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_anwser_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTCHAPTERITEM: {
              if ("layout/doubt_chapter_item_0".equals(tag)) {
                return new ChapterItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_chapter_item is invalid. Received: " + tag);
            }
            // The three chapter and subject layouts (14, 15, 16) each return a different class,
            // and doubt_subject_item (21) returns SubjectItemBinding2 rather than the
            // SubjectItemBinding used in case 16.
            case  LAYOUT_DOUBTCHAPTERONLYITEM: {
              if ("layout/doubt_chapter_only_item_0".equals(tag)) {
                return new SubjectListBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_chapter_only_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTCHAPTERSUBJECTBOTHITEM: {
              if ("layout/doubt_chapter_subject_both_item_0".equals(tag)) {
                return new SubjectItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_chapter_subject_both_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTFRAGMENT: {
              if ("layout/doubt_fragment_0".equals(tag)) {
                return new PelriRelBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTNOSEARCHFOUNDINCLUDE: {
              if ("layout/doubt_no_search_found_include_0".equals(tag)) {
                return new SearchTermBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_no_search_found_include is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTNOSEARCHITEM: {
              if ("layout/doubt_no_search_item_0".equals(tag)) {
                return new NoSearchFoundBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_no_search_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTSAVEDCUSTOMLAYOUT: {
              if ("layout/doubt_saved_custom_layout_0".equals(tag)) {
                return new SimilarDoubtTextBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_saved_custom_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTSUBJECTITEM: {
              if ("layout/doubt_subject_item_0".equals(tag)) {
                return new SubjectItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_subject_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTTAGFRAGMENT: {
              if ("layout/doubt_tag_fragment_0".equals(tag)) {
                return new SimilarDoubtsBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_tag_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTTAGHEADING: {
              if ("layout/doubt_tag_heading_0".equals(tag)) {
                return new TagHeadingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_tag_heading is invalid. Received: " + tag);
            }
            // The single tag item returns TagsBinding, while the tags include (25) returns
            // TagFilterBindingImpl. They cover separate layouts even though both concern tags.
            case  LAYOUT_DOUBTTAGITEM: {
              if ("layout/doubt_tag_item_0".equals(tag)) {
                return new TagsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_tag_item is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTTAGSINCLUDE: {
              if ("layout/doubt_tags_include_0".equals(tag)) {
                return new TagFilterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for doubt_tags_include is invalid. Received: " + tag);
            }
            // doubts_fragment (26) and doubt_fragment (17) differ by one letter but are separate
            // layouts with separate constants, tag strings and binding classes.
            case  LAYOUT_DOUBTSFRAGMENT: {
              if ("layout/doubts_fragment_0".equals(tag)) {
                return new DoubtsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for doubts_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_DOUBTSSIMILARBOTTOMSHEET: {
              if ("layout/doubts_similar_bottom_sheet_0".equals(tag)) {
                return new SimilarDoubtsBottomBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for doubts_similar_bottom_sheet is invalid. Received: " + tag);
            }
            case  LAYOUT_DRAFTDOUBTACTIONINCLUDE: {
              if ("layout/draft_doubt_action_include_0".equals(tag)) {
                return new SimilarDoubtItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for draft_doubt_action_include is invalid. Received: " + tag);
            }
            case  LAYOUT_GLOBALDOUBTFILTERFRAGMENT: {
              if ("layout/global_doubt_filter_fragment_0".equals(tag)) {
                return new DoubtTabsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for global_doubt_filter_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_GLOBALFILTERAPPLYINCLUDE: {
              if ("layout/global_filter_apply_include_0".equals(tag)) {
                return new ApplyFilterBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for global_filter_apply_include is invalid. Received: " + tag);
            }
            case  LAYOUT_GLOBALFILTERFRAGMENT: {
              if ("layout/global_filter_fragment_0".equals(tag)) {
                return new ExamSearchBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for global_filter_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMATTACHMENT: {
              if ("layout/item_attachment_0".equals(tag)) {
                return new CrossImageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_attachment is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDOUBTATTACHMENTS: {
              if ("layout/item_doubt_attachments_0".equals(tag)) {
                return new DoubtAttachmentsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_doubt_attachments is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDOUBTCATEGORY: {
              if ("layout/item_doubt_category_0".equals(tag)) {
                return new CategoryItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_doubt_category is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMDOUBTDESCRIPTION: {
              if ("layout/item_doubt_description_0".equals(tag)) {
                return new AddDoubtBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_doubt_description is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMHEADING: {
              if ("layout/item_heading_0".equals(tag)) {
                return new SearchTypeBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_heading is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMNOANSWER: {
              if ("layout/item_no_answer_0".equals(tag)) {
                return new DoubtItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_no_answer is invalid. Received: " + tag);
            }
            case  LAYOUT_ITEMUSERSUGGESTION: {
              if ("layout/item_user_suggestion_0".equals(tag)) {
                return new UserItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_user_suggestion is invalid. Received: " + tag);
            }
            case  LAYOUT_QUICKSOLVEDDOUBTFRAGMENT: {
              if ("layout/quick_solved_doubt_fragment_0".equals(tag)) {
                return new DoubtRecyclerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for quick_solved_doubt_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_SIMILARDOUBTACTIONSINCLUDE: {
              if ("layout/similar_doubt_actions_include_0".equals(tag)) {
                return new DoubtAnswerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for similar_doubt_actions_include is invalid. Received: " + tag);
            }
            case  LAYOUT_SIMILARDOUBTITEM: {
              if ("layout/similar_doubt_item_0".equals(tag)) {
                return new DoubtAnalysisBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for similar_doubt_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SIMILARDOUBTMETADATAINCLUDE: {
              if ("layout/similar_doubt_metadata_include_0".equals(tag)) {
                return new DoubtCardBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for similar_doubt_metadata_include is invalid. Received: " + tag);
            }
            case  LAYOUT_SIMILARDOUBTUSERINCLUDE: {
              if ("layout/similar_doubt_user_include_0".equals(tag)) {
                return new DoubtHeaderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for similar_doubt_user_include is invalid. Received: " + tag);
            }
            case  LAYOUT_SIMILARDOUBTSQUESTIONDETAILSFRAGMENT: {
              if ("layout/similar_doubts_question_details_fragment_0".equals(tag)) {
                return new QuestionWebBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for similar_doubts_question_details_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_SIMILARDOUBTSQUESTIONFRAGMENT: {
              if ("layout/similar_doubts_question_fragment_0".equals(tag)) {
                return new NoDoubtFoundBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for similar_doubts_question_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_SIMILARQUESTIONITEM: {
              if ("layout/similar_question_item_0".equals(tag)) {
                return new DoubtAnswerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for similar_question_item is invalid. Received: " + tag);
            }
            case  LAYOUT_SIMILARQUESTIONSAVEDSNACKBARLAYOUT: {
              if ("layout/similar_question_saved_snackbar_layout_0".equals(tag)) {
                return new SimilarDoubtDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for similar_question_saved_snackbar_layout is invalid. Received: " + tag);
            }
            case  LAYOUT_SIMILARQUESTIONTACTIONSINCLUDE: {
              if ("layout/similar_questiont_actions_include_0".equals(tag)) {
                return new GoToAnswerBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for similar_questiont_actions_include is invalid. Received: " + tag);
            }
            // The subject filter layouts straddle the group boundary: subject_filter_fragment (49)
            // and subject_filter_item (50) are dispatched here in group 0, while
            // subject_filter_rv_item (51) is in group 1. Its binding class,
            // SubjectFilterBindingImpl, differs from the SubjectFilterBinding returned here.
            case  LAYOUT_SUBJECTFILTERFRAGMENT: {
              if ("layout/subject_filter_fragment_0".equals(tag)) {
                return new SubjectFilterBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for subject_filter_fragment is invalid. Received: " + tag);
            }
            case  LAYOUT_SUBJECTFILTERITEM: {
              if ("layout/subject_filter_item_0".equals(tag)) {
                return new FilterBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for subject_filter_item is invalid. Received: " + tag);
            }
          }
          // Reached only for a group 0 number with no matching case. Since 1 to 50 are all
          // covered, every valid number has already returned or thrown before this point.
          break;
        }
        // Group 1 covers local numbers 51 to 53. A new layout numbered 54 to 100 would also need
        // its case here, because (54 - 1) / 50 and (100 - 1) / 50 both equal 1.
        case  1: {
          switch(localizedLayoutId) {
            case  LAYOUT_SUBJECTFILTERRVITEM: {
              if ("layout/subject_filter_rv_item_0".equals(tag)) {
                return new SubjectFilterBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for subject_filter_rv_item is invalid. Received: " + tag);
            }
            case  LAYOUT_TOOLBARWHITE: {
              if ("layout/toolbar_white_0".equals(tag)) {
                return new ToolbarBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for toolbar_white is invalid. Received: " + tag);
            }
            case  LAYOUT_USERSUGGESTIONDIALOG: {
              if ("layout/user_suggestion_dialog_0".equals(tag)) {
                return new SuggestionBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for user_suggestion_dialog is invalid. Received: " + tag);
            }
          }
          // As in group 0, this is reached only for a group 1 number without a case, and it leads
          // to the null result below.
          break;
        }
      }
    }
    // Null means this mapper has no binding for the id, because it is not in
    // INTERNAL_LAYOUT_ID_LOOKUP or its group has no case for it.
    return null;
  }

  /**
   * Handles inflation with several roots. A null or empty array returns null at once, and for a
   * known layout only the first view's tag is checked. No binding is built from a view array here:
   * a known layout either throws for a missing tag or returns null, and an unknown layout returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, android.view.View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // Same rule as the single-view overload: 0 means the layout is not registered, so the tag is
    // never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * The reverse of the tag check: maps a tag string such as "layout/toolbar_white_0" to
   * R.layout.toolbar_white. A null tag returns 0 before the map is touched, and a tag not among
   * the 53 keys also returns 0, so 0 is the only "unknown" answer.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first non-null call here loads InnerLayoutIdLookup and fills its map. Later calls only
    // read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check, so an unknown tag cannot cause a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding-variable id to its name. Only id 0 is registered, giving "_all"; any other id
   * gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Kept in a nested class so its table is built when convertBrIdToString first touches it, not
   * when the outer class loads. Java runs a class's static initializer once, on first active use.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Built lazily in the same way as InnerBrLookup, on the first getLayoutId call with a non-null
   * tag. Its keys must stay identical to the tag strings compared in getDataBinder; otherwise a
   * tag accepted there would map to 0 here, or a tag mapped here would throw there.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 53 entries, one for each layout in INTERNAL_LAYOUT_ID_LOOKUP. HashMap keys are unique,
     * so putting a duplicate tag would silently replace the earlier resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(53);

    static {
      // com.dornerio.tbapp.doubt.R is the same class the outer static block reaches as plain R,
      // because this class is in that package, so both tables see the same resource ids.
      sKeys.put("layout/activity_doubts_0", com.dornerio.tbapp.doubt.R.layout.activity_doubts);
      sKeys.put("layout/add_answer_fragment_0", com.dornerio.tbapp.doubt.R.layout.add_answer_fragment);
      sKeys.put("layout/add_comment_fragment_0", com.dornerio.tbapp.doubt.R.layout.add_comment_fragment);
      sKeys.put("layout/add_doubt_category_activity_0", com.dornerio.tbapp.doubt.R.layout.add_doubt_category_activity);
      sKeys.put("layout/add_doubt_fragment_0", com.dornerio.tbapp.doubt.R.layout.add_doubt_fragment);
      sKeys.put("layout/all_doubts_empty_state_0", com.dornerio.tbapp.doubt.R.layout.all_doubts_empty_state);
      sKeys.put("layout/all_doubts_fragment_0", com.dornerio.tbapp.doubt.R.layout.all_doubts_fragment);
      sKeys.put("layout/appreciation_layout_0", com.dornerio.tbapp.doubt.R.layout.appreciation_layout);
      sKeys.put("layout/ask_your_doubt_layout_0", com.dornerio.tbapp.doubt.R.layout.ask_your_doubt_layout);
      sKeys.put("layout/common_empty_state_0", com.dornerio.tbapp.doubt.R.layout.common_empty_state);
      sKeys.put("layout/custom_alert_dialog_0", com.dornerio.tbapp.doubt.R.layout.custom_alert_dialog);
      sKeys.put("layout/doubt_answer_actions_include_0", com.dornerio.tbapp.doubt.R.layout.doubt_answer_actions_include);
      sKeys.put("layout/doubt_anwser_item_0", com.dornerio.tbapp.doubt.R.layout.doubt_anwser_item);
      sKeys.put("layout/doubt_chapter_item_0", com.dornerio.tbapp.doubt.R.layout.doubt_chapter_item);
      sKeys.put("layout/doubt_chapter_only_item_0", com.dornerio.tbapp.doubt.R.layout.doubt_chapter_only_item);
      sKeys.put("layout/doubt_chapter_subject_both_item_0", com.dornerio.tbapp.doubt.R.layout.doubt_chapter_subject_both_item);
      sKeys.put("layout/doubt_fragment_0", com.dornerio.tbapp.doubt.R.layout.doubt_fragment);
      sKeys.put("layout/doubt_no_search_found_include_0", com.dornerio.tbapp.doubt.R.layout.doubt_no_search_found_include);
      sKeys.put("layout/doubt_no_search_item_0", com.dornerio.tbapp.doubt.R.layout.doubt_no_search_item);
      sKeys.put("layout/doubt_saved_custom_layout_0", com.dornerio.tbapp.doubt.R.layout.doubt_saved_custom_layout);
      sKeys.put("layout/doubt_subject_item_0", com.dornerio.tbapp.doubt.R.layout.doubt_subject_item);
      sKeys.put("layout/doubt_tag_fragment_0", com.dornerio.tbapp.doubt.R.layout.doubt_tag_fragment);
      sKeys.put("layout/doubt_tag_heading_0", com.dornerio.tbapp.doubt.R.layout.doubt_tag_heading);
      sKeys.put("layout/doubt_tag_item_0", com.dornerio.tbapp.doubt.R.layout.doubt_tag_item);
      sKeys.put("layout/doubt_tags_include_0", com.dornerio.tbapp.doubt.R.layout.doubt_tags_include);
      sKeys.put("layout/doubts_fragment_0", com.dornerio.tbapp.doubt.R.layout.doubts_fragment);
      sKeys.put("layout/doubts_similar_bottom_sheet_0", com.dornerio.tbapp.doubt.R.layout.doubts_similar_bottom_sheet);
      sKeys.put("layout/draft_doubt_action_include_0", com.dornerio.tbapp.doubt.R.layout.draft_doubt_action_include);
      sKeys.put("layout/global_doubt_filter_fragment_0", com.dornerio.tbapp.doubt.R.layout.global_doubt_filter_fragment);
      sKeys.put("layout/global_filter_apply_include_0", com.dornerio.tbapp.doubt.R.layout.global_filter_apply_include);
      sKeys.put("layout/global_filter_fragment_0", com.dornerio.tbapp.doubt.R.layout.global_filter_fragment);
      sKeys.put("layout/item_attachment_0", com.dornerio.tbapp.doubt.R.layout.item_attachment);
      sKeys.put("layout/item_doubt_attachments_0", com.dornerio.tbapp.doubt.R.layout.item_doubt_attachments);
      sKeys.put("layout/item_doubt_category_0", com.dornerio.tbapp.doubt.R.layout.item_doubt_category);
      sKeys.put("layout/item_doubt_description_0", com.dornerio.tbapp.doubt.R.layout.item_doubt_description);
      sKeys.put("layout/item_heading_0", com.dornerio.tbapp.doubt.R.layout.item_heading);
      sKeys.put("layout/item_no_answer_0", com.dornerio.tbapp.doubt.R.layout.item_no_answer);
      sKeys.put("layout/item_user_suggestion_0", com.dornerio.tbapp.doubt.R.layout.item_user_suggestion);
      sKeys.put("layout/quick_solved_doubt_fragment_0", com.dornerio.tbapp.doubt.R.layout.quick_solved_doubt_fragment);
      sKeys.put("layout/similar_doubt_actions_include_0", com.dornerio.tbapp.doubt.R.layout.similar_doubt_actions_include);
      sKeys.put("layout/similar_doubt_item_0", com.dornerio.tbapp.doubt.R.layout.similar_doubt_item);
      sKeys.put("layout/similar_doubt_metadata_include_0", com.dornerio.tbapp.doubt.R.layout.similar_doubt_metadata_include);
      sKeys.put("layout/similar_doubt_user_include_0", com.dornerio.tbapp.doubt.R.layout.similar_doubt_user_include);
      sKeys.put("layout/similar_doubts_question_details_fragment_0", com.dornerio.tbapp.doubt.R.layout.similar_doubts_question_details_fragment);
      sKeys.put("layout/similar_doubts_question_fragment_0", com.dornerio.tbapp.doubt.R.layout.similar_doubts_question_fragment);
      sKeys.put("layout/similar_question_item_0", com.dornerio.tbapp.doubt.R.layout.similar_question_item);
      sKeys.put("layout/similar_question_saved_snackbar_layout_0", com.dornerio.tbapp.doubt.R.layout.similar_question_saved_snackbar_layout);
      sKeys.put("layout/similar_questiont_actions_include_0", com.dornerio.tbapp.doubt.R.layout.similar_questiont_actions_include);
      sKeys.put("layout/subject_filter_fragment_0", com.dornerio.tbapp.doubt.R.layout.subject_filter_fragment);
      sKeys.put("layout/subject_filter_item_0", com.dornerio.tbapp.doubt.R.layout.subject_filter_item);
      sKeys.put("layout/subject_filter_rv_item_0", com.dornerio.tbapp.doubt.R.layout.subject_filter_rv_item);
      sKeys.put("layout/toolbar_white_0", com.dornerio.tbapp.doubt.R.layout.toolbar_white);
      sKeys.put("layout/user_suggestion_dialog_0", com.dornerio.tbapp.doubt.R.layout.user_suggestion_dialog);
    }
  }
}
