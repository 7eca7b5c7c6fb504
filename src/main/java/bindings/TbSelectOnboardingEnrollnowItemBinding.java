/*
 * Collects four views from an inflated view tree, a MaterialButton, two TextViews and an
 * ImageView, and passes them to the BaseOnBoardingEnrollBinding constructor. The order of the
 * constructor arguments comes from the slot numbers in the id map, not from the layout's visual
 * order. After construction only a dirty flag is kept. It is set by invalidateAll and cleared by
 * executeBindings, which writes nothing to the views.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.databinding2.BaseOnBoardingEnrollBinding;
import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;

/**
 * Binding of layout tb_select_onboarding_enrollnow_item: the views of BaseOnBoardingEnrollBinding in its order, no variables.
 */
public class TbSelectOnboardingEnrollnowItemBinding extends BaseOnBoardingEnrollBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The slots run in this order: button 1, title_text 2, image_view 3, subtitle_text 4. The
        // constructor reads them back in the same order.
        sViewsWithIds.put(R.id.button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.image_view, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
    }

    private long mDirtyFlags = -1L;

    public TbSelectOnboardingEnrollnowItemBinding(DataBindingComponent bindingComponent, View root) {
        // A length of 5 is the root plus the four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TbSelectOnboardingEnrollnowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Swapping two slot numbers above without swapping these casts would put a view of the
        // wrong type into a cast.
        super(bindingComponent, root, 0,
                (MaterialButton) bindings[1],
                (TextView) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4]);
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
        // Returns false for any id, since this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
