/*
 * Binds a video card layout to VideoCardBaseBinding. The constructor maps eight slots: the root
 * ConstraintLayout plus the thumbnail containers, thumbnail, duration, title, category and border
 * views. It passes them to the base class in that class's parameter order. The layout has no
 * variables, so a dirty flag set by invalidateAll and cleared by executeBindings is the only
 * state.
 */
package app.search.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.search.R;

public class VideoCardBindingImpl extends VideoCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;
    // binding indices of the views that have ids
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.video_thumbnail_container, 1);
        viewIds.put(R.id.video_thumbnail_container2, 2);
        viewIds.put(R.id.video_thumbnail, 3);
        viewIds.put(R.id.video_duration, 4);
        viewIds.put(R.id.video_title, 5);
        viewIds.put(R.id.video_category, 6);
        viewIds.put(R.id.border, 7);
    }
    private long dirtyFlags = -1L;

    public VideoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 is the root and 1 to 7 are the views in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewIds));
    }
    private VideoCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not the slot numbers; for example, the
        // border from slot 7 comes first.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.videoLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are tracked, so nothing reaching here dirties the binding.
        return false;
    }
}
