// Stand-in for the VIN scanner's prefix service (GET /VA/api/mobile/vinPrefixes/V1, called by
// ScannerService with the scanner server as host): the table of VIN prefixes (world manufacturer
// identifiers) that scans are checked against, with an ETag so unchanged tables are not sent again.
// The table is kept in the server's store ("scanning.prefixes", one row per prefix); tests change
// it with [setPrefixes].
package com.privivel.stubs

object ScanningApi : StubPart {
    private const val PREFIXES = "scanning.prefixes"

    /** Prefixes every server starts with (North American makers). */
    val defaultPrefixes = listOf("1FA", "1FT", "1G1", "1GC", "1HG", "2HG", "2T1", "3VW", "4T1", "5YJ", "JHM", "JTD", "WBA")

    /** Replaces the served table. */
    fun setPrefixes(server: CrmServer, prefixes: List<String>) {
        val rows = server.collection(PREFIXES)
        synchronized(rows) {
            rows.clear()
            prefixes.forEach { rows += mutableMapOf<String, Any?>("prefix" to it.uppercase()) }
        }
    }

    private fun table(server: CrmServer): List<String> {
        val rows = server.collection(PREFIXES)
        synchronized(rows) {
            if (rows.isEmpty()) defaultPrefixes.forEach { rows += mutableMapOf<String, Any?>("prefix" to it) }
            return rows.map { it["prefix"] as String }.sorted()
        }
    }

    override fun register(server: CrmServer) {
        server.route("GET", "/VA/api/mobile/vinPrefixes/(V\\d+)") { call ->
            val prefixes = table(server)
            val etag = "\"" + Integer.toHexString(prefixes.joinToString(",").hashCode()) + "\""
            if (call.header("If-None-Match") == etag) {
                StubReply(304, "", headers = mapOf("ETag" to etag))
            } else {
                StubReply(200, StubReply.gson.toJson(prefixes), headers = mapOf("ETag" to etag))
            }
        }
    }
}
