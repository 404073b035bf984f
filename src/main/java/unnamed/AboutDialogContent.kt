/*
 * Draws the about dialog's text as a Compose column and hands it over as a plain two-argument
 * function of a composer and change flags. The version, commit and source lines are clickable, and
 * each click goes through open, which uses the stored context. The version line's link is built
 * from info.versionName at click time.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import org.zalsarel.mobile.R

/**
 * The about dialog's text (NoteScreenLambda kind 18, moved out): version, commit, copyright,
 * licence and the source link; the version, commit and source lines open their pages.
 */
class AboutDialogContent(private val info: PackageInfo, private val context: Context) : Function2<Composer, Int, Unit> {
    private val content: @Composable () -> Unit = {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            val versionName = info.versionName
            // A null versionName is shown as an empty version in the formatted string.
            val versionText = stringResource(R.string.about_version, versionName ?: "")
            val linkColor = MaterialTheme.colorScheme.primary
            // Keyed on context and info, so the click lambda is built again only when one of them
            // changes.
            val onVersionClick = remember(context, info) {
                { open("https://git.example/notes-app/releases/tag/v" + info.versionName) }
            }
            Text(versionText, Modifier.clickable(onClick = onVersionClick), color = linkColor)
            // Only the first seven characters of COMMIT are shown, while its link uses the full
            // value.
            val commitText = stringResource(R.string.about_commit, COMMIT.take(7))
            val onCommitClick = remember(context) { { open("https://git.example/notes-app/commit/$COMMIT") } }
            Text(commitText, Modifier.clickable(onClick = onCommitClick), color = linkColor)
            Text(stringResource(R.string.about_copyright))
            Text(stringResource(R.string.about_license))
            val onSourceClick = remember(context) { { open("https://git.example/notes-app") } }
            Text(stringResource(R.string.about_view_source), Modifier.clickable(onClick = onSourceClick), color = linkColor)
        }
    }

    /**
     * Starts a view activity for the URL from the context given at construction.
     */
    private fun open(url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * A composable lambda with no parameters is called with a composer and change flags, so it is
     * cast to Function2 to pass invoke's arguments straight through.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (content as Function2<Composer, Int, Unit>)(composer, changed)

    private companion object {
        // The label shows the first seven characters and the link uses all of them.
        const val COMMIT = "1921614d6799f10ea3036bad16ad5a5ee6504abe"
    }
}
