/*
 * Binds a layout with no variables whose ConstraintLayout root holds one RecyclerView. mapBindings
 * fills 2 slots, the list in slot 1 goes to RecyclerBaseBinding3 as its recyclerView, and the root
 * in slot 0 is tagged. The only binding state is a dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.select.R;

public class StudentReviewsBinding extends RecyclerBaseBinding3 {


  private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

  private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();
  static {
    SPARSE_VIEW_IDS.put(R.id.tbselect_student_reviews_rv, 1);
  }
  private final ConstraintLayout rootLayout;
  /**
   * Starts at -1, which is nonzero, so work counts as pending until executeBindings first runs.
   */
  private long dirtyFlags = -1;
  public StudentReviewsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, SPARSE_VIEW_IDS));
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

  private StudentReviewsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared before setRootTag marks it with this binding.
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
