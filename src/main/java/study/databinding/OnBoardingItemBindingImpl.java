/*
 * Maps an onboarding page into four slots: the root card at slot 0 and the image, heading and
 * subheading at slots 1 to 3 from the id table. The root card is kept privately and the other
 * three go to the parent. Because no variables or observed fields exist, setVariable rejects every
 * id and rebinding only resets a dirty word.
 */
package study.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class OnBoardingItemBindingImpl extends OnBoardingItemBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(com.dornerio.study_module.R.id.on_boarding_image, 1);
        viewIds.put(com.dornerio.study_module.R.id.on_boarding_heading, 2);
        viewIds.put(com.dornerio.study_module.R.id.on_boarding_sub_heading, 3);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView rootCard;

    /**
     * All bits stay set until the first executeBindings, which the constructor's invalidateAll
     * schedules.
     */
    private long dirtyFlags = -1L;

    public OnBoardingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four slots: three registered ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) 
                return true;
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

    private OnBoardingItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
        Object[] bindings) {
        // Argument order differs from slot order: the heading is slot 2, the image slot 1 and the
        // subheading slot 3.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.rootCard = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.rootCard.setTag(null);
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
