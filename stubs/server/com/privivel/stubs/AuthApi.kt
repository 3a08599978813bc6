// Stand-in for the sign-in server (OpenID Connect: discovery, authorize with a login page, token)
// and for the legacy user session and user configuration endpoints the app calls after sign-in.
// Tokens are JWTs signed with this stand-in's own HMAC key; nothing here is a real credential.
package com.privivel.stubs

import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** The one stand-in server of this JVM, started on first use; the tests and the start command share it. */
object StandInServer {
    private val server: CrmServer by lazy { CrmServer.trustInThisJvm(); CrmServer().start() }
    val instance: CrmServer get() = server.apply { if (!isRunning) start() }
}

object AuthApi : StubPart {
    const val ISSUER_PATH = "/sso"

    /** The one client registered here; assets/clientConfig.json names it. */
    const val CLIENT_ID = "vinconnect-mobile-standin"
    const val CLIENT_SECRET = "stand-in-client-secret"
    const val REDIRECT_URI = "com.privivel.com://android-callback/"

    class User(
        val login: String, val password: String, val userId: Long, val firstName: String, val lastName: String,
        val role: String, val dealers: List<Pair<Long, String>>, val accessLevel: Int,
        val vAutoDealerId: String? = null, // set for a vAuto user: the id the trade-in push sends
    )

    /** accessLevel is the token's useraccesslevel claim, as the app's UserAccessLevel reads it: 1 employee, 3 salesperson, 6 manager. */
    val users = listOf(
        User("salesperson", "stand-in", 501, "Sam", "Seller", "salesperson",
            listOf(101L to "Stand-in Motors", 102L to "Stand-in Motors North"), 3, "VA-77"),
        User("manager", "stand-in", 502, "Maria", "Manager", "manager", listOf(101L to "Stand-in Motors"), 6),
        User("salesperson2", "stand-in", 503, "Sara", "Sales", "salesperson", listOf(101L to "Stand-in Motors"), 3),
        User("admin", "stand-in", 504, "Alex", "Admin", "admin", listOf(101L to "Stand-in Motors"), 6),
    )

    /** Seconds an access token lives; tests shorten it to see refreshes. */
    var accessTokenLifetime = 3600L

    /**
     * Every token here, the ID token included, is signed with this key and not with CLIENT_SECRET.
     * In OpenID Connect an HS256 ID token is keyed with the client secret, so a client that checks
     * the ID token signature that way would reject these.
     */
    private val key = SecretKeySpec("crm-stand-in-signing-key".toByteArray(), "HmacSHA256")

