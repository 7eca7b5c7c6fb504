/*
 * Binds an answer action row whose root and seven descendants are found by id; it has no variables
 * and no includes. The constructor spreads the eight slots into the base fields. The flag handling
 * matches the other row bindings: invalidateAll sets mDirtyFlags and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class DoubtAnswerBindingImpl extends BaseDoubtAnswerBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3 are the upvote group and 4 to 6 the comment group, with the go-to-answer icon
    // at 7. Slot 0 is kept for the root, so the array size is 8.
    sViewsWithIds.put(R.id.upvote_cl, 1);
    sViewsWithIds.put(R.id.upvote_iv, 2);
    sViewsWithIds.put(R.id.upvote_tv, 3);
    sViewsWithIds.put(R.id.answer_comment_cl, 4);
    sViewsWithIds.put(R.id.answer_comment_iv, 5);
    sViewsWithIds.put(R.id.answer_comment_tv, 6);
    sViewsWithIds.put(R.id.goToAnswer, 7);
  }

  /**
   * All bits are set at the start, so the binding is pending until its first execution.
   */
  private long mDirtyFlags = -1L;

  public DoubtAnswerBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  private DoubtAnswerBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root goes into the base's rootLayout field, so unlike the chapter row no private root
    // field is needed here.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0],(ConstraintLayout) bindings[4],(ImageView) bindings[5],(TextView) bindings[6],(ImageView) bindings[7],(ConstraintLayout) bindings[1],(ImageView) bindings[2],(TextView) bindings[3]);

    // rootLayout was just set by super, so its tag can be cleared immediately.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    /**
     * Returns false for every id, so nothing is accepted as a variable.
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
