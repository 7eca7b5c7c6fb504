/*
 * Builds the course-module binding from an inflated view tree. A static table maps four view ids
 * to array slots, mapBindings fills the slots, and the private constructor hands the views to the
 * base class in its parameter order. A single dirty bit records whether a rebind is pending. The
 * layout has no variables or expressions, so running the bindings only clears that bit.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.saved_module.R;

public class CourseModuleBindingImpl extends CourseModuleBaseBinding  {

  private static final IncludedLayouts sIncludes;
  /**
   * Assigns slots 1 to 4 to the child views. Slot 0 is the root, which is why mapBindings is asked
   * for five slots.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.logo_iv, 1);
    sViewsWithIds.put(R.id.tag_filled, 2);
    sViewsWithIds.put(R.id.course_name, 3);
    sViewsWithIds.put(R.id.module_name, 4);
  }

  /**
   * Starts with every bit set, so the binding reads as pending from the moment it exists.
   * invalidateAll in the constructor then narrows this to the single bit 0x1.
   */
  private long mDirtyFlags = -1L;
  public CourseModuleBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CourseModuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not in parameter order. Course name is slot 3, logo 1, module name 4, root 0 and
    // tag 2, exactly as set in the id table.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the invalidate-all flag. It sits at 1 shifted left by the local field count,
        // and that count is 0 here.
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

    /**
     * The layout declares no variables, so every variable id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
