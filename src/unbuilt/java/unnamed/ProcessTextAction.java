/*
 * Five-argument function whose behaviour depends on kind. Kinds 0 and 1 run the same composable
 * body: they recompute Compose changed flags for a selection, a menu style and an action, then
 * show the text menu. Any other kind reads the arguments as a context, a resolved activity, a
 * read-only flag, the text and a packed selection range. It then launches that activity with the
 * selected text.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;

public final class ProcessTextAction implements FiveArgFunction {
    public final byte kind;

    public ProcessTextAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object context, Object resolveInfo, Object readOnly, Object codePointCount, Object selectedText) {
        byte kind = this.kind;
        boolean falseFlag = false;
        int unchangedBit3 = 128;
        int unchangedBit2 = 16;
        int unchangedBit1 = 2;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                TextSelectionInput selection = (TextSelectionInput) context;
                TextMenuStyle menuStyle = (TextMenuStyle) resolveInfo;
                Action onAction = (Action) readOnly;
                Composer $composer = (Composer) codePointCount;
                int $changed = (Integer) selectedText;
                int $dirty;
                // Each argument owns a three-bit slot. If the slot's two change bits are unset,
                // the composer is asked, using changedInstance while bit 8 is clear. The answer
                // sets 4 for changed or 2 for unchanged.
                if (($changed & 6) == 0) {
                    $dirty = ((($changed & 8) == 0 ? $composer.changedInstance(selection) : $composer.changed(selection)) ? 4 : unchangedBit1) | $changed;
                } else {
                    $dirty = $changed;
                }
                // The menu style uses the next slot in the same way: 32 for changed, 16 for
                // unchanged, with 0x40 choosing the comparison.
                if (($changed & 0x30) == 0) {
                    $dirty |= (($changed & 0x40) == 0 ? $composer.changedInstance(menuStyle) : $composer.changed(menuStyle)) ? 32 : unchangedBit2;
                }
                // The action slot is always compared with changed: 256 for changed, 128 for
                // unchanged.
                if (($changed & 0x180) == 0) {
                    $dirty |= $composer.changed(onAction) ? 256 : unchangedBit3;
                }
                // Skipping is possible only when the masked value is 1170, that is bits 2, 16, 128
                // and 1024 set with bit 1 clear.
                if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170 ? true : falseFlag)) {
                    // The 0x3fe mask drops bit 1 and keeps bits 2 through 512 for the callee.
                    TextMenuStyleKt.Show((SelectionState) selection, menuStyle, onAction, $composer, $dirty & 0x3fe);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            // Identical to kind 0.
            case 1: {
                TextSelectionInput selection = (TextSelectionInput) context;
                TextMenuStyle menuStyle = (TextMenuStyle) resolveInfo;
                Action onAction = (Action) readOnly;
                Composer $composer = (Composer) codePointCount;
                int $changed = (Integer) selectedText;
                int $dirty;
                if (($changed & 6) == 0) {
                    $dirty = ((($changed & 8) == 0 ? $composer.changedInstance(selection) : $composer.changed(selection)) ? 4 : unchangedBit1) | $changed;
                } else {
                    $dirty = $changed;
                }
                if (($changed & 0x30) == 0) {
                    $dirty |= (($changed & 0x40) == 0 ? $composer.changedInstance(menuStyle) : $composer.changed(menuStyle)) ? 32 : unchangedBit2;
                }
                if (($changed & 0x180) == 0) {
                    $dirty |= $composer.changed(onAction) ? 256 : unchangedBit3;
                }
                if ($composer.shouldExecute($dirty & 1, ($dirty & 0x493) != 1170 ? true : falseFlag)) {
                    TextMenuStyleKt.Show((SelectionState) selection, menuStyle, onAction, $composer, $dirty & 0x3fe);
                } else {
                    $composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Context context2 = (Context) context;
                ResolveInfo info = (ResolveInfo) resolveInfo;
                boolean readOnly2 = (Boolean) readOnly;
                CharSequence text = (CharSequence) codePointCount;
                long selectedRange = ((TextRange) selectedText).packedValue;
                // The range may run backwards, so min and max put it in order. For example, start
                // 7 and end 3 take characters 3 to 6.
                String string = text.subSequence(Math.min(TextRange.start(selectedRange), TextRange.end(selectedRange)), Math.max(TextRange.start(selectedRange), TextRange.end(selectedRange))).toString();
                // Builds a PROCESS_TEXT intent for plain text that tells the target whether the
                // text is read-only.
                Intent intent = new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain").putExtra("android.intent.extra.PROCESS_TEXT_READONLY", readOnly2);
                ActivityInfo activityInfo = info.activityInfo;
                // Names the exact activity from the ResolveInfo by package and class name, making
                // the intent explicit.
                Intent intent2 = intent.setClassName(activityInfo.packageName, activityInfo.name);
                intent2.putExtra("android.intent.extra.PROCESS_TEXT", string);
                // startActivity runs on the given context with no flags added.
                context2.startActivity(intent2);
                return unit;
            }
        }
    }
}
