/*
 * Concrete binding that resolves a ten-slot view array from the inflated layout, casts each slot
 * into the base class fields and ties the included divider binding to this one. executeBindings,
 * hasPendingBindings and invalidateAll each act on this binding's dirty flag and then forward to
 * the divider include, so a rebind or a pending check covers both. The layout has no variables or
 * observable fields, so binding work amounts to clearing the flag and running the include.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class DownloadWebViewDataBinding extends DownloadWebViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Declares that the view in slot 1 contains one include, divider_horizontal, whose binding
        // goes into slot 2; 10 matches the slot count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
            , new String[] {"divider_horizontal"}
            , new int[] {2}
            , new int[] {com.dornerio.tbapp.ui.R.layout.divider_horizontal});

        // Maps each view ID to its slot. Slots 0 to 2 are absent because mapBindings finds the
        // root, the content layout and the include without this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.goal_title_tv, 3);
        sViewsWithIds.put(R.id.cross_iv, 4);
        sViewsWithIds.put(R.id.webview, 5);
        sViewsWithIds.put(R.id.button_cl, 6);
        sViewsWithIds.put(R.id.download_button_cl, 7);
        sViewsWithIds.put(R.id.download_iv, 8);
        sViewsWithIds.put(R.id.download_tv, 9);
    }

    // views
    private final android.widget.LinearLayout rootLayout;

    private long dirtyFlags = -1;

    public DownloadWebViewDataBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, DownloadWebViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DownloadWebViewDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is the local field count handed to ViewDataBinding. Arguments follow the
        // base constructor's order; for example, button_cl was mapped to slot 6, so bindings[6]
        // becomes buttonLayout.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (app.layouts.SingleViewBinding) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.webkit.WebView) bindings[5]
            );
        this.contentLayout.setTag(null);
        // Makes the divider binding report to this one, so its rebind requests go through this
        // binding.
        setContainedBinding(this.dividerInclude);
        rootLayout = (android.widget.LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Must come after every field above is set, because invalidateAll dereferences
        // dividerInclude.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(dividerInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the include counts as pending here even when this binding's own flag
        // is zero.
        if (dividerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        dividerInclude.invalidateAll();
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
