/*
 * Generates a random password with SecureRandom, passes it to the callback and then marks it as
 * shown. The constructor's first argument is the callback, the second is the requested length and
 * the third is the shown flag.
 */
package unnamed

import androidx.compose.runtime.MutableState
import java.security.SecureRandom
import java.util.Collections
import java.util.Random

/** The share password field's generate action (ActionDispatcher kind 25, moved out with its lines). */
class ThreeArgLambda(private val first: Any?, private val third: Any?, private val second: Any?, private val kind: Byte) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val onGenerated = first as (String) -> Unit
        val requestedLength = third as Int?
        val generatedShown = second as MutableState<Boolean>
        // The length is never under 16: null or 10 give 16, and 24 gives 24.
        val length = Math.max(requestedLength ?: 0, 16)
        val random: Random = SecureRandom()
        // At least one character of every group, the rest drawn from all groups.
        val groups = listOf(
            "abcdefghijkmnopqrstuvwxyz", "ABCDEFGHJKLMNPQRSTUVWXYZ",
            "23456789", "-_.!?#%+="
        )
        val allChars = groups.joinToString("")
        val required = groups.map { it[random.nextInt(it.length)] }
        // With length 16, the 4 required characters plus 12 extra characters make 16.
        val extraCount = Math.max(length, groups.size) - groups.size
        val extra = ArrayList<Char>(extraCount)
        for (index in 0 until extraCount) {
            extra.add(allChars[random.nextInt(allChars.length)])
        }
        val chars = (required + extra).toMutableList()
        // Shuffling moves the required characters out of their fixed group order.
        Collections.shuffle(chars, random)
        onGenerated.invoke(chars.joinToString(""))
        generatedShown.value = true
    }
}
