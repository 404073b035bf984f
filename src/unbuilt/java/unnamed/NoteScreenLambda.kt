/*
 * Packs many two-argument callbacks into one class. g reads kind, then casts the captured first
 * and second values and the two call arguments to the types that branch expects, so a mismatch
 * throws ClassCastException. Kinds 1 through 27 each have their own branch, and any other kind, 0
 * included, reaches the selection-menu branch at the end. Most branches forward their values to
 * another function and return vr2.a, while kinds 4, 15 and 23 return the value they compute. Kind
 * 4 builds a kind-5 instance of this class as its inner content, so those two branches run
 * together.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.drawable.Drawable
import com.nextcloud.android.sso.aidl.NextcloudRequest
import java.io.ByteArrayInputStream
import kotlin.jvm.internal.Ref
import org.zalsarel.mobile.R
import org.zalsarel.mobile.backend.nextcloud.WebDavStatusException
import org.zalsarel.mobile.core.BackendException

/**
 * first and second are captured once at construction and read on every call to g. kind picks the
 * branch and never changes.
 */
class NoteScreenLambda(val first: Any?, val second: Any?, val kind: Byte) : uk0 {
    /**
     * Takes kind first and stores first and second in the primary constructor's order.
     */
    constructor(kind: Byte, ignored: Int, first: Any?, second: Any?) : this(first, second, kind)

    /**
     * Captures tag as first and state as second, which matches the casts in branch 19.
     */
    constructor(state: tf1, tag: String) : this(tag, state, 19.toByte())

