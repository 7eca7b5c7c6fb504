/*
 * Builds the bottom onboarding binding from an inflated view tree. The public constructor lets
 * mapBindings gather views into a nine-slot array, and the private one casts each slot to the type
 * the base class expects and then calls invalidateAll to schedule a single rebind. The layout
 * binds no variables or observables, so executeBindings only clears the dirty flag that
 * hasPendingBindings reports.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

public class BottomOnboardingBinding2 extends BottomOnboardingBaseBinding2 {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array.
  static {
    // A view's slot number decides which base-class field receives it. For example, lower_divider
    // goes to slot 5 and is passed on as lowerDivider. Slot 0 has no entry because it holds the
    // root ConstraintLayout.
    sViewsWithIds.put(R.id.container, 1);
    sViewsWithIds.put(R.id.bottom_onboarding_cl, 2);
    sViewsWithIds.put(R.id.continue_cl, 3);
    sViewsWithIds.put(R.id.cta_tv, 4);
    sViewsWithIds.put(R.id.lower_divider, 5);
    sViewsWithIds.put(R.id.selected_exam_count_tv, 6);
    sViewsWithIds.put(R.id.continue_tv, 7);
    sViewsWithIds.put(R.id.up_iv, 8);
  }

  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public BottomOnboardingBinding2(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The count of 9 is one more than the highest index in sViewsWithIds (8, up_iv). A smaller
    // count would leave no slot for that view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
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
  private BottomOnboardingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[8]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the tag that the data binding library reads while mapping views. setRootTag then
    // stores this binding on root so it can later be looked up from the view.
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
