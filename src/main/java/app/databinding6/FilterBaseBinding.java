/*
 * Exposes the widgets of a filter sheet: apply button, clear-all text, close icon, title text,
 * filter list and two nested divider bindings. The nested bindings are full bindings rather than
 * views, so their own rebinds run through the owning binding.
 */
package app.databinding6;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.layouts.SingleViewBinding;

import com.google.android.material.button.MaterialButton;

public abstract class FilterBaseBinding extends ViewDataBinding {
  public final MaterialButton applyFiltersMb;

  public final TextView clearAll;

  public final ImageView crossIv;

  public final TextView filterTv;

  public final RecyclerView filtersRv;

  /**
   * Nested binding for an included layout, not a View. Reach its views through its own fields.
   */
  public final SingleViewBinding topDivider;

  public final SingleViewBinding bottomDivider;

  /**
   * Stores the references unchanged. The local field count reaches ViewDataBinding, and subclasses
   * pass 2 here, one for each nested divider binding.
   */
  protected FilterBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton applyFiltersMb, TextView clearAll, ImageView crossIv, TextView filterTv,
      RecyclerView filtersRv, SingleViewBinding topDivider, SingleViewBinding bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyFiltersMb = applyFiltersMb;
    this.clearAll = clearAll;
    this.crossIv = crossIv;
    this.filterTv = filterTv;
    this.filtersRv = filtersRv;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
  }
}
