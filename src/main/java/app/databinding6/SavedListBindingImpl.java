/*
 * Builds the saved-list binding from a root holding two included layouts and a RecyclerView. The
 * include table fills slots 1 and 2 with nested bindings, slot 3 with the list, and slot 0 with
 * the root. Each lifecycle call acts on this binding's own dirty bit and then on both nested
 * bindings, so the three stay in step.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.saved_module.R;

public class SavedListBindingImpl extends SavedListBaseBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Four slots in total. Under the root (index 0), slot 1 is inflated from custom_snackbar_undo
    // and slot 2 from item_no_saved_item.
    sIncludes = new IncludedLayouts(4);
    sIncludes.setIncludes(0, 
            new String[] {"custom_snackbar_undo", "item_no_saved_item"},
            new int[] {1, 2},
            new int[] {R.layout.custom_snackbar_undo, R.layout.item_no_saved_item});
    sViewsWithIds = new SparseIntArray();
    // The list's id is savedListSubjectRv, but the field that receives it is savedListRv.
    sViewsWithIds.put(R.id.savedListSubjectRv, 3);
  }
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1L;
  public SavedListBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private SavedListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (item_no_saved_item) goes to snackbarUndoLayout, and slot 1 (custom_snackbar_undo)
    // goes to noSavedItemLayout. Field names and include names do not line up, so go by slot when
    // editing. 2 is the local field count.
    super(bindingComponent, root, 2
        , (app.databinding6.NoItemBinding) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (app.databinding6.SnackbarBinding) bindings[1]
        );
    // Makes this binding the container of each nested binding, so that their rebind requests are
    // handled through it.
    setContainedBinding(snackbarUndoLayout);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(noSavedItemLayout);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Two local fields take bits 0 and 1, so the invalidate-all flag is 1 shifted left by 2,
        // which is 0x4.
        mDirtyFlags = 0x4L;
    }
    // Both nested bindings keep separate dirty flags, so each is invalidated here for a full
    // rebind to reach them.
    noSavedItemLayout.invalidateAll();
    snackbarUndoLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Returns true if this binding or either nested binding still has pending work.
    if (noSavedItemLayout.hasPendingBindings()) {
        return true;
    }
    if (snackbarUndoLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Clears this binding's flags and then runs any pending bindings in both nested layouts.
    ViewDataBinding.executeBindingsOn(noSavedItemLayout);
    ViewDataBinding.executeBindingsOn(snackbarUndoLayout);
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
