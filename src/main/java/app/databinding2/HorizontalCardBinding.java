/*
 * Binds a layout with no variables that has a horizontal RecyclerView inside a
 * NestedScrollableHost under a ConstraintLayout root. mapBindings fills 3 slots, and the private
 * constructor passes the list and the host to the superclass. The only binding state is a dirty
 * flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.libs.utils.NestedScrollableHost;
import com.dornerio.tbapp.select.R;

public class HorizontalCardBinding extends NestedScrollBaseBinding {


  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  /**
   * The host goes in slot 1 and the list in slot 2; these indices must stay below the array size
   * of 3.
   */
  private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
  static {
    SPARSE_VIEW_IDS.put(R.id.host, 1);
    SPARSE_VIEW_IDS.put(R.id.horizontalCardRv, 2);
  }
  private final ConstraintLayout rootLayout;
  /**
   * Starts at -1, which is nonzero, so work counts as pending before the first executeBindings.
   */
  private long dirtyFlags = -1;
  public HorizontalCardBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, SPARSE_VIEW_IDS));
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
        dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  private HorizontalCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Follows the superclass parameter order, list before host, so slot 2 is passed ahead of slot
    // 1.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (NestedScrollableHost) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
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
