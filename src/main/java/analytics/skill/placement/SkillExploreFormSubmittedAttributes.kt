package analytics.skill.placement

/**
 * The skill course explore form a student submitted: the form, the product it is about, and up
 * to three questions with the student's answers. Attributes default to empty strings until set.
 */
data class SkillExploreFormSubmittedAttributes(
    var formName: String = "",
    var productId: String = "",
    var productName: String = "",
    var productType: String = "",
    var category: String = "",
    var question1: String = "",
    var question1Response: String = "",
    var question2: String = "",
    var question2Response: String = "",
    var question3: String = "",
    var question3Response: String = ""
)
