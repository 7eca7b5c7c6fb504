/*
 * Holds the six views of a result layout as public final fields: a LinearLayout container, an
 * ImageView and four TextViews. The constructor stores whatever a subclass passes, and
 * ViewDataBinding does the rest. ResultBindingImpl supplies these views from its mapped slots.
 */
package app.testseries.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ResultBinding extends ViewDataBinding {
    public final TextView resultCheck;

    public final LinearLayout resultContainer;

    public final TextView resultHeaderTv;

    public final ImageView resultImage;

    public final TextView resultShow;

    public final TextView resultSubheaderTv;

    /**
     * Parameters run in alphabetical field order, which differs from the slot order
     * ResultBindingImpl assigns.
     */
    protected ResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            TextView resultCheck, LinearLayout resultContainer,
                            TextView resultHeaderTv, ImageView resultImage, TextView resultShow,
                            TextView resultSubheaderTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultCheck = resultCheck;
        this.resultContainer = resultContainer;
        this.resultHeaderTv = resultHeaderTv;
        this.resultImage = resultImage;
        this.resultShow = resultShow;
        this.resultSubheaderTv = resultSubheaderTv;
    }
}
