@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:JvmMultifileClass
@file:JvmName("MainActivityKt")

package org.zalsarel.mobile

import android.content.Context
import android.content.res.Configuration
import androidx.compose.material3.tokens.ColorDarkTokens
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import unnamed.ComposableLambdas
import unnamed.MaterialThemeKt
import unnamed.NotesNavigationContent

// The main screen's host and theme (NextcloudDeckCardHost from AudioPlayerKt.kt, AppTheme from
// AudioPlayerKt.2.kt), a piece of the MainActivityKt facade of their own.

fun AppTheme(content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
    composer.startRestartGroup(-150621618)
    if ((changed and 3) != 2 || !composer.skipping) {
        val colorScheme: ColorScheme
        // Dark colors are used only when the night bits say yes; an undefined or "no" night mode
        // gets the light scheme.
        if (((composer.consume(LocalConfiguration) as Configuration).uiMode
                and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            // Dark scheme built from the Material dark color tokens; the surface tint reuses the primary color
            colorScheme = ColorScheme(
                ColorDarkTokens.Primary, ColorDarkTokens.OnPrimary, ColorDarkTokens.PrimaryContainer,
                ColorDarkTokens.OnPrimaryContainer, ColorDarkTokens.InversePrimary, ColorDarkTokens.Secondary,
                ColorDarkTokens.OnSecondary, ColorDarkTokens.SecondaryContainer, ColorDarkTokens.OnSecondaryContainer,
                ColorDarkTokens.Tertiary, ColorDarkTokens.OnTertiary, ColorDarkTokens.TertiaryContainer,
                ColorDarkTokens.OnTertiaryContainer, ColorDarkTokens.Background, ColorDarkTokens.OnBackground,
                ColorDarkTokens.Surface, ColorDarkTokens.OnSurface, ColorDarkTokens.SurfaceVariant,
                ColorDarkTokens.OnSurfaceVariant, ColorDarkTokens.Primary, ColorDarkTokens.InverseSurface,
                ColorDarkTokens.InverseOnSurface, ColorDarkTokens.Error, ColorDarkTokens.OnError,
                ColorDarkTokens.ErrorContainer, ColorDarkTokens.OnErrorContainer, ColorDarkTokens.Outline,
                ColorDarkTokens.OutlineVariant, ColorDarkTokens.Scrim, ColorDarkTokens.SurfaceBright,
                ColorDarkTokens.SurfaceContainer, ColorDarkTokens.SurfaceContainerHigh,
                ColorDarkTokens.SurfaceContainerHighest, ColorDarkTokens.SurfaceContainerLow,
                ColorDarkTokens.SurfaceContainerLowest, ColorDarkTokens.SurfaceDim
            )
        } else {
            colorScheme = lightColorScheme()
        }
        MaterialThemeKt.MaterialTheme(colorScheme, null, null, content, composer, 3072)
    } else {
        composer.skipToGroupEnd()
    }
    // A null scope means nothing read here can trigger recomposition, so no restart block is
    // stored.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // On restart the function is called again with the same content and change flags.
        scope.updateScope { c, _ -> AppTheme(content, c, changed or 1) }
    }
}

fun NextcloudDeckCardHost(
    onDismissRequest: () -> Unit,
    entryPoints: (String) -> Unit,
    colorConversionPanel: Composer,
    changed2: Int,
) {
    colorConversionPanel.startRestartGroup(-287984868)
    val variantKey: Int = (if (colorConversionPanel.changedInstance(onDismissRequest)) 4 else 2) or changed2 or (if (colorConversionPanel.changedInstance(entryPoints)) 32 else 16)
    // Skips only when neither callback changed: 2+16 = 18 under the mask 1|2|16.
    if ((variantKey and 19) != 18 || !colorConversionPanel.skipping) {
        val applicationContext = (colorConversionPanel.consume(LocalContext) as Context).applicationContext
        // The cast fails unless the application context is a ZalsaRelApplication.
        val application = applicationContext as ZalsaRelApplication
        AppTheme(
            ComposableLambdas.rememberComposableLambda(-940323226, NotesNavigationContent(application, onDismissRequest, entryPoints, null, 16.toByte()), colorConversionPanel) as Function2<Composer, Int, Unit>,
            colorConversionPanel,
            6
        )
    } else {
        colorConversionPanel.skipToGroupEnd()
    }
    val scope = colorConversionPanel.endRestartGroup()
    if (scope != null) {
        scope.updateScope { composer, _ -> NextcloudDeckCardHost(onDismissRequest, entryPoints, composer, changed2 or 1) }
    }
}
