/*
 * Binds a ConstraintLayout root with an app bar, a toolbar, its inner layout, three ImageViews, a
 * RecyclerView and a loading view, all found by id, and declares no variables and observes no
 * fields. The public constructor maps a nine-slot array. The private one passes eight views to the
 * MainToolbarBinding constructor in its own order, tags the root and marks the binding dirty.
 * executeBindings only clears that mark.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class ToolbarBindingImpl extends MainToolbarBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // include_loading is mapped as an ordinary id rather than through sIncludes, so slot 1 yields
    // a plain View instead of a nested binding.
    sViewsWithIds.put(R.id.include_loading, 1);
    sViewsWithIds.put(R.id.appbar, 2);
    sViewsWithIds.put(R.id.toolbar_actionbar, 3);
    sViewsWithIds.put(R.id.toolbarCL, 4);
    sViewsWithIds.put(R.id.toolbar_navigation_iv, 5);
    sViewsWithIds.put(R.id.skill_academy_logo_iv, 6);
    sViewsWithIds.put(R.id.iconShare_IV, 7);
    sViewsWithIds.put(R.id.skill_academy_rv, 8);
  }
  private final ConstraintLayout rootLayout3;

  public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 9 slots: the root at 0 plus the eight ids at 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's order, not index order: appbar from slot 2, iconShare_IV from
    // 7, include_loading from 1, skill_academy_logo_iv from 6, skill_academy_rv from 8,
    // toolbar_actionbar from 3, toolbarCL from 4 and toolbar_navigation_iv from 5. Reordering the
    // id map requires updating every index here.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[2]
        , (android.widget.ImageView) bindings[7]
        , (android.view.View) bindings[1]
        , (android.widget.ImageView) bindings[6]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (androidx.appcompat.widget.Toolbar) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        );
    // The root at index 0 must be a ConstraintLayout, or this cast fails at construction.
    this.rootLayout3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout3.setTag(null);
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
   * All bits start set, and the constructor's invalidateAll then sets the value to 1. Any nonzero
   * value means pending.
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
