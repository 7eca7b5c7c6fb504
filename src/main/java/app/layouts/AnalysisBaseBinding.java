/*
 * Holds direct references to four views of an analysis layout so subclasses and callers can reach
 * them without looking them up. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding, then stores each view in a final field, so the set of
 * views is fixed once the binding is built.
 */
package app.layouts;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class AnalysisBaseBinding extends ViewDataBinding {

    public final TextView analysisMainHeading;
    public final TextView goToDoubtPageCta;
    public final LinearLayout goToDoubtPageLayout;
    public final ImageView starImage;

    protected AnalysisBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView analysisMainHeading, TextView goToDoubtPageCta, LinearLayout goToDoubtPageLayout, ImageView starImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisMainHeading = analysisMainHeading;
        this.goToDoubtPageCta = goToDoubtPageCta;
        this.goToDoubtPageLayout = goToDoubtPageLayout;
        this.starImage = starImage;
    }
}
