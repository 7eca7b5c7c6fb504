/*
 * Holds a user's purchased and attempted tests as deserialized data and answers ownership
 * questions about them. Attempt records come from attemptedTestItems, attemptedTests and
 * attemptedTestsDetails. getDetailsForTest and getDetailsMap build a tid-keyed map from the last
 * two on first use and cache it. Ownership checks walk products, each of which may list test ids
 * and nest further bundles, plus the flat tests list; isFromSubscription then reads the owning
 * bundle's source.
 */
package com.dornerio.tbapp.models.misc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.HashMap;

public class MyTests {
    public Test[] attemptedTestItems;
    public ArrayList<String> tests;
    public HashMap<String,ExamActivities> examLastActivities;
    public ApplicationNumberInfo[] appCourses;
    public MyProductBundle[] products;
    /**
     * Values of MyProductBundle.source that isFromSubscription tells apart; any other source
     * counts as not from a subscription.
     */
    private static final String SOURCE_SUBSCRIPTION = "subscription";
    private static final String SOURCE_TRANSACTION = "transaction";
    public String[] attemptedTests;
    public Cart cart;
    public String[] resumableTests;
    public TestDetails[] attemptedTestsDetails;
    /**
     * Built once by addAllDetailsToMap and never rebuilt, so later changes to the arrays it came
     * from are not reflected.
     */
    private HashMap<String,TestDetails> detailsMap;
    public boolean askForCollegeInformation;
    public int coins;
    public Promotion[] promotions;

    public class ExamActivities{
        public String id;
        public String lastActivity;
    }

    public class ApplicationNumberInfo{
        public int skipCount;
        public String exam;
        public String name;
    }


    /**
     * Puts each detail object in under its tid, a later duplicate tid replacing an earlier one,
     * then gives every attempted id lacking details a fresh TestDetails holding only the tid. If
     * attemptedTestsDetails is null the map stays empty and attemptedTests is not consulted.
     */
    private void addAllDetailsToMap(){
        if(detailsMap==null) detailsMap = new HashMap<String, TestDetails>();
        else return;
        if(attemptedTestsDetails==null) return;
        for(TestDetails details: attemptedTestsDetails){
            detailsMap.put(details.tid,details);
        }
        if(attemptedTests==null){
            return;
        }
        for(String tid: attemptedTests){
            if(!detailsMap.containsKey(tid)){
                detailsMap.put(tid,new TestDetails(tid));
            }
        }
    }

    public static class TestDetails implements Parcelable{
        public boolean show_promotions;
        public boolean show_result;
        public int correctQuestions;
        public TestDetails(String tid){
            this.tid = tid;
        }
        public int attempted;
        public float marks;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public long time;

        public String attemptedOn;
        public String tid;

