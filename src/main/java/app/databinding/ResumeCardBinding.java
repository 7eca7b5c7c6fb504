/*
 * Binds a resume card layout with no data variables; it has a CardView root, title texts, a
 * divider, two icons and a linear layout. The public constructor maps nine slots, the root at 0
 * and the ids at 1 to 8. The private constructor casts them into the base class's public fields. A
 * rebind only clears a dirty flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_study_module.R;

public class ResumeCardBinding extends ResumeCardBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdIndex = new SparseIntArray();
    static {
        viewIdIndex.put(R.id.titleTv, 1);
        viewIdIndex.put(R.id.linearLayout2, 2);
        viewIdIndex.put(R.id.subTitleTv, 3);
        viewIdIndex.put(R.id.divider, 4);
        viewIdIndex.put(R.id.groupTitleTv, 5);
        viewIdIndex.put(R.id.viewIv, 6);
        viewIdIndex.put(R.id.viewIv1, 7);
        viewIdIndex.put(R.id.resume_tv, 8);
    }

    public ResumeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root plus the eight ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIdIndex));
    }
    private ResumeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach fields by parameter position, not by id name. groupTitleTv (5) becomes
        // titleText, resume_tv (8) becomes subTitle, subTitleTv (3) becomes groupTitle, titleTv
        // (1) becomes resumeText, and the root (0) becomes card.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            );
        // card is the root: its layout tag is cleared before setRootTag attaches this binding.
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long dirtyFlags = -1;

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
