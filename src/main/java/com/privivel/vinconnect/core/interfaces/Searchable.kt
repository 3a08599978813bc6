/*
 * Exposes a mutable search string that implementers hold for callers to set and read.
 */
package com.privivel.vinconnect.core.interfaces

interface Searchable {
    var searchString: String
}
