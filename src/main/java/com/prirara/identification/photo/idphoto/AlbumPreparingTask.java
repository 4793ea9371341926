/*
 * Runs a list of album files through an AlbumProcessor off the main thread and reports progress
 * through PreparingCallback. onStart fires before the work begins and onFinished fires after it
 * ends, both on the UI thread. doInBackground walks the list in order. Media type 1 sends the
 * file's path to processImage and type 2 sends it to processVideo, and each result is passed to ʾʾ
 * on that same AlbumFile. Files of any other type are left as they are.
 */
package com.prirara.identification.photo.idphoto;

import android.content.Context;
import android.os.AsyncTask;

import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.Iterator;

public class AlbumPreparingTask extends AsyncTask<Void, Void, ArrayList<AlbumFile>> {

    public ArrayList<AlbumFile> albumFiles;
    public PreparingCallback callback;
    public AlbumProcessor processor;

    public AlbumPreparingTask(Context context, ArrayList<AlbumFile> albumFiles, PreparingCallback callback) {
        this.albumFiles = albumFiles;
        this.callback = callback;
        // The processor is built once here, so every file in a run shares one instance.
        this.processor = new AlbumProcessor(context);
    }

    @Override
    public void onPreExecute() {
        this.callback.onStart();
    }

    @Override
    public void onPostExecute(ArrayList<AlbumFile> results) {
        this.callback.onFinished(results);
    }

    @Override
    public ArrayList<AlbumFile> doInBackground(Void... params) {
        Iterator<AlbumFile> iterator = this.albumFiles.iterator();

        while (iterator.hasNext()) {
            AlbumFile albumFile = iterator.next();
            int mediaType = albumFile.getMediaType();
            if (mediaType == 1) {
                albumFile.ʾʾ(this.processor.processImage(albumFile.getPath()));
            } else if (mediaType == 2) {
                albumFile.ʾʾ(this.processor.processVideo(albumFile.getPath()));
            }
        }

        // Returns the caller's own list, changed in place rather than copied, so onFinished
        // receives the same object that was passed to the constructor.
        return this.albumFiles;
    }

    public interface PreparingCallback {
        void onStart();

        void onFinished(ArrayList<AlbumFile> albumFiles);
    }
}
