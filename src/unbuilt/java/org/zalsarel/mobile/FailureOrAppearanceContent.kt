package org.zalsarel.mobile

import unnamed.AppearanceSettings
import unnamed.BaseModifier
import unnamed.ComposeFlags
import unnamed.ComposerSentinels
import unnamed.ModifierExtensions
import unnamed.MutableValueState
import unnamed.NoteItem
import unnamed.SizeModifiers
import unnamed.UiComposer

/**
 * One class serves two contents selected by kind. Kind 0 is a transfer failure with a dismiss
 * callback, and kind 1 is appearance settings. The types of subject and extra depend on kind.
 */
internal class FailureOrAppearanceContent : (UiComposer, Int) -> Unit {
    @JvmField val kind: Byte
    @JvmField val subject: Any?
    @JvmField val extra: Any?

    constructor(
        holder: SettingsHolder,
        appearanceState: MutableValueState<NoteItem>,
    ) {
        kind = 1
        subject = holder
        extra = appearanceState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: UiComposer, changed: Int) {
        when (kind.toInt()) {
            0 -> {
                val failure = subject as NoteTransferFailure
                val onDismiss = extra as () -> Unit
                // The incoming changed flags are not forwarded; updateChangedFlags(1) is passed
                // instead.
                UiHelpers.transferFailureContent(failure, onDismiss, composer, ComposeFlags.updateChangedFlags(1))
            }

            else -> {
                val holder = subject as SettingsHolder
                val appearanceState = extra as MutableValueState<NoteItem>
                // This is skipped only when unchanged and not forced.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val value = appearanceState.value
                    val settings = holder.settings
                    // The callback is re-bound when the settings instance changes. Otherwise the
                    // old instance would keep receiving appearance updates.
                    val settingsChanged = composer.changedInstance(settings)
                    var onAppearanceChange = composer.rememberedValue()
                    if (settingsChanged || onAppearanceChange === ComposerSentinels.EMPTY) {
                        onAppearanceChange = settings::setAppearance
                        composer.updateRememberedValue(onAppearanceChange)
                    }
                    // Height is limited to the 0 to 520 range, and the content scrolls vertically
                    // beyond it.
                    AppearanceSettings.content(
                        value,
                        onAppearanceChange as (AppAppearance) -> Unit,
                        ModifierExtensions.withVerticalScroll(
                            SizeModifiers.limitHeight(BaseModifier.instance, 0.0f, 520.0f, 1),
                            ModifierExtensions.rememberScroll(composer),
                            false,
                            true
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }

    constructor(
        failure: NoteTransferFailure,
        onDismiss: () -> Unit,
        marker: Int,
    ) {
        kind = 0
        subject = failure
        extra = onDismiss
    }
}
