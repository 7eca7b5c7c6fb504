/*
 * Holds one listing of tests: free tests, quizzes, paid tests, product bundles and categories,
 * plus the current time and exam ordering data. Lookups scan an array for the first entry with a
 * matching id and return null when the array is absent or nothing matches. Totals of marks,
 * questions and tests are computed on first request from tests and products and cached in private
 * fields, where zero means not yet computed.
 */
package com.dornerio.tbapp.models.misc;

import java.util.ArrayList;
import java.util.HashMap;

public class Tests {

    public ArrayList<Test> hiddenTests;

    public long current_time;
    public int maxSkipAllowed;
    public int coinsPercentage = 100;
    public ArrayList<String> examOrder;
    public HashMap<String, TestSpecificExam> examLogoMap;
    public ProductBundle[] products;
    public TestCategory[] categories;
    public Test[] tests;
    public Test[] quizzes;
    public Test[] paid_tests;

    private int totalMarks = 0;
    private int totalQuestions = 0;
    private int totalTests = 0;

    /**
     * Resets and recomputes the running totals. Throws if tests
     * or products is null.
     */
    private void calculateTotalQuestionsAndMarks() {
        // Resetting first keeps a rerun from adding onto earlier sums; totalTests is not touched
        // here.
        totalMarks = 0;
        totalQuestions = 0;
        // calculate total marks, total questions for all the tab tests
        for (Test test : tests) {
            totalMarks += test.getTotalMarks();
            totalQuestions += test.getTotalQuestions();
        }

        // add the products tests data
        for (ProductBundle productBundle : products) {
            totalMarks += productBundle.getTotalMarks();
            totalQuestions += productBundle.getTotalQuestions();
        }
    }

    public Test findFreeTest(String testId) {
        if (this.tests == null)
            return null;

        // The id comparison is exact, and only the tests array is searched, not quizzes or
        // paid_tests.
        for (Test test : this.tests)
            if (test.id.equals(testId)) return test;

        return null;
    }

    public ProductBundle findProduct(String prdId) {

        if (this.products == null)
            return null;

        for (ProductBundle productBundle : this.products)
            if (productBundle._id.equals(prdId)) return productBundle;

        return null;
    }

    public TestCategory getCategory(String catId) {

        if (this.categories == null)
            return null;

        for (TestCategory category : this.categories)
            if (category._id.equals(catId)) return category;

        return null;
    }

    public int getTotalMarks() {
        // Zero doubles as not yet computed, so a listing whose real total is zero recomputes on
        // each call.
        if (totalMarks == 0) {
            calculateTotalQuestionsAndMarks();
        }
        return totalMarks;
    }

    public int getTotalQuestions() {
        if (totalQuestions == 0) {
            calculateTotalQuestionsAndMarks();
        }
        return totalQuestions;
    }

    public int getTotalTests() {
        if (totalTests == 0) {
            // Counts each bundle's items plus the free tests, so bundles of 3 and 4 items with 5
            // tests give 12; quizzes and paid tests are not counted.
            for (ProductBundle productBundle : products) {
                totalTests += productBundle.items.length;
            }
            totalTests += tests.length;
        }
        return totalTests;
    }
    public boolean isEmpty() {

        // Empty arrays count as present, so the listing is empty only when all three arrays are
        // null; quizzes and categories are ignored.
        return ((this.tests == null) && (this.products == null) && (this.paid_tests == null));
    }
}
