/*
 * Builds the audio note screen from three nested composable lambdas chosen by mode. The default
 * mode wraps everything in the app theme, mode 0 places a full-size surface inside it, and mode 1
 * fills that surface with a centered column. The column holds a status text, a record button, an
 * optional audio player, a save button and a button showing IconsSetB.stopContent. Every level
 * reads the same activity, whose recording and hasRecording states and isAcceptedFileExists result
 * decide the text and which buttons are enabled.
 */
package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.StringResources_androidKt;
import org.zalsarel.mobile.AudioNoteActivity;
import org.zalsarel.mobile.AudioSaveTask;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;

/**
 * A single class serves all three levels: each level creates the next one with a different mode
 * byte and the same activity.
 */
public final class AudioNoteContent implements Function2 {
    public final byte mode;
    public final AudioNoteActivity activity;

    public AudioNoteContent(AudioNoteActivity activity, byte mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // When the low two bits of the changed flags equal 2, the caller reports the
                // inputs as unchanged. Only then, and only if the composer allows skipping, is the
                // body skipped and the group jumped past.
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    // The child lambda is remembered under a fixed key, so the same instance
                    // survives recomposition. It renders mode 1 for this same activity.
                    SurfaceComposables.surface(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), null, 0L, 0L, 0.0F, 0.0F, null,
                            ComposableLambdaKt.rememberComposableLambda(1882179691, true, new AudioNoteContent(this.activity, (byte) 1), composer, 54), composer,
                            12582918, 126);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState hasRecordingState = this.activity.hasRecording;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    Modifier fullSize = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
                    // Children are stacked vertically and centered on both axes inside the
                    // full-size column.
                    MeasurePolicy policy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterHorizontally(), composer, 54);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer, fullSize);
                    // Emits the column's layout node by hand. On first composition the node is
                    // created, otherwise the existing one is reused. The four setters below then
                    // push the measure policy, composition locals, key hash and modifier into it.
                    // Every child must be emitted before the matching endNode call.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer.useNode();
                    }
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                    Integer valueOf = hashCode;
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, valueOf);
                    ComposeNodeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, modifier2);
                    // The status text switches to the active-recording string whenever the
                    // activity's recording state is true.
                    int recordingText = ((Boolean) this.activity.recording.getValue()).booleanValue() ? R.string.audio_recording_active : R.string.audio_note;
                    AlertDialogs.text(StringResources_androidKt.stringResource(recordingText, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    // Record is enabled only while no accepted file exists and no recording is
                    // held. For example, once hasRecording becomes true, record turns off and save
                    // turns on.
                    boolean recordEnabled = !this.activity.isAcceptedFileExists() && !((Boolean) hasRecordingState.getValue()).booleanValue();
                    Modifier modifier3 = TestTagKt.testTag(Modifier.Companion, "audio-record");
                    // Each click action is rebuilt only when the activity instance changed or the
                    // remembered slot is still empty, so button callbacks keep their identity
                    // across recompositions.
                    boolean activityChanged = composer.changedInstance(this.activity);
                    Object rememberValue = composer.rememberedValue();
                    if (activityChanged || rememberValue == Composer.Companion.getEmpty()) {
                        // Mode 1 of ActivityAction drives the record button, while mode 0 drives
                        // the last button further down.
                        rememberValue = new ActivityAction(this.activity, (byte) 1);
                        composer.updateRememberedValue(rememberValue);
                    }
                    ButtonKt.Button((Function0) rememberValue, modifier3, recordEnabled, null, null, null, null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(-70617531, true, new RecordButtonContent(this.activity, (byte) 0), composer, 54), composer,
                            805306416, 504);
                    // Both branches open a replace group, each with its own key. That way showing
                    // or hiding the player does not shift the slot positions of the save and last
                    // buttons that follow.
                    if (((Boolean) hasRecordingState.getValue()).booleanValue()) {
                        composer.startReplaceGroup(-433287111);
                        // Plays the activity's audio file while a recording is held.
                        MainActivityKt.AudioPlayer(this.activity.getAudioFile(), ModifierFactory.padding(Modifier.Companion, 24.0f, 8.0f), composer, 48, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-433052627);
                        composer.endReplaceGroup();
                    }
                    // Save is the reverse of record: it requires a held recording and no accepted
                    // file.
                    boolean saveEnabled = ((Boolean) hasRecordingState.getValue()).booleanValue() && !this.activity.isAcceptedFileExists();
                    Modifier modifier4 = TestTagKt.testTag(Modifier.Companion, "audio-save");
                    boolean activityChanged2 = composer.changedInstance(this.activity);
                    Object rememberValue2 = composer.rememberedValue();
                    if (activityChanged2 || rememberValue2 == Composer.Companion.getEmpty()) {
                        rememberValue2 = new AudioSaveTask(this.activity, (byte) 0);
                        composer.updateRememberedValue(rememberValue2);
                    }
                    ButtonKt.Button((Function0) rememberValue2, modifier4, saveEnabled, null, null, null, null, null, null,
                            (Function3) ComposableLambdaKt.rememberComposableLambda(1636792878, true, new RecordButtonContent(this.activity, (byte) 1), composer, 54), composer,
                            805306416, 504);
                    // The last button depends only on whether an accepted file exists, so it stays
                    // enabled even before anything has been recorded.
                    boolean stopEnabled = !this.activity.isAcceptedFileExists();
                    boolean activityChanged3 = composer.changedInstance(this.activity);
                    Object rememberValue3 = composer.rememberedValue();
                    if (activityChanged3 || rememberValue3 == Composer.Companion.getEmpty()) {
                        rememberValue3 = new ActivityAction(this.activity, (byte) 0);
                        composer.updateRememberedValue(rememberValue3);
                    }
                    ButtonKt.Button((Function0) rememberValue3, null, stopEnabled, null, null, null, null, null, null, IconsSetB.stopContent, composer,
                            805306368, 506);
                    // Closes the node opened by startReusableNode.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Outermost level: it applies the app theme and nests the mode 0 surface inside it.
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (((intValue & 3) != 2 || !composer.getSkipping())) {
                    MainActivityKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(1831928720, true, new AudioNoteContent(this.activity, (byte) 0), composer, 54), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
