/*
 * Listener of the FancyShowCaseView replacement (see ../FancyShowCaseView.java). Java on purpose: the app
 * overrides it with String (HomeFragment) and with String? (MainActivity, AlbumCreationActivity,
 * AlbumDetailActivity). id is the showOnce id, or null when none was set.
 */
package me.toptas.fancyshowcase.listener;

public interface DismissListener {

    /** The user tapped the overlay away. */
    void onDismiss(String id);

    /** show() did nothing because this showOnce id was already shown once. */
    void onSkipped(String id);
}
