// Stand-in for the CRM orchestration endpoints of the app's core: dealer configuration (read,
// toggle, deal-exchange settings), device / push registration and per-user notification settings.
// What is posted is stored in the server's collections and served back by the reads.
package com.privivel.stubs

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CoreApi : StubPart {
    private const val ORCH = "/Vin.Api.Mobile.Orchestration"

    /** Alert types a user can switch on or off (the app's NotificationName settings). */
    val ALERTS = listOf(
        "NewInternetLeadReceived", "LeadEmailResponseReceived", "AppointmentReminder", "SalesRepChangedAlerts",
        "SalesRepChangedAlertToPrevious", "SkateAlerts", "ReceivedSmsForCustomer", "UndeliverableEmail",
        "IsVctPushNotificationEnabled"
    )

    private fun now() = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    private fun ok(data: Any?) = StubReply.json(mapOf("success" to true, "data" to data, "errors" to emptyList<Any>()))

    private fun fail(code: Int, message: String) = StubReply.json(
        mapOf("success" to false, "data" to null, "errors" to listOf(mapOf("code" to code, "message" to message)))
    )

    private val statusOk = mapOf("statusCode" to 200)

    private fun JsonElement?.obj(): JsonObject? = if (this != null && isJsonObject) asJsonObject else null

    private fun JsonObject.long(name: String): Long? = get(name)?.takeIf { !it.isJsonNull }?.asLong

    /** The stored configuration of a dealer, created on first use with its manager-override toggle off (admins turn it on in App settings). */
    private fun configuration(server: CrmServer, dealerId: Long): MutableMap<String, Any?> {
        val configs = server.collection("dealerConfigurations")
        return synchronized(configs) {
            configs.firstOrNull { it["dealerId"] == dealerId } ?: mutableMapOf<String, Any?>(
                "version" to 1L, "dealerId" to dealerId, "topic" to "dealer_$dealerId",
                "toggles" to mutableListOf<Map<String, Any?>>(mapOf("name" to "PERMISSION_OVERRIDE", "enabled" to false)), "history" to mutableListOf<Map<String, Any?>>(),
                "createdUtc" to now(), "updatedUtc" to now()
            ).also { configs += it }
        }
    }

    override fun register(server: CrmServer) {
        // Dealer configuration of every dealer named in dealerIds (comma separated).
        server.route("GET", "$ORCH/Dealer/Configuration") { call ->
            val ids = call.query["dealerIds"].orEmpty().split(',').mapNotNull { it.trim().toLongOrNull() }
            if (ids.isEmpty()) fail(400, "dealerIds is required") else ok(ids.map { configuration(server, it) })
        }

        // Turns toggles on or off; each change is kept in the history and bumps the version.
        server.route("PUT", "$ORCH/Dealer/Configuration/id/(\\d+)") { call ->
            val body = call.json().obj() ?: return@route fail(400, "body is required")
            val config = configuration(server, call.groups[0].toLong())
            synchronized(config) {
                @Suppress("UNCHECKED_CAST")
                val toggles = config["toggles"] as MutableList<Map<String, Any?>>
                body.getAsJsonArray("toggles")?.forEach { element ->
                    val toggle = element.asJsonObject
                    val name = toggle.get("name")?.asString ?: return@forEach
                    toggles.removeAll { it["name"] == name }
                    toggles += mapOf("name" to name, "enabled" to toggle.get("enabled")?.takeIf { !it.isJsonNull }?.asBoolean)
                }
                body.get("summary")?.takeIf { !it.isJsonNull }?.let {
                    @Suppress("UNCHECKED_CAST")
                    (config["history"] as MutableList<Any?>) += StubReply.gson.fromJson(it, Map::class.java)
                }
                config["version"] = (config["version"] as Long) + 1
                config["updatedUtc"] = now()
            }
            ok(statusOk)
        }

        // Deal-exchange (digital deal) settings of a dealer: those stored for it.
        server.route("GET", "$ORCH/Dealer/Configuration/id/(\\d+)/DealExchange") { call ->
            val items = server.collection("dealExchangeConfigurations").filter { it["dealerId"] == call.groups[0].toLong() }
            ok(mapOf("count" to items.size, "items" to items))
        }

        // Notification switches of a user at a dealer; alerts never saved are on.
        server.route("GET", "$ORCH/Communications/NotificationSettings/(\\d+)/(\\d+)/([^/]+)/([^/]+)") { call ->
            val dealerId = call.groups[0].toLong()
            val userId = call.groups[1].toLong()
            val saved = server.collection("notificationSettings")
                .filter { it["dealerId"] == dealerId && it["userId"] == userId }
                .associate { it["alertName"] to it["optedIn"] }
            ok(ALERTS.map { mapOf("alertName" to it, "optedIn" to (saved[it] ?: true)) })
        }

        server.route("POST", "$ORCH/Communications/NotificationSettings") { call ->
            val body = call.json().obj() ?: return@route fail(400, "body is required")
            val dealerId = body.long("DealerId") ?: return@route fail(400, "DealerId is required")
            val userId = body.long("UserId") ?: return@route fail(400, "UserId is required")
            val settings = server.collection("notificationSettings")
            synchronized(settings) {
                body.getAsJsonArray("Settings")?.forEach { element ->
                    val setting = element.asJsonObject
                    val name = setting.get("alertName")?.takeIf { !it.isJsonNull }?.asString ?: return@forEach
                    settings.removeAll { it["dealerId"] == dealerId && it["userId"] == userId && it["alertName"] == name }
                    settings += mutableMapOf("dealerId" to dealerId, "userId" to userId, "alertName" to name,
                        "optedIn" to (setting.get("optedIn")?.asBoolean ?: false),
                        "deviceId" to body.get("DeviceId")?.takeIf { !it.isJsonNull }?.asString)
                }
            }
            ok(null)
        }

        // Push registration of the app install (legacy communications service).
        server.route("PUT", "$ORCH/Communications/Device") { call ->
            val body = call.json().obj() ?: return@route fail(400, "body is required")
            val userId = body.long("UserId") ?: return@route fail(400, "UserId is required")
            val devices = server.collection("communicationDevices")
            synchronized(devices) {
                devices.removeAll { it["userId"] == userId }
                devices += mutableMapOf("userId" to userId, "device" to StubReply.gson.fromJson(body, Map::class.java))
            }
            ok(null)
        }

        // User device records: registration adds the device for the user's dealers, an update
        // replaces the parts it carries (devices, dealers' alert settings, notifications).
        server.route("POST", "$ORCH/User/Device/Register") { call ->
            val body = call.json().obj() ?: return@route fail(400, "body is required")
            val userId = body.long("userId") ?: return@route fail(400, "userId is required")
            val record = userDevice(server, userId)
            synchronized(record) {
                @Suppress("UNCHECKED_CAST")
                val devices = record["devices"] as MutableList<Any?>
                body.get("device")?.takeIf { !it.isJsonNull }?.let { devices += StubReply.gson.fromJson(it, Map::class.java) }
                body.get("dealer")?.takeIf { !it.isJsonNull }?.let { record["dealers"] = StubReply.gson.fromJson(it, List::class.java) }
                record["updatedUtc"] = now()
            }
            ok(statusOk)
        }

        server.route("PUT", "$ORCH/User/Device/Id/(\\d+)") { call ->
            val body = call.json().obj() ?: return@route fail(400, "body is required")
            val record = userDevice(server, call.groups[0].toLong())
            synchronized(record) {
                listOf("devices", "dealers", "notifications").forEach { key ->
                    body.get(key)?.takeIf { !it.isJsonNull }?.let { record[key] = StubReply.gson.fromJson(it, List::class.java) }
                }
                record["updatedUtc"] = now()
            }
            ok(statusOk)
        }
    }

    /** The stored device record of a user (what registration and updates write). */
    fun userDevice(server: CrmServer, userId: Long): MutableMap<String, Any?> {
        val records = server.collection("userDevices")
        return synchronized(records) {
            records.firstOrNull { it["userId"] == userId } ?: mutableMapOf<String, Any?>(
                "userId" to userId, "devices" to mutableListOf<Any?>(), "dealers" to mutableListOf<Any?>(),
                "notifications" to mutableListOf<Any?>(), "createdUtc" to now(), "updatedUtc" to now()
            ).also { records += it }
        }
    }
}
