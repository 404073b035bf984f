/*
 * Packs many small callbacks into one class: the byte labelNumber picks a branch of render, and
 * captured holds the one value that branch closes over. Branches that receive a Composer first ask
 * it whether to run and otherwise skip to the group end; they draw label chips, icons, card status
 * badges or a line of text. Other branches apply a requested text selection, build drag modifiers
 * from remembered state, measure a child with an alignment line, or call the notes backend to
 * restore one trashed note or to gather trashed notes across folders. The constructors set the
 * tag; two of them fix it at 12 and 9.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.input.internal.selection.TextToolbarState;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.text.Regex;

import org.zalsarel.mobile.MainActivityKt;
import org.zalsarel.mobile.R;
import org.zalsarel.mobile.WidgetConfigurationActivity;
import org.zalsarel.mobile.backend.nextcloud.CapabilitiesApi;
import org.zalsarel.mobile.backend.nextcloud.NextcloudNoteHelpers;
import org.zalsarel.mobile.backend.nextcloud.NotesApi;
import org.zalsarel.mobile.backend.nextcloud.NotesSettingsDto;
import org.zalsarel.mobile.backend.nextcloud.ZalsaRelApi;
import org.zalsarel.mobile.backend.nextcloud.RestoreTrashedNoteDto;
import org.zalsarel.mobile.backend.nextcloud.ShareApi;
import org.zalsarel.mobile.backend.nextcloud.ShareResponses;
import org.zalsarel.mobile.backend.nextcloud.TrashedNoteDto;
import org.zalsarel.mobile.backend.nextcloud.TrashedNotesDto;

public final class ComposeLambda5 implements ComposableLambda {
	/**
	 * Selects the branch of render; every byte from 0 to 18 has its own case, and any other value,
	 * such as 19 or a negative byte, runs the default branch.
	 */
	public final byte labelNumber;
	/**
	 * The single closed-over value; each branch casts it to the type it expects, so a tag paired
	 * with the wrong kind of object fails with ClassCastException at the top of that branch.
	 */
	public final Object captured;

	@Override
	public final Object render(Object obj, Object obj2, Object obj3) {
		switch (this.labelNumber) {
			case 0:
				ChipLabels chipLabels = (ChipLabels) this.captured;

				ComposeScope rowScope = (ComposeScope) obj;
				Composer composer0 = (Composer) obj2;
				int intValue0 = (Integer) obj3;
				rowScope.getClass();
				// The low bit of the changed flags and whether bits 0 and 4 differ from the
				// pattern 16 decide whether this group must run. For example, a flag of 16 passes
				// (0, false) and a flag of 17 passes (1, true). When the composer declines,
				// skipToGroupEnd keeps the earlier output.
				if (!composer0.shouldExecute(
						intValue0 & 1,
						(intValue0 & 17) != 16)) {
					composer0.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				// One surface chip per label, in list order. Background, content colour and small
				// shape come from the note theme, and the chip body is a LabelContent lambda with
				// tag 2 that wraps the label string.
				for (String label : (List<String>) chipLabels.labels) {
					CompositionKey themeKey0 = CompositionKeys.NOTE_THEME_KEY;
					long chipBackground = ((NoteTheme) composer0.consume(themeKey0)).colors.secondaryBackground;
					long chipContent = ((NoteTheme) composer0.consume(themeKey0)).colors.onSecondaryBackground;
					Surfaces.surface(null, ((NoteTheme) composer0.consume(themeKey0)).shapes.small, chipBackground,
							chipContent, 0.0f, 0.0f, null,
							ComposableLambdas.composableLambda(-429200654, new LabelContent(label, (byte) 2), composer0),
							composer0, 12582912, 113);
				}
				return Unit.INSTANCE;
			case 5:
				TextItem text = (TextItem) this.captured;

				ContentScope getComponents = (ContentScope) obj;
				Composer composer = (Composer) obj2;
				int intValue = (Integer) obj3;
				getComponents.getClass();
				if (!composer.shouldExecute(
						intValue & 1,
						(intValue & 17) != 16)) {
					composer.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				// Forwards the captured text item and otherwise default arguments, so this slot
				// shows only that text.
				androidx.compose.material3.n.b(text, null, null, null, null, null, false,
						null, composer, 0);
				return Unit.INSTANCE;
			case 4:
				NotesBackend visualTransformation = (NotesBackend) this.captured;

				BoxScope boxscope = (BoxScope) obj;
				Composer composer2 = (Composer) obj2;
				int intValue2 = (Integer) obj3;
				boxscope.getClass();
				if (!composer2.shouldExecute(
						intValue2 & 1,
						(intValue2 & 17) != 16)) {
					composer2.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				// Draws the indicator icon at size 18, tinted with the captured backend's color
				// field.
				ImageVector icon2 = Icons.indicator();

				Modifier modifier3 = SizeModifiers.size(
						ModifierCompanion.INSTANCE,
						18.0f);
				long backgroundColor = visualTransformation.color;

				IconKt.icon(icon2, null, modifier3, backgroundColor,
						composer2, 432, 0);
				return Unit.INSTANCE;
			case 17:
				// Handles a selection request. obj and obj2 are the start and end offsets, and
				// obj3 picks which snapshot is read and which setter later receives the range.
				androidx.compose.foundation.text.input.internal.m arg0 = (androidx.compose.foundation.text.input.internal.m) this.captured;

				int intValue5 = (Integer) obj;
				int intValue6 = (Integer) obj2;
				boolean bool4 = (Boolean) obj3;
				androidx.compose.foundation.text.input.internal.n m = arg0.v;
				TextLayoutSnapshot snapshot;
				if (bool4) {
					snapshot = m.a.c();
				} else {
					snapshot = m.f();
				}
				// A selection is packed into one long with the start in the high 32 bits and the
				// end in the low 32 bits. For example, start 3 and end 7 give (3 << 32) | 7.
				long j = snapshot.selection;
				// The request is accepted only when arg0.y holds and both offsets lie in 0..text
				// length. Reversed ranges are allowed because min and max are checked.
				if (arg0.y && Math.min(intValue5, intValue6) >= 0 && Math.max(
						intValue5, intValue6) <= snapshot.text.length()) {
					int i3 = TextRangeUtils.EMPTY_INDEX;
					// The requested range is already selected.
					if (intValue5 == (int) (j >> 32) && intValue6 == (int) (j & 4294967295L)) {
						return true;
					}
					long textRange = TextRangeKt.toTextRange(
							intValue5, intValue6);
					// The Selection toolbar state is chosen only for a non-empty range when bool4
					// is false. Collapsed ranges, and every range when bool4 is true, set None.
					if (!bool4 && intValue5 != intValue6) {
						arg0.x.A(TextToolbarState.Selection);
					} else {
						arg0.x.A(TextToolbarState.None);
					}
					androidx.compose.foundation.text.input.internal.n state = arg0.v;
					// The setter is chosen by the same flag as the snapshot at the start of the
					// branch, so the range is written back to the state it was checked against.
					if (bool4) {
						state.n(textRange);
					} else {
						state.m(textRange);
					}
					return true;
				}
				// An out-of-range request, or one made while arg0.y is false, changes nothing and
				// reports false.
				return false;
			case 18:
				androidx.compose.foundation.text.selection.j manager = (androidx.compose.foundation.text.selection.j) this.captured;

				Modifier modifier5 = (Modifier) obj;
				Composer composer5 = (Composer) obj2;
				((Integer) obj3).getClass();
				// The section opened here must be closed by endSection before the modifier is
				// returned. The remembered slots are read in a fixed order (offset state, start
				// task, drag task), and that order has to stay the same across recompositions.
				composer5.startSection(1980580247);
				NoteColors current = (NoteColors) composer5.consume(
						LocalNoteColors.KEY);

				Object current4 = composer5.rememberedValue();
				// EMPTY marks a slot that holds nothing yet. The offset state is therefore created
				// once, at offset 0, and reused on later passes.
				if (current4 == ComposerDefaults.EMPTY) {
					current4 = StringResources.stateOf(new TextOffsetHolder(0L));

					composer5.updateRememberedValue(current4);
				}
				MutableState textOffsetState = (MutableState) current4;
				boolean changed3 = composer5.changed(manager);
				Object startTask = composer5.rememberedValue();
				// The start task is rebuilt when the manager changes, so it never keeps a manager
				// that has been replaced. The drag task below is rebuilt in the same way when the
				// colours change. Both tasks share textOffsetState.
				if (changed3 || startTask == ComposerDefaults.EMPTY) {
					startTask = new SelectionTask(
							manager,
							textOffsetState, (byte) 4);

					composer5.updateRememberedValue(startTask);
				}
				Action onStart = (Action) startTask;
				boolean changed4 = composer5.changedObject(current);
				Object dragTask = composer5.rememberedValue();
				if (changed4 || dragTask == ComposerDefaults.EMPTY) {
					dragTask = new ActionLambda(
							current,
							textOffsetState, (byte) 2);

					composer5.updateRememberedValue(dragTask);
				}
				Callback onDrag = (Callback) dragTask;
				ComposeMarker pointerInput = ComposeMarkers.INSTANCE;
				// Both callbacks go into a composed modifier, so the gesture handling is attached
				// when the modifier is applied to a node.
				Modifier modifier6 = CloseUtilKt.composed(
						modifier5,
						new androidx.compose.foundation.text.selection.e(onStart, onDrag));
				composer5.endSection(false);
				return modifier6;
			case 14:
				androidx.compose.foundation.text.selection.i manager2 = (androidx.compose.foundation.text.selection.i) this.captured;

				Modifier modifier8 = (Modifier) obj;
				Composer composer6 = (Composer) obj2;
				((Integer) obj3).getClass();
				// Follows the same scheme as the branch with manager type j. The group key, the
				// ActionTask tag 27 and the ActionLambda tag 0 are different here, and the offset
				// state again starts at 0.
				composer6.startSection(-1914520728);
				NoteColors current5 = (NoteColors) composer6.consume(
						LocalNoteColors.KEY);

				Object offsetHolder = composer6.rememberedValue();
				if (offsetHolder == ComposerDefaults.EMPTY) {
					offsetHolder = StringResources.stateOf(new TextOffsetHolder(0L));

					composer6.updateRememberedValue(offsetHolder);
				}
				MutableState textOffsetState2 = (MutableState) offsetHolder;
				boolean changed6 = composer6.changed(manager2);
				Object startTask2 = composer6.rememberedValue();
				if (changed6 || startTask2 == ComposerDefaults.EMPTY) {
					startTask2 = new ActionTask(
							manager2,
							textOffsetState2, (byte) 27);

					composer6.updateRememberedValue(startTask2);
				}
				Action onStart2 = (Action) startTask2;
				boolean changed7 = composer6.changedObject(current5);
				Object dragTask2 = composer6.rememberedValue();
				if (changed7 || dragTask2 == ComposerDefaults.EMPTY) {
					dragTask2 = new ActionLambda(
							current5,
							textOffsetState2, (byte) 0);

					composer6.updateRememberedValue(dragTask2);
				}
				Callback onDrag2 = (Callback) dragTask2;
				ComposeMarker modifier = ComposeMarkers.INSTANCE;
				Modifier modifier9 = CloseUtilKt.composed(
						modifier8,
						new androidx.compose.foundation.text.selection.e(onStart2, onDrag2));
				composer6.endSection(false);
				return modifier9;
			case 12:
				CapabilitiesApi capabilities = (CapabilitiesApi) obj;
				NotesApi notesApi = (NotesApi) obj2;
				ShareApi shareApi = (ShareApi) obj3;
				Regex emptyPattern = ShareResponses.EMPTY_PATTERN;
				shareApi.getClass();
				throw null;
			case 6:
				// Reports the position of the second scope, wrapped as an OffsetValue, to the
				// captured callback. The first scope and the incoming offset do not affect the
				// value passed.
				Callback onPosition = (Callback) this.captured;

				Scope startScope = (Scope) obj;
				Scope endScope = (Scope) obj2;
				OffsetValue offset = (OffsetValue) obj3;
				long j2 = endScope.position;

				onPosition.invoke(new OffsetValue(j2));
				return Unit.INSTANCE;
			case 9:
				kotlinx.coroutines.sync.a lock = (kotlinx.coroutines.sync.a) this.captured;
				Throwable throwable4 = (Throwable) obj;
				Unit unit = (Unit) obj2;
				CoroutineContext context2 = (CoroutineContext) obj3;
				kotlinx.coroutines.sync.a.i.set(
						lock,
						null);
				lock.a(null);
				return Unit.INSTANCE;
			case 15:
				kotlinx.coroutines.sync.b permits = (kotlinx.coroutines.sync.b) this.captured;
				Throwable throwable5 = (Throwable) obj;
				Unit unit2 = (Unit) obj2;
				CoroutineContext context3 = (CoroutineContext) obj3;
				permits.d();
				return Unit.INSTANCE;
			case 7:
				AnimatedValue alpha = (AnimatedValue) this.captured;

				BoxScope boxscope2 = (BoxScope) obj;
				Composer composer10 = (Composer) obj2;
				int intValue12 = (Integer) obj3;
				boxscope2.getClass();
				if (!composer10.shouldExecute(
						intValue12 & 1,
						(intValue12 & 17) != 16)) {
					composer10.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				// The animated value is read on each pass, so the indicator follows the animation.
				// The padding call is given a top value of 4.
				float floatValue = ((Number) alpha.getValue()).floatValue();

				DeckCardBadge.indicator(
						floatValue,
						PaddingModifiers.paddingEach(
								ModifierCompanion.INSTANCE,
								0f,
								4f,
								0f,
								0f, 13),
						composer10, 48);
				return Unit.INSTANCE;
			case 3:
				// Emits up to three badges in a fixed order: done, due date, archived. Each
				// condition opens a group in both branches, even an empty one, so every pass
				// produces the same sequence of groups whichever way the conditions fall.
				CardState card2 = (CardState) this.captured;
				ComposeScope composeScope = (ComposeScope) obj;
				Composer composer11 = (Composer) obj2;
				int intValue13 = (Integer) obj3;
				composeScope.getClass();
				if (!composer11.shouldExecute(
						intValue13 & 1,
						(intValue13 & 17) != 16)) {
					composer11.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				boolean done = card2.isDone();

				boolean archived = card2.archived;
				if (done) {
					composer11.startSection(1512506873);
					ImageVector card = CheckIcons.check();

					String doneText = StringResources.stringResource(R.string.deck_done, composer11);

					CompositionKey themeKey3 = CompositionKeys.NOTE_THEME_KEY;
					MainActivityKt.showTitledSection(card, doneText,
							((NoteTheme) composer11.consume(themeKey3)).colors.accentBackground,
							((NoteTheme) composer11.consume(themeKey3)).colors.onAccentBackground,
							null, composer11, 0, 16);
					composer11.endSection(false);
				} else {
					composer11.startSection(1512898000);
					composer11.endSection(false);
				}
				Number f = card2.dueDate;
				// A card without a due date gets an empty group and no clock badge.
				if (f == null) {
					composer11.startSection(1512989635);
					composer11.endSection(false);
				} else {
					composer11.startSection(1512989636);

					// The due date is treated as epoch seconds, both for the overdue test and for
					// formatting.
					long dueSeconds = f.longValue();
					// Archived and finished cards are never shown as overdue.
					boolean isOverdue = true;
					// For example, due at second 1000 with the clock at 2000 is overdue unless the
					// card is archived or done. A due time equal to the current second is not
					// overdue.
					if (archived || card2.isDone() || dueSeconds >= Instant.now().getEpochSecond()) {
						isOverdue = false;
					}
					// Uses the SHORT localized date-time style in the device's default zone, so
					// the text follows locale and time zone settings.
					DateTimeFormatter formatter = DateTimeFormatter.ofLocalizedDateTime(
							FormatStyle.SHORT);

					ZoneId zone = ZoneId.systemDefault();
					String str = Instant.ofEpochSecond(dueSeconds).atZone(zone).format(formatter);

					ImageVector clock = IconCache.clock();

					if (isOverdue) {
						composer11.startSection(-1389345021);
						// The label becomes the overdue string, then " · ", then the formatted
						// date.
						str = StringResources.stringResource(R.string.deck_overdue, composer11) + " · " + str;
						composer11.endSection(false);
					} else {
						composer11.startSection(-1389219471);
						composer11.endSection(false);
					}
					str.getClass();
					long badgeBackground;
					long badgeContent;
					// Overdue badges take the warning colour pair and other badges the secondary
					// pair. Each colour is read inside its own group.
					if (isOverdue) {
						composer11.startSection(-1389084435);
						CompositionKey overdueKey = CompositionKeys.NOTE_THEME_KEY;
						badgeBackground = ((NoteTheme) composer11.consume(
								overdueKey)).colors.warningBackground;
						composer11.endSection(false);
						composer11.startSection(-1388795701);
						badgeContent = ((NoteTheme) composer11.consume(
								overdueKey)).colors.onWarningBackground;
						composer11.endSection(false);
					} else {
						composer11.startSection(-1388967255);
						CompositionKey dueKey = CompositionKeys.NOTE_THEME_KEY;
						badgeBackground = ((NoteTheme) composer11.consume(
								dueKey)).colors.secondaryBackground;
						composer11.endSection(false);
						composer11.startSection(-1388676537);
						badgeContent = ((NoteTheme) composer11.consume(
								dueKey)).colors.onSecondaryBackground;
						composer11.endSection(false);
					}
					MainActivityKt.showTitledSection(clock, str, badgeBackground, badgeContent,
							null, composer11, 0, 16);
					composer11.endSection(false);
				}
				if (archived) {
					composer11.startSection(1514379769);
					ImageVector archive = ArchiveIcons.archive();

					String archivedText = StringResources.stringResource(R.string.deck_archived,
							composer11);

					CompositionKey archiveKey = CompositionKeys.NOTE_THEME_KEY;
					MainActivityKt.showTitledSection(archive, archivedText,
							((NoteTheme) composer11.consume(archiveKey)).colors.mutedBackground,
							((NoteTheme) composer11.consume(archiveKey)).colors.onMutedBackground, null,
							composer11, 0, 16);
					composer11.endSection(false);
				} else {
					composer11.startSection(1514770896);
					composer11.endSection(false);
				}
				return Unit.INSTANCE;
			case 16:
				Orientation orientation5 = (Orientation) this.captured;

				MeasureHelper sizes = (MeasureHelper) obj;

				// Measures the single child with the given constraints. The placeable's size
				// becomes this layout's size.
				MeasureContext result = ((Measurable) obj2).measure(
						((Constraints) obj3).value);
				// When DpMath.equal holds for its NaN arguments, the gutter is half the child's
				// extent: half the width for Vertical and half the height otherwise. For example,
				// a 200×80 child gives 100 or 40. Otherwise the gutter comes from toPx.
				int gutterSize = DpMath.equal(
						Float.NaN,
						Float.NaN) ? orientation5 == Orientation.Vertical ? result.width / 2 : result.height / 2 : sizes.toPx(
						Float.NaN);
				int width = result.width;
				int height = result.height;

				LayoutLine gutterSizeValue = androidx.compose.material3.a0.a_2;
				Integer gutterSizeValue2 = gutterSize;
				// Reports one alignment line, a_2, mapped to the gutter value. The MeasureLambda
				// with tag 12 places the measured child.
				return sizes.layout(
						width,
						height,
						kotlin.collections.b.Z(new Pair<>(gutterSizeValue, gutterSizeValue2)),
						new MeasureLambda(
								result, (byte) 12));
			case 13:
				ComposeFunction2 background2 = (ComposeFunction2) this.captured;
				SlotScope foreground = (SlotScope) obj;
				Composer composer14 = (Composer) obj2;
				int intValue16 = (Integer) obj3;
				// Runs the captured composable with changed flags 0 only when the composer allows
				// it.
				if (composer14.shouldExecute(
						intValue16 & 1,
						(intValue16 & 17) != 16)) {
					background2.invoke(composer14, 0);
				} else {
					composer14.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			case 1:
				ActionDispatcher2 dispatcher = (ActionDispatcher2) this.captured;

				Throwable error = (Throwable) obj;
				CoroutineContext context1 = (CoroutineContext) obj3;
				// Passes the error to the dispatcher. The second argument and the coroutine
				// context are not consulted.
				dispatcher.dispatchError(error);
				return Unit.INSTANCE;
			case 10:
				NoteSearchItem note = (NoteSearchItem) this.captured;

				CapabilitiesApi capabilities2 = (CapabilitiesApi) obj;
				NotesApi notesApi2 = (NotesApi) obj2;
				ZalsaRelApi zalsaRelApi2 = (ZalsaRelApi) obj3;
				// The notes settings are fetched and checked for compatibility before any restore,
				// so an incompatible server fails before anything is changed.
				NextcloudNoteHelpers.checkAppCompatibility(
						zalsaRelApi2,
						(NotesSettingsDto) NextcloudNoteHelpers.requireResponseBody(
								((NextcloudRequestCall) notesApi2.getSettings()).execute(),
								"settings", false),
						false);
				note.getClass();
				// The restore is addressed by the note's path and its trash timestamp together.
				RestoreTrashedNoteDto restoreResponse = (RestoreTrashedNoteDto) NextcloudNoteHelpers.requireResponseBody(
						((NextcloudRequestCall) zalsaRelApi2.restoreTrashedNote(
								note.path, note.timestamp)).execute(),
						"trash restore", true);
				// A false result is reported, and null is returned instead of Unit, so callers can
				// tell a failed restore from a successful one.
				if (restoreResponse.getResult()) {
					return Unit.INSTANCE;
				}
				ErrorReporter.report("Nextcloud did not restore the trashed note", null);
				return null;
			case 11:
				Set selectedFolders = (Set) this.captured;
				CapabilitiesApi capabilities3 = (CapabilitiesApi) obj;
				NotesApi notesApi3 = (NotesApi) obj2;
				ZalsaRelApi zalsaRelApi3 = (ZalsaRelApi) obj3;
				List list4 = NextcloudNoteHelpers.supportedExtensions;
				notesApi3.getClass();
				zalsaRelApi3.getClass();
				selectedFolders.getClass();
				NotesSettingsDto settings5 = (NotesSettingsDto) NextcloudNoteHelpers.requireResponseBody(
						((NextcloudRequestCall) notesApi3.getSettings()).execute(),
						"settings", false);
				NextcloudNoteHelpers.checkAppCompatibility(
						zalsaRelApi3, settings5, false);
				// The empty entry stands for the notes root folder.
				Iterable iterable = SetUtils.plus(
						selectedFolders, "");
				// Each folder, including the root entry, is turned into a remote path using the
				// server's notes settings.
				ArrayList arrayList = new ArrayList<>(ListUtils.sizeOrDefault(
						iterable));
				for (String folder : (Iterable<String>) iterable) {
					arrayList.add(NextcloudNoteHelpers.buildRemotePath(
							settings5, folder));
				}
				Iterable selectedPaths = kotlin.collections.a.e0(
						arrayList);
				ArrayList allNotes = new ArrayList<>();
				for (String directory : (Iterable<String>) selectedPaths) {
					// One request per directory. The extension filter is built from
					// supportedExtensions and the settings' file suffix with a leading "."
					// stripped, so a suffix ".md" contributes "md".
					Iterable remoteNotes = ((TrashedNotesDto) NextcloudNoteHelpers.requireResponseBody(
							((NextcloudRequestCall) zalsaRelApi3.getTrashedNotes(directory,
									kotlin.collections.a.e0(kotlin.collections.a.s0(
											list4,
											StringUtils.stripPrefix(
													".", NextcloudNoteHelpers.validateFileSuffix(
															settings5)))))).execute(),
							"trashed notes", true)).getNotes();
					ArrayList arrayList3 = new ArrayList<>(ListUtils.sizeOrDefault(
							remoteNotes));
					for (TrashedNoteDto nextcloudNote : (Iterable<TrashedNoteDto>) remoteNotes) {
						String noteName = nextcloudNote.getNoteName();
						// A blank name counts as missing. Any missing required field stops the
						// whole listing with a report and null, rather than skipping that one
						// note.
						if (noteName != null && StringUtils.isBlank(
								noteName)) {
							noteName = null;
						}
						if (noteName == null) {
							ErrorReporter.report(
									"ZalsaRelAPI trashed note is missing its name", null);
							return null;
						}
						String fileName = nextcloudNote.getFileName();
						if (fileName == null) {
							ErrorReporter.report(
									"ZalsaRelAPI trashed note is missing its file name", null);
							return null;
						}
						NextcloudNoteHelpers.validatePathSegment(
								fileName, "trashed note file name");
						Long timestampValue = nextcloudNote.getTimestamp();
						if (timestampValue == null) {
							ErrorReporter.report(
									"ZalsaRelAPI trashed note is missing its timestamp", null);
							return null;
						}
						long timestamp = timestampValue;
						// A missing or blank date string falls back to the timestamp digits; for
						// example, timestamp 42 gives "42".
						String modifiedDate = nextcloudNote.getDateString();
						if (modifiedDate != null) {
							if (StringUtils.isBlank(
									modifiedDate)) {
								modifiedDate = null;
							}
							if (modifiedDate == null) {
								modifiedDate = String.valueOf(
										timestamp);
							}
						} else {
							modifiedDate = String.valueOf(
									timestamp);
						}
						String data = nextcloudNote.getData();
						if (data == null) {
							ErrorReporter.report(
									"ZalsaRelAPI trashed note is missing its content", null);
							return null;
						}
						// The note's full path is its directory joined to its file name with "/".
						String str6 = directory + "/" + fileName;
						arrayList3.add(new NoteSearchItem(
								noteName, fileName, timestamp, modifiedDate,
								data, str6));
					}
					MutableCollectionUtilsKt.appendAll(allNotes, arrayList3);
				}
				// Drop duplicates of the same file trashed at the same time.
				HashSet seen = new HashSet<>();
				ArrayList uniqueNotes = new ArrayList<>();
				// Keys are (file name, timestamp) pairs. The first occurrence in directory order
				// is kept; for example, a second "a.md" at timestamp 5 is dropped even if it came
				// from another directory.
				int size = allNotes.size();
				for (int index = 0; index < size; index++) {
					Object element = allNotes.get(index);
					NoteSearchItem item = (NoteSearchItem) element;
					String fileName$iv = item.fileName;
					Long timestamp2 = item.timestamp;
					if (seen.add(new Pair<>(fileName$iv, timestamp2))) {
						uniqueNotes.add(element);
					}
				}
				return kotlin.collections.a.w0(uniqueNotes, new SelectCallback(
						(byte) 12));
			default:
				// The captured activity serves as the Context for resolving the string shown when
				// there are no accounts, drawn with padding 16 on all sides.
				Context context = (WidgetConfigurationActivity) this.captured;
				ColumnScope columnScope3 = (ColumnScope) obj;
				Composer composer15 = (Composer) obj2;
				int intValue17 = (Integer) obj3;
				int stability = WidgetConfigurationActivity.STABILITY;
				columnScope3.getClass();
				if (composer15.shouldExecute(intValue17 & 1, (intValue17 & 17) != 16)) {
					String string = context.getString(R.string.widget_no_accounts);
					string.getClass();

					TextComposables.text(
							string,
							PaddingModifiers.paddingAll(
									ModifierCompanion.INSTANCE,
									16.0f), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 48, 0, 262140);
				} else {
					composer15.skipToGroupEnd();
				}
				return Unit.INSTANCE;
			case 2:
				SelectionState manager3 = (SelectionState) this.captured;
				int rawStart = (Integer) obj;
				int rawEnd = (Integer) obj2;
				boolean isTextSelection = (Boolean) obj3;
				// When obj3 is false, both offsets are first mapped through offsetMapping.
				// Selections flagged as text keep their raw offsets.
				if (!isTextSelection) {
					rawStart = manager3.offsetMapping.mapOffset(rawStart);
					rawEnd = manager3.offsetMapping.mapOffset(rawEnd);
				}
				// An inactive state rejects every request. Unlike the other selection branch, a
				// request for the range already selected returns false here.
				if (manager3.active) {
					long selection = manager3.value.selection;
					int i17 = TextRangeUtils.EMPTY_INDEX;
					// The requested range is already selected.
					if (rawStart == (int) (selection >> 32) && rawEnd == (int) (selection & 4294967295L)) {
						return false;
					}
					// For an in-range request, a non-empty range that is not a text selection
					// calls e(true). Otherwise v(false) and s(None) are called. The new range is
					// then sent through onValueChange with the unchanged annotated string.
					if (Math.min(rawStart, rawEnd) >= 0
							&& Math.max(rawStart, rawEnd) <= manager3.value.annotatedString.text.length()) {
						if (!isTextSelection && rawStart != rawEnd) {
							manager3.selectionManager.e(true);
						} else {
							androidx.compose.foundation.text.selection.j selectionManager = manager3.selectionManager;
							selectionManager.v(false);
							selectionManager.s(HandleState.None);
						}
						manager3.state.onValueChange.invoke(new TextValue(manager3.value.annotatedString,
								TextRangeKt.toTextRange(rawStart, rawEnd), null));
						return true;
					}
					// An out-of-range request on an active state still gets v(false) and s(None),
					// and false is returned.
					androidx.compose.foundation.text.selection.j selectionManager2 = manager3.selectionManager;
					selectionManager2.v(false);
					selectionManager2.s(HandleState.None);
				}
				return false;
			case 8:
				TextHeader textComposable2 = (TextHeader) this.captured;
				ColumnScope columnScope2 = (ColumnScope) obj;
				Composer composer17 = (Composer) obj2;
				int intValue19 = (Integer) obj3;
				columnScope2.getClass();
				if (!composer17.shouldExecute(
						intValue19 & 1, (intValue19 & 17) != 16)) {
					composer17.skipToGroupEnd();
					return Unit.INSTANCE;
				}
				// The captured header must be a PlainTextHeader. Its text is drawn in the theme's
				// warning colour with horizontal padding 16.
				String text2 = ((PlainTextHeader) textComposable2).text;

				long textColor2 = ((NoteTheme) composer17.consume(
						CompositionKeys.NOTE_THEME_KEY)).colors.warning;

				TextComposables.text(
						text2,
						PaddingModifiers.paddingSymmetric(
								ModifierCompanion.INSTANCE,
								16.0f, 0.0f, 2),
						textColor2, 0L, null, null, 0L, null, 0L, 0,
						false, 0, 0, null, composer17, 48, 0, 262136);
				return Unit.INSTANCE;
		}
	}

	/**
	 * Always uses tag 12 and stores only the target; noteShare is not kept.
	 */
	public ComposeLambda5(NoteShare noteShare, ShareTarget target) {
		this.labelNumber = (byte) 12;
		this.captured = target;
	}

	/**
	 * General form: the caller passes the branch tag and the value that branch will cast.
	 */
	public ComposeLambda5(Object extensionSuffix, byte fileName) {
		this.labelNumber = fileName;
		this.captured = extensionSuffix;
	}

	/**
	 * Always uses tag 9 and stores the lock; the token argument is not kept.
	 */
	public ComposeLambda5(kotlinx.coroutines.sync.a semaphore2, OwnerToken condition) {
		this.labelNumber = (byte) 9;
		this.captured = semaphore2;
	}
}
