/*
 * Shows the title of a course-detail pointer item in a text view. setItem, or setVariable with the
 * item id, stores the item, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit
 * 0x2. The next executeBindings takes and clears the flags under the lock. If either bit was set,
 * it reads the title from the stored item and writes it to the text view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.valtara.BR;
import com.dornerio.tbapp.models.velviRa.CourseDetailPointerItem;
import com.dornerio.tbapp.select.R;

public class CourseDetailPointerBinding extends PointerItemBinding  {

    private long mDirtyFlags = -1L;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image view gets an id entry, in slot 2; slot 0 is the root layout and slot 1
        // the title text passed to the parent.
        sViewsWithIds.put(R.id.course_pointer_iv, 2);
    }

    public CourseDetailPointerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CourseDetailPointerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[1]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public void setItem(CourseDetailPointerItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is OR-ed in, so a pending 0x2 from invalidateAll is kept rather than
            // overwritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected void executeBindings(){
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemTitle = null;
        // The item is read once into a local, so the null check and the getter call use the same
        // reference.
        CourseDetailPointerItem Item = mItem;

        // Mask 0x3 matches either bit. Example: right after construction the flags are 0x2 and no
        // item is set, so the title stays null and null is written to the text view. After setItem
        // with an item whose title is "Maths", the flags include 0x1 and "Maths" is written.
        if ((dirtyFlags & 0x3L) != 0) {



                if (Item != null) {
                    // read Item.title
                    itemTitle = Item.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, itemTitle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.item == variableId) {
            // A non-null value of another type throws ClassCastException here. A null value passes
            // the cast and gives a null title on the next pass.
            setItem((CourseDetailPointerItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
