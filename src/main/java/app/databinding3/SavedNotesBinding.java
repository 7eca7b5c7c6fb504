/*
 * Binds a ConstraintLayout screen that includes a back-arrow toolbar layout and holds a
 * FrameLayout container found by id. mapBindings fills three slots, and the private constructor
 * gives the container and the toolbar binding to the base class, keeps the root and registers the
 * toolbar binding as its child. Binding passes, pending checks and invalidation all pass through
 * to that child, since nothing else is bound.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.layouts.ToolbarSearchBinding;

import com.dornerio.tbapp.ui.R;

public class SavedNotesBinding extends FrameBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // The toolbar layout is a direct child of the root (index 0) and its binding takes slot 1; the
    // id-mapped container takes slot 2.
    sIncludes.setIncludes(0, 
    new String[] {"toolbar_back_arrow_textview"},
    new int[] {1},
    new int[] {R.layout.toolbar_back_arrow_textview});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.saved_notes_fragment_container, 2);
  }
  // pending-change flags; all set until the first binding
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  // region private constructor
  private SavedNotesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    // The binding inflated from toolbar_back_arrow_textview is cast to ToolbarSearchBinding, so
    // the included layout must yield a binding of that type or construction throws
    // ClassCastException.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[2]
        , (ToolbarSearchBinding) bindings[1]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setContainedBinding(this.toolbarSearch);

    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region public constructor
  public SavedNotesBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  // endregion

  // region executeBindings
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.toolbarSearch);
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
    if (toolbarSearch.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  // endregion

  // region invalidateAll
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 2;
    }
    // Invalidating the child marks it dirty too, so hasPendingBindings stays true until
    // executeBindings has also run on it.
    toolbarSearch.invalidateAll();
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
