/*
 * Concrete binding for a layout with no variables: it maps nine views once, passes eight of them
 * to the DrawerLayoutBinding base and keeps the root ConstraintLayout itself. Its only state is
 * dirtyFlags, which the constructor's invalidateAll call sets so a first, empty binding pass is
 * scheduled.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dornerio.tbapp.R;

public class CytaNoDrawerBinding extends DrawerLayoutBinding {
    
    /**
     * Null, so no slot is filled with a nested binding; the two include ids below come back as
     * plain views.
     */
    private static final ViewDataBinding.IncludedLayouts includeLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    
    static {
        // Maps each view id to its slot in the array mapBindings returns; slots 0 and 1 are absent
        // from this table and are found through the views' binding tags instead.
        viewsWithIds.put(R.id.toolbar_actionbar, 2);
        viewsWithIds.put(R.id.calculator_include, 3);
        viewsWithIds.put(R.id.include19, 4);
        viewsWithIds.put(R.id.fragment_container_fl, 5);
        viewsWithIds.put(R.id.course_practice_drawer_fragment_fl, 6);
        viewsWithIds.put(R.id.pyp_info_tooltip_ll, 7);
        viewsWithIds.put(R.id.pyp_info_tooltip_tv, 8);
    }
    // views
    private final ConstraintLayout rootLayout;
    
    /**
     * Starts with all bits set, so hasPendingBindings reports true before the first pass.
     */
    private long dirtyFlags = -1;
    
    public CytaNoDrawerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includeLayouts, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        // The lock guards dirtyFlags because invalidation may come from another thread than the
        // one running executeBindings.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    /**
     * Slots are fixed by the table: 0 is the drawer, 1 the root, 2 to 8 the ids listed above; the
     * base constructor takes them in its own order, not slot order.
     */
    private CytaNoDrawerBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0
                , (View) objs[3]
                , (DrawerLayout) objs[0]
                , (FrameLayout) objs[6]
                , (FrameLayout) objs[5]
                , (View) objs[4]
                , (LinearLayout) objs[7]
                , (TextView) objs[8]
                , (View) objs[2]
        );
        this.drawerLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) objs[1];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind so executeBindings runs once.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
