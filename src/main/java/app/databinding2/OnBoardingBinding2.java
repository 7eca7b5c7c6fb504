/*
 * Binds a layout whose root MaterialCardView holds an image and two headings, passing those three
 * views to the TwoIconBinding parent and keeping the card here. No variables are declared, so
 * setVariable rejects every id and rebinding only flips a dirty flag. invalidateAll sets it to 1
 * and schedules a rebind, and executeBindings sets it back to 0 without updating views.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.select.R;

public class OnBoardingBinding2 extends TwoIconBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView rootCard;
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.on_boarding_image, 1);
        sViewsWithIds.put(R.id.on_boarding_heading, 2);
        sViewsWithIds.put(R.id.on_boarding_sub_heading, 3);
    }

    public OnBoardingBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes,
                sViewsWithIds));
    }

    private OnBoardingBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent takes slot 2 first, then slot 1, then slot 3, so the two image arguments come
        // in the opposite order to the id table. Swapping them would give each parent field the
        // other view.
        super(bindingComponent, view, 0, (ImageView) bindings[2],
                (ImageView) bindings[1], (TextView) bindings[3]);
        this.mDirtyFlags = -1;
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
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
