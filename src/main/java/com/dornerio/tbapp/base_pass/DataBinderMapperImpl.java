/*
 * Resolves data bindings for the eight bound layouts of the pass module. The path runs from layout
 * id to case code through layoutIdToCode. Next comes a check that the root view's tag is exactly
 * "layout/<name>_0". Last, the binding class that the switch sets for that case is built.
 * getLayoutId maps a tag back to a layout id through a map built on first use. collectDependencies
 * lists five further mappers to consult for other layouts.
 */
package com.dornerio.tbapp.base_pass;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import pass.databinding.BuyPassLayoutBindingImpl;
import pass.databinding.CouponApplyBindingImpl;
import pass.databinding.ComposeViewBindingImpl;
import pass.databinding.ComposeOnlyBindingImpl;
import pass.databinding.TbPassBottomSheetBindingImpl;
import pass.databinding.TbPassBottomsheetBinding;
import pass.databinding.TbPassBottomsheetContextLayoutBinding;
import pass.databinding.TbPassSuperItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Case codes run from 1 to 8. Code 0 is reserved because SparseIntArray.get returns it for a
   * layout id that is not listed.
   */
  private static final SparseIntArray layoutIdToCode;

  static {
    // Capacity 8 equals the number of entries. Each entry needs a matching switch case and a tag
    // entry in LayoutTagHolder.
    layoutIdToCode  = new SparseIntArray(8);
    layoutIdToCode.put(R.layout.course_pass_item_buy_button, 1);
    layoutIdToCode.put(R.layout.course_pass_item_couponcode, 2);
    layoutIdToCode.put(R.layout.item_pass_pro_pitch_subscription_box, 3);
    layoutIdToCode.put(R.layout.item_super_tbpass_plans, 4);
    layoutIdToCode.put(R.layout.tb_pass_bottom_sheet_recommended_pass_only, 5);
    layoutIdToCode.put(R.layout.tb_pass_bottomsheet, 6);
    layoutIdToCode.put(R.layout.tb_pass_bottomsheet_context_layout, 7);
    layoutIdToCode.put(R.layout.tb_pass_super_item, 8);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int code = 0;
    // For instance, R.layout.tb_pass_bottomsheet gives 6. Any id outside the eight gives 0, and
    // the method returns null without touching view.
    code = layoutIdToCode.get(layoutId);
    if(code > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every code from 1 to 8 has a case that either returns a binding or throws, so the final
      // return null is reached only for unmapped ids. Tracing code 4: the tag
      // "layout/item_super_tbpass_plans_0" builds a ComposeOnlyBindingImpl, and any other non-null
      // tag throws IllegalArgumentException.
      switch(code) {
        case  1: {
          if ("layout/course_pass_item_buy_button_0".equals(tag)) {
            return new BuyPassLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_pass_item_buy_button is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/course_pass_item_couponcode_0".equals(tag)) {
            return new CouponApplyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_pass_item_couponcode is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_pass_pro_pitch_subscription_box_0".equals(tag)) {
            // Only this switch sets the class built for each layout, so
            // item_pass_pro_pitch_subscription_box yields ComposeViewBindingImpl.
            return new ComposeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pass_pro_pitch_subscription_box is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_super_tbpass_plans_0".equals(tag)) {
            return new ComposeOnlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_super_tbpass_plans is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/tb_pass_bottom_sheet_recommended_pass_only_0".equals(tag)) {
            return new TbPassBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_pass_bottom_sheet_recommended_pass_only is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/tb_pass_bottomsheet_0".equals(tag)) {
            return new TbPassBottomsheetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_pass_bottomsheet is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/tb_pass_bottomsheet_context_layout_0".equals(tag)) {
            return new TbPassBottomsheetContextLayoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_pass_bottomsheet_context_layout is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/tb_pass_super_item_0".equals(tag)) {
            return new TbPassSuperItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tb_pass_super_item is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
        return null;
    }
    int code = 0;
    code = layoutIdToCode.get(layoutId);
    // Only views[0] is checked. Whether or not the layout is mapped, the method returns null,
    // unless a mapped layout's first view lacks a tag, in which case it throws.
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
    // The first call here initializes LayoutTagHolder. Null and unknown tags both yield 0.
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
    // Each call builds new mapper instances. Capacity 5 equals the five mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.base_tb_super.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.payment.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.repo.DataBinderMapperImpl());
    result.add(new com.dornerio.tbapp.ui.DataBinderMapperImpl());
    return result;
  }

  /**
   * A separate nested class, so the tag map is built only when getLayoutId first reads it.
   */
  private static class LayoutTagHolder {
    static final HashMap<String, Integer> tagToLayoutId;

    static {
        // Keys must match the switch's tag strings exactly, and values must be the layout ids
        // keyed in layoutIdToCode. For example, "layout/tb_pass_super_item_0" maps to
        // R.layout.tb_pass_super_item, whose code is 8.
        tagToLayoutId   = new HashMap<String, Integer>(8);
        tagToLayoutId.put("layout/course_pass_item_buy_button_0", com.dornerio.tbapp.base_pass.R.layout.course_pass_item_buy_button);
        tagToLayoutId.put("layout/course_pass_item_couponcode_0", com.dornerio.tbapp.base_pass.R.layout.course_pass_item_couponcode);
        tagToLayoutId.put("layout/item_pass_pro_pitch_subscription_box_0", com.dornerio.tbapp.base_pass.R.layout.item_pass_pro_pitch_subscription_box);
        tagToLayoutId.put("layout/item_super_tbpass_plans_0", com.dornerio.tbapp.base_pass.R.layout.item_super_tbpass_plans);
        tagToLayoutId.put("layout/tb_pass_bottom_sheet_recommended_pass_only_0", com.dornerio.tbapp.base_pass.R.layout.tb_pass_bottom_sheet_recommended_pass_only);
        tagToLayoutId.put("layout/tb_pass_bottomsheet_0", com.dornerio.tbapp.base_pass.R.layout.tb_pass_bottomsheet);
        tagToLayoutId.put("layout/tb_pass_bottomsheet_context_layout_0", com.dornerio.tbapp.base_pass.R.layout.tb_pass_bottomsheet_context_layout);
        tagToLayoutId.put("layout/tb_pass_super_item_0", com.dornerio.tbapp.base_pass.R.layout.tb_pass_super_item);
    }
  }
}
