/*
 * Binds a CourseDetailPointerItem to a course pointer row: setPointerItem stores the item and
 * marks bit 0 dirty, and the next executeBindings copies the item's title into titleTv. The dirty
 * bits are the shared state; setters and invalidateAll set them under a lock, executeBindings
 * reads and clears them, and requestRebind schedules that pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.valtara.BR;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem;
import com.dornerio.tbapp.select.R;

public class CoursePointerBinding2 extends CoursePointerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.course_pointer_iv, 2);
    }

    /**
     * Starts with every bit set so the binding counts as pending until its first pass; the
     * constructor's invalidateAll then narrows it to 2.
     */
    private long dirtyFlags = -1L;

    public CoursePointerBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the same lock setPointerItem takes, so a bit set after
        // the reset survives for the next pass instead of being wiped.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String title = null;
        CourseDetailPointerItem pointerItem = this.mPointerItem;
        // bit 0: pointer item changed, bit 1: everything invalidated
        if ((dirtyFlags & 0b11L) != 0) {
            // A null item leaves title null, so setText clears titleTv rather than keeping the
            // previous item's text. Example: after construction the flags are 2, 2 & 0b11 is
            // nonzero, and titleTv gets the title or nothing.
            if (pointerItem != null) {
                title = pointerItem.getTitle();
            }
        }
        if ((dirtyFlags & 0b11L) != 0) {
            TextViewBindingAdapter.setText(this.titleTv, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void setPointerItem(CourseDetailPointerItem pointerItem) {
        this.mPointerItem = pointerItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.pointerItem);
        super.requestRebind();
    }

    /**
     * Index 0 is the root and 1 the title, both found through layout tags, so both tags are
     * cleared; index 2, the image, is found by id. invalidateAll runs last to force one full bind.
     */
    private CoursePointerBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        this.rootLayout.setTag(null);
        this.titleTv.setTag(null);
        setRootTag(root);
        invalidateAll();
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
