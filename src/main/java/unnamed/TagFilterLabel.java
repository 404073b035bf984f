/*
 * Renders the note list menu's tag filter label as a composable lambda. It reads two states: the
 * tag tree and the list of selected tag paths, each path joined by U+001F.
 * TreeOpApplier.buildChains turns the tags into chains, and the code keeps the chains whose joined
 * path is selected. It then shows either the "all" string or the selected-tags string with the
 * kept names joined by ", ".
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import org.zalsarel.mobile.R;

/**
 * The note list menu's "tag-filter-selector" label (ComposeStateInvoker case 5, moved out): "all"
 * or the selected tags' names.
 */
public final class TagFilterLabel implements Function2 {
    public final androidx.compose.runtime.State stateA;
    public final MutableState stateB;

    public TagFilterLabel(androidx.compose.runtime.State stateA, MutableState stateB) {
        this.stateA = stateA;
        this.stateB = stateB;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MutableState stateHolder = this.stateB;
        androidx.compose.runtime.State stateHolder2 = this.stateA;
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                // The code recomposes unless the low two bits of the changed flags are 2 and the
                // composer allows skipping.
                if (((intValue6 & 3) != 2 || !composer6.getSkipping())) {
                    NoteTagObservation tagTree = (NoteTagObservation) stateHolder2.getValue();
                    List list = (List) stateHolder.getValue();
                    // These getClass() calls dereference both state values, so a null value fails
                    // here.
                    tagTree.getClass();
                    list.getClass();
                    // Each chain is a Pair whose first is a TitledItem and whose second is its
                    // list of path names, as the loops below read it.
                    Iterable chains = TreeOpApplier.INSTANCE.buildChains(tagTree.getTags());
                    // Keeps the chains whose joined path is among the selected ones
                    ArrayList arrayList = new ArrayList();
                    Iterator it = chains.iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        Object next = it.next();
                        // The names are joined with U+001F and no prefix, suffix or limit. The
                        // whole path must match, so selecting "work" does not match its child
                        // "work", U+001F, "urgent".
                        if (list.contains(CollectionsKt.joinToString((List) ((Pair) next).getSecond(), "\u001f", "", "", -1, "...", null))) {
                            arrayList.add(next);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(arrayList.size());
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        arrayList2.add(((TitledItem) ((Pair) it2.next()).getFirst()).getName());
                    }
                    String label;
                    // The list is empty when nothing is selected or when no selected path matches
                    // a current tag, for example a deleted tag, so the label falls back to "all".
                    if (arrayList2.isEmpty()) {
                        // Each branch has its own replace group, so switching between "all" and
                        // the names replaces that group's content.
                        composer6.startReplaceGroup(-357053567);
                        label = StringResources.stringResource(R.string.tags_filter_all, composer6);
                        composer6.endReplaceGroup();
                    } else {
                        composer6.startReplaceGroup(-356991102);
                        label = StringResources.format(R.string.tags_filter_selected, new Object[]{CollectionsKt.joinToString(arrayList2, ", ", "", "", -1, "...", null)}, composer6);
                        composer6.endReplaceGroup();
                    }
                    TextComposable.Text(label, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                    return Unit.INSTANCE;
                } else {
                    // Nothing changed, so the label composed last time stays.
                    composer6.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
    }
}
