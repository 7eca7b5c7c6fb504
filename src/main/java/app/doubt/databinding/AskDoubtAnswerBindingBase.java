/*
 * Holds references to the views of the ask-a-doubt layout, plus loadingIndicator, which is the
 * binding of an included layout rather than a view. All of them are final and set once by the
 * subclass constructor.
 */
package app.doubt.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.layouts.SingleViewBinding;

/**
 * Base class of AskDoubtBinding: the views its layout holds, by id, and its variables.
 */
public abstract class AskDoubtAnswerBindingBase extends ViewDataBinding {
    public final RecyclerView answerRV;
    public final ConstraintLayout containerLayout;
    public final TextView askADoubtHeaderTv;
    public final ImageView attachFileIv;
    public final TextView attachImageTv;
    public final ImageView cameraIv;
    public final ImageView closeIv;
    public final SingleViewBinding loadingIndicator;
    public final View dividerTop;
    public final Button postTv;

    /**
     * Parameters are assigned in the order given, and several share a type (three ImageViews, two
     * TextViews). A subclass that passes them out of order still compiles but wires the wrong view
     * to a field.
     */
    protected AskDoubtAnswerBindingBase(Object bindingComponent, View root, int localFieldCount
            , RecyclerView answerRV
            , ConstraintLayout containerLayout
            , TextView askADoubtHeaderTv
            , ImageView attachFileIv
            , TextView attachImageTv
            , ImageView cameraIv
            , ImageView closeIv
            , SingleViewBinding loadingIndicator
            , View dividerTop
            , Button postTv) {
        // The base class records the component, the root and the count of local fields before any
        // field here is set.
        super(bindingComponent, root, localFieldCount);
        this.answerRV = answerRV;
        this.containerLayout = containerLayout;
        this.askADoubtHeaderTv = askADoubtHeaderTv;
        this.attachFileIv = attachFileIv;
        this.attachImageTv = attachImageTv;
        this.cameraIv = cameraIv;
        this.closeIv = closeIv;
        this.loadingIndicator = loadingIndicator;
        this.dividerTop = dividerTop;
        this.postTv = postTv;
    }
}
