/*
 * Lets locales serve as map or set keys that count as equal whenever their language tags match.
 */
package app.locale;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

/**
 * Locale wrapper that compares, hashes and prints by language tag.
 */
public final class LocaleKey {

    public final Locale locale;

    public LocaleKey(Locale locale) {
        this.locale = locale;
    }

    @Override
    public  boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof LocaleKey)) return false;
        if (this == obj) return true;
        // Compares tags instead of calling Locale.equals, which keeps equality in step with
        // hashCode below.
        return Intrinsics.areEqual(locale.toLanguageTag(), ((LocaleKey) obj).locale.toLanguageTag());
    }

    @Override
    public  int hashCode() {
        return locale.toLanguageTag().hashCode();
    }

    @Override
    public  String toString() {
        return locale.toLanguageTag();
    }
}
