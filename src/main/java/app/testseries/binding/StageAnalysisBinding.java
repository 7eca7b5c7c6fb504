/*
 * Concrete binding that fills a four-slot array with mapBindings, keeps slot 0 as a private root
 * ConstraintLayout and hands slots 1 to 3 to the base class. invalidateAll sets a single dirty
 * flag and executeBindings clears it; there are no variables or observed fields.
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

public class StageAnalysisBinding extends StageAnalysisBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    // include9 maps to slot 1, stage_rv to 2 and test_series_analysis_rv to 3, and the constructor
    // reads those slots in the same order.
    viewIds.put(R.id.include9, 1);
    viewIds.put(R.id.stage_rv, 2);
    viewIds.put(R.id.test_series_analysis_rv, 3);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public StageAnalysisBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private StageAnalysisBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The include9 slot is taken as a plain View, so only View methods are available through the
    // include field.
    super(bindingComponent, root, 0
        , (View) bindings[1]
        , (RecyclerView) bindings[2]
        , (RecyclerView) bindings[3]
        );
    // The root must be a ConstraintLayout or the cast throws. Its tag is cleared before setRootTag
    // stores this binding on it.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones start value with 0x1, so hasPendingBindings is true from
        // construction until the first executeBindings.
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

    /**
     * Nothing is observed, so no change notification can schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
