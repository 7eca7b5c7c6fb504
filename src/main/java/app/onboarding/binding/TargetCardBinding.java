/*
 * Builds a target card binding from an inflated view tree whose root is a MaterialCardView.
 * mapBindings fills six slots, and the private constructor passes slots 1 to 5 into the base-class
 * fields and keeps slot 0 privately as rootCardView. It then clears the root's tag and requests a
 * rebind. No variables or observables exist, so executeBindings only clears the dirty flag.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.onboarding.R;

public class TargetCardBinding extends TargetCardBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    // For example, target_cv in slot 2 becomes itemCardView, and target_cb in slot 5 becomes
    // checkBox.
    sViewsWithIds.put(R.id.target_cl, 1);
    sViewsWithIds.put(R.id.target_cv, 2);
    sViewsWithIds.put(R.id.target_iv, 3);
    sViewsWithIds.put(R.id.target_name_tv, 4);
    sViewsWithIds.put(R.id.target_cb, 5);
  }

  // views
  @NonNull
  private final MaterialCardView rootCardView;

  /**
   * Starts with every bit set, so hasPendingBindings is true until executeBindings sets zero.
   */
  private long mDirtyFlags = -1L;

  public TargetCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The count of 6 covers the root in slot 0 plus the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
  private TargetCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The cast to CardView also accepts a MaterialCardView, which extends CardView. A view in slot
    // 2 that is not a CardView would throw ClassCastException here.
    super(bindingComponent, root, 0
        , (android.widget.CheckBox) bindings[5]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootCardView = (MaterialCardView) bindings[0];
    this.rootCardView.setTag(null);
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
