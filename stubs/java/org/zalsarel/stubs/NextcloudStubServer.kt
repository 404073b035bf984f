// Stand-in for a Nextcloud server, serving the parts the app calls: OCS capabilities and public-link shares,
// the Notes API v1 (+ attachments), the notes extension app's app_info/versions/trashed/restore_trashed, WebDAV
// files, avatars and Deck boards/stacks/cards. A test double with real state (StubStore), on 127.0.0.1.
//
// Settings (Java system properties):
//   nextcloud.stub.port   port to listen on. Default 0: any free port (see port / baseUrl after start()).
//   nextcloud.sso.user, nextcloud.sso.token   the user created at construction (defaults alice / secret), the
//                         same properties the SSO stand-in signs in with.
// start() publishes the base URL as the property nextcloud.stub.url (the SSO stand-in's default server URL)
// and stop() removes it again.
//
// Paths served (all but status.php, capabilities and avatars need HTTP Basic auth of a known user; wrong
// credentials give 401 everywhere):
//   /status.php
//   /ocs/v2.php/cloud/capabilities, /ocs/v2.php/cloud/user                (also /ocs/v1.php/...)
//   /ocs/v2.php/apps/files_sharing/api/v1/shares[/{id}]                    (OCS needs "OCS-APIRequest: true")
//   [/index.php]/apps/notes/api/v1[.x]/{notes[/{id}[/attachment]], settings, attachment/{noteId}}
//   [/index.php]/apps/zalsarel/api/v1/...   the Notes API above plus note/{app_info,versions,trashed,restore_trashed}
//   [/index.php]/apps/<LEGACY_EXTENSION_APP>/api/v1/note/...   the same note/* endpoints under the app's older id
//   /remote.php/dav/files/{user}/...  (also /remote.php/webdav/...): PROPFIND, GET, HEAD, PUT, MKCOL, DELETE, MOVE, COPY
//   [/index.php]/avatar/{user}/{size}
//   [/index.php]/login   the login page (HTML with a <title>, as a web page whose title the app looks up)
//   [/index.php]/apps/deck/api/v1.0|v1.1/boards...
package org.zalsarel.stubs

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Base64
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.Deflater

class NextcloudStubServer @JvmOverloads constructor(private val requestedPort: Int = System.getProperty(PORT_PROPERTY, "0").toInt()) {
    companion object {
        const val PORT_PROPERTY = "nextcloud.stub.port"
        const val URL_PROPERTY = "nextcloud.stub.url"

        /** Older id of the notes extension app; the app's default base for its note/... endpoints. */
        const val LEGACY_EXTENSION_APP = "qownnotesapi"

        @JvmStatic
        fun main(args: Array<String>) {
            val server = NextcloudStubServer().start()
            println("Nextcloud stub server on ${server.baseUrl}")
        }
    }

    val store = StubStore()
    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()
    private var http: HttpServer? = null
    private var executor: ExecutorService? = null
    private val log = Collections.synchronizedList(ArrayList<String>())

    /** Apps and settings of the server; tests may switch them. */
    @Volatile var notesApp = true
    @Volatile var extensionApp = true
    @Volatile var extensionAppVersion = "0.5.0"
    @Volatile var deckApp = true
    @Volatile var versionsApp = true
    @Volatile var trashApp = true
    @Volatile var sharingEnabled = true
    /** The admin setting "allow users to share via link": off hides public links from the capabilities and refuses them. */
    @Volatile var publicLinksEnabled = true
    @Volatile var passwordEnforced = false
    @Volatile var passwordMinLength = 8

    init {
        addUser(System.getProperty("nextcloud.sso.user", "alice"), System.getProperty("nextcloud.sso.token", "secret"))
    }

    val port: Int get() = http?.address?.port ?: throw IllegalStateException("The server is not started")
    val baseUrl: String get() = "http://127.0.0.1:$port"

