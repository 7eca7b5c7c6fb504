/*
 * Binds activity_super_announcement. It finds the fragment container and the toolbar view by id
 * and passes them to FragmentContainerBindingBase in that order. Beyond that it only tags the root
 * and keeps a dirty flag. invalidateAll sets the flag and schedules a pass, executeBindings clears
 * it without writing to any view, and hasPendingBindings reports it.
 */
package lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;
import app.lorvelin.FragmentContainerBindingBase;
import com.dornerio.tbapp.R;

/**
 * Binding of layout activity_super_announcement: the views of FragmentContainerBindingBase in its order, no variables.
 */
public class ActivitySuperAnnouncementBinding extends FragmentContainerBindingBase {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 1 is the fragment container and slot 2 is the toolbar. The constructor casts them
        // to those types when it passes them to the base class.
        sViewsWithIds.put(R.id.fragment_container, 1);
        sViewsWithIds.put(R.id.toolbar_view, 2);
    }

    private long mDirtyFlags = -1L;

    public ActivitySuperAnnouncementBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivitySuperAnnouncementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FragmentContainerView) bindings[1],
                (View) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings stays true until the first pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
