/*
 * Renders one of many small clickable buttons in a Jetpack Compose UI. Each instance stores a byte
 * kind and an Action, and invoke switches on kind to pick a button body, handing the stored action
 * to a builder along with a fixed content singleton and, in some cases, a modifier carrying a test
 * tag. Every branch unpacks the composer and change flags from its two untyped arguments and asks
 * the composer whether to run. It then either calls skipRest or builds, and returns the shared
 * UnitResult either way. Case 9 alone nests a second instance, of kind 17, that shares the same
 * action.
 */
package unnamed;

/**
 * One lambda class serves many button bodies; kind picks the body, and target is the click action
 * handed to the button built there.
 */
public final class IconButtonLambda implements ComposeFunction {
    /**
     * Final and set once in the constructor, so an instance renders the same branch on every
     * invoke call.
     */
    public final byte kind;
    /**
     * Passed unchanged as the first argument to each builder, and in case 9 handed to the nested
     * kind-17 instance, so that close button runs the same action.
     */
    public final Action target;

    /**
     * Tags 0 to 27 select a case; any other value, such as 28, falls to the default branch and
     * renders the close-note-tags button.
     */
    public IconButtonLambda(Action text, byte tag) {
        // The kind is stored without a range check. Kinds 21 and 25 have no case of their own, so
        // they, like negative values or values above 27, render the close-note-tags button of the
        // default branch.
        this.kind = tag;
        this.target = text;
    }

