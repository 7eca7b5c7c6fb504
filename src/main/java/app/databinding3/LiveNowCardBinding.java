/*
 * Binds a card layout whose ConstraintLayout root holds seven views: a MaterialCardView, two image
 * views, three text views and an inner ConstraintLayout. It declares no variables, so binding only
 * finds the views. mapBindings fills an eight-slot array from the id table, and the private
 * constructor casts each slot into the order CardTitleBaseBinding's constructor takes, then tags
 * the root and calls invalidateAll.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class LiveNowCardBinding extends CardTitleBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_cv, 1);
        sViewsWithIds.put(R.id.teacher_iv, 2);
        sViewsWithIds.put(R.id.live_now_tag, 3);
        sViewsWithIds.put(R.id.chapter_tag, 4);
        sViewsWithIds.put(R.id.cross_iv, 5);
        sViewsWithIds.put(R.id.button_cl, 6);
        sViewsWithIds.put(R.id.notes_name_tv, 7);
    }

    private final ConstraintLayout mRootLayout;
    private long mDirtyFlags;

    public LiveNowCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private LiveNowCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order: slot 6 (button_cl) comes first and
        // slot 1 (the card) fourth. Swapping two casts of the same type would bind the wrong view
        // without any error.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6],
                (TextView) bindings[4], (ImageView) bindings[5], (MaterialCardView) bindings[1],
                (TextView) bindings[3], (TextView) bindings[7], (ImageView) bindings[2]);
        // invalidateAll below replaces this with 0x1 before any binding runs.
        mDirtyFlags = -1L;
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
