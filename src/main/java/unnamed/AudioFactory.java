package unnamed;

/**
 * Separate factories for Music and Sound, each built from a FileRef.
 */
public interface AudioFactory {

    Music newMusic(FileRef handle);

    Sound newSound(FileRef fileHandle);

}
