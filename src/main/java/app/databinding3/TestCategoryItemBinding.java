/*
 * Binds the thumbnail and name views of a category item and carries one variable, a
 * TestCategoryData, whose setter a subclass provides.
 */
package app.databinding3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryData;

public abstract class TestCategoryItemBinding extends ViewDataBinding {
    /**
     * Has no initializer, so it is null until set; getCategory returns it as stored.
     */
    protected com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryData mCategory;
    public com.dornerio.tbapp.models.testSeries.cylaTix.TestCategoryData getCategory() { return mCategory; }
    public final AppCompatImageView thumbnail;
    public final TextView name;

    /**
     * thumbnail comes before name; their types differ, so a swapped call fails to compile.
     */
    protected TestCategoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView thumbnail
        , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.name = name;
    }

    public abstract void setCategory(TestCategoryData category);
}
