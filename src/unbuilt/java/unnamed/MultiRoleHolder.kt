/*
 * Bundles many unrelated roles into one class. The tag byte picks the role, and the single data
 * slot holds that role's state, such as a canvas draw context, a depth-sorted node set, a menu
 * presenter or popup, a routing notes backend, highlight colors, a snap delegate, a regex or a
 * parser. Several constructors choose what goes in the slot from the tag itself. Methods that read
 * the slot cast it to the type their role needs, so calling one on an instance built for another
 * role fails with a ClassCastException. Packed Long sizes and pivots hold the x float bits in the
 * high 32 bits and the y float bits in the low 32.
 */
package unnamed

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.text.SpannableString
import android.view.MenuItem
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.widget.ActionMenuView
import androidx.compose.ui.node.SortedSet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.util.Locale
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import org.zalsarel.mobile.RoutingBackend

/**
 * Holds one of several roles, chosen by [`$tag`], with the role's state in [`$data`].
 */
open class MultiRoleHolder : MenuPresenterCallback, MenuBuilderCallback, NotesBackend, SyntaxHighlighter,
  MenuHoverListener, ApproachAnimation<Float>, SnapOffsetProvider, MetadataLoader {
  /**
   * Set once by a constructor, either fixed (8 for arc rows, 10 for a bottom sheet, 24 for a text
   * view helper) or taken from the caller.
   */
  @JvmField
  @Suppress("PropertyName")
  val `$tag`: Byte

  /**
   * Stays null after the (tag, unused) constructor and for tag 28, so slot-reading methods need an
   * instance whose constructor filled it.
   */
  @JvmField
  var `$data`: Any? = null

  /** Builds one row of arc segments per time interval. */
  constructor(arcModes: IntArray, timePoints: FloatArray, points: Array<FloatArray>) {
    `$tag` = 8
    // One row per interval between consecutive time points, so n time points need n point arrays
    // and give n - 1 rows.
    val segmentCount = timePoints.size - 1
    val arcs = arrayOfNulls<Array<ArcSegment>>(segmentCount)
    var lastMode = 1
    var mode = 1
    for (index in 0 until segmentCount) {
      // Modes 1 and 2 set the direction and remember it, and 3 alternates from the remembered one.
      // Modes 0, 4 and 5 map to fixed modes without touching the memory, and any other value keeps
      // the previous mode. For example, modes 3, 3, 0 give 2, 1, 3.
      when (arcModes[index]) {
        0 -> mode = 3
        1 -> {
          lastMode = 1
          mode = lastMode
        }
        2 -> {
          lastMode = 2
          mode = lastMode
        }
        3 -> {
          // Flips between the two arc directions.
          lastMode = if (lastMode == 1) 2 else 1
          mode = lastMode
        }
        4 -> mode = 4
        5 -> mode = 5
      }
      val start = points[index]
      val end = points[index + 1]
      val startTime = timePoints[index]
      val endTime = timePoints[index + 1]
      // Each row holds one segment per coordinate pair: a 4-value point gives 2 segments, built
      // from indices 0 and 1 and from indices 2 and 3 of both the start and end points.
      val dimensions = start.size / 2 + start.size % 2
      arcs[index] = Array(dimensions) { dimension ->
        val x = dimension shl 1
        ArcSegment(mode, startTime, endTime, start[x], start[x + 1], end[x], end[x + 1])
      }
    }
    `$data` = arcs
  }

  constructor(data: Any?, tag: Byte) {
    `$tag` = tag
    `$data` = data
  }

  constructor(context: Context, tag: Byte) {
    `$tag` = tag
    // Tag 23 keeps the application context. Any other tag stores highlight colors, picking the
    // first set when the uiMode night bits (mask 0x30) equal UI_MODE_NIGHT_YES and the second set
    // otherwise.
    when (tag.toInt()) {
      23 -> `$data` = context.applicationContext
      else -> `$data` = if ((context.resources.configuration.uiMode and 0x30) == 32)
        HighlightColors(-3377102, -9786509, -8355712, -9922629, -1720197)
      else
        HighlightColors(-16763981, -16749016, -10853266, -8894826, -7259121)
    }
  }

  constructor(tag: Byte, unused: Boolean) {
    // Leaves the data slot null.
    `$tag` = tag
  }

  constructor(view: TextView) {
    `$tag` = 24
    `$data` = TextViewEmojiHelper(view)
  }

  constructor(tag: Byte) {
    `$tag` = tag
    // Each listed tag gets its own initial state, and any tag not listed gets a node provider
    // bridge wrapping this holder.
    when (tag.toInt()) {
      9 -> `$data` = AtomicReference<Any?>(null)
      14 -> `$data` = TimedCache(ClockSource.system)
      18 -> `$data` = Handler.createAsync(Looper.getMainLooper())
      19 -> `$data` = SortedSet(NodeComparators.depthOrder)
      28 -> `$data` = null
      else -> `$data` = NodeProviderBridge(this)
    }
  }

  constructor(behavior: BottomSheetBehavior<*>) {
    `$tag` = 10
    `$data` = behavior
    TaggedCallback(this, 3)
  }

  fun noteStateNotSaved() {
    // Nothing happens when the manager has no host. Otherwise its saved and stopped flags are
    // cleared, and ChildManagers.noteStateNotSaved runs once, at the first non-null active
    // fragment, before returning.
    val manager = (`$data` as FragmentHostBridge).fragmentManager
    if (manager.host != null) {
      manager.stateSaved = false
      manager.stopped = false
      for (fragment in manager.fragmentStore.activeFragments()) {
        if (fragment != null) {
          ChildManagers.noteStateNotSaved()
          return
        }
      }
    }
  }

  /**
   * These accessibility hooks return false, null or nothing unless a subclass overrides them.
   */
  open fun performAction(virtualViewId: Int, action: Int, arguments: Bundle?): Boolean = false

  /** Does nothing by default. */
  open fun addExtraDataToAccessibilityNodeInfo(virtualViewId: Int, info: NodeInfo, extraDataKey: String, arguments: Bundle?) {}

  open fun createAccessibilityNodeInfo(virtualViewId: Int): NodeInfo? = null

  open fun findFocus(focus: Int): NodeInfo? = null

  fun remove(node: androidx.compose.ui.node.b): Boolean {
    // Both set operations first check the node with H() and call StateChecks.fail with a message
    // when that check is false.
    if (!node.H()) {
      StateChecks.fail("DepthSortedSet.remove called on an unattached node")
    }
    @Suppress("UNCHECKED_CAST")
    return (`$data` as SortedSet<androidx.compose.ui.node.b>).remove(node)
  }

  fun add(node: androidx.compose.ui.node.b) {
    if (!node.H()) {
      StateChecks.fail("DepthSortedSet.add called on an unattached node")
    }
    @Suppress("UNCHECKED_CAST")
    (`$data` as SortedSet<androidx.compose.ui.node.b>).add(node)
  }

  /**
   * The pivot is unpacked from its float bits, and the rotation is wrapped in translations to and
   * back from it, so the canvas turns about the pivot rather than the origin.
   */
  fun rotate(degrees: Float, pivot: Long) {
    val canvas = (`$data` as CanvasDrawContext).canvas()
    val pivotX = (pivot shr 32).toInt()
    val pivotY = (pivot and 0xffffffffL).toInt()
    canvas.translate(Float.fromBits(pivotX), Float.fromBits(pivotY))
    canvas.rotate(degrees)
    canvas.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
  }

  /**
   * Uses the same pivot handling as rotate, so the pivot point stays fixed while scaling.
   */
  fun scale(scaleX: Float, scaleY: Float, pivot: Long) {
    val canvas = (`$data` as CanvasDrawContext).canvas()
    val pivotX = (pivot shr 32).toInt()
    val pivotY = (pivot and 0xffffffffL).toInt()
    canvas.translate(Float.fromBits(pivotX), Float.fromBits(pivotY))
    canvas.scale(scaleX, scaleY)
    canvas.translate(-Float.fromBits(pivotX), -Float.fromBits(pivotY))
  }

  fun translate(left: Float, top: Float) {
    (`$data` as CanvasDrawContext).canvas().translate(left, top)
  }

  fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) {
    (`$data` as CanvasDrawContext).canvas().clipRect(left, top, right, bottom, clipOp)
  }

  /** Shrinks the drawing area by the given insets and moves the origin to its new corner. */
  fun inset(left: Float, top: Float, right: Float, bottom: Float) {
    val context = `$data` as CanvasDrawContext
    val canvas = context.canvas()
    // A 100 by 50 size with insets of 10 left, 10 right, 5 top and 5 bottom becomes 80 by 40, with
    // the origin moved to (10, 5). A negative or NaN width or height fails the check below,
    // because !(x >= 0) is true for both.
    val width = Float.fromBits((context.size() shr 32).toInt()) - (right + left)
    val height = Float.fromBits((context.size() and 0xffffffffL).toInt()) - (bottom + top)
    val size = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
    if (!(Float.fromBits((size shr 32).toInt()) >= 0.0f) || !(Float.fromBits((size and 0xffffffffL).toInt()) >= 0.0f)) {
      ArgumentChecks.fail("Width and height must be greater than or equal to zero")
    }
    // The size is stored before the translation, so later drawing sees both the smaller area and
    // the moved origin.
    context.setSize(size)
    canvas.translate(left, top)
  }

  final override fun onCloseMenu(menu: MenuContainer, allMenusAreClosing: Boolean) {
    // When a submenu closes, its root menu is closed too, with false, before the presenter's
    // callback, if any, is told.
    if (menu is SubMenuContainer) {
      menu.parentMenu.rootMenu().close(false)
    }
    val callback = (`$data` as BasePresenter).callback
    callback?.onCloseMenu(menu, allMenusAreClosing)
  }

  /**
   * Each note operation looks up the backend for the given account and forwards the call
   * unchanged. Capabilities come from the default backend instead, without any account.
   */
  final override suspend fun createNote(account: Account, note: Note) =
    (`$data` as RoutingBackend).backendFor(account).createNote(account, note)

  /**
   * The decay animation starts from 0 with the given velocity. Alongside it, approachOffset always
   * reports 0 and snapOffset defers to the snap layout delegate.
   */
  final override suspend fun approach(
    scope: DeltaScrollScope,
    offset: Float,
    velocity: Float,
    onRemaining: RemainingOffsetCallback,
  ): AnimationOutcome =
    androidx.compose.foundation.gestures.snapping.b.a(
      scope, offset, AnimationStates.create(0.0f, velocity, 28), `$data` as DecaySpec, onRemaining
    ) as AnimationOutcome

  final override fun onMenuItemSelected(menu: MenuContainer, item: MenuItem): Boolean {
    // Calls Y on the toolbar's L field when the menu view has a listener; the result is always
    // false.
    val listener = (`$data` as ActionMenuView).E
    if (listener != null) {
      (listener as ToolbarMenuListener).toolbar.L.Y()
    }
    return false
  }

  final override suspend fun deleteNote(account: Account, id: Long) {
    (`$data` as RoutingBackend).backendFor(account).deleteNote(account, id)
  }

  final override suspend fun query(account: Account, query: NoteQuery) =
    (`$data` as RoutingBackend).backendFor(account).query(account, query)

  final override fun load(callback: MetadataLoadCallback) {
    val threadFactory = NamedThreadFactory("EmojiCompatInitializer")
    val queue = LinkedBlockingDeque<Runnable>()
    // A fresh executor is made on every call, with no core threads and at most one thread. With a
    // 15 second keep-alive and core timeout allowed, the thread ends after staying idle that long.
    // The runnable also receives the executor.
    val executor = ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, queue, threadFactory)
    executor.allowCoreThreadTimeOut(true)
    executor.execute(TaggedRunnable(this, callback, executor, 2))
  }

  final override fun getCapabilities(): BackendCapabilities =
    (`$data` as RoutingBackend).defaultBackend.getCapabilities()

  final override suspend fun listNotes(account: Account) =
    (`$data` as RoutingBackend).backendFor(account).listNotes(account)

  /**
   * Removes only messages whose token is this menu, which is how the delayed task from
   * onItemHoverEnter for it is dropped.
   */
  final override fun onItemHoverExit(menu: MenuContainer, item: MenuEntry) {
    (`$data` as CascadingPopup).handler.removeCallbacksAndMessages(menu)
  }

  final override fun onItemHoverEnter(menu: MenuContainer, item: MenuEntry) {
    val popup = `$data` as CascadingPopup
    val handler = popup.handler
    // All pending hover tasks are cleared first, so only the newest hover can fire.
    handler.removeCallbacksAndMessages(null)
    val menus = popup.showingMenus
    val size = menus.size
    var index = 0
    // Linear search for the hovered menu among the showing menus; -1 means it is not showing, and
    // nothing is posted.
    while (true) {
      if (index >= size) {
        index = -1
        break
      }
      if (menu === (menus[index] as CascadingMenuEntry).menu) {
        break
      }
      index++
    }
    if (index == -1) {
      return
    }
    // The entry after the hovered menu is passed on, or null when the hovered menu is the last one
    // showing. With three menus showing and the hover on the second, the third is passed.
    index++
    val next = if (index < menus.size) menus[index] as CascadingMenuEntry else null
    // Posted 200 ms after now on the uptime clock, with the menu as token, so onItemHoverExit can
    // cancel it.
    handler.postAtTime(SubMenuHoverTask(this, next, item, menu), menu, SystemClock.uptimeMillis() + 200L)
  }

  final override suspend fun fetchNote(account: Account, id: Long) =
    (`$data` as RoutingBackend).backendFor(account).fetchNote(account, id)

  final override fun highlight(language: String?, code: String): CharSequence {
    val colors = `$data` as HighlightColors
    val commentColor = colors.commentColor
    val languages = SyntaxRules.languages
    var matched: String? = null
    var normalized: String?
    if (language != null) {
      // The tag is trimmed, cut at its first whitespace and lowercased in the root locale, so "
      // Kotlin script" becomes "kotlin". A null tag is looked up as an empty key.
      var trimmed = StringOps.trim(language).toString()
      val length = trimmed.length
      for (index in 0 until length) {
        if (CharOps.isWhitespace(trimmed[index])) {
          trimmed = trimmed.substring(0, index)
          break
        }
      }
      normalized = trimmed.lowercase(Locale.ROOT)
    } else {
      normalized = null
    }
    var key = normalized ?: ""
    // An alias replaces the key before the check, and the key counts only if the language table
    // contains it.
    val alias = SyntaxRules.aliases[key] as String?
    if (alias != null) {
      key = alias
    }
    if (languages.containsKey(key)) {
      matched = key
    }
    // Unknown languages and code longer than 65536 characters are returned as given, without
    // spans.
    if (matched != null && code.length <= 65536) {
      val spannable = SpannableString(code)
      // One flag per character, and the same array goes to every pass. The passes run in this
      // order: strings, comments, markup, keywords, numbers.
      val claimed = BooleanArray(code.length)
      SyntaxRules.applySpans(spannable, SyntaxRules.stringPattern, colors.stringColor, claimed)
      // Languages in the alternate comment set use that pattern, markup languages get no comment
      // pass, and all others use the default comment pattern.
      if (SyntaxRules.altCommentLanguages.contains(matched)) {
        SyntaxRules.applySpans(spannable, SyntaxRules.altCommentPattern, commentColor, claimed)
      } else if (!SyntaxRules.markupLanguages.contains(matched)) {
        SyntaxRules.applySpans(spannable, SyntaxRules.commentPattern, commentColor, claimed)
      }
      if (SyntaxRules.markupLanguages.contains(matched)) {
        SyntaxRules.applySpans(spannable, SyntaxRules.markupPattern, colors.markupColor, claimed)
      }
      val regex = SyntaxRules.keywordPatterns[matched] as Regex?
      if (regex != null) {
        SyntaxRules.applySpans(spannable, regex, colors.keywordColor, claimed)
      }
      SyntaxRules.applySpans(spannable, SyntaxRules.numberPattern, colors.numberColor, claimed)
      return spannable
    }
    return code
  }

  final override fun approachOffset(velocity: Float, decayOffset: Float): Float = 0.0f

  final override suspend fun updateNote(account: Account, note: Note) =
    (`$data` as RoutingBackend).backendFor(account).updateNote(account, note)

  final override fun onMenuModeChange(menu: MenuContainer) {
    val listener = (`$data` as ActionMenuView).z
    listener?.onMenuModeChange(menu)
  }

  final override fun onOpenSubMenu(subMenu: MenuContainer): Boolean {
    val presenter = `$data` as BasePresenter
    if (subMenu !== presenter.menu) {
      val item = (subMenu as SubMenuContainer).item
      val callback = presenter.callback
      if (callback != null) {
        return callback.onOpenSubMenu(subMenu)
      }
    }
    return false
  }

  final override fun snapOffset(velocity: Float): Float = (`$data` as SnapLayoutDelegate).snapOffset(velocity)

  final override fun toString(): String = when (`$tag`.toInt()) {
    // Only tag 19 prints the set's contents; every other tag falls back to the default object
    // string.
    19 -> (`$data` as SortedSet<*>).toString()
    else -> super<Any>.toString()
  }

  fun matches(input: String, trimLast: Boolean): Boolean {
    // With no regex the result is true only when trimLast is false and the input is blank.
    // Otherwise the regex tests either the input as given or, with trimLast, its end-trimmed form
    // passed through StringOps.shorten with 1.
    val regex = `$data` as Regex?
    if (regex == null) {
      return !trimLast && StringOps.isBlank(input)
    }
    return regex.a(if (trimLast) StringOps.shorten(StringOps.trimEnd(input).toString(), 1) else input)
  }

  fun emojiSupportState(): ReadableState {
    val emojiSupport = EmojiSupport.get()
    // When the load state is 1 the answer is fixed at once: true only if the EditorInfo extras
    // carry the metadata version key after the emoji support has updated them.
    if (emojiSupport.loadState() == 1) {
      val info = EditorInfo()
      emojiSupport.updateEditorInfo(info)
      val extras: BaseBundle? = info.extras
      if (!(extras != null && extras.containsKey("android.support.text.emoji.emojiCompat_metadataVersion"))) {
        return Values.falseState
      }
      return FixedState(true)
    }
    // Otherwise a state starting at false is returned and handed to an init callback registered
    // with the emoji support.
    val state = States.create(false)
    emojiSupport.registerInitCallback(EmojiInitCallback(this, emojiSupport, state))
    return state
  }

  fun pendingContent(): StringBuilder? {
    // Returns the parser's own builder only when the parser is of that type and the builder is
    // non-empty; otherwise null.
    val parser = `$data` as BlockParserBase?
    if (parser is org.commonmark.internal.b) {
      val content = parser.b.b
      if (content.length != 0) {
        return content
      }
    }
    return null
  }
}
