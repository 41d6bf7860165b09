package company.librate.view;

/**
 * Declares an empty package-private interface with no methods.
 */
interface SimpleRatingBar {
}
