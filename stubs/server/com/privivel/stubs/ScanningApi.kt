// Stand-in for the VIN scanner's prefix service (GET /VA/api/mobile/vinPrefixes/V1, called by
// ScannerService with the scanner server as host): the table of VIN prefixes (world manufacturer
// identifiers) that scans are checked against, with an ETag so unchanged tables are not sent again.
// The table is kept in the server's store ("scanning.prefixes", one row per prefix); tests change
// it with [setPrefixes].
// Also the video platform's picker endpoint (GET /ava/php/sdk2_video_picker.php on the host that
// VideosListAsyncTask fixes, which the tests point here): action=register trades the rooftop token
// the CRM hands a dealer for the rooftop key, action=videos lists that rooftop's video library
// ("scanning.videos"; rooftop-101 starts with three videos, tests add more with [addVideo]), newest
// first, searched and paged. The platform answers HTTP 200 with its own code in the body.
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

    private const val VIDEOS = "scanning.videos"
    private const val ROOFTOPS = "scanning.rooftops"

    /** The rooftop key a token stands for: the CRM hands dealer N the token "stand-in-token-N" (TextsApi). */
    private fun rooftopOf(token: String?) =
        token?.let { Regex("stand-in-token-(\\d+)").matchEntire(it) }?.let { "rooftop-${it.groupValues[1]}" }

    /** The video library, filled with rooftop-101's first videos after each reset. */
    private fun library(server: CrmServer): MutableList<MutableMap<String, Any?>> {
        val rows = server.collection(VIDEOS)
        synchronized(rows) {
            if (rows.isEmpty()) {
                rows += video(server, "rooftop-101", "Walkaround: 2024 Civic EX", "civic-walkaround", "2HGFE2F59RH500123", "C1024", "2026-11-02 15:30:00")
                rows += video(server, "rooftop-101", "Trade-in appraisal tips", "", "", "", "2026-10-20 09:00:00")
                rows += video(server, "rooftop-101", "Service lane welcome", "service-welcome", "", "", "2026-09-14 12:45:00")
            }
            return rows
        }
    }

    private fun video(server: CrmServer, rooftopKey: String, title: String, internalTitle: String, vin: String,
                      stock: String, created: String): MutableMap<String, Any?> {
        val key = "vk${server.newId()}"
        val page = "https://admin.videoplatform.example/ava/watch/$key"
        return mutableMapOf("rooftop_key" to rooftopKey, "video_key" to key, "video_title" to title,
            "video_internal_title" to internalTitle, "video_description" to "$title at the dealership",
            "poster_image" to "https://admin.videoplatform.example/ava/posters/$key.jpg",
            "poster_image_w_play" to "https://admin.videoplatform.example/ava/posters/${key}_play.jpg",
            "animated_gif" to "https://admin.videoplatform.example/ava/posters/$key.gif",
            "player_url" to "https://admin.videoplatform.example/ava/player/$key", "landing_page_url" to page,
            "html" to "<a href=\"$page\">$title</a>", "vin" to vin, "stock" to stock, "video_create_time" to created)
    }

    /** Adds a video to the rooftop's library (after the first ones); returns its video key. */
    fun addVideo(server: CrmServer, rooftopKey: String, title: String, internalTitle: String = "", vin: String = "",
                 stock: String = "", created: String = "2026-12-01 10:00:00"): String {
        val rows = library(server)
        val row = video(server, rooftopKey, title, internalTitle, vin, stock, created)
        synchronized(rows) { rows += row }
        return row["video_key"] as String
    }

    private fun platformError(msg: String) = StubReply.json(mapOf("code" to 401, "msg" to msg))

    override fun register(server: CrmServer) {
        server.route("GET", "/ava/php/sdk2_video_picker.php") { call ->
            when (call.query["action"]) {
                "register" -> {
                    val rooftopKey = rooftopOf(call.query["token"]) ?: return@route platformError("Invalid token")
                    server.collection(ROOFTOPS).let { synchronized(it) { it += mutableMapOf<String, Any?>("rooftop_key" to rooftopKey) } }
                    StubReply.json(mapOf("code" to 200, "msg" to "Registered", "data" to mapOf("rooftop_key" to rooftopKey)))
                }
                "videos" -> {
                    val rooftopKey = call.query["rooftop_key"]
                    if (server.collection(ROOFTOPS).let { synchronized(it) { it.none { r -> r["rooftop_key"] == rooftopKey } } }) {
                        return@route platformError("Invalid rooftop key")
                    }
                    val search = call.query["search"].orEmpty().trim()
                    val limit = (call.query["limit"]?.toIntOrNull() ?: 40).coerceAtLeast(1)
                    val page = (call.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                    val rows = library(server).let { synchronized(it) { it.toList() } }
                        .filter { it["rooftop_key"] == rooftopKey }
                        .filter { row -> search.isEmpty() || listOf("video_title", "video_internal_title", "video_description", "vin", "stock")
                            .any { (row[it] as String).contains(search, ignoreCase = true) } }
                        .sortedByDescending { it["video_create_time"] as String }
                    val videos = rows.drop((page - 1) * limit).take(limit).map { it - "rooftop_key" }
                    // the platform sends its paging numbers as strings
                    StubReply.json(mapOf("code" to 200, "msg" to "Videos", "data" to mapOf(
                        "total_pages" to ((rows.size + limit - 1) / limit).toString(), "limit_per_page" to limit.toString(),
                        "current_page" to page.toString(), "total_count" to rows.size.toString(), "videos" to videos)))
                }
                else -> StubReply.json(mapOf("code" to 400, "msg" to "Unknown action"))
            }
        }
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
