/*
 * Implements one three-argument function whose behaviour is picked by the kind byte fixed at
 * construction, so one class stands in for many small callbacks. Kinds 0 to 4 and 8 to 16 take a
 * scope, an lr0 composer and an int of change flags. They either emit a single element, mostly a
 * dialog button label built from a string resource, or call T on the composer, and return fa3.a
 * either way. Kinds 5 to 7 forward to other classes. Kind 17 and up, and negative kinds, instead
 * take three API objects and either load notes settings or check the capabilities response.
 */
package unnamed;

import com.nextcloud.android.sso.api.ParsedResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import kotlin.text.Regex;

import org.zalsarel.mobile.R;
import org.zalsarel.mobile.backend.nextcloud.CapabilitiesApi;
import org.zalsarel.mobile.backend.nextcloud.CapabilitiesData;
import org.zalsarel.mobile.backend.nextcloud.NotesApi;
import org.zalsarel.mobile.backend.nextcloud.NextcloudNoteHelpers;
import org.zalsarel.mobile.backend.nextcloud.OcsEnvelope;
import org.zalsarel.mobile.backend.nextcloud.OcsResponse;
import org.zalsarel.mobile.backend.nextcloud.ZalsaRelApi;
import org.zalsarel.mobile.backend.nextcloud.ShareApi;
import org.zalsarel.mobile.backend.nextcloud.ShareResponses;

public final class ComposableDispatcher implements ComposeFunction2 {
    /**
     * Values 0 to 18 have their own cases; every other byte value, including negatives, runs the
     * capabilities check in default.
     */
    public final byte kind;

    // Always builds the share call (kind 17); the owner itself is not read.
    public ComposableDispatcher(mw1 owner) {
        this.kind = 17;
    }

