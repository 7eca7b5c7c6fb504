/*
 * Fills the video-class row binding from its layout. The static table gives ten view ids slots 1
 * to 10, mapBindings builds an 11-slot array with the root in slot 0, and the constructor hands
 * the views to the parent in its parameter order. The three setters only store their values;
 * executeBindings reads none of them and just clears the dirty flags.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

import app.course.listener.ModuleClickListener;

public class PurchasedVideoClassBindingImpl extends PurchasedVideoClassBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Each value is the view's slot in the bindings array. The root layout takes slot 0 and so is
    // absent here.
    sViewsWithIds.put(R.id.item_cl, 1);
    sViewsWithIds.put(R.id.imageView7, 2);
    sViewsWithIds.put(R.id.video_class_title_tv, 3);
    sViewsWithIds.put(R.id.module_tag, 4);
    sViewsWithIds.put(R.id.download_state_view, 5);
    sViewsWithIds.put(R.id.video_class_date_tv, 6);
    sViewsWithIds.put(R.id.type_text, 7);
    sViewsWithIds.put(R.id.reschedule_tv, 8);
    sViewsWithIds.put(R.id.seen_iv, 9);
    sViewsWithIds.put(R.id.bottom_divider, 10);
  }
  // views
  private final ConstraintLayout rootLayout;

  public PurchasedVideoClassBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private PurchasedVideoClassBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Order follows the parent constructor, not slot order: slot 10, the bottom divider, comes
    // first and slot 3, the title text, comes last.
    super(bindingComponent, root, 0
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is the only bit set here. Any non-zero value keeps hasPendingBindings true until
        // executeBindings zeroes it.
        mDirtyFlags = 0x10L;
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
  public void setCallbacks(ModuleClickListener Callbacks) {
    // Only stores the listener; no dirty bit or rebind follows, and setVariable does not route to
    // this setter.
    this.mCallbacks = Callbacks;
  }
  @Override
  public void setBundle(com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle Bundle) {
    this.mBundle = Bundle;
  }
  @Override
  public void setPresenter(java.lang.Object Presenter) {
    this.mPresenter = Presenter;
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
        // The bundle is the only variable accepted by id. Callback and presenter ids fall through
        // to false, so those values must be set through their own setters.
        if (BR.bundle == variableId) {
            setBundle((com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
