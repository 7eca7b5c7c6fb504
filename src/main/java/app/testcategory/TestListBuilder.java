/*
 * Builds the grouped lists a test catalogue shows, from a Tests payload and the user's MyTests
 * ownership and attempt data. loadUserData stores the subscription state and then runs four steps
 * in a fixed order: load the category map, build the category lists, copy the promotions and build
 * the exam maps. Items are filed into three groups: store items (products and unowned free tests),
 * owned unattempted tests, and attempted tests. Each group is an ordered list of TestCategory plus
 * a map from category id to its items, and empty or unknown categories fall back to OTHER. Owned
 * products hide their contents from the store lists, and combo packs are repriced by what is
 * already bought. The exam maps group combo bundles and tests by specific exam, and exams left
 * with nothing are dropped.
 */
package app.testcategory;

import android.content.Context;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dornerio.tbapp.libs.AppUtils;
import com.dornerio.tbapp.models.misc.MyTests;
import com.dornerio.tbapp.models.misc.ProductBundle;
import com.dornerio.tbapp.models.misc.ProductInside;
import com.dornerio.tbapp.models.misc.Promotion;
import com.dornerio.tbapp.models.misc.Test;
import com.dornerio.tbapp.models.misc.TestCategory;
import com.dornerio.tbapp.models.misc.TestSpecificExam;
import com.dornerio.tbapp.models.misc.Tests;
import com.dornerio.tbapp.resource_module.R;
import sorting.CategoryComparators;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * All fields are filled in place by loadUserData and read back through the getters, so results
 * exist only after that call.
 */
public class TestListBuilder {
    private Context context;
    private Tests tests;
    private MyTests myTests;

    /**
     * Maps a bundle _id to the ids of the tests inside it, directly or one level down through
     * nested bundles. mapBundleTestIds fills it and findBundleForTest searches it.
     */
    private HashMap<String, ArrayList<String>> bundleTestIds;
    /**
     * Set by loadUserData before any list is built, then copied onto tests that come from a
     * subscription and onto available bundles.
     */
    private boolean subscribed;
    private Date subscriptionExpiry;

    /**
     * Holds every product by _id, registered in processProducts whatever the later outcome. Combo
     * pricing and nested-bundle lookups read it.
     */
    private HashMap<String, ProductBundle> productBundleMap;

    /**
     * Exam id to exam. At the end of buildExamMaps it is cut down to exams that have at least one
     * bundle or test.
     */
    private HashMap<String, TestSpecificExam> specificExamMap;
    private HashMap<String, ArrayList<Test>> testsByExam;
    /**
     * A LinkedHashMap keeps exams in the order their first combo bundle appears in tests.products.
     */
    private LinkedHashMap<String, ArrayList<ProductBundle>> bundlesByExam;

    /**
     * Category id to category: the server list plus six built-in categories, which include OTHER,
     * so falling back to OTHER always finds an entry.
     */
    private HashMap<String, TestCategory> categoryMap;
    /**
     * The store group. A category sits in this list exactly when bundleItemsByCategory has an
     * entry for its id, and the add and remove code keeps the two in step. The item lists mix
     * ProductBundle and Test objects.
     */
    private ArrayList<TestCategory> bundleCategories;
    private HashMap<String, ArrayList<Object>> bundleItemsByCategory;

    /**
     * The owned, unattempted tests, kept in the same list-plus-map pairing as the store group.
     */
    private ArrayList<TestCategory> testCategories;
    private HashMap<String, ArrayList<Object>> testItemsByCategory;

    /**
     * The attempted tests, kept in the same pairing.
     */
    private ArrayList<TestCategory> attemptedCategories;
    private HashMap<String, ArrayList<Object>> attemptedItemsByCategory;

    private Promotion[] promotions;

    /**
     * Stores the inputs only. No lists exist until loadUserData runs.
     */
    public TestListBuilder(
        Context context,
        Tests tests,
        MyTests myTests) {
        // Created here rather than in buildCategoryLists, so it persists across builds; a product
        // with the same _id replaces the earlier entry.
        productBundleMap = new HashMap<>();
        bundleTestIds = new HashMap<>();
        this.context = context;
        this.tests = tests;
        this.myTests = myTests;
    }

    /**
     * An empty category is written back onto the test as OTHER before filing. A non-empty but
     * unknown id is handled by addAttemptedTestToCategory.
     */
    private void categorizeAttemptedTest(Test test) {
        if (TextUtils.isEmpty(test.category)) {
            // The assignment inside the argument updates test.category and passes the same id on.
            addAttemptedTestToCategory(test, test.category = TestCategory.OTHER_CATEGORY_ID);
            return;
        }

        // Add category to the list
        addAttemptedTestToCategory(test, test.category);
    }

    /**
     * Requires loadCategoryMap and buildCategoryLists to have run, since it reads categoryMap and
     * the attempted collections. An unknown id is rewritten to OTHER on the test itself.
     */
    private void addAttemptedTestToCategory(Test test, String categoryId) {
        TestCategory category = categoryMap.get(categoryId);
        if (category == null) {
            // Since category was empty or invalid set it to be of other category ID
            categoryId = TestCategory.OTHER_CATEGORY_ID;
            test.category = categoryId;
            category = categoryMap.get(categoryId);
        }

        // The first test for a category registers the category in the ordered list, keeping the
        // list and the map in step.
        if (attemptedItemsByCategory.get(categoryId) == null) {
            attemptedCategories.add(category);
            attemptedItemsByCategory.put(category._id, new ArrayList<>());
        }
        ArrayList<Object> listByCategory = attemptedItemsByCategory.get(category._id);
        // Appends at the end. sortCategories later sets the final order and drops tests with
        // duplicate ids.
        listByCategory.add(listByCategory.size(), test);
    }

