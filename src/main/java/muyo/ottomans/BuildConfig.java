package muyo.ottomans;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
