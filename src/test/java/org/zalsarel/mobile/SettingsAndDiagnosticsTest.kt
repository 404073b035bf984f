/*
 * Drives MainActivity's note list menu into settings, appearance, about and the sync diagnostics.
 * Each test imports an account with startWithAccount, launches the activity and opens a menu item
 * through openMenuItem. Each choice is checked in the stored SharedPreferences keys, and where
 * shown in the preference store's values. The diagnostics test inserts a diagnostic row before the
 * launch and then shows, shares and clears the report. The photo-size test goes on into
 * CaptureNoteActivity and checks the size of the image uploaded to the server.
 */
package org.zalsarel.mobile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import org.zalsarel.stubs.NextcloudStubServer
import unnamed.AccentColor
import unnamed.SharedText
import unnamed.SyncDiagnosticEntity
import org.zalsarel.mobile.core.SyncDiagnosticSource

/** Jobs 1.18 and 1.19 from MainActivity's note list menu: settings, appearance, about and the sync diagnostics. */
@RunWith(RobolectricTestRunner::class)
class SettingsAndDiagnosticsTest {
    /**
     * Empty rule; it finds the nodes of the activity launched by ActivityScenario.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Stores the account, then imports it and returns the new account's id for refresh and note
     * calls.
     */
    private fun startWithAccount(): String {
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        return runBlocking { app.component.importAccount(SsoStandIn.account(), null) }.id
    }

    private fun waitForTag(tag: String) =
        compose.waitUntil(30_000) { compose.onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Waits for the menu button and then for the item, since both appear only after composition.
     */
    private fun openMenuItem(tag: String) {
        waitForTag("note-list-menu")
        compose.onNodeWithTag("note-list-menu").performClick()
        waitForTag(tag)
        compose.onNodeWithTag(tag).performClick()
    }

    @Test
    fun turningTheNotePreviewOffInSettingsHidesItInTheList() {
        val accountId = startWithAccount()
        // The shared text "Milk and eggs" is what the list shows as preview; it is matched by
        // substring.
        runBlocking { app.component.createNoteFromShare(accountId, SharedText("Milk and eggs", "Shopping list")) }
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Milk and eggs", substring = true).fetchSemanticsNodes().isNotEmpty() }
            openMenuItem("settings")
            waitForTag("settings-dialog")
            compose.onNodeWithTag("toggle-note-preview").performClick()
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Milk and eggs", substring = true).fetchSemanticsNodes().isEmpty() }
            // The default true means only an explicitly stored false passes.
            assertFalse(app.component.preferenceStore.sharedPreferences.getBoolean("showNotePreview", true))
        }
    }

