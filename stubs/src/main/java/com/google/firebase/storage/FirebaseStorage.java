// Stand-in for firebase-storage's FirebaseStorage (not served): an in-memory blob store whose download URLs are local files.
package com.google.firebase.storage;

import android.content.Context;
import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class FirebaseStorage extends c_2 {
    private static final FirebaseStorage instance = new FirebaseStorage();

    /** Stored bytes by object path ("tours/uid/id/img_1.jpg"). */
    final Map<String, byte[]> blobs = new HashMap<>();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    @Override
    public StorageReference getReference() {
        return new StorageReference(this, "");
    }

    /** Takes gs://bucket/path or a download URL this store handed out. */
    @Override
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        String root = Uri.fromFile(downloadFolder()).getPath() + "/";
        if ("gs".equals(uri.getScheme()) && uri.getPath() != null) {
            return getReference().child(uri.getPath());
        }
        if ("file".equals(uri.getScheme()) && uri.getPath() != null && uri.getPath().startsWith(root)) {
            return getReference().child(uri.getPath().substring(root.length()));
        }
        throw new IllegalArgumentException("The storage Uri could not be parsed.");
    }

    /** Forgets every object and its download file (for tests). */
    public static void reset() {
        for (String path : instance.blobs.keySet()) {
            new File(instance.downloadFolder(), path).delete();
        }
        instance.blobs.clear();
    }

    Context context() {
        return FirebaseApp.getInstance().getApplicationContext();
    }

    /** Where the bytes behind the download URLs are written. */
    File downloadFolder() {
        return new File(context().getCacheDir(), "firebase-storage");
    }
}
