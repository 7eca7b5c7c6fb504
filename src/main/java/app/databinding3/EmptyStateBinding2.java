/*
 * Binds an empty-state layout to ProfileItemBinding: an image, two TextViews and a LinearLayout
 * inside a ConstraintLayout root. Unlike most of its siblings, it keeps no root field of its own.
 * Slot 0 is passed to the parent as content, and that field's tag is cleared after the super call.
 * The binding accepts no variables and watches no fields, so rebinding only resets the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class EmptyStateBinding2 extends ProfileItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.noDataIv, 1);
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.navigationCTALl, 3);
        viewsWithIds.put(R.id.tv_subtitle, 4);
    }
    private long dirtyFlags = -1;

    public EmptyStateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: the root at 0 plus the four ids mapped above at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags= 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags= 1;
        }
        this.requestRebind();
    }

    private EmptyStateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is set by ProfileItemBinding's constructor: slot 3 first, then 1, 0, 4
        // and 2.
        super(bindingComponent, root, 0, ((LinearLayout)bindings[3]), ((ImageView)bindings[1]), ((ConstraintLayout)bindings[0]), ((TextView)bindings[4]), ((TextView)bindings[2]));
        // content is slot 0, assigned by the super call just above, so this line must come after
        // that call.
        this.content.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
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
