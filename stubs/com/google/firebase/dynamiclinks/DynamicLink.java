// Replacement for Firebase Dynamic Links' DynamicLink builder, without a server: the builder takes
// the deep link and the domain prefix (Kotlin sets them as properties) and buildShortDynamicLink
// puts the deep link into the prefix's "link" query parameter.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

public final class DynamicLink {
    private DynamicLink() {}

    public static final class Builder {
        // The link and prefix accessors carry no nullability annotations: Kotlin then sees each
        // getter/setter pair as one writable property (`link = uri`, `domainUriPrefix = "..."`).
        private Uri link;
        private String domainUriPrefix;

        Builder() {}

        public Uri getLink() {
            return link;
        }

        @NonNull
        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public String getDomainUriPrefix() {
            return domainUriPrefix;
        }

        @NonNull
        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /** Accepted and ignored: the stand-in link opens this app whichever parameters are given. */
        @NonNull
        public Builder setAndroidParameters(@NonNull AndroidParameters androidParameters) {
            return this;
        }

        @NonNull
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null || domainUriPrefix == null || domainUriPrefix.isEmpty()) {
                return FirebaseDynamicLinks.failLater(new IllegalArgumentException(
                        "A dynamic link needs a link and a domain URI prefix"));
            }
            final Uri shortLink = Uri.parse(domainUriPrefix + "?" + FirebaseDynamicLinks.LINK_PARAMETER + "="
                    + Uri.encode(link.toString()));
            return FirebaseDynamicLinks.succeedLater((ShortDynamicLink) new ShortDynamicLink() {
                @Nullable
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }
            });
        }
    }

    public static final class AndroidParameters {
        private AndroidParameters() {}

        public static final class Builder {
            public Builder() {}

            @NonNull
            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }
}
