/*
 * Holds the views of the test header, with language, navigation, pause and section-info icons, a
 * progress bar and the submit-section and timer texts, as public final fields set once by a
 * subclass through the protected constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TestHeaderBinding extends ViewDataBinding {

    // views
    public final ImageView languageIcon;


    public final ImageView navIcon;


    public final ImageView pauseIcon;


    /**
     * The only ProgressBar here; its range and progress are not set by this class.
     */
    public final ProgressBar progressBar;


    public final ImageView sectionInfoIcon;


    public final TextView submitSectionText;


    public final TextView timerText;

    /**
     * Stores the seven views in parameter order, and localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected TestHeaderBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView languageIcon
        , ImageView navIcon
        , ImageView pauseIcon
        , ProgressBar progressBar
        , ImageView sectionInfoIcon
        , TextView submitSectionText
        , TextView timerText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.languageIcon = languageIcon;
        this.navIcon = navIcon;
        this.pauseIcon = pauseIcon;
        this.progressBar = progressBar;
        this.sectionInfoIcon = sectionInfoIcon;
        this.submitSectionText = submitSectionText;
        this.timerText = timerText;
    }
}
