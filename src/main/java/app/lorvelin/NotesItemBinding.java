/*
 * Binds a notes item layout into NextActivityLorveLin: six id'd views land in slots 1 to 6, and
 * the ConstraintLayout root in slot 0 is kept here privately. The private constructor passes the
 * six slots in the superclass's parameter order, not slot order, so the two index lists must stay
 * aligned. With no layout variables, the dirty flag only records a pending rebind.
 */
package app.lorvelin;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.tb_super.R;

public class NotesItemBinding extends NextActivityLorveLin {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.teacher_iv, 1);
        viewsWithIds.put(R.id.live_now_tag, 2);
        viewsWithIds.put(R.id.cross_iv, 3);
        viewsWithIds.put(R.id.button_cl, 4);
        viewsWithIds.put(R.id.notes_name_tv, 5);
        viewsWithIds.put(R.id.notes_name_subtitle, 6);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * -1 marks the new binding as pending until executeBindings first clears it.
     */
    private long dirtyFlags = -1L;

    public NotesItemBinding(DataBindingComponent bindingComponent, View root) {
        this(
            bindingComponent, root,
            ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds)
        );
    }

    @Override
    protected void executeBindings() {
        synchronized(this) { dirtyFlags = 0L; }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L)
                return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private NotesItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass: slot 4 (button_cl) first, then 3, 2, 6, 5, and finally
        // slot 1 (teacher_iv). Changing the layout ids means updating both this list and
        // viewsWithIds.
        super(bindingComponent, root, 0, (ConstraintLayout)bindings[4], (ImageView)bindings[3], (TextView)bindings[2], (TextView)bindings[6], (TextView)bindings[5], (ImageView)bindings[1]);
        rootLayout = (ConstraintLayout)bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
