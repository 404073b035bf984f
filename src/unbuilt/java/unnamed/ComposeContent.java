package unnamed;

import org.zalsarel.mobile.ComposeXmlFactory;
import org.zalsarel.mobile.NoteShareDialogKt;
import org.zalsarel.mobile.R;

/**
 * kind 0 draws the image info column and kind 1 draws the password field with its toggle and save
 * buttons; the shared fields mean different things in each kind.
 */
public final class ComposeContent implements ComposeFunction2 {
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final boolean loading;
    public final Object tertiary;
    public final Action onShare;
    public final Object quaternary;

    /**
     * In this kind, onShare holds the optional shrink action and quaternary holds the dismiss
     * callback.
     */
    public ComposeContent(boolean loading, ImageMetadata imageMetadata, Action action, ImageItem imageItem, ImageInfoSource imageInfoSource, Callback callback) {
        this.kind = (byte) 0;
        this.loading = loading;
        this.primary = imageMetadata;
        this.onShare = action;
        this.secondary = imageItem;
        this.tertiary = imageInfoSource;
        this.quaternary = callback;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        fa3 unit = fa3.a;
        NodeFactory nodeFactory = androidx.compose.ui.node.b.X;
        jn1 modifierCompanion = jn1.c;
        switch (this.kind) {
            case 0: {
                ImageMetadata metadata = (ImageMetadata) this.primary;
                ImageItem image = (ImageItem) this.secondary;
                ImageInfoSource infoSource = (ImageInfoSource) this.tertiary;
                Callback dismiss = (Callback) this.quaternary;
                zw columnScope = (zw) scope;
                lr0 composer = (lr0) composerArg;
                int changed = (Integer) changedArg;
                columnScope.getClass();
                if (composer.Q(changed & 1, (changed & 0x11) != 16)) {
                    LayoutSpec layoutSpec = new LayoutSpec(16.0F, true, new Logger());
                    mn1 fillSize = ComposeHelpers.fillMaxSize(modifierCompanion);
                    yw measurePolicy = LayoutComposables.boxMeasurePolicy(layoutSpec, BoxAlignment.CENTER, composer, 6);
                    int compositeHash = Long.hashCode(composer.U);
                    v62 locals = composer.l();
                    mn1 composed = ComposeLayout.materialize(composer, fillSize);
                    ComposerHolder.instance.getClass();
                    composer.c0();
                    if (composer.T) {
                        composer.k(nodeFactory);
                    } else {
                        composer.l0();
                    }
                    // Measure policy, locals and hash are set before ComposeNodeSetter.commit and
                    // the modifier after it; kind 1 keeps this order for both of its nodes.
                    ComposeNodeSetter.set(ComposeNodeFunctions.setMeasurePolicy, composer, measurePolicy);
                    ComposeNodeSetter.set(ComposeNodeFunctions.setLocals, composer, locals);
                    Integer hash = compositeHash;
                    ComposeNodeSetter.set(ComposeNodeFunctions.setHash, composer, hash);
                    ComposeNodeSetter.commit(composer);
                    ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, composed);
                    String url2 = null;
                    String imageUrl = infoSource != null ? infoSource.url : null;
                    boolean isLoading = this.loading;
                    ImageUiUtils.ImageInfoSection(image, imageUrl, metadata, isLoading, composer, 512);
                    ImageUiUtils.ImageDimensionsInfo(image, metadata, composer, 64);
                    // Loading takes precedence, so the unavailable messages show only once loading
                    // is false and metadata is null.
                    if (isLoading) {
                        // Each branch passes its own constant to composer.Z and is followed by
                        // composer.p(false); a new branch needs both.
                        composer.Z(-221023187);
                        RxPlugins.showText(yy1.X(R.string.image_info_loading, composer), composer, 0);
                        composer.p(false);
                    } else if (metadata == null) {
                        composer.Z(-220892801);
                        // A URL with no dismiss callback selects the web-image message; every
                        // other case without metadata shows the unavailable message.
                        ComposeXmlFactory.MessageText(yy1.X(dismiss == null && (infoSource != null ? infoSource.url : null) != null
                                ? R.string.image_info_web_image : R.string.image_info_unavailable, composer), false,
                                "image-info-unavailable", composer, 432);
                        composer.p(false);
                    } else {
                        composer.Z(-220455546);
                        composer.p(false);
                    }
                    // The photo section is drawn only when at least one of these nine metadata
                    // fields is non-null.
                    if (metadata != null && (metadata.lens != null || metadata.camera != null || metadata.focalLength != null
                            || metadata.iso != null || metadata.flash != null || metadata.location != null
                            || metadata.exposure != null || metadata.aperture != null || metadata.dateTaken != null)) {
                        composer.Z(1378363637);
                        ImageUiUtils.PhotoInfoSection(metadata, composer, 8);
                    } else {
                        composer.Z(-220376186);
                    }
                    composer.p(false);
                    // url2 is always null, so the URL is either the info source's URL or null.
                    ImageUiUtils.CopyableInfoSection(image.name, infoSource != null ? infoSource.url : url2, composer, 0);
                    composer.p(true);
                    Action shrink = this.onShare;
                    // The shrink button appears only when a shrink action was supplied.
                    if (shrink != null) {
                        composer.Z(-1447399146);
                        ButtonStyle buttonStyle = ButtonStyles.TEXT_BUTTON;
                        androidx.compose.material3.b.h(shrink, ModifierFactory.testTag(rp2.c(modifierCompanion, 1.0F), "image-info-shrink"), false, null,
                                null, null, buttonStyle, ImageInfoLambdas.SHRINK_CONTENT, composer, 805306416, 380);
                        composer.p(false);
                    } else {
                        composer.Z(-1446779952);
                        composer.p(false);
                    }
                } else {
                    composer.T();
                }
                return unit;
            }
        }
    }
}
