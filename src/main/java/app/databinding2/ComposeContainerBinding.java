/*
 * Binds a layout whose root is a ConstraintLayout holding one ComposeView, and it has no variables
 * or expressions to evaluate. The public constructor lets mapBindings collect the tagged views
 * into a two-slot array. The private constructor casts those slots and passes the ComposeView to
 * the base class. The dirty-flag methods only track whether the initial rebind is still due.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class ComposeContainerBinding extends ComposeBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is always the root and the ComposeView id maps to slot 1, which is why mapBindings is
    // asked for 2 slots.
    sViewsWithIds.put(R.id.composeView, 1);
  }
  // views
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;
  public ComposeContainerBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 2, sIncludes, sViewsWithIds));
  }
  private ComposeContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
    super(component, root, 0
        , (ComposeView) bindings[1]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // rebind after bindings provided to views with listeners
    this.invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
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
      mDirtyFlags = 0x1L;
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
