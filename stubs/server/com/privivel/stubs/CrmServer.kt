// Stand-in for the dealership CRM backend (and its sign-in server): one in-memory HTTPS server on
// localhost. Each part of the app registers the endpoints its jobs call in its own file
// (<Part>Api.kt, an object implementing StubPart); the data they post is kept, listed and changed here.
package com.privivel.stubs

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import okhttp3.tls.HandshakeCertificates
import okhttp3.tls.HeldCertificate
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext

interface StubPart {
    fun register(server: CrmServer)
}

class StubCall(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: String,
    val groups: List<String>,
    val server: CrmServer,
    /** Every value of each query parameter, for names that repeat (ids=1&ids=2). */
    val queryAll: Map<String, List<String>> = query.mapValues { listOf(it.value) },
    /** The body's bytes as sent (uploads carry binary parts that [body] can't hold). */
    val bytes: ByteArray = body.toByteArray(),
) {
    fun json(): JsonElement = JsonParser.parseString(body.ifBlank { "null" })
    fun header(name: String): String? = headers.entries.firstOrNull { it.key.equals(name, true) }?.value
}

class StubReply(val code: Int, val body: String, val contentType: String = "application/json",
                val headers: Map<String, String> = emptyMap()) {
    companion object {
        val gson: Gson = GsonBuilder().serializeNulls().create()
        fun json(value: Any?, code: Int = 200) = StubReply(code, gson.toJson(value))
        fun status(code: Int) = StubReply(code, "")
        fun redirect(location: String) = StubReply(302, "", "text/plain", mapOf("Location" to location))
    }
}

class CrmServer(val port: Int = DEFAULT_PORT) {
    private class Route(val method: String, val pattern: Regex, val handler: (StubCall) -> StubReply)

    private val routes = mutableListOf<Route>()
    private var http: HttpsServer? = null

    /** What the parts store, by collection name; cleared by [reset]. */
    val store = mutableMapOf<String, MutableList<MutableMap<String, Any?>>>()
    val requests = mutableListOf<String>()
    private var nextId = 1000L

    fun collection(name: String) = synchronized(store) { store.getOrPut(name) { mutableListOf() } }
    fun newId(): Long = synchronized(store) { nextId++ }
    val baseUrl get() = "https://localhost:$port"

    fun route(method: String, pathPattern: String, handler: (StubCall) -> StubReply) {
        routes += Route(method.uppercase(), Regex(pathPattern, RegexOption.IGNORE_CASE), handler)
    }

    /** Routes that a run puts ahead of the parts' own (an error answer, say); cleared by [reset]. */
    private val overrides = java.util.concurrent.CopyOnWriteArrayList<Route>()

    fun override(method: String, pathPattern: String, handler: (StubCall) -> StubReply) {
        overrides += Route(method.uppercase(), Regex(pathPattern, RegexOption.IGNORE_CASE), handler)
    }

    fun reset() = synchronized(store) {
        store.clear(); requests.clear(); nextId = 1000L; overrides.clear()
        resetHooks.forEach { it() }
    }

    /** Parts that keep state outside [store] register here to have it cleared on [reset]. */
    val resetHooks = mutableListOf<() -> Unit>()

    /** Whether this instance holds the port; test sandboxes may each have started one. */
    val isRunning get() = http != null && System.getProperties()[RUNNING] === http

    fun start(): CrmServer {
        if (routes.isEmpty()) PARTS.mapNotNull { runCatching { Class.forName("com.privivel.stubs.${it}Api") }.getOrNull() }
            .forEach { (it.getField("INSTANCE").get(null) as StubPart).register(this) }
        (System.getProperties()[RUNNING] as? HttpsServer)?.stop(0)  // one server a JVM: the latest start takes the port
        val server = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.httpsConfigurator = HttpsConfigurator(serverCertificates.sslContext())
        server.executor = Executors.newFixedThreadPool(4)
        server.createContext("/") { exchange -> exchange.use { handle(it) } }
        server.start()
        http = server
        System.getProperties()[RUNNING] = server
        return this
    }

    fun stop() {
        if (isRunning) System.getProperties().remove(RUNNING)
        http?.stop(0); http = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath
        val pairs = exchange.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }.map {
            val (k, v) = (it.split('=', limit = 2) + "").take(2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val queryAll = pairs.groupBy({ it.first }, { it.second })
        val query = queryAll.mapValues { it.value.last() }
        val headers = exchange.requestHeaders.entries.associate { it.key to it.value.joinToString(",") }
        val sent = exchange.requestBody.readBytes()
        val body = sent.toString(Charsets.UTF_8)
        val method = exchange.requestMethod.uppercase()
        synchronized(requests) { requests += "$method $path" }
        val reply = (overrides + routes).firstNotNullOfOrNull { route ->
            if (route.method != method) null
            else route.pattern.matchEntire(URLDecoder.decode(path, "UTF-8"))?.let { m ->
                route.handler(StubCall(method, path, query, headers, body, m.groupValues.drop(1), this, queryAll, sent))
            }
        } ?: StubReply(404, "{\"error\":\"no stand-in for $method $path\"}")
        val bytes = reply.body.toByteArray()
        exchange.responseHeaders.add("Content-Type", reply.contentType)
        reply.headers.forEach { (k, v) -> exchange.responseHeaders.add(k, v) }
        exchange.sendResponseHeaders(reply.code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        /** The port that src/main/assets/environments.json names for every host. */
        const val DEFAULT_PORT = 48443
        private const val RUNNING = "com.privivel.stubs.running"  // shared by every class loader of the JVM
        val PARTS = listOf("Auth", "Core", "Customers", "Leads", "Dashboards", "Texts", "Appointments", "Scanning")

        private val certificate: HeldCertificate = HeldCertificate.Builder()
            .addSubjectAlternativeName("localhost").addSubjectAlternativeName("127.0.0.1")
            .commonName("localhost").build()
        private val serverCertificates = HandshakeCertificates.Builder().heldCertificate(certificate).build()

        /** Makes this JVM (OkHttp, HttpURLConnection, AppAuth) trust the server's own certificate. */
        fun trustInThisJvm() {
            val client = HandshakeCertificates.Builder().addTrustedCertificate(certificate.certificate).build()
            val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("crm", certificate.certificate) }
            val file = File.createTempFile("crm-trust", ".p12").apply { deleteOnExit() }
            file.outputStream().use { store.store(it, "changeit".toCharArray()) }
            System.setProperty("javax.net.ssl.trustStore", file.path)
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
            SSLContext.setDefault(client.sslContext())
            HttpsURLConnection.setDefaultSSLSocketFactory(client.sslSocketFactory())
        }
    }
}
