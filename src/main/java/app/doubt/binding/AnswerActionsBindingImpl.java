/*
 * Binds the ten controls of an action row, found by id in an inflated tree, to the base's fields.
 * mapBindings fills an eleven-slot array using viewsWithIds, and the private constructor casts
 * each slot to the type the base expects. The dirty flag tracks whether executeBindings still has
 * to run. There are no variables or observed fields, so a rebind does nothing but clear the flag.
 */
package app.doubt.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout doubt_actions_include: the root in slot 0, then the views and included layouts in the order
 * of the base's fields; no variables.
 */
public class AnswerActionsBindingImpl extends AnswerActionsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts in the private constructor: slot 3 becomes
        // commentCount as a TextView, slot 4 becomes replyIcon as an ImageView, and so on through
        // slot 10.
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.answer_cl, 1);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.answer_comment_cl, 2);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.comment_count, 3);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.reply_icon, 4);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.reply_text, 5);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.report_view, 6);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.share_cl, 7);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.upvote_cl, 8);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.upvote_count, 9);
        viewsWithIds.put(com.dornerio.tbapp.base_doubt.R.id.upvote_icon, 10);
    }

    @NonNull
    private final View rootView;

    private long dirtyFlags = -1L;

    public AnswerActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root at 0 plus the ten ids above, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, includes, viewsWithIds));
    }

    private AnswerActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (View) bindings[1]
                , (View) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (View) bindings[6]
                , (View) bindings[7]
                , (View) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
        );
        this.rootView = (View) bindings[0];
        // Clears the tag mapBindings read on the root; setRootTag then stores this binding on root
        // so it can be looked up from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Asks the base to schedule executeBindings; until that runs, hasPendingBindings reports
        // true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