    override fun g(
        p1: Any?,
        p2: Any?,
    ): Any? = when (kind.toInt()) {
        // manager.o and manager.l.q run only when previous.b.b rejects node.f. Otherwise the call
        // only returns vr2.a.
        1 -> {
            val previous = first as b82
            val manager = second as androidx.compose.ui.contentcapture.b
            val id = p1 as Int
            val node = p2 as a82

            if (!previous.b.b(node.f)) {
                manager.o(id, node)
                manager.l.q(vr2.a)
            }
            vr2.a
        }

        2 -> {
            val modifier = first as hd1
            val content = second as uk0
            val composer = p1 as kl0
            // Forwarding branches like this one pass both captured values, the composer and
            // oz.O(1) to the target function.
            sl.y(modifier, content, composer, oz.O(1))
            vr2.a
        }

        3 -> {
            val scope = first as rk
            val onClick = second as pk0
            val composer = p1 as kl0
            fb1.c(scope, onClick, composer, oz.O(1))
            vr2.a
        }

        4 -> {
            val layout = first as lb1
            val content = second as androidx.compose.runtime.internal.a
            val scope = p1 as pf2
            val constraints = p2 as bx

            // constraints.a feeds both the km built here and layout.f, so the inner content and
            // the layout see the same value.
            val contentScope = km(scope, constraints.a)
            // When the inner kind-5 instance runs, it calls content.f with the content and
            // contentScope captured here.
            val inner = NoteScreenLambda(content, contentScope, 5.toByte())
            // This branch returns whatever layout.f returns, not vr2.a.
            layout.f(scope, scope.J(androidx.compose.runtime.internal.a(-431986394, true, inner), vr2.a), constraints.a)
        }

        5 -> {
            val content = first as androidx.compose.runtime.internal.a
            val contentScope = second as km
            val composer = p1 as kl0
            val changed = p2 as Int

            // The low bits of changed decide the call. For changed = 3, P gets 1 and true; for
            // changed = 2, P gets 0 and false. When P returns false, composer.S runs instead of
            // the content.
            if (composer.P(changed and 1, (changed and 3) != 2)) {
                content.f(contentScope, composer, 0)
            } else {
                composer.S()
            }
            vr2.a
        }

        6 -> {
            val modifier = first as hd1
            val content = second as qk0
            val composer = p1 as kl0
            sl.n(modifier, content, composer, oz.O(1))
            vr2.a
        }

        7 -> {
            val elements = first as Array<nz>
            val index = second as Ref.IntRef
            val element = p2 as lz

            // Writes at the current index and then advances it, so successive calls fill slots 0,
            // 1, 2 in order. A call after the last slot throws ArrayIndexOutOfBoundsException.
            elements[index.element++] = element
            vr2.a
        }

        8 -> {
            val owner = first as fy
            val argument = second as dy
            val composer = p1 as kl0
            owner.a(argument, composer, oz.O(1))
            vr2.a
        }

        9 -> {
            val owner = first as v30
            val argument = second as cj
            val composer = p1 as kl0
            owner.a(argument, composer, oz.O(1))
            vr2.a
        }

        10 -> {
            val owner = first as u40
            val argument = second as la2
            val composer = p1 as kl0
            owner.a(argument, composer, oz.O(1))
            vr2.a
        }

        11 -> {
            val controller = first as fj
            val state = second as uj2
            val composer = p1 as kl0
            b50.a(controller, state, composer, oz.O(1))
            vr2.a
        }

        12 -> {
            val controller = first as xz1
            val table = second as mb2
            val index = p1 as Int

            // The runtime type of p2 picks the action. A vu goes to controller.e, while an h12 or
            // any unlisted type changes nothing. An ol0 or zy1 first passes through fb1.Z with
            // table and index.
            if (p2 is vu) {
                (controller.e as xf1).b(p2)
            } else if (p2 !is h12) {
                if (p2 is ol0) {
                    fb1.Z(table, index, p2)
                    // controller.f runs only after fb1.Z has received table, index and p2.
                    controller.f(p2)
                } else if (p2 is zy1) {
                    fb1.Z(table, index, p2)
                    p2.c()
                }
            }
            vr2.a
        }

        13 -> {
            val holder = first as yx0
            val content = second as uk0
            val composer = p1 as kl0
            val changed = p2 as Int

            if (composer.P(changed and 1, (changed and 3) != 2)) {
                // holder.g.value must hold a Boolean, or the cast fails.
                val visible = holder.g.value as Boolean
                // a0 receives visible before g checks it, and the result of g decides which hidden
                // path runs below.
                composer.a0(visible)
                val visibilityChanged = composer.g(visible)
                if (visible) {
                    content.g(composer, 0)
                } else {
                    // Hidden: the group is deactivated to its end instead of being composed
                    if (composer.l != 0) {
                        // iv.a is called with this message whenever composer.l is nonzero on the
                        // hidden path.
                        iv.a("No nodes can be emitted before calling deactivateToEndGroup")
                    }
                    // While composer.S is set, neither the R call nor the range handling runs.
                    if (!composer.S) {
                        if (!visibilityChanged) {
                            org.zalsarel.mobile.R()
                        } else {
                            // The reader's g and h are read before changeList is touched, then
                            // passed to fb1.a0 with composer.s. G.t runs only after that.
                            val reader = composer.G
                            val groupStart = reader.g
                            val groupEnd = reader.h
                            val changeList = composer.M
                            changeList.d(false)
                            changeList.b.f.T(wn1.c)
                            fb1.a0(groupStart, groupEnd, composer.s)
                            composer.G.t()
                        }
                    }
                }
                // Runs on both the visible and hidden paths. Once G.i reaches the stored z, z
                // resets to -1 and y is cleared, so the check acts once for each stored z.
                if (composer.y && composer.G.i == composer.z) {
                    composer.z = -1
                    composer.y = false
                }
                composer.p(false)
            } else {
                composer.S()
            }
            vr2.a
        }

        14 -> {
            val itemState = first as tz0
            val slot = second as sz0
            val composer = p1 as kl0
            val changed = p2 as Int

            if (composer.P(changed and 1, (changed and 3) != 2)) {
                val itemProvider = itemState.b.a() as uz0
                var index = slot.c
                val key = slot.a
                // The cached index is stale when it no longer points at this key
                if (index >= itemProvider.a() || !itemProvider.b(index).equals(key)) {
                    // Example: slot.c = 5 with a() = 3 fails the bound check, so b(5) is never
                    // called and e(key) looks the key up. The short-circuit keeps b within range.
                    index = itemProvider.e(key)
                    // A -1 result leaves slot.c unchanged and selects the empty group below.
                    if (index != -1) {
                        slot.c = index
                    }
                }
                if (index != -1) {
                    // The found case and the missing case each pass their own key to Y before
                    // p(false).
                    composer.Y(-1664741271)
                    oz.e(itemProvider, itemState.a, index, slot.a, composer, 0)
                    composer.p(false)
                } else {
                    composer.Y(-1664505826)
                    composer.p(false)
                }
                val slotChanged = composer.h(slot)
                var effect = composer.M()
                // The effect is rebuilt as a kind-28 k of slot and stored with i0 only when h
                // reports slot changed or M returns gv.a. Otherwise the stored effect is reused
                // and handed to y2.b with key.
                if (slotChanged || effect === gv.a) {
                    effect = k(slot, 28.toByte())
                    composer.i0(effect)
                }
                y2.b(key, effect as qk0, composer)
            } else {
                composer.S()
            }
            vr2.a
        }

        15 -> {
            val itemState = first as tz0
            val measurePolicy = second as wz0
            val scope = p1 as pf2
            val constraints = p2 as bx

            // Returns measurePolicy.a's result, built from a fresh xz0 of itemState and scope
            // together with constraints.a.
            measurePolicy.a(xz0(itemState, scope), constraints.a)
        }

        16 -> {
            val content = first as androidx.compose.runtime.internal.a
            val argument = second as y01
            val composer = p1 as kl0
            val changed = p2 as Int

            if (composer.P(changed and 1, (changed and 3) != 2)) {
                content.f(argument, composer, 0)
            } else {
                composer.S()
            }
            vr2.a
        }

        17 -> {
            val state = first as oh2
            val onClick = second as pk0
            val composer = p1 as kl0
            org.zalsarel.mobile.j.F0(state, onClick, composer, oz.O(1))
            vr2.a
        }

        18 -> {
            val info = first as PackageInfo
            val context = second as Context
            val composer = p1 as kl0
            val changed = p2 as Int

            if (composer.P(changed and 1, (changed and 3) != 2)) {
                val columnPolicy = qs.a(gg(8.0f, h5(17.toByte())), et.s, composer, 6)
                // composer.T is reduced to an Int with Long.hashCode before c22.y receives it.
                val compositeKey = java.lang.Long.hashCode(composer.T)
                val locals = composer.l()
                val modifier = n6.C(composer, ed1.a)
                // composer.S picks between k(androidx.compose.ui.node.b.X) and l0. Then c22.y
                // stores the column policy, locals, key and modifier in that order, with c22.w
                // between the key and the modifier.
                composer.b0()
                if (composer.S) {
                    composer.k(androidx.compose.ui.node.b.X)
                } else {
                    composer.l0()
                }
                c22.y(et.B, composer, columnPolicy)
                c22.y(et.A, composer, locals)
                c22.y(et.C, composer, compositeKey)
                c22.w(composer)
                c22.y(et.z, composer, modifier)

                val versionName = info.versionName
                // A null versionName becomes an empty argument, so the version line still formats.
                val versionText = s22.z(R.string.about_version, arrayOf<Any>(versionName ?: ""), composer)
                val colorKey = `is`.a
                val versionColor = (composer.j(colorKey) as hs).a
                // The non-short-circuit or calls h for both context and info on every pass, even
                // when the first already reports a change.
                val versionChanged = composer.h(context) or composer.h(info)
                var onVersionClick = composer.M()
                if (versionChanged || onVersionClick === gv.a) {
                    // The version handler is a kind-1 d61 that captures both context and info, and
                    // it is rebuilt when either one changes.
                    onVersionClick = d61(context, info, 1.toByte())
                    composer.i0(onVersionClick)
                }
                am2.b(versionText, n6.q(ed1.a, false, null, null, onVersionClick as pk0, 15), versionColor, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262136)

                // The commit line formats a fixed string passed through te2.j0 with 7. Its click
                // handler is a kind-0 v71 that depends on context alone.
                val commitText = s22.z(R.string.about_commit,
                    arrayOf<Any>(te2.j0("1921614d6799f10ea3036bad16ad5a5ee6504abe", 7)), composer)
                val commitColor = (composer.j(colorKey) as hs).a
                val commitChanged = composer.h(context)
                var onCommitClick = composer.M()
                if (commitChanged || onCommitClick === gv.a) {
                    onCommitClick = v71(context, 0.toByte())
                    composer.i0(onCommitClick)
                }
                am2.b(commitText, n6.q(ed1.a, false, null, null, onCommitClick as pk0, 15), commitColor, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262136)

                am2.b(s22.y(R.string.about_copyright, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 0, 0, 262142)
                am2.b(s22.y(R.string.about_license, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, composer, 0, 0, 262142)

                val sourceText = s22.y(R.string.about_view_source, composer)
                val sourceColor = (composer.j(colorKey) as hs).a
                val sourceChanged = composer.h(context)
                var onSourceClick = composer.M()
                if (sourceChanged || onSourceClick === gv.a) {
                    // The source handler is also a v71 of context, told apart from the commit
                    // handler only by kind 1.
                    onSourceClick = v71(context, 1.toByte())
                    composer.i0(onSourceClick)
                }
                am2.b(sourceText, n6.q(ed1.a, false, null, null, onSourceClick as pk0, 15), sourceColor, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 0, 0, 262136)
                // p(true) runs only on the branch that called b0, after all five text lines.
                composer.p(true)
            } else {
                composer.S()
            }
            vr2.a
        }

        19 -> {
            val state = second as tf1
            val tag = first as String
            val composer = p1 as kl0
            val changed = p2 as Int

            if (composer.P(changed and 1, (changed and 3) != 2)) {
                // onClose is a kind-13 i71 of state. It is rebuilt only when f reports that state
                // changed or M returns gv.a.
                val stateChanged = composer.f(state)
                var onClose = composer.M()
                if (stateChanged || onClose === gv.a) {
                    onClose = i71(state, 13.toByte())
                    composer.i0(onClose)
                }
                // The modifier from n6.P gets tag plus "-close", so tag "editor" gives
                // "editor-close".
                androidx.compose.material3.a.g(onClose as pk0, n6.P(ed1.a, tag + "-close"), false, null, null,
                    null, ou.m2, composer, 805306368, 508)
            } else {
                composer.S()
            }
            vr2.a
        }

        20 -> {
            // p1 goes to first and p2 to second, each through h, in that order.
            val firstValue = p1 as Int
            val secondValue = p2 as Int

            (first as lr1).h(firstValue)
            (second as lr1).h(secondValue)
            vr2.a
        }

        21 -> {
            val state = first as o52
            val modifier = second as hd1
            val composer = p1 as kl0
            org.zalsarel.mobile.j.d0(state, modifier, composer, oz.O(1))
            vr2.a
        }

        22 -> {
            val action = first as pk0
            val consumer = second as qk0
            val composer = p1 as kl0
            org.zalsarel.mobile.j.B0(action, consumer, composer, oz.O(1))
            vr2.a
        }

        23 -> {
            val database = first as ByteArray
            val etag = second as String
            val client = p1 as zh1
            val folder = p2 as String

            // The upload only succeeds while the remote copy still matches the expected ETag
            val response = try {
                val builder = NextcloudRequest.Builder()

                builder.d("PUT")
                // The remote path joins te2.n0(folder, '/') to "/notes.sqlite", so every upload
                // targets that one file name under the folder.
                builder.h("${te2.n0(folder, '/')}/notes.sqlite")
                val contentType = Pair("Content-Type", cv0.J("application/vnd.sqlite3"))
                // f.j receives etag before the If-Match pair is built and before any request is
                // sent.
                org.zalsarel.mobile.backend.nextcloud.f.j(etag)
                val ifMatch = Pair("If-Match", cv0.J(etag))
                // Both header pairs are passed together in a single collection.
                builder.c(kotlin.collections.b.P(arrayOf(contentType, ifMatch)))
                builder.g(ByteArrayInputStream(database))
                val request = builder.a()
                // client.a returns the response, and its b field becomes the returned ETag.
                client.a(request, 0)
            } catch (e: WebDavStatusException) {
                // Status 404 becomes RemoteMissing and 412 becomes Conflict, both wrapping e. Any
                // other status goes to f.b with the status and e, and f.b's result is thrown.
                val status = e.a()
                throw when (status) {
                    404 -> BackendException.RemoteMissing(e)
                    412 -> BackendException.Conflict(e)
                    else -> org.zalsarel.mobile.backend.nextcloud.f.b(e.a(), e)
                }
            }
            // The branch returns newEtag only when it is non-null and te2.S reports false for it.
            // Otherwise it returns null, so a successful upload may still yield no ETag.
            val newEtag = response.b as String?
            if (newEtag != null && !te2.S(newEtag)) newEtag else null
        }

        24 -> {
            val coordinator = first as ji1
            val drawBlock = second as gi1
            val canvas = p1 as bp
            val graphicsLayer = p2 as androidx.compose.ui.graphics.layer.a

            val node = coordinator.z

            // When node.J() is true, canvas and graphicsLayer are stored on the coordinator before
            // drawBlock runs through the snapshot observer with ji1.a0, and then X is cleared.
            // Otherwise only X is set to true.
            if (node.J()) {
                coordinator.U = canvas
                coordinator.T = graphicsLayer
                val snapshotObserver = (vx0.a(node) as androidx.compose.ui.platform.a).snapshotObserver
                snapshotObserver.a.c(coordinator, ji1.a0, drawBlock)
                coordinator.X = false
            } else {
                coordinator.X = true
            }
            vr2.a
        }

        25 -> {
            val tags = first as List<*>
            val onClear = second as qk0
            val composer = p1 as kl0
            val changed = p2 as Int

            if (composer.P(changed and 1, (changed and 3) != 2)) {
                // The clear action is enabled only while tags is non-empty, so an empty list
                // leaves it disabled.
                val enabled = !tags.isEmpty()
                val modifier = n6.P(ed1.a, "clear-tag-filter")
                val clearChanged = composer.f(onClear)
                var onClick = composer.M()
                // onClick is a kind-7 hf of onClear, rebuilt when f reports that onClear changed.
                if (clearChanged || onClick === gv.a) {
                    onClick = hf(onClear, 7.toByte())
                    composer.i0(onClick)
                }
                androidx.compose.material3.a.g(onClick as pk0, modifier, enabled, null, null, null, y2.k, composer, 805306416, 504)
            } else {
                composer.S()
            }
            vr2.a
        }

        26 -> {
            val text = first as String
            val modifier = second as hd1
            val composer = p1 as kl0
            xq2.k(text, modifier, composer, oz.O(1))
            vr2.a
        }

        27 -> {
            val source = first as eb0
            val drawable = second as Drawable
            val composer = p1 as kl0
            // Unlike the other forwarding branches, this one passes oz.O(49) rather than oz.O(1).
            source.s(drawable, composer, oz.O(49))
            vr2.a
        }

        else -> {
            // Reached for kind 0 and for every kind above 27 or below 1.
            val manager = first as androidx.compose.foundation.text.selection.j
            val scope = second as xz
            val menuScope = p1 as sj2
            val context = p2 as Context

            val enabled = manager.i()
            val currentText = manager.l()
            // A null result from l() leaves text null, and it is passed on as is.
            val text = currentText?.g
            val range = manager.v
            // Without a range in v, mappedRange is null.
            val mappedRange = if (range != null) {
                val packed = range.a
                val mapping = manager.b_2
                // Map both packed range ends through the offset mapping
                val mapped = g32.e(mapping.p((packed shr 32).toInt()), mapping.p((packed and 0xffffffffL).toInt()))
                lm2(mapped)
            } else {
                null
            }
            // ju1.a also receives a new selection.l built from the manager, scope and context.
            ju1.a(menuScope, context, enabled, text, mappedRange, manager.i,
                androidx.compose.foundation.text.selection.l(manager, scope, context))
            vr2.a
        }
    }
}
