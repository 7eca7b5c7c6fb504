package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.test.R;
import com.dornerio.tbapp.test.R;

import app.layouts.RetryLayoutBinding;

/**
 * Has no variables of its own; its overrides below only keep the two nested bindings in step with
 * this one.
 */
public class InstructionsBinding extends WebBinding  {

  private static final ViewDataBinding.IncludedLayouts includedLayouts;
  static {
    // Four slots: slot 0 is the root, and slots 1 and 2 receive the bindings of the two layouts
    // included directly under it, in the order of the name and layout arrays.
    includedLayouts = new ViewDataBinding.IncludedLayouts(4);
    includedLayouts.setIncludes(0, new String[] {"item_test_instructions_shimmer_loading", "empty_state_no_network"},
        new int[] {1, 2},
        new int[] {R.layout.item_test_instructions_shimmer_loading, com.dornerio.tbapp.ui.R.layout.empty_state_no_network});
  }
  private static final SparseIntArray sparseIds;
  static {
    sparseIds = new SparseIntArray();
    // The web view is found by id and placed in slot 3, the last slot mapBindings fills.
    sparseIds.put(R.id.instructions_tv, 3);
  }
  // Pending-change flags; all bits set until the first rebind
  private long mDirtyFlags = -1L;
  private final ConstraintLayout rootLayout;

  public InstructionsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, sparseIds));
  }
  private InstructionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 becomes webView, slot 2 errorStateBinding and slot 1 toolbarBinding. A cast throws
    // ClassCastException if a slot holds a different type.
    super(bindingComponent, root, 2
        , (WebView) bindings[3]
        , (RetryLayoutBinding) bindings[2]
        , (ResultDetailsBinding) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.errorStateBinding);
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    // Marks everything dirty and schedules the first bind, after the fields above are ready.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Flags are cleared before the children run, under the same lock that hasPendingBindings
        // and invalidateAll use.
        mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(errorStateBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A child with pending work also counts, checked only after the binding's own flags.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (errorStateBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // One nonzero bit is enough to make hasPendingBindings return true until executeBindings
        // clears it.
        mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    errorStateBinding.invalidateAll();
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected and false tells the caller nothing
        // was set.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
