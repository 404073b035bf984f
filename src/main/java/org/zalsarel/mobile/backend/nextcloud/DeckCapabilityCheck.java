package org.zalsarel.mobile.backend.nextcloud;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.nextcloud.android.sso.api.ParsedResponse;

import io.reactivex.Observable;

import java.util.Collection;
import java.util.Iterator;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import unnamed.ErrorReporter;

/**
 * Tells whether the server's Deck app offers API 1.1. (R8 had merged it into ComposableDispatcher as
 * its default case.)
 */
public final class DeckCapabilityCheck implements Function3<CapabilitiesApi, NotesApi, ZalsaRelApi, Object> {
    @Override
    public final Object invoke(CapabilitiesApi first, NotesApi second, ZalsaRelApi third) {
                // Checks whether the "deck" capability lists API version "1.1".
                CapabilitiesApi cachedCapabilities3 = first;
                NotesApi apiSettings3 = second;
                ZalsaRelApi webDavApi2 = third;
                Observable<ParsedResponse<OcsResponse>> capabilities = cachedCapabilities3.getCapabilities();
                // Throws NullPointerException if getCapabilities returned null, before blockingSingle() is
                // called.
                capabilities.getClass();
                OcsResponse ocsResponse = (OcsResponse) ((ParsedResponse) capabilities.blockingSingle()).getResponse();
                Object match = null;
                // True or false come back when the capabilities tree is readable. A missing body, ocs,
                // data or capabilities object fails with IllegalStateException.
                if (ocsResponse != null) {
                    OcsEnvelope ocs = ocsResponse.getOcs();
                    if (ocs != null) {
                        CapabilitiesData data = ocs.getData();
                        if (data != null) {
                            JsonObject capabilitiesRoot = data.getCapabilities();
                            if (capabilitiesRoot != null) {
                                // A missing deck, a deck that is not an object, or an apiVersions that
                                // is missing or not an array all yield false.
                                JsonElement deck = capabilitiesRoot.get("deck");
                                if (deck != null) {
                                    if (!(deck instanceof JsonObject)) {
                                        deck = null;
                                    }
                                    if (deck != null) {
                                        JsonElement apiVersionsElement = deck.getAsJsonObject().get("apiVersions");
                                        if (apiVersionsElement != null) {
                                            if (!(apiVersionsElement instanceof JsonArray)) {
                                                apiVersionsElement = null;
                                            }
                                            if (apiVersionsElement != null) {
                                                Object apiVersions = apiVersionsElement;
                                                // The isEmpty shortcut applies only when the element
                                                // is a Collection; otherwise iterating the array decides.
                                                if (!(apiVersions instanceof Collection) || !((Collection) apiVersions).isEmpty()) {
                                                    Iterator it = ((JsonArray) apiVersions).iterator();
                                                    // Stops at the first matching element and returns
                                                    // true; running out of elements returns false.
                                                    // Repeated "1.1" entries change nothing.
                                                    do {
                                                        if (it.hasNext()) {
                                                            Object element = it.next();
                                                            JsonElement version = (JsonElement) element;
                                                            // A null entry in the list throws
                                                            // NullPointerException here.
                                                            version.getClass();
                                                            // Only string primitives are compared with "1.1";
                                                            // all others are skipped.
                                                            if ((version instanceof JsonPrimitive) && ((JsonPrimitive) version).isString() && Intrinsics.areEqual(version.getAsString(), "1.1")) {
                                                                match = element;
                                                            }
                                                        } else {
                                                            return false;
                                                        }
                                                    } while (match == null);
                                                    return true;
                                                }
                                                return false;
                                            }
                                        }
                                    }
                                }
                                return false;
                            }
                        }
                    }
                    // Reached when ocs, data or capabilities is null.
                    ErrorReporter.report("Nextcloud returned a malformed capabilities response", null);
                } else {
                    ErrorReporter.report("Nextcloud returned an empty capabilities response", null);
                }
                return null;
    }
}
