/*
 * Creates the coupon row binding: mapBindings finds the root and four views by id and puts them in
 * a five-slot array, and the private constructor hands them to CouponBinding. No variables are
 * bound, so rebinding only resets a dirty flag.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class CouponItemBinding extends CouponBinding {
  private static final ViewDataBinding.IncludedLayouts includesInfo = null;

  /**
   * Slot numbers must stay below the 5 passed to mapBindings; for example a view with id tick_iv
   * lands in slot 1, which the constructor passes on as tickImage.
   */
  private static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    viewIdsMap.put(R.id.tick_iv, 1);
    viewIdsMap.put(R.id.coupon_code_tv, 2);
    viewIdsMap.put(R.id.coupon_code_remove_tv, 3);
    viewIdsMap.put(R.id.more_offer_tv, 4);
  }
  private long dirtyFlags = -1L;

  public CouponItemBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includesInfo, viewIdsMap));
  }
  private CouponItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed out of order (0, 3, 2, 4, 1) to match CouponBinding's parameter list, so
    // the remove text comes from slot 3 and the code text from slot 2.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1;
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
