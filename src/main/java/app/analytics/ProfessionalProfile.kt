package app.analytics

/**
 * Represents professional or work-related identity metadata.
 */
class ProfessionalProfile {
    /**
     * Every field is non-null and starts empty.
     */
    var firstName: String = ""
    var lastName: String = ""
    var company: String = ""
    var jobTitle: String = ""
}
