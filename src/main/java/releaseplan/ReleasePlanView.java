package releaseplan;

import com.dornerio.tbapp.models.release_plan.Category;

import java.util.ArrayList;

/**
 * The release plan dialog as its presenter drives it: one of loading, error, no network and the
 * category list shows at a time.
 */
public interface ReleasePlanView {

    void setPresenter(ReleasePlanPresenter presenter);

    void setToolbarTitle(String title);

    void showLoading(boolean shouldAnimate);

    void showCategories(ArrayList<Category> categories);

    void showContent();

    void showError();

    void showNoNetworkState();
}
