package app.databinding3;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base class of NextModuleBinding: the views its layout holds, by id, and its variables.
 */
public abstract class ModuleBaseBinding extends ViewDataBinding {
    public final android.widget.TextView nextModuleNameTv;
    public final android.widget.ImageView removeNextActivityOverlayIv;
    public final com.google.android.material.button.MaterialButton startNextActivityBtn;

    protected ModuleBaseBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.TextView nextModuleNameTv
            , android.widget.ImageView removeNextActivityOverlayIv
            , com.google.android.material.button.MaterialButton startNextActivityBtn) {
        super(bindingComponent, root, localFieldCount);
        this.nextModuleNameTv = nextModuleNameTv;
        this.removeNextActivityOverlayIv = removeNextActivityOverlayIv;
        this.startNextActivityBtn = startNextActivityBtn;
    }
}
