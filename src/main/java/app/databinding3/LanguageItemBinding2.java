/*
 * Binds a language item card with a divider, a tick image and an info text, none of them driven by
 * variables. The constructor maps four slots and passes all of them, including the root
 * ConstraintLayout, to ConstraintCardBinding2. A single dirty flag under the instance lock records
 * pending rebinds, and executeBindings just clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

public class LanguageItemBinding2 extends ConstraintCardBinding2 {

    private long mDirtyFlags;

    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.divider, 1);
        viewsWithIds.put(R.id.tick_iv, 2);
        viewsWithIds.put(R.id.lang_info, 3);
    }

    public LanguageItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are four slots: the root at 0 and the three mapped ids at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private LanguageItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The text in slot 3 is passed before the image in slot 2 to match the parent's parameter
        // order.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (View) bindings[1], (TextView) bindings[3], (ImageView) bindings[2]);
        this.mDirtyFlags = -1L;
        // cardLayout is the parent field set from bindings[0] by the super call just before.
        this.cardLayout.setTag(null);
        setRootTag(root);
        // Leaves the flag at 1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings has run once.
        invalidateAll();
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
            if (this.mDirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever marks this binding dirty.
        return false;
    }
}
