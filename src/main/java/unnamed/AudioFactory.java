package unnamed;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

/**
 * Separate factories for Music and Sound, each built from a FileHandle.
 */
public interface AudioFactory {

    Music newMusic(FileHandle handle);

    Sound newSound(FileHandle fileHandle);

}
