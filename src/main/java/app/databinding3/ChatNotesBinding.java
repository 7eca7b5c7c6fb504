/*
 * Finds fourteen id'd views of a tabbed bottom-sheet layout, passes them to TabbedPagerBinding2
 * and keeps only a dirty flag, because the layout declares no variables and observes no fields.
 * After construction the flag is set and a rebind is requested. executeBindings later clears it
 * without touching any view.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.dornerio.tbapp.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout course_live_chat_notes_bottomsheet_dialog_fragment: on TabbedPagerBinding2, as
 * course_video_fragment's bindings take it (slot toolbarLayout); no variables.
 */
public class ChatNotesBinding extends TabbedPagerBinding2 {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Each id's value is its slot in the bindings array. Slot 0 is left for the root, so the
        // ids take slots 1 to 14.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.back_image, 3);
        sViewsWithIds.put(R.id.share_image, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.content_layout, 6);
        sViewsWithIds.put(R.id.bottom_layout, 7);
        sViewsWithIds.put(R.id.subtitle_text, 8);
        sViewsWithIds.put(R.id.card_view, 9);
        sViewsWithIds.put(R.id.primary_button, 10);
        sViewsWithIds.put(R.id.floating_button, 11);
        sViewsWithIds.put(R.id.footer_layout, 12);
        sViewsWithIds.put(R.id.secondary_button, 13);
        sViewsWithIds.put(R.id.divider_view, 14);
    }

    private long mDirtyFlags = -1L;

    public ChatNotesBinding(DataBindingComponent bindingComponent, View root) {
        // The count 15 is the root plus the fourteen id'd views. No includes are mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private ChatNotesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow slot order and must match the superclass parameter order. If a view's
        // type in the layout differs from its cast, a ClassCastException is thrown at
        // construction.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TabLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ViewPager2) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[8]
                , (MaterialCardView) bindings[9]
                , (MaterialButton) bindings[10]
                , (FloatingActionButton) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (MaterialButton) bindings[13]
                , (View) bindings[14]);
        ((View) bindings[0]).setTag(null);
        // After the root's layout tag is cleared, the root is tagged with this binding so it can
        // be found from the view.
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
            // This is true from construction until the first executeBindings, because the field
            // starts at -1 and invalidateAll sets it to 1.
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
        // No variables exist, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
