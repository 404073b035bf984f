package org.zalsarel.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import unnamed.ComposeUtils;
import unnamed.PaddingModifiers;
import unnamed.Unit;
import unnamed.ConfirmCategoryClick;
import unnamed.ModifierCompanion;
import unnamed.Composer;
import unnamed.Modifier;
import unnamed.EmptyMarker;
import unnamed.SelectCallback;
import unnamed.Callback;
import unnamed.ComposeFunction2;

/**
 * Content of the category confirm button. Its label shows the folder choice.
 */
public final class ConfirmCategoryContent implements Function2 {
    public final String $categoryName;
    public final Callback $onConfirm;
    public final boolean $isEnabled;
    public final FolderChoice $folderSelector;

    public ConfirmCategoryContent(String categoryName, Callback onConfirm, boolean isEnabled, FolderChoice folderChoice) {
        this.$categoryName = categoryName;
        this.$onConfirm = onConfirm;
        this.$isEnabled = isEnabled;
        this.$folderSelector = folderChoice;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer2 = (Composer) object;
        int changed = (Integer) object2;
        // The body is skipped when the composer reports nothing changed.
        if (((changed & 3) != 2 || !composer2.getSkipping())) {
            // UI tests locate the button by this tag.
            Modifier modifier = PaddingModifiers.testTag(ModifierCompanion.INSTANCE, "confirm-note-category");
            String categoryName = this.$categoryName;
            boolean nameChanged = composer2.changed(categoryName);
            Callback onConfirm = this.$onConfirm;
            // The click is rebuilt whenever the name or onConfirm changes, so it never confirms a
            // name captured earlier.
            boolean keysChanged = nameChanged | composer2.changed(onConfirm);
            Object rememberedClick = composer2.rememberedValue();
            if (keysChanged || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = new ConfirmCategoryClick(categoryName, onConfirm);
                composer2.updateRememberedValue(rememberedClick);
            }
            SelectCallback onClick = (SelectCallback) rememberedClick;
            ComposableLambda label = ComposeUtils.composableLambda(-979810925, new FolderChoiceLabel(this.$folderSelector), composer2);
            androidx.compose.material3.b.o(onClick, modifier, this.$isEnabled, null, null, null, label, composer2, 805306416, 504);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
