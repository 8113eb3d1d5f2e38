package com.heyzap.sdk.ads;

import com.heyzap.house.model.NativeModel;

import java.util.List;

/** Stands in for Heyzap's NativeAd: the last fetch's response (no ad is ever fetched). */
public class NativeAd {
	public static final String AD_UNIT = "native";

	public static FetchResponse lastResponse;

	/** One native ad. The second constructor argument is the decompiled access marker, unused. */
	public static class Ad {
		private final NativeModel model;

		public Ad(final NativeModel model, final Object marker) {
			this.model = model;
		}
	}

	/** The ads of one fetch, with its tag. The third argument is the access marker, unused. */
	public static class FetchResponse {
		private final List<Ad> ads;
		private final String tag;

		public FetchResponse(final List<Ad> ads, final String tag, final Object marker) {
			this.ads = ads;
			this.tag = tag;
		}
	}

	/** Told of a native fetch's response, or of its error. */
	public interface OnFetchListener {
		void onResponse(FetchResponse response, String tag, Throwable error);
	}
}
