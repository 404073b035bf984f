/*
 * Checks the note list's swipe gestures end to end: a note is put on the test server, the account
 * is imported, the swipe setting is switched on and MainActivity is launched on them. Each gesture
 * is confirmed twice. First the local note repository must change, then a refresh pushes the
 * change and the server's copy is checked. The right swipe must set the favorite flag. The left
 * swipe must remove the row and leave exactly one entry in the server's trash.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer

/** The note list's swipe actions from MainActivity: with the setting on, a note swiped towards the end turns favorite, towards the start it goes to the trash. */
@RunWith(RobolectricTestRunner::class)
class NoteListSwipeTest {
    /**
     * Empty rule: it sets no content of its own and finds the nodes of whatever activity
     * ActivityScenario launches.
     */
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Started as each test instance is built, so the server already runs before the test body
     * imports the account; tearDown stops it.
     */
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER

    @After
    fun tearDown() {
        server.stop()
        // Clears the process-wide WorkManager instance, so the next test does not reuse the one
        // built for this test's application.
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aSwipedNoteTurnsFavoriteOneWayAndGoesToTheTrashTheOther() {
        // The note exists on the server before the account is imported, so the first sync brings
        // it into the list.
        server.putNote(user, "", "Plan", "first steps")
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        // Set before the activity launches, so the list is first composed with swipe actions
        // enabled.
        app.component.preferenceStore.swipeNoteActions.value = true
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Plan").fetchSemanticsNodes().isNotEmpty() }
            // single() fails unless exactly one note was synced; its localId is used below to read
            // the same note back after the swipe.
            val id = runBlocking { app.component.noteRepository.observeNoteList(account.id).first() }.single().localId
            compose.onNodeWithTag("swipe-note-Plan").performTouchInput { swipeRight() }
            // waitForIdle inside the condition lets composition and coroutines run before each
            // read; !! fails the test if the note vanished.
            compose.waitUntil(30_000) { compose.waitForIdle(); runBlocking { app.component.noteRepository.getNote(id) }!!.favorite }
            // Pushes the local favorite change, so the next line can check the server's copy.
            runBlocking { app.component.refresh(account.id) }
            assertTrue(server.notes(user).single().favorite)
            compose.onNodeWithTag("swipe-note-Plan").performTouchInput { swipeLeft() }
            // The row leaves the list as soon as the note is trashed locally, before any sync.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Plan").fetchSemanticsNodes().isEmpty() }
            runBlocking { app.component.refresh(account.id) }
            // One trashed note on the server shows that the deletion was uploaded; the next line
            // checks that no live note remains.
            compose.waitUntil(30_000) { compose.waitForIdle(); server.trash(user).size == 1 }
            assertTrue(server.notes(user).isEmpty())
            // Gives pending work about a second (20 times 50 ms, idling each time) to settle
            // before the scenario closes and tearDown stops the server.
            repeat(20) { compose.waitForIdle(); Thread.sleep(50) }
        }
    }
}
