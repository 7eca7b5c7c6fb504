/*
 * Bundles the values for one payment order in public fields: order id, currency, amount, name,
 * description, key, group purchase info, product ids, prefilled contact and email, external wallet
 * list and theme colour. Private slots hold the item being bought (test series, pass, course, goal
 * subscription and others) behind getters and setters. No setter checks its argument or clears the
 * other slots, so several item slots can be filled at once and the reader decides which one
 * applies.
 */
package com.dornerio.tbapp.models.vault;

import com.dornerio.tbapp.models.course.ValneTro;
import com.dornerio.tbapp.models.course.CourseResponse;
import com.dornerio.tbapp.models.velviRa.VelviRaResponse;
import com.dornerio.tbapp.models.passes.TBPass;
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription;
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries;

import java.util.ArrayList;

import org.json.JSONObject;

public class RazorpayObject {
    /**
     * Starts false, and nothing in this class sets it, so it stays false unless a caller assigns
     * it.
     */
    public boolean isOnOffer = false;

    public String order_id;
    public String currency;
    public int amount;
    public String name;
    public String description;
    public String transId;
    public String key;
    public JSONObject groupPurchaseInfo;

    /**
     * An array, so one order can name several product ids; it is null until assigned.
     */
    public String[] productId;
    public UserPrefill prefill;
    public ExternalWallets external;
    public Theme theme;

    /**
     * The three nested holders have only public fields and the default constructor, so each starts
     * with every field null.
     */
    public static class ExternalWallets{
        public ArrayList<String> wallets;
    }

    public static class UserPrefill{
        public String contact;
        public String email;
    }

    public static class Theme{
        public String color;
    }

    private TestSeries testSeries;
    public TestSeries getTestSeries() {
        return testSeries;
    }
    public void setTestSeries(TestSeries testSeries) {
        this.testSeries = testSeries;
    }

    private ValneTro valneTro;
    public ValneTro getValneTro() {
        return this.valneTro;
    }
    public void setValneTro(ValneTro valneTro) {
        this.valneTro = valneTro;
    }

    private TBPass tbPass;
    public TBPass getTbPass() {
        return this.tbPass;
    }
    public void setTbPass(TBPass tbPass) {
        this.tbPass = tbPass;
    }

    private CourseResponse courseResponse;
    public CourseResponse getCourseResponse() {
        return this.courseResponse;
    }
    public void setCourseResponse(CourseResponse courseResponse) {
        this.courseResponse = courseResponse;
    }

    private GoalSubscription goalSubscription;
    public GoalSubscription getGoalSubscription() {
        return goalSubscription;
    }
    public void setGoalSubscription(GoalSubscription goalSubscription) {
        this.goalSubscription = goalSubscription;
    }

    private VelviRaResponse velviRaResponse;

    public VelviRaResponse getVelviRaResponse() {
        return velviRaResponse;
    }

    public void setVelviRaResponse(VelviRaResponse velviRaResponse) {
        this.velviRaResponse = velviRaResponse;
    }
}
