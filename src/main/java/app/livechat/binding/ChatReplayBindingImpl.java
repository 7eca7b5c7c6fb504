/*
 * Builds the replay screen binding: mapBindings walks the inflated root and returns a nine-slot
 * array, with the root at 0 and the views listed in sViewsWithIds at their slot numbers. The
 * private constructor casts these in ChatReplayBinding's order. The layout has no variables, so
 * the binding's work is only the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package app.livechat.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.dornerio.tbapp.R;
import com.github.mmin18.widget.RealtimeBlurView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

/**
 * Binding of layout replay_chat_fragment: the views of ChatReplayBinding in its order, no variables.
 */
public class ChatReplayBindingImpl extends ChatReplayBinding {
    /**
     * Keys are view ids and values are slots; each slot must match the index cast for that view
     * below, e.g. blur_view at 8 is cast to RealtimeBlurView.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_layout, 1);
        sViewsWithIds.put(R.id.chat_messages, 2);
        sViewsWithIds.put(R.id.scroll_down_fab, 3);
        sViewsWithIds.put(R.id.empty_state_layout, 4);
        sViewsWithIds.put(R.id.not_replay_layout, 5);
        sViewsWithIds.put(R.id.replay_text, 6);
        sViewsWithIds.put(R.id.blur_layout, 7);
        sViewsWithIds.put(R.id.blur_view, 8);
    }

    private long mDirtyFlags = -1L;

    public ChatReplayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 9 counts the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ChatReplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (RecyclerView) bindings[2],
                (ExtendedFloatingActionButton) bindings[3],
                (LinearLayout) bindings[4],
                (LinearLayout) bindings[5],
                (TextView) bindings[6],
                (FrameLayout) bindings[7],
                (RealtimeBlurView) bindings[8]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a later frame runs executeBindings
        // once.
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
            // True only between invalidateAll and the next executeBindings.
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
        // No variable exists, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
