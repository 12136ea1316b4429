/*
 * Data for one home service tile, written to and read from a Parcel by hand. writeToParcel and
 * createFromParcel must use the same field order.
 */
package ixvelio.app.remove.screen.home.service.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class HomeServiceUseCaseItem(
    val id: String,
    val title: String,
    val showTitle: Boolean,
    val imageUrl: String,
    val gifUrl: String,
    val showProIcon: Boolean = false,
    val deepLink: String = "",
    val gridCol: String,
    val ratio: String? = null
) : Parcelable {
    /**
     * Booleans are stored as 1 or 0 ints, since this code writes no boolean directly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (showTitle) 1 else 0)
        parcel.writeString(imageUrl)
        parcel.writeString(gifUrl)
        parcel.writeInt(if (showProIcon) 1 else 0)
        parcel.writeString(deepLink)
        parcel.writeString(gridCol)
        parcel.writeString(ratio)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every string except ratio is read with !!, so a null in those fields would throw here.
     */
    companion object CREATOR : Parcelable.Creator<HomeServiceUseCaseItem> {
        override fun createFromParcel(parcel: Parcel): HomeServiceUseCaseItem {
            return HomeServiceUseCaseItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeServiceUseCaseItem?> {
            return arrayOfNulls(size)
        }
    }
}
