/*
 * Abstract base for an item with a title, two images and a label, which the constructor stores in
 * public final fields. It also holds two variables, a TestSeriesCallback and a TestSeries,
 * readable through getters and set only through the abstract setters.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.TestSeries;

import testseries.TestSeriesCallback;

public abstract class TestSeriesItemBinding extends ViewDataBinding {

    /**
     * Starts null and the getter returns it unchanged, so callers must handle null until a value
     * is stored.
     */
    protected TestSeriesCallback mSeriesItem;
    public TestSeriesCallback getSeriesItem() { return mSeriesItem; }
    protected TestSeries mTestSeries;
    public TestSeries getTestSeries() { return mTestSeries; }
    public final TextView title;
    public final AppCompatImageView icon;
    public final ImageView image;
    public final TextView label;

    /**
     * Title and label are both TextViews, so swapping them in a subclass call compiles but puts
     * each view in the wrong field.
     */
    protected TestSeriesItemBinding(Object bindingComponent, View root, int localFieldCount
        , TextView title
        , AppCompatImageView icon
        , ImageView image
        , TextView label
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.image = image;
        this.label = label;
    }

    public abstract void setSeriesItem(TestSeriesCallback seriesItem);

    public abstract void setTestSeries(TestSeries testSeries);
}
