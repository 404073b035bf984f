/*
 * Renders one button per call. invoke reads the composer and the change mask, asks the composer
 * whether the group must run, and then either emits the button for the stored kind or skips to the
 * end of the group. Every branch passes the stored onClick as the first argument of the button
 * call and returns Unit. Most kinds call androidx.compose.material3.a.g with a label or icon held
 * in another class. Some first build a test-tag modifier on IconCatalog.INSTANCE, and only kind 2
 * uses ComposeUtils.iconButton.
 */
package unnamed;

// Composable content for dialog, toolbar and close buttons; the kind byte
// selects which button is emitted.
public final class IconButtonContent implements TwoArgFunction {
    /**
     * Chooses the switch branch in invoke; the value is not checked against any range before the
     * switch.
     */
    public final byte kind;
    /**
     * Passed as the first argument to every button call in invoke, whichever kind is chosen.
     */
    public final BeforeChangeListener onClick;

    /**
     * Takes the listener before the kind, the reverse of the field declaration order.
     */
    public IconButtonContent(BeforeChangeListener onClick, byte kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low bit of the change mask, passed as the first argument to shouldExecute.
        int unchanged = changed & 1;
        // False only when the two low bits equal 2: changed = 2 gives 2 & 3 = 2, so this is false,
        // while 0, 1 or 3 give true.
        boolean shouldExecute = (changed & 3) != 2;
        IconCatalog base = IconCatalog.INSTANCE;
        Unit unit = Unit.INSTANCE;
        // Cases that pass a test-tag modifier use the integer pair 805306416 and 508, and those
        // without a modifier use 805306368 and 510; a new case should follow the same pairing for
        // the arguments it passes.
        switch (kind) {
            case 0: {
                // When the composer reports that the group need not run, the else branch calls
                // skipToGroupEnd, so the button emitted earlier is kept instead of being emitted
                // again.
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    // Untagged button: no modifier, only onClick and the label from SizeUtils.
                    androidx.compose.material3.a.g(onClick, null, false, null, null, null, SizeUtils.actionLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    // The tag is attached to IconCatalog.INSTANCE as the base modifier; tests look
                    // the button up by this tag string.
                    Modifier modifier = ComposeUtils.withTestTag(base, "audio-player-close");
                    androidx.compose.material3.a.g(onClick, modifier, false, null, null, null, SizeUtils.audioPlayerCloseIcon, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    Modifier modifier2 = ComposeUtils.withTestTag(base, "bookmarks-back");
                    // Unlike the other kinds, this uses ComposeUtils.iconButton, which takes one
                    // fewer null argument and its own integer pair, 1572912 and 60.
                    ComposeUtils.iconButton(onClick, modifier2, false, null, null, ScreenComposables.bookmarksBackIcon, composer, 1572912, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    Modifier modifier3 = ComposeUtils.withTestTag(base, "deck-browser-close");
                    androidx.compose.material3.a.g(onClick, modifier3, false, null, null, null, DeckComposables.deckBrowserCloseIcon, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    // Same shape as kind 0 but with the label from ComposeUtils; kinds 6, 8, 9,
                    // 11, 12, 16 and 17 likewise differ only in where their label comes from.
                    androidx.compose.material3.a.g(onClick, null, false, null, null, null, ComposeUtils.actionLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    Modifier modifier4 = ComposeUtils.withTestTag(base, "close-editor-toolbar-help");
                    androidx.compose.material3.a.g(onClick, modifier4, false, null, null, null, EditorComposables.toolbarHelpCloseIcon, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    androidx.compose.material3.a.g(onClick, null, false, null, null, null, DialogComposables.actionLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Kinds 7, 10 and 14 (the accounts screen: its top bar, close and confirm-remove buttons) moved to AccountScreenButtons.
            case 8: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    androidx.compose.material3.a.g(onClick, null, false, null, null, null, ComposableSingletons.actionLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    androidx.compose.material3.a.g(onClick, null, false, null, null, null, ComposableSingletons.secondaryActionLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    androidx.compose.material3.a.g(onClick, null, false, null, null, null, ComposableSingletons.dialogActionLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    androidx.compose.material3.a.g(onClick, null, false, null, null, null, ComposableSingletons.alternateActionLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    Modifier modifier5 = ComposeUtils.withTestTag(base, "close-note-information");
                    // Tagged close button, built like kinds 1, 3 and 5 but with its own tag and
                    // icon.
                    androidx.compose.material3.a.g(onClick, modifier5, false, null, null, null, ComposableSingletons.noteInformationCloseIcon, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    Modifier modifier7 = ComposeUtils.withTestTag(base, "cancel-new-note");
                    // Passes cancelNewNoteLabel rather than an icon field, yet keeps the same
                    // tagged call shape and integer pair.
                    androidx.compose.material3.a.g(onClick, modifier7, false, null, null, null, ComposableSingletons.cancelNewNoteLabel, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    androidx.compose.material3.a.g(onClick, null, false, null, null, null, SizeUtils.secondaryActionLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    androidx.compose.material3.a.g(onClick, null, false, null, null, null, SizeUtils.dialogActionLabel, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    Modifier modifier8 = ComposeUtils.withTestTag(base, "close-tag-filter");
                    // Tagged like kind 13; each kind uses a distinct tag string, so each button
                    // can be found on its own.
                    androidx.compose.material3.a.g(onClick, modifier8, false, null, null, null, ScreenComposables.tagFilterCloseIcon, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Reached for every kind without an explicit case above.
                if (composer.shouldExecute(unchanged, shouldExecute)) {
                    Modifier modifier9 = ComposeUtils.withTestTag(base, "close-note-tags");
                    androidx.compose.material3.a.g(onClick, modifier9, false, null, null, null, ScreenComposables.noteTagsCloseIcon, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                // Each branch returns the shared Unit instance, whether it emitted a button or
                // skipped.
                return unit;
            }
        }
    }
}
