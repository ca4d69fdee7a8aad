/*
 * Callbacks of the PickiT replacement (see PickiT.java): exactly the five methods the app's implementers
 * (FEditActvity, AlbumCreationActivity) override. All are called on the main looper.
 */
package com.hbisoft.pickit;

import java.util.ArrayList;

public interface PickiTCallbacks {

    /** The Uri has no direct file path; its content is about to be copied into the app's cache. */
    void PickiTonUriReturned();

    /** Copying has started. */
    void PickiTonStartListener();

    /** Copy progress in percent (0..100); only sent when the size of the content is known. */
    void PickiTonProgressUpdate(int progress);

    /**
     * The outcome for one Uri. path is an absolute file path, or null when wasSuccessful is false (reason then
     * says why). wasDriveFile: the Uri came from Google Drive's provider. wasUnknownProvider: the content had
     * to be copied because the Uri gave no file path.
     */
    void PickiTonCompleteListener(String path, boolean wasDriveFile, boolean wasUnknownProvider,
                                  boolean wasSuccessful, String reason);

    /** The outcome for several Uris at once. This replacement has no multi-Uri call, so it never calls this. */
    void PickiTonMultipleCompleteListener(ArrayList<String> paths, boolean wasSuccessful, String Reason);
}
