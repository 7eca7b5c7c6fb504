/*
 * Binds a two-slot layout whose root is a material card and whose one mapped child is an image
 * view, which it hands to the ImageBaseBinding2 superclass. The public constructor maps the
 * inflated tree into an array, and the private one spreads that array over the fields, then marks
 * everything dirty. No variables are bound: setVariable rejects every id and executeBindings only
 * clears the dirty flags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public class BannerBinding2 extends ImageBaseBinding2 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = null;
        VIEW_IDS = new SparseIntArray();
        // The image view found by this id lands in slot 1 of the mapped array, and slot 0 is the
        // root card.
        VIEW_IDS.put(com.dornerio.tbapp.select.R.id.banner_iv, 1);
    }


    private final MaterialCardView bannerCard;


    public BannerBinding2(DataBindingComponent bindingComponent,
                          View view) {
        // A size of 2 covers the root plus the single id in VIEW_IDS.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES, VIEW_IDS));
    }

    private BannerBinding2(DataBindingComponent bindingComponent, View view,
                           Object[] bindings) {
        super(bindingComponent, view, 0
                , (android.widget.ImageView) bindings[1]
        );
        this.bannerCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the tag that mapping left on the root; setRootTag then attaches this binding to
        // the view.
        this.bannerCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones initial value with the single "everything" bit, so
            // hasPendingBindings reports true until executeBindings runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
