/*
 * Works out which notes API an account should use by reading the server's capabilities, and
 * returns a copy of the account with the chosen API version and base path filled in. invoke blocks
 * until the capabilities arrive, then walks down through ocs, data and capabilities. It tries the
 * zalsarel entry first and falls back to the notes entry. Apart from the API version and the base
 * path (which the notes path sets to null), every field is carried over from the given account
 * unchanged. When no supported API is found, it throws a BackendException subtype instead of
 * returning.
 */
package org.zalsarel.mobile.backend.nextcloud;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import org.zalsarel.mobile.core.BackendException;

import unnamed.Account;
import unnamed.ErrorReporter;
import unnamed.TrashedNote;

/**
 * Picks the notes API of an account from the server capabilities: the zalsarel app first, then the
 * Notes app; the account is returned with the chosen version and API base. (R8 had merged it into SwitchingLambda as case 10.)
 */
public final class AccountDiscovery implements Function3<CapabilitiesApi, NotesApi, ZalsaRelApi, Object> {
    /**
     * The account whose API fields are being resolved. invoke only ever reads it and never changes
     * it.
     */
    public final Account state;

    public AccountDiscovery(Account state) {
        this.state = state;
    }

    /**
     * Only the capabilities API is called. The notes and zalsarel APIs are cast but never used.
     * The result is either an Account or null, typed as Object to fit Function3.
     */
    @Override
    public final Object invoke(CapabilitiesApi p1, NotesApi p2, ZalsaRelApi p3) {
        try {
            // This stays null. Any path that calls ErrorReporter.report and then continues ends up
            // returning null.
            Object object = null;
            Object target = this.state;
            {
                    Account account = (Account) target;
                    CapabilitiesApi capabilitiesApi = (CapabilitiesApi) p1;
                    NotesApi notesApi = (NotesApi) p2;
                    ZalsaRelApi zalsaRelApi = (ZalsaRelApi) p3;
                    // blockingSingle holds the calling thread until the capabilities observable
                    // produces its one item.
                    OcsResponse ocsResponse = capabilitiesApi.getCapabilities().blockingSingle().getResponse();
                    if (ocsResponse != null) {
                        OcsEnvelope ocs = ocsResponse.getOcs();
                        if (ocs == null) {
                            ErrorReporter.report("Nextcloud returned a malformed capabilities response", null);
                        } else {
                            CapabilitiesData data = ocs.getData();
                            if (data == null) {
                                ErrorReporter.report("Nextcloud returned a malformed capabilities response", null);
                            } else {
                                JsonObject capabilities = data.getCapabilities();
                                if (capabilities == null) {
                                    ErrorReporter.report("Nextcloud returned a malformed capabilities response", null);
                                } else {
                                    JsonElement zalsaRelValue = capabilities.get("zalsarel");
                                    // A zalsarel entry that is not a JSON object is treated the
                                    // same as having no zalsarel entry, so control goes straight
                                    // to the notes check.
                                    JsonObject zalsaRel = zalsaRelValue instanceof JsonObject ? (JsonObject) zalsaRelValue : null;
                                    NextcloudVersions versionComparator = NextcloudVersions.INSTANCE;
                                    // The zalsarel capability takes priority. If it offers no
                                    // supported version, the code falls back to the notes
                                    // capability when one is present; otherwise it throws
                                    // UnsupportedApi listing the zalsarel versions.
                                    if (zalsaRel != null) {
                                        List zalsaRelVersions = NextcloudVersions.collectStrings(zalsaRel.get("notes_api_version"));
                                        // A null result means none of the advertised versions is
                                        // supported. For example, if zalsarel lists only
                                        // unsupported versions but a notes entry exists, neither
                                        // branch below throws, and control falls through to the
                                        // notes handling.
                                        String zalsaRelVersion = versionComparator.selectSupportedVersion(zalsaRelVersions);
                                        if (zalsaRelVersion != null) {
                                            JsonElement apiBaseValue = zalsaRel.get("api_base");
                                            JsonPrimitive apiBaseText = apiBaseValue instanceof JsonPrimitive ? (JsonPrimitive) apiBaseValue : null;
                                            // If api_base is an object or an array, apiBase
                                            // becomes null. A number is turned into its text form,
                                            // which the pattern then rejects.
                                            String apiBase = apiBaseText != null ? apiBaseText.getAsString() : null;
                                            // The base must be exactly "/apps/zalsarel/api/v1/"
                                            // or "/index.php/apps/zalsarel/api/v1/". It has to
                                            // start and end with a slash, and any other path, a
                                            // missing value or a non-text value is refused.
                                            if (apiBase == null || !new Regex("^/(?:index\\.php/)?apps/zalsarel/api/v1/$").matches(apiBase)) {
                                                ErrorReporter.report("Nextcloud returned an unsafe ZalsaRel API base", null);
                                                return object;
                                            } else {
                                                // The copy replaces only the version slot and the
                                                // last slot, which holds the validated base. For
                                                // example, notes_api_version ["1.0"] (if supported)
                                                // with api_base "/apps/zalsarel/api/v1/" gives an
                                                // account with version "1.0" and that base.
                                                return account.copy(account.getId(), account.getDisplayName(), account.getServerUrl(), account.getSsoAccountName(), account.getUserId(),
                                                        zalsaRelVersion, account.getCollectionEtag(), account.getLastModifiedEpochSeconds(), account.getLastSyncError(), apiBase);
                                            }
                                        } else if (!capabilities.has("notes")) {
                                            throw new BackendException.UnsupportedApi(zalsaRelVersions);
                                        }
                                    }
                                    JsonElement notesValue = capabilities.get("notes");
                                    // This is reached when the server has neither a usable
                                    // zalsarel entry nor a notes entry. A notes entry that is
                                    // present but not an object is reported as malformed instead.
                                    if (notesValue == null) {
                                        throw new BackendException.NotesAppMissing("No supported notes app was found on your Nextcloud server. Ask your administrator to install and enable ZalsaRel or Notes for your account.", null);
                                    }
                                    if (!(notesValue instanceof JsonObject)) {
                                        ErrorReporter.report("Nextcloud returned a malformed Notes capability", null);
                                    } else {
                                        // Uses "api_version" here, not the "notes_api_version" key
                                        // that zalsarel uses.
                                        List notesVersions = NextcloudVersions.collectStrings(((JsonObject) notesValue).get("api_version"));
                                        String notesVersion = versionComparator.selectSupportedVersion(notesVersions);
                                        if (notesVersion == null) {
                                            throw new BackendException.UnsupportedApi(notesVersions);
                                        }
                                        // The base is null, so a Notes-app account carries no
                                        // zalsarel path.
                                        return account.copy(account.getId(), account.getDisplayName(), account.getServerUrl(), account.getSsoAccountName(), account.getUserId(),
                                                notesVersion, account.getCollectionEtag(), account.getLastModifiedEpochSeconds(), account.getLastSyncError(), null);
                                    }
                                }
                            }
                        }
                    } else {
                        ErrorReporter.report("Nextcloud returned an empty capabilities response", null);
                    }
                    return object;
            }
        } catch (Throwable th) {
            // Every exception, whether checked or not, is thrown on unchanged with no wrapping, so
            // callers see the real BackendException subtype.
            throw rethrow(th);
        }
    }

    /**
     * The type parameter is inferred as an unchecked exception at the call site, and the cast is
     * erased at runtime, so the original throwable is thrown without needing a throws clause. The
     * RuntimeException return type lets the caller write "throw rethrow(th)".
     */
    private static <O extends Throwable> RuntimeException rethrow(Throwable throwable) throws O {
        throw (O) throwable;
    }
}
