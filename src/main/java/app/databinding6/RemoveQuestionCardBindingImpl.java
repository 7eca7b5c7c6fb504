/*
 * Binds the question-removal card. It maps the inner layout and text view to slots 1 and 2, and
 * the CardView root sits in slot 0. It tracks a single pending-rebind bit that executeBindings
 * clears, because the layout binds no variables.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.saved_module.R;

public class RemoveQuestionCardBindingImpl extends RemoveQuestionCardBaseBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These are the same two ids the notes-removal card maps, so the two cards expose matching
    // fields.
    sViewsWithIds.put(R.id.remove_question_ll, 1);
    sViewsWithIds.put(R.id.textView4, 2);
  }
  /**
   * The CardView root is held here because the base class exposes only the inner layout and text
   * view.
   */
  private final CardView rootCard;

  private long mDirtyFlags = -1L;
  public RemoveQuestionCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RemoveQuestionCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Assigned after super returns, because a final field can only be set once the superclass
    // constructor has run.
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With zero observed fields, the invalidate-all bit is 1 shifted left by 0, which is 0x1.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
