/*
 * Packs many unrelated one-argument callbacks into one class. A kind byte picks the behavior, and
 * up to three captured values are stored as first, second and third. The constructors only reorder
 * their arguments into those slots. invoke then switches on kind, casts the slots and the argument
 * p1 back to the types that branch expects, and does the work. Most branches return the shared
 * fa3.a value; a few return a computed result, a TraverseDescendantsAction, a Boolean, or null
 * when a guard stops them.
 */
package unnamed

import android.app.RemoteAction
import android.content.ContentResolver
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.provider.DocumentsContract
import android.view.View
import android.view.textclassifier.TextClassification

import androidx.compose.animation.EnterExitState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.internal.AnchoredDraggableUninitializedException
import androidx.compose.ui.node.TraversableNode.Companion.TraverseDescendantsAction
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.unit.LayoutDirection

import java.io.FileNotFoundException
import java.io.OutputStream
import java.time.ZonedDateTime
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CancellationException

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Ref.BooleanRef
import kotlin.jvm.internal.Ref.ObjectRef

import org.zalsarel.mobile.core.ImageOrigin
import org.zalsarel.mobile.core.InsertDateKind

/**
 * Every field is fixed at construction, so one instance always runs the same branch of invoke with
 * the same captured values. A slot whose type does not match what its branch casts to fails with a
 * ClassCastException only when invoke runs, not when the object is built.
 */
