/*
 * Binds a header item's title and subtitle into two TextViews. The constructor collects the root
 * and both text views by their layout tags, passes the title view to TestPassHeaderBinding as
 * label, and keeps the root and subtitle view here. invalidateAll sets bit 0x2 and requests a
 * rebind. executeBindings then copies and clears the flags under the lock, reads the inherited
 * header, and writes its title and subtitle outside the lock.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TestPassHeaderBinding2 extends TestPassHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is looked up by ID; all three slots come from views tagged in the
     * layout.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView subtitleText;

    private long dirtyFlags = -1;

    public TestPassHeaderBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private TestPassHeaderBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText = (TextView) bindings[2];
        this.subtitleText.setTag(null);
        this.label.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing inside the lock means bits set by a later invalidateAll survive
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


        java.lang.String headerSubtitle = null;

        java.lang.String headerTitle = null;
        com.dornerio.tbapp.models.mockTest.TestPassHeaderItem header = this.header;

        // The mask covers both bits; after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2,
        // so the texts are rewritten.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null header both strings stay null, and both TextViews are given null
                // text.
                if (header != null) {
                    // read header.title
                    headerTitle = header.getTitle();
                    // read header.subtitle
                    headerSubtitle = header.getSubtitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, headerSubtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, headerTitle);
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
