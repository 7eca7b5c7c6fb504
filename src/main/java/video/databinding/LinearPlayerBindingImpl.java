/*
 * Binds a layout whose root is a ConstraintLayout and whose player_view is a LinearLayout, with no
 * variables to bind. The id table maps player_view to slot 1 of a two-slot array, with the root in
 * slot 0. A dirty flag tracks whether a rebind is pending.
 */
package video.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dornerio.video_module.R;

public class LinearPlayerBindingImpl extends LinearPlayerBinding {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 is cast to LinearLayout in the private constructor, so the table and that cast must
    // stay in step.
    sViewsWithIds.put(R.id.player_view, 1);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
  /**
   * Starts at -1, with every bit dirty, until the constructor's invalidateAll sets it to 1.
   */
  private long mDirtyFlags = -1L;

  public LinearPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private LinearPlayerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[1]
        );
    this.rootContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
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
    synchronized(this) {
      // There are no variables, so binding only clears the flag, and hasPendingBindings then
      // returns false.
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