    @Synchronized
    fun start(): NextcloudStubServer {
        if (http != null) return this
        val server = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), requestedPort), 0)
        val pool = Executors.newCachedThreadPool { r -> Thread(r, "nextcloud-stub").apply { isDaemon = true } }
        server.executor = pool
        server.createContext("/") { exchange ->
            try {
                serve(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        http = server
        executor = pool
        System.setProperty(URL_PROPERTY, baseUrl)
        return this
    }

    @Synchronized
    fun stop() {
        val server = http ?: return
        if (System.getProperty(URL_PROPERTY) == baseUrl) System.clearProperty(URL_PROPERTY)
        server.stop(0)
        executor?.shutdownNow()
        http = null
        executor = null
    }

    /** "METHOD /path?query" of each request served, oldest first. */
    fun requests(): List<String> = synchronized(log) { ArrayList(log) }

    // ---- test API: users, notes, files ----

    @JvmOverloads
    fun addUser(user: String, password: String, displayName: String = user) {
        synchronized(store.lock) { store.addUser(user, password, displayName) }
    }

    /** Creates a note as a file "<notesPath>/<category>/<title><suffix>" and returns its id. */
    @JvmOverloads
    fun putNote(user: String, category: String, title: String, content: String, favorite: Boolean = false,
                modified: Long? = null): Long = synchronized(store.lock) {
        store.createNote(store.user(user), title, content, category, modified, favorite).id
    }

    fun notes(user: String): List<StubNote> = synchronized(store.lock) { store.allNotes(store.user(user)).map { it.first } }

    fun note(user: String, id: Long): StubNote? = notes(user).firstOrNull { it.id == id }

    /** Changes a note as another client would; null fields stay. */
    @JvmOverloads
    fun editNote(user: String, id: Long, title: String? = null, content: String? = null, category: String? = null,
                 favorite: Boolean? = null): StubNote = synchronized(store.lock) {
        store.updateNote(store.user(user), id, title, content, category, null, favorite, null)
    }

    fun setNoteReadOnly(user: String, id: Long, readOnly: Boolean) = synchronized(store.lock) {
        val (path, node) = store.findNote(store.user(user), id) ?: throw StubError(404, "Note not found")
        node.readOnly = readOnly
        store.touch(store.user(user), path, node)
    }

    /** Moves a note's file to the trash. */
    fun deleteNote(user: String, id: Long) = synchronized(store.lock) {
        val u = store.user(user)
        store.delete(u, store.findNote(u, id)?.first ?: throw StubError(404, "Note not found"))
    }

    fun settings(user: String): Pair<String, String> = synchronized(store.lock) {
        store.user(user).let { it.notesPath to it.fileSuffix }
    }

    @JvmOverloads
    fun setSettings(user: String, notesPath: String? = null, fileSuffix: String? = null) = synchronized(store.lock) {
        store.setSettings(store.user(user), notesPath, fileSuffix)
    }

    /** Writes a file (user-relative path, e.g. "Notes/notes.sqlite"), creating its folders. */
    fun putFile(user: String, path: String, bytes: ByteArray) = synchronized(store.lock) {
        val u = store.user(user)
        val p = store.norm(path)
        store.mkdirs(u, store.parentOf(p))
        store.writeFile(u, p, bytes)
        Unit
    }

    fun file(user: String, path: String): ByteArray? = synchronized(store.lock) {
        store.user(user).files[store.norm(path)]?.takeIf { !it.isDir }?.bytes
    }

    fun fileEtag(user: String, path: String): String? = synchronized(store.lock) { store.user(user).files[store.norm(path)]?.etag }

    /** All paths of the user's tree; folders end with "/". */
    fun files(user: String): List<String> = synchronized(store.lock) {
        store.user(user).files.entries.filter { it.key.isNotEmpty() }.map { if (it.value.isDir) it.key + "/" else it.key }
    }

    fun deleteFile(user: String, path: String) = synchronized(store.lock) { store.delete(store.user(user), store.norm(path)) }

    /** Earlier contents of a file, newest first. */
    fun versions(user: String, path: String): List<StubVersion> = synchronized(store.lock) {
        val u = store.user(user)
        val node = u.files[store.norm(path)] ?: return emptyList()
        u.versions[node.id].orEmpty().reversed().map { StubVersion(it.timestamp, String(it.bytes, Charsets.UTF_8)) }
    }

    fun trash(user: String): List<StubTrashItem> = synchronized(store.lock) {
        store.user(user).trash.map { StubTrashItem("/" + it.path, it.timestamp, String(it.bytes, Charsets.UTF_8)) }
    }

    fun shares(user: String): List<StubShare> = synchronized(store.lock) {
        val u = store.user(user)
        store.shares.filter { it.owner == user }.mapNotNull { share ->
            val path = u.files.entries.firstOrNull { it.value.id == share.fileId }?.key ?: return@mapNotNull null
            StubShare(share.id, "/$path", share.shareType, share.token, share.passwordHash != null, share.expiration, share.permissions)
        }
    }

    // ---- test API: deck ----

    /** A board of the user; editable = false makes it read-only for the user (as a board shared without edit). */
    @JvmOverloads
    fun addBoard(user: String, title: String, editable: Boolean = true, archived: Boolean = false): Long = synchronized(store.lock) {
        store.user(user)
        store.newId().also { store.boards[it] = Board(it, user, title, "0082c9", archived, editable) }
    }

    @JvmOverloads
    fun addStack(user: String, boardId: Long, title: String, order: Int? = null): Long = synchronized(store.lock) {
        store.board(store.user(user), boardId)
        val o = order ?: (store.stacks.values.filter { it.boardId == boardId }.maxOfOrNull { it.order + 1 } ?: 0)
        store.newId().also { store.stacks[it] = Stack(it, boardId, title, o) }
    }

    @JvmOverloads
    fun addCard(user: String, boardId: Long, stackId: Long, title: String, description: String = "",
                duedate: String? = null, done: String? = null, archived: Boolean = false): Long = synchronized(store.lock) {
        store.stack(store.user(user), boardId, stackId)
        val order = store.cards.values.filter { it.stackId == stackId }.maxOfOrNull { it.order + 1 } ?: 0
        store.newId().also {
            store.cards[it] = Card(it, stackId, title, description, order, user, archived = archived, done = done, duedate = duedate)
        }
    }

    fun cards(user: String, boardId: Long): List<StubCard> = synchronized(store.lock) {
        store.board(store.user(user), boardId)
        store.cards.values.filter { store.stacks[it.stackId]?.boardId == boardId }.map { store.cardView(it) }
    }

    // ---- HTTP ----

    private class Req(val exchange: HttpExchange) {
        val method: String = exchange.requestMethod.uppercase()
        val rawPath: String = exchange.requestURI.rawPath ?: "/"
        val segments: List<String> = rawPath.split('/').filter { it.isNotEmpty() }.map { percentDecode(it) }
        val query: Map<String, List<String>> = parseForm(exchange.requestURI.rawQuery)
        val body: ByteArray = exchange.requestBody.readBytes()
        val json: JsonObject? = if (body.isEmpty()) null else runCatching {
            JsonParser.parseString(String(body, Charsets.UTF_8)).takeIf { it.isJsonObject }?.asJsonObject
        }.getOrNull()
        val form: Map<String, List<String>> =
            if (json == null && header("Content-Type")?.contains("x-www-form-urlencoded") == true) parseForm(String(body, Charsets.UTF_8)) else emptyMap()

        fun header(name: String): String? = exchange.requestHeaders.getFirst(name)

        fun has(name: String) = query.containsKey(name) || json?.has(name) == true || form.containsKey(name)

        fun isNull(name: String) = json?.get(name)?.isJsonNull == true

        fun param(name: String): String? {
            query[name]?.firstOrNull()?.let { return it }
            json?.get(name)?.let { e -> return if (e.isJsonNull) null else if (e.isJsonPrimitive) e.asString else e.toString() }
            return form[name]?.firstOrNull()
        }

        fun params(name: String): List<String> = query[name] ?: form[name]
            ?: json?.get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

        fun bool(name: String): Boolean? = param(name)?.let { it == "true" || it == "1" }
    }

    private class Answer(val status: Int, val body: ByteArray = ByteArray(0), val type: String? = null,
                         val headers: Map<String, String> = emptyMap())

    private class Unauthorized : RuntimeException("Current user is not logged in")

    private fun json(status: Int, value: Any?, headers: Map<String, String> = emptyMap()) =
        Answer(status, gson.toJson(value).toByteArray(Charsets.UTF_8), "application/json; charset=utf-8", headers)

    private fun serve(exchange: HttpExchange) {
        val answer = try {
            val req = Req(exchange)
            log.add(req.method + " " + exchange.requestURI.toString())
            route(req)
        } catch (e: Throwable) {
            json(500, mapOf("message" to (e.message ?: e.toString())))
        }
        exchange.responseHeaders.apply {
            answer.type?.let { set("Content-Type", it) }
            answer.headers.forEach { (k, v) -> set(k, v) }
        }
        val noBody = answer.body.isEmpty() || answer.status == 204 || answer.status == 304 || exchange.requestMethod == "HEAD"
        exchange.sendResponseHeaders(answer.status, if (noBody) -1 else answer.body.size.toLong())
        if (!noBody) exchange.responseBody.write(answer.body)
    }

    private fun route(req: Req): Answer {
        val s = req.segments
        val p = if (s.firstOrNull() == "index.php") s.drop(1) else s
        return when {
            // Always reports the fixed version 30.0.4, with maintenance and needsDbUpgrade always
            // false, whereas a real server's status.php reports its installed version and its
            // current maintenance and upgrade state.
            s == listOf("status.php") -> json(200, mapOf("installed" to true, "maintenance" to false, "needsDbUpgrade" to false,
                "version" to "30.0.4.1", "versionstring" to "30.0.4", "edition" to "", "productname" to "Nextcloud"))
            s.size >= 2 && s[0] == "ocs" && (s[1] == "v1.php" || s[1] == "v2.php") -> ocs(req, s[1] == "v2.php", s.drop(2))
            p.firstOrNull() == "avatar" && p.size >= 3 -> avatar(p[1], p[2])
            // Serves only a page with a title and no login form, whereas a real server's login
            // page is a full form that signs the user in.
            p == listOf("login") -> Answer(200, "<html><head><title>Login - Nextcloud</title></head></html>".toByteArray(), "text/html; charset=utf-8")
            s.size >= 4 && s[0] == "remote.php" && s[1] == "dav" && s[2] == "files" -> dav(req, s[3], s.drop(4))
            s.size >= 2 && s[0] == "remote.php" && s[1] == "webdav" -> dav(req, null, s.drop(2))
            p.size >= 4 && p[0] == "apps" && p[2] == "api" -> apps(req, p[1], p[3], p.drop(4))
            else -> json(404, mapOf("message" to "Page not found"))
        }
    }

    /** The signed-in user: null without credentials; wrong credentials throw Unauthorized. */
    private fun authenticate(req: Req): StubUser? {
        val header = req.header("Authorization") ?: return null
        if (!header.startsWith("Basic ", ignoreCase = true)) throw Unauthorized()
        val decoded = runCatching { String(Base64.getDecoder().decode(header.substring(6).trim()), Charsets.UTF_8) }
            .getOrNull() ?: throw Unauthorized()
        val name = decoded.substringBefore(':')
        val password = decoded.substringAfter(':', "")
        return synchronized(store.lock) { store.users[name]?.takeIf { it.password == password } } ?: throw Unauthorized()
    }

    private val basicChallenge = mapOf("WWW-Authenticate" to "Basic realm=\"Nextcloud\", charset=\"UTF-8\"")

    // ---- OCS: capabilities, user, shares ----

    private fun ocs(req: Req, v2: Boolean, rest: List<String>): Answer {
        val asJson = req.query["format"]?.firstOrNull() == "json" || req.header("Accept")?.contains("json") == true
        fun envelope(status: Int, message: String, data: Any?): Answer {
            val ok = status in 200..299
            val meta = linkedMapOf("status" to if (ok) "ok" else "failure", "statuscode" to if (ok && !v2) 100 else status,
                "message" to message, "totalitems" to "", "itemsperpage" to "")
            val httpStatus = if (v2 || status == 401) status else 200
            val headers = if (status == 401) basicChallenge else emptyMap()
            val body = mapOf("ocs" to linkedMapOf("meta" to meta, "data" to (data ?: emptyList<Any>())))
            return if (asJson) json(httpStatus, body, headers)
            else Answer(httpStatus, ("<?xml version=\"1.0\"?>\n" + xml("ocs", body["ocs"])).toByteArray(), "application/xml; charset=utf-8", headers)
        }
        val user = try {
            authenticate(req)?.takeIf { req.header("OCS-APIRequest").equals("true", ignoreCase = true) }
        } catch (e: Unauthorized) {
            return envelope(401, "Current user is not logged in", null)
        }
        return try {
            when {
                rest == listOf("cloud", "capabilities") && req.method == "GET" -> envelope(200, "OK", capabilities())
                user == null -> envelope(401, "Current user is not logged in", null)
                // Email is always null and enabled always true, whereas a real server reports the
                // account's stored email, enabled state and further fields such as quota.
                rest == listOf("cloud", "user") && req.method == "GET" ->
                    envelope(200, "OK", linkedMapOf("id" to user.id, "display-name" to user.displayName, "displayname" to user.displayName,
                        "email" to null, "enabled" to true))
                rest.take(5) == listOf("apps", "files_sharing", "api", "v1", "shares") && sharingEnabled -> {
                    val (status, data) = synchronized(store.lock) { shares(req, user, rest.getOrNull(5)) }
                    envelope(status, "OK", data)
                }
                else -> envelope(404, "Invalid query, please check the syntax. API specifications are here: " +
                    "http://www.freedesktop.org/wiki/Specifications/open-collaboration-services.", null)
            }
        } catch (e: StubError) {
            envelope(e.status, e.message ?: "", null)
        }
    }

    private fun capabilities(): Map<String, Any?> {
        val caps = linkedMapOf<String, Any?>(
            "core" to mapOf("pollinterval" to 60, "webdav-root" to "remote.php/webdav"),
            "files" to mapOf("bigfilechunking" to true, "versioning" to versionsApp, "undelete" to trashApp),
        )
        // The notes app version and its API versions are fixed here, whereas a real server reports
        // the version of the notes app it has installed.
        if (notesApp) caps["notes"] = mapOf("api_version" to listOf("0.2", "1.4"), "version" to "4.11.0")
        if (extensionApp) caps["zalsarel"] = mapOf("notes_api_version" to listOf("1.4"), "api_base" to "/apps/zalsarel/api/v1/",
            "version" to extensionAppVersion)
        if (sharingEnabled) caps["files_sharing"] = mapOf(
            "api_enabled" to true,
            "public" to mapOf("enabled" to publicLinksEnabled, "password" to mapOf("enforced" to passwordEnforced, "askForOptionalPassword" to false),
                "expire_date" to mapOf("enabled" to false), "send_mail" to false, "upload" to true),
            "resharing" to true, "default_permissions" to 31)
        // Only the minimum length can be switched; every other password-policy flag is always
        // false, whereas a real server reports the policy its administrator configured.
        caps["password_policy"] = mapOf("minLength" to passwordMinLength, "enforceNonCommonPassword" to false,
            "enforceNumericCharacters" to false, "enforceSpecialCharacters" to false, "enforceUpperLowerCase" to false)
        // The deck version and API versions are fixed here, whereas a real server reports the
        // version of the deck app it has installed.
        if (deckApp) caps["deck"] = mapOf("version" to "1.14.0", "canCreateBoards" to true, "apiVersions" to listOf("1.0", "1.1"))
        // The server version is always 30.0.4, whereas a real server reports its installed
        // version.
        return linkedMapOf("version" to mapOf("major" to 30, "minor" to 0, "micro" to 4, "string" to "30.0.4", "edition" to "",
            "extendedSupport" to false), "capabilities" to caps)
    }

    private fun shares(req: Req, user: StubUser, idText: String?): Pair<Int, Any?> {
        fun pathOf(share: Share) = user.files.entries.firstOrNull { it.value.id == share.fileId }?.key
        fun find(): Share = idText?.toLongOrNull()?.let { id -> store.shares.firstOrNull { it.id == id && it.owner == user.id } }
            ?.takeIf { pathOf(it) != null } ?: throw StubError(404, "Wrong share ID, share does not exist")
        fun view(share: Share): Map<String, Any?> {
            val path = pathOf(share)!!
            val node = user.files[path]!!
            val protected = share.passwordHash != null
            return linkedMapOf("id" to share.id.toString(), "share_type" to share.shareType, "uid_owner" to user.id,
                "displayname_owner" to user.displayName, "permissions" to share.permissions, "stime" to share.stime,
                "parent" to null, "expiration" to share.expiration, "token" to share.token, "uid_file_owner" to user.id,
                "note" to share.note, "label" to share.label, "displayname_file_owner" to user.displayName, "path" to "/$path",
                "item_type" to if (node.isDir) "folder" else "file", "mimetype" to if (node.isDir) "httpd/unix-directory" else mimeType(path),
                "item_source" to node.id, "file_source" to node.id, "file_parent" to user.files[store.parentOf(path)]?.id,
                "file_target" to "/" + store.nameOf(path),
                "share_with" to if (share.shareType == 3) (if (protected) "***redacted***" else null) else share.shareWith,
                "share_with_displayname" to if (share.shareType == 3) (if (protected) "***redacted***" else null) else share.shareWith,
                "password" to share.passwordHash,
                "url" to if (share.shareType == 3) "${hostUrl(req)}/index.php/s/${share.token}" else null,
                "mail_send" to 0, "hide_download" to 0)
        }
        fun checkPassword(password: String?) {
            if (password.isNullOrEmpty()) {
                if (passwordEnforced) throw StubError(403, "Passwords are enforced for link and mail shares")
            } else if (password.length < passwordMinLength) {
                throw StubError(403, "Password needs to be at least $passwordMinLength characters long.")
            }
        }
        fun expiration(text: String?): String? {
            if (text.isNullOrEmpty()) return null
            val date = runCatching { java.time.LocalDate.parse(text.take(10)) }.getOrNull() ?: throw StubError(404, "Invalid date, date format must be YYYY-MM-DD")
            if (date.isBefore(java.time.LocalDate.now())) throw StubError(404, "Expiration date is in the past")
            return "$date 00:00:00"
        }
        return when (req.method) {
            "GET" -> if (idText != null) 200 to listOf(view(find())) else {
                val wanted = req.param("path")?.let { store.norm(it) }
                val node = wanted?.let { user.files[it] ?: throw StubError(404, "Wrong path, file/folder does not exist") }
                val subfiles = req.bool("subfiles") == true
                200 to store.shares.filter { it.owner == user.id && pathOf(it) != null }.filter { share ->
                    val path = pathOf(share)!!
                    node == null || (if (subfiles) store.parentOf(path) == wanted else share.fileId == node.id)
                }.map { view(it) }
            }
            "POST" -> {
                if (idText != null) throw StubError(405, "Method not allowed")
                val path = store.norm(req.param("path") ?: throw StubError(404, "Please specify a file or folder path"))
                val node = user.files[path]?.takeIf { path.isNotEmpty() } ?: throw StubError(404, "Wrong path, file/folder does not exist")
                val type = req.param("shareType")?.toIntOrNull() ?: throw StubError(400, "Unknown share type")
                val shareWith = req.param("shareWith")
                val password = req.param("password")
                when (type) {
                    3 -> if (!publicLinksEnabled) throw StubError(403, "Public link sharing is disabled by the administrator") else checkPassword(password)
                    0 -> if (shareWith == null || shareWith == user.id || store.users[shareWith] == null) throw StubError(404, "Please specify a valid user")
                    else -> throw StubError(400, "Unknown share type")
                }
                val permissions = req.param("permissions")?.toIntOrNull() ?: if (type == 3) 1 else 19
                val share = Share(store.newId(), user.id, node.id, type, permissions,
                    if (type == 3) UUID.randomUUID().toString().replace("-", "").take(15) else "",
                    password?.takeIf { it.isNotEmpty() }?.let { "sha256:" + md5(it + "salt") }, expiration(req.param("expireDate")),
                    req.param("note") ?: "", req.param("label") ?: "", nowSeconds(), if (type == 0) shareWith else null)
                store.shares.add(share)
                200 to view(share)
            }
            "PUT" -> {
                val share = find()
                if (req.has("password")) {
                    val password = req.param("password")
                    if (share.shareType == 3) checkPassword(password)
                    share.passwordHash = password?.takeIf { it.isNotEmpty() }?.let { "sha256:" + md5(it + "salt") }
                }
                if (req.has("expireDate")) share.expiration = expiration(req.param("expireDate"))
                req.param("permissions")?.toIntOrNull()?.let { share.permissions = it }
                req.param("note")?.let { share.note = it }
                req.param("label")?.let { share.label = it }
                200 to view(share)
            }
            "DELETE" -> {
                store.shares.remove(find())
                200 to emptyList<Any>()
            }
            else -> throw StubError(405, "Method not allowed")
        }
    }

    private fun hostUrl(req: Req) = "http://" + (req.header("Host") ?: "127.0.0.1:$port")

    // ---- app APIs: notes, the notes extension app, deck ----

    private fun apps(req: Req, app: String, version: String, rest: List<String>): Answer {
        val deck = app == "deck"
        fun error(status: Int, message: String, body: Any? = null): Answer = when {
            body != null -> json(status, body)
            deck -> json(status, mapOf("status" to status, "message" to message))
            else -> json(status, mapOf("message" to message), if (status == 401) basicChallenge else emptyMap())
        }
        val enabled = when (app) {
            "notes" -> notesApp
            "zalsarel", LEGACY_EXTENSION_APP -> extensionApp
            "deck" -> deckApp
            else -> false
        }
        if (!enabled) return json(404, mapOf("message" to "App $app is not enabled"))
        val user = try {
            authenticate(req) ?: return error(401, "Current user is not logged in")
        } catch (e: Unauthorized) {
            return error(401, "Current user is not logged in")
        }
        return try {
            synchronized(store.lock) {
                when {
                    deck && (version == "v1.0" || version == "v1.1") -> deckApi(req, user, rest)
                    app != "deck" && rest.firstOrNull() == "note" && app != "notes" && version == "v1" -> extensionApi(req, user, rest.drop(1))
                    app != LEGACY_EXTENSION_APP && app != "deck" && Regex("v1(\\.\\d+)?").matches(version) -> notesApi(req, user, rest)
                    else -> null
                } ?: error(404, "Page not found")
            }
        } catch (e: StubError) {
            error(e.status, e.message ?: "", e.body?.let { if (it is StubNote) noteJson(it, emptySet()) else it })
        }
    }

    private fun noteJson(note: StubNote, exclude: Set<String>): Map<String, Any?> = linkedMapOf<String, Any?>(
        "id" to note.id, "etag" to note.etag, "readonly" to note.readonly, "content" to note.content, "title" to note.title,
        "category" to note.category, "modified" to note.modified, "favorite" to note.favorite, "internalPath" to note.path,
    ).filterKeys { it == "id" || it !in exclude }

    private val apiVersionsHeader = mapOf("X-Notes-API-Versions" to "0.2, 1.4")

    private fun notesApi(req: Req, user: StubUser, rest: List<String>): Answer? {
        val id = rest.getOrNull(1)?.let { it.toLongOrNull() ?: throw StubError(400, "Invalid ID supplied") }
        val m = req.method
        return when {
            rest == listOf("notes") && m == "GET" -> listNotes(req, user)
            rest == listOf("notes") && m == "POST" -> json(200, noteJson(store.createNote(user, req.param("title"),
                req.param("content") ?: "", req.param("category"), req.param("modified")?.toLongOrNull(), req.bool("favorite") == true),
                emptySet()), apiVersionsHeader)
            rest.size == 2 && rest[0] == "notes" && m == "GET" -> {
                val (path, node) = store.findNote(user, id!!) ?: throw StubError(404, "Note not found")
                val note = store.noteOf(user, path, node)
                val etagHeader = mapOf("ETag" to "\"${note.etag}\"") + apiVersionsHeader
                if (req.header("If-None-Match")?.let { store.etagMatches(it, note.etag) } == true) Answer(304, headers = etagHeader)
                else json(200, noteJson(note, exclude(req)), etagHeader)
            }
            rest.size == 2 && rest[0] == "notes" && m == "PUT" -> {
                val note = store.updateNote(user, id!!, req.param("title"), req.param("content"), req.param("category"),
                    req.param("modified")?.toLongOrNull(), req.bool("favorite"), req.header("If-Match"))
                json(200, noteJson(note, emptySet()), mapOf("ETag" to "\"${note.etag}\"") + apiVersionsHeader)
            }
            rest.size == 2 && rest[0] == "notes" && m == "DELETE" -> {
                val (path, node) = store.findNote(user, id!!) ?: throw StubError(404, "Note not found")
                if (node.readOnly) throw StubError(403, "The note is read-only")
                store.delete(user, path)
                json(200, emptyList<Any>(), apiVersionsHeader)
            }
            rest.size == 3 && rest[0] == "notes" && rest[2] == "attachment" && m == "GET" -> attachment(req, user, id!!)
            rest.size == 2 && rest[0] == "attachment" && m == "GET" -> attachment(req, user, id!!)
            rest == listOf("settings") && m == "GET" -> {
                store.ensureNotesFolder(user)
                json(200, mapOf("notesPath" to user.notesPath, "fileSuffix" to user.fileSuffix), apiVersionsHeader)
            }
            rest == listOf("settings") && m == "PUT" -> {
                store.setSettings(user, req.param("notesPath"), req.param("fileSuffix"))
                json(200, mapOf("notesPath" to user.notesPath, "fileSuffix" to user.fileSuffix), apiVersionsHeader)
            }
            else -> null
        }
    }

    private fun exclude(req: Req) = req.param("exclude")?.split(',')?.map { it.trim() }?.toSet() ?: emptySet()

    /**
     * GET notes. Notes not changed since pruneBefore are pruned to {id}. With chunkSize > 0 the full notes
     * come in chunks ordered by change time; every chunk but the last sends X-Notes-Chunk-Cursor and
     * X-Notes-Chunk-Pending, and the last one also lists every other note as {id}. ETag is the MD5 of the
     * body; If-None-Match with it gives 304. Last-Modified is the request time (the next pruneBefore).
     */
    private fun listNotes(req: Req, user: StubUser): Answer {
        val requestTime = nowSeconds()
        store.ensureNotesFolder(user)
        val pruneBefore = req.param("pruneBefore")?.toLongOrNull() ?: 0L
        val chunkSize = req.param("chunkSize")?.toIntOrNull() ?: 0
        val category = req.param("category")
        val exclude = exclude(req)
        val notes = store.allNotes(user).filter { category == null || it.first.category == category }
        val full = notes.filter { it.second.changedAt >= pruneBefore }
            .sortedWith(compareBy({ it.second.changedAt }, { it.first.id }))
        val headers = linkedMapOf("Last-Modified" to DateTimeFormatter.RFC_1123_DATE_TIME.format(
            Instant.ofEpochSecond(requestTime).atOffset(ZoneOffset.UTC))) + apiVersionsHeader
        val body: List<Map<String, Any?>>
        var cursor: String? = null
        var pending = 0
        if (chunkSize <= 0) {
            val fullIds = full.map { it.first.id }.toSet()
            body = notes.map { if (it.first.id in fullIds) noteJson(it.first, exclude) else mapOf("id" to it.first.id) }
        } else {
            val after = req.param("chunkCursor")?.takeIf { it.isNotEmpty() }?.let { text ->
                val parts = text.split('-')
                val changed = parts.getOrNull(0)?.toLongOrNull()
                val lastId = parts.getOrNull(1)?.toLongOrNull()
                if (parts.size != 2 || changed == null || lastId == null) throw StubError(400, "Invalid chunk cursor")
                full.filter { it.second.changedAt > changed || (it.second.changedAt == changed && it.first.id > lastId) }
            } ?: full
            val chunk = after.take(chunkSize)
            pending = after.size - chunk.size
            if (pending > 0) {
                cursor = "${chunk.last().second.changedAt}-${chunk.last().first.id}"
                body = chunk.map { noteJson(it.first, exclude) }
            } else {
                val chunkIds = chunk.map { it.first.id }.toSet()
                body = chunk.map { noteJson(it.first, exclude) } + notes.filter { it.first.id !in chunkIds }.map { mapOf("id" to it.first.id) }
            }
        }
        val bytes = gson.toJson(body).toByteArray(Charsets.UTF_8)
        val etag = md5(bytes)
        val allHeaders = headers + mapOf("ETag" to "\"$etag\"") +
            (cursor?.let { mapOf("X-Notes-Chunk-Cursor" to it, "X-Notes-Chunk-Pending" to pending.toString()) } ?: emptyMap())
        if (req.header("If-None-Match")?.let { store.etagMatches(it, etag) } == true) return Answer(304, headers = allHeaders)
        return Answer(200, bytes, "application/json; charset=utf-8", allHeaders)
    }

    /** The file at ?path=, relative to the note's folder ("media/a.png", "../x.jpg"). */
    private fun attachment(req: Req, user: StubUser, noteId: Long): Answer {
        val (notePath, _) = store.findNote(user, noteId) ?: throw StubError(404, "Note not found")
        val relative = req.param("path") ?: throw StubError(400, "Missing path")
        val parts = ArrayList(store.parentOf(notePath).split('/').filter { it.isNotEmpty() })
        for (segment in relative.split('/').filter { it.isNotEmpty() && it != "." }) {
            if (segment == "..") {
                if (parts.isEmpty()) throw StubError(400, "Invalid path") else parts.removeAt(parts.size - 1)
            } else {
                parts.add(segment)
            }
        }
        val path = parts.joinToString("/")
        val node = user.files[path]?.takeIf { !it.isDir } ?: throw StubError(404, "Attachment not found")
        return Answer(200, node.bytes, mimeType(path), mapOf("ETag" to "\"${node.etag}\""))
    }

    private fun extensionApi(req: Req, user: StubUser, rest: List<String>): Answer? {
        if (req.method != "GET" || rest.size != 1) return null
        val date = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneOffset.UTC)
        fun extensionOf(path: String) = store.nameOf(path).substringAfterLast('.', "").lowercase()
        return when (rest[0]) {
            "app_info" -> {
                val notesPath = req.param("notes_path")?.let { runCatching { store.norm(it) }.getOrNull() }
                json(200, linkedMapOf("versions_app" to versionsApp, "trash_app" to trashApp, "versioning" to versionsApp,
                    "app_version" to extensionAppVersion, "server_version" to "30.0.4",
                    "notes_path_exists" to (notesPath != null && user.files[notesPath]?.isDir == true)))
            }
            "versions" -> {
                val path = req.param("file_name")?.let { runCatching { store.norm(it) }.getOrNull() }
                val node = path?.let { user.files[it] }?.takeIf { !it.isDir }
                val errors = when {
                    !versionsApp -> listOf("The versions app is not enabled")
                    node == null -> listOf("File not found")
                    else -> emptyList()
                }
                val versions = if (node == null || !versionsApp) emptyList() else user.versions[node.id].orEmpty().reversed().map {
                    linkedMapOf("timestamp" to it.timestamp, "humanReadableTimestamp" to date.format(Instant.ofEpochSecond(it.timestamp)),
                        "data" to String(it.bytes, Charsets.UTF_8))
                }
                json(200, linkedMapOf("file_name" to req.param("file_name"), "versions" to versions, "error_messages" to errors))
            }
            "trashed" -> {
                val dir = runCatching { store.norm(req.param("dir") ?: "") }.getOrDefault("")
                val extensions = req.params("extensions[]").ifEmpty { req.params("extensions") }.map { it.lowercase().removePrefix(".") }
                val notes = if (!trashApp) emptyList() else user.trash
                    .filter { store.parentOf(it.path) == dir && (extensions.isEmpty() || extensionOf(it.path) in extensions) }
                    .sortedByDescending { it.timestamp }
                    .map {
                        linkedMapOf("noteName" to store.nameOf(it.path).substringBeforeLast('.'), "fileName" to store.nameOf(it.path),
                            "timestamp" to it.timestamp, "dateString" to date.format(Instant.ofEpochSecond(it.timestamp)),
                            "data" to String(it.bytes, Charsets.UTF_8))
                    }
                json(200, linkedMapOf("directory" to "/$dir", "notes" to notes,
                    "error_messages" to if (trashApp) emptyList() else listOf("The trashbin app is not enabled")))
            }
            "restore_trashed" -> {
                val fileName = req.param("file_name") ?: ""
                val timestamp = req.param("timestamp")?.toLongOrNull() ?: 0L
                json(200, linkedMapOf("file_name" to fileName, "timestamp" to timestamp,
                    "result" to (trashApp && store.restoreTrashed(user, fileName, timestamp))))
            }
            else -> null
        }
    }

    private fun deckApi(req: Req, user: StubUser, rest: List<String>): Answer? {
        val m = req.method
        fun owner() = mapOf("primaryKey" to user.id, "uid" to user.id, "displayname" to user.displayName, "type" to 0)
        // Labels and assigned users are always empty, attachments null, and comment counts zero,
        // whereas a real deck server returns each card's actual labels, assignees, attachments and
        // comment counts.
        fun cardJson(card: Card) = linkedMapOf("id" to card.id, "title" to card.title, "description" to card.description,
            "stackId" to card.stackId, "type" to card.type, "lastModified" to card.lastModified, "lastEditor" to null,
            "createdAt" to card.createdAt, "labels" to emptyList<Any>(), "assignedUsers" to emptyList<Any>(),
            "attachments" to null, "attachmentCount" to 0, "owner" to owner(), "order" to card.order, "archived" to card.archived,
            "done" to card.done, "duedate" to card.duedate, "deletedAt" to card.deletedAt, "commentsUnread" to 0,
            "commentsCount" to 0, "ETag" to md5(listOf(card.id, card.lastModified, card.title, card.description, card.stackId, card.order,
                card.archived, card.done, card.duedate, card.deletedAt).joinToString(":")),
            "overdue" to 0)
        fun stackJson(stack: Stack, archived: Boolean) = linkedMapOf("id" to stack.id, "title" to stack.title, "boardId" to stack.boardId,
            "deletedAt" to stack.deletedAt, "lastModified" to stack.lastModified,
            "cards" to store.cards.values.filter { it.stackId == stack.id && it.deletedAt == 0L && it.archived == archived }
                .sortedWith(compareBy({ it.order }, { it.id })).map { cardJson(it) },
            "order" to stack.order, "ETag" to md5("${stack.id}:${stack.lastModified}"))
        // Labels, ACL and users are always empty, and the permissions come only from the board's
        // editable flag, whereas a real deck server lists the board's labels, sharing entries and
        // members and derives the permissions from them.
        fun boardJson(board: Board) = linkedMapOf("id" to board.id, "title" to board.title, "owner" to owner(), "color" to board.color,
            "archived" to board.archived, "labels" to emptyList<Any>(), "acl" to emptyList<Any>(),
            "permissions" to mapOf("PERMISSION_READ" to true, "PERMISSION_EDIT" to board.editable,
                "PERMISSION_MANAGE" to board.editable, "PERMISSION_SHARE" to board.editable),
            "users" to emptyList<Any>(), "shared" to if (board.editable) 0 else 1, "deletedAt" to board.deletedAt,
            "lastModified" to board.lastModified, "settings" to emptyMap<String, Any>(), "ETag" to md5("${board.id}:${board.lastModified}"))
        fun editable(boardId: Long) {
            if (!store.board(user, boardId).editable) throw StubError(403, "Permission denied")
        }
        fun date(name: String): String? {
            val text = req.param(name)?.takeIf { it.isNotEmpty() } ?: return null
            val instant = runCatching { OffsetDateTime.parse(text).toInstant() }.recoverCatching { Instant.parse(text) }.getOrNull()
                ?: throw StubError(400, "$name has an invalid format")
            return atom(instant.epochSecond)
        }
        fun title(): String {
            val title = req.param("title")
            if (title.isNullOrBlank()) throw StubError(400, "title must be provided")
            if (title.length > 255) throw StubError(400, "The title cannot exceed 255 characters")
            return title
        }
        fun touch(card: Card) {
            card.lastModified = nowSeconds()
            store.stacks[card.stackId]?.lastModified = card.lastModified
            store.stacks[card.stackId]?.let { store.boards[it.boardId]?.lastModified = card.lastModified }
        }
        if (rest.size == 4 && rest[0] == "boards" && rest[2] == "stacks" && rest[3] == "archived" && m == "GET") {
            val board = store.board(user, rest[1].toLongOrNull() ?: throw StubError(400, "Invalid id ${rest[1]}"))
            return json(200, store.stacks.values.filter { it.boardId == board.id && it.deletedAt == 0L }
                .sortedWith(compareBy({ it.order }, { it.id })).map { stackJson(it, archived = true) })
        }
        val names = rest.filterIndexed { i, _ -> i % 2 == 0 }
        val ids = rest.filterIndexed { i, _ -> i % 2 == 1 }.map { it.toLongOrNull() ?: throw StubError(400, "Invalid id $it") }
        return when {
            // Lists only boards the user owns, whereas a real deck server also lists boards shared
            // with the user. A read-only board made by addBoard with editable = false is still
            // owned by the user, so it shows up here.
            names == listOf("boards") && ids.isEmpty() && m == "GET" ->
                json(200, store.boards.values.filter { it.owner == user.id && it.deletedAt == 0L }.map { boardJson(it) })
            names == listOf("boards") && ids.size == 1 && m == "GET" -> json(200, boardJson(store.board(user, ids[0])))
            names == listOf("boards") && ids.isEmpty() && m == "POST" -> {
                val board = Board(store.newId(), user.id, title(), req.param("color") ?: "0082c9", false, true)
                store.boards[board.id] = board
                json(200, boardJson(board))
            }
            names == listOf("boards", "stacks") && ids.size == 1 && m == "POST" -> {
                editable(ids[0])
                val stack = Stack(store.newId(), ids[0], title(), req.param("order")?.toIntOrNull() ?: 999)
                store.stacks[stack.id] = stack
                json(200, stackJson(stack, archived = false))
            }
            names == listOf("boards", "stacks") && ids.size == 1 && m == "GET" -> json(200,
                store.stacks.values.filter { it.boardId == store.board(user, ids[0]).id && it.deletedAt == 0L }
                    .sortedWith(compareBy({ it.order }, { it.id })).map { stackJson(it, archived = false) })
            names == listOf("boards", "stacks") && ids.size == 2 && m == "GET" -> json(200, stackJson(store.stack(user, ids[0], ids[1]), false))
            names == listOf("boards", "stacks", "cards") && ids.size == 2 && m == "POST" -> {
                editable(ids[0])
                val stack = store.stack(user, ids[0], ids[1])
                val card = Card(store.newId(), stack.id, title(), req.param("description") ?: "",
                    req.param("order")?.toIntOrNull() ?: 999, user.id, type = req.param("type") ?: "plain", duedate = date("duedate"))
                store.cards[card.id] = card
                touch(card)
                json(200, cardJson(card))
            }
            names.take(3) == listOf("boards", "stacks", "cards") && ids.size == 3 -> {
                val card = store.card(user, ids[0], ids[2])
                val action = names.getOrNull(3)
                when {
                    action == null && m == "GET" -> json(200, cardJson(card))
                    action == null && m == "PUT" -> {
                        editable(ids[0])
                        if (card.deletedAt != 0L) throw StubError(404, "Card not found")
                        card.title = title()
                        if (req.has("description")) card.description = req.param("description") ?: ""
                        req.param("type")?.let { card.type = it }
                        req.param("order")?.toIntOrNull()?.let { card.order = it }
                        if (req.has("duedate")) card.duedate = date("duedate")
                        req.bool("archived")?.let { card.archived = it }
                        if (req.has("done")) card.done = date("done")
                        touch(card)
                        json(200, cardJson(card))
                    }
                    action == null && m == "DELETE" -> {
                        editable(ids[0])
                        card.deletedAt = nowSeconds()
                        touch(card)
                        json(200, cardJson(card))
                    }
                    (action == "archive" || action == "unarchive") && m == "PUT" -> {
                        editable(ids[0])
                        card.archived = action == "archive"
                        touch(card)
                        json(200, cardJson(card))
                    }
                    action == "reorder" && m == "PUT" -> {
                        editable(ids[0])
                        val target = store.stack(user, ids[0], req.param("stackId")?.toLongOrNull() ?: throw StubError(400, "stackId must be provided"))
                        val order = req.param("order")?.toIntOrNull() ?: 0
                        val others = store.cards.values.filter { it.stackId == target.id && it.id != card.id && it.deletedAt == 0L }
                            .sortedWith(compareBy({ it.order }, { it.id })).toMutableList()
                        others.add(order.coerceIn(0, others.size), card)
                        card.stackId = target.id
                        others.forEachIndexed { i, c -> c.order = i }
                        touch(card)
                        json(200, others.map { cardJson(it) })
                    }
                    else -> null
                }
            }
            else -> null
        }
    }

    // ---- WebDAV ----

    private fun dav(req: Req, pathUser: String?, segments: List<String>): Answer {
        fun davError(status: Int, exception: String, message: String, headers: Map<String, String> = emptyMap()) = Answer(status,
            ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<d:error xmlns:d=\"DAV:\" xmlns:s=\"http://sabredav.org/ns\">" +
                "<s:exception>Sabre\\DAV\\Exception\\$exception</s:exception><s:message>${esc(message)}</s:message></d:error>").toByteArray(),
            "application/xml; charset=utf-8", headers)
        val user = try {
            authenticate(req)
        } catch (e: Unauthorized) {
            null
        } ?: return davError(401, "NotAuthenticated", "No public access to this resource., Username or password was incorrect", basicChallenge)
        if (pathUser != null && pathUser != user.id) return davError(404, "NotFound", "Principal with name $pathUser not found")
        val prefix = if (pathUser != null) "/remote.php/dav/files/${encode(user.id)}/" else "/remote.php/webdav/"
        return try {
            synchronized(store.lock) {
                val path = store.norm(segments.joinToString("/"))
                davMethod(req, user, path, prefix) ?: davError(405, "MethodNotAllowed", "Method ${req.method} is not allowed")
            }
        } catch (e: StubError) {
            val exception = when (e.status) {
                404 -> "NotFound"; 405 -> "MethodNotAllowed"; 409 -> "Conflict"; 412 -> "PreconditionFailed"; 403 -> "Forbidden"
                else -> "BadRequest"
            }
            davError(e.status, exception, e.message ?: "")
        }
    }

    private fun davMethod(req: Req, user: StubUser, path: String, prefix: String): Answer? {
        val node = user.files[path]
        fun notFound(): Nothing = throw StubError(404, "File with name $path could not be located")
        // The file id is formatted as eight zero-padded digits followed by the fixed text
        // "ocstub", so id 42 gives "00000042ocstub". A real server appends its own instance id
        // instead.
        fun etagHeaders(n: StubNode) = mapOf("ETag" to "\"${n.etag}\"", "OC-ETag" to "\"${n.etag}\"", "OC-FileId" to "%08docstub".format(n.id))
        return when (req.method) {
            "PROPFIND" -> {
                node ?: notFound()
                val depth = req.header("Depth") ?: "infinity"
                val entries = when {
                    depth == "0" || !node.isDir -> listOf(path)
                    depth == "1" -> store.subtree(user, path).filter { it == path || store.parentOf(it) == path }
                    else -> store.subtree(user, path)
                }
                // The request body is ignored and the same property set is always returned for
                // every entry, whereas a real WebDAV server returns only the properties a PROPFIND
                // body asks for and gives not-found propstats for unknown ones.
                val out = StringBuilder("<?xml version=\"1.0\"?>\n<d:multistatus xmlns:d=\"DAV:\" xmlns:s=\"http://sabredav.org/ns\" " +
                    "xmlns:oc=\"http://owncloud.org/ns\" xmlns:nc=\"http://nextcloud.org/ns\">")
                for (entry in entries) {
                    val n = user.files[entry]!!
                    val href = prefix + entry.split('/').filter { it.isNotEmpty() }.joinToString("/") { encode(it) } +
                        if (n.isDir && entry.isNotEmpty()) "/" else ""
                    out.append("<d:response><d:href>").append(esc(href)).append("</d:href><d:propstat><d:prop>")
                        .append("<d:getlastmodified>").append(DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(n.mtime).atOffset(ZoneOffset.UTC)))
                        .append("</d:getlastmodified><d:getetag>&quot;").append(n.etag).append("&quot;</d:getetag>")
                        .append("<oc:fileid>").append(n.id).append("</oc:fileid><oc:favorite>").append(if (n.favorite) 1 else 0).append("</oc:favorite>")
                    if (n.isDir) {
                        val size = store.subtree(user, entry).sumOf { user.files[it]!!.bytes.size.toLong() }
                        out.append("<d:resourcetype><d:collection/></d:resourcetype><oc:size>").append(size).append("</oc:size>")
                    } else {
                        out.append("<d:resourcetype/><d:getcontentlength>").append(n.bytes.size).append("</d:getcontentlength>")
                            .append("<d:getcontenttype>").append(mimeType(entry)).append("</d:getcontenttype>")
                            .append("<oc:size>").append(n.bytes.size).append("</oc:size>")
                    }
                    out.append("</d:prop><d:status>HTTP/1.1 200 OK</d:status></d:propstat></d:response>")
                }
                out.append("</d:multistatus>")
                Answer(207, out.toString().toByteArray(), "application/xml; charset=utf-8")
            }
            "GET", "HEAD" -> {
                node ?: notFound()
                if (node.isDir) throw StubError(405, "Directory listing is not allowed with GET; use PROPFIND")
                val headers = etagHeaders(node) + mapOf("Last-Modified" to
                    DateTimeFormatter.RFC_1123_DATE_TIME.format(Instant.ofEpochMilli(node.mtime).atOffset(ZoneOffset.UTC)))
                if (req.header("If-None-Match")?.let { store.etagMatches(it, node.etag) } == true) Answer(304, headers = headers)
                else Answer(200, node.bytes, mimeType(path), headers)
            }
            "PUT" -> {
                val ifMatch = req.header("If-Match")
                val ifNoneMatch = req.header("If-None-Match")
                if (ifNoneMatch != null && node != null && store.etagMatches(ifNoneMatch, node.etag)) {
                    throw StubError(412, "An If-None-Match header was specified, but the ETag matched (or * was specified)")
                }
                if (ifMatch != null && (node == null || !store.etagMatches(ifMatch, node.etag))) {
                    throw StubError(412, "An If-Match header was specified, but none of the specified ETags matched")
                }
                val mtime = req.header("X-OC-MTime")?.toLongOrNull()?.times(1000)
                val (written, created) = store.writeFile(user, path, req.body, mtime)
                Answer(if (created) 201 else 204, headers = etagHeaders(written) + (if (mtime != null) mapOf("X-OC-MTime" to "accepted") else emptyMap()))
            }
            "MKCOL" -> {
                if (req.body.isNotEmpty()) throw StubError(415, "The request body for the MKCOL request must be empty")
                store.mkcol(user, path)
                Answer(201)
            }
            "DELETE" -> {
                node ?: notFound()
                store.delete(user, path)
                Answer(204)
            }
            "MOVE", "COPY" -> {
                node ?: notFound()
                val destination = req.header("Destination") ?: throw StubError(400, "The destination header was not supplied")
                val destinationPath = URI.create(destination).rawPath ?: ""
                if (!destinationPath.startsWith(prefix.trimEnd('/'))) throw StubError(502, "The destination is not on this server")
                val target = store.norm(destinationPath.removePrefix(prefix.trimEnd('/')).split('/').joinToString("/") { percentDecode(it) })
                val replaced = store.transfer(user, path, target, req.header("Overwrite")?.uppercase() != "F", req.method == "COPY")
                Answer(if (replaced) 204 else 201)
            }
            else -> null
        }
    }

    // ---- avatar ----

    private fun avatar(userId: String, sizeText: String): Answer {
        val user = synchronized(store.lock) { store.users[userId] } ?: return json(404, mapOf("message" to "User not found"))
        val size = (sizeText.toIntOrNull() ?: 64).coerceIn(16, 512)
        val hash = md5(user.id)
        // The red, green and blue values are read from the first six hex digits of the MD5 of the
        // user id, and the image is a lighter disc on that colour. A real server's generated
        // avatar shows the user's initial on a coloured background instead.
        val rgb = intArrayOf(hash.substring(0, 2).toInt(16), hash.substring(2, 4).toInt(16), hash.substring(4, 6).toInt(16))
        return Answer(200, png(size, rgb), "image/png", mapOf("X-NC-IsCustomAvatar" to "0"))
    }

    /** A size x size PNG: a coloured background with a lighter centred disc. */
    private fun png(size: Int, rgb: IntArray): ByteArray {
        val raw = ByteArrayOutputStream()
        val center = size / 2.0
        for (y in 0 until size) {
            raw.write(0)
            for (x in 0 until size) {
                val inside = (x - center) * (x - center) + (y - center) * (y - center) < (size * size) / 9.0
                rgb.forEach { c -> raw.write(if (inside) (c + 255) / 2 else c) }
            }
        }
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray())
        deflater.finish()
        val compressed = ByteArrayOutputStream()
        val buffer = ByteArray(8192)
        while (!deflater.finished()) compressed.write(buffer, 0, deflater.deflate(buffer))
        deflater.end()
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            fun int(v: Int) = out.write(byteArrayOf((v ushr 24).toByte(), (v ushr 16).toByte(), (v ushr 8).toByte(), v.toByte()))
            int(data.size)
            val typed = type.toByteArray() + data
            out.write(typed)
            int(CRC32().apply { update(typed) }.value.toInt())
        }
        val header = ByteArrayOutputStream().apply {
            write(byteArrayOf(0, 0, (size ushr 8).toByte(), size.toByte(), 0, 0, (size ushr 8).toByte(), size.toByte(), 8, 2, 0, 0, 0))
        }
        chunk("IHDR", header.toByteArray())
        chunk("IDAT", compressed.toByteArray())
        chunk("IEND", ByteArray(0))
        return out.toByteArray()
    }
}

