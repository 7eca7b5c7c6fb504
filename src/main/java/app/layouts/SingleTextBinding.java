/*
 * Binds a layout made of a single TextView root and passes it to the superclass constructor;
 * mapBindings needs just one slot since there is no id map or include.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public class SingleTextBinding extends CaptionTextBinding {
  private static final SparseIntArray viewIdsMap = null;

  private static final ViewDataBinding.IncludedLayouts includesInfo = null;

  private long dirtyFlags = -1L;

  public SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includesInfo, viewIdsMap));
  }
  private SingleTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The cast throws ClassCastException if the inflated root is not a TextView.
    super(bindingComponent, root, 0
        , (TextView) bindings[0]
        );
    this.captionText.setTag(null);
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
      // Uses 2 rather than 1, but only zero versus nonzero is ever checked in this class, so any
      // nonzero value has the same effect.
      dirtyFlags = 2;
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
