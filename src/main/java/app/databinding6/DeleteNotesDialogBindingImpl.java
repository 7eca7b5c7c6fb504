/*
 * Creates the delete-notes dialog binding. Five child ids are mapped to slots 1 to 5, mapBindings
 * collects the views into a six-slot array, and the constructor forwards them to the base class.
 * With no variables to bind, the only work left is tracking one pending-rebind bit. invalidateAll
 * raises that bit, hasPendingBindings reports it, and executeBindings clears it.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.saved_module.R;

public class DeleteNotesDialogBindingImpl extends DeleteNotesDialogBaseBinding {
  private static final IncludedLayouts sIncludes;

  /**
   * Maps close icon to 1, delete text to 2, details text to 3, delete button to 4 and cancel
   * button to 5. Slot 0 is reserved for the root.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_iv, 1);
    sViewsWithIds.put(R.id.delete_tv, 2);
    sViewsWithIds.put(R.id.details_tv, 3);
    sViewsWithIds.put(R.id.delete_mb, 4);
    sViewsWithIds.put(R.id.cancel_mb, 5);
  }

  /**
   * Is -1 until the constructor's invalidateAll call replaces it with 0x1. Reads and writes happen
   * under the instance lock, because rebinds can be requested from another thread.
   */
  private long mDirtyFlags = -1L;
  public DeleteNotesDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DeleteNotesDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Cancel comes from slot 5, close from 1, delete button from 4, delete text from 2, details
    // from 3 and the root from 0.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.ImageView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With zero observed fields, the invalidate-all flag is 1 shifted left by 0, which is 0x1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, including the -1 starting value, means a rebind is still pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound, so clearing the flags is all that running the bindings has to do.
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
