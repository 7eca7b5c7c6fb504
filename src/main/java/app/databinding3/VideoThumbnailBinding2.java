/*
 * Connects the eight id'd views of card_video_horizontal to DetailCardBinding. mapBindings fills a
 * nine-slot array from the id table, and the private constructor casts slots 1 to 8 to the base's
 * parameter types in order. The layout has no variables, so executeBindings only clears
 * mDirtyFlags, which invalidateAll sets and hasPendingBindings reads under the object's lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import com.dornerio.tbapp.R;

/**
 * Binding of layout card_video_horizontal: the views of DetailCardBinding in its order, no variables.
 */
public class VideoThumbnailBinding2 extends DetailCardBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.divider_view, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.thumbnail_image, 5);
        sViewsWithIds.put(R.id.badge_image, 6);
        sViewsWithIds.put(R.id.details_layout, 7);
        sViewsWithIds.put(R.id.footer_text, 8);
    }

    private long mDirtyFlags = -1L;

    public VideoThumbnailBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root in slot 0 and the eight id'd views in slots 1 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private VideoThumbnailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is passed as a plain View; slots 5 and 6 are both ImageViews, so their order must
        // match the base's parameters.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[3],
                (TextView) bindings[4],
                (ImageView) bindings[5],
                (ImageView) bindings[6],
                (RelativeLayout) bindings[7],
                (TextView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later; calling this from the constructor marks the new
        // binding dirty so the first pass runs.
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
