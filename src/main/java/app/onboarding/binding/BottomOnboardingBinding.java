/*
 * Binds the selected-exams bottom sheet layout, which declares no variables or observed fields.
 * The public constructor has mapBindings collect the root and the five id-tagged views into a
 * six-slot array. The private constructor then casts slots 1 to 5 into the base class's fields and
 * clears the root's tag. Since nothing is bound, the dirty flag only records whether a rebind is
 * pending: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

/**
 * Binding of layout/onboarding_target_bottomsheet: the selected-exams bottom sheet with its list and continue bar; no variables.
 */
public class BottomOnboardingBinding extends BottomOnboardingBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array; index 0 is the root.
  static {
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.down_icon, 2);
    sViewsWithIds.put(R.id.minimize_text, 3);
    sViewsWithIds.put(R.id.target_select_list, 4);
    sViewsWithIds.put(R.id.continue_cl, 5);
  }

  /**
   * Starts at -1, so a new binding reports pending bindings until its first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public BottomOnboardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private BottomOnboardingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // Zero local fields: the layout observes nothing, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every variable id is accepted and ignored, as the layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
