/*
 * Builds a TestQuestionBinding from an inflated question screen. mapBindings fills an
 * eighteen-slot array from the view ids, and the private constructor casts every slot, including
 * the root in slot 0, into the base constructor. With no variables, the only state is a dirty flag
 * set by invalidateAll and cleared by executeBindings.
 */
package app.test.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.base_question.ObservableWebView;
import com.dornerio.tbapp.test.R;

public class TestQuestionBindingImpl extends TestQuestionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 to 17 in layout order, while the base takes them in a different order;
     * for example imageView4 in slot 14 becomes extraIcon, the fifth argument.
     */
    private static final SparseIntArray sViewIds;

    static {
        sViewIds = new SparseIntArray();
        sViewIds.put(R.id.test_top_toolbar_ll, 1);
        sViewIds.put(R.id.question_number_tv, 2);
        sViewIds.put(R.id.vertical_divider, 3);
        sViewIds.put(R.id.clock_iv, 4);
        sViewIds.put(R.id.clock_tv, 5);
        sViewIds.put(R.id.positive_marking_tv, 6);
        sViewIds.put(R.id.negative_marking_tv, 7);
        sViewIds.put(R.id.report_iv, 8);
        sViewIds.put(R.id.bookmark_iv, 9);
        sViewIds.put(R.id.marked_for_review_iv, 10);
        sViewIds.put(R.id.options_questions_webview, 11);
        sViewIds.put(R.id.webView_container, 12);
        sViewIds.put(R.id.options_webview, 13);
        sViewIds.put(R.id.imageView4, 14);
        sViewIds.put(R.id.scroll_to_bottom, 15);
        sViewIds.put(R.id.jump_to_text, 16);
        sViewIds.put(R.id.jump_to_image, 17);
    }

    // dirty flag
    private long mDirtyFlags = -1;

    public TestQuestionBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 covers the root in slot 0 plus jump_to_image, the highest slot at 17.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewIds));
    }
    private TestQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Several slots share a type, such as ImageView in slots 9, 4, 14, 17, 10 and 8, so a
        // swapped index compiles but binds the wrong view; a type mismatch can throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[14]
            , (ImageView) bindings[17]
            , (TextView) bindings[16]
            , (ImageView) bindings[10]
            , (TextView) bindings[7]
            , (ObservableWebView) bindings[11]
            , (ObservableWebView) bindings[13]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (ImageView) bindings[8]
            , (ConstraintLayout) bindings[15]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            , (ScrollView) bindings[12]
            );
        // The root is reachable through the base's rootLayout field only after super returns; its
        // tag is cleared once mapping has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound, so running the bindings only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single pending bit before the rebind is scheduled.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so no field change is observed.
        return false;
    }
}
