/*
 * Runs an Apache httpd with WebDAV over a new temporary folder for the length of one test, and
 * stops it again on close. The constructor builds the folder layout, writes a password file with
 * htpasswd and a config that loads the needed modules from the system module folder. It then
 * starts apache2 in the foreground and polls the port until a connection succeeds. Clients reach
 * the share at baseUrl with user and password, and what they write lands under root. close stops
 * the process and deletes the whole folder, so each instance serves once.
 */
package com.example.bujoandroid.testing

import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.nio.file.Files

/**
 * A real WebDAV server for the tests: Debian's Apache httpd with mod_dav and mod_dav_fs, serving a
 * fresh temporary folder on 127.0.0.1 with Basic auth. .ci/run installs apache2-bin and
 * apache2-utils.
 */
class WebDavServer(val user: String = "bujo", val password: String = "secret") : AutoCloseable {
    val dir: File = Files.createTempDirectory("webdav").toFile()
    private val www = File(dir, "www")
    val root = File(www, "dav")
    /**
     * The system hands out a free port, and the socket is closed at once so Apache can bind it.
     */
    val port = ServerSocket(0).use { it.localPort }
    val baseUrl = "http://127.0.0.1:$port/dav/"
    private val process: Process

    init {
        root.mkdirs()
        // Apache's children run as nobody: they must write the lock database and the files.
        listOf(dir, www, root).forEach { it.setWritable(true, false); it.setExecutable(true, false) }
        val passwd = File(dir, "htpasswd")
        // -c creates the file and -b takes the password from the command line; run throws if
        // htpasswd exits non-zero.
        run("htpasswd", "-bc", passwd.path, user, password)
        val modules = "/usr/lib/apache2/modules"
        val conf = File(dir, "httpd.conf")
        conf.writeText(
            """
            ServerRoot "${dir.path}"
            Listen 127.0.0.1:$port
            ServerName 127.0.0.1
            PidFile "${dir.path}/httpd.pid"
            ErrorLog "${dir.path}/error.log"
            User nobody
            Group nogroup
            ${listOf("mpm_event", "authn_core", "authn_file", "authz_core", "authz_user", "auth_basic", "dav", "dav_fs")
                .joinToString("\n") { "LoadModule ${it}_module $modules/mod_$it.so" }}
            DavLockDB "${dir.path}/davlock"
            DocumentRoot "${www.path}"
            <Directory "${root.path}">
                Dav On
                AuthType Basic
                AuthName "dav"
                AuthUserFile "${passwd.path}"
                Require valid-user
            </Directory>
            """.trimIndent()
        )
        // Output and errors go to stdout.log in the folder, so they are removed along with it on
        // close.
        process = ProcessBuilder("/usr/sbin/apache2", "-f", conf.path, "-DFOREGROUND")
            .redirectErrorStream(true).redirectOutput(File(dir, "stdout.log")).start()
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            try { Socket("127.0.0.1", port).close(); break } catch (e: Exception) {
                // Throws with the error log's text, or "null" when there is none, once apache2 has
                // exited or 10 seconds have passed; otherwise the loop waits 50 ms and retries.
                check(process.isAlive && System.currentTimeMillis() < deadline) {
                    "apache2 did not start: " + File(dir, "error.log").takeIf { it.exists() }?.readText()
                }
                Thread.sleep(50)
            }
        }
    }

    private fun run(vararg cmd: String) {
        // Blocks until the command exits; its output is merged but never read.
        check(ProcessBuilder(*cmd).redirectErrorStream(true).start().waitFor() == 0) { "${cmd[0]} failed" }
    }

    override fun close() {
        process.destroy()
        // Waiting for the exit before deleting keeps the server from writing into a folder that is
        // being removed.
        process.waitFor()
        dir.deleteRecursively()
    }
}
