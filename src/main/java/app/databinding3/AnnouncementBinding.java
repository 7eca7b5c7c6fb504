/*
 * Binds an announcement layout: the root ConstraintLayout and three views found by id, two text
 * views and a divider, which are handed to the TitleSubtitleBinding base. The layout declares no
 * variables, so a rebind only clears the dirty flag. That flag is what hasPendingBindings reports
 * and what invalidateAll sets before it schedules a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class AnnouncementBinding extends TitleSubtitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1, so a
     * fresh binding reports pending bindings until its first rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns; slot 0 is the root,
        // which has no id entry.
        sViewsWithIds.put(R.id.announcement_tv, 1);
        sViewsWithIds.put(R.id.announcement_date_tv, 2);
        sViewsWithIds.put(R.id.divider, 3);
    }

    public AnnouncementBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @SuppressWarnings("unchecked")
    private AnnouncementBinding(@NonNull DataBindingComponent component, @NonNull View root, Object[] bindings) {
        // The base takes its arguments in its own order, not slot order: slot 2 comes first, then
        // slot 1, then the divider at slot 3. The first two are both TextView, so swapping them
        // compiles but binds the wrong text view.
        super(component, root, 0, (TextView) bindings[2], (TextView) bindings[1], (View) bindings[3]);

        mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's mapping tag before setRootTag attaches this binding to it.
        mboundView0.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every variable id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