    /**
     * The steps run in order: subscription fields first, then a resumable test is forced into
     * PAUSED whatever its server category, then an empty category becomes OTHER. For example, a
     * resumable test in category "x" is filed under PAUSED.
     */
    private void addTestToCategory(Test test) {
        if (myTests.isFromSubscription(test.id)) {
            // This test is from a subscription of mine
            test.isSubscribed = subscribed;
            test.subscriptionExpiry = subscriptionExpiry;
        }
        if (myTests.isResumable(test.id)) {
            test.resumable = true;
            test.category = TestCategory.PAUSED_CATEGORY_ID;
        }

        if (TextUtils.isEmpty(test.category)) {
            test.category = TestCategory.OTHER_CATEGORY_ID;
        }

        TestCategory category = categoryMap.get(test.category);
        // This is set before the fallback. For an unknown id, categoryObject stays null and
        // test.category keeps that id, while the test is filed under OTHER.
        test.categoryObject = category;
        if (category == null) {
            // Since category was empty or invalid set it to be of other category ID
            category = categoryMap.get(TestCategory.OTHER_CATEGORY_ID);
        }

        // Keying by category._id rather than test.category makes all unknown ids collapse into the
        // single OTHER list.
        if (testItemsByCategory.get(category._id) == null) {
            testCategories.add(category);
            testItemsByCategory.put(category._id, new ArrayList<>());
        }
        testItemsByCategory.get(category._id).add(test);
    }

    /**
     * Mirrors categorizeAttemptedTest for bundles: an empty category is written back as OTHER
     * before filing.
     */
    private void categorizeBundle(ProductBundle bundle) {
        if (TextUtils.isEmpty(bundle.category)) {
            addBundleToCategory(bundle, bundle.category = TestCategory.OTHER_CATEGORY_ID);
            return;
        }
        // Add category to the list
        addBundleToCategory(bundle, bundle.category);
    }

    /**
     * An unknown id is rewritten to OTHER on the bundle, and bundle.category is what
     * applyComboDiscounts later passes to removeBundleFromCategory.
     */
    private void addBundleToCategory(ProductBundle bundle, String categoryId) {
        TestCategory category = categoryMap.get(categoryId);
        if (category == null) {
            // Since category was empty or invalid set it to be of other category ID
            categoryId = TestCategory.OTHER_CATEGORY_ID;
            bundle.category = categoryId;
            category = categoryMap.get(categoryId);
        }
        if (bundleItemsByCategory.get(categoryId) == null) {
            bundleCategories.add(category);
            bundleItemsByCategory.put(category._id, new ArrayList<>());
        }
        ArrayList<Object> listByCategory = bundleItemsByCategory.get(category._id);
        // Subscriptions go to the front of the list and everything else to the end, before
        // sortCategories applies the category comparator.
        if (bundle.isSubscription()) {
            listByCategory.add(0, bundle);
        } else {
            listByCategory.add(listByCategory.size(), bundle);
        }
    }

    /**
     * Collects the ids of the bundle's "test" items, plus the ids of all items of any nested
     * bundle found in productBundleMap. Example: items [t1 as a test, p2 as a product holding t2
     * and t3] give [t1, t2, t3]. A bundle with null items is never recorded, so findBundleForTest
     * cannot return it.
     */
    private void mapBundleTestIds(ProductBundle bundle) {
        ArrayList<String> testIds = new ArrayList<>();

        if (bundle.items == null) {
            return;
        }

        // For every test in the bundle, we add them into the list
        for (Test subTest : bundle.items) {
            if (subTest.type.equals("test")) {
                testIds.add(subTest.id);
            } else {
                // Depends on processProducts having filled productBundleMap. A nested id not found
                // there adds nothing.
                ProductBundle testBundle = getProductBundles().get(subTest.id);
                if (testBundle != null && testBundle.items != null && testBundle.items.length > 0) {
                    for (int i = 0; i < testBundle.items.length; i++) {
                        testIds.add(testBundle.items[i].id);
                    }
                }
            }
        }

        // put replaces any earlier entry, so calling this again for the same bundle leaves one
        // identical list.
        bundleTestIds.put(bundle._id, testIds);
    }

