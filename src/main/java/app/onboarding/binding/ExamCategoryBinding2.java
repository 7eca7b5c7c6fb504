/*
 * Builds the exam category binding from an inflated view tree whose root is a NestedScrollView.
 * The public constructor has mapBindings gather views into an eleven-slot array by id, and the
 * private one casts each slot into the base-class fields and schedules a rebind. No variables or
 * observables are bound, so executeBindings only resets the dirty flag that hasPendingBindings
 * reads.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

public class ExamCategoryBinding2 extends ExamCategoryBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    // Each slot number sends a view to one base-class field. For example, constraintLayout3 in
    // slot 1 becomes headerLayout, and triangle_iv in slot 5 becomes triangleView.
    sViewsWithIds.put(R.id.constraintLayout3, 1);
    sViewsWithIds.put(R.id.exam_category_cl, 2);
    sViewsWithIds.put(R.id.super_group_name_tv, 3);
    sViewsWithIds.put(R.id.exams_count_tv, 4);
    sViewsWithIds.put(R.id.triangle_iv, 5);
    sViewsWithIds.put(R.id.state_exam_category_cl, 6);
    sViewsWithIds.put(R.id.state_super_group_name_tv, 7);
    sViewsWithIds.put(R.id.state_exams_count_tv, 8);
    sViewsWithIds.put(R.id.state_triangle_iv, 9);
    sViewsWithIds.put(R.id.exam_container, 10);
  }

  // views
  @NonNull
  private final NestedScrollView scrollView;

  /**
   * Starts with every bit set, so a pending binding is reported until the first executeBindings
   * sets the flag to zero.
   */
  private long mDirtyFlags = -1L;

  public ExamCategoryBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 11 is one more than the highest index, 10 for exam_container, so every mapped
    // slot fits in the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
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
  private ExamCategoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Each cast checks a slot against the type the base class expects. If a view of another class
    // carries one of these ids, a ClassCastException is thrown here.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.view.View) bindings[5]
        );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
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
