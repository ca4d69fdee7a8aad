// Replacement for Firebase Dynamic Links' ShortDynamicLink: the link made by
// DynamicLink.Builder.buildShortDynamicLink (domain prefix + "?link=" + encoded deep link).
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.Nullable;

public interface ShortDynamicLink {
    @Nullable
    Uri getShortLink();
}
