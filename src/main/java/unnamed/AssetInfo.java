/*
 * Describes one asset to load: its path, with backslashes turned into forward slashes, its Java
 * type and an optional loading configuration. The String constructors leave fileHandle null. The
 * FileHandle constructors take the path from the handle and keep the handle.
 */
package unnamed;

import com.badlogic.gdx.files.FileHandle;

public final class AssetInfo<T> {

    public final String fileName;
    public final Class<T> assetType;
    public final AssetLoaderConfig loader;
    public FileHandle fileHandle;

    public AssetInfo(String fileName, Class<T> assetType) {
        this(fileName, assetType, null);
    }

    public AssetInfo(FileHandle fileHandle, Class<T> assetType) {
        this(fileHandle, assetType, null);
    }

    public AssetInfo(String fileName, Class<T> assetType, AssetLoaderConfig<T> loader) {
        // The regex "\\\\" matches a single backslash, so "ui\skin.json" becomes "ui/skin.json".
        this.fileName = fileName.replaceAll("\\\\", "/");
        this.assetType = assetType;
        this.loader = loader;
    }

    public AssetInfo(FileHandle fileHandle, Class<T> assetType, AssetLoaderConfig<T> loader) {
        this.fileName = fileHandle.path().replaceAll("\\\\", "/");
        this.fileHandle = fileHandle;
        this.assetType = assetType;
        this.loader = loader;
    }

    @Override
    public final String toString() {
        return new StringBuffer().append(fileName).append(", ").append(assetType.getName()).toString();
    }

}
