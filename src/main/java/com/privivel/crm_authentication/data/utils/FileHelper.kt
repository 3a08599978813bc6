package com.privivel.crm_authentication.data.utils

import java.io.File
import java.io.IOException
import kotlinx.serialization.json.Json

/**
 * Reads a JSON file from disk and decodes it.
 */
class FileHelper {
    @Throws(IOException::class)
    inline fun <reified T> readFileAtPath(path: String): T = Json.decodeFromString(File(path).readText())
}
