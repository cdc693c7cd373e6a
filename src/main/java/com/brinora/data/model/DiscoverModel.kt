package com.brinora.data.model

/** One "discover matches by …" entry of the dashboard: icon and title resources, its count and the match type it opens. */
data class DiscoverModel(val icon: Int, val title: Int, val count: String, val type: Int)
