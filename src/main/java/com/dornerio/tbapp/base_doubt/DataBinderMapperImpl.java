/*
 * Resolves data bindings for this module's seventeen bound layouts. layoutIdToCode first turns a
 * layout resource id into a small case code. The single-view getDataBinder then checks that the
 * root view's tag is the exact "layout/<name>_0" string for that layout and builds the matching
 * binding class. It throws if the tag is absent or different. getLayoutId goes the other way,
 * turning such a tag back into a resource id through the lazily built LayoutTagHolder map.
 * collectDependencies names three further mappers to consult for layouts this one does not list.
 */
package com.dornerio.tbapp.base_doubt;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.doubt.binding.AnswerActionsBindingImpl;
import app.doubt.binding.AnswerDoubtBindingImpl;
import app.doubt.binding.AnalysisTickmarkCardBindingImpl;
import app.doubt.binding.DoubtAnswerBindingImpl;
import app.doubt.binding.DoubtHeaderBindingImpl;
import app.doubt.binding.DoubtMetadataBindingImpl;
import app.doubt.binding.DoubtUserBindingImpl;
import app.doubt.binding.DraftDoubtItemBinding;
import app.doubt.binding.FeedbackFormBindingImpl;
import app.doubt.binding.FeedbackImageSolutionLayoutBinding;
import app.doubt.binding.FirstImageBindingImpl;
import app.doubt.binding.ImagePreviewBindingImpl;
import app.doubt.binding.MyAnswerMoreBindingImpl;
import app.doubt.binding.PreviewImageBindingImpl;
import app.doubt.binding.ReportDialogBindingImpl;
import app.doubt.binding.ReportOptionsBindingImpl;
import app.doubt.binding.SimilarDoubtBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids, and values are the case codes 1 to 17 used by the switch below. Codes
   * start at 1 because SparseIntArray.get returns 0 for an absent key, and 0 marks a layout as not
   * belonging here.
   */
  private static final SparseIntArray layoutIdToCode;

  static {
    // Initial capacity 17 equals the number of entries, so the array never has to grow. Adding a
    // layout takes three matching edits: an entry here, a case in the switch, and a tag entry in
    // LayoutTagHolder.
    layoutIdToCode  = new SparseIntArray(17);
    layoutIdToCode.put(R.layout.answer_doubt_now, 1);
    layoutIdToCode.put(R.layout.doubt_action_popup, 2);
    layoutIdToCode.put(R.layout.doubt_actions_include, 3);
    layoutIdToCode.put(R.layout.doubt_answered_on_analysis_tickmark_card, 4);
    layoutIdToCode.put(R.layout.doubt_image_item, 5);
    layoutIdToCode.put(R.layout.doubt_img_preview_item, 6);
    layoutIdToCode.put(R.layout.doubt_item, 7);
    layoutIdToCode.put(R.layout.doubt_metadata_include, 8);
    layoutIdToCode.put(R.layout.doubt_user_include, 9);
    layoutIdToCode.put(R.layout.draft_doubt_action_include, 10);
    layoutIdToCode.put(R.layout.draft_doubt_information, 11);
    layoutIdToCode.put(R.layout.draft_doubt_item, 12);
    layoutIdToCode.put(R.layout.feedback_image_solution_layout, 13);
    layoutIdToCode.put(R.layout.fragment_doubt_mod_evaluation_bottom_sheet, 14);
    layoutIdToCode.put(R.layout.image_preview_fragment, 15);
    layoutIdToCode.put(R.layout.my_answer_number, 16);
    layoutIdToCode.put(R.layout.report_doubt_dialog_fragment, 17);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int code = 0;
    // For example, R.layout.doubt_item gives 7. An id not listed above gives 0 and goes straight
    // to the final return null.
    code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      // The tag is read only for a mapped layout, so view must be non-null whenever layoutId is
      // one of the seventeen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with String.equals, so a tag that is not a String, or has a
      // different suffix, fails. Tracing doubt_item: the code is 7, the tag "layout/doubt_item_0"
      // matches, and a DoubtAnswerBindingImpl is built over the view.
      switch(code) {
        case  1: {
          if ("layout/answer_doubt_now_0".equals(tag)) {
            return new AnswerDoubtBindingImpl(component, view);
          }
          // A mapped layout whose tag is set but differs counts as an error, not a miss. The
          // message names the layout and echoes the tag received.
          throw new IllegalArgumentException("The tag for answer_doubt_now is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/doubt_action_popup_0".equals(tag)) {
            // The binding class for each layout is set only by this switch and does not follow
            // from the layout name. Here doubt_action_popup yields ReportOptionsBindingImpl.
            return new ReportOptionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doubt_action_popup is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/doubt_actions_include_0".equals(tag)) {
            return new AnswerActionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doubt_actions_include is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/doubt_answered_on_analysis_tickmark_card_0".equals(tag)) {
            return new AnalysisTickmarkCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doubt_answered_on_analysis_tickmark_card is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/doubt_image_item_0".equals(tag)) {
            return new FirstImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doubt_image_item is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/doubt_img_preview_item_0".equals(tag)) {
            return new PreviewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doubt_img_preview_item is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/doubt_item_0".equals(tag)) {
            return new DoubtAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doubt_item is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/doubt_metadata_include_0".equals(tag)) {
            return new DoubtMetadataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doubt_metadata_include is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/doubt_user_include_0".equals(tag)) {
            return new DoubtUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for doubt_user_include is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/draft_doubt_action_include_0".equals(tag)) {
            return new SimilarDoubtBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for draft_doubt_action_include is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/draft_doubt_information_0".equals(tag)) {
            return new DoubtHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for draft_doubt_information is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/draft_doubt_item_0".equals(tag)) {
            return new DraftDoubtItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for draft_doubt_item is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/feedback_image_solution_layout_0".equals(tag)) {
            return new FeedbackImageSolutionLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for feedback_image_solution_layout is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_doubt_mod_evaluation_bottom_sheet_0".equals(tag)) {
            return new FeedbackFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_doubt_mod_evaluation_bottom_sheet is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/image_preview_fragment_0".equals(tag)) {
            return new ImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_preview_fragment is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/my_answer_number_0".equals(tag)) {
            return new MyAnswerMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_answer_number is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/report_doubt_dialog_fragment_0".equals(tag)) {
            return new ReportDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for report_doubt_dialog_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in layoutIdToCode. Every code from 1 to 17 has a case that
    // either returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
        return null;
    }
    int code = 0;
    // Only views[0] is inspected. For a mapped layout the method throws when that view has no tag
    // and otherwise returns null. Unmapped ids return null directly.
    code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first call here triggers initialization of LayoutTagHolder, which builds the map, and
    // later calls reuse it. An unknown tag gives 0, the same value as a null tag.
    Integer tmpCode = LayoutTagHolder.tagToLayoutId.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the default id 0 ("_all") is registered for this module.
    return localId == 0 ? "_all" : null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list of new mapper instances. Capacity 3 equals the number added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the tag map in its own nested class so the map is filled only when getLayoutId first
   * needs it, not when the outer mapper class loads.
   */
  private static class LayoutTagHolder {
    static final HashMap<String, Integer> tagToLayoutId;

    static {
        // Each key must equal the tag tested in the matching switch case exactly. Each value is
        // the layout id that layoutIdToCode maps to that case. For example, "layout/doubt_item_0"
        // maps to R.layout.doubt_item, whose code is 7.
        tagToLayoutId   = new HashMap<String, Integer>(17);
        tagToLayoutId.put("layout/answer_doubt_now_0", com.dornerio.tbapp.base_doubt.R.layout.answer_doubt_now);
        tagToLayoutId.put("layout/doubt_action_popup_0", com.dornerio.tbapp.base_doubt.R.layout.doubt_action_popup);
        tagToLayoutId.put("layout/doubt_actions_include_0", com.dornerio.tbapp.base_doubt.R.layout.doubt_actions_include);
        tagToLayoutId.put("layout/doubt_answered_on_analysis_tickmark_card_0", com.dornerio.tbapp.base_doubt.R.layout.doubt_answered_on_analysis_tickmark_card);
        tagToLayoutId.put("layout/doubt_image_item_0", com.dornerio.tbapp.base_doubt.R.layout.doubt_image_item);
        tagToLayoutId.put("layout/doubt_img_preview_item_0", com.dornerio.tbapp.base_doubt.R.layout.doubt_img_preview_item);
        tagToLayoutId.put("layout/doubt_item_0", com.dornerio.tbapp.base_doubt.R.layout.doubt_item);
        tagToLayoutId.put("layout/doubt_metadata_include_0", com.dornerio.tbapp.base_doubt.R.layout.doubt_metadata_include);
        tagToLayoutId.put("layout/doubt_user_include_0", com.dornerio.tbapp.base_doubt.R.layout.doubt_user_include);
        tagToLayoutId.put("layout/draft_doubt_action_include_0", com.dornerio.tbapp.base_doubt.R.layout.draft_doubt_action_include);
        tagToLayoutId.put("layout/draft_doubt_information_0", com.dornerio.tbapp.base_doubt.R.layout.draft_doubt_information);
        tagToLayoutId.put("layout/draft_doubt_item_0", com.dornerio.tbapp.base_doubt.R.layout.draft_doubt_item);
        tagToLayoutId.put("layout/feedback_image_solution_layout_0", com.dornerio.tbapp.base_doubt.R.layout.feedback_image_solution_layout);
        tagToLayoutId.put("layout/fragment_doubt_mod_evaluation_bottom_sheet_0", com.dornerio.tbapp.base_doubt.R.layout.fragment_doubt_mod_evaluation_bottom_sheet);
        tagToLayoutId.put("layout/image_preview_fragment_0", com.dornerio.tbapp.base_doubt.R.layout.image_preview_fragment);
        tagToLayoutId.put("layout/my_answer_number_0", com.dornerio.tbapp.base_doubt.R.layout.my_answer_number);
        tagToLayoutId.put("layout/report_doubt_dialog_fragment_0", com.dornerio.tbapp.base_doubt.R.layout.report_doubt_dialog_fragment);
    }
  }
}
