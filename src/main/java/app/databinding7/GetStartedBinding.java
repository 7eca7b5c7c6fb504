/*
 * Binds the get-started header layout, which declares no variables, to ImageTextBinding's typed
 * fields. The public constructor collects the ConstraintLayout root and three id-mapped views into
 * a four-slot array; the private constructor casts them and passes them on, with the root as
 * containerLayout. Afterwards a dirty-flag word is the only state, set by invalidateAll and
 * cleared by executeBindings.
 */
package app.databinding7;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_tb_super.R;

public class GetStartedBinding extends ImageTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.get_started_launcher, 1);
    sViewsWithIds.put(R.id.header_title_tv, 2);
    sViewsWithIds.put(R.id.up_down, 3);
  }

  public GetStartedBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private GetStartedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // imageView gets get_started_launcher (slot 1), titleTv gets header_title_tv (slot 2),
    // containerLayout gets the root (slot 0) and arrowImage gets up_down (slot 3); a view of
    // another type at one of these ids throws ClassCastException here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[3]
        );
    this.containerLayout.setTag(null);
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