    override fun register(server: CrmServer) {
        server.resetHooks += { accessTokenLifetime = 3600L }
        val issuer = server.baseUrl + ISSUER_PATH

        server.route("GET", "$ISSUER_PATH/\\.well-known/openid-configuration") {
            StubReply.json(mapOf(
                "issuer" to issuer,
                "authorization_endpoint" to "$issuer/connect/authorize",
                "token_endpoint" to "$issuer/connect/token",
                "jwks_uri" to "$issuer/.well-known/jwks",
                "end_session_endpoint" to "$issuer/connect/endsession",
                "response_types_supported" to listOf("code"),
                "subject_types_supported" to listOf("public"),
                "id_token_signing_alg_values_supported" to listOf("HS256"),
                "scopes_supported" to listOf("openid", "profile", "offline_access"),
                "grant_types_supported" to listOf("authorization_code", "refresh_token", "password"),
                "code_challenge_methods_supported" to listOf("S256", "plain"),
            ))
        }

        // The login page: the request's parameters travel as hidden fields to the form post below.
        server.route("GET", "$ISSUER_PATH/connect/authorize") { call ->
            val q = call.query
            when {
                q["client_id"] != CLIENT_ID -> StubReply(400, "unknown client", "text/plain")
                q["redirect_uri"] != REDIRECT_URI -> StubReply(400, "redirect_uri not registered", "text/plain")
                q["response_type"] != "code" -> redirectError(q, "unsupported_response_type")
                else -> StubReply(200, loginPage(q), "text/html")
            }
        }

        server.route("POST", "$ISSUER_PATH/connect/authorize/login") { call ->
            val form = parseForm(call.body)
            val user = users.firstOrNull { it.login == form["username"] && it.password == form["password"] }
            if (form["client_id"] != CLIENT_ID || form["redirect_uri"] != REDIRECT_URI) {
                StubReply(400, "invalid request", "text/plain")
            } else if (user == null) {
                StubReply(200, loginPage(form, error = "Unknown user name or wrong password"), "text/html")
            } else {
                // The code stays in "auth.codes" until it is exchanged and has no time limit. Real
                // sign-in servers let an unused authorization code lapse within minutes.
                val code = UUID.randomUUID().toString()
                server.collection("auth.codes") += mutableMapOf<String, Any?>(
                    "code" to code, "login" to user.login, "redirect_uri" to form["redirect_uri"],
                    "nonce" to form["nonce"], "scope" to form["scope"],
                    "code_challenge" to form["code_challenge"], "code_challenge_method" to form["code_challenge_method"],
                )
                StubReply.redirect(form["redirect_uri"] + "?" +
                    listOfNotNull("code" to code, form["state"]?.let { "state" to it }).joinToString("&") { (k, v) -> "$k=${enc(v)}" })
            }
        }

        server.route("POST", "$ISSUER_PATH/connect/token") { call ->
            val form = parseForm(call.body)
            val (clientId, secret) = clientCredentials(call, form)
            if (clientId != CLIENT_ID || secret != CLIENT_SECRET) return@route tokenError("invalid_client", 401)
            when (form["grant_type"]) {
                "authorization_code" -> {
                    val codes = server.collection("auth.codes")
                    val grant = synchronized(codes) { codes.firstOrNull { it["code"] == form["code"] }?.also { codes.remove(it) } }
                        ?: return@route tokenError("invalid_grant")
                    if (grant["redirect_uri"] != form["redirect_uri"] || !pkceMatches(grant, form["code_verifier"])) {
                        return@route tokenError("invalid_grant")
                    }
                    tokens(server, issuer, users.first { it.login == grant["login"] }, grant["nonce"] as String?, grant["scope"] as String?, UUID.randomUUID().toString())
                }
                "refresh_token" -> {
                    // The refresh token is looked up but never removed or given an expiry, so it
                    // stays valid after use. Each refresh also adds a further token beside it.
                    // Servers that rotate refresh tokens would refuse a token that has already
                    // been used.
                    val refresh = server.collection("auth.refresh").firstOrNull { it["token"] == form["refresh_token"] }
                        ?: return@route tokenError("invalid_grant")
                    tokens(server, issuer, users.first { it.login == refresh["login"] }, null, refresh["scope"] as String?, refresh["sid"] as String)
                }
                "password" -> {
                    val user = users.firstOrNull { it.login == form["username"] && it.password == form["password"] }
                        ?: return@route tokenError("invalid_grant")
                    tokens(server, issuer, user, null, form["scope"], UUID.randomUUID().toString())
                }
                else -> tokenError("unsupported_grant_type")
            }
        }

        server.route("POST", "/Vin.Api.Mobile.LegacyAuth/userSession") { call ->
            val user = userOf(call) ?: return@route StubReply.status(401)
            StubReply.json(mapOf("Data" to userAuth(call.server, user, currentDealer(call, user)), "Success" to true, "Messages" to emptyList<Any>()))
        }

        server.route("GET", "/Vin.Api.Mobile.Orchestration/User/Id/(\\d+)/Configuration") { call ->
            val user = userOf(call) ?: return@route StubReply.status(401)
            if (call.groups[0].toLong() != user.userId) return@route StubReply.status(403)
            val dealerId = call.query["dealerId"]?.toLongOrNull()
            StubReply.json(mapOf("success" to true, "data" to mapOf(
                "dealerConfiguration" to mapOf(
                    "commonOrgDealershipConfiguration" to mapOf("dealerships" to user.dealers.map { (id, _) ->
                        mapOf("commonOrgId" to "org-$id", "isCrwDealCentralEnabled" to (id == dealerId), "vinDealerId" to "$id")
                    }),
                    "dealExchangeConfiguration" to call.server.collection("dealExchangeConfigurations").filter { it["dealerId"] == dealerId }.map { it - "dealerId" }.let { mapOf("count" to it.size, "items" to it) },
                    // the dealer's billed items (CustomersApi's billing codes) are its enabled features
                    "featureItems" to listOf(mapOf("accountingItemId" to "SalespersonDashboard", "description" to "Salesperson dashboard", "isEnabled" to 1)) +
                        dealerId?.let { CustomersApi.billingCodes(call.server, it) }.orEmpty().map { mapOf("accountingItemId" to it, "description" to it, "isEnabled" to 1) },
                ),
                "userPermissions" to permissions(user),
            )))
        }

        server.route("POST", "/Vin.Api.Mobile.Orchestration/Authentication/Dealer/Switch/(\\d+)") { call ->
            val user = userOf(call) ?: return@route StubReply.status(401)
            if (user.dealers.none { it.first == call.groups[0].toLong() }) {
                StubReply.json(mapOf("success" to false, "errors" to listOf(mapOf("message" to "Dealer not available to this user"))))
            } else {
                val chosen = call.server.collection("auth.dealer")
                synchronized(chosen) {
                    chosen.removeAll { it["sid"] == sessionOf(call) }
                    chosen += mutableMapOf<String, Any?>("sid" to sessionOf(call), "login" to user.login, "dealerId" to call.groups[0].toLong())
                }
                StubReply.json(mapOf("success" to true, "data" to emptyMap<String, Any>()))
            }
        }
    }

