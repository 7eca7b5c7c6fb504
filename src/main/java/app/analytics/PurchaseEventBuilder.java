package app.analytics;

import java.util.ArrayList;
import java.util.List;

/**
 * One bought product (a pass, a goal subscription or a course), filled by the payment screens after
 * a successful payment and sent by {@link app.analytics.events.EcommercePurchaseEvent}.
 * Each setter returns the builder, so calls can be chained.
 */
public class PurchaseEventBuilder {

    private String productId;
    /** What was bought, e.g. "GlobalPass" or "GoalSubs". */
    private String productType;
    private int oldCost;
    private String couponCode;
    /** The plan of the product, e.g. the pass's or the subscription's type. */
    private String passType;
    private int durationInDays;
    /** The validity as text, for products that give it so. */
    private String validity;
    private List<Object> products = new ArrayList<>();
    private String productName;
    private String currency;
    private int cost;
    /** The kind of item, "product" for everything the payment screens sell. */
    private String itemType;
    private String category;

    public PurchaseEventBuilder setProductId(String productId) { this.productId = productId; return this; }
    public PurchaseEventBuilder setProductType(String productType) { this.productType = productType; return this; }
    public PurchaseEventBuilder setOldCost(int oldCost) { this.oldCost = oldCost; return this; }
    public PurchaseEventBuilder setCouponCode(String couponCode) { this.couponCode = couponCode; return this; }
    public PurchaseEventBuilder setPassType(String passType) { this.passType = passType; return this; }
    public PurchaseEventBuilder setDurationInDays(int durationInDays) { this.durationInDays = durationInDays; return this; }
    public PurchaseEventBuilder setValidity(String validity) { this.validity = validity; return this; }
    public PurchaseEventBuilder setProducts(List<?> products) { this.products = new ArrayList<>(products); return this; }
    public PurchaseEventBuilder setProductName(String productName) { this.productName = productName; return this; }
    public PurchaseEventBuilder setCurrency(String currency) { this.currency = currency; return this; }
    public PurchaseEventBuilder setCost(int cost) { this.cost = cost; return this; }
    public PurchaseEventBuilder setItemType(String itemType) { this.itemType = itemType; return this; }
    public PurchaseEventBuilder setCategory(String category) { this.category = category; return this; }

    public String getProductId() { return productId; }
    public String getProductType() { return productType; }
    public int getOldCost() { return oldCost; }
    public String getCouponCode() { return couponCode; }
    public String getPassType() { return passType; }
    public int getDurationInDays() { return durationInDays; }
    public String getValidity() { return validity; }
    public List<Object> getProducts() { return products; }
    public String getProductName() { return productName; }
    public String getCurrency() { return currency; }
    public int getCost() { return cost; }
    public String getItemType() { return itemType; }
    public String getCategory() { return category; }
}
