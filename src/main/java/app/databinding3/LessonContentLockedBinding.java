/*
 * Binds the locked-content panel. mapBindings finds eight ID'd views, which are cast in the order
 * NotesPanelBinding's constructor expects and passed up, while the root ConstraintLayout is kept
 * in a private field. It declares no data variables, so setVariable rejects every id,
 * onFieldChange ignores every change and executeBindings just clears the dirty flags. The
 * constructor ends with setRootTag and then invalidateAll, which marks the binding dirty and
 * requests the first rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dornerio.tbapp.R;

public class LessonContentLockedBinding extends NotesPanelBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These slot numbers are the indexes the constructor reads back; for example, the RecyclerView
     * with ID lesson_modules_rv lands in slot 3 and is passed as the fourth view argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.drawer_handle, 1);
        sViewsWithIds.put(R.id.modules_to_complete_tv, 2);
        sViewsWithIds.put(R.id.lesson_modules_rv, 3);
        sViewsWithIds.put(R.id.mc_lesson_content_locked_overlay_view, 4);
        sViewsWithIds.put(R.id.topper_complete_tv, 5);
        sViewsWithIds.put(R.id.masterclass_video_content_locked_rl, 6);
        sViewsWithIds.put(R.id.content_locked_image_view, 7);
        sViewsWithIds.put(R.id.content_locked_text_view, 8);
    }

    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets every bit, so a pending bind is reported until executeBindings sets the value to 0.
     */
    private long dirtyFlags = -1;

    public LessonContentLockedBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LessonContentLockedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TextView) bindings[8]
            , (View) bindings[1]
            , (RecyclerView) bindings[3]
            , (RelativeLayout) bindings[6]
            , (View) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used to find it; setRootTag below
        // then records this binding on the root.
        this.rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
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
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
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
