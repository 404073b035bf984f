/*
 * Picks and draws one small piece of composable content, either a dialog title or an icon button,
 * based on a byte fixed when the object is built. Each call to invoke casts its two arguments to a
 * composer and a flags integer, then asks the composer whether this group must run. If it must,
 * the call emits exactly one element. Otherwise it skips to the end of the group. The only state
 * shared beyond the variant byte is two static icon fields, which variants 5 and 24 fill on first
 * use and which every instance then reuses.
 */
package unnamed;

import org.zalsarel.mobile.R;

/**
 * Composable content lambdas (titles and icons) selected by {@link #variant}.
 */
public final class ActionIconContent implements ComposeFunction2 {
    /**
     * Fixed at construction. Values 0 to 28 pick a case below. Any other value, negative bytes
     * included, falls to the default title.
     */
    public final byte variant;

    /**
     * Accepts any byte without a range check. The value is read only by the switch in invoke, so
     * the same instance always produces the same kind of content on every call.
     */
    public ActionIconContent(byte b) {
        this.variant = b;
    }

    /**
     * The first argument must be a UiComposer and the second an Integer of flags. Anything else
     * throws a ClassCastException, and a null flags value throws a NullPointerException on
     * unboxing. Every path returns UnitValue.INSTANCE.
     */
    @Override // unnamed.ComposeFunction2
    public final Object invoke(Object obj, Object obj2) {
        // The byte is widened to int for the switch, so negative variants keep their sign. For
        // example, (byte) -3 compares as -3, matches no case and reaches the default title.
        switch (this.variant) {
            case 1: {
                UiComposer composer = (UiComposer) obj;
                // Unboxing happens before the composer is asked anything, so a null or non-Integer
                // second argument fails here even when the group would have been skipped.
                int intValue = ((Integer) obj2).intValue();
                // The low bit of the flags is passed as the first argument. The second argument is
                // false only when the low two bits equal 2. For example, flags 2 gives (0, false),
                // flags 3 gives (1, true) and flags 0 gives (0, true). Every case repeats this
                // exact test, so a change here must be copied into all of them.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Only this case and variant 25 read the theme tint from the composer. They
                    // pass 4 as the last argument where untinted buttons pass 12.
                    IconButtonComposable.iconButton(ToolbarIcons.getIcon(), null, null, ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colors.tint, composer, 48, 4);
                    return UnitValue.INSTANCE;
                }
                // Both the skip path and the run path return the same UnitValue.INSTANCE, so a
                // caller cannot tell from the result which one ran.
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 2: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same shape as variant 0; only the string resource differs.
                    AlertDialogs.AlertTitle(StringResources.stringResource(R.string.share_note, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 3: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same icon as variant 1, but without the theme tint, so the last argument is
                    // 12.
                    IconButtonComposable.iconButton(ToolbarIcons.getIcon(), null, null, 0L, composer, 48, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 4: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Every plain title call passes the same run of zero and null arguments and
                    // the same last argument, 262142. Only the string resource id changes between
                    // variants 2, 4, 10, 12, 13, 20, 21 and the default.
                    AlertDialogs.AlertTitle(StringResources.stringResource(R.string.sync_error_details_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 5: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The vector is built at most once and kept in IconCache.personRemoveIcon.
                    // Later calls reuse the stored instance, so changes to the path below only
                    // apply while that field is still null.
                    VectorIcon imageVector = IconCache.personRemoveIcon;
                    if (imageVector == null) {
                        // Declares a 24 by 24 icon. The trailing 96 matches the folder-delete
                        // builder in variant 24, so both icons are declared the same way and
                        // differ only in their paths.
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.PersonRemove", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        // The same fill constant is used by variant 24, so both cached icons are
                        // painted with the same solid colour.
                        SolidColorFill fill = new SolidColorFill(-72057594037927936L);
                        // The path begins at (14, 8).
                        VectorPathBuilder pathBuilder = PathBuilderKt.pathBuilder(14.0f, 8.0f);
                        // The relative curve ends 4 left and 4 up from the start, at (10, 4). The
                        // smooth curve that follows then ends at the absolute point (6, 8).
                        pathBuilder.relativeCurveTo(0.0f, -2.21f, -1.79f, -4.0f, -4.0f, -4.0f);
                        pathBuilder.smoothCurveTo(6.0f, 5.79f, 6.0f, 8.0f);
                        pathBuilder.quadTo(1.79f, 4.0f, 4.0f, 4.0f);
                        pathBuilder.smoothCurveTo(14.0f, 10.21f, 14.0f, 8.0f);
                        pathBuilder.close();
                        // Closing the previous outline and moving here starts a separate subpath
                        // at (17, 10), so it is not joined to the first shape by a line.
                        pathBuilder.moveTo(17.0f, 10.0f);
                        pathBuilder.relativeHorizontalTo(2.0f);
                        pathBuilder.verticalTo(6.0f);
                        pathBuilder.relativeHorizontalTo(-2.0f);
                        pathBuilder.horizontalTo(17.0f);
                        pathBuilder.close();
                        // A third subpath starts at (2, 18). Its relative curve ends 8 left and 4
                        // up from wherever the preceding segments leave the pen, so editing an
                        // earlier segment in this subpath shifts where the curve ends.
                        pathBuilder.moveTo(2.0f, 18.0f);
                        pathBuilder.relativeHorizontalTo(2.0f);
                        pathBuilder.verticalTo(16.0f);
                        pathBuilder.relativeHorizontalTo(-2.0f);
                        pathBuilder.relativeCurveTo(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        pathBuilder.smoothCurveTo(2.0f, 15.34f, 2.0f, 18.0f);
                        pathBuilder.close();
                        // Built only after every segment has been added. The result is stored in
                        // the static field before it is shown.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill, null, 1.0f, 0, 2, 1.0f);
                        // build is called once per cache miss, after the single path has been
                        // added. Adding more paths after this point would have no effect on the
                        // stored icon.
                        imageVector = builder.build();
                        IconCache.personRemoveIcon = imageVector;
                    }
                    // Buttons without a description string pass 48 in this slot. Those with one
                    // (variants 7, 8, 15, 16, 17 and 19) pass 0.
                    IconButtonComposable.iconButton(imageVector, null, null, 0L, composer, 48, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            // Case 6 (the remove-account dialog title) moved to AccountScreenButtons.
            case 7: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Shares the close icon with variant 8; only the description string differs.
                    IconButtonComposable.iconButton(BadgeText.getCloseIcon(), StringResources.stringResource(R.string.action_clear_selection, composer), null, 0L, composer, 0, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 8: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Uses the same close icon getter as variant 7. The description comes from the
                    // close-search string, so screen readers announce the two buttons differently
                    // even though they look alike.
                    IconButtonComposable.iconButton(BadgeText.getCloseIcon(), StringResources.stringResource(R.string.action_close_search, composer), null, 0L, composer, 0, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 9: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The add button has no description string, so it follows the same argument
                    // pattern as the other unlabelled buttons: 48 in the flags slot and 12 last.
                    IconButtonComposable.iconButton(AddIcons.getAddIcon(), null, null, 0L, composer, 48, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 10: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The resource lookup runs inside the composer on every execution of this
                    // group, so the title follows the current resources whenever the group reruns.
                    AlertDialogs.AlertTitle(StringResources.stringResource(R.string.deck_new_card_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 11: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The only formatted title: the number 255 is passed as its single format
                    // argument.
                    AlertDialogs.AlertTitle(StringResources.stringResource(R.string.deck_card_title_too_long, new Object[]{255}, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 12: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // This and variant 13 are plain titles for adjacent labels. They differ only
                    // in the string id passed to stringResource.
                    AlertDialogs.AlertTitle(StringResources.stringResource(R.string.deck_card_title_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 13: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same call shape as variant 12, with the description-label string.
                    AlertDialogs.AlertTitle(StringResources.stringResource(R.string.deck_card_description_label, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 14: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Identical to variant 18; change both together if the two search buttons
                    // should stay alike.
                    IconButtonComposable.iconButton(SearchIcons.getSearchIcon(), null, null, 0L, composer, 48, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 15: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Identical to variant 19; both use the clear-search description.
                    IconButtonComposable.iconButton(ImageUiUtils.getCloseIcon(), StringResources.stringResource(R.string.action_clear_search, composer), null, 0L, composer, 0, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 16: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Paired with variant 17. One steps to the previous match, the other to the
                    // next, each with its own description.
                    IconButtonComposable.iconButton(ArrowUpIcons.getArrowUpIcon(), StringResources.stringResource(R.string.find_previous_match, composer), null, 0L, composer, 0, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 17: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The down arrow comes from ComposeUtils while its partner in variant 16 comes
                    // from ArrowUpIcons. Restyling the pair means changing both sources.
                    IconButtonComposable.iconButton(ComposeUtils.getKeyboardArrowDownIcon(), StringResources.stringResource(R.string.find_next_match, composer), null, 0L, composer, 0, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 18: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same icon and arguments as variant 14. The two variants produce identical
                    // buttons.
                    IconButtonComposable.iconButton(SearchIcons.getSearchIcon(), null, null, 0L, composer, 48, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 19: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    IconButtonComposable.iconButton(ImageUiUtils.getCloseIcon(), StringResources.stringResource(R.string.action_clear_search, composer), null, 0L, composer, 0, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 20: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Variants 20 and 21 are titles over related strings. Only the resource id
                    // separates them.
                    AlertDialogs.AlertTitle(StringResources.stringResource(R.string.note_versions, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 21: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.AlertTitle(StringResources.stringResource(R.string.note_versions_search, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 22: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The rename icon comes from ComposeUtils, the same class that holds the
                    // folder-delete cache used by variant 24.
                    IconButtonComposable.iconButton(ComposeUtils.getDriveFileRenameOutlineIcon(), null, null, 0L, composer, 48, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 24: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Same lazy build-and-cache as variant 5, but stored in
                    // ComposeUtils.cachedFolderDeleteIcon.
                    VectorIcon imageVector = ComposeUtils.cachedFolderDeleteIcon;
                    if (imageVector == null) {
                        ImageVectorBuilder builder = new ImageVectorBuilder("Filled.FolderDelete", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidColorFill fill = new SolidColorFill(-72057594037927936L);
                        // Unlike variant 5, the builder is created directly rather than through
                        // pathBuilder with a start point. The moveTo below sets the first point.
                        VectorPathBuilder pathBuilder = new VectorPathBuilder((byte) 1);
                        // The pen is placed at (22, 8) before any segment is added. Every later
                        // relative segment in this subpath is measured from where the previous one
                        // ends.
                        pathBuilder.moveTo(22.0f, 8.0f);
                        pathBuilder.relativeHorizontalTo(10.0f);
                        pathBuilder.relativeCurveTo(0.0f, 1.1f, -0.9f, 2.0f, -2.0f, 2.0f);
                        pathBuilder.horizontalTo(4.0f);
                        pathBuilder.relativeCurveTo(-1.1f, 0.0f, -2.0f, -0.9f, -2.0f, -2.0f);
                        pathBuilder.lineTo(2.01f, 6.0f);
                        pathBuilder.curveTo(2.01f, 4.9f, 2.9f, 4.0f, 4.0f, 4.0f);
                        pathBuilder.verticalTo(6.0f);
                        pathBuilder.relativeLineTo(2.0f, 2.0f);
                        pathBuilder.verticalTo(8.0f);
                        pathBuilder.curveTo(21.1f, 6.0f, 22.0f, 6.9f, 22.0f, 8.0f);
                        pathBuilder.close();
                        // A second subpath starts at (16.5, 10) after the first outline is closed,
                        // so the two outlines are filled as separate shapes under the same fill.
                        pathBuilder.moveTo(16.5f, 10.0f);
                        pathBuilder.relativeVerticalTo(9.0f);
                        pathBuilder.verticalTo(-2.0f);
                        pathBuilder.relativeHorizontalTo(1.0f);
                        pathBuilder.horizontalTo(12.0f);
                        pathBuilder.relativeHorizontalTo(1.5f);
                        pathBuilder.verticalTo(1.0f);
                        pathBuilder.relativeHorizontalTo(4.0f);
                        pathBuilder.relativeCurveTo(0.0f, 0.83f, 0.67f, 1.5f, 1.5f, 1.5f);
                        pathBuilder.verticalTo(2.0f);
                        pathBuilder.relativeCurveTo(0.83f, 0.0f, 1.5f, -0.67f, 1.5f, -1.5f);
                        pathBuilder.relativeHorizontalTo(-4.0f);
                        pathBuilder.verticalTo(1.0f);
                        pathBuilder.relativeVerticalTo(10.0f);
                        pathBuilder.horizontalTo(16.5f);
                        pathBuilder.close();
                        // A third subpath is opened through the startSubpath helper, starting from
                        // (16.5, 15.5) with two further offsets. It is then closed, like the
                        // others, before the single addPath call.
                        PathBuilderKt.startSubpath(pathBuilder, 16.5f, 15.5f, -2.0f, -4.0f);
                        pathBuilder.verticalTo(2.0f);
                        pathBuilder.relativeVerticalTo(15.5f);
                        pathBuilder.close();
                        // The same addPath arguments as variant 5 are used, so both cached icons
                        // get the same fill, alpha values and trailing options.
                        ImageVectorBuilder.addPath(builder, pathBuilder.nodes, fill, null, 1.0f, 0, 2, 1.0f);
                        imageVector = builder.build();
                        // The static field is written before the button is drawn. Every instance
                        // built with variant 24 reads this field, so the vector is built at most
                        // once while it stays non-null.
                        ComposeUtils.cachedFolderDeleteIcon = imageVector;
                    }
                    // The folder-delete button has no description string and uses 48 and 12, like
                    // the other unlabelled buttons.
                    IconButtonComposable.iconButton(imageVector, null, null, 0L, composer, 48, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 25: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // Identical to variant 1, including the theme tint and the last argument 4.
                    IconButtonComposable.iconButton(ToolbarIcons.getIcon(), null, null, ((ThemeValues) composer.consume(ThemeLocals.localTheme)).colors.tint, composer, 48, 4);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 26: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The only title with an AutoSize argument. Its last argument, 261118, is
                    // 262142 minus 1024, the single bit that differs from the other titles; change
                    // it together with the AutoSize.
                    AlertDialogs.AlertTitle(StringResources.stringResource(R.string.folders_rename_failed, composer), null, 0L, 0L, null, null, 0L, new AutoSize(3), 0L, 0, false, 0, 0, null, composer, 0, 0, 261118);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            case 28: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // IconsSetD supplies the icon. The button is unlabelled and untinted, with the
                    // same 48 and 12 as variant 9.
                    IconButtonComposable.iconButton(IconsSetD.getIcon(), null, null, 0L, composer, 48, 12);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
            // Reached for variant 29 and for every byte value not listed above.
            default: {
                UiComposer composer = (UiComposer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The fallback title uses the category_new string with the standard title
                    // arguments. Any variant without its own case, including out-of-range bytes,
                    // shows this text.
                    AlertDialogs.AlertTitle(StringResources.stringResource(R.string.category_new, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return UnitValue.INSTANCE;
                }
                composer.skipToGroupEnd();
                return UnitValue.INSTANCE;
            }
        }
    }
}
