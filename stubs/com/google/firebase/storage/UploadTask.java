// Replacement for Firebase Storage's UploadTask (files kept in the app): copies the source Uri
// (content://, file:// or a bare path) through the ContentResolver into the reference's file. The
// copy runs in chunks, one main-looper message each, so progress listeners see each chunk and
// cancel() takes effect between chunks; the file appears only once the copy is complete.
package com.google.firebase.storage;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private static final int CHUNK = 256 * 1024;

    /** The state of an upload at one moment. */
    public static class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        /**
         * This snapshot holds only the two byte counts, whereas Firebase Storage's TaskSnapshot
         * also gives the metadata, the storage reference and the upload session Uri.
         */
        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        /** The size of the upload, or -1 while it is not known. */
        public long getTotalByteCount() {
            return totalByteCount;
        }
    }

    private final StorageReference reference;
    private final Uri source;
    private final TaskCompletionSource<TaskSnapshot> completion = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final byte[] buffer = new byte[64 * 1024];

    private InputStream in;
    private OutputStream out;
    private File partFile;
    private long transferred;
    private long total = -1;
    private boolean finished;
    private boolean cancelRequested;

    UploadTask(StorageReference reference, Uri source) {
        this.reference = reference;
        this.source = source;
    }

    @Override
    Task<TaskSnapshot> outcome() {
        return completion.getTask();
    }

    void start() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                step(this);
            }
        });
    }

    private void step(Runnable self) {
        if (finished) return;
        try {
            if (cancelRequested) {
                // In this stub, cancelling ends the task with a CancellationException, whereas
                // Firebase Storage reports it as a StorageException with code ERROR_CANCELED.
                fail(new CancellationException("The operation was cancelled."));
                return;
            }
            if (in == null) {
                open();
            }
            int chunk = 0;
            while (chunk < CHUNK) {
                int n = in.read(buffer);
                if (n < 0) {
                    complete();
                    return;
                }
                out.write(buffer, 0, n);
                chunk += n;
                transferred += n;
            }
            notifyProgress();
            handler.post(self);
        } catch (IOException | RuntimeException e) {
            // Here any I/O or runtime error fails the task with that exception unchanged, whereas
            // Firebase Storage hands upload failures to listeners as a StorageException.
            fail(e);
        }
    }

    private void open() throws IOException {
        File target = reference.file();
        if (target.equals(reference.storage().root())) {
            throw new IllegalArgumentException("Cannot upload to the root reference");
        }
        String scheme = source.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            File file = new File(source.getPath());
            total = file.length();
            in = new FileInputStream(file);
        } else {
            ContentResolver resolver = reference.storage().context().getContentResolver();
            try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(source, "r")) {
                if (fd != null) total = fd.getLength();
            } catch (IOException | RuntimeException ignored) {
                total = -1;
            }
            in = resolver.openInputStream(source);
            if (in == null) {
                throw new IOException("Cannot open " + source);
            }
        }
        File dir = target.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        partFile = new File(dir, target.getName() + ".part");
        out = new FileOutputStream(partFile);
    }

    private void complete() throws IOException {
        closeStreams();
        total = transferred;
        File target = reference.file();
        if (target.exists() && !target.delete()) {
            throw new IOException("Cannot replace " + target);
        }
        if (!partFile.renameTo(target)) {
            throw new IOException("Cannot write " + target);
        }
        notifyProgress();
        finished = true;
        completion.setResult(new TaskSnapshot(transferred, total));
    }

    private void fail(Exception e) {
        closeStreams();
        if (partFile != null) {
            //noinspection ResultOfMethodCallIgnored
            partFile.delete();
        }
        finished = true;
        completion.setException(e);
    }

    private void closeStreams() {
        try {
            if (in != null) in.close();
        } catch (IOException ignored) {
            // nothing more to read
        }
        try {
            if (out != null) out.close();
        } catch (IOException ignored) {
            // the rename or the next read reports real trouble
        }
    }

    private void notifyProgress() {
        TaskSnapshot snapshot = new TaskSnapshot(transferred, total);
        for (OnProgressListener<? super TaskSnapshot> l : new ArrayList<>(progressListeners)) {
            l.onProgress(snapshot);
        }
    }

    @NonNull
    @Override
    public UploadTask addOnProgressListener(@NonNull OnProgressListener<? super TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    @Override
    public boolean cancel() {
        if (finished || cancelRequested) return false;
        cancelRequested = true;
        return true;
    }

    @Override
    public boolean isCanceled() {
        return cancelRequested && finished && !completion.getTask().isSuccessful();
    }
}
