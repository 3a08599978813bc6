// Stand-in for the CRM orchestration endpoints of the app's core: dealer configuration (read,
// toggle, deal-exchange settings), device / push registration, per-user notification settings and
// the texting validation of phone numbers (the carrier lookup).
// What is posted is stored in the server's collections and served back by the reads.
package com.privivel.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.ToNumberPolicy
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

    /** Reads what is posted keeping whole numbers whole (ids read back as the app wrote them). */
    private val json = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()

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
                    (config["history"] as MutableList<Any?>) += json.fromJson(it, Map::class.java)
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

        // Notification switches of a user at a dealer: every alert saved for them, and those never saved on.
        server.route("GET", "$ORCH/Communications/NotificationSettings/(\\d+)/(\\d+)/([^/]+)/([^/]+)") { call ->
            val dealerId = call.groups[0].toLong()
            val userId = call.groups[1].toLong()
            val saved = server.collection("notificationSettings")
                .filter { it["dealerId"] == dealerId && it["userId"] == userId }
                .associate { it["alertName"] to it["optedIn"] }
            ok((ALERTS + saved.keys).distinct().map { mapOf("alertName" to it, "optedIn" to (saved[it] ?: true)) })
        }

        server.route("POST", "$ORCH/Communications/NotificationSettings") { call ->
            val body = call.json().obj() ?: return@route fail(400, "body is required")
            val dealerId = body.long("DealerId") ?: return@route fail(400, "DealerId is required")
            val userId = body.long("UserId") ?: return@route fail(400, "UserId is required")
            val settings = server.collection("notificationSettings")
            val device = synchronized(server.collection("userDevices")) { server.collection("userDevices").firstOrNull { it["userId"] == userId } }
            synchronized(settings) {
                body.getAsJsonArray("Settings")?.forEach { element ->
                    val setting = element.asJsonObject
                    val name = setting.get("alertName")?.takeIf { !it.isJsonNull }?.asString ?: return@forEach
                    // An alert that the user's device record carries at this dealer (GENERAL) is that record's switch: saved there.
                    if (device != null && carries(device, dealerId, name)) return@forEach mergeDealers(device, listOf(mapOf("dealerId" to dealerId,
                        "settings" to listOf(mapOf("alertType" to name, "optedIn" to (setting.get("optedIn")?.asBoolean ?: false))))))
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
                devices += mutableMapOf("userId" to userId, "device" to json.fromJson(body, Map::class.java))
            }
            ok(null)
        }

        // Whether numbers can take texts: the lookups stored for the numbers asked for (none yet: empty).
        server.route("GET", "$ORCH/Communications/Texting/Validation") { call ->
            val numbers = call.query["phoneNumbers"].orEmpty().split(',').map { it.trim() }
            ok(server.collection("phoneValidations").filter { it["phoneNumber"] in numbers })
        }

        // The carrier lookup: a number of ten digits (after a leading 1) whose area code and exchange
        // start with 2-9 is a mobile that can text; any other is invalid. Each result is stored.
        server.route("POST", "$ORCH/Communications/Texting/Validation") { call ->
            val body = call.json().obj() ?: return@route fail(400, "body is required")
            val numbers = body.getAsJsonArray("phoneNumbers")?.map { it.asString } ?: return@route fail(400, "phoneNumbers is required")
            val validations = server.collection("phoneValidations")
            ok(numbers.map { number ->
                val digits = number.filter { it.isDigit() }.let { if (it.length == 11 && it.startsWith("1")) it.drop(1) else it }
                val valid = digits.length == 10 && digits[0] in '2'..'9' && digits[3] in '2'..'9'
                mutableMapOf<String, Any?>("phoneNumber" to number, "canText" to valid, "phoneNumberType" to if (valid) "mobile" else "invalid",
                    "validatedDate" to now(), "validationMessage" to if (valid) null else "Not a valid phone number",
                    "validationEventResults" to listOf(mapOf("carrierName" to if (valid) "Stand-in Wireless" else "", "errorCode" to if (valid) "" else "60600",
                        "phoneType" to if (valid) "mobile" else "invalid", "resultDate" to now())),
                ).also { result -> synchronized(validations) { validations.removeAll { it["phoneNumber"] == number }; validations += result } }
            })
        }

        // User device records: registration adds the device for the user's dealers, an update
        // replaces the devices and notifications it carries and merges the dealers' alert settings
        // it carries into those stored (the app sends one dealer and the setting it changed).
        server.route("POST", "$ORCH/User/Device/Register") { call ->
            val body = call.json().obj() ?: return@route fail(400, "body is required")
            val userId = body.long("userId") ?: return@route fail(400, "userId is required")
            val record = userDevice(server, userId)
            synchronized(record) {
                @Suppress("UNCHECKED_CAST")
                val devices = record["devices"] as MutableList<Any?>
                body.get("device")?.takeIf { !it.isJsonNull }?.let { devices += json.fromJson(it, Map::class.java) }
                body.get("dealer")?.takeIf { !it.isJsonNull }?.let { record["dealers"] = json.fromJson(it, List::class.java) }
                record["updatedUtc"] = now()
            }
            ok(statusOk)
        }

        server.route("PUT", "$ORCH/User/Device/Id/(\\d+)") { call ->
            val body = call.json().obj() ?: return@route fail(400, "body is required")
            val record = userDevice(server, call.groups[0].toLong())
            synchronized(record) {
                listOf("devices", "notifications").forEach { key ->
                    body.get(key)?.takeIf { !it.isJsonNull }?.let { record[key] = json.fromJson(it, List::class.java) }
                }
                @Suppress("UNCHECKED_CAST")
                body.get("dealers")?.takeIf { !it.isJsonNull }?.let { mergeDealers(record, json.fromJson(it, List::class.java) as List<Map<String, Any?>>) }
                record["updatedUtc"] = now()
            }
            ok(statusOk)
        }
    }

    /** Whether the device [record] holds a setting of the alert [name] for [dealerId]. */
    private fun carries(record: Map<String, Any?>, dealerId: Long, name: String) = synchronized(record) {
        (record["dealers"] as List<*>).any { dealer -> dealer is Map<*, *> && dealer["dealerId"] == dealerId &&
            (dealer["settings"] as? List<*>).orEmpty().any { it is Map<*, *> && it["alertType"] == name } }
    }

    /** Merges [posted] dealers' alert settings into the device [record]'s: an alert type posted replaces the stored one, the rest stay. */
    private fun mergeDealers(record: MutableMap<String, Any?>, posted: List<Map<String, Any?>>) = synchronized(record) {
        @Suppress("UNCHECKED_CAST")
        val dealers = (record["dealers"] as List<Map<String, Any?>>).toMutableList()
        posted.forEach { dealer ->
            val at = dealers.indexOfFirst { it["dealerId"] == dealer["dealerId"] }
            val old = (dealers.getOrNull(at)?.get("settings") as? List<*>).orEmpty().map { it as Map<*, *> }
            val new = (dealer["settings"] as? List<*>).orEmpty().map { it as Map<*, *> }
            val settings = old.map { o -> new.firstOrNull { it["alertType"] == o["alertType"] } ?: o } +
                new.filter { n -> old.none { it["alertType"] == n["alertType"] } }
            if (at < 0) dealers += dealer + ("settings" to settings) else dealers[at] = dealers[at] + ("settings" to settings)
        }
        record["dealers"] = dealers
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
