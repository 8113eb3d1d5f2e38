/*
 * Keeps save data as a flat string map. The map is written to preferences and optionally to an
 * external backup file and a cloud slot. On load the code reads back whichever valid copy has the
 * highest increment counter. load() runs readNewestCopy and then afterLoad, migrate and onLoaded.
 * save() runs beforeSave, stamps the metadata and a checksum, and writes everything out.
 * initialize() must run first, because it creates the calendar that load() uses for defaults, and
 * load() opens the preferences and backup handles that writing needs.
 */
package unnamed;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.obraren.xengine.tools.XException.XSafetyException;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public abstract class SaveFile {
    /**
     * Grows by the caller's gain on each save; the copy with the larger value wins on load and in
     * cloud sync.
     */
    public long increment = 0;
    private Calendar calendar;

    /**
     * Version code read from the loaded data, or 0 when it is missing.
     */
    public int version = 0;

    /**
     * Creation time taken from the loaded data and written back unchanged on every save.
     */
    private long created = 0;

    /**
     * Cloud slot; a negative value turns off cloud save and cloud delete.
     */
    public int slot = -1;

    private FileHandle backupFile = null;

    private com.badlogic.gdx.Preferences prefs = null;

    /**
     * Every entry is stored as a string under a key made of getPrefix plus the key name.
     */
    private HashMap<String, String> values = new HashMap<String, String>();

    public SaveFile(int slot) {
       this.slot = slot;
    }

    public final void initialize() {
        calendar = Calendar.getInstance(Locale.ENGLISH);
        load();
    }

    /**
     * Synchronized, because syncFromCloud also replaces and writes this map. The checksum argument
     * is computed before its own entry is added, so it covers every other entry, including the
     * metadata written just above.
     */
    public final synchronized void save(int gain, boolean autoBackup, boolean cloudBackup) {
        increment += gain;
        beforeSave();

        // From save format 2 onward the version code has a different key name; load() picks the
        // name the same way.
        String versionKey = Game.saveVersion >= 2 ? "xe_file_version" : "xe_file_versioncode";

        putSynced(versionKey, GameDefinition.getVersionCode());
        putSynced("xe_file_updated", System.currentTimeMillis());
        putSynced("xe_file_created", created);
        putSynced("xe_file_increment", increment);
        putSynced("xe_file_integrity", computeChecksum(values));

        writeOut(autoBackup, cloudBackup);
    }

    /**
     * Always writes the JSON to preferences. It also writes to the backup file when asked and
     * external storage is available, and to the cloud when asked, the user is signed in and the
     * slot is not negative. Backup write errors are swallowed. The integrity entry is removed only
     * after serializing, so the stored copies keep it and the in-memory map does not.
     */
    private void writeOut(boolean autoBackup, boolean cloudBackup) {
        String data = serialize();

        prefs.putString("serialized", data);
        prefs.flush();

        if (autoBackup && Game.files.isExternalStorageAvailable()) {
            try {
                backupFile.writeString(data, false);
            } catch (GdxRuntimeException e) {
            }
        }

        if (cloudBackup && slot >= 0) {
            if (slot >= 0 && UserSession.isSignedIn()) {
                Game.platform.saveCloudState(data, slot);
            }
        }

        values.remove("xe_file_integrity");
    }

    private synchronized String serialize() {
        return JsonUtil.toJson(values);
    }

    /**
     * The time-based defaults read the calendar, so initialize() must have run before this.
     */
    public final void load() {
        values = readNewestCopy();

        // Make sure we got all values that are mandatory for a save file
        version = getSyncedInt(Game.saveVersion >= 2 ? "xe_file_version" : "xe_file_versioncode", 0);

        getSyncedLong("xe_file_updated", calendar.getTimeInMillis());
        created = getSyncedLong("xe_file_created", calendar.getTimeInMillis());
        increment = getSyncedLong("xe_file_increment", 1);

        // If save file is from newer version, we cannot proceed.
        if (this.version > GameDefinition.getVersionCode()) {
            GameManager.pause();

            EventLogger.logUpdateRequired(GameDefinition.instance.getDisplayName(),
                    "PATCH_REQUIRED_SAVEFILE");

            RequestBuilder request = new RequestBuilder();
            request.title = Localizer.get("xe_updater_required_title");
            request.message = Localizer.format("xe_imported_toonew_text", String.valueOf(this.version));
            request.setNeutralButton(Localizer.get("xe_update"), new UpdateAndExitAction()).submit();
        } else {
            afterLoad();
            if (this.version > 0) {
                migrate(this.version);
            }

            onLoaded(values, this.version);
        }
    }

    /**
     * Values are stored through String.valueOf, so numbers and booleans round-trip through the
     * parse methods below.
     */
    public final void putSynced(String key, Object value) {
        values.put(getPrefix(true) + key, String.valueOf(value));
    }

    /**
     * A missing key gives the default; a stored value that is not a number throws
     * NumberFormatException.
     */
    public final int getSyncedInt(String key, int def) {
        return values.containsKey(getPrefix(true) + key)
                ? Integer.parseInt(values.get(getPrefix(true) + key)) : def;
    }

    public final long getSyncedLong(String key, long def) {
        return values.containsKey(getPrefix(true) + key)
                ? Long.parseLong(values.get(getPrefix(true) + key)) : def;
    }

    public final String getSyncedString(String key, String def) {
        return values.containsKey(getPrefix(true) + key) ? values.get(getPrefix(true) + key) : def;
    }

    /**
     * A missing key, or any text other than "true" ignoring case, gives false.
     */
    public final boolean getSyncedFlag(String key) {
        return values.containsKey(getPrefix(true) + key)
                ? Boolean.parseBoolean(values.get(getPrefix(true) + key)) : false;
    }

    /**
     * Local keys use the other prefix, which keeps them apart from synced keys in the same map.
     */
    public final void putLocal(String key, Object value) {
        values.put(getPrefix(false) + key, String.valueOf(value));
    }

    public final String getLocalString(String key) {
        return values.containsKey(getPrefix(false) + key) ? values.get(getPrefix(false) + key) : null;
    }

    public final boolean getLocalBoolean(String key, boolean def) {
        return values.containsKey(getPrefix(false) + key)
                ? Boolean.parseBoolean(values.get(getPrefix(false) + key)) : def;
    }

    public final int getLocalInt(String key, int def) {
        return values.containsKey(getPrefix(false) + key)
                ? Integer.parseInt(values.get(getPrefix(false) + key)) : def;
    }

    /**
     * Returns 0 when the key is missing.
     */
    public final long getLocalLong(String key) {
        return values.containsKey(getPrefix(false) + key)
                ? Long.parseLong(values.get(getPrefix(false) + key)) : 0L;
    }

    /**
     * A copy counts as 0 when it is missing, cannot be parsed or fails its checksum. The higher
     * positive counter wins, and preferences win a tie: prefs 5 against backup 7 picks the backup,
     * and 7 against 7 picks prefs. When both are 0 the result is an empty map.
     */
    private HashMap<String, String> readNewestCopy() {
        String prefsName = GameDefinition.instance.getCompactName(false);
        int prefsIncrement = 0, backupIncrement = 0;

        // Load preferences
        prefs = Game.app.getPreferences(prefsName + "_" + getSaveName());

        // Load external storage backup
        backupFile = Game.files.external(getBackupDirectory() + "/" + getSaveName() + ".bak");

        HashMap<String, String> backupValues = new HashMap<String, String>();
        HashMap<String, String> prefsValues = new HashMap<String, String>();

        // Load the external backup if external storage is available and the backup file exists
        if (Game.files.isExternalStorageAvailable() && backupFile.exists()) {
            try {
                backupValues = JsonUtil.fromJsonMap(backupFile.readString());
                backupIncrement = backupValues.containsKey("xe_file_increment")
                        ? Integer.parseInt(backupValues.get("xe_file_increment")) : 0;
                // A failed check has already deleted the backup file inside verifyIntegrity.
                if (!verifyIntegrity(backupValues, 1)) {
                    backupIncrement = 0;
                }
            } catch (Exception e) {
                backupIncrement = 0;
            }
        }

        // Load the data kept in the preferences
        if (prefs.contains("serialized")) {
            try {
                prefsValues = JsonUtil.fromJsonMap(prefs.getString("serialized"));
                prefsIncrement = prefsValues.containsKey("xe_file_increment")
                        ? Integer.parseInt(prefsValues.get("xe_file_increment")) : 0;
                // A failed check has already cleared the preferences inside verifyIntegrity.
                if (!verifyIntegrity(prefsValues, 0)) {
                    prefsIncrement = 0;
                }
            } catch (Exception e) {
                new XSafetyException(e).report();
                prefsIncrement = 0;
            }
        }

        if (prefsIncrement > 0 && prefsIncrement >= backupIncrement) {
            backupValues = prefsValues;
        } else if (backupIncrement > 0 && backupIncrement >= prefsIncrement) {
            // Keep the external backup
        } else {
            backupValues = new HashMap<String, String>();
        }

        return backupValues;
    }

    /**
     * Removes the stamp before hashing, because the stamp was added after its checksum was
     * computed. A mismatch shows a corruption dialog, while a missing stamp fails without a
     * dialog. Either failure discards the source: 0 means preferences, 1 the backup file and 2 the
     * cloud slot.
     */
    private boolean verifyIntegrity(HashMap<String, String> values, int source) {
        boolean result,
                hint = true;
        String integrityStamp = values.remove("xe_file_integrity");

        if (integrityStamp != null) {
            String checksum = computeChecksum(values);
            if (integrityStamp.equals(checksum)) {
                result = true;
            } else {
                result = false;
            }
        } else {
            result = false;
            hint = false;
        }

        if (!result) {
            if (hint) {
                RequestBuilder request = new RequestBuilder();
                request.title = Localizer.get("xe_savefile_corrupted_title");
                request.message = Localizer.get("xe_savefile_corrupted_text");
                request.setNeutralButton(Localizer.get("xe_close"), Action.NONE).submit();
            }

            switch (source) {
                case 0: prefs.clear(); prefs.flush(); break;
                case 1: if (Game.files.isExternalStorageAvailable()) backupFile.delete(); break;
                case 2: if (slot >= 0) Game.platform.deleteCloudState(slot); break;
            }
        }

        return result;
    }

    /**
     * Format 1 uses a fixed path; later formats build the path from the game definition's
     * subtitle.
     */
    public static String getBackupDirectory() {
        if (Game.saveVersion == 1) {
            return "Android/data/com.example.ninjavolley2/backup";
        } else {
            return "Android/data/" + GameDefinition.instance.getSubtitle() + "/backup";
        }
    }

    /**
     * Hashes the decimal text of the map's hashCode with MD5 and returns 32 lowercase hex digits.
     * Because a map's hashCode sums its entry hashes, the order of entries does not change the
     * result. Returns empty text if the digest or the encoding is unavailable.
     */
    private static String computeChecksum(HashMap<String, String> data) {
        String result = "";
        MessageDigest digest;

        try {
            String plain = String.valueOf(data.hashCode());
            digest = MessageDigest.getInstance("MD5");
            digest.update(plain.getBytes("iso-8859-1"), 0, plain.length());
            byte[] input = digest.digest();
            StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < input.length; i++) {
                int half = (input[i] >>> 4) & 0x0F;
                int two_halfs = 0;
                // Runs twice for each byte, first for the high nibble and then for the low one;
                // the byte 0x3c appends '3' and then 'c'.
                do {
                    if ((0 <= half) && (half <= 9)) {
                        hexString.append((char) ('0' + half));
                    } else {
                        hexString.append((char) ('a' + (half - 10)));
                    }
                    half = input[i] & 0x0F;
                } while (two_halfs++ < 1);
            }
            result = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
        } catch (UnsupportedEncodingException e) {
        }

        return result;
    }

    /**
     * Takes the cloud data only when its counter is higher than the current one and its checksum
     * holds. The check runs on a copy because verifyIntegrity removes the stamp. The accepted data
     * becomes values and is written to preferences and the backup. The game then pauses, and a
     * dialog shows how long ago the data was saved and on which device.
     */
    public final void syncFromCloud(HashMap<String, String> metaData) {
        if (Game.connection != null && Connection.isSkipBenchmark()) {
            return;
        }
        if (Long.parseLong(metaData.get("xe_file_increment")) > increment && verifyIntegrity(new HashMap<String, String>(metaData), 2)) {
            values = new HashMap<String, String>(metaData);

            writeOut(true, false);
            GameManager.pause();

            String lastDevice = metaData.get("xe_lastdevice");
            long updated = Long.parseLong(metaData.get("xe_file_updated"));
            long now = System.currentTimeMillis();
            long delta = now - updated;
            // Splits the age into units; 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
            long days = delta / 86400000L,
                    hours = (delta % 86400000L) / 3600000L,
                    minutes = ((delta % 86400000L) % 3600000L) / 60000L,
                    seconds = ((delta % 86400000L) % 3600000L % 60000L) / 1000L;

            // Shows at most two units. Days set parcels to 1, and hours and minutes each use one
            // more. just decides whether a comma comes first. The age above becomes "1 day, 1 hour
            // ago", and 2 days 0 hours 5 minutes becomes "2 days, 5 minutes ago".
            boolean just = true;
            int parcels = 2;
            boolean secondAvail = false;
            StringBuffer result = new StringBuffer("");
            if (days > 0) {
                result.append(days).append(" ").append((days > 1 ? Localizer.get("xe_time_days")
                        : Localizer.get("xe_time_day")));
                secondAvail = true;
                just = false;
                parcels = 1;
            }
            if (hours > 0) {
                if (just) {
                    just = false;
                } else {
                    result.append(", ");
                }
                result.append(hours).append(" ").append((hours > 1 ? Localizer.get("xe_time_hours")
                        : Localizer.get("xe_time_hour")));
                secondAvail = true;
                parcels--;
            }
            if (minutes > 0 && parcels > 0) {
                if (just) {
                    just = false;
                } else {
                    result.append(", ");
                }
                result.append(minutes).append(" ").append((minutes > 1 ? Localizer.get("xe_time_minutes")
                        : Localizer.get("xe_time_minute")));
                secondAvail = true;
                parcels--;
            }
            if (seconds > 0 && parcels > 0) {
                if (just) {
                    just = false;
                } else {
                    result.append(", ");
                }
                result.append(seconds).append(" ").append((seconds > 1 ? Localizer.get("xe_time_seconds")
                        : Localizer.get("xe_time_second")));
                secondAvail = true;
            }
            result.append(" ").append(Localizer.get("xe_time_ago"));

            // When no unit was added, as for an age under one second, "N/A" replaces the text.
            String converted = secondAvail ? result.toString() : "N/A";

            RequestBuilder request = new RequestBuilder();
            request.title = Localizer.get("xe_cloud_synchronize_title");
            request.message = Localizer.get("xe_cloud_synchronize_text")
                    + "<br><font color=\"#888888\">" + Localizer.get("xe_cloud_when")
                    + ": </font><font color=\"#0088dd\">" + converted + "</font>"
                    + "<br><font color=\"#888888\">" + Localizer.get("xe_cloud_device")
                    + ": </font><font color=\"#0088dd\">" + lastDevice + "</font>";
            request.setNeutralButton(Localizer.get("xe_synchronize"), new CloudSyncAction()).submit();
        } else if (Long.parseLong(metaData.get("xe_file_increment")) < increment) {
        }
    }

    /**
     * Runs at the start of save, after increment has grown, so subclasses can store their values
     * before the metadata and checksum are added.
     */
    protected abstract void beforeSave();

    protected abstract void afterLoad();

    protected abstract void onLoaded(HashMap<String, String> values, int version);

    protected abstract String getSaveName();

    /**
     * Called from load only when the stored version is above 0, and receives that version.
     */
    protected abstract void migrate(int version);

    /**
     * Gives the key prefix for synced (true) or local (false) entries; every accessor builds its
     * key with it.
     */
    protected abstract String getPrefix(boolean synced);

}
