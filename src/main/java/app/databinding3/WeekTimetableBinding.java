/*
 * Binds a ConstraintLayout timetable screen with a week view, a go-to-today button, two plain
 * views and one included go-to-class layout. The public constructor maps six slots, and the
 * private one passes five of them to the base class, keeps the root and registers the included
 * binding as a child. Binding passes, pending checks and invalidations reach that child, and no
 * variables are bound here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class WeekTimetableBinding extends WeekViewBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include is a direct child of the root (index 0) and fills slot 3, between the id-mapped
    // slots 1 and 2 and slots 4 and 5.
    sIncludes.setIncludes(0, 
    new String[] {"include_item_timetable_go_to_class"},
    new int[] {3},
    new int[] {R.layout.include_item_timetable_go_to_class});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.loading_items, 1);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.module_details_shadow, 2);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.week_view, 4);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.go_to_today_mb, 5);
  }
  // pending-change flags; all set until the first binding
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // region private constructor
  private WeekTimetableBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // Slot 3, the binding inflated from include_item_timetable_go_to_class, is cast to
    // LottieCardBinding3, so that layout must produce a binding of this type or construction
    // throws ClassCastException.
    super(bindingComponent, root, 1
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.view.View) bindings[1]
        , (LottieCardBinding3) bindings[3]
        , (android.view.View) bindings[2]
        , (com.alamkanak.weekview.WeekView) bindings[4]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.lottieCard);

    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region public constructor
  public WeekTimetableBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  // endregion

  // region executeBindings
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.lottieCard);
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
    // Reached only when this binding's own flags are zero; the included card then decides whether
    // work is still pending.
    if (lottieCard.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  // endregion

  // region invalidateAll
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 2 is bit 1, one place above the single local field passed to the base constructor; only
      // its difference from zero is tested.
      dirtyFlags = 2;
    }
    lottieCard.invalidateAll();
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
