/*
 * Carries the server's reply to a purchase request: a url, parameters for the payment gateway
 * client, the transaction, whether the purchase is free together with the ids of tests given free,
 * and group purchase details as raw JSON. The course, test series, pass, goal subscription and
 * ValneTro models are private and reached only through their getters and setters.
 */
package com.dornerio.tbapp.models.misc;

import com.dornerio.tbapp.models.course.ValneTro;
import com.dornerio.tbapp.models.course.CourseResponse;
import com.dornerio.tbapp.models.passes.TBPass;
import com.dornerio.tbapp.models.tb_super.goalpage.GoalSubscription;
import com.dornerio.tbapp.models.testSeriesSections.models.TestSeries;

import org.json.JSONObject;

public class PaymentResponse {
    public String url;
    public RazorPayClientParams razorpayClientParams;
    public String transaction;
    public boolean isFree;
    public String[] freeTestIds;
    public JSONObject groupPurchaseInfo;
    private ValneTro valneTro;
    /**
     * Inner, non-static class, so each instance is tied to an enclosing PaymentResponse; it holds
     * the name, key, order id, description and amount passed to the gateway checkout.
     */
    public class RazorPayClientParams{
        public String name;
        public String key;
        public String order_id;
        public String description;
        public int amount;
    }
    public String[] productId;
    public String name;
    private CourseResponse courseResponse;
    private TestSeries testSeries;
    private TBPass tbPass;
    private GoalSubscription goalSubscription;
    public ValneTro getValneTro() {
        return valneTro;
    }
    public CourseResponse getCourseResponse() {
        return courseResponse;
    }
    public GoalSubscription getGoalSubscription() {
        return goalSubscription;
    }
    public TBPass getTbPass() {
        return tbPass;
    }
    public TestSeries getTestSeries() {
        return testSeries;
    }
    public void setValneTro(ValneTro valneTro) {
        this.valneTro = valneTro;
    }
    public void setCourseResponse(CourseResponse courseResponse) {
        this.courseResponse = courseResponse;
    }
    public void setGoalSubscription(GoalSubscription goalSubscription) {
        this.goalSubscription = goalSubscription;
    }
    public void setTbPass(TBPass tbPass) {
        this.tbPass = tbPass;
    }
    public void setTestSeries(TestSeries testSeries) {
        this.testSeries = testSeries;
    }
}
