/*
 * A three-argument function with two uses chosen by variant: variant 0 composes a box that shows
 * content, and every other variant fetches a note through NotesApi. The long value is the one
 * input both use: it goes to the content helper when drawing and to getNote when fetching.
 */
package unnamed;

import java.util.List;

import org.zalsarel.mobile.backend.nextcloud.CapabilitiesApi;
import org.zalsarel.mobile.backend.nextcloud.NextcloudNoteHelpers;
import org.zalsarel.mobile.backend.nextcloud.NotesApi;
import org.zalsarel.mobile.backend.nextcloud.ZalsaRelApi;

public final class NoteApiFunction implements ComposeFunction3 {
    public final byte variant;
    public final long value;

    public NoteApiFunction(long j, byte b) {
        this.variant = b;
        this.value = j;
    }

    private final Object drawPreviewBox(BoxContentScope boxScope, UiComposer composer, int i) {
        // The composer decides from the low bits of the flags whether the body must run; otherwise
        // the whole group is skipped below.
        if (composer.shouldExecute(i & 1, (i & 17) != 16)) {
            androidx.compose.runtime.internal.a content = androidx.compose.material3.c.i(null, this.value, composer);
            // The state holder is created once and is kept across recompositions in the composer's
            // remembered slot.
            Object N = composer.rememberedValue();
            if (N == ComposeFunctions.EMPTY) {
                N = StringResources.stateOf(content);
                composer.updateRememberedValue(N);
            }
            StateHolder stateHolder = (StateHolder) N;
            // A null result leaves the previously stored content in place instead of clearing it.
            if (content != null) {
                stateHolder.setValue(content);
            }
            LayoutPolicy policy = BoxLayouts.boxMeasurePolicy(BoxAlignment.CONTENT_ALIGNMENT, false);
            int A = Long.hashCode(composer.compoundKeyHash);
            LocalValueMap l = composer.currentLocalMap();
            UiModifier c = ComposeLayout.materializeModifier(composer, ModifierCompanion.EMPTY);
            ComposerHolder.COMPANION.getClass();
            composer.startReusableNode();
            // A new layout node is created on first insertion and reused on recomposition. Its
            // measure policy, locals, key hash and modifier are then written.
            if (composer.inserting) {
                composer.createNode(androidx.compose.ui.node.b.X);
            } else {
                composer.useNode();
            }
            ComposeNodeSetter.set(ComposeNodeFunctions.SET_MEASURE_POLICY, composer, policy);
            ComposeNodeSetter.set(ComposeNodeFunctions.SET_LOCAL_MAP, composer, l);
            ComposeNodeSetter.set(ComposeNodeFunctions.SET_COMPOSITE_KEY_HASH, composer, Integer.valueOf(A));
            ComposeNodeSetter.finishNodeUpdate(composer);
            ComposeNodeSetter.set(ComposeNodeFunctions.SET_MODIFIER, composer, c);
            ComposeFunction2 composeFunction2 = (ComposeFunction2) stateHolder.getValue();
            if (composeFunction2 == null) {
                // Distinct group keys for the empty and non-empty cases keep their slot contents
                // apart when content appears or disappears.
                composer.startReplaceGroup(-657207800);
            } else {
                composer.startReplaceGroup(671536409);
                composeFunction2.compose(composer, 0);
            }
            // The first endGroup closes the replace group and the second closes the reusable node.
            composer.endGroup(false);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Only notesApi is used. The capabilities and ZalsaRel arguments are ignored.
     */
    private final Object fetchNote(CapabilitiesApi capabilitiesApi, NotesApi notesApi, ZalsaRelApi zalsaRelApi) {
        List defaults = NextcloudNoteHelpers.DEFAULTS;
        notesApi.getClass();
        // Blocks on execute for the note that value identifies, then converts the response with
        // parseRemoteNote.
        return NextcloudNoteHelpers.parseRemoteNote(((NextcloudRequestCall) notesApi.getNote(this.value)).execute());
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.variant) {
            case 0:
                return drawPreviewBox((BoxContentScope) obj, (UiComposer) obj2, ((Integer) obj3).intValue());
            default:
                return fetchNote((CapabilitiesApi) obj, (NotesApi) obj2, (ZalsaRelApi) obj3);
        }
    }
}
