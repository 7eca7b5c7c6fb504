/*
 * Binds a layout of a LinearLayout root, a NestedScrollableHost, a FrameLayout, a TabLayout, a
 * ViewPager2 and a plain view, with no variables or observed fields. Construction maps the tree
 * and hands the views to the superclass. It then clears the tags on the two tagged views and
 * requests a rebind; executeBindings only resets the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dornerio.tbapp.R;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public class CoursesTabsBinding extends BaseCoursesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids start at slot 2 because slots 0 and 1 go to the root and the nested scroll host, which
     * mapBindings finds by tag rather than by id; that is why the count is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading_items, 2);
        sViewsWithIds.put(R.id.courses_tab_fl, 3);
        sViewsWithIds.put(R.id.courses_tl, 4);
        sViewsWithIds.put(R.id.courses_vp, 5);
    }

    private long dirtyFlags = -1L;

    public CoursesTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private CoursesTabsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (LinearLayout) objects[0], (NestedScrollableHost) objects[1], (FrameLayout) objects[3], (TabLayout) objects[4], (ViewPager2) objects[5], (View) objects[2]);
        // Both tag-found views are cleared so that the tags used for mapping are not left on them.
        this.coursesRoot.setTag(null);
        this.nestedScrollHost.setTag(null);
        setRootTag(view);
        invalidateAll();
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
