/*
 * Wires the photo, name and bio views of an educator card into public final fields declared here,
 * not in a base class. mapBindings fills four slots from the id table. The private constructor
 * then casts slots 1 to 3 into the fields, clears the root's tag, registers the binding on the
 * root and marks it dirty. With no variables, a rebind only clears that flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout tbselect_top_educators_item: the views with ids, no variables.
 */
public class TbselectTopEducatorsItemBinding extends ViewDataBinding {
    /**
     * Slot numbers here decide which bindings[] index each field is read from. For example,
     * educator_profile_photo_iv in slot 1 becomes educatorProfilePhotoIv.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.dornerio.tbapp.R.id.educator_profile_photo_iv, 1);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.name_tv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.R.id.bio_tv, 3);
    }

    /** The educator card's photo, name and bio (select/viewholder/TopEducatorViewHolder binds them). */
    public final ImageView educatorProfilePhotoIv;
    public final TextView nameTv;
    public final TextView bioTv;

    private long mDirtyFlags = -1L;

    public TbselectTopEducatorsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private TbselectTopEducatorsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts assume those ids sit on one ImageView and two TextViews in the layout. A
        // different widget type at any of those ids fails here with ClassCastException.
        this.educatorProfilePhotoIv = (ImageView) bindings[1];
        this.nameTv = (TextView) bindings[2];
        this.bioTv = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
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
            return mDirtyFlags != 0;
        }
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
