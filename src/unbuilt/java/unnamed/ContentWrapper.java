/*
 * A Filter whose invoke receives a LazyScope and registers one block of lazy items. The item count
 * comes from the stored IndexRange, and every item is drawn by a ContentLambda built from the
 * stored colors, typography, shapes, selection, motion, scrim and state holder.
 */
package unnamed;

public final class ContentWrapper implements Filter {
    public final IndexRange source;
    public final ColorSet colors;
    public final TextStyles typography;
    public final Filter content;
    public final ShapeSet shapes;
    public final Long selectedId;
    public final MotionSpec motion;
    public final ScrimColors scrim;
    public final StateHolder stateHolder;

    public ContentWrapper(IndexRange intProgression, ColorSet colorScheme, TextStyles typography, Filter filter, ShapeSet shapes, Long l, MotionSpec motionScheme, ScrimColors scrimColors, StateHolder stateHolder) {
        this.source = intProgression;
        this.colors = colorScheme;
        this.typography = typography;
        this.content = filter;
        this.shapes = shapes;
        this.selectedId = l;
        this.motion = motionScheme;
        this.scrim = scrimColors;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyScope lazyScope = (LazyScope) obj;
        ComposeDefaults defaults = androidx.compose.material3.k.a_2;
        // twelve items for every value in the range
        int first = (12 * ((this.source.last - this.source.first) + 1));
        ContentLambda itemContent = new ContentLambda(this.colors, this.typography, this.content, this.shapes, this.selectedId, this.motion, this.scrim, this.stateHolder);
        // The item content is wrapped once as a composable lambda instance, and that single
        // instance is passed for all items.
        androidx.compose.runtime.internal.a composableLambdaInstance =
                new androidx.compose.runtime.internal.a(72599078, true, itemContent);

        // No key function is passed, and all items share the content type
        // ItemDefaults.CONTENT_TYPE.
        lazyScope.items(first, null, ItemDefaults.CONTENT_TYPE, composableLambdaInstance);
        return UnitResult.INSTANCE;
    }
}
