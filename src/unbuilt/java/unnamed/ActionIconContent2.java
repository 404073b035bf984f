/*
 * Turns a variant byte into one fixed piece of UI content and emits it into the Composer passed to
 * invoke. invoke casts its two arguments and asks the composer, through shouldCompose, whether to
 * emit. It then does one of four things: draws an icon button, shows an alert dialog titled from a
 * string resource, hands off to ComposableOwner.instance, or calls skipToGroupEnd. Icons come from
 * helper classes, except the new-label icon, which is built from path commands the first time it
 * is needed and kept in a static field of ArrowUpIcons. That cache is the only field this file
 * writes outside the constructor.
 */
package unnamed;

import org.zalsarel.mobile.R;

/**
 * Each instance emits one fixed piece of UI content. The final variant byte picks which one, so an
 * instance always produces the same content on every call.
 */
public final class ActionIconContent2 implements ComposeFunction {
    /**
     * Set once at construction and read on every invoke. The field accepts any byte. Values with
     * no matching case label, including negative ones, fall through to the default branch.
     */
    public final byte variant;

    public ActionIconContent2(byte variant) {
        this.variant = variant;
    }

    /**
     * Both parameters are typed Object. Every branch casts composerObj to Composer and changedObj
     * to Number, so arguments of other types fail with ClassCastException before anything is
     * emitted. The result depends neither on variant nor on whether content was drawn.
     */
    @Override // unnamed.ComposeFunction
    public final Object invoke(Object composerObj, Object changedObj) {
        byte id = this.variant;
        Unit unit = Unit.INSTANCE;
        // Each variant emits one piece of content, or skips it when nothing needs to be recomposed.
        switch (id) {
            // Cases 0 and 3 are identical. Both emit the folder-open icon with a null label and
            // the same trailing int arguments.
            case 0:
                // Each case declares its own composer local because unbraced case labels share one
                // scope in Java. Reusing a single name across cases would not compile.
                Composer composer = (Composer) composerObj;
                // Every case gates its content with this same test. shouldCompose gets bit 0 of
                // changed, and whether the low two bits are anything other than exactly 2. For
                // example, changed 2 gives (0, false), changed 3 gives (1, true), and changed 0
                // gives (0, true). Bits above the lowest two never affect the result.
                if (composer.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    IconButtonComposable.icon(ImageUiUtils.folderOpenIcon(), null, null, 0L, composer, 48, 12);
                    break;
                } else {
                    // When shouldCompose is false, the composer is told to skip the rest of the
                    // group instead of emitting. Each branch either emits content or skips, never
                    // both, so the group stays balanced.
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                Composer composer4 = (Composer) composerObj;
                // Case 3 duplicates case 0 by hand, so an edit to one must be copied to the other
                // to keep them identical.
                if (composer4.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    IconButtonComposable.icon(ImageUiUtils.folderOpenIcon(), null, null, 0L, composer4, 48, 12);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 4:
                Composer composer5 = (Composer) composerObj;
                if (composer5.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    // The dialog cases 4, 12, 14, 16, 20, 22 and 23 pass identical arguments apart
                    // from the title. The title is resolved from a string resource through this
                    // same composer before the dialog call. Changing the dialog layout therefore
                    // means editing every one of these cases separately.
                    PenpotAlertDialogKt.PenpotAlertDialog(MutableStateFactory.getString(R.string.note_folder_review_title, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 5:
                Composer composer6 = (Composer) composerObj;
                // The color literal passed in cases 5 to 8 differs from the 0L that the label-less
                // icon cases pass in the same position.
                if (composer6.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    // Cases 5 to 8 share the same color value and trailing int arguments. Only the
                    // icon and its label string change.
                    IconButtonComposable.icon(ImageUiUtils.closeIcon(), MutableStateFactory.getString(R.string.image_viewer_close, composer6), null, -4294967296L, composer6, 3072, 4);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 6:
                Composer composer7 = (Composer) composerObj;
                if (composer7.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    IconButtonComposable.icon(IconsSetD.annotateIcon(), MutableStateFactory.getString(R.string.image_annotate, composer7), null, -4294967296L, composer7, 3072, 4);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 7:
                Composer composer8 = (Composer) composerObj;
                if (composer8.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    IconButtonComposable.icon(IconsSetD.infoIcon(), MutableStateFactory.getString(R.string.image_info, composer8), null, -4294967296L, composer8, 3072, 4);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 8:
                Composer composer9 = (Composer) composerObj;
                if (composer9.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    IconButtonComposable.icon(MutableStateFactory.shrinkIcon(), MutableStateFactory.getString(R.string.image_shrink, composer9), null, -4294967296L, composer9, 3072, 4);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 12:
                Composer composer13 = (Composer) composerObj;
                if (composer13.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    PenpotAlertDialogKt.PenpotAlertDialog(MutableStateFactory.getString(R.string.share_note_password, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 13:
                Composer composer14 = (Composer) composerObj;
                if (composer14.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    // Cases 13, 15, 19 and 21 copy the argument shape of case 0 and change only
                    // the icon getter. Each passes a null label, so no string resource is read for
                    // them.
                    IconButtonComposable.icon(AddIcons.shareIcon(), null, null, 0L, composer14, 48, 12);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            case 14:
                Composer composer15 = (Composer) composerObj;
                if (composer15.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    PenpotAlertDialogKt.PenpotAlertDialog(MutableStateFactory.getString(R.string.share_note, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            case 15:
                Composer composer16 = (Composer) composerObj;
                if (composer16.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    IconButtonComposable.icon(SearchIcons.tagIcon(), null, null, 0L, composer16, 48, 12);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            case 16:
                Composer composer17 = (Composer) composerObj;
                if (composer17.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    PenpotAlertDialogKt.PenpotAlertDialog(MutableStateFactory.getString(R.string.tags_new_tag, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            case 17:
                Composer composer18 = (Composer) composerObj;
                if (composer18.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    // This follows the same build-once-and-cache pattern as the arrow in case 2,
                    // stored in ArrowUpIcons.newLabelIcon.
                    ImageVector imageVector2 = ArrowUpIcons.newLabelIcon;
                    // When the cached field is already set, the whole build block is skipped and
                    // the stored vector is drawn. Edits to the path commands below therefore only
                    // take effect while the field is still null at this point.
                    if (imageVector2 == null) {
                        // Every coordinate reached by the path commands below lies between 2 and
                        // 21 on both axes.
                        ImageVectorBuilder imageVectorBuilder2 = new ImageVectorBuilder("Filled.NewLabel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        Color2 color22 = new Color2(-72057594037927936L);
                        PathBuilder pathBuilder2 = new PathBuilder((byte) 1);
                        // The first subpath is the label body. Its bottom-left corner is cut away
                        // from x 3 to 12 and y 10 to 19, leaving room for the plus sign drawn
                        // next.
                        pathBuilder2.moveTo(21.0f, 12.0f);
                        // Starting from (21, 12), this relative step reaches (16.63, 18.16). The
                        // curve then ends at (15, 19), the next step moves to (12, 19), and the
                        // step after that rises to (12, 13).
                        pathBuilder2.lineToRelative(-4.37f, 6.16f);
                        pathBuilder2.curveTo(16.26f, 18.68f, 15.65f, 19.0f, 15.0f, 19.0f);
                        pathBuilder2.horizontalLineToRelative(-3.0f);
                        pathBuilder2.lineToRelative(0.0f, -6.0f);
                        // These absolute and relative moves trace the cut-out corner: (9, 13),
                        // then (9, 10), then (3, 10), then up to (3, 7).
                        pathBuilder2.horizontalLineTo(9.0f);
                        pathBuilder2.verticalLineToRelative(-3.0f);
                        pathBuilder2.horizontalLineTo(3.0f);
                        pathBuilder2.verticalLineTo(7.0f);
                        // The relative curve from (3, 7) ends at (5, 5) and rounds the top-left
                        // corner. The path then goes to (15, 5), curves to (16.63, 5.84) and
                        // returns to the start at (21, 12) before closing.
                        pathBuilder2.curveToRelative(0.0f, -1.1f, 0.9f, -2.0f, 2.0f, -2.0f);
                        pathBuilder2.horizontalLineToRelative(10.0f);
                        pathBuilder2.curveToRelative(0.65f, 0.0f, 1.26f, 0.31f, 1.63f, 0.84f);
                        pathBuilder2.lineTo(21.0f, 12.0f);
                        pathBuilder2.close();
                        // The second subpath is a plus sign spanning x 2 to 10 and y 12 to 20. Its
                        // arms are 2 units thick and it is centred at (6, 16).
                        pathBuilder2.moveTo(10.0f, 15.0f);
                        // Traced from (10, 15), the outline visits (7, 15), (7, 12), (5, 12), (5,
                        // 15), (2, 15), (2, 17), (5, 17), (5, 20), (7, 20), (7, 17) and (10, 17),
                        // then returns to (10, 15).
                        pathBuilder2.horizontalLineTo(7.0f);
                        pathBuilder2.verticalLineToRelative(-3.0f);
                        pathBuilder2.horizontalLineTo(5.0f);
                        pathBuilder2.verticalLineToRelative(3.0f);
                        pathBuilder2.horizontalLineTo(2.0f);
                        pathBuilder2.verticalLineToRelative(2.0f);
                        pathBuilder2.horizontalLineToRelative(3.0f);
                        pathBuilder2.verticalLineToRelative(3.0f);
                        pathBuilder2.horizontalLineToRelative(2.0f);
                        pathBuilder2.verticalLineToRelative(-3.0f);
                        pathBuilder2.horizontalLineToRelative(3.0f);
                        pathBuilder2.verticalLineTo(15.0f);
                        pathBuilder2.close();
                        // Both subpaths go into one node list with the single color object built
                        // above, so the label body and the plus sign share that one color.
                        ImageVectorBuilder.addPath(imageVectorBuilder2, pathBuilder2.nodes, color22, null, 1.0f, 0, 2, 1.0f);
                        imageVector2 = imageVectorBuilder2.build();
                        // Storing the built vector in the static field is what lets later
                        // invocations, from any instance, skip the build block.
                        ArrowUpIcons.newLabelIcon = imageVector2;
                    }
                    // The trailing arguments match case 0, so the icon is the only difference from
                    // the other label-less icon cases.
                    IconButtonComposable.icon(imageVector2, null, null, 0L, composer18, 48, 12);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
            case 18:
                Composer composer19 = (Composer) composerObj;
                if (composer19.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    // Case 18 uses the add icon and labels it with the add-tag string.
                    IconButtonComposable.icon(CoroutineHelper.addIcon(), MutableStateFactory.getString(R.string.tags_add_tag, composer19), null, 0L, composer19, 0, 12);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
            case 19:
                Composer composer20 = (Composer) composerObj;
                if (composer20.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    IconButtonComposable.icon(IconsSetD.filterIcon(), null, null, 0L, composer20, 48, 12);
                    break;
                } else {
                    composer20.skipToGroupEnd();
                    break;
                }
            case 20:
                Composer composer21 = (Composer) composerObj;
                if (composer21.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    PenpotAlertDialogKt.PenpotAlertDialog(MutableStateFactory.getString(R.string.tags_filter_title, composer21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                    break;
                } else {
                    composer21.skipToGroupEnd();
                    break;
                }
            case 21:
                Composer composer22 = (Composer) composerObj;
                if (composer22.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    IconButtonComposable.icon(ImageUiUtils.labelIcon(), null, null, 0L, composer22, 48, 12);
                    break;
                } else {
                    composer22.skipToGroupEnd();
                    break;
                }
            case 22:
                Composer composer23 = (Composer) composerObj;
                if (composer23.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    PenpotAlertDialogKt.PenpotAlertDialog(MutableStateFactory.getString(R.string.tags_title, composer23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer23, 0, 0, 262142);
                    break;
                } else {
                    composer23.skipToGroupEnd();
                    break;
                }
            case 23:
                Composer composer24 = (Composer) composerObj;
                if (composer24.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    PenpotAlertDialogKt.PenpotAlertDialog(MutableStateFactory.getString(R.string.tags_search, composer24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer24, 0, 0, 262142);
                    break;
                } else {
                    composer24.skipToGroupEnd();
                    break;
                }
            // Cases 24 to 27 emit no content. They still skip the group when shouldCompose is
            // false.
            case 24:
                Composer composer25 = (Composer) composerObj;
                // The test is negated because these cases have no content to emit. When
                // shouldCompose returns true nothing happens, and the switch simply breaks.
                if (!composer25.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    composer25.skipToGroupEnd();
                }
                // The break sits outside the if, so both the skip path and the no-op path leave
                // the switch here.
                break;
            case 25:
                Composer composer26 = (Composer) composerObj;
                if (!composer26.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    composer26.skipToGroupEnd();
                }
                break;
            case 26:
                Composer composer27 = (Composer) composerObj;
                if (!composer27.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    composer27.skipToGroupEnd();
                }
                break;
            case 27:
                Composer composer28 = (Composer) composerObj;
                if (!composer28.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    composer28.skipToGroupEnd();
                }
                break;
            case 28:
                Composer composer29 = (Composer) composerObj;
                if (composer29.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    // Case 28's content comes from ComposableOwner.instance rather than from
                    // inline calls here.
                    ComposableOwner.instance.render(6, composer29);
                    break;
                } else {
                    composer29.skipToGroupEnd();
                    break;
                }
            default:
                // Any variant outside 0 to 28 ends up here. It emits nothing and only honours the
                // skip.
                Composer composer30 = (Composer) composerObj;
                // Variants 1, 2 and 9 to 11 also land here, because no case label matches them.
                // They emit nothing, just as values above 28 or below 0 do.
                if (!composer30.shouldCompose(((Number) changedObj).intValue() & 1, (((Number) changedObj).intValue() & 3) != 2)) {
                    composer30.skipToGroupEnd();
                }
                break;
        }
        // Every path returns Unit.INSTANCE, including the skip paths, so a caller cannot tell from
        // the result whether content was emitted.
        return unit;
    }
}
