package org.zalsarel.mobile

import unnamed.AppAppearance
import unnamed.AppearanceChooser
import unnamed.Callback1
import unnamed.Callback2
import unnamed.ComposerDefaults
import unnamed.EmptyModifier
import unnamed.MutableStateValue
import unnamed.ScrollSupport
import unnamed.SizeModifiers
import unnamed.UiComposer
import unnamed.VoidResult

/**
 * Compose content for the appearance chooser. It shows the current appearance and writes the
 * user's choice to the settings store.
 */
class AppearanceChooserContent(
    val settingsHolder: ApplicationComponent,
    val appearance: MutableStateValue<AppAppearance>,
) : Callback2 {
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as UiComposer
        val paramInt = changedArg as Int
        if (composer.shouldRun(paramInt and 1, (paramInt and 3) != 2)) {
            val currentAppearance = appearance.value
            val store = settingsHolder.settings
            val changed = composer.changedInstance(store)
            var setAppearance = composer.rememberedValue()
            // The bound setAppearance reference is rebuilt only when the store instance changes.
            // The first pass always builds it, because the remembered slot starts empty.
            if (changed || setAppearance === ComposerDefaults.EMPTY) {
                val appearanceReference = store::setAppearance
                composer.updateRememberedValue(appearanceReference)
                setAppearance = appearanceReference
            }
            // The chooser uses the same 520 width cap and vertical scroll as the note list
            // settings, so both screens lay out alike.
            AppearanceChooser(
                currentAppearance,
                setAppearance as Callback1,
                ScrollSupport.verticalScroll(
                    SizeModifiers.widthIn(EmptyModifier.INSTANCE, 0.0f, 520.0f, 1),
                    ScrollSupport.rememberScrollState(composer),
                    true,
                ),
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return VoidResult.INSTANCE
    }
}
