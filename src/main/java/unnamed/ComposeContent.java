/*
 * Renders the body of an image-information dialog as a Compose content lambda. It emits a
 * full-size column node with 16-unit vertical spacing and centered children, and fills it with the
 * image info and dimensions sections, a loading or unavailable message, photo metadata and a
 * copyable name/URL section. After closing that column it adds an optional full-width shrink
 * button. The constructor stores the inputs in generic slots, and invoke casts them back according
 * to kind. Each conditional branch is bracketed by a replace group with a fixed key, so the slot
 * layout stays consistent across recompositions.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import org.zalsarel.mobile.ComposeXmlFactory;
import org.zalsarel.mobile.NoteShareDialogKt;
import org.zalsarel.mobile.R;

/**
 * Implemented as a three-argument function so it can be passed where Compose expects a ColumnScope
 * content lambda taking a scope, a composer and a changed mask.
 */
public final class ComposeContent implements Function3<Object, Object, Object, Object> {
    /**
     * Selects the branch in invoke; the only constructor shown sets 0, and any other value makes
     * invoke throw.
     */
    public final byte kind;
    public final Object primary;
    public final Object secondary;
    public final boolean loading;
    public final Object tertiary;
    /**
     * When non-null, a shrink button is emitted after the column and receives this function; when
     * null, only an empty group is emitted.
     */
    public final Function0 onShare;
    public final Object quaternary;

    /**
     * Slot mapping that invoke relies on: primary holds the metadata, secondary the image,
     * tertiary the share handler and quaternary the callback.
     */
    public ComposeContent(boolean loading, NoteImageDetails imageMetadata, Function0 action, ImageItem imageItem, ShareHandler imageInfoSource, Function1 callback) {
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
        Unit unit = Unit.INSTANCE;
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Modifier.Companion modifierCompanion = Modifier.Companion;
        switch (this.kind) {
            case 0: {
                NoteImageDetails metadata = (NoteImageDetails) this.primary;
                ImageItem image = (ImageItem) this.secondary;
                ShareHandler infoSource = (ShareHandler) this.tertiary;
                Function1 dismiss = (Function1) this.quaternary;
                ColumnScope columnScope = (ColumnScope) scope;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                columnScope.getClass();
                // Standard Compose skip test. With changed = 16, 16 & 0x11 is 16, so if the
                // composer is also skipping, the whole body is skipped. With changed = 17 the
                // result is 17, so the body is recomposed.
                if ((changed & 0x11) != 16 || !composer.getSkipping()) {
                    Object layoutSpec = ModifierFactory.spacedBy(16.0F);
                    Modifier fillSize = ComposeHelpers.fillMaxSize(modifierCompanion);
                    MeasurePolicy measurePolicy = LayoutComposables.columnMeasurePolicy((androidx.compose.foundation.layout.Arrangement.Vertical) layoutSpec, Alignment.Companion.getCenterHorizontally(), composer, 6);
                    int compositeHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier composed = ComposeLayout.materialize(composer, fillSize);
                    ComposerHolder.holder.getClass();
                    // Opens the column node: a new node is created while inserting and the
                    // existing one is reused otherwise. It must be balanced by endNode below.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    // Applies the measure policy, composition locals, compound key hash and
                    // materialized modifier to the node, in the same order the node setters
                    // expect.
                    ComposeNodeSetter.set(ComposeNodeFunctions.setMeasurePolicy, composer, measurePolicy);
                    ComposeNodeSetter.set(ComposeNodeFunctions.setLocals, composer, locals);
                    Integer hash = compositeHash;
                    ComposeNodeSetter.set(ComposeNodeFunctions.setCompositeKeyHash, composer, hash);
                    ComposeNodeSetter.finishCompositeKey(composer);
                    ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, composed);
                    String url2 = null;
                    // The URL is null when there is no share handler, and the sections below
                    // accept that.
                    String imageUrl = infoSource != null ? infoSource.url : null;
                    boolean isLoading = this.loading;
                    ImageInfoDialogs.ImageInfoSection(image, imageUrl, metadata, isLoading, composer, 512);
                    ImageInfoDialogs.ImageDimensionsInfo(image, metadata, composer, 64);
                    // Three exclusive cases: while loading, a loading text is shown. With no
                    // metadata, a message is shown. Otherwise an empty group is emitted so the
                    // group structure matches the other branches.
                    if (isLoading) {
                        composer.startReplaceGroup(-221023187);
                        TextComposable.showText(StringResources.stringResource(R.string.image_info_loading, composer), composer, 0);
                        composer.endReplaceGroup();
                    } else if (metadata == null) {
                        composer.startReplaceGroup(-220892801);
                        // The web-image message is chosen only when there is no dismiss callback
                        // and the handler has a URL. For example, with a null callback and a
                        // non-null URL it reads image_info_web_image, and in every other case
                        // image_info_unavailable.
                        ComposeXmlFactory.MessageText(StringResources.stringResource(dismiss == null && (infoSource != null ? infoSource.url : null) != null
                                ? R.string.image_info_web_image : R.string.image_info_unavailable, composer), false,
                                "image-info-unavailable", composer, 432);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-220455546);
                        composer.endReplaceGroup();
                    }
                    // The photo section is drawn only when at least one of these eight metadata
                    // fields is non-null.
                    if (metadata != null && (metadata.lens != null || metadata.camera != null || metadata.focalLength != null
                            || metadata.iso != null || metadata.latitude != null
                            || metadata.exposureTime != null || metadata.aperture != null || metadata.takenAt != null)) {
                        composer.startReplaceGroup(1378363637);
                        ImageInfoDialogs.PhotoInfoSection(metadata, composer, 8);
                    } else {
                        composer.startReplaceGroup(-220376186);
                    }
                    // Closes whichever group was opened just above, either the one with the photo
                    // section or the empty one.
                    composer.endReplaceGroup();
                    // url2 is never assigned, so with no share handler the section receives a null
                    // URL.
                    ImageInfoDialogs.CopyableInfoSection(image.name, infoSource != null ? infoSource.url : url2, composer, 0);
                    // Closes the column node, so the shrink button below becomes a sibling of the
                    // column rather than a child of it.
                    composer.endNode();
                    Function0 shrink = this.onShare;
                    if (shrink != null) {
                        composer.startReplaceGroup(-1447399146);
                        InsetValues buttonStyle = ButtonStyles.compactPadding;
                        // The button fills the available width, is tagged "image-info-shrink" for
                        // lookup, uses compact padding and renders its label through
                        // ImageInfoLambdas.SHRINK_CONTENT.
                        ButtonStyles.button(shrink, ModifierFactory.testTag(Painters.fillWidth(modifierCompanion, 1.0F), "image-info-shrink"), false, null,
                                null, null, buttonStyle, ImageInfoLambdas.SHRINK_CONTENT, composer, 805306416, 380);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1446779952);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Reached only when nothing changed and the composer allows skipping, so the
                    // previous output stays in place.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default:
                // Only kind 0 is handled; any other value fails fast with the kind in the message.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
