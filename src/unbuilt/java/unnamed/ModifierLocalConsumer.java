/*
 * Looks up a modifier-local value for the fixed key IconsSetB.DEFAULT_MODIFIER_LOCAL. The search
 * starts at this node's parent in the node chain, then continues from the tail of each chain
 * reached through layoutNode.u(). The first consumer whose map contains the key supplies the
 * value; otherwise the key's default factory is invoked. getModifierLocalMap returns
 * ZeroSpacingArrangement.INSTANCE unless an implementer overrides it.
 */
package unnamed;

public interface ModifierLocalConsumer extends ModifierNode {
    default Object getModifierLocalValue() {
        // The key is fixed here rather than passed in, so every call resolves the same key.
        ModifierLocalKey key = IconsSetB.DEFAULT_MODIFIER_LOCAL;
        BaseNode self = (BaseNode) this;
        // Both checks require an attached node and report through ErrorHelper with different
        // messages.
        if (!self.node.isAttached) {
            ErrorHelper.raiseError("ModifierLocal accessed from an unattached node");
        }
        if (!self.node.isAttached) {
            ErrorHelper.raiseCheckError("visitAncestors called on an unattached node");
        }
        // Starting at the parent means this node's own map is never consulted.
        BaseNode current = self.node.parent;
        androidx.compose.ui.node.b layoutNode = NodeUtils.requireLayoutNode(this);
        // Walk up through the ancestors, looking for a node that provides the key (kind bit 0x20)
        while (layoutNode != null) {
            // When the chain head's aggregateChildKindSet lacks bit 0x20, the inner scan is
            // skipped for this layout node.
            if ((layoutNode.K.head.aggregateChildKindSet & 0x20) != 0) {
                for (; current != null; current = current.parent) {
                    if ((current.kindSet & 0x20) != 0) {
                        BaseNode candidate = current;
                        NodeVector pending = null;
                        // Depth-first search through delegating nodes: a consumer is checked
                        // directly, while a delegating node with bit 0x20 expands into its
                        // matching delegates.
                        while (candidate != null) {
                            if (candidate instanceof ModifierLocalConsumer) {
                                ModifierLocalConsumer consumer = (ModifierLocalConsumer) candidate;
                                if (consumer.getModifierLocalMap().contains(key)) {
                                    return consumer.getModifierLocalMap().get(key);
                                }
                            } else if ((candidate.kindSet & 0x20) != 0 && candidate instanceof DelegatingNodeBase) {
                                BaseNode delegate = ((DelegatingNodeBase) candidate).delegate;
                                int count = 0;
                                for (; delegate != null; delegate = delegate.child) {
                                    if ((delegate.kindSet & 0x20) != 0) {
                                        // The first matching delegate becomes the candidate. Once
                                        // a second one appears, the candidate and every later
                                        // match are pushed onto pending instead.
                                        if (++count == 1) {
                                            candidate = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new NodeVector(0, new BaseNode[16]);
                                            }
                                            if (candidate != null) {
                                                pending.add(candidate);
                                                candidate = null;
                                            }
                                            pending.add(delegate);
                                        }
                                    }
                                }
                                // With exactly one matching delegate, the loop continues on it
                                // without touching pending.
                                if (count == 1) {
                                    continue;
                                }
                            }
                            // The next candidate comes from pending; the inner loop ends when this
                            // yields null.
                            candidate = NodeUtils.popOrNull(pending);
                        }
                    }
                }
            }
            // Advances to the next layout node. When that node and its K chain are non-null, the
            // scan resumes from the chain's tail.
            layoutNode = layoutNode.u();
            if (layoutNode != null) {
                NodeChainState chain = layoutNode.K;
                if (chain != null) {
                    current = chain.tail;
                    continue;
                }
            }
            // A null current means the next iteration scans no nodes, and a null layoutNode ends
            // the loop.
            current = null;
        }
        // Reached only when no ancestor map contains the key.
        return key.defaultFactory.invoke();
    }

    default ModifierLocalValues getModifierLocalMap() {
        return ZeroSpacingArrangement.INSTANCE;
    }
}
