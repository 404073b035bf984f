/*
 * Supplies the content of the widget configuration screen, passing showCompleted and two
 * three-argument callbacks to the activity's ConfigurationScreen. One callback is bound to the
 * activity's completeNoteList and the other to completeSingleNote. Both are cached in composition
 * slots and rebuilt only when the activity instance changes.
 */
package org.zalsarel.mobile

import unnamed.ComposerSlots
import unnamed.Lambda2
import unnamed.Lambda3
import unnamed.UiComposer
import unnamed.UnitValue

class WidgetConfigurationContent(
    val activity: WidgetConfigurationActivity,
    val showCompleted: Boolean,
) : Lambda2 {
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as UiComposer
        val changed = p2 as Int
        // The body runs only when shouldExecute accepts the lowest change bit together with the
        // result of checking whether the two lowest bits differ from 2; otherwise the group is
        // skipped.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val activity = this.activity
            val empty = ComposerSlots.EMPTY
            var onCheckboxRequested = composer.rememberedValue()
            if (composer.changedInstance(activity) || onCheckboxRequested === empty) {
                // The reference is bound by method name and signature to the given activity, and
                // its arity of 3 matches the Lambda3 cast passed to ConfigurationScreen.
                val reference = `WidgetConfigurationActivity$onCreate$1$1$1$1$1`(
                    3,
                    activity,
                    WidgetConfigurationActivity::class.java,
                    "completeNoteList",
                    "completeNoteList(Lorg/zalsarel/mobile/core/Account;Lorg/zalsarel/mobile/core/NoteCategoryScope;Lorg/zalsarel/mobile/WidgetAppearance;)V",
                    0,
                )
                composer.updateRememberedValue(reference)
                onCheckboxRequested = reference
            }
            // This read takes the next slot after the first callback, so the two caches must stay
            // in this order.
            var onNoteRequested = composer.rememberedValue()
            if (composer.changedInstance(activity) || onNoteRequested === empty) {
                val reference = `WidgetConfigurationActivity$onCreate$1$1$1$2$1`(
                    3,
                    activity,
                    WidgetConfigurationActivity::class.java,
                    "completeSingleNote",
                    "completeSingleNote(Lorg/zalsarel/mobile/core/Account;Lorg/zalsarel/mobile/core/NoteListItem;Lorg/zalsarel/mobile/WidgetAppearance;)V",
                    0,
                )
                composer.updateRememberedValue(reference)
                onNoteRequested = reference
            }
            activity.ConfigurationScreen(
                showCompleted,
                onCheckboxRequested as Lambda3,
                onNoteRequested as Lambda3,
                composer,
                0,
            )
        } else {
            composer.skipToGroupEnd()
        }
        return UnitValue.INSTANCE
    }
}
