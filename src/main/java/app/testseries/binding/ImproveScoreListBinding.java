/*
 * Concrete binding that fills a two-slot array with mapBindings. It keeps slot 0 as a private root
 * ConstraintLayout and gives slot 1 to the base class as the list. It accepts no variables, so the
 * rebind cycle only toggles one dirty flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_test_series_module.R;

public class ImproveScoreListBinding extends ImproveScoreListBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    // The list id maps to slot 1; slot 0, the root, needs no entry.
    viewIds.put(R.id.improve_your_score_with_rv, 1);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public ImproveScoreListBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count 2 sizes the array that mapBindings returns: one slot for the root and one for the
    // list.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIds));
  }
  private ImproveScoreListBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    // The base class has no public field for the root, so it is kept here to clear its tag before
    // setRootTag stores this binding on the root view.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 replaces the all-ones start value, leaving the new binding with one pending
        // rebind.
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
    // Clears the flag under the lock used by invalidateAll. Nothing is bound, so this only ends
    // the pending state.
    synchronized(this) {
        mDirtyFlags = 0;
    }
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
