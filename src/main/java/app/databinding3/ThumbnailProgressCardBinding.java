/*
 * Connects the five id'd views of item_enrolled_courses_exam_screen to ThumbnailCardBinding.
 * mapBindings fills a six-slot array from the id table, and the private constructor casts slots 1
 * to 5 to the base's parameter types. With no variables, executeBindings only clears mDirtyFlags,
 * which invalidateAll and hasPendingBindings share with it under the object's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout item_enrolled_courses_exam_screen: the views of ThumbnailCardBinding in its order, no variables.
 */
public class ThumbnailProgressCardBinding extends ThumbnailCardBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.spinner, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.thumbnail, 4);
        sViewsWithIds.put(R.id.caption, 5);
    }

    private long mDirtyFlags = -1L;

    public ThumbnailProgressCardBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root in slot 0 and the label, spinner, card, thumbnail and caption in
        // slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ThumbnailProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (ProgressBar) bindings[2],
                (MaterialCardView) bindings[3],
                (ImageView) bindings[4],
                (TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the new binding dirty so the first scheduled rebind is not skipped by
        // hasPendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
