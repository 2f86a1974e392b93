/*
 * Holds one int constant, assigned in a static initializer.
 */
package app.res;

public final class BadgeResourceIds {
    public static final int mtrl_badge_content_description;

    static {
        mtrl_badge_content_description = 2131886082;
    }
}
