/*
 * Where an attachment's media came from, each source with a numeric id.
 */
package com.privivel.vinconnect.text.model

enum class MediaSource(val id: Int) {
    GALLERY(0),
    CAMERA(1),
    WEB(2);
}
