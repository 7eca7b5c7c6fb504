/*
 * Models a promotion-details response whose optional Data carries an optional product list, two
 * type strings and an optional MasterclassPromotion, and writes the whole tree to a Parcel by
 * hand. Each nullable value is preceded by an int marker, 0 for null and 1 for present, and each
 * list is preceded by its size, so readers check the marker before reading anything else. Writers
 * and CREATOR readers walk the same field order at every level, from the outer object to Data to
 * Product. A change to one side must be mirrored on the other, or later fields read garbage.
 */
package com.dornerio.tbapp.models.masterclassmodule.promotion

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
data class MasterclassPromotionDetails(
    val curTime: String,
    val data: Data?,
    val message: String,
    val success: Boolean
) : Parcelable {
    @SuppressLint("ParcelCreator")
    data class Data(
        val products: List<Product>?,
        val type: String,
        val popupType: String,
        var promotion: MasterclassPromotion?
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.run {
                // A 0 marker alone means no product list; a 1 is followed by the size and each
                // product, so two products write 1, 2, then both records.
                if (products == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(products.size)
                    products.forEach {
                        it.writeToParcel(this, flags)
                    }
                }
                writeString(type)
                writeString(popupType)
                // Promotion uses the same null marker, and the safe call only runs after the
                // marker 1 has been written.
                if (promotion == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    promotion?.writeToParcel(this, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Data> {
            override fun createFromParcel(parcel: Parcel): Data {
                return Data(
                    parcel.run {
                        // Marker 0 yields null without reading a size; otherwise the size, for
                        // example 3, drives exactly three Product reads.
                        if (readInt() == 0) {
                            null
                        } else {
                            val size = readInt()
                            ArrayList<Product>(size).apply {
                                for (i in 0 until size) {
                                    // this@run is the Parcel; a plain this here would be the
                                    // ArrayList being filled.
                                    add(Product.createFromParcel(this@run))
                                }
                            }
                        }
                    },
                    parcel.run {
                        // The !! throws a NullPointerException if the parcel holds a null string
                        // at this position, such as when read offsets are out of step with the
                        // writer.
                        readString()!!
                    },
                    parcel.run {
                        readString()!!
                    },
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        MasterclassPromotion.createFromParcel(parcel)
                    }
                )
            }

            override fun newArray(size: Int): Array<Data?> {
                return arrayOfNulls(size)
            }
        }

        @SuppressLint("ParcelCreator")
        data class Product(
            val id: String,
            val image: String,
            val title: String,
            val label: String?,
            val reminderFlag: Boolean = false,
            val type: String
        ) : Parcelable {
            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.run {
                    writeString(id)
                    writeString(image)
                    writeString(title)
                    // Label may be null; writeString accepts null and readString returns it, which
                    // is why only this read lacks !!.
                    writeString(label)
                    writeInt(if (reminderFlag) 1 else 0)
                    writeString(type)
                }
            }

            companion object CREATOR : Parcelable.Creator<Product> {
                override fun createFromParcel(parcel: Parcel): Product {
                    return Product(
                        parcel.run {
                            readString()!!
                        },
                        parcel.run {
                            readString()!!
                        },
                        parcel.run {
                            readString()!!
                        },
                        parcel.run {
                            readString()
                        },
                        parcel.run {
                            readInt() != 0
                        },
                        parcel.run {
                            readString()!!
                        },
                    )
                }

                override fun newArray(size: Int): Array<Product?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(curTime)
            // The outer data field uses the same 0/1 null marker as the nested fields.
            if (data == null) {
                writeInt(0)
            } else {
                writeInt(1)
                data.writeToParcel(this, flags)
            }
            writeString(message)
            writeInt(if (success) 1 else 0)
        }
    }

    companion object CREATOR : Parcelable.Creator<MasterclassPromotionDetails> {
        override fun createFromParcel(parcel: Parcel): MasterclassPromotionDetails {
            return MasterclassPromotionDetails(
                parcel.run {
                    readString()!!
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Data.createFromParcel(parcel)
                },
                parcel.run {
                    readString()!!
                },
                parcel.run {
                    readInt() != 0
                }
            )
        }

        override fun newArray(size: Int): Array<MasterclassPromotionDetails?> {
            return arrayOfNulls(size)
        }
    }
}
