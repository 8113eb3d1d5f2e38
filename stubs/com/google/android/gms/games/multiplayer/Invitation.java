package com.google.android.gms.games.multiplayer;

import android.os.Parcel;
import android.os.Parcelable;

/** Stands in for Play services' Invitation: an invitation of one player into a room. */
public final class Invitation implements Parcelable {
	public static final Parcelable.Creator<Invitation> CREATOR = new Parcelable.Creator<Invitation>() {
		@Override
		public Invitation createFromParcel(final Parcel in) {
			return new Invitation(in.readString(), in.readString(), in.readString());
		}

		@Override
		public Invitation[] newArray(final int size) {
			return new Invitation[size];
		}
	};

	private final String id;
	private final String roomId;
	private final String inviteeId;

	public Invitation(final String id, final String roomId, final String inviteeId) {
		this.id = id;
		this.roomId = roomId;
		this.inviteeId = inviteeId;
	}

	/** The invitation id. */
	public String getInvitationId() {
		return id;
	}

	public String getRoomId() {
		return roomId;
	}

	/** The player id of the invited player. */
	public String getInviteeId() {
		return inviteeId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(final Parcel out, final int flags) {
		out.writeString(id);
		out.writeString(roomId);
		out.writeString(inviteeId);
	}
}
