package app.coupon.ui

// Data class for tab
data class CustomTab(val icon: Int, val text: String)
