/*
 * Builds the filter-sheet binding, which contains two included divider layouts. The static tables
 * place the two includes in slots 1 and 2 and five plain views in slots 3 to 7, for eight slots in
 * total. invalidateAll, hasPendingBindings and executeBindings each act on this binding first and
 * then on both nested dividers. Invalidating, checking or running the parent therefore also covers
 * the dividers, which keeps the whole tree in step.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class FilterBindingImpl extends FilterBaseBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Eight slots in total. The array passed to setIncludes tells mapBindings that the included
    // layouts under the root (index 0) go into slots 1 and 2, both inflated from
    // divider_horizontal.
    sIncludes = new IncludedLayouts(8);
    sIncludes.setIncludes(0, 
            new String[] {"divider_horizontal", "divider_horizontal"},
            new int[] {1, 2},
            new int[] {R.layout.divider_horizontal, R.layout.divider_horizontal});
    sViewsWithIds = new SparseIntArray();
    // View ids come from the saved_module resource class, while the divider layout ids above come
    // from the ui module's. This is why these entries are fully qualified.
    sViewsWithIds.put(com.dornerio.tbapp.saved_module.R.id.filter_tv, 3);
    sViewsWithIds.put(com.dornerio.tbapp.saved_module.R.id.cross_iv, 4);
    sViewsWithIds.put(com.dornerio.tbapp.saved_module.R.id.filters_rv, 5);
    sViewsWithIds.put(com.dornerio.tbapp.saved_module.R.id.apply_filters_mb, 6);
    sViewsWithIds.put(com.dornerio.tbapp.saved_module.R.id.clear_all, 7);
  }
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the local field count, one for each included divider. The dividers arrive as bindings
    // in slots 1 and 2; the plain views come from slots 3 to 7.
    super(bindingComponent, root, 2
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (app.layouts.SingleViewBinding) bindings[1]
        , (app.layouts.SingleViewBinding) bindings[2]
        );
    // Links each nested binding to this one as its container, so that a rebind requested by a
    // divider is handled through this binding.
    setContainedBinding(topDivider);
    setContainedBinding(bottomDivider);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With two local fields occupying bits 0 and 1, the invalidate-all flag is the next bit: 1
        // shifted left by 2, which is 0x4.
        mDirtyFlags = 0x4L;
    }
    // Nested bindings keep their own dirty flags, so they are invalidated here too. Otherwise a
    // full rebind would leave the dividers unchanged.
    topDivider.invalidateAll();
    bottomDivider.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports true if this binding or either divider still has work. A clean parent alone is not
    // enough.
    if (topDivider.hasPendingBindings()) {
        return true;
    }
    if (bottomDivider.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs each divider's pending bindings after this binding's own flags are reset, so one call
    // settles the whole tree.
    ViewDataBinding.executeBindingsOn(topDivider);
    ViewDataBinding.executeBindingsOn(bottomDivider);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
