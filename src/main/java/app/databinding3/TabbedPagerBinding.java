/*
 * Binds a layout with a loading view, a TabLayout and a ViewPager2 under a ConstraintLayout root,
 * and has no variables. mapBindings fills four slots from viewIdMap. The private constructor
 * passes slots 1 to 3 to TabPagerBinding and keeps slot 0 as the root, while the dirty flag only
 * notes a pending full rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.R;

public class TabbedPagerBinding extends TabPagerBinding  {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * The slot numbers here match the order in which the private constructor passes the views to the
   * superclass.
   */
  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.loading_items, 1);
    viewIdMap.put(R.id.tabs, 2);
    viewIdMap.put(R.id.viewpager, 3);
  }

  /**
   * Replaced by 0x1 in the constructor's invalidateAll.
   */
  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout root;

  public TabbedPagerBinding(@NonNull DataBindingComponent _bindingComponent,
      @NonNull View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 4, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions, so the pass only marks the binding clean.
      this.dirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    // Schedules executeBindings for a later pass.
    requestRebind();
  }

  private TabbedPagerBinding(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 0
        , (View) bindings[1]
        , (TabLayout) bindings[2]
        , (ViewPager2) bindings[3]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root's tag; setRootTag then ties the root view to this binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for each id because there are no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