    /** The signed-in user behind a request's "Authorization: Bearer <access token>", or null. */
    fun userOf(call: StubCall): User? {
        val token = call.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: return null
        val claims = verify(token) ?: return null
        if (claims["token_use"] != "access") return null
        return users.firstOrNull { it.login == claims["login"] }
    }

    /** The sign-in session of a request's access token (kept through refreshes), or null. */
    fun sessionOf(call: StubCall): String? =
        call.header("Authorization")?.removePrefix("Bearer ")?.trim()?.let { verify(it) }?.get("sid") as String?

    /** Claims of a token signed here and not expired, or null. */
    fun verify(token: String): Map<String, Any?>? {
        val parts = token.split('.')
        // Only the signature and exp are checked here. Unlike full JWT validation, nbf, iss and
        // aud are never checked.
        if (parts.size != 3 || sign("${parts[0]}.${parts[1]}") != parts[2]) return null
        @Suppress("UNCHECKED_CAST")
        val claims = StubReply.gson.fromJson(String(Base64.getUrlDecoder().decode(parts[1])), Map::class.java) as Map<String, Any?>
        val exp = (claims["exp"] as? Number)?.toLong() ?: return null
        return if (exp > System.currentTimeMillis() / 1000) claims else null
    }

    /** Tokens of sign-in session [sid]: a refresh keeps the session (and the dealership chosen in it). */
    private fun tokens(server: CrmServer, issuer: String, user: User, nonce: String?, scope: String?, sid: String): StubReply {
        val now = System.currentTimeMillis() / 1000
        val common = mapOf("iss" to issuer, "sub" to "user-${user.userId}", "iat" to now, "nbf" to now,
            "exp" to now + accessTokenLifetime, "login" to user.login, "given_name" to user.firstName,
            "family_name" to user.lastName, "display_name" to "${user.firstName} ${user.lastName}")
        val access = jwt(common + mapOf("token_use" to "access", "aud" to "vin-api", "client_id" to CLIENT_ID,
            "scope" to (scope ?: "openid").split(' '), "useraccesslevel" to user.accessLevel.toString(),
            "surrogate_id" to user.userId.toString(), "jti" to UUID.randomUUID().toString(), "sid" to sid))
        val id = jwt(common + mapOf("token_use" to "id", "aud" to CLIENT_ID, "auth_time" to now)
            + (nonce?.let { mapOf("nonce" to it) } ?: emptyMap()))
        val refresh = UUID.randomUUID().toString()
        server.collection("auth.refresh") += mutableMapOf<String, Any?>("token" to refresh, "login" to user.login, "scope" to scope, "sid" to sid)
        return StubReply.json(mapOf("access_token" to access, "id_token" to id, "refresh_token" to refresh,
            "token_type" to "Bearer", "expires_in" to accessTokenLifetime, "scope" to (scope ?: "openid")))
    }

