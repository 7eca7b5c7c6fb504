/*
 * Binds a layout whose root ConstraintLayout holds a LinearLayout that includes a top-shadow
 * layout, plus a refresh container and a second LinearLayout found by id. The public constructor
 * asks mapBindings for a five-slot array, and the private one casts the slots into fields and
 * base-class arguments, wires the included binding in as a child, then calls invalidateAll. No
 * variables or observed fields are bound, so a binding pass only clears dirtyFlags and runs the
 * child binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layouts.SingleViewOnlyBinding;

import com.dornerio.tbapp.ui.R;

public class BlogCategoryBinding2 extends RefreshListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    // The first argument 1 is the slot of the view that contains the include, the LinearLayout in
    // slot 1, and the included binding lands in slot 2.
    sIncludes.setIncludes(1, 
    new String[] {"include_card_top_shadow"},
    new int[] {2},
    new int[] {R.layout.include_card_top_shadow});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.pull_to_refresh_container, 3);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.blog_category_ll, 4);
  }
  // pending-change flags; all set until the first binding
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
  @NonNull
  private final android.widget.LinearLayout categoryLayout;
  @NonNull
  private final SingleViewOnlyBinding topShadowBinding;

  // region private constructor
  private BlogCategoryBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[4]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slots 0 and 1 are found through their binding tags rather than through sViewsWithIds, so
    // their tags are cleared here; the id-found slots 3 and 4 are left alone.
    this.categoryLayout = (android.widget.LinearLayout) bindings[1];
    this.categoryLayout.setTag(null);
    this.topShadowBinding = (SingleViewOnlyBinding) bindings[2];
    // Makes this binding the container of the included one, so that the child's rebind requests
    // are routed through this binding.
    setContainedBinding(this.topShadowBinding);

    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region public constructor
  public BlogCategoryBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  // endregion

  // region executeBindings
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.topShadowBinding);
  }
  // endregion

  // region hasPendingBindings
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (topShadowBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  // endregion

  // region invalidateAll
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    topShadowBinding.invalidateAll();
    requestRebind();
  }
  // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
