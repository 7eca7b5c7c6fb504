/*
 * Binds a theme picker layout: a ConstraintLayout root holding a TextView and two Buttons, with no
 * variables or observed fields. The public constructor maps the tree into four slots. The private
 * constructor passes the buttons and text view to the superclass and keeps the root.
 * executeBindings only clears the dirty flag that invalidateAll sets.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.R;

public class ThemeSwitchBinding extends BaseThemeBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.light_theme_btn, 2);
        sViewsWithIds.put(R.id.dark_theme_btn, 3);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public ThemeSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The count of 4 is slot 0 for the root plus the three ids: textView in slot 1,
        // light_theme_btn in slot 2 and dark_theme_btn in slot 3.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ThemeSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The order is dark button (slot 3), light button (slot 2), then text view (slot 1), as
        // the superclass parameters expect.
        super(bindingComponent, view, 0, (Button) objects[3], (Button) objects[2], (TextView) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