    /**
     * For each owned item, a product is removed from the store list it sits in, marked hidden and
     * searched recursively; a test is removed from categoryId's store list. Items the user does
     * not own are left alone.
     */
    private void hideOwnedItems(ProductBundle bundle, String categoryId) {
        for (Test item : bundle.items) {
            if (!myTests.isMyTest(item.id)) {
                continue;
            }

            if (item.type.equals(Test.TYPE_PRODUCT)) {
                // Starts from the item's own category as the list to search.
                String dbCategory = item.category;

                ProductBundle dbBundle = tests.findProduct(item.id);

                if (dbBundle != null) {
                    // Single-item or zero-cost products are searched for in categoryId instead of
                    // their own category.
                    if (dbBundle.items.length == 1 || dbBundle.cost == 0) {
                        dbCategory = categoryId;
                    }

                    // Find this product and remove it
                    ArrayList<Object> itemList = bundleItemsByCategory.get(dbCategory);
                    if (itemList != null && itemList.size() > 0) {
                        for (Object entry : itemList) {
                            if (entry instanceof ProductBundle && ((ProductBundle) entry)._id.equals(item.id)) {
                                // Removing inside a for-each loop only works because the loop
                                // breaks right after. Going on iterating would throw
                                // ConcurrentModificationException.
                                itemList.remove(entry);
                                // An emptied list also takes its category out of bundleCategories,
                                // keeping the list-and-map invariant.
                                if (itemList.size() == 0) {
                                    // Map is now empty, therefore remove category, too
                                    bundleItemsByCategory.remove(dbCategory);
                                    bundleCategories.remove(categoryMap.get(dbCategory));
                                }
                                break;
                            }
                        }
                    }
                    // Now hide this product
                    dbBundle.isHidden = true;

                    // Keep drilling down recursive
                    hideOwnedItems(dbBundle, categoryId);
                }
            } else if (item.type.equals(Test.TYPE_TEST)) {
                // Test items are only looked for in categoryId, the category processProducts
                // passes in, which is FREE.
                ArrayList<Object> itemList = bundleItemsByCategory.get(categoryId);
                if (itemList != null && itemList.size() > 0) {
                    for (Object entry : itemList) {
                        if (entry instanceof Test && ((Test) entry).id.equals(item.id)) {
                            itemList.remove(entry);
                            if (itemList.size() == 0) {
                                // Map is now empty, therefore remove category, too
                                bundleItemsByCategory.remove(categoryId);
                                bundleCategories.remove(categoryMap.get(categoryId));
                            }
                            break;
                        }
                    }
                }

                // Handle free tests
                Test freeTest = tests.findFreeTest(item.id);
                if (freeTest != null) {
                    freeTest.isHidden = true;
                }
            }
        }
    }

    /**
     * For each owned product item: if the product is found, its nested combo packs are collected
     * recursively and then its direct test items are added; if it is not found, the item itself is
     * added. Duplicates can result, and sortCategories removes them by id.
     */
    private ArrayList<Test> collectComboTests(ProductBundle bundle) {
        ArrayList<Test> collectedTests = new ArrayList<>();

        for (Test item : bundle.items) {
            if (!myTests.isMyTest(item.id) || !item.type.equals(Test.TYPE_PRODUCT)) {
                continue;
            }

            ProductBundle dbBundle = tests.findProduct(item.id);
            if (dbBundle != null) {
                if (dbBundle.isComboPack()) {
                    collectedTests.addAll(collectComboTests(dbBundle));
                }
                for (Test b : dbBundle.items) {
                    if (b.type.equals(Test.TYPE_TEST)) {
                        collectedTests.add(b);
                    }
                }
            } else {
                collectedTests.add(item);
            }
        }

        return collectedTests;
    }

    /**
     * A combo pack with nothing bought only gets discount text. Otherwise its price is scaled by
     * the unbought share of its product items' value and rounded up to ten. Example: cost 900,
     * oldCost 1200, products A 500 and B 500, A bought: cost becomes roundUpToTen(900*500/1000) =
     * 450, oldCost becomes 600, and the saving shown is 150.
     */
    private void applyComboDiscounts(ProductBundle[] bundles, HashMap<String, ProductBundle> productMap) {
        if (bundles == null) {
            return;
        }
        for (ProductBundle bundle : bundles) {
            if (bundle.isComboPack()) {
                // The purchased flags come from myTests.setPurchasedItems in processProducts,
                // which runs earlier in buildCategoryLists.
                if (!bundle.hasPurchasedItems()) {
                    if (bundle.oldCost != 0) {
                        bundle.discountText = context.getString(R.string.save_rupee) + (bundle.oldCost - bundle.cost);
                    }
                    continue;
                }
                int maxPrice = 0;
                for (Test bundleItem : bundle.items) {
                    if (bundleItem.type.equals(Test.TYPE_PRODUCT)) {
                        ProductBundle c = productMap.get(bundleItem.id);
                        if (c == null) {
                            // A product id missing from productBundleMap is reported to
                            // Crashlytics and adds nothing to maxPrice.
                            FirebaseCrashlytics.getInstance().recordException(new Exception("Could not find product in all products: " + bundleItem.id));
                            continue;
                        }
                        maxPrice += c.cost;
                    }
                }

                int amountPurchased = 0;

                for (ProductInside bundleItem : bundle.items) {
                    // Only purchased items whose type is not test count, looked up through the
                    // same product map as maxPrice.
                    if (bundleItem.purchased && !bundleItem.type.equals(Test.TYPE_TEST)) {
                        ProductBundle c = productMap.get(bundleItem.id);
                        if (c != null) {
                            amountPurchased += c.cost;
                        }
                    }
                }

                if (maxPrice != 0) {
                    // The multiplication happens before the integer division, so the fraction is
                    // not truncated to 0 first.
                    bundle.cost = roundUpToTen(bundle.cost * (maxPrice - amountPurchased) / maxPrice);
                    if (bundle.oldCost != 0) {
                        bundle.oldCost = roundUpToTen(bundle.oldCost * (maxPrice - amountPurchased) / maxPrice);
                        bundle.discountText = context.getString(R.string.save_rupee) + (bundle.oldCost - bundle.cost);
                    }
                } else {
                    bundle.cost = 0;
                }
                if (bundle.cost == 0) {
                    removeBundleFromCategory(bundle, bundle.category);
                }
            }
        }
    }

