/*
 * Implements a three-argument function object whose behaviour is fixed by the constructor that
 * built it. The constructor that takes a DateFormatEntry stores mode 0. In that mode, invoke
 * renders one format row with a formatted preview and a cached selection callback. The constructor
 * that takes a CoroutineScopeRef stores mode 1. In that mode, invoke launches a coroutine with the
 * view model, its three string arguments and the stored states. The fields are typed Any? because
 * each one holds a different type depending on the mode, and invoke casts them back.
 */
package org.zalsarel.mobile

import java.time.ZonedDateTime
import java.util.Locale
import unnamed.ComposeContext
import unnamed.ComposerConstants
import unnamed.CoroutineHelper
import unnamed.CoroutineScopeRef
import unnamed.DateFormatEntry
import unnamed.DateFormatting
import unnamed.DateInsertTarget
import unnamed.InsertDateFormats
import unnamed.MutableStateHolder
import unnamed.ObservableState

/**
 * Mode 0 renders one date format option of the insert date formats dialog,
 * mode 1 starts the coroutine that opens a note from the navigation.
 */
class DateFormatsAndNavigationLambda : (Any?, Any?, Any?) -> Any? {
    /**
     * Any value other than 0 takes the coroutine branch in invoke.
     */
    val mode: Byte
    /**
     * Holds the DateFormatEntry in mode 0 and the CoroutineScopeRef in mode 1. Likewise, time
     * holds a ZonedDateTime or a NotesViewModel.
     */
    val payload: Any?
    val time: Any?
    val locale: Any?
    val cursorState: ObservableState
    val onInsert: Any?
    val formatState: Any?
    val dialogStyle: Any?
    val scope: Any?

    constructor(
        payload: CoroutineScopeRef,
        time: NotesViewModel,
        cursorState: ObservableState,
        locale: ObservableState,
        onInsert: ObservableState,
        formatState: ObservableState,
        dialogStyle: ObservableState,
        scope: ObservableState,
    ) {
        mode = 1
        this.payload = payload
        this.time = time
        this.cursorState = cursorState
        this.locale = locale
        this.onInsert = onInsert
        this.formatState = formatState
        this.dialogStyle = dialogStyle
        this.scope = scope
    }

    /**
     * In mode 0 the first argument is ignored, the second is the composer and the third is the
     * change flags. In mode 1 the three arguments are the folder, the name and an optional extra
     * string.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?): Any? {
        val result = Unit
        when (mode.toInt()) {
            0 -> {
                val entry = payload as DateFormatEntry
                val zoned = time as ZonedDateTime
                val formatLocale = locale as Locale
                val callback = onInsert as (String) -> Unit
                val formats = formatState as InsertDateFormats
                val holder = dialogStyle as MutableStateHolder
                val target = scope as DateInsertTarget
                val composer = second as ComposeContext
                val changed = third as Int
                // shouldExecute receives bit 0 of changed and whether bits 0 and 4 together differ
                // from 16. For changed = 16 that gives (0, false); for changed = 0 it gives (0,
                // true).
                if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
                    val pattern = entry.format.pattern
                    // The preview text is formatted from the entry's pattern, the time and the
                    // locale on every executed pass, outside the remembered slot.
                    val formatted = DateFormatting.format(pattern, zoned, formatLocale)
                    val state = cursorState
                    // Using or keeps all five changed calls running so their slots stay aligned.
                    // zoned and formats are compared by identity, the other three by equality.
                    val inputsChanged = composer.changed(state) or composer.changedInstance(zoned) or
                        composer.changed(formatLocale) or composer.changed(callback) or composer.changedInstance(formats)
                    var onSelect = composer.rememberedValue()
                    if (inputsChanged || onSelect === ComposerConstants.EMPTY) {
                        onSelect = `InsertDateFormatsUiKt$InsertDateFormatsDialog$3$1$2$3$1$1`(
                            target, zoned, formatLocale, callback, formats, state,
                        )
                        composer.updateRememberedValue(onSelect)
                    }
                    DateFormatsUi.DateFormatRow(entry, formatted, onSelect as (String) -> Unit, holder, composer, 3072)
                } else {
                    composer.skipToGroupEnd()
                }
                return result
            }
            else -> {
                val coroutineScope = payload as CoroutineScopeRef
                val viewModel = time as NotesViewModel
                val localeFieldState = locale as ObservableState
                val onInsertFieldState = onInsert as ObservableState
                val formatFieldState = formatState as ObservableState
                val dialogFieldState = dialogStyle as ObservableState
                val scopeFieldState = scope as ObservableState
                val folder = first as String
                val name = second as String
                val extra = third as String?
                CoroutineHelper.launch(
                    coroutineScope, null, null,
                    `MainActivityKt$NotesNavigation$14$4$1$1`(
                        extra, viewModel, folder, name, cursorState, localeFieldState, onInsertFieldState,
                        formatFieldState, dialogFieldState, scopeFieldState, null,
                    ),
                    3,
                )
                return result
            }
        }
    }

    /**
     * Here locale comes before cursorState, whereas the mode 1 constructor takes cursorState
     * before locale.
     */
    constructor(
        payload: DateFormatEntry,
        time: ZonedDateTime,
        locale: Locale,
        cursorState: ObservableState,
        onInsert: (String) -> Unit,
        formatState: InsertDateFormats,
        dialogStyle: MutableStateHolder,
        scope: DateInsertTarget,
    ) {
        mode = 0
        this.payload = payload
        this.time = time
        this.locale = locale
        this.cursorState = cursorState
        this.onInsert = onInsert
        this.formatState = formatState
        this.dialogStyle = dialogStyle
        this.scope = scope
    }
}
