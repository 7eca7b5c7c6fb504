/*
 * Concrete data binding for a drawer screen that includes two child layouts,
 * skill_dashboard_content and dashboard_drawer. mapBindings fills a five-slot array, and the
 * private constructor casts each slot to the type DrawerNavigationBinding expects. Both child
 * bindings are attached with setContainedBinding. invalidateAll, hasPendingBindings and
 * executeBindings each handle this binding's own dirty flag and then forward to both children.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

@SuppressWarnings("unchecked")
public class SkillDashboardBinding extends DrawerNavigationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each setIncludes call gives the parent slot, the included layout name, the slot its
        // binding fills and the layout resource. For example, the view in slot 1 includes
        // skill_dashboard_content, whose binding fills slot 3; slot 2 includes dashboard_drawer
        // into slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
                1,
                new String[] {"skill_dashboard_content"},
                new int[] {3},
                new int[] {R.layout.skill_dashboard_content});
        sIncludes.setIncludes(
                2,
                new String[] {"dashboard_drawer"},
                new int[] {4},
                new int[] {R.layout.dashboard_drawer});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public SkillDashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private SkillDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the observed-field count, one per included child binding. That is why
        // invalidateAll uses 0x4, the next bit above those two. Each cast must match the view or
        // binding actually found in that slot, or construction fails with a ClassCastException.
        super(bindingComponent, root, 2
                , (androidx.drawerlayout.widget.DrawerLayout) bindings[1]
                , (ListItemBinding) bindings[4]
                , (com.google.android.material.navigation.NavigationView) bindings[2]
                , (android.widget.RelativeLayout) bindings[0]
                , (ToolbarLayoutBinding) bindings[3]
                );
        // Clears the binding marker tags these views carried from the layout, now that mapBindings
        // has used them.
        this.drawerLayout.setTag(null);
        // Linking the child makes any rebind it requests go through this binding, so parent and
        // children refresh in one pass.
        setContainedBinding(this.appBar);
        this.navigationView.setTag(null);
        this.contentLayout.setTag(null);
        setContainedBinding(this.headerBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Children are marked dirty before requestRebind, so the single pass that follows sees
        // them as pending too.
        headerBinding.invalidateAll();
        appBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked only when this binding's own flag is clear, and the first
        // pending child returns true.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings right away, after this binding has cleared its own
        // flag, instead of leaving them for a later frame.
        executeBindingsOn(headerBinding);
        executeBindingsOn(appBar);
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