    /**
     * Removes the first bundle with a matching _id. When the list ends up empty, the category is
     * dropped from bundleCategories while its empty list stays in the map. A category with no list
     * does nothing.
     */
    private void removeBundleFromCategory(ProductBundle bundle, String categoryId) {
        ArrayList<Object> bundles = bundleItemsByCategory.get(categoryId);
        if (bundles == null) {
            return;
        }
        for (int i = 0; i < bundles.size(); i++) {
            Object s = bundles.get(i);
            if (s instanceof ProductBundle && ((ProductBundle) s)._id.equals(bundle._id)) {
                bundles.remove(i);
                break;
            }
        }

        if (bundles.size() == 0) {
            // Remove actual category
            for (int i = 0; i < bundleCategories.size(); i++) {
                TestCategory category = bundleCategories.get(i);
                if (categoryId.equals(category._id)) {
                    bundleCategories.remove(i);
                    break;
                }
            }
        }
    }

    /**
     * Integer division truncating toward zero rounds up: 451 gives 460, 450 stays 450, 0 gives 0,
     * and -5 gives 0.
     */
    private int roundUpToTen(int num) {
        return ((num + 9) / 10) * 10;
    }

    /**
     * Each item gets its category object, and an unknown id is rewritten to OTHER on the item. A
     * bundle with null items is skipped.
     */
    private void assignTestCategories(ProductBundle bundle) {
        if (bundle.items == null) {
            return;
        }

        for (Test item : bundle.items) {
            item.categoryObject = categoryMap.get(item.category);
            if (item.categoryObject == null) { // invalid category
                item.category = TestCategory.OTHER_CATEGORY_ID;
                item.categoryObject = categoryMap.get(TestCategory.OTHER_CATEGORY_ID);
            }
        }
    }

    /**
     * The order matters. Tests are filed first; products then hide or remove store entries and add
     * owned tests; paid tests follow; discounts need the purchased flags and the product map from
     * processProducts; sorting runs last. The lists are recreated on every call.
     */
    private void buildCategoryLists() {
        bundleCategories = new ArrayList<>();
        bundleItemsByCategory = new HashMap<>();

        testCategories = new ArrayList<>();
        testItemsByCategory = new HashMap<>();

        attemptedCategories = new ArrayList<>();
        attemptedItemsByCategory = new HashMap<>();

        if (tests.tests != null){
            processTests(tests.tests, false);
        }
        if (tests.products != null){
            processProducts(tests.products);
        }
        if (tests.paid_tests != null) {
            processPaidTests(tests.paid_tests);
        }

        applyComboDiscounts(tests.products, productBundleMap);
        sortCategories();
    }

    /**
     * The map is built once per instance, so later calls keep the first map. The built-in
     * categories are put after the server list and replace any server category with the same id.
     */
    private void loadCategoryMap() {
        if (categoryMap != null) {
            return;
        }
        TestCategory[] categories = tests.categories;
        categoryMap = new HashMap<>();
        if (categories != null) {
            for (int i = 0; i < categories.length; i++) {
                categoryMap.put(categories[i]._id, categories[i]);
            }
        }

        // The third argument runs from Integer.MIN_VALUE for LIVE to Integer.MAX_VALUE for
        // ATTEMPTED, with PAUSED and COMBO both at MIN_VALUE + 1.
        categoryMap.put(TestCategory.LIVE_CATEGORY_ID, new TestCategory(
            TestCategory.LIVE_CATEGORY_ID,
            context.getString(R.string.live_tests),
            Integer.MIN_VALUE
        ));

        categoryMap.put(TestCategory.PAUSED_CATEGORY_ID, new TestCategory(
            TestCategory.PAUSED_CATEGORY_ID,
            context.getString(R.string.paused_test),
            Integer.MIN_VALUE + 1
        ));

        categoryMap.put(TestCategory.FREE_OR_TEST_CATEGORY_ID, new TestCategory(
            TestCategory.FREE_OR_TEST_CATEGORY_ID,
            context.getString(R.string.free_tests),
            Integer.MIN_VALUE + 2,
            "availFrom"
        ));

        categoryMap.put(TestCategory.OTHER_CATEGORY_ID, new TestCategory(
            TestCategory.OTHER_CATEGORY_ID,
            context.getString(R.string.other_tests),
            Integer.MAX_VALUE - 1
        ));

        categoryMap.put(TestCategory.COMBO_CATEGORY_ID, new TestCategory(
            TestCategory.COMBO_CATEGORY_ID,
            context.getString(R.string.test_series),
            Integer.MIN_VALUE + 1,
            "availFrom"
        ));

        categoryMap.put(TestCategory.ATTEMPTED_CATEGORY_ID, new TestCategory(
            TestCategory.ATTEMPTED_CATEGORY_ID,
            context.getString(R.string.attempted_tests),
            Integer.MAX_VALUE
        ));
    }

    /**
     * Only owned paid tests are listed. Attempted ones with an empty or unknown category fall back
     * to OTHER, as elsewhere.
     */
    private void processPaidTests(Test[] tests) {
        for (int i = 0; i < tests.length; i++) {
            Test test = tests[i];
            if (myTests.isFromSubscription(test.id)) {
                // This test is from a subscription of mine
                test.isSubscribed = subscribed;
                test.subscriptionExpiry = subscriptionExpiry;
            }
            if (myTests != null && myTests.isMyTest(test.id)) {
                if (myTests.isAttempted(test.id)) {
                    // The details come from myTests. Unlike processTests, the test is filed here
                    // even when they are null.
                    test.setAttemptedTestDetails(myTests.getDetailsForTest(test.id));

                    // Set from the server category before categorizeAttemptedTest, which may
                    // switch test.category to OTHER while leaving this object null for an unknown
                    // id.
                    test.categoryObject = categoryMap.get(test.category);
                    categorizeAttemptedTest(test);
                } else {
                    addTestToCategory(test);
                }
            }
        }
    }

