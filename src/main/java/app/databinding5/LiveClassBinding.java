/*
 * Binds the live-class row layout to LiveClassBaseBinding. The public constructor collects eight
 * view slots with ViewDataBinding.mapBindings, and the private constructor casts them in the order
 * the superclass expects. With no variables and no observed fields, the only state is the dirty
 * flag, which invalidateAll sets and executeBindings clears.
 */
package app.databinding5;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_course.R;

public class LiveClassBinding extends LiveClassBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private long dirtyFlags;

    public LiveClassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 8 is one more than the highest index in viewsWithIds, which is 7, because slot
        // 0 carries the root ConstraintLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 16 instead of OR-ing it, so any earlier value, including the -1 set in
            // the constructor, is replaced before the rebind is requested.
            dirtyFlags = 16L;
        }

        requestRebind();
    }

    private LiveClassBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not taken in field order: bindings[7] (bottom_divider) becomes divider and
        // bindings[1] (module_iv) becomes moduleIv, matching viewsWithIds below.
        super(bindingComponent, root, 0, (View)bindings[7], (TextView)bindings[4], (TextView)bindings[2], (androidx.constraintlayout.widget.ConstraintLayout)bindings[0], (ImageView)bindings[5], (ImageView)bindings[1], (ImageView)bindings[3], (TextView)bindings[6]);
        dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.module_iv, 1);
        viewsWithIds.put(R.id.class_title_tv, 2);
        viewsWithIds.put(R.id.next_cta_iv, 3);
        viewsWithIds.put(R.id.class_date_tv, 4);
        viewsWithIds.put(R.id.live_class_dot_iv, 5);
        viewsWithIds.put(R.id.type_text, 6);
        viewsWithIds.put(R.id.bottom_divider, 7);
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
