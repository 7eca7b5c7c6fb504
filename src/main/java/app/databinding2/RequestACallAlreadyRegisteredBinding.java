/*
 * Finds the icon, title and subtitle views of an inflated layout and passes them by position to
 * the base class. A dirty flag is the only state, because no variables are bound. mapBindings
 * fills a four-slot array using the id table. The private constructor casts slots 1 to 3, clears
 * the root's tag and stores the binding on the root. invalidateAll then marks the binding dirty
 * and requests a rebind, which only resets the flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of layout request_a_call_already_registered: the views of TitleSubtitleBaseBinding in its order, no variables.
 */
public class RequestACallAlreadyRegisteredBinding extends TitleSubtitleBaseBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.icon_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.subtitle_tv, 3);
    }

    private long mDirtyFlags = -1L;

    public RequestACallAlreadyRegisteredBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root at 0, then icon_iv, title_tv and subtitle_tv at 1, 2 and 3. The
        // null argument means the layout includes no other layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private RequestACallAlreadyRegisteredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[1],
                (android.widget.TextView) bindings[2],
                (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
