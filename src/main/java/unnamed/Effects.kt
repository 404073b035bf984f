/*
 * Each wrapper keeps a composable lambda in a private val and calls it through its compiled
 * function shape, where a Composer and an Int changed mask follow the declared parameters. This
 * lets Java code that already holds a Composer reach these effects directly. Every call passes 0
 * as the changed mask, so Compose treats no argument as known to be unchanged and compares each
 * one itself. The lambdas keep no state of their own. What they remember lives in the caller's
 * composition at the call's position.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Forwards compiled-form Kotlin callers to Compose effects: lifecycle-aware flow collection,
 * LaunchedEffect, rememberCoroutineScope, BackHandler and rememberLazyListState.
 */
object Effects {
    /**
     * Collects only while the lifecycle is at least started, and the first value is the flow's
     * current value.
     */
    private val collect: @Composable (StateFlow<Any?>) -> State<Any?> = { it.collectAsStateWithLifecycle() }
    /**
     * The State holds initial until the flow emits.
     */
    private val collectFlow: @Composable (Flow<Any?>, Any?) -> State<Any?> = { flow, initial -> flow.collectAsStateWithLifecycle(initial) }
    private val launched: @Composable (Any?, suspend CoroutineScope.() -> Unit) -> Unit = { key, block -> LaunchedEffect(key, block) }
    /**
     * The block is cancelled and restarted when any one of the three keys changes.
     */
    private val launched3: @Composable (Any?, Any?, Any?, suspend CoroutineScope.() -> Unit) -> Unit =
        { key1, key2, key3, block -> LaunchedEffect(key1, key2, key3, block) }
    /**
     * The returned scope is cancelled when this call leaves the composition.
     */
    private val scope: @Composable () -> CoroutineScope = { rememberCoroutineScope() }
    /**
     * onBack runs on a system back press only while enabled is true.
     */
    private val back: @Composable (Boolean, () -> Unit) -> Unit = { enabled, onBack -> BackHandler(enabled, onBack) }
    private val listState: @Composable () -> LazyListState = { rememberLazyListState() }

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun collectAsState(flow: StateFlow<*>, composer: Composer): State<Any?> =
        (collect as Function3<StateFlow<*>, Composer, Int, State<Any?>>)(flow, composer, 0)

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun collectAsState(flow: Flow<*>, initial: Any?, composer: Composer): State<Any?> =
        (collectFlow as Function4<Flow<*>, Any?, Composer, Int, State<Any?>>)(flow, initial, composer, 0)

    /** LaunchedEffect(key, block); the block restarts when [key] changes. */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun launchedEffect(block: Any?, composer: Composer, key: Any?) =
        (launched as ComposableLambda)(key, block, composer, 0)

    /**
     * Unlike launchedEffect, the block comes after the keys here.
     */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun launchedEffectKeyed(key1: Any?, key2: Any?, key3: Any?, block: Any?, composer: Composer) =
        (launched3 as ComposableLambda)(key1, key2, key3, block, composer, 0)

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberCoroutineScope(composer: Composer): CoroutineScope =
        (scope as Function2<Composer, Int, CoroutineScope>)(composer, 0)

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun backHandler(enabled: Boolean, onBack: Function0<Unit>, composer: Composer, changed: Int) =
        (back as ComposableLambda)(enabled, onBack, composer, 0)

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberListState(composer: Composer): LazyListState =
        (listState as Function2<Composer, Int, LazyListState>)(composer, 0)

    /**
     * The spread keys restart the effect when any array element changes, compared element by
     * element.
     */
    private val launchedKeys: @Composable (Array<Any?>, suspend CoroutineScope.() -> Unit) -> Unit =
        { keys, block -> LaunchedEffect(*keys, block = block) }
    /**
     * Returns a State whose value is the latest value passed in, so effects can read it without
     * being restarted.
     */
    private val updated: @Composable (Any?) -> State<Any?> = { androidx.compose.runtime.rememberUpdatedState(it) }
    private val scroll: @Composable () -> androidx.compose.foundation.ScrollState = { androidx.compose.foundation.rememberScrollState() }
    /**
     * The effect's onDispose runs before the effect reruns for new keys and when it leaves the
     * composition.
     */
    private val disposable: @Composable (Any?, Any?, androidx.compose.runtime.DisposableEffectScope.() -> androidx.compose.runtime.DisposableEffectResult) -> Unit =
        { key1, key2, effect -> androidx.compose.runtime.DisposableEffect(key1, key2, effect) }
    /**
     * The launcher is remembered across recompositions, and onResult receives the contract's
     * output.
     */
    private val launcher: @Composable (androidx.activity.result.contract.ActivityResultContract<Any?, Any?>, (Any?) -> Unit) -> androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?> =
        { contract, onResult -> androidx.activity.compose.rememberLauncherForActivityResult(contract, onResult) }

    /** LaunchedEffect(*keys, block). */
    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun launchedEffectKeys(keys: Array<Any?>, block: Any?, composer: Composer) =
        (launchedKeys as ComposableLambda)(keys, block, composer, 0)

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberUpdatedState(value: Any?, composer: Composer): State<Any?> =
        (updated as Function3<Any?, Composer, Int, State<Any?>>)(value, composer, 0)

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberScrollState(composer: Composer): androidx.compose.foundation.ScrollState =
        (scroll as Function2<Composer, Int, androidx.compose.foundation.ScrollState>)(composer, 0)

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun disposableEffect(key1: Any?, key2: Any?, effect: Any, composer: Composer) =
        (disposable as ComposableLambda)(key1, key2, effect, composer, 0)

    @JvmStatic @Suppress("UNCHECKED_CAST")
    fun rememberLauncher(contract: Any, onResult: Any, composer: Composer): androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?> =
        (launcher as Function4<Any, Any, Composer, Int, androidx.activity.compose.ManagedActivityResultLauncher<Any?, Any?>>)(contract, onResult, composer, 0)
}
