/*
 * Binds a RelativeLayout screen with a web view, loading views and a refresh container, plus one
 * included empty-state layout. The public constructor maps seven slots, and the private one passes
 * six of them to the base class in its parameter order, marks the empty-state binding as its child
 * and keeps the root. Binding passes, pending checks and invalidations cascade to that child only,
 * because no variables or observed fields are bound here.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.doubt.databinding.EmptyStateBaseBinding;

import com.dornerio.tbapp.doubt.R;

public class DiscussWebViewBinding2 extends WebViewBaseBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    // The include sits directly under the root (index 0) and its binding fills slot 1, so the
    // id-mapped views start at slot 2.
    sIncludes.setIncludes(0, 
    new String[] {"common_empty_state"},
    new int[] {1},
    new int[] {R.layout.common_empty_state});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.dornerio.tbapp.R.id.pull_to_refresh_container, 2);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.discuss_container_webview, 3);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.discuss_loader, 4);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.progress_bar, 5);
    sViewsWithIds.put(com.dornerio.tbapp.R.id.progress_bar_text, 6);
  }
  // pending-change flags; all set until the first binding
  private long dirtyFlags = -1L;
  // views
  @NonNull
  private final android.widget.RelativeLayout rootLayout;

  // region private constructor
  private DiscussWebViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root, @NonNull Object[] bindings) {
    super(bindingComponent, root, 1
        , (android.webkit.WebView) bindings[3]
        , (android.widget.LinearLayout) bindings[4]
        , (EmptyStateBaseBinding) bindings[1]
        , (android.widget.ProgressBar) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
        );
    // Makes this binding the container of the empty-state binding, so that the child's rebind
    // requests are routed through this one.
    setContainedBinding(this.emptyStateLayout);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);

    setRootTag(root);
    invalidateAll();
  }
  // endregion

  // region public constructor
  public DiscussWebViewBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Seven is the slot count: the root, the include and five id-mapped views. It matches the size
    // given to IncludedLayouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  // endregion

  // region executeBindings
  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
    androidx.databinding.ViewDataBinding.executeBindingsOn(this.emptyStateLayout);
  }
  // endregion

  // region hasPendingBindings
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (emptyStateLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }
  // endregion

  // region invalidateAll
  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Any nonzero value marks a pending pass; 2 is bit 1, one place above the one local field
      // passed to the base constructor.
      dirtyFlags = 2;
    }
    emptyStateLayout.invalidateAll();
    requestRebind();
  }
  // endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
