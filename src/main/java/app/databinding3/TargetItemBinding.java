/*
 * Binds a card item whose CardView root holds an inner ConstraintLayout, an image and five text
 * views, with no included layouts. The public constructor maps eight slots, and the private one
 * passes all of them, root included, to the base class, clears the root's tag and requests a first
 * pass. Nothing is bound beyond the views, so executeBindings only resets dirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class TargetItemBinding extends CardInfoBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.constraintlayout, 1);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.target_iv, 2);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.target_name_tv, 3);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.target_enroll_info_tv, 4);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.students_preparing_tv, 5);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.target_test_info_tv, 6);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.target_course_info_tv, 7);
  }
  // pending-change flags; all set until the first binding
  private long dirtyFlags = -1L;

  // region private constructor
  private TargetItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The root card in slot 0 is the last argument, and the five texts arrive in between as slots
    // 5, 7, 4, 3 and 6.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[0]
        );
    // The root was found through its binding tag during mapping, so the tag is cleared here, and
    // setRootTag then attaches this binding to the same view.
    this.cardView.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region public constructor
  public TargetItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Eight slots hold the root in slot 0 plus the seven id-mapped views in slots 1 to 7.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
      // Any nonzero flag reports pending work; 1 is bit 0, since the base constructor was given no
      // local fields.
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
