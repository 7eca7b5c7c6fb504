/*
 * Models a purchasable bundle of tests or products parsed from server JSON. Its helpers classify
 * the bundle (subscription, test pack, combo, single test, live test), check its availability
 * window, apply a promotion to its price and convert it into a cart entry. For subscription
 * bundles, the nested extraFeatures tree is walked lazily, once, to build lookup maps: course to
 * exams, exam to test ids, exam to product ids, and test id to cost. The getters for those maps
 * trigger the build. Date strings are parsed on each call through AppUtils.parseServerTime and
 * ordered by a shared null-aware helper, while total marks and questions are cached after their
 * first calculation.
 */
package com.dornerio.tbapp.models.misc;

import android.text.TextUtils;

import com.dornerio.tbapp.libs.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import com.google.gson.annotations.SerializedName;

/**
 * Orders bundles by the order of their first specific exam; bundles without exams sort after
 * those with exams, and equal orders compare as 0.
 */
public class ProductBundle implements Comparable<ProductBundle> {


    public static final String TYPE_TEST_PACK = "test pack";
    public static final String TYPE_COMBO = "combo pack";

    public static final String TYPE_SUBSCRIPTION_BUNDLE = "Subscription Bundle";

    public static final String TYPE_SUBSCRIPTION = "Subscription";

    /**
     * Read from the JSON key "case" rather than from a key matching the field name.
     */
    @SerializedName("case") public String state;
    public static final String STATE_UPGRADE = "upgrade";
    public static final String STATE_RENEW = "renew";
    public static final String STATE_ONGOING = "ongoing";
    public String _id;
    public String productId;
    public String title;
    public String type;
    public String availTill;
    public String category;
    public ProductInside[] items;
    public TestSpecificExam[] specificExams;
    public int cost;
    public int oldCost;
    public int attemptedTestsFromSubscription;
    public String colorHex;
    public String releaseDate;
    public String[] features;
    public boolean isHidden;
    public boolean isRecommended;
    public boolean appliedPromotion;
    public String buttonText;
    public String discountText;
    public Course[] courses;


    //Subscription Data
    public boolean isSubscribed;
    public Date subscribedOn;
    public Date subscriptionExpiry;
    /**
     * These four maps are built together by processExtraFeatures. They stay null until a
     * subscription bundle's getter triggers the build. For bundles that are not subscriptions they
     * are never built, so those getters return null.
     */
    private HashMap<String, Float> subscriptionTestCostMap;
    private HashMap<String, HashSet<String>> subscriptionCourseExamMap;
    private HashMap<String, HashSet<String>> subscriptionExamTestsMap;
    private HashMap<String, HashSet<String>> subscriptionExamProductsMap;
    public int subscriptionTestsCount;
    public ExtraFeatures[] extraFeatures;
    public String courseLogo;
    public boolean hasExtendedValidity;
    public long validity;
    public Cart.CartProduct cartProduct;

    private ArrayList<TestCategory> categories;
    private HashMap<String, Integer> categoryDetails;

    /**
     * Zero doubles as "not yet computed" for the cached totals, so a bundle whose real total is 0
     * recomputes it on every call.
     */
    private int totalMarks = 0;
    private int totalQuestions = 0;

    @Override
    public int compareTo(ProductBundle o) {
        // Example: first exams with orders 2 and 5 give -1, and swapping them gives 1.
        boolean mine = this.specificExams != null && this.specificExams.length > 0;
        boolean theirs = o.specificExams != null && o.specificExams.length > 0;
        if (mine && theirs)
            return this.specificExams[0].order < o.specificExams[0].order ? -1 : (this.specificExams[0].order > o.specificExams[0].order ? 1 : 0);
        if (mine != theirs)
            return mine ? -1 : 1;
        return 0;

    }

