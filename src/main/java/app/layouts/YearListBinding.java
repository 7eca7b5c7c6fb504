/*
 * Binds a list section layout. mapBindings fills an eight-slot array, and the private constructor
 * passes every slot, the root included, to the base class. The ConstraintLayout root is kept in
 * the inherited rootLayout, whose tag is cleared before setRootTag links it to this binding. No
 * variables or observed fields exist, so rebinding only resets mDirtyFlags.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.ui.R;

public class YearListBinding extends YearListBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Seven ids fill slots 1 to 7; slot 0 is the root.
    sViewsWithIds.put(R.id.progress_bar, 1);
    sViewsWithIds.put(R.id.year_TV, 2);
    sViewsWithIds.put(R.id.pypCount, 3);
    sViewsWithIds.put(R.id.show_hide_icon, 4);
    sViewsWithIds.put(R.id.year_sublist_RV, 5);
    sViewsWithIds.put(R.id.loadMore_TV, 6);
    sViewsWithIds.put(R.id.view_more_group, 7);
  }

  private long mDirtyFlags = -1L;

  public YearListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private YearListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in parameter order: for example, bindings[3], pypCount, becomes statusText,
    // and bindings[6], loadMore_TV, becomes loadMoreText.
    super(bindingComponent, root, 0
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[0]
        , (ProgressBar) bindings[1]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (Group) bindings[7]
        , (RecyclerView) bindings[5]
        , (TextView) bindings[2]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only the flag is reset; no view property is touched.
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
