/*
 * Binds a notification list made of a RecyclerView and an included empty-state layout, both passed
 * to ListHeaderBinding2. The included child binding is registered as contained, and the
 * invalidate, pending-check and execute steps each forward to it. The layout resource comes from
 * the doubt module's R class, while the list id comes from the app's R class.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.doubt.databinding.EmptyStateBaseBinding;

import com.dornerio.tbapp.doubt.R;

public class NotificationListBinding extends ListHeaderBinding2 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The include table holds 3 slots: root 0, the empty-state include at 1 and the list at 2,
    // matching the 3 passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The empty-state include sits directly under the root and fills slot 1, which the constructor
    // casts to EmptyStateBaseBinding.
    sIncludes.setIncludes(0, new String[] {"common_empty_state"}, new int[] {1}, new int[] {R.layout.common_empty_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.notification_rv, 2);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public NotificationListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private NotificationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // With one observed local field, bit 0 is reserved for it, so the invalidate-all flag below is
    // 0x2.
    super(bindingComponent, root, 1
        , (EmptyStateBaseBinding) bindings[1]
        , (RecyclerView) bindings[2]
        );
    // The contained registration must happen after super returns, since the field it reads is only
    // set by the superclass constructor.
    setContainedBinding(this.loadingView);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so its views are rebound in the same pass as this
    // binding's.
    loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Only the child has work to do, so the pass clears this binding's flag and then runs the
    // child's bindings.
    ViewDataBinding.executeBindingsOn(this.loadingView);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
