/*
 * Holds four one-argument function handlers and a category string as an immutable value, with
 * equals, hashCode and toString covering all five fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles the handlers used to resolve and open links.
 */
public final class LinkHandlers {
    public final Function1 internalResolver;
    public final Function1 externalOpener;
    public final Function1 internalOpener;
    public final Function1 attachmentOpener;
    public final String category;

    /**
     * The parameter order differs from the field order. Callers must pass the internal opener
     * second, the attachment opener third and the external opener fourth.
     */
    public LinkHandlers(Function1 internalResolver, Function1 internalOpener,
                        Function1 attachmentOpener, Function1 externalOpener,
                        String category) {
        // Calling getClass throws NullPointerException when internalOpener is null, so this is the
        // only handler checked at construction.
        internalOpener.getClass();
        this.internalResolver = internalResolver;
        this.internalOpener = internalOpener;
        this.attachmentOpener = attachmentOpener;
        this.externalOpener = externalOpener;
        this.category = category;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LinkHandlers)) return false;
        LinkHandlers other = (LinkHandlers) o;
        // The resolver, attachment opener and external opener are compared by reference, while
        // internalOpener uses value equality. Bundles built from distinct but equal function
        // objects for those three fields are therefore unequal.
        if (internalResolver != other.internalResolver) return false;
        if (!Intrinsics.areEqual(internalOpener, other.internalOpener)) return false;
        if (attachmentOpener != other.attachmentOpener) return false;
        if (externalOpener != other.externalOpener) return false;
        return category.equals(other.category);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on every field, so a null resolver, opener or category throws here even
        // though the constructor accepted it.
        int hash = internalResolver.hashCode();
        hash = hash * 31 + internalOpener.hashCode();
        hash = hash * 31 + attachmentOpener.hashCode();
        hash = hash * 31 + externalOpener.hashCode();
        hash = hash * 31 + category.hashCode();
        return hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // The labels printed by toString differ from the field names, so search log output for
        // resolveInternal, openInternal, openAttachment and openExternal.
        sb.append("LinkHandlers(resolveInternal=");
        sb.append(internalResolver);
        sb.append(", openInternal=");
        sb.append(internalOpener);
        sb.append(", openAttachment=");
        sb.append(attachmentOpener);
        sb.append(", openExternal=");
        sb.append(externalOpener);
        sb.append(", category=");
        sb.append(category);
        sb.append(")");
        return sb.toString();
    }
}
