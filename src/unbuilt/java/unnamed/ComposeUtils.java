/*
 * Collects static helpers with no shared state apart from the icon cache fields. The helpers
 * decode stored byte arrays into triggers, emit a Compose layout node and a remembered drag state,
 * pack and clamp two ints in one long, and look up node bounds and cursor columns. They also build
 * a cached vector icon, scale an alpha value, and convert between WorkManager enums and the ints
 * stored for them. createSyncIcon fills syncIconCache on its first call.
 */
package unnamed;

import android.net.Uri;
import android.os.Build;

import androidx.work.BackoffPolicy;
import androidx.work.NetworkType;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo$State;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Objects;

public abstract class ComposeUtils implements ActiveStateListener {
    public static VectorIcon syncIconCache;

    public static VectorIcon iconCacheFirst;
    public static VectorIcon iconCacheFourth;
    public static VectorIcon iconCacheThird;

    /**
     * Reads two int arrays, each as a count followed by that many ints; empty input yields a
     * RequiredNetwork built with null. The bytes must start with the Java serialization header,
     * which the ObjectInputStream constructor reads. A negative count throws
     * NegativeArraySizeException, and the array read second is passed first to FolderIcons.create.
     */
    public static final RequiredNetwork deserializeIntPairs(byte[] b) throws IOException {
        b.getClass();
        if (b.length == 0) {
            return new RequiredNetwork(null);
        }
        try (ObjectInputStream oos = new ObjectInputStream(new ByteArrayInputStream(b))) {
            int size = oos.readInt();
            int[] small = new int[size];
            for (int i = 0; i < size; i++) {
                small[i] = oos.readInt();
            }
            size = oos.readInt();
            int[] large = new int[size];
            for (int i = 0; i < size; i++) {
                large[i] = oos.readInt();
            }

            return FolderIcons.create(large, small);
        }
    }

    /**
     * Decodes a count followed by that many pairs, each a UTF string parsed as a Uri and a
     * boolean, and wraps each pair in a UriTrigger. The LinkedHashSet keeps read order and drops
     * any entry equal to one already added.
     */
    public static final LinkedHashSet deserializeUriSet(byte[] b) throws IOException {
        b.getClass();
        LinkedHashSet result = new LinkedHashSet();

        if (b.length == 0) {
            return result;
        }

        try (ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(b))) {
            int size = ois.readInt();

            for (int i = 0; i < size; i++) {
                Uri uri = Uri.parse(ois.readUTF());
                boolean isLocal = ois.readBoolean();
                result.add(new UriTrigger(isLocal, Objects.requireNonNull(uri)));
            }

        } catch (IOException e) {
            // Read errors are printed and swallowed. A truncated array returns the triggers
            // decoded before the failure, and a bad header returns an empty set.
            e.printStackTrace();
        }

