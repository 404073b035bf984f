/*
 * Checks that the note list shows tags read from a desktop tag file. The test writes notes and the
 * file from desktopTagFile to "Notes/notes.sqlite" on NextcloudStubServer, imports the account and
 * launches MainActivity. It expects the tag Work inside Plan's row and nowhere in Recipe's row.
 * inRow searches the unmerged semantics tree, so text in a row's child nodes is matched on its own
 * rather than merged into the row.
 */
package org.zalsarel.mobile

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.zalsarel.stubs.NextcloudStubServer

/** Jobs 1.3/1.5 from MainActivity: a note's rows in the list show its tags from the desktop's tag file. */
@RunWith(RobolectricTestRunner::class)
class NoteListRowsTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val server = NextcloudStubServer().start()
    private val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
    private val user = SsoStandIn.DEFAULT_USER

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    /**
     * Returns every node showing the text that has the row "swipe-note-<title>" as an ancestor; an
     * empty list means the row does not show that text.
     */
    private fun inRow(title: String, text: String) =
        compose.onAllNodes(hasText(text) and hasAnyAncestor(hasTestTag("swipe-note-$title")), useUnmergedTree = true).fetchSemanticsNodes()

    @Test
    fun aTaggedNoteShowsItsTagInItsRow() {
        server.putNote(user, "", "Plan", "first steps")
        server.putNote(user, "", "Recipe", "flour")
        server.putFile(user, "Notes/notes.sqlite", desktopTagFile(app))
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val account = runBlocking { app.component.importAccount(SsoStandIn.account(), null) }
        ActivityScenario.launch(MainActivity::class.java).use {
            // Recipe's row is awaited first, so its lack of the tag is not just a row that has yet
            // to load.
            compose.waitUntil(30_000) { compose.onAllNodesWithTag("swipe-note-Recipe").fetchSemanticsNodes().isNotEmpty() }
            compose.waitUntil(30_000) { inRow("Plan", "Work").isNotEmpty() }
            assertTrue(inRow("Recipe", "Work").isEmpty())
            // The refresh and waitForIdle let sync and composition settle before the scenario
            // closes.
            runBlocking { app.component.refresh(account.id) }
            compose.waitForIdle()
        }
    }
}
