/*
 * Talks to one WebDAV account over OkHttp, each public method making a single blocking call on
 * Dispatchers.IO. Addresses come from urlOf and every request gets the Basic auth header through
 * request, so a method only picks the HTTP verb and reads the response. The client and the header
 * are built once per manager and shared by all calls. Exceptions are caught, printed and turned
 * into false, null or an empty list instead of being thrown.
 */
package unnamed

import com.example.bujoandroid.feature_bujo.presentation.setting.dataSync.webdav.model.WebDavAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Credentials
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Plain WebDAV client for one account (Basic auth). Every path is relative to the account's
 * baseUrl, e.g. "bujo/backup/<device>/sql/"; each segment is percent-encoded, and a trailing "/"
 * (a collection) is kept.
 */
class WebDavManager(private val account: WebDavAccount) {

    /**
     * One client per manager, so all its calls share one connection pool.
     */
    private val client = OkHttpClient()
    /**
     * Header value for every request, built once from the account's username and password.
     */
    private val auth = Credentials.basic(account.username, account.password)

    private fun urlOf(path: String): HttpUrl {
        val builder = account.baseUrl.trim().toHttpUrl().newBuilder()
        val segments = path.split('/').filter { it.isNotEmpty() }
        for (segment in segments) {
            builder.addPathSegment(segment)
        }
        // A collection path keeps its trailing slash.
        if (path.endsWith("/") && segments.isNotEmpty()) {
            // The empty segment renders as the closing "/"; an empty or "/" path adds nothing and
            // yields the base URL as it is.
            builder.addPathSegment("")
        }
        return builder.build()
    }

    private fun request(path: String): Request.Builder =
        Request.Builder().url(urlOf(path)).header("Authorization", auth)

    /** True when the path answers a PROPFIND (Depth 0). */
    suspend fun exists(path: String): Boolean = withContext(Dispatchers.IO) {
        // A 404, any other non-2xx status and a network failure all give false, so a failed call
        // cannot be told apart from a missing path.
        try {
            val req = request(path)
                .method("PROPFIND", PROPFIND_BODY.toRequestBody(XML))
                .header("Depth", "0")
                .build()
            // use closes the response, which frees its connection for the next call.
            client.newCall(req).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** MKCOL; a folder that already exists (405) counts as success. */
    suspend fun createDirectory(path: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val req = request(path).method("MKCOL", null).build()
            // Any other status, such as a missing parent folder, gives false, so nested folders
            // need one call per level, parent first.
            client.newCall(req).execute().use { it.isSuccessful || it.code == 405 }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** PUT the body to the path. */
    suspend fun uploadFile(path: String, body: RequestBody): Boolean = withContext(Dispatchers.IO) {
        try {
            val req = request(path).put(body).build()
            client.newCall(req).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /** GET the file; null when it is missing or the request fails. */
    suspend fun downloadFile(path: String): ByteArray? = withContext(Dispatchers.IO) {
        try {
            val req = request(path).get().build()
            client.newCall(req).execute().use { response ->
                if (response.isSuccessful) response.body?.bytes() else null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * PROPFIND (Depth 1) of a folder: the names of its children, decoded, without a trailing "/"
     * and without the folder itself. errorBack gets "1" on success, otherwise an error message
     * (and the list is empty).
     */
    suspend fun list(path: String, errorBack: (String) -> Unit = {}): List<String> {
        // Result carries the outcome out of the IO block, so errorBack runs on the caller's
        // context rather than on Dispatchers.IO.
        val result = withContext(Dispatchers.IO) {
            try {
                val url = urlOf(path)
                val req = request(path)
                    .method("PROPFIND", PROPFIND_BODY.toRequestBody(XML))
                    .header("Depth", "1")
                    .build()
                client.newCall(req).execute().use { response ->
                    if (!response.isSuccessful) {
                        // Leaving through return@withContext inside use still closes the response.
                        return@withContext Result.failure<List<String>>(
                            Exception("HTTP ${response.code} ${response.message}".trim())
                        )
                    }
                    val xml = response.body?.string().orEmpty()
                    // The requested folder's own segments, so its own entry in the Depth 1 answer
                    // can be dropped below.
                    val self = url.pathSegments.filter { it.isNotEmpty() }
                    // Example: the href "/dav/bujo/sql/a%20b.zip" resolves to decoded segments
                    // ending in "a b.zip", which becomes the name, while "/dav/bujo/sql/" equals
                    // self and is dropped; an href that cannot be resolved is skipped.
                    val names = HREF.findAll(xml).mapNotNull { match ->
                        val href = unescapeXml(match.groupValues[3].trim())
                        val segments = url.resolve(href)?.pathSegments
                            ?.filter { it.isNotEmpty() } ?: return@mapNotNull null
                        if (segments == self || segments.isEmpty()) null else segments.last()
                    }.distinct().toList()
                    Result.success(names)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Result.failure(e)
            }
        }
        return result.fold(
            onSuccess = {
                errorBack("1")
                it
            },
            onFailure = {
                errorBack(it.message ?: it.toString())
                emptyList()
            }
        )
    }

    /** DELETE a file (or folder). */
    suspend fun deleteFile(path: String): Boolean = withContext(Dispatchers.IO) {
        try {
            val req = request(path).delete().build()
            client.newCall(req).execute().use { it.isSuccessful }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * &amp; is replaced last, so "&amp;lt;" becomes "&lt;" and not "<".
     */
    private fun unescapeXml(text: String): String = text
        .replace("&lt;", "<")
        .replace("&gt;", ">")
        .replace("&quot;", "\"")
        .replace("&apos;", "'")
        .replace("&amp;", "&")

    private companion object {
        val XML = "application/xml; charset=utf-8".toMediaType()
        // Asks only for resourcetype; list reads nothing from the answer but the hrefs.
        const val PROPFIND_BODY = "<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
            "<D:propfind xmlns:D=\"DAV:\"><D:prop><D:resourcetype/></D:prop></D:propfind>"
        // Matches href with any namespace prefix or none, with or without attributes; group 3 is
        // the inner text, matched lazily and across line breaks.
        val HREF = Regex("<([A-Za-z0-9_.-]+:)?href(\\s[^>]*)?>(.*?)</([A-Za-z0-9_.-]+:)?href>",
            setOf(RegexOption.DOT_MATCHES_ALL, RegexOption.IGNORE_CASE))
    }
}
