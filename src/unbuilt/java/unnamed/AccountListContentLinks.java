/*
 * Composes one row of a lazy list in mode 1. The item at the row's index is read from the list. A
 * rename callback is remembered, keyed on the mutable state holder and that item. A copy-link
 * callback is remembered only when a copy handler is given; otherwise null is passed. Both
 * callbacks go to AudioPlayerKt.showAccountManagement. A remembered callback is rebuilt only when
 * one of its keys changed or nothing is stored yet, and each startReplaceGroup is paired with an
 * endReplaceGroup on every branch.
 */
package unnamed;

/**
 * AccountListContent mode 1 (a Deck card row with its link and copy actions, built by CardListCallback
 * case 0), moved out with its lines: no built screen shows it (the Deck browser is DeckCardBrowserDialog).
 */
final class AccountListContentLinks {
    public AccountListContent(ArrayList list, MutableState mutableStateHolder, Function1 onClick, Account removeHandler) {
        this.mode = (byte) 1;
        this.accounts = list;
        this.onSettingsClick = mutableStateHolder;
        this.host = onClick;
        this.onRemoveClick = removeHandler;
    }

            default: {
                LazyItemScope lazyItemScope2 = (LazyItemScope) obj;
                int index = ((Number) obj2).intValue();
                Composer composer3 = (Composer) obj3;
                int changedFlags = ((Number) obj4).intValue();
                Account account = (Account) removeTarget;
                Function1 copyHandler = (Function1) host;
                int flags;
                // When the caller left both of the scope's bits (mask 6) empty, the composer is
                // asked: the flags get 4 if the scope changed, otherwise unchangedFlag.
                if ((changedFlags & 6) == 0) {
                    flags = changedFlags | (composer3.changed(lazyItemScope2) ? 4 : unchangedFlag);
                } else {
                    flags = changedFlags;
                }
                if ((changedFlags & 0x30) == 0) {
                    flags |= composer3.changed(index) ? 32 : 16;
                }
                // The row is skipped only when the masked flags equal 146 (bits 2, 16 and 128 set,
                // bit 1 clear) and the composer is skipping. An index seen as changed adds 32
                // rather than 16, so the row recomposes.
                if (((flags & 0x93) != 146 || !composer3.getSkipping())) {
                    TimestampedItem remoteLink = (TimestampedItem) ((ArrayList) list).get(index);
                    composer3.startReplaceGroup(176221841);
                    boolean changed5 = composer3.changed(mutableStateHolder) | composer3.changedInstance(remoteLink);
                    Object callback5 = composer3.rememberedValue();
                    if (changed5 || callback5 == emptyMarker) {
                        callback5 = new LinkActionHandler(remoteLink, mutableStateHolder, (byte) 1);
                        composer3.updateRememberedValue(callback5);
                    }
                    Callback onRenameClick = (Callback) callback5;
                    Callback onCopyLinkClick;
                    // Separate group keys for the null and non-null branches keep the slot table
                    // consistent when the copy handler appears or disappears between compositions.
                    if (copyHandler == null) {
                        composer3.startReplaceGroup(176422471);
                        composer3.endReplaceGroup();
                        onCopyLinkClick = null;
                    } else {
                        composer3.startReplaceGroup(176422472);
                        boolean changed6 = composer3.changed(copyHandler) | composer3.changedInstance(account) | composer3.changedInstance(remoteLink);
                        Object callback6 = composer3.rememberedValue();
                        if (changed6 || callback6 == emptyMarker) {
                            callback6 = new CopyLinkHandler(copyHandler, account, remoteLink);
                            composer3.updateRememberedValue(callback6);
                        }
                        onCopyLinkClick = (Callback) callback6;
                        composer3.endReplaceGroup();
                    }
                    AudioPlayerKt.showAccountManagement(remoteLink, onRenameClick, onCopyLinkClick, composer3, 0);
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
}
