/*
 * Binds a layout whose root is a material card holding a tick image, a frame with an icon image,
 * and title and subtitle text views. mapBindings fills a six-slot array. Slots 1 to 5 are cast and
 * passed to the superclass, and slot 0, the card, is kept here. Construction tags the root and
 * marks it dirty, and since no variables exist a rebind only resets the flag.
 */
package app.testseries.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.base_test_series_module.R;

public class TickCardBinding extends FrameBindingBase  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.tick_iv, 1);
        viewIdToIndex.put(R.id.iconFv, 2);
        viewIdToIndex.put(R.id.iconIv, 3);
        viewIdToIndex.put(R.id.titleTv, 4);
        // Five ids map to slots 1 to 5. With slot 0 for the card, the array size is 6.
        viewIdToIndex.put(R.id.SubtitleTv, 5);
    }
    // views
    private final MaterialCardView rootCard;

    public TickCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdToIndex));
    }
    private TickCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass constructor: subtitle (slot 5), frame (2), icon image (3),
        // tick image (1), title (4).
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            );
        // Slot 0 is cast to MaterialCardView, so the layout's root must be one, or construction
        // throws ClassCastException.
        this.rootCard = (MaterialCardView) bindings[0];
        this.rootCard.setTag(null);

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
            dirtyFlags = 0x0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
