package unnamed

import android.content.Context
import android.content.Intent
import org.zalsarel.mobile.AudioNoteActivity

/** Intents that open the audio recorder (AudioNoteActivity reads the extras "accountId" and "category"). */
object AudioNoteIntents {
    /** Records a new audio note in [accountId], filed under [category] ("" for the top folder). */
    @JvmStatic
    fun createIntent(context: Context, accountId: String?, category: String): Intent =
        Intent(context, AudioNoteActivity::class.java)
            .putExtra("accountId", accountId)
            .putExtra("category", category)
}
