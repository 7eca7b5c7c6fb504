/*
 * Fills the tag picker's eight section views from a nine-slot array built by
 * ViewDataBinding.mapBindings. The NestedScrollView root in slot 0 is kept privately. The layout
 * has no variables and no includes, so invalidateAll, hasPendingBindings and executeBindings only
 * set, test and clear a single dirty flag.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class TagFilterBindingImpl extends TagFilterBinding {

  private static final IncludedLayouts includes = null;

  /**
   * Slots come in pairs, heading then group: suggested at 1 and 2, other at 3 and 4, related at 5
   * and 6, and search at 7 and 8.
   */
  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.suggested_tag_heading_tv, 1);
    viewIds.put(R.id.suggested_tags_cg, 2);
    viewIds.put(R.id.other_tag_heading_tv, 3);
    viewIds.put(R.id.other_tag_cg, 4);
    viewIds.put(R.id.related_tag_heading_tv, 5);
    viewIds.put(R.id.related_tag_cg, 6);
    viewIds.put(R.id.search_tag_heading_tv, 7);
    viewIds.put(R.id.search_tag_cg, 8);
  }
  private final NestedScrollView rootScrollView;

  public TagFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
  }
  private TagFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: suggested_tags_cg was mapped to slot 2, so bindings[2] is cast to ChipGroup and
    // becomes the last argument, suggestedTagCg.
    super(bindingComponent, root, 0
        , (com.google.android.material.chip.ChipGroup) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (com.google.android.material.chip.ChipGroup) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (com.google.android.material.chip.ChipGroup) bindings[8]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        , (com.google.android.material.chip.ChipGroup) bindings[2]
        );
    // The root has no superclass field, so this class keeps it.
    this.rootScrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.rootScrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Sets the flag to 0x1 and schedules a rebind; hasPendingBindings then reports true until
   * executeBindings clears the flag.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
