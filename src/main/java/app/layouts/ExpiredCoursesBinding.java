/*
 * Binds a layout with a ConstraintLayout root and four id'd views. mapBindings fills a five-slot
 * array, and the private constructor hands the root at slot 0 and the four views to the base
 * class. The layout has no variables or observed fields, so the binding's only state is
 * mDirtyFlags, which invalidateAll sets and executeBindings clears.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.dornerio.tbapp.ui.R;

public class ExpiredCoursesBinding extends ExpiredCourseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // include16 is mapped as a plain View at slot 1. Because sIncludes is null, no nested binding
    // is created for it.
    sViewsWithIds.put(R.id.include16, 1);
    sViewsWithIds.put(R.id.expired_course_tv, 2);
    sViewsWithIds.put(R.id.explore_courses_tv, 3);
    sViewsWithIds.put(R.id.new_batch_mb, 4);
  }

  /**
   * Starts with every bit set, so the binding reports pending work before the first rebind.
   */
  private long mDirtyFlags = -1L;


  public ExpiredCoursesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ExpiredCoursesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (View) bindings[1]
        , (MaterialButton) bindings[4]
        );
    // Clears the root's tag so the tag does not stay set after the view is mapped. expiredCourseParent is
    // inherited and is set by the super call just above.
    this.expiredCourseParent.setTag(null);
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
        mDirtyFlags = 1L;
    }
    // Marks the flag first, then asks the data-binding library to schedule executeBindings.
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
