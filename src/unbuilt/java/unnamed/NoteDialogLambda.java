/*
 * Composable body that takes one of two shapes: the chosen constructor records the shape in tag
 * and stores the pieces in shared untyped fields. Shape 0 casts the fields back and hands them,
 * together with the composer and updateChangedFlags(1), to material3 n.b. Shape 1 emits a layout
 * node with a column measure policy that holds a name text field and, when a folder name is
 * present, a second folder control. It remembers its callbacks across recompositions. invoke
 * returns Unit for either shape.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.collections.EmptyList;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.core.NoteSearchScope;

public final class NoteDialogLambda implements ComposeFunction {
    /**
     * Either 0 or 1, and set only by the constructors; invoke casts the fields below according to
     * it, so each field means something different in each shape.
     */
    public final byte tag;
    public final Object nameState;
    public final Object modifier;
    public final Object callbacks;
    public final Object folderName;
    public final Object content;
    public final Object searchResults;
    public final boolean selectionMode;
    public final Object onChange;

    /**
     * Builds shape 1, for which invoke reads nameState as the toggle action and onChange as the
     * focus holder attached to the field modifier. It also reads modifier as the value-change
     * callback, callbacks as the folder name, folderName as the folder click action, content as
     * the text state and searchResults as the focus state.
     */
    public NoteDialogLambda(boolean selectionMode, Action nameState, MutableState onChange, Callback modifier,
            String callbacks, Action folderName, MutableState content, MutableState searchResults) {
        this.tag = (byte) 1;
        this.selectionMode = selectionMode;
        this.nameState = nameState;
        this.onChange = onChange;
        this.modifier = modifier;
        this.callbacks = callbacks;
        this.folderName = folderName;
        this.content = content;
        this.searchResults = searchResults;
    }


    /**
     * Builds shape 0, placing each argument in the field slot that invoke casts back for that
     * shape.
     */
    public NoteDialogLambda(NoteNameState noteNameState, Modifier modifier, NoteCallbacks noteCallbacks,
            FolderState folderState, ComposableLambdaImpl firstContent, ComposableLambdaImpl secondContent,
            boolean selectionMode, MutableState mutableStateHolder, int flags) {
        this.tag = (byte) 0;
        this.nameState = noteNameState;
        this.modifier = modifier;
        this.callbacks = noteCallbacks;
        this.folderName = folderState;
        this.content = firstContent;
        this.searchResults = secondContent;
        this.selectionMode = selectionMode;
        this.onChange = mutableStateHolder;
    }

    @Override // unnamed.ComposeFunction
    public final Object invoke(Object composerObject, Object flagsObject) {
        NodeFactory nodeFactory = androidx.compose.ui.node.b.X;
        EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
        // Sentinel that rememberedValue returns when nothing has been stored yet in the current
        // slot.
        SlotMarker empty = Composer.Companion.getEmpty();
        boolean selectionMode = this.selectionMode;
        Unit unit = Unit.INSTANCE;
        switch (this.tag) {
            case 0: {
                NoteNameState noteNameState = (NoteNameState) this.nameState;
                Modifier modifier = (Modifier) this.modifier;
                NoteCallbacks noteCallbacks = (NoteCallbacks) this.callbacks;
                FolderState folderState = (FolderState) this.folderName;
                ComposableLambdaImpl firstContent = (ComposableLambdaImpl) this.content;
                ComposableLambdaImpl secondContent = (ComposableLambdaImpl) this.searchResults;
                MutableState mutableStateHolder = (MutableState) this.onChange;
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int changedFlags = ComposeUtils2.updateChangedFlags(1);
                androidx.compose.material3.n.b(noteNameState, modifier, noteCallbacks, folderState, firstContent,
                        secondContent, this.selectionMode, mutableStateHolder, composer, changedFlags);
                return unit;
            }
            case 1: {
                Action toggleAction = (Action) this.nameState;
                MutableState focusHolder = (MutableState) this.onChange;
                Callback onValueChange = (Callback) this.modifier;
                String folder = (String) this.callbacks;
                Action onFolderClick = (Action) this.folderName;
                MutableState textState = (MutableState) this.content;
                MutableState focusState = (MutableState) this.searchResults;
                Composer composer = (Composer) composerObject;
                int flags = (Integer) flagsObject;
                // Bit 0 and the low two bits of flags tell the composer whether this call must
                // run; when it may be skipped, skipToGroupEnd keeps the previous output.
                if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    ColumnLayoutPolicy policy = LayoutComposables.columnPolicy(LayoutPolicies.defaultArrangement,
                            BoxAlignment.startAlignment, composer, 0);
                    int hash = composer.getCompoundKeyHash();
                    LocalValueMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ModifierMaterializer.materialize(composer, emptyModifier);
                    // Node emission must follow this order: start the reusable node, then create
                    // it when inserting or reuse the existing one, then set its properties and
                    // emit children, and finally call endNode at the end of this branch. An
                    // unbalanced start and end corrupts the composition.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
                    Integer hashValue = hash;
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hashValue);
                    ComposeNodeSetter.updateCompositeHash(composer);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                    EditableTextValue textValue = (EditableTextValue) textState.getValue();
                    KeyboardConfig keyboardConfig = new KeyboardConfig(0, 7, 119);
                    // Remembered slots are read by position, so the three rememberedValue calls in
                    // this branch must keep their order. The done callback is rebuilt when
                    // selectionMode or the toggle action has changed, or when nothing is stored
                    // yet.
                    boolean toggleChanged = composer.changedFlag(selectionMode) | composer.changed(toggleAction);
                    Object onDone = composer.rememberedValue();
                    if (toggleChanged || onDone == empty) {
                        onDone = new FlagToggleCallback((byte) 1, toggleAction, selectionMode);
                        composer.updateRememberedValue(onDone);
                    }
                    TextFieldOptions textFieldOptions = new TextFieldOptions((Callback) onDone, null, null, 62);
                    Modifier fieldModifier = ModifierExtensions.attach(SizeModifiers.fillWidth(emptyModifier, 1.0F),
                            focusHolder);
                    // The focus callback is not checked against any change, so it is created once
                    // and then reused for as long as this slot lives.
                    Object onFocus = composer.rememberedValue();
                    if (onFocus == empty) {
                        onFocus = new StateUpdater(focusState, (byte) 15);
                        composer.updateRememberedValue(onFocus);
                    }
                    Modifier taggedField = PaddingModifiers.tag(
                            IconsSetG.withCallback(fieldModifier, (Callback) onFocus), "new-note-name-field");
                    // Rebuilt whenever the value-change callback changes, so edits always reach
                    // the current callback together with textState.
                    boolean valueCallbackChanged = composer.changed(onValueChange);
                    Object onTextChange = composer.rememberedValue();
                    if (valueCallbackChanged || onTextChange == empty) {
                        onTextChange = new TextValueUpdater(onValueChange, textState, (byte) 2);
                        composer.updateRememberedValue(onTextChange);
                    }
                    // The field gets the remembered text callback, the tagged modifier, the
                    // keyboard config and the done options built above.
                    AlertDialogs.valueTextField(textValue, (Callback) onTextChange, taggedField, false, null,
                            DialogButtons.nameFieldLabel, DialogButtons.nameFieldPlaceholder, false, null,
                            keyboardConfig, textFieldOptions, true, 0, 0, null, null, composer, 1572864, 12779904,
                            8155064);
                    // The two branches open replace groups with different keys, so the composer
                    // can tell the folder control apart from its absence when folder switches
                    // between null and a name. The empty group keeps the group structure balanced.
                    if (folder != null) {
                        composer.startReplaceGroup(1367579928);
                        String changeLabel = StringResources.string(R.string.new_note_folder_change, composer);
                        Modifier folderModifier = PaddingModifiers.tag(
                                PaddingModifiers.padding(emptyModifier, 0.0F, 4.0F, 0.0F, 0.0F, 13),
                                "new-note-folder");
                        androidx.compose.material3.c.b(onFolderClick,
                                ComposeUtils.rememberLambda(238654091, new NotesLabelLambda(folder, (byte) 25), composer),
                                folderModifier, false,
                                ComposeUtils.rememberLambda(-882888498,
                                        new ComposableContent(folder, changeLabel, (byte) 3), composer),
                                DialogButtons.folderChipIcon, null, null, null, null, null, null, composer, 221616);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1368960885);
                        composer.endReplaceGroup();
                    }
                    // Closes the node opened by startReusableNode, after all children, including
                    // the optional folder control, were emitted.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
        return unit;
    }
}
