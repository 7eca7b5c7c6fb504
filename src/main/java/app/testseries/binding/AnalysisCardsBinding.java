/*
 * Concrete binding that fills a three-slot array with mapBindings. It keeps slot 0 as a private
 * root ConstraintLayout and hands slots 1 and 2 to the base class as the title and the list. It
 * accepts no variables, so its rebind cycle only sets and clears one dirty flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.base_test_series_module.R;

public class AnalysisCardsBinding extends AnalysisCardsBase {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includes;

  @Nullable
  private static final SparseIntArray viewIds;
  static {
    includes = null;
    viewIds = new SparseIntArray();
    // Slot 1 receives the view with id tv1 and slot 2 the RecyclerView; slot 0, which is not
    // listed, is the root.
    viewIds.put(R.id.tv1, 1);
    viewIds.put(R.id.test_series_analysis_cards_rv, 2);
  }
  @NonNull
  private final ConstraintLayout rootLayout;

  public AnalysisCardsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
  }
  private AnalysisCardsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 comes first because the base constructor takes the list before the title.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    // The root stays private because the base class exposes no field for it. Its tag is cleared
    // before setRootTag stores this binding on the root view.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the all-ones start value, so after construction hasPendingBindings returns
        // true until executeBindings runs.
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

    /**
     * Rejects every variable id by returning false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With a local field count of 0 nothing is observed, so a change notification never triggers a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
