/*
 * Holds numeric facet ids as constants, which FacetId and FacetList compare against Facet.facetId.
 */
package com.privivel.vinconnect.inventory.model

object FacetMapping {
  const val DEALER_ID = 122
  const val INTERNET_PRICE = 41
  const val LOT_PRICE = 42
  const val MAKE = 20
  const val MODEL = 22
  const val STOCK_NUMBER = 28
  const val TRIM = 30
  const val TYPE = 19
  const val VIN = 32
  const val YEAR = 33
}
