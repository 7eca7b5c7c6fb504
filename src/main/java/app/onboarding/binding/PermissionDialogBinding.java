/*
 * Gives typed access to the location permission sheet's allow button and close image by mapping
 * their ids and passing them to the base class. Construction tags the root with this binding and
 * requests one rebind, which only resets the dirty flag since no value is bound into the views.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

/**
 * Binding of layout/location_permission_bottomsheet: the location permission sheet with allow and close actions; no variables.
 */
public class PermissionDialogBinding extends PermissionDialogBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array; index 0 is the root.
  static {
    // Indices 1 and 2 must match the casts in the private constructor: Button first, then
    // ImageView.
    sViewsWithIds.put(R.id.allow_cta, 1);
    sViewsWithIds.put(R.id.close_button, 2);
  }

  private long mDirtyFlags = -1L;

  public PermissionDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the array length: two mapped ids plus the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private PermissionDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[1]
        , (android.widget.ImageView) bindings[2]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules executeBindings, which sets it back to 0.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Reads the flag under the lock that executeBindings and invalidateAll use to write it.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns true for any variable id, storing nothing.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields no observable is registered, so a change never triggers a rebind.
    return false;
  }
}
