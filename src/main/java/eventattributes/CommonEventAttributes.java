package eventattributes;

/**
 * A landing page seen as a whole (CalveDexFragment's global page): whether the event is the
 * page-level one, the page's context id and its product type.
 */
public class CommonEventAttributes {
    private boolean commonEvent;
    private String contextId = "";
    private String productType = "";

    public boolean isCommonEvent() { return commonEvent; }
    public void setCommonEvent(boolean commonEvent) { this.commonEvent = commonEvent; }
    public String getContextId() { return contextId; }
    public void setContextId(String contextId) { this.contextId = contextId; }
    public String getProductType() { return productType; }
    public void setProductType(String productType) { this.productType = productType; }
}
