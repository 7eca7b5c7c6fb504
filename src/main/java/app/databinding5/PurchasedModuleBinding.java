/*
 * Binds the purchased-module row layout. The public constructor collects fourteen view slots with
 * ViewDataBinding.mapBindings, and the private constructor casts thirteen of them into the
 * superclass fields, keeping slot 0 as its own root layout. The setters only store their values,
 * setting no dirty bit and requesting no rebind, and executeBindings binds nothing. setVariable
 * routes the listener and bundle BR ids to their setters; data is set only through setData.
 */
package app.databinding5;

import app.valtara.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.course.listener.ModuleClickListener;
import com.dornerio.tbapp.base_course.R;
import com.dornerio.tbapp.models.bundles.SelvoLiaModuleBundle;

public class PurchasedModuleBinding extends PurchasedModuleBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable private static final SparseIntArray viewsWithIds = new SparseIntArray();
    @NonNull private final ConstraintLayout rootLayout;
    private long dirtyFlags;

    public PurchasedModuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Fourteen slots cover indices 0 to 13: slot 0 is the root and the rest come from
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }

    @Override
    public void setListener(@Nullable ModuleClickListener ModuleClickListener) {
        mListener = ModuleClickListener;
    }

    @Override
    public void setData(@Nullable Object Object) {
        mData = Object;
    }

    @Override
    public void setBundle(@Nullable SelvoLiaModuleBundle SelvoLiaModuleBundle) {
        mBundle = SelvoLiaModuleBundle;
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
            // Assigns 16 outright, so after the constructor's -1 only this one bit remains until
            // executeBindings clears it.
            dirtyFlags = 16L;
        }

        requestRebind();
    }

    private PurchasedModuleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter list, not slot order: bindings[9] (barrier1)
        // becomes barrier and bindings[3] (live_course_title_tv) becomes ixbeVexTitleTv.
        super(bindingComponent, root, 0, (Barrier)bindings[9], (View)bindings[13], (LinearLayout)bindings[6], (ImageView)bindings[2], (ConstraintLayout)bindings[1], (TextView)bindings[7], (TextView)bindings[3], (TextView)bindings[5], (TextView)bindings[12], (TextView)bindings[4], (TextView)bindings[8], (TextView)bindings[11], (ImageView)bindings[10]);
        dirtyFlags = -1L;
        rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    static {
        viewsWithIds.put(R.id.item_cl, 1);
        viewsWithIds.put(R.id.imageView7, 2);
        viewsWithIds.put(R.id.live_course_title_tv, 3);
        viewsWithIds.put(R.id.module_tag, 4);
        viewsWithIds.put(R.id.live_tag, 5);
        viewsWithIds.put(R.id.download_state_view, 6);
        viewsWithIds.put(R.id.live_course_date_tv, 7);
        viewsWithIds.put(R.id.reschedule_tv, 8);
        viewsWithIds.put(R.id.barrier1, 9);
        viewsWithIds.put(R.id.seen_iv, 10);
        viewsWithIds.put(R.id.resume_tv, 11);
        viewsWithIds.put(R.id.module_list_reschedule_tv, 12);
        viewsWithIds.put(R.id.bottom_divider, 13);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for the two ids it handles, so the caller can tell an unknown variable
        // from one that was set; a value of the wrong type fails the cast with ClassCastException.
        if (BR.listener == variableId) {
            setListener((ModuleClickListener) variable);
            return true;
        }
        if (BR.bundle == variableId) {
            setBundle((SelvoLiaModuleBundle) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
