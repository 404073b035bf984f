/*
 * Runs one of three folder operations, picked by variant, on the file system and folder state
 * passed to invoke. Variant 15 validates label as a folder name and ensures that folder exists; 16
 * validates it and returns the result of deleting it. Variant 17 takes label as the caller's known
 * digest of notes.sqlite and returns not-modified, not-found, or the bytes with their new digest.
 * Only 17 uses the folder state, whose snapshot pairs the last digest with the file's stamp.
 */
package org.zalsarel.mobile.backend.localfolder;

import java.io.FileNotFoundException;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import unnamed.DownloadedNotes;
import unnamed.FileEntry;
import unnamed.FileNameUtils;
import unnamed.FileStamp;
import unnamed.FileSystem;
import unnamed.NotesNotFound;
import unnamed.NotesNotModified;

/**
 * Folder operations of the local folder backend on (FileSystem, FolderState), with label as the
 * only captured value (cases 15-17 of the merged ComposableContent): 15 creates the note folder
 * label, 16 deletes the empty note folder label, 17 reads notes.sqlite unless it still has the
 * digest label.
 */
public final class LocalFolderOperation implements Function2<Object, Object, Object> {
    public final byte variant;
    public final String label;

    /**
     * Any variant other than 15, 16 or 17 fails only when invoke runs.
     */
    public LocalFolderOperation(String str, byte variant) {
        this.variant = variant;
        this.label = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 15:
                {
                    FileSystem fileSystem = (FileSystem) obj;
                    FileNameUtils.validateFolderName(label);
                    fileSystem.ensureFolder(label);
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    FileSystem fileSystem = (FileSystem) obj;
                    FileNameUtils.validateFolderName(label);
                    return fileSystem.delete(label);
                }
            case 17:
                {
                    FileSystem fileSystem = (FileSystem) obj;
                    FolderState folderState = (FolderState) obj2;
                    // Stays not-modified unless the digest just read differs from label.
                    Object result = NotesNotModified.INSTANCE;
                    NotesNotFound missing = NotesNotFound.INSTANCE;
                    FileEntry snapshotStat = fileSystem.getEntry("notes.sqlite");
                    if (snapshotStat != null) {
                        Pair<String, FileStamp> spans = folderState.snapshot;
                        // The read is skipped only for a non-null label equal to the snapshot's
                        // digest while the file's stamp is unchanged; with no snapshot, areEqual
                        // is false first, so getSecond is never reached on null.
                        if (label != null && Intrinsics.areEqual(spans != null ? spans.getFirst() : null, label)
                                && spans.getSecond().equals(new FileStamp(snapshotStat))) {
                            return result;
                        }
                        byte[] bytes;
                        try {
                            // lets the compiler accept the catch below; read may throw it undeclared
                            if (false) {
                                throw (FileNotFoundException) null;
                            }
                            bytes = fileSystem.read("notes.sqlite");
                        } catch (FileNotFoundException e) {
                            return missing;
                        }
                        String digest = FileNameUtils.digestToString(bytes);
                        // The snapshot is refreshed even on a match: if label is "d1" and the
                        // bytes of a re-stamped file still hash to "d1", the new stamp is stored
                        // and not-modified returned.
                        folderState.snapshot = new Pair<>(digest, new FileStamp(snapshotStat));
                        if (!digest.equals(label)) {
                            result = new DownloadedNotes(bytes, digest);
                        }
                        return result;
                    }
                    return missing;
                }
            default:
                throw new IllegalArgumentException("Unknown folder operation " + variant);
        }
    }
}
