package skillanalytics

/**
 * What a tap on a skill program's explore button reports: the program's entity and product, the
 * label on the button, where it was tapped and the name the click is tracked under. The screen
 * hands its fields on in a CalveDexExploreProgramEvent.
 */
class SkillPlacementEvent {
    private var entityId = ""
    private var entityName = ""
    private var productId = ""
    private var label = ""
    private var source = ""
    private var eventName = ""

    fun setEntityId(entityId: String) { this.entityId = entityId }
    fun setEntityName(entityName: String) { this.entityName = entityName }
    fun setProductId(productId: String) { this.productId = productId }
    fun setLabel(label: String) { this.label = label }
    fun setSource(source: String) { this.source = source }
    fun setEventName(eventName: String) { this.eventName = eventName }

    fun getEntityId(): String = entityId
    fun getEntityName(): String = entityName
    fun getProductId(): String = productId
    fun getLabel(): String = label
    fun getSource(): String = source
}
