/*
 * Builds the answer-action binding by letting ViewDataBinding.mapBindings walk the inflated tree
 * into a six-slot array, then casting each slot into the typed fields of AnswerItemBinding. The
 * layout has no variables and no included layouts, so binding work reduces to one dirty flag,
 * which invalidateAll sets and executeBindings clears.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class AnswerItemBindingImpl extends AnswerItemBinding {

  private static final IncludedLayouts includes = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 belongs to the root, so the ids
   * take slots 1 to 5.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.upvote_tv, 1);
    viewIds.put(R.id.answer_comment_tv, 2);
    viewIds.put(R.id.share_tv, 3);
    viewIds.put(R.id.menuImg, 4);
    viewIds.put(R.id.solved_tv, 5);
  }

  public AnswerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The count 6 must be one past the highest slot in viewIds, or mapBindings would index past
    // the end of its array.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIds));
  }
  private AnswerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: upvote_tv was mapped to slot 1, so bindings[1] is cast to TextView and becomes
    // upvoteTv, the fifth view argument.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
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

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
