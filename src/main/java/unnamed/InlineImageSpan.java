package unnamed;

import io.noties.markwon.image.AsyncDrawableSpan;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/** An image of the rendered note that opens the image viewer (onClick gets the tapped ImageItem) when tapped. */
public final class InlineImageSpan {
    public final AsyncDrawableSpan image;
    public final AtomicInteger position;
    public final Function1 onClick;

    public InlineImageSpan(AsyncDrawableSpan image, AtomicInteger position, Function1 onClick) {
        this.image = image;
        this.position = position;
        this.onClick = onClick;
    }
}
