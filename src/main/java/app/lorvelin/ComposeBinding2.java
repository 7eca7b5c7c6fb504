/*
 * Binds a layout whose only indexed view is a ComposeView in slot 0, the root itself, with no
 * includes, no id lookups and no variables. Construction maps the view, clears its binding tag and
 * marks everything dirty. The rebind that follows only resets the dirty flag, so
 * hasPendingBindings is true only between invalidateAll and the next executeBindings.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class ComposeBinding2 extends ComposeBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViews;

  static {
    sIncludes = null;
    sViews = null;
  }

  private long mDirtyFlags = -1L;

  public ComposeBinding2(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    // With both lookup tables null, mapBindings can fill the single slot only from the root's
    // binding tag.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViews));
  }

  private ComposeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.compose.ui.platform.ComposeView) bindings[0]
        );
    this.composeView.setTag(null);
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
