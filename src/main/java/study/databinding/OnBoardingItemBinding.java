/*
 * Gives an onboarding page layout typed fields for a heading, an image and a subheading. The
 * subclass supplies the resolved views once through the constructor, which stores them unchanged.
 */
package study.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class OnBoardingItemBinding extends ViewDataBinding {
    public final TextView onBoardingHeading;
    public final ImageView onBoardingImage;
    public final TextView onBoardingSubHeading;

    protected OnBoardingItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView onBoardingHeading, ImageView onBoardingImage
        , TextView onBoardingSubHeading) {
        // Only the local field count reaches the base class.
        super(_bindingComponent, _root, _localFieldCount);
        this.onBoardingHeading = onBoardingHeading;
        this.onBoardingImage = onBoardingImage;
        this.onBoardingSubHeading = onBoardingSubHeading;
    }

}
