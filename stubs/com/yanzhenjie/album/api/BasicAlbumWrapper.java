// Stand-in for the Album picker (com.yanzhenjie.album, not served in an androidx build): the picker
// request. camera() and columnCount() concern the picker screen, which is missing here: they are
// taken and not used. start() delivers Album.pickedImagePath (see Album).
package com.yanzhenjie.album.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;

public abstract class BasicAlbumWrapper<Returner extends BasicAlbumWrapper<Returner>> {
    private Action<ArrayList<AlbumFile>> result;
    private Action<String> cancel;

    protected BasicAlbumWrapper(Context context) {
    }

    @SuppressWarnings("unchecked")
    public final Returner camera(boolean hasCamera) {
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public final Returner columnCount(int count) {
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public final Returner onResult(Action<ArrayList<AlbumFile>> result) {
        this.result = result;
        return (Returner) this;
    }

    @SuppressWarnings("unchecked")
    public final Returner onCancel(Action<String> cancel) {
        this.cancel = cancel;
        return (Returner) this;
    }

    public void start() {
        final String path = Album.pickedImagePath;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (path != null && new File(path).isFile()) {
                AlbumFile file = new AlbumFile();
                file.setPath(path);
                file.setMediaType(AlbumFile.TYPE_IMAGE);
                ArrayList<AlbumFile> files = new ArrayList<>();
                files.add(file);
                if (result != null) result.onAction(files);
            } else if (cancel != null) {
                cancel.onAction("No picture was picked.");
            }
        });
    }
}
