/*
 * Binds a selection card rooted at a ConstraintLayout with eleven id-tagged children, among them a
 * StudentsImgsCircleView, two leaf ImageViews and a download row. The root itself is passed to the
 * base class as its first argument, so no private root field exists. No variables are declared, so
 * the binding only tracks whether an initial rebind is pending.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.customviews.StudentsImgsCircleView;
import com.dornerio.tbapp.select.R;

public class SelectionCardBinding extends StudentsBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selection_title_tv, 1);
    sViewsWithIds.put(R.id.selection_subtitle_tv, 2);
    sViewsWithIds.put(R.id.selection_images_siv, 3);
    sViewsWithIds.put(R.id.selected_cl, 4);
    sViewsWithIds.put(R.id.leaf_left_iv, 5);
    sViewsWithIds.put(R.id.selected_count_tv, 6);
    sViewsWithIds.put(R.id.selected_tv, 7);
    sViewsWithIds.put(R.id.leaf_right_iv, 8);
    sViewsWithIds.put(R.id.linear1, 9);
    sViewsWithIds.put(R.id.download_tv, 10);
    sViewsWithIds.put(R.id.download_iv, 11);
  }

  private long mDirtyFlags = -1L;
  public SelectionCardBinding(DataBindingComponent component, View root) {
    // Twelve slots are needed: the root at 0 plus the ids mapped to 1 through 11.
    this(component, root, mapBindings(component, root, 12, sIncludes, sViewsWithIds));
  }
  private SelectionCardBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Arguments follow the base constructor's order rather than the id order: slot 0 first, then
    // 11, 10, 5, 8, 9, 4, 6, 7, and finally 3, 2, 1.
    super(component, root, 0
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[11]
        , (TextView) bindings[10]
        , (ImageView) bindings[5]
        , (ImageView) bindings[8]
        , (LinearLayout) bindings[9]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (StudentsImgsCircleView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // rootLayout is the inherited field that received slot 0, and its tag is cleared just as a
    // privately held root's would be.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // rebind after bindings provided to views with listeners
    this.invalidateAll();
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
  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
