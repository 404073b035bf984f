package org.zalsarel.mobile

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.impl.WorkManagerImpl
import com.nextcloud.android.sso.SsoStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalsarel.stubs.NextcloudStubServer

/** Job 1.17: the bookmarks screen lists the links of the account's bookmarks note, filters them and opens the note. */
@RunWith(RobolectricTestRunner::class)
class BookmarksScreenTest {
    private val server = NextcloudStubServer().start()
    val compose = createComposeRule()

    /** The compose rule hosts its content in a ComponentActivity, which no manifest declares here. */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    @After
    fun tearDown() {
        server.stop()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun listsFiltersAndOpensTheBookmarksNote() {
        val app = ApplicationProvider.getApplicationContext<ZalsaRelApplication>()
        SsoStandIn.storeAccount(app, SsoStandIn.account())
        val component = app.component
        val (accountId, noteId) = runBlocking {
            val account = component.importAccount(SsoStandIn.account(), null)
            val id = component.createNote(account.id, "Links", "Saved")
            component.replaceNoteContent(id, "- [One](https://one.example) first #work\n- [Two](https://two.example) second\n")
            account.id to id
        }
        component.preferenceStore.bookmarksPathFlow(accountId).value = "Saved/Links"
        var opened: Pair<String, String>? = null
        compose.setContent { BookmarksScreen(component, accountId, {}, { id, title -> opened = id to title }) }
        compose.waitUntil(10_000) { compose.onAllNodesWithTag("bookmarks-item-1").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithTag("bookmarks-filter-work").performClick()
        compose.onNodeWithTag("bookmarks-item-1").assertDoesNotExist()
        compose.onNodeWithTag("bookmarks-filter-work").performClick()
        compose.onNodeWithTag("bookmarks-search").performTextInput("second")
        compose.waitUntil(5_000) { compose.onAllNodesWithTag("bookmarks-item-1").fetchSemanticsNodes().isEmpty() }
        compose.onNodeWithTag("bookmarks-open-source").performClick()
        assertEquals(noteId to "Links", opened)
    }
}
