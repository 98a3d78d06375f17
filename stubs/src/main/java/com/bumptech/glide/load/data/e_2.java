// Declaration for library-copy code (Glide internal); no app job reaches it.
package com.bumptech.glide.load.data;

public interface e_2 {
}