        return result;
    }

    public static final void composeNode(final ModifierChain modifier, final androidx.compose.runtime.internal.a content, ComposeContext f, final int pos) {
        f.startRestartGroup(-1854833411);
        // Bit 4 marks the modifier as changed and bit 2 as unchanged. The second argument to
        // shouldExecute is false only when the masked bits equal 18. For example, an unchanged
        // modifier with pos 16 gives 18, while a changed one gives 20, which masks to 16.
        int pos2 = (f.changed(modifier) ? 4 : 2) | pos;
        if (f.shouldExecute(pos2 & 1, (pos2 & 0x13) != 18)) {
            Object ext = f.rememberedValue();
            if (ext == ComposableDefaults.EMPTY) {
                ext = MeasurePolicies.defaultPolicy;
                f.updateRememberedValue(ext);
            }
            IntrinsicMeasurePolicy measurePolicy = (IntrinsicMeasurePolicy) ext;
            int prev = Long.hashCode(f.compoundKeyHash);
            CompositionLocalState localState = f.currentLocals();
            ModifierChain ext2 = ModifierUtils.materialize(f, modifier);
            NodeConstants.companion.getClass();
            f.startReusableNode();
            // A new node is created while inserting; otherwise the node from the previous
            // composition is reused.
            if (f.inserting) {
                f.createNode(androidx.compose.ui.node.b.X);
            } else {
                f.useNode();
            }
            ComposerApplier.set(ComposeConstants.setMeasurePolicy, f, measurePolicy);
            ComposerApplier.set(ComposeConstants.setLocals, f, localState);
            ComposerApplier.set(ComposeConstants.setCompositeKeyHash, f, prev);
            ComposerApplier.updateKey(f);
            ComposerApplier.set(ComposeConstants.setModifier, f, ext2);
            content.g(f, 6);
            f.end(true);
        } else {
            f.skipToGroupEnd();
        }
        // The restart scope, when present, gets a block holding the same arguments, so this node
        // can be recomposed on its own.
        ScopeUpdate c = f.endRestartGroup();
        if (c != null) {
            c.updateBlock = new RecomposeBlock(modifier, content, pos, (byte) 1);
        }
    }

    /**
     * Puts start in the high 32 bits and end in the low 32. Masking end stops its sign bit from
     * filling the high half, so start 3 and end 7 give 0x0000000300000007. Negative inputs are
     * passed to InputChecks.reportError.
     */
    public final static long packIntRange(int start, int end) {
        if (start < 0 || end < 0) {
            InputChecks.reportError("start and end cannot be negative. [start: " + start + ", end: " + end + "]");
        }
        long packed = (((long) start) << 32) | (0xFFFFFFFFL & end);
        int zero = TextOffset.ZERO;
        return packed;
    }

    /**
     * Clamps each half of a packed range into 0..length on its own and never reorders them. With
     * length 5, the range (3, 9) becomes (3, 5), while (2, 4) returns the same long without
     * repacking.
     */
    public final static long coerceRange(int length, long range) {
        int zero = TextOffset.ZERO;
        int rawStart = (int) (range >> 32);
        int start = rawStart;
        if (start < 0) {
            start = 0;
        }
        if (start > length) {
            start = length;
        }

        int rawEnd = (int) (0xFFFFFFFFL & range);
        int end = rawEnd;
        if (end < 0) {
            end = 0;
        }
        if (end > length) {
            end = length;
        }

        if (start == rawStart && end == rawEnd) {
            return range;
        }

        return packIntRange(start, end);
    }

    /**
     * A detached node yields BoundsRect.EMPTY. Otherwise the coordinator found by
     * requireCoordinator gives its bounds in the root, or, when includeFloating is false, its
     * bounding box as seen from the root coordinator, with includeOffset passed through.
     */
    public static final BoundsRect computeBounds(Node textLayoutNodeCoordinates, boolean includeFloating, boolean includeOffset) {
        if (!textLayoutNodeCoordinates.node.attached) {
            return BoundsRect.EMPTY;
        }
        if (includeFloating) {
            return TextBoundaryIterator.requireCoordinator(textLayoutNodeCoordinates, 8).boundsInRoot();
        } else {
            NoteEditor n = TextBoundaryIterator.requireCoordinator(textLayoutNodeCoordinates, 8);
            return LinkUtils.getRootNode(n).localBoundingBoxOf(n, includeOffset);
        }
    }

    /**
     * Keeps two remembered slots in call order. A ScaledDeltaListener is rebuilt whenever the
     * density value changes, and the drag state is rebuilt whenever that listener instance
     * changes, so a density change also yields a new drag state.
     */
    public static androidx.compose.foundation.gestures.i rememberDragState(ComposeContext composer) {
        float minDistance = DragDefaults.minDistance;
        ScreenDensity screenDensity = (ScreenDensity) composer.consume(LocalError.density);
        boolean densityChanged = composer.changedValue(screenDensity.getDensity());
        Object density = composer.rememberedValue();
        EmptyMarker ext = ComposableDefaults.EMPTY;
        if (densityChanged || density == ext) {
            final DeltaScaler deltaHandler = new DeltaScaler(screenDensity);
            density = new ScaledDeltaListener(deltaHandler);
            composer.updateRememberedValue(density);
        }
        DeltaListener delegateState = (DeltaListener) density;
        boolean delegateChanged = composer.changed(delegateState);
        Object a0 = composer.rememberedValue();
        if (delegateChanged || a0 == ext) {
            a0 = new androidx.compose.foundation.gestures.i(delegateState);
            composer.updateRememberedValue(a0);
        }
        androidx.compose.foundation.gestures.i draggableState = (androidx.compose.foundation.gestures.i) a0;

        return draggableState;
    }

    @Override
    public void onActivate() {
    }

    @Override
    public void onDeactivate() {
    }

    public final static int getColumnIndexOrThrow(QueryCursor writer, String colName) {
        writer.getClass();
        int colIndex = ComposerApplier.columnIndex(writer, colName);
        if (colIndex >= 0) {
            return colIndex;
        }
        // The column is missing, so the IllegalArgumentException message lists every column name
        // the cursor reports.
        int count = writer.getColumnCount();
        ArrayList columnNames = new ArrayList(count);
        for (int i = 0; i < count; i++) {
            columnNames.add(writer.getColumnName(i));
        }
        String columnsStr = kotlin.collections.a.p0(columnNames, null, null, null, null, 63);
        StringBuilder builder = new StringBuilder("Column '");
        builder.append(colName);
        builder.append("' does not exist. Available columns: [");
        builder.append(columnsStr);
        builder.append(']');
        throw new IllegalArgumentException(builder.toString());
    }

    public abstract void applyPrimary(boolean scope);

    public abstract void applySecondary(boolean scope);

    /**
     * Builds a 24 by 24 filled path of two closed subpaths once and keeps it in syncIconCache;
     * later calls return that same instance. Relative commands start from the current point, so
     * moving an absolute point also moves the relative commands after it.
     */
    public final static VectorIcon createSyncIcon() {
        VectorIcon cached = syncIconCache;
        if (cached != null) {
            return cached;
        }
        VectorBuilder builder = new VectorBuilder("Filled.Sync", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.fillType;
        ClipHolder solidColor = new ClipHolder(Colors.BLACK);
        IconPathBuilder path = new IconPathBuilder((byte) 1);
        path.moveTo(12.0f, 4.0f);
        path.lineTo(12.0f, 1.0f);
        path.lineTo(8.0f, 5.0f);
        path.lineToRelative(4.0f, 4.0f);
        path.lineTo(12.0f, 6.0f);
        path.curveToRelative(3.31f, 0.0f, 6.0f, 2.69f, 6.0f, 6.0f);
        path.curveToRelative(0.0f, 1.01f, -0.25f, 1.97f, -0.7f, 2.8f);
        path.lineToRelative(1.46f, 1.46f);
        path.curveTo(19.54f, 15.03f, 20.0f, 13.57f, 20.0f, 12.0f);
        path.curveToRelative(0.0f, -4.42f, -3.58f, -8.0f, -8.0f, -8.0f);
        path.close();
        path.moveTo(12.0f, 18.0f);
        path.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
        path.curveToRelative(0.0f, -1.01f, 0.25f, -1.97f, 0.7f, -2.8f);
        path.lineTo(5.24f, 7.74f);
        path.curveTo(4.46f, 8.97f, 4.0f, 10.43f, 4.0f, 12.0f);
        path.curveToRelative(0.0f, 4.42f, 3.58f, 8.0f, 8.0f, 8.0f);
        path.verticalLineToRelative(3.0f);
        path.lineToRelative(4.0f, -4.0f);
        path.lineToRelative(-4.0f, -4.0f);
        path.verticalLineToRelative(3.0f);
        path.close();
        VectorBuilder.addPath(builder, path.nodes, solidColor, 1.0f, 2, 1.0f);
        cached = builder.build();
        syncIconCache = cached;
        return cached;
    }

    /**
     * Returns the input unchanged for a NaN scale or a scale of 1 or more. Otherwise the alpha
     * read by Colors.alpha is multiplied by scale, so alpha 0.8 with scale 0.5 becomes 0.4.
     */
    public final static long scaleSize(float scale, long size) {
        if (Float.isNaN(scale) || scale >= 1.0f) {
            return size;
        }
        long width = Colors.withAlpha(Colors.alpha(size) * scale, size);
        return width;
    }

    // Converts the bits as an unsigned 64-bit value.
    public final static double toUnitDouble(long j) {
        // The top 53 bits fit exactly in a double, and multiplying by 2048 puts them back before
        // the low 11 bits are added, so no sign is kept. For example, -1 gives (2^53 - 1) * 2048 +
        // 2047, about 1.8447E19.
        return (j >>> 11) * 2048.0 + (j & 0x7ffL);
    }

    /**
     * Any code other than 0 or 1 goes to CoroutineErrors.fail and gives null if that call returns.
     */
    public final static BackoffPolicy toBackoffPolicy(int policy) {
        BackoffPolicy result;
        if (policy != 0) {
            if (policy != 1) {
                result = null;
                CoroutineErrors.fail(ComposerEmitter.formatValue(policy, "Could not convert ", " to BackoffPolicy"));
            } else {
                result = BackoffPolicy.LINEAR;
            }
        } else {
            result = BackoffPolicy.EXPONENTIAL;
        }

        return result;
    }

    public final static NetworkType toNetworkType(int type) {
        NetworkType networkType;
        if (type != 0) {
            if (type == 1) {
                networkType = NetworkType.CONNECTED;
            } else if (type == 2) {
                networkType = NetworkType.UNMETERED;
            } else if (type == 3) {
                networkType = NetworkType.NOT_ROAMING;
            } else if (type == 4) {
                networkType = NetworkType.METERED;
            } else if (Build.VERSION.SDK_INT >= 30 && type == 5) {
                networkType = NetworkType.TEMPORARILY_UNMETERED;
            } else {
                CoroutineErrors.fail(ComposerEmitter.formatValue(type, "Could not convert ", " to NetworkType"));
                networkType = null;
            }
        } else {
            networkType = NetworkType.NOT_REQUIRED;
        }
        return networkType;
    }

    public static final void invalidateNode(ItemActionListener modifierNode) {
        TextBoundaryIterator.requireLayoutNode(modifierNode).invalidate();
    }

    public final static WorkInfo$State toWorkState(int state) {
        WorkInfo$State state2 = null;
        if (state != 0) {
            if (state == 1) {
                state2 = WorkInfo$State.RUNNING;
            } else if (state == 2) {
                state2 = WorkInfo$State.SUCCEEDED;
            } else if (state == 3) {
                state2 = WorkInfo$State.FAILED;
            } else if (state == 4) {
                state2 = WorkInfo$State.BLOCKED;
            } else if (state == 5) {
                state2 = WorkInfo$State.CANCELLED;
            } else {
                CoroutineErrors.fail(ComposerEmitter.formatValue(state, "Could not convert ", " to State"));
            }
        } else {
            state2 = WorkInfo$State.ENQUEUED;
        }
        return state2;
    }

    public final static OutOfQuotaPolicy toOutOfQuotaPolicy(int policy) {
        OutOfQuotaPolicy outOfQuotaPolicy;
        if (policy != 0) {
            if (policy == 1) {
                outOfQuotaPolicy = OutOfQuotaPolicy.DROP_WORK_REQUEST;
            } else {
                CoroutineErrors.fail(ComposerEmitter.formatValue(policy, "Could not convert ", " to OutOfQuotaPolicy"));
                outOfQuotaPolicy = null;
            }
        } else {
            outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;
        }
        return outOfQuotaPolicy;
    }

    /**
     * A null state throws at getClass(). The ordinal is returned as the stored code, which matches
     * toWorkState for the enum's declared order. Ordinal 0 and the unmatched default both return
     * 0, the latter after ErrorReporter.noBranchMatched.
     */
    public final static int workStateToInt(WorkInfo$State state) {
        state.getClass();
        switch (state.ordinal()) {
            case 0:
                break;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                ErrorReporter.noBranchMatched();
                break;
        }
        return 0;
    }
}
