/*
 * Binds a row layout of an image, a title and a right arrow to the ImageTitleArrowBindingBase
 * fields. Unlike most bindings here, the root ConstraintLayout is not kept in its own field; it is
 * passed to the base as container. The constructor maps the views once, stores this binding on the
 * root and schedules a first rebind, which only clears the dirty flag.
 */
package payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.payment.R;

public class ImageTitleArrowBinding extends ImageTitleArrowBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_img, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.iv_right_arrow, 3);
    }

    private long mDirtyFlags = -1L;

    public ImageTitleArrowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: the root at 0 and three ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }
    private ImageTitleArrowBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // container is the root layout from slot 0, and the arrow icon comes from slot 3,
        // R.id.iv_right_arrow.
        super(bindingComponent, view, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Clears the tag on container, which is the slot-0 root, then tags the root view with this
        // binding.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Nothing is bound, so running the bindings only resets the flag.
                mDirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
