/*
 * Binds a key-highlights block: a root ConstraintLayout holding a title TextView and a
 * RecyclerView. mapBindings fills three slots: the root in slot 0, the title in 1 and the list in
 * 2. The title and list go to the superclass, and the root is kept privately. The binding has no
 * variables or observed fields, so a rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class SkillDetailPointerBinding extends BaseRecyclerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slot 1 must be a TextView and slot 2 a RecyclerView; the casts in the private constructor
    // depend on this.
    sViewsWithIds.put(R.id.key_highlights_tv, 1);
    sViewsWithIds.put(R.id.skill_academy_course_detail_pointer_rv, 2);
  }

  private final ConstraintLayout mboundView0;
  /**
   * -1 has every bit set, so a new instance reports pending until the first bind.
   */
  private long mDirtyFlags = -1;

  public SkillDetailPointerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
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
        // 1 equals 1 shifted left by the local field count of 0 passed to super.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private SkillDetailPointerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes titleText and slot 2 becomes recyclerView. A different view type at either id
    // fails here with a ClassCastException.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag that mapBindings used to find the root layout.
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Runs after every field is set, marking the binding dirty and scheduling the first bind.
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
