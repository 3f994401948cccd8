package sync;

import java.util.Iterator;
import java.util.List;

public final class Manifest {

    public static final ManifestCompanion Companion = new ManifestCompanion();

    /**
     * Only the list fields need element serializers; the null slots are for the string and screen
     * fields.
     */
    public static final A3.a_2[] $childSerializers = {null, null, null, null, new E3.c_2(ManifestScheduleSerializer.INSTANCE), new E3.c_2(ManifestPlaylistSerializer.INSTANCE), new E3.c_2(ManifestLayoutSerializer.INSTANCE), new E3.c_2(ManifestMediaSerializer.INSTANCE)};

    public final String version;

    public final String generatedAt;

    public final String urlsExpireAt;

    public final ManifestScreen screen;

    public final List schedules;

    public final List playlists;

    public final List layouts;

    public final List media;

    public Manifest(int i, String str, String str2, String str3, ManifestScreen manifestScreen, List list, List list2, List list3, List list4) {
        // version and screen are required
        if (9 != (i & 9)) {
            E3.M_2.e(i, 9, ManifestSerializer.INSTANCE.d());
            throw null;
        }
        this.version = str;
        // Fields left out of the input take defaults: empty string for text and R2.u_2.i for
        // lists.
        if ((i & 2) == 0) {
            this.generatedAt = "";
        } else {
            this.generatedAt = str2;
        }
        if ((i & 4) == 0) {
            this.urlsExpireAt = "";
        } else {
            this.urlsExpireAt = str3;
        }
        this.screen = manifestScreen;
        if ((i & 16) == 0) {
            this.schedules = R2.u_2.i;
        } else {
            this.schedules = list;
        }
        if ((i & 32) == 0) {
            this.playlists = R2.u_2.i;
        } else {
            this.playlists = list2;
        }
        if ((i & 64) == 0) {
            this.layouts = R2.u_2.i;
        } else {
            this.layouts = list3;
        }
        if ((i & 128) == 0) {
            this.media = R2.u_2.i;
        } else {
            this.media = list4;
        }
    }

    /**
     * Returns the first playlist with a matching id, or null if none matches.
     */
    public final ManifestPlaylist findPlaylist(String id) {
        f3.h_2.e(id, "id");
        Iterator iterator = this.playlists.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (f3.h_2.a(((ManifestPlaylist) next).id, id)) {
                return (ManifestPlaylist) next;
            }
        }
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Manifest)) {
            return false;
        }
        Manifest manifest = (Manifest) obj;
        return f3.h_2.a(this.version, manifest.version) && f3.h_2.a(this.generatedAt, manifest.generatedAt) && f3.h_2.a(this.urlsExpireAt, manifest.urlsExpireAt) && f3.h_2.a(this.screen, manifest.screen) && f3.h_2.a(this.schedules, manifest.schedules) && f3.h_2.a(this.playlists, manifest.playlists) && f3.h_2.a(this.layouts, manifest.layouts) && f3.h_2.a(this.media, manifest.media);
    }

    @Override
    public final int hashCode() {
        return this.media.hashCode() + ((this.layouts.hashCode() + ((this.playlists.hashCode() + ((this.schedules.hashCode() + ((this.screen.hashCode() + B.n_2.c(B.n_2.c(this.version.hashCode() * 31, 31, this.generatedAt), 31, this.urlsExpireAt)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Manifest(version=" + this.version + ", generatedAt=" + this.generatedAt + ", urlsExpireAt=" + this.urlsExpireAt + ", screen=" + this.screen + ", schedules=" + this.schedules + ", playlists=" + this.playlists + ", layouts=" + this.layouts + ", media=" + this.media + ")";
    }
}
