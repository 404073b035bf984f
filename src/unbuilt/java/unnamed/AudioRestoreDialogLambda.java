package unnamed;

import android.content.Context;
import android.content.res.Resources;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.ConfirmRestoreLambda;
import org.zalsarel.mobile.NoteEditCoroutine;
import org.zalsarel.mobile.R;

/**
 * Four composable lambdas in one class. kind picks the branch, and the eight Object slots hold
 * that lambda's captured values. Each constructor fills the slots in a different order.
 */
public final class AudioRestoreDialogLambda implements ComposableFunction2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;

    public AudioRestoreDialogLambda(MutableState mutableState, ListState listState, MutableState mutableState2, ContextHolder contextHolder, ApplicationComponent applicationComponent, String str, NoteEntity noteEntity, Resources resources) {
        // kind 3 has no case of its own and runs the default branch of invoke.
        this.kind = (byte) 3;
        this.first = mutableState;
        this.fifth = listState;
        this.second = mutableState2;
        this.fourth = contextHolder;
        this.third = applicationComponent;
        this.sixth = str;
        this.seventh = noteEntity;
        this.eighth = resources;
    }

    /**
     * kind 1. The trailing int is not stored.
     */
    public AudioRestoreDialogLambda(Long l, Filter filter, ItemProvider itemProvider, IntProgression intProgression, ListItemSlot listItemSlot, ListSlot listSlot, ComposableState composableState, Job job, int i) {
        this.kind = (byte) 1;
        this.first = l;
        this.second = filter;
        this.third = itemProvider;
        this.fourth = intProgression;
        this.fifth = listItemSlot;
        this.sixth = listSlot;
        this.seventh = composableState;
        this.eighth = job;
    }

    /**
     * kind 0: the question content with internal and external open actions.
     */
    public AudioRestoreDialogLambda(MutableState mutableState, ApplicationComponent applicationComponent, MutableState mutableState2, ContextHolder contextHolder, Context context, String str, String str2, BeforeChangeListener beforeChangeListener) {
        this.kind = (byte) 0;
        this.first = mutableState;
        this.third = applicationComponent;
        this.second = mutableState2;
        this.fourth = contextHolder;
        this.fifth = context;
        this.sixth = str;
        this.seventh = str2;
        this.eighth = beforeChangeListener;
    }

    /**
     * kind 2. The listener goes into the eighth slot, not the first, and the trailing int is not
     * stored.
     */
    public AudioRestoreDialogLambda(BeforeChangeListener beforeChangeListener, androidx.compose.runtime.internal.a aVar, Modifier modifier, ComposableFunction2 composableFunction2, ButtonColors buttonColors, ComposableState composableState, ComposableSlot composableSlot, androidx.compose.runtime.internal.a aVar2, int i) {
        this.kind = (byte) 2;
        this.eighth = beforeChangeListener;
        this.first = aVar;
        this.second = modifier;
        this.third = composableFunction2;
        this.fourth = buttonColors;
        this.fifth = composableState;
        this.sixth = composableSlot;
        this.seventh = aVar2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts the slots back in the order its constructor stored them. Changing a
        // constructor's slot order means changing the matching branch too.
        byte b = this.kind;
        IconCatalog companion = IconCatalog.INSTANCE;
        Object empty = ComposableDefaults.INSTANCE;
        Unit unit = Unit.INSTANCE;
        switch (b) {
            case 0: {
                MutableState rememberChoice = (MutableState) this.first;
                ApplicationComponent applicationComponent = (ApplicationComponent) this.third;
                MutableState mutableState2 = (MutableState) this.second;
                ContextHolder contextHolder = (ContextHolder) this.fourth;
                Context context = (Context) this.fifth;
                String str = (String) this.sixth;
                String str2 = (String) this.seventh;
                BeforeChangeListener beforeChangeListener = (BeforeChangeListener) this.eighth;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // Passes bit 0 of changed and whether its low two bits differ from 2. If
                // shouldExecute returns false, the whole group is skipped.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CollectionProvider columnPolicy = ColorUtils.colorScheme(new PaddingValues(8.0F, new AlignmentLambda((byte) 17)), ComposeConstants.colorSchemeLocal, composer, 6);
                    int columnHash = Long.hashCode(composer.compositionId);
                    CompositionLocals columnLocals = composer.currentCompositionLocalScope();
                    Modifier columnModifier = ModifierUtils.materialize(composer, companion);
                    ComposeChecks.DEFAULT.getClass();
                    // Node sequence: start the node, create it when inserting or reuse it
                    // otherwise, set measure policy, locals, key hash and modifier, then end the
                    // group. The row below repeats this order.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(androidx.compose.ui.node.b.X);
                    } else {
                        composer.useNode();
                    }
                    ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, columnPolicy);
                    ComposerApplier.set(ComposeConstants.setCompositionLocals, composer, columnLocals);
                    ComposerApplier.set(ComposeConstants.setCompositeKeyHash, composer, Integer.valueOf(columnHash));
                    ComposerApplier.startSetup(composer);
                    ComposerApplier.set(ComposeConstants.setModifier, composer, columnModifier);
                    TextComposable.Text(StringResources.stringResource(R.string.audio_open_question, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    AlignmentKey alignmentKey = ComposeConstants.verticalAlignment;
                    PaddingValues rowSpacing = new PaddingValues(12.0F, new AlignmentLambda((byte) 17));
                    Modifier clipped = SizeUtils.clip(PaddingUtils.DEFAULT, ((Shapes) composer.consume(LocalShapes.INSTANCE)).small);
                    boolean remembered = (Boolean) rememberChoice.getValue();
                    Role role = new Role(1);
                    boolean stateChanged = composer.changed(rememberChoice);
                    Object toggle = composer.rememberedValue();
                    // A callback is rebuilt only when its input changed or nothing is remembered
                    // yet, so the same handler instance is kept across recompositions.
                    if (stateChanged || toggle == empty) {
                        toggle = new StateToggle(rememberChoice, (byte) 1);
                        composer.updateRememberedValue(toggle);
                    }
                    // The toggle is attached to the row's modifier rather than to the Switch.
                    Modifier padding = ModifierUtils.testTag(SizeUtils.padding(MenuIcons.switchWithRole(clipped, remembered, false, role, (Filter) toggle, 10), 0.0F, 8.0F, 1), "audio-remember-opening");
                    MeasurePolicy rowPolicy = LayoutUtils.rowPolicy(rowSpacing, alignmentKey, composer, 54);
                    int rowHash = Long.hashCode(composer.compositionId);
                    CompositionLocals rowLocals = composer.currentCompositionLocalScope();
                    Modifier rowModifier = ModifierUtils.materialize(composer, padding);
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(androidx.compose.ui.node.b.X);
                    } else {
                        composer.useNode();
                    }
                    ComposerApplier.set(ComposeConstants.setMeasurePolicy, composer, rowPolicy);
                    ComposerApplier.set(ComposeConstants.setCompositionLocals, composer, rowLocals);
                    ComposerEmitter.reconcileId(rowHash, composer, ComposeConstants.setCompositeKeyHash, composer);
                    ComposerApplier.set(ComposeConstants.setModifier, composer, rowModifier);
                    ModifierUtils.Switch((Boolean) rememberChoice.getValue(), null, false, null, composer, 48, 60);
                    TextComposable.Text(StringResources.stringResource(R.string.audio_remember_choice, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // The first endGroup closes the row. The one after the buttons closes the
                    // column opened above.
                    composer.endGroup(true);
                    // Uses non-short-circuit |, so every changed() call runs each time and the
                    // remembered slots are read in the same order on every pass.
                    boolean internalChanged = composer.changed(rememberChoice) | composer.changedInstance(applicationComponent) | composer.changed(mutableState2);
                    Object openInternal = composer.rememberedValue();
                    if (internalChanged || openInternal == empty) {
                        openInternal = new SwitchTask(applicationComponent, rememberChoice, mutableState2, (byte) 0);
                        composer.updateRememberedValue(openInternal);
                    }
                    androidx.compose.material3.a.c((BeforeChangeListener) openInternal, ModifierUtils.testTag(SizeUtils.paddingFrom(PaddingUtils.DEFAULT, 0.0F, 8.0F, 0.0F, 0.0F, 13), "audio-open-internal"), false, null, null, null, null, SizeUtils.defaultModifier, composer, 805306416, 508);
                    // The external handler captures context, both strings and the listener. A
                    // change to any of them builds a new handler.
                    boolean externalChanged = composer.changed(rememberChoice) | composer.changedInstance(applicationComponent) | composer.changedInstance(contextHolder) | composer.changedInstance(context) | composer.changed(str) | composer.changed(str2) | composer.changed(beforeChangeListener);
                    Object openExternal = composer.rememberedValue();
                    if (externalChanged || openExternal == empty) {
                        NoteEditCoroutine noteEditCoroutine = new NoteEditCoroutine(contextHolder, beforeChangeListener, rememberChoice, context, str, str2, applicationComponent);
                        composer.updateRememberedValue(noteEditCoroutine);
                        openExternal = noteEditCoroutine;
                    }
                    androidx.compose.material3.a.d((BeforeChangeListener) openExternal, ModifierUtils.testTag(PaddingUtils.DEFAULT, "audio-open-external"), false, null, null, null, null, SizeUtils.contentModifier, composer, 805306416, 508);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Second argument ignored. The call always gets changed flags updated from 1.
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                androidx.compose.material3.h.a((Long) this.first, (Filter) this.second, (ItemProvider) this.third, (IntProgression) this.fourth, (ListItemSlot) this.fifth, (ListSlot) this.sixth, (ComposableState) this.seventh, (Job) this.eighth, composer, NoteIcons.updateChangedFlags(1));
                return unit;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Passes a fixed flag value instead of one stored at construction.
                RestoreContent.render((BeforeChangeListener) this.eighth, (androidx.compose.runtime.internal.a) this.first, (Modifier) this.second, (ComposableFunction2) this.third, (ButtonColors) this.fourth, (ComposableState) this.fifth, (ComposableSlot) this.sixth, (androidx.compose.runtime.internal.a) this.seventh, composer, NoteIcons.updateChangedFlags(100666423));
                return unit;
            }
            // Serves kind 3: the confirm button tagged confirm-restore-note-version.
            default: {
                MutableState mutableState = (MutableState) this.first;
                ListState listState = (ListState) this.fifth;
                MutableState mutableState2 = (MutableState) this.second;
                ContextHolder contextHolder = (ContextHolder) this.fourth;
                ApplicationComponent applicationComponent = (ApplicationComponent) this.third;
                String str = (String) this.sixth;
                NoteEntity noteEntity = (NoteEntity) this.seventh;
                Resources resources = (Resources) this.eighth;
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Any of the eight inputs changing rebuilds the confirm callback.
                    boolean anyChanged = composer.changed(mutableState) | composer.changed(listState) | composer.changed(mutableState2) | composer.changedInstance(contextHolder) | composer.changedInstance(applicationComponent) | composer.changed(str) | composer.changedInstance(noteEntity) | composer.changedInstance(resources);
                    Object onConfirm = composer.rememberedValue();
                    if (anyChanged || onConfirm == empty) {
                        ConfirmRestoreLambda confirmRestoreLambda = new ConfirmRestoreLambda(contextHolder, mutableState, listState, mutableState2, applicationComponent, str, noteEntity, resources, (byte) 0);
                        composer.updateRememberedValue(confirmRestoreLambda);
                        onConfirm = confirmRestoreLambda;
                    }
                    androidx.compose.material3.a.g((BeforeChangeListener) onConfirm, ModifierUtils.testTag(companion, "confirm-restore-note-version"), false, null, null, null, ComposableSingletons.lambda140, composer, 805306416, 508);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
