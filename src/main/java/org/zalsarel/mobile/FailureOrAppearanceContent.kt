/*
 * Composable body object that renders one of two contents, chosen by kind: 0 shows transfer
 * failure content for a NoteTransferFailure with a dismiss callback, and 1 shows an
 * AppearanceChooser bound to the application's preference store. Each constructor fixes kind and
 * fills the untyped subject and extra fields together. invoke casts those fields back according to
 * kind, so the three fields must always match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package org.zalsarel.mobile

import unnamed.AppearanceChooser
import androidx.compose.ui.Modifier
import androidx.compose.runtime.updateChangedFlags
import unnamed.AccentColor
import unnamed.ModifierFactory
import androidx.compose.runtime.MutableState
import unnamed.SizeModifiers
import androidx.compose.runtime.Composer

internal class FailureOrAppearanceContent : (Composer, Int) -> Unit {
    /**
     * Set only by the constructors: 0 for the failure form and 1 for the appearance form; any
     * value other than 0 takes the appearance branch.
     */
    @JvmField val kind: Byte
    /**
     * Holds a NoteTransferFailure or an ApplicationComponent, while extra holds the dismiss lambda
     * or the accent state; the casts in invoke throw ClassCastException if these disagree with
     * kind.
     */
    @JvmField val subject: Any?
    @JvmField val extra: Any?

    constructor(
        holder: ApplicationComponent,
        appearanceState: MutableState<AccentColor>,
    ) {
        kind = 1
        subject = holder
        extra = appearanceState
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (kind.toInt()) {
            0 -> {
                val failure = subject as NoteTransferFailure
                val onDismiss = extra as () -> Unit
                // The failure branch does no skip check of its own and passes
                // updateChangedFlags(1) rather than the incoming changed value.
                UiHelpers.transferFailureContent(failure, onDismiss, composer, updateChangedFlags(1))
            }

            else -> {
                val holder = subject as ApplicationComponent
                val appearanceState = extra as MutableState<AccentColor>
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping; otherwise the chooser is composed again.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val value = appearanceState.value
                    val settings = holder.preferenceStore
                    val settingsChanged = composer.changedInstance(settings)
                    var onAppearanceChange = composer.rememberedValue()
                    // The setter reference is cached in the slot table and rebuilt only when the
                    // preference store instance changes or nothing is cached yet, so the chooser
                    // gets the same callback across recompositions.
                    if (settingsChanged || onAppearanceChange === Composer.Empty) {
                        onAppearanceChange = settings::setAppearance
                        composer.updateRememberedValue(onAppearanceChange)
                    }
                    // The chooser's height is limited to 0 through 520 and it scrolls vertically
                    // with a remembered scroll state.
                    AppearanceChooser(
                        value,
                        onAppearanceChange as (AccentColor) -> Unit,
                        ModifierFactory.verticalScroll(
                            SizeModifiers.heightIn(Modifier, 0.0f, 520.0f, 1),
                            ModifierFactory.rememberScrollState(composer),
                            false,
                            true
                        ),
                        composer,
                        0
                    )
                } else {
                    // Nothing relevant changed, so the whole group is skipped.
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
