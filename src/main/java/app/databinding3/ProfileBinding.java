/*
 * Maps thirteen ids of the inflated view tree into fixed slots, casts each slot to the view type
 * ListItemBinding expects, and keeps a single dirty flag. The public constructor runs mapBindings
 * and hands the array to the private one, which passes the views up, ties the root to this binding
 * and marks everything dirty. Binding itself does nothing but clear the flag, since setVariable
 * accepts no variable.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout dashboard_drawer: the ListItemBinding views, ids from the base's field names.
 */
public class ProfileBinding extends ListItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; the slot numbers are the
     * constructor's bindings indexes, so icon_image in slot 1 becomes the first view argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.R.id.icon_image, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.header_layout, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.recycler_view, 3);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.title_text, 4);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.container_layout, 5);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.subtitle_text, 6);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.arrow_image, 7);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.card_view, 8);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.price_text, 9);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.duration_text, 10);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.thumbnail_image, 11);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.status_text, 12);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.footer_text, 13);
    }

    /**
     * Non-zero means a rebind is pending; it starts as all ones and invalidateAll narrows it to
     * the single bit this binding uses.
     */
    private long mDirtyFlags = -1L;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: the root plus thirteen ids. An id absent from the inflated tree
        // leaves its slot null, and null is what the base receives.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        ((View) bindings[0]).setTag(null);
        // The root's plain tag is cleared first, then this call links the root view to this
        // binding so the binding can be looked up from the view.
        setRootTag(root);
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
