/*
 * Fills the dialog binding from an inflated view tree. A static table maps each of eight view ids
 * to a slot, and mapBindings collects the views into a nine-slot array with the root in slot 0.
 * The private constructor then hands each slot to the superclass by position. The layout has no
 * variables or observed fields, so a rebind only clears the dirty flag.
 */
package app.feedback.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.feedback.R;

public class CommonFeedbackDialogBindingImpl extends CommonFeedbackDialogBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must match the indices the constructor reads; rating_star_3, for example,
     * lands in slot 6 and becomes ratingStar3.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_heading, 1);
        sViewsWithIds.put(R.id.tv_sub_heading, 2);
        sViewsWithIds.put(R.id.star_layout, 3);
        sViewsWithIds.put(R.id.rating_star_1, 4);
        sViewsWithIds.put(R.id.rating_star_2, 5);
        sViewsWithIds.put(R.id.rating_star_3, 6);
        sViewsWithIds.put(R.id.rating_star_4, 7);
        sViewsWithIds.put(R.id.rating_star_5, 8);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public CommonFeedbackDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 9 is one root slot plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private CommonFeedbackDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super returns, so the dirty flag is all ones at this point.
        // invalidateAll sets it to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings resets it to 0.
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }


    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
