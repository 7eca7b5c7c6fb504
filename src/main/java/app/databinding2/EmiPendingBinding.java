/*
 * Binds the EmiPending card layout, rooted at a LinearLayout. mapBindings collects ten id-tagged
 * views, including a plain View, into an eleven-slot array, and they are handed to the base class
 * in its parameter order. There are no variables, so setVariable and onFieldChange refuse
 * everything and executeBindings only resets the dirty flag that invalidateAll sets.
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

import com.dornerio.tbapp.select.R;

public class EmiPendingBinding extends CardLayoutBindingBase  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cross_iv, 1);
    sViewsWithIds.put(R.id.emi_pending_cl, 2);
    sViewsWithIds.put(R.id.line, 3);
    sViewsWithIds.put(R.id.wallet_iv, 4);
    sViewsWithIds.put(R.id.user_name_tv, 5);
    sViewsWithIds.put(R.id.desc_tv, 6);
    sViewsWithIds.put(R.id.pay_cl, 7);
    sViewsWithIds.put(R.id.pay_tv, 8);
    sViewsWithIds.put(R.id.details_cl, 9);
    sViewsWithIds.put(R.id.details_tv, 10);
  }
  // views
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;
  public EmiPendingBinding(DataBindingComponent component, View root) {
    this(component, root, mapBindings(component, root, 11, sIncludes, sViewsWithIds));
  }
  private EmiPendingBinding(DataBindingComponent component, View root, Object[] bindings) {
    // Array order differs from parameter order: slot 1 (cross_iv) comes first, then slot 6
    // (desc_tv), then slots 9 and 10, and so on. Any edit to sViewsWithIds therefore needs a
    // matching change here.
    super(component, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[6]
        , (ConstraintLayout) bindings[9]
        , (TextView) bindings[10]
        , (ConstraintLayout) bindings[2]
        , (View) bindings[3]
        , (ConstraintLayout) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        );
    // The LinearLayout root is kept in a private field because the base class receives only slots
    // 1 to 10.
    this.mboundView0 = (LinearLayout) bindings[0];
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
        // Returning false tells the caller that no variable id belongs to this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
