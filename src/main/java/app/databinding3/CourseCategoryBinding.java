/*
 * Binds a layout with a loading view and a RecyclerView under a ConstraintLayout root, and has no
 * variables. The public constructor maps the view tree into a three-slot array. The private
 * constructor hands slots 1 and 2 to RecyclerListBinding2 and keeps slot 0 as the root, while the
 * dirty flag only records whether a full rebind is pending.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class CourseCategoryBinding extends RecyclerListBinding2  {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to slots in the array returned by mapBindings; slot 0 holds the root, so the ids
   * start at 1.
   */
  private static final SparseIntArray viewIdMap;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.loading_items, 1);
    viewIdMap.put(R.id.course_category_rv, 2);
  }

  /**
   * Starts with all bits set, but the constructor's invalidateAll call replaces it with 0x1 before
   * any pass runs.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final ConstraintLayout root;

  public CourseCategoryBinding(@NonNull DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // 3 is the slot count: the root at 0 plus the two mapped ids.
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, includes, viewIdMap));
  }
  private CourseCategoryBinding(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 0
        , (RecyclerView) bindings[2]
        , (View) bindings[1]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the tag the root carried into mapBindings; setRootTag then ties the root view to this
    // binding.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There are no expressions, so the pass only clears the pending flag.
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single full-invalidate bit; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no bindable variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
