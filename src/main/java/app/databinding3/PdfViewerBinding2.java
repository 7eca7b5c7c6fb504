/*
 * Binds a PDF viewer screen and hands the views to the PdfViewerBinding parent: a coordinator
 * root, a content layout, two frame containers, a card, a vertical PDF pager, a start-test text
 * view and an included default toolbar. No variables are bound. The binding work is one dirty bit
 * for this class and passing invalidation, pending checks and execution on to the included toolbar
 * binding.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

import es.voghdev.pdfviewpager.library.VerticalPdfViewPager;

public class PdfViewerBinding2 extends PdfViewerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        // The toolbar_default layout sits under slot 1, the content ConstraintLayout, and fills
        // slot 2.
        sIncludes.setIncludes(1, new String[]{"toolbar_default"}, new int[]{2}, new int[]{R.layout.toolbar_default});

        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 7 are found by id: the container, the pager, the viewer frame, the card and
        // the start-test text.
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.rootViewer, 4);
        sViewsWithIds.put(R.id.newPdfViewerFL, 5);
        sViewsWithIds.put(R.id.pdf_cardview, 6);
        sViewsWithIds.put(R.id.bottom_sheet_start_test_cta2, 7);
    }

    /**
     * All bits are set until invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final CoordinatorLayout rootLayout;

    public PdfViewerBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes
                        , sViewsWithIds));
    }

    private PdfViewerBinding2(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The 1 is the number of tracked fields, the included toolbar; arguments follow the
        // parent's order, so slot 7 comes first.
        super(bindingComponent, root, 1
                , (TextView) bindings[7] /*Start Test Cta TV*/
                , (ConstraintLayout) bindings[1]
                , (FrameLayout) bindings[3]
                , (FrameLayout) bindings[5]
                , (CardView) bindings[6]
                , (VerticalPdfViewPager) bindings[4]
                , (ToolbarActivityBinding) bindings[2]
        );
        this.contentLayout.setTag(null);
        // rootLayout is slot 0, the coordinator at the top of the layout.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Links the toolbar binding to this one, so its rebind requests go through this parent.
        setContainedBinding(toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar binding counts as pending work here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 belongs to the toolbar field, so 0x2 is the full-rebind bit.
            this.mDirtyFlags = 0x2L;
        }
        // The toolbar is invalidated too, so a full rebind here also rebinds it.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // The flag is cleared first, then the toolbar's pending bindings run as part of this pass.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
