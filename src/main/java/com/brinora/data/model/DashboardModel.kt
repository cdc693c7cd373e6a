package com.brinora.data.model

/**
 * One section of the home's dashboard as DashboardViewmodel announces it: its slot, its items, whether it
 * shows a "see all", its title (a string resource) and, for counted sections, the total the server gave.
 */
data class DashboardModel(val slot: Int, val items: List<*>, val seeAll: Boolean, val title: Int, val total: String? = null)
