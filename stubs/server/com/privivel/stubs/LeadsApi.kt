// Stand-in for the CRM's lead endpoints (orchestration Leads / Assignment / Dealertrack and the
// vehicle host's lead vehicles): leads, their vehicles of interest and trade-ins are kept in the
// server's store ("leads", "leadVehicles"), listed, filtered, paged, changed and removed.
package com.privivel.stubs

import com.google.gson.JsonObject

/**
 * Keeps leads and their vehicles as plain maps in the server's "leads" and "leadVehicles"
 * collections, seeding three customers and their leads when registered and again on each reset
 * hook. The routes create, list, filter, page, claim, patch and delete leads and vehicles, and
 * most reply through the ok/fail envelopes. Lead JSON is rebuilt on every request from the lead
 * and from the vehicles, customers and showroomVisits collections, so changes show at once. Year,
 * make, model and style lookups and VIN decoding come from a fixed make table, a model-year rule
 * and the vehicles already stored.
 */
object LeadsApi : StubPart {
    private const val O = "/Vin.Api.Mobile.Orchestration"
    private const val V = "/Vin.Host.Api.Vehicle/api/v1/vehicle/lead"

    /** Lead sources every dealer offers. */
    val sources = listOf(1L to "Internet", 2L to "Walk-in", 3L to "Phone")

    /** Adds a lead to the store (tests seed with it); returns its id. */
    fun addLead(server: CrmServer, dealerId: Long, buyerId: Long, first: String?, last: String?,
                salesRep: Long? = null, status: String = "ACTIVE_ACTIVE_LEAD", statusType: String = "ACTIVE",
                type: String = "INTERNET", sourceId: Long = 1, bucketId: Long? = null, bucketTitle: String? = null,
                createdUtc: String = "2026-12-01T10:00:00Z"): Long {
        val id = server.newId()
        server.collection("leads") += mutableMapOf("leadId" to id, "dealerId" to dealerId, "buyerId" to buyerId,
            "first" to first, "last" to last, "coBuyerId" to null, "isHot" to false, "sourceId" to sourceId,
            "leadStatus" to status, "leadStatusType" to statusType, "leadType" to type, "salesRep" to salesRep,
            "bucketId" to bucketId, "bucketTitle" to bucketTitle, "createdUtc" to createdUtc)
        return id
    }

    /** Adds a vehicle to a lead: category Primary, Interest or Trade; returns its vehicle id. */
    fun addVehicle(server: CrmServer, leadId: Long, category: String, year: Int, make: String, model: String,
                   trim: String? = null, vin: String? = null, miles: Long = 0, autoId: Long = 0): Long {
        val id = server.newId()
        server.collection("leadVehicles") += mutableMapOf("vehicleId" to id, "leadId" to leadId, "autoId" to autoId,
            "category" to category, "year" to year, "make" to make, "model" to model, "trim" to trim, "vin" to vin,
            "miles" to miles)
        return id
    }

    private fun ok(data: Any?) = StubReply.json(mapOf("success" to true, "data" to data, "errors" to null))
    private fun fail(code: Int, message: String) =
        StubReply.json(mapOf("success" to false, "data" to null, "errors" to listOf(mapOf("message" to message))), code)

    private fun leads(s: CrmServer) = s.collection("leads")
    /** The stored lead with that id, or null. */
    fun lead(s: CrmServer, id: String) = leads(s).firstOrNull { it["leadId"].toString() == id }
    private fun vehicles(s: CrmServer, leadId: Any?, category: String? = null) = s.collection("leadVehicles")
        .filter { it["leadId"].toString() == leadId.toString() && (category == null || it["category"] == category) }

    private fun buyer(id: Any?, first: Any?, last: Any?) = id?.let {
        mapOf("globalCustomerId" to it, "name" to mapOf("first" to first, "last" to last))
    }