    /** The dealership this sign-in session last switched to, else the first of the user's. */
    private fun currentDealer(call: StubCall, user: User): Long = sessionOf(call).let { sid ->
        call.server.collection("auth.dealer").firstOrNull { it["sid"] == sid }?.get("dealerId") as Long?
            ?: user.dealers.first().first
    }

    private fun userAuth(server: CrmServer, user: User, dealerId: Long): Map<String, Any?> {
        val manager = user.role != "salesperson"
        return mapOf(
            "Key" to "session-${user.userId}", "UserID" to user.userId, "DealerID" to dealerId,
            "FirstName" to user.firstName, "LastName" to user.lastName,
            "IsAdmin" to (user.role == "admin"), "IsManager" to manager, "IsManagerOrAdmin" to manager, "IsILMOnlyManagerOrAdmin" to false,
            "IsCRMEnabled" to true, "IsVAutoUser" to (user.vAutoDealerId != null), "UserSearchLevel" to user.accessLevel, "LoginAttempts" to 0,
            "SMSEnabled" to true, "MMSEnabled" to true, "AttachmentsEnabled" to true, "DLScannerEnabled" to true,
            "InsuranceCardEnabled" to true, "PellaVanEnabled" to false, "CanUploadPhotos" to true,
            "CanEditTask" to true, "CanDismissTask" to manager, "PreventMobileTakingOwnership" to false,
            "Dealers" to user.dealers.map { (id, name) -> mapOf("ID" to "$id", "Name" to name) },
            "DealerCommunicationSettings" to communicationSettings(server, dealerId),
            "vAutoDealers" to listOfNotNull(user.vAutoDealerId).map { mapOf("vAutoDealerID" to it) },
        )
    }

    /**
     * A dealership's texting settings, kept under "dealerCommunicationSettings" (created on first use): how a number
     * without an opt-in gets one. Stand-in Motors (101) lets the salesperson opt the number in by hand; Stand-in Motors
     * North (102) checks the number with the carrier first (pre-emptive opt-in).
     */
    fun communicationSettings(server: CrmServer, dealerId: Long): Map<String, Any?> = server.collection("dealerCommunicationSettings").let { stored ->
        synchronized(stored) {
            stored.firstOrNull { it["DealerId"] == dealerId } ?: mutableMapOf<String, Any?>("DealerId" to dealerId, "IsCasl" to false,
                "Texting_AllowManualOptIn" to (dealerId != 102L), "Texting_UsePreEmptiveOptIn" to (dealerId == 102L),
                "Texting_IsAutomatedOptInEnabled" to false).also { stored += it }
        }
    }

