/*
 * Binds a question card with a CardView root and five id-tagged children: three TextViews and two
 * ImageViews. These are handed to ImageTextBinding7 in the superclass's parameter order rather
 * than slot order. There are no includes, variables or observed fields, so invalidation sets one
 * flag and a binding pass just clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class QuestionCardBinding extends ImageTextBinding7 {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 through 5 are filled here, and the root takes slot 0, giving the 6 slots requested
    // from mapBindings.
    sViewsWithIds.put(R.id.question_number_tv, 1);
    sViewsWithIds.put(R.id.imageView28, 2);
    sViewsWithIds.put(R.id.time_tv, 3);
    sViewsWithIds.put(R.id.question_desc_tv, 4);
    sViewsWithIds.put(R.id.save_button, 5);
  }

  // views
  @NonNull
  private final CardView mboundView0;

  public QuestionCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private QuestionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slot order passed here (2, 4, 1, 5, 3) must match the superclass constructor's parameter
    // order. Mixing up the three TextView slots or the two ImageView slots would still compile.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // With no local fields, bit 0 is free, so 0x1 serves as the invalidate-all flag.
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
        // No expressions are bound in this layout, so clearing the flag is the whole pass.
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
