/*
 * Connects Java callers to material3's top app bar. Colours travel as packed Long values in
 * TopBarColors, and TopBarDefaults turns the theme's defaults into that form. TopBars.topAppBar
 * reads a bit mask to choose, argument by argument, between the caller's value and the library
 * default. BackgroundModifiers rebuilds a Color from its packed Long for Modifier.background.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterial3Api::class)

package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** Forwards compiled-form Java to Modifier.background (its JVM name is mangled). */
object BackgroundModifiers {
    /**
     * toULong restores exactly the bits that Color.value.toLong produced, so the round trip
     * through Long loses nothing.
     */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = modifier.background(Color(color.toULong()), shape)
}

/** The top app bar colours as packed colour values (material3 TopAppBarColors; the subtitle colour has no slot there). */
class TopBarColors(
    @JvmField val containerColor: Long,
    @JvmField val scrolledContainerColor: Long,
    @JvmField val navigationIconColor: Long,
    @JvmField val titleColor: Long,
    @JvmField val actionIconColor: Long,
    @JvmField val subtitleColor: Long,
) {
    fun toColors(): TopAppBarColors = TopAppBarColors(
        Color(containerColor.toULong()), Color(scrolledContainerColor.toULong()), Color(navigationIconColor.toULong()),
        Color(titleColor.toULong()), Color(actionIconColor.toULong()),
    )
}

/** material3 TopAppBarDefaults for compiled-form Java. */
object TopBarDefaults {
    /**
     * The library's expanded height as a plain float in dp units.
     */
    @JvmField
    val defaultHeight: Float = TopAppBarDefaults.TopAppBarExpandedHeight.value

    /**
     * defaultTopAppBarColors is an extension on ColorScheme declared inside TopAppBarDefaults, so
     * it is read within with(TopAppBarDefaults). subtitleColor is filled with Color.Unspecified.
     */
    @JvmStatic
    fun colors(scheme: ColorScheme): TopBarColors = with(TopAppBarDefaults) { scheme.defaultTopAppBarColors }.let {
        TopBarColors(
            it.containerColor.value.toLong(), it.scrolledContainerColor.value.toLong(), it.navigationIconContentColor.value.toLong(),
            it.titleContentColor.value.toLong(), it.actionIconContentColor.value.toLong(), Color.Unspecified.value.toLong(),
        )
    }
}

/** Forwards compiled-form callers to material3 TopAppBar; `default` bits pick the library defaults. */
object TopBars {
    /**
     * Mask bits: 2 is the modifier, 4 the navigation icon, 8 actions, 16 expanded height, 32
     * window insets and 64 colours. A set bit picks the default, and a null modifier, insets or
     * colours also falls back. For example, default 20 (4 + 16) draws no navigation icon and uses
     * TopAppBarExpandedHeight but keeps the caller's other values.
     */
    private val impl: @Composable (Any, Modifier?, Any?, Any?, Float, WindowInsets?, TopBarColors?, Int) -> Unit =
        { title, modifier, navigationIcon, actions, expandedHeight, insets, colors, default ->
            TopAppBar(
                title = { (title as ComposableLambda)(currentComposer, 0) },
                modifier = if (default and 2 != 0 || modifier == null) Modifier else modifier,
                navigationIcon = { if (default and 4 == 0 && navigationIcon != null) (navigationIcon as ComposableLambda)(currentComposer, 0) },
                actions = { if (default and 8 == 0 && actions != null) (actions as ComposableLambda)(this, currentComposer, 0) },
                expandedHeight = if (default and 16 != 0) TopAppBarDefaults.TopAppBarExpandedHeight else expandedHeight.dp,
                windowInsets = if (default and 32 != 0 || insets == null) TopAppBarDefaults.windowInsets else insets,
                colors = if (default and 64 != 0 || colors == null) TopAppBarDefaults.topAppBarColors() else colors.toColors(),
            )
        }

    /**
     * The composer and default are passed to impl but changed is not; 0 goes in its place.
     */
    @JvmStatic
    fun topAppBar(
        title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: WindowInsets?,
        colors: TopBarColors?, composer: Composer, changed: Int, default: Int,
    ) = (impl as ComposableLambda)(title, modifier, navigationIcon, actions, expandedHeight, windowInsets, colors, default, composer, 0)
}
