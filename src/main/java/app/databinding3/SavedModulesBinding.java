/*
 * Binds a screen whose ConstraintLayout root holds a saved-items RecyclerView and two included
 * layouts: an undo snackbar and an empty-list prompt. mapBindings fills four slots: the root at 0,
 * the snackbar binding at 1, the prompt binding at 2 and the RecyclerView at 3. There are no
 * variables, so passes, pending checks and invalidation are passed on to both nested bindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding6.NoItemBinding;
import app.databinding6.SnackbarBinding;

import com.dornerio.tbapp.saved_module.R;

public class SavedModulesBinding extends RecyclerPairBinding  {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewIdMap;

  private long dirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout root;

  static {
    includes = new ViewDataBinding.IncludedLayouts(4);
    // Both includes sit directly in the root, slot 0, and their bindings land in slots 1 and 2 in
    // the order listed.
    includes.setIncludes(0, new String[] {"custom_snackbar_undo", "item_no_saved_item"}, new int[] {1, 2}, new int[] {R.layout.custom_snackbar_undo, R.layout.item_no_saved_item});
    viewIdMap = new SparseIntArray();
    // The RecyclerView id comes from the app R, while the included layouts use this module's R.
    viewIdMap.put(com.dornerio.tbapp.R.id.savedListSubjectRv, 3);
  }

  public SavedModulesBinding(@NonNull DataBindingComponent _bindingComponent,
      @NonNull View root) {
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 4, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    // Both includes are executed in the same pass as this binding.
    ViewDataBinding.executeBindingsOn(snack);
    ViewDataBinding.executeBindingsOn(prompt);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in either nested binding makes this one pending; the checks stop at the first
    // hit.
    if (snack.hasPendingBindings()) {
      return true;
    }
    if (prompt.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is this binding's full-invalidate bit; the includes are invalidated separately
        // below.
        dirtyFlags = 0x4L;
    }
    snack.invalidateAll();
    prompt.invalidateAll();
    requestRebind();
  }

  private SavedModulesBinding(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    // 2 is the local field count. The superclass gets the prompt, the list and the snackbar in its
    // own parameter order, not in slot order.
    super(_bindingComponent, root, 2
        , (NoItemBinding) bindings[2]
        , (RecyclerView) bindings[3]
        , (SnackbarBinding) bindings[1]
        );
    // Each include is registered as contained, so its rebind requests go through this binding.
    setContainedBinding(prompt);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setContainedBinding(snack);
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