    /**
     * An owned bundle is one whose _id is owned, or a single-item bundle whose only item is owned.
     * A bundle that is not owned is shown only if it is visible and available, and it is routed by
     * kind: subscription, combo pack, test pack or single test.
     */
    private void processProducts(ProductBundle[] products) {
        for (int i = 0; i < products.length; i++) {
            ProductBundle bundle = products[i];

            productBundleMap.put(bundle._id, bundle);
            assignTestCategories(bundle);

            if (myTests != null && (myTests.isMyTest(bundle._id)
                || (bundle.items != null && bundle.items.length == 1
                && myTests.isMyTest(bundle.items[0].id)))) {
                // This basically fetches all the "dependencies" for a paid product.
                if (bundle.isSubscription()) {
                    // Owned subscriptions are skipped here.
                    continue;
                }
                // Takes the owned contents out of the store lists before their tests are listed as
                // owned below.
                hideOwnedItems(bundle, TestCategory.FREE_OR_TEST_CATEGORY_ID);
                ArrayList<Test> ownedTests = myTests.getMyTestsFromProduct(bundle);
                ownedTests.addAll(collectComboTests(bundle));
                Test[] testsToShow = new Test[ownedTests.size()];
                ownedTests.toArray(testsToShow);

                // Passing inPacks true makes processTests treat every collected test as owned,
                // even if myTests does not list it.
                processTests(testsToShow, true);
            } else if (!bundle.isHidden && bundle.isAvailable()) {
                bundle.isSubscribed = subscribed;
                if (bundle.isSubscription()) {
                    // An ongoing subscription that is not owned is left out of every list.
                    if (bundle.state != null && bundle.state.equals("ongoing")) {
                        // do not categorize ongoing subscriptions
                    } else {
                        // This is a subscription
                        categorizeBundle(bundle);
                    }
                } else {
                    bundle.subscriptionExpiry = subscriptionExpiry;

                    if (bundle.isComboPack()) {
                        // This is a combo pack
                        myTests.setPurchasedItems(bundle);

                        // A combo pack with no available items is not listed.
                        if (bundle.getAvailableItems().length > 0) {
                            // Show this as another category
                            categorizeBundle(bundle);
                        }
                    } else if (bundle.isTestPack()) {
                        // Paid test packs go to their own category and lose isRecommended. Free
                        // ones go to FREE.
                        if (bundle.cost > 0) {
                            bundle.isRecommended = false;
                            // This is a paid test pack
                            categorizeBundle(bundle);
                        } else {
                            // Free test packs go into the free category
                            addBundleToCategory(bundle, TestCategory.FREE_OR_TEST_CATEGORY_ID);
                        }
                    } else if (bundle.isTest()) {
                        addBundleToCategory(bundle, TestCategory.FREE_OR_TEST_CATEGORY_ID);
                    }
                }
            }
        }
    }

    /**
     * Owned tests, or any test when inPacks is true, go to the attempted or owned lists. Any other
     * test that has not expired and is not hidden becomes a store item in FREE.
     */
    private void processTests(Test[] tests, boolean inPacks) {

        for (int i = 0; i < tests.length; i++) {
            Test test = tests[i];
            if (myTests.isFromSubscription(test.id)) {
                // This test is from a subscription of mine
                test.isSubscribed = subscribed;
                test.subscriptionExpiry = subscriptionExpiry;
            }
            if (myTests != null && (myTests.isMyTest(test.id) || inPacks)) {
                // An attempted test whose details come back null is not listed anywhere.
                if (myTests.isAttempted(test.id)) {
                    test.setAttemptedTestDetails(myTests.getDetailsForTest(test.id));

                    test.categoryObject = categoryMap.get(test.category);
                    if (test.getAttemptedTestDetails() != null) {
                        categorizeAttemptedTest(test);
                    }
                } else {
                    addTestToCategory(test);
                }
            } else {
                if (!test.isExpired() && !test.isHidden) {
                    // Tests not owned go into the free category
                    test.category = TestCategory.FREE_OR_TEST_CATEGORY_ID;

                    // This test is a freebie
                    ArrayList<Object> tests1 = bundleItemsByCategory.get(TestCategory.FREE_OR_TEST_CATEGORY_ID);
                    TestCategory category = categoryMap.get(TestCategory.FREE_OR_TEST_CATEGORY_ID);
                    // The first free test registers the FREE category, keeping the list and the
                    // map in step.
                    if (tests1 == null) {
                        bundleCategories.add(category);
                        bundleItemsByCategory.put(TestCategory.FREE_OR_TEST_CATEGORY_ID, new ArrayList<>());
                    }

                    bundleItemsByCategory.get(TestCategory.FREE_OR_TEST_CATEGORY_ID).add(test);
                }
            }
        }
    }

