package tracking

/** The analytics tracker the course video screen holds a field of; no member is called on it (events go through AnalyticsRouter). */
class TBAnalytics
