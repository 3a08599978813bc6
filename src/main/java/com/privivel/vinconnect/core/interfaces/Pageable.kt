/*
 * Exposes a mutable page number and page size; nothing here limits their ranges.
 */
package com.privivel.vinconnect.core.interfaces

interface Pageable {
    var pageNumber: Int
    var pageSize: Int
}
