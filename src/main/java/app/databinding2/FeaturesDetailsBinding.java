/*
 * Binds a pager screen with no variables that also holds a contained child binding. mapBindings
 * fills 8 slots, and slot 2 is the binding of a layout included inside the ConstraintLayout at
 * slot 1. That child is kept as the inherited loadingState. Each of invalidateAll,
 * hasPendingBindings and executeBindings handles this binding's flag first and then passes the
 * call on to loadingState, so the pair rebinds and reports pending work together.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dornerio.tbapp.ui.R;

import app.layouts.SingleViewBinding;

public class FeaturesDetailsBinding extends PagerBinding2 {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray SPARSE_VIEW_IDS;

  static {
    // Declares 8 slots; setIncludes says the layout with tag divider_horizontal inside slot 1
    // becomes a binding stored at slot 2.
    INCLUDES = new ViewDataBinding.IncludedLayouts(8);
    INCLUDES.setIncludes(1, new String[] {"divider_horizontal"}, new int[] {2}, new int[] {R.layout.divider_horizontal
    });
    SPARSE_VIEW_IDS = new SparseIntArray();
    SPARSE_VIEW_IDS.put(com.dornerio.tbapp.select.R.id.featuresDetailsCl, 3);
    SPARSE_VIEW_IDS.put(com.dornerio.tbapp.select.R.id.view5, 4);
    SPARSE_VIEW_IDS.put(com.dornerio.tbapp.select.R.id.imageView18, 5);
    SPARSE_VIEW_IDS.put(com.dornerio.tbapp.select.R.id.titleTv, 6);
    SPARSE_VIEW_IDS.put(com.dornerio.tbapp.select.R.id.tbSelectVP, 7);
  }
  private final CoordinatorLayout coordinatorLayout;
  private final ConstraintLayout constraintLayout;
  private long dirtyFlags = -1;
  public FeaturesDetailsBinding(DataBindingComponent bindingComponent, View root) {
    // The size 8 must match the IncludedLayouts size and cover the highest id slot, 7.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, SPARSE_VIEW_IDS));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // This binding binds no views of its own, so the step that matters is running loadingState's
    // pending bindings.
    ViewDataBinding.executeBindingsOn(loadingState);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the child counts as pending work here.
    if (loadingState.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks work as pending; 2 is used here where sibling bindings use 1.
      dirtyFlags = 2;
    }
    loadingState.invalidateAll();
    requestRebind();
  }

  private FeaturesDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 1, unlike the 0 passed by bindings that have no child.
    super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[3]
        , (ImageView) bindings[5]
        , (SingleViewBinding) bindings[2]
        , (ViewPager2) bindings[7]
        , (TextView) bindings[6]
        , (View) bindings[4]
        );
    // Registers loadingState as a contained binding so that it is tied to this binding; this must
    // happen before invalidateAll touches it.
    setContainedBinding( loadingState);
    this.coordinatorLayout = (CoordinatorLayout) bindings[0];
    // Both the CoordinatorLayout root and the ConstraintLayout at slot 1 are kept only to have
    // their tags cleared.
    this.coordinatorLayout.setTag(null);
    this.constraintLayout = (ConstraintLayout) bindings[1];
    this.constraintLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
