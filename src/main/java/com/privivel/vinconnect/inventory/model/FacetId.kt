/*
 * Gives named constants for selected facets, each carrying its numeric id from FacetMapping as
 * code.
 */
package com.privivel.vinconnect.inventory.model

enum class FacetId(val code: Int) {
  DEALER_ID(FacetMapping.DEALER_ID),
  INVENTORY_TYPE(FacetMapping.TYPE),
  VIN(FacetMapping.VIN),
  STOCK_NUMBER(FacetMapping.STOCK_NUMBER),
  YEAR(FacetMapping.YEAR),
  PRICE(FacetMapping.LOT_PRICE),
  MAKE(FacetMapping.MAKE),
  MODEL(FacetMapping.MODEL)
}
