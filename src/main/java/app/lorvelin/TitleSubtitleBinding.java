/*
 * Maps a ConstraintLayout root in slot 0 with a title in slot 1 and a subtitle in slot 2, both
 * found by id, and passes the two texts to TwoLineTextBinding. There are no variables or observed
 * fields, so each binding pass only resets the dirty flag that invalidateAll set.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class TitleSubtitleBinding extends TwoLineTextBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViews;

  static {
    sIncludes = null;
    sViews = new SparseIntArray();
    sViews.put(R.id.title_tv, 1);
    sViews.put(R.id.subtitle_tv, 2);
  }

  private long mDirtyFlags = -1L;

  private final androidx.constraintlayout.widget.ConstraintLayout root;

  public TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Three slots: the root plus the two ids. The root is filled from its binding tag, since
    // sViews has no entry for slot 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViews));
  }

  private TitleSubtitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The title sits at index 1 and the subtitle at index 2, matching the parent's argument order.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears that tag once the root is mapped. setRootTag then links the root to this binding so
    // the library can look the binding up from the view.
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
