package unnamed;

import java.util.ArrayList;

import kotlin.text.Regex;

/**
 * For each visited node that is not inside an {@link EndNode}, records the number
 * parsed from the first literal text found below it, or null if there is none.
 */
public final class NumberCollector extends CoroutineHelper {
    public final ArrayList<Integer> collected;

    public NumberCollector(ArrayList<Integer> list) {
        this.collected = list;
    }

    @Override // unnamed.CoroutineHelper
    public final void visit(SyntaxContext syntaxContext) {
        // Walks from start up through parentNode. If start or any ancestor is an EndNode, nothing
        // is recorded, but children are still visited below.
        SyntaxNode ancestor = syntaxContext.start;
        while (true) {
            if (ancestor == null) {
                // The search for a literal begins at end, not at start.
                SyntaxNode node = syntaxContext.end;
                while (true) {
                    Integer intOrNull = null;
                    if (node != null) {
                        // Only first children and next siblings are followed, never a parent's
                        // sibling. A chain that ends before reaching a literal records null.
                        if (!(node instanceof LiteralNode)) {
                            // Descend to the first child, otherwise move on to the next sibling.
                            SyntaxNode child = node.firstChild;
                            if (child == null) {
                                node = node.next;
                                continue;
                            }
                            node = child;
                            continue;
                        }
                        // The first literal reached decides the entry. With no match or no group
                        // 1, null is added and no later literal is tried.
                        Regex pattern = NumberPatterns.numberPattern;
                        String text = ((LiteralNode) node).text;
                        MatchResultRef match = pattern.b(text);
                        if (match != null) {
                            String next = (String) ((MatchGroups) match.groups()).get(1);
                            if (next != null) {
                                // parseInt throws if group 1 is not a valid int, such as a value
                                // above 2147483647.
                                intOrNull = Integer.parseInt(next);
                            }
                        }
                    }
                    // Exactly one entry is added per node outside an EndNode, so list positions
                    // follow visit order.
                    this.collected.add(intOrNull);
                    break;
                }
                break;
            }
            if (ancestor instanceof EndNode) {
                break;
            }
            ancestor = ancestor.parentNode();
        }
        visitChildren(syntaxContext);
    }
}
