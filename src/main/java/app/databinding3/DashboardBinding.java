/*
 * Binds a drawer screen whose root, drawer and navigation view are found by their binding tags,
 * and whose two child layouts are included bindings nested in this one. The constructor registers
 * both children with setContainedBinding, and every later call fans out to them. invalidateAll
 * dirties the children, hasPendingBindings asks them, and executeBindings runs their pending work
 * after clearing its own flag. The binding has no variables or observed fields of its own.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.dornerio.tbapp.R;

public class DashboardBinding extends NavigationDrawerBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are five slots: 0 to 2 hold the tagged views, and 3 and 4 hold the included
        // bindings.
        sIncludes = new IncludedLayouts(5);
        // The content layout is included inside the view at slot 1 and its binding goes to slot 3.
        // The drawer layout is included inside slot 2 and goes to slot 4.
        sIncludes.setIncludes(1
                , new String[]{"dashboard_content"}
                , new int[]{3}
                , new int[]{R.layout.dashboard_content}
        );
        sIncludes.setIncludes(2
                , new String[]{"dashboard_drawer"}
                , new int[]{4}
                , new int[]{R.layout.dashboard_drawer}
        );
        // With no ID map, mapBindings finds views only through their binding tags.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public DashboardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (AppBarBinding) bindings[3]
                , (DrawerLayout) bindings[1]
                , (ListItemBinding) bindings[4]
                , (NavigationView) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        // Makes this binding the container of the child, so the child's rebind requests are routed
        // through this one instead of scheduling their own frames.
        setContainedBinding(appBarLayout);
        this.drawerLayout.setTag(null);
        setContainedBinding(navigationContent);
        this.navigationView.setTag(null);
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        // The children are invalidated too, so a full refresh also redraws both included layouts.
        appBarLayout.invalidateAll();
        navigationContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in a child counts as pending here, even when this binding's own flag is
        // clear.
        if (appBarLayout.hasPendingBindings()) {
            return true;
        }
        if (navigationContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        // Runs each child's pending bindings in this same pass, appBarLayout first and then
        // navigationContent.
        executeBindingsOn(appBarLayout);
        executeBindingsOn(navigationContent);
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
