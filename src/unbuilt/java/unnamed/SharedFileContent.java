/*
 * One wq0 callback type whose c method does one of two unrelated jobs, chosen by the mode byte
 * fixed at construction. The drawing branch emits a row node through the composer, holding a
 * formatted label and a cached icon. The other branch receives the capabilities, notes and
 * ZalsaRel APIs as its three arguments and fetches the capabilities synchronously. It then walks
 * the returned node tree, trying the zalsarel entry before the notes entry. Malformed data is
 * reported to ErrorReporter and yields null, an absent notes app or an unsupported version throws
 * a BackendException, and every throwable leaves c through sneakyThrow unchanged.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import com.nextcloud.android.sso.api.ParsedResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.Regex;

import org.zalsarel.mobile.R;
import org.zalsarel.mobile.backend.nextcloud.CapabilitiesApi;
import org.zalsarel.mobile.backend.nextcloud.CapabilitiesData;
import org.zalsarel.mobile.backend.nextcloud.NextcloudNoteHelpers;
import org.zalsarel.mobile.backend.nextcloud.NextcloudVersions;
import org.zalsarel.mobile.backend.nextcloud.NotesApi;
import org.zalsarel.mobile.backend.nextcloud.OcsEnvelope;
import org.zalsarel.mobile.backend.nextcloud.OcsResponse;
import org.zalsarel.mobile.backend.nextcloud.ZalsaRelApi;
import org.zalsarel.mobile.core.BackendException;

/**
 * Mode 0 draws a row with the account name and an expand icon. Any other mode reads the Nextcloud
 * capabilities and returns a copy of the account set up for the ZalsaRel API or the Notes app. It
 * returns null on a malformed response.
 */
public final class SharedFileContent implements wq0 {
    /**
     * Zero selects the drawing branch of c; every other value selects the capabilities branch.
     */
    public final byte mode;
    public final Account account;

