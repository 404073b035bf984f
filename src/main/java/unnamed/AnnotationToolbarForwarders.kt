/*
 * Kotlin objects expose Compose library calls under fixed names as static methods and fields, for
 * callers that pass a composer and change flags explicitly. Many forwarders accept extra arguments
 * (spec, alpha, default, modifier, label, alignment, token) that they ignore, calling the library
 * with its defaults instead. The file-level suppressions permit the unchecked casts of composable
 * lambdas to ComposableLambda and the use of internal members.
 */
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowMeasurePolicy as LibRowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.Updater
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment as LibAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp

// Forwarders for the annotation tool panel (unnamed.AnnotationToolbarContent kind 0, compiled form) under the
// names it calls; only the members called.

/** The plain modifier the tool panel starts its chains from. */
object ModifierCompanion : Modifier by Modifier

/**
 * Forwards every MeasurePolicy call to the policy it wraps and adds no state of its own.
 */
class StyleCache(policy: MeasurePolicy) : MeasurePolicy by policy

object StyleTokens {
    /**
     * Vertical gaps of 8 dp between the toolbar's children. The tool row instead spreads its
     * children evenly.
     */
    @JvmField val toolbarStyle: Arrangement.Vertical = Arrangement.spacedBy(8.dp)
    @JvmField val toolRowStyle: Arrangement.Horizontal = Arrangement.SpaceEvenly
}

/**
 * rememberStyle ignores its alignment argument and always aligns to the top. It remembers nothing,
 * so each call creates a new policy.
 */
object StyleDefaults {
    /** The tool row's measure policy (its children aligned to the top). */
    @JvmStatic fun rememberStyle(arrangement: Arrangement.Horizontal, alignment: LibAlignment, composer: Composer, changed: Int) =
        StyleCache(LibRowMeasurePolicy(arrangement, LibAlignment.Top))
}

object ComposeNodeComposable2 {
    /**
     * Updater.set stores the value and applies the setter only while inserting or when the value
     * differs from the one stored before.
     */
    @JvmStatic fun set(setter: NodeSetter, composer: Composer, value: Any?) = Updater<ComposeUiNode>(composer).set(value, setter)

    /** Follows set(setKeyHash, hash): set() applied the hash. */
    @JvmStatic fun updateKeyHash(composer: Composer) {}
}

object ComposeNodeComposable {
    /**
     * The hash is written through the same Updater path as set. The second composer argument is
     * not used.
     */
    @JvmStatic fun reuse(hash: Int, composer: Composer, setter: NodeSetter, same: Composer) = Updater<ComposeUiNode>(composer).set(hash, setter)
}

object EnterExitTransitions {
    /**
     * The spec, alpha and default arguments are ignored, so each call returns the library's
     * default transition.
     */
    @JvmStatic fun fadeIn(spec: Any?, alpha: Float, default: Int): EnterTransition = fadeIn()
    @JvmStatic fun expandVertically(spec: Any?, default: Int): EnterTransition = expandVertically()
    @JvmStatic fun fadeOut(spec: Any?, alpha: Float, default: Int): ExitTransition = fadeOut()
    @JvmStatic fun shrinkVertically(spec: Any?, default: Int): ExitTransition = shrinkVertically()

    /**
     * The content must be a ComposableLambda, or the cast throws ClassCastException. It is invoked
     * with the AnimatedVisibility scope as receiver and 0 change flags. Callers' modifier and
     * label are not passed on.
     */
    private val visibilityImpl: @Composable (Boolean, EnterTransition, ExitTransition, Any) -> Unit = { visible, enter, exit, content ->
        AnimatedVisibility(visible, Modifier, enter, exit) { (content as ComposableLambda).invoke(this, currentComposer, 0) }
    }

    /** AnimatedVisibility(visible, enter, exit) { content } (the options below the tools). */
    @JvmStatic fun animatedVisibility(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = (visibilityImpl as ComposableLambda)(visible, enter, exit, content, composer, 0)
}

object ColorSpaces {
    @JvmField val defaultSpace: androidx.compose.ui.graphics.colorspace.ColorSpace = androidx.compose.ui.graphics.colorspace.ColorSpaces.Srgb
}

object ColorFactory {
    /**
     * Returns the color's packed ULong value as a Long with the same bits.
     */
    @JvmStatic fun color(red: Float, green: Float, blue: Float, alpha: Float, space: androidx.compose.ui.graphics.colorspace.ColorSpace): Long =
        Color(red, green, blue, alpha, space).value.toLong()
}

object ContentColorLocals {
    @JvmField val LocalContentColor: CompositionLocal<Color3> = ContentColorLocal.local
}

object Composers {
    /**
     * The sentinel that rememberedValue returns when a slot holds nothing yet.
     */
    @JvmField val EMPTY: Any = Composer.Empty
}


/**
 * The token is ignored, so every token yields primary.
 */
object ColorSchemeKt {
    /** The color of a theme token (25: primary, the checked tool's content). */
    @JvmStatic fun fromToken(colors: ColorScheme, token: Int): Long = colors.primary
}
