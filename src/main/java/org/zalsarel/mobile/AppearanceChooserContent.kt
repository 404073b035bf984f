package org.zalsarel.mobile

import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import unnamed.AccentColor
import unnamed.AppearanceChooser

/**
 * Compose content for the appearance chooser (the note list's accent colour). It shows the current
 * appearance and writes the user's choice to the settings store.
 */
class AppearanceChooserContent(
    val settingsHolder: ApplicationComponent,
    val appearance: State<*>,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val paramInt = changedArg as Int
        if ((paramInt and 3) != 2 || !composer.skipping) {
            val currentAppearance = appearance.value as AccentColor
            val store = settingsHolder.preferenceStore
            val changed = composer.changedInstance(store)
            var setAppearance = composer.rememberedValue()
            // The bound setAppearance reference is rebuilt only when the store instance changes.
            // The first pass always builds it, because the remembered slot starts empty.
            if (changed || setAppearance === Composer.Empty) {
                val appearanceReference = store::setAppearance
                composer.updateRememberedValue(appearanceReference)
                setAppearance = appearanceReference
            }
            // The chooser uses the same 520 width cap and vertical scroll (its own) as the note
            // list settings, so both screens lay out alike.
            @Suppress("UNCHECKED_CAST")
            AppearanceChooser(
                currentAppearance,
                setAppearance as (AccentColor) -> Unit,
                Modifier.widthIn(max = 520.dp),
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