    public SharedFileContent(Account account, byte b) {
        this.mode = b;
        this.account = account;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        // The try covers both branches, so any throwable raised inside, including the
        // BackendException cases and anything from the API call, propagates as the same object.
        try {
            byte b = this.mode;
            switch (b) {
                case 0: {
                    oh2 alertScope = (oh2) obj;
                    Composer composer = (Composer) obj2;
                    // Unboxing fails with a NullPointerException if the third argument is null.
                    int intValue = (Integer) obj3;
                    // The second argument is false only when bit 4 of intValue is set and bit 0 is
                    // clear, for example 16 or 48; 17 gives true. When Q returns false, only T()
                    // runs and nothing is drawn.
                    if (composer.Q(intValue & 1, (intValue & 17) != 16)) {
                        t5 alignment = new t5();
                        nh2 measurePolicy = mh2.a(new fi(4.0F, true, alignment), lx.q, composer, 54);
                        int compoundKeyHash = Long.hashCode(composer.U);
                        v62 localMap = composer.l();
                        jn1 baseModifier = jn1.c;
                        mn1 modifier = baseModifier;
                        hz.d.getClass();
                        composer.c0();

                        // The composer.T check chooses between k and l0. The fy1.K calls that
                        // follow run after either one, and p(true) closes the group opened by c0.
                        if (composer.T) {
                            composer.k(androidx.compose.ui.node.b.X);
                        } else {
                            composer.l0();
                        }
                        fy1.K(hf0.n, composer, measurePolicy);

                        fy1.K(hf0.m, composer, localMap);

                        fy1.K(hf0.o, composer, Integer.valueOf(compoundKeyHash));

                        fy1.G(composer);

                        fy1.K(hf0.l, composer, modifier);

                        // The label is the string resource shared_file_account formatted with
                        // account.name as its only argument.
                        n33.b(yy1.Y(R.string.shared_file_account, new Object[]{account.name}, composer), new e71(1.0F, false), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241660);

                        // Builds the expand-more icon once and caches it.
                        wy0 expandMoreIcon = cw.b;
                        if (expandMoreIcon == null) {
                            vy0 builder = new vy0("Filled.ExpandMore", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
                            cs2 fill = new cs2(-72057594037927936L);
                            ArrayList pathNodes = new ArrayList<>(32);
                            pathNodes.add(new w52(16.59F, 8.59F));
                            pathNodes.add(new v52(12.0F, 13.17F));
                            pathNodes.add(new v52(7.41F, 8.59F));
                            pathNodes.add(new v52(6.0F, 10.0F));
                            pathNodes.add(new d62(6.0F, 6.0F));
                            pathNodes.add(new d62(6.0F, -6.0F));
                            pathNodes.add(s52.c);
                            vy0.a(builder, pathNodes, fill, null, 1.0F, 0, 2, 1.0F);
                            expandMoreIcon = builder.b();
                            cw.b = expandMoreIcon;
                        }
                        // The cached icon is drawn with the base modifier passed through rp2.k
                        // with 18.0F.
                        rw0.a(expandMoreIcon, null, rp2.k(baseModifier, 18.0F), 0L, composer, 432, 8);

                        composer.p(true);
                    } else {
                        composer.T();
                    }
                    // The drawing branch returns Unit.a whether or not anything was emitted.
                    return Unit.a;
                }
                default: {
                    CapabilitiesApi capabilitiesApi = (CapabilitiesApi) obj;
                    NotesApi notesApi = (NotesApi) obj2;
                    ZalsaRelApi zalsaRelApi = (ZalsaRelApi) obj3;
                    // capabilities.a() runs the request on the calling thread, so this branch
                    // blocks until the server answers or the call throws.
                    ty1<ParsedResponse<OcsResponse>> capabilities = capabilitiesApi.getCapabilities();
                    List supportedExtensions = NextcloudNoteHelpers.supportedExtensions;
                    // getClass fails with a NullPointerException if getCapabilities returned null,
                    // before any response is read.
                    capabilities.getClass();
                    OcsResponse response = (OcsResponse) ((ParsedResponse) capabilities.a()).getResponse();
                    // A null response or a null ocs envelope is reported and then falls through to
                    // the final null return. The deeper checks below return null at once.
                    if (response == null) {
                        ErrorReporter.report("Nextcloud returned an empty capabilities response", null);
                    } else {
                        OcsEnvelope ocs = response.getOcs();
                        if (ocs == null) {
                            ErrorReporter.report("Nextcloud returned a malformed capabilities response", null);
                        } else {
                            CapabilitiesData data = ocs.getData();

                            if (data == null) {
                                ErrorReporter.report("Nextcloud returned a malformed capabilities response", null);
                                return null;
                            } else {
                                r41 nodeVar = data.getCapabilities();
                                if (nodeVar == null) {
                                    ErrorReporter.report("Nextcloud returned a malformed capabilities response", null);
                                    return null;
                                } else {
                                    // The "zalsarel" entry counts only if it is an r41 node; any
                                    // other node type is treated as absent.
                                    p41 node = nodeVar.f("zalsarel");
                                    r41 nodeVar2 = null;

                                    if (node != null) {
                                        p41 node2;
                                        if (node instanceof r41) {
                                            node2 = node;
                                        } else {
                                            node2 = null;
                                        }

                                        if (node2 != null) {
                                            // nodeVar2 stays null unless "zalsarel" exists and is
                                            // an r41, and a null nodeVar2 skips straight to the
                                            // Notes lookup.
                                            nodeVar2 = node2.b();
                                        }
                                    }

                                    NextcloudVersions nextcloudVersions = NextcloudVersions.INSTANCE;

                                    // Prefer the ZalsaRel API; fall back to the Notes app otherwise.
                                    if (nodeVar2 != null) {
                                        // The versions come from the "notes_api_version" key of
                                        // the zalsarel object. A null pick means none was accepted
                                        // and leads to the Notes fallback check below.
                                        p41 node3 = nodeVar2.f("notes_api_version");

                                        List listNotesApiVersions = NextcloudVersions.collectStrings(node3);
                                        String pickLowest = nextcloudVersions.pickLowestSupportedVersion(listNotesApiVersions);

                                        if (pickLowest != null) {
                                            String safeBase = null;

                                            if (nodeVar2 != null) {
                                                p41 apiBaseNode = nodeVar2.f("api_base");

                                                if (apiBaseNode != null) {
                                                    p41 apiBaseNode2;

                                                    // api_base counts only when it is an s41 node. Any
                                                    // other node type leaves safeBase null, which fails
                                                    // the pattern check and returns null.
                                                    if (apiBaseNode instanceof s41) {
                                                        apiBaseNode2 = apiBaseNode;
                                                    } else {
                                                        apiBaseNode2 = null;
                                                    }

                                                    if (apiBaseNode2 != null) {
                                                        safeBase = apiBaseNode2.c();
                                                    }
                                                }
                                            }

                                            NotesApiConfig config;

                                            // api_base must match exactly.
                                            // "/apps/zalsarel/api/v1/" and
                                            // "/index.php/apps/zalsarel/api/v1/" pass. A full
                                            // URL, a missing trailing slash or a missing leading
                                            // slash fails and returns null without trying Notes.
                                            if (safeBase != null && new Regex("^/(?:index\\.php/)?apps/zalsarel/api/v1/$").f(safeBase)) {
                                                // The config pairs the chosen ZalsaRel version with
                                                // the base that passed the pattern.
                                                config = new NotesApiConfig(pickLowest, safeBase);
                                            } else {
                                                ErrorReporter.report("Nextcloud returned an unsafe ZalsaRel API base", null);
                                                return null;
                                            }

                                            String str = config.apiBase;

                                            // The ZalsaRel result carries a non-null api base,
                                            // while the Notes result below passes null for it.
                                            return Account.copy(this.account, null, null, null, null, config.apiVersion, null, 0L, str, 1503);
                                        }

                                        // ZalsaRel is present but no version is supported: fall
                                        // back to Notes only if a "notes" key exists. Otherwise
                                        // throw with the ZalsaRel version list.
                                        if (!nodeVar.c.containsKey("notes")) {
                                            // The exception carries the version list the server
                                            // offered under zalsarel, not a Notes list.
                                            throw new BackendException.UnsupportedApi(listNotesApiVersions);
                                        }
                                    }

                                    // This is reached when there is no usable zalsarel object, or
                                    // when no ZalsaRel version is supported but "notes" exists.
                                    p41 node5 = nodeVar.f("notes");

                                    // A missing notes key throws instead of returning null, so
                                    // callers see a missing app as an exception and malformed data
                                    // as null.
                                    if (node5 == null) {
                                        String str2 = "No supported notes app was found on your Nextcloud server. Ask your administrator to install and enable ZalsaRel or Notes for your account.";

                                        Throwable th = null;

                                        throw new BackendException.NotesAppMissing(str2, th);
                                    }

                                    // A notes entry that is present but not an r41 node counts as
                                    // malformed and returns null.
                                    if (!(node5 instanceof r41)) {
                                        ErrorReporter.report("Nextcloud returned a malformed Notes capability", null);
                                        return null;
                                    }

                                    r41 nodeVar3 = node5.b();

                                    p41 node6 = nodeVar3.f("api_version");

                                    // Notes versions are read from "api_version", a different key
                                    // from the "notes_api_version" key used under zalsarel.
                                    List listNotesAppApiVersions = NextcloudVersions.collectStrings(node6);

                                    String pickLowest2 = nextcloudVersions.pickLowestSupportedVersion(listNotesAppApiVersions);

                                    if (pickLowest2 != null) {
                                        // Notes has no api base, so the copied account gets the
                                        // chosen version with a null base.
                                        NotesApiConfig config2 = new NotesApiConfig(pickLowest2, null);

                                        String str3 = config2.apiBase;

                                        return Account.copy(this.account, null, null, null, null, config2.apiVersion, null, 0L, str3, 1503);
                                    }

                                    // The exception carries the Notes version list when none of
                                    // its entries is accepted.
                                    throw new BackendException.UnsupportedApi(listNotesAppApiVersions);
                                }
                            }
                        }
                    }
                    // Reached only when the response or its ocs envelope was null.
                    return null;
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally, so the throw keyword here is never reached; the
            // original throwable, not a wrapper, is what leaves c.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at runtime, so this cast performs no check and a checked throwable passes
        // through without being declared at the call site.
        throw (T) thrown;
    }
}
