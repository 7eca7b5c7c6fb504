/*
 * Concrete binding that nests the binding of an included layout. mapBindings fills a ten-slot
 * array in which slot 3 holds the included binding, and the constructor registers that binding as
 * a contained binding. invalidateAll, hasPendingBindings and executeBindings each pass on to it
 * after handling this binding's own flag. The outer layout accepts no variables, so its own bind
 * step only clears the flag before running the child.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_test_series_module.R;

public class PririRiaBinding extends PririRiaBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    // The size 10 matches the binding count given to mapBindings. The include entry says the view
    // in slot 1 contains one included layout whose binding goes to slot 3, which is why slot 3 has
    // no id in viewIds below.
    includes = new ViewDataBinding.IncludedLayouts(10);
    includes.setIncludes(1, 
            new String[] {"layout_empty_enrolled_tests"},
            new int[] {3},
            new int[] {R.layout.layout_empty_enrolled_tests});
    viewIds = new SparseIntArray();
    viewIds.put(R.id.loading_state, 2);
    viewIds.put(R.id.imageView12, 4);
    viewIds.put(R.id.cl_state_top_bg, 5);
    viewIds.put(R.id.back_iv, 6);
    viewIds.put(R.id.state_title_tv, 7);
    viewIds.put(R.id.exam_category_search_sv, 8);
    viewIds.put(R.id.enrolled_tests_rv, 9);
  }
  @NonNull
  private final FrameLayout rootFrame;
  @NonNull
  private final ConstraintLayout rootLayout;

  public PririRiaBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
  }
  private PririRiaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 3 is cast to TitleTextBase because mapBindings places the included layout's binding
    // object there, not a view. The remaining slots match the ids listed above, such as 6 for
    // back_iv and 9 for enrolled_tests_rv.
    super(bindingComponent, root, 1
        , (ImageView) bindings[6]
        , (ConstraintLayout) bindings[5]
        , (app.testseries.binding.TitleTextBase) bindings[3]
        , (RecyclerView) bindings[9]
        , (SearchView) bindings[8]
        , (ImageView) bindings[4]
        , (View) bindings[2]
        , (TextView) bindings[7]
        );
    // Registering emptyState as a contained binding routes its rebind requests through this
    // binding, so both are bound in the same pass.
    setContainedBinding(this.emptyState);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[1];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks this binding dirty; 0x2 differs from the 0x1 used by the other
        // bindings in this package.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated as well, so a full invalidate refreshes the included layout along
    // with this one.
    emptyState.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts as pending here, even when this binding's own
    // flags are zero.
    if (emptyState.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
    // Runs the child's pending bindings after this binding's flag is cleared, so one
    // executeBindings call covers both layouts.
    executeBindingsOn(emptyState);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Returning false means a change reported for the local field never requests a rebind from
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
