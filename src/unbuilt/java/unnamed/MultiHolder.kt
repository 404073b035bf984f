/*
 * Holds a single `value` whose type depends on `kind`, and implements many callback interfaces
 * over it. Most methods cast `value` to the one type they need, so calling a method that does not
 * fit the instance's `kind` throws ClassCastException. Constructors pick the `kind` and build the
 * matching value: defaults per kind, the application context or a light or dark syntax palette,
 * wrappers around text views, or a grid of arc segments. The methods cover a depth-sorted node
 * set, canvas transforms on a DrawTarget, menu popup callbacks, code highlighting, popup
 * placement, index mapping for two inserted characters, and Parcel encoding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.SystemClock
import android.text.SpannableString
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SortedSet
import androidx.compose.ui.unit.LayoutDirection
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.text.Regex

open class MultiHolder :
    MenuPresenterCallback,
    MenuModelCallback,
    CodeHighlighter,
    MenuItemHoverListener,
    PopupPositioner,
    SnapOffsetProvider,
    OffsetMapping,
    ApproachAnimation,
    MetadataLoader {

    /**
     * Mutable, and its runtime type must match `kind` for the casts in the methods below to
     * succeed.
     */
    @JvmField
    var value: Any? = null

    /**
     * Set once by each constructor. `toString` reads it, and only kind 19 is treated specially
     * there.
     */
    @JvmField
    val kind: Byte

    constructor(
        value: Any?,
        kind: Byte,
    ) {
        this.kind = kind
        this.value = value
    }

    /**
     * Kinds 6, 12, 18 and 19 get an empty atomic ref, a store on the system clock, an async
     * main-thread Handler, and a node set ordered by `depthComparator`. Kind 29 keeps null.
     */
    constructor(kind: Byte) {
        this.kind = kind
        when (kind.toInt()) {
            6 -> {
                value = AtomicReference<Any?>(null)
            }
            12 -> {
                value = TimedStore(Clocks.system)
            }

            18 -> {
                value = Handler.createAsync(Looper.getMainLooper())
            }
            19 -> {
                value = SortedSet<LayoutNode>(SharedHelpers.depthComparator)
            }
            29 -> {
                value = null
            }
            else -> {
                // Every other kind gets a node provider built around this instance.
                value = PlatformNodeProvider(this)
            }
        }

    }

    constructor(
        kind: Byte,
        flag: Boolean
    ) {
        this.kind = kind
    }

    /**
     * Kind 24 keeps the application context. Every other kind gets a syntax palette chosen by the
     * night-mode bits of the current configuration.
     */
    constructor(context: Context, kind: Byte
    ) {
        this.kind = kind
        when (kind.toInt()) {
            24 -> {value = context.applicationContext}
            else -> {
                val isDark = (context.resources.configuration.uiMode and
                        Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                if (isDark) {
                    // Dark palette
                    value = SyntaxPalette(
                        Color.rgb(204, 120,  50),   // warm orange
                        Color.rgb(106, 171, 115),   // soft green
                        Color.rgb(128, 128, 128),   // gray
                        Color.rgb(104, 151, 187),   // blue
                        Color.rgb(229, 192, 123),   // yellow
                    )
                } else {
                    // Light palette
                    value = SyntaxPalette(
                        Color.rgb( 0,  51, 179),   // blue
                        Color.rgb( 0, 110,  40),   // dark green
                        Color.rgb( 90, 100, 110),  // gray-blue
                        Color.rgb(120, 70,  150),  // purple
                        Color.rgb(145, 60,   15),  // dark orange
                    )
                }
            }
        }
    }

    /**
     * Builds one row of arc segments for each adjacent pair of entries. Row `i` uses
     * `lineWidths[i]` and `[i+1]` and `points[i]` and `[i+1]`, so `lineWidths` and `points` need
     * at least `segmentCount + 1` entries.
     */
    constructor(
        kindArr: IntArray,
        lineWidths: FloatArray,
        points: Array<FloatArray>
    ) {
        this.kind = 5
        val segmentCount = lineWidths.size - 1
        val toRender2: Array<Array<ArcSegment?>?> = arrayOfNulls(segmentCount)

        // The mode of a segment; an unknown kind keeps the previous mode
        var mode = 1
        // Last vertical/horizontal start, flipped by kind 3
        var lastMode = 1
        // The kinds [1, 3, 3] give modes 1, 2, 1. A kind of 0, 4 or 5 sets the mode without
        // touching `lastMode`.
        for (i in 0 until segmentCount) {
            when (kindArr[i]) {
                0 -> {
                    mode = 3
                }
                1 -> {
                    lastMode = 1
                    mode = lastMode
                }
                2 -> {
                    lastMode = 2
                    mode = lastMode
                }
                3 -> {
                    lastMode = if (lastMode != 1) 1 else 2
                    mode = lastMode
                }
                4 -> {
                    mode = 4
                }
                5 -> {
                    mode = 5
                }
            }

            val zigIn = points[i]
            val zigOut = points[i + 1]
            val width = lineWidths[i]
            val height = lineWidths[i + 1]
            // Each row has one segment per pair of coordinates, so four floats make two segments.
            val arr = arrayOfNulls<ArcSegment>(zigIn.size / 2 + zigIn.size % 2)
            for (i1 in arr.indices) {
                val newI = 2 * i1
                arr[i1] = ArcSegment(mode, width, height,
                    zigIn[newI], zigIn[newI + 1],
                    zigOut[newI], zigOut[newI + 1])
            }
            toRender2[i] = arr
        }

        value = toRender2
    }

    constructor(view: TextView) {
        this.kind = 26
        value = TextViewHelper(view)
    }

    constructor(text: EditText) {
        this.kind = 25
        value = TwoSlotHolder(text, 13.toByte())
    }

    constructor(behavior: BottomSheetBehavior<*>) {
        this.kind = 7
        this.value = behavior
        BehaviorCallback(this, 3.toByte())
    }

    /**
     * Both operations throw an illegal-state error for a node that is not attached.
     */
    fun removeNode(node: LayoutNode): Boolean {
        if (!node.isAttached) {
            StateChecks.throwIllegalState("DepthSortedSet.remove called on an unattached node")
        }
        @Suppress("UNCHECKED_CAST")
        return (value as SortedSet<LayoutNode>).remove(node)
    }

    fun addNode(node: LayoutNode) {
        if (!node.isAttached) {
            StateChecks.throwIllegalState("DepthSortedSet.add called on an unattached node")
        }
        @Suppress("UNCHECKED_CAST")
        (value as SortedSet<LayoutNode>).add(node)
    }

    // The pivot packs x in the high and y in the low 32 bits
    fun rotate(degrees: Float, pivot: Long) {
        val canvas = (value as DrawTarget).canvas()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        // Translating to the pivot, rotating, then translating back makes the rotation turn around
        // the pivot rather than the origin.
        canvas.translate(pivotX, Float.fromBits(pivotYBits))
        canvas.rotate(degrees)
        canvas.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
        val canvas = (value as DrawTarget).canvas()
        val pivotXBits = (pivot shr 32).toInt()
        val pivotX = Float.fromBits(pivotXBits)
        val pivotYBits = (pivot and 0xffffffffL).toInt()
        canvas.translate(pivotX, Float.fromBits(pivotYBits))
        canvas.scale(scaleX, scaleY)
        canvas.translate(-Float.fromBits(pivotXBits), -Float.fromBits(pivotYBits))
    }

    fun translate(left: Float, top: Float) {
        (value as DrawTarget).canvas().translate(left, top)
    }

    fun inset(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ) {
        val v = value as DrawTarget
        val canvas = v.canvas()

        // The frame shrinks by the horizontal and vertical insets together. A 100×50 frame inset
        // by 10, 5, 20 and 5 becomes 70×40.
        val frameWidth = Float.fromBits((v.size() shr 32).toInt()) - (right + left)
        val frameHeight = Float.fromBits((v.size() and 0xffffffffL).toInt()) - (bottom + top)

        val newSize = (frameHeight.toRawBits().toLong() and 0xffffffffL) or
                (frameWidth.toRawBits().toLong() shl 32)
        // The negated `>=` tests also reject a NaN dimension.
        if (!(Float.fromBits((newSize shr 32).toInt()) >= 0.0f) ||
            !(Float.fromBits((newSize and 0xffffffffL).toInt()) >= 0.0f)
        ) {
            ArgumentChecks.throwIllegalArgument("Width and height must be greater than or equal to zero")
        }
        v.setSize(newSize)

        // The canvas is translated only after the size check passes.
        canvas.translate(left, top)
    }

    override fun load(callback: LoaderCallback?) {
        val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
        val deque = LinkedBlockingDeque<Runnable>()
        val unit = TimeUnit.SECONDS
        // Zero core threads and at most one worker, with a 15 second keep-alive. Tasks are queued
        // and run one at a time.
        val executor = ThreadPoolExecutor(0, 1, 15L, unit, deque, threadFactory)
        // Lets the worker thread end after 15 idle seconds.
        executor.allowCoreThreadTimeOut(true)
        executor.execute(LoaderTask(this, callback, executor, 2.toByte()))
    }

    override fun onCloseMenu(
        menu: MenuModel?,
        allMenusAreClosing: Boolean
    ) {
        // Closing a submenu also closes its root menu, passing false, before the event is
        // forwarded.
        if (menu is SubMenuModel) {
            menu.parentMenu.rootMenu().close(false)
        }

        val callback = (value as MenuPopupPresenter).callback
        callback?.onCloseMenu(menu, allMenusAreClosing)
    }

    override fun approach(
        scope: SnapScope?,
        offset: Float,
        velocity: Float,
        onAnimationStep: UnaryFunction?,
        continuation: ResumeHandle?
    ): Any? {
        val result = androidx.compose.foundation.gestures.snapping.b.a(
            scope,
            offset,
            ComposeHelpers.animationState(0.0f, velocity, 28),
            value as DecaySpec,
            onAnimationStep,
            continuation as ContinuationImpl
        )
        // The suspension marker must go back unchanged so the coroutine can resume later.
        if (result === COROUTINE_SUSPENDED) {
            return result
        }
        return result as AnimationOutcome
    }

    override fun onMenuItemSelected(v: MenuModel?, item: MenuItem?): Boolean {
        val listener = (value as ActionMenuView).E
        if (listener != null) {
            val iterator = ((listener as ToolbarCallbacks).owner.menuHost.providers as CopyOnWriteArrayList<*>).iterator()
            if (iterator.hasNext()) {
                iterator.next()
                Unreachable.fail()
            }
        }
        return false
    }

    override fun onItemHoverExit(
        info: MenuModel?,
        item: MenuItem?
    ) {
        (value as CascadingPopup).hoverHandler.removeCallbacksAndMessages(info)
    }

    override fun highlight(
        language: String?,
        code: String
    ): CharSequence {
        val palette = value as SyntaxPalette
        val comment = palette.comment

        // Only the first word of the info string names the language
        var lowered: String? = null
        if (language != null) {
            // Takes the trimmed info string up to its first whitespace. For example, "Kotlin
            // title" becomes "kotlin".
            var head = TextHelpers.trim(language).toString()
            val length = head.length
            for (i in 0 until length) {
                if (ResultContract.isWhitespace(head[i])) {
                    head = head.substring(0, i)
                    break
                }
            }
            lowered = head.lowercase(Locale.ROOT)
        }
        // A null language becomes an empty key, which is still looked up as an alias.
        var key = lowered ?: ""
        val alias = CodeHighlighting.aliases[key] as String?
        if (alias != null) {
            key = alias
        }
        val supported = if (CodeHighlighting.supportedLanguages.containsKey(key)) key else null
        // Returns the code unstyled when the language is unsupported or the code is longer than
        // 65536 characters.
        if (supported == null || code.length > 65536) {
            return code
        }

        val spannable = SpannableString(code)
        // The same `claimed` array is passed to every pass. The passes run in a fixed order:
        // strings, comments, markup, keywords, then numbers.
        val claimed = BooleanArray(code.length)
        CodeHighlighting.applySpans(spannable, CodeHighlighting.stringPattern, palette.string, claimed)
        // Hash comments are styled for languages in that set, and slash comments for all others
        // except markup, which gets no comment pass.
        if (CodeHighlighting.hashCommentLanguages.contains(supported)) {
            CodeHighlighting.applySpans(spannable, CodeHighlighting.hashCommentPattern, comment, claimed)
        } else if (!CodeHighlighting.markupLanguages.contains(supported)) {
            CodeHighlighting.applySpans(spannable, CodeHighlighting.slashCommentPattern, comment, claimed)
        }
        if (CodeHighlighting.markupLanguages.contains(supported)) {
            CodeHighlighting.applySpans(spannable, CodeHighlighting.markupPattern, palette.method, claimed)
        }
        val regex = CodeHighlighting.keywordPatterns[supported] as Regex?
        if (regex != null) {
            CodeHighlighting.applySpans(spannable, regex, palette.keyword, claimed)
        }
        CodeHighlighting.applySpans(spannable, CodeHighlighting.numberPattern, palette.literal, claimed)
        return spannable
    }

    override fun onMenuModeChange(v: MenuModel?) {
        val callback = (value as ActionMenuView).z
        callback?.onMenuModeChange(v)
    }

    override fun calculatePosition(
        anchorBounds: PixelBounds,
        windowSize: Long,
        layoutDirection: LayoutDirection?,
        popupContentSize: Long
    ): Long {
        // The supplier's packed offset is added to the anchor's top-left. `x` takes the high 32
        // bits and `y` the low 32 bits.
        val offset = ((value as Supplier).invoke() as PackedOffset).packed

        // Only the horizontal position uses the layout direction. The vertical call always passes
        // true.
        val x = PopupAlignment.position(
            anchorBounds.left + (offset shr 32).toInt(),
            (popupContentSize shr 32).toInt(),
            (windowSize shr 32).toInt(),
            layoutDirection == LayoutDirection.Ltr
        )

        // Packs the result the same way, with `x` in the high bits and `y` in the low bits.
        return (PopupAlignment.position(
            anchorBounds.top + (offset and 0xffffffffL).toInt(),
            (popupContentSize and 0xffffffffL).toInt(),
            (windowSize and 0xffffffffL).toInt(),
            true
        ).toLong() and 0xffffffffL) or (x.toLong() shl 32)
    }

    override fun onItemHoverEnter(view: MenuModel?, item: MenuItemModel?) {
        val popup = value as CascadingPopup
        val handler = popup.hoverHandler
        // Clears every pending hover callback before scheduling a new one.
        handler.removeCallbacksAndMessages(null)

        // Searches the showing menus for `view` by identity. When it is absent, nothing is posted.
        val callbacks = popup.showingMenus
        val size = callbacks.size
        var indexD = 0
        while (true) {
            if (indexD >= size) {
                indexD = -1
                break
            }
            if (view === (callbacks[indexD] as ShownMenuInfo).menu) {
                break
            }
            indexD++
        }
        if (indexD == -1) {
            return
        }
        indexD++
        val lpBelow = if (indexD < callbacks.size) callbacks[indexD] as ShownMenuInfo else null
        // Passes the next showing menu, or null when `view` is the last one. The task runs after
        // 200 ms with `view` as its token, so a matching hover exit removes it.
        handler.postAtTime(HoverOpenTask(this, lpBelow, item, view), view, SystemClock.uptimeMillis() + 200L)
    }

    fun addExtraData(
        virtualViewId: Int,
        info: NodeInfo?,
        extraDataKey: String?,
        arguments: Bundle?
    ) {}

    fun createNodeInfo(virtualViewId: Int): NodeInfo? = null

    override fun approachOffset(velocity: Float): Float = 0.0f

    override fun snapOffset(
        velocity: Float
    ): Float {
        return (value as TwoSlotHolder).snapOffset(velocity)
    }

    /**
     * Reverses the mapping for two inserted characters. With `firstIndex` 2, `secondIndex` 5 and
     * `length` 8, a transformed 1 stays 1, 4 becomes 3, and 9 becomes 7.
     */
    override fun transformedToOriginal(
        i: Int
    ): Int {
        val mapping = value as InsertionMapping
        if (i <= mapping.firstIndex - 1) {
            return i
        }
        if (i <= mapping.secondIndex - 1) {
            return i - 1
        }
        val length = mapping.length
        if (i <= length + 1) {
            return i - 2
        }
        // Any index past the transformed range maps to the original length.
        return length
    }

    /**
     * With `firstIndex` 2, `secondIndex` 5 and `length` 8, the original 1 stays 1, 3 becomes 4,
     * and 8 becomes 10.
     */
    override fun originalToTransformed(
        sourceIndex: Int
    ): Int {
        val mapping = value as InsertionMapping

        return when {
            sourceIndex < mapping.firstIndex -> sourceIndex

            sourceIndex < mapping.secondIndex -> sourceIndex + 1

            // Indexes past the length are clamped to the transformed end, `length + 2`.
            sourceIndex <= mapping.length -> sourceIndex + 2

            else -> mapping.length + 2
        }
    }

    fun verifyValue() {
        value as ValueStub
    }

    override fun onOpenSubMenu(
        i: MenuModel?
    ): Boolean {
        val presenter = value as MenuPopupPresenter
        if (i !== presenter.menu) {
            val item = (i as SubMenuModel).item
            val callback = presenter.callback
            if (callback != null) {
                return callback.onOpenSubMenu(i)
            }
        }
        return false
    }

    fun encodeByte(
        a: Byte
    ) {
        (value as Parcel).writeByte(a)
    }

    fun encodeFloat(
        a: Float
    ) {
        (value as Parcel).writeFloat(a)
    }

    /**
     * Only the kind 19 node set prints its contents. Every other kind uses the default `toString`.
     */
    override fun toString(): String {
        return when (kind.toInt()) {
            19 -> (value as SortedSet<*>).toString()
            else -> super.toString()
        }
    }

    // Writes the unit type as 0, 1 or 2, then the value unless the type is unspecified
    fun encodeTextUnit(a: Long) {
        val type = TextUnitBits.type(a)

        var i = 0
        if (!TextUnitTypes.equal(type, 0L)) {
            if (TextUnitTypes.equal(type, 4294967296L)) {
                i = 1
            } else if (TextUnitTypes.equal(type, 8589934592L)) {
                i = 2
            }
        }
        encodeByte(i.toByte())

        if (!TextUnitTypes.equal(
                TextUnitBits.type(a),
                0L
            )
        ) encodeFloat(TextUnitBits.value(a))
    }

    fun findFocus(focus: Int): NodeInfo? = null

    fun loadFontState(): ObservableState {
        val emoji = EmojiSupport.get()
        // When `loadState()` returns 1, a constant true state is returned and no callback is
        // registered.
        if (emoji.loadState() == 1) {
            return ConstantState(true)
        }
        // Otherwise the state starts false and is given to the init callback registered on the
        // emoji instance.
        val state = StateFactory.mutableStateOf(false)
        emoji.registerInitCallback(EmojiInitCallback(state, this))
        return state
    }

    /**
     * Returns the builder only for a block of type `b` whose content is non-empty. An empty one
     * yields null, not an empty builder.
     */
    operator fun invoke(): StringBuilder? {
        val block = value as ParsedBlock
        if (block is org.commonmark.internal.b) {
            val content = block.b.b
            if (content.length != 0) {
                return content
            }
        }
        return null
    }

    fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean {
        return false
    }
}
