/*
 * Builds a LessonItemBinding for a card layout whose root is a MaterialCardView and whose twelve
 * id-mapped views fill slots 1 to 12 of a thirteen-slot array. The private constructor passes two
 * buttons, several text views, two guidelines and a container layout to the base constructor in
 * its parameter order. It then tags the root and queues the first rebind. Nothing is bound to
 * variables, so the rebind only clears the pending flag.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class MyClassesBindingImpl extends LessonItemBinding  {

    @androidx.annotation.Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @androidx.annotation.Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 11 and 12 hold guidelines, which position other views in a ConstraintLayout rather
        // than show content, yet they still need their own slots to reach the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.my_classes_cl, 1);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.courseTitleTv, 2);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.classStatusTv, 3);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.liveClassCountTv, 4);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.renleRelDescTv, 5);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.practiceModuleCountTv, 6);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.practiceModuleDescTv, 7);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.modulePendingCountTv, 8);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.modulePendingDescTv, 9);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.continue_btn, 10);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.guideline4, 11);
        sViewsWithIds.put(com.dornerio.tbapp.select.R.id.guideline7, 12);
    }
    // views
    @androidx.annotation.NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    private long dirtyFlags = -1L;

    public MyClassesBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Thirteen slots: the highest slot, 12, plus one for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyClassesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order follows the base parameters, not the map. Slot 3, the status view, comes
        // first and is cast to MaterialButton, and the continue button from slot 10 is second.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // This cast must match the layout's root type, which here is the card view at slot 0.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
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
