/*
 * Builds the request exam binding from an inflated view tree. mapBindings fills seven slots, and
 * the private constructor passes every slot, including the root in slot 0, to the base class. It
 * then clears the root's tag, records the binding on root and requests a rebind. No variables or
 * observables are bound, so executeBindings only resets the dirty flag.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

public class RequestExamBinding extends RequestExamBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    // Slot 0 has no id entry because it holds the root layout. For example, card_view in slot 1
    // becomes requestCardView, and request_exam_btn in slot 6 becomes requestBtn.
    sViewsWithIds.put(R.id.card_view, 1);
    sViewsWithIds.put(R.id.request_new_exam_cl, 2);
    sViewsWithIds.put(R.id.request_close_iv, 3);
    sViewsWithIds.put(R.id.request_new_exam_heading_tv, 4);
    sViewsWithIds.put(R.id.exam_name_et, 5);
    sViewsWithIds.put(R.id.request_exam_btn, 6);
  }

  /**
   * Starts with every bit set, so a rebind stays pending until executeBindings.
   */
  private long mDirtyFlags = -1L;

  public RequestExamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 7 covers slots 0 through 6, the last being request_exam_btn.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
  private RequestExamBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.card.MaterialCardView) bindings[1]
        , (android.widget.EditText) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Button) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // rootLayout is the base-class field set from slot 0, so its tag can only be cleared after
    // super returns.
    this.rootLayout.setTag(null);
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
