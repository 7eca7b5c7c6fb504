/*
 * Binds a ConstraintLayout root with three TextViews and one ImageView found by id to the fields
 * of ProjectInfoBinding, and declares no variables and observes no fields. The public constructor
 * maps a five-slot array. The private one distributes those slots to the parent, tags the root and
 * marks the binding dirty. executeBindings only clears that mark.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.select.R;

public class KnowMoreBindingImpl extends ProjectInfoBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.course_project_tv, 1);
    sViewsWithIds.put(R.id.course_project_subtext_tv, 2);
    sViewsWithIds.put(R.id.know_more_tv, 3);
    sViewsWithIds.put(R.id.know_more_iv, 4);
  }
  private final ConstraintLayout rootLayout;

  public KnowMoreBindingImpl(DataBindingComponent bindingComponent, View root) {
    // There are 5 slots: the root at 0 plus the four ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private KnowMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Through ProjectInfoBinding's parameter order, projectSubtext gets bindings[2]
    // (course_project_subtext_tv), projectTitle gets bindings[1] (course_project_tv), knowMoreIcon
    // gets bindings[4] (know_more_iv) and knowMoreText gets bindings[3] (know_more_tv).
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }
  /**
   * All bits start set, and the constructor's invalidateAll then sets the value to 1. Any nonzero
   * value means pending.
   */
  private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
