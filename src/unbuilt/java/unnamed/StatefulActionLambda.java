/*
 * Bundles many small no-argument callbacks into one class. Each instance stores a kind byte and up
 * to four captured values, and invoke casts those values to the types that kind expects and then
 * acts. The actions update a dialog, toggle audio playback, reset or close state holders, open a
 * deck card, turn a chosen time or date into epoch seconds, restart a float animation, update a
 * material state, build a swipe-to-dismiss holder and move a background work item into a
 * foreground service. Most kinds return Unit; kind 12 returns the new holder and the work branch
 * returns null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;

import androidx.compose.material3.SwipeToDismissBoxValue;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.work.impl.foreground.SystemForegroundService;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.UUID;

import kotlin.text.Regex;

import org.zalsarel.mobile.ApplicationComponent;
import org.zalsarel.mobile.AudioNoteActivity;
import org.zalsarel.mobile.AudioPlayerKt;
import org.zalsarel.mobile.DeckCardEditorSupport;
import org.zalsarel.mobile.DeckLinkOpening;
import org.zalsarel.mobile.markdown.MarkdownEditText;

public final class StatefulActionLambda implements BeforeChangeListener {
    /**
     * Chooses the branch in invoke; the meaning of receiver, first, second and third depends
     * entirely on it, and a mismatch fails with ClassCastException.
     */
    public final byte kind;
    public final Object receiver;
    public final Object first;
    public final Object second;
    public final Object third;

    public StatefulActionLambda(Object receiver, Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes the kind at 11; the marker argument only picks out this overload and is not stored.
     */
    public StatefulActionLambda(androidx.compose.material3.l state, ScreenDensity density, StateValue firstValue, StateValue secondValue, SyntheticMarker marker) {
        this.kind = (byte) 11;
        this.receiver = state;
        this.first = density;
        this.second = firstValue;
        this.third = secondValue;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((Dialog) this.receiver).updateParameters((BeforeChangeListener) this.first, (DialogOptions) this.second, (LayoutDirection) this.third);
                return Unit.INSTANCE;
            case 1:
                MediaPlayer mediaPlayer = (MediaPlayer) this.receiver;
                MutableStateHolder mutableStateHolder = (MutableStateHolder) this.first;
                LinkPreview linkPreview = (LinkPreview) this.second;
                LinkPreview linkPreview2 = (LinkPreview) this.third;
                // If playback is on, it pauses and clears the flag. Otherwise, when the first int
                // state has reached the second, player and state are both sent back to 0 before
                // starting: 5000 >= 5000 restarts from the beginning, while 3000 < 5000 starts
                // without seeking.
                if (((Boolean) mutableStateHolder.getValue()).booleanValue()) {
                    mediaPlayer.pause();
                    mutableStateHolder.setValue(Boolean.FALSE);
                } else {
                    IntStateHolder position = (IntStateHolder) linkPreview;
                    if (position.getIntValue() >= ((IntStateHolder) linkPreview2).getIntValue()) {
                        mediaPlayer.seekTo(0);
                        position.setIntValue(0);
                    }
                    mediaPlayer.start();
                    mutableStateHolder.setValue(Boolean.TRUE);
                }
                return Unit.INSTANCE;
            case 2:
                Filter filter = (Filter) this.receiver;
                IdentifiedItem identifiedItem = (IdentifiedItem) this.first;
                OptionItem option = (OptionItem) this.second;
                ((MutableStateHolder) this.third).setValue(Boolean.FALSE);
                // The flag is cleared before the callback runs, so the callback already sees it
                // false; the selection carries both the item id and the option id.
                filter.invoke(new ItemSelection(identifiedItem.id, option.id));
                return Unit.INSTANCE;
            // Clears a flag and two nullable holders, then increments a counter, for example from
            // 4 to 5.
            case 3:
                ((MutableStateHolder) this.receiver).setValue(Boolean.FALSE);
                ((MutableStateHolder) this.first).setValue(null);
                ((MutableStateHolder) this.second).setValue(null);
                IntStateHolder counter = (IntStateHolder) ((LinkPreview) this.third);
                counter.setIntValue(counter.getIntValue() + 1);
                return Unit.INSTANCE;
            case 4:
                Context context = (Context) this.receiver;
                ApplicationComponent applicationComponent = (ApplicationComponent) this.first;
                Account account = (Account) this.second;
                DeckCardRef cardRef = (DeckCardRef) this.third;
                Regex regex = DeckLinks.linkPattern;
                // The card URL is built from the account's server URL and the reference's board
                // and card ids, then passed to the editor support together with the context and
                // the component.
                DeckCardEditorSupport.openCard(context, applicationComponent, account, DeckLinks.buildCardUrl(account.serverUrl, cardRef.boardId, cardRef.cardId));
                return Unit.INSTANCE;
            // Keeps the captured date and zone, sets the hour and minute from the chosen time and
            // zeroes the seconds, so choosing 14:30 gives 14:30:00 on that date; leftover
            // nanoseconds are dropped by toEpochSecond. The callback runs before the flag is
            // cleared.
            case 5:
                ((Filter) this.receiver).invoke(((ZonedDateTime) this.first).withHour(((TimeSelection) this.second).hour()).withMinute(((TimeSelection) this.second).minute()).withSecond(0).toEpochSecond());
                ((MutableStateHolder) this.third).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 6:
                Number selectedMillis = ((DateSelection) this.receiver).selectedDateMillis();
                // The picker's millis are read as a UTC calendar date, so a UTC midnight value
                // maps to the same date in any device zone; with() replaces only the date and
                // keeps the captured time of day and zone. A null selection skips the callback but
                // still clears the flag.
                if (selectedMillis != null) {
                    ((Filter) this.first).invoke(((ZonedDateTime) this.second).with(Instant.ofEpochMilli(selectedMillis.longValue()).atZone(ZoneOffset.UTC).toLocalDate()).toEpochSecond());
                }
                ((MutableStateHolder) this.third).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                Float f = (Float) this.receiver;
                AnimationEntry entry = (AnimationEntry) this.first;
                Float f2 = (Float) this.second;
                AnimSpec spec = (AnimSpec) this.third;
                // Restarts only when the start or target value differs from the stored pair, so
                // equal values leave a running animation alone; Float.equals treats NaN as equal
                // to itself and 0.0f as unequal to -0.0f.
                if (!f.equals(entry.initialValue) || !f2.equals(entry.targetValue)) {
                    entry.initialValue = f;
                    entry.targetValue = f2;
                    entry.animation = new TargetAnimation(spec, ModifierUtils.floatConverter, f, f2, null);
                    entry.parent.running.setValue(Boolean.TRUE);
                    entry.finished = false;
                    entry.dirty = true;
                }
                return Unit.INSTANCE;
            case 9:
                MutableStateHolder mutableStateHolder4 = (MutableStateHolder) this.receiver;
                MutableStateHolder mutableStateHolder5 = (MutableStateHolder) this.first;
                MutableStateHolder mutableStateHolder6 = (MutableStateHolder) this.second;
                MutableStateHolder mutableStateHolder7 = (MutableStateHolder) this.third;
                // Acts only when the receiver flag is false: it clears the first flag and, if the
                // second flag is set and the third holds an edit text, calls runOnUiThread on it.
                if (!((Boolean) mutableStateHolder4.getValue()).booleanValue()) {
                    mutableStateHolder5.setValue(Boolean.FALSE);
                    if (((Boolean) mutableStateHolder6.getValue()).booleanValue()) {
                        MarkdownEditText editText = (MarkdownEditText) mutableStateHolder7.getValue();
                        if (editText != null) {
                            editText.runOnUiThread();
                        }
                    }
                }
                return Unit.INSTANCE;
            // case 10 (the drawer's create-audio-note) is AudioNoteAction.
            case 11:
                androidx.compose.material3.l state = (androidx.compose.material3.l) this.receiver;
                ScreenDensity density = (ScreenDensity) this.first;
                StateValue firstValue = (StateValue) this.second;
                StateValue secondValue = (StateValue) this.third;
                // The density goes through c's setValue, while d and e are assigned directly.
                state.c.setValue(density);
                state.d = firstValue;
                state.e = secondValue;
                return Unit.INSTANCE;
            case 12:
                // Returns a new holder built from the captured value, density and two callbacks,
                // instead of Unit.
                return new SwipeDismissHolder((SwipeToDismissBoxValue) this.receiver, (ScreenDensity) this.first, (Filter) this.second, (Filter) this.third);
            default:
                // Moves the work item with this UUID into the foreground; every kind without its
                // own case above reaches this branch.
                WorkForegroundUpdater updater = (WorkForegroundUpdater) this.receiver;
                UUID uuid = (UUID) this.first;
                ForegroundDetails foregroundDetails = (ForegroundDetails) this.second;
                Context context3 = (Context) this.third;
                updater.getClass();
                String uuid2 = uuid.toString();
                WorkSpecRecord workSpec = updater.workSpecDao.getWorkSpec(uuid2);
                // A missing or finished work spec is reported as an illegal state, and the call
                // returns null before the processor is touched.
                if (workSpec == null || workSpec.state.isFinished()) {
                    CoroutineErrors.illegalState("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    return null;
                }
                WorkProcessor processor = updater.processor;
                // The lock guards both work maps and the wake lock: the work is taken out of the
                // enqueued map and, if it was there, put into the foreground map and its
                // foreground service is started.
                synchronized (processor.lock) {
                    WorkLogger.get().info(WorkProcessor.TAG, "Moving WorkSpec (" + uuid2 + ") to the foreground");
                    androidx.work.impl.d work = (androidx.work.impl.d) processor.enqueuedWorkMap.remove(uuid2);
                    if (work != null) {
                        // The wake lock is created and acquired only when none is held yet, so
                        // repeated promotions share one lock.
                        if (processor.foregroundLock == null) {
                            (processor.foregroundLock = WakeLocks.newWakeLock(processor.appContext)).acquire();
                        }
                        processor.foregroundWorkMap.put(uuid2, work);
                        Intent startIntent = ForegroundIntents.createStartForegroundIntent(processor.appContext, SortIconCache.toGenerationalId(work.a_2), foregroundDetails);
                        Context context4 = processor.appContext;
                        context4.startForegroundService(startIntent);
                    }
                }
                // The notify intent is sent after the lock is released, whether or not the work
                // was found in the enqueued map; it carries the notification id, the service type,
                // the notification and the work's generational id.
                GenerationalWorkId generationalId = SortIconCache.toGenerationalId(workSpec);
                String str4 = ForegroundIntents.TAG;
                Intent intent = new Intent(context3, SystemForegroundService.class);
                intent.setAction("ACTION_NOTIFY");
                intent.putExtra("KEY_NOTIFICATION_ID", foregroundDetails.notificationId);
                intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundDetails.serviceType);
                intent.putExtra("KEY_NOTIFICATION", foregroundDetails.notification);
                intent.putExtra("KEY_WORKSPEC_ID", generationalId.workSpecId);
                intent.putExtra("KEY_GENERATION", generationalId.generation);
                context3.startService(intent);
                return null;
        }
    }
}
