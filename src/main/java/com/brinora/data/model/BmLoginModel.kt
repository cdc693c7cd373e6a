/*
 * Login response holding a results list plus response code and error text.
 */
package com.brinora.data.model

import java.util.ArrayList

data class BmLoginModel(
  val RESULTS: ArrayList<RESULTS>,
  val RESPONSECODE: String,
  val ERRORDESC: String
)
