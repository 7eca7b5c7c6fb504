/*
 * Binds the time-divider row. Its two text views are mapped to slots 1 and 2, and the root lands
 * in slot 0. The base class has no field for the root, so this class keeps it privately. A single
 * dirty bit signals a pending rebind, and executing the bindings just resets it, since the layout
 * has no variables.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.saved_module.R;

public class DividerTimeBindingImpl extends DividerTimeBaseBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.divider, 1);
    sViewsWithIds.put(R.id.time_tv, 2);
  }
  /**
   * Root held here because DividerTimeBaseBinding exposes only the two text views.
   */
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public DividerTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots are needed: root at 0, divider at 1, time text at 2.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private DividerTimeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Read from slot 0 after the super call, because a final field in this class cannot be
    // assigned before the superclass constructor runs.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the invalidate-all bit for a binding with zero observed fields.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    // No expressions exist, so resetting the bits completes the rebind.
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
