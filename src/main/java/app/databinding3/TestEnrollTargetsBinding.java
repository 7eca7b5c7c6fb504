/*
 * Binds a ConstraintLayout screen with a question text, a close image, a test name text and a
 * RecyclerView, and no included layouts. mapBindings fills five slots, with the root in 0. The
 * private constructor passes slots 2, 4, 1 and 3 to the base class, keeps the root and requests a
 * first pass. No variables or observed fields exist, so passes only clear dirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TestEnrollTargetsBinding extends ImageListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.question_tv, 1);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.close_iv, 2);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.test_name_tv, 3);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.fragment_enroll_targets_rv, 4);
  }
  // pending-change flags; all set until the first binding
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // region private constructor
  private TestEnrollTargetsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // The root was located through its binding tag while mapping, so the tag is cleared before
    // setRootTag marks it with this binding.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region public constructor
  public TestEnrollTargetsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  // endregion

  // region executeBindings
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  // endregion

  // region hasPendingBindings
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Without included layouts, pending state is only this flag: nonzero from construction until
      // the first executeBindings.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
  // endregion

  // region invalidateAll
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces whatever flags are set with 1, so the next pass, whenever requestRebind schedules
      // it, resets them to zero.
      dirtyFlags = 1;
    }
    requestRebind();
  }
  // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
