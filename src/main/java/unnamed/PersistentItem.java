package unnamed;

/**
 * Items registered through AdViewProtocol.addItem. Loading finishes only after the blocking ones
 * are removed.
 */
public interface PersistentItem {
    // NOTE: These will block view finish if not cleared
    boolean isPersistent();
}
