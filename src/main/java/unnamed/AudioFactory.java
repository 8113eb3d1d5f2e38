package unnamed;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Separate factories for Music and Sound, each built from a FileRef.
 */
public interface AudioFactory {

    Music newMusic(FileRef handle);

    Sound newSound(FileRef fileHandle);

}