class DispatchFunction private constructor(
    val kind: Byte,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Callback {

    /**
     * Builds kind 25. The Action goes into third even though it is the first parameter, because
     * branch 25 reads floatSet from first, the ComposeFunction from second and the action from
     * third.
     */
    constructor(action: Action, floatSet: w32, alignment: ComposeFunction) : this(25, floatSet, alignment, action)

    /**
     * Puts the callback in the second slot. This matches branches such as 3, 7, 14 and 24, which
     * read their Callback from second.
     */
    constructor(callback: Callback, first: Any?, third: Any?, kind: Byte) : this(kind, first, callback, third)

    /**
     * Builds kind 5. Branch 5 reads the scroll node from first, the job it may cancel from second
     * and the scroll scope from third; the scrollable argument is not stored in any slot.
     */
    constructor(
        scrollNode: androidx.compose.foundation.gestures.h,
        scrollable: androidx.compose.foundation.gestures.x,
        job: d41,
        scrollScope: fk2
    ) : this(5, scrollNode, job, scrollScope)

    /**
     * Has the same slot layout as the constructor taking the callback first. Only the parameter
     * order differs, so call sites can pass the kind last with the callback in either position.
     */
    constructor(first: Any?, third: Any?, callback: Callback, kind: Byte) : this(kind, first, callback, third)

    constructor(first: Any?, second: Any?, third: Any?, kind: Byte) : this(kind, first, second, third)

    /**
     * p1 is the single argument the callback receives, and each branch casts it to its own type.
     * Any kind without its own branch, including 15 and every value above 28, falls through to the
     * final else branch.
     */
    override fun invoke(p1: Any?): Any? {
        // The value most branches return when they have no result of their own.
        val unit = fa3.a
        when (kind.toInt()) {
            0 -> {
                val owner = first as bb1
                val onEvent = second as Callback
                val onDispose = third as Action
                // The observer wraps onEvent. It is registered on owner.g() before the m1 object
                // holding onDispose, owner and observer is handed back, so the returned object
                // refers to an observer that is already registered.
                val observer = l1(onEvent, 0.toByte())
                owner.g().a(observer)
                return m1(onDispose, owner, observer, 0.toByte())
            }

            1 -> {
                val action: androidx.compose.ui.viewinterop.a = first as ad3
                val delegatingNodeApi = second as androidx.compose.ui.node.b
                val view: View = third as ad3
                val composeCanvas = (p1 as vd0).S().I()
                // Drawing is skipped when the view's visibility is 8, which is View.GONE. action.D
                // is set to true only for the duration of the draw and reset to false right after
                // it.
                if (action.g.visibility != 8) {
                    action.D = true
                    val owner: AndroidComposeView? = delegatingNodeApi.s
                    if (owner != null) {
                        val canvas: Canvas = w5.b(composeCanvas)
                        // The view draws into the wrapped canvas only when the owner is present
                        // and its U field is non-null; otherwise the branch just toggles action.D.
                        if (owner.U != null) {
                            view.draw(canvas)
                        }
                    }
                    action.D = false
                }
                return unit
            }

            2 -> {
                val state = first as qr2
                val listener = third as zb
                return m1(state, second, listener, 1.toByte())
            }

            3 -> {
                val callback = second as Callback
                val textFieldColors = first as eq1
                val mutableState = third as eq1
                val value = p1 as c33
                // The new value is stored before the comparison, so the first state always holds
                // the latest value even when the text is unchanged.
                textFieldColors.value = value
                val equal = v31.f(mutableState.value as String, value.a.g)
                val annotatedString = value.a
                // The text state is updated before the callback runs, so code the callback
                // triggers sees the new string. The callback fires only when the text differs from
                // the previous string; a change that keeps the text (for example only the
                // selection moving) does not notify it.
                mutableState.value = annotatedString.g
                if (!equal) {
                    callback.invoke(annotatedString.g)
                }
                return unit
            }

            4 -> {
                val key = first as String
                val chip = second as o30
                val chipColors = third as androidx.compose.material3.k0
                val semantics = p1 as ym2
                // Adds one semantics entry under the mm2.c key, pairing the captured key with an
                // object built from the chip and its colors.
                val obj = androidx.compose.material3.internal.e(chip, chipColors)
                semantics.a(mm2.c, p0(key, obj))
                return unit
            }

            5 -> {
                val scrollNode = first as androidx.compose.foundation.gestures.h
                val job = second as d41
                val scrollScope = third as fk2
                val floatValue = p1 as Float
                // The direction sign flips the delta when scrollNode.v is set. For example, with v
                // false and a delta of 30, f2 is -30. The amount the scroll logic reports as
                // consumed is multiplied by the same sign, so it is compared in the caller's
                // direction.
                val f = if (scrollNode.v) 1.0f else -1.0f
                val f2 = (f * floatValue)
                val logic = scrollNode.u
                val offset = logic.f(logic.i(f2))
                val scrollingLogic = scrollScope.a
                val f5 = logic.h(logic.f(scrollingLogic.d(scrollingLogic.k, offset, 1))) * f
                // The animation continues only when the consumed amount is at least as large in
                // magnitude as the requested delta. For example, requesting 30 and consuming 12
                // cancels the job, while consuming 30 returns normally.
                if (!(Math.abs(f5) < Math.abs(floatValue))) {
                    return unit
                }
                val cancellationException = CancellationException("Scroll animation cancelled because scroll was not consumed (|${f5}| < |${floatValue}|)")
                cancellationException.initCause(null)
                job.c(cancellationException)
                return unit
            }

            6 -> {
                val nlaAppContext = first as na1
                val textFieldValue = second as c33
                val offsetMapping = third as jz1
                val drawScope = p1 as vd0
                // Nothing is drawn when the snapshot is null. Otherwise at most one highlight is
                // painted, chosen in priority order: the first range, then the second range, then
                // the field's own selection. The text itself is drawn afterwards in every case.
                val snapshot = nlaAppContext.e()
                if (snapshot != null) {
                    val canvas = drawScope.S().I()
                    val firstRange = (nlaAppContext.A.value as b43).a
                    val secondRange = (nlaAppContext.B.value as b43).a
                    val composition_ = snapshot.a
                    val selectPaint = nlaAppContext.y
                    val unselectPaint = nlaAppContext.z
                    if (!b43.d(firstRange)) {
                        selectPaint.k(unselectPaint)
                        // Range ends go through the offset mapping before the path is built. A
                        // range that maps to a single offset draws no highlight, even when the
                        // original range was not collapsed.
                        val utf_0_start = offsetMapping.i(b43.g(firstRange))
                        val utf_0_end = offsetMapping.i(b43.f(firstRange))
                        if (utf_0_start != utf_0_end) {
                            val path = composition_.j(utf_0_start, utf_0_end)
                            canvas.f(path, selectPaint)
                        }
                    } else if (!b43.d(secondRange)) {
                        val colorBits = composition_.layoutInput.b.b()
                        // The paint color is the text color with its alpha scaled by 0.2, so the
                        // second range is tinted with a faint version of the text color.
                        val textColor = if (colorBits != 16L) kw(colorBits) else null
                        // falls back to opaque black when the text has no color
                        val color = textColor?.a ?: -72057594037927936L
                        selectPaint.k(kw.b(kw.c(color) * 0.2f, color))
                        val utf_1_start = offsetMapping.i(b43.g(secondRange))
                        val utf_1_end = offsetMapping.i(b43.f(secondRange))
                        if (utf_1_start != utf_1_end) {
                            val path2 = composition_.j(utf_1_start, utf_1_end)
                            canvas.f(path2, selectPaint)
                        }
                    } else if (!b43.d(textFieldValue.b)) {
                        selectPaint.k(unselectPaint)
                        val composeUtf = textFieldValue.b
                        val utf_1_start = offsetMapping.i(b43.g(composeUtf))
                        val utf_1_end = offsetMapping.i(b43.f(composeUtf))
                        if (utf_1_start != utf_1_end) {
                            val path3 = composition_.j(utf_1_start, utf_1_end)
                            canvas.f(path3, selectPaint)
                        }
                    }
                    // Runs after any highlight, so the text is drawn on top of the selection path.
                    ly1.I(canvas, composition_)
                }
                return unit
            }

            7 -> {
                val callback3 = second as Callback
                val long = first as Long?
                val mutableState3 = third as eq1
                val checked = p1 as Boolean
                // When checked, the callback receives the stored number. When unchecked, the
                // stored number is replaced by the captured first value (if that is non-null) and
                // the callback receives null. Unchecking with first = 5 therefore stores 5 and
                // reports null.
                if (checked) {
                    callback3.invoke((mutableState3.value as Number).toLong())
                } else {
                    val long3 = long ?: (mutableState3.value as Number).toLong()
                    mutableState3.value = long3
                    callback3.invoke(null)
                }
                return unit
            }

            8 -> {
                val htmlRenderResult = first as yz2
                val context = second as Context?
                val lazyListScope = third as kl
                val rendererOptions = p1 as d20
                val htmlParsed = htmlRenderResult.a
                val count = htmlParsed.size
                // Walks the parsed nodes in order, adding one entry to rendererOptions per text
                // node, per image node (only when a context is present) and per i03 node. Any
                // other node type is skipped.
                for (index in 0 until count) {
                    val htmlNode = htmlParsed[index]
                    if (htmlNode is f03) {
                        val htmlText = htmlNode
                        val label = l(htmlText, 13.toByte())
                        // A text node whose c field is 0 gets no leading icon; any other value
                        // wraps an e03 composable as the icon.
                        val boolean = (htmlText.c == 0)
                        val leadingIcon = if (boolean) null else androidx.compose.runtime.internal.a(
                            -1930700965,
                            true,
                            e03(htmlText, 2.toByte())
                        )
                        d20.b(
                            rendererOptions,
                            label,
                            leadingIcon,
                            i1(htmlText, lazyListScope, 21.toByte()),
                            6
                        )
                    } else if (htmlNode is k03) {
                        val htmlImg = htmlNode
                        if (context != null) {
                            val index_img = htmlImg.c
                            val pair_img: TextClassification = htmlImg.b
                            val inlineContent: Drawable? = htmlImg.d
                            // A non-negative index selects one RemoteAction from the
                            // classification's action list, and the item runs that action. A
                            // negative index builds the item from the whole classification and
                            // uses the context for its click handler. An index past the end of the
                            // list throws.
                            if (!(index_img < 0)) {
                                val action: RemoteAction = pair_img.actions[index_img]
                                val item_img = po1(action, 17.toByte())
                                val item_content = if (inlineContent != null) androidx.compose.runtime.internal.a(
                                    1106162332,
                                    true,
                                    e03(inlineContent, 1.toByte())
                                ) else null
                                d20.b(
                                    rendererOptions,
                                    item_img,
                                    item_content,
                                    lg1(action, 25.toByte()),
                                    6
                                )
                            } else {
                                val item_pos = po1(pair_img, 16.toByte())
                                val item_content2 = if (inlineContent != null) androidx.compose.runtime.internal.a(
                                    -1123224187,
                                    true,
                                    e03(inlineContent, 0.toByte())
                                ) else null
                                d20.b(
                                    rendererOptions,
                                    item_pos,
                                    item_content2,
                                    pq2(context, pair_img, 1.toByte()),
                                    6
                                )
                            }
                        }
                    } else if (htmlNode is i03) {
                        // i03 nodes add the shared hp.h entry directly to the options' list
                        // instead of going through d20.b.
                        rendererOptions.a.add(hp.h)
                    }
                }
                return unit
            }

            9 -> {
                val storageHelper = first as ec0
                val resolver: ContentResolver = storageHelper.a
                val filename = second as String
                val bytes = third as ByteArray
                val type = p1 as String
                val stream: OutputStream? = try {
                    // Opens the document at the URI derived from the type in "wt" mode, which
                    // writes over the file and truncates it. The resolver may return null, and
                    // that is turned into a FileNotFoundException below.
                    resolver.openOutputStream(storageHelper.l(type), "wt")
                } catch (e: IllegalArgumentException) {
                    // the document can't be opened for writing, so it is recreated
                    DocumentsContract.deleteDocument(resolver, storageHelper.l(type))
                    // Clears the cached entry for this filename before recreating the document, so
                    // storageHelper.a creates a new document instead of reusing the deleted one.
                    storageHelper.d.remove(filename)
                    val result = storageHelper.a(filename, bytes)
                    // storageHelper.a returns the name the document was actually created under. If
                    // the provider picked a different name, a warning is logged and null is
                    // returned instead of the unit value, so the caller can tell the content did
                    // not land under the requested name.
                    if (result != filename) {
                        val warningMsg = "$filename was recreated as $result"
                        rw.g(warningMsg)
                        return null
                    }
                    return unit
                }
                if (stream == null) {
                    throw FileNotFoundException(filename)
                }
                // use closes the stream even when the write throws.
                stream.use { output -> output.write(bytes) }
                return unit
            }

            10 -> {
                val event = first as mc0
                val rootNode = second as rc0
                val boolRef = third as BooleanRef
                val node = p1 as rc0
                // Nodes with s unset are pruned together with their whole subtree, but the
                // traversal goes on with their siblings.
                if (!node.s) {
                    return TraverseDescendantsAction.SkipSubtreeAndContinueTraversal
                }
                if (node.v != null) {
                    c11.b("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                }
                val m = node.t
                // The node's own factory t is asked for a target for this event. The result is
                // stored on the node, so v stays null for nodes whose factory is absent or returns
                // null.
                val dragAndDropTarget = if (m != null) (m.invoke(event) as sc0?) else null
                node.v = dragAndDropTarget
                if (dragAndDropTarget != null) {
                    // Only nodes that produced a target are added to the manager's set, which
                    // belongs to the AndroidComposeView owning the root node.
                    val manager = (cw.U(rootNode) as AndroidComposeView).dragAndDropManager as r7
                    manager.b.add(node)
                }
                // Records whether any visited node accepted the session. Once true, it stays true
                // for the rest of the traversal.
                boolRef.element = boolRef.element || dragAndDropTarget != null
                return TraverseDescendantsAction.ContinueTraversal
            }

            11 -> {
                val draggingState: r31 = first as ol1
                val modifier = second as kd0
                val dragStartedPosition = third as q72
                val dragState = p1 as p72
                // When draggingState.D() is true, the offset comes from the anchors at the current
                // target value; otherwise it comes from the state's current offset. A NaN offset
                // means the anchors have not been set up, and an exception is thrown before
                // anything is placed.
                val offset = if (draggingState.D()) (modifier.t.b().c(modifier.t.i.value)) else (modifier.t.j.g())
                val keyboard = draggingState.D()
                if (offset.isNaN()) {
                    throw AnchoredDraggableUninitializedException(keyboard, modifier.w, modifier.t.b(), modifier.t.i.value)
                }
                // A horizontal layout in right-to-left direction negates x. For example, an offset
                // of 40 becomes a placement at x = -40 and y = 0, while a vertical orientation
                // places at x = 0 and y = 40 regardless of direction.
                val position = if ((cw.T(modifier).E == LayoutDirection.Rtl) && (modifier.v == Orientation.Horizontal)) {
                    -1f
                } else {
                    1f
                }
                val visible = offset * position
                val visible2 = if (modifier.v == Orientation.Horizontal) {
                    visible
                } else {
                    0f
                }
                val visible3 = if (modifier.v == Orientation.Vertical) {
                    offset
                } else {
                    0f
                }
                // The c flag is true only during the p72.g call and is reset right after. If g
                // throws, it stays true.
                dragState.c = true
                p72.g(dragState, dragStartedPosition, dl1.M(visible2), dl1.M(visible3))
                dragState.c = false
                return unit
            }

            12 -> {
                val modifierBox = first as v70
                val draggableNode = second as androidx.compose.foundation.gestures.n
                val orientation = third as Orientation
                val pointerEvent = (p1 as zc0).a
                // The sign passed to fz1.h flips the delta when draggableNode.U is set. The result
                // packs two floats into one Long.
                val scrollDelta = if (draggableNode.U) fz1.h(-1.0f, pointerEvent) else fz1.h(1.0f, pointerEvent)
                // The vertical axis reads the float from the low 32 bits and the horizontal axis
                // from the high 32 bits. For example, a packed value with 2.0f on top and 5.0f
                // below yields 5.0 when vertical and 2.0 when horizontal.
                val value = Float.fromBits(
                    (if (orientation == Orientation.Vertical) {
                        (scrollDelta and 0xFFFFFFFFL)
                    } else {
                        (scrollDelta shr 32)
                    }).toInt()
                )
                // modifierBox.a picks the receiver of the delta: 0 sends it to the foundation
                // gesture state, and any other value to the material3 b0 object with a null second
                // argument.
                when (modifierBox.a) {
                    0 -> (modifierBox.b as androidx.compose.foundation.gestures.i).a.g(value)
                    else -> (modifierBox.b as androidx.compose.material3.b0).c(value, null)
                }
                return unit
            }

            13 -> {
                val currentOrigin = first as u73
                val enter = second as th0
                val exit = (third as wi0).a
                // Ordinals follow EnterExitState: 0 is PreEnter, 1 is Visible, 2 is PostExit.
                // Before entering, the enter scale's origin wins over the exit scale's origin.
                // While visible, the captured origin is kept. After exit, the exit scale's origin
                // is used, or the 0.5f, 0.5f pair when there is none.
                val origin: u73? = when ((p1 as EnterExitState).ordinal) {
                    0 -> {
                        val enterScale = enter.a.d
                        if (enterScale != null) {
                            u73(enterScale.b)
                        } else {
                            val exitScale = exit.d
                            if (exitScale != null) u73(exitScale.b) else null
                        }
                    }

                    1 -> {
                        currentOrigin
                    }

                    2 -> {
                        val exitScale = exit.d
                        u73(if (exitScale != null) exitScale.b else cz1.d(0.5f, 0.5f))
                    }

                    else -> {
                        o41.e()
                        return null
                    }
                }
                // Whenever the chosen origin is null, the 0.5f, 0.5f pair is used, so a non-null
                // u73 is returned for every state that reaches this line.
                return u73(origin?.a ?: cz1.d(0.5f, 0.5f))
            }

            14 -> {
                val viewBounds = first as vn0
                val pair = third as en0
                val callback = second as Callback
                val candidate = p1 as vn0
                var found = false
                // Landing on the starting bounds again returns false without calling the callback.
                // Landing on pair.d logs and returns null, which stops the search without a
                // Boolean result. Any other candidate returns whatever the callback reports.
                if (!v31.f(candidate, viewBounds)) {
                    if (v31.f(candidate, pair.d)) {
                        t5.i("Focus search landed at the root.")
                        return null
                    }
                    found = callback.invoke(candidate) as Boolean
                }
                return found
            }


            16 -> {
                val formatter = first as x11
                val time = second as ZonedDateTime
                val locale = third as Locale
                val insertDateKind = p1 as InsertDateKind
                // Returns the formatter's result for the requested date kind, using the captured
                // time and locale.
                return formatter.b(insertDateKind, time, locale)
            }

            17 -> {
                val textFieldState = first as r61
                val state = textFieldState.c
                val textMeasurer = third as ud0
                val measurer = second as Callback
                val drawScope = p1 as vd0
                // The text field's g is swapped to the captured measurer for the duration of the
                // call and restored in the outer finally, even if drawing throws.
                val measurer2 = textFieldState.g
                textFieldState.g = textMeasurer
                try {
                    val density = drawScope.S().a()
                    val layoutDirection = drawScope.S().O()
                    val canvas = drawScope.S().I()
                    val size = drawScope.S().Q()
                    val graphicsLayer = drawScope.S().h as js0
                    val density2 = state.g.a()
                    val layoutDirection2 = state.g.O()
                    val canvas2 = state.g.I()
                    val size2 = state.g.Q()
                    val graphicsLayer2 = state.g.h as js0
                    // The draw state's density, layout direction, canvas, size and graphics layer
                    // are replaced with the incoming draw scope's values, so the callback draws
                    // onto the caller's canvas. The originals are restored in the inner finally.
                    state.g.j0(density)
                    state.g.k0(layoutDirection)
                    state.g.i0(canvas)
                    state.g.l0(size)
                    state.g.h = graphicsLayer
                    // canvas.j() is paired with canvas.g() in the finally block, so the canvas is
                    // put back however the callback exits.
                    canvas.j()
                    try {
                        measurer.invoke(textFieldState)
                    } finally {
                        canvas.g()
                        state.g.j0(density2)
                        state.g.k0(layoutDirection2)
                        state.g.i0(canvas2)
                        state.g.l0(size2)
                        state.g.h = graphicsLayer2
                    }
                } finally {
                    textFieldState.g = measurer2
                }
                return unit
            }

            18 -> {
                val owner = first as bb1
                val scrollInfo = third as hb1
                val callback2 = second as Callback
                val ref = ObjectRef<Any?>()
                // The ObjectRef starts empty and is shared by the registered xa1 observer and the
                // returned m1 object, so both see anything the observer stores in it.
                val key_hb = xa1(scrollInfo, ref, callback2)
                owner.g().a(key_hb)
                return m1(owner, key_hb, ref, 3.toByte())
            }

            19 -> {
                val value_key = first as String
                val wsTag = second as ws1
                val key_value = third as String
                val classPathSet = p1 as Set<*>
                // Both steps start from the same W call with the first key. wsTag.j then decides
                // whether the second key is applied with Y or with another W call.
                val strLinksSet = qn2.W(classPathSet, value_key)
                return if (wsTag.j) qn2.Y(strLinksSet, key_value) else qn2.W(
                    strLinksSet,
                    key_value
                )
            }

            20 -> {
                val amountToInc = first as wq0
                val lock = second as String
                val intMaxBigInt = third as ru1
                val ctIntBigInt = p1 as String
                // Passes the captured lock string, the ru1's a field and the incoming string to
                // the wq0's c method in that order.
                amountToInc.c(lock, intMaxBigInt.a, ctIntBigInt)
                return unit
            }

            21 -> {
                val classPathStrSet = first as Set<*>
                val ctMapPair = second as vo1
                val mutableListDataKey = third as ObjectRef<Any?>
                // Only keys in the captured set are looked up. A lookup miss leaves the list
                // untouched; a single dn2 value is appended; an aq1 value has every occupied
                // slot's value appended. The list is created lazily, so it stays null when nothing
                // matched.
                if (classPathStrSet.contains(p1)) {
                    val projDataKeyVal = ctMapPair.b.g(p1)
                    if (projDataKeyVal != null) {
                        if (projDataKeyVal is aq1) {
                            val projDataKeyVals = projDataKeyVal.b
                            val projClassPathMetadata = projDataKeyVal.a
                            // The loop scans metadata words 0 through size - 2. For example, with
                            // 4 metadata words, lastIndex is 2 and words 0, 1 and 2 are scanned.
                            val lastIndex = projClassPathMetadata.size - 2
                            if (lastIndex >= 0) {
                                var i = 0
                                // each metadata word holds 8 slot bytes; a byte below 0x80 marks a used slot
                                while (true) {
                                    var metaChunk = projClassPathMetadata[i]
                                    // Words that compare equal to the constant in this test are
                                    // skipped without looking at their bytes.
                                    if (((metaChunk.inv() shl 7) and metaChunk and -9187201950435737472L) != -9187201950435737472L) {
                                        // Gives 8 slots for each word before the last scanned one
                                        // and 7 for the last. For example, with i = 0 and
                                        // lastIndex = 2, (0 - 2).inv() is 1, whose unsigned shift
                                        // by 31 is 0, giving 8; with i = 2, 0.inv() is -1, whose
                                        // unsigned shift by 31 is 1, giving 7.
                                        val slotCount = 8 - (i - lastIndex).inv().ushr(31)
                                        for (slot in 0 until slotCount) {
                                            if ((metaChunk and 0xFFL) < 128L) {
                                                // Slot k of word i maps to value index i * 8 + k.
                                                // For example, word 1, slot 3 reads
                                                // projDataKeyVals[11].
                                                val classPath = projDataKeyVals[(i shl 3) + slot] as dn2
                                                if (mutableListDataKey.element == null) {
                                                    mutableListDataKey.element = ArrayList<Any?>()
                                                }
                                                (mutableListDataKey.element as MutableList<Any?>).add(classPath)
                                            }
                                            metaChunk = metaChunk shr 8
                                        }
                                        // Only the last scanned word has 7 slots, so this return
                                        // ends the scan after that word once it has been examined.
                                        if (slotCount != 8) {
                                            return unit
                                        }
                                    }
                                    if (i == lastIndex) {
                                        return unit
                                    }
                                    i++
                                }
                            }
                        } else {
                            val dnDataKeyVal = projDataKeyVal as dn2
                            if (mutableListDataKey.element == null) {
                                mutableListDataKey.element = ArrayList<Any?>()
                            }
                            val classPath = mutableListDataKey.element as MutableList<Any?>
                            classPath.add(dnDataKeyVal)
                        }
                    }
                }
                return unit
            }

            22 -> {
                val value_o = first as String
                val typedToken = second as androidx.compose.material3.o
                val token_o = third as o30
                val typedTokenUpdate = p1 as ym2
                wm2.k(typedTokenUpdate, value_o)
                // The semantics entry under mm2.v is added only when typedToken.c() is true; the
                // content description from value_o is set in every case.
                if (typedToken.c()) {
                    val attribute = androidx.compose.material3.j(typedToken, token_o)
                    typedTokenUpdate.a(mm2.v, p0(null, attribute))
                }
                return unit
            }

            23 -> {
                val query = first as String
                val selection = second as String
                val cols = third as List<*>
                val connection = p1 as androidx.sqlite.driver.a
                val statement = connection.b(query)
                try {
                    // The selection string binds to index 1 and the columns bind from index 2 in
                    // list order. For example, ["a","b"] binds a at 2 and b at 3.
                    statement.b(selection, 1)
                    var index = 2
                    for (col in cols as List<String>) {
                        statement.b(col, index)
                        index++
                    }
                    statement.j()
                } finally {
                    // The statement is closed even when binding or execution throws.
                    statement.close()
                }
                return unit
            }

            24 -> {
                val callback4 = second as Callback
                val isEndOfList = first as List<*>
                val strLinkIntCmp = third as String
                val ctIntCmp = p1 as Boolean
                // The Boolean argument picks which of the two collection helpers combines the list
                // with the string, and the callback receives the result.
                callback4.invoke(
                    if (ctIntCmp) kotlin.collections.a.s0(isEndOfList, strLinkIntCmp)
                    else kotlin.collections.a.q0(isEndOfList, strLinkIntCmp)
                )
                return unit
            }

            25 -> {
                val floatSet = first as w32
                val dpSize = second as ComposeFunction
                val measureScope = p1 as r61
                val action = third as Action
                // The size packs two floats: width in the high 32 bits and height in the low 32. A
                // width that is not positive, including NaN, draws the content with no cut-out.
                val measurerSize = (((action as MutablePropertyReference0).get()) as mp2).a
                val measurerPadding = Float.fromBits((measurerSize shr 32).toInt())
                if (!(measurerPadding > 0.0f)) {
                    measureScope.b()
                    return unit
                }
                val paddingAmount = measureScope.J(4.0f)
                val clipRect_f = measureScope.c
                val start = measureScope.J(floatSet.b(measureScope.layoutDirection))
                val end = measureScope.J(floatSet.d(measureScope.layoutDirection))
                // The label's left edge is the aligned position within the width left after
                // subtracting the start and end paddings, shifted right by the start padding.
                val pos = dpSize.a(
                    dl1.M(measurerPadding),
                    dl1.M(Float.fromBits((clipRect_f.i() shr 32).toInt()) - start - end),
                    measureScope.layoutDirection
                ) + start
                val halfWidth = measurerPadding / 2.0f
                val center = pos + halfWidth
                // The cut-out spans the label width plus J(4.0f) on each side, clamped to the
                // drawing width. For example, with pos 100, label width 40, J(4.0f) equal to 8 and
                // drawing width 300, it runs from 92 to 148.
                var max_left = center - halfWidth - paddingAmount
                if (max_left < 0.0f) {
                    max_left = 0.0f
                }
                var max_right = center + halfWidth + paddingAmount
                val width = Float.fromBits((clipRect_f.i() shr 32).toInt())
                if (max_right > width) {
                    max_right = width
                }
                val height = Float.fromBits((measurerSize and 0xFFFFFFFFL).toInt())
                // The vertical extent is centred on y = 0, so a label height of 20 gives a cut-out
                // from -10 to 10.
                val top = -height / 2.0f
                val bottom = height / 2.0f
                val drawContext = clipRect_f.g
                val previousSize = drawContext.Q()
                drawContext.I().j()
                try {
                    // cut the label's area out of the outline before drawing it
                    (drawContext.g as h1).s(max_left, top, max_right, bottom, 0)
                    measureScope.b()
                } finally {
                    // Restores the draw context with the size captured before the clip, undoing
                    // the canvas change made by j().
                    c22.u(drawContext, previousSize)
                }
                return unit
            }

            26 -> {
                val registry = first as di2
                val entry = third as ii2
                val holders = registry.g
                // A new key is removed from registry.c and stored with its entry in holders, and
                // the m1 object is built with the registry, key and entry. A key that is already
                // present reports a duplicate through o41.q and returns null.
                if (!holders.b(second)) {
                    registry.c.remove(second)
                    holders.m(second, entry)
                    return m1(registry, second, entry, 4.toByte())
                }
                o41.q("Key ", second, " was used multiple times ")
                return null
            }

            27 -> {
                val hitTester = first as xn1
                val objCoord = second as hl2
                val hitch = third as BooleanRef
                val closestClickForArea = p1 as s82
                // When the hit test passes, the area's a() is called and the shared flag is set. A
                // miss leaves the flag as it was, so the flag records whether any area was hit.
                if (hitTester.d(closestClickForArea.c, objCoord)) {
                    closestClickForArea.a()
                    hitch.element = true
                }
                return unit
            }

            28 -> {
                val result = first as androidx.compose.material3.b0
                val callback = second as Callback
                val valObj = third as Action?
                val measuredValue = p1 as Float
                val objProvider = result.b
                val d1Min = objProvider.a
                val range = objProvider.b
                // The raw value is first passed through aw1.m with the range's two bounds.
                // Snapping applies only when result.a is positive.
                var snapped = aw1.m(measuredValue, d1Min, range)
                if (result.a > 0) {
                    // With result.a steps there are result.a + 1 intervals, tested at fractions 0,
                    // 1/n up to 1. For example, result.a = 3 tests 0, 0.25, 0.5, 0.75 and 1.
                    // Because the comparison uses <=, a value exactly between two steps snaps to
                    // the later one.
                    val d1StepSize = result.a + 1
                    if (0 <= d1StepSize) {
                        // snap to the closest of the evenly spaced steps
                        var minDistance = Float.MAX_VALUE
                        var closest = snapped
                        var currentStepD1 = 0
                        while (true) {
                            val interpolated = yv.C(objProvider.a, range, currentStepD1.toFloat() / d1StepSize)
                            val diff = interpolated - snapped
                            if (Math.abs(diff) <= minDistance) {
                                minDistance = Math.abs(diff)
                                closest = interpolated
                            }
                            if (currentStepD1 == d1StepSize) {
                                snapped = closest
                                break
                            }
                            currentStepD1 = currentStepD1 + 1
                        }
                    }
                }
                // A snapped value equal to the current one returns false and calls nothing.
                // Otherwise the callback receives the value, the optional action runs, and true is
                // returned.
                return if (snapped == result.c.g()) false else {
                    callback.invoke(snapped)
                    valObj?.a()
                    true
                }
            }

            else -> {
                val data = first as androidx.compose.material3.b0
                val pCtx = second as it2
                val cCtx = third as it2
                // Sends a zero delta with the callback held in the first state. The end action
                // from the second state runs only when m reads false afterwards, and is skipped
                // when that state holds null.
                data.c(0f, pCtx.value as Callback)
                val isDragging = data.m.value as Boolean
                if (!isDragging) {
                    val cCtx_b5 = cCtx.value as Action?
                    if (cCtx_b5 != null) {
                        cCtx_b5.a()
                    }
                }
                return unit
            }
        }
    }
}
