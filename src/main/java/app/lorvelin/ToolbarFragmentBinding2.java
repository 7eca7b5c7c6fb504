/*
 * Maps a ConstraintLayout root in slot 0, a toolbar view in slot 1 and a fragment container in
 * slot 2, and hands the last two to FragmentContainerBindingBase. Construction ends with
 * invalidateAll, which schedules a pass through requestRebind. There are no variables, includes or
 * observed fields, so that pass only sets the dirty flag back to 0.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class ToolbarFragmentBinding2 extends FragmentContainerBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViews;

  static {
    sIncludes = null;
    sViews = new SparseIntArray();
    sViews.put(R.id.toolbar_actionbar, 1);
    sViews.put(R.id.fragmentContainer, 2);
  }

  private long mDirtyFlags = -1L;

  private final androidx.constraintlayout.widget.ConstraintLayout root;

  public ToolbarFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViews));
  }

  private ToolbarFragmentBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The container from slot 2 comes before the toolbar from slot 1 to follow the parent's
    // parameter order; the toolbar is typed only as View.
    super(bindingComponent, root, 0
        , (androidx.fragment.app.FragmentContainerView) bindings[2]
        , (android.view.View) bindings[1]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads the flag under the same lock that invalidateAll and executeBindings use to write it.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
