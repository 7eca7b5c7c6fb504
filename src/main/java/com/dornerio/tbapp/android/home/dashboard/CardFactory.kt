package com.dornerio.tbapp.android.home.dashboard

/**
 * The dashboard's card kinds; DashboardView.showBottomSheet takes one. No card kind is named by
 * any caller yet.
 */
class CardFactory {
    enum class ViewType
}
