/*
 * Binds a resume card with a ConstraintLayout root holding an inner layout, a logo, three texts
 * and a call-to-action button, and no included layouts. The public constructor maps seven slots,
 * and the private one passes slots 1 to 6 to the base class in that class's parameter order and
 * keeps slot 0 as the root. No variables or observed fields are bound, so binding passes only
 * clear dirtyFlags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ResumeCardBinding extends ButtonCardBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.resume_layout, 1);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.entity_logo, 2);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.module_name_tv, 3);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.section_name, 4);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.module_details, 5);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.resume_cta, 6);
  }
  // pending-change flags; all set until the first binding
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // region private constructor
  private ResumeCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Parameter order is not slot order: the first argument is the logo in slot 2, and the button
    // in slot 6 comes fourth.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root was reached through its binding tag while mapping, so the tag is cleared here and
    // replaced by setRootTag below.
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region public constructor
  public ResumeCardBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven slots hold slot 0 for the root plus the six ids registered in sViewsWithIds, each id
    // mapped to a fixed slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
