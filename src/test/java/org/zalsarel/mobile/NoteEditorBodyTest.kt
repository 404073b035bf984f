/*
 * Unit tests for the note body's editor pieces, run without an activity. EditorUpdateAction is
 * invoked with a context, creates a MarkdownEditText and wires it to the given Compose states.
 * EditorViewRelease then clears those states again. LinkTitleLambda moves an index through a list
 * of match ranges and bumps a request counter.
 */
package org.zalsarel.mobile

import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.zalsarel.mobile.markdown.MarkdownEditText
import org.zalsarel.mobile.markdown.MarkdownEditorBinding
import unnamed.EditorUpdateAction
import unnamed.EditorViewRelease
import unnamed.LinkTitleLambda

/** The note body's editor pieces (NoteEditorContent): the editor view's factory and release, and the edit-mode find steps. */
@RunWith(RobolectricTestRunner::class)
class NoteEditorBodyTest {
    /** These writes reach Compose's global snapshot manager: let it run before Robolectric resets the main looper. */
    @After
    fun drainMainLooper() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun editorFactoryBindsDraftAndUndoStateAndReleaseClears() {
        // The states are typed Any? because the pieces under test receive them untyped.
        val draft: MutableState<Any?> = mutableStateOf("Hello")
        val canUndo: MutableState<Any?> = mutableStateOf(false)
        val canRedo: MutableState<Any?> = mutableStateOf(false)
        val binding: MutableState<Any?> = mutableStateOf(null)
        val editor: MutableState<Any?> = mutableStateOf(null)
        // From the assertions: the draft seeds the view text, 2 and 4 become the initial
        // selection, and canUndo, binding and editor are written by the factory.
        val factory = EditorUpdateAction(
            mutableStateOf(16), draft, mutableStateOf(2), mutableStateOf(4), mutableIntStateOf(0), mutableIntStateOf(0),
            null, "note-1", mutableStateOf(true), canUndo, canRedo, binding, editor, mutableStateOf(false),
        )
        val view = factory.invoke(ApplicationProvider.getApplicationContext()) as MarkdownEditText
        assertEquals("Hello", view.text.toString())
        assertEquals(2, view.selectionStart)
        assertEquals(4, view.selectionEnd)
        assertSame(view, editor.value)
        // An edit in the view must flow back into the draft state and turn canUndo on.
        view.text!!.append(" world")
        assertEquals("Hello world", draft.value)
        assertEquals(true, canUndo.value)
        assertTrue(binding.value is MarkdownEditorBinding)
        // Released with the view, it must set both the binding and editor states back to null.
        EditorViewRelease(binding, editor, 7).invoke(view)
        assertNull(binding.value)
        assertNull(editor.value)
    }

    @Test
    fun editModeFindStepsWrapAndRequestSelection() {
        // Three matches, so a step before index 0 wraps to 2 and a step past 2 wraps to 0.
        val matches: MutableState<Any?> = mutableStateOf(listOf(0..1, 5..6, 9..10))
        val index: MutableState<Any?> = mutableStateOf(0)
        val request = mutableIntStateOf(0)
        // From index 0 this step lands on 2, the last match, so it steps backward with wraparound.
        LinkTitleLambda(matches, index, request, 1).invoke()
        assertEquals(2, index.value)
        // From index 2 this step lands on 0, so it steps forward with wraparound.
        LinkTitleLambda(matches, index, request, 2).invoke()
        assertEquals(0, index.value)
        // Each of the two steps raised the selection request by one, from 0 to 2.
        assertEquals(2, request.intValue)
    }
}