    /** What the app's features check: every user texts with GenAI and desks; managers and admins also
     *  dismiss and override tasks, reassign salespeople, see every customer, vehicle costs and the desk log. */
    private fun permissions(user: User): List<Map<String, Any>> {
        val manager = user.role != "salesperson"
        fun grant(resource: String, vararg actions: String) = mapOf("resource" to resource, "scope" to "dealer", "actions" to actions.toList())
        return listOf(
            grant("crn:cai:vinconnect:legacyrole", user.role),
            grant("crn:cai:vin:mobile", "read"),
            grant("crn:cai:vin:customer:task", *listOf("read", "update").plus(if (manager) listOf("delete", "override") else emptyList()).toTypedArray()),
            grant("crn:cai:vin:lead:status:bad", "update"),
            grant("crn:cai:vin:lead:status:lost", "update"),
            grant("crn:cai:vin:marketing:content:generated", "read"),
            grant("crn:cai:vin:desking", "update"),
        ) + if (!manager) emptyList() else listOf(
            grant("crn:cai:vin:customer:management:salesperson", "reassign"),
            grant("customer:management:customerdashboard", "read"),
            grant("crn:cai:vin:vehicle:cost", "read"),
            grant("crn:cai:vin:crm:desklog", "read"),
        )
    }

    private fun jwt(claims: Map<String, Any?>): String {
        val b64 = Base64.getUrlEncoder().withoutPadding()
        val head = b64.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = b64.encodeToString(StubReply.gson.toJson(claims).toByteArray())
        return "$head.$body.${sign("$head.$body")}"
    }

    private fun sign(data: String): String = Base64.getUrlEncoder().withoutPadding()
        .encodeToString(Mac.getInstance("HmacSHA256").apply { init(key) }.doFinal(data.toByteArray()))

    private fun pkceMatches(grant: Map<String, Any?>, verifier: String?): Boolean {
        val challenge = grant["code_challenge"] as String? ?: return true
        verifier ?: return false
        // Any method other than S256, unknown values included, is compared as plain. The login
        // step stores whatever method the form sent without checking it, whereas PKCE servers turn
        // away challenge methods they do not support.
        return when (grant["code_challenge_method"]) {
            "S256" -> Base64.getUrlEncoder().withoutPadding()
                .encodeToString(MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray())) == challenge
            else -> verifier == challenge
        }
    }

    private fun clientCredentials(call: StubCall, form: Map<String, String>): Pair<String?, String?> {
        val basic = call.header("Authorization")?.takeIf { it.startsWith("Basic ") }?.removePrefix("Basic ")
        if (basic != null) {
            val (id, secret) = (String(Base64.getDecoder().decode(basic)).split(':', limit = 2) + "").take(2)
            return URLDecoder.decode(id, "UTF-8") to URLDecoder.decode(secret, "UTF-8")
        }
        return form["client_id"] to form["client_secret"]
    }

    private fun tokenError(error: String, code: Int = 400) = StubReply.json(mapOf("error" to error), code)

    private fun redirectError(q: Map<String, String>, error: String) =
        StubReply.redirect("${q["redirect_uri"]}?error=$error" + (q["state"]?.let { "&state=${enc(it)}" } ?: ""))

    private fun loginPage(params: Map<String, String>, error: String? = null): String {
        val hidden = params.filterKeys { it != "username" && it != "password" }.entries.joinToString("\n") { (k, v) ->
            """<input type="hidden" name="${html(k)}" value="${html(v)}"/>"""
        }
        return """<html><body><form method="post" action="$ISSUER_PATH/connect/authorize/login">
            |${error?.let { "<p class=\"error\">${html(it)}</p>" } ?: ""}
            |$hidden
            |<input name="username"/><input name="password" type="password"/><button type="submit">Sign in</button>
            |</form></body></html>""".trimMargin()
    }

    fun parseForm(body: String): Map<String, String> = body.split('&').filter { it.isNotEmpty() }.associate {
        val (k, v) = (it.split('=', limit = 2) + "").take(2)
        URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
    }

    private fun enc(s: String) = URLEncoder.encode(s, "UTF-8")
    private fun html(s: String) = s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;")
}
