package com.heyzap.house.request;

import com.heyzap.house.model.AdModel;

import java.util.List;

/** Stands in for Heyzap's house-ad FetchRequest: a fetch for one tag. */
public class FetchRequest {
	private String tag;

	public String getTag() {
		return tag;
	}

	/** Told of the fetched ads, or of the fetch's error. */
	public interface OnFetchResponse {
		void onFetchResponse(List<AdModel> models, FetchRequest request, Throwable error);
	}
}
