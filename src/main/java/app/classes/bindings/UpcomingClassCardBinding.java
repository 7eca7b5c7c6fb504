/*
 * Builds a ClassItemBindingBase from an inflated card layout whose root is a MaterialCardView. The
 * constructor maps the root and eighteen id-marked views into a nineteen-slot array, passes the
 * eighteen views to the base in its parameter order, and keeps the root only to clear its tag. The
 * binding declares no variables, so a rebind only clears the one-bit dirty flag that invalidateAll
 * sets and hasPendingBindings checks.
 */
package app.classes.bindings;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class UpcomingClassCardBinding extends ClassItemBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 18; slot 0 is the root card.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_select, 1);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_series_name, 2);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_select, 3);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear, 4);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_title, 5);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_name, 6);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_upcoming_tag, 7);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_date_month, 8);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_time, 9);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_live_tag, 10);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.lottie_live, 11);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_live, 12);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_reminder, 13);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_remind_icon, 14);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.tv_remind_txt, 15);
        // view2 fills slot 16, which the constructor passes last, as a plain View.
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.view2, 16);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.linear_all_class, 17);
        sViewsWithIds.put(com.dornerio.tbapp.masterclass.R.id.iv_teacher, 18);
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;

    public UpcomingClassCardBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count: the root plus eighteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private UpcomingClassCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in base order, not slot order: 14, 3, 18, 4, 17, 10, 13, 7, 11, 8, 12, 6, 15, 1,
        // 2, 9, 5, 16. Many neighbouring arguments share a type, so a wrong slot still compiles; a
        // wrong view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            );
        // The root card is held privately; the base receives only the eighteen inner views.
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        // Clears the lookup tag so the root's tag is free for callers.
        this.mboundView0.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables or observed fields, 0x1 is the only bit in use.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pass rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the scheduled pass clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions exist, so the pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are recognised, so the call returns false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }
}
