/*
 * Concrete binding for an assignment row with no variables: it resolves the layout's views into an
 * array and passes them to the parent's fields. Construction maps the views, clears the root tag,
 * registers the root and calls invalidateAll, which schedules one rebind. Nothing is bound, so
 * executeBindings only resets the dirty flags.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class AssignmentItemBinding extends AbstractAssignmentItemBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array. Slot 0 is left for the tagged root, so
    // mapBindings is asked for nine slots holding indices 0 to 8.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.item_cl, 1);
    sViewsWithIds.put(R.id.imageView7, 2);
    sViewsWithIds.put(R.id.assignment_name_tv, 3);
    sViewsWithIds.put(R.id.assignemnt_type, 4);
    sViewsWithIds.put(R.id.assignemnt_deadline_status, 5);
    sViewsWithIds.put(R.id.assignemnt_status_2, 6);
    sViewsWithIds.put(R.id.assignemnt_status, 7);
    sViewsWithIds.put(R.id.seen_iv, 8);
  }

  /**
   * Starts at -1, with every bit set, so hasPendingBindings reports true before the first
   * invalidateAll. After executeBindings it is 0.
   */
  private long mDirtyFlags = -1L;

  public AssignmentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private AssignmentItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    // Slot indices follow the id table. For example, slot 5 (assignemnt_deadline_status) goes to
    // the first TextView parameter, and slot 2 (imageView7) becomes leadingIconIv.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[8]
    );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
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
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