    private fun voi(v: Map<String, Any?>) = mapOf("autoId" to v["autoId"], "year" to v["year"], "make" to v["make"],
        "model" to v["model"], "trim" to v["trim"], "vin" to v["vin"], "mileage" to v["miles"], "vehicleId" to v["vehicleId"])

    /** A lead as both the orchestration LeadResponse and the legacy LeadInfo read it. */
    private fun leadJson(s: CrmServer, l: Map<String, Any?>): Map<String, Any?> {
        val source = sources.firstOrNull { it.first == l["sourceId"] }
        val interest = vehicles(s, l["leadId"]).filter { it["category"] != "Trade" }
        val trades = vehicles(s, l["leadId"], "Trade")
        val co = s.collection("customers").firstOrNull { it["contactId"] == l["coBuyerId"] }
        return mapOf("leadId" to l["leadId"], "dealerId" to l["dealerId"], "createdUtc" to l["createdUtc"],
            "buyer" to buyer(l["buyerId"], l["first"], l["last"]), "coBuyer" to buyer(l["coBuyerId"], co?.get("firstName"), co?.get("lastName")),
            "isHot" to l["isHot"],
            "isOnShowroom" to s.collection("showroomVisits").any { it["leadId"] == l["leadId"] && it["visitResult"] == null }, "leadGroupCategory" to "NEW",
            "leadSource" to source?.let { mapOf("leadSourceId" to it.first, "leadSourceName" to it.second) },
            "leadStatus" to l["leadStatus"], "leadStatusType" to l["leadStatusType"], "leadType" to l["leadType"],
            "assignments" to mapOf("customerId" to l["buyerId"], "salesRep" to l["salesRep"]),
            "primaryVehicleOfInterest" to interest.firstOrNull()?.let { voi(it) + ("autoLeadVehicleId" to it["vehicleId"]) },
            "vehiclesOfInterest" to interest.map { voi(it) }, "tradeVehicles" to trades.map { voi(it) },
            "tradeVehicleResponses" to trades.map { mapOf("vehicleId" to it["vehicleId"].toString()) })
    }

    /** One page of leads in the GetLeadCollectionResponse form; pages count from 1. */
    private fun page(s: CrmServer, list: List<Map<String, Any?>>, pageNumber: Int, limit: Int): Map<String, Any?> {
        val pages = if (list.isEmpty()) 0 else (list.size + limit - 1) / limit
        val items = list.drop((pageNumber - 1).coerceAtLeast(0) * limit).take(limit)
        return mapOf("count" to list.size, "currentPage" to pageNumber, "limit" to limit,
            "totalPageCount" to pages, "hasNext" to (pageNumber < pages), "items" to items.map { leadJson(s, it) })
    }

    private fun specs(v: Map<String, Any?>) = mapOf("vehicleId" to v["vehicleId"], "vin" to v["vin"],
        "year" to v["year"], "make" to v["make"], "model" to v["model"], "trim" to v["trim"],
        "mileage" to v["miles"], "price" to v["price"], "payOff" to v["payOff"], "acv" to v["acv"],
        "summary" to listOfNotNull(v["year"], v["make"], v["model"]).joinToString(" "))

    private fun applySpecs(v: MutableMap<String, Any?>, o: JsonObject) {
        fun str(k: String) = o.get(k)?.takeIf { !it.isJsonNull }?.asString
        str("vin")?.let { v["vin"] = it }
        str("year")?.toDoubleOrNull()?.let { v["year"] = it.toInt() }
        listOf("make", "model", "trim").forEach { k -> str(k)?.let { v[k] = it } }
        str("mileage")?.toDoubleOrNull()?.let { v["miles"] = it.toLong() }
        listOf("price", "payOff", "acv").forEach { k -> str(k)?.toDoubleOrNull()?.let { v[k] = it } }
    }

    private fun characteristics(names: Collection<String>) = names.map { mapOf("name" to it, "vehicleBookKey" to it) }

