/*
 * Starts MainActivity the way the launcher and the share sheet do, against a stub server and with
 * no stored account. A plain launch must offer to add an account. Shared text must end up waiting
 * for an account, held as a SharedText in the component's notesFlow. A shared FileProvider image
 * must be copied into a SharedFile in pendingChanges, with its display name kept and its copied
 * file name sanitised.
 */
package org.zalsarel.mobile

import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.core.content.FileProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.SharedFile
import unnamed.SharedText

/** MainActivity as the launcher and the share sheet start it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Each test gets its own server, because JUnit builds a fresh instance for every test.
     */
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()

    @After
    fun tearDown() {
        server.stop()
        // Clears the process-wide WorkManager instance between tests.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun withoutAccountsTheMainScreenOffersToAddOne() {
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("add-account").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithTag("add-account").assertIsDisplayed()
        }
    }

    @Test
    fun sharedTextWaitsForTheFirstAccount() {
        // ACTION_SEND with text/plain; EXTRA_TEXT becomes the body and EXTRA_SUBJECT the title.
        val share = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "Milk, eggs").putExtra(Intent.EXTRA_SUBJECT, "Shopping")
        ActivityScenario.launch<MainActivity>(share).use {
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("share-waiting-for-account").fetchSemanticsNodes().isNotEmpty() }
            // The share is held as a SharedText of body and subject until an account exists.
            assertEquals(SharedText("Milk, eggs", "Shopping"), app.component.notesFlow.value)
        }
    }

    @Test
    fun aSharedFileIsCopiedForTheShareDialog() {
        // Without clearing the cached roots, a root from an earlier test's files directory could
        // be used to resolve this test's file.
        forgetFileProviderRoots()
        val bytes = byteArrayOf(1, 2, 3, 4)
        // The space in the name lets the test check that the display name keeps it while the
        // copy's name does not.
        val file = File(app.filesDir, "camera/holiday photo.png").apply { parentFile!!.mkdirs(); writeBytes(bytes) }
        val uri = FileProvider.getUriForFile(app, "org.zalsarel.mobile.fileprovider", file)
        val share = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        ActivityScenario.launch<MainActivity>(share).use {
            // waitForIdle inside the condition lets the activity's share handling run between
            // polls.
            compose.waitUntil(30_000) { compose.waitForIdle(); app.component.pendingChanges.value is SharedFile }
            val shared = app.component.pendingChanges.value as SharedFile
            assertEquals("holiday photo.png", shared.displayName)
            // The copied file's name has the space replaced by an underscore, while displayName
            // above keeps the original.
            assertEquals("holiday_photo.png", shared.attachment.file.name)
            // The copy holds exactly the shared bytes.
            assertArrayEquals(bytes, shared.attachment.file.readBytes())
        }
    }
}

/** FileProvider keeps each authority's roots in a static map, while Robolectric gives every test its own files dir. */
fun forgetFileProviderRoots() =
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
