// Stand-in for the CRM's communication endpoints the texts part calls: text conversations and
// sending (orchestration Communications), media uploads (cloud host /Image, /Video), the GenAI
// "suggest edits" service (/api/v2/bff), templates (Engagement), e-mails, calls and call tracking,
// SMS consent and the PellaVan rooftop key. What is posted is kept in the server's store
// ("texts.messages", "texts.uploads", "texts.consents", "texts.emails", "texts.calls",
// "texts.placedCalls", "texts.contactNumbers", "texts.templates", "texts.rooftopKeys",
// "texts.genAiDisabled") and listed, filtered, paged and changed from there. E-mails also go into the
// customer's history ("customerNotes", listed by the customers part's activities endpoint); each entry
// of "texts.sendFailures" makes one text send fail as when the texting service is down.
package com.privivel.stubs

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object TextsApi : StubPart {
    private const val C = "/Vin.Api.Mobile.Orchestration/Communications"
    private const val E = "/Vin.Api.Mobile.Orchestration/Engagement"

    /** The dealer's call tracking number every agent calls from (call tracking type VCT). */
    const val AGENT_NUMBER = "5550100100"

    /** The agent's own cell number, which a dealer without VCT call tracking calls from through its provider. */
    const val AGENT_CELL = "5550100200"

    /** Templates every dealer has: id, name, category, type id (TemplateTypes.id), subject, body. */
    val catalog = listOf(
        Template(9001, "Appointment reminder", "Service", "X", null, "Hi [[CUSTOMER FIRST NAME]], see you at [[DEALERSHIP NAME]]."),
        Template(9002, "Thanks for visiting", "Sales", "X", null, "Thanks for visiting [[DEALERSHIP NAME]]!"),
        Template(9003, "Vehicle brochure", "Sales", "E", "Your brochure", "<p>Hello [[CUSTOMER FIRST NAME]],</p><p>[[VEHICLE BROCHURE]]</p>"),
        Template(9004, "Follow up", null, "T", "Following up", "Hello [[CUSTOMER FIRST NAME]], are you still interested?"),
    )

    data class Template(val id: Long, val name: String, val category: String?, val type: String,
                        val subject: String?, val body: String)

    private val utc = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    private fun now(): String = synchronized(utc) { utc.format(Date()) }

    /** Adds a text from the customer to the conversation (tests seed with it); returns its id. */
    fun addInboundText(server: CrmServer, dealerId: Long, customerId: Long, body: String, phone: String): Long =
        addMessage(server, dealerId, customerId, 0, body, phone, "Inbound", "Delivered", emptyList())

    /** Adds a logged e-mail (tests seed with it); returns its message id. */
    fun addEmail(server: CrmServer, customerId: Long, leadId: Long, from: String, to: String, subject: String, body: String): Long {
        val id = server.newId()
        server.collection("texts.emails") += mutableMapOf("messageId" to id, "globalCustomerId" to customerId,
            "autoLeadId" to leadId, "taskID" to 0, "toAddress" to to, "from" to from, "subject" to subject,
            "body" to body, "messageTimeUtc" to now())
        addEmailActivity(server, customerId, leadId, id, subject, "Inbound")
        return id
    }

    /** Lists an e-mail in the customer's history, as the CRM logs it. */
    private fun addEmailActivity(s: CrmServer, customerId: Any?, leadId: Any?, messageId: Long, subject: String?, type: String) {
        s.collection("customerNotes") += mutableMapOf("customerId" to customerId, "description" to subject,
            "messageDateTime" to now(), "messageType" to "Email", "title" to subject, "metaData" to listOf(
                mapOf("type" to "AutoLeadMessageId", "value" to messageId.toString()),
                mapOf("type" to "AutoLeadId", "value" to leadId.toString()), mapOf("type" to "EmailType", "value" to type)))
    }

    /** Adds a logged call (tests seed with it); returns its message id. */
    fun addCallLog(server: CrmServer, customerId: Long, leadId: Long, customerName: String, notes: String,
                   type: String = "Outbound", disposition: String = "Contacted"): Long {
        val id = server.newId()
        server.collection("texts.calls") += mutableMapOf("messageId" to id, "globalCustomerId" to customerId,
            "autoLeadId" to leadId, "customerName" to customerName, "notes" to notes, "callType" to type,
            "contactDisposition" to disposition, "leadCreatedDateUtc" to now(), "messageTimeUtc" to now())
        return id
    }

    /** Gives a customer a further phone number (type CELL, HOME or WORK) besides those of the customers part's record. */
    fun addContactNumber(server: CrmServer, customerId: Long, number: String, type: String = "CELL") {
        server.collection("texts.contactNumbers") += mutableMapOf("customerId" to customerId, "number" to number, "phoneType" to type)
    }

    private fun addMessage(s: CrmServer, dealerId: Long, customerId: Long, leadId: Long, body: String?, phone: String?,
                           direction: String, status: String, attachments: List<Map<String, Any?>>): Long {
        val id = s.newId()
        s.collection("texts.messages") += mutableMapOf("messageID" to id, "dealerID" to dealerId,
            "customerId" to customerId, "leadId" to leadId, "body" to body, "phoneNumber" to phone, "name" to null,
            "timeStamp" to now(), "status" to status, "direction" to direction, "attachments" to attachments)
        return id
    }

    /** A customer's numbers: those of the customers part's record (cellPhone, homePhone, workPhone) and those added here. */
    private fun contactNumbers(s: CrmServer, customerId: String?): List<Pair<String, String>> {
        val record = s.collection("customers").firstOrNull { it["contactId"].toString() == customerId }
        val fromRecord = listOf("CELL" to "cellPhone", "HOME" to "homePhone", "WORK" to "workPhone")
            .mapNotNull { (type, key) -> (record?.get(key) as? String)?.takeIf { it.isNotBlank() }?.let { it to type } }
        val added = s.collection("texts.contactNumbers").filter { it["customerId"].toString() == customerId }
            .map { it["number"].toString() to it["phoneType"].toString() }
        return (fromRecord + added).distinctBy { it.first }
    }

    private fun ok(data: Any?) = StubReply.json(mapOf("success" to true, "data" to data, "errors" to null))
    private fun fail(code: Int, message: String) =
        StubReply.json(mapOf("success" to false, "data" to null, "errors" to listOf(mapOf("message" to message))), code)

    private fun JsonElement?.str(): String? = if (this == null || isJsonNull) null else asString
    private fun JsonObject.field(vararg names: String): JsonElement? =
        names.firstNotNullOfOrNull { n -> entrySet().firstOrNull { it.key.equals(n, true) }?.value }

    /** The SMS consent last posted or stored for a dealer's customer's number, or null. */
    fun consent(s: CrmServer, dealerId: Any?, customerId: Any?, channel: String?) =
        s.collection("texts.consents").lastOrNull {
            it["dealerId"].toString() == dealerId.toString() && it["customerId"].toString() == customerId.toString() &&
                it["channelValue"] == channel
        }

    /** The consent answered for a number: as recorded; with no record, the carrier's settings for a ten-digit number, else Unknown. */
    fun consentStatus(s: CrmServer, dealerId: Any?, customerId: Any?, channel: String?) = consent(s, dealerId, customerId, channel)?.get("status")
        ?: if (channel?.length == 10 && channel.all { it.isDigit() }) "UsesCellProviderSettings" else "Unknown"

    private fun templates(s: CrmServer) = catalog.map {
        mapOf("templateId" to it.id, "templateName" to it.name, "categoryName" to it.category, "type" to it.type,
            "subject" to it.subject, "body" to it.body)
    } + s.collection("texts.templates")

    /**
     * Fills the tokens a template body may hold from what the request names: the customer, the dealership (its name as
     * the sign-in server knows it), the lead and, for the brochure, each vehicle of autoIds in the inventory (the
     * appointments part's "inventory": year, make, model, trim, stock number, price and first photo).
     */
    private fun replaceTokens(s: CrmServer, content: String, dealerId: Any?, customerId: Any?, leadId: Any?, autoIds: List<String>): String {
        val customer = s.collection("customers").firstOrNull { it["contactId"].toString() == customerId.toString() }
        val dealerName = AuthApi.users.flatMap { it.dealers }.firstOrNull { it.first.toString() == dealerId.toString() }?.second
        val brochure = autoIds.mapNotNull { id -> s.collection("inventory").firstOrNull { (it["core"] as Map<*, *>)["autoId"].toString() == id } }
            .joinToString("") { v ->
                val c = v["core"] as Map<*, *>
                val photo = ((v["photoSet"] as? Map<*, *>)?.get("actual") as? Map<*, *>)?.let { p ->
                    (p["all"] as List<*>).firstOrNull()?.let { "<img src=\"${p["baseURL"]}${(it as Map<*, *>)["urL400x300"]}\"/>" } }.orEmpty()
                val price = String.format(Locale.US, "$%,.0f", (v["pricing"] as Map<*, *>)["internetPrice"] as Double)
                "<div>$photo<p>${c["year"]} ${c["make"]} ${c["model"]} ${c["trim"]}, stock ${c["stockNumber"]}, $price</p></div>"
            }
        return content.replace("[[CUSTOMER FIRST NAME]]", customer?.get("firstName")?.toString() ?: "Customer")
            .replace("[[CUSTOMER LAST NAME]]", customer?.get("lastName")?.toString() ?: "")
            .replace("[[DEALERSHIP NAME]]", dealerName ?: "Dealer $dealerId")
            .replace("[[LEAD ID]]", leadId?.toString() ?: "")
            .replace("[[VEHICLE BROCHURE]]", brochure)
    }

    /** The "suggest edits" rewrite: trims and collapses spaces, capitalises sentences, ends with a full stop. */
    fun suggestEdit(text: String): String {
        val collapsed = text.trim().replace(Regex("\\s+"), " ")
        if (collapsed.isEmpty()) return collapsed
        val sentences = Regex("(?<=[.!?])\\s+").split(collapsed).joinToString(" ") { it.replaceFirstChar(Char::uppercaseChar) }
        return if (sentences.last() in ".!?") sentences else "$sentences."
    }

    override fun register(server: CrmServer) {
        // ---- texts: conversation history, paged by cursor (an offset) and limit, newest first
        server.route("POST", "$C/conversation/history") { call ->
            val filter = call.json().asJsonObject
            val customerId = filter.field("CustomerId").str()
            val dealerId = filter.field("DealerId").str()
            val cursor = filter.field("Cursor").str()?.toIntOrNull() ?: 0
            val limit = (filter.field("Limit").str()?.toIntOrNull() ?: 100).coerceAtLeast(1)
            val all = call.server.collection("texts.messages")
                .filter { it["customerId"].toString() == customerId && (dealerId == null || it["dealerID"].toString() == dealerId) }
                .sortedByDescending { it["messageID"] as Long }
            val page = all.drop(cursor).take(limit)
            val hasMore = cursor + page.size < all.size
            val numbers = contactNumbers(call.server, customerId)
                .map { (number, type) -> mapOf("phoneNumber" to number, "type" to type.lowercase().replaceFirstChar(Char::uppercaseChar)) }
            ok(mapOf("messages" to page, "hasMore" to hasMore, "responseMetadata" to mapOf(
                "lastContactedNumber" to all.firstOrNull { it["phoneNumber"] != null }?.get("phoneNumber"),
                "next_Cursor" to if (hasMore) (cursor + page.size).toString() else null,
                "success" to true, "error" to null, "availableToNumbers" to numbers)))
        }
        // ---- texts: send; refused for an empty message and for a number that opted out
        server.route("POST", "$C/texting/sendtext") { call ->
            val failures = call.server.collection("texts.sendFailures")
            if (synchronized(failures) { failures.removeFirstOrNull() } != null) return@route fail(503, "Texting is unavailable")
            val body = call.json().asJsonObject
            val content = body.field("content", "message").str()
            val attachments = body.field("attachments")?.takeIf { it.isJsonArray }?.asJsonArray?.map {
                val a = it.asJsonObject
                mapOf("name" to a.field("name").str(), "type" to a.field("type").str(), "path" to a.field("path").str(),
                    "Thumbnail" to a.field("Thumbnail").str())
            }.orEmpty()
            val customerId = body.field("GlobalCustomerID").str()?.toLongOrNull()
                ?: return@route fail(400, "GlobalCustomerID is required")
            val leadId = body.field("AutoLeadID").str()?.toLongOrNull() ?: 0
            val associations = body.field("Associations")?.takeIf { it.isJsonArray }?.asJsonArray
                ?.associate { it.asJsonObject.field("Type").str() to it.asJsonObject.field("Value").str() }.orEmpty()
            val dealerId = associations["DealerID"]?.toLongOrNull() ?: 0
            val to = body.field("MessageInfo")?.asJsonObject?.field("ContactInfo")?.asJsonObject?.field("To")
                ?.takeIf { it.isJsonArray }?.asJsonArray?.firstOrNull()?.asJsonObject?.field("Value").str()
            if (content.isNullOrBlank() && attachments.isEmpty()) return@route fail(400, "The message is empty")
            if (to.isNullOrBlank()) return@route fail(400, "No recipient number")
            // refused as the app reads a refusal (no data, the reason in errors), so its failure path runs
            val optedOut = consent(call.server, dealerId, customerId, to)?.get("status") == "OptOut"
            if (optedOut) return@route fail(400, "The customer opted out of texts")
            val id = addMessage(call.server, dealerId, customerId, leadId, content, to, "Outbound", "Delivered", attachments)
            ok(mapOf("OperationId" to id, "ResultDescription" to "Sent", "Success" to true))
        }
        // ---- texts: the user's own texting number
        server.route("GET", "$C/PhoneNumbers/(\\d+)/(\\d+)") { call ->
            ok(mapOf("phoneNumber" to "555020" + call.groups[1].padStart(4, '0').takeLast(4)))
        }
        // ---- SMS consent per dealer, customer and number
        server.route("GET", "$C/Compliance/consent/(\\d+)/(\\d+)/([^/]+)/([^/]+)") { call ->
            // no record for a valid number: not found, so the app keeps the account's answer (the carrier's settings)
            val status = consentStatus(call.server, call.groups[0], call.groups[1], call.groups[3])
            if (status == "UsesCellProviderSettings") fail(404, "No consent recorded for the number") else ok(mapOf("status" to status))
        }
        server.route("POST", "$C/Compliance/consent") { call ->
            val b = call.json().asJsonObject
            val subscribed = b.field("IsSubscribed")?.asBoolean ?: false
            val entry = mutableMapOf<String, Any?>("dealerId" to b.field("DealerId").str(), "customerId" to b.field("GlobalCustomerId").str(),
                "channelValue" to b.field("ChannelValue").str(), "subscriptionType" to (b.field("SubscriptionType").str() ?: "SMS"),
                "status" to if (subscribed) "OptIn" else "OptOut")
            call.server.collection("texts.consents") += entry
            // the state as the number the app reads (UpdateConsentResponse.subscriptionState: Int): 1 subscribed, 0 not
            ok(mapOf("SubscriptionType" to entry["subscriptionType"], "ChannelValue" to entry["channelValue"],
                "SubscriptionState" to if (subscribed) 1 else 0, "Ids" to mapOf("CustomerId" to entry["customerId"]?.toString()?.toIntOrNull(),
                    "UserId" to 0, "DealerId" to entry["dealerId"]?.toString()?.toIntOrNull())))
        }
        // ---- media uploads (multipart): kept by name, answered with where they now live
        fun upload(call: StubCall, kind: String): Map<String, Any?> {
            val name = Regex("filename=\"([^\"]+)\"").find(call.body)?.groupValues?.get(1) ?: "upload"
            val id = call.server.newId()
            val url = "${call.server.baseUrl}/media/$kind/$id/$name"
            call.server.collection("texts.uploads") += mutableMapOf("id" to id, "kind" to kind, "name" to name, "url" to url,
                "bytes" to call.body.length)
            return mapOf("id" to id, "url" to url)
        }
        server.route("POST", "/Image") { call -> StubReply.json(mapOf("url" to upload(call, "image")["url"])) }
        server.route("POST", "/Video") { call ->
            val u = upload(call, "video")["url"]
            StubReply.json(mapOf("videoUrl" to u, "thumbnailUrl" to "$u.jpg", "landingUrl" to "$u/play", "transcodedUrl" to "$u.mp4"))
        }
        // ---- GenAI: per-dealer switch and "suggest edits" sessions
        server.route("GET", "/api/v2/bff/dealer/ids") { call ->
            val dealerId = call.query["dealerId"]?.toLongOrNull() ?: return@route StubReply.status(400)
            val disabled = call.server.collection("texts.genAiDisabled").any { it["dealerId"].toString() == dealerId.toString() }
            StubReply.json(mapOf("dealerId" to dealerId, "enabled" to !disabled))
        }
        server.route("POST", "/api/v2/bff/edit") { call ->
            val b = call.json().asJsonObject
            val text = b.field("currentContent").str().orEmpty()
            if (text.isBlank()) return@route StubReply.json(mapOf("error" to "currentContent is required"), 400)
            val session = b.field("sessionId").str().takeUnless { it.isNullOrEmpty() } ?: "session-${call.server.newId()}"
            call.server.collection("texts.suggestions") += mutableMapOf("sessionId" to session, "input" to text,
                "regenerate" to b.field("regenerate").str())
            StubReply.json(mapOf("content" to suggestEdit(text), "generatedMessageId" to "gen-${call.server.newId()}",
                "requestId" to "req-${call.server.newId()}", "sessionId" to session))
        }
        // ---- templates: listed by type and sorted by category, content, token replacement
        server.route("GET", "$E/GetTemplates") { call ->
            val types = call.queryAll["templateTypeIds"]
            val list = templates(call.server).filter { types == null || it["type"].toString() in types }
                .sortedWith(compareBy({ it["categoryName"]?.toString() ?: "" }, { it["templateName"].toString() }))
                .map { mapOf("templateId" to it["templateId"], "templateName" to it["templateName"], "categoryName" to it["categoryName"]) }
            StubReply.json(mapOf("success" to true, "Records" to list, "TotalItems" to list.size, "PageCount" to 1,
                "PageSize" to list.size, "PageNumber" to 1))
        }
        server.route("GET", "$E/GetTemplateContent") { call ->
            val t = templates(call.server).firstOrNull { it["templateId"].toString() == call.query["templateId"] }
                ?: return@route StubReply.json(mapOf("Success" to false, "Data" to null, "Errors" to listOf(mapOf("Message" to "No such template"))), 404)
            StubReply.json(mapOf("Success" to true, "Data" to mapOf("body" to t["body"], "subject" to t["subject"])))
        }
        server.route("POST", "$E/ReplaceTemplateTokens") { call ->
            val b = call.json().asJsonObject
            val content = b.field("templateContent").str() ?: return@route StubReply.json(mapOf("Success" to false), 400)
            StubReply.json(mapOf("Success" to true, "Data" to replaceTokens(call.server, content,
                b.field("dealerId").str(), b.field("contactId").str(), b.field("leadId").str(),
                b.field("autoIds")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }.orEmpty())))
        }
        // ---- e-mails
        server.route("GET", "$C/Emails/GetEmailDetails") { call ->
            val e = call.server.collection("texts.emails").firstOrNull { it["messageId"].toString() == call.query["messageId"] }
                ?: return@route fail(404, "No such e-mail")
            ok(e)
        }
        server.route("POST", "$C/Emails/SendEmail") { call ->
            val b = call.json().asJsonObject
            val to = b.field("toAddress", "to").str()
            if (to.isNullOrBlank() || !to.contains('@')) return@route fail(400, "A valid recipient is required")
            if (b.field("subject").str().isNullOrBlank()) return@route fail(400, "A subject is required")
            val id = call.server.newId()
            call.server.collection("texts.emails") += mutableMapOf("messageId" to id,
                "globalCustomerId" to b.field("globalCustomerId").str()?.toLongOrNull(),
                "autoLeadId" to b.field("autoLeadId").str()?.toLongOrNull(), "taskID" to b.field("taskID").str()?.toLongOrNull(),
                "toAddress" to to, "from" to (AuthApi.userOf(call)?.let { "${it.firstName} ${it.lastName} <sales@dealer.example>" } // the sender is who signed in
                    ?: b.field("from").str()), "subject" to b.field("subject").str(),
                "body" to b.field("body").str(), "messageTimeUtc" to now(), "replyTo" to b.field("messageId").str())
            addEmailActivity(call.server, b.field("globalCustomerId").str(), b.field("autoLeadId").str(), id, b.field("subject").str(), "Outbound")
            ok(mapOf("operationId" to id, "resultDescription" to "Sent", "Success" to true))
        }
        // ---- calls: contact numbers for call tracking, call logs, placing calls
        server.route("GET", "$C/Calls/GetContactInfo") { call ->
            val customerId = call.query["customerId"]
            val customer = contactNumbers(call.server, customerId)
                .map { (number, type) -> mapOf("number" to number, "extension" to null, "phoneType" to type) }
            ok(mapOf("customerPhoneNumbers" to customer,
                "agentPhoneNumbers" to listOf(mapOf("number" to AGENT_NUMBER, "extension" to null, "phoneType" to "VCT"),
                    mapOf("number" to AGENT_CELL, "extension" to null, "phoneType" to "CELL"))))
        }
        server.route("GET", "$C/Calls/GetCallLogDetails") { call ->
            val c = call.server.collection("texts.calls").firstOrNull { it["messageId"].toString() == call.query["messageId"] }
                ?: return@route fail(404, "No such call")
            ok(c)
        }
        server.route("POST", "$C/Calls/LogCall") { call ->
            val b = call.json().asJsonObject
            if (b.field("notes").str().isNullOrBlank()) return@route fail(400, "Notes are required")
            val id = call.server.newId()
            val entry = mutableMapOf<String, Any?>("messageId" to id, "messageTimeUtc" to now())
            b.entrySet().forEach { (k, v) -> entry[k] = if (v.isJsonPrimitive) v.asJsonPrimitive.let { p -> if (p.isBoolean) p.asBoolean else p.asString } else null }
            entry["customerName"] = DashboardsApi.customerName(call.server, entry["globalCustomerId"]) // as the CRM answers a logged call
            call.server.collection("texts.calls") += entry
            ok(mapOf("operationId" to id, "resultDescription" to "Logged", "Success" to true))
        }
        server.route("POST", "$C/Calls/InitiateCall") { call ->
            val b = call.json().asJsonObject
            val caller = b.field("caller")?.takeIf { it.isJsonObject }?.asJsonObject?.field("number").str()
            val recipient = b.field("recipient")?.takeIf { it.isJsonObject }?.asJsonObject?.field("number").str()
            if (caller != AGENT_NUMBER) return@route fail(400, "The caller is not a call tracking number")
            if (recipient.isNullOrBlank()) return@route fail(400, "No number to call")
            val id = call.server.newId()
            call.server.collection("texts.placedCalls") += mutableMapOf("id" to id, "via" to "VCT", "from" to caller, "to" to recipient)
            ok(mapOf("operationId" to id, "resultDescription" to "Connecting", "Success" to true))
        }
        server.route("POST", "/Vin.Api.Mobile.Orchestration/Call/ThirdParty/call") { call ->
            val b = call.json().asJsonObject
            val from = b.field("fromNumber").str()
            val to = b.field("toNumber").str()
            if (from.isNullOrBlank()) return@route fail(400, "No agent number")
            if (to.isNullOrBlank()) return@route fail(400, "No number to call")
            val id = call.server.newId()
            call.server.collection("texts.placedCalls") += mutableMapOf("id" to id, "via" to "provider", "from" to from, "to" to to,
                "customerId" to b.field("globalCustomerId").str(), "leadId" to b.field("autoLeadId").str())
            ok("Call $id placed")
        }
        // ---- PellaVan rooftop key per dealer (an entry with an empty token stands for "no key")
        server.route("GET", "$C/PellaVan/RooftopKey/(\\d+)") { call ->
            val dealerId = call.groups[0]
            val entry = call.server.collection("texts.rooftopKeys").lastOrNull { it["dealerId"].toString() == dealerId }
            ok(mapOf("rooftopkey" to (entry?.get("rooftopkey") ?: "rooftop-$dealerId"),
                "rooftopToken" to (entry?.get("rooftopToken") ?: "stand-in-token-$dealerId")))
        }
    }
}
