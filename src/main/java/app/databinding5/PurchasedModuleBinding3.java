/*
 * Binds a purchased-module row whose click forwards the current module to a ModuleClickListener.
 * setModule and setListener store their values, set bits 0x1 and 0x2, and request a rebind, while
 * invalidateAll sets bit 0x4. executeBindings attaches the click callback to modelClickContainer
 * only when 0x4 is set. The callback is an IndexedClickListener that routes back to onItemClick
 * and reads mModule and mListener at click time, so later setter calls take effect without
 * reattaching it.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.listener.IndexedClickListener;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;
import app.course.listener.ModuleClickListener;

public class PurchasedModuleBinding3 extends AbstractPurchasedModuleBinding implements IndexedClickListener.ItemClickHandler {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageView7, 2);
    sViewsWithIds.put(R.id.test_title_tv, 3);
    sViewsWithIds.put(R.id.test_date_tv, 4);
    sViewsWithIds.put(R.id.type_text, 5);
    sViewsWithIds.put(R.id.bottom_divider, 6);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Created once in the constructor with source id 1; onItemClick does not look at the id.
   */
  @Nullable
  private final View.OnClickListener mCallback4;

  private long mDirtyFlags = -1L;

  public PurchasedModuleBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private PurchasedModuleBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.view.View) bindings[6]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
    );
    this.modelClickContainer.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    mCallback4 = new IndexedClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void setListener(@Nullable ModuleClickListener listener) {
    this.mListener = listener;
    synchronized(this) {
      // Bit 0x2 marks the listener as changed, but executeBindings tests only 0x4, so this flag
      // only makes hasPendingBindings true until the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.listener);
    super.requestRebind();
  }

  @Override
  public void setModule(@Nullable SelvoLiaModuleBundle module) {
    this.mModule = module;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.module);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
    // module, listener != null
    SelvoLiaModuleBundle module = this.mModule;
    ModuleClickListener listener = this.mListener;
    // The click is dropped when no listener is set; a null module is still passed through.
    final boolean moduleNotNull = listener != null;
    if (moduleNotNull) {
      listener.onModuleClicked(module);
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Example: the constructor leaves the flags at 0x4, and a setModule before the first pass
    // makes them 0x5. Since 0x5 & 0x4 is non-zero, the listener is attached. A later setListener
    // gives 0x2, which skips this branch.
    if ((dirtyFlags & 0x4L) != 0) {
      this.modelClickContainer.setOnClickListener(mCallback4);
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
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by BR id and casts the value, so an object of the wrong type throws
        // ClassCastException; unknown ids return false.
        if (BR.listener == variableId) {
            setListener((ModuleClickListener) variable);
            return true;
        }
        if (BR.module == variableId) {
            setModule((SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
