/*
 * Mutable holder of goal landing page values: callers fill it through the setters and readers get
 * the values back through the getters.
 */
package app.analytics;

/**
 * A goal landing page visited: the goal as a product, whether the student is enrolled, and the page version.
 */
public class GoalLandingVisitedAttributes {

    /**
     * The String fields start as empty strings rather than null, so an unset field reads back
     * empty. The setters accept null, after which the getter returns null.
     */
    private String productId = "";
    private String productName = "";
    private String goalId = "";
    private String goalTitle = "";
    /**
     * Defaults to false until setEnrolled is called.
     */
    private boolean enrolled;
    private String productType = "";
    private String version = "";

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getGoalId() {
        return goalId;
    }

    public void setGoalId(String goalId) {
        this.goalId = goalId;
    }

    public String getGoalTitle() {
        return goalTitle;
    }

    public void setGoalTitle(String goalTitle) {
        this.goalTitle = goalTitle;
    }

    public boolean isEnrolled() {
        return enrolled;
    }

    public void setEnrolled(boolean enrolled) {
        this.enrolled = enrolled;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
