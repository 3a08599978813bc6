// Stand-in for the CRM endpoints of the appointments part: sales appointments (Orchestration
// Sales), user tasks (Orchestration Tasks), the vehicle inventory (Vin.Host.Api.Vehicle and
// Inventory.ServiceBase) and the VinBox access requests (User/Permissions, Notifications,
// User/Device). Everything posted is kept in the server's store and listed, filtered, paged and
// updated from there.
package com.privivel.stubs

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object AppointmentsApi : StubPart {
    private const val ORCH = "/Vin.Api.Mobile.Orchestration"
    private const val VEHICLE = "/Vin.Host.Api.Vehicle/api/v1/vehicle"
    /** The dealer, salesperson and manager that AuthApi signs in. */
    const val DEALER_ID = 101L
    const val SALESPERSON_ID = 501L
    const val MANAGER_ID = 502L

    private val users = AuthApi.users.map { mapOf("userId" to it.userId, "firstName" to it.firstName, "lastName" to it.lastName) }

    // --- dates: the app writes "yyyy-MM-dd'T'HH:mm:ss" (UTC) in bodies and Date.toString() in queries
    private fun utc(pattern: String) = SimpleDateFormat(pattern, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    fun format(date: Date): String = utc("yyyy-MM-dd'T'HH:mm:ss").format(date)
    fun parseDate(text: Any?): Date? {
        val s = text?.toString()?.takeIf { it.isNotBlank() } ?: return null
        listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS", "EEE MMM dd HH:mm:ss zzz yyyy", "yyyy-MM-dd").forEach { p ->
            runCatching { return utc(p).parse(s) }
        }
        return s.toLongOrNull()?.let { Date(it) }
    }

    private fun ok(data: Any?) = StubReply.json(mapOf("success" to true, "data" to data, "errors" to null))
    private fun fail(code: Int, message: String) =
        StubReply.json(mapOf("success" to false, "data" to null, "errors" to listOf(mapOf("code" to code, "message" to message))), code)
    private fun page(items: List<Any?>, pageNumber: Int, pageSize: Int): Map<String, Any?> {
        val size = if (pageSize <= 0) items.size.coerceAtLeast(1) else pageSize
        val from = ((pageNumber.coerceAtLeast(1) - 1) * size).coerceAtMost(items.size)
        val pageCount = if (items.isEmpty()) 0 else (items.size + size - 1) / size
        return mapOf("items" to items.subList(from, (from + size).coerceAtMost(items.size)), "pageNumber" to pageNumber,
            "pageSize" to size, "pageCount" to pageCount, "totalItems" to items.size, "success" to true)
    }

    private fun JsonElement?.str(): String? = if (this == null || isJsonNull) null else asString
    private fun JsonObject.str(name: String) = get(name).str()
    private fun JsonObject.long(name: String) = str(name)?.toDoubleOrNull()?.toLong()
    private fun JsonObject.obj(name: String): JsonObject? = get(name)?.takeIf { it.isJsonObject }?.asJsonObject
    private fun Any?.toLongOrNull(): Long? = (this as? Number)?.toLong() ?: this?.toString()?.toDoubleOrNull()?.toLong()
    private fun user(id: Long?) = users.firstOrNull { it["userId"] == id }
        ?.let { mapOf("id" to it["userId"], "firstName" to it["firstName"], "lastName" to it["lastName"]) }

    /** The stored customer (CustomersApi's "customers") with this id, as an appointment's customer; null when none. */
    private fun storedCustomer(server: CrmServer, id: Long?) = server.collection("customers").firstOrNull { it["contactId"].toLongOrNull() == id }
        ?.let { mapOf("id" to id, "firstName" to it["firstName"], "lastName" to it["lastName"], "email" to it["email"], "cellPhoneNumber" to it["cellPhone"]) }

    /** The id of the stored customer of that name, or [otherwise]. */
    private fun storedId(server: CrmServer, first: String, last: String, otherwise: Long) =
        server.collection("customers").firstOrNull { it["firstName"] == first && it["lastName"] == last }?.get("contactId").toLongOrNull() ?: otherwise

    /** Adds an open task of the salesperson (tests seed with it); returns its id. */
    fun addTask(server: CrmServer, customerId: Long, first: String, last: String, type: String, dueInHours: Long, description: String): Long {
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        val id = server.newId()
        server.collection("tasks") += mutableMapOf(
            "taskId" to id, "dealerId" to DEALER_ID, "status" to "Open", "taskType" to type,
            "customer" to mapOf("customerId" to customerId, "firstName" to first, "lastName" to last),
            "taskDateUtc" to format(Date(now + dueInHours * hour)), "createdUtc" to format(Date(now - hour)),
            "overdue" to (dueInHours < 0), "description" to description, "important" to false,
            "assignedUserId" to SALESPERSON_ID, "assignedUser" to "Sam Seller")
        // The customer's stored lead, when there is one
        server.collection("leads").firstOrNull { it["buyerId"].toLongOrNull() == customerId }
            ?.let { lead -> server.collection("tasks").last()["lead"] = mapOf("leadId" to lead["leadId"]) }
        return id
    }

    /** Adds an open access request of the salesperson to the manager (tests seed with it); returns its request id. */
    fun addRequest(server: CrmServer, customerId: Long, customerName: String, notes: String? = null, workflow: String = "REASSIGNMENT"): String {
        val requestId = UUID.randomUUID().toString()
        notify(server, mapOf("body" to "Access request", "dealerId" to "$DEALER_ID", "customerId" to "$customerId",
            "customerName" to customerName, "userId" to "$SALESPERSON_ID", "alertType" to "PERMISSION_OVERRIDE", "action" to "REQUEST",
            "workflow" to workflow, "status" to "OPEN", "requestingUserId" to "$SALESPERSON_ID", "requestingUserName" to "Sam Seller",
            "requestingNotes" to notes, "customerSearchString" to customerName, "requestId" to requestId, "createdUtc" to format(Date())),
            listOf(MANAGER_ID))
        return requestId
    }

    private fun notify(server: CrmServer, context: Map<String, Any?>, audience: List<Long>): MutableMap<String, Any?> {
        // An open request names the manager it was sent to as the one to respond; the answer replaces that name.
        val manager = user(audience.first())?.let { "${it["firstName"]} ${it["lastName"]}" }
        val item = mutableMapOf<String, Any?>("_id" to UUID.randomUUID().toString(), "audience" to audience,
            "context" to context + ("respondingUserName" to manager), "priority" to "HIGH", "alertType" to "PERMISSION_OVERRIDE",
            "createdUtc" to format(Date()), "updatedUtc" to format(Date()))
        server.collection("vinboxNotifications") += item
        return item
    }

    /** Adds an appointment of [assigned] starting at [start] (ms), half an hour long (tests seed with it); returns its id. */
    fun addAppointment(server: CrmServer, customerId: Long, first: String, last: String, start: Long, purpose: String, status: String, assigned: Long): Long {
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        val id = server.newId()
        server.collection("appointments") += mutableMapOf(
            "id" to id, "dealer" to mapOf("id" to DEALER_ID, "name" to "Stand-in Motors"),
            "customer" to mapOf("id" to customerId, "firstName" to first, "lastName" to last, "email" to "${first.lowercase()}@example.com",
                "cellPhoneNumber" to "5555550100"),
            "lead" to null, "location" to mapOf("type" to "DEALER_ADDRESS", "name" to "Stand-in Motors"),
            "status" to status, "purpose" to purpose, "isConfirmed" to false,
            "startTimeUtc" to format(Date(start)), "endTimeUtc" to format(Date(start + hour / 2)),
            "assignedUser" to user(assigned), "description" to "$purpose with $first $last", "notes" to null,
            "createdByUser" to user(assigned), "createdDateUtc" to format(Date(now - 24 * hour)))
        return id
    }

    // --- seed data
    private fun seed(server: CrmServer) {
        val now = System.currentTimeMillis()
        val hour = 3_600_000L
        // The customers and leads that LeadsApi stores (ids 900x where they are not stored)
        val alex = storedId(server, "Alex", "Buyer", 9001L)
        val robin = storedId(server, "Robin", "Trader", 9002L)
        addAppointment(server, alex, "Alex", "Buyer", now + 2 * hour, "SALES_APPOINTMENT", "ACTIVE", SALESPERSON_ID)
        addAppointment(server, robin, "Robin", "Trader", now + 4 * hour, "APPRAISAL", "ACTIVE", SALESPERSON_ID)
        addAppointment(server, storedId(server, "Casey", "Newlead", 9003L), "Casey", "Newlead", now + 26 * hour, "DELIVERY", "ACTIVE", MANAGER_ID)

        addTask(server, alex, "Alex", "Buyer", "Phone", 3, "Call about the test drive")
        addTask(server, robin, "Robin", "Trader", "Email", -5, "Send the trade-in offer")

        fun vehicle(autoId: Long, vin: String, stock: String, type: String, year: Int, make: String, model: String, trim: String, price: Double, miles: Int,
                    photos: Int = 0) {
            val all = (1..photos).map { mapOf("order" to it, "urL160x120" to "/media/inventory/$autoId/$it-small.bmp",
                "urL400x300" to "/media/inventory/$autoId/$it.bmp") }
            server.collection("inventory") += mutableMapOf(
                "core" to mapOf("vin" to vin, "stockNumber" to stock, "inventoryType" to type, "year" to year, "make" to make,
                    "model" to model, "trim" to trim, "mileage" to miles, "exteriorColor" to "Blue", "interiorColor" to "Black",
                    "engine" to "2.0L I4", "transmission" to "Automatic", "bodyStyle" to "Sedan", "autoId" to autoId, "daysOnLot" to 12),
                "pricing" to mapOf("msrp" to price + 1500, "internetPrice" to price, "price" to price),
                "dealer" to mapOf("dealerID" to DEALER_ID, "name" to "Stand-in Motors"),
                "photoSet" to if (photos == 0) null else mapOf("actual" to mapOf("count" to photos, "baseURL" to server.baseUrl, "all" to all)),
                "options" to emptyList<Any>(), "features" to emptyList<Any>())
        }
        vehicle(5001L, "1HGCV1F30LA000001", "S1001", "New", 2024, "Honda", "Accord", "EX", 28990.0, 12, photos = 1)
        vehicle(5002L, "2T1BURHE0JC000002", "S1002", "Used", 2019, "Toyota", "Corolla", "LE", 16450.0, 42110, photos = 3)
        vehicle(5003L, "1FTEW1EP5KF000003", "S1003", "Used", 2020, "Ford", "F-150", "XLT", 33900.0, 28750)
    }

    override fun register(server: CrmServer) {
        server.resetHooks += { seed(server) }
        seed(server)
        registerAppointments(server)
        registerTasks(server)
        registerInventory(server)
        registerVinBox(server)
        registerDealerUsers(server)
    }

    // --- appointments
    private fun registerAppointments(server: CrmServer) {
        val appointments = { server.collection("appointments") }
        server.route("GET", "$ORCH/Sales") { call ->
            val userId = call.query["userId"]?.toLongOrNull()
            val min = parseDate(call.query["minDate"])
            val max = parseDate(call.query["maxDate"])
            val limit = call.query["limit"]?.toIntOrNull() ?: Int.MAX_VALUE
            val items = appointments().filter { a ->
                val start = parseDate(a["startTimeUtc"])
                (userId == null || (a["assignedUser"] as? Map<*, *>)?.get("id").toLongOrNull() == userId) &&
                    (min == null || (start != null && !start.before(min))) && (max == null || (start != null && !start.after(max)))
            }.sortedBy { parseDate(it["startTimeUtc"]) }.take(limit)
            ok(page(items, 1, items.size))
        }
        server.route("GET", "$ORCH/Sales/id/(\\d+)") { call ->
            appointments().firstOrNull { it["id"].toLongOrNull() == call.groups[0].toLong() }?.let { ok(it) }
                ?: fail(404, "Appointment ${call.groups[0]} not found")
        }
        server.route("POST", "$ORCH/Sales") { call ->
            val body = call.json().asJsonObject
            if (body.str("startTimeUtc") == null || body.long("customerId") == null) return@route fail(400, "customerId and startTimeUtc are required")
            val id = call.server.newId()
            appointments() += mutableMapOf<String, Any?>("id" to id, "dealer" to mapOf("id" to (body.long("dealerId") ?: DEALER_ID)),
                "createdDateUtc" to format(Date())).also { apply(it, body, call.server) }
            ok(id.toString())
        }
        server.route("PATCH", "$ORCH/Sales/id/(\\d+)") { call ->
            val appointment = appointments().firstOrNull { it["id"].toLongOrNull() == call.groups[0].toLong() }
                ?: return@route fail(404, "Appointment ${call.groups[0]} not found")
            apply(appointment, call.json().asJsonObject, call.server)
            appointment["lastEditedDateUtc"] = format(Date())
            ok(call.groups[0])
        }
    }

    /** Copies a RemoteAppointmentCreatePatch body onto a stored RemoteAppointment. */
    private fun apply(a: MutableMap<String, Any?>, body: JsonObject, server: CrmServer) {
        body.long("customerId")?.let { id ->
            val known = server.collection("appointments").firstNotNullOfOrNull { (it["customer"] as? Map<*, *>)?.takeIf { c -> c["id"].toLongOrNull() == id } }
            a["customer"] = storedCustomer(server, id) ?: known ?: mapOf("id" to id, "firstName" to "Customer", "lastName" to "$id")
        }
        body.long("leadId")?.let { a["lead"] = mapOf("id" to it) }
        body.str("status")?.let { a["status"] = it }
        body.str("purpose")?.let { a["purpose"] = it }
        body.str("description")?.let { a["description"] = it }
        body.str("notes")?.let { a["notes"] = it }
        body.str("startTimeUtc")?.let { a["startTimeUtc"] = it }
        body.str("endTimeUtc")?.let { a["endTimeUtc"] = it }
        (body.obj("location") ?: body.obj("remoteAppointmentLocation"))?.let { a["location"] = StubReply.gson.fromJson(it, Map::class.java) }
        body.long("assignedUserId")?.let { a["assignedUser"] = user(it) ?: mapOf("id" to it) }
        if (body.has("confirmedByUserId")) {
            val confirmer = body.long("confirmedByUserId")
            a["isConfirmed"] = confirmer != null
            a["confirmedByUser"] = confirmer?.let { user(it) ?: mapOf("id" to it) }
            a["confirmedDateUtc"] = confirmer?.let { format(Date()) }
        }
    }

    // --- dealer users offered as assignees (appointments, tasks) and as request approvers (VinBox)
    private fun registerDealerUsers(server: CrmServer) {
        server.route("GET", "$ORCH/Dealer/Users/Active") { call ->
            val dealerId = call.query["dealerId"]?.toLongOrNull()
            ok(AuthApi.users.filter { u -> dealerId == null || u.dealers.any { it.first == dealerId } }.map { u ->
                mapOf("userId" to u.userId, "dealerId" to (dealerId ?: u.dealers.first().first), "username" to u.login,
                    "firstName" to u.firstName, "lastName" to u.lastName, "status" to "Active",
                    "userTypeValues" to listOf(u.role.replaceFirstChar { it.uppercase() }))
            })
        }
    }

    // --- tasks
    private fun registerTasks(server: CrmServer) {
        val tasks = { server.collection("tasks") }
        fun open() = tasks().filter { it["status"] == "Open" }.sortedBy { parseDate(it["taskDateUtc"]) }
        server.route("GET", "$ORCH/Tasks/UserTasks") { call ->
            val userId = call.query["userId"]?.toLongOrNull()
            val items = open().filter { userId == null || it["assignedUserId"].toLongOrNull() == userId }
            ok(page(items, call.query["pageNumber"]?.toIntOrNull() ?: 1, call.query["pageSize"]?.toIntOrNull() ?: 0))
        }
        server.route("GET", "$ORCH/Tasks/CustomerTasks") { call ->
            val customerId = call.query["customerId"]?.toLongOrNull()
            val items = open().filter { (it["customer"] as? Map<*, *>)?.get("customerId").toLongOrNull() == customerId }
            ok(page(items, call.query["pageNumber"]?.toIntOrNull() ?: 1, call.query["pageSize"]?.toIntOrNull() ?: 0))
        }
        server.route("PUT", "$ORCH/Tasks/id/(\\d+)/(complete|dismiss)") { call ->
            val task = tasks().firstOrNull { it["taskId"].toLongOrNull() == call.groups[0].toLong() }
                ?: return@route fail(404, "Task ${call.groups[0]} not found")
            task["status"] = if (call.groups[1] == "complete") "Completed" else "Dismissed"
            ok(mapOf("operationId" to task["taskId"], "success" to true, "resultDescription" to task["status"]))
        }
        server.route("POST", "$ORCH/Tasks/CreateTask") { call ->
            val body = call.json().asJsonObject
            val assigned = body.long("assignedUserId") ?: return@route fail(400, "assignedUserId is required")
            val customerId = body.long("customerId")
            val id = call.server.newId()
            val assignedUser = users.firstOrNull { it["userId"] == assigned }
            tasks() += mutableMapOf("taskId" to id, "dealerId" to (body.long("dealerId") ?: DEALER_ID), "status" to "Open",
                "taskType" to body.str("taskType"), "description" to body.str("description"),
                "customer" to customerId?.let { storedCustomer(call.server, it) ?: mapOf("firstName" to "Customer", "lastName" to "$it") }
                    ?.let { mapOf("customerId" to customerId, "firstName" to it["firstName"], "lastName" to it["lastName"]) },
                "lead" to body.long("leadId")?.let { mapOf("leadId" to it) }, "taskDateUtc" to body.str("taskDateUtc"), "createdUtc" to format(Date()), "overdue" to false,
                "important" to (body.get("important")?.asBoolean ?: false), "assignedUserId" to assigned,
                "assignedUser" to assignedUser?.let { "${it["firstName"]} ${it["lastName"]}" })
            ok(mapOf("operationId" to id, "success" to true, "resultDescription" to "Created"))
        }
    }

    // --- inventory
    private fun registerInventory(server: CrmServer) {
        val inventory = { server.collection("inventory") }
        fun core(v: Map<String, Any?>) = v["core"] as Map<*, *>
        server.route("POST", "$VEHICLE/getInventory") { call ->
            val body = call.json().asJsonObject
            val filters = body.obj("filters")
            val terms = (filters?.getAsJsonArray("terms") ?: body.obj("filters")?.getAsJsonArray("terms"))
                ?.mapNotNull { it.takeIf { t -> t.isJsonObject }?.asJsonObject }.orEmpty()
            val ranges = filters?.getAsJsonArray("ranges")?.mapNotNull { it.takeIf { r -> r.isJsonObject }?.asJsonObject }.orEmpty()
            fun term(id: Int) = terms.firstOrNull { (it.long("facetID") ?: it.long("facetId"))?.toInt() == id }?.str("name")
            val fuzzy = terms.filter { (it.long("facetID") ?: it.long("facetId"))?.toInt() !in setOf(122, 19, 20, 22, 28, 30, 32) }
                .mapNotNull { it.str("name") }.filter { it.isNotBlank() }
            val items = inventory().filter { v ->
                val c = core(v)
                fun eq(id: Int, key: String) = term(id)?.let { it.equals(c[key]?.toString(), true) } ?: true
                eq(20, "make") && eq(22, "model") && eq(28, "stockNumber") && eq(30, "trim") && eq(32, "vin") && eq(19, "inventoryType") &&
                    ranges.all { r ->
                        val value = when ((r.long("facetID") ?: r.long("facetId"))?.toInt()) {
                            33 -> c["year"].toLongOrNull(); 41 -> ((v["pricing"] as Map<*, *>)["internetPrice"]).toLongOrNull()
                            42 -> ((v["pricing"] as Map<*, *>)["price"]).toLongOrNull(); else -> null
                        }
                        value == null || ((r.long("min") ?: Long.MIN_VALUE) <= value && value <= (r.long("max") ?: Long.MAX_VALUE))
                    } &&
                    fuzzy.all { word -> c.values.any { it?.toString()?.contains(word, true) == true } }
            }
            val paging = body.obj("pagingInfo")
            StubReply.json(page(items, paging?.long("pageNumber")?.toInt() ?: body.long("pageNumber")?.toInt() ?: 1,
                paging?.long("pageSize")?.toInt() ?: body.long("limit")?.toInt() ?: 40))
        }
        server.route("GET", "$VEHICLE/inventory/getMakes") { call ->
            val year = call.query["year"]?.toIntOrNull()?.takeIf { it > 0 }
            StubReply.json(mapOf("items" to inventory().map { core(it) }.filter { year == null || it["year"] == year }
                .map { it["make"] }.distinct().sortedBy { it.toString() }, "success" to true))
        }
        server.route("GET", "$VEHICLE/inventory/getModels") { call ->
            val year = call.query["year"]?.toIntOrNull()?.takeIf { it > 0 }
            StubReply.json(mapOf("items" to inventory().map { core(it) }
                .filter { it["make"].toString().equals(call.query["make"], true) && (year == null || it["year"] == year) }
                .map { it["model"] }.distinct(), "success" to true))
        }
        server.route("GET", "/Inventory.ServiceBase/vehicles/(\\d+)") { call ->
            val vehicle = inventory().firstOrNull { core(it)["autoId"].toLongOrNull() == call.groups[0].toLong() }
                ?: return@route StubReply.json(mapOf("success" to false, "data" to null), 404)
            val photos = (((vehicle["photoSet"] as? Map<*, *>)?.get("actual") as? Map<*, *>)?.get("all") as? List<*>).orEmpty()
                .map { it as Map<*, *> }
            val url = { key: String -> photos.map { "${server.baseUrl}${it[key]}" } }
            StubReply.json(mapOf("success" to true, "data" to mapOf("autoId" to core(vehicle)["autoId"], "PhotoCount" to photos.size,
                "FullPhotoURLs" to url("urL400x300"), "PhotoURLs" to url("urL400x300"), "ThumbPhotoURLs" to url("urL160x120"))))
        }
        // The vehicles' photos: a small picture (a BMP whose bytes are all ASCII, as replies are text), one colour a photo
        server.route("GET", "/media/inventory/(\\d+)/(\\d+)(-small)?\\.bmp") { call ->
            val vehicle = inventory().firstOrNull { core(it)["autoId"].toLongOrNull() == call.groups[0].toLong() }
            val count = (((vehicle?.get("photoSet") as? Map<*, *>)?.get("actual") as? Map<*, *>)?.get("count") as? Int) ?: 0
            val n = call.groups[1].toInt()
            if (n !in 1..count) return@route StubReply.status(404)
            val header = intArrayOf(66, 77, 102, 0, 0, 0, 0, 0, 0, 0, 54, 0, 0, 0, 40, 0, 0, 0, 4, 0, 0, 0, 4, 0, 0, 0, 1, 0, 24, 0,
                0, 0, 0, 0, 48, 0, 0, 0) + IntArray(16)
            val pixel = intArrayOf(32 * n % 128, 64, 127 - 16 * n % 128)
            StubReply(200, (header + (1..16).flatMap { pixel.toList() }).map { it.toChar() }.joinToString(""), "image/bmp")
        }
    }

    // --- VinBox access requests
    private fun registerVinBox(server: CrmServer) {
        val notifications = { server.collection("vinboxNotifications") }
        server.route("POST", "$ORCH/User/Permissions/Request") { call ->
            val body = call.json().asJsonObject
            val requestId = UUID.randomUUID().toString()
            val audience = body.getAsJsonArray("audience")?.map { it.asLong }?.ifEmpty { null } ?: listOf(MANAGER_ID)
            notify(call.server, mapOf("body" to "Access request", "dealerId" to body.str("dealerId"), "customerId" to body.str("customerId"),
                "customerName" to body.str("customerName"), "leadId" to body.str("leadId"), "userId" to body.str("requestingUser"),
                "alertType" to "PERMISSION_OVERRIDE", "action" to "REQUEST", "workflow" to (body.str("workflow") ?: "REASSIGNMENT"),
                "status" to "OPEN", "requestingUserId" to body.str("requestingUser"), "requestingUserName" to body.str("requestingUserName"),
                "requestingNotes" to body.str("requestingNotes"), "customerSearchString" to body.str("customerSearchString"),
                "requestId" to requestId, "createdUtc" to format(Date())), audience)
            StubReply.json(mapOf("success" to true, "data" to mapOf("requestId" to requestId), "errors" to emptyList<Any>()))
        }
        server.route("POST", "$ORCH/User/Permissions/Response") { call ->
            val body = call.json().asJsonObject
            val requestId = body.str("requestId")
            val open = notifications().filter { (it["context"] as Map<*, *>)["requestId"] == requestId }
            if (open.isEmpty()) return@route StubReply.json(mapOf("success" to false, "data" to mapOf("statusCode" to 404),
                "errors" to listOf(mapOf("code" to 404, "message" to "Request $requestId not found"))), 404)
            val status = when (body.str("action")) { "APPROVE" -> "APPROVED"; "DENY" -> "DENIED"; "CANCEL" -> "CANCELLED"; else -> "OPEN" }
            if (open.any { (it["context"] as Map<*, *>)["status"] != "OPEN" }) return@route StubReply.json(mapOf("success" to false,
                "data" to mapOf("statusCode" to 409), "errors" to listOf(mapOf("code" to 409, "message" to "Request $requestId is closed"))), 409)
            open.forEach { n ->
                n["context"] = (n["context"] as Map<*, *>).mapKeys { it.key.toString() } + mapOf("status" to status,
                    "action" to body.str("action"), "respondingUserId" to body.str("respondingUser"),
                    "respondingUserName" to body.str("respondingUserName"), "respondingNotes" to body.str("respondingNotes"),
                    "closedUtc" to format(Date()))
                n["updatedUtc"] = format(Date())
            }
            StubReply.json(mapOf("success" to true, "data" to mapOf("statusCode" to 200), "errors" to emptyList<Any>()))
        }
        server.route("GET", "$ORCH/Notifications") { call ->
            val ids = call.query["notificationIds"].orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
            ok(notifications().filter { ids.isEmpty() || it["_id"] in ids })
        }
        server.route("GET", "$ORCH/User/Device/Id/(\\d+)") { call ->
            val userId = call.groups[0].toLong()
            val mine = notifications().filter { n -> (n["audience"] as List<*>).any { it.toLongOrNull() == userId } ||
                ((n["context"] as Map<*, *>)["requestingUserId"]?.toString() == userId.toString()) }
            val stored = CoreApi.userDevice(server, userId)
            ok(listOf(mapOf("userId" to userId, "devices" to stored["devices"], "dealers" to stored["dealers"], "seen" to false,
                "notifications" to mine.map { mapOf("_id" to it["_id"], "requestId" to (it["context"] as Map<*, *>)["requestId"], "seen" to false) })))
        }
    }
}
