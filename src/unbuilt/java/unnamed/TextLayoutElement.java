/*
 * Describes a text layout by its text, style, density, font resolver, overflow, wrapping, line
 * limits and placeholder registry. It creates a TextLayoutNode from these values and later pushes
 * new values into an existing node. Binding first checks the node's current style, then updates
 * text, layout settings and callbacks on the node's text delegate and passes the four change flags
 * to applyChanges. It swaps placeholder attachment if the node is attached and finally invalidates
 * the node.
 */
package unnamed;

/**
 * Modifier element for TextLayout.
 */
public final class TextLayoutElement extends ActionProviderBase {

    public final AnnotatedText text;

    public final TextStyle style;

    public final LayoutDensity density;

    public final Filter fontFamilyResolver;

    public final int overflow;

    public final boolean softWrap;

    public final int maxLines;

    public final int minLines;

    public final PlaceholderRegistry placeholders;

    public TextLayoutElement(
            AnnotatedText text, TextStyle style, LayoutDensity density, Filter fontFamilyResolver, int overflow, boolean softWrap,
            int maxLines, int minLines, PlaceholderRegistry placeholders) {
        this.text = text;
        this.style = style;
        this.density = density;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.minLines = minLines;
        this.placeholders = placeholders;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;

        if (!(o instanceof TextLayoutElement)) return false;

        TextLayoutElement otherModifier = (TextLayoutElement) o;

        // Text, style and density compare by value, while the font resolver and placeholder
        // registry compare by reference, so an equal but separate instance of either makes the
        // elements unequal.
        return text.equals(otherModifier.text) &&
                ObjectEquality.areEqual(style, otherModifier.style) &&
                ObjectEquality.areEqual(density, otherModifier.density) &&
                fontFamilyResolver == otherModifier.fontFamilyResolver &&
                overflow == otherModifier.overflow &&
                softWrap == otherModifier.softWrap &&
                maxLines == otherModifier.maxLines &&
                minLines == otherModifier.minLines &&
                placeholders == otherModifier.placeholders;
    }

    @Override
    public final int hashCode() {
        int result = text.hashCode() * 31;
        result = HashCodes.mixObject(style, result, 31);
        result = (density.hashCode() + result) * 31;
        result = (result + (fontFamilyResolver != null ? fontFamilyResolver.hashCode() : 0)) * 31;
        // 29791 is 31 cubed and 961 is 31 squared, so these last steps multiply by powers of 31.
        result = ((RuntimeHelpers.mixBoolean(HashCodes.mixInt(overflow, result, 31), 31, softWrap) + maxLines) * 31 + minLines) * 29791;
        return (placeholders.hashCode() + result) * 961;
    }

    @Override
    public final ModifierNode createItemView() {
        return new TextLayoutNode(text, style, density, fontFamilyResolver,
                overflow, softWrap, maxLines, minLines, placeholders);
    }

    @Override
    public final void bindItemView(ModifierNode node) {
        TextLayoutNode textLayoutNode = (TextLayoutNode) node;
        boolean layoutCache = false;
        TextDelegateNode delegateNode = textLayoutNode.textDelegate;
        // The node's current style is read before any update call below runs, so the check
        // compares against what the node held before this bind.
        TextStyle oldEllipsisStyle = delegateNode.style;
        if (style != oldEllipsisStyle) {
            if (!style.a.b(oldEllipsisStyle.a)) {
                layoutCache = true;
            }
        }

        // All three update calls run unconditionally and each returns whether its part changed, so
        // a change in one part never skips the update of another.
        boolean attributesChanged = delegateNode.updateText(text);
        boolean legacyAttributes = textLayoutNode.textDelegate.updateLayout(style,
                minLines, maxLines, softWrap, density, overflow);
        boolean shouldNotifyObservers = delegateNode.updateCallbacks(
                fontFamilyResolver, placeholders);
        delegateNode.applyChanges(
                layoutCache,
                attributesChanged,
                legacyAttributes,
                shouldNotifyObservers);
        if (textLayoutNode.isAttached) {
            final PlaceholderRegistry previousPlaceholders = textLayoutNode.currentPlaceholders;
            // Runs only when the registry changed: the old one, if any, is detached before the new
            // one is attached. An unattached node skips this, though currentPlaceholders is still
            // set below.
            if (placeholders != previousPlaceholders) {
                if (previousPlaceholders != null) {
                    previousPlaceholders.detach();
                }
                placeholders.attach();
            }
        }
        ItemEntry itemEntry = textLayoutNode.createEntry();
        placeholders.entryState = EntryStates.copy(
                placeholders.entryState, null, null, itemEntry, 3);
        textLayoutNode.currentPlaceholders = placeholders;
        ElementHelpers.invalidate(textLayoutNode);
    }
}
