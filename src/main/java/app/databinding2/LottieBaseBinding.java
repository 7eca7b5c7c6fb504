/*
 * Holds the brochure download views of a card: its container, a label, a Lottie animation and an
 * outer container. A subclass sets each one once from its mapped views.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * Base class of DownloadBrochureBinding3: the views its layout holds, by id, and its variables.
 */
public abstract class LottieBaseBinding extends ViewDataBinding {
    public final ConstraintLayout downloadBrochureCl;
    public final TextView downloadBrochureTv;
    /**
     * A LottieAnimationView from the Lottie library, so callers drive the animation through it
     * directly.
     */
    public final LottieAnimationView downloadLottieView;
    public final ConstraintLayout containerLayout;

    /**
     * The two ConstraintLayout parameters share a type, so a subclass swapping them would compile
     * but would wire the wrong container.
     */
    protected LottieBaseBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout downloadBrochureCl
            , TextView downloadBrochureTv
            , LottieAnimationView downloadLottieView
            , ConstraintLayout containerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.downloadBrochureCl = downloadBrochureCl;
        this.downloadBrochureTv = downloadBrochureTv;
        this.downloadLottieView = downloadLottieView;
        this.containerLayout = containerLayout;
    }
}
