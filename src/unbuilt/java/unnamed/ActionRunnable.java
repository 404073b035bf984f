/*
 * Holds up to four captured objects and a kind byte, and run() switches on that byte to perform
 * one of several unrelated actions: moving work to the foreground, updating Compose state,
 * launching the camera, maps, audio notes or deck links, applying picked dates and times, and
 * toggling media playback. The fixed-kind constructors (kinds 2, 3, 10 and 12) decide which
 * argument lands in which field. The two generic constructors take the kind from the caller, who
 * must pass objects whose types match the casts in that case. Every case returns
 * UnitValue.INSTANCE except the foreground branch, which returns null.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.work.impl.foreground.SystemForegroundService;

import java.io.File;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.Arrays;
import java.util.Locale;
import java.util.UUID;

import kotlin.Result;
import kotlin.text.Regex;

import org.zalsarel.mobile.AudioNoteActivity;
import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.DeckCardEditorUiKt;
import org.zalsarel.mobile.DeckLinkOpening;
import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.markdown.MarkdownEditText;

public final class ActionRunnable implements Action
{
    /**
     * Selects the branch of run(); 0 to 12 have their own cases and any other value runs the
     * foreground-move branch.
     */
    public final byte kind;
    /**
     * The four slots are untyped and their meaning depends on kind, so a wrong type only fails as
     * a ClassCastException when run() executes.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Kind 10: second is the flag that blocks the action, first the menu-open flag, third the
     * editing flag and fourth the holder of the editor, matching how case 10 reads them.
     */
    public ActionRunnable(final MutableState second, final MutableState first, final MutableState third, final MutableState fourth) {
        this.kind = 10;
        this.second = second;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 3: the counter holder goes into third and the three states go into second, first and
     * fourth.
     */
    public ActionRunnable(final MutableState second, final MutableState first, final MutableState fourth, final SearchResultsHolder third) {
        this.kind = 3;
        this.second = second;
        this.first = first;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Kind 12: keeps the state, the request and the first two handles.
     */
    public ActionRunnable(final androidx.compose.material3.o first, final Request second, final CompletionHandle third, final CompletionHandle fourth, final CompletionHandle unused) {
        this.kind = 12;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Generic form that always puts the MutableState in second, where cases such as 11, 6, 5 and 1
     * read a MutableState.
     */
    public ActionRunnable(final Object first, final Object third, final Object fourth, final MutableState second, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
    }

    public ActionRunnable(final Object first, final Object second, final Object third, final Object fourth, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Kind 2: the account goes into third, the flag to check into second and the flag to set into
     * fourth.
     */
    public ActionRunnable(final ApplicationComponent first, final Account third, final MutableState second, final MutableState fourth) {
        this.kind = 2;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fourth = fourth;
    }
    
    @Override
    public final Object run() {
        final byte kind = this.kind;
        switch (kind) {
            default: {
                final ForegroundUpdater updater = (ForegroundUpdater)this.first;
                final UUID id = (UUID)this.second;
                final ForegroundInfoData foregroundInfo = (ForegroundInfoData)this.third;
                final Context context = (Context)this.fourth;
                // The work spec is looked up by the UUID's string form; a missing or finished spec
                // leads to the illegal-state report instead of a move.
                final String workSpecId = id.toString();
                final WorkSpecRecord workSpec = updater.workSpecDao.getWorkSpec(workSpecId);
                if (workSpec != null && !workSpec.state.isFinished()) {
                    final WorkProcessor processor = updater.processor;
                    // Under the processor lock the worker leaves the enqueued map and joins the
                    // foreground map, so a later call for the same ID finds nothing to move; the
                    // wake lock is created and acquired only while that field is null.
                    synchronized (processor.lock) {
                        WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec (" + workSpecId + ") to the foreground");
                        final androidx.work.impl.d worker = (androidx.work.impl.d)processor.enqueuedWorkers.remove(workSpecId);
                        // If the ID is not in the enqueued map, no foreground service is started
                        // here, but the notify intent below is still sent.
                        if (worker != null) {
                            if (processor.wakeLock == null) {
                                (processor.wakeLock = WakeLocks.newWakeLock(processor.context)).acquire();
                            }
                            processor.foregroundWorkers.put(workSpecId, worker);
                            final Intent startIntent = ForegroundDispatcher.createStartForegroundIntent(processor.context, WorkSpecs.generationalId(worker.a_2), foregroundInfo);
                            processor.context.startForegroundService(startIntent);
                        }
                    }
                    final WorkGenerationalId generationalId = WorkSpecs.generationalId(workSpec);
                    final String dispatcherTag = ForegroundDispatcher.TAG;
                    // After the lock is released, ACTION_NOTIFY passes this notification with its
                    // ID and service type to the foreground service, tagged with the spec's ID and
                    // generation.
                    final Intent notifyIntent = new Intent(context, SystemForegroundService.class);
                    notifyIntent.setAction("ACTION_NOTIFY");
                    notifyIntent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.notificationId);
                    notifyIntent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.foregroundServiceType);
                    notifyIntent.putExtra("KEY_NOTIFICATION", foregroundInfo.notification);
                    notifyIntent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                    notifyIntent.putExtra("KEY_GENERATION", generationalId.generation);
                    context.startService(notifyIntent);
                }
                else {
                    Preconditions.illegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                return null;
            }
            case 12: {
                final androidx.compose.material3.o state = (androidx.compose.material3.o)this.first;
                final Request request = (Request)this.second;
                final CompletionHandle onSuccess = (CompletionHandle)this.third;
                final CompletionHandle onFailure = (CompletionHandle)this.fourth;
                // The request is published through the state's setValue, while both handles are
                // plain field writes.
                state.c.setValue(request);
                state.d = onSuccess;
                state.e = onFailure;
                return UnitValue.INSTANCE;
            }
            case 11: {
                final Context context = (Context)this.first;
                final String noteName = (String)this.third;
                final FolderScope folderScope = (FolderScope)this.fourth;
                // The menu is collapsed before the activity starts; a null folder path is passed
                // as an empty string, with 0 and 4 given as fixed arguments.
                MainActivityKt.setExpanded((MutableState)this.second, false);
                final int mode = AudioNoteActivity.DEFAULT_MODE;
                final String path = folderScope.path;
                context.startActivity(Nodes.createAudioNoteIntent(context, noteName, 0, path == null ? "" : path, 4));
                return UnitValue.INSTANCE;
            }
            case 10: {
                final ReadableState blocked = (MutableState)this.second;
                final MutableState menuExpanded = (MutableState)this.first;
                final ReadableState editing = (MutableState)this.third;
                final ReadableState editor = (MutableState)this.fourth;
                // While the flag in second is true nothing happens; otherwise the menu closes, and
                // runOnUiThread is called on the editor only while editing and when an editor
                // exists.
                if (!(Boolean)blocked.getValue()) {
                    menuExpanded.setValue(Boolean.FALSE);
                    if ((Boolean)editing.getValue()) {
                        final MarkdownEditText markdownEditText = (MarkdownEditText)editor.getValue();
                        if (markdownEditText != null) {
                            markdownEditText.runOnUiThread();
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 9: {
                final ApplicationComponent applicationComponent = (ApplicationComponent)this.first;
                final MutableState mutableState = (MutableState)this.second;
                final CameraLauncher cameraLauncher = (CameraLauncher)this.third;
                final Context context = (Context)this.fourth;
                final UnitValue unit = UnitValue.INSTANCE;
                // Each call reserves a new file, camera/note-<random UUID>.jpg under the app's
                // files directory, and records its path in the state before launching.
                final File file = new File(applicationComponent.application.getFilesDir(), "camera/note-" + UUID.randomUUID() + ".jpg");
                final File parentFile = file.getParentFile();
                if (parentFile != null) {
                    // Creates the camera directory on first use.
                    parentFile.mkdirs();
                }
                mutableState.setValue(file.getPath());
                Object result;
                try {
                    // The URI comes from the provider whose authority is the package name plus
                    // .fileprovider; any throwable here or in launch is caught as a Result.Failure
                    // instead of thrown.
                    final Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
                    cameraLauncher.launch(uri);
                    result = unit;
                }
                catch (final Throwable e) {
                    result = new Result.Failure(e);
                }
                // the camera could not be started: drop the reserved file
                if (Result.a(result) != null) {
                    // The path state is cleared as well so it never points at the deleted file,
                    // and a long toast (duration 1) reports the camera as unavailable.
                    file.delete();
                    mutableState.setValue(null);
                    Toast.makeText(context, R.string.widget_camera_unavailable, 1).show();
                }
                return unit;
            }
            case 8: {
                final Float width = (Float)this.first;
                final ResizeController resizeController = (ResizeController)this.second;
                final Float height = (Float)this.third;
                final ResizeTarget resizeTarget = (ResizeTarget)this.fourth;
                // A new animation starts only when width or height differs from the stored values
                // by Float.equals; for example, 120x80 after 120x80 does nothing, while 120x90
                // restarts it.
                if (!width.equals(resizeController.width) || !height.equals(resizeController.height)) {
                    resizeController.width = width;
                    resizeController.height = height;
                    resizeController.job = new ResizeJob(resizeTarget, ModifierFactory.defaultSpec, width, height, null);
                    resizeController.animation.running.setValue(Boolean.TRUE);
                    resizeController.ready = false;
                    resizeController.dirty = true;
                }
                return UnitValue.INSTANCE;
            }
            case 7: {
                final Object[] coordinates = { (Double)this.first, (Double)this.second };
                final Context context = (Context)this.third;
                final String errorMessage = (String)this.fourth;
                // Locale.ROOT fixes the decimal point to a dot and six decimals are kept, so 48.1
                // and 11.5 become 48.100000,11.500000, which is used both as the geo: point and as
                // its query.
                final String location = String.format(Locale.ROOT, "%.6f,%.6f", Arrays.copyOf(coordinates, 2));
                try {
                    // 268435456 is FLAG_ACTIVITY_NEW_TASK (0x10000000), which is needed to start
                    // an activity from a context that is not an activity.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("geo:" + location + "?q=" + location)).addFlags(268435456));
                }
                catch (final ActivityNotFoundException ex) {
                    // When no app handles the geo: URI, a short toast shows the caller's message.
                    Toast.makeText(context, errorMessage, 0).show();
                }
                return UnitValue.INSTANCE;
            }
            case 6: {
                final DateSelectionState dateSelectionState = (DateSelectionState)this.first;
                final Callback callback = (Callback)this.third;
                final ZonedDateTime zonedDateTime = (ZonedDateTime)this.fourth;
                final MutableState mutableState2 = (MutableState)this.second;
                final Number selectedMillis = dateSelectionState.getSelectedDateMillis();
                if (selectedMillis != null) {
                    // The picked millis are read as a UTC day, and that date replaces the date of
                    // the given date-time while its time and zone are kept; for example, millis 0
                    // gives 1970-01-01 at the original time. The result goes to the callback as
                    // epoch seconds.
                    callback.invoke(zonedDateTime.with(Instant.ofEpochMilli(selectedMillis.longValue()).atZone(ZoneOffset.UTC).toLocalDate()).toEpochSecond());
                }
                // The dialog flag is cleared whether or not a date was picked.
                mutableState2.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }
            case 5: {
                final Callback callback2 = (Callback)this.first;
                final ZonedDateTime zonedDateTime2 = (ZonedDateTime)this.third;
                final TimeSelection timeSelection = (TimeSelection)this.fourth;
                final MutableState mutableState3 = (MutableState)this.second;
                // Hour and minute come from the picker and seconds are zeroed on the given date,
                // so 09:15:42 with 14:30 picked becomes 14:30:00 the same day, reported as epoch
                // seconds.
                callback2.invoke(zonedDateTime2.withHour(timeSelection.hourState.getIntValue()).withMinute(timeSelection.minuteState.getIntValue()).withSecond(0).toEpochSecond());
                mutableState3.setValue(Boolean.FALSE);
                return UnitValue.INSTANCE;
            }
            case 4: {
                final Context context2 = (Context)this.first;
                final ApplicationComponent component = (ApplicationComponent)this.second;
                final Account account = (Account)this.third;
                final CardDraft cardDraft = (CardDraft)this.fourth;
                final Regex pattern = DeckLinks.pattern;
                // The link is built from the account's server URL and the draft's board and card
                // IDs, then opened with the same context, component and account.
                DeckCardEditorUiKt.openDeckLink(context2, component, account, DeckLinks.buildCardLink(account.serverUrl, cardDraft.boardId, cardDraft.cardId));
                return UnitValue.INSTANCE;
            }
            case 3: {
                final MutableState visible = (MutableState)this.second;
                final MutableState selection = (MutableState)this.first;
                final MutableState pending = (MutableState)this.fourth;
                final SearchResultsHolder counter = (SearchResultsHolder)this.third;
                // The view is hidden and both held values are cleared before the counter moves,
                // for example from 4 to 5.
                visible.setValue(Boolean.FALSE);
                selection.setValue(null);
                pending.setValue(null);
                // The holder must also be an IntStateHolder or this cast fails.
                final IntStateHolder counterState = (IntStateHolder)counter;
                counterState.setIntValue(counterState.getIntValue() + 1);
                return UnitValue.INSTANCE;
            }
            case 2: {
                final ApplicationComponent applicationComponent2 = (ApplicationComponent)this.first;
                final Account account2 = (Account)this.third;
                final ReadableState mutableState4 = (MutableState)this.second;
                final MutableState mutableState5 = (MutableState)this.fourth;
                // Only when the flag in second is true is ZALSAREL stored under a per-account key,
                // nextcloudDeckOpen. followed by the account ID, and apply writes it
                // asynchronously. The flag in fourth is set either way.
                if ((Boolean)mutableState4.getValue()) {
                    final AppState preferences = applicationComponent2.preferences;
                    final String id = account2.id;
                    final DeckLinkOpening zalsarel = DeckLinkOpening.ZALSAREL;
                    preferences.sharedPreferences.edit().putString("nextcloudDeckOpen.".concat(id), "ZALSAREL").apply();
                }
                mutableState5.setValue(Boolean.TRUE);
                return UnitValue.INSTANCE;
            }
            // The dialog is hidden before the callback receives the date and time combined into
            // one value.
            case 1: {
                final Callback callback3 = (Callback)this.first;
                final DateField dateField = (DateField)this.third;
                final TimeField timeField = (TimeField)this.fourth;
                ((MutableState)this.second).setValue(Boolean.FALSE);
                callback3.invoke(new DateTimeValue(dateField.value, timeField.value));
                return UnitValue.INSTANCE;
            }
            case 0: {
                final MediaPlayer mediaPlayer = (MediaPlayer)this.first;
                final MutableState mutableState6 = (MutableState)this.second;
                final SearchResultsHolder searchResultsHolder = (SearchResultsHolder)this.third;
                final SearchResultsHolder searchResultsHolder2 = (SearchResultsHolder)this.fourth;
                // The flag in second tracks playing: true pauses and clears it, false starts
                // playback and sets it.
                if ((Boolean)mutableState6.getValue()) {
                    mediaPlayer.pause();
                    mutableState6.setValue(Boolean.FALSE);
                }
                else {
                    // Third holds the current position and fourth the end it is compared with.
                    final IntStateHolder position = (IntStateHolder)searchResultsHolder;
                    // restart from the beginning once playback reached the end
                    if (position.getIntValue() >= ((IntStateHolder)searchResultsHolder2).getIntValue()) {
                        // For example, position 30000 with end 30000 seeks to 0 and resets the
                        // shown position before starting, while position 1000 resumes where
                        // playback stopped.
                        mediaPlayer.seekTo(0);
                        position.setIntValue(0);
                    }
                    mediaPlayer.start();
                    mutableState6.setValue(Boolean.TRUE);
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
