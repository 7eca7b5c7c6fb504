/*
 * Describes a test category with an id, a display name, a position and optional sort settings, and
 * orders categories by that position. Reserved negative ids mark special categories, which
 * isAttemptedCategory, isFreeOrTestsCategory and isLiveCategory test against _id.
 */
package com.dornerio.tbapp.models.misc;

public class TestCategory implements Comparable<TestCategory> {

    public String _id;
    public String name;
    public String sort;
    public String sortOrder;
    public int order;


    /**
     * The is…Category checks call equals on _id, so _id must be non-null before they run.
     */
    public static String OTHER_CATEGORY_ID = "-2";
    public static String ATTEMPTED_CATEGORY_ID = "-3";
    public static String FREE_OR_TEST_CATEGORY_ID = "-4";
    public static String RECOMMENDED_COMBO_ID = "-6";
    public static String PAUSED_CATEGORY_ID = "-7";
    public static String TEST_SERIES_CATEGORY_ID = "-8";
    public static String COMBO_CATEGORY_ID = "-9";
    public static String LIVE_CATEGORY_ID = "-10";
    public static String RECOMMENDED_BUNDLE_ID = "-5";


    public boolean isAttemptedCategory() {
        return _id.equals(ATTEMPTED_CATEGORY_ID);
    }

    public boolean isFreeOrTestsCategory() {
        return _id.equals(FREE_OR_TEST_CATEGORY_ID);
    }

    public boolean isLiveCategory() {
        return _id.equals(LIVE_CATEGORY_ID);
    }

    public TestCategory(String id, String name, int order) {
        this._id = id;
        this.name = name;
        this.order = order;

    }

    public TestCategory(String id, String name, int order, String sort) {
        this._id = id;
        this.name = name;
        this.order = order;
        this.sort = sort;
    }

    /**
     * Matches sortOrder against "asc" ignoring case; null or any other value means not ascending.
     * Neither constructor sets sortOrder.
     */
    public boolean isSortAscending() {
        if (sortOrder == null)
            return false;
        return sortOrder.equalsIgnoreCase("asc");
    }

    /**
     * Orders by the order field alone, ignoring ids and names: order 1 against 3 gives -1, 3
     * against 1 gives 1, and equal orders give 0.
     */
    @Override
    public int compareTo(TestCategory testCategory) {

        int sign = 0;
        if(this.order < testCategory.order)
            sign = -1;
        else if(this.order > testCategory.order)
            sign = 1;
        else if(this.order == testCategory.order)
            sign = 0;

        return sign;
    }
}
