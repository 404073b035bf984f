/*
 * Exercises the image picker's result handler outside any screen. It puts a PNG file in the cache
 * directory, places the cursor in a real MarkdownEditText, and hands the file's URI to
 * ImagePickerResultHandler. It then checks three things: the importing flag rises at once and
 * falls when the work ends, a Markdown image link appears at the cursor, and the stub server
 * stores the same bytes under the notes folder at the path that link names.
 */
package org.zalsarel.mobile

import android.net.Uri
import android.os.Looper
import android.webkit.MimeTypeMap
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import com.nextcloud.android.sso.SsoStandIn
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalsarel.mobile.markdown.MarkdownEditText
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.Account

/**
 * Picker inside a note, image upload: the note screen's picker result uploads the
 * picked image beside the notes and writes its Markdown link at the editor's cursor.
 */
@RunWith(RobolectricTestRunner::class)
class ImagePickerTest {
    private lateinit var server: NextcloudStubServer
    private lateinit var app: ZalsaRelApplication
    private lateinit var account: Account
    private val user = SsoStandIn.DEFAULT_USER

    @Before
    fun setUp() {
        // The stub server is started before the account is stored and imported, so the imported
        // account has a server to talk to.
        server = NextcloudStubServer().start()
        app = ApplicationProvider.getApplicationContext()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        // The imported account's id is what createNote needs below; runBlocking keeps setUp from
        // returning before the import is done.
        account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aPickedImageIsUploadedAndLinkedAtTheCursor() {
        val noteId = runBlocking { app.component.createNote(account.id, "Pictures") }
        // Robolectric's MIME map starts empty, so without this mapping the ".png" extension would
        // not resolve to image/png, and the link below would not end in ".png".
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("png", "image/png")
        val bytes = "png image".toByteArray()
        val picked = File(app.cacheDir, "holiday.png").apply { writeBytes(bytes) }
        val editor = MarkdownEditText(app).apply {
            setText("See: ")
            // "See: " is 5 characters long, so the cursor sits at its end and the link is expected
            // right after it.
            setSelection(5)
        }
        val importing = mutableStateOf(false)
        val handler = ImagePickerResultHandler(
            CoroutineScope(Dispatchers.Main), importing, app.component, noteId, mutableStateOf<MarkdownEditText?>(editor),
            app, app.resources,
        )
        handler.invoke(Uri.fromFile(picked))
        // Checked right after invoke, before any main-looper work runs, so the handler must raise
        // the flag synchronously.
        assertTrue(importing.value)
        // Polls up to 200 times at 20 ms, about 4 seconds in all. Each pass idles the main looper
        // so that Dispatchers.Main continuations run. Once the flag is false, the remaining passes
        // return at once.
        repeat(200) {
            if (!importing.value) return@repeat
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(importing.value)
        // Group 1 captures the relative target, such as media/image- followed by 32 hex digits and
        // .png. The link text must be the picked file's name.
        val link = Regex("""See: !\[holiday\.png]\((media/image-[0-9a-f]{32}\.png)\)""").find(editor.text.toString())
        // The editor text is the failure message, so a missing link shows what was written
        // instead.
        assertNotNull(editor.text.toString(), link)
        // The first element of the stub's settings pair is the notes folder; uploaded media sit
        // under it at the path the link names.
        val notesPath = server.settings(user).first
        // The stored bytes must equal the picked file's bytes, so the upload does not re-encode
        // this image.
        assertArrayEquals(bytes, server.file(user, "$notesPath/${link!!.groupValues[1]}"))
    }
}
