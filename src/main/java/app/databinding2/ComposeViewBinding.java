/*
 * Binds a layout whose single view is a ComposeView root. mapBindings fills a one-slot array, and
 * the constructor hands slot 0 to the superclass. The only binding state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ComposeViewBinding extends ComposeBinding {




  /**
   * A null id table is enough here because the only slot, 0, is the root itself.
   */
  private static final SparseIntArray SPARSE_VIEW_IDS = null;

  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private long dirtyFlags = -1;
  public ComposeViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, SPARSE_VIEW_IDS));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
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
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private ComposeViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The root is the one view passed up, so it is the view the superclass receives.
    super(bindingComponent, root, 0
        , (ComposeView) bindings[0]
        );
    // composeView is read from the superclass after its constructor runs, and its tag is cleared
    // before setRootTag marks the root with this binding.
    this.composeView.setTag(null);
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
