/*
 * Binds a toolbar layout with an included title layout and a section progress bar with text.
 * mapBindings fills seven slots: a Toolbar at 0, a LinearLayout at 1, the included layout's
 * binding at 2, and id-matched views at 3 to 6. The constructor registers that included binding as
 * contained. From then on, invalidation, pending checks and binding passes also reach it.
 */
package app.databinding3;

import app.layouts.ToolbarTitleBaseBinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class ToolbarSectionProgressBinding extends ToolbarActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    // view id -> index in the bindings array
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // the toolbar_mutiple_textviews layout is included at index 2 inside the view at index 1
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1
            , new String[] {"toolbar_mutiple_textviews"}
            , new int[] {2}
            , new int[] {R.layout.toolbar_mutiple_textviews});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.toolbar_navigation_iv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.section_progress_container, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.section_progress, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.section_progress_text, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    public ToolbarSectionProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolbarSectionProgressBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 asks ViewDataBinding for one local field slot, unlike the 0 in the other concrete
        // bindings, although onFieldChange below ignores every change.
        super(bindingComponent, root, 1
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (ToolbarTitleBaseBinding) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        // navModel is the superclass field that received slot 2. Making it a contained binding
        // routes its rebind requests through this binding.
        setContainedBinding(this.navModel);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Uses 0x2 where the other bindings use 0x1; only nonzero matters, since no bit is
                // tested individually.
                mDirtyFlags = 0x2L;
        }
        navModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in the included binding counts as pending here even when this binding's
        // own flags are zero.
        if (navModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pass after clearing this one's flags, so one pass here also
        // brings navModel up to date.
        executeBindingsOn(navModel);
    }
    // pending rebind flags; all bits set until the first binding pass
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
