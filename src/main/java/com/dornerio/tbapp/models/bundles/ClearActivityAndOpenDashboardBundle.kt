package com.dornerio.tbapp.models.bundles

// Marker bundle that carries no data.
class ClearActivityAndOpenDashboardBundle
