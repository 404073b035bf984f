/*
 * Runs one of four blocking Nextcloud note requests, chosen by `kind`, as a three-argument
 * function. Kind 0 creates the note remotely. Kind 1 reads the server capabilities into a share
 * policy and then fetches the note's shares. Kind 2 updates the note, guarded by its etag. Every
 * other kind fetches settings and the note, checks the note's server path, and turns its stored
 * versions into NoteVersion values. Each request runs synchronously on the calling thread through
 * `execute()` or `blockingSingle()`. Any throwable escapes `invoke` through `rethrow` without
 * being wrapped.
 */
package unnamed;

import com.nextcloud.android.sso.api.ParsedResponse;

import java.util.ArrayList;
import java.util.Iterator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;

import org.zalsarel.mobile.backend.nextcloud.CapabilitiesApi;
import org.zalsarel.mobile.backend.nextcloud.CapabilitiesData;
import org.zalsarel.mobile.backend.nextcloud.NextcloudNoteHelpers;
import org.zalsarel.mobile.backend.nextcloud.NoteShares;
import org.zalsarel.mobile.backend.nextcloud.NoteVersionDto;
import org.zalsarel.mobile.backend.nextcloud.NoteVersionsDto;
import org.zalsarel.mobile.backend.nextcloud.NoteWriteDto;
import org.zalsarel.mobile.backend.nextcloud.NotesApi;
import org.zalsarel.mobile.backend.nextcloud.NotesSettingsDto;
import org.zalsarel.mobile.backend.nextcloud.OcsEnvelope;
import org.zalsarel.mobile.backend.nextcloud.OcsResponse;
import org.zalsarel.mobile.backend.nextcloud.ZalsaRelApi;
import org.zalsarel.mobile.backend.nextcloud.RemoteNoteDto;
import org.zalsarel.mobile.backend.nextcloud.ShareApi;
import org.zalsarel.mobile.backend.nextcloud.ShareResponses;
import org.zalsarel.mobile.core.BackendException;

public final class NoteSyncOperation implements Function3<Object, Object, Object, Object> {
	/**
	 * Picks the request: 0 creates, 1 builds share info, 2 updates, and any other value lists
	 * versions.
	 */
	public final byte kind;
	public final Note note;

	public NoteSyncOperation(Note note, byte kind) {
		this.kind = kind;
		this.note = note;
	}

