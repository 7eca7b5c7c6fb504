/*
 * Binds a video thumbnail card with no data variables. mapBindings fills an eight-slot array, and
 * the constructor casts each slot and passes all of them, root included, to CardItemBinding2. It
 * then clears the tag on the inherited contentLayout. Setting the root tag and calling
 * invalidateAll finish construction and schedule a bind that only resets the dirty flags.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

public class VideoThumbnailBinding extends CardItemBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs take slots 1 to 7 and slot 0 is the root, so mapBindings is asked for 8.
     */
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.video_thumbnail_container, 1);
        sViewsWithIds.put(R.id.video_thumbnail_container2, 2);
        sViewsWithIds.put(R.id.video_thumbnail, 3);
        sViewsWithIds.put(R.id.video_duration, 4);
        sViewsWithIds.put(R.id.video_title, 5);
        sViewsWithIds.put(R.id.video_category, 6);
        sViewsWithIds.put(R.id.border, 7);
    }

    /**
     * -1 makes hasPendingBindings true from creation until executeBindings zeroes it.
     */
    private long dirtyFlags = -1;

    public VideoThumbnailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private VideoThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout from slot 0 is passed up as a view argument instead of being
        // stored in a field of this class.
        super(bindingComponent, root, 0
            , (View) bindings[7]
            , (TextView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[4]
            , (ImageView) bindings[3]
            , (FrameLayout) bindings[1]
            , (MaterialCardView) bindings[2]
            , (TextView) bindings[5]
            );
        this.contentLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock that invalidateAll and executeBindings use.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
