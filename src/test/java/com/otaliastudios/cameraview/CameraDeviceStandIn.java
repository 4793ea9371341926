/*
 * Fills a PictureResult.Stub from a JPEG file and the given size and facing, then dispatches it
 * through CameraView's package-private callbacks.
 */
package com.otaliastudios.cameraview;

import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
import com.otaliastudios.cameraview.size.Size;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

// Stand-in for the camera device (there is none under Robolectric): it hands CameraView a picture
// the way the library's camera engine does once the device has taken one, through CameraView's
// own engine callback, so CameraView builds the PictureResult and the screen's CameraListener runs
// on it. Lives in the library's package only to reach that package-private callback.
public final class CameraDeviceStandIn {

    private CameraDeviceStandIn() {
    }

    /** The picture file (a JPEG of width x height) as taken by the given camera. */
    public static void deliverPicture(CameraView view, File jpeg, int width, int height, Facing facing) throws IOException {
        PictureResult.Stub stub = new PictureResult.Stub();
        // The whole file is read into memory as the picture bytes.
        stub.data = Files.readAllBytes(jpeg.toPath());
        // The size is taken as given and not read from the file, so callers must pass the JPEG's
        // real width and height.
        stub.size = new Size(width, height);
        stub.rotation = 0;
        stub.facing = facing;
        stub.format = PictureFormat.JPEG;
        // These values describe a full picture taken by the device in JPEG with no rotation, as
        // opposed to a snapshot.
        stub.isSnapshot = false;
        // CameraView builds the PictureResult from the stub and calls the screen's CameraListener
        // from here.
        view.mCameraCallbacks.dispatchOnPictureTaken(stub);
    }
}