    public ArrayList<TestCategory> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<TestCategory> categories) {
        this.categories = categories;
    }

    public void setCategoryDetails(HashMap<String, Integer> categoryDetails) {
        this.categoryDetails = categoryDetails;
    }

    public HashMap<String, Integer> getCategoryDetails() {
        return categoryDetails;
    }


    /**
     * One node of the subscription features tree. Its type selects the node's role (panel, header,
     * table, row, hidden or anchor), children hold the next level down, and meta carries loosely
     * typed JSON data that processExtraFeatures reads.
     */
    public static class ExtraFeatures {
        /**
         * Index into an exam row's children; processExtraFeatures uses the title of the child at
         * this index as the exam key.
         */
        public static final int INDEX_TITLE = 0;
        public static final char INDEX_TEST_COUNT = 1;
        public static final int INDEX_DATE = 2;
        public static final int INDEX_TEST_DETAILS = 3;


        private static final String TYPE_TAB = "panel";
        private static final String TYPE_HEADER = "header";
        private static final String TYPE_PARENT_LIST_ITEM = "table";
        private static final String TYPE_CHILD_LIST_ITEM = "row";
        private static final String TYPE_HIDDEN = "hidden";
        private static final String TYPE_ANCHOR = "anchor";

        private String title;
        private String shortTitle;
        public ExtraFeatures[] children;
        public Object meta;
        public String type;

        public boolean isHidden() {
            return type != null && type.equals(TYPE_HIDDEN);
        }

        public boolean isHeader() {
            return type != null && type.equals(TYPE_HEADER);
        }

        public boolean isExamItem() {
            return type != null && type.equals(TYPE_CHILD_LIST_ITEM);
        }

        public boolean isAnchor() {
            return type != null && type.equals(TYPE_ANCHOR);
        }

        public boolean isCourseItem() {
            return type != null && type.equals(TYPE_PARENT_LIST_ITEM);
        }

        public boolean isTab() {
            return type != null && type.equals(TYPE_TAB);
        }

        /**
         * Falls back to the full title when shortTitle is null or empty.
         */
        public String getTitle() {
            return TextUtils.isEmpty(shortTitle) ? title : shortTitle;
        }

        /**
         * Returns the "course" entry of meta as text when meta is a Map. A null meta, a meta that
         * is not a Map, or a missing entry all give an empty string, which processExtraFeatures
         * then uses as the course key.
         */
        public String getCourseFromMeta() {
            if (meta == null)
                return "";

            if (meta instanceof Map) {
                Object course = ((Map) meta).get("course");
                if (course == null) {
                    return "";
                } else {
                    return course.toString();
                }
            }


            return "";
        }


    }


    /**
     * Returns the stored cart product when one is set. Otherwise it builds a fresh one on every
     * call without storing it.
     */
    public Cart.CartProduct toCartProduct() {
        if (cartProduct == null)
            return convertToCartProduct(this);
        return cartProduct;
    }

    /**
     * Each of these four getters first runs processExtraFeatures, which builds the maps at most
     * once, so after the first call they return the same map instances. For non-subscription
     * bundles they return null.
     */
    public HashMap<String, Float> getAllTests() {
        processExtraFeatures();
        return subscriptionTestCostMap;
    }

    public HashMap<String, HashSet<String>> getsubscriptionExamTestsMap() {
        processExtraFeatures();
        return subscriptionExamTestsMap;
    }

    public HashMap<String, HashSet<String>> getsubscriptionCoursesExamMap() {
        processExtraFeatures();
        return subscriptionCourseExamMap;
    }

    public HashMap<String, HashSet<String>> getsubscriptionExamProductsMap() {
        processExtraFeatures();
        return subscriptionExamProductsMap;
    }

    public void applyPromotion(ProductsPromotion.PromotionItem promotionItem) {
        if (promotionItem != null) {
            // The flag is set before pricing, so even a promotion that does not lower the price
            // blocks any later one on this bundle.
            if (!appliedPromotion) {
                appliedPromotion = true;
                int discountedPrice = promotionItem.getDiscountedPrice(cost);
                int priceDifference = cost - discountedPrice;
                // Example: with cost 500 and a 10 percent promotion, the discounted price is 450
                // and the difference 50, so cost becomes 450; with oldCost 600 the text reads
                // "Save ₹150".
                if (priceDifference > 0) {
                    cost -= priceDifference;
                    discountText = "Save ₹" + (oldCost - cost);
                }
            }
        }
    }


    /**
     * Sums the cached per-test costs and truncates the total to int. The map is not built here, so
     * one of the getters must already have run processExtraFeatures, and every id passed in must
     * be a key in it. Example: costs 12.5 and 20.75 sum to 33.25, returned as 33.
     */
    public int getCostsForTests(HashSet<String> testIds) {
        float price = 0;
        for (String tid : testIds) {
            price += subscriptionTestCostMap.get(tid);
        }
        return (int) price;
    }


    /**
     * type must be non-null here; either subscription type matches regardless of case.
     */
    public boolean isSubscription() {
        return type.equalsIgnoreCase(TYPE_SUBSCRIPTION_BUNDLE) || type.equalsIgnoreCase(TYPE_SUBSCRIPTION);
    }

    public boolean isTestPack() {
        //if there is only one item
        if (items == null)
            return false;
        // A bundle wrapping just one test is not a test pack, even when its type says so.
        if (items.length == 1 && items[0].type.equals(Test.TYPE_TEST))
            return false;
        return type != null && type.equalsIgnoreCase(TYPE_TEST_PACK);
    }

    public boolean hasPurchasedItems() {
        return false;
    }

    public boolean isLiveTest() {
        return items != null && items.length == 1 && items[0].isLiveTest();
    }

    /**
     * Only a single live test can be expired; every other bundle reports false.
     */
    public boolean isExpired() {
        return isLiveTest() && items[0].isExpired();
    }

    /**
     * When the parsed release date is null the bundle counts as available. Otherwise the current
     * time must be strictly after the release date and strictly before availTill. A null availTill
     * makes compareDates return 1, so the bundle then counts as unavailable.
     */
    public boolean isAvailable() {
        Date releaseDate = AppUtils.parseServerTime(this.releaseDate);
        Date availTillDate = AppUtils.parseServerTime(availTill);
        if (releaseDate == null)
            return true;
        return compareDates(new Date(), releaseDate) > 0 && compareDates(new Date(), availTillDate) < 0;
    }

    public String getAvailTill() {
        // Day, short month name, comma and four-digit year; an empty string when parsing gives
        // null.
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd MMM, yyyy");
        Date date = AppUtils.parseServerTime(availTill);
        return date == null ? "" : targetFormat.format(date);
    }

    public Date getAvailTillDate() {
        return AppUtils.parseServerTime(availTill);
    }

    public String getReleaseDate() {
        // Day, short month name and year joined by dashes; an empty string when parsing gives
        // null.
        SimpleDateFormat targetFormat = new SimpleDateFormat("dd-MMM-yyyy");
        Date date = AppUtils.parseServerTime(releaseDate);
        return date == null ? "" : targetFormat.format(date);
    }

    public boolean isTest() {
        return items != null && items.length == 1 && items[0].type != null && items[0].type.equals(Test.TYPE_TEST);
    }

    public boolean isComboPack() {
        return type != null && type.equalsIgnoreCase(TYPE_COMBO);
    }

    /**
     * returns TRUE if same tests; FALSE otherwise
     */
    public boolean hasSameItems(ProductBundle bundle) {
        // Compares only the not-yet-purchased items of both bundles, by id ignoring case; two
        // empty sides count as the same.
        Test[] myTests = this.getAvailableItems();
        Test[] newTests = bundle.getAvailableItems();

        if (myTests == null || myTests.length == 0) {
            return newTests == null || newTests.length == 0;
        }

        if (newTests == null || newTests.length == 0) {
            return false;
        }

        if (myTests.length != newTests.length) {
            return false;
        }

        // Counts every pair of matching ids across the two arrays. Example: ids A,B against b,a
        // give two matches, equal to both lengths of 2, so the result is true.
        int matchCount = 0;

        for (int i = 0; i < myTests.length; i++) {
            if (myTests[i] != null) {
                for (int j = 0; j < newTests.length; j++) {
                    if (newTests[j] != null && myTests[i].id.equalsIgnoreCase(newTests[j].id)) {
                        matchCount++;
                    }
                }
            }
        }
        return matchCount == newTests.length && matchCount == myTests.length;
    }


    /**
     * returns ONLY available tests
     */
    public Test[] getAvailableItems() {
        // Returns an empty array, never null, when items is null. The result's order follows the
        // HashSet, not the order of items.
        if (items == null) {
            return new Test[0];
        }
        HashSet<Test> products = new HashSet<>(Arrays.asList(items));
        for (ProductInside product : items) {
            if (product.purchased && products.contains(product)) {
                products.remove(product);
            }
        }
        Test[] tests = new Test[products.size()];
        products.toArray(tests);
        return tests;
    }

    public boolean isPurchased(Test test) {
        if (items == null || items.length == 0) {
            return false;
        }
        for (ProductInside product : items) {
            if (product.equals(test)) {
                return product.purchased;
            }
        }
        return false;
    }


    /**
     * items must be non-null. Only entries of type TYPE_TEST add their pattern time, so products
     * contribute nothing.
     */
    public int getTotalTime() {
        if (items.length == 0)
            return 0;

        int timeInMinutes = 0;
        for (ProductInside item : items) {
            if (item.type.equals(Test.TYPE_TEST))
                timeInMinutes += item.pattern.time;
        }
        return timeInMinutes;
    }

    /**
     * Counts the distinct test ids found in hidden nodes of the features tree.
     */
    public int getTotalTestsInSubscription() {
        if (!isSubscription())
            return 0;
        if (extraFeatures == null) {
            return 0;
        }
        processExtraFeatures();
        return subscriptionTestCostMap.size();
    }

    public int getTotalMarks() {
        if (totalMarks == 0)
            calculateTotalMarksAndQuestions();
        return totalMarks;
    }

    public int getTotalQuestions() {
        if (totalQuestions == 0)
            calculateTotalMarksAndQuestions();
        return totalQuestions;
    }

    /**
     * Walks extraFeatures three levels down: top nodes, then course nodes that have children, then
     * exam nodes of row type, whose children are visited. It returns early for non-subscriptions
     * or when the cost map already exists, so the tree is read at most once. The maps are created
     * before the null check on extraFeatures, so a subscription without features ends up with four
     * empty maps.
     */
    private void processExtraFeatures() {
        if (!isSubscription() || subscriptionTestCostMap != null) {
            return;
        }
        synchronized (this) {
            subscriptionTestCostMap = new HashMap<>();
            subscriptionCourseExamMap = new HashMap<>();
            subscriptionExamTestsMap = new HashMap<>();
            subscriptionExamProductsMap = new HashMap<>();
        }
        if (extraFeatures == null)
            return;


        for (ExtraFeatures feature : extraFeatures) {
            if (feature.children == null)
                continue;

            for (ExtraFeatures course : feature.children) {
                if (course.children != null) {
                    String courseCode = course.getCourseFromMeta();
                    for (ExtraFeatures exam : course.children) {
                        if (exam.isExamItem()) {
                            for (ExtraFeatures item : exam.children) {
                                // The exam title is added under the course key once per child
                                // item, and the set absorbs the repeats. The exam key is the raw
                                // title of the exam's first child, not getTitle.
                                addToMapWithSet(subscriptionCourseExamMap, courseCode, exam.children[ExtraFeatures.INDEX_TITLE].title);

                                if (item.isHidden()) {
                                    // hidden items list test ids with their costs
                                    if (item.meta != null && item.meta instanceof ArrayList) {
                                        ArrayList metaList = (ArrayList) item.meta;
                                        for (Object metaEntry : metaList) {
                                            if (metaEntry instanceof Map) {
                                                Map details = (Map) metaEntry;
                                                // Each entry must hold "tid" and "cost", and cost is
                                                // parsed from its text as a float. A repeated tid
                                                // keeps its last cost but is listed once per exam
                                                // set.
                                                String tid = details.get("tid").toString();
                                                float cost = Float.parseFloat(details.get("cost").toString());
                                                addToMapWithSet(subscriptionExamTestsMap, exam.children[ExtraFeatures.INDEX_TITLE].title, tid);
                                                subscriptionTestCostMap.put(tid, cost);
                                            }
                                        }
                                    }
                                } else if (item.isAnchor()) {
                                    // anchor items list product ids
                                    if (item.meta != null && item.meta instanceof ArrayList) {
                                        ArrayList metaList = (ArrayList) item.meta;
                                        for (Object metaEntry : metaList) {
                                            if (metaEntry instanceof Map) {
                                                Map details = (Map) metaEntry;
                                                // Each anchor entry must hold "pid".
                                                String pid = details.get("pid").toString();
                                                addToMapWithSet(subscriptionExamProductsMap, exam.children[ExtraFeatures.INDEX_TITLE].title, pid);
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Creates the set for a key on first use, so later values for the same key join that one set.
     */
    private void addToMapWithSet(HashMap<String, HashSet<String>> map, String key, String value) {
        HashSet<String> valueSet = map.get(key);
        if (valueSet == null) {
            valueSet = new HashSet<>();
            map.put(key, valueSet);
        }
        valueSet.add(value);
    }

    /**
     * Recomputes both totals from the items, replacing the current values.
     */
    private void calculateTotalMarksAndQuestions() {
        totalMarks = 0;
        totalQuestions = 0;
        // items must be non-null; the marks and question count of each entry come from Test.
        for (Test item : items) {
            totalMarks += item.getTotalMarks();
            totalQuestions += item.getTotalQuestions();
        }
    }

    public ProductBundle() {
    }

    /**
     * A bundle with null items gives a product with no tests or products.
     * Purchased items are left out of tests and products.
     */
    public static Cart.CartProduct convertToCartProduct(ProductBundle productBundle) {
        Cart.CartProduct product = new Cart.CartProduct();
        product.pid = productBundle._id;
        product.cost = productBundle.cost;
        // A single-item bundle takes that item's title; any other bundle uses its own title.
        product.title = productBundle.items != null && productBundle.items.length == 1 ? productBundle.items[0].title : productBundle.title;
        product.specificExams = productBundle.specificExams;
        // Courses and button text are copied only for subscriptions.
        if (productBundle.isSubscription()) {
            product.courses = productBundle.courses;
            product.buttonText = productBundle.buttonText;
        }

        // Purchased ids are collected first, so any item whose id matches a purchased one is also
        // skipped below.
        HashSet purchasedItems = new HashSet();
        if (productBundle.items != null) {
            for (ProductInside item : productBundle.items) {
                if (item.purchased) {
                    purchasedItems.add(item.id);
                }
            }
        }
        ArrayList<String> tests = new ArrayList<>();
        ArrayList<String> products = new ArrayList<>();
        for (int i = 0; productBundle.items != null && i < productBundle.items.length; i++) {
            if (!purchasedItems.contains(productBundle.items[i].id)) {
                // Each remaining item needs a non-null type; types other than TYPE_TEST and
                // TYPE_PRODUCT are dropped.
                if (productBundle.items[i].type.equals(Test.TYPE_TEST)) {
                    tests.add(productBundle.items[i].id);
                } else if (productBundle.items[i].type.equals(Test.TYPE_PRODUCT)) {
                    products.add(productBundle.items[i].id);
                }
            }
        }
        product.tests = new String[tests.size()];
        tests.toArray(product.tests);
        product.products = new String[products.size()];
        products.toArray(product.products);
        return product;
    }

    /**
     * Both release-date comparisons parse the two date strings and order them through
     * compareDates, so a missing date sorts first.
     */
    public int compareOnReleaseDateTo(Test test) {
        Date date1 = AppUtils.parseServerTime(releaseDate);
        Date date2 = AppUtils.parseServerTime(test.availFrom);
        return compareDates(date1, date2);
    }

    public int compareOnReleaseDateTo(ProductBundle bundle) {
        Date date1 = AppUtils.parseServerTime(releaseDate);
        Date date2 = AppUtils.parseServerTime(bundle.releaseDate);
        return compareDates(date1, date2);
    }

    /**
     * The start-date comparisons need a non-null first item and info on each side that reads from
     * items.
     */
    public int compareOnStartDateTo(Test test) {
        Date date1 = AppUtils.parseServerTime(items[0].info.startTime);
        Date date2 = AppUtils.parseServerTime(test.info.startTime);
        return compareDates(date1, date2);
    }

    public int compareOnStartDateTo(ProductBundle bundle) {
        Date date1 = AppUtils.parseServerTime(items[0].info.startTime);
        Date date2 = AppUtils.parseServerTime(bundle.items[0].info.startTime);
        return compareDates(date1, date2);
    }

    /**
     * Null-aware ordering: a null date comes before any date and two nulls are equal; otherwise
     * Date.compareTo gives a negative, zero or positive result.
     */
    private int compareDates(Date date1, Date date2) {
        if (date1 == null) {
            return date2 == null ? 0 : -1;
        }
        if (date2 == null) {
            return 1;
        }
        return date1.compareTo(date2);
    }
}
