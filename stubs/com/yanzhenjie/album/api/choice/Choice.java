// Stand-in for the Album picker (com.yanzhenjie.album, not served in an androidx build): chooses
// between picking several files and picking one.
package com.yanzhenjie.album.api.choice;

public interface Choice<Multiple, Single> {
    Multiple multipleChoice();

    Single singleChoice();
}