        public static final Creator<TestDetails> CREATOR = new Creator<TestDetails>() {
            @Override
            public TestDetails createFromParcel(Parcel in) {
                return new TestDetails(in);
            }

            @Override
            public TestDetails[] newArray(int size) {
                return new TestDetails[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(tid);
            dest.writeFloat(marks);
            dest.writeInt(attempted);
            dest.writeLong(time);
            dest.writeByte((byte) (show_result ? 1 : 0));
            dest.writeByte((byte) (show_promotions ? 1 : 0));
            dest.writeInt(correctQuestions);
        }

        protected TestDetails(Parcel in) {
            tid = in.readString();
            marks = in.readFloat();
            attempted = in.readInt();
            time = in.readLong();
            show_result = in.readByte() != 0;
            show_promotions = in.readByte() != 0;
            correctQuestions = in.readInt();
        }
    }

    /**
     * Scans appCourses in order and returns the first course whose exam equals an exam's id, after
     * copying that exam's name onto it in place; null when either array is null or nothing
     * matches.
     */
    public ApplicationNumberInfo getAdmitCardExam(Test.AdmitCardExam[] exams){
        if(exams==null || appCourses==null) return null;
        for(ApplicationNumberInfo app: appCourses){
            for(Test.AdmitCardExam exam: exams){
                if(exam.id.equals(app.exam)){
                    app.name = exam.name;
                    return app;
                }
            }
        }
         return null;
    }



    /**
     * Derives ids from attemptedTestItems only while attemptedTests is still null, then keeps that
     * array, so a later change to attemptedTestItems does not update it.
     */
    public String[] getAttemptedTests() {
        if(attemptedTests==null && attemptedTestItems!=null){
            attemptedTests = new String[attemptedTestItems.length];
            for(int i=0;i<attemptedTestItems.length;i++) {
                attemptedTests[i] = attemptedTestItems[i].id;
            }
        }
        return attemptedTests;
    }

    /**
     * Returns null rather than an empty list when there are no attempt details; an item matching
     * several entries is added once per match.
     */
    public ArrayList<Test> getAttemptedTestsFromProduct(ProductBundle purchasedItems){
        if(attemptedTestsDetails==null) return null;
        ArrayList<Test> tests = new ArrayList<>();
        for (int i=0;i<purchasedItems.items.length;i++){
            for (int j=0;j<attemptedTestsDetails.length;j++){
                if(attemptedTestsDetails[j].equals(purchasedItems.items[i])){
                    purchasedItems.items[i].setAttemptedTestDetails(attemptedTestsDetails[j]);
                    tests.add(purchasedItems.items[i]);
                }
            }
        }
        return tests;
    }


    /**
     * Null when the id has neither a details entry nor a listing in attemptedTests.
     */
    public TestDetails getDetailsForTest(String id){
        if(detailsMap==null) addAllDetailsToMap();
        return detailsMap.get(id);
    }

    /**
     * Compares ids ignoring case, unlike the exact equals used by the other lookups here; null
     * entries and null ids are skipped.
     */
    public boolean isAttempted(String tid){
        if(attemptedTestItems==null) return false;
        for(Test t: attemptedTestItems) {
            if(t!=null && t.id != null && t.id.equalsIgnoreCase(tid))
                return true;
        }
        return false;
    }

    public HashMap<String,TestDetails> getDetailsMap() {
        if(detailsMap==null) addAllDetailsToMap();
        return detailsMap;
    }

    /**
     * Looks for a bundle whose pid is the id, then for a top-level bundle listing it as a test; an
     * unknown id and a transaction source both give false.
     */
    public boolean isFromSubscription(String pid){
        if(products==null) return false;
        MyProductBundle product = getMyProduct(pid);
        if(product==null){
            product = getMyProductForTest(pid);
        }
        if(product==null) return false;
        if(product.source.equals(SOURCE_TRANSACTION)) return false;
        if(product.source.equals(SOURCE_SUBSCRIPTION)) return true;
        return false;

    }

    /**
     * Recursive: matches the bundle's own pid, any of its test ids, or anything inside nested
     * bundles to any depth.
     */
    private boolean isInProduct(MyProductBundle product,String pid){
        if(product.pid.equals(pid)) return true;
        if(product.tests!=null){
            for (int i=0;i<product.tests.length;i++){
                if(product.tests[i].equals(pid)) return true;
            }
        }
        if(product.products!=null){
            for (int i=0;i<product.products.length;i++){
                if(isInProduct(product.products[i],pid)) return true;
            }
        }
        return false;
    }

    public boolean isInTests(String itemID)
    {
        return tests.contains(itemID);
    }

    /**
     * Owned means attempted, found anywhere in the product tree, or listed in tests; the first hit
     * returns.
     */
    public boolean isMyTest(String tid){
        if(isAttempted(tid)) return true;
        if(this.products!=null){
            for (int i=0;i<this.products.length;i++){
                if(isInProduct(this.products[i],tid)) return true;
            }
        }
        if(this.tests!=null){
            for (int i=0;i<this.tests.size();i++){
                if(this.tests.get(i).equals(tid)) return true;
            }
        }
        return false;
    }

    public boolean isResumable(String tid){
        if(resumableTests==null) return false;
        for (int i=0;i<this.resumableTests.length;i++){
            if(this.resumableTests[i].equals(tid)) return true;
        }
        return false;
    }

    private MyProductBundle getMyProduct(String productId){
        if(products==null || products.length==0) return null;
        for (MyProductBundle product: products){
            if(product.pid.equals(productId)) return product;
        }
        return null;
    }

    private MyProductBundle getMyProductForTest(String tid){
        for (MyProductBundle product: products){
            if(product.tests==null) continue;
            for(String test: product.tests){
                if(test.equals(tid)) return product;
            }
        }
        return null;
    }
    public boolean hasBoughtProductFrom(ProductBundle productBundle) {
        for (int i=0;i<productBundle.items.length;i++){
            if(isMyTest(productBundle.items[i].id)) return true;
        }
        return false;
    }

    public void setPurchasedItems(ProductBundle productBundle) {

    }

    /**
     * Only TYPE_TEST items count, keyed by id so a repeated id keeps the last item. With an owned
     * bundle whose pid equals _id, the result follows that bundle's test order and drops ids not
     * among the items, so items t1,t2 with owned tests [t2,t9] give [t2]. Otherwise only a single
     * owned test item is returned.
     */
    public ArrayList<Test> getMyTestsFromProduct(ProductBundle productBundle) {
        ArrayList<Test> tests = new ArrayList<>();
        HashMap<String, Test> mapTest = new HashMap<>();
        for (Test test : productBundle.items) {
            if(test.type.equals(Test.TYPE_TEST))
                mapTest.put(test.id, test);
        }
        if(mapTest.size()==0) return tests;
        MyProductBundle product = getMyProduct(productBundle._id);

        if(product==null){
            if(productBundle.items.length==1
                    && productBundle.items[0].type.equals(Test.TYPE_TEST)
                    && isMyTest(productBundle.items[0].id))
                tests.add(productBundle.items[0]);
            return tests;
        }

        for (String tid: product.tests){
            Test test = mapTest.get(tid);
            if(test==null) continue;
            tests.add(test);
        }
        return tests;
    }
}
