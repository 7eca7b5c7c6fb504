/*
 * Stores the four views of a category tile as public final fields, each set once by the
 * constructor: its container, name text, info text and triangle image. CategoryTypeBindingImpl
 * locates them in the inflated layout and passes them in.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of test_series_target_type_category_view: one exam category tile: its name, test info line and selection triangle.
 */
public abstract class CategoryTypeBinding extends ViewDataBinding {
    public final ConstraintLayout categoryTypeCl;
    public final TextView categoryTypeNameTv;
    public final TextView testInfoTv;
    public final ImageView triangleIv;

    /**
     * Views are assigned by position. The two TextViews are adjacent, so swapping them compiles
     * but puts the name view in the info field.
     */
    protected CategoryTypeBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout categoryTypeCl, TextView categoryTypeNameTv, TextView testInfoTv, ImageView triangleIv) {
        super(bindingComponent, root, localFieldCount);
        this.categoryTypeCl = categoryTypeCl;
        this.categoryTypeNameTv = categoryTypeNameTv;
        this.testInfoTv = testInfoTv;
        this.triangleIv = triangleIv;
    }
}
