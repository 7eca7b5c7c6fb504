/*
 * Binds the video screen's action bar (six row layouts plus five icons and five texts) to
 * LinearItemsBinding's fields, with no variables. mapBindings fills seventeen slots, with slot 0
 * being the root, and the constructor passes slots 1 to 16 up in slot order. invalidateAll then
 * sets the one dirty bit, which hasPendingBindings reports and executeBindings only clears.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.dornerio.tbapp.R;

/**
 * Binding of layout include_video_screen_action: on LinearItemsBinding, as course_video_fragment's
 * bindings take it (slot videoBinding); no variables.
 */
public class NoteActionsBindingImpl extends LinearItemsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots do not follow one pattern per row. From icon_three on, each row's layout comes
        // before its text, and layout_five comes before icon_five. The constructor's casts use the
        // same numbers, so a new id must be numbered and cast in step.
        sViewsWithIds.put(R.id.icon_one, 1);
        sViewsWithIds.put(R.id.text_one, 2);
        sViewsWithIds.put(R.id.layout_one, 3);
        sViewsWithIds.put(R.id.icon_two, 4);
        sViewsWithIds.put(R.id.text_two, 5);
        sViewsWithIds.put(R.id.layout_two, 6);
        sViewsWithIds.put(R.id.icon_three, 7);
        sViewsWithIds.put(R.id.layout_three, 8);
        sViewsWithIds.put(R.id.text_three, 9);
        sViewsWithIds.put(R.id.icon_four, 10);
        sViewsWithIds.put(R.id.layout_four, 11);
        sViewsWithIds.put(R.id.text_four, 12);
        sViewsWithIds.put(R.id.layout_five, 13);
        sViewsWithIds.put(R.id.icon_five, 14);
        sViewsWithIds.put(R.id.layout_six, 15);
        sViewsWithIds.put(R.id.text_five, 16);
    }

    private long mDirtyFlags = -1L;

    public NoteActionsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the root plus the 16 ids above; the array must reach slot 16 for the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private NoteActionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[11]
                , (TextView) bindings[12]
                , (LinearLayout) bindings[13]
                , (ImageView) bindings[14]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[16]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Starts with one pass pending.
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
        // With no variables, every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
