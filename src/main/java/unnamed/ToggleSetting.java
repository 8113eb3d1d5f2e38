/*
 * A label paired with an enabled flag, both package-visible.
 */
package unnamed;

final class ToggleSetting {
    String label;
    boolean enabled;
}
