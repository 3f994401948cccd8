/*
 * Stand-in for material3's ColorDarkTokens (androidx.compose.material3.tokens): the default colors of the dark scheme.
 * This stand-in's MaterialTheme draws nothing of its own, so they are all left unspecified (Color.Unspecified is 16).
 */
package androidx.compose.material3.tokens;

/**
 * In material3 each token is its own palette color, and the dark tokens also include Primary and
 * Secondary.
 */
public final class ColorDarkTokens {
    public static final long Background = 16L;
    public static final long Error = 16L;
    public static final long ErrorContainer = 16L;
    public static final long InverseOnSurface = 16L;
    public static final long InversePrimary = 16L;
    public static final long InverseSurface = 16L;
    public static final long OnBackground = 16L;
    public static final long OnError = 16L;
    public static final long OnErrorContainer = 16L;
    public static final long OnPrimary = 16L;
    public static final long OnPrimaryContainer = 16L;
    public static final long OnSecondary = 16L;
    public static final long OnSecondaryContainer = 16L;
    public static final long OnSurface = 16L;
    public static final long OnSurfaceVariant = 16L;
    public static final long OnTertiary = 16L;
    public static final long OnTertiaryContainer = 16L;
    public static final long Outline = 16L;
    public static final long OutlineVariant = 16L;
    public static final long PrimaryContainer = 16L;
    public static final long Scrim = 16L;
    public static final long SecondaryContainer = 16L;
    public static final long Surface = 16L;
    public static final long SurfaceBright = 16L;
    public static final long SurfaceContainerHigh = 16L;
    public static final long SurfaceContainerHighest = 16L;
    public static final long SurfaceContainerLow = 16L;
    public static final long SurfaceContainerLowest = 16L;
    public static final long SurfaceDim = 16L;
    public static final long SurfaceContainer = 16L;
    public static final long SurfaceVariant = 16L;
    public static final long Tertiary = 16L;
    public static final long TertiaryContainer = 16L;

    private ColorDarkTokens() {
    }
}
