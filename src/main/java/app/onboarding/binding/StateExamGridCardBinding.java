/*
 * Binds the state card layout: a root with four views given ids (icon, title, exam count, selected
 * mark), none driven by variables. The public constructor maps the inflated tree into a five-slot
 * array. The private one casts slot 0 to the ConstraintLayout root and slots 1 to 4 to the views,
 * in the order the static block assigns them. It then tags the root and marks the binding dirty.
 * Callers fill the views themselves through the public fields.
 */
package app.onboarding.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.onboarding.R;

/**
 * Binding of layout/state_exam_grid_card: a state card with icon, title, exam count and a selected mark; no variables.
 */
public class StateExamGridCardBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array; index 0 is the root.
  static {
    sViewsWithIds.put(R.id.icon_iv, 1);
    sViewsWithIds.put(R.id.title_tv, 2);
    sViewsWithIds.put(R.id.count_tv, 3);
    sViewsWithIds.put(R.id.selected_iv, 4);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final ImageView selectedIv;

  private long mDirtyFlags = -1L;

  public StateExamGridCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private StateExamGridCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    super(bindingComponent, root, 0);
    // The root slot is cast, so the layout's root must be a ConstraintLayout or construction
    // throws ClassCastException.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.iconIv = (android.widget.ImageView) bindings[1];
    this.titleTv = (android.widget.TextView) bindings[2];
    this.countTv = (android.widget.TextView) bindings[3];
    this.selectedIv = (android.widget.ImageView) bindings[4];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the dirty flag to 1 and asks for a rebind; with nothing bound, the later pass only
    // clears the flag, and hasPendingBindings reports false from then on.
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
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
