/*
 * Holds four views of the test series item layout plus two bound variables, a TestSeriesCallback
 * and a TestSeries. The variables live in protected fields that the subclass's abstract setters
 * assign and the public getters return.
 */
package app.databinding3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import com.dornerio.tbapp.models.testPassSeries.testPassSpecificSeries.TestSeries;
import testseries.TestSeriesCallback;

/**
 * Base class of TestSeriesItemBinding2: the views its layout holds, by id, and its variables.
 */
public abstract class TestSeriesItemBaseBinding extends ViewDataBinding {
    public final TextView examName;
    public final AppCompatImageView imageView13;
    public final ImageView imgTestIcon;
    public final TextView testCount;
    protected TestSeriesCallback mSeriesItem;
    /**
     * Returns null until setSeriesItem has stored a value, since the field has no initializer.
     */
    public TestSeriesCallback getSeriesItem() { return mSeriesItem; }
    protected TestSeries mTestSeries;
    public TestSeries getTestSeries() { return mTestSeries; }

    protected TestSeriesItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView examName
            , AppCompatImageView imageView13
            , ImageView imgTestIcon
            , TextView testCount) {
        super(bindingComponent, root, localFieldCount);
        this.examName = examName;
        this.imageView13 = imageView13;
        this.imgTestIcon = imgTestIcon;
        this.testCount = testCount;
    }

    /**
     * Each subclass decides how storing a new value leads to a rebind; the getters only reflect
     * what it writes to the protected fields.
     */
    public abstract void setSeriesItem(TestSeriesCallback seriesItem);

    public abstract void setTestSeries(TestSeries testSeries);
}
