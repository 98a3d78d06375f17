// Alias: R8 name of firebase-storage's StorageReference, kept as the stand-in's base; a(path) and b() hand on to child(path) and getDownloadUrl().
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;

public abstract class f {
    public abstract StorageReference child(String pathString);

    public abstract UploadTask putFile(Uri uri);

    public abstract Task<Uri> getDownloadUrl();

    public abstract Task<Void> delete();

    public StorageReference a(String pathString) {
        return child(pathString);
    }

    public Task<Uri> b() {
        return getDownloadUrl();
    }
}