    @Test
    fun withRefreshOnOpenTurnedOnInSettingsTheListSyncsWhenTheAppComesBack() {
        server.putNote(SsoStandIn.DEFAULT_USER, "", "Plan", "first steps")
        val accountId = startWithAccount()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            waitForTag("swipe-note-Plan")
            // The first sync is finished before settings open, so the request count below covers
            // only the toggle's own sync.
            runBlocking { app.component.refresh(accountId) }
            openMenuItem("settings")
            waitForTag("toggle-refresh-on-open")
            // The toggle's immediate sync is detected by the server's request count growing past
            // this value.
            val requestsBefore = server.requests().size
            compose.onNodeWithTag("toggle-refresh-on-open").performClick()
            // Turning it on syncs at once (the app is in front); wait for that sync to end.
            compose.waitUntil(30_000) { compose.waitForIdle(); server.requests().size > requestsBefore }
            runBlocking { app.component.refresh(accountId) }
            // Default false: only a stored true passes.
            assertTrue(app.component.preferenceStore.sharedPreferences.getBoolean("refreshOnOpen", false))
            // Added only on the server, so Later can reach the list only through the sync run on
            // return.
            server.putNote(SsoStandIn.DEFAULT_USER, "", "Later", "from the web")
            // Going back to CREATED and then to RESUMED acts as leaving and reopening the app,
            // which must trigger the sync.
            scenario.moveToState(Lifecycle.State.CREATED)
            scenario.moveToState(Lifecycle.State.RESUMED)
            waitForTag("swipe-note-Later")
            runBlocking { app.component.refresh(accountId) }
            compose.waitForIdle()
        }
    }

    @Test
    fun theAppearanceChosenFromSettingsIsStored() {
        startWithAccount()
        ActivityScenario.launch(MainActivity::class.java).use {
            openMenuItem("settings")
            waitForTag("open-appearance")
            // Scrolled into view first, because the entry may lie below the visible part of the
            // settings list.
            compose.onNodeWithTag("open-appearance").performScrollTo().performClick()
            waitForTag("appearance-dialog")
            compose.onNodeWithTag("appearance-accent-ff1e88e5").performClick()
            // 0xFF1E88E5 is a Long literal, above Int's maximum; toInt() turns it into the
            // negative Int that holds the same ARGB bits, matching the tag's ff1e88e5.
            compose.waitUntil(30_000) { compose.waitForIdle(); app.component.preferenceStore.accentColor.value == AccentColor(0xFF1E88E5.toInt()) }
            // Default 0, so only a stored accent passes.
            assertEquals(0xFF1E88E5.toInt(), app.component.preferenceStore.sharedPreferences.getInt("accentColor", 0))
        }
    }

    @Test
    fun theAboutDialogShowsTheVersion() {
        startWithAccount()
        // versionName may be null; with "" the expected text can still be formatted.
        val versionName = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        ActivityScenario.launch(MainActivity::class.java).use {
            openMenuItem("about")
            compose.waitUntil(30_000) { compose.onAllNodesWithText(app.getString(R.string.about_version, versionName)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.about_version, versionName)).assertIsDisplayed()
        }
    }

    @Test
    fun theDiagnosticsReportIsShownSharedAndCleared() {
        val accountId = startWithAccount()
        runBlocking {
            // The diagnostic row is in the database before the launch, so the report already
            // contains its message.
            app.component.attachmentDao.insert(
                SyncDiagnosticEntity(0, "acc-1", 1_700_000_000L, SyncDiagnosticSource.ACCOUNT, "Network", "timeout talking to the server"),
            )
        }
        ActivityScenario.launch(MainActivity::class.java).use {
            // The first sync ends before the dialogs open, so it cannot move or refresh them under the clicks.
            runBlocking { app.component.refresh(accountId) }
            openMenuItem("settings")
            waitForTag("open-diagnostics")
            compose.onNodeWithTag("open-diagnostics").performScrollTo().performClick()
            waitForTag("diagnostic-report-text")
            compose.onNodeWithText("timeout talking to the server", substring = true).assertIsDisplayed()

            compose.onNodeWithTag("share-diagnostics").performClick()
            // The share button starts a chooser; its EXTRA_INTENT is the ACTION_SEND whose text
            // must contain the diagnostic.
            val chooser = shadowOf(app).nextStartedActivity
            val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)!!.contains("timeout talking to the server"))

            compose.onNodeWithTag("clear-diagnostics").performClick()
            compose.waitUntil(30_000) {
                compose.onAllNodesWithText("No synchronization diagnostics have been recorded.", substring = true).fetchSemanticsNodes().isNotEmpty()
            }
            // The stored report itself is checked, not only the dialog's empty-state text.
            assertFalse(runBlocking { app.component.syncDiagnosticReport() }.contains("timeout talking to the server"))
        }
    }

    /**
     * Native graphics make Bitmap compress and decode work on real pixels, so the uploaded width
     * can be measured.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun thePhotoSizeChosenInSettingsShrinksTheNextCameraPhoto() {
        val accountId = startWithAccount()
        ActivityScenario.launch(MainActivity::class.java).use {
            runBlocking { app.component.refresh(accountId) }
            openMenuItem("settings")
            // Each setting is awaited, scrolled into view, clicked and idled in this order before
            // the preferences are read.
            for (tag in listOf("toggle-reduce-photo-resolution", "photo-size-small", "toggle-shrink-camera")) {
                waitForTag(tag)
                compose.onNodeWithTag(tag).performScrollTo().performClick()
                compose.waitForIdle()
            }
            val prefs = app.component.preferenceStore.sharedPreferences
            // The size is stored under its name, "SMALL".
            assertEquals("SMALL", prefs.getString("photoSize", null))
            assertTrue(prefs.getBoolean("reducePhotoResolution", false) && prefs.getBoolean("shrinkCameraPhotos", false))
        }
        // The widget camera's next photo (3000 x 2000) is stored and uploaded at the small size.
        forgetFileProviderRoots()
        // The capture activity gets the account through its accountId extra.
        val intent = Intent(app, CaptureNoteActivity::class.java).putExtra("accountId", accountId)
        ActivityScenario.launch<CaptureNoteActivity>(intent).use { scenario ->
            lateinit var activity: CaptureNoteActivity
            scenario.onActivity { activity = it }
            // The activity starts the camera on launch; its output URI names the file the photo is
            // expected in.
            val camera = shadowOf(activity).nextStartedActivityForResult
            // For a last segment "widget-abc.jpg", removing prefix and suffix gives localId "abc",
            // the id the new note is stored under.
            val localId = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!.lastPathSegment!!.removePrefix("widget-").removeSuffix(".jpg")
            // Writes a 3000 by 2000 JPEG at quality 90 into the camera folder, playing the
            // camera's part before the result arrives.
            File(app.filesDir, "camera/widget-$localId.jpg").outputStream().use { Bitmap.createBitmap(3000, 2000, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
            // Polls up to 500 times, idling the main looper and sleeping 20 ms each time, about 10
            // s, while the note is still missing; it never fails by itself.
            repeat(500) { if (runBlocking { app.component.noteRepository.getNote(localId) } == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
            runBlocking { app.component.refresh(accountId) }
            // single() fails unless exactly one uploaded file for this note is in the media
            // folder; its extension is left open.
            val uploaded = server.files(SsoStandIn.DEFAULT_USER).single { it.contains("/media/image-$localId.") }
            val bytes = server.file(SsoStandIn.DEFAULT_USER, uploaded)!!
            // The image was 3000 wide when written, so a width of 1536 shows it was shrunk before
            // the upload.
            assertEquals(1536, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
            compose.waitForIdle()
        }
    }

    @Test
    fun aCustomDatePatternIsStoredOnlyWhileItFormats() {
        startWithAccount()
        // A lambda, so each call reads the key's current stored value.
        val stored = { app.component.preferenceStore.sharedPreferences.getString("insertDateFormat", null) }
        ActivityScenario.launch(MainActivity::class.java).use {
            openMenuItem("settings")
            waitForTag("open-insert-date-formats")
            compose.onNodeWithTag("open-insert-date-formats").performScrollTo().performClick()
            waitForTag("insert-date-custom")
            compose.onNodeWithTag("insert-date-custom").performScrollTo().performClick()
            waitForTag("insert-date-custom-pattern")
            // A week-based-year pattern is still valid: it is stored, and the dialog also shows
            // the matching pitfall entry.
            compose.onNodeWithTag("insert-date-custom-pattern").performTextReplacement("YYYY 'week'")
            waitForTag("insert-date-pitfall-week_based_year")
            compose.waitUntil(30_000) { compose.waitForIdle(); stored() == "YYYY 'week'" }
            // The unclosed quote makes the pattern fail to format, so "Invalid format" shows and
            // nothing is stored.
            compose.onNodeWithTag("insert-date-custom-pattern").performTextReplacement("dd 'x")
            compose.waitUntil(30_000) { compose.onAllNodesWithText("Invalid format").fetchSemanticsNodes().isNotEmpty() }
            // Both the stored key and the in-memory preference keep the last valid pattern.
            assertEquals("YYYY 'week'", stored())
            assertEquals("YYYY 'week'", app.component.preferenceStore.insertDateFormat.value.date)
            compose.onNodeWithText("Close").performClick()
            // Closing the dialog removes it from the tree.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("insert-date-formats-dialog").fetchSemanticsNodes().isEmpty() }
        }
    }
}