    /** Makes by a VIN's first three characters (its world manufacturer identifier). */
    private val makes = mapOf("1HG" to "Honda", "19X" to "Honda", "2HG" to "Honda", "JHM" to "Honda", "4T1" to "Toyota",
        "2T1" to "Toyota", "JTD" to "Toyota", "JM1" to "Mazda", "1FA" to "Ford", "1FT" to "Ford", "1G1" to "Chevrolet", "WBA" to "BMW")

    /** A VIN's model year from its 10th character: the 30-year cycle from 2010 (A), else the one from 1980. */
    private fun modelYear(vin: String): Int? {
        val i = "ABCDEFGHJKLMNPRSTVWXY123456789".indexOf(vin[9].uppercaseChar()).takeIf { it >= 0 } ?: return null
        return (2010 + i).takeIf { it <= java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1 } ?: (1980 + i)
    }

    /** The vehicles the store holds (inventory, then the leads' vehicles), which the VIN decode reads models and trims from. */
    private fun stored(s: CrmServer) = s.collection("inventory").map { it["core"] as? Map<*, *> ?: it } + s.collection("leadVehicles")

    /** Dealertrack's book for the year/make/model/style pickers, from what the VIN decode reads: the model years
     *  its year rule gives, its make table, and the stored vehicles' models of a make and trims of a model. */
    private fun bookYears() = (java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1 downTo 1980).map { it.toString() }
    private fun bookMakes() = makes.values.distinct().sorted()
    private fun bookNames(s: CrmServer, make: String?, model: String? = null) = stored(s)
        .filter { it["make"]?.toString() == make && (model == null || it["model"]?.toString() == model) }
        .mapNotNull { (if (model == null) it["model"] else it["trim"])?.toString()?.takeIf { n -> n.isNotBlank() } }.distinct()

    /** The stand-in dealer and signed-in salesperson (AuthApi's first user and dealer). */
    const val DEALER_ID = 101L
    const val USER_ID = 501L

    /** Leads the app starts with: two of the salesperson's, one unclaimed in the "New internet" bucket. */
    private fun seed(server: CrmServer) {
        val alex = CustomersApi.addCustomer(server, DEALER_ID, "Alex", "Buyer", cellPhone = "5550100", salesRep = USER_ID)
        val robin = CustomersApi.addCustomer(server, DEALER_ID, "Robin", "Trader", email = "robin@example.com", salesRep = USER_ID)
        val casey = CustomersApi.addCustomer(server, DEALER_ID, "Casey", "Newlead")
        val first = addLead(server, DEALER_ID, alex, "Alex", "Buyer", salesRep = USER_ID)
        addVehicle(server, first, "Primary", 2024, "Honda", "Accord", "EX", "1HGCV1F30LA000001", autoId = 5001)
        addVehicle(server, first, "Trade", 2015, "Mazda", "3", "i Sport", "JM1BM1U70F1000004", miles = 88000)
        addLead(server, DEALER_ID, robin, "Robin", "Trader", salesRep = USER_ID, type = "WALK_IN", sourceId = 2)
        addLead(server, DEALER_ID, casey, "Casey", "Newlead", status = "ACTIVE_NEW_LEAD", statusType = "NEW",
            bucketId = 1, bucketTitle = "New internet")
    }

