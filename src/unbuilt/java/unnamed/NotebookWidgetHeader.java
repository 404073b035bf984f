package unnamed;

import android.content.Context;
import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import org.zalsarel.mobile.data.FolderScope;

/** The widget header that R8 merged into the note list's top bar (NotebookItemContent); nothing calls it yet. */
final class NotebookWidgetHeader {
   final State showWidgetTitle;
   final FolderScope notebook;
   final Account folder;
   final Color2 subtitleColor;

   NotebookWidgetHeader(State showWidgetTitle, FolderScope notebook, Account folder, Color2 subtitleColor) {
      this.showWidgetTitle = showWidgetTitle;
      this.notebook = notebook;
      this.folder = folder;
      this.subtitleColor = subtitleColor;
   }

   void render(Color2 titleColor, CompositionLocal colorSchemeKey, Composer composer) {
         // The header is drawn only when the current widget settings ask for it. Reading the state
         // here makes this block recompose when that setting changes.
         if (((WidgetSettings) this.showWidgetTitle.getValue()).showHeader) {
            composer.startReplaceGroup(-920085762);
            Context localContext = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            FolderScope notebook = this.notebook;
            String folderName;
            // A special notebook with isAll set shows the "all notes" label. Any other special
            // notebook shows "uncategorized", and ordinary notebooks show their own name.
            if (notebook.isSpecial() && notebook.isAll) {
               folderName = localContext.getString(org.zalsarel.mobile.R.string.widget_all_notes);
            } else if (notebook.isSpecial()) {
               folderName = localContext.getString(org.zalsarel.mobile.R.string.widget_uncategorized);
            } else {
               folderName = notebook.name;
            }

            String accountName = this.folder.getDisplayName();
            long headerTitleColor;
            if (titleColor == null) {
               composer.startReplaceGroup(2048538478);
               headerTitleColor = ((ColorScheme) composer.consume(colorSchemeKey)).textColor;
               composer.endReplaceGroup();
            } else {
               // This group is opened and closed even though it reads nothing, so both color
               // branches leave the same group structure.
               composer.startReplaceGroup(2048537145);
               composer.endReplaceGroup();
               headerTitleColor = titleColor.value;
            }

            Color2 subtitleColor = this.subtitleColor;
            long headerSubtitleColor;
            if (subtitleColor == null) {
               composer.startReplaceGroup(2048542613);
               headerSubtitleColor = ((ColorScheme) composer.consume(colorSchemeKey)).secondaryTextColor;
               composer.endReplaceGroup();
            } else {
               composer.startReplaceGroup(2048541218);
               composer.endReplaceGroup();
               headerSubtitleColor = subtitleColor.value;
            }

            WidgetHeader.render(folderName, accountName, headerTitleColor, headerSubtitleColor, composer, 0);
            composer.endReplaceGroup();
         } else {
            // An empty group stands in for the header, so toggling showHeader swaps groups instead
            // of shifting slots.
            composer.startReplaceGroup(-919625443);
            composer.endReplaceGroup();
         }

   }
}
