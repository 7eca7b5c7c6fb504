/*
 * Maps a download brochure layout holding a LottieAnimationView onto its base class fields and
 * binds no data. Construction resolves four views, clears containerLayout's binding tag, and
 * invalidateAll leaves a pending flag of 1 that the first executeBindings resets to 0.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.select.R;

public class DownloadBrochureBinding3 extends LottieBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // The inner layout, the animation view and the label are found by id at indices 1 to 3;
        // index 0 is the tagged root.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.download_brochure_cl, 1);
        viewIds.put(R.id.download_lottieView, 2);
        viewIds.put(R.id.download_brochure_tv, 3);
    }

    private long dirtyFlags = -1;

    public DownloadBrochureBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    private DownloadBrochureBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the views in a different order from their indices, 1, 3, 2 and then 0, so
        // each cast must match the base parameter type at that position.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[1]
                , (TextView) bindings[3]
                , (LottieAnimationView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.containerLayout.setTag(null);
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
