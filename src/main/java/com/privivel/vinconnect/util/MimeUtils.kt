/*
 * Sniffs the leading bytes of a stream to pick a MIME type. guessMimeType peeks at twelve bytes
 * and restores the stream position. It then tries each signature helper in a fixed order and
 * returns the type of the first match, or an empty string if none matches. The is* helpers are
 * pure predicates over byte values that have already been read, so they work on bytes from any
 * source.
 */
package com.privivel.vinconnect.util

import java.io.InputStream

fun guessMimeType(inputStream: InputStream): String {
    // Peeking needs mark and reset, and without them the stream is left untouched and the type is
    // unknown.
    if (!inputStream.markSupported()) return ""

    // The read limit equals the twelve reads below, so reset stays valid; bytes past the end of
    // the stream arrive as -1 and fail every comparison they take part in.
    inputStream.mark(12)
    val byte1 = inputStream.read()
    val byte2 = inputStream.read()
    val byte3 = inputStream.read()
    val byte4 = inputStream.read()
    val byte5 = inputStream.read()
    val byte6 = inputStream.read()
    val byte7 = inputStream.read()
    val byte8 = inputStream.read()
    val byte9 = inputStream.read()
    val byte10 = inputStream.read()
    val byte11 = inputStream.read()
    val byte12 = inputStream.read()
    // Callers get the stream back at its original position, ready to read the full content.
    inputStream.reset()

    // Video MP4

    val byte4048Tags = isMp4(
        byte5,
        byte6,
        byte7,
        byte8,
        byte9,
        byte10,
        byte11,
        byte12
    )

    if (byte4048Tags) return "video/mp4"

    // Video MOV

    val byteQuickTag = isMov(
        byte5,
        byte6,
        byte7,
        byte8,
        byte9,
        byte10,
        byte11,
        byte12
    )

    if (byteQuickTag) return "video/quicktime"

    // Video MPEG

    val mpegByteSequence = isMpeg(byte1, byte2, byte3, byte4)

    if (mpegByteSequence) return "video/mpeg"

    // Image JPEG

    val jpegByteSequence = isJpeg(byte1, byte2, byte3, byte4)

    if (jpegByteSequence) return DEFAULT_IMAGE_MIME_TYPE

    // Image PNG

    val pngByteSequence = isPng(byte1, byte2, byte3, byte4, byte5, byte6, byte7, byte8)

    if (pngByteSequence) return "image/png"

    // Image GIF

    val gifByteSequence = isGif(byte1, byte2, byte3, byte4)

    if (gifByteSequence) return "image/gif"

    // Image TIFF

    val tiffByteSequence = isTiff(byte1, byte2, byte3)

    if (tiffByteSequence) return "image/tiff"

    return ""
}

fun isGif(
    byte1: Int,
    byte2: Int,
    byte3: Int,
    byte4: Int
) = byte1 == 0x47 && byte2 == 0x49 && byte3 == 0x46 && byte4 == 0x38

fun isJpeg(
    byte1: Int,
    byte2: Int,
    byte3: Int,
    byte4: Int
) = byte1 == 0xff && byte2 == 0xd8 && byte3 == 0xff && (byte4 == 0xe0 ||
        byte4 == 0xe1 ||
        byte4 == 0xee ||
        byte4 == 0xe8)

fun isMov(
    byte5: Int,
    byte6: Int,
    byte7: Int,
    byte8: Int,
    byte9: Int,
    byte10: Int,
    byte11: Int,
    byte12: Int
) = byte5 == 0x66 && byte6 == 0x74 && byte7 == 0x79 && byte8 == 0x70 &&
        byte9 == 0x71 && byte10 == 0x74 && byte11 == 0x20 && byte12 == 0x20

/**
 * Each of bytes 9 to 12 is matched against its own set independently, so mixed combinations of the
 * listed values also pass.
 */
fun isMp4(
    byte5: Int,
    byte6: Int,
    byte7: Int,
    byte8: Int,
    byte9: Int,
    byte10: Int,
    byte11: Int,
    byte12: Int
) = byte5 == 0x66 && byte6 == 0x74 && byte7 == 0x79 && byte8 == 0x70 &&
        (byte9 == 0x4d || byte9 == 0x69 || byte9 == 0x6d) &&
        (byte10 == 0x53 || byte10 == 0x73 || byte10 == 0x70) &&
        (byte11 == 0x4e || byte11 == 0x6f || byte11 == 0x34) &&
        (byte12 == 0x56 || byte12 == 0x6d || byte12 == 0x32)

/**
 * Only the high nibble of byte4 is checked, so for example 0xB3 shr 4 gives 0x0B and matches.
 */
fun isMpeg(
    byte1: Int,
    byte2: Int,
    byte3: Int,
    byte4: Int
) = byte1 == 0x00 && byte2 == 0x00 && byte3 == 0x01 && (byte4 shr 4) == 0x0b

fun isPng(
    byte1: Int,
    byte2: Int,
    byte3: Int,
    byte4: Int,
    byte5: Int,
    byte6: Int,
    byte7: Int,
    byte8: Int
) = byte1 == 0x89 && byte2 == 0x50 && byte3 == 0x4e && byte4 == 0x47 &&
        byte5 == 0x0d && byte6 == 0x0a && byte7 == 0x1a && byte8 == 0x0a

/**
 * As in isMp4, each position accepts any of its listed values independently of the others.
 */
fun isTiff(
    byte1: Int,
    byte2: Int,
    byte3: Int
) = (byte1 == 0x49 || byte1 == 0x4d) &&
        (byte2 == 0x20 || byte2 == 0x49 || byte2 == 0x4d) &&
        (byte3 == 0x00 || byte3 == 0x49 || byte3 == 0x2a)

const val DEFAULT_IMAGE_MIME_TYPE = "image/jpeg"
const val DEFAULT_VIDEO_MIME_TYPE = "video/mp4"
