/*
 * Maps an inflated view tree into a five-slot array, hands the four id-mapped views to the base
 * class, then flags itself dirty so a rebind is scheduled. One dirty flag under the instance lock
 * is the only state, and with no variables or expressions, running the bindings just clears it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.LottieBannerBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.R;

/**
 * Binding of layout tbselect_download_curriculum_item_new: the views of LottieBannerBinding in its order, no variables.
 */
public class TbselectDownloadCurriculumItemNewBinding extends LottieBannerBinding {
    /**
     * Maps each view id to its array slot; slot 0 is kept for the root, so the mapped ids start at
     * 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.animation_view, 2);
        sViewsWithIds.put(R.id.message_tv, 3);
        sViewsWithIds.put(R.id.buttons_ll, 4);
    }

    private long mDirtyFlags = -1L;

    public TbselectDownloadCurriculumItemNewBinding(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers the root plus the four mapped ids, so every index cast below is in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private TbselectDownloadCurriculumItemNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (LottieAnimationView) bindings[2],
                (TextView) bindings[3],
                (LinearLayout) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it at once.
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
