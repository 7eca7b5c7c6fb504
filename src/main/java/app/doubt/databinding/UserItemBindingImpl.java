/*
 * Resolves a user row from a four-slot array built by ViewDataBinding.mapBindings. The CardView
 * root in slot 0 is kept privately, and the container, image and name fill slots 1 to 3. With no
 * variables and no includes, binding reduces to setting and clearing one dirty flag.
 */
package app.doubt.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.doubt.R;

public class UserItemBindingImpl extends UserItemBinding {

  private static final IncludedLayouts includes = null;

  private static final SparseIntArray viewIds = new SparseIntArray();
  static {
    viewIds.put(R.id.user_item_container_cl, 1);
    viewIds.put(R.id.userimage_iv, 2);
    viewIds.put(R.id.username_tv, 3);
  }
  private final androidx.cardview.widget.CardView cardView;

  public UserItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
  }
  private UserItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: userimage_iv was mapped to slot 2, so bindings[2] is cast to ImageView and becomes
    // userImageIv.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.cardView = (androidx.cardview.widget.CardView) bindings[0];
    // The root's tag is cleared only after mapBindings has read the tree.
    this.cardView.setTag(null);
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Refuses any variable id with false, because the layout declares none.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
