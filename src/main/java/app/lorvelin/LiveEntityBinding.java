/*
 * Maps a ConstraintLayout root in slot 0 and four views found by id in slots 1 to 4. It passes
 * them to EntityBindingBase in that class's argument order, not in slot order. There are no
 * variables, includes or observed fields, so a rebind only clears the dirty flag and the class
 * mainly supplies typed view references.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class LiveEntityBinding extends EntityBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViews;

  static {
    sIncludes = null;
    // Each id maps to its slot in the array that mapBindings fills. Views reached this way keep
    // their tags, while the root is found through its binding tag.
    sViews = new SparseIntArray();
    sViews.put(R.id.entity_iv, 1);
    sViews.put(R.id.bottom_section_ll, 2);
    sViews.put(R.id.live_dot_iv, 3);
    sViews.put(R.id.entity_tv, 4);
  }

  private long mDirtyFlags = -1L;

  private final androidx.constraintlayout.widget.ConstraintLayout root;

  public LiveEntityBinding(androidx.databinding.DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViews));
  }

  private LiveEntityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots run icon 1, section 2, animation 3, text 4, but the parent expects section, icon,
    // text, animation, so the indices here follow the parent's order.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (com.airbnb.lottie.LottieAnimationView) bindings[3]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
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

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