	/**
	 * The arguments arrive untyped and each branch casts them. The first is the capabilities API
	 * and the second the notes API. The third is a ZalsaRelApi, except for kind 1, where it is a
	 * ShareApi; a wrong type fails with ClassCastException before any request is sent.
	 */
	@Override
	public final Object invoke(Object apiObj, Object notesObj, Object extraObj) {
		try {
			switch (this.kind) {
				case 0: {
					CapabilitiesApi modApi = (CapabilitiesApi) apiObj;
					NotesApi api = (NotesApi) notesObj;
					ZalsaRelApi oldApi = (ZalsaRelApi) extraObj;
					NoteWriteDto writeDto = new NoteWriteDto(
							this.note.getTitle(), this.note.getContent(),
							this.note.getCategory(), this.note.getModifiedAtEpochSeconds(),
							this.note.getFavorite());
					// The write body carries the title, content, category, modification time in
					// epoch seconds and the favorite flag.
					retrofit2.Call createCall = api.createNote(writeDto);
					return NextcloudNoteHelpers.parseRemoteNote(createCall.execute());
				}
				case 1: {
					ShareApi api = (ShareApi) extraObj;
					NotesApi api2 = (NotesApi) notesObj;
					CapabilitiesApi api3 = (CapabilitiesApi) apiObj;
					// A null parsed body is a protocol error, not a sign that sharing is off.
					io.reactivex.Observable<ParsedResponse<OcsResponse>> capabilitiesCall = api3.getCapabilities();
					OcsResponse response = (OcsResponse) ((ParsedResponse) capabilitiesCall.blockingSingle()).getResponse();
					if (response == null) {
						throw new BackendException.Protocol(
								"Nextcloud returned an empty capabilities response", null);
					}
					OcsEnvelope ocs = response.getOcs();
					// Any level of the OCS envelope may be missing, and every such case ends in
					// the same malformed-response error.
					CapabilitiesData data = ocs != null ? ocs.getData() : null;
					JsonObject capabilities = data != null ? data.getCapabilities() : null;
					if (capabilities == null) {
						throw new BackendException.Protocol(
								"Nextcloud returned a malformed capabilities response", null);
					}
					boolean enabled = false;
					boolean enforced = false;
					Integer minPasswordLength = null;
					// Without files_sharing, all three policy values keep their defaults:
					// disabled, not enforced, and no minimum length.
					JsonObject sharing = ShareResponses.getObjectField("files_sharing", capabilities);
					if (sharing != null) {
						JsonObject publicSharing = ShareResponses.getObjectField("public", sharing);
						JsonObject publicPassword = publicSharing != null
								? ShareResponses.getObjectField("password", publicSharing)
								: null;
						// Public links need the sharing API and public sharing enabled.
						if (!Intrinsics.areEqual(ShareResponses.getBooleanField("api_enabled", sharing), Boolean.FALSE)
								&& publicSharing != null) {
							// An absent api_enabled flag does not block public links; only an
							// explicit false does. public.enabled, on the other hand, must be
							// explicitly true.
							enabled = Intrinsics.areEqual(ShareResponses.getBooleanField("enabled", publicSharing), Boolean.TRUE);
						}
						if (publicPassword != null) {
							// Enforcement counts only when public.password.enforced is literally
							// true.
							enforced = Intrinsics.areEqual(ShareResponses.getBooleanField("enforced", publicPassword), Boolean.TRUE);
						}
						// password_policy is a top-level capability, but it is only read when
						// files_sharing is present.
						JsonObject passwordPolicy = ShareResponses.getObjectField("password_policy", capabilities);
						if (passwordPolicy != null) {
							JsonElement minLength = passwordPolicy.get("minLength");
							if (minLength instanceof JsonPrimitive) {
								Object parsed;
								try {
									// A primitive that is not a number, such as the string
									// "eight", makes getAsInt throw. That failure is captured, so
									// the minimum length stays null instead of aborting the
									// request.
									parsed = minLength.getAsInt();
								} catch (Throwable e) {
									parsed = new Result.Failure(e);
								}
								minPasswordLength = (Integer) (!(parsed instanceof Result.Failure)
										? parsed : null);
							}
						}
					}
					// The share query goes to the ShareApi, using the note's server path as worked
					// out with the notes API.
					retrofit2.Call call = api.getShares(
							ShareResponses.getSharedNotePath(api2, this.note));
					return NoteShares.shareInfo(new SharePolicy(enabled, enforced, minPasswordLength),
							ShareResponses.unwrapShareResponse(call.execute()));
				}
				case 2: {
					Note response = this.note;
					ZalsaRelApi oldApi = (ZalsaRelApi) extraObj;
					NotesApi api = (NotesApi) notesObj;
					CapabilitiesApi modApi = (CapabilitiesApi) apiObj;
					Long id = response.getRemoteId();
					// Without a remote id or etag no request is sent; the call fails with
					// IllegalStateException.
					if (id == null) {
						ErrorReporter.report("Cannot update a note without a remote id", null);
						return null;
					}
					long remoteId = id.longValue();
					String etag = response.getRemoteEtag();
					if (etag == null) {
						ErrorReporter.report("Cannot update a note without an etag", null);
						return null;
					}
					// Quotes, CR and LF are rejected because the etag goes inside a quoted
					// If-Match value, where they would end the quoted string or split the header.
					for (int i = 0; i < etag.length(); ++i) {
						char c = etag.charAt(i);
						if (c == '\"' || c == '\r' || c == '\n') {
							ErrorReporter.report("Invalid note etag", null);
							return null;
						}
					}
					// Example: etag abc123 becomes the header value "abc123", quotes included.
					// HTTP then applies the update only if the server's current etag matches.
					String ifMatch = "\"" + etag + "\"";
					NoteWriteDto writeDto = new NoteWriteDto(response.getTitle(),
							response.getContent(), response.getCategory(),
							response.getModifiedAtEpochSeconds(), response.getFavorite());
					retrofit2.Call updateCall = api.updateNote(remoteId, ifMatch, writeDto);
					RemoteNote savedNote = NextcloudNoteHelpers.parseRemoteNote(updateCall.execute());
					// The reply must describe the same note; a different id is reported and gives
					// null.
					if (savedNote.getId() == remoteId) {
						return savedNote;
					}
					ErrorReporter.report("Nextcloud update returned a different note id", null);
					return null;
				}
				default: {
					ZalsaRelApi oldApi = (ZalsaRelApi) extraObj;
					NotesApi api = (NotesApi) notesObj;
					CapabilitiesApi api2 = (CapabilitiesApi) apiObj;
					Long id = this.note.getRemoteId();
					// A note that was never synced has no server id, so its versions cannot be
					// looked up.
					if (id == null) {
						throw new BackendException.FeatureUnavailable(
								"Versions are available after the note is synced",
								null);
					}
					retrofit2.Call settingsCall =
							api.getSettings();
					NotesSettingsDto settingsDto = (NotesSettingsDto)
							NextcloudNoteHelpers.requireResponseBody(
									settingsCall.execute(), "settings", false);
					// The settings body and the ZalsaRelApi are checked together before the note
					// itself is fetched.
					NextcloudNoteHelpers.checkAppCompatibility(
							oldApi, settingsDto, true);
					retrofit2.Call noteCall =
							api.getNote(id);
					RemoteNoteDto remoteDto = (RemoteNoteDto)
							NextcloudNoteHelpers.requireResponseBody(
									noteCall.execute(), "note", false);
					String remotePath = remoteDto.getInternalPath();
					if (remotePath == null) {
						ErrorReporter.report("Nextcloud note is missing its internal path", null);
						return null;
					}
					// The path must start with a slash and must not end with one. "/Notes/a.md"
					// passes, while "Notes/a.md" and "/Notes/" are reported and give null.
					if (!StringsKt.startsWith(remotePath, '/', false)
							|| StringsKt.endsWith(remotePath, '/', false)) {
						ErrorReporter.report("Nextcloud returned an invalid note path", null);
						return null;
					}
					// Splitting "/Notes/a.md" on '/' gives "", "Notes" and "a.md". Dropping the
					// leading empty piece leaves only the real segments, and each one is validated
					// before the path is sent.
					Iterator iter =
							CollectionsKt.drop(StringsKt.split(remotePath, new char[]{'/'}, false, 0), 1)
									.iterator();
					while (iter.hasNext()) {
						NextcloudNoteHelpers.validatePathSegment(
								(String) iter.next(), "note path");
					}
					retrofit2.Call versionsCall =
							oldApi.getVersions(remotePath);
					NoteVersionsDto versionsDto = (NoteVersionsDto)
							NextcloudNoteHelpers.requireResponseBody(
									versionsCall.execute(), "note versions", true);
					// Any error messages from the server abort the list, joined one per line into
					// a single protocol error.
					if (!versionsDto.getErrorMessages().isEmpty()) {
						throw new BackendException.Protocol(
								String.join("\n", versionsDto.getErrorMessages()), null);
					}
					Iterable iterable = versionsDto.getVersions();
					ArrayList versions = new ArrayList(
							CollectionsKt.collectionSizeOrDefault(iterable, 10));
					for (NoteVersionDto versionDto : (Iterable<NoteVersionDto>) iterable) {
						Long timestamp = versionDto.getTimestamp();
						// One version missing its timestamp or content fails the whole list
						// (IllegalStateException).
						if (timestamp == null) {
							ErrorReporter.report("ZalsaRelAPI version is missing its timestamp", null);
							return null;
						}
						String label = versionDto.getHumanReadableTimestamp();
						// The label falls back to the raw timestamp when the readable one is null
						// or blank. For example, timestamp 1700 with label "  " gives "1700".
						if (label != null) {
							String trimmedLabel = StringsKt.isBlank(label)
									? null : label;
							label = trimmedLabel != null
									? trimmedLabel
									: String.valueOf(
											versionDto.getTimestamp().longValue());
						} else {
							label = String.valueOf(
									versionDto.getTimestamp().longValue());
						}
						String data = versionDto.getData();
						if (data == null) {
							ErrorReporter.report("ZalsaRelAPI version is missing its content", null);
							return null;
						}
						versions.add(new NoteVersion(
								timestamp.longValue(), label, data));
					}
					return versions;
				}
			}
		} catch (Throwable t) {
			// Checked exceptions, such as IOException from execute(), leave invoke unchanged.
			throw rethrow(t);
		}
	}

	/**
	 * The unchecked cast to T is erased at runtime, so a checked throwable can be thrown from a
	 * method that declares none. The method always throws; its RuntimeException return type only
	 * lets callers write `throw rethrow(t)`.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
}
