/*
 * Composable lambda that renders a badge count, with the kind byte choosing one of three
 * renderings: kind 0 delegates to BadgeText.Badge, kind 1 to
 * EditorToolbarComposables.AnimatedBadge, and any other kind draws the count itself as centered,
 * padded text in the current local text style.
 */
package unnamed;

public final class BadgeContentLambda implements ComposeFunction {
    public final byte kind;
    public final Integer badgeCount;

    public BadgeContentLambda(Integer badgeCount) {
        // The single-argument constructor always picks the inline text rendering, because 2
        // matches neither delegating branch.
        this.kind = 2;
        this.badgeCount = badgeCount;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Unit result;
        if(kind != 0) {
            if(kind != 1) {
                Composer composer = (Composer)composerArg;
                int changed = (Integer)changedArg;
                // The body runs only when the composer says this group must execute; otherwise
                // skipCurrentGroup keeps the output from the previous composition.
                if(composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    final String text = String.valueOf(this.badgeCount.intValue());
                    TextStyle textStyle = ((NodeHolder)composer.consume(CompositionKeys.LocalTextStyle)).state.textStyle;
                    Modifier modifier = ModifierFactory.padding(ColorFilterKt.size(Alignment.Center, 24.0F, 0.0F, 2), 8.0F, 2.0F);
                    Object remembered = composer.rememberedValue();
                    // The holder is created once, on first composition while the slot still holds
                    // the empty marker, and reused on every recomposition after that.
                    if(remembered == EmptyMarker.INSTANCE) {
                        remembered = new ContentHolder((byte)8);
                        composer.updateRememberedValue(remembered);
                    }

                    AlertDialogs.Text(text, Painters.painter(modifier, (Callback)remembered), 0L, 0L, null, null, 0L, new AutoSize(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 130044);
                } else {
                    composer.skipCurrentGroup();
                }

                result = Unit.INSTANCE;
            } else {
                EditorToolbarComposables.AnimatedBadge(this.badgeCount, (Composer)composerArg, ComposeUtils2.changedFlags(1));
                result = Unit.INSTANCE;
            }
        } else {
            BadgeText.Badge(this.badgeCount, (Composer)composerArg, ComposeUtils2.changedFlags(1));
            result = Unit.INSTANCE;
        }

        return result;
    }

    public BadgeContentLambda(Integer badgeCount, int unused, byte kind) {
        this.kind = kind;
        this.badgeCount = badgeCount;
    }
}
