/*
 * Binds a ConstraintLayout root with an ImageView and a TextView found by id, and declares no
 * variables and observes no fields. The public constructor fills a three-slot array. The private
 * one passes the two views to the GreenTickParentBinding constructor, tags the root and marks the
 * binding dirty. executeBindings only clears that mark.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class GreenTickBindingImpl extends GreenTickParentBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.green_tick_iv, 1);
    sViewsWithIds.put(R.id.detail_tv, 2);
  }
  private final ConstraintLayout rootLayout;

  public GreenTickBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are three slots: the root at 0, green_tick_iv at 1 and detail_tv at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private GreenTickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes the text first: bindings[2] (detail_tv) goes before bindings[1]
    // (green_tick_iv). Swapping them would fail the casts at construction.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  /**
   * All bits start set, and invalidateAll in the constructor then sets the value to 1. Any nonzero
   * value makes hasPendingBindings return true.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
