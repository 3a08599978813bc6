// Stand-in for the CRM's dashboard and showroom-visit endpoints (Orchestration Dashboard/*,
// Tasks/Dashboard, Showroom/Visit/*). Counts and drill-down lists are computed per period from the
// stores the other parts keep (leads, customers, appointments, tasks, the texts part's e-mails and
// calls) and from the visits and sales kept here. Visits are created for the lead's buyer, patched
// and completed for real (a sold visit adds a sale).
package com.privivel.stubs

import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DashboardsApi : StubPart {
    private const val ORCH = "/Vin.Api.Mobile.Orchestration"
    const val DEALER_ID = 101L

    /** Road-to-sale steps the dealer has configured (ShowroomEventType names, in order). */
    val ROAD_TO_SALE = listOf("DEMO", "WALK_AROUND", "TRADE_APPRAISAL", "WRITEUP", "DESKING", "MANAGER_TURNOVER")
    private val EVENT_KEYS = listOf("afterMarketTurnover", "custom1", "custom2", "custom3", "custom4", "custom5",
        "custom6", "custom7", "demo", "desking", "financeTurnover", "managerTurnover", "tradeAppraisal", "walkAround", "writeUp")
    private val SOLD_STATUS = mapOf("SOLD_PENDING" to "Pending finance", "SOLD_ON_ORDER" to "On order", "SOLD_DELIVERED" to "Delivered")

    private fun format(date: Date): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)

    private fun daysAgo(days: Long, hour: Int = 15): String =
        format(Date.from(LocalDate.now(ZoneOffset.UTC).minusDays(days).atTime(hour, 0).toInstant(ZoneOffset.UTC)))

    private fun parse(text: Any?): LocalDate? = (text as? String)?.let {
        runCatching { LocalDate.parse(it.take(10)) }.getOrNull()
            ?: AppointmentsApi.parseDate(it)?.toInstant()?.atZone(ZoneOffset.UTC)?.toLocalDate()
    }

    /** DashboardIntervals.period: 1 today, 2 yesterday, 3 week to date, 4 last 7 days, 5 month to date, 6 last month. */
    fun inPeriod(period: Int, dateText: Any?): Boolean {
        val date = parse(dateText) ?: return false
        val today = ZonedDateTime.now(ZoneOffset.UTC).toLocalDate()
        val range = when (period) {
            1 -> today..today
            2 -> today.minusDays(1)..today.minusDays(1)
            3 -> today.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY))..today
            4 -> today.minusDays(6)..today
            5 -> today.withDayOfMonth(1)..today
            6 -> today.minusMonths(1).withDayOfMonth(1)..today.withDayOfMonth(1).minusDays(1)
            else -> return false
        }
        return date in range
    }

    private fun ok(data: Any?) = StubReply.json(mapOf("success" to true, "data" to data, "errors" to null))
    private fun dataList(items: List<Any?>) = StubReply.json(mapOf("success" to true, "data" to items, "messages" to emptyList<String>()))
    private fun fail(code: Int, message: String) =
        StubReply.json(mapOf("success" to false, "data" to null, "errors" to listOf(mapOf("code" to code, "message" to message))), code)

    private fun period(call: StubCall) = (call.query["period"] ?: call.query["periodId"])?.toIntOrNull() ?: 1

    /** Seeds a small dealership day: two showroom visits and a sale of the stored customers' leads. */
    fun seed(server: CrmServer) {
        val leads = server.collection("leads")
        val visits = server.collection("showroomVisits")
        leads.getOrNull(0)?.let { visits += newVisit(server, it["leadId"] as Long, it["buyerId"] as Long, name(it), mapOf("demo" to true, "writeUp" to true)) }
        leads.getOrNull(1)?.let { lead ->
            visits += newVisit(server, lead["leadId"] as Long, lead["buyerId"] as Long, name(lead), mapOf("desking" to true))
            server.collection("showroomSales") += mutableMapOf("globalCustomerId" to lead["buyerId"], "customerFullName" to name(lead),
                "salesPerson1FirstName" to "Sam", "salesPerson1LastName" to "Seller", "soldDateUtc" to daysAgo(0, 12),
                "soldStatus" to "Delivered", "leadStatusName" to "Sold", "leadSource" to "Walk-in", "vehicle" to "2024 Kia Telluride SX",
                "sellingPrice" to 48500.0, "frontGross" to 2100.0, "backGross" to 1350.0)
        }
    }

    private fun name(lead: Map<String, Any?>) = listOfNotNull(lead["first"], lead["last"]).joinToString(" ")

    /** The stored customer's full name, or null. */
    fun customerName(server: CrmServer, id: Any?) = server.collection("customers").firstOrNull { it["contactId"].toString() == id.toString() }
        ?.let { listOfNotNull(it["firstName"], it["lastName"]).joinToString(" ") }

    private fun userName(id: Any?) = AuthApi.users.firstOrNull { it.userId.toString() == id?.toString() }?.let { "${it.firstName} ${it.lastName}" }

    /** A visit of the lead: its salesperson is the lead's sales rep (a started visit's is who starts it), its source the lead's. */
    fun newVisit(server: CrmServer, leadId: Long, customerId: Long, name: String, events: Map<String, Boolean> = emptyMap()): MutableMap<String, Any?> {
        val lead = server.collection("leads").firstOrNull { it["leadId"] == leadId }
        return mutableMapOf<String, Any?>("visitId" to server.newId(), "dealerId" to DEALER_ID, "leadId" to leadId, "customerId" to customerId,
            "customerFullName" to name, "salespersonName" to userName(lead?.get("salesRep")),
            "leadStatusName" to LeadsApi.sources.firstOrNull { it.first == lead?.get("sourceId") }?.second,
            "leadStatusTypeName" to "Active", "startTimeUtc" to daysAgo(0, 11), "leadMessageId" to null,
            "managerToUserId" to null, "events" to EVENT_KEYS.associateWith { events[it] ?: false }.toMutableMap(),
            "visitResult" to null, "visitEndReason" to null, "appointmentLocationType" to "DEALER_ADDRESS", "notes" to null)
    }

    @Suppress("UNCHECKED_CAST")
    private fun events(visit: Map<String, Any?>) = visit["events"] as MutableMap<String, Boolean>

    private fun visitListItem(v: Map<String, Any?>) = mapOf("globalCustomerId" to v["customerId"],
        "customerFullName" to v["customerFullName"], "salespersonName" to v["salespersonName"],
        "leadStatusName" to v["leadStatusName"], "leadStatusTypeName" to v["leadStatusTypeName"],
        "activityDate" to v["startTimeUtc"], "autoLeadVisitId" to v["visitId"], "leadId" to v["leadId"],
        "demo" to events(v)["demo"], "desked" to events(v)["desking"], "managerTO" to events(v)["managerTurnover"],
        "writeUp" to events(v)["writeUp"])

    /** The visit as GET Showroom/Visit/Id returns it (ShowroomVisitDetail / ShowroomDTO fields). */
    private fun visitDetail(v: Map<String, Any?>) = mapOf("visitId" to v["visitId"], "dealerId" to v["dealerId"],
        "leadId" to v["leadId"], "leadMessageId" to v["leadMessageId"], "managerToUserId" to v["managerToUserId"],
        "events" to events(v), "visitResult" to v["visitResult"], "visitEndReason" to v["visitEndReason"],
        "appointmentLocationType" to v["appointmentLocationType"])

    private fun visit(server: CrmServer, id: Long?) = server.collection("showroomVisits").firstOrNull { (it["visitId"] as Number).toLong() == id }

    /** The dashboard's lead type of a stored lead: by its source (1 Internet, 2 Walk-in, 3 Phone). */
    private fun leadType(lead: Map<String, Any?>) = when ((lead["sourceId"] as? Number)?.toLong()) {
        2L -> "Walkin"; 3L -> "Phone"; 1L -> "Internet"
        else -> if (lead["leadType"] == "WALK_IN") "Walkin" else "Internet"
    }

    private fun leadListItem(server: CrmServer, l: Map<String, Any?>): Map<String, Any?> {
        val car = server.collection("leadVehicles").firstOrNull { it["leadId"] == l["leadId"] && it["category"] == "Primary" }
        return mapOf("globalCustomerId" to l["buyerId"], "autoLeadId" to l["leadId"], "customerFullName" to name(l),
            "status" to l["leadStatusType"], "salesPersonFullName" to userName(l["salesRep"]), "source" to "${leadType(l)} lead",
            "type" to leadType(l), "haveBeenContacted" to false, "customerType" to "Individual",
            "vehicle" to car?.let { listOfNotNull(it["year"], it["make"], it["model"], it["trim"]).joinToString(" ") },
            "createdUtc" to l["createdUtc"])
    }

    private fun lead(server: CrmServer, type: String, period: Int) = server.collection("leads")
        .filter { leadType(it) == type && inPeriod(period, it["createdUtc"]) }.map { leadListItem(server, it) }

    /** A stored e-mail's direction (Inbound, Outbound), as the texts part logs it in the customer's history. */
    private fun emailType(server: CrmServer, messageId: Any?) = server.collection("customerNotes")
        .map { note -> (note["metaData"] as? List<*>).orEmpty().associate { (it as Map<*, *>)["type"] to it["value"] } }
        .firstOrNull { it["AutoLeadMessageId"] == messageId.toString() }?.get("EmailType")

    /** A stored e-mail or call of a stored customer as the dashboard's DashboardEmailPhoneListItem, with the ids its details load by. */
    private fun activityItem(server: CrmServer, m: Map<String, Any?>, content: Any?, field1: Any?): Map<String, Any?>? {
        val name = customerName(server, m["globalCustomerId"]) ?: return null
        val lead = LeadsApi.lead(server, m["autoLeadId"].toString())?.let { leadListItem(server, it) }
        val text = content?.toString()?.replace(Regex("<[^>]*>"), " ")?.replace(Regex("\\s+"), " ")?.trim()
        return mapOf("globalCustomerId" to m["globalCustomerId"].toString().toLong(), "customerFullName" to name,
            "salesPersonFullName" to lead?.get("salesPersonFullName"), "vehicle" to lead?.get("vehicle"),
            "autoLeadMessageId" to m["messageId"], "messageId" to m["messageId"], "autoLeadId" to m["autoLeadId"]?.toString()?.toLongOrNull(),
            "dealerId" to DEALER_ID, "messageTimeUtc" to m["messageTimeUtc"], "createdUtc" to m["messageTimeUtc"], "messageContent" to text,
            "messageContentFirst300" to text?.take(300), "messageField1" to field1, "status" to "Active",
            "emailReadCount" to m["emailReadCount"], "emailReadUtc" to m["emailReadUtc"])
    }

    /** The period's activities of a kind: the stored calls by their type, the stored e-mails by their direction (read: opened by the customer). */
    private fun activities(server: CrmServer, kind: String, period: Int) = if (kind.endsWith("Calls")) {
        server.collection("texts.calls").filter { it["callType"] == kind.removeSuffix("Calls") }
            .mapNotNull { activityItem(server, it, it["notes"], it["contactDisposition"]) }
    } else {
        server.collection("texts.emails").filter { if (kind == "ReadEmails") it["emailReadUtc"] != null else emailType(server, it["messageId"]) == kind.removeSuffix("Emails") }
            .mapNotNull { activityItem(server, it, it["body"], it["subject"]) }
    }.filter { inPeriod(period, it["messageTimeUtc"]) }

    /** The dashboard's kind of a stored appointment (RemoteAppointment status and confirmation). */
    private fun appointmentKind(a: Map<String, Any?>) = when (a["status"]) {
        "MISSED" -> "missed"; "COMPLETED" -> "completed"; "CANCELLED" -> "cancelled"
        else -> if (a["isConfirmed"] == true) "confirmed" else "set"
    }

    /** A stored appointment as the dashboard's AppointmentListItem; its type (purpose) as the dashboard's: the in-person ones are meetings. */
    private fun appointmentItem(server: CrmServer, a: Map<String, Any?>): Map<String, Any?> {
        val customer = a["customer"] as? Map<*, *>
        val user = a["assignedUser"] as? Map<*, *>
        return mapOf("fullName" to (customerName(server, customer?.get("id"))
            ?: listOfNotNull(customer?.get("firstName"), customer?.get("lastName")).joinToString(" ")),
            "vehicle" to null, "userFirstName" to user?.get("firstName"), "userLastName" to user?.get("lastName"),
            "status" to mapOf("MISSED" to "Missed", "COMPLETED" to "Completed", "CANCELLED" to "Inactive")[a["status"]].let { it ?: "Active" },
            "appointmentTypeName" to if (a["purpose"] in setOf("SALES_APPOINTMENT", "APPRAISAL", "DELIVERY")) "Meeting" else "Other",
            "globalCustomerAppointmentId" to a["id"], "globalCustomerId" to customer?.get("id"),
            "autoLeadId" to (a["lead"] as? Map<*, *>)?.get("id"), "startTimeUtc" to a["startTimeUtc"], "endTimeUtc" to a["endTimeUtc"],
            "dealerId" to ((a["dealer"] as? Map<*, *>)?.get("id") ?: DEALER_ID))
    }

    private fun appointments(server: CrmServer, userId: Long? = null) = server.collection("appointments").filter {
        userId == null || ((it["assignedUser"] as? Map<*, *>)?.get("id") as? Number)?.toLong() == userId
    }

    /** The user's open appointments from today on (scheduled) and before today (past due). */
    private fun openAppointments(server: CrmServer, userId: Long?, scheduled: Boolean): List<Map<String, Any?>> {
        val today = LocalDate.now(ZoneOffset.UTC)
        return appointments(server, userId).filter { it["status"] == "ACTIVE" && ((parse(it["startTimeUtc"]) ?: today) >= today) == scheduled }
    }

    /** The dashboard's kind of a stored open task: overdue when its time has passed, else by its type. */
    private fun taskKind(server: CrmServer, t: Map<String, Any?>): String {
        val due = AppointmentsApi.parseDate(t["taskDateUtc"])
        val lead = LeadsApi.lead(server, (t["lead"] as? Map<*, *>)?.get("leadId").toString())
        return when {
            due != null && due.before(Date()) -> "overdue"
            t["taskType"].toString().uppercase() in setOf("ALERT", "BUYING_SIGNALS") -> "alerts"
            t["taskType"].toString().uppercase().replace("_", "").contains("REPLY") -> "reply"
            lead?.get("leadStatusType") == "NEW" -> "new"
            else -> "followUp"
        }
    }

    /** A stored task as the dashboard's DashboardTaskListItem (the customer's row). */
    private fun taskItem(server: CrmServer, t: Map<String, Any?>, kind: String): Map<String, Any?> {
        val customer = t["customer"] as? Map<*, *>
        val leadId = (t["lead"] as? Map<*, *>)?.get("leadId")
        val lead = LeadsApi.lead(server, leadId.toString())
        return mapOf("globalCustomerId" to customer?.get("customerId"), "customerFullName" to (customerName(server, customer?.get("customerId"))
            ?: listOfNotNull(customer?.get("firstName"), customer?.get("lastName")).joinToString(" ")),
            "vehicle" to null, "autoLeadId" to leadId, "leadStatus" to lead?.get("leadStatusType"),
            "leadAge" to AppointmentsApi.parseDate(lead?.get("createdUtc"))?.let { ((Date().time - it.time) / 86_400_000).toInt() }, // whole days
            "leadSource" to lead?.let { leadType(it) }, "lastUpdatedUTC" to (t["createdUtc"]), "hasOverdueTask" to (kind == "overdue"),
            "hasReplyTask" to (kind == "reply"))
    }

    private fun openTasks(server: CrmServer, userId: Long?) = server.collection("tasks")
        .filter { it["status"] == "Open" && (userId == null || (it["assignedUserId"] as? Number)?.toLong() == userId) }

    private fun visitsIn(server: CrmServer, period: Int) = server.collection("showroomVisits").filter { inPeriod(period, it["startTimeUtc"]) }

    private fun managerCounts(server: CrmServer, period: Int, userId: Long?): Map<String, Any?> {
        val appts = appointments(server).filter { inPeriod(period, it["startTimeUtc"]) }
        val visits = visitsIn(server, period)
        fun appt(kind: String) = appts.count { appointmentKind(it) == kind }
        fun act(kind: String) = activities(server, kind, period).size
        fun event(key: String) = visits.count { events(it)[key] == true }
        val leads = listOf("Phone", "Internet", "Walkin").map { lead(server, it, period).size }
        return mapOf("phoneLeads" to leads[0], "internetLeads" to leads[1], "walkinLeads" to leads[2], "totalLeads" to leads.sum(),
            "setAppointments" to appt("set"), "missedAppointments" to appt("missed"), "confirmedAppointments" to appt("confirmed"),
            "serviceAppointments" to 0, "cancelledAppointments" to appt("cancelled"), "completedAppointments" to appt("completed"),
            "totalAppointments" to appts.size, "outboundCalls" to act("OutboundCalls"), "inboundCalls" to act("InboundCalls"),
            "outboundEmails" to act("OutboundEmails"), "inboundEmails" to act("InboundEmails"), "readEmails" to act("ReadEmails"),
            "mgrtOs" to event("managerTurnover"), "visits" to visits.size, "demos" to event("demo"), "writeups" to event("writeUp"),
            "sold" to server.collection("showroomSales").count { inPeriod(period, it["soldDateUtc"]) },
            "pencilCount" to event("desking"), "userDashboard" to salespersonCounts(server, userId))
    }

    private fun salespersonCounts(server: CrmServer, userId: Long?): Map<String, Int> {
        val kinds = openTasks(server, userId).map { taskKind(server, it) }
        fun task(kind: String) = kinds.count { it == kind }
        return mapOf("newLeadTasks" to task("new"), "replyTasks" to task("reply"), "followUpTasks" to task("followUp"),
            "overdueTasks" to task("overdue"), "alertTasks" to task("alerts"), "serviceAppointments" to task("service"),
            "scheduledAppointments" to openAppointments(server, userId, scheduled = true).size,
            "pastdueAppointments" to openAppointments(server, userId, scheduled = false).size)
    }

    override fun register(server: CrmServer) {
        seed(server)
        server.resetHooks += { seed(server) }

        server.route("GET", "$ORCH/Dashboard/GetSalesPersonCounts") { ok(salespersonCounts(it.server, AuthApi.userOf(it)?.userId)) }
        server.route("GET", "$ORCH/Dashboard/GetAdminManagerCounts") { ok(managerCounts(it.server, period(it), AuthApi.userOf(it)?.userId)) }
        server.route("GET", "$ORCH/Dashboard/GetLeads/(Internet|Phone|Walkin)") { call ->
            dataList(lead(call.server, call.groups[0].replaceFirstChar { it.uppercase() }, period(call)))
        }
        server.route("GET", "$ORCH/Dashboard/GetAppointments/(\\w+)") { call ->
            dataList(appointments(call.server).filter { appointmentKind(it) == call.groups[0].lowercase() && inPeriod(period(call), it["startTimeUtc"]) }
                .map { appointmentItem(call.server, it) })
        }
        server.route("GET", "$ORCH/Dashboard/GetSalespersonAppointments") { call ->
            val userId = AuthApi.userOf(call)?.userId
            StubReply.json(mapOf("success" to true, "data" to mapOf(
                "pastDueAppointments" to openAppointments(call.server, userId, scheduled = false).map { appointmentItem(call.server, it) },
                "scheduledAppointments" to openAppointments(call.server, userId, scheduled = true).map { appointmentItem(call.server, it) },
                "serviceAppointments" to emptyList<Any>())))
        }
        server.route("GET", "$ORCH/Dashboard/GetActivities/(InboundEmails|OutboundEmails|ReadEmails|InboundCalls|OutboundCalls)") { call ->
            dataList(activities(call.server, call.groups[0], period(call)))
        }
        server.route("GET", "$ORCH/Dashboard/GetShowroomSales") { call ->
            dataList(call.server.collection("showroomSales").filter { inPeriod(period(call), it["soldDateUtc"]) })
        }
        server.route("GET", "$ORCH/Dashboard/GetShowroomVisits") { call ->
            dataList(visitsIn(call.server, period(call)).map { visitListItem(it) })
        }
        server.route("GET", "$ORCH/Tasks/Dashboard") { call ->
            val tasks = openTasks(call.server, AuthApi.userOf(call)?.userId).map { it to taskKind(call.server, it) }
            ok(listOf("alerts", "new", "followUp", "reply", "overdue", "service").associateWith { kind ->
                tasks.filter { it.second == kind }.map { taskItem(call.server, it.first, kind) } })
        }

        server.route("GET", "$ORCH/Showroom/Visit/Configuration") { call ->
            val dealerId = call.query["dealerId"]?.toLongOrNull() ?: DEALER_ID
            ok(mapOf("items" to ROAD_TO_SALE.mapIndexed { index, event ->
                mapOf("visitEventConfigId" to 150100L + index, "dealerId" to dealerId, "userCanEdit" to true,
                    "eventDescription" to event.lowercase().split('_').joinToString(" ") { it.replaceFirstChar(Char::uppercase) },
                    "eventAbbreviation" to event.take(3), "eventOrder" to index + 1, "isActive" to true, "visitEvent" to event)
            }))
        }
        server.route("GET", "$ORCH/Showroom/Visit/Id/(\\d+)") { call ->
            visit(call.server, call.groups[0].toLong())?.let { ok(visitDetail(it)) } ?: fail(404, "Visit not found")
        }
        server.route("PATCH", "$ORCH/Showroom/Visit/Id/(\\d+)") { call ->
            val visit = visit(call.server, call.groups[0].toLong()) ?: return@route fail(404, "Visit not found")
            if (visit["visitResult"] != null) return@route fail(409, "Visit is closed")
            val body = call.json().asJsonObject
            body.get("events")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (key, value) ->
                if (!value.isJsonNull) events(visit)[key] = value.asBoolean
            }
            body.get("managerToUserId")?.takeIf { !it.isJsonNull }?.let { visit["managerToUserId"] = it.asLong }
            ok(mapOf("statusCode" to 200))
        }
        server.route("PUT", "$ORCH/Showroom/Visit/Complete") { call ->
            val body = call.json().asJsonObject
            val visit = visit(call.server, body.long("visitId")) ?: return@route fail(404, "Visit not found")
            if (visit["visitResult"] != null) return@route fail(409, "Visit is already closed")
            body.get("visitEvents")?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.forEach { (key, value) ->
                events(visit)[key] = value.asBoolean
            }
            val result = body.string("visitResult") ?: "UNSOLD_SYSTEM_PROCESS"
            visit["visitResult"] = result
            visit["visitEndReason"] = body.string("visitEndReason")
            visit["appointmentLocationType"] = body.string("appointmentLocationType") ?: visit["appointmentLocationType"]
            visit["managerToUserId"] = body.long("managerTurnoverUserId") ?: visit["managerToUserId"]
            visit["notes"] = body.string("notes")
            visit["leadStatusTypeName"] = if (result.startsWith("SOLD")) "Sold" else "Active"
            SOLD_STATUS[result]?.let { status ->
                call.server.collection("showroomSales") += mutableMapOf("globalCustomerId" to visit["customerId"],
                    "customerFullName" to visit["customerFullName"], "salesPerson1FirstName" to (visit["salespersonName"] as? String)?.substringBefore(' '),
                    "salesPerson1LastName" to (visit["salespersonName"] as? String)?.substringAfter(' '),
                    "soldDateUtc" to format(Date()), "soldStatus" to status, "leadStatusName" to "Sold", "leadSource" to "Showroom",
                    "vehicle" to null, "sellingPrice" to null, "frontGross" to null, "backGross" to null, "dealNumber" to body.string("dealNumber"))
            }
            ok(true)
        }
        server.route("POST", "$ORCH/Showroom/Visit/Create") { call ->
            val body = call.json().asJsonObject
            val leadId = body.long("leadId") ?: return@route fail(400, "leadId is required")
            val visits = call.server.collection("showroomVisits")
            if (visits.any { (it["leadId"] as Number).toLong() == leadId && it["visitResult"] == null }) {
                return@route fail(409, "A showroom visit is already in progress for this lead")
            }
            val lead = LeadsApi.lead(call.server, leadId.toString())
            val buyerId = (lead?.get("buyerId") as? Number)?.toLong() ?: body.long("customerId") ?: leadId
            val visit = newVisit(call.server, leadId, customerId = buyerId, name = customerName(call.server, buyerId) ?: lead?.let { name(it) } ?: "")
            visit["dealerId"] = body.long("dealerId") ?: DEALER_ID
            visit["salespersonName"] = userName(AuthApi.userOf(call)?.userId)
            visits += visit
            StubReply.json(mapOf("operationId" to visit["visitId"], "success" to true, "wasShowRoomVisitInProgress" to false,
                "hasAccessToCustomer" to true, "errors" to emptyList<String>()))
        }
        server.route("GET", "$ORCH/Leads/GetLeadNote/(\\d+)") { call ->
            ok(call.server.collection("showroomVisits").firstOrNull { it["leadMessageId"]?.toString() == call.groups[0] }?.get("notes") ?: "")
        }
    }

    private fun JsonObject.long(name: String): Long? = get(name)?.takeIf { !it.isJsonNull }?.asLong
    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { !it.isJsonNull }?.asString
}
