// Stand-in for the CRM's customer endpoints (legacy customer web host, GroundControl customers,
// attachments and activities, orchestration customer search / patch / sales assignments): customers
// are kept in the server's store ("customers", "salesAssignments", "attachments", "customerNotes"),
// searched, matched, paged, created, changed and listed.
package com.privivel.stubs

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CustomersApi : StubPart {
    private const val L = "/Vin.Api.Mobile.Customer.WebHost/api/v1"
    private const val G = "/v1/Vin.Api.Mobile.GroundControl"
    private const val O = "/Vin.Api.Mobile.Orchestration"

    /** The fields a customer is stored with: the legacy CustomerListItem names. */
    private val FIELDS = listOf("firstName", "middleName", "lastName", "suffix", "cellPhone", "homePhone", "workPhone",
        "email", "altEmail", "streetAddress", "city", "state", "postalCode", "notes", "companyName")

    /** Adds a customer to the store (tests seed with it); returns its id. */
    fun addCustomer(server: CrmServer, dealerId: Long, first: String?, last: String?, cellPhone: String? = null,
                    email: String? = null, salesRep: Long? = null): Long {
        val id = server.newId()
        server.collection("customers") += mutableMapOf("contactId" to id, "dealerId" to dealerId, "firstName" to first,
            "lastName" to last, "cellPhone" to cellPhone?.filter(Char::isDigit), "email" to email, "currentSalesRepUserId" to (salesRep ?: 0L),
            "viewed" to "2026-12-01T10:00:00")
        return id
    }

    /** The lead types by the app's leadTypeId (one-based). */
    private val LEAD_TYPES = listOf("INTERNET", "WALK_IN", "PHONE", "IMPORT", "PARTS_ORDER", "SERVICE", "WEBSITE_CHAT",
        "WHOLESALE", "REFERRAL", "PREVIOUS_CUSTOMER")

    /** The time now, as the server writes it (UTC). */
    fun now(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    /** Keeps a note written on [lead] as a "Note" activity of the lead's buyer (LeadsApi's status change adds one too). */
    fun addLeadNote(server: CrmServer, lead: Map<String, Any?>, note: String?) {
        val id = server.newId()
        server.collection("customerNotes") += mutableMapOf("customerId" to lead["buyerId"], "description" to note,
            "messageDateTime" to now(), "messageType" to "Note", "title" to "Note",
            "metaData" to listOf(mapOf("type" to "AutoLeadMessageId", "value" to id.toString()),
                mapOf("type" to "AutoLeadId", "value" to lead["leadId"].toString())))
    }

    /** Whether the signed-in user may add customers at the dealer asked for (and, when named, is that user). */
    private fun canCreate(call: StubCall) = AuthApi.userOf(call)?.let { user ->
        user.dealers.any { it.first.toString() == call.query["dealerId"] } &&
            (call.query["userId"] == null || call.query["userId"] == user.userId.toString())
    } == true

    /** A multipart body's parts: each part's headers and its content, byte for byte. */
    private fun parts(call: StubCall): List<Pair<String, ByteArray>> {
        val boundary = call.header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() }
            ?: return emptyList()
        return String(call.bytes, Charsets.ISO_8859_1).split("--$boundary").drop(1).dropLast(1).map { part ->
            part.substringBefore("\r\n\r\n") to part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
        }
    }

    private fun customers(s: CrmServer) = s.collection("customers")
    private fun customer(s: CrmServer, id: Any?) = customers(s).firstOrNull { it["contactId"].toString() == id.toString() }
    private fun ok(data: Any?) = StubReply.json(mapOf("success" to true, "data" to data, "errors" to null))
    private fun notFound(what: String) =
        StubReply.json(mapOf("success" to false, "data" to null, "errors" to listOf(mapOf("message" to "$what not found"))), 404)

    /**
     * Whether every word of [text] is in one of the customer's stored fields (names, company, phones, e-mails, address:
     * the duplicate check's search text joins all that the user typed); a word of phone characters matches a phone by
     * its digits.
     */
    private fun matches(c: Map<String, Any?>, text: String?) = text.isNullOrBlank() ||
        text.trim().split(Regex("\\s+")).all { word ->
            val digits = word.filter { it.isDigit() }.takeIf { it.isNotEmpty() && word.all { ch -> ch.isDigit() || ch in "()+-." } }
            FIELDS.any { it != "notes" && c[it]?.toString()?.contains(word, ignoreCase = true) == true } ||
                digits != null && PHONES.any { c[it]?.toString()?.filter { d -> d.isDigit() }?.contains(digits) == true }
        }

    /** A customer as the GroundControl / orchestration CustomerItem (customer, lead, assignments). */
    private fun item(c: Map<String, Any?>) = mapOf(
        "customer" to mapOf(
            "dealerId" to c["dealerId"], "globalCustomerId" to c["contactId"],
            "name" to mapOf("first" to c["firstName"], "middle" to c["middleName"], "last" to c["lastName"], "suffix" to c["suffix"]),
            "company" to c["companyName"]?.let { mapOf("name" to it) },
            "contact" to mapOf(
                "phones" to listOf("CELL" to "cellPhone", "HOME" to "homePhone", "WORK" to "workPhone")
                    .mapNotNull { (type, key) -> c[key]?.takeIf { it != "" }?.let { mapOf("type" to type, "value" to it) } },
                "emails" to listOf("EMAIL" to "email", "ALT_EMAIL" to "altEmail")
                    .mapNotNull { (type, key) -> c[key]?.takeIf { it != "" }?.let { mapOf("type" to type, "value" to it) } },
                "addresses" to listOf(mapOf("line1" to c["streetAddress"], "city" to c["city"], "state" to c["state"],
                    "postalCode" to c["postalCode"])).filter { a -> a.values.any { !it?.toString().isNullOrBlank() } })),
        "lead" to null,
        "assignments" to mapOf("salesRep" to c["currentSalesRepUserId"]))

    /** The SMS consent of a customer's number ("texts.consents"), as TextsApi answers it. */
    private fun smsPreference(s: CrmServer, c: Map<String, Any?>, number: Any?) =
        TextsApi.consentStatus(s, c["dealerId"], c["contactId"], number?.toString())

    /** A customer as the legacy CustomerRecord reads it (account with one contact; the address only when one is stored). */
    private fun record(s: CrmServer, c: Map<String, Any?>) = mapOf(
        "accountId" to c["contactId"], "dealerId" to c["dealerId"],
        "contacts" to listOf(mapOf(
            "contactId" to c["contactId"], "dealerId" to c["dealerId"], "note" to c["notes"],
            "name" to mapOf("first" to c["firstName"], "middle" to c["middleName"], "last" to c["lastName"], "suffix" to c["suffix"]),
            "phones" to listOf("CELL" to "cellPhone", "HOME" to "homePhone", "WORK" to "workPhone")
                .mapNotNull { (type, key) -> c[key]?.takeIf { it != "" }?.let { mapOf("phoneType" to type, "number" to it, "smsPreference" to smsPreference(s, c, it)) } },
            "emails" to listOf("EMAIL" to "email", "ALT_EMAIL" to "altEmail")
                .mapNotNull { (type, key) -> c[key]?.takeIf { it != "" }?.let { mapOf("emailType" to type, "emailAddress" to it) } },
            "addresses" to listOf(mapOf("addressType" to "PRIMARY", "addressLineOne" to c["streetAddress"], "city" to c["city"], "state" to c["state"],
                "postalCode" to c["postalCode"])).filter { a -> a.values.drop(1).any { !it?.toString().isNullOrBlank() } })))

    /** One page (counted from 1; any other number is an empty page) with the number asked for. */
    private fun page(all: List<Any?>, page: Int, size: Int) =
        mapOf("Records" to if (page < 1) emptyList() else all.drop((page - 1) * size).take(size), "PageCount" to
            ((all.size + size - 1) / size.coerceAtLeast(1)), "TotalItems" to all.size, "PageSize" to size, "PageNumber" to page)

    private val PHONES = listOf("cellPhone", "homePhone", "workPhone")

    /** The sent fields, phone numbers as their digits (the edit form sends them formatted, "(208) 555-0186"). */
    private fun copyFields(from: JsonObject, to: MutableMap<String, Any?>) {
        FIELDS.forEach { key ->
            if (from.has(key)) to[key] = from.get(key).takeUnless { it.isJsonNull }?.asString
                ?.let { if (key in PHONES) it.filter(Char::isDigit) else it }
        }
    }

    override fun register(server: CrmServer) {
        // Recent customers and search (legacy host)
        server.route("GET", "$L/Customer/GetRecentContacts") { call ->
            StubReply.json(customers(call.server).filter { it["dealerId"].toString() == call.query["dealerId"] })
        }
        server.route("POST", "$L/Customer/Search") { call ->
            val filter = call.json().asJsonObject
            val text = filter.get("SearchText")?.takeUnless { it.isJsonNull }?.asString
            val size = filter.get("PageSize")?.asInt?.takeIf { it > 0 } ?: 25
            val pageNumber = filter.get("PageNumber")?.asInt ?: 1
            StubReply.json(page(customers(call.server).filter { matches(it, text) }, pageNumber, size))
        }
        // Search (orchestration) and duplicate check (GroundControl)
        server.route("GET", "$O/Customers/Search") { call ->
            val found = customers(call.server).filter {
                it["dealerId"].toString() == call.query["dealerId"] && matches(it, call.query["searchText"])
            }
            ok(mapOf("count" to found.size, "items" to found.map { item(it) }))
        }
        server.route("POST", "$G/Customers/Matches") { call ->
            val body = call.json().toString()
            val found = customers(call.server).filter { c ->
                c["dealerId"].toString() == call.query["dealerId"] &&
                    listOf("lastName", "cellPhone", "email").any { k ->
                        c[k]?.toString()?.let { it.isNotBlank() && body.contains("\"$it\"", ignoreCase = true) } == true
                    }
            }
            ok(mapOf("count" to found.size, "items" to found.map { item(it) }))
        }
        // One customer
        server.route("GET", "$L/Customer/GetAccount") { call ->
            customer(call.server, call.query["id"])?.let { StubReply.json(record(call.server, it)) } ?: notFound("Customer")
        }
        server.route("GET", "$L/Customer/CanCreateAccount") { call -> StubReply.json(mapOf("canCreate" to canCreate(call))) }
        server.route("GET", "$G/Customers/CanAddAccount") { call -> ok(mapOf("canCreate" to canCreate(call))) }
        // A new customer, with the lead the app sends inside it (source, type, sales rep)
        server.route("POST", "$L/Customer/CreateAccount") { call ->
            val id = call.server.newId()
            val body = call.json().asJsonObject
            val lead = body.get("lead")?.takeIf { it.isJsonObject }?.asJsonObject
            fun long(o: JsonObject?, k: String) = o?.get(k)?.takeIf { !it.isJsonNull }?.asLong?.takeIf { it != 0L }
            val salesRep = long(lead, "currentSalesRepUserId") ?: long(body, "currentSalesRepUserId")
            val stored = mutableMapOf<String, Any?>("contactId" to id, "currentSalesRepUserId" to (salesRep ?: 0L))
            stored["dealerId"] = body.get("dealerId")?.asLong
            copyFields(body, stored)
            customers(call.server) += stored
            if (lead != null) LeadsApi.addLead(call.server, stored["dealerId"] as Long? ?: LeadsApi.DEALER_ID, id,
                stored["firstName"] as String?, stored["lastName"] as String?, salesRep = salesRep,
                type = LEAD_TYPES.getOrNull((long(lead, "leadTypeId") ?: 1L).toInt() - 1) ?: "INTERNET",
                sourceId = long(lead, "leadSourceId") ?: 1, createdUtc = now() + "Z")
            StubReply.json(mapOf("contactId" to id, "accountId" to id))
        }
        server.route("PUT", "$L/Customer/UpdateContact") { call ->
            val body = call.json().asJsonObject
            customer(call.server, body.get("contactId")?.asLong)?.let { copyFields(body, it); StubReply.status(200) }
                ?: notFound("Customer")
        }
        server.route("PATCH", "$O/Customers/id/(\\d+)") { call ->
            val c = customer(call.server, call.groups[0]) ?: return@route notFound("Customer")
            val body = call.json().asJsonObject
            body.getAsJsonObject("name")?.let { name ->
                listOf("first" to "firstName", "middle" to "middleName", "last" to "lastName", "suffix" to "suffix")
                    .forEach { (from, to) -> if (name.has(from)) c[to] = name.get(from).takeUnless { it.isJsonNull }?.asString?.trim()?.ifEmpty { null } }
            }
            if (body.has("note")) c["notes"] = body.get("note").takeUnless { it.isJsonNull }?.asString
            ok(mapOf("statusCode" to 200))
        }
        server.route("PUT", "$G/Customers/License") { call ->
            call.server.collection("licenses") += mutableMapOf("request" to call.body)
            ok(null)
        }
        // Sales assignments
        server.route("GET", "$O/Assignment/Customer/(\\d+)/SalesAssignments") { call ->
            val c = customer(call.server, call.groups[0]) ?: return@route notFound("Customer")
            val stored = call.server.collection("salesAssignments").lastOrNull { it["customerId"] == call.groups[0] }
            ok(stored?.get("users") ?: mapOf("salesRep" to c["currentSalesRepUserId"]))
        }
        server.route("PUT", "$O/Assignment/Customer/(\\d+)/SalesAssignments") { call ->
            val c = customer(call.server, call.groups[0]) ?: return@route notFound("Customer")
            val users = call.json().asJsonObject.getAsJsonObject("users")
            val salesRep = users?.get("salesRep")?.takeUnless { it.isJsonNull }?.asLong
            c["currentSalesRepUserId"] = salesRep ?: 0L
            call.server.collection("salesAssignments") += mutableMapOf("customerId" to call.groups[0],
                "users" to users?.entrySet()?.associate { (k, v) -> k to v.takeUnless { it.isJsonNull }?.asLong })
            ok(true)
        }
        // History (activities): notes written on the customer's leads are listed here
        server.route("GET", "$L/CustomerActivity/GetActivities") { call ->
            // messageTypeFilter: a history filter (ALL, Notes, EMAIL, LEAD_LOG...) or an activity group (All, Emails, Phones, Texts)
            val types = call.query["messageTypeFilter"]?.lowercase()?.let { if (it != "sms") it.removeSuffix("s") else it }?.let {
                mapOf("phone" to listOf("call"), "text" to listOf("sms"), "communication" to listOf("email", "call", "sms"))[it] ?: listOf(it)
            }
            val notes = call.server.collection("customerNotes").filter { it["customerId"].toString() == call.query["contactId"] &&
                (types == null || types == listOf("all") || it["messageType"].toString().lowercase().replace(' ', '_') in types) }
            StubReply.json(page(notes, call.query["pageNumber"]?.toIntOrNull() ?: 1, call.query["pageSize"]?.toIntOrNull() ?: 25))
        }
        server.route("GET", "$G/Activities") { call ->
            val notes = call.server.collection("customerNotes").filter { it["customerId"].toString() == call.query["customerId"] }
            ok(mapOf("items" to notes, "count" to notes.size))
        }
        // A note's full text (a test may store a longer "fullText" than the listed description); the
        // notes of showroom visits, which DashboardsApi keeps, are answered here too, as the first route wins
        server.route("GET", "$O/Leads/GetLeadNote/(\\d+)") { call ->
            val note = call.server.collection("customerNotes").firstOrNull { n ->
                (n["metaData"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>()
                    .any { it["type"] == "AutoLeadMessageId" && it["value"] == call.groups[0] } }
            ok(note?.let { it["fullText"] ?: it["description"] }
                ?: call.server.collection("showroomVisits").firstOrNull { it["leadMessageId"]?.toString() == call.groups[0] }?.get("notes") ?: "")
        }
        // Notes written on a lead: kept as "Note" activities of the lead's buyer
        server.route("POST", "$O/Leads/Id/(\\d+)/Note") { call ->
            val lead = LeadsApi.lead(call.server, call.groups[0])
                ?: return@route notFound("Lead")
            addLeadNote(call.server, lead, call.json().asJsonObject.get("note")?.takeUnless { it.isJsonNull }?.asString)
            ok(mapOf("statusCode" to 200))
        }
        // Buying signals: whatever a test stored for the customer under "buyingSignals"
        listOf("Summary" to "summary", "Insights" to "insights", "OnlineActivity" to "onlineActivity").forEach { (path, key) ->
            server.route("GET", "$O/BuyingSignals/$path") { call ->
                call.server.collection("buyingSignals").lastOrNull { it["customerId"].toString() == call.query["customerId"] }
                    ?.get(key)?.let { ok(it) } ?: notFound("Buying signals")
            }
        }
        server.route("GET", "$O/Configuration/DealerBillingCodes/(\\d+)") { call ->
            ok(mapOf("billingAliases" to emptyList<String>(), "billingCodes" to billingCodes(call.server, call.groups[0].toLong())))
        }
        // Attachments (legacy host and GroundControl); uploads are kept with their form fields and their files (Base64)
        server.route("GET", "$L/Attachment/GetAttachments") { call ->
            StubReply.json(call.server.collection("attachments").filter { it["customerId"].toString() == call.query["customerId"] })
        }
        server.route("GET", "$G/Attachments/Customer") { call ->
            val list = call.server.collection("attachments").filter { it["customerId"].toString() == call.query["customerId"] }
            ok(mapOf("count" to list.size, "items" to list))
        }
        // One attachment resource's image (Base64), looked up by resource id and content key
        fun resource(call: StubCall) = call.server.collection("attachments").flatMap { a ->
            (a["resources"] as? List<*>).orEmpty().filterIsInstance<Map<*, *>>() }
            .firstOrNull { it["attachmentResourceId"].toString() == call.query["resourceId"] && it["contentKey"] == call.query["key"] }
            ?.let { mapOf("attachmentResourceId" to it["attachmentResourceId"], "contentKey" to it["contentKey"],
                "mimeType" to it["mimeType"], "content" to it["content"]) }
        server.route("GET", "$L/Attachment/GetAttachment") { call -> resource(call)?.let { StubReply.json(it) } ?: notFound("Attachment") }
        server.route("GET", "$G/Attachments/Customer/Resource") { call -> resource(call)?.let { ok(it) } ?: notFound("Attachment") }
        listOf("$L/Attachment/Create", "$G/Attachments/Customer", "$L/Attachment/CreateLicense", "$G/Attachments/Customer/License")
            .forEach { path ->
                server.route("POST", path) { call ->
                    val parts = parts(call)
                    val field = { name: String ->
                        parts.firstOrNull { (head, _) -> head.contains("name=\"$name\"", ignoreCase = true) && !head.contains("filename=") }
                            ?.second?.toString(Charsets.UTF_8)
                    }
                    val id = call.server.newId()
                    val files = parts.filter { (head, _) -> head.contains("filename=") }
                    call.server.collection("attachments") += mutableMapOf("attachmentId" to id,
                        "customerId" to (field("customerId") ?: field("ContactID"))?.toLongOrNull(),
                        "description" to (field("description") ?: field("Description") ?: ""),
                        "type" to (field("type") ?: field("Type")), "lastModifiedUtc" to now(),
                        "resources" to files.mapIndexed { i, (head, content) ->
                            val resourceId = call.server.newId()
                            mapOf("attachmentResourceId" to resourceId, "contentKey" to "key-$resourceId",
                                "mimeType" to Regex("Content-Type: *([^\\r\\n]+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1),
                                "type" to if (files.size == 1) "Other" else if (i == 0) "Front" else "Back",
                                "content" to Base64.getEncoder().encodeToString(content))
                        })
                    StubReply.status(200)
                }
            }
    }

    /** A dealer's billing codes (the user configuration serves them as its feature items), kept under "dealerBillingCodes":
     *  created on first use with buying signals (SVC-AUTOINTEL) billed. */
    @Suppress("UNCHECKED_CAST")
    fun billingCodes(server: CrmServer, dealerId: Long): List<String> = server.collection("dealerBillingCodes").let { stored ->
        synchronized(stored) {
            stored.firstOrNull { it["dealerId"] == dealerId } ?: mutableMapOf<String, Any?>("dealerId" to dealerId,
                "billingCodes" to listOf("SVC-AUTOINTEL")).also { stored += it }
        }["billingCodes"] as List<String>
    }
}
