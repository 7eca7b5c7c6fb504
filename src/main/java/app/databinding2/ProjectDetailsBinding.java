/*
 * Binds a project-details card whose root is a MaterialCardView. Four id-tagged children go to the
 * base class and the root is kept locally. With no variables, the binding lifecycle reduces to
 * setting and clearing a dirty flag. The public constructor builds the five-slot view array with
 * mapBindings, and the private constructor consumes it.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class ProjectDetailsBinding extends TwoLayoutBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.project_details_upper_cl, 1);
    sViewsWithIds.put(R.id.bottom_project_info_cl, 2);
    sViewsWithIds.put(R.id.tech_item_iv, 3);
    sViewsWithIds.put(R.id.tech_tv, 4);
  }
  // views
  private final MaterialCardView mboundView0;

  private long mDirtyFlags = -1L;
  public ProjectDetailsBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 5, sIncludes, sViewsWithIds));
  }
  private ProjectDetailsBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Slot 2 (bottom_project_info_cl) is passed before slot 1 (project_details_upper_cl),
    // following the base constructor's parameter order rather than the id order.
    super(component, root, 0
        , (ConstraintLayout) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        );
    this.mboundView0 = (MaterialCardView) bindings[0];
    this.mboundView0.setTag(null);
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
    // The check runs under the same lock that executeBindings and invalidateAll use when they
    // write the flag.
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
      // Setting the flag and then requesting a rebind schedules executeBindings, which clears the
      // flag again.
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
