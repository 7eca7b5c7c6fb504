/*
 * Binds a web view layout with an included toolbar. mapBindings fills four slots and creates a
 * nested binding for the include at slot 1, which the constructor registers as a contained
 * binding. invalidateAll, hasPendingBindings and executeBindings each forward to that child, so
 * the toolbar is invalidated, checked and rebound together with this binding.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class WebViewBinding extends WebViewBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    // the toolbar layout is included at binding index 1 of the root view
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // setIncludes at 0 attaches the include to the root's slot, and its binding goes to slot 1;
    // webView and loaderImage take slots 2 and 3.
    sIncludes.setIncludes(0, new String[] {"toolbar_default_base"}, new int[] {1}, new int[] {R.layout.toolbar_default_base});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.webView, 2);
    sViewsWithIds.put(R.id.loaderImage, 3);
  }

  private long mDirtyFlags = -1L;

  private final ConstraintLayout rootLayout;

  public WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private WebViewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // loaderImage, at slot 3, is passed as the ProgressBar.
    super(bindingComponent, root, 1
        , (ProgressBar) bindings[3]
        , (ToolbarImageBinding) bindings[1]
        , (WebView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Makes the toolbar binding a child of this one.
    setContainedBinding(toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending toolbar rebind also counts as pending here.
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value is non-zero, so hasPendingBindings reports true.
        mDirtyFlags = 2;
    }
    toolbarBinding.invalidateAll();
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
