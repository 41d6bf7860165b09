package company.librate;

public final class BuildConfig {
}
