/*
 * Binds a ConstraintLayout screen that includes one schedule layout directly under the root and
 * holds a plain View and a RecyclerView found by id. mapBindings fills four slots, and the private
 * constructor hands slots 3, 1 and 2 to the base class, keeps the root itself, and attaches the
 * included binding as a child. Each pass, pending check and invalidation is forwarded to that
 * child, since the layout binds no variables of its own.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class CytaNoAnalysisBinding extends RecyclerBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // Index 0 means the include's parent is the root; its binding is stored in slot 2, between the
    // id-mapped slots 1 and 3.
    sIncludes.setIncludes(0, 
    new String[] {"include_next_activity_schedule"},
    new int[] {2},
    new int[] {R.layout.include_next_activity_schedule});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.include5, 1);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.course_practice_analysis_rv, 3);
  }
  // pending-change flags; all set until the first binding
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // region private constructor
  private CytaNoAnalysisBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 1
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (android.view.View) bindings[1]
        , (NextActivityScheduleBinding) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.nextActivitySchedule);

    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region public constructor
  public CytaNoAnalysisBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  // endregion

  // region executeBindings
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.nextActivitySchedule);
  }
  // endregion

  // region hasPendingBindings
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are read under the lock, while the child is asked only after the
    // lock is released.
    if (nextActivitySchedule.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  // endregion

  // region invalidateAll
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Only zero versus nonzero matters to hasPendingBindings; the value 2 is bit 1, one place
      // above the single local field counted in the super call.
      dirtyFlags = 2;
    }
    nextActivitySchedule.invalidateAll();
    requestRebind();
  }
  // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
