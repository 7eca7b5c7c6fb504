/*
 * Binds a section under a ConstraintLayout root that holds a title text, a NestedScrollableHost, a
 * RecyclerView, and a further text view and image view, all passed to NestedScrollBaseBinding. No
 * variables are declared and nothing is observed. After the constructor tags the root and calls
 * invalidateAll, each binding pass only clears the dirty flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;
import com.dornerio.tbapp.libs.utils.NestedScrollableHost;

public class TodayRenleRelBinding extends NestedScrollBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Five ids fill slots 1 to 5 and slot 0 is the root, giving the array size of six below.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.host_view, 2);
        sViewsWithIds.put(R.id.today_live_classes_rv, 3);
        sViewsWithIds.put(R.id.show_all_activities_tv, 4);
        sViewsWithIds.put(R.id.show_all_activities_iv, 5);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public TodayRenleRelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TodayRenleRelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The host view at slot 2 comes first in the base constructor's order, and the
        // RecyclerView at slot 3 comes last.
        super(bindingComponent, root, 0, (NestedScrollableHost) bindings[2],
                (ImageView) bindings[5], (TextView) bindings[4], (TextView) bindings[1],
                (RecyclerView) bindings[3]);
        // invalidateAll at the end replaces this with 0x1.
        mDirtyFlags = -1L;
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the next executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