    override fun register(server: CrmServer) {
        server.resetHooks += { seed(server) }
        seed(server)
        // Claiming a bucket lead: the customer's unclaimed leads go to the new sales rep; 409 when
        // the customer has none left (someone else claimed them).
        server.route("POST", "$O/Assignment/Customer/ChangeSalesRep") { call ->
            val b = call.json().asJsonObject
            val customerId = b.get("customerId").asLong
            val newRep = b.get("newSalesRepId").asLong
            val open = leads(call.server).filter { it["buyerId"] == customerId && it["salesRep"] == null }
            if (open.isEmpty()) return@route StubReply.json(mapOf("success" to false, "resultDescription" to "Lead already claimed",
                "errors" to listOf(mapOf("message" to "Lead already claimed"))), 409)
            open.forEach { it["salesRep"] = newRep; it["bucketId"] = null; it["leadStatusType"] = "ACTIVE"; it["leadStatus"] = "ACTIVE_ACTIVE_LEAD" }
            call.server.collection("customers").firstOrNull { it["contactId"] == customerId }?.set("currentSalesRepUserId", newRep)
            StubReply.json(mapOf("operationId" to call.server.newId(), "success" to true, "resultDescription" to "Sales rep changed"))
        }
        server.route("POST", "$O/Leads") { call ->
            val b = call.json().asJsonObject
            fun long(k: String) = b.get(k)?.takeIf { !it.isJsonNull }?.asLong
            val buyerId = long("buyerId") ?: return@route fail(400, "buyerId is required")
            val buyer = call.server.collection("customers").firstOrNull { it["contactId"] == buyerId }
            val id = addLead(call.server, dealerId = (buyer?.get("dealerId") as? Long) ?: DEALER_ID, buyerId = buyerId,
                first = buyer?.get("firstName") as? String, last = buyer?.get("lastName") as? String,
                salesRep = AuthApi.userOf(call)?.userId, sourceId = long("leadSource") ?: 1,
                type = b.get("leadType")?.takeIf { !it.isJsonNull }?.asString ?: "INTERNET", createdUtc = CustomersApi.now() + "Z")
            lead(call.server, id.toString())!!.apply { put("coBuyerId", long("coBuyerId")); put("isHot", b.get("isHot")?.takeIf { !it.isJsonNull }?.asBoolean ?: false) }
            ok(mapOf("leadId" to id))
        }
        server.route("GET", "$O/Leads") { call ->
            val q = call.query
            val list = leads(call.server).filter { l ->
                (q["dealerId"] == null || l["dealerId"].toString() == q["dealerId"]) &&
                    (q["contactId"] == null || q["contactId"] == l["buyerId"].toString() || q["contactId"] == l["coBuyerId"]?.toString()) &&
                    (q["leadStatusType"] == null || q["leadStatusType"].equals(l["leadStatusType"].toString(), true))
            }.sortedByDescending { it["createdUtc"].toString() }
            ok(page(call.server, list, q["pageNumber"]?.toIntOrNull() ?: 1, q["limit"]?.toIntOrNull() ?: 15))
        }
        server.route("GET", "$O/Leads/Sources") { call ->
            ok(mapOf("count" to sources.size, "items" to sources.map { mapOf("leadSourceId" to it.first, "leadSourceName" to it.second) }))
        }
        server.route("GET", "$O/Leads/Bucket") { call ->
            val unclaimed = leads(call.server).filter { it["salesRep"] == null && it["bucketId"] != null &&
                (call.query["dealerId"] == null || it["dealerId"].toString() == call.query["dealerId"]) }
            ok(mapOf("buckets" to unclaimed.groupBy { it["bucketId"] }.map { (id, ls) ->
                mapOf("leadBucketId" to id, "leadBucketTitle" to ls.first()["bucketTitle"], "items" to ls.map { leadJson(call.server, it) })
            }))
        }
        server.route("GET", "$O/Assignment/User/(\\d+)/SalesAssignments") { call ->
            val mine = leads(call.server).filter { it["salesRep"]?.toString() == call.groups[0] }
            ok(page(call.server, mine, 1, mine.size.coerceAtLeast(1)))
        }
        server.route("GET", "$O/Leads/Customers/Batch") { call ->
            val ids = call.query["customerIds"].orEmpty().split(',').filter { it.isNotBlank() }
            ok(mapOf("items" to ids.mapNotNull { cid ->
                leads(call.server).firstOrNull { it["buyerId"].toString() == cid }?.let { l ->
                    mapOf("customer" to buyer(l["buyerId"], l["first"], l["last"]), "lead" to leadJson(call.server, l) +
                        mapOf("contact" to mapOf("id" to l["buyerId"]), "coBuyerContact" to l["coBuyerId"]?.let { mapOf("id" to it) }),
                        "assignments" to mapOf("customerId" to l["buyerId"], "salesRep" to l["salesRep"]))
                } ?: call.server.collection("customers").firstOrNull { it["contactId"].toString() == cid }?.let { c ->
                    // A customer with no lead: no lead, and the sales rep the account is assigned to.
                    mapOf("customer" to buyer(c["contactId"], c["firstName"], c["lastName"]), "lead" to null,
                        "assignments" to mapOf("customerId" to c["contactId"], "salesRep" to c["currentSalesRepUserId"]))
                }
            }))
        }
        server.route("GET", "$O/Leads/Id/(\\d+)") { call ->
            lead(call.server, call.groups[0])?.let { ok(leadJson(call.server, it)) } ?: fail(404, "Lead not found")
        }
        server.route("PATCH", "$O/Leads/Id/(\\d+)") { call ->
            val l = lead(call.server, call.groups[0]) ?: return@route fail(404, "Lead not found")
            val b = call.json().asJsonObject
            b.get("isHot")?.takeIf { !it.isJsonNull }?.let { l["isHot"] = it.asBoolean }
            b.get("coBuyerContact")?.takeIf { !it.isJsonNull }?.let { l["coBuyerId"] = it.asLong }
            // Trades name the trade-ins to keep by id ("id" or "id-..."); the others are removed.
            b.get("trades")?.takeIf { it.isJsonArray }?.asJsonArray?.let { arr ->
                val kept = arr.map { it.asString.substringBefore('-') }
                call.server.collection("leadVehicles").removeAll { it["leadId"] == l["leadId"] && it["category"] == "Trade" && it["vehicleId"].toString() !in kept }
            }
            // Vehicles of interest come as "leadId-position" (position in the lead's list of them),
            // in their new order: the first kept is the primary, the ones not named are removed.
            b.get("vehiclesOfInterest")?.takeIf { it.isJsonArray }?.asJsonArray?.let { arr ->
                val interest = vehicles(call.server, l["leadId"]).filter { it["category"] != "Trade" }
                val kept = arr.mapNotNull { interest.getOrNull(it.asString.substringAfterLast('-').toIntOrNull() ?: -1) }
                kept.forEachIndexed { i, v -> v["category"] = if (i == 0) "Primary" else "Interest" }
                call.server.collection("leadVehicles").removeAll { v -> v in interest && kept.none { it === v } }
            }
            ok(mapOf("statusCode" to 200))
        }
        server.route("PUT", "$O/Leads/Id/(\\d+)/(\\w+)") { call ->
            val l = lead(call.server, call.groups[0]) ?: return@route fail(404, "Lead not found")
            l["leadStatusType"] = call.groups[1].uppercase()
            val b = call.json().takeIf { it.isJsonObject }?.asJsonObject
            b?.get("leadStatus")?.takeIf { !it.isJsonNull }?.let { l["leadStatus"] = it.asString }
            // A note sent with the status is kept as a note written on the lead
            b?.get("note")?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }?.let { CustomersApi.addLeadNote(call.server, l, it) }
            ok(mapOf("triggerMarkProcessResult" to null, "clearTaskProcessResult" to null, "addNoteProcessResult" to null))
        }
        server.route("GET", "$O/Leads/Id/(\\d+)/Vehicles/Interest") { call ->
            val list = vehicles(call.server, call.groups[0]).filter { it["category"] != "Trade" }
            ok(mapOf("count" to list.size, "items" to list.map { voi(it) }))
        }
        server.route("POST", "$O/Leads/Id/(\\d+)/Vehicles/Interest") { call ->
            val l = lead(call.server, call.groups[0]) ?: return@route fail(404, "Lead not found")
            call.json().asJsonObject.getAsJsonArray("autoIds").forEach { autoId ->
                val car = call.server.collection("inventory").map { it["core"] as? Map<*, *> ?: it }.firstOrNull { it["autoId"].toString() == autoId.asString }
                val first = vehicles(call.server, l["leadId"]).none { it["category"] != "Trade" }
                addVehicle(call.server, l["leadId"] as Long, if (first) "Primary" else "Interest",
                    (car?.get("year") as? Number)?.toInt() ?: 0, car?.get("make")?.toString() ?: "", car?.get("model")?.toString() ?: "",
                    car?.get("trim")?.toString(), car?.get("vin")?.toString(), autoId = autoId.asLong)
            }
            ok(mapOf("statusCode" to 200))
        }
        server.route("GET", "$O/Leads/Id/(\\d+)/Vehicles/TradeIn") { call ->
            val list = vehicles(call.server, call.groups[0], "Trade")
            ok(mapOf("count" to list.size, "items" to list.map { specs(it) }))
        }
        server.route("POST", "$O/Leads/Vehicles/TradeIn") { call ->
            val b = call.json().asJsonObject
            val leadId = b.get("leadId").asLong
            if (lead(call.server, leadId.toString()) == null) return@route fail(404, "Lead not found")
            val ids = b.getAsJsonArray("vehicles").map { spec ->
                val id = addVehicle(call.server, leadId, "Trade", 0, "", "")
                applySpecs(call.server.collection("leadVehicles").first { it["vehicleId"] == id }, spec.asJsonObject)
                id
            }
            ok(mapOf("tradeInVehicleIds" to ids))
        }
        server.route("PUT", "$O/Leads/Vehicles/Id/(\\d+)/TradeIn") { call ->
            val v = call.server.collection("leadVehicles").firstOrNull { it["vehicleId"].toString() == call.groups[0] && it["category"] == "Trade" }
                ?: return@route fail(404, "Trade-in not found")
            applySpecs(v, call.json().asJsonObject)
            ok(mapOf("statusCode" to 200))
        }
        // A lead's deal in the deal exchange (Retail360), kept under "dealExchanges"; a request is
        // checked for the data a deal needs (VIN, mileage, a price, the buyer's e-mail and postal code).
        // A lead without a deal yet needs one made, as a deal that needs a new version: find-or-create makes it
        server.route("GET", "$O/Leads/Id/(\\d+)/DealExchange") { call ->
            val l = lead(call.server, call.groups[0]) ?: return@route fail(404, "Lead not found")
            val deal = call.server.collection("dealExchanges").lastOrNull { it["leadId"] == l["leadId"] }
            ok(mapOf("leadId" to l["leadId"], "customerId" to l["buyerId"], "dealerId" to l["dealerId"],
                "dealExchangeDealId" to deal?.get("dealExchangeDealId"), "dealExchangeVersionId" to deal?.get("dealExchangeVersionId"),
                "accelerateDealerId" to deal?.get("accelerateDealerId"), "isNewDealVersionRequired" to (deal?.get("isNewDealVersionRequired") ?: true)))
        }
        server.route("POST", "$O/Leads/Id/(\\d+)/DealExchange") { call ->
            val l = lead(call.server, call.groups[0]) ?: return@route fail(404, "Lead not found")
            val b = call.json().asJsonObject
            fun value(part: String, key: String) = b.getAsJsonObject(part)?.get(key)?.takeIf { !it.isJsonNull }?.asString?.takeIf { it.isNotBlank() }
            val missing = listOf("vehicle" to "vin", "vehicle" to "mileage", "customer" to "email", "customer" to "postalCode")
                .filter { (part, key) -> value(part, key) == null }.map { it.second } +
                listOfNotNull("price".takeIf { value("vehicle", "retailPrice") == null && value("vehicle", "listingPrice") == null })
            if (missing.isNotEmpty()) return@route fail(422, "Missing deal data: ${missing.joinToString()}")
            val deals = call.server.collection("dealExchanges")
            val deal = deals.lastOrNull { it["leadId"] == l["leadId"] }
            // validate=true only checks; otherwise the deal is found (a new version when one is required) or created
            if (call.query["validate"] != "true") deal?.takeIf { it["isNewDealVersionRequired"] == true }?.apply {
                put("dealExchangeVersionId", ((get("dealExchangeVersionId")?.toString()?.toIntOrNull() ?: 0) + 1).toString()); put("isNewDealVersionRequired", false)
            } ?: deal ?: deals.add(mutableMapOf("leadId" to l["leadId"], "dealExchangeDealId" to "DX-${call.server.newId()}", "dealExchangeVersionId" to "1",
                "accelerateDealerId" to b.get("makeMyDealDealerId")?.takeIf { !it.isJsonNull }?.asLong, "isNewDealVersionRequired" to false))
            val now = deals.lastOrNull { it["leadId"] == l["leadId"] }
            ok(mapOf("dealExchangeDealId" to (now?.get("dealExchangeDealId") ?: ""), "dealExchangeVersionId" to (now?.get("dealExchangeVersionId") ?: "")))
        }
        server.route("POST", "$O/Leads/PushToVAuto") { call ->
            call.server.collection("vAutoPushes") += mutableMapOf("body" to call.body)
            StubReply.json(mapOf("Success" to true, "Data" to true))
        }
        server.route("GET", "$V/LeadVehicles") { call ->
            val type = call.query["leadType"]
            val list = vehicles(call.server, call.query["autoLeadId"]).filter { v ->
                when (type?.uppercase()) { null, "", "ALL" -> true; "TRADE" -> v["category"] == "Trade"; else -> v["category"] != "Trade" }
            }
            StubReply.json(mapOf("success" to true, "items" to list.map { v ->
                mapOf("vehicleId" to v["vehicleId"], "autoId" to v["autoId"], "year" to v["year"]?.toString(), "make" to v["make"],
                    "model" to v["model"], "trim" to v["trim"], "vin" to v["vin"], "miles" to v["miles"],
                    "price" to v["price"], "vehicleInterestType" to v["category"], "photoUrls" to emptyList<String>())
            }, "pageCount" to 1, "totalItems" to list.size))
        }
        fun books(vin: String? = null, block: () -> Map<String, Any?>) =
            ok(mapOf("vin" to vin, "books" to listOf(block() + ("hasErrors" to false))))
        server.route("GET", "$O/Inventory/Dealertrack/Years") { books { mapOf("years" to characteristics(bookYears())) } }
        server.route("GET", "$O/Inventory/Dealertrack/Makes") { books { mapOf("makes" to characteristics(bookMakes())) } }
        server.route("GET", "$O/Inventory/Dealertrack/Models") { call ->
            books { mapOf("models" to characteristics(bookNames(call.server, call.query["makeKey"]))) }
        }
        server.route("GET", "$O/Inventory/Dealertrack/Styles") { call ->
            books { mapOf("styles" to characteristics(bookNames(call.server, call.query["makeKey"], call.query["modelKey"]))) }
        }
        server.route("GET", "$O/Inventory/Dealertrack/DecodeVin") { call ->
            val vin = call.query["vin"].orEmpty()
            if (vin.length != 17) StubReply.json(mapOf("success" to true, "data" to mapOf("vin" to vin, "books" to listOf(
                mapOf("hasErrors" to true, "messages" to listOf(mapOf("message" to "Invalid VIN")))))))
            else {
                // model and trim from a stored vehicle of that VIN (inventory, then the leads' vehicles)
                val known = stored(call.server).firstOrNull { it["vin"]?.toString().equals(vin, true) }
                books(vin) { mapOf("years" to characteristics(listOfNotNull(modelYear(vin)?.toString())),
                    "makes" to characteristics(listOfNotNull(makes[vin.take(3).uppercase()])),
                    "models" to characteristics(listOfNotNull(known?.get("model")?.toString())),
                    "styles" to characteristics(listOfNotNull(known?.get("trim")?.toString()))) }
            }
        }
    }
}
