/*
 * Binds a subtitle layout with a ConstraintLayout root and three views found by id, two TextViews
 * and an ImageView, which are handed to TitleIconBinding. mapBindings fills four slots, with the
 * root in slot 0. Nothing is data-bound, so invalidateAll sets the dirty flag and executeBindings
 * clears it with no view updates.
 */
package app.layouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.ui.R;

public class SubtitleBindingImpl extends TitleIconBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots here do not follow the superclass argument order below: subtitle_tv is slot 1 yet
        // is passed last.
        viewsWithIds.put(R.id.subtitle_tv, 1);
        viewsWithIds.put(R.id.add_more_tv, 2);
        viewsWithIds.put(R.id.imageView2, 3);
    }
    // views
    private final ConstraintLayout rootLayout;

    public SubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private SubtitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes slot 2 (add_more_tv), then slot 3 (imageView2), then slot 1 (subtitle_tv);
        // reordering these would hand each view to the wrong superclass parameter.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves 0x1 in the dirty flag and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
