/*
 * Declares an empty class with no fields or methods.
 */
package company.librate;

public class FontUntil {
}
