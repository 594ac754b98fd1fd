/*
 * Carries four immutable values, an int code, two flags and a long timestamp, across Android
 * parcels. writeToParcel writes them as one block of tagged fields using the SessionRepository
 * helpers. Reading them back is left to the shared ParcelCreator held in CREATOR.
 */
package app.model;

import parcels.SessionRepository;

import parcelables.ParcelableBase;

import creators.ParcelCreator;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelData extends ParcelableBase {
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelCreator(21);
    public final int permissionCode;
    public final boolean primaryFlag;
    public final long timestamp;
    public final boolean secondaryFlag;

    public ParcelData(int permissionCode, boolean primaryFlag, long timestamp, boolean secondaryFlag) {
        this.permissionCode = permissionCode;
        this.primaryFlag = primaryFlag;
        this.timestamp = timestamp;
        this.secondaryFlag = secondaryFlag;
    }

    // Each value is written after a header holding its field id and byte size
    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // beginBlock returns a position that endBlock takes back to close the block, so every
        // field write has to stay between these two calls.
        int headerPosition = SessionRepository.beginBlock(20293, parcel);
        SessionRepository.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.permissionCode);
        SessionRepository.writeHeader(parcel, 2, 4);
        // Booleans are written as 4-byte ints, 1 for true and 0 for false, which matches the size
        // given in their headers.
        parcel.writeInt(this.primaryFlag ? 1 : 0);
        // The timestamp is the only 8-byte field.
        SessionRepository.writeHeader(parcel, 3, 8);
        parcel.writeLong(this.timestamp);
        SessionRepository.writeHeader(parcel, 4, 4);
        parcel.writeInt(this.secondaryFlag ? 1 : 0);
        SessionRepository.endBlock(headerPosition, parcel);
    }
}
