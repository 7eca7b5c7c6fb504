/*
 * Binds dialog_share_live_test to the sixteen view fields of CardDetailsBinding, in that base
 * constructor's parameter order. The static map gives each view id a slot from 1 to 16, and
 * mapBindings fills a 17-slot array with the root at slot 0. The private constructor then casts
 * each slot to the type the base expects. With no variables or observed fields, binding work is
 * limited to a dirty flag: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;
import com.dornerio.tbapp.R;

/**
 * Binding of layout dialog_share_live_test (ShareLiveTestDialogFragment reads it as
 * CardDetailsBinding): its views in the base constructor's order, no variables.
 */
public class InviteChallengeBinding extends CardDetailsBinding {
    /**
     * Built in the static block, so the table is complete before the first instance is created. It
     * is shared by all instances, and nothing shown writes to it after class initialization.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.card_view, 3);
        sViewsWithIds.put(R.id.container_layout, 4);
        sViewsWithIds.put(R.id.label_text, 5);
        sViewsWithIds.put(R.id.leading_icon, 6);
        sViewsWithIds.put(R.id.trailing_icon, 7);
        sViewsWithIds.put(R.id.badge_icon, 8);
        sViewsWithIds.put(R.id.value_text, 9);
        sViewsWithIds.put(R.id.arrow_icon, 10);
        sViewsWithIds.put(R.id.caption_text, 11);
        sViewsWithIds.put(R.id.hint_text, 12);
        sViewsWithIds.put(R.id.footer_layout, 13);
        sViewsWithIds.put(R.id.done_iv, 14);
        sViewsWithIds.put(R.id.count_text, 15);
        sViewsWithIds.put(R.id.action_icon, 16);
    }
    private long mDirtyFlags = -1L;

    public InviteChallengeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private InviteChallengeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument position and slot number line up here: the nth view parameter of
        // CardDetailsBinding takes bindings[n]. For example, the card view in slot 3 goes third,
        // as a MaterialCardView. A view whose type differs from its cast fails with
        // ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[2],
                (MaterialCardView) bindings[3], (ConstraintLayout) bindings[4], (TextView) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8],
                (TextView) bindings[9], (ImageView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[12], (ConstraintLayout) bindings[13], (ImageView) bindings[14],
                (TextView) bindings[15], (ImageView) bindings[16]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later DataBindingUtil.getBinding(root)
        // returns this instance instead of binding the view again.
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
            return mDirtyFlags != 0;
        }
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