    /**
     * Category lists use TestCategory's natural order, and items use the comparator from
     * CategoryComparators for their category. Store lists are sorted but not deduplicated.
     */
    private void sortCategories() {

        // Sort categories themselves.
        Collections.sort(bundleCategories);
        Collections.sort(testCategories);
        Collections.sort(attemptedCategories);

        // Sort items with each category
        for (int j = 0; j < bundleCategories.size(); j++) {
            TestCategory category = bundleCategories.get(j);
            ArrayList<Object> bundles = bundleItemsByCategory.get(category._id);
            Collections.sort(bundles, CategoryComparators.forCategory(category));
        }

        for (int j = 0; j < testCategories.size(); j++) {
            TestCategory category = testCategories.get(j);
            ArrayList<Object> tests = testItemsByCategory.get(testCategories.get(j)._id);
            // Deduplicating by id through a HashMap keeps the last occurrence and drops non-Test
            // entries. The order it leaves behind does not matter because the sort below sets it.
            HashMap<String, Object> objectMap = new HashMap<>();

            // Remove duplicates
            for (Object test : tests) {
                if (!(test instanceof Test)) {
                    continue;
                }
                objectMap.put(((Test) test).id, test);
            }

            tests = new ArrayList<>(objectMap.values());
            // The new list replaces the old one in the map. References to the earlier list do not
            // see the change.
            testItemsByCategory.put(testCategories.get(j)._id, tests);
            Collections.sort(tests, CategoryComparators.forCategory(category));
        }

        for (int j = 0; j < attemptedCategories.size(); j++) {
            TestCategory category = attemptedCategories.get(j);
            ArrayList<Object> tests = attemptedItemsByCategory.get(attemptedCategories.get(j)._id);
            HashMap<String, Object> objectMap = new HashMap<>();

            // Remove duplicates
            for (Object test : tests) {
                if (!(test instanceof Test)) {
                    continue;
                }
                objectMap.put(((Test) test).id, test);
            }

            tests = new ArrayList<>(objectMap.values());
            attemptedItemsByCategory.put(attemptedCategories.get(j)._id, tests);
            Collections.sort(tests, CategoryComparators.forCategory(category));
        }
    }

    /**
     * Keeps the array from myTests and normalizes each image URL in place. With null promotions
     * the field stays unset.
     */
    private void processPromotions() {
        if (myTests.promotions == null) {
            return;
        }
        promotions = myTests.promotions;
        for (Promotion promotion : promotions) {
            promotion.imgURL = AppUtils.normalizeImageUrl(promotion.imgURL);
        }
    }

    /**
     * Each getter returns a fresh empty map when its field is null, so callers can iterate safely,
     * but anything added to that empty map is not kept.
     */
    public HashMap<String, ProductBundle> getProductBundles() {
        return productBundleMap == null ? new HashMap<>() : productBundleMap;
    }

    public LinkedHashMap<String, ArrayList<ProductBundle>> getBundlesByExam() {
        return bundlesByExam == null ? new LinkedHashMap<>() : bundlesByExam;
    }

    public HashMap<String, ArrayList<Test>> getTestsByExam() {
        return testsByExam == null ? new HashMap<>() : testsByExam;
    }

    /**
     * Scans the HashMap entries in iteration order. For a test held by several bundles, the bundle
     * returned is whichever entry comes first, not the first one mapped. Only visible combo packs
     * with exams are mapped, and that happens in buildExamMaps.
     */
    public ProductBundle findBundleForTest(String testId) {
        for (Map.Entry<String, ArrayList<String>> entry : bundleTestIds.entrySet()) {
            if (entry.getValue().contains(testId)) {
                return getProductBundles().get(entry.getKey());
            }
        }
        return null;
    }

    public HashMap<String, TestSpecificExam> getSpecificExamMap() {
        return specificExamMap == null ? new HashMap<>() : specificExamMap;
    }

    /**
     * The order is required. Lists look up categories, and exam building needs the hidden flags
     * and the product map that buildCategoryLists produces.
     */
    public void loadUserData(boolean subscribed, Date subscriptionExpiry) {
        this.subscribed = subscribed;
        this.subscriptionExpiry = subscriptionExpiry;

        loadCategoryMap();
        buildCategoryLists();
        processPromotions();
        buildExamMaps();
    }

