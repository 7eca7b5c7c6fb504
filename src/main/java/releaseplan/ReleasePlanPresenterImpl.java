package releaseplan;

import android.content.Context;

import com.dornerio.tbapp.models.events.EventReleasePlan;
import com.dornerio.tbapp.models.release_plan.CategorizedTest;
import com.dornerio.tbapp.models.release_plan.Category;

import java.util.ArrayList;
import java.util.Collections;

import app.api2.ResponseCallback;

/**
 * Hands itself to the view, which starts it; starting titles the dialog with the product's name
 * and loads its release plan. Categories show in their order, each one's tests by start date.
 * Results that arrive after stop are dropped.
 */
public class ReleasePlanPresenterImpl implements ReleasePlanPresenter {

    private final Context context;
    private final ReleasePlanView view;
    private final AccessInfoUseCase repository;
    private final ReleasePlanNavigator navigator;
    private boolean started;

    public ReleasePlanPresenterImpl(Context context, ReleasePlanView view, AccessInfoUseCase repository,
                                    ReleasePlanNavigator navigator) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        this.navigator = navigator;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        started = true;
        view.setToolbarTitle(repository.getProductName());
        view.showLoading(true);
        repository.fetchReleasePlan(new ResponseCallback<EventReleasePlan>() {
            @Override
            public void onSuccess(EventReleasePlan response) {
                if (!started) return;
                view.showCategories(toCategories(response));
                view.showContent();
            }

            @Override
            public void onError(int statusCode, String message) {
                if (!started) return;
                // ApiBase.isNetworkError gives 1 when no connection reached the server
                if (statusCode == 1) view.showNoNetworkState();
                else view.showError();
            }
        });
    }

    @Override
    public void stop() {
        started = false;
    }

    // The parsed tests carry no Context, which their date labels need: they are rebuilt with one.
    private ArrayList<Category> toCategories(EventReleasePlan response) {
        ArrayList<Category> categories = new ArrayList<>();
        if (response.data == null) return categories;
        for (Category parsed : response.data) {
            Category category = new Category();
            category.name = parsed.name;
            category.order = parsed.order;
            category.categorizedTests = new ArrayList<>();
            if (parsed.categorizedTests != null) {
                for (CategorizedTest test : parsed.categorizedTests) {
                    category.categorizedTests.add(new CategorizedTest(context, test.name, test.availTill, test.availFrom));
                }
                Collections.sort(category.categorizedTests);
            }
            categories.add(category);
        }
        Collections.sort(categories);
        return categories;
    }
}
