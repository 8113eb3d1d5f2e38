package unnamed;

/**
 * Listener for events associated with ad playback.
 *
 *
 */
public interface VideoPlaybackListener {

	void videoPlaybackBegan(AdInfo ad);

	/**
	 * Reports the share viewed and whether the video was fully watched.
	 */
	void videoPlaybackEnded(AdInfo ad, double percentViewed, boolean fullyWatched);
}
