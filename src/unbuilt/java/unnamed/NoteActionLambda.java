package unnamed;

import org.zalsarel.mobile.R;

/**
 * Composable content lambdas for the note screens; {@link #id} selects which text or icon is emitted.
 */
public final class NoteActionLambda implements ComposeFunction {
    public final byte id;

    /**
     * No range check is made here. Every byte value is accepted, and any id outside 0 to 28
     * (negative bytes included) ends up in the default branch.
     */
    public NoteActionLambda(byte id) {
        this.id = id;
    }

    /**
     * Both arguments are untyped. In every branch the first must be an lr0 and the second a
     * non-null Integer. Otherwise the cast or the unboxing throws before anything is emitted.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The switch reads this local copy, which holds the same value as the final field.
        byte id = this.id;
        // Every branch returns this same value, whether or not content was emitted, so a caller
        // cannot tell which path ran.
        fa3 unit = fa3.a;
        // Cases 0 to 28 each emit exactly one fixed text or icon. Adding an item means adding a
        // case below 29 or reusing the default, which already takes every other value.
        switch (id) {
            case 0: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                // The first argument is bit 0 of the changed value. The second is false only when
                // the low two bits are exactly 2: for changed values 2 or 6 it is false, and for
                // 0, 1, 3 or 5 it is true. Every case repeats this exact test, and a new case
                // should copy it unchanged.
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.discard_changes_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // Reached only when the test above fails. No text or icon is emitted on this
                    // path.
                    composer.T();
                }
                return unit;
            }
            case 1: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.discard_changes_message, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 2: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.note_settings_file_extension, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 3: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    IconButtonComposable.IconButton(nv.o(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 4: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.delete_note_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 5: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.note_menu_information, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 6: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    IconButtonComposable.IconButton(IconsSetB.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 7: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.resolve_note_conflict, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 8: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    IconButtonComposable.IconButton(nv.r(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 9: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    // Build the icon on first use and cache it.
                    wy0 imageVector = IconsSetC.cloudOffIcon;
                    if (imageVector == null) {
                        // The viewport and size are both 24 by 24, so the path coordinates below
                        // are in that 0 to 24 space.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("Filled.CloudOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        Color2 color = new Color2(-72057594037927936L);
                        wt0 startPath = PathBuilderKt.startPath(19.35f, 10.04f);
                        startPath.b(18.67f, 6.59f, 15.64f, 4.0f, 12.0f, 4.0f);
                        startPath.c(-1.48f, 0.0f, -2.85f, 0.43f, -4.01f, 1.17f);
                        startPath.g(1.46f, 1.46f);
                        startPath.b(10.21f, 6.23f, 11.08f, 6.0f, 12.0f, 6.0f);
                        startPath.c(3.04f, 0.0f, 5.5f, 2.46f, 5.5f, 5.5f);
                        startPath.m(0.5f);
                        startPath.d(19.0f);
                        startPath.c(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f);
                        startPath.c(0.0f, 1.13f, -0.64f, 2.11f, -1.56f, 2.62f);
                        startPath.g(1.45f, 1.45f);
                        startPath.b(23.16f, 18.16f, 24.0f, 16.68f, 24.0f, 15.0f);
                        startPath.c(0.0f, -2.64f, -2.05f, -4.78f, -4.65f, -4.96f);
                        startPath.a();
                        startPath.h(3.0f, 5.27f);
                        startPath.g(2.75f, 2.74f);
                        startPath.b(2.56f, 8.15f, 0.0f, 10.77f, 0.0f, 14.0f);
                        startPath.c(0.0f, 3.31f, 2.69f, 6.0f, 6.0f, 6.0f);
                        startPath.e(11.73f);
                        startPath.g(2.0f, 2.0f);
                        startPath.f(21.0f, 20.73f);
                        PathBuilderKt.addArcTo(startPath, 4.27f, 4.0f, 3.0f, 5.27f);
                        startPath.h(7.73f, 10.0f);
                        startPath.g(8.0f, 8.0f);
                        startPath.d(6.0f);
                        startPath.c(-2.21f, 0.0f, -4.0f, -1.79f, -4.0f, -4.0f);
                        startPath.j(1.79f, -4.0f, 4.0f, -4.0f);
                        startPath.e(1.73f);
                        startPath.a();
                        ImageVectorBuilder.addPath(imageVectorBuilder, startPath.a, color, null, 1.0f, 0, 2, 1.0f);
                        imageVector = imageVectorBuilder.build();
                        // Assigned only after build() has returned. If building throws, the field
                        // stays null and the next call starts over from an empty builder.
                        IconsSetC.cloudOffIcon = imageVector;
                    }
                    // The cached vector is shared by every caller that reads
                    // IconsSetC.cloudOffIcon, so it is the same object on every call.
                    IconButtonComposable.IconButton(imageVector, null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 10: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.resolve_missing_note, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 11: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    IconButtonComposable.IconButton(IconsSetD.getIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 12: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    IconButtonComposable.IconButton(AddIcons.getAddIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 13: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.restore_version_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 14: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.restore_version_message, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 15: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    // Unlike the other text cases, this one passes the literal "." rather than a
                    // string resource. It also passes 6 instead of 0 in the argument after the
                    // composer.
                    AlertDialogs.showAlertDialog(".", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 16: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    IconButtonComposable.IconButton(IconsSetC.getIconOne(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 17: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.note_information_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 18: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.note_menu_versions, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 19: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    IconButtonComposable.IconButton(ComposeUtils.getDriveFileRenameOutlineIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 20: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.rename_note_title, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 21: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.rename_note_file_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 22: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    // Case 28 emits this same resource. Editing one case leaves the other
                    // unchanged.
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.note_name_invalid_characters_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 23: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.note_settings_file_extension_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 24: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    // Build the icon on first use and cache it.
                    wy0 imageVector = IconsSetD.noteAddIcon;
                    // Same lazy pattern as case 9. The builder runs only while the static field is
                    // null.
                    if (imageVector == null) {
                        // This builder passes true for the eighth argument, where case 9 passes
                        // false. The 24 by 24 sizes match case 9.
                        ImageVectorBuilder imageVectorBuilder = new ImageVectorBuilder("AutoMirrored.Filled.NoteAdd", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96);
                        Color2 color = new Color2(-72057594037927936L);
                        wt0 startPathLine = PathBuilderKt.startPathLine(14.0f, 2.0f, 6.0f, 2.0f);
                        startPathLine.c(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f);
                        startPathLine.f(4.0f, 20.0f);
                        startPathLine.c(0.0f, 1.1f, 0.89f, 2.0f, 1.99f, 2.0f);
                        startPathLine.f(18.0f, 22.0f);
                        startPathLine.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        startPathLine.f(20.0f, 8.0f);
                        startPathLine.g(-6.0f, -6.0f);
                        startPathLine.a();
                        PathBuilderKt.addArcToRelative(startPathLine, 16.0f, 16.0f, -3.0f, 3.0f);
                        startPathLine.e(-2.0f);
                        startPathLine.m(-3.0f);
                        startPathLine.f(8.0f, 16.0f);
                        startPathLine.m(-2.0f);
                        startPathLine.e(3.0f);
                        startPathLine.m(-3.0f);
                        startPathLine.e(2.0f);
                        startPathLine.m(3.0f);
                        startPathLine.e(3.0f);
                        startPathLine.m(2.0f);
                        startPathLine.a();
                        startPathLine.h(13.0f, 9.0f);
                        startPathLine.f(13.0f, 3.5f);
                        PathBuilderKt.addArcTo(startPathLine, 18.5f, 9.0f, 13.0f, 9.0f);
                        ImageVectorBuilder.addPath(imageVectorBuilder, startPathLine.a, color, null, 1.0f, 0, 2, 1.0f);
                        imageVector = imageVectorBuilder.build();
                        // Assigned only after build() returns, so a throw while building leaves
                        // the field null and the next call retries.
                        IconsSetD.noteAddIcon = imageVector;
                    }
                    IconButtonComposable.IconButton(imageVector, null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 25: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.action_new_note, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 26: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    IconButtonComposable.IconButton(ComposeUtils.getHistoryIcon(), null, null, 0L, composer, 48, 12);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 27: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.new_note_name, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            case 28: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    // Same resource as case 22. The two cases are independent, so a change to one
                    // is not picked up by the other.
                    AlertDialogs.showAlertDialog(MutableStateFactory.stringResource(R.string.note_name_invalid_characters_hint, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return unit;
            }
            // Catches every id other than 0 to 28, across the whole signed byte range of -128 to
            // 127. Unlike the other icon cases, it passes a value from rp2.k built with 18.0f
            // instead of null, and 8 instead of 12 as the last argument.
            default: {
                lr0 composer = (lr0) composerArg;
                int intValue = (Integer) changedArg;
                if (composer.Q(intValue & 1, (intValue & 3) != 2)) {
                    wy0 icon = IconsSetG.getIcon();
                    w32 brush = ThemeColors.brush;
                    // The flag argument here is 48, the same as in the other icon cases. Only the
                    // third and last arguments differ.
                    IconButtonComposable.IconButton(icon, null, rp2.k(jn1.c, 18.0f), 0L, composer, 48, 8);
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
