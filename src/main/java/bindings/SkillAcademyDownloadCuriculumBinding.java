/*
 * Binds a layout of four views, among them an animation view, which are found by id and handed to
 * the base class. The constructor registers the root and marks the binding dirty. The three flag
 * methods share mDirtyFlags under the instance lock, and executeBindings clears the flag and sets
 * no view value.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.databinding2.LottieBaseBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.dornerio.tbapp.R;

/**
 * Binding of layout skill_academy_download_curiculum: the views of LottieBaseBinding in its order, no variables.
 */
public class SkillAcademyDownloadCuriculumBinding extends LottieBaseBinding {
    /**
     * Ids fill slots 1 to 4 in the order in which the base constructor takes its views; changing
     * an index here without changing the matching cast would pass the wrong view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.download_brochure_cl, 1);
        sViewsWithIds.put(R.id.download_brochure_tv, 2);
        sViewsWithIds.put(R.id.download_lottie_view, 3);
        sViewsWithIds.put(R.id.container_layout, 4);
    }

    private long mDirtyFlags = -1L;

    public SkillAcademyDownloadCuriculumBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root and the four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SkillAcademyDownloadCuriculumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (LottieAnimationView) bindings[3],
                (ConstraintLayout) bindings[4]);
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
                // True while the flag is non-zero, that is from construction until executeBindings
                // next runs.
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
