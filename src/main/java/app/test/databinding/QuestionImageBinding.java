/*
 * Holds one final reference to an image view, which a subclass finds in its inflated layout and
 * supplies through the protected constructor.
 */
package app.test.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class QuestionImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView questionImage;

    protected QuestionImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView questionImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.questionImage = questionImage;
    }
}
