// Declaration for library-copy code (firebase-storage TaskListenerImpl.OnRaise internal); no app job reaches it.
package com.google.firebase.storage;

public interface n_2 {
    void c(Object listener, UploadTask.TaskSnapshot snapshot);
}
