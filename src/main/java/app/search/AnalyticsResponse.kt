package app.search

// Constructor to initialize the properties of AnalyticsResponse
data class AnalyticsResponse(
    var data: String,    // Holds the response data
    var success: Boolean // Indicates whether the response was successful
)
