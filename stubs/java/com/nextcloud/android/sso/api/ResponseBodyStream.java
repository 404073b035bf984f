// Stand-in for the Nextcloud SSO library: the body stream of a Response. On a device the Files app hands out a
// ParcelFileDescriptor.AutoCloseInputStream over a pipe; this one is such a stream (callers may cast to it) that
// serves the bytes from memory and holds no open file, so closing it needs no file-descriptor work.
package com.nextcloud.android.sso.api;

import android.os.ParcelFileDescriptor;

import java.io.ByteArrayInputStream;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

final class ResponseBodyStream extends ParcelFileDescriptor.AutoCloseInputStream {
    private final ParcelFileDescriptor descriptor;
    private final ByteArrayInputStream data;

    private ResponseBodyStream(ParcelFileDescriptor descriptor, byte[] bytes) {
        super(descriptor);
        this.descriptor = descriptor;
        this.data = new ByteArrayInputStream(bytes);
    }

    /** The bytes as a ParcelFileDescriptor.AutoCloseInputStream where Android classes run (a device, Robolectric), else a plain stream. */
    static InputStream of(byte[] bytes) {
        try {
            return new ResponseBodyStream(new ParcelFileDescriptor(new FileDescriptor()), bytes);
        } catch (Throwable notAndroid) {
            return new ByteArrayInputStream(bytes);
        }
    }

    @Override
    public int read() {
        return data.read();
    }

    @Override
    public int read(byte[] buffer) {
        return data.read(buffer, 0, buffer.length);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) {
        return data.read(buffer, offset, length);
    }

    @Override
    public byte[] readAllBytes() {
        return data.readAllBytes();
    }

    @Override
    public byte[] readNBytes(int length) throws IOException {
        return data.readNBytes(length);
    }

    @Override
    public int readNBytes(byte[] buffer, int offset, int length) {
        return data.readNBytes(buffer, offset, length);
    }

    @Override
    public long transferTo(java.io.OutputStream out) throws IOException {
        return data.transferTo(out);
    }

    @Override
    public long skip(long count) {
        return data.skip(count);
    }

    @Override
    public int available() {
        return data.available();
    }

    @Override
    public void close() throws IOException {
        data.close();
        // The descriptor wraps no open file: mark it closed so it is not "closed" again when collected.
        try {
            Field closed = ParcelFileDescriptor.class.getDeclaredField("mClosed");
            closed.setAccessible(true);
            closed.setBoolean(descriptor, true);
            Field guard = ParcelFileDescriptor.class.getDeclaredField("mGuard");
            guard.setAccessible(true);
            Object closeGuard = guard.get(descriptor);
            if (closeGuard != null) {
                closeGuard.getClass().getMethod("close").invoke(closeGuard);
            }
        } catch (Throwable ignored) {
            // Not Android's implementation: nothing to mark.
        }
    }
}
