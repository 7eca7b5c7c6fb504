/*
 * Binds the notes-removal card. Its layout and text view are mapped to slots 1 and 2, and the
 * CardView root to slot 0. The root is not part of the base class, so this class keeps it. One
 * dirty bit marks a pending rebind, and executing the bindings only resets it, because there are
 * no variables.
 */
package app.databinding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.saved_module.R;

public class RemoveNotesCardBindingImpl extends RemoveNotesCardBaseBinding  {

  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These ids are the same pair used by the question-removal card, so both cards expose matching
    // fields.
    sViewsWithIds.put(R.id.remove_question_ll, 1);
    sViewsWithIds.put(R.id.textView4, 2);
  }
  /**
   * CardView root kept here because the base class exposes only the inner layout and text.
   */
  private final CardView rootCard;

  private long mDirtyFlags = -1L;
  public RemoveNotesCardBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private RemoveNotesCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The root is taken from slot 0 after super returns, because this final field can only be set
    // once the superclass constructor has finished.
    this.rootCard = (CardView) bindings[0];
    this.rootCard.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is 1 shifted left by the zero local fields passed to the base constructor.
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
    // With no expressions to evaluate, clearing the flags is the whole rebind.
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
