package com.heyzap.mediation.adapter;

/** Stands in for Heyzap's NetworkAdapter: one mediated ad network. */
public abstract class NetworkAdapter {

	/** Thrown when a network is used without its configuration (credentials). */
	public static class ConfigurationError extends Exception {
		public ConfigurationError(final String message) {
			super(message);
		}
	}
}
