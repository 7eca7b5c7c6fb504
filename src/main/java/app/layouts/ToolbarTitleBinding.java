/*
 * Binds a toolbar layout: mapBindings fills three slots, the root Toolbar in slot 0, which is kept
 * privately, and the ids title_tv and imageView in slots 1 and 2, which go to the superclass
 * constructor. No variables are declared, so rebinding only resets a dirty flag.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class ToolbarTitleBinding extends IconTextBinding {
  private static final ViewDataBinding.IncludedLayouts includesInfo = null;

  private static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    viewIdsMap.put(R.id.title_tv, 1);
    viewIdsMap.put(R.id.imageView, 2);
  }
  // views
  private final Toolbar titleToolbar;
  private long dirtyFlags = -1L;

  public ToolbarTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includesInfo, viewIdsMap));
  }
  private ToolbarTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the image first, so slot 2 precedes slot 1 in the argument list.
    super(bindingComponent, root, 0
        , (ImageView) bindings[2]
        , (TextView) bindings[1]
        );
    // The root Toolbar has no superclass field, so it is kept here; its tag is cleared like that
    // of any other view the binding owns.
    this.titleToolbar = (Toolbar) bindings[0];
    this.titleToolbar.setTag(null);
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
