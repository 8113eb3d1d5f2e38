package unnamed;

import com.badlogic.gdx.files.FileHandle;

/**
 * libGDX's file handle, as AssetInfo and AudioFactory name it.
 */
public class FileRef extends FileHandle {
}
