/*
 * Holds the values captured for one text block. When invoked with a Composer and change flags, it
 * builds a modifier chain and emits a node whose content is a ScrollableTextContent lambda. The
 * chain takes a width bound from the holder's width state, an optional TextModifier, a scroll node
 * chosen by orientation, the caller's modifiers and padding. A callback is remembered until the
 * holder changes, and lastSelection is updated on each composed pass.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

public final class ScrollableTextLambda implements ComposableFunction2 {
    public final Modifier contentModifier;
    public final PaddingValues contentPadding;
    public final Modifier endModifier;
    public final boolean enabled;
    public final androidx.compose.foundation.text.selection.j selectionRegistrar;
    public final boolean showCursor;
    public final ContextHolder onValueChange;
    public final TextFieldStyle textStyle;
    public final Modifier startModifier;
    public final ScrollState scrollState;
    public final TextLayoutResult selectionRange;
    public final Density density;
    public final ImeAction imeAction;
    public final Modifier overlayModifier;
    public final int maxLines;
    public final Filter keyboardOptions;
    public final FocusRequester focusRequester;
    public final TextLayoutHolder scrollStateHolder;
    public final TextStyle textLayoutState;
    public final byte overflow;

    public ScrollableTextLambda(TextStyle textStyle, TextLayoutHolder textLayoutHolder, int i, int i2, boolean z, ScrollState scrollState, TextLayoutResult textLayoutResult, TextFieldStyle textFieldStyle, Modifier modifier, Modifier modifier2, Modifier modifier3, Modifier modifier4, PaddingValues paddingValues, androidx.compose.foundation.text.selection.j selectionRegistrar, boolean z2, FocusRequester focusRequester, ContextHolder contextHolder, Filter filter, ImeAction imeAction, Density density) {
        this.textLayoutState = textStyle;
        this.scrollStateHolder = textLayoutHolder;
        this.overflow = (byte) i;
        this.maxLines = i2;
        this.enabled = z;
        this.scrollState = scrollState;
        this.selectionRange = textLayoutResult;
        this.textStyle = textFieldStyle;
        this.startModifier = modifier;
        this.endModifier = modifier2;
        this.overlayModifier = modifier3;
        this.contentModifier = modifier4;
        this.contentPadding = paddingValues;
        this.selectionRegistrar = selectionRegistrar;
        this.showCursor = z2;
        this.focusRequester = focusRequester;
        this.onValueChange = contextHolder;
        this.keyboardOptions = filter;
        this.imeAction = imeAction;
        this.density = density;
    }

    @Override // unnamed.ComposableFunction2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The low two bits of the flags decide whether this group is composed or skipped.
        // skipToGroupEnd leaves the earlier output in place.
        if (composer.shouldCompose(intValue & 1, (intValue & 3) != 2)) {
            float width = ((Dp) this.scrollStateHolder.widthState.getValue()).value;
            // A zero width passes NaN instead of zero as the second bound. Any other width is used
            // for both bounds.
            float f = Dp.isEqual(width, 0.0F) ? Float.NaN : width;
            Modifier widthIn = PaddingUtils.widthIn(IconCatalog.companion, width, f);
            byte b = this.overflow;
            int i = this.maxLines;
            // checkArguments runs even when no TextModifier is added. The TextModifier is skipped
            // for overflow 1 together with unlimited maxLines, and whenever enabled is false.
            ElementHelpers.checkArguments(b, i);
            TextStyle textStyle = this.textLayoutState;
            if (b != 1 || i != Integer.MAX_VALUE) {
                if (this.enabled) {
                    widthIn = widthIn.then(new TextModifier(textStyle, b, i));
                }
            }
            boolean changed = composer.changed(this.scrollStateHolder);
            TextLayoutHolder textLayoutHolder = this.scrollStateHolder;
            Object rememberedValue = composer.rememberedValue();
            // The callback is rebuilt when the holder instance has changed or nothing has been
            // remembered yet, and it is reused otherwise.
            if (changed || rememberedValue == ComposableDefaults.empty) {
                rememberedValue = new SwitchingCallback(textLayoutHolder, (byte) 13);
                composer.updateRememberedValue(rememberedValue);
            }
            BeforeChangeListener beforeChangeListener = (BeforeChangeListener) rememberedValue;
            ScrollState scrollState = this.scrollState;
            Orientation orientation = (Orientation) scrollState.orientationState.getValue();
            TextLayoutResult textLayoutResult = this.selectionRange;
            long j = textLayoutResult.selection;
            int i2 = TextOffset.DEFAULT_VALUE;
            // selection packs two ints into its high and low 32 bits. The high half is used unless
            // it equals the previous high half. In that case the low half is used, unless it also
            // matches, and then resolve decides. For example, with a previous value of (3, 7), (3,
            // 9) gives 9 and (5, 9) gives 5.
            int i3 = (int) (j >> 32);
            long j2 = scrollState.lastSelection;
            if (i3 == ((int) (j2 >> 32))) {
                i3 = (int) (j & 4294967295L);
                if (i3 == ((int) (4294967295L & j2))) {
                    i3 = TextOffset.resolve(j);
                }
            }
            // Saved so that the next composition compares against this selection.
            scrollState.lastSelection = textLayoutResult.selection;
            TextDelegate textDelegate = TextDelegates.create(this.textStyle, textLayoutResult.text);
            Modifier verticalScrollNode;
            // Ordinal 0 picks VerticalScrollNode and ordinal 1 picks HorizontalScrollNode. Any
            // other ordinal reports unreachable and returns null without emitting anything.
            int ordinal = orientation.ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    ErrorReporter.unreachable();
                    return null;
                }
                verticalScrollNode = new HorizontalScrollNode(scrollState, i3, textDelegate, beforeChangeListener);
            } else {
                verticalScrollNode = new VerticalScrollNode(scrollState, i3, textDelegate, beforeChangeListener);
            }
            // Modifiers chain in this order: width bounds, scroll node, start, end, text style,
            // overlay and content. applyPadding then wraps the whole chain.
            Modifier then = SizeUtils.wrap(ModifierFactory.create(widthIn)).then(verticalScrollNode);
            Modifier modifier = this.startModifier;
            Modifier then2 = then.then(modifier).then(this.endModifier).then(new TextStyleModifier(textStyle));
            Modifier modifier2 = this.overlayModifier;
            Modifier then3 = then2.then(modifier2).then(this.contentModifier);
            PaddingValues paddingValues = this.contentPadding;
            Modifier paddedModifier = Closeables.applyPadding(then3, paddingValues);
            androidx.compose.foundation.text.selection.j selectionRegistrar = this.selectionRegistrar;
            int i4 = this.maxLines;
            // The same padding values and maxLines are passed into the content lambda as well.
            ComposeUtils.composeNode(paddedModifier, ObjectEquality.composableLambda(1412697320, new ScrollableTextContent(selectionRegistrar, textLayoutHolder, this.showCursor, this.focusRequester, this.onValueChange, this.keyboardOptions, textLayoutResult, this.imeAction, this.density, paddingValues, i4), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
