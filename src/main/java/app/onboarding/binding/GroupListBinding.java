/*
 * Gives typed access to the more-categories sheet by mapping five id-bearing views from the
 * inflated tree and passing them to the base class. Construction tags the root with this binding
 * and schedules one rebind; that rebind only clears the dirty flag, since no value is bound into
 * any view.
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
 * Binding of layout/more_categories_layout: the more-categories sheet: header, search and the groups list; no variables.
 */
public class GroupListBinding extends GroupListBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // Maps view ids to their index in the bindings array; index 0 is the root.
  static {
    // Indices 1 to 5 must line up with the casts in the private constructor; index 0 is left for
    // the root.
    sViewsWithIds.put(R.id.image_view3, 1);
    sViewsWithIds.put(R.id.category_name, 2);
    sViewsWithIds.put(R.id.exam_category_search_sv, 3);
    sViewsWithIds.put(R.id.nested_scroll_view, 4);
    sViewsWithIds.put(R.id.more_groups_list, 5);
  }

  /**
   * -1 sets every bit, so a binding counts as pending from the moment it exists until its first
   * rebind.
   */
  private long mDirtyFlags = -1L;

  public GroupListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 6 is the array length: five mapped ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  @SuppressWarnings("unchecked")
  private GroupListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
      @NonNull Object[] bindings) {
    // The root at bindings[0] is not passed on; only the five children fill base fields.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (com.dornerio.tbapp.onboarding.versionC.util.InterceptTouchSearchView) bindings[3]
        , (androidx.core.widget.NestedScrollView) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and requests the first rebind, so a view can be used before any rebind
    // has run.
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
    // Returns true whatever id is given, without storing the value.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
