/*
 * Binds a layout that includes a toolbar layout and holds a WebView, a loader container, a
 * progress bar and its text. Views and the included binding are mapped by slot, and webContent is
 * registered as a contained binding. Each bind pass, pending check and invalidation on this
 * binding also reaches webContent.
 */
package app.databinding3;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DiscussWebViewBinding extends WebViewBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in total; setIncludes records that the root (slot 0) includes toolbar_default,
        // whose binding goes in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_default"}
            , new int[] {1}
            , new int[] {com.dornerio.tbapp.R.layout.toolbar_default});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.discuss_container_webview, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.discuss_loader, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.progress_bar, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.progress_bar_text, 5);
    }
    private final RelativeLayout mboundView0;

    public DiscussWebViewBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root, the included toolbar binding, and four ids in slots 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DiscussWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1, where the layouts here without includes pass 0.
        super(bindingComponent, root, 1
            , (android.webkit.WebView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (ToolbarActivityBinding) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers webContent as a child of this binding before invalidateAll, which then
        // invalidates webContent too.
        setContainedBinding(webContent);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        // Runs pending bindings on webContent after this binding's own flag is cleared.
        ViewDataBinding.executeBindingsOn(webContent);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the local flag, so a clean parent still reports pending work held by its
        // child.
        if (webContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value is enough for hasPendingBindings; webContent is invalidated
            // separately on the next line.
            dirtyFlags = 0x2L;
        }
        webContent.invalidateAll();
        // Schedules one rebind pass that covers this binding and, through executeBindings,
        // webContent.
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
