/*
 * Binds a layout whose only view is its root, a ComposeView, and passes that view to the
 * superclass constructor; with no id map and no includes, mapBindings returns a one-slot array
 * holding just the root. No variables are declared, so the rebind cycle only sets and clears a
 * dirty flag.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public class ComposeViewBinding extends ComposeHostBinding2 {
  private static final SparseIntArray viewIdsMap = null;

  private static final ViewDataBinding.IncludedLayouts includesInfo = null;

  private long dirtyFlags = -1L;

  public ComposeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includesInfo, viewIdsMap));
  }
  private ComposeViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast throws ClassCastException if the inflated root is not a ComposeView.
    super(bindingComponent, root, 0
        , (ComposeView) bindings[0]
        );
    this.composeView.setTag(null);
    setRootTag(root);
    invalidateAll();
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
      // Any nonzero value marks work pending until executeBindings resets it to 0.
      dirtyFlags = 1;
    }
    requestRebind();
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
