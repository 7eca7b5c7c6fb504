package app.analytics;

/**
 * Attributes of a course's curriculum selection (the select course page builds them from the
 * course response, the curriculum rows send them with CurriculumSelectionEvent): the product, the
 * screen and the course's targets, target groups and super groups as joined ids and titles.
 */
public class CurriculumSelectionListener {

    private String productId;
    private String productName;
    private String screen;
    private String targetTitle;
    private String targetId;
    private String targetGroupTitle;
    private String targetGroupId;
    private String superGroupTitle;
    private String superGroupId;

    public String getProductId() { return productId; }

    public void setProductId(String productId) { this.productId = productId; }

    public String getProductName() { return productName; }

    public void setProductName(String productName) { this.productName = productName; }

    public String getScreen() { return screen; }

    public void setScreen(String screen) { this.screen = screen; }

    public String getTargetTitle() { return targetTitle; }

    public void setTargetTitle(String targetTitle) { this.targetTitle = targetTitle; }

    public String getTargetId() { return targetId; }

    public void setTargetId(String targetId) { this.targetId = targetId; }

    public String getTargetGroupTitle() { return targetGroupTitle; }

    public void setTargetGroupTitle(String targetGroupTitle) { this.targetGroupTitle = targetGroupTitle; }

    public String getTargetGroupId() { return targetGroupId; }

    public void setTargetGroupId(String targetGroupId) { this.targetGroupId = targetGroupId; }

    public String getSuperGroupTitle() { return superGroupTitle; }

    public void setSuperGroupTitle(String superGroupTitle) { this.superGroupTitle = superGroupTitle; }

    public String getSuperGroupId() { return superGroupId; }

    public void setSuperGroupId(String superGroupId) { this.superGroupId = superGroupId; }
}
