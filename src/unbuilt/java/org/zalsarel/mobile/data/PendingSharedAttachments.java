/*
 * Keeps attachments shared into the app under a root directory, one subdirectory per key. Saving
 * and clearing run on the IO dispatcher as suspending calls, while listing reads the disk
 * synchronously. Within a key's directory, each attachment has its own folder holding the file
 * plus a two-line metadata file. A folder is listed only when that metadata reads cleanly and the
 * named file exists.
 */
package org.zalsarel.mobile.data;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Result;

import unnamed.AttachmentEntry;
import unnamed.ContinuationSink;
import unnamed.CoroutineDispatchers;
import unnamed.CoroutineHelper;
import unnamed.IoDispatcher;
import unnamed.MainDispatcher;
import unnamed.MultiActionTask;
import unnamed.hu2;
import unnamed.nt;
import unnamed.sk0;

public final class PendingSharedAttachments {
    public final File root;
    public PendingSharedAttachments(File file) {
        this.root = file;
    }

    public final Object clear(String key, ContinuationSink continuation) {
        MainDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        return CoroutineHelper.runIn(IoDispatcher.io, new PendingSharedAttachments$clear$2(this, key, null), continuation);
    }

    public final File getAttachmentDir(String key) {
        // A name-based UUID depends only on the key's bytes, so the same key always maps to the
        // same directory name.
        String uuid = UUID.nameUUIDFromBytes(key.getBytes(nt.a)).toString();
        uuid.getClass();
        return sk0.Z(this.root, uuid);
    }

    public final ArrayList listAttachments(String key) {
        key.getClass();
        File[] listFiles = getAttachmentDir(key).listFiles();
        // A missing or unreadable directory yields no files, so the result is an empty list.
        if (listFiles == null) {
            listFiles = new File[0];
        }
        ArrayList directories = new ArrayList();
        int length = listFiles.length;
        int i = 0;
        while (i < length) {
            File file = listFiles[i];
            // hidden directories are skipped
            if (file.isDirectory() && !hu2.I0(file.getName(), '.')) {
                directories.add(file);
            }
            i++;
        }
        ArrayList entries = new ArrayList();
        int size = directories.size();
        int j = 0;
        while (j < size) {
            File dir = (File) directories.get(j);
            j++;
            Object metadata;
            try {
                // Any throw while reading is turned into a failure and then null, so a damaged
                // folder is skipped instead of failing the whole list.
                metadata = sk0.Y(sk0.Z(dir, "metadata"));
            } catch (Throwable e) {
                metadata = new Result.Failure(e);
            }
            if (metadata instanceof Result.Failure) {
                metadata = null;
            }
            List lines = (List) metadata;
            AttachmentEntry entry = null;
            // the metadata file holds two lines: the attachment's file name and its second value
            if (lines != null && lines.size() == 2) {
                File attachment = sk0.Z(dir, (String) lines.get(0));
                AttachmentEntry candidate = new AttachmentEntry(dir, attachment, (String) lines.get(1));
                // The entry is kept only if the file named in the metadata exists as a regular
                // file.
                if (attachment.isFile()) {
                    entry = candidate;
                }
            }
            if (entry != null) {
                entries.add(entry);
            }
        }
        return entries;
    }

    public final Object save(String key, UUID uuid, String name, String type, MultiActionTask task, ContinuationSink continuation) {
        MainDispatcher dispatcher = CoroutineDispatchers.dispatcher;
        // The shared key, UUID, name, type and task are all handed to the IO-side save body.
        return CoroutineHelper.runIn(IoDispatcher.io, new PendingSharedAttachments$save$2(name, this, key, uuid, task, type, 33554432L, null), continuation);
    }
}
