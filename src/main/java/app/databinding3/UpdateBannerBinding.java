/*
 * Binds a banner layout of two ImageViews, a MaterialCardView, three TextViews and an inner
 * ConstraintLayout to CardImageBinding, under a ConstraintLayout root held privately. The public
 * constructor maps eight slots from the view tree. The private one casts and passes them, clears
 * the root tag, attaches itself to the root and marks the binding dirty. No variable or observable
 * field exists, so a bind pass only zeroes the flag.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class UpdateBannerBinding extends CardImageBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.update_iv, 1);
        viewsWithIds.put(R.id.update_close_iv, 2);
        viewsWithIds.put(R.id.update_cv, 3);
        // Values run from 1 to 7 and must stay unique, since each is the array slot a view is
        // stored in.
        viewsWithIds.put(R.id.update_tv, 4);
        viewsWithIds.put(R.id.update_subtitle_tv, 5);
        viewsWithIds.put(R.id.update_now_cl, 6);
        viewsWithIds.put(R.id.update_now_tv, 7);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public UpdateBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 for the root plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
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
                // True right after construction, because the field starts at -1 and invalidateAll
                // then sets it to 1.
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
            // Requests a rebind after setting the flag, so executeBindings runs and clears it.
            this.dirtyFlags= 1;
        }
        this.requestRebind();
    }

    private UpdateBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order in the call follows CardImageBinding's constructor: 2, 3, 1, 6, 7, 5 and 4.
        super(bindingComponent, root, 0, ((ImageView)bindings[2]), ((MaterialCardView)bindings[3]), ((ImageView)bindings[1]), ((ConstraintLayout)bindings[6]), ((TextView)bindings[7]), ((TextView)bindings[5]), ((TextView)bindings[4]));
        this.rootLayout= ((ConstraintLayout)bindings[0]);
        this.rootLayout.setTag(null);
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
