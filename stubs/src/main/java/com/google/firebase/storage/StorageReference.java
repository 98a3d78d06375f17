// Stand-in for firebase-storage's StorageReference (not served): a path in the in-memory blob store.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.firebase.StandInTasks;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference extends f {
    final FirebaseStorage storage;
    final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    @Override
    public StorageReference child(String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                joined.append(joined.length() == 0 ? "" : "/").append(segment);
            }
        }
        return new StorageReference(storage, joined.toString());
    }

    /** Reads the bytes behind uri through the app's ContentResolver and stores them here. */
    @Override
    public UploadTask putFile(Uri uri) {
        UploadTask task = new UploadTask();
        Runnable upload = () -> {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (InputStream in = storage.context().getContentResolver().openInputStream(uri)) {
                if (in == null) {
                    throw new IOException("No content at " + uri);
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
            } catch (IOException | RuntimeException e) {
                task.source.setException(new StorageException(StorageException.ERROR_UNKNOWN, "An unknown error occurred, please check the HTTP result code and inner exception for server response.", e));
                return;
            }
            storage.blobs.put(path, bytes.toByteArray());
            task.source.setResult(new UploadTask.TaskSnapshot());
        };
        StandInTasks.post(upload);
        return task;
    }

    /** A file:// URL of the stored bytes, which Glide can load; fails with ERROR_OBJECT_NOT_FOUND when nothing is stored. */
    @Override
    public Task<Uri> getDownloadUrl() {
        byte[] bytes = storage.blobs.get(path);
        if (bytes == null) {
            return StandInTasks.complete(null, notFound());
        }
        File file = new File(storage.downloadFolder(), path);
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            return StandInTasks.complete(null, new StorageException(StorageException.ERROR_UNKNOWN, e.getMessage(), e));
        }
        // The URL points to a local file copy, while the real class gives an https URL served by
        // Firebase.
        return StandInTasks.complete(Uri.fromFile(file), null);
    }

    @Override
    public Task<Void> delete() {
        if (storage.blobs.remove(path) == null) {
            return StandInTasks.complete(null, notFound());
        }
        new File(storage.downloadFolder(), path).delete();
        return StandInTasks.complete(null, null);
    }

    private StorageException notFound() {
        return new StorageException(StorageException.ERROR_OBJECT_NOT_FOUND, "Object does not exist at location.", null);
    }
}
