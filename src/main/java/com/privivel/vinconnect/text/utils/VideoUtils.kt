/*
 * Converts media host video URLs between original, thumbnail, transcoded and player forms, telling
 * them apart only by host substrings. Each converter checks the forms in a fixed order, and
 * toPlayerUrl builds on toTranscodedUrl.
 */
package com.privivel.vinconnect.text.utils

import android.webkit.URLUtil
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * Converts video url to thumbnail url
 *
 * @param path Video url
 * @return thumbnail url
 */
@Throws(UnsupportedEncodingException::class)
fun toThumbnailUrl(path: String): String {
    return when {
        isThumbnailUrl(path) -> path
        isOriginalUrl(path) -> path.replace("original", "thumbs") + "-00001.png"
        isPlayerUrl(path) -> {
            // The text after the last src= is the encoded transcoded URL, which is decoded and
            // then mapped like a plain video URL.
            val parts = path.split("src=")
            val vinMediaPart = parts.lastOrNull()
            vinMediaPart?.run {
                val decoded = URLDecoder.decode(vinMediaPart, "UTF-8")
                decoded.replace("video", "thumbs.video") + "-00001.png"
            } ?: ""
        }
        else -> path.replace("video", "thumbs.video") + "-00001.png"
    }
}

/**
 * Converts thumbnail url to transcoded url
 *
 * @param path thumbnail url
 * @return transcoded url
 */
@Throws(UnsupportedEncodingException::class)
fun toTranscodedUrl(path: String): String? {
    return when {
        // For example, original.video.mediahost.example/a becomes video.mediahost.example/a.
        isOriginalUrl(path) -> path.replace("original.", "")
        isThumbnailUrl(path) -> path.replace("thumbs.", "")
        isPlayerUrl(path) -> {
            val parts = path.split("src=")
            parts.lastOrNull()?.run {
                URLDecoder.decode(this, "UTF-8")
            }
        }
        else -> path
    }
}

/**
 * Converts a URL to Player url
 *
 * @param path URL
 * @return Url of type https://player.mediahost.example/?src=<Encoded transcoded URL>
 */
@Throws(UnsupportedEncodingException::class)
fun toPlayerUrl(path: String): String {
    return when {
        isPlayerUrl(path) -> path
        else -> {
            // Non-player URLs are first reduced to the transcoded form, then URL-encoded into the
            // src query parameter.
            val encodedUrl = URLEncoder.encode(toTranscodedUrl(path), "UTF-8")
            "https://player.mediahost.example/?src=$encodedUrl"
        }
    }
}

fun isPlayerUrl(path: String) = path.contains("player.mediahost.example")

fun isThumbnailUrl(path: String) = path.contains("thumbs.video.mediahost.example")

fun isOriginalUrl(path: String) = path.contains("original.video.mediahost.example")

fun isImageUrl(path: String) = URLUtil.isNetworkUrl(path) && path.contains("images")

/**
 * Also true for thumbnail and original hosts, since both contain "video".
 */
fun isVideoUrl(path: String) = URLUtil.isNetworkUrl(path) && path.contains("video")
