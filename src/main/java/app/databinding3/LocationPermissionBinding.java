/*
 * Binds a layout with an image, two text views and two buttons, and no variables. The public
 * constructor maps the tree into a six-slot array. The private one casts slots 1 to 5 for the
 * superclass and keeps slot 0 as the root LinearLayout. A long of pending flags drives
 * invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

public class LocationPermissionBinding extends ActionButtonsBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 sets all 64 bits, so the binding reads as pending until executeBindings first runs.
     */
    private long mPendingFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView7, 1);
        sViewsWithIds.put(R.id.textView16, 2);
        sViewsWithIds.put(R.id.textView17, 3);
        sViewsWithIds.put(R.id.location_allow_btn, 4);
        sViewsWithIds.put(R.id.location_no_thanks_tv, 5);
    }

    private final LinearLayout rootLayout;

    public LocationPermissionBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, plus the five mapped ids at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private LocationPermissionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, not slot order. Slot 4 (location_allow_btn)
        // goes second, and slots 2 and 3 come last as TextViews.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the binding on the root view once the root's tag is cleared. invalidateAll
        // then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mPendingFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to evaluate, so a binding pass only marks the state clean.
            mPendingFlags = 0;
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
