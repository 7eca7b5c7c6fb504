/*
 * Binds the offer card layout, which declares no variables, to OfferCardBinding's thirteen view
 * fields. mapBindings fills a fourteen-slot array with the ConstraintLayout root at slot 0 and
 * thirteen id-mapped views at slots 1 to 13. The private constructor casts each slot, passes the
 * views to the parent and keeps the root itself; afterwards the only state is a dirty flag set by
 * invalidateAll and cleared by executeBindings.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_tb_super.R;

public class OfferCardImplBinding extends OfferCardBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.grab_now_cl, 1);
    sViewsWithIds.put(R.id.offer_expire_tv, 2);
    sViewsWithIds.put(R.id.goals_bottom_sheet, 3);
    sViewsWithIds.put(R.id.composeViewdd, 4);
    sViewsWithIds.put(R.id.super_logo, 5);
    sViewsWithIds.put(R.id.name_tv, 6);
    sViewsWithIds.put(R.id.special_offer_tv, 7);
    sViewsWithIds.put(R.id.coupon_cl, 8);
    sViewsWithIds.put(R.id.bow_iv, 9);
    sViewsWithIds.put(R.id.flat_off, 10);
    sViewsWithIds.put(R.id.unlimited_access_tv, 11);
    sViewsWithIds.put(R.id.join_coaching_btn, 12);
    sViewsWithIds.put(R.id.pb, 13);
  }

  // views
  private final ConstraintLayout rootLayout;

  public OfferCardImplBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private OfferCardImplBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow OfferCardBinding's parameter order, so backImage gets bow_iv (slot 9),
    // composeView gets composeViewdd (slot 4), headerLayout gets coupon_cl (slot 8), titleTv gets
    // flat_off (slot 10), grabLayout gets goals_bottom_sheet (slot 3), couponLayout gets
    // grab_now_cl (slot 1), joinButton gets join_coaching_btn (slot 12), offerExpireTv gets
    // name_tv (slot 6), specialOfferTv gets offer_expire_tv (slot 2), progressBar gets pb (slot
    // 13), nameTv gets special_offer_tv (slot 7), superLogo gets super_logo (slot 5) and
    // unlimitedAccessTv gets unlimited_access_tv (slot 11).
    super(bindingComponent, root, 0
        , (ImageView) bindings[9]
        , (ComposeView) bindings[4]
        , (ConstraintLayout) bindings[8]
        , (TextView) bindings[10]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[1]
        , (Button) bindings[12]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (ProgressBar) bindings[13]
        , (TextView) bindings[7]
        , (ImageView) bindings[5]
        , (TextView) bindings[11]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag before setRootTag links this binding to the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