    /**
     * Any byte is accepted. The kind never changes after construction, so each instance always
     * runs the same branch.
     */
    public ComposableDispatcher(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third) {
        switch (kind) {
            case 0:
                AlertScope alertScope = (AlertScope) first;
                lr0 composer = (lr0) second;
                // The third argument is a boxed int of change flags. Q gets bit 0 and whether bits
                // 0 and 4 differ from the pattern 16, so 16 gives false while 17 or 0 gives true.
                // When Q returns true the label is emitted; otherwise T is called. Kinds 1 to 4
                // and 8 to 15 repeat this check.
                if (composer.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    // The label text is resolved through the composer from a string resource; the
                    // other arguments are the same fixed values used by every label case below.
                    AlertDialogs.b(MutableStateFactory.X(R.string.action_cancel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.T();
                }
                return fa3.a;
            case 1:
                AlertScope alertScope2 = (AlertScope) first;
                lr0 composer2 = (lr0) second;
                if (composer2.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    // Builds an icon-and-label element from ImageUiUtils.H() and a resolved string
                    // rather than a plain label.
                    wy0 icon2 = ImageUiUtils.H();
                    String label2 = MutableStateFactory.X(R.string.note_folder_review_choose_other, composer2);
                    IconsSetD.e(0, composer2, icon2, label2);
                } else {
                    composer2.T();
                }
                return fa3.a;
            case 2:
                ic boxScope = (ic) first;
                lr0 composer3 = (lr0) second;
                if (composer3.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    wy0 icon3 = AccountTypes.n();
                    // The tint is read from the current composition via
                    // CompositionKeys.nodeHolder, so it follows whatever NodeHolder the
                    // surrounding UI supplies.
                    long tint = ((NodeHolder) composer3.j(CompositionKeys.nodeHolder)).a.b;
                    // The icon is sized by rp2.k, with 16.0f applied to jn1.c.
                    IconButtonComposable.a(icon3, null, rp2.k(jn1.c, 16.0f), tint, composer3, 432, 0);
                } else {
                    composer3.T();
                }
                return fa3.a;
            case 3:
                AlertScope alertScope3 = (AlertScope) first;
                lr0 composer4 = (lr0) second;
                if (composer4.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    AlertDialogs.b(MutableStateFactory.X(R.string.ui_done, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.T();
                }
                return fa3.a;
            case 4:
                AlertScope alertScope4 = (AlertScope) first;
                lr0 composer5 = (lr0) second;
                if (composer5.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    AlertDialogs.b(MutableStateFactory.X(R.string.share_note_save_password, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                } else {
                    composer5.T();
                }
                return fa3.a;
            case 5:
            case 6:
                // Kinds 5 to 7 were moved out with their lines; these forward to them.
                return new StopShareButtons(kind).invoke(first, second, third);
            case 7:
                return new SendLinkLabel().invoke(first, second, third);
            case 8:
                AlertScope alertScope8 = (AlertScope) first;
                lr0 composer9 = (lr0) second;
                if (composer9.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    AlertDialogs.b(MutableStateFactory.X(R.string.ui_cancel, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                } else {
                    composer9.T();
                }
                return fa3.a;
            case 9:
                AlertScope alertScope9 = (AlertScope) first;
                lr0 composer10 = (lr0) second;
                if (composer10.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    AlertDialogs.b(MutableStateFactory.X(R.string.share_note_change_password, composer10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                } else {
                    composer10.T();
                }
                return fa3.a;
            case 10:
                AlertScope alertScope10 = (AlertScope) first;
                lr0 composer11 = (lr0) second;
                if (composer11.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    AlertDialogs.b(MutableStateFactory.X(R.string.ui_cancel, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                } else {
                    composer11.T();
                }
                return fa3.a;
            case 11:
                AlertScope alertScope11 = (AlertScope) first;
                lr0 composer12 = (lr0) second;
                if (composer12.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    AlertDialogs.b(MutableStateFactory.X(R.string.ui_done, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                } else {
                    composer12.T();
                }
                return fa3.a;
            case 12:
                AlertScope alertScope12 = (AlertScope) first;
                lr0 composer13 = (lr0) second;
                if (composer13.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    AlertDialogs.b(MutableStateFactory.X(R.string.ui_clear, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer13, 0, 0, 262142);
                } else {
                    composer13.T();
                }
                return fa3.a;
            case 13:
                AlertScope alertScope13 = (AlertScope) first;
                lr0 composer14 = (lr0) second;
                if (composer14.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    AlertDialogs.b(MutableStateFactory.X(R.string.ui_done, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer14, 0, 0, 262142);
                } else {
                    composer14.T();
                }
                return fa3.a;
            case 14:
                AlertScope alertScope14 = (AlertScope) first;
                lr0 composer15 = (lr0) second;
                if (composer15.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    AlertDialogs.b(MutableStateFactory.X(R.string.widget_reset_appearance, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                } else {
                    composer15.T();
                }
                return fa3.a;
            case 15:
                AlertScope alertScope15 = (AlertScope) first;
                lr0 composer16 = (lr0) second;
                if (composer16.Q(((Integer) third).intValue() & 1, (((Number) third).intValue() & 17) != 16)) {
                    AlertDialogs.b(MutableStateFactory.X(R.string.widget_save, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                } else {
                    composer16.T();
                }
                return fa3.a;
            case 16:
                oq2 entry = (oq2) first;
                lr0 composer17 = (lr0) second;
                int changed = ((Number) third).intValue();
                // Unlike the other composable kinds, this one fills bits 1 and 2 itself when
                // neither is set: f(entry) picks 4 or 2, so a third argument of 0 becomes 4 or 2.
                if ((changed & 6) == 0) {
                    changed |= composer17.f(entry) ? 4 : 2;
                }
                // This skip test masks with 19 against 18, so the bits just filled in take part.
                // For example 4 gives (4 & 19) = 4, which is not 18, so Q gets true as its second
                // argument.
                if (composer17.Q(changed & 1, (changed & 19) != 18)) {
                    // Only bits 1 to 3 (changed & 14) are passed on to xx1.g.
                    xx1.g(entry, null, null, 0L, 0L, 0L, 0L, 0L, composer17, changed & 14);
                } else {
                    composer17.T();
                }
                return fa3.a;
            case 17:
                CapabilitiesApi cachedCapabilities = (CapabilitiesApi) first;
                NotesApi apiSettings = (NotesApi) second;
                ShareApi webDavApi = (ShareApi) third;
                Regex setApiEndpoints = ShareResponses.EMPTY_PATTERN;
                webDavApi.getClass();
                throw null;
            case 18:
                CapabilitiesApi cachedCapabilities2 = (CapabilitiesApi) first;
                NotesApi apiSettings2 = (NotesApi) second;
                ZalsaRelApi notesApi = (ZalsaRelApi) third;
                // Only the second argument is used, but the casts on the first and third still
                // throw ClassCastException if those arguments are of the wrong type.
                return NextcloudNoteHelpers.loadNotesSettings(apiSettings2);
            default:
                // Checks whether the "deck" capability lists API version "1.1".
                CapabilitiesApi cachedCapabilities3 = (CapabilitiesApi) first;
                NotesApi apiSettings3 = (NotesApi) second;
                ZalsaRelApi webDavApi2 = (ZalsaRelApi) third;
                // The result has three values. It is true when a version matches; false when deck,
                // its apiVersions array or a matching entry is missing; and null, after reporting
                // an error, when the response or its ocs, data or capabilities part is null.
                ty1<ParsedResponse<OcsResponse>> capabilities = cachedCapabilities3.getCapabilities();
                // getClass serves as a null check, so a null from getCapabilities throws
                // NullPointerException before anything is reported.
                capabilities.getClass();
                OcsResponse ocsResponse = (OcsResponse) ((ParsedResponse) capabilities.a()).getResponse();
                Object match = null;
                // A null body goes to the empty-response report; a null ocs, data or capabilities
                // object falls through to the malformed-response report.
                if (ocsResponse != null) {
                    OcsEnvelope ocs = ocsResponse.getOcs();
                    if (ocs != null) {
                        CapabilitiesData data = ocs.getData();
                        if (data != null) {
                            r41 capabilitiesRoot = data.getCapabilities();
                            if (capabilitiesRoot != null) {
                                p41 deck = capabilitiesRoot.f("deck");
                                if (deck != null) {
                                    // A deck entry that is not an r41 object is treated like a
                                    // missing one and yields false.
                                    if (!(deck instanceof r41)) {
                                        deck = null;
                                    }
                                    if (deck != null) {
                                        p41 apiVersionsElement = deck.b().f("apiVersions");
                                        if (apiVersionsElement != null) {
                                            // apiVersions must be an n41 array; any other element
                                            // type yields false.
                                            if (!(apiVersionsElement instanceof n41)) {
                                                apiVersionsElement = null;
                                            }
                                            if (apiVersionsElement != null) {
                                                Object apiVersions = apiVersionsElement;
                                                // If the array is itself an empty Collection, the
                                                // loop is skipped and false is returned.
                                                if (!(apiVersions instanceof Collection) || !((Collection) apiVersions).isEmpty()) {
                                                    Iterator it = ((n41) apiVersions).c.iterator();
                                                    // Scans the entries until one matches and returns
                                                    // false if they run out. With entries "1.0" then
                                                    // "1.1", the first fails and the scan stops on the
                                                    // second, returning true.
                                                    do {
                                                        if (it.hasNext()) {
                                                            Object element = it.next();
                                                            p41 version = (p41) element;
                                                            version.getClass();
                                                            // An entry counts only if it is an s41 whose c field
                                                            // holds a String, so a numeric 1.1 is skipped; its
                                                            // text is compared with "1.1" by v31.f.
                                                            if ((version instanceof s41) && (((s41) version).c instanceof String) && v31.f(version.c(), "1.1")) {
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
                                // Reached when deck or apiVersions is absent or of the wrong type.
                                return false;
                            }
                        }
                    }
                    ErrorReporter.m("Nextcloud returned a malformed capabilities response", null);
                } else {
                    ErrorReporter.m("Nextcloud returned an empty capabilities response", null);
                }
                // Null here means the capabilities could not be read, which differs from the false
                // returned when deck support is absent.
                return null;
        }
    }
}