    /**
     * Expects the composer as param1 and a boxed Integer of change flags as param2. Each branch
     * casts both, so other argument types throw ClassCastException, and a null param2 throws
     * NullPointerException when unboxed. The result is always UnitResult.INSTANCE.
     */
    @Override
    public final Object invoke(Object param1, Object param2) {
        byte tag = this.kind;
        // One singleton is returned on both the skip path and the render path of every branch, so
        // the caller cannot tell from the result which one ran.
        UnitResult unit0 = UnitResult.INSTANCE;
        // Case labels run from 0 to 27 with 21 and 25 absent; the label 0x10 is simply 16, placed
        // between 15 and 17.
        switch(tag) {
            case 0: {
                // Each branch repeats these two casts instead of doing them once before the
                // switch, so any new case must copy them as well.
                ComposeContext composer = (ComposeContext)param1;
                // changed & 1 keeps bit 0, and (changed & 3) != 2 holds when the low bits are 0, 1
                // or 3. For example, changed 5 gives 5 & 1 = 1 and 5 & 3 = 1, so the second
                // argument is true.
                int changed = (int)(Integer)param2;
                // The second argument is false only when the low two bits of changed are 2, for
                // example changed 6 gives 6 & 3 = 2, and only then may the composer skip the body.
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    // On this path no button is built for this pass; the builder call below is
                    // never reached.
                    composer.skipRest();
                    return unit0;
                }
                // The last argument's cleared bits match the arguments passed. 510 clears only bit
                // 0 (target), 508 also clears bit 1 (modifier), and 492 also clears bit 4
                // (colors). Keep these in step when adding or removing arguments.
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, AudioPlayerSingletons.playerContent, composer, 0x30000000, 510);
                return unit0;
            }
            // Same guard as case 0, but a test-tagged modifier is passed, so the flag and mask
            // pair changes along with it.
            case 1: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                // Whenever a modifier is passed, 0x30 is added to the flags, giving 0x30000030
                // here against 0x30000000 in the cases without one.
                ViewModifier modifier0 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "audio-player-close");
                // Mask 508 differs from 510 only by bit 1, because a modifier is supplied here.
                androidx.compose.material3.b.o(this.target, modifier0, false, null, null, null, AudioPlayerSingletons.closeContent, composer, 0x30000030, 508);
                // As in every branch, the return comes straight after the single builder call, so
                // nothing else is drawn in this body.
                return unit0;
            }
            // Cases 2 and 17 are the only ones that use ComposeLayout.iconButton. Case 9 uses
            // AppBars.topBar, and every other branch calls the material3 builder.
            case 2: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                // Every test tag string in this class is distinct, so a new case should choose one
                // not already used.
                ViewModifier modifier1 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "bookmarks-back");
                // This builder takes one argument fewer than b.o. Mask 60 leaves bits 0 and 1
                // clear for target and modifier, and flags 0x180030 carry the same 0x30 modifier
                // bits.
                ComposeLayout.iconButton(this.target, modifier1, false, null, null, BookmarkSingletons.backContent, composer, 0x180030, 60);
                return unit0;
            }
            // Same shape as case 1, with only the tag string and the content singleton changed.
            case 3: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                ViewModifier modifier2 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "deck-browser-close");
                androidx.compose.material3.b.o(this.target, modifier2, false, null, null, null, ComposeSingletons.closeDeckBrowserContent, composer, 0x30000030, 508);
                return unit0;
            }
            // Cases 0, 4, 6, 8, 10, 11, 13, 14, 19, 20, 22, 23, 24 and 26 pass no modifier and no
            // colors. They differ only in the content singleton, and all use flags 0x30000000 with
            // mask 510.
            case 4: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, ComposableSingletons1.content, composer, 0x30000000, 510);
                return unit0;
            }
            // The tagged material3 cases 1, 3, 5, 7, 15, 16, 18, 27 and the default branch share
            // one shape: a test-tagged modifier, flags 0x30000030 and mask 508. Case 12 adds
            // colors and uses 492 instead.
            case 5: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                ViewModifier modifier3 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "close-editor-toolbar-help");
                androidx.compose.material3.b.o(this.target, modifier3, false, null, null, null, ModifierFactory.closeHelpContent, composer, 0x30000030, 508);
                return unit0;
            }
            case 6: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, CoroutineHelper.firstContent, composer, 0x30000000, 510);
                return unit0;
            }
            case 7: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                // AccountTypes supplies the content for this case, for case 27 and for the default
                // branch.
                ViewModifier modifier4 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "close-insert-date-formats");
                androidx.compose.material3.b.o(this.target, modifier4, false, null, null, null, AccountTypes.closeDateFormatsContent, composer, 0x30000030, 508);
                return unit0;
            }
            case 8: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, ComposeSingletons.deckContent, composer, 0x30000000, 510);
                return unit0;
            }
            // Builds a top bar titled by DialogButtons.manageAccountsTitle and puts a kind-17
            // instance, passed through ComposeUtils.rememberCachedValue, in its third argument.
            // Java evaluates the constructor call on every run of this branch, whatever value the
            // cache call then returns. Flags 390 and mask 506 belong to topBar's own argument list
            // and do not follow the pattern of the button cases.
            case 9: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                // the navigation icon is the close button built by case 17
                AppBars.topBar(DialogButtons.manageAccountsTitle, null, ComposeUtils.rememberCachedValue(-1816894934, new IconButtonLambda(this.target, ((byte)17)), composer), null, 0f, null, null, null, composer, 390, 506);
                // No button builder runs directly in this branch; the only button comes from the
                // nested instance inside the top bar.
                return unit0;
            }
            case 10: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                // Cases 10, 11, 13 and 14 take their content from DialogButtons and differ only in
                // which field is used: first, second, third or fourth.
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, DialogButtons.firstContent, composer, 0x30000000, 510);
                return unit0;
            }
            case 11: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, DialogButtons.secondContent, composer, 0x30000000, 510);
                return unit0;
            }
            // The only branch that computes a value before building. It reads the NodeHolder
            // stored under CompositionKeys.NODE_HOLDER and turns its palette.danger into a
            // ButtonColorsSpec via ButtonStyles.colorsFor, passing the composer.
            case 12: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                // readLocal must return a NodeHolder here, or the cast fails; the danger colors
                // come from its palette.
                ButtonColorsSpec er0 = ButtonStyles.colorsFor(((NodeHolder)composer.readLocal(CompositionKeys.NODE_HOLDER)).palette.danger, composer);
                // The colors go in the fifth argument slot, while the fourth and sixth stay null
                // as in the other material3 cases.
                ViewModifier modifier5 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "confirm-remove-account");
                // Mask 492 also clears bit 4 because custom colors are passed in the fifth slot.
                androidx.compose.material3.b.o(this.target, modifier5, false, null, er0, null, DialogButtons.removeAccountContent, composer, 0x30000030, 492);
                return unit0;
            }
            case 13: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, DialogButtons.thirdContent, composer, 0x30000000, 510);
                return unit0;
            }
            case 14: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, DialogButtons.fourthContent, composer, 0x30000000, 510);
                return unit0;
            }
            // Cases 15 and 16 draw their content from DialogButtons, like the untagged dialog
            // cases, but also attach a test tag.
            case 15: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                ViewModifier modifier6 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "close-note-information");
                androidx.compose.material3.b.o(this.target, modifier6, false, null, null, null, DialogButtons.closeNoteInfoContent, composer, 0x30000030, 508);
                return unit0;
            }
            case 0x10: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                ViewModifier modifier7 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "close-note-transfer-failure");
                androidx.compose.material3.b.o(this.target, modifier7, false, null, null, null, DialogButtons.closeTransferFailureContent, composer, 0x30000030, 508);
                return unit0;
            }
            // Reached both when an instance is built with kind 17 directly and through the
            // navigation icon that case 9 creates; changes here affect both uses.
            case 17: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                ViewModifier modifier8 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "close-manage-accounts");
                // This matches case 2 in shape; only the tag string and content differ.
                ComposeLayout.iconButton(this.target, modifier8, false, null, null, DialogButtons.closeManageAccountsContent, composer, 0x180030, 60);
                return unit0;
            }
            case 18: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                ViewModifier modifier9 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "cancel-new-note");
                androidx.compose.material3.b.o(this.target, modifier9, false, null, null, null, DialogButtons.cancelNewNoteContent, composer, 0x30000030, 508);
                return unit0;
            }
            // Cases 19 and 20 both take their content from ButtonSingletons and are otherwise
            // identical.
            case 19: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, ButtonSingletons.firstContent, composer, 0x30000000, 510);
                return unit0;
            }
            case 20: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, ButtonSingletons.secondContent, composer, 0x30000000, 510);
                return unit0;
            }
            // Cases 22, 23 and 24 take content from ModifierFactory's folder fields, first to
            // third, and are otherwise identical.
            case 22: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, ModifierFactory.firstFolderContent, composer, 0x30000000, 510);
                return unit0;
            }
            case 23: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, ModifierFactory.secondFolderContent, composer, 0x30000000, 510);
                return unit0;
            }
            case 24: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, ModifierFactory.thirdFolderContent, composer, 0x30000000, 510);
                return unit0;
            }
            // Shares CoroutineHelper as its content source with case 6, which uses firstContent
            // where this case uses secondContent.
            case 26: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                androidx.compose.material3.b.o(this.target, null, false, null, null, null, CoroutineHelper.secondContent, composer, 0x30000000, 510);
                return unit0;
            }
            // The last explicit case. Any kind above 27 skips past it to the default branch.
            case 27: {
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                ViewModifier modifier12 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "close-tag-filter");
                androidx.compose.material3.b.o(this.target, modifier12, false, null, null, null, AccountTypes.closeTagFilterContent, composer, 0x30000030, 508);
                return unit0;
            }
            // This branch also catches every tag outside 0 to 27, not just 28.
            default: {
                // A switch on a byte with a default also sends negative kinds such as -1 here,
                // along with 21, 25 and 28 to 127.
                ComposeContext composer = (ComposeContext)param1;
                int changed = (int)(Integer)param2;
                if(!composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    composer.skipRest();
                    return unit0;
                }
                // Builds the same tagged shape as case 27. Adding a case for 21 or 25 would take
                // that kind away from this button.
                ViewModifier modifier13 = ModifierFactory.withTestTag(EmptyModifier.INSTANCE, "close-note-tags");
                androidx.compose.material3.b.o(this.target, modifier13, false, null, null, null, AccountTypes.closeNoteTagsContent, composer, 0x30000030, 508);
                return unit0;
            }
        }
    }
}