    /**
     * Fills the exam maps from five sources: visible combo packs, free tests, quizzes, owned
     * hidden tests and attempted tests. Each exam it touches gets its last activity, its position
     * in examOrder and its logo. The maps are created lazily and are not cleared here.
     */
    public void buildExamMaps() {
        if (tests.products != null) {
            for (ProductBundle bundle : tests.products) {
                if (!bundle.isComboPack()) {
                    continue;
                }
                if (bundle.isHidden) {
                    continue;
                }
                if (bundle.specificExams != null) {
                    for (TestSpecificExam specificExam : bundle.specificExams) {

                        // Runs once per exam of the bundle. Because put replaces, the repeats
                        // leave the same list.
                        mapBundleTestIds(bundle);

                        // map Exam ids
                        if (specificExamMap == null) {
                            specificExamMap = new HashMap<>();
                        }
                        if (myTests != null && myTests.examLastActivities != null) {
                            // An exam with no recorded activity gets an empty string.
                            specificExam.setLastActivity(myTests.examLastActivities.get(specificExam.id) == null ? "" : myTests.examLastActivities.get(specificExam.id).lastActivity);
                        }
                        if (tests.examOrder != null) {
                            // The exam's position in examOrder, or MAX_VALUE if it is not listed.
                            // Example: with examOrder [e2, e1], e1 gets 1 and e3 gets MAX_VALUE.
                            specificExam.order = tests.examOrder.contains(specificExam.id) ? tests.examOrder.indexOf(specificExam.id) : Integer.MAX_VALUE;
                        }

                        if (tests.examLogoMap != null && tests.examLogoMap.get(specificExam.id) != null) {
                            specificExam.logo = tests.examLogoMap.get(specificExam.id).logo;
                        }

                        // When the same exam id comes from several sources, the last object seen
                        // replaces earlier ones.
                        specificExamMap.put(specificExam.id, specificExam);

                        if (bundlesByExam == null) {
                            bundlesByExam = new LinkedHashMap<>();
                        }
                        if (bundlesByExam.get(specificExam.id) == null) {
                            ArrayList<ProductBundle> bundles = new ArrayList<>();
                            // Bundles for an exam are kept in products array order.
                            bundles.add(bundle);
                            bundlesByExam.put(specificExam.id, bundles);
                        } else {
                            bundlesByExam.get(specificExam.id).add(bundle);
                        }
                    }
                }
            }
        }

        // free tests with exam specificity
        if (tests.tests != null) {
            for (Test test : tests.tests) {
                // Free tests are only mapped when they have both exams and a servesOn value.
                if (test == null || test.specificExams == null || test.servesOn == null) {
                    continue;
                }
                test.isFree = true;
                for (TestSpecificExam specificExam : test.specificExams) {
                    if (specificExamMap == null) {
                        specificExamMap = new HashMap<>();
                    }
                    if (myTests != null && myTests.examLastActivities != null) {
                        specificExam.setLastActivity(myTests.examLastActivities.get(specificExam.id) == null ? "" : myTests.examLastActivities.get(specificExam.id).lastActivity);
                    }
                    if (tests.examOrder != null) {
                        specificExam.order = tests.examOrder.contains(specificExam.id) ? tests.examOrder.indexOf(specificExam.id) : Integer.MAX_VALUE;
                    }

                    if (tests.examLogoMap != null && tests.examLogoMap.get(specificExam.id) != null) {
                        specificExam.logo = tests.examLogoMap.get(specificExam.id).logo;
                    }

                    specificExamMap.put(specificExam.id, specificExam);

                    if (testsByExam == null) {
                        testsByExam = new LinkedHashMap<>();
                    }
                    if (testsByExam.get(specificExam.id) == null) {
                        ArrayList<Test> tests = new ArrayList<>();
                        tests.add(test);
                        testsByExam.put(specificExam.id, tests);
                    } else {
                        testsByExam.get(specificExam.id).add(test);
                    }
                }
            }
        }

        // quizzes with exam specificity, selectively
        if (tests.quizzes != null) {
            for (Test quiz : tests.quizzes) {
                // Skips quizzes that are not live. Non-quiz entries and live quizzes go on.
                if (quiz == null || quiz.specificExams == null || quiz.servesOn == null || (quiz.isQuiz() && !quiz.isLiveTest())) {
                    continue;
                }
                quiz.isFree = true;
                for (TestSpecificExam specificExam : quiz.specificExams) {
                    if (specificExamMap == null) {
                        specificExamMap = new HashMap<>();
                    }
                    if (myTests != null && myTests.examLastActivities != null) {
                        specificExam.setLastActivity(myTests.examLastActivities.get(specificExam.id) == null ? "" : myTests.examLastActivities.get(specificExam.id).lastActivity);
                    }
                    if (tests.examOrder != null) {
                        specificExam.order = tests.examOrder.contains(specificExam.id) ? tests.examOrder.indexOf(specificExam.id) : Integer.MAX_VALUE;
                    }

                    if (tests.examLogoMap != null && tests.examLogoMap.get(specificExam.id) != null) {
                        specificExam.logo = tests.examLogoMap.get(specificExam.id).logo;
                    }

                    specificExamMap.put(specificExam.id, specificExam);

                    if (testsByExam == null) {
                        testsByExam = new LinkedHashMap<>();
                    }
                    if (testsByExam.get(specificExam.id) == null) {
                        ArrayList<Test> quizzes = new ArrayList<>();
                        quizzes.add(quiz);
                        testsByExam.put(specificExam.id, quizzes);
                    } else {
                        testsByExam.get(specificExam.id).add(quiz);
                    }
                }
            }
        }

        if (tests != null && myTests != null && tests.hiddenTests != null) {
            for (Test test : tests.hiddenTests) {
                if (test == null || test.specificExams == null) {
                    continue;
                }

                // Only hidden tests the user holds, as isInTests reports, are considered.
                if (!myTests.isInTests(test.id)) {
                    continue;
                }
                // Only hidden tests with exactly this servesOn value are flagged and mapped; the
                // rest are skipped.
                if (test.servesOn != null && test.servesOn.equals("0001-01-01T00:00:00Z")) {
                    test.isSChand = true;
                    for (TestSpecificExam specificExam : test.specificExams) {
                        if (specificExamMap == null) {
                            specificExamMap = new HashMap<>();
                        }
                        if (myTests != null && myTests.examLastActivities != null) {
                            specificExam.setLastActivity(myTests.examLastActivities.get(specificExam.id) == null ? "" : myTests.examLastActivities.get(specificExam.id).lastActivity);
                        }
                        if (tests.examOrder != null) {
                            specificExam.order = tests.examOrder.contains(specificExam.id) ? tests.examOrder.indexOf(specificExam.id) : Integer.MAX_VALUE;
                        }

                        if (tests.examLogoMap != null && tests.examLogoMap.get(specificExam.id) != null) {
                            specificExam.logo = tests.examLogoMap.get(specificExam.id).logo;
                        }

                        specificExamMap.put(specificExam.id, specificExam);

                        if (testsByExam == null) {
                            testsByExam = new LinkedHashMap<>();
                        }
                        if (testsByExam.get(specificExam.id) == null) {
                            ArrayList<Test> tests = new ArrayList<>();
                            tests.add(test);
                            testsByExam.put(specificExam.id, tests);
                        } else {
                            testsByExam.get(specificExam.id).add(test);
                        }
                    }
                }
            }
        }

        if (tests != null && myTests != null && myTests.attemptedTestItems != null) {
            for (Test test : myTests.attemptedTestItems) {
                if (test == null) {
                    continue;
                }

                // Uses the same filter as the quizzes loop: plain quizzes that are not live are
                // left out.
                if (test.isQuiz() && !test.isLiveTest()) {
                    continue;
                }


                // Relies on bundleTestIds built in the combo pack loop above.
                ProductBundle bundle = findBundleForTest(test.id);

                if (bundle != null && test.servesOn != null && test.specificExams != null) {
                    // map Exam ids
                    for (TestSpecificExam specificExam : test.specificExams) {
                        if (specificExamMap == null) {
                            specificExamMap = new HashMap<>();
                        }
                        if (myTests != null && myTests.examLastActivities != null) {
                            specificExam.setLastActivity(myTests.examLastActivities.get(specificExam.id) == null ? "" : myTests.examLastActivities.get(specificExam.id).lastActivity);
                        }
                        if (tests.examOrder != null) {
                            specificExam.order = tests.examOrder.contains(specificExam.id) ? tests.examOrder.indexOf(specificExam.id) : Integer.MAX_VALUE;
                        }

                        if (tests.examLogoMap != null && tests.examLogoMap.get(specificExam.id) != null) {
                            specificExam.logo = tests.examLogoMap.get(specificExam.id).logo;
                        }

                        specificExamMap.put(specificExam.id, specificExam);

                        if (testsByExam == null) {
                            testsByExam = new LinkedHashMap<>();
                        }

                        // The test is filed under the bundle's exams, not its own, while its own
                        // exams still go into specificExamMap. The loop runs once per entry in the
                        // test's own specificExams, so a test with two own exams is added twice to
                        // each bundle exam. bundle.specificExams is non-null because only bundles
                        // with exams are mapped.
                        for (TestSpecificExam tOfBundle : bundle.specificExams) {
                            if (testsByExam.get(tOfBundle.id) == null) {
                                ArrayList<Test> tests = new ArrayList<>();
                                tests.add(test);
                                testsByExam.put(tOfBundle.id, tests);
                            } else {
                                testsByExam.get(tOfBundle.id).add(test);
                            }
                        }
                    }
                }

                // no bundle found: map the test under its own exams
                else {
                    // With no bundle, the test is filed under its own exams, and only when it has
                    // exams and a servesOn value.
                    if (test.specificExams != null && test.servesOn != null) {
                        for (TestSpecificExam specificExam : test.specificExams) {
                            if (specificExamMap == null) {
                                specificExamMap = new HashMap<>();
                            }
                            if (myTests != null && myTests.examLastActivities != null) {
                                specificExam.setLastActivity(myTests.examLastActivities.get(specificExam.id) == null ? "" : myTests.examLastActivities.get(specificExam.id).lastActivity);
                            }
                            if (tests.examOrder != null) {
                                specificExam.order = tests.examOrder.contains(specificExam.id) ? tests.examOrder.indexOf(specificExam.id) : Integer.MAX_VALUE;
                            }

                            if (tests.examLogoMap != null && tests.examLogoMap.get(specificExam.id) != null) {
                                specificExam.logo = tests.examLogoMap.get(specificExam.id).logo;
                            }

                            specificExamMap.put(specificExam.id, specificExam);

                            if (testsByExam == null) {
                                testsByExam = new LinkedHashMap<>();
                            }
                            if (testsByExam.get(specificExam.id) == null) {
                                ArrayList<Test> tests = new ArrayList<>();
                                tests.add(test);
                                testsByExam.put(specificExam.id, tests);
                            } else {
                                testsByExam.get(specificExam.id).add(test);
                            }


                        }
                    }
                }

            }

        }

        // delete exams with no test and bundles
        if (specificExamMap != null) {
            // Keeps an exam with a non-empty list in either map. Example: an exam reached only
            // through an attempted test's own exams while the test was filed under its bundle's
            // exams has no list, so it is dropped.
            HashMap<String, TestSpecificExam> specificExamMapTemp = new HashMap<>();

            for (Map.Entry<String, TestSpecificExam> entry : specificExamMap.entrySet()) {
                if (bundlesByExam != null && bundlesByExam.get(entry.getKey()) != null && bundlesByExam.get(entry.getKey()).size() > 0) {
                    specificExamMapTemp.put(entry.getKey(), entry.getValue());
                }
                if (testsByExam != null && testsByExam.get(entry.getKey()) != null && testsByExam.get(entry.getKey()).size() > 0) {
                    specificExamMapTemp.put(entry.getKey(), entry.getValue());
                }

            }
            // Replaces the reference, so a map obtained earlier from getSpecificExamMap keeps its
            // unpruned entries.
            specificExamMap = specificExamMapTemp;
        }
    }
}
