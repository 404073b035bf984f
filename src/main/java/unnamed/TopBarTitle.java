/*
 * Composes the note list top bar's title from state holders captured at construction: a plural
 * count of selected notes, or the note search field wired to query, scope, flag and options
 * states. invoke keeps the Compose runtime's restart rules by hand. It skips when the flags and
 * composer allow it, wraps each branch in a replace group with a fixed key, and caches every
 * callback in a remembered slot. The search field therefore gets the same callback instances
 * across recompositions unless their state holder changes.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.NoteSearchScope;

/** The note list top bar's title (NoteDialogLambda tag 2, moved out with its lines). */
public final class TopBarTitle implements Function2 {
    /**
     * Every field is stored as Object and cast back in invoke: nameState is the query state,
     * modifier the search scope state, callbacks the flag state, folderName the colour handed to
     * the field, content the selected note list, searchResults the flag's visibility and onChange
     * the options state.
     */
    public final Object nameState;
    public final Object modifier;
    public final Object callbacks;
    public final Object folderName;
    public final Object content;
    public final Object searchResults;
    public final boolean selectionMode;
    public final Object onChange;

    /**
     * Tag 2: shows either the selected notes count or the note search field, chosen by
     * selectionMode.
     */
    public TopBarTitle(boolean selectionMode, MutableState nameState, MutableState modifier,
            MutableState callbacks, Color2 folderName, MutableState content, State searchResults,
            MutableState onChange) {
        this.selectionMode = selectionMode;
        this.nameState = nameState;
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.folderName = folderName;
        this.content = content;
        this.searchResults = searchResults;
        this.onChange = onChange;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        Modifier emptyModifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        boolean selectionMode = this.selectionMode;
        Unit unit = Unit.INSTANCE;
            MutableState queryState = (MutableState) this.nameState;
            MutableState scopeState = (MutableState) this.modifier;
            MutableState flagState = (MutableState) this.callbacks;
            Color2 color3 = (Color2) this.folderName;
            State selectedNotes = (MutableState) this.content;
            State flagVisibleState = (State) this.searchResults;
            MutableState optionsState = (MutableState) this.onChange;
            Composer composer = (Composer) composerObject;
            int flags = (Integer) flagsObject;
            // The body runs when bit 0 forces recomposition or bit 1 is clear. For example, flags
            // 3 gives 3 != 2 and composes; flags 2 with a skipping composer goes to
            // skipToGroupEnd.
            if (((flags & 3) != 2 || !composer.getSkipping())) {
                if (selectionMode) {
                    // Each branch has its own group key, so switching selectionMode replaces one
                    // branch's slots instead of reusing the other's remembered callbacks.
                    composer.startReplaceGroup(558766729);
                    // The count is passed both as plural quantity and as format argument. For
                    // example, three selected notes pick the plural form for 3 and print 3.
                    TextComposable.Text(androidx.compose.ui.res.StringResources_androidKt.pluralStringResource(R.plurals.notes_selected,
                            ((List) selectedNotes.getValue()).size(),
                            new Object[]{((List) selectedNotes.getValue()).size()}, composer, 0), null, 0L, 0L, null,
                            null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(559220011);
                    String query = (String) queryState.getValue();
                    NoteSearchScope noteSearchScope = (NoteSearchScope) scopeState.getValue();
                    // flagState must hold a non-null Boolean, because the value is unboxed here
                    // before being boxed again.
                    Boolean flag = Boolean.valueOf(((Boolean) flagState.getValue()).booleanValue());
                    // The flag reaches the search field only while flagVisibleState is true;
                    // otherwise null is passed.
                    Boolean shownFlag = ((Boolean) flagVisibleState.getValue()).booleanValue() ? flag : null;
                    // The field fills the full width, and the note-search test tag lets UI tests
                    // find it.
                    Modifier searchModifier = androidx.compose.ui.platform.TestTagKt.testTag(androidx.compose.foundation.layout.SizeKt.fillMaxWidth(emptyModifier, 1.0F),
                            "note-search");
                    // Each remembered slot is read in turn, so these blocks must keep the same
                    // order on every composition. The query and clear callbacks are both
                    // rebuilt when queryState changes.
                    boolean queryChanged = composer.changed(queryState);
                    Object onQueryChange = composer.rememberedValue();
                    // A cached callback is rebuilt when its state holder differs from the one
                    // recorded last time, or when the slot is still empty on the first
                    // composition.
                    if (queryChanged || onQueryChange == empty) {
                        // The SearchFieldUpdate instances differ only in the state holder and the
                        // byte they are built with: 16 for the query, 17 for scope, 18 for the
                        // flag and 19 for options.
                        onQueryChange = new SearchFieldUpdate(queryState, (byte) 16);
                        composer.updateRememberedValue(onQueryChange);
                    }
                    Function1 queryCallback = (Function1) onQueryChange;
                    // queryState is compared a second time for the clear callback because each
                    // composer.changed call consumes its own slot.
                    boolean clearChanged = composer.changed(queryState);
                    Object onClear = composer.rememberedValue();
                    if (clearChanged || onClear == empty) {
                        onClear = new FilterStateRecord(queryState, (byte) 12);
                        composer.updateRememberedValue(onClear);
                    }
                    Function0 clearAction = (Function0) onClear;
                    boolean scopeChanged = composer.changed(scopeState);
                    Object onScopeChange = composer.rememberedValue();
                    if (scopeChanged || onScopeChange == empty) {
                        onScopeChange = new SearchFieldUpdate(scopeState, (byte) 17);
                        composer.updateRememberedValue(onScopeChange);
                    }
                    Function1 scopeCallback = (Function1) onScopeChange;
                    boolean flagChanged = composer.changed(flagState);
                    Object onFlagChange = composer.rememberedValue();
                    if (flagChanged || onFlagChange == empty) {
                        onFlagChange = new SearchFieldUpdate(flagState, (byte) 18);
                        composer.updateRememberedValue(onFlagChange);
                    }
                    Function1 flagCallback = (Function1) onFlagChange;
                    // The two options callbacks are created once and never rebuilt, because
                    // optionsState is not compared.
                    Object onOptionsChange = composer.rememberedValue();
                    if (onOptionsChange == empty) {
                        onOptionsChange = new SearchFieldUpdate(optionsState, (byte) 19);
                        composer.updateRememberedValue(onOptionsChange);
                    }
                    Function1 optionsCallback = (Function1) onOptionsChange;
                    Object onOptionsAction = composer.rememberedValue();
                    if (onOptionsAction == empty) {
                        onOptionsAction = new FilterStateRecord(optionsState, (byte) 13);
                        composer.updateRememberedValue(onOptionsAction);
                    }
                    // shownFlag may be null and is passed as it is. The last argument is a fixed
                    // changed-flags value, the same on every composition.
                    MainActivityKt.noteSearchField(query, queryCallback, clearAction, noteSearchScope,
                            scopeCallback, shownFlag, flagCallback, optionsCallback, (Function0) onOptionsAction,
                            searchModifier, color3, composer, 918552576);
                    composer.endReplaceGroup();
                }
            } else {
                // Reached only when the flags allow skipping and the composer is skipping, so the
                // previous output stays in place.
                composer.skipToGroupEnd();
            }
            return unit;
    }
}
