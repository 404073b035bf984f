package org.zalsarel.mobile

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import unnamed.Account
import unnamed.CardKey
import unnamed.CardState

// Pieces of DeckCardEditorUiKt.DeckCardEditorDialog / DeckCardLinkDialog that the first commit holds
// only as R8 classes of other files, written from their callers.

/** Initial state of the last done change shown by the editor (none). */
class DoneChangeInitializer : () -> Any {
    override fun invoke(): Any = mutableStateOf(DeckDoneChange.NONE)
}

@Suppress("UNCHECKED_CAST")
object DeckCardEditorDialogParts {
    /** `DeckCardEditorUiKt$DeckCardEditorDialog$1$1`: loads the card into the editor (DeckCardEditorDialogLoader). */
    @JvmStatic
    fun loadCardEffect(
        resources: Resources, cardState: MutableState<*>, loadError: MutableState<*>, component: ApplicationComponent,
        account: Account, ref: CardKey, title: MutableState<*>, description: MutableState<*>, due: MutableState<*>,
    ): suspend CoroutineScope.() -> Unit = {
        DeckCardEditorDialogLoader(
            component, account, ref, resources, cardState as MutableState<CardState?>,
            loadError as MutableState<String?>, title as MutableState<String?>, description as MutableState<String?>,
            due as MutableState<Long?>,
        ).invoke(this)
    }

    /** `DeckCardEditorUiKt$DeckCardEditorDialog$3$1$1$1`: saves the drafts (DeckCardEditorDialogSaver). */
    @JvmStatic
    fun saveCardBlock(
        component: ApplicationComponent, account: Account, card: CardState, onSaved: () -> Unit, resources: Resources,
        title: MutableState<*>, description: MutableState<*>, due: MutableState<*>, saveError: MutableState<*>,
        saving: MutableState<*>, completion: Any?,
    ): suspend CoroutineScope.() -> Unit = {
        DeckCardEditorDialogSaver(
            component, account, card, onSaved, resources, title as MutableState<String?>,
            description as MutableState<String?>, due as MutableState<Long?>, saveError as MutableState<String?>,
            saving as MutableState<Boolean>,
        ).invoke(this)
    }

    /** `DeckCardEditorUiKt$DeckCardLinkDialog$1$1`: opens the link in Deck when that is the account's choice. */
    @JvmStatic
    fun linkOpenEffect(
        opening: DeckLinkOpening?, context: Context, component: ApplicationComponent, account: Account, link: String,
        onDismiss: () -> Unit,
    ): suspend CoroutineScope.() -> Unit = {
        DeckCardLinkOpener(opening, context, component, account, link, onDismiss).invoke(this)
    }
}
