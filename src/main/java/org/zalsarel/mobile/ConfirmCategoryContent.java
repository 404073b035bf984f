/*
 * Renders a text button tagged "confirm-note-category". Its label is built by FolderChoiceTitle
 * from the captured folder selector, and clicking it runs a ConfirmCategoryClick that holds the
 * category name and onConfirm. The click object is cached in the composition and rebuilt only when
 * the name or the callback changes. isEnabled decides whether the button accepts clicks.
 */
package org.zalsarel.mobile;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import unnamed.PaddingModifiers;
import unnamed.ConfirmCategoryClick;
import unnamed.EmptyModifier;
import androidx.compose.material3.ButtonKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConfirmCategoryContent implements Function2 {
    public final String $categoryName;
    public final Function1 $onConfirm;
    public final boolean $isEnabled;
    public final FolderChoice $folderSelector;

    public ConfirmCategoryContent(String categoryName, Function1 onConfirm, boolean isEnabled, FolderChoice folderChoice) {
        this.$categoryName = categoryName;
        this.$onConfirm = onConfirm;
        this.$isEnabled = isEnabled;
        this.$folderSelector = folderChoice;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer2 = (Composer) object;
        int changed = (Integer) object2;
        if (((changed & 3) != 2 || !composer2.getSkipping())) {
            Modifier modifier = PaddingModifiers.testTag(EmptyModifier.INSTANCE, "confirm-note-category");
            String categoryName = this.$categoryName;
            boolean nameChanged = composer2.changed(categoryName);
            Function1 onConfirm = this.$onConfirm;
            boolean keysChanged = nameChanged | composer2.changed(onConfirm);
            // The remembered slot is read and written back only on a change, so one click instance
            // survives recompositions while both keys stay equal. The Empty sentinel covers the
            // first composition, when no value is stored yet. These remember calls must run in the
            // same order on every pass.
            Object rememberedClick = composer2.rememberedValue();
            if (keysChanged || rememberedClick == Composer.Companion.getEmpty()) {
                rememberedClick = new ConfirmCategoryClick(categoryName, onConfirm);
                composer2.updateRememberedValue(rememberedClick);
            }
            Function0 onClick = (Function0) rememberedClick;
            // The label lambda is remembered under a fixed key, so its identity stays stable while
            // a new FolderChoiceTitle is handed in on each pass.
            ComposableLambda label = ComposableLambdaKt.rememberComposableLambda(-979810925, true, new FolderChoiceTitle(this.$folderSelector), composer2, 54);
            ButtonKt.TextButton(onClick, modifier, this.$isEnabled, null, null, null, null, null, null, (Function3) label, composer2, 805306416, 504);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
