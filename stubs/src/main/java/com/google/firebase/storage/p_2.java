// Alias: R8 name of firebase-storage's UploadTask.TaskSnapshot, kept as the stand-in's base for the casts that use it.
package com.google.firebase.storage;

public abstract class p_2 {
}