private fun xml(name: String, value: Any?): String = when (value) {
    null -> "<$name/>"
    is Map<*, *> -> "<$name>" + value.entries.joinToString("") { xml(it.key.toString(), it.value) } + "</$name>"
    is List<*> -> "<$name>" + value.joinToString("") { xml("element", it) } + "</$name>"
    is Boolean -> "<$name>${if (value) 1 else 0}</$name>"
    else -> "<$name>${esc(value.toString())}</$name>"
}

private fun esc(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")

/** Percent-encodes everything but unreserved characters (like PHP's rawurlencode). */
private fun encode(segment: String): String = buildString {
    for (b in segment.toByteArray(Charsets.UTF_8)) {
        val c = b.toInt() and 0xff
        if (c in 'a'.code..'z'.code || c in 'A'.code..'Z'.code || c in '0'.code..'9'.code || c == '-'.code || c == '_'.code ||
            c == '.'.code || c == '~'.code) append(c.toChar()) else append("%%%02X".format(c))
    }
}

/** Decodes %XX escapes (a "+" stays a "+", as in paths). */
private fun percentDecode(text: String): String {
    if ('%' !in text) return text
    val out = ByteArrayOutputStream()
    var i = 0
    while (i < text.length) {
        val c = text[i]
        val hex = if (c == '%' && i + 2 < text.length) text.substring(i + 1, i + 3).toIntOrNull(16) else null
        if (hex != null) {
            out.write(hex)
            i += 3
        } else {
            out.write(c.toString().toByteArray(Charsets.UTF_8))
            i++
        }
    }
    return String(out.toByteArray(), Charsets.UTF_8)
}

/** Parses a query string or form body; "+" is a space there. */
private fun parseForm(text: String?): Map<String, List<String>> {
    if (text.isNullOrEmpty()) return emptyMap()
    val result = LinkedHashMap<String, MutableList<String>>()
    for (pair in text.split('&').filter { it.isNotEmpty() }) {
        val key = percentDecode(pair.substringBefore('=').replace('+', ' '))
        val value = percentDecode(pair.substringAfter('=', "").replace('+', ' '))
        result.getOrPut(key) { ArrayList() }.add(value)
    }
    return result
}

private fun mimeType(path: String): String = when (path.substringAfterLast('.', "").lowercase()) {
    "md", "markdown" -> "text/markdown"
    "txt", "org", "note" -> "text/plain"
    "png" -> "image/png"
    "jpg", "jpeg" -> "image/jpeg"
    "webp" -> "image/webp"
    "gif" -> "image/gif"
    "m4a" -> "audio/mp4"
    "mp3" -> "audio/mpeg"
    "pdf" -> "application/pdf"
    "json" -> "application/json"
    "sqlite" -> "application/vnd.sqlite3"
    else -> "application/octet-stream"
}
