package releaseplan;

import android.content.Context;

import com.dornerio.tbapp.models.events.EventReleasePlan;

import app.api2.ReleasePlanApi;
import app.api2.ResponseCallback;

/**
 * The release plan of one product (the test series the dialog was opened for) and its name.
 */
public class AccessInfoUseCase {

    private final Context context;
    private final String productId;
    private final String productName;

    public AccessInfoUseCase(Context context, String productId, String productName) {
        this.context = context;
        this.productId = productId;
        this.productName = productName;
    }

    public String getProductName() {
        return productName;
    }

    public void fetchReleasePlan(ResponseCallback<EventReleasePlan> callback) {
        new ReleasePlanApi().fetchReleasePlan(context, productId, callback);
    }
}
