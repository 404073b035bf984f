package unnamed;

import org.zalsarel.mobile.AudioNoteActivity;
import org.zalsarel.mobile.AudioSaveTask;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

/**
 * The modes nest. The default mode wraps mode 0 in AppTheme, mode 0 puts mode 1 in a full-size
 * surface, and mode 1 lays out the recording controls in a column.
 */
public final class AudioNoteContent implements ComposeFunction {
    public final byte mode;
    public final AudioNoteActivity activity;

    public AudioNoteContent(AudioNoteActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                int stability = AudioNoteActivity.stability;
                // When the low two bits of the change flags equal 2, the inputs are unchanged, so
                // the body is skipped if the composer allows it.
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SurfaceComposables.surface(ColorFilterKt.fullSize, null, 0L, 0L, 0.0F, 0.0F, null,
                            ComposeUtils.rememberCachedValue(1882179691, new AudioNoteContent(this.activity, (byte) 1), composer), composer,
                            12582918, 126);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            case 1: {
                StateValue hasRecordingState = this.activity.hasRecording;
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                int stability = AudioNoteActivity.stability;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    SizeModifier fullSize = ColorFilterKt.fullSize;
                    LayoutPolicy policy = LayoutComposables.columnPolicy(Arrangements.columnVertical, BoxAlignment.columnHorizontal, composer, 54);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    LocalsMap localMap = composer.currentLocals();
                    UiModifier modifier2 = ComposeLayout.materializeModifier(composer, fullSize);
                    ComposerHolder.instance.getClass();
                    // The layout node is created on first composition and reused afterwards. The
                    // setters below then refresh its policy, locals, key hash and modifier. The
                    // matching end(true) closes this node.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(androidx.compose.ui.node.b.X);
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(ComposeNodeFunctions.setMeasurePolicy, composer, policy);
                    ComposeNodeSetter.set(ComposeNodeFunctions.setCompositionLocals, composer, localMap);
                    Integer valueOf = hashCode;
                    ComposeNodeSetter.set(ComposeNodeFunctions.setCompositeKeyHash, composer, valueOf);
                    ComposeNodeSetter.applyKeyHash(composer);
                    ComposeNodeSetter.set(ComposeNodeFunctions.setModifier, composer, modifier2);
                    // The heading text follows the recording state.
                    int recordingText = ((Boolean) this.activity.recording.getValue()).booleanValue() ? R.string.audio_recording_active : R.string.audio_note;
                    AlertDialogs.text(MutableStateFactory.stringResource(recordingText, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // Recording is offered only before anything is recorded and while no accepted
                    // file exists.
                    boolean recordEnabled = !this.activity.isAcceptedFileExists() && !((Boolean) hasRecordingState.getValue()).booleanValue();
                    UiModifier modifier3 = ModifierFactory.testTag(BaseModifier.INSTANCE, "audio-record");
                    boolean activityChanged = composer.changedInstance(this.activity);
                    Object rememberValue = composer.rememberedValue();
                    // The click action is remembered and rebuilt only when the activity instance
                    // changes, so the button keeps the same action across recompositions.
                    if (activityChanged || rememberValue == EmptyMarker.EMPTY) {
                        rememberValue = new ActivityAction(this.activity, (byte) 1);
                        composer.updateRememberedValue(rememberValue);
                    }
                    androidx.compose.material3.b.a((Action) rememberValue, modifier3, recordEnabled, null, null, null, null, null,
                            ComposeUtils.rememberCachedValue(-70617531, new RecordButtonContent(this.activity, (byte) 0), composer), composer,
                            805306416, 504);
                    // Both branches open a group with its own key so the slot layout stays
                    // consistent when the player appears or disappears.
                    if (((Boolean) hasRecordingState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-433287111);
                        MainActivityKt.AudioPlayer(this.activity.getRecordingFile(), ModifierFactory.padding(BaseModifier.INSTANCE, 24.0f, 8.0f), composer, 48, 0);
                        composer.end(false);
                    } else {
                        composer.startReplaceGroup(-433052627);
                        composer.end(false);
                    }
                    // Saving requires a recording and no accepted file yet.
                    boolean saveEnabled = ((Boolean) hasRecordingState.getValue()).booleanValue() && !this.activity.isAcceptedFileExists();
                    UiModifier modifier4 = ModifierFactory.testTag(BaseModifier.INSTANCE, "audio-save");
                    boolean activityChanged2 = composer.changedInstance(this.activity);
                    Object rememberValue2 = composer.rememberedValue();
                    if (activityChanged2 || rememberValue2 == EmptyMarker.EMPTY) {
                        rememberValue2 = new AudioSaveTask(this.activity, (byte) 0);
                        composer.updateRememberedValue(rememberValue2);
                    }
                    androidx.compose.material3.b.a((Action) rememberValue2, modifier4, saveEnabled, null, null, null, null, null,
                            ComposeUtils.rememberCachedValue(1636792878, new RecordButtonContent(this.activity, (byte) 1), composer), composer,
                            805306416, 504);
                    // Stop stays enabled until an accepted file exists, whatever the recording
                    // state.
                    boolean stopEnabled = !this.activity.isAcceptedFileExists();
                    boolean activityChanged3 = composer.changedInstance(this.activity);
                    Object rememberValue3 = composer.rememberedValue();
                    if (activityChanged3 || rememberValue3 == EmptyMarker.EMPTY) {
                        rememberValue3 = new ActivityAction(this.activity, (byte) 0);
                        composer.updateRememberedValue(rememberValue3);
                    }
                    androidx.compose.material3.b.a((Action) rememberValue3, null, stopEnabled, null, null, null, null, null, IconsSetB.stopContent, composer,
                            805306368, 506);
                    composer.end(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
            default: {
                UiComposer composer = (UiComposer) obj;
                int intValue = (Integer) obj2;
                int stability = AudioNoteActivity.stability;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    MainActivityKt.AppTheme(ComposeUtils.rememberCachedValue(1831928720, new AudioNoteContent(this.activity, (byte) 0), composer), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
