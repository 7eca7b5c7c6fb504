/*
 * Binds a title with a view-more image and has no variables. mapBindings fills three slots: the
 * ConstraintLayout root at 0, the title at 1 and the image at 2. Unlike the sibling bindings, the
 * root is passed to ImageTextBinding2 as a constructor argument instead of being kept in a private
 * field. The dirty flag only records a pending full rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class TitleViewMoreBinding extends ImageTextBinding2  {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewIdMap;

  private long dirtyFlags = -1L;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.title_tv, 1);
    viewIdMap.put(R.id.view_more_iv, 2);
  }

  public TitleViewMoreBinding(@NonNull DataBindingComponent _bindingComponent,
      @NonNull View root) {
    // 3 slots: the root plus the two mapped ids.
    this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, includes, viewIdMap));
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // There is nothing to bind, so the pass just clears the flag.
      this.dirtyFlags = 0;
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
        // A single full-invalidate bit; requestRebind schedules the pass.
        dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private TitleViewMoreBinding(DataBindingComponent _bindingComponent, View root,
      Object[] bindings) {
    super(_bindingComponent, root, 0
        , (ConstraintLayout) bindings[0]
        , (TextView) bindings[1]
        , (ImageView) bindings[2]
        );
    // Clears the tag on the superclass's container view before setRootTag ties the root to this
    // binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so each id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
