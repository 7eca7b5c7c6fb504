/*
 * Holds typed references to a rating dialog's close and star images, two buttons and three texts,
 * so code can reach them directly instead of looking them up by id.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class RatingDialogBinding extends ViewDataBinding {

    public final ImageView closeImage;
    public final MaterialButton firstButton;
    public final TextView messageText;
    public final MaterialButton secondButton;
    public final ImageView starImage;
    public final TextView ratingText;
    public final TextView hintText;

    /**
     * The first three arguments go to ViewDataBinding unchanged; the seven references are stored
     * as passed, with no null checks and no listeners attached.
     */
    protected RatingDialogBinding(Object componentRoot, View componentView, int componentIndex, ImageView closeImage, MaterialButton firstButton, TextView messageText, MaterialButton secondButton, ImageView starImage, TextView ratingText, TextView hintText) {
        super(componentRoot, componentView, componentIndex);
        this.closeImage = closeImage;
        this.firstButton = firstButton;
        this.messageText = messageText;
        this.secondButton = secondButton;
        this.starImage = starImage;
        this.ratingText = ratingText;
        this.hintText = hintText;
    }
}
