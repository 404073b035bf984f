/*
 * Walks nodes that carry kind bit 16 for two jobs. hitTestLocal searches a layout node's modifier
 * chain for an ObserverNode that reports a hit. visitNodes calls observe on every ObserverNode
 * reachable from a given node. Both descend depth-first into ContainerNode delegates, using a
 * stack held in a MutableVector that is created only when needed, and popped through
 * TextBoundaryIterator.pop until it yields null. Child layout nodes are hit-tested by the layout
 * node's own routine.
 */
package unnamed;

public final class LocalDescendantVisitor implements NodeTraversal {
    @Override
    public final int getKindMask() {
        return 16;
    }

    @Override
    public final boolean hitTestLocal(HitTestResult hitTestResult, androidx.compose.ui.node.b layoutNode) {
        LayoutCoordinator coordinator = layoutNode.K.d;
        // Starts from the coordinator's head node for kind 16, counting that node itself; nothing
        // is searched unless this node is attached.
        Node findNode = coordinator.headNode(NodeKinds.includeSelfInTraversal(16));
        if (findNode != null && findNode.attached) {
            if (!findNode.node.attached) {
                Preconditions.throwIllegalState("visitLocalDescendants called on an unattached node");
            }
            Node node2 = findNode.node;
            // aggregateChildKindSet covers the rest of the chain, so a clear bit skips the whole
            // walk.
            if ((node2.aggregateChildKindSet & 16) != 0) {
                for (; node2 != null; node2 = node2.child) {
                    if ((node2.kindSet & 16) != 0) {
                        Node node3 = node2;
                        MutableVector mutableVector = null;
                        while (node3 != null) {
                            if (node3 instanceof ObserverNode) {
                                if (((ObserverNode) node3).isHit()) {
                                    // On the first hit, depth is set to the index of the last
                                    // recorded hit and the search stops. For example, 3 recorded
                                    // hits give depth 2.
                                    hitTestResult.depth = hitTestResult.hits.size - 1;
                                    return true;
                                }
                            } else if (((node3.kindSet & 16) != 0) && (node3 instanceof ContainerNode)) {
                                int i = 0;
                                for (Node child = ((ContainerNode) node3).delegate; child != null; child = child.child) {
                                    if ((child.kindSet & 16) != 0) {
                                        i++;
                                        // The first matching delegate becomes the next node
                                        // directly. From the second match on, the pending node and
                                        // each further match are pushed onto the stack.
                                        if (i == 1) {
                                            node3 = child;
                                        } else {
                                            if (mutableVector == null) {
                                                mutableVector = new MutableVector(new Node[16]);
                                            }
                                            if (node3 != null) {
                                                mutableVector.add(node3);
                                                node3 = null;
                                            }
                                            mutableVector.add(child);
                                        }
                                    }
                                }
                                // A single matching delegate is visited next without using the stack.
                                if (i == 1) {
                                    continue;
                                }
                            }
                            // Reached when there is no single delegate to follow: after an
                            // ObserverNode with no hit, a node that is not a matching container,
                            // or a container with zero or several matching delegates.
                            node3 = TextBoundaryIterator.pop(mutableVector);
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final boolean isHitTestEnabled(androidx.compose.ui.node.b layoutNode) {
        // Every layout node takes part in hit testing.
        return true;
    }

    @Override
    public final void hitTestChild(androidx.compose.ui.node.b layoutNode, long j, HitTestResult hitTestResult, int i, boolean z) {
        // Children are tested by the layout node's own routine with the same position, result and
        // flags.
        layoutNode.A(j, hitTestResult, i, z);
    }

    @Override
    public final boolean visitNodes(Node node) {
        MutableVector mutableVector = null;
        while (true) {
            int i = 0;
            if (node == null) {
                // This is the only exit, so the method always returns false. Its whole effect is
                // the observe calls.
                return false;
            }
            if (node instanceof ObserverNode) {
                ((ObserverNode) node).observe();
            } else if (((node.kindSet & 16) != 0) && (node instanceof ContainerNode)) {
                Node child = ((ContainerNode) node).delegate;
                while (child != null) {
                    if ((child.kindSet & 16) != 0) {
                        i++;
                        if (i == 1) {
                            node = child;
                        } else {
                            if (mutableVector == null) {
                                mutableVector = new MutableVector(new Node[16]);
                            }
                            if (node != null) {
                                mutableVector.add(node);
                                node = null;
                            }
                            mutableVector.add(child);
                        }
                    }
                    child = child.child;
                }
                // A single matching delegate is visited next without using the stack.
                if (i == 1) {
                    continue;
                }
            }
            node = TextBoundaryIterator.pop(mutableVector);
        }
    }
}
