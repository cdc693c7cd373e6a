/*
 * Models a service reply: response code, error description and a Results wrapper around a mutable
 * list of entries.
 */
package com.brinora.data.model

import java.util.ArrayList

data class ExploreServiceModel (val RESPONSECODE: String,
                                val ERRORDESC: String,
                                val RESULTS: ExploreServiceModel.Results){
    /**
     * Inside this class, Explore resolves to the nested class below, not the top-level model
     * Explore.
     */
    data class Results (val EXPLORE: ArrayList<Explore>)
    data class Explore(val ID: String,
                       val TITLE: String,
                       val ICON: String,
                       val URL: String,
                       val WEBVIEW: String
    )
}
