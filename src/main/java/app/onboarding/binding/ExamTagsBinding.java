/*
 * Builds the exam tags binding from an inflated view tree. The public constructor has mapBindings
 * fill a two-slot array, and the private one passes the ChipGroup to the base class and keeps the
 * root ConstraintLayout privately. It then schedules a rebind through invalidateAll. Because no
 * variables or observables are bound, executeBindings only resets the dirty flag that
 * hasPendingBindings checks.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

public class ExamTagsBinding extends ExamTagsBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    // The ChipGroup takes slot 1, and slot 0 is left for the root ConstraintLayout.
    sViewsWithIds.put(R.id.exam_tags_cg, 1);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so a binding stays pending until the first executeBindings clears
   * it.
   */
  private long mDirtyFlags = -1L;

  public ExamTagsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 2 covers slot 0 (the root) and slot 1 (exam_tags_cg).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @SuppressWarnings("unchecked")
  private ExamTagsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.ChipGroup) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The mapping tag on the root layout is cleared before setRootTag records this binding on
    // root, which lets the binding be found from the view later.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables, so every id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound.
    return false;
  }
}
